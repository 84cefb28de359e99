package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.impl.E0_2;

import i.l_2;

import java.lang.ref.WeakReference;

/**
 * Screen holding the level, digit count and marks pattern choices, plus the rating prompt and the
 * feedback dialogs it leads to.
 */
public class MainActivity extends l_2 {

    private WeakReference<MainActivity> activityReference;
    private boolean isActivityFinishing = false;
    private int noOfStar = 0;
    private AlertDialog alertDialog;
    private Dialog rpDialog, feedBDialog;
    private SharedPref sharedPref;
    private CheckBox easyLevelBx, mediumLevelBx, hardLevelBx;
    private CheckBox twoDigitsBx, threeDigitsBx, fourOrMoreDigitsBx;
    private CheckBox mPattern1Bx, mPattern2Bx, mPattern3Bx;

    private void onPattern3Checked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Only users who are neither in-app nor subscription pro get the upgrade dialog. The
            // stored pattern flags are not written in this branch.
            if(!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()){
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The nested calls run before setPositiveButton, and the object they return
                // supplies the button label through getString.
                builder.setPositiveButton(
                        ProVersionChecker.setDialogMessage(
                                ProVersionChecker.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, builder,
                                        this), AppResourceIds.string.theMarksPattern3Str, builder, this)
                                .getString(AppResourceIds.string.getProVersionStr),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(alertDialog != null && alertDialog.isShowing()){
                                    alertDialog.dismiss();
                                }
                                // Both buttons clear the box, so a non-pro user does not keep
                                // pattern 3 checked after choosing either button.
                                mPattern3Bx.setChecked(false);
                                Intent intent = new Intent(MainActivity.this,
                                        SubscriptionActivity.class);
                                startActivity(intent);

                            }
                        });

                builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        mPattern3Bx.setChecked(false);
                    }
                });

                alertDialog = builder.create();
                alertDialog.show();
            }else{
                // Pattern choices are exclusive: selecting pattern 3 stores false for patterns 1
                // and 2 and clears their boxes.
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(false);
                mPattern2Bx.setChecked(false);
                sharedPref.setMarksPattern3(true);
                mPattern3Bx.setChecked(true);
            }
        }else{
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        }
    }

    /**
     * Confirming closes the prompt first, then builds a new full-screen feedback dialog on every
     * call.
     */
    private void onFeedbackDialogConfirm(DialogInterface dialog, int which) {
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }

        feedBDialog = new Dialog(MainActivity.this, AppResourceIds.style.FullScreenDialog);
        feedBDialog.setContentView(AppResourceIds.layout.feedback_dialog_layout);
        // The dialog is not cancelable, so back or an outside tap cannot close it. Only send and
        // cancel do, and both record the result.
        feedBDialog.setCancelable(false);

        EditText etFeedback = feedBDialog.findViewById(AppResourceIds.id.etFeedback);
        Button btnSendFeedback = feedBDialog.findViewById(AppResourceIds.id.btnSend);
        TextView tvCancelFeedback = feedBDialog.findViewById(AppResourceIds.id.tvCancelFeedback);

        etFeedback.requestFocus();

        btnSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one to three stars assign starStr; for any other count it keeps the value
                // it already had.
                if (noOfStar == 1) {
                    starStr = "☆";

                } else if (noOfStar == 2) {
                    starStr = "☆☆";

                } else if (noOfStar == 3) {
                    starStr = "☆☆☆";

                }

                String deviceId = null;
                String devMan = null;
                int osVersion = 0;

                // If reading Build fails, deviceId and devMan stay null and osVersion stays 0, and
                // string concatenation writes "null" and "0" into the message.
                try {
                    deviceId = Build.MODEL;
                    devMan = Build.MANUFACTURER;
                    osVersion = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Below API 33 notificationPermission is not assigned here and keeps its
                    // earlier value. On 33 and above, a result of 0 from E0_2.g is reported as
                    // "granted" and anything else as "denied".
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (E0_2.g(MainActivity.this) == 0) {
                            notificationPermission = "granted";
                        } else {
                            notificationPermission = "denied";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every way out of the rating and feedback flow calls storeResultShowing, so the
                // prompt's outcome is recorded whether the user sends, cancels or postpones.
                sharedPref.storeResultShowing();

                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String subject = getResources().getString(AppResourceIds.string.feedbackTitleStr);
                String message;

                // Lifetime is tested before subscription, so a user who is both is reported as
                // Pro(Lifetime). The three messages differ only in that suffix.
                if (ProVersionChecker.isInAppProUserMain(MainActivity.this)) {
                    message = "App version: " + getResources().getString(AppResourceIds.string.version_string) + " Pro(Lifetime)" + "\n" + "Android API: " + osVersion
                            + "\n" + "Device: " + devMan + "\n" + "Model: " + deviceId
                            + "\n\n" + "Notification Permission: " + notificationPermission
                            + "\n\n" + "Rating: " + starStr
                            + "\n\n" + "Your feedback here: " + etFeedback.getText().toString();
                } else if (ProVersionChecker.isSubsProUserMain(MainActivity.this)) {
                    message = "App version: " + getResources().getString(AppResourceIds.string.version_string) + " Pro(Subscription)" + "\n" + "Android API: " + osVersion
                            + "\n" + "Device: " + devMan + "\n" + "Model: " + deviceId + "\n\n"
                            + "Notification Permission: " + notificationPermission
                            + "\n\n" + "Rating: " + starStr
                            + "\n\n" + "Your feedback here: " + etFeedback.getText().toString();
                } else {
                    message = "App version: " + getResources().getString(AppResourceIds.string.version_string) + "\n" + "Android API: " + osVersion
                            + "\n" + "Device: " + devMan + "\n" + "Model: " + deviceId + "\n\n"
                            + "Notification Permission: " + notificationPermission
                            + "\n\n" + "Rating: " + starStr
                            + "\n\n" + "Your feedback here: " + etFeedback.getText().toString();
                }

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);

                // Both dialogs are closed before the chooser starts, so neither is still showing
                // over the activity when the user comes back.
                if (feedBDialog != null && feedBDialog.isShowing()) {
                    feedBDialog.dismiss();
                }

                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }

                startActivity(Intent.createChooser(intent, "Send via"));

            }
        });

        tvCancelFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedBDialog != null && feedBDialog.isShowing()) {
                    feedBDialog.dismiss();
                }

                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }

                sharedPref.storeResultShowing();
            }
        });

        // Showing a dialog for an activity that is gone or finishing can throw. The reference and
        // flag checks skip that case, and the catch keeps a failed show from crashing the screen.
        try {
            if (activityReference.get() != null && !isActivityFinishing) {
                feedBDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onRatingSubmit(View v) {
        // Zero stars and more than three stars both mark the app as rated and open its store page;
        // one to three stars ask for feedback instead.
        if (noOfStar == 0) {
            try {
                if (rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }

                // The rated flag is stored before the store page opens, so it stays set even if
                // starting that activity throws.
                sharedPref.storeAlreadyRated(true);
                sharedPref.storeResultShowing();

                Uri uri = Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");

                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {

                e.printStackTrace();

                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }
            }
        } else if (noOfStar == 1 || noOfStar == 2 || noOfStar == 3) {

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            // The dialog text follows the Hindi setting and embeds the star count in both title
            // and message.
            if (sharedPref.loadHindiLanguage()) {
                builder.setTitle("        " + noOfStar + " स्टार ही क्यों?");
                builder.setMessage(
                        "क्या आप इस ऐप से असंतुष्ट हैं? क्या आप हमें अपना फीडबैक भेज सकते हैं कि आप इस ऐप को केवल " + noOfStar + " स्टार रेटिंग क्यों देना चाहते हैं? हमें बताएं कि आपको इस ऐप में क्या पसंद नहीं है ताकि हम भविष्य में उस हिस्से को बेहतर बनाने का प्रयास करेंगे।");
            } else {
                builder.setTitle("        Why " + noOfStar + " star only?");
                builder.setMessage(
                        "Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app " + noOfStar + " star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
            }

            builder.setPositiveButton(getResources().getString(AppResourceIds.string.sendFeedbackStr),
                    new ConfirmClickListener(this, 5));

            builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(alertDialog != null && alertDialog.isShowing()){
                        alertDialog.dismiss();
                    }
                    if (rpDialog != null && rpDialog.isShowing()) {
                        rpDialog.dismiss();
                    }
                    sharedPref.storeResultShowing();
                }
            });

            // alertDialog always holds the most recently built dialog, and the dismiss checks in
            // the button handlers act on that one.
            alertDialog = builder.create();
            try {
                if (activityReference.get() != null && !isActivityFinishing) {
                    alertDialog.show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {

            try {
                if (rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }

                sharedPref.storeAlreadyRated(true);
                sharedPref.storeResultShowing();

                Uri uri = Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");

                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (Exception e) {

                e.printStackTrace();

                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }
            }
        }
    }

    /**
     * Postponing only closes the prompt and records the result; it does not mark the app as rated.
     */
    private void onRatingLater(View v) {
        if (rpDialog != null && rpDialog.isShowing()) {
            rpDialog.dismiss();
        }

        sharedPref.storeResultShowing();
    }

    private void onExpertsLevelChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);
            sharedPref.setIntermediateLevel(false);
            sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        }else{
            // Unchecking hard with neither other level checked falls back to intermediate, so one
            // difficulty always stays selected and stored. Example: only hard is checked, the user
            // unchecks it, and medium becomes checked with intermediate stored as true.
            if(!easyLevelBx.isChecked() && !mediumLevelBx.isChecked())
            {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
            else
            {
                sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            }
        }
    }

    private void onIntermediateLevelChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);
            sharedPref.setExpertsLevel(false);
            sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        }else{
            // Medium is the fallback level, so unchecking it while easy and hard are both
            // unchecked checks it again. It can only be cleared by picking another level.
            if(!easyLevelBx.isChecked() && !hardLevelBx.isChecked())
            {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
            else
            {
                sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            }
        }
    }

    private void onBeginnerLevelChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            sharedPref.setBeginnerLevel(true);
            easyLevelBx.setChecked(true);
            sharedPref.setIntermediateLevel(false);
            sharedPref.setExpertsLevel(false);
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        }else{
            // This is the same fallback as the other level boxes: with no other level left
            // checked, intermediate is selected instead of leaving none.
            if(!mediumLevelBx.isChecked() && !hardLevelBx.isChecked())
            {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            }
            else
            {
                sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    private void onFourOrMoreDigitsChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // This is the same pro gate as pattern 3: non-pro users see the upgrade dialog and the
            // four-or-more flag is not stored.
            if(!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()){
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(
                        ProVersionChecker.setDialogMessage(
                                ProVersionChecker.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, builder,
                                        this), AppResourceIds.string.fourDigitsDescStr, builder, this)
                                .getString(AppResourceIds.string.getProVersionStr),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(alertDialog != null && alertDialog.isShowing()){
                                    alertDialog.dismiss();
                                }
                                fourOrMoreDigitsBx.setChecked(false);
                                Intent intent = new Intent(MainActivity.this,
                                        SubscriptionActivity.class);
                                startActivity(intent);
                            }
                        });

                builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        fourOrMoreDigitsBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }else{
                // Four-or-more is exclusive with the two and three digit settings, both in storage
                // and on screen.
                sharedPref.setFourOrMoreDigitCalculation(true);
                fourOrMoreDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            }
        }else{
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }
    }

    private void onThreeDigitsChecked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            sharedPref.setThreeDigitCalculation(true);
            threeDigitsBx.setChecked(true);
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
            sharedPref.setTwoDigitCalculation(false);
            twoDigitsBx.setChecked(false);
        }else{
            // With neither two nor four-or-more checked, unchecking three digits falls back to two
            // digits, keeping one digit setting selected.
            if(!twoDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked())
            {
                sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            }
            else
            {
                sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
            }
        }
    }
}
