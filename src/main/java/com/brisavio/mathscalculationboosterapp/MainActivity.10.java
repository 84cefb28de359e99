package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.MessageBar;

/**
 * Main screen. showExitDialog asks before leaving, and for users who are not pro it may promote
 * one other app from a fixed list of nine.
 */
public class MainActivity extends MessageBar {

    /**
     * Holds the dialog built by the latest showExitDialog call. Each call builds a new dialog and
     * replaces the previous reference.
     */
    private Dialog exDialog;
    /**
     * Read at the start of showExitDialog to choose the layout. It must be assigned before that
     * method runs, or the first pro-user check throws a NullPointerException.
     */
    private SharedPref sharedPref;

    /**
     * Builds and shows the exit dialog. There are three outcomes: a pro user gets the plain
     * layout, a non-pro user with promotion enabled gets the layout with one app suggestion, and
     * everyone else gets the same plain layout as pro users. Whichever layout is used, the Yes and
     * No buttons are wired the same way afterwards.
     */
    private void showExitDialog() {
        // A fresh dialog is created on every call, so views and listeners from an earlier call are
        // never reused.
        exDialog = new Dialog(this, R.style.FullScreenDialog);

        // Either flag is enough to count as pro. A pro user never sees a promoted app, even when
        // isOwnAppToAdvertise is true.
        if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
            // The plain layout contains two containers. Only the second one is shown, and the same
            // setup is repeated in the non-promoting branch below.
            exDialog.setContentView(R.layout.custom_exit_dialog_layout2);
            FrameLayout dialogContainer = exDialog.findViewById(R.id.dialog_container);
            FrameLayout dialogContainer2 = exDialog.findViewById(R.id.dialog_container2);
            // GONE rather than INVISIBLE, so the hidden container takes no space and the visible
            // one can use the full area.
            dialogContainer.setVisibility(View.GONE);
            dialogContainer2.setVisibility(View.VISIBLE);
        } else {
            // Promotion is only considered for users who are not pro.
            if (isOwnAppToAdvertise()) {
                // Every view looked up below has to exist in this layout. If one is missing,
                // findViewById returns null and the first call on that view throws.
                exDialog.setContentView(R.layout.custom_exit_dialog_layout);
                // appContainer is only touched when every promoted app is already installed.
                LinearLayout appContainer = (LinearLayout) exDialog.findViewById(R.id.layoutAppContainer);
                ImageView appIcon = (ImageView) exDialog.findViewById(R.id.imgAppIcon);
                Button btnInstall = (Button) exDialog.findViewById(R.id.btnAppInstall);
                TextView appName = (TextView) exDialog.findViewById(R.id.tvAppName);

                // Index that picks the order in which apps are offered
                int random_index = com.applovin.impl.mediation.ads.d_2.a(12);
                // Hide Container or Show Container or Change icon and name of app
                String app_url = null;

                // The index selects one of ten fixed orders, branches 0 through 8 plus a final
                // else. Each order lists all nine apps exactly once, and the first one not
                // installed on this device is shown. So the suggestion only disappears when all
                // nine are installed. A new app must be added to every branch, or it will never
                // appear for some index values.
                if (random_index == 0) {
                    // Order for index 0: typing, photo resizer, passport photo, QR, age, computer
                    // test, BMI, video to audio, audio recorder. For example, if the typing app is
                    // installed but the photo resizer is not, the photo resizer is shown.
                    if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        // Reached only when all nine apps are installed. INVISIBLE keeps the
                        // container's space, so the dialog keeps its size, and app_url stays null.
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                }
                else if (random_index == 1) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 2) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 3) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 4) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 5) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 6) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 7) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else if (random_index == 8) {
                    if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (!isThisAppAlreadyInstalled("com.brisavio.typingspeedtestapp")) {
                        appIcon.setImageResource(R.drawable.typing_app_icon_432);
                        appName.setText("Typing Test App for Govt Exams");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.typingspeedtestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.audiovoicerecorderapp")) {
                        appIcon.setImageResource(R.drawable.audio_recorder_app_icon_432);
                        appName.setText("Audio & Voice Recorder");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.audiovoicerecorderapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.videotomp3audioconverterapp")) {
                        appIcon.setImageResource(R.drawable.video_to_audio_app_icon_192);
                        appName.setText("Video to Audio- MP3 Converter");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.videotomp3audioconverterapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.bmicalculatorapp")) {
                        appIcon.setImageResource(R.drawable.bmi_calc_app_icon_144);
                        appName.setText("BMI(Body Mass Index) Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.bmicalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.computerknowledgetestapp")) {
                        appIcon.setImageResource(R.drawable.computer_test_app_icon_144);
                        appName.setText("Computer Knowledge Test App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.computerknowledgetestapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.qrbarcodescannermakerapp")) {
                        appIcon.setImageResource(R.drawable.qr_app_icon_96);
                        appName.setText("QR Code Scanner and Maker App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.qrbarcodescannermakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.agecalculatorapp")) {
                        appIcon.setImageResource(R.drawable.age_calculator_app_icon_144);
                        appName.setText("Age Calculator App");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.agecalculatorapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.passportsizephotomakerapp")) {
                        appIcon.setImageResource(R.drawable.passport_photo_maker_icon_144);
                        appName.setText("Passport Size Photo Maker");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.passportsizephotomakerapp";
                    } else if (!isThisAppAlreadyInstalled("com.brisavio.photoresizerconverterapp")) {
                        appIcon.setImageResource(R.drawable.photo_resizer_app_icon_432);
                        appName.setText("Photo Resizer for Form Fill Up");
                        app_url = "https://play.google.com/store/apps/details?id=com.brisavio.photoresizerconverterapp";
                    } else {
                        appContainer.setVisibility(View.INVISIBLE);
                    }
                }

                // app_url is assigned in many branches, so it is not effectively final and the
                // anonymous listeners below cannot capture it directly. This copy is fixed at the
                // moment the dialog is built. It is null when every app is installed.
                final String finalAppUrl = app_url;  // to use it in setOnClickListener() method must be final
                // Opens the selected store page through an ACTION_VIEW intent. The system picks
                // the handler: the store app if one is present, otherwise a browser.
                btnInstall.setOnClickListener(new View.OnClickListener() {  // for Button
                    @Override
                    public void onClick(View view) {
                        // Any exception from parsing the URL or starting the activity is printed
                        // and swallowed, including the case where no app can handle the link. A
                        // tap then does nothing instead of closing the screen.
                        try {
                            Uri uri = Uri.parse(finalAppUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping the icon does the same thing as the install button and opens the same
                // URL. If the target changes, both listeners must be changed together.
                appIcon.setOnClickListener(new View.OnClickListener() {  // for ImageView
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse(finalAppUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Same plain layout and container setup as the pro-user branch. Users who are not
                // pro see no suggestion when isOwnAppToAdvertise is false.
                exDialog.setContentView(R.layout.custom_exit_dialog_layout2);
                FrameLayout dialogContainer = exDialog.findViewById(R.id.dialog_container);
                FrameLayout dialogContainer2 = exDialog.findViewById(R.id.dialog_container2);
                dialogContainer.setVisibility(View.GONE);
                dialogContainer2.setVisibility(View.VISIBLE);
            }
        }

        // Back presses and touches outside the dialog cannot close it. Only the Yes or No button
        // decides.
        exDialog.setCancelable(false);
        // These ids are looked up after any of the three layouts has been set. So both exit
        // layouts must define btnExitYes and btnExitNo, or the listener calls below throw a
        // NullPointerException.
        Button btnYes = (Button) exDialog.findViewById(R.id.btnExitYes);
        Button btnNo = (Button) exDialog.findViewById(R.id.btnExitNo);
        // Yes leaves the screen. Before that, two stored counters are checked against thresholds,
        // and after it a back press is recorded.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editMainBackPress is called only when the stored count is above 150. At exactly
                // 150 nothing changes.
                if (getSharedPref(MainActivity.this).getMainBackPress() > 150) {
                    getSharedPref(MainActivity.this).editMainBackPress();
                }

                // The threshold here is 154, not 150. When it is passed, editResultShowing runs
                // first and storeNumberOfResultShowing150Crossed second, and both calls happen
                // together in the same tap.
                if (getSharedPref(MainActivity.this).getNumOfResultShowing() > 154) {
                    getSharedPref(MainActivity.this).editResultShowing();
                    getSharedPref(MainActivity.this).storeNumberOfResultShowing150Crossed();
                }

                // finish() only asks the system to close the activity and does not stop this
                // method, so the store call below still runs. Because of that, the order of these
                // two lines does not change what gets saved.
                finish();
                getSharedPref(MainActivity.this).storeMainBackPress();
            }
        });
        // No only closes the dialog and leaves the user on this screen.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is checked for null and for being visible before dismiss is called,
                // so a tap when no dialog is present does not throw.
                if (getExDialog(MainActivity.this) != null && getExDialog(MainActivity.this).isShowing())
                    getExDialog(MainActivity.this).dismiss();
            }
        });

        // Showing can fail when the activity's window is no longer valid, and the platform then
        // throws an exception such as a bad window token. In that case the activity is finished
        // directly, so the exit still happens without the confirmation step.
        try {
            exDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

}
