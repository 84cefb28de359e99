package com.brisavio.mathscalculationboosterapp;

import J.m_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.impl.E0_2;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import i.l_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Home screen: applies the stored theme, font size and language, wires the drawer and the practice
 * buttons, reacts to the reminder notification that opened it, and shows the permission, share and
 * rating prompts according to a stored result count.
 */
public class MainActivity extends l_2 {
    private WeakReference<MainActivity> activityReference;
    private ScrollView contentContainer;
    private DatabaseHelper dbHelper;
    private DrawerLayout drawerLayout;
    private FrameLayout maxNativeAdContainer;
    private Handler proHandler1;
    private SharedPref sharedPref;
    private Dialog srDialog;
    private View vSeparation;
    private boolean isNotificationPermissionGranted = false;

    /**
     * The order matters: the theme must be set before the layout is inflated, and the first-open
     * flag is cleared only at the very end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPref = new SharedPref(this);
        // Only the first true flag is used, so if several are stored the order here decides:
        // night, then pastel peach, then pastel mint, then cool. If none is set, the default theme
        // is used.
        if (sharedPref.loadNightTheme() == true) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme() == true) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme() == true) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme() == true) {
            this.setTheme(R.style.Theme_CoolTheme);
        } else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        // This must come after setTheme, because the views are inflated with whatever theme is
        // active at this point.
        setContentView(R.layout.activity_main);
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigationView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarMain);
        // This must run before getSupportActionBar on the next line. requireNonNull throws
        // NullPointerException if no action bar has been set.
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).m();
        i.d_2 toggle = new i.d_2(this, drawerLayout, toolbar, R.string.Open, R.string.Close);
        drawerLayout.a(toggle);

        // sync the drawer indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.f(8388611); // Gravity.START
        // A null result from the START-gravity lookup takes the 0.0 branch, the same as a drawer
        // that fails the check.
        if (startDrawer != null && DrawerLayout.o(startDrawer)) {
            toggle.d(1.0F);
        } else {
            toggle.d(0.0F);
        }
        // The drawer is looked up again, and the same condition as above picks which of the two
        // ids is passed on at the end of this block.
        startDrawer = toggleDrawer.f(8388611);
        int contentDescription = (startDrawer != null && DrawerLayout.o(startDrawer)) ? toggle.e : toggle.d;
        i.b_2 toggleDelegate = toggle.a;
        // The flag is set after the first warning, so this message is logged at most once per
        // toggle instance.
        if (!toggle.f && !toggleDelegate.e()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.j(toggle.c, contentDescription);

        contentContainer = (ScrollView) findViewById(R.id.scrollViewMain);

        maxNativeAdContainer = (FrameLayout) findViewById(R.id.maxNativeAdContainer);

        Button btnLearnTable = (Button) findViewById(R.id.btnLearnTable);
        Button btnLearnSquare = (Button) findViewById(R.id.btnLearnSquare);
        Button btnLearnCube = (Button) findViewById(R.id.btnLearnCube);
        Button btnLearnSqrt = (Button) findViewById(R.id.btnLearnSqrt);
        Button btnLearnimportantFormula = (Button) findViewById(R.id.btnLearnImportantFormula);
        Button btnLearnSimplification = (Button) findViewById(R.id.btnLearnSimplification);
        Button btnLearnPercentage = (Button) findViewById(R.id.btnLearnPercentage);
        Button btnLearnCubeRoot = (Button) findViewById(R.id.btnLearnCubeRoot);
        Button btnLearnPower = (Button) findViewById(R.id.btnLearnPower);
        Button btnPracticeSquare = (Button) findViewById(R.id.btnPracticeSquare);
        Button btnPracticeCube = (Button) findViewById(R.id.btnPracticeCube);
        Button btnPracticeSqrt = (Button) findViewById(R.id.btnPracticeSqrt);
        Button btnPracticeCubeRoot = (Button) findViewById(R.id.btnPracticeCubeRoot);
        Button btnPracticeAddition = (Button) findViewById(R.id.btnPracticeAddition);
        Button btnPracticeSubtraction = (Button) findViewById(R.id.btnPracticeSubtraction);
        Button btnPracticeMultiplication = (Button) findViewById(R.id.btnPracticeMultiplication);
        Button btnPracticeDivision = (Button) findViewById(R.id.btnPracticeDivision);
        Button btnPracticePower = (Button) findViewById(R.id.btnPracticePower);
        Button btnPracticePercentage = (Button) findViewById(R.id.btnPracticePercentage);
        Button btnPracticeMixed = (Button)findViewById(R.id.btnPracticeMixed);
        Button btnLearnTrigonometricRatioTable = (Button)findViewById(R.id.btnLearnTrigonometricRatioTable);

        vSeparation = (View)findViewById(R.id.vSeparation);
        Button btnStartCalculation = (Button)findViewById(R.id.btnStartCalculation);

        TextView btnGetPro = (TextView)findViewById(R.id.btnGetPro);
        TextView btnMenu = (TextView)findViewById(R.id.btnMenu);

        final TextView btnGoToSettings = (TextView)findViewById(R.id.btnGoToSettings);

        try{

            // Launches with no action, such as a normal start, skip the notification handling. Any
            // exception here is only printed, so startup continues.
            if(getIntent().getAction() != null){

            // A default open only silences the reminder. A button open also removes the
            // notification itself.
            if(getIntent().getAction().equals("mathapp.ACTION_TO_OPEN_BY_DEFAULT")){

                ReminderNotificationHandler3.stopSound(); //turned off the sound, vibration for all notifications.

            }else if(getIntent().getAction().equals("mathapp.ACTION_TO_OPEN_BY_BUTTON")){

                ReminderNotificationHandler3.stopSound(); //turned off the sound, vibration for all notifications.

                ReminderNotificationHandler3.removeNotification(MainActivity.this); //cancel the notification.
            }

            }

        } catch(Exception e){
            e.printStackTrace();
        }

        // Only Hindi is checked; every other stored setting falls back to "en".
        if(sharedPref.loadHindiLanguage()){
            setLocale("hi");
        } else{
            setLocale("en");
        }

        dbHelper = new DatabaseHelper(this);
        // The database is opened only if it is not already open, so a second onCreate does not
        // open it twice.
        if (dbHelper.isDatabaseOpened() != true){
            dbHelper.open();
        }

        try {
            // If the reminder reset fails, the error is printed and the rest of the screen still
            // loads.
            checkAndResetReminderOnAppUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A weak reference does not keep the activity alive once the system releases it.
        activityReference = new WeakReference<>(this);

        // The runtime notification permission only exists from API 33. Older versions count as
        // granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //for Android 13 and above
            // The prompt path runs only when the check returns anything other than
            // PERMISSION_GRANTED.
            if (E0_2.g(MainActivity.this) != PackageManager.PERMISSION_GRANTED) {

                if (sharedPref.loadNewAppVersion() == true) {

                    checkNotificationPermissionsForApi33AndAbove();

                    // The flag is cleared right after the first prompt, so later launches fall
                    // through to the result-count schedule below.
                    sharedPref.setNewAppVersion(false);

                } else {

                    // Without a new-version flag, the prompt is asked only when the count is
                    // exactly 0, 6, 15 or 24. Every other count skips it.
                    if (sharedPref.getNumOfResultShowing() == 0 || sharedPref.getNumOfResultShowing() == 6 || sharedPref.getNumOfResultShowing() == 15 || sharedPref.getNumOfResultShowing() == 24) {

                        checkNotificationPermissionsForApi33AndAbove();
                    }
                }

            } else {
                // The field becomes true only in these two branches. When the prompt path runs, it
                // stays false for the rest of this method.
                isNotificationPermissionGranted = true;
            }
        } else {
            isNotificationPermissionGranted = true;
        }

        FirebaseMessaging messaging;
        // getInstance is called while holding the class lock, so threads entering this block
        // obtain the instance one after another.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(Z2.f_2.c());
        }
        com.applovin.impl.sdk.ad.g_2 successContinuation = new com.applovin.impl.sdk.ad.g_2(20);
        // onSuccessTask runs the continuation only if the task completes successfully. A failed
        // task skips it.
        messaging.h.onSuccessTask(successContinuation);

        try {
            // The small flag is checked first, so it wins if both small and large are stored.
            // Sizes are in sp: small 13, large 16, otherwise 15.
            if (sharedPref.loadSmallFont() == true) {
                btnLearnTable.setTextSize(13);
                btnLearnSquare.setTextSize(13);
                btnLearnCube.setTextSize(13);
                btnLearnSqrt.setTextSize(13);
                btnLearnCubeRoot.setTextSize(13);
                btnLearnPower.setTextSize(13);
                btnLearnPercentage.setTextSize(13);
                btnLearnSimplification.setTextSize(13);
                btnLearnTrigonometricRatioTable.setTextSize(13);
                btnLearnimportantFormula.setTextSize(13);
                btnPracticeAddition.setTextSize(13);
                btnPracticeSubtraction.setTextSize(13);
                btnPracticeMultiplication.setTextSize(13);
                btnPracticeDivision.setTextSize(13);
                btnPracticePercentage.setTextSize(13);

                btnPracticeSquare.setTextSize(13);
                btnPracticeSqrt.setTextSize(13);
                btnPracticeCube.setTextSize(13);
                btnPracticeCubeRoot.setTextSize(13);
                btnPracticePower.setTextSize(13);
                btnPracticeMixed.setTextSize(13);
                btnStartCalculation.setTextSize(13);

            } else if(sharedPref.loadLargeFont() == true){

                btnLearnTable.setTextSize(16);
                btnLearnSquare.setTextSize(16);
                btnLearnCube.setTextSize(16);
                btnLearnSqrt.setTextSize(16);
                btnLearnCubeRoot.setTextSize(16);
                btnLearnPower.setTextSize(16);
                btnLearnPercentage.setTextSize(16);
                btnLearnSimplification.setTextSize(16);
                btnLearnTrigonometricRatioTable.setTextSize(16);
                btnLearnimportantFormula.setTextSize(16);
                btnPracticeAddition.setTextSize(16);
                btnPracticeSubtraction.setTextSize(16);
                btnPracticeMultiplication.setTextSize(16);
                btnPracticeDivision.setTextSize(16);
                btnPracticePercentage.setTextSize(16);

                btnPracticeSquare.setTextSize(16);
                btnPracticeSqrt.setTextSize(16);
                btnPracticeCube.setTextSize(16);
                btnPracticeCubeRoot.setTextSize(16);
                btnPracticePower.setTextSize(16);
                btnPracticeMixed.setTextSize(16);
                btnStartCalculation.setTextSize(16);

            } else {
                btnLearnTable.setTextSize(15);
                btnLearnSquare.setTextSize(15);
                btnLearnCube.setTextSize(15);
                btnLearnSqrt.setTextSize(15);
                btnLearnCubeRoot.setTextSize(15);
                btnLearnPower.setTextSize(15);
                btnLearnPercentage.setTextSize(15);
                // In the default size this button alone gets 14 instead of 15. In the small and
                // large sizes it matches the others.
                btnLearnSimplification.setTextSize(14);
                btnLearnTrigonometricRatioTable.setTextSize(15);
                btnLearnimportantFormula.setTextSize(15);
                btnPracticeAddition.setTextSize(15);
                btnPracticeSubtraction.setTextSize(15);
                btnPracticeMultiplication.setTextSize(15);
                btnPracticeDivision.setTextSize(15);
                btnPracticePercentage.setTextSize(15);

                btnPracticeSquare.setTextSize(15);
                btnPracticeSqrt.setTextSize(15);
                btnPracticeCube.setTextSize(15);
                btnPracticeCubeRoot.setTextSize(15);
                btnPracticePower.setTextSize(15);
                btnPracticeMixed.setTextSize(15);
                btnStartCalculation.setTextSize(15);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {

            final Menu navMenu = navigationView.getMenu();
            final MenuItem navGetPro = navMenu.findItem(R.id.navGetPro);

            // A user counts as pro if either the subscription flag or the in-app flag is set. Only
            // the title colour differs between the two cases.
            if(sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()){
                SpannableString spanStr = new SpannableString(navGetPro.getTitle().toString());
                // The span covers the whole title, from 0 to its length. A null title throws here,
                // which the catch below absorbs, leaving the title unstyled.
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#AAA0A0")), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                navGetPro.setTitle(spanStr);
            }else {
                SpannableString spanString = new SpannableString(navGetPro.getTitle().toString());
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#8A5105")), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                navGetPro.setTitle(spanString);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        navigationView.setNavigationItemSelectedListener(new PurchaseQueryListener(this,3));

        // The share popup is shown at counts 15, 37, 71, 99, 128 and 137. At 15 the permission
        // prompt can also fire, and at 137 the rating dialog can too, so two prompts may open on
        // the same launch.
        if (sharedPref.getNumOfResultShowing() == 15 || sharedPref.getNumOfResultShowing() == 37 || sharedPref.getNumOfResultShowing() == 71
                || sharedPref.getNumOfResultShowing() == 99 || sharedPref.getNumOfResultShowing() == 128 || sharedPref.getNumOfResultShowing() == 137) {
            try {

                srDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
                srDialog.setContentView(R.layout.share_popup_window);
                // The back key cannot close the popup, so the two button listeners are its only
                // way out.
                srDialog.setCancelable(false);

                Button btnNotNow = (Button) srDialog.findViewById(R.id.btnNotNow);

                Button btnNow = (Button) srDialog.findViewById(R.id.btnNow);

                btnNow.setOnClickListener(new MainClickListener(this, 13));

                btnNotNow.setOnClickListener(new MainClickListener(this, 14));

                srDialog.show();

            } catch (Exception e){
                e.printStackTrace();
                // Besides the printed trace, the user sees the error message as a toast.
                Toast.makeText(this, "Error: "+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        // No rating prompt is shown once the user has rated.
        if(sharedPref.loadAlreadyRated() == false){

            if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()){ //ads, and pro user
                // Pro users with a crossed value below 1 are prompted at 8 counts. With a value of
                // exactly 1, they are prompted at 4 of those counts. Values above 1 match neither
                // branch, so no prompt is shown.
                if(sharedPref.getNumberOfResultShowing150Crossed() < 1) {
                    if (sharedPref.getNumOfResultShowing() == 3 || sharedPref.getNumOfResultShowing() == 14
                            || sharedPref.getNumOfResultShowing() == 26 || sharedPref.getNumOfResultShowing() == 42
                            || sharedPref.getNumOfResultShowing() == 61 || sharedPref.getNumOfResultShowing() == 84
                            || sharedPref.getNumOfResultShowing() == 109 || sharedPref.getNumOfResultShowing() == 137) {
                        showRatingDialog();
                    }
                } else if(sharedPref.getNumberOfResultShowing150Crossed() == 1) {
                    if (sharedPref.getNumOfResultShowing() == 26 || sharedPref.getNumOfResultShowing() == 61
                            || sharedPref.getNumOfResultShowing() == 109 || sharedPref.getNumOfResultShowing() == 137) {
                        showRatingDialog();
                    }
                }
            }else { //only ads, no pro user
                // Non-pro users with a crossed value below 1 get 11 counts, including the early
                // ones 2, 3, 5, 7 and 8. Values above 1 never prompt.
                if (sharedPref.getNumberOfResultShowing150Crossed() < 1) {
                    if (sharedPref.getNumOfResultShowing() == 2 || sharedPref.getNumOfResultShowing() == 3
                            || sharedPref.getNumOfResultShowing() == 5 || sharedPref.getNumOfResultShowing() == 7
                            || sharedPref.getNumOfResultShowing() == 8 || sharedPref.getNumOfResultShowing() == 26
                            || sharedPref.getNumOfResultShowing() == 42 || sharedPref.getNumOfResultShowing() == 61
                            || sharedPref.getNumOfResultShowing() == 84 || sharedPref.getNumOfResultShowing() == 109
                            || sharedPref.getNumOfResultShowing() == 137) {
                        showRatingDialog();
                    }
                }else if(sharedPref.getNumberOfResultShowing150Crossed() == 1) {
                    if (sharedPref.getNumOfResultShowing() == 26 || sharedPref.getNumOfResultShowing() == 61
                            || sharedPref.getNumOfResultShowing() == 109 || sharedPref.getNumOfResultShowing() == 137) {
                        showRatingDialog();
                    }
                }
            }
        }

        btnGetPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(i);
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(MainActivity.this, btnMenu);
                // Pro status is checked again at click time rather than reusing the flags read in
                // onCreate, so a purchase made after the screen opened picks the pro menu.
                if (ProUserChecker.isSubsProUserMain(MainActivity.this) || ProUserChecker.isInAppProUserMain(MainActivity.this)) { //pro user , no ads
                    popup.getMenuInflater().inflate(R.menu.options_menu_main_pro, popup.getMenu());
                } else {
                    popup.getMenuInflater().inflate(R.menu.options_menu_main, popup.getMenu());
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The status is checked a third time when an item is tapped. The non-pro
                        // branch handles omGetPro, and only it gates the performance graphs behind
                        // a dialog.
                        if (!ProUserChecker.isSubsProUserMain(MainActivity.this) && !ProUserChecker.isInAppProUserMain(MainActivity.this)) {

                            if(item.getItemId() == R.id.omGiveTest){
                                triggerShowTestParameters(MainActivity.this);

                            }else if(item.getItemId() == R.id.omHistory) {

                                Intent i = new Intent(MainActivity.this, HistoryActivity.class);
                                startActivity(i);

                            } else if(item.getItemId() == R.id.omReminder){

                                Intent i = new Intent(MainActivity.this, ReminderActivity3.class);
                                startActivity(i);

                            }else if(item.getItemId() == R.id.omPerformanceGraphs){

                                if(ProUserChecker.isInAppProUserMain(MainActivity.this) || ProUserChecker.isSubsProUserMain(MainActivity.this)) {

                                    Intent i2 = new Intent(MainActivity.this, HistoryActivity.class);
                                    i2.putExtra("isToViewGraph", "yes");
                                    startActivity(i2);

                                }else {

                                    // This dialog offers the subscription screen in place of the
                                    // graphs.
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                                    builder.setTitle(getResources().getString(R.string.performanceGraphStr2));
                                    builder.setMessage(getResources().getString(R.string.performanceGraphFacilityStr2));
                                    builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The dialog is fetched from shared storage, and
                                            // dismissed only if it exists and is showing, so a
                                            // repeated tap on a closed dialog does nothing.
                                            if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                                getAlertDialog(MainActivity.this).dismiss();
                                            }

                                            Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                                            startActivity(i);
                                        }
                                    });
                                    builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                                getAlertDialog(MainActivity.this).dismiss();
                                            }
                                            getDrawerLayout(MainActivity.this).d();
                                        }
                                    });
                                    // The dialog is stored before show, so the button handlers
                                    // above dismiss this same instance.
                                    setAlertDialog(MainActivity.this, builder.create());
                                    getAlertDialog(MainActivity.this).show();

                                }

                            }else if(item.getItemId() == R.id.omGetPro){

                                Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                                startActivity(i);

                            } else if(item.getItemId() == R.id.omHighestMarks){

                                Intent i = new Intent(MainActivity.this, HighestScoreActivity.class);
                                startActivity(i);

                            } else if(item.getItemId() == R.id.omAppVersion){

                                Intent i = new Intent(MainActivity.this, AboutActivity.class);
                                startActivity(i);
                            }else if(item.getItemId() == R.id.omHelpQuery){

                                Intent i = new Intent(MainActivity.this, HelpQueryActivity.class);
                                startActivity(i);

                            }else if(item.getItemId() == R.id.omShare){

                                try{
                                    //share app
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    // The share text is built in code, so changing it requires
                                    // editing both copies: this one and the pro branch below.
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
                                    MainActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else if(item.getItemId() == R.id.omMoreApps){

                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    MainActivity.this.startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                        } else {

                            if(item.getItemId() == R.id.omGiveTest){
                                triggerShowTestParameters(MainActivity.this);

                            }else if(item.getItemId() == R.id.omHistory) {

                                Intent i = new Intent(MainActivity.this, HistoryActivity.class);
                                startActivity(i);

                            } else if(item.getItemId() == R.id.omReminder){

                                Intent i = new Intent(MainActivity.this, ReminderActivity3.class);
                                startActivity(i);

                            }else if(item.getItemId() == R.id.omPerformanceGraphs) {

                                Intent i2 = new Intent(MainActivity.this, HistoryActivity.class);
                                i2.putExtra("isToViewGraph", "yes");
                                startActivity(i2);

                            } else if(item.getItemId() == R.id.omHighestMarks){

                                Intent i1 = new Intent(MainActivity.this, HighestScoreActivity.class);
                                startActivity(i1);

                            } else if(item.getItemId() == R.id.omAppVersion){

                                Intent i = new Intent(MainActivity.this, AboutActivity.class);
                                startActivity(i);
                            }else if(item.getItemId() == R.id.omHelpQuery){

                                Intent i = new Intent(MainActivity.this, HelpQueryActivity.class);
                                startActivity(i);

                            }else if(item.getItemId() == R.id.omShare){

                                try{
                                    //share app
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
                                    MainActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else if(item.getItemId() == R.id.omMoreApps){

                                try {
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    MainActivity.this.startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                        return true;
                    }
                });

                // The popup is not shown while the activity is finishing, because it cannot be
                // attached to a window that is going away.
                if(!isActivityFinishing(MainActivity.this)) {
                    popup.show();//showing popup menu
                }
            }
        });

        btnGoToSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(i);
            }
        });

        btnLearnTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, TableActivity.class);
                startActivity(i);
            }
        });

        // These buttons delegate to MainClickListener with a per-button code. Each code must stay
        // unique for the button to be told apart.
        btnLearnSquare.setOnClickListener(new MainClickListener(this, 15));
        btnLearnCube.setOnClickListener(new MainClickListener(this, 16));
        btnLearnSqrt.setOnClickListener(new MainClickListener(this, 17));
        btnLearnCubeRoot.setOnClickListener(new MainClickListener(this, 18));
        btnLearnPower.setOnClickListener(new MainClickListener(this, 19));
        btnLearnPercentage.setOnClickListener(new MainClickListener(this, 20));
        btnLearnSimplification.setOnClickListener(new MainClickListener(this,2));
        btnLearnTrigonometricRatioTable.setOnClickListener(new MainClickListener(this,3));
        btnLearnimportantFormula.setOnClickListener(new MainClickListener(this,4));

        btnPracticeSquare.setOnClickListener(new MainClickListener(this,5));

        btnPracticeCube.setOnClickListener(new MainClickListener(this,6));

        btnPracticeSqrt.setOnClickListener(new MainClickListener(this,7));

        btnPracticeCubeRoot.setOnClickListener(new MainClickListener(this,8));

        btnPracticeAddition.setOnClickListener(new MainClickListener(this,9));
        btnPracticeSubtraction.setOnClickListener(new MainClickListener(this,10));
        btnPracticeMultiplication.setOnClickListener(new MainClickListener(this,11));
        btnPracticeDivision.setOnClickListener(new MainClickListener(this,12));

        // Power, percentage and mixed have their own listeners because they gate on pro status and
        // network, unlike the buttons above.
        btnPracticePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ProUserChecker.isInAppProUserMain(MainActivity.this) || ProUserChecker.isSubsProUserMain(MainActivity.this)) { // Pro

                    // Every operator flag is cleared and only power is set, so exactly one
                    // operator is active when the practice parameters open. A new operator flag
                    // must be cleared in each of these blocks too.
                    getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                    getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setDivisionOperator(false);
                    getSharedPref(MainActivity.this).setSubtractOperator(false);
                    getSharedPref(MainActivity.this).setAdditionOperator(false);
                    getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                    getSharedPref(MainActivity.this).setPercentageOperator(false);
                    getSharedPref(MainActivity.this).setSquareOperator(false);
                    getSharedPref(MainActivity.this).setSquareRootOperator(false);
                    getSharedPref(MainActivity.this).setCubeOperator(false);
                    getSharedPref(MainActivity.this).setCubeRootOperator(false);
                    getSharedPref(MainActivity.this).setPowerOperator(true);
                    getSharedPref(MainActivity.this).setMixedOperator(false);
                    getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opPower));

                    triggerShowPracticeParameters(MainActivity.this);

                } else { // ads, and no pro mode.

                    // Free users need a connection. When offline, only the network dialog is shown
                    // and no stored flag is changed.
                    if (isNetConnectionAvailable(MainActivity.this)) {

                        getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                        getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                        getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                        getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                        getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                        getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setDivisionOperator(false);
                        getSharedPref(MainActivity.this).setSubtractOperator(false);
                        getSharedPref(MainActivity.this).setAdditionOperator(false);
                        getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                        getSharedPref(MainActivity.this).setPercentageOperator(false);
                        getSharedPref(MainActivity.this).setSquareOperator(false);
                        getSharedPref(MainActivity.this).setSquareRootOperator(false);
                        getSharedPref(MainActivity.this).setCubeOperator(false);
                        getSharedPref(MainActivity.this).setCubeRootOperator(false);
                        getSharedPref(MainActivity.this).setPowerOperator(true);
                        getSharedPref(MainActivity.this).setMixedOperator(false);
                        getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opPower));

                        triggerShowPracticeParameters(MainActivity.this);

                    } else {

                        triggerShowNetworkDialog(MainActivity.this);
                    }
                }

            }
        });

        btnPracticePercentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ProUserChecker.isInAppProUserMain(MainActivity.this) || ProUserChecker.isSubsProUserMain(MainActivity.this)) { // Pro

                    getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                    getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setDivisionOperator(false);
                    getSharedPref(MainActivity.this).setSubtractOperator(false);
                    getSharedPref(MainActivity.this).setAdditionOperator(false);
                    getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                    // This is the same reset as for power, except that only percentage is set
                    // true.
                    getSharedPref(MainActivity.this).setPercentageOperator(true);
                    getSharedPref(MainActivity.this).setSquareOperator(false);
                    getSharedPref(MainActivity.this).setSquareRootOperator(false);
                    getSharedPref(MainActivity.this).setCubeOperator(false);
                    getSharedPref(MainActivity.this).setCubeRootOperator(false);
                    getSharedPref(MainActivity.this).setPowerOperator(false);
                    getSharedPref(MainActivity.this).setMixedOperator(false);
                    getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opPercentage));

                    triggerShowPracticeParameters(MainActivity.this);

                } else { // ads, and no pro mode.

                    if (isNetConnectionAvailable(MainActivity.this)) {

                        getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                        getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                        getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                        getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                        getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                        getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                        getSharedPref(MainActivity.this).setDivisionOperator(false);
                        getSharedPref(MainActivity.this).setSubtractOperator(false);
                        getSharedPref(MainActivity.this).setAdditionOperator(false);
                        getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                        getSharedPref(MainActivity.this).setPercentageOperator(true);
                        getSharedPref(MainActivity.this).setSquareOperator(false);
                        getSharedPref(MainActivity.this).setSquareRootOperator(false);
                        getSharedPref(MainActivity.this).setCubeOperator(false);
                        getSharedPref(MainActivity.this).setCubeRootOperator(false);
                        getSharedPref(MainActivity.this).setPowerOperator(false);
                        getSharedPref(MainActivity.this).setMixedOperator(false);
                        getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opPercentage));

                        triggerShowPracticeParameters(MainActivity.this);

                    }else{

                        triggerShowNetworkDialog(MainActivity.this);
                    }
                }
            }
        });

        btnPracticeMixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ProUserChecker.isInAppProUserMain(MainActivity.this) || ProUserChecker.isSubsProUserMain(MainActivity.this)) { // Pro

                    getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                    getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                    getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                    getSharedPref(MainActivity.this).setDivisionOperator(false);
                    getSharedPref(MainActivity.this).setSubtractOperator(false);
                    getSharedPref(MainActivity.this).setAdditionOperator(false);
                    getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                    getSharedPref(MainActivity.this).setPercentageOperator(false);
                    getSharedPref(MainActivity.this).setSquareOperator(false);
                    getSharedPref(MainActivity.this).setSquareRootOperator(false);
                    getSharedPref(MainActivity.this).setCubeOperator(false);
                    getSharedPref(MainActivity.this).setCubeRootOperator(false);
                    getSharedPref(MainActivity.this).setPowerOperator(false);
                    // This is the same reset, except that only mixed is set true.
                    getSharedPref(MainActivity.this).setMixedOperator(true);
                    getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opMixedStr));

                    triggerShowPracticeParameters(MainActivity.this);

                } else { // ads, and no pro mode.

                    if (isNetConnectionAvailable(MainActivity.this)) {

                        // Free users also need at least 100 reward points; at 99 they get the
                        // upgrade dialog instead. This check reads the points but never deducts
                        // them.
                        if(getSharedPref(MainActivity.this).getRewardPoints() >= 100) {

                            getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                            getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                            getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                            getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                            getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                            getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                            getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                            getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                            getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                            getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                            getSharedPref(MainActivity.this).setDivisionOperator(false);
                            getSharedPref(MainActivity.this).setSubtractOperator(false);
                            getSharedPref(MainActivity.this).setAdditionOperator(false);
                            getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                            getSharedPref(MainActivity.this).setPercentageOperator(false);
                            getSharedPref(MainActivity.this).setSquareOperator(false);
                            getSharedPref(MainActivity.this).setSquareRootOperator(false);
                            getSharedPref(MainActivity.this).setCubeOperator(false);
                            getSharedPref(MainActivity.this).setCubeRootOperator(false);
                            getSharedPref(MainActivity.this).setPowerOperator(false);
                            getSharedPref(MainActivity.this).setMixedOperator(true);
                            getSharedPref(MainActivity.this).setSelectedOperatorText(getResources().getString(R.string.opMixedStr));

                            triggerShowPracticeParameters(MainActivity.this);

                        } else {

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            builder.setTitle(getResources().getString(R.string.mixedTypeOfPracticeTitleStr));
                            builder.setMessage(getResources().getString(R.string.mixedTypeOfPracticeDescStr));
                            builder.setPositiveButton(getResources().getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                        getAlertDialog(MainActivity.this).dismiss();
                                    }

                                    Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                                    startActivity(i);
                                }
                            });
                            builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                        getAlertDialog(MainActivity.this).dismiss();
                                    }

                                }
                            });
                            // As with the graph dialog, it is stored before show so both buttons
                            // dismiss the instance that is showing.
                            setAlertDialog(MainActivity.this, builder.create());
                            getAlertDialog(MainActivity.this).show();
                        }
                    }
                    else{
                        triggerShowNetworkDialog(MainActivity.this);
                    }

                }

            }
        });

        btnStartCalculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No operator flags are reset here, so practice starts with whatever selection was
                // last stored.
                triggerShowPracticeParameters(MainActivity.this);
            }
        });

        // Only the in-app flag is tested, so subscription-only pro users also take the delayed
        // branch. It fires 3500 ms later.
        if (!sharedPref.loadInAppProUser()) {
            // The no-argument Handler uses the current thread's looper, which is the main thread
            // during onCreate.
            proHandler1 = new Handler();
            proHandler1.postDelayed(new m_2(MainActivity.this, 15, btnGetPro), 3500);
        } else {
            // GONE also removes the view from layout, so it takes up no space.
            btnGetPro.setVisibility(View.GONE);
        }

        // This is cleared last, so everything read earlier in this method still sees the
        // first-launch value. An uncaught exception above leaves it set.
        sharedPref.setFirstTimeOpen(false);

    }

}
