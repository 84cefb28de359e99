package com.brisavio.mathscalculationboosterapp;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import android.util.TypedValue;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import java.util.Random;
import android.os.Build;
import android.widget.EditText;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import androidx.lifecycle.Observer;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import java.util.Calendar;
import android.widget.ImageView;
import android.animation.ValueAnimator;
import android.widget.AdapterView;
import android.widget.GridView;
import java.util.Stack;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.Objects;
import android.content.res.Configuration;
import android.view.MenuInflater;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    private boolean isNotificationPermissionGranted = false;
    private PeriodicWorkRequest periodicWorkRequest;
    private WorkManager workManager;

    private int currentAppVersion;

    private List<String> allDates;

    private DatabaseHelper dbHelper;

    /**
     * Every handler uses this field without a null check, so it must be assigned before any of
     * them can run.
     */
    private SharedPref sharedPref;

    private static final int NOTIFICATION_PERMISSION_CODE = 444;

    private String notificationPermission = "";

    private boolean isAdReloaded = false, isActivityFinishing = false;

    /**
     * showRatingDialog checks this before calling show. If the reference is cleared, the rating
     * dialog is not shown.
     */
    private WeakReference<MainActivity> activityReference;

    /**
     * The basic four operators (addition, subtraction, multiply, division) may be combined with
     * each other. Every other operator here is exclusive: choosing it clears all the rest.
     */
    private CheckBox additionBx;

    /**
     * Shared by every locked-option prompt and always points to the prompt created most recently.
     * The button handlers dismiss through this field rather than the DialogInterface they receive.
     */
    private AlertDialog alertDialog;
    private AlertDialog alertDialog2;
    private CheckBox boxFor10Seconds;
    private CheckBox boxFor15Seconds;
    private CheckBox boxFor20Seconds;
    private CheckBox boxFor30Seconds;
    private CheckBox boxFor45Seconds;
    private CheckBox boxFor60Seconds;
    private ScrollView contentContainer;
    private CheckBox cubeBx;
    private CheckBox cubeRootBx;
    private AlertDialog customAlertDialog;
    private Toast customToast;
    private CheckBox divisionBx;
    private DrawerLayout drawerLayout;
    private CheckBox easyLevelBx;

    /**
     * Holds the dialog built by the latest showExitDialog call. Each call builds a new dialog and
     * replaces the previous reference.
     */
    private Dialog exDialog;
    private CheckBox exponentBx;
    private Dialog feedBDialog;
    private CheckBox fourOrMoreDigitsBx;
    private Handler handler2;
    private CheckBox hardLevelBx;
    private int iHours;
    private int iMinutes;
    private Handler langHandler;

    /**
     * Holds the custom controls; it is shown only while custom parameters are selected and hidden
     * for default parameters.
     */
    private LinearLayout layoutParameters;
    private Dialog lpDialog;
    private Handler mHandler;
    private CheckBox mPattern1Bx;
    private CheckBox mPattern2Bx;
    private CheckBox mPattern3Bx;
    private CheckBox manualEnterBx;
    private FrameLayout maxNativeAdContainer;
    private MediaPlayer mediaPlayer;
    private CheckBox mediumLevelBx;
    private CheckBox mixedBx;
    private CheckBox multiplyBx;
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    private AlertDialog networkAlertDialog;
    private CheckBox noOf20QBx;
    private CheckBox noOf25QBx;
    private CheckBox noOf30QBx;
    private CheckBox noOf35QBx;
    private CheckBox noOf50QBx;
    private Handler opHandler;
    private Dialog operatorDialog;
    String[] operators;
    private OperatorsAdapter operatorsAdapter;
    private ArrayList<String> operatorsList;
    private CheckBox percentBx;
    private Handler proHandler1;
    private RadioButton rbCustomParameters;
    private RadioButton rbDefaultParameters;
    private RadioGroup rbGroupLanguage;
    private RadioGroup rbGroupParameters;
    private RadioButton rbLangEng;
    private RadioButton rbLangHindi;

    /**
     * Both dialogs are created anew on every call to their show methods. The listeners reach the
     * current instance through getRpDialog and getTpDialog.
     */
    private Dialog rpDialog;

    /**
     * Drives the pulsing fifth star in the rating dialog. It is cancelled when that dialog is
     * dismissed.
     */
    private ObjectAnimator rtAnimator;
    private ObjectAnimator rtAnimator2;
    private Dialog rtDialog;
    private CheckBox squareBx;
    private CheckBox squareRootBx;

    // ── dialogs
    private Dialog srDialog;
    private CheckBox subtractionBx;
    private CheckBox testTime10Bx;
    private CheckBox testTime15Bx;
    private CheckBox testTime20Bx;
    private CheckBox testTime30Bx;

    // Options UI......................................................................................................
    private CheckBox testTime5Bx;
    private CheckBox threeDigitsBx;

    /**
     * Replaced with a new dialog on every call to showTestParameters; the radio-group and
     * set-button listeners reach the current dialog through this field.
     */
    private Dialog tpDialog;

    /**
     * Digit count is a single choice and can never be left empty; see onTwoDigitsToggled.
     */
    private CheckBox twoDigitsBx;
    private View vSeparation;
    private CheckBox withOpBx;

    /**
     * Every intermediate result passes through this pattern, so it is rounded to at most two
     * decimals with trailing zeros dropped. For example, 2.50 gives "2.5", 1/3 gives "0.33", and
     * the default half-even rounding turns 0.125 into "0.12".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    private int noOfStar = 0;
    private String starStr = "";
    private String id = null;

    /**
     * These hold the reminder row being processed. The scheduling code reads them right after
     * getRowDetailsByPosition, so they change on every loop pass.
     */
    private String idStr = null;
    private String rType = null;
    private String rStat = null;
    private String rHours = null;
    private String rMinutes = null;
    private String rDateTM = null;
    private String rRequestCode = null;
    private int iRequestCode = 0;
    private String rTitle = null;
    private String rDesc = null;
    private long longDateTM = 0L;

    /**
     * Makes sure the reminder table exists, and reschedules stored reminders when the app version
     * differs from the one saved for reminders. If the table is missing it is created empty, so
     * this call has nothing to reschedule.
     */
    private void checkAndResetReminderOnAppUpdates() {
        if (!dbHelper.isDatabaseOpened()) {
            dbHelper.open();
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        if (dbHelper.isReminderTableExists(db)) {
            // Reschedule stored reminders once after the app version changed
            if (dbHelper.numberOfItemsInReminder() > 0) {
                // This method sets currentAppVersion only when the table has at least one
                // reminder; otherwise the field keeps its previous value.
                currentAppVersion = getAppVersionCode();
                if (sharedPref.getPreviousAppVersionForReminder() != currentAppVersion)
                    scheduleReminderOnAppUpdate();
            }
        }
        else {
            try {
                // IF NOT EXISTS keeps this from failing if the table already exists. A failure is
                // only printed, and the method returns normally.
                db.execSQL("CREATE TABLE IF NOT EXISTS reminderT (_id INTEGER PRIMARY KEY, rText TEXT, rTitle TEXT, rDesc TEXT, rDateT TEXT, rHours TEXT, rMinutes TEXT, rDateTM TEXT, requestC TEXT, rType TEXT, isOn TEXT, rIcon BLOB);");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS, a runtime permission from API 33 on. The result is stored only
     * through setNotificationPermissionGranted.
     */
    private void checkNotificationPermissionsForApi33AndAbove() {
        Dexter.withContext(this)
                .withPermissions("android.permission.POST_NOTIFICATIONS")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale is shown here; the request goes on straight to the system
                        // prompt.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A single denied permission records false.
                        if (report.areAllPermissionsGranted())
                            MainActivity.setNotificationPermissionGranted(MainActivity.this, true);
                        else
                            MainActivity.setNotificationPermissionGranted(MainActivity.this, false);
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError dexterError) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(getResources().getString(R.string.needPermissionStr));
                        // The message is set only when the permission is not granted; otherwise the
                        // dialog has just a title and buttons.
                        if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.POST_NOTIFICATIONS") != 0)
                            builder.setMessage(getResources().getString(R.string.thisAppNeedsNotificationPermissionStr));
                        builder.setPositiveButton(getResources().getString(R.string.goToSettingsStr), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both buttons dismiss through the alertDialog field, which is
                                // replaced each time onError runs, so only the most recent dialog
                                // is reachable through it.
                                if (alertDialog != null && alertDialog.isShowing())
                                    alertDialog.dismiss();
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
                                // The return from settings comes back to onActivityResult with
                                // NOTIFICATION_PERMISSION_CODE (444).
                                startActivityForResult(intent, NOTIFICATION_PERMISSION_CODE);
                            }
                        });
                        builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (alertDialog != null && alertDialog.isShowing())
                                    alertDialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Returns true if input contains any single character of operators. Characters are tested one
     * at a time, so ("12+3", "+-") gives true. An empty operators string always gives false.
     */
    private boolean containsAnyOperator(String input, String operators) {
        for (char operator : operators.toCharArray()) {
            if (input.contains(String.valueOf(operator)))
                return true;
        }

        return false;
    }

    private double evaluateDirectExpression(String expression) {
        // Normalises display symbols into plain operator syntax before parsing. Whitespace is
        // stripped before the two regex passes, so "2 (3+4)" still becomes "2*(3+4)". Examples:
        // "12÷4" gives "12/4", "5²" gives "5^2", "√9" gives "sqrt9", "50%" gives "(50/100)". The
        // percent rule only matches a run of digits placed directly before '%'.
        expression = expression.replace('÷', '/').replace('×', '*').replace("√", "sqrt").replace("∛", "cbrt")
                .replace("²", "^2").replace("³", "^3").replace("⁴", "^4").replace("⁵", "^5").replace("⁶", "^6")
                .replace("⁷", "^7").replace("⁸", "^8").replaceAll("\\s+", "").replaceAll("(\\d+)%", "($1/100)")
                .replaceAll("(\\d+)\\(", "$1*(");

        // Define custom functions
        Function sqrtFunction = new Function("sqrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.sqrt(args[0]);
            }
        };
        Function cbrtFunction = new Function("cbrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.cbrt(args[0]);
            }
        };

        try {
            // The two custom functions are registered under the names "sqrt" and "cbrt". These are
            // the same names the replacements above write, so renaming either side alone breaks
            // "√" and "∛" input.
            ExpressionBuilder builder = new ExpressionBuilder(expression);
            builder.functions(sqrtFunction, cbrtFunction);

            return builder.build().evaluate();

        } catch (Exception e) {
            e.printStackTrace();
            // A result of 0 can mean a real zero or a failed evaluation, so callers cannot tell
            // the two apart from the return value.
            return 0.000; // Return zero if expression evaluation fails
        }
    }


    /**
     * Applies no symbol normalisation, so the input must already use '/', '*', '^', "sqrt" and
     * "cbrt". The same display text that evaluateDirectExpression accepts can fail here and return
     * 0.
     */
    private double evaluateExpression(String expression) {

        // Define custom functions
        Function sqrtFunction = new Function("sqrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.sqrt(args[0]);
            }
        };
        Function cbrtFunction = new Function("cbrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.cbrt(args[0]);
            }
        };

        try {
            ExpressionBuilder builder = new ExpressionBuilder(expression);
            builder.functions(sqrtFunction, cbrtFunction);

            return builder.build().evaluate();


        } catch (Exception e) {
            e.printStackTrace();
            return 0.000; // Return zero if expression evaluation fails
        }
    }

    // Method to find the left operand
    private int findLeftOperand(String problemText, int operatorIndex) {
        // Walks left over digits, '.', '%' and letters, so names such as "sqrt" count as part of
        // the operand. For "12+3.5" with operatorIndex 2, the scan stops at -1 and the method
        // returns 0.
        int leftIndex = operatorIndex - 1;
        while (leftIndex >= 0 && (Character.isDigit(problemText.charAt(leftIndex)) ||
                problemText.charAt(leftIndex) == '.' || problemText.charAt(leftIndex) == '%' ||
                Character.isLetter(problemText.charAt(leftIndex)))) {
            leftIndex--;
        }
        // Returns the inclusive start index. When the character just left of the operator is not
        // part of an operand, or operatorIndex is 0, this equals operatorIndex and the operand is
        // empty.
        return leftIndex + 1;
    }

    // Method to find the right operand
    private int findRightOperand(String problemText, int operatorIndex) {
        // Walks right over the same character set as findLeftOperand. For "12+3.5×4" with
        // operatorIndex 2, the scan stops at the '×' at index 6.
        int rightIndex = operatorIndex + 1;
        while (rightIndex < problemText.length() && (Character.isDigit(problemText.charAt(rightIndex)) ||
                problemText.charAt(rightIndex) == '.' || problemText.charAt(rightIndex) == '%' ||
                Character.isLetter(problemText.charAt(rightIndex)))) {
            rightIndex++;
        }
        // Returns the inclusive end index, here 5, so a substring call needs this value plus 1.
        // When no operand follows, it returns operatorIndex itself.
        return rightIndex - 1;
    }

    private int getAppVersionCode() {
        // The value -1 is returned only when this app's own package cannot be found.
        int versionCode = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void getRowDetailsByPosition(int position) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The position is a zero-based row offset. The query has no ORDER BY, so which row a
        // position selects follows SQLite's own row order.
        String query = "SELECT * FROM reminderT LIMIT 1 OFFSET " + position;

        // The cursor is closed by try-with-resources even when a column lookup throws.
        try (Cursor cursor = db.rawQuery(query, null)) {
            // When the offset is past the last row, nothing is assigned and all fields keep the
            // values from the previous call.
            if (cursor.moveToFirst()) {
                // Fields are assigned one at a time. If a later column is missing,
                // getColumnIndexOrThrow throws after the earlier fields have already been
                // overwritten.
                idStr = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                rDesc = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                iHours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                iMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                longDateTM = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                iRequestCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                rType = cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                rStat = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static relays and accessors take the activity as a parameter and reach its private
     * handlers and fields from outside the class.
     */
    public static void forwardOpenTrigonometryAngle(MainActivity activity, View view) {
        activity.openTrigonometryAngle(view);
    }

    public static void forwardStartCubeRootPractice(MainActivity activity, View view) {
        activity.startCubeRootPractice(view);
    }

    public static void forwardStartAdditionPractice(MainActivity activity, View view) {
        activity.startAdditionPractice(view);
    }

    public static void forwardBeginnerLevelChecked(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onBeginnerLevelChecked(button, checked);
    }

    public static CheckBox getMultiplyBx(MainActivity activity) {
        return activity.multiplyBx;
    }

    public static CheckBox getMixedBx(MainActivity activity) {
        return activity.mixedBx;
    }

    public static CheckBox getMediumLevelBx(MainActivity activity) {
        return activity.mediumLevelBx;
    }

    public static void forwardAdditionToggled(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onAdditionToggled(button, checked);
    }

    public static void forwardSimplificationClick(MainActivity activity, View view) {
        activity.onSimplificationClick(view);
    }

    public static MaxNativeAdLoader getNativeAdLoader(MainActivity activity) {
        return activity.nativeAdLoader;
    }

    public static FrameLayout getMaxNativeAdContainer(MainActivity activity) {
        return activity.maxNativeAdContainer;
    }

    public static MaxAd getNativeAd(MainActivity activity) {
        return activity.nativeAd;
    }

    public static void forwardHandleMarksPattern2Toggle(MainActivity activity, CompoundButton button, boolean checked) {
        activity.handleMarksPattern2Toggle(button, checked);
    }

    /**
     * The pattern and manual-entry setters replace the field reference itself and do not change
     * the checked state of any view.
     */
    public static void setManualEnterBx(MainActivity activity, CheckBox param) {
        activity.manualEnterBx = param;
    }

    public static void setPattern1Bx(MainActivity activity, CheckBox param) {
        activity.mPattern1Bx = param;
    }

    public static void setPattern2Bx(MainActivity activity, CheckBox param) {
        activity.mPattern2Bx = param;
    }

    public static void setPattern3Bx(MainActivity activity, CheckBox param) {
        activity.mPattern3Bx = param;
    }

    public static void setNotificationPermissionGranted(MainActivity activity, boolean param) {
        activity.isNotificationPermissionGranted = param;
    }

    public static void forwardHardLevelToggled(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onHardLevelToggled(button, checked);
    }

    public static void forwardEasyLevelToggled(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onEasyLevelToggled(button, checked);
    }

    public static void forwardMarksPattern2Checked(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onMarksPattern2Checked(button, checked);
    }

    public static void forwardRatingSubmit(MainActivity activity, View view) {
        activity.onRatingSubmit(view);
    }

    public static void forwardPercentageClick(MainActivity activity, View view) {
        activity.onPercentageClick(view);
    }

    public static void forwardRatingLater(MainActivity activity, View view) {
        activity.onRatingLater(view);
    }

    public static void forwardSquareClick(MainActivity activity, View view) {
        activity.onSquareClick(view);
    }

    public static AlertDialog getNetworkAlertDialog(MainActivity activity) {
        return activity.networkAlertDialog;
    }

    public static void setLayoutParameters(MainActivity activity, LinearLayout param) {
        activity.layoutParameters = param;
    }

    public static void setHandler(MainActivity activity, Handler param) {
        activity.mHandler = param;
    }

    /**
     * This flag can only be set to true here. No method in this class resets it.
     */
    public static void setAdReloaded(MainActivity activity) {
        activity.isAdReloaded = true;
    }

    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, and that case yields
        // false.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Returns true only when the stored back-press count equals one of the listed values. Any
     * count above 149 never matches. The preference is read again for each comparison.
     */
    private boolean isOwnAppToAdvertise() {
        return sharedPref.getMainBackPress() == 3 || sharedPref.getMainBackPress() == 6 || sharedPref.getMainBackPress() == 8 ||
                sharedPref.getMainBackPress() == 11 || sharedPref.getMainBackPress() == 15 || sharedPref.getMainBackPress() == 18 ||
                sharedPref.getMainBackPress() == 22 || sharedPref.getMainBackPress() == 25 || sharedPref.getMainBackPress() == 28 ||
                sharedPref.getMainBackPress() == 31 || sharedPref.getMainBackPress() == 35 || sharedPref.getMainBackPress() == 38 ||
                sharedPref.getMainBackPress() == 44 || sharedPref.getMainBackPress() == 49 || sharedPref.getMainBackPress() == 52 ||
                sharedPref.getMainBackPress() == 55 || sharedPref.getMainBackPress() == 57 || sharedPref.getMainBackPress() == 61 ||
                sharedPref.getMainBackPress() == 66 || sharedPref.getMainBackPress() == 72 || sharedPref.getMainBackPress() == 76 ||
                sharedPref.getMainBackPress() == 82 || sharedPref.getMainBackPress() == 86 || sharedPref.getMainBackPress() == 91 ||
                sharedPref.getMainBackPress() == 94 || sharedPref.getMainBackPress() == 97 || sharedPref.getMainBackPress() == 101 ||
                sharedPref.getMainBackPress() == 106 || sharedPref.getMainBackPress() == 110 || sharedPref.getMainBackPress() == 113 ||
                sharedPref.getMainBackPress() == 118 || sharedPref.getMainBackPress() == 123 || sharedPref.getMainBackPress() == 128 ||
                sharedPref.getMainBackPress() == 135 || sharedPref.getMainBackPress() == 141 || sharedPref.getMainBackPress() == 146 ||
                sharedPref.getMainBackPress() == 149;
    }

    private boolean isThisAppAlreadyInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean appInstalled;
        try {
            // NameNotFoundException is read as "not installed". On platform versions with
            // package-visibility rules, a package hidden from this app also gives false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    private boolean onNavigationItemClick(MenuItem _menuItem) {
        if (_menuItem.getItemId() == (R.id.navLang)) {
            try {
                lpDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
                lpDialog.setContentView(R.layout.lang_chooser_popup_layout);

                rbGroupLanguage = lpDialog.findViewById(R.id.rbGroupLanguage);
                this.rbLangEng = lpDialog.findViewById(R.id.rbLangEng);
                this.rbLangHindi = lpDialog.findViewById(R.id.rbLangHindi);
                TextView btnCancel = lpDialog.findViewById(R.id.btnCancelDialog);
                final Button btnSetLang = lpDialog.findViewById(R.id.btnSetLang);

                // The Hindi flag takes priority over the English flag. When neither flag is set,
                // English is preselected and also saved, so the stored state always has one
                // language marked.
                if (sharedPref.loadHindiLanguage()) {
                    rbLangHindi.setChecked(true);
                } else {
                    if (sharedPref.loadEngLanguage()) {
                        rbLangEng.setChecked(true);
                    } else {
                        rbLangEng.setChecked(true);
                        sharedPref.setEngLanguage(true);
                    }
                }

                // Set a listener to handle radio button selection
                rbGroupLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The listener only relabels the confirm button. Nothing is saved until
                        // btnSetLang is tapped.
                        RadioButton checkedRadioButton = lpDialog.findViewById(checkedId);
                        String selectedText = checkedRadioButton.getText().toString();

                        if (selectedText.equals(getResources().getString(R.string.englishStr))) {
                            btnSetLang.setText("Set to English");
                        } else if (selectedText.equals(getResources().getString(R.string.hindiStr))) {
                            btnSetLang.setText("Hindi(हिंदी) सेट करें");
                        }
                    }
                });

                btnSetLang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are written so that exactly one language stays marked true.
                        // The activity then starts a fresh instance of itself and finishes, so the
                        // new locale's resources are loaded.
                        if (getRbLangEng(MainActivity.this).isChecked()) {
                            getSharedPref(MainActivity.this).setEngLanguage(true);
                            getSharedPref(MainActivity.this).setHindiLanguage(false);
                            setLocale("en");
                            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                            triggerShowToast(MainActivity.this, getResources().getString(R.string.applyingSelectedLangStr));
                        } else if (getRbLangHindi(MainActivity.this).isChecked()) {
                            getSharedPref(MainActivity.this).setEngLanguage(false);
                            getSharedPref(MainActivity.this).setHindiLanguage(true);
                            setLocale("hi");
                            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                            triggerShowToast(MainActivity.this, getResources().getString(R.string.applyingSelectedLangStr));
                        } else {
                            // Handle the case when no radio button is selected
                            getSharedPref(MainActivity.this).setEngLanguage(true);
                            getSharedPref(MainActivity.this).setHindiLanguage(false);
                            setLocale("en");
                            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog only when it exists and is showing, so a repeated
                        // tap does nothing.
                        if (getLpDialog(MainActivity.this) != null && getLpDialog(MainActivity.this).isShowing()) {
                            getLpDialog(MainActivity.this).dismiss();
                        }
                    }
                });
                // This inner try keeps a failure to show the dialog ("Err:") apart from a failure
                // while building it ("Error:").
                try {
                    lpDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Err: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (_menuItem.getItemId() == (R.id.navStartCalc)) {
                drawerLayout.closeDrawers();

                // Users with either in-app or subscription pro status skip the connectivity check.
                // Everyone else needs an active connection before test parameters open.
                if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {

                    showTestParameters();

                } else {
                    if (isNetConnectionOn()) {
                        showTestParameters();
                    } else {
                        showNetworkDialog();
                    }
                }

            } else {
                if (_menuItem.getItemId() == (R.id.navSettings)) {
                    drawerLayout.closeDrawers();
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                } else {
                    if (_menuItem.getItemId() == (R.id.navHistory)) {
                        drawerLayout.closeDrawers();
                        startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                    } else {
                        if (_menuItem.getItemId() == (R.id.navReminder)) {
                            drawerLayout.closeDrawers();
                            startActivity(new Intent(MainActivity.this, ReminderActivity3.class));
                        } else {
                            if (_menuItem.getItemId() == (R.id.navHighestScore)) {
                                drawerLayout.closeDrawers();
                                startActivity(new Intent(MainActivity.this, HighestScoreActivity.class));
                            } else {
                                if (_menuItem.getItemId() == (R.id.navCalculator)) {
                                    drawerLayout.closeDrawers();
                                    startActivity(new Intent(MainActivity.this, CalculatorActivity.class));
                                } else {
                                    if (_menuItem.getItemId() == (R.id.navShare)) {
                                        drawerLayout.closeDrawers();

                                        // The share text is sent through a chooser. Any exception
                                        // from starting it is only logged.
                                        try {
                                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                            sharingIntent.setType("text/plain");
                                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Install this awesome Math Calculation Speed Booster App to boost your calculation speed." +
                                                    " I am using this App. This App is very useful and simple to use. install it from Google Play Store here⇒" +
                                                    " https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");

                                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster");
                                            startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (_menuItem.getItemId() == (R.id.navPoints)) {
                                            drawerLayout.closeDrawers();
                                            startActivity(new Intent(MainActivity.this, PointsActivity.class));
                                        } else {
                                            if (_menuItem.getItemId() == (R.id.navGraphs)) {

                                                // Non-pro users get an upgrade prompt instead of
                                                // graphs. The dialog is kept in alertDialog so that
                                                // both button handlers can dismiss it.
                                                if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                                                    builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(), R.string.performanceGraphStr2, builder, MainActivity.this),
                                                            R.string.performanceGraphFacilityStr2, builder, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                                                getAlertDialog(MainActivity.this).dismiss();
                                                            }
                                                            getDrawerLayout(MainActivity.this).closeDrawers();

                                                            Intent intent1 = new Intent(MainActivity.this, SubscriptionActivity.class);
                                                            startActivity(intent1);
                                                        }
                                                    });

                                                    builder.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            if (getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()) {
                                                                getAlertDialog(MainActivity.this).dismiss();
                                                            }
                                                            getDrawerLayout(MainActivity.this).closeDrawers();
                                                        }
                                                    });

                                                    alertDialog = builder.create();
                                                    alertDialog.show();

                                                } else {
                                                    drawerLayout.closeDrawers();
                                                    Intent intent1 = new Intent(MainActivity.this, HistoryActivity.class);
                                                    // The flag is passed as the string "yes", not a
                                                    // boolean, so the receiving side must compare it as
                                                    // a string.
                                                    intent1.putExtra("isToViewGraph", "yes");
                                                    startActivity(intent1);
                                                }

                                            } else {
                                                if (_menuItem.getItemId() == (R.id.navGetPro)) {
                                                    drawerLayout.closeDrawers();
                                                    // A failure to start the subscription screen is
                                                    // shown to the user in a plain dialog rather than
                                                    // being only logged.
                                                    try {
                                                        startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
                                                        b.setMessage("err: " + e.getLocalizedMessage());
                                                        b.show();
                                                    }

                                                } else {
                                                    if (_menuItem.getItemId() == (R.id.navAbout)) {
                                                        drawerLayout.closeDrawers();
                                                        startActivity(new Intent(MainActivity.this, AboutActivity.class));
                                                    } else {
                                                        if (_menuItem.getItemId() == (R.id.navMoreApps)) {
                                                            drawerLayout.closeDrawers();
                                                            // If no app can handle the view intent,
                                                            // startActivity throws. The exception is caught
                                                            // here, so the tap does nothing.
                                                            try {
                                                                String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
                                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                                i.setData(Uri.parse(url));
                                                                startActivity(i);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            if (_menuItem.getItemId() == (R.id.navHelpQuery)) {
                                                                drawerLayout.closeDrawers();
                                                                startActivity(new Intent(MainActivity.this, HelpQueryActivity.class));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Always returns true, so every item click counts as handled, including ids that match no
        // branch.
        return true;
    }

    /**
     * Shares a plain-text promotion message through the system chooser. The result flag is stored
     * and the dialog is dismissed only if the chooser starts without throwing.
     */
    private void shareApp(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
            intent.putExtra("android.intent.extra.SUBJECT", "Math Calculation Speed Booster");
            // Wrapping the intent in a chooser makes the picker appear every time, even when the
            // user has set a default app for plain-text sends.
            startActivity(Intent.createChooser(intent, "Share via"));
            // This is reached only after startActivity returns. If launching throws, the flag is
            // not stored and srDialog stays open.
            sharedPref.storeResultShowing();
            // Close the share/result dialog once the chooser has been started
            Dialog srDialog = this.srDialog;
            if (srDialog != null && srDialog.isShowing()) {
                // This dismisses the field, not the local copy. Both refer to the same dialog here
                // because nothing between the check and this call reassigns the field.
                this.srDialog.dismiss();
            }
        } catch (Exception e) {
            // Every exception in this method ends here, including any from sharedPref. It is
            // printed and swallowed, and the user gets no feedback.
            e.printStackTrace();
        }
    }

    /**
     * The (View) signature matches View.OnClickListener.onClick, so this can serve as a click
     * handler. The view itself is not read.
     */
    private void openTrigonometryAngle(View view) {
        UiHelper.startActivityOfClass(this, TrigonometryAngleActivity.class);
    }

    /**
     * Same click-handler signature as openTrigonometryAngle. The view is not read.
     */
    private void openImportantFormula(View view) {
        UiHelper.startActivityOfClass(this, ImportantFormulaActivity.class);
    }

    /**
     * Sets up square practice. A user counts as pro if either the in-app or the subscription flag
     * is set. Free users must be online. Pro users skip the network check. Both branches write the
     * same values in the same order, so change them together.
     */
    private void startSquarePractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                // All 21 flags are written on every selection, 10 combined and 11 single. This way
                // nothing left from an earlier choice stays true, and exactly one flag is true
                // afterwards.
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                // This is the only flag set to true in this branch. The matching title text below
                // must name the same operator.
                sharedPref.setSquareOperator(true);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquare));

                // The dialog is opened only after every flag and the title text are stored for
                // this selection.
                showPracticeParameters();
            } else {
                // A free user who is offline changes no preference here, so the previously stored
                // operator selection remains in place.
                showNetworkDialog();
            }
        } else {
            // This is the pro path. It does not check the network. The flags and title text match
            // the online free branch exactly.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(true);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquare));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up cube practice with the same gating and flag reset as startSquarePractice. Only the
     * cube flag ends up true, with R.string.opCube as the title.
     */
    private void startCubePractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                // This is the only true flag. It must agree with R.string.opCube written below.
                sharedPref.setCubeOperator(true);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCube));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no flags are touched, so the last stored operator stays
                // selected.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(true);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCube));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up square-root practice with the same gating and flag reset. Only the square-root flag
     * ends up true, with R.string.opSquareRoot as the title.
     */
    private void startSquareRootPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                // This is the only true flag. It must agree with R.string.opSquareRoot written
                // below.
                sharedPref.setSquareRootOperator(true);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquareRoot));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }
        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(true);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquareRoot));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up cube-root practice with the same gating and flag reset. Only the cube-root flag ends
     * up true, with R.string.opCubeRoot as the title.
     */
    private void startCubeRootPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                // This is the only true flag. It must agree with R.string.opCubeRoot written
                // below.
                sharedPref.setCubeRootOperator(true);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCubeRoot));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }
        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(true);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCubeRoot));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up addition practice with the same gating and flag reset. Only the single addition flag
     * ends up true. Combined flags that include addition, such as AdditionAndSubtraction, are
     * cleared.
     */
    private void startAdditionPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                // This is the only true flag. It must agree with R.string.opAddStr written below.
                sharedPref.setAdditionOperator(true);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opAddStr));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(true);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opAddStr));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up subtraction practice with the same gating and flag reset. Only the single subtract
     * flag ends up true. Every combined flag that includes subtraction is cleared.
     */
    private void startSubtractionPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                // This is the only true flag. It must agree with R.string.opSubStr written below.
                sharedPref.setSubtractOperator(true);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSubStr));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(true);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);

            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSubStr));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }



    /**
     * Selects plain multiplication by clearing every other single-operator and combined-operator
     * flag, then stores the label. All flags are written before showPracticeParameters is called.
     */
    private void onMultiplicationClick(View view) {
        boolean paidOnUser = false;
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            paidOnUser = true;
        }
        // Paid users (either purchase flag) proceed without a network check.
        if(paidOnUser) {
            this.sharedPref.setAdditionAndSubtraction(false);
            this.sharedPref.setAdditionAndMultiply(false);
            this.sharedPref.setAdditionAndDivision(false);
            this.sharedPref.setSubtractionAndMultiply(false);
            this.sharedPref.setSubtractionAndDivision(false);
            this.sharedPref.setAdditionSubtractionAndMultiply(false);
            this.sharedPref.setAdditionSubtractionAndDivision(false);
            this.sharedPref.setAdditionMultiplyDivision(false);
            this.sharedPref.setSubtractionMultiplyDivision(false);
            this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
            this.sharedPref.setDivisionOperator(false);
            this.sharedPref.setSubtractOperator(false);
            this.sharedPref.setAdditionOperator(false);
            this.sharedPref.setMultiplicationOperator(true);
            this.sharedPref.setPercentageOperator(false);
            this.sharedPref.setSquareOperator(false);
            this.sharedPref.setSquareRootOperator(false);
            this.sharedPref.setCubeOperator(false);
            this.sharedPref.setCubeRootOperator(false);
            this.sharedPref.setPowerOperator(false);
            this.sharedPref.setMixedOperator(false);
            this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opMultiStr));
            showPracticeParameters();
        } else {
            // Other users need a connection. Without one, no flag is changed and only the network
            // dialog appears.
            boolean netConnectionOn = isNetConnectionOn();
            if(netConnectionOn) {
                this.sharedPref.setAdditionAndSubtraction(false);
                this.sharedPref.setAdditionAndMultiply(false);
                this.sharedPref.setAdditionAndDivision(false);
                this.sharedPref.setSubtractionAndMultiply(false);
                this.sharedPref.setSubtractionAndDivision(false);
                this.sharedPref.setAdditionSubtractionAndMultiply(false);
                this.sharedPref.setAdditionSubtractionAndDivision(false);
                this.sharedPref.setAdditionMultiplyDivision(false);
                this.sharedPref.setSubtractionMultiplyDivision(false);
                this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
                this.sharedPref.setDivisionOperator(false);
                this.sharedPref.setSubtractOperator(false);
                this.sharedPref.setAdditionOperator(false);
                this.sharedPref.setMultiplicationOperator(true);
                this.sharedPref.setPercentageOperator(false);
                this.sharedPref.setSquareOperator(false);
                this.sharedPref.setSquareRootOperator(false);
                this.sharedPref.setCubeOperator(false);
                this.sharedPref.setCubeRootOperator(false);
                this.sharedPref.setPowerOperator(false);
                this.sharedPref.setMixedOperator(false);
                this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opMultiStr));
                showPracticeParameters();
            } else {
                showNetworkDialog();
            }
        }
    }

    /**
     * Same flow as the multiplication handler, but only the division flag is set to true.
     */
    private void onDivisionClick(View view) {
        boolean paidOnUser = false;
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            paidOnUser = true;
        }
        if(paidOnUser) {
            this.sharedPref.setAdditionAndSubtraction(false);
            this.sharedPref.setAdditionAndMultiply(false);
            this.sharedPref.setAdditionAndDivision(false);
            this.sharedPref.setSubtractionAndMultiply(false);
            this.sharedPref.setSubtractionAndDivision(false);
            this.sharedPref.setAdditionSubtractionAndMultiply(false);
            this.sharedPref.setAdditionSubtractionAndDivision(false);
            this.sharedPref.setAdditionMultiplyDivision(false);
            this.sharedPref.setSubtractionMultiplyDivision(false);
            this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
            this.sharedPref.setDivisionOperator(true);
            this.sharedPref.setSubtractOperator(false);
            this.sharedPref.setAdditionOperator(false);
            this.sharedPref.setMultiplicationOperator(false);
            this.sharedPref.setPercentageOperator(false);
            this.sharedPref.setSquareOperator(false);
            this.sharedPref.setSquareRootOperator(false);
            this.sharedPref.setCubeOperator(false);
            this.sharedPref.setCubeRootOperator(false);
            this.sharedPref.setPowerOperator(false);
            this.sharedPref.setMixedOperator(false);
            this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opDivStr));
            showPracticeParameters();
        } else {
            boolean netConnectionOn = isNetConnectionOn();
            if(netConnectionOn) {
                this.sharedPref.setAdditionAndSubtraction(false);
                this.sharedPref.setAdditionAndMultiply(false);
                this.sharedPref.setAdditionAndDivision(false);
                this.sharedPref.setSubtractionAndMultiply(false);
                this.sharedPref.setSubtractionAndDivision(false);
                this.sharedPref.setAdditionSubtractionAndMultiply(false);
                this.sharedPref.setAdditionSubtractionAndDivision(false);
                this.sharedPref.setAdditionMultiplyDivision(false);
                this.sharedPref.setSubtractionMultiplyDivision(false);
                this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
                this.sharedPref.setDivisionOperator(true);
                this.sharedPref.setSubtractOperator(false);
                this.sharedPref.setAdditionOperator(false);
                this.sharedPref.setMultiplicationOperator(false);
                this.sharedPref.setPercentageOperator(false);
                this.sharedPref.setSquareOperator(false);
                this.sharedPref.setSquareRootOperator(false);
                this.sharedPref.setCubeOperator(false);
                this.sharedPref.setCubeRootOperator(false);
                this.sharedPref.setPowerOperator(false);
                this.sharedPref.setMixedOperator(false);
                this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opDivStr));
                showPracticeParameters();
            } else {
                showNetworkDialog();
            }
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing. storeResultShowing runs even when there
     * is no dialog.
     */
    private void onResultDialogDismiss(View view) {
        if(srDialog != null) {
            if(srDialog.isShowing()) {
                srDialog.dismiss();
            }
        }
        sharedPref.storeResultShowing();
    }

    /**
     * Non-subscribers get the AppLovin init and native-ad load; subscribers only get the passed
     * view hidden. Users with only the in-app purchase still take the ad path, because this check
     * reads the subscription flag alone.
     */
    private void onResuntDateRead(TextView code) {
        if(!sharedPref.loadSubsProUser()) {
            // While this counter is 0, ads wait until at least one result has been shown. Any
            // other value skips that wait and needs only a connection.
            if(sharedPref.getNumberOfResultShowing150Crossed() == 0) {
                if ((sharedPref.getNumOfResultShowing() > 0) && (isNetConnectionOn())) {
                    AppLovinSdk.getInstance(this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            // The native ad load starts only from the init callback, so it never
                            // runs before the SDK reports it is ready.
                            triggerLoadMaxNativeAd(MainActivity.this);
                        }
                    });
                    try {
                        // Bottom padding of 125dp converted to pixels for the current screen
                        // density, e.g. density 2.0 gives 250 px. The cast truncates any fraction.
                        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, getResources().getDisplayMetrics());
                        contentContainer.setPadding(0, 0, 0, px);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if(isNetConnectionOn()) {
                    AppLovinSdk.getInstance(this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            triggerLoadMaxNativeAd(MainActivity.this);
                        }
                    });
                    try {
                        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, getResources().getDisplayMetrics());
                        contentContainer.setPadding(0, 0, 0, px);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The upgrade screen is offered only when neither purchase flag is set.
            if(!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                // Offer an upgrade screen only at these result counts.
                if ((sharedPref.getNumOfResultShowing() == 4) || (sharedPref.getNumOfResultShowing() == 13) || (sharedPref.getNumOfResultShowing() == 24) || (sharedPref.getNumOfResultShowing() == 31) || (sharedPref.getNumOfResultShowing() == 39) || (sharedPref.getNumOfResultShowing() == 46) || (sharedPref.getNumOfResultShowing() == 55) || (sharedPref.getNumOfResultShowing() == 65) || (sharedPref.getNumOfResultShowing() == 72) || (sharedPref.getNumOfResultShowing() == 86) || (sharedPref.getNumOfResultShowing() == 101) || (sharedPref.getNumOfResultShowing() == 117) || (sharedPref.getNumOfResultShowing() == 139)) {
                   try {
                       // Called before either screen starts, so it still runs if startActivity
                       // throws.
                       sharedPref.storeResultShowing();
                       Random random = new Random();
                       // nextInt(3) yields 0, 1 or 2. Values 0 and 1 open ProAppActivity (about
                       // two times in three), and 2 opens SubscriptionActivity.
                       int ranNo = random.nextInt(3);
                       if((ranNo==0) || (ranNo==1)) {
                           Intent mIntent = new Intent(MainActivity.this, ProAppActivity.class);
                           startActivity(mIntent);
                       } else {
                           Intent mIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                           startActivity(mIntent);
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                }
            }
        } else {
            code.setVisibility(View.GONE);
        }

    }

    private void onSquareClick(View view) {
        UiHelper.startActivityOfClass(this, SquareActivity.class);
    }

    private void onCubeClick(View view) {
        UiHelper.startActivityOfClass(this, CubeActivity.class);
    }

    private void onSquareRootClick(View view) {
        UiHelper.startActivityOfClass(this, SquareRootActivity.class);
    }

    private void onCubeRootClick(View view) {
        UiHelper.startActivityOfClass(this, CubeRootActivity.class);
    }

    private void onPowerClick(View view) {
        UiHelper.startActivityOfClass(this, PowerActivity.class);
    }

    private void onPercentageClick(View view) {
        UiHelper.startActivityOfClass(this, PercentageActivity.class);
    }

    private void onSimplificationClick(View view) {
        UiHelper.startActivityOfClass(this, SimplificationActivity.class);
    }

    /**
     * The level group keeps exactly one box checked. Checking one clears the other two, both on
     * screen and in SharedPref.
     */
    private void onHardLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            // Unchecking the last checked level would leave none, so medium (intermediate) is
            // forced back on.
            if(!easyLevelBx.isChecked() && !mediumLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            }
        }
    }

    /**
     * When the other boxes are cleared here, their own handlers see the medium box still checked
     * and take the plain clearing branch.
     */
    private void onMediumLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);
            this.sharedPref.setExpertsLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            // If medium is the only checked level, unchecking it re-checks it. Medium can only be
            // left by picking another level.
            if(!easyLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            }
        }
    }

    private void onEasyLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setBeginnerLevel(true);
            easyLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setExpertsLevel(false);
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        } else {
            // With no other level checked, the fallback is medium, not easy.
            if(!mediumLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Four or more digits is limited to users with either purchase flag. Others get a dialog, and
     * the stored setting is left unchanged.
     */
    private void onFourDigitsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            boolean paidOnUser = false;
            if (sharedPref.loadInAppProUser()) {
                paidOnUser = true;
            } else if (sharedPref.loadSubsProUser()) {
                paidOnUser = true;
            }
            if (paidOnUser) {
                this.sharedPref.setFourOrMoreDigitCalculation(true);
                fourOrMoreDigitsBx.setChecked(true);
                this.sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                this.sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setOnCancelListener(dialog -> getFourOrMoreDigitsBx(MainActivity.this).setChecked(false));
                alertDialogBuilder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(
                        getResources(),
                        AppResourceIds.string.thisIsAvailableInProStr,
                                alertDialogBuilder,
                                this),
                        AppResourceIds.string.fourDigitsDescStr,
                                alertDialogBuilder,
                                this).getString(AppResourceIds.string.getProVersionStr),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //On press dialog button, go to subsription screen.
                            if((getAlertDialog(MainActivity.this) != null) && (getAlertDialog(MainActivity.this).isShowing())) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                            // The box is unchecked again so a pro-only option is not left shown as
                            // chosen. The cancel button does the same.
                            getFourOrMoreDigitsBx(MainActivity.this).setChecked(false);
                            Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    });
                alertDialogBuilder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //On press neutral button, dismiss the dialog.
                                if((getAlertDialog(MainActivity.this) != null) && (getAlertDialog(MainActivity.this).isShowing())) {
                                    getAlertDialog(MainActivity.this).dismiss();
                                }
                                getFourOrMoreDigitsBx(MainActivity.this).setChecked(false);
                            }
                        });
                // Kept in a field so both button handlers can reach it through getAlertDialog and
                // dismiss it.
                alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } else {
            // Unlike the two- and three-digit handlers, this branch clears only this box and does
            // not re-check another one.
            this.sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }
    }

    /**
     * Checking three digits clears two and four. Unchecking it while no other digit box is checked
     * falls back to two digits.
     */
    private void onThreeDigitsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setThreeDigitCalculation(true);
            threeDigitsBx.setChecked(true);
            this.sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
            this.sharedPref.setTwoDigitCalculation(false);
            twoDigitsBx.setChecked(false);
        } else {
            if(!twoDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked()) {
                this.sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                this.sharedPref.setThreeDigitCalculation(false);
                this.sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            } else {
                this.sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Picking two digits clears three and four or more. Unchecking two digits is refused when
     * nothing else is checked, so one digit option always stays selected.
     */
    private void onTwoDigitsToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTwoDigitCalculation(true);
            twoDigitsBx.setChecked(true);
            sharedPref.setThreeDigitCalculation(false);
            threeDigitsBx.setChecked(false);
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }else {
            // Both other digit boxes are off, so giving up two digits would leave no digit count.
            // Re-select two digits as the fallback.
            if (!threeDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked()){
                // mean all the are unchecked set user preference as two digit
                sharedPref.setTwoDigitCalculation(true);
                // setChecked only notifies a listener when the state really changes. Checking an
                // already checked box therefore does not re-enter this handler.
                twoDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            }else {
                // Another digit count is still selected, so two digits can be dropped.
                sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Same rules as onHardLevelToggled: checking clears the other levels, and unchecking the last
     * level falls back to medium.
     */
    private void onHardLevelToggledAlt(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            if(!easyLevelBx.isChecked() && !mediumLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Same rules as onMediumLevelToggled: medium is re-checked if no other level is checked.
     */
    private void onMediumLevelToggledAlt(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);
            this.sharedPref.setExpertsLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            if(!easyLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            }
        }
    }

    /**
     * The level group keeps one level selected on this path. Checking easy clears the other two.
     * Unchecking easy with nothing else checked moves the selection to intermediate instead of
     * leaving none.
     */
    private void onEasyLevelChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setBeginnerLevel(true);
            // The box already holds this state, so setChecked sends no second callback.
            // CompoundButton only notifies when the checked state actually changes.
            easyLevelBx.setChecked(true);
            sharedPref.setIntermediateLevel(false);
            sharedPref.setExpertsLevel(false);
            // Unchecking a box that is currently checked makes CompoundButton notify its change
            // listener with false, so any handler attached to the sibling boxes runs inside this
            // call. Those handlers only clear their own flag and box, which leaves nothing changed
            // and ends the chain.
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        } else {
            // Keep one level selected: fall back to the intermediate level
            if (!mediumLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                // Another level is still checked, so only easy's own flag needs clearing.
                sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * When set, the time limit is one of six choices. Unchecking the active time clears its flag
     * without choosing another, so no time may be stored. The other five time handlers follow the
     * same pattern.
     */
    private void onTime10SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo10Seconds(true);
            boxFor10Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
        }
    }

    private void onTime15SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo15Seconds(true);
            boxFor15Seconds.setChecked(true);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
        }
    }

    private void onTime20SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo20Seconds(true);
            boxFor20Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
        }
    }

    private void onTime30SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo30Seconds(true);
            boxFor30Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
        }
    }

    private void onTime45SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo45Seconds(true);
            boxFor45Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
        }
    }

    private void onTime60SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo60Seconds(true);
            boxFor60Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        }
    }

    /**
     * When turned on, with-options and manual entry exclude each other, but both may be off at
     * once. Turning with-options on also needs the in-app or subscription pro flag.
     */
    private void onWithOpChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                // In the non-pro path no preference is written, and the manual-entry box keeps
                // whatever state it had. The with-options box stays checked on screen only until a
                // dialog button clears it. Java evaluates arguments first, so setDialogTitle runs
                // before setDialogMessage, and both run before the positive button label is read.
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setOnCancelListener(dialog -> getWithOpBx(MainActivity.this).setChecked(false));
                dialogBuilder_WithOpBx.setPositiveButton(UiHelper.setDialogMessage(
                        UiHelper.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.questionWith4OptionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismiss only runs on a dialog that exists and is still showing.
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Clearing the box rolls back the user's tap. Any listener on it then
                        // stores with-options as off, which matches the stored state, since
                        // nothing was set to on.
                        getWithOpBx(MainActivity.this).setChecked(false);
                        // The box is cleared before the subscription screen opens, so coming back
                        // shows the option off unless it is checked again.
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Cancel only rolls the box back and changes no preference.
                        getWithOpBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                // alertDialog holds only the latest dialog. Each pro prompt overwrites the
                // reference to the previous one.
                alertDialog.show();
            } else {
                // For pro users, with-options on forces manual entry off.
                sharedPref.setWithOp(true);
                withOpBx.setChecked(true);
                sharedPref.setManualEnterOp(false);
                manualEnterBx.setChecked(false);
            }
        } else {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
        }
    }

    /**
     * Manual entry clears with-options before setting itself, and needs no pro flag. Unchecking it
     * leaves both modes off.
     */
    private void onManualEnterChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
            sharedPref.setManualEnterOp(true);
            manualEnterBx.setChecked(true);
        } else {
            sharedPref.setManualEnterOp(false);
            manualEnterBx.setChecked(false);
        }
    }

    /**
     * Question count is one of five choices. 20 and 25 are open to everyone; 30, 35 and 50 need a
     * pro flag. Checking a count clears the other four. Unchecking the current one leaves no count
     * selected.
     */
    private void onNoOf20QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(true);
            noOf20QBx.setChecked(true);
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
        }
    }

    /**
     * Same rule as 20: checking 25 clears the other four counts, and unchecking it leaves none.
     */
    private void onNoOf25QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
            sharedPref.setNoOf25Questions(true);
            noOf25QBx.setChecked(true);
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
        }
    }

    private void onNoOf30QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                // The other counts are cleared only in the else branch. For a non-pro user, the
                // previously chosen count stays checked and stored, and it remains the selection
                // after the dialog closes.
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setOnCancelListener(dialog -> getNoOf30QBx(MainActivity.this).setChecked(false));
                dialogBuilder_WithOpBx.setPositiveButton(UiHelper.setDialogMessage(
                        UiHelper.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the30QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Both buttons roll the 30-question box back, so the 30 flag is never
                        // stored as on for a non-pro user.
                        getNoOf30QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf30QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                // For pro users, the four other counts are cleared before 30 is stored, which
                // keeps exactly one count on.
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(true);
                noOf30QBx.setChecked(true);
                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
        }
    }

    /**
     * Same gate and dialog flow as the 30-question box. Without pro, the earlier count stays
     * selected.
     */
    private void onNoOf35QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setOnCancelListener(dialog -> getNoOf35QBx(MainActivity.this).setChecked(false));
                dialogBuilder_WithOpBx.setPositiveButton(UiHelper.setDialogMessage(
                        UiHelper.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the35QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf35QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf35QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(true);
                noOf35QBx.setChecked(true);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
        }
    }

    /**
     * Same gate and dialog flow as the 30-question box, with 50 as the gated choice.
     */
    private void onNoOf50QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setOnCancelListener(dialog -> getNoOf50QBx(MainActivity.this).setChecked(false));
                dialogBuilder_WithOpBx.setPositiveButton(UiHelper.setDialogMessage(
                        UiHelper.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the50QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf50QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf50QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);
                sharedPref.setNoOf50Questions(true);
                noOf50QBx.setChecked(true);
            }
        } else {
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        }
    }

    /**
     * Marks pattern 1 needs no pro flag. Checking it clears patterns 2 and 3. Unchecking it leaves
     * no pattern selected.
     */
    private void onMarksPattern1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setMarksPattern1(true);
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        } else {
            sharedPref.setMarksPattern1(false);
            mPattern1Bx.setChecked(false);
        }
    }

    /**
     * Pattern 2 is pro-gated. A non-pro user keeps the previous pattern, because patterns 1 and 3
     * are cleared only in the pro branch.
     */
    private void onMarksPattern2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setOnCancelListener(dialog -> getMPattern2Bx(MainActivity.this).setChecked(false));
                dialogBuilder_WithOpBx.setPositiveButton(UiHelper.setDialogMessage(
                        UiHelper.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.theMarksPattern2Str, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // The rollback happens before the subscription screen opens, so returning
                        // shows pattern 2 unchecked.
                        getMPattern2Bx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getMPattern2Bx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                // Patterns 1 and 3 are cleared alongside storing 2, which keeps exactly one
                // pattern on.
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(true);
                mPattern2Bx.setChecked(true);
                sharedPref.setMarksPattern3(false);
                mPattern3Bx.setChecked(false);
            }
        } else {
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
        }
    }

    private void onPattern3Checked(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Only users who are neither in-app nor subscription pro get the upgrade dialog. The
            // stored pattern flags are not written in this branch.
            if(!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()){
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The nested calls run before setPositiveButton, and the object they return
                // supplies the button label through getString.
                builder.setOnCancelListener(dialog -> mPattern3Bx.setChecked(false));
                builder.setPositiveButton(
                        UiHelper.setDialogMessage(
                                UiHelper.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, builder,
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
                    // earlier value. On 33 and above, PERMISSION_GRANTED (0) is reported as
                    // "granted" and anything else as "denied".
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.POST_NOTIFICATIONS") == 0) {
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
                if (UiHelper.isInAppProUserMain(MainActivity.this)) {
                    message = "App version: " + getResources().getString(AppResourceIds.string.version_string) + " Pro(Lifetime)" + "\n" + "Android API: " + osVersion
                            + "\n" + "Device: " + devMan + "\n" + "Model: " + deviceId
                            + "\n\n" + "Notification Permission: " + notificationPermission
                            + "\n\n" + "Rating: " + starStr
                            + "\n\n" + "Your feedback here: " + etFeedback.getText().toString();
                } else if (UiHelper.isSubsProUserMain(MainActivity.this)) {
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
                    new DialogButtonListener(this, 5));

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

                builder.setOnCancelListener(dialog -> fourOrMoreDigitsBx.setChecked(false));
                builder.setPositiveButton(
                        UiHelper.setDialogMessage(
                                UiHelper.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, builder,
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

    /**
     * Division joins the basic group. Checking it clears every exclusive operator but leaves
     * addition, subtraction and multiply as they are.
     */
    private void onDivisionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(true);
            divisionBx.setChecked(true);

            // Each box unchecked here fires its own handler with isChecked false. That handler
            // writes false again, which changes nothing.
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            // Unchecking has no fallback. All operators can end up off at the same time.
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
        }
    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onMultiplicationToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setMultiplicationOperator(true);
            multiplyBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
        }

    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onSubtractionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setSubtractOperator(true);
            subtractionBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
        }
    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onAdditionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setAdditionOperator(true);
            additionBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
        }
    }

    /**
     * Percentage is exclusive. Checking it clears all four basic operators and every other
     * exclusive one.
     */
    private void onPercentageToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // The basic operators are cleared first, then percentage is set, then the remaining
            // exclusive operators are cleared.
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);

            // The only flag set to true in this branch.
            sharedPref.setPercentageOperator(true);
            percentBx.setChecked(true);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
        }
    }

    /**
     * Square is exclusive: every operator except square ends up false.
     */
    private void onSquareToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);

            sharedPref.setSquareOperator(true);
            squareBx.setChecked(true);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);

            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
        }
    }

    /**
     * Square root is exclusive: every operator except square root ends up false.
     */
    private void onSquareRootToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(true);
            squareRootBx.setChecked(true);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
        }
    }

    /**
     * Cube is exclusive: every operator except cube ends up false.
     */
    private void onCubeToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);

            sharedPref.setCubeOperator(true);
            cubeBx.setChecked(true);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
        }
    }

    /**
     * Cube root is exclusive: every operator except cube root ends up false.
     */
    private void onCubeRootToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(true);
            cubeRootBx.setChecked(true);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
        }
    }

    /**
     * Power is exclusive and maps to exponentBx. Every other operator ends up false.
     */
    private void onPowerToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(true);
            exponentBx.setChecked(true);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
        }
    }

    /**
     * Mixed is exclusive like the other advanced operators, but it is also locked. It opens only
     * for pro users or once enough reward points are held. A locked tap shows an upgrade dialog
     * and never stores true.
     */
    private void onMixedToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // Either purchase flag alone unlocks it: in-app or subscription.
            if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()){
                sharedPref.setDivisionOperator(false);
                divisionBx.setChecked(false);
                sharedPref.setSubtractOperator(false);
                subtractionBx.setChecked(false);
                sharedPref.setAdditionOperator(false);
                additionBx.setChecked(false);
                sharedPref.setMultiplicationOperator(false);
                multiplyBx.setChecked(false);
                sharedPref.setPercentageOperator(false);
                percentBx.setChecked(false);
                sharedPref.setSquareOperator(false);
                squareBx.setChecked(false);
                sharedPref.setSquareRootOperator(false);
                squareRootBx.setChecked(false);
                sharedPref.setCubeOperator(false);
                cubeBx.setChecked(false);
                sharedPref.setCubeRootOperator(false);
                cubeRootBx.setChecked(false);
                sharedPref.setPowerOperator(false);
                exponentBx.setChecked(false);

                sharedPref.setMixedOperator(true);
                mixedBx.setChecked(true);
            }else {
                // The threshold is inclusive. 100 points unlock it and 99 do not. The points are
                // only read here, never deducted.
                if (sharedPref.getRewardPoints() >= 100){
                    sharedPref.setDivisionOperator(false);
                    divisionBx.setChecked(false);
                    sharedPref.setSubtractOperator(false);
                    subtractionBx.setChecked(false);
                    sharedPref.setAdditionOperator(false);
                    additionBx.setChecked(false);
                    sharedPref.setMultiplicationOperator(false);
                    multiplyBx.setChecked(false);
                    sharedPref.setPercentageOperator(false);
                    percentBx.setChecked(false);
                    sharedPref.setSquareOperator(false);
                    squareBx.setChecked(false);
                    sharedPref.setSquareRootOperator(false);
                    squareRootBx.setChecked(false);
                    sharedPref.setCubeOperator(false);
                    cubeBx.setChecked(false);
                    sharedPref.setCubeRootOperator(false);
                    cubeRootBx.setChecked(false);
                    sharedPref.setPowerOperator(false);
                    exponentBx.setChecked(false);

                    sharedPref.setMixedOperator(true);
                    mixedBx.setChecked(true);
                }else {
                    // Locked case. The box stays visually checked while the dialog is up, and the
                    // Mixed preference is not written. Either button below unchecks the box.
                    AlertDialog.Builder topDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    // Title and message are applied to the builder first. The chained result then
                    // supplies the label for the positive button.
                    topDialogBuilder.setOnCancelListener(dialog -> getMixedBx(MainActivity.this).setChecked(false));
                    topDialogBuilder.setPositiveButton(UiHelper.setDialogMessage(
                                    UiHelper.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, topDialogBuilder, MainActivity.this),
                                    AppResourceIds.string.mixedTypeOfPracticeDescStr, topDialogBuilder, MainActivity.this)
                                    .getString(AppResourceIds.string.getProVersionStr),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismiss only when the dialog exists and is still showing.
                                    // Dismissing something that is already gone gains nothing.
                                    if (getAlertDialog(MainActivity.this) != null &&
                                            getAlertDialog(MainActivity.this).isShowing()) {
                                        getAlertDialog(MainActivity.this).dismiss();
                                    }
                                    // Unchecking fires this handler's else branch, which writes
                                    // Mixed as false. Only after that does the subscription screen
                                    // open.
                                    getMixedBx(MainActivity.this).setChecked(false);
                                    Intent subscriptionIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                                    startActivity(subscriptionIntent);
                                }
                            });
                    // Cancel does the same as the positive button without navigating: dismiss,
                    // then uncheck.
                    topDialogBuilder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getAlertDialog(MainActivity.this) != null &&
                                    getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                            getMixedBx(MainActivity.this).setChecked(false);
                        }
                    });

                    // Keep the reference in the field before showing it.
                    alertDialog = topDialogBuilder.create();
                    alertDialog.show();
                }
            }
        }else {
            // Unchecking Mixed has no fallback operator.
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }
    }

    /**
     * Test time is a single choice among 5, 10, 15, 20 and 30 minutes. Checking one clears the
     * other four.
     */
    private void onFiveMinutesToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTestTimeTo5Minutes(true);
            testTime5Bx.setChecked(true);
            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }else {
            // Unlike the digit count, no default is restored here, so no test time may end up
            // selected.
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
        }
    }

    /**
     * Same rule as five minutes. The order in which the other durations are cleared does not
     * matter, because each one is only set to false.
     */
    private void onTenMinutesToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTestTimeTo10Minutes(true);
            testTime10Bx.setChecked(true);
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }else {
            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
        }
    }

    /**
     * Selects the 15-minute test time. Either pro flag is enough to allow it. Selecting it clears
     * the 5, 10, 20 and 30 minute flags and boxes, so at most one time stays set. The sibling
     * order does not matter, because each flag and box pair is written on its own.
     */
    private void handleTestTime15Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            // If these handlers are registered as checked-change listeners, each sibling
            // setChecked(false) that changes state re-enters that sibling's handler with isChecked
            // false. That call only clears the same flag again. Calling setChecked(true) on a box
            // that is already checked fires no further change.
            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo15Minutes(true);
                testTime15Bx.setChecked(true);

                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);

            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The nested UiHelper calls each receive the builder along with the title
                // and feature-description resources. The object returned by the outer call
                // supplies getString for the positive button label.
                builder.setOnCancelListener(dialog -> testTime15Bx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf15MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        // Both buttons untick the box again so that it matches the unchanged flag.
                        // This one also opens SubscriptionActivity.
                        testTime15Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime15Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }

        } else {
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
        }
    }

    /**
     * Same rules as the 15-minute handler, for 20 minutes. Here the own flag is set partway
     * through the sibling clears. This gives the same end state, because each pair is independent.
     */
    private void handleTestTime20Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(true);
                testTime20Bx.setChecked(true);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setOnCancelListener(dialog -> testTime20Bx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf20MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime20Bx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime20Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
        }
    }

    /**
     * Same rules as the 15-minute handler, for 30 minutes. It clears the 5, 10, 15 and 20 minute
     * options.
     */
    private void handleTestTime30Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo30Minutes(true);
                testTime30Bx.setChecked(true);

                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setOnCancelListener(dialog -> testTime30Bx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf30MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime30Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime30Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }
    }

    /**
     * Turns on the four-option answer mode, which needs a pro flag. This mode and manual entry
     * exclude each other, so turning one on turns the other off. Turning both off is allowed.
     */
    private void handleWithOpToggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setWithOp(true);
                withOpBx.setChecked(true);

                sharedPref.setManualEnterOp(false);
                manualEnterBx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The prompt here names the four-option facility. Its buttons behave like those in
                // the test-time handlers.
                builder.setOnCancelListener(dialog -> withOpBx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.questionWith4OptionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        withOpBx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        withOpBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
        }
    }

    /**
     * Manual entry needs no pro flag. Selecting it always clears the four-option mode first.
     */
    private void handleManualEnterToggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);

            sharedPref.setManualEnterOp(true);
            manualEnterBx.setChecked(true);


        } else {
            sharedPref.setManualEnterOp(false);
            manualEnterBx.setChecked(false);
        }
    }

    /**
     * Question count group: 20, 25, 30, 35 and 50, with only one set at a time. The 20 and 25
     * counts are open to every user and skip the pro check.
     */
    private void handleNoOf20Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(true);
            noOf20QBx.setChecked(true);

            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);

            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);

            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);

            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
        }
    }

    /**
     * Open to every user, like 20. It clears the other four counts.
     */
    private void handleNoOf25Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);

            sharedPref.setNoOf25Questions(true);
            noOf25QBx.setChecked(true);

            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);

            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);

            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);

        } else {
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
        }
    }

    /**
     * A count of 30 needs either pro flag. Without one, the prompt shows and neither the flags nor
     * the other boxes change.
     */
    private void handleNoOf30Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(true);
                noOf30QBx.setChecked(true);

                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);

                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // Both buttons untick the 30 box. Only the positive one opens
                // SubscriptionActivity.
                builder.setOnCancelListener(dialog -> noOf30QBx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the30QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf30QBx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf30QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
        }
    }

    /**
     * A count of 35 needs a pro flag. Selecting it clears 20, 25, 30 and 50.
     */
    private void handleNoOf35Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);

                sharedPref.setNoOf35Questions(true);
                noOf35QBx.setChecked(true);

                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setOnCancelListener(dialog -> noOf35QBx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the35QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf35QBx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf35QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
        }
    }

    /**
     * A count of 50 needs a pro flag. Selecting it clears 20, 25, 30 and 35.
     */
    private void handleNoOf50Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);

                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);

                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);

                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);

                sharedPref.setNoOf50Questions(true);
                noOf50QBx.setChecked(true);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setOnCancelListener(dialog -> noOf50QBx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the50QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf50QBx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf50QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        }
    }

    /**
     * Marks pattern group: patterns 1, 2 and 3, with only one set at a time. Pattern 1 is open to
     * every user and clears patterns 2 and 3.
     */
    private void handleMarksPattern1Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            sharedPref.setMarksPattern1(true);
            mPattern1Bx.setChecked(true);

            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);

            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        } else {
            sharedPref.setMarksPattern1(false);
            mPattern1Bx.setChecked(false);
        }
    }

    /**
     * Pattern 2 needs either pro flag. Selecting it clears patterns 1 and 3.
     */
    private void handleMarksPattern2Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);

                sharedPref.setMarksPattern2(true);
                mPattern2Bx.setChecked(true);

                sharedPref.setMarksPattern3(false);
                mPattern3Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setOnCancelListener(dialog -> mPattern2Bx.setChecked(false));
                builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.theMarksPattern2Str,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        mPattern2Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        mPattern2Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
        }
    }

    /**
     * Checking this box for a pro user makes marks pattern 3 the only stored pattern, clearing
     * patterns 1 and 2 in both the preferences and the boxes. Unchecking it stores pattern 3 as
     * off.
     */
    private void onTestParameterToggle52(CompoundButton _buttonView, boolean _isChecked) {
        if(_isChecked){
            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()){
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(false);
                mPattern2Bx.setChecked(false);
                sharedPref.setMarksPattern3(true);
                mPattern3Bx.setChecked(true);

            }else{
                // A non-pro user gets a dialog instead, and nothing is stored here. Both buttons
                // uncheck the box, so it never stays checked without pro access.
                AlertDialog.Builder _popup = new AlertDialog.Builder(this);
                _popup.setOnCancelListener(dialog -> getMPattern3Bx(MainActivity.this).setChecked(false));
                _popup.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, _popup, this), AppResourceIds.string.theMarksPattern3Str, _popup, this)
                        .getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        if(getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()){
                            getAlertDialog(MainActivity.this).dismiss();
                        }
                        // The box is unchecked before leaving for the subscription screen, so
                        // returning without buying shows it cleared.
                        getMPattern3Bx(MainActivity.this).setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);

                    }
                });
                _popup.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int _which) {
                        if(getAlertDialog(MainActivity.this) != null && getAlertDialog(MainActivity.this).isShowing()){
                            getAlertDialog(MainActivity.this).dismiss();
                        }
                        getMPattern3Bx(MainActivity.this).setChecked(false);

                    }
                });
                alertDialog = _popup.create();
                alertDialog.show();
            }
        }else{
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        }
    }

    //maxNative
    private void loadMaxNativeAd(){
        // The loader is kept in a field so the previous ad can be destroyed when a new one
        // arrives.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(AppResourceIds.string.math_speed_app_max_native_small_id), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {

                // The earlier ad is destroyed before its reference is replaced, so only the newest
                // ad stays alive.
                if(getNativeAd(MainActivity.this)!=null){
                    getNativeAdLoader(MainActivity.this).destroy(getNativeAd(MainActivity.this));
                }

                nativeAd = ad ;
                // The container is emptied first, so at most one native ad view is shown.
                getMaxNativeAdContainer(MainActivity.this).removeAllViews();
                getMaxNativeAdContainer(MainActivity.this).addView(maxNativeAdView);
                getMaxNativeAdContainer(MainActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

                // A failed load is retried once, after 1000 ms. The flag is set when the delayed
                // reload runs, so later failures post no further retries.
                if(!isAdReloaded(MainActivity.this)){
                    setHandler(MainActivity.this, new Handler());
                    getMHandler(MainActivity.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            triggerLoadMaxNativeAd(MainActivity.this);
                            setAdReloaded(MainActivity.this);
                        }
                    }, 1000);

                }
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                // Optional click callback
            }
        });

        // Load a native ad.
        nativeAdLoader.loadAd();
    }

    /**
     * Symbols are rewritten first, then spaces are removed, then percentages are handled, then
     * implicit products are added. For example, "2(3 + 50%)" becomes "2*(3+(50/100))". The
     * digit-bracket rule runs last, so the "(" added by the percent rule never follows a digit.
     */
    private String preprocessExpression(String s) {
        // Replace custom symbols with valid math symbols
        s = s.replace('÷', '/')
                .replace('×', '*')
                .replace("√", "sqrt")
                .replace("∛", "cbrt")
                .replace("²", "^2")   // Handle exponents
                .replace("³", "^3")
                .replace("⁴", "^4")
                .replace("⁵", "^5")
                .replace("⁶", "^6")
                .replace("⁷", "^7")
                .replace("⁸", "^8");

        // Remove spaces, convert percentages and add implicit multiplication before brackets
        s = s.replaceAll("\\s+", "")      // Remove spaces
                .replaceAll("(\\d+)%", "($1/100)")  // Convert percentages to fractions
                .replaceAll("(\\d+)\\(", "$1*(")    // Add * between digits and brackets
                ;

        return s;
    }

    // Function to prioritize addition over subtraction
    private String prioritizeAdditionOverSubtraction(String expression, StringBuilder steps) {
        // Process additions first
        while (expression.contains("+")) {
            // Every "+" is reduced left to right before any "-" is touched. For example, "10-2+3"
            // first becomes "10-5" and then "5", not 11.
            int plusIndex = expression.indexOf("+");
            int leftIndex = findLeftOperand(expression, plusIndex);
            int rightIndex = findRightOperand(expression, plusIndex);
            String subExp = expression.substring(leftIndex, rightIndex + 1);
            double subResult = evaluateExpression(subExp);
            // Each partial result is rounded through df before being put back, so later steps work
            // on the rounded text. For example, 1/3 continues as "0.33".
            expression = expression.substring(0, leftIndex) + df.format(subResult) + expression.substring(rightIndex + 1);
            // Each rewrite adds one "=..." line to steps, so the steps list the intermediate
            // expressions in the order they were reduced.
            steps.append("=").append(expression).append("\n");
        }

        // Then process subtractions
        while (expression.contains("-")) {
            int minusIndex = expression.indexOf("-");
            int leftIndex = findLeftOperand(expression, minusIndex);
            int rightIndex = findRightOperand(expression, minusIndex);
            String subExp = expression.substring(leftIndex, rightIndex + 1);
            double subResult = evaluateExpression(subExp);
            expression = expression.substring(0, leftIndex) + df.format(subResult) + expression.substring(rightIndex + 1);

            steps.append("=").append(expression).append("\n");
        }

        return expression;
    }

    /**
     * These static forwarders let code outside this class reach the private handlers and fields.
     */
    public static void forwardExpertsLevelChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onExpertsLevelChecked(v, b);
    }
    public static void forwardIntermediateLevelChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onIntermediateLevelChecked(v, b);
    }
    public static void forwardSquareToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onSquareToggled(v, b);
    }
    public static void setMediumLevelBx(MainActivity a, CheckBox cb) {
        a.mediumLevelBx = cb;
    }
    public static void forwardFiveMinutesToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onFiveMinutesToggled(v, b);
    }
    public static void setMultiplyBx(MainActivity a, CheckBox cb) {
        a.multiplyBx = cb;
    }
    public static void forwardHandleNoOf30Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleNoOf30Toggle(v, b);
    }
    public static void setMixedBx(MainActivity a, CheckBox cb) {
        a.mixedBx = cb;
    }
    public static CheckBox getNoOf20QBx(MainActivity a) {
        return a.noOf20QBx;
    }
    public static void setNoOf20QBx(MainActivity a, CheckBox cb) {
        a.noOf20QBx = cb;
    }
    public static CheckBox getNoOf25QBx(MainActivity a) {
        return a.noOf25QBx;
    }
    public static void setNoOf25QBx(MainActivity a, CheckBox cb) {
        a.noOf25QBx = cb;
    }
    public static CheckBox getNoOf30QBx(MainActivity a) {
        return a.noOf30QBx;
    }
    public static void setNoOf30QBx(MainActivity a, CheckBox cb) {
        a.noOf30QBx = cb;
    }
    public static CheckBox getNoOf35QBx(MainActivity a) {
        return a.noOf35QBx;
    }
    public static CheckBox getNoOf50QBx(MainActivity a) {
        return a.noOf50QBx;
    }
    public static void setNativeAd(MainActivity a, MaxAd ad) {
        a.nativeAd = ad;
    }

    private void scheduleNextReminder(Context _context) {

        // An empty reminder table skips everything, including storing the app version.
        long _itemcount = dbHelper.numberOfItemsInReminder();
        if (_itemcount > 0) {
            try{
                for (int _repeat14 = 0; _repeat14 < _itemcount; _repeat14++) {
                    if(!dbHelper.isDatabaseOpened()){
                        dbHelper.open();
                    }
                    getRowDetailsByPosition((int) _repeat14);
                    if(idStr != null){
                        // A reminder counts as on only when its status text matches exactly the
                        // English or the Hindi label.
                        if(rStat != null && (rStat.equals("This reminder is: ON") || rStat.equals("यह रिमाइंडर: चालू है"))){
                            long tm = 0;
                            // A saved time still in the future is reused. Otherwise the alarm
                            // moves to the next day at the saved hour and minute, even when that
                            // hour is still ahead today. For example, if the code runs at 09:00 on
                            // day D with a saved time of 20:00 that is already past, the new time
                            // is 20:00 on day D+1.
                            if(longDateTM > System.currentTimeMillis()){
                                //reschedule for the next saved timeInMillis
                                tm = longDateTM;
                            }else{
                                //reschedule for next day
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DAY_OF_YEAR, 1);
                                calendar.set(Calendar.HOUR_OF_DAY, iHours);
                                calendar.set(Calendar.MINUTE, iMinutes);
                                // Seconds and milliseconds are zeroed so the alarm fires on the
                                // exact minute.
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                tm = calendar.getTimeInMillis();
                            }
                            Intent intent2 = new Intent(_context, ReminderNotificationHandler3.class);
                            intent2.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                            // The request code keeps each reminder's alarm separate.
                            // FLAG_UPDATE_CURRENT replaces the extras of an existing alarm with
                            // the same code instead of adding a second one.
                            intent2.putExtra("remId",idStr);
                            PendingIntent broadcast_1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // FLAG_IMMUTABLE exists from API 23, and Android 12 and later
                                // reject a PendingIntent without a mutability flag.
                                broadcast_1 = PendingIntent.getBroadcast(_context, iRequestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                            }else{
                                broadcast_1 = PendingIntent.getBroadcast(_context, iRequestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            AlarmManager am = (AlarmManager)_context.getSystemService(Context.ALARM_SERVICE);
                            // From API 31, setExact throws without exact-alarm permission, so no
                            // alarm is set when permission is missing. The database row below is
                            // still updated with the new time.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                                if(am.canScheduleExactAlarms()){
                                    am.setExact(AlarmManager.RTC_WAKEUP, tm, broadcast_1);
                                }
                            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tm, broadcast_1);
                            }else{
                                am.setExact(AlarmManager.RTC_WAKEUP, tm, broadcast_1);
                            }

                            //update db values
                            dbHelper.resetDailyReminder(idStr, iHours, iMinutes, iRequestCode, tm);

                        }
                    }

                }

                // This is stored only after every row has been processed; an exception in any row
                // skips it.
                sharedPref.storePreviousAppVersionForReminder(currentAppVersion);

            }
            catch(Exception e){
                // One failing row stops the loop, so the remaining reminders are not rescheduled.
                e.printStackTrace();
            }
        }

    }

    private void scheduleReminderOnAppUpdate() {
        try {
            // Rows are visited by position, and an observer is registered for the work tagged with
            // each row's request code.
            if (dbHelper.numberOfItemsInReminder() > 0) {
                try {
                    long _itemcount = dbHelper.numberOfItemsInReminder();
                    if (_itemcount > 0) {
                        for (int _position = 0; _position < _itemcount; _position++) {
                            if(!dbHelper.isDatabaseOpened()){
                                dbHelper.open();
                            }
                            getRowDetailsByPosition(_position);
                            WorkManager _manager = WorkManager.getInstance(this);
                            workManager = _manager;
                            // Each observer keeps its own row's status and request code; the
                            // fields are overwritten by the next pass of the loop.
                            final String rowStat = rStat;
                            final int rowRequestCode = iRequestCode;
                            // A raw Observer is used. The Object overload casts the value and
                            // hands it to the typed overload.
                            _manager.getWorkInfosByTagLiveData(String.valueOf(iRequestCode)).observe(this, new Observer() {
                                @Override
                                public void onChanged(Object _value) {
                                    onChanged((List) _value);
                                }

                                public void onChanged(List<WorkInfo> _list) {
                                    // A null or empty status list reschedules only when the
                                    // reminder is on.
                                    if (_list != null && !_list.isEmpty()) {
                                        WorkInfo.State _state = _list.get(0).getState();
                                        // States other than RUNNING and SUCCEEDED reschedule only
                                        // when the reminder is on. For those two, the pending alarm
                                        // is cancelled and rescheduled whatever the status says.
                                        if (_state != WorkInfo.State.RUNNING && _state != WorkInfo.State.SUCCEEDED) {
                                            if (rowStat != null
                                                    && (rowStat.equals("This reminder is: ON")
                                                    || rowStat.equals("यह रिमाइंडर: चालू है"))) {
                                                triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                            }
                                        } else {
                                            // Cancel the pending alarm before scheduling again
                                            try {
                                                // A failed cancel is logged and ignored, so
                                                // rescheduling still runs.
                                                cancelReminder2(String.valueOf(rowRequestCode));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                        }
                                    } else if (rowStat != null
                                            && (rowStat.equals("This reminder is: ON")
                                            || rowStat.equals("यह रिमाइंडर: चालू है"))) {
                                        triggerScheduleNextReminder(MainActivity.this, MainActivity.this);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardMediumLevelToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onMediumLevelToggled(v, b);
    }
    public static void forwardPracticeToggle58(MainActivity a, CompoundButton v, boolean b) {
        a.onTwoDigitsToggled(v, b);
    }
    public static void forwardTime10SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime10SecondsChecked(v, b);
    }
    public static void forwardTime20SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime20SecondsChecked(v, b);
    }
    public static void forwardManualEnterChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onManualEnterChecked(v, b);
    }
    public static void forwardNoOf35QChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onNoOf35QChecked(v, b);
    }

    public static void forwardStartSquarePractice(MainActivity a, View v) {
        a.startSquarePractice(v);
    }
    public static void forwardStartSubtractionPractice(MainActivity a, View v) {
        a.startSubtractionPractice(v);
    }
    public static void forwardResuntDateRead(MainActivity a, TextView v) {
        a.onResuntDateRead(v);
    }

    public static int getNoOfStar(MainActivity a) {
        return a.noOfStar;
    }

    public static String getNotificationPermission(MainActivity a) {
        return a.notificationPermission;
    }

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
                LinearLayout appContainer = exDialog.findViewById(R.id.layoutAppContainer);
                ImageView appIcon = exDialog.findViewById(R.id.imgAppIcon);
                Button btnInstall = exDialog.findViewById(R.id.btnAppInstall);
                TextView appName = exDialog.findViewById(R.id.tvAppName);

                // Index that picks the order in which apps are offered
                int random_index = UiHelper.randomIndex(12);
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
        Button btnYes = exDialog.findViewById(R.id.btnExitYes);
        Button btnNo = exDialog.findViewById(R.id.btnExitNo);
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

    /**
     * Builds a non-cancelable dialog with a pro-version button and a cancel button, then stores it
     * in networkAlertDialog and shows it.
     */
    private void showNetworkDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
        b.setTitle("    " + getResources().getString(R.string.noInternetConnectionTitleStr));
        b.setPositiveButton(UiHelper.setDialogMessage(getResources(), R.string.noInternetConnectionDescStr, b, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses only a dialog that exists and is still showing. The subscription
                // screen is then opened.
                if (getNetworkAlertDialog(MainActivity.this)!=null && getNetworkAlertDialog(MainActivity.this).isShowing()) {
                    getNetworkAlertDialog(MainActivity.this).dismiss();
                }
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(intent);

            }
        });

        b.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getNetworkAlertDialog(MainActivity.this)!=null && getNetworkAlertDialog(MainActivity.this).isShowing()) {
                    getNetworkAlertDialog(MainActivity.this).dismiss();
                }
            }
        });
        // Back and outside taps do not close this dialog. Only its two buttons do.
        b.setCancelable(false);
        // Kept in a field so the button handlers can reach it through getNetworkAlertDialog and
        // dismiss it.
        networkAlertDialog = b.create();
        networkAlertDialog.show();
    }

    /**
     * Builds the full-screen parameter dialog. It checks one box per group from SharedPref, saves
     * some fallbacks back to SharedPref, wires the listeners and shows the dialog.
     */
    private void showPracticeParameters() {
        tpDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
        tpDialog.setContentView(R.layout.practice_parameters_dialog_layout);
        layoutParameters = tpDialog.findViewById(R.id.layoutParameters);
        rbGroupParameters = tpDialog.findViewById(R.id.rbGroupParameters);
        rbDefaultParameters = tpDialog.findViewById(R.id.rbDefaultParameters);
        rbCustomParameters = tpDialog.findViewById(R.id.rbCustomParameters);
        easyLevelBx = tpDialog.findViewById(R.id.easyLevelBx);
        mediumLevelBx = tpDialog.findViewById(R.id.mediumLevelBx);
        hardLevelBx = tpDialog.findViewById(R.id.hardLevelBx);
        twoDigitsBx = tpDialog.findViewById(R.id.twoDigitsBx);
        threeDigitsBx = tpDialog.findViewById(R.id.threeDigitsBx);
        fourOrMoreDigitsBx = tpDialog.findViewById(R.id.fourOrMoreDigitsBx);
        boxFor10Seconds = tpDialog.findViewById(R.id.boxFor10Seconds);
        boxFor15Seconds = tpDialog.findViewById(R.id.boxFor15Seconds);
        boxFor20Seconds = tpDialog.findViewById(R.id.boxFor20Seconds);
        boxFor30Seconds = tpDialog.findViewById(R.id.boxFor30Seconds);
        boxFor45Seconds = tpDialog.findViewById(R.id.boxFor45Seconds);
        boxFor60Seconds = tpDialog.findViewById(R.id.boxFor60Seconds);
        testTime10Bx = tpDialog.findViewById(R.id.testTime10Bx);
        testTime15Bx = tpDialog.findViewById(R.id.testTime15Bx);
        testTime20Bx = tpDialog.findViewById(R.id.testTime20Bx);
        additionBx = tpDialog.findViewById(R.id.additionBx);
        subtractionBx = tpDialog.findViewById(R.id.subtractionBx);
        multiplyBx = tpDialog.findViewById(R.id.multiplyBx);
        divisionBx = tpDialog.findViewById(R.id.divisionBx);
        percentBx = tpDialog.findViewById(R.id.percentBx);
        squareBx = tpDialog.findViewById(R.id.squareBx);
        squareRootBx = tpDialog.findViewById(R.id.squareRootBx);
        cubeBx = tpDialog.findViewById(R.id.cubeBx);
        cubeRootBx = tpDialog.findViewById(R.id.cubeRootBx);
        exponentBx = tpDialog.findViewById(R.id.exponentBx);
        mixedBx = tpDialog.findViewById(R.id.mixedBx);
        withOpBx = tpDialog.findViewById(R.id.withOpBx);
        manualEnterBx = tpDialog.findViewById(R.id.manualEnterBx);
        noOf20QBx = tpDialog.findViewById(R.id.noOf20QBx);
        noOf25QBx = tpDialog.findViewById(R.id.noOf25QBx);
        noOf30QBx = tpDialog.findViewById(R.id.noOf30QBx);
        noOf35QBx = tpDialog.findViewById(R.id.noOf35QBx);
        noOf50QBx = tpDialog.findViewById(R.id.noOf50QBx);
        mPattern1Bx = tpDialog.findViewById(R.id.mPattern1Bx);
        mPattern2Bx = tpDialog.findViewById(R.id.mPattern2Bx);
        mPattern3Bx = tpDialog.findViewById(R.id.mPattern3Bx);

        Button btnSetParameters = tpDialog.findViewById(R.id.btnSetParameters);

        // A failure to set the locale is only logged, and the dialog is still built and shown.
        try {
            // set language
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Custom wins over default when both flags are stored. When neither is stored, custom is
        // shown with the parameter layout visible, but no flag is written back.
        if (sharedPref.loadCustomParameters()) {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        } else {
            if (sharedPref.loadDefaultParameters()) {
                rbDefaultParameters.setChecked(true);
                layoutParameters.setVisibility(View.INVISIBLE);
            } else {
                rbCustomParameters.setChecked(true);
                layoutParameters.setVisibility(View.VISIBLE);
            }
        }
        // Intermediate is checked before experts, so intermediate wins if both are stored.
        // Beginner is the fallback and is the only level saved here.
        if (sharedPref.loadIntermediateLevel()) {
            mediumLevelBx.setChecked(true);
        } else {
            if (sharedPref.loadExpertsLevel()) {
                hardLevelBx.setChecked(true);
            } else {
                easyLevelBx.setChecked(true);
                sharedPref.setBeginnerLevel(true);
            }
        }
        // Only pro users (in-app or subscription) can get four or more digits. For other users a
        // stored four-digit flag is ignored and three or two digits is shown. When nothing
        // matches, two digits is checked and also saved.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadFourOrMooreDigitCalculation()) {
                fourOrMoreDigitsBx.setChecked(true);
            } else {
                if (sharedPref.loadThreeDigitCalculation()) {
                    threeDigitsBx.setChecked(true);
                } else {
                    twoDigitsBx.setChecked(true);
                    sharedPref.setTwoDigitCalculation(true);
                }
            }
        } else {
            if (sharedPref.loadThreeDigitCalculation()) {
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        }
        // The order is 10, 15, 30, 45, then 60 seconds. Twenty seconds is the fallback and is
        // saved when no other flag is set, so the stored 20-second flag is never read here.
        if (sharedPref.loadTimeTo10Seconds()) {
            boxFor10Seconds.setChecked(true);
        } else {
            if (sharedPref.loadTimeTo15Seconds()) {
                boxFor15Seconds.setChecked(true);
            } else {
                if (sharedPref.loadTimeTo30Seconds()) {
                    boxFor30Seconds.setChecked(true);
                } else {
                    if (sharedPref.loadTimeTo45Seconds()) {
                        boxFor45Seconds.setChecked(true);
                    } else {
                        if (sharedPref.loadTimeTo60Seconds()) {
                            boxFor60Seconds.setChecked(true);
                        } else {
                            boxFor20Seconds.setChecked(true);
                            sharedPref.setTimeTo20Seconds(true);
                        }
                    }
                }
            }
        }
        // Users who are not pro always get manual entry, and the flag is saved each time the
        // dialog opens. Pro users fall back to manual entry only when the with-op flag is not set.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadWithOp()) {
                withOpBx.setChecked(true);
            } else {
                manualEnterBx.setChecked(true);
                sharedPref.setManualEnterOp(true);
            }
        } else {
            manualEnterBx.setChecked(true);
            sharedPref.setManualEnterOp(true);
        }
        // The question count has no fallback. If no count flag is stored, no box is checked and
        // nothing is saved.
        if (sharedPref.loadNoOf20Questions()) {
            noOf20QBx.setChecked(true);
        } else {
            if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else {
                if (sharedPref.loadNoOf30Questions()) {
                    noOf30QBx.setChecked(true);
                } else {
                    if (sharedPref.loadNoOf35Questions()) {
                        noOf35QBx.setChecked(true);
                    } else {
                        if (sharedPref.loadNoOf50Questions()) {
                            noOf50QBx.setChecked(true);
                        }
                    }
                }
            }
        }
        // For pro users with no stored pattern, no box is checked. Users who are not pro always
        // get pattern 1, and it is saved.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadMarksPattern1()) {
                mPattern1Bx.setChecked(true);
            } else {
                if (sharedPref.loadMarksPattern2()) {
                    mPattern2Bx.setChecked(true);
                } else {
                    if (sharedPref.loadMarksPattern3()) {
                        mPattern3Bx.setChecked(true);
                    }
                }
            }
        } else {
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern1(true);
        }


        // radio button click listener
        rbGroupParameters.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = getTpDialog(MainActivity.this).findViewById(checkedId);
                // The checked button is identified by its label, not its id. The label is compared
                // with the same string resources in the current locale. A label matching neither
                // string leaves both preference flags unchanged.
                if (radioButton.getText().toString().equals(MainActivity.this.getResources().getString(R.string.default_parameters_str))) {
                    // Default parameters checked

                    getSharedPref(MainActivity.this).setDefaultParameters(true);
                    getSharedPref(MainActivity.this).setCustomParameters(false);
                    getLayoutParameters(MainActivity.this).setVisibility(View.INVISIBLE);
                } else {
                    if (radioButton.getText().toString().equals(MainActivity.this.getResources().getString(R.string.custom_parameters_str))) {
                        // custom parameters

                        getSharedPref(MainActivity.this).setDefaultParameters(false);
                        getSharedPref(MainActivity.this).setCustomParameters(true);
                        getLayoutParameters(MainActivity.this).setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // check box click listeners for levels
        hardLevelBx.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 6));
        mediumLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 7));
        easyLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 13));

        // check box click listeners for digits
        fourOrMoreDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 14));
        threeDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 15));
        twoDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 16));

        // these replace the level listeners set above
        hardLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 17));
        mediumLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 18));
        easyLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 19));

        // check box click listeners for time, entry type, question count and marks pattern
        boxFor10Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 20));
        boxFor15Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 17));
        boxFor20Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 25));
        boxFor30Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 26));
        boxFor45Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 0));
        boxFor60Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 1));
        withOpBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 2));
        manualEnterBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 3));
        noOf20QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 4));
        noOf25QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 5));
        noOf30QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 6));
        noOf35QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 8));
        noOf50QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 9));

        mPattern1Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 10));
        mPattern2Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 11));
        mPattern3Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 12));

        // close the dialog and start the chosen calculation screen
        btnSetParameters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTpDialog(MainActivity.this)!=null && getTpDialog(MainActivity.this).isShowing()) {
                    getTpDialog(MainActivity.this).dismiss();
                }
                // The with-op flag is read at click time, so it reflects any change the checkbox
                // listeners stored while the dialog was open.
                if (getSharedPref(MainActivity.this).loadWithOp()) {
                    // with op
                    Intent intent = new Intent(MainActivity.this, CalculationOpTypeActivity.class);
                    startActivity(intent);

                } else {
                    // manual enter
                    Intent intent = new Intent(MainActivity.this, CalculationEnterTypeActivity.class);
                    startActivity(intent);

                }
            }
        });

        // A failure to show the dialog is only logged.
        try {
            tpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the full-screen rating dialog. Every error in setup is caught and logged,
     * so a failure leaves no dialog on screen.
     */
    private void showRatingDialog() {
        try {
            rpDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
            rpDialog.setContentView(R.layout.rate_popup_window_2);
            // Not cancelable. The dialog closes only through a button or through star 4 or 5.
            rpDialog.setCancelable(false);
            Button btnNotNow = rpDialog.findViewById(R.id.btnNotNow);
            Button btnAlreadyRated = rpDialog.findViewById(R.id.btnAlreadyRated);
            Button btnNow = rpDialog.findViewById(R.id.btnNow);
            ImageView star1 = rpDialog.findViewById(R.id.ivStar1);
            ImageView star2 = rpDialog.findViewById(R.id.ivStar2);
            ImageView star3 = rpDialog.findViewById(R.id.ivStar3);
            ImageView star4 = rpDialog.findViewById(R.id.ivStar4);
            ImageView star5 = rpDialog.findViewById(R.id.ivStar5);

            try {
                // The fifth star pulses between alpha 0.5 and 1.3. A repeat count of 30 in REVERSE
                // mode gives 31 runs of 600 ms, about 18.6 s, ending on a forward run.
                rtAnimator = ObjectAnimator.ofFloat(star5, "alpha", 0.5f, 1.3f);
                rtAnimator.setDuration(600);
                rtAnimator.setRepeatCount(30);
                rtAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rtAnimator.start();

            } catch (Exception e) {
                e.printStackTrace();
            }

            star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setNoOfStar(MainActivity.this, 1);

                    try {
                        // Stars 1 to 3 store the count and flash the rate-now button but leave the
                        // dialog open. A repeat count of 4 at 100 ms gives five runs, about 0.5 s.
                        // Each tap stores a new animator through setRtAnimator2, so the dismiss
                        // listener cancels the latest one.
                        setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(MainActivity.this).setDuration(100);
                        getRtAnimator2(MainActivity.this).setRepeatCount(4);
                        getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                        getRtAnimator2(MainActivity.this).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setNoOfStar(MainActivity.this, 2);

                        try {
                            setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                            getRtAnimator2(MainActivity.this).setDuration(100);
                            getRtAnimator2(MainActivity.this).setRepeatCount(4);
                            getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                            getRtAnimator2(MainActivity.this).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

            star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setNoOfStar(MainActivity.this, 3);

                    try {
                        setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(MainActivity.this).setDuration(100);
                        getRtAnimator2(MainActivity.this).setRepeatCount(4);
                        getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                        getRtAnimator2(MainActivity.this).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stars 4 and 5 act like the rate-now button: they close the dialog, store
                    // already-rated and result-showing, and open the store page.
                    setNoOfStar(MainActivity.this, 4);

                    try {
                        // The dialog is dismissed before the store page opens, so the dismiss
                        // listener stops the animations first.
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        // If no app can handle this view intent, startActivity throws and the
                        // catch below logs the error. The catch also closes the dialog if it is
                        // still showing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }

                }
            });

            star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(MainActivity.this, 5);

                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            btnNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // Not now stores only the result-showing flag. The already-rated flag is left as it
            // was.
            btnNotNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                        getSharedPref(MainActivity.this).storeResultShowing();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // Stores both flags like a rating, but does not open the store page.
            btnAlreadyRated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                        getSharedPref(MainActivity.this).storeResultShowing();

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // The three buttons lead into the fuller flow: Now asks 1-3 star raters for feedback,
            // Already rated asks for confirmation.
            btnNow.setOnClickListener(new MainClickListener(this, 0));
            btnNotNow.setOnClickListener(new MainClickListener(this, 1));
            btnAlreadyRated.setOnClickListener(new AlreadyRatedClickListener(this));

            // Both animators are stopped here so they do not keep running after the dialog closes.
            // rtAnimator2 stays null until one of stars 1 to 3 is tapped, hence the null check.
            rpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // animation stop
                    if (getRtAnimator(MainActivity.this) != null && getRtAnimator(MainActivity.this).isRunning()) {
                        getRtAnimator(MainActivity.this).cancel();
                    }
                    if (getRtAnimator2(MainActivity.this) != null && getRtAnimator2(MainActivity.this).isRunning()) {
                        getRtAnimator2(MainActivity.this).cancel();
                    }
                }
            });

            // Showing a dialog on an activity that is finishing or already gone fails, so the
            // dialog is skipped when the weak reference is cleared or isActivityFinishing is set.
            try {
                if (activityReference.get() == null || isActivityFinishing)
                    return;
                else
                    rpDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and shows the test-parameters dialog. Each section restores one setting from
     * SharedPref, checks its box, and writes the default back when nothing usable is stored.
     * Change listeners are attached only after every box is restored. The method returns without a
     * visible dialog if show() throws.
     */
    private void showTestParameters() {

        // The content view must be set before any findViewById call below, because
        // Dialog.findViewById searches that content and would otherwise return null for every id.
        tpDialog = new Dialog(this, AppResourceIds.style.FullScreenDialog);
        tpDialog.setContentView(AppResourceIds.layout.test_parameters_dialog_layout);
        layoutParameters = tpDialog.findViewById(AppResourceIds.id.layoutParameters);
        rbGroupParameters = tpDialog.findViewById(AppResourceIds.id.rbGroupParameters);
        rbDefaultParameters = tpDialog.findViewById(AppResourceIds.id.rbDefaultParameters);
        rbCustomParameters = tpDialog.findViewById(AppResourceIds.id.rbCustomParameters);

        // These three views are locals that the anonymous listeners capture, so they must stay
        // effectively final. They belong to this dialog instance only.
        LinearLayout testTypeLayout2 = tpDialog.findViewById(AppResourceIds.id.testTypeLayout2);
        TextView tvTestType = tpDialog.findViewById(AppResourceIds.id.tvTestType);
        TextView tvClickToChangeTestType = tpDialog.findViewById(AppResourceIds.id.tvClickToChangeTestType);

        easyLevelBx = tpDialog.findViewById(AppResourceIds.id.easyLevelBx);
        mediumLevelBx = tpDialog.findViewById(AppResourceIds.id.mediumLevelBx);
        hardLevelBx = tpDialog.findViewById(AppResourceIds.id.hardLevelBx);

        twoDigitsBx = tpDialog.findViewById(AppResourceIds.id.twoDigitsBx);
        threeDigitsBx = tpDialog.findViewById(AppResourceIds.id.threeDigitsBx);
        fourOrMoreDigitsBx = tpDialog.findViewById(AppResourceIds.id.fourOrMoreDigitsBx);

        testTime5Bx = tpDialog.findViewById(AppResourceIds.id.testTime5Bx);
        testTime10Bx = tpDialog.findViewById(AppResourceIds.id.testTime10Bx);
        testTime15Bx = tpDialog.findViewById(AppResourceIds.id.testTime15Bx);
        testTime20Bx = tpDialog.findViewById(AppResourceIds.id.testTime20Bx);
        testTime30Bx = tpDialog.findViewById(AppResourceIds.id.testTime30Bx);

        additionBx = tpDialog.findViewById(AppResourceIds.id.additionBx);
        subtractionBx = tpDialog.findViewById(AppResourceIds.id.subtractionBx);
        multiplyBx = tpDialog.findViewById(AppResourceIds.id.multiplyBx);
        divisionBx = tpDialog.findViewById(AppResourceIds.id.divisionBx);

        percentBx = tpDialog.findViewById(AppResourceIds.id.percentBx);
        squareBx = tpDialog.findViewById(AppResourceIds.id.squareBx);
        squareRootBx = tpDialog.findViewById(AppResourceIds.id.squareRootBx);
        cubeBx = tpDialog.findViewById(AppResourceIds.id.cubeBx);
        cubeRootBx = tpDialog.findViewById(AppResourceIds.id.cubeRootBx);
        exponentBx = tpDialog.findViewById(AppResourceIds.id.exponentBx);

        mixedBx = tpDialog.findViewById(AppResourceIds.id.mixedBx);

        withOpBx = tpDialog.findViewById(AppResourceIds.id.withOpBx);
        manualEnterBx = tpDialog.findViewById(AppResourceIds.id.manualEnterBx);

        noOf20QBx = tpDialog.findViewById(AppResourceIds.id.noOf20QBx);
        noOf25QBx = tpDialog.findViewById(AppResourceIds.id.noOf25QBx);
        noOf30QBx = tpDialog.findViewById(AppResourceIds.id.noOf30QBx);
        noOf35QBx = tpDialog.findViewById(AppResourceIds.id.noOf35QBx);
        noOf50QBx = tpDialog.findViewById(AppResourceIds.id.noOf50QBx);

        mPattern1Bx = tpDialog.findViewById(AppResourceIds.id.mPattern1Bx);
        mPattern2Bx = tpDialog.findViewById(AppResourceIds.id.mPattern2Bx);
        mPattern3Bx = tpDialog.findViewById(AppResourceIds.id.mPattern3Bx);

        // The set button's listener is attached near the end, after all saved state has been
        // applied to the boxes.
        Button btnSetParameters = tpDialog.findViewById(AppResourceIds.id.btnSetParameters);

        // Runs before any resource string below is read, so whatever locale it applies is already
        // in place for the labels and the operator name. Any exception is printed and swallowed,
        // and the dialog still opens in the current locale.
        try {
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The hint is made visible each time the dialog opens. It is hidden only after an item in
        // the operator grid is tapped.
        tvClickToChangeTestType.setVisibility(View.VISIBLE);

        // Custom is checked before default, so custom wins if both flags are stored true. If
        // neither flag is set, custom is shown but nothing is written back.
        if (sharedPref.loadCustomParameters()) {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        } else if (sharedPref.loadDefaultParameters()) {
            rbDefaultParameters.setChecked(true);
            layoutParameters.setVisibility(View.GONE);
        } else {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        }

        // Intermediate takes precedence over experts when both are stored. Beginner is the
        // fallback and is persisted, so a fresh install ends up with the beginner flag set.
        if (sharedPref.loadIntermediateLevel()) {
            mediumLevelBx.setChecked(true);
        } else if (sharedPref.loadExpertsLevel()) {
            hardLevelBx.setChecked(true);
        } else {
            easyLevelBx.setChecked(true);
            sharedPref.setBeginnerLevel(true);
        }


        // A user counts as pro when either the in-app flag or the subscription flag is set. Every
        // section below repeats this same two-flag test.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            // Non-pro users can get at most three digits. A stored four-or-more flag is not read
            // on this path, so that box stays unchecked.
            if (sharedPref.loadThreeDigitCalculation()){
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        } else {
            // Order of precedence for pro users is four-or-more, then three, then two. Two is the
            // fallback and is persisted.
            if (sharedPref.loadFourOrMooreDigitCalculation()){
                fourOrMoreDigitsBx.setChecked(true);
            }else if (sharedPref.loadThreeDigitCalculation()){
                threeDigitsBx.setChecked(true);
            }else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        }

        // Non-pro users get only 5 or 10 minutes. Any longer stored time is not read here, and 10
        // is written back as the default.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadTestTimeTo5Minutes()){
                testTime5Bx.setChecked(true);
            } else {
                sharedPref.setTestTimeTo10Minutes(true);
                testTime10Bx.setChecked(true);
            }
        } else {
            // Checks run in the order 30, 5, 20, 15, and the first true flag wins. Moving a branch
            // changes which box is checked when several time flags are stored true.
            if (sharedPref.loadTestTimeTo30Minutes()){
                testTime30Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo5Minutes()){
                testTime5Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo20Minutes()){
                testTime20Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo15Minutes()){
                testTime15Bx.setChecked(true);
            }else{
                sharedPref.setTestTimeTo10Minutes(true);
                testTime10Bx.setChecked(true);
            }
        }

        // Non-pro users are always put on manual entry, and it is persisted. The stored with-op
        // flag is neither read nor cleared on this path.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            manualEnterBx.setChecked(true);
            sharedPref.setManualEnterOp(true);
        } else {
            // Pro users keep with-op only if it is stored; otherwise manual entry is set and
            // persisted.
            if (sharedPref.loadWithOp()) {
                withOpBx.setChecked(true);
            } else {
                manualEnterBx.setChecked(true);
                sharedPref.setManualEnterOp(true);
            }
        }

        // Only the label is set here; no operator box is checked from saved state. The first true
        // flag in this chain decides the label, so the chain order matters if several flags are
        // stored true.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
            } else if (sharedPref.loadSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
            } else {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        } else {
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
            } else if (sharedPref.loadSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
            } else if (sharedPref.loadMixedOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMixedStr));
            } else {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        }

        // Non-pro users are limited to 20 or 25 questions. Twenty is the fallback and is written
        // back.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else {
                noOf20QBx.setChecked(true);
                sharedPref.setNoOf20Questions(true);
            }
        } else {
            // For pro users the first true flag wins in the order 20, 25, 30, 35, 50. If none is
            // set, no count box is checked and nothing is written.
            if (sharedPref.loadNoOf20Questions()) {
                noOf20QBx.setChecked(true);
            } else if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else if (sharedPref.loadNoOf30Questions()) {
                noOf30QBx.setChecked(true);
            } else if (sharedPref.loadNoOf35Questions()) {
                noOf35QBx.setChecked(true);
            } else if (sharedPref.loadNoOf50Questions()) {
                noOf50QBx.setChecked(true);
            }
        }

        // Non-pro users always get marks pattern 1, and it is persisted.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern1(true);
        } else {
            // For pro users the first true pattern flag wins. If none is set, no pattern box is
            // checked and nothing is written.
            if (sharedPref.loadMarksPattern1()) {
                mPattern1Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern2()) {
                mPattern2Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern3()) {
                mPattern3Bx.setChecked(true);
            }
        }

        // Attached after the radio buttons were restored above, so restoring them does not run
        // this listener or rewrite the two flags.
        rbGroupParameters.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is found through the dialog stored in the field, by the id the group
                // reports as checked.
                RadioButton rb = (RadioButton) MainActivity.getTpDialog(MainActivity.this).findViewById(checkedId);
                // The button is matched by its displayed text against the localized resource
                // string, not by id. The label and the resource must therefore stay identical in
                // every locale. If neither string matches, no flag or visibility changes.
                if (rb.getText().toString().equals(getResources().getString(AppResourceIds.string.default_parameters_str))) {
                    // Both flags are written on every change so that at most one of them stays
                    // true.
                    MainActivity.getSharedPref(MainActivity.this).setDefaultParameters(true);
                    MainActivity.getSharedPref(MainActivity.this).setCustomParameters(false);
                    MainActivity.getLayoutParameters(MainActivity.this).setVisibility(View.GONE);
                } else if (rb.getText().toString().equals(getResources().getString(AppResourceIds.string.custom_parameters_str))) {
                    MainActivity.getSharedPref(MainActivity.this).setDefaultParameters(false);
                    MainActivity.getSharedPref(MainActivity.this).setCustomParameters(true);
                    MainActivity.getLayoutParameters(MainActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the test-type row opens a separate full-screen grid of operators on top of the
        // parameters dialog.
        testTypeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new operator dialog is created and stored on every tap. The labels below are
                // re-read each time, so they follow the current locale.
                MainActivity.setOperatorDialog(MainActivity.this, new Dialog(MainActivity.this, AppResourceIds.style.FullScreenDialog));
                MainActivity.getOperatorDialog(MainActivity.this).setContentView(AppResourceIds.layout.operators_gridview_layout);

                final GridView gridViewOperators = (GridView) MainActivity.getOperatorDialog(MainActivity.this).findViewById(AppResourceIds.id.gridViewOperators);
                TextView btnCancelDialog = (TextView) MainActivity.getOperatorDialog(MainActivity.this).findViewById(AppResourceIds.id.btnCancelDialog);

                // The list order sets the order of the grid cells. Every label added here needs a
                // matching equals branch in the item-click handler, or tapping it only closes the
                // dialog.
                MainActivity.setOperatorsList(MainActivity.this, new ArrayList<>());

                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opPercentage));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSquare));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSquareRoot));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opCube));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opCubeRoot));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opPower));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opMixedStr));

                // Only built here; the adapter is attached to the grid later, inside the delayed
                // runnable.
                MainActivity.setOperatorsAdapter(MainActivity.this, new OperatorsAdapter(MainActivity.this, AppResourceIds.layout.custom_operator_layout, MainActivity.getOperatorsList(MainActivity.this)));
                // A Handler created without a Looper binds to the current thread's looper. This
                // click runs on the main thread, so the delayed runnable also runs on the main
                // thread.
                MainActivity.setOpHandler(MainActivity.this, new Handler());
                // show() at the end of this click runs first, so the grid is empty until about 50
                // ms later, when this runnable attaches the adapter and the item listener.
                MainActivity.getOpHandler(MainActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gridViewOperators.setAdapter(MainActivity.getOperatorsAdapter(MainActivity.this));

                            // Each choice clears every other operator flag and sets only the chosen one.
                            gridViewOperators.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The operator is identified by the text of the tapped cell's
                                    // name view, so the adapter's row layout must contain that id
                                    // and show the exact resource string.
                                    TextView tvName = view.findViewById(AppResourceIds.id.operators_name);
                                    String operatorName = tvName.getText().toString();

                                    // Each branch compares the tapped text against the resource
                                    // string read now. A label read under a different locale would
                                    // not match and would fall to the final else.
                                    if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        // Only the addition flag is true here; the other twenty
                                        // operator flags are written false.
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        // Dismissal is guarded, so a dialog that is already closed
                                        // or was never stored is skipped.
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubStr))) {
                                        // Combined choices are single flags of their own, not
                                        // combinations of the single-operator flags; all
                                        // single-operator flags are written false here.
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opPercentage))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSquare))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSquareRoot))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opCube))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opCubeRoot))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opPower))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opMixedStr))) {
                                        if (!UiHelper.isSubsProUserMain(MainActivity.this) && !UiHelper.isInAppProUserMain(MainActivity.this)) {
                                            // For non-pro users no operator flag changes. An
                                            // upsell alert is shown, and the operator grid stays
                                            // open behind it.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            builder.setTitle(getResources().getString(AppResourceIds.string.mixedTypeOfPracticeProTitleStr));
                                            builder.setMessage(getResources().getString(AppResourceIds.string.mixedTypeOfPracticeDescStr));
                                            builder.setPositiveButton(getResources().getString(AppResourceIds.string.getProVersionStr),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // The alert is read back from the stored reference;
                                                            // it was stored before show(), so it is set by the
                                                            // time a button is pressed.
                                                            if (MainActivity.getAlertDialog(MainActivity.this) != null && MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getAlertDialog(MainActivity.this).dismiss();
                                                            }
                                                            // Both the alert and the operator grid are closed
                                                            // before the subscription screen starts. The
                                                            // parameters dialog is left open underneath.
                                                            if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                                            }
                                                            Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                            builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Cancel closes only the alert, so the operator grid
                                                            // stays open for another choice.
                                                            if (MainActivity.getAlertDialog(MainActivity.this) != null && MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getAlertDialog(MainActivity.this).dismiss();
                                                            }

                                                        }
                                                    });
                                            // The alert must be stored before show() so that both
                                            // button handlers can find it and dismiss it.
                                            MainActivity.setAlertDialog(MainActivity.this, builder.create());
                                            MainActivity.getAlertDialog(MainActivity.this).show();
                                            return;

                                        } else {
                                            // Pro users get the same exclusive write as every
                                            // other choice, with only the mixed flag set true.
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setMixedOperator(true);

                                            tvTestType.setText(operatorName);
                                            if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                                MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                            }
                                        }
                                    }else {
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }

                                    // Runs after every branch but the upsell, which returns above,
                                    // so the stored selected text follows the test type taken.
                                    MainActivity.getSharedPref(MainActivity.this).setSelectedOperatorText(operatorName);
                                    // The change-test-type hint is hidden after the first grid tap
                                    // of this dialog session. It reappears the next time the
                                    // dialog is built.
                                    tvClickToChangeTestType.setVisibility(View.GONE);
                                }
                            });

                            // By this point the runnable is already executing. Clearing the
                            // handler drops only other posts that are still queued on it.
                            if (MainActivity.getOpHandler(MainActivity.this) != null){
                                MainActivity.getOpHandler(MainActivity.this).removeCallbacksAndMessages(null);
                            }

                        }catch (Exception e){
                            if (MainActivity.getOpHandler(MainActivity.this) != null){
                                MainActivity.getOpHandler(MainActivity.this).removeCallbacksAndMessages(null);
                            }
                        }
                    }
                },50L);

                // Cancel closes only the operator grid; it leaves every stored flag as it was.
                btnCancelDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                        }
                    }
                });

                // Shown immediately; the grid contents arrive from the delayed runnable above.
                MainActivity.getOperatorDialog(MainActivity.this).show();

            }
        });

        // Every box listener is attached after all the setChecked calls above, so restoring saved
        // state does not run them. Attaching them earlier would make the restore step fire each
        // listener. The integer only has meaning together with its listener class: 21 through 24
        // appear on both classes, for different boxes.
        hardLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 21));
        mediumLevelBx.setOnCheckedChangeListener(new MainToggleListener(this, 2));
        easyLevelBx.setOnCheckedChangeListener(new MainToggleListener(this, 14));

        fourOrMoreDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 18));
        threeDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 19));
        twoDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 20));

        // These operator boxes are not pre-checked from saved state anywhere in this method; they
        // start as the layout defines them.
        divisionBx.setOnCheckedChangeListener(new MainToggleListener(this, 21));
        multiplyBx.setOnCheckedChangeListener(new MainToggleListener(this, 22));
        subtractionBx.setOnCheckedChangeListener(new MainToggleListener(this, 23));
        additionBx.setOnCheckedChangeListener(new MainToggleListener(this, 24));

        percentBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 22));
        squareBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 23));
        squareRootBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 24));
        cubeBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 25));
        cubeRootBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 26));
        exponentBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 27));

        mixedBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 28));

        testTime5Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 29));
        testTime10Bx.setOnCheckedChangeListener(new MainToggleListener(this, 0));
        testTime15Bx.setOnCheckedChangeListener(new MainToggleListener(this, 1));
        testTime20Bx.setOnCheckedChangeListener(new MainToggleListener(this, 3));
        testTime30Bx.setOnCheckedChangeListener(new MainToggleListener(this, 4));

        withOpBx.setOnCheckedChangeListener(new MainToggleListener(this, 5));
        manualEnterBx.setOnCheckedChangeListener(new MainToggleListener(this, 7));

        noOf20QBx.setOnCheckedChangeListener(new MainToggleListener(this, 8));
        noOf25QBx.setOnCheckedChangeListener(new MainToggleListener(this, 9));
        noOf30QBx.setOnCheckedChangeListener(new MainToggleListener(this, 10));
        noOf35QBx.setOnCheckedChangeListener(new MainToggleListener(this, 11));
        noOf50QBx.setOnCheckedChangeListener(new MainToggleListener(this, 12));

        mPattern1Bx.setOnCheckedChangeListener(new MainToggleListener(this, 13));
        mPattern2Bx.setOnCheckedChangeListener(new MainToggleListener(this, 15));
        mPattern3Bx.setOnCheckedChangeListener(new MainToggleListener(this, 16));

        // Starting a test uses whatever is stored when the button is pressed; the checkboxes are
        // not read here.
        btnSetParameters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the next activity starts, so it is not shown again
                // when the user returns.
                if (MainActivity.getTpDialog(MainActivity.this) != null && MainActivity.getTpDialog(MainActivity.this).isShowing()) {
                    MainActivity.getTpDialog(MainActivity.this).dismiss();
                }
                // The target screen depends only on the stored with-op flag; for non-pro users
                // that flag is not cleared earlier in this method.
                if (MainActivity.getSharedPref(MainActivity.this).loadWithOp()) {
                    Intent intent = new Intent(MainActivity.this, CalculationOpTypeActivity.class);
                    // The extra is a String, not a boolean, so the receiving screen has to read it
                    // with getStringExtra and compare the text.
                    intent.putExtra("isTestMode", "yesTest");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, CalculationEnterTypeActivity.class);
                    intent.putExtra("isTestMode", "yesTest");
                    startActivity(intent);
                }
            }
        });

        // Showing a dialog can throw when the activity window is no longer usable. The error is
        // printed and the method returns with the listeners attached but nothing on screen.
        try {
            tpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * === Create a FUNCTION to show a Toast Notification in the Application ===
     */
    private void showToast(String message) {
        customToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        customToast.show();
    }


    /**
     * === Create a FUNCTION to perform expression simplification ===
     */
    private String simplifyExpression(String expression, StringBuilder steps) {
        String previous;
        // Stages run in precedence order: parentheses, roots, powers, products and quotients, then
        // sums. The pass repeats until a full pass leaves the string unchanged.
        do {
            previous = expression;
            expression = simplifyParentheses(expression, steps);
            expression = simplifyFunctions(expression, steps);
            expression = simplifyOperators(expression, steps, "^");
            expression = simplifyOperators(expression, steps, "*/");
            expression = simplifyAddSubtract(expression, steps);
        } while (!expression.equals(previous)); // Keep simplifying until no further changes
        return expression;
    }

    /**
     * === Function to simplify square and cube root single operators ===
     */
    private String simplifyFunctions(String expression, StringBuilder steps) {
        // Functions handled here
        String[] functions = new String[]{"sqrt", "cbrt"};
        // Loop through each function to handle all occurrences
        for (String function : functions) {
            // Each replacement swaps one function name for a plain number, so the loop ends once
            // none remain.
            while (expression.contains(function)) {
                int startIndex = expression.indexOf(function);
                // The +1 turns the operand's last index into the exclusive end that substring
                // expects.
                int endIndex = findRightOperand(expression, startIndex + function.length()) + 1;
                String opExpr = expression.substring(startIndex, endIndex);
                double result = evaluateExpression(opExpr);
                expression = expression.substring(0, startIndex) + df.format(result) + expression.substring(endIndex);
                steps.append("=").append(expression).append("\n");
            }
        }
        return expression;
    }

    /**
     * === Function to handle simplification of operators like *, /, ^ ===
     */
    private String simplifyOperators(String expression, StringBuilder builder, String operators) {
        while (containsAnyOperator(expression, operators)) {
            for (char operator : operators.toCharArray()) {
                if (expression.contains(String.valueOf(operator))) {
                    int opIndex = expression.indexOf(operator);
                    int leftStart = findLeftOperand(expression, opIndex);
                    int rightEnd = findRightOperand(expression, opIndex) + 1;
                    String operatorExpression = expression.substring(leftStart, rightEnd);
                    double result = evaluateExpression(operatorExpression);
                    expression = expression.substring(0, leftStart) + df.format(result) + expression.substring(rightEnd);
                    builder.append("=").append(expression).append("\n");
                    break; // Restart loop since we modified the expression
                }
            }
        }
        return expression;
    }

    /**
     * === Function to handle parentheses simplification ===
     */
    private String simplifyParentheses(String expression, StringBuilder steps) {
        Stack<Integer> stack = new Stack<>();
        for (int i = 0; i < expression.length(); i++) {
            if (expression.charAt(i) == '(') {
                stack.push(i);
            } else if (expression.charAt(i) == ')') {
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Mismatched parentheses in expression: " + expression);
                }
                // The first ')' pairs with the most recently opened '(', so the innermost pair is
                // reduced first.
                int start = stack.pop();
                int end = i;
                String innerExpression = expression.substring(start + 1, end);
                String simplifiedInner;
                // Check if the inner expression contains functions or operators
                if (innerExpression.contains("sqrt") || innerExpression.contains("cbrt") || innerExpression.contains("^")) {
                    simplifiedInner = simplifyFunctions(innerExpression, steps);
                    expression = expression.substring(0, start) + simplifiedInner + expression.substring(end + 1);
                } else {
                    double result = evaluateExpression(innerExpression);
                    expression = expression.substring(0, start) + df.format(result) + expression.substring(end + 1);
                }
                // Append the updated steps
                steps.append("=").append(expression).append("\n");
                // Only the first closed pair is handled per call
                return expression;
            }
        }
        // If stack is not empty, parentheses mismatch exists
        if (!stack.isEmpty()) {
            // Reached only when the string holds no ')', because the first ')' returns early.
            // "((1)" becomes "(1" on one pass and throws here on the next.
            throw new IllegalArgumentException("Mismatched parentheses in expression: " + expression);
        }
        return expression;
    }

    /**
     * === Function to handle simplification of addition and subtraction ===
     */
    private String simplifyAddSubtract(String expression, StringBuilder steps) {
        ArrayList<String> terms = new ArrayList<>();
        StringBuilder currentTerm = new StringBuilder();

        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);

            // A sign closes the previous term and opens the next with the sign attached; a leading
            // sign has nothing before it, so no empty term is added.
            if (c == '+' || c == '-') {
                if (currentTerm.length() > 0) {
                    terms.add(currentTerm.toString());
                    currentTerm = new StringBuilder();
                }
                currentTerm.append(c);  // Keep the operator
            } else {
                currentTerm.append(c);
            }
        }

        // Keeps the last term; an empty expression yields no terms and sums to 0.
        if (currentTerm.length() > 0) {
            terms.add(currentTerm.toString());
        }

        double result = 0.0;
        StringBuilder negatives = new StringBuilder();

        // Positive terms are summed at once, while negative terms are kept as text after that sum
        // so the step line shows them: "5-2+3" splits into "5", "-2", "+3", sums to 8, shows "8-2"
        // and evaluates to 6.
        for (String term : terms) {
            if (term.startsWith("+")) {
                result += evaluateExpression(term.substring(1));
            } else if (term.startsWith("-")) {
                negatives.append(term);
            } else {
                result += evaluateExpression(term);
            }
        }
        if (negatives.length() > 0) {
            negatives.insert(0, df.format(result));
            steps.append("=").append(negatives).append("\n");
        } else {
            negatives.append(df.format(result));
        }
        double transRes = evaluateExpression(String.valueOf(negatives));

        String finalResult = df.format(transRes);
        // The closing line is added only if that value is not already a step line, and it has no
        // trailing newline.
        if (!steps.toString().contains("=" + finalResult + "\n")) {
            steps.append("=").append(finalResult).append(" (Ans.)");
        }
        return finalResult;
    }

    /**
     * === Function to solve complex math calculation problems ===
     */
    private String solveExpression(String expression) {
        expression = preprocessExpression(expression);
        StringBuilder outputStep = new StringBuilder(expression + "\n");
        // Stops once a whole simplification round returns the string unchanged.
        while (true) {
            String newExpression = simplifyExpression(expression, outputStep);
            if (newExpression.equals(expression)) {
                // No further simplification possible
                break;
            }
            expression = newExpression;
        }
        return outputStep.append("=").append(df.format(evaluateExpression(expression)))
                .append(" (Ans.)").toString();
    }

    /**
     * === Create a FUNCTION to cancel reminders of solving Maths exercises ===
     */
    public void cancelReminder2(String cancel) {
        WorkManager.getInstance(this).cancelAllWorkByTag(cancel);
    }


    /**
     * == MainActivity Class Method to define the activity life cycle operation for
     * using the Back Button(onBackPressed).
     * This method is activated if the user presses the Android back-button on his device. ==
     */
    @Override
    public void onBackPressed() {
        // Any exception while showing the exit dialog falls back to the default back handling, so
        // the back button still responds.
        try {
            showExitDialog();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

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
        NavigationView navigationView = findViewById(R.id.navigationView);
        drawerLayout = findViewById(R.id.drawerLayout);
        Toolbar toolbar = findViewById(R.id.toolbarMain);
        // This must run before getSupportActionBar on the next line. requireNonNull throws
        // NullPointerException if no action bar has been set.
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.Open, R.string.Close);
        drawerLayout.addDrawerListener(toggle);

        // sync the drawer indicator with the current state of the start drawer
        toggle.syncState();

        contentContainer = findViewById(R.id.scrollViewMain);

        maxNativeAdContainer = findViewById(R.id.maxNativeAdContainer);

        Button btnLearnTable = findViewById(R.id.btnLearnTable);
        Button btnLearnSquare = findViewById(R.id.btnLearnSquare);
        Button btnLearnCube = findViewById(R.id.btnLearnCube);
        Button btnLearnSqrt = findViewById(R.id.btnLearnSqrt);
        Button btnLearnimportantFormula = findViewById(R.id.btnLearnImportantFormula);
        Button btnLearnSimplification = findViewById(R.id.btnLearnSimplification);
        Button btnLearnPercentage = findViewById(R.id.btnLearnPercentage);
        Button btnLearnCubeRoot = findViewById(R.id.btnLearnCubeRoot);
        Button btnLearnPower = findViewById(R.id.btnLearnPower);
        Button btnPracticeSquare = findViewById(R.id.btnPracticeSquare);
        Button btnPracticeCube = findViewById(R.id.btnPracticeCube);
        Button btnPracticeSqrt = findViewById(R.id.btnPracticeSqrt);
        Button btnPracticeCubeRoot = findViewById(R.id.btnPracticeCubeRoot);
        Button btnPracticeAddition = findViewById(R.id.btnPracticeAddition);
        Button btnPracticeSubtraction = findViewById(R.id.btnPracticeSubtraction);
        Button btnPracticeMultiplication = findViewById(R.id.btnPracticeMultiplication);
        Button btnPracticeDivision = findViewById(R.id.btnPracticeDivision);
        Button btnPracticePower = findViewById(R.id.btnPracticePower);
        Button btnPracticePercentage = findViewById(R.id.btnPracticePercentage);
        Button btnPracticeMixed = findViewById(R.id.btnPracticeMixed);
        Button btnLearnTrigonometricRatioTable = findViewById(R.id.btnLearnTrigonometricRatioTable);

        vSeparation = findViewById(R.id.vSeparation);
        Button btnStartCalculation = findViewById(R.id.btnStartCalculation);

        TextView btnGetPro = findViewById(R.id.btnGetPro);
        TextView btnMenu = findViewById(R.id.btnMenu);

        final TextView btnGoToSettings = findViewById(R.id.btnGoToSettings);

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
            if (ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {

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

        // Subscribes to the app's push topic; a failed task is ignored.
        FirebaseMessaging.getInstance().subscribeToTopic("all");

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

                Button btnNotNow = srDialog.findViewById(R.id.btnNotNow);

                Button btnNow = srDialog.findViewById(R.id.btnNow);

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
                if (UiHelper.isSubsProUserMain(MainActivity.this) || UiHelper.isInAppProUserMain(MainActivity.this)) { //pro user , no ads
                    popup.getMenuInflater().inflate(R.menu.options_menu_main_pro, popup.getMenu());
                } else {
                    popup.getMenuInflater().inflate(R.menu.options_menu_main, popup.getMenu());
                }

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The status is checked a third time when an item is tapped. The non-pro
                        // branch handles omGetPro, and only it gates the performance graphs behind
                        // a dialog.
                        if (!UiHelper.isSubsProUserMain(MainActivity.this) && !UiHelper.isInAppProUserMain(MainActivity.this)) {

                            if(item.getItemId() == R.id.omGiveTest){
                                triggerShowTestParameters(MainActivity.this);

                            }else if(item.getItemId() == R.id.omHistory) {

                                Intent i = new Intent(MainActivity.this, HistoryActivity.class);
                                startActivity(i);

                            } else if(item.getItemId() == R.id.omReminder){

                                Intent i = new Intent(MainActivity.this, ReminderActivity3.class);
                                startActivity(i);

                            }else if(item.getItemId() == R.id.omPerformanceGraphs){

                                if(UiHelper.isInAppProUserMain(MainActivity.this) || UiHelper.isSubsProUserMain(MainActivity.this)) {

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
                                            getDrawerLayout(MainActivity.this).closeDrawers();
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

                if (UiHelper.isInAppProUserMain(MainActivity.this) || UiHelper.isSubsProUserMain(MainActivity.this)) { // Pro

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

                if (UiHelper.isInAppProUserMain(MainActivity.this) || UiHelper.isSubsProUserMain(MainActivity.this)) { // Pro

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

                if (UiHelper.isInAppProUserMain(MainActivity.this) || UiHelper.isSubsProUserMain(MainActivity.this)) { // Pro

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
            proHandler1.postDelayed(() -> forwardResuntDateRead(MainActivity.this, btnGetPro), 3500);
        } else {
            // GONE also removes the view from layout, so it takes up no space.
            btnGetPro.setVisibility(View.GONE);
        }

        // This is cleared last, so everything read earlier in this method still sees the
        // first-launch value. An uncaught exception above leaves it set.
        sharedPref.setFirstTimeOpen(false);

    }	// Set in onDestroy().


	// Methods related to AppBar.


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		// Either pro flag selects the pro menu. The menu is built once, so a change in pro status
		// appears only after the menu is created again.
		if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
			inflater.inflate(R.menu.options_menu_main_pro, menu);
		} else
			inflater.inflate(R.menu.options_menu_main, menu);

		// Returning true lets the inflated menu be displayed.
		return true;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			dbHelper.close();
		}

		isActivityFinishing = true;

		// Dismiss dialogs to avoid window leaks.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}

		if (srDialog != null && srDialog.isShowing()) {
			srDialog.dismiss();
		}

		if (rtDialog != null && rtDialog.isShowing()) {
			rtDialog.dismiss();
		}
		if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
			networkAlertDialog.dismiss();
		}
		if (exDialog != null && exDialog.isShowing()) {
			exDialog.dismiss();
		}

		if (operatorDialog != null && operatorDialog.isShowing()) {
			operatorDialog.dismiss();
		}

		// Remove all the handlers' callbacks.
		if (opHandler != null) {
			// A null token removes every pending runnable and message, so no delayed task runs
			// against this destroyed activity.
			opHandler.removeCallbacksAndMessages(null);
		}

		if (handler2 != null) {
			handler2.removeCallbacksAndMessages(null);
		}

		if (mHandler !=null){
			mHandler.removeCallbacksAndMessages(null);
		}
		if (nativeAdLoader != null) {
			if (nativeAd != null) {
				nativeAdLoader.destroy(nativeAd);
			}
			nativeAdLoader.destroy();
		}
		if (proHandler1 != null) {
			proHandler1.removeCallbacksAndMessages(null);
		}

		// This is cleared on every destroy, including one caused by a configuration change such as
		// rotation, and not only when the day changes.
		sharedPref.setRewardedAdShownToday(false);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection.
		if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
			if (item.getItemId() == R.id.omGiveTest) {
				showTestParameters();
			} else if (item.getItemId() == R.id.omHistory) {
				UiHelper.startActivityOfClass(this, HistoryActivity.class);
			} else if (item.getItemId() == R.id.omReminder) {
				UiHelper.startActivityOfClass(this, ReminderActivity3.class);
			} else if (item.getItemId() == R.id.omHighestMarks) {
				UiHelper.startActivityOfClass(this, HighestScoreActivity.class);
			} else if (item.getItemId() == R.id.omPerformanceGraphs) {
				Intent intent = new Intent(this, HistoryActivity.class);
				// The extra is passed as the String "yes", not a boolean.
				intent.putExtra("isToViewGraph", "yes");
				startActivity(intent);
			} else if (item.getItemId() == R.id.omAppVersion) {
				UiHelper.startActivityOfClass(this, AboutActivity.class);
			} else if (item.getItemId() == R.id.omHelpQuery) {
				UiHelper.startActivityOfClass(this, HelpQueryActivity.class);
			} else if (item.getItemId() == R.id.omShare) {
				// startActivity throws when no installed app accepts the intent. Catching it keeps
				// a menu tap from crashing the activity.
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareAppDescStr)

							+ " " + "https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
					i.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
					startActivity(Intent.createChooser(i, "Share via"));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (item.getItemId() == R.id.omMoreApps) {
				// Opening the link needs an app that can view web links. Without one the exception
				// is caught and only logged.
				try {
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if (item.getItemId() == R.id.omGiveTest) {
				showTestParameters();
			} else if (item.getItemId() == R.id.omHistory) {
				UiHelper.startActivityOfClass(this, HistoryActivity.class);
			} else if (item.getItemId() == R.id.omReminder) {
				UiHelper.startActivityOfClass(this, ReminderActivity3.class);
			} else if (item.getItemId() == R.id.omHighestMarks) {
				UiHelper.startActivityOfClass(this, HighestScoreActivity.class);
			} else if (item.getItemId() == R.id.omPerformanceGraphs) {
				if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);

					// Set the dialog's title and message, then label the button with the pro version text.
					builder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(getResources(),
							R.string.performanceGraphStr2, builder, this), R.string.performanceGraphFacilityStr2, builder, this)
							.getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (MainActivity.getAlertDialog(MainActivity.this) != null
									&& MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
								MainActivity.getAlertDialog(MainActivity.this).dismiss();
							}
							Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
							startActivity(intent);
						}
					});
					builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (MainActivity.getAlertDialog(MainActivity.this) != null
									&& MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
								MainActivity.getAlertDialog(MainActivity.this).dismiss();
							}
							MainActivity.getDrawerLayout(MainActivity.this).closeDrawers();
						}

					});
					// The dialog is kept in the field so that onDestroy can dismiss it if it is
					// still showing.
					alertDialog = builder.create();
					alertDialog.show();
				} else {
					Intent intent = new Intent(this, HistoryActivity.class);
					intent.putExtra("isToViewGraph", "yes");
					startActivity(intent);
				}

			} else if (item.getItemId() == R.id.omGetPro) {
				UiHelper.startActivityOfClass(this, SubscriptionActivity.class);

			} else if (item.getItemId() == R.id.omAppVersion) {
				UiHelper.startActivityOfClass(this, AboutActivity.class);
			} else if (item.getItemId() == R.id.omHelpQuery) {
				UiHelper.startActivityOfClass(this, HelpQueryActivity.class);
			} else if (item.getItemId() == R.id.omShare) {
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_TEXT, "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. "
							+ "I am using this App. This App is very useful and simple to use. "
							+ "install it from Google Play Store here\u21d2 " + "https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
					i.putExtra(Intent.EXTRA_SUBJECT, "Math Calculation Speed Booster App");
					startActivity(Intent.createChooser(i, "Share via"));

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (item.getItemId() == R.id.omMoreApps) {
				try {
					Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(i);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Every item counts as consumed, including ids that neither branch handles.
		return true;
	}



	// Helper method for applying the given language to the app's resources.
	public void setLocale(String lang) {
		Locale myLocale = UiHelper.localeForLanguage(lang);
		// The new Configuration is set up with only the chosen locale before it is applied.
		Configuration conf = new Configuration();
		conf.locale = myLocale;
		// This changes only the resources. Views that are already inflated keep their old text
		// until they are inflated again.
		getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
	}

    /**
     * Click relays for MainClickListener: each passes the view on to the handler its index names.
     */
    public static void forwardShareApp(MainActivity a, View v) {
        a.shareApp(v);
    }
    public static void forwardResultDialogDismiss(MainActivity a, View v) {
        a.onResultDialogDismiss(v);
    }
    public static void forwardCubeClick(MainActivity a, View v) {
        a.onCubeClick(v);
    }
    public static void forwardSquareRootClick(MainActivity a, View v) {
        a.onSquareRootClick(v);
    }
    public static void forwardCubeRootClick(MainActivity a, View v) {
        a.onCubeRootClick(v);
    }
    public static void forwardPowerClick(MainActivity a, View v) {
        a.onPowerClick(v);
    }
    public static void forwardOpenImportantFormula(MainActivity a, View v) {
        a.openImportantFormula(v);
    }
    public static void forwardStartCubePractice(MainActivity a, View v) {
        a.startCubePractice(v);
    }
    public static void forwardStartSquareRootPractice(MainActivity a, View v) {
        a.startSquareRootPractice(v);
    }
    public static void forwardMultiplicationClick(MainActivity a, View v) {
        a.onMultiplicationClick(v);
    }
    public static void forwardDivisionClick(MainActivity a, View v) {
        a.onDivisionClick(v);
    }

    /**
     * Checked-change relays for MainCheckedChangeListener and MainToggleListener (practice
     * dialog 56-77, test dialog 24-52).
     */
    public static void forwardFourDigitsToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onFourDigitsToggled(v, b);
    }
    public static void forwardThreeDigitsToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onThreeDigitsToggled(v, b);
    }
    public static void forwardHardLevelToggledAlt(MainActivity a, CompoundButton v, boolean b) {
        a.onHardLevelToggledAlt(v, b);
    }
    public static void forwardMediumLevelToggledAlt(MainActivity a, CompoundButton v, boolean b) {
        a.onMediumLevelToggledAlt(v, b);
    }
    public static void forwardEasyLevelChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onEasyLevelChecked(v, b);
    }
    public static void forwardTime15SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime15SecondsChecked(v, b);
    }
    public static void forwardTime30SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime30SecondsChecked(v, b);
    }
    public static void forwardTime45SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime45SecondsChecked(v, b);
    }
    public static void forwardTime60SecondsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onTime60SecondsChecked(v, b);
    }
    public static void forwardWithOpChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onWithOpChecked(v, b);
    }
    public static void forwardNoOf20QChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onNoOf20QChecked(v, b);
    }
    public static void forwardNoOf25QChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onNoOf25QChecked(v, b);
    }
    public static void forwardNoOf30QChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onNoOf30QChecked(v, b);
    }
    public static void forwardNoOf50QChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onNoOf50QChecked(v, b);
    }
    public static void forwardMarksPattern1Checked(MainActivity a, CompoundButton v, boolean b) {
        a.onMarksPattern1Checked(v, b);
    }
    public static void forwardPattern3Checked(MainActivity a, CompoundButton v, boolean b) {
        a.onPattern3Checked(v, b);
    }
    public static void forwardFourOrMoreDigitsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onFourOrMoreDigitsChecked(v, b);
    }
    public static void forwardThreeDigitsChecked(MainActivity a, CompoundButton v, boolean b) {
        a.onThreeDigitsChecked(v, b);
    }
    public static void onTestOptionToggled26(MainActivity a, CompoundButton v, boolean b) {
        a.onTwoDigitsToggled(v, b);
    }
    public static void forwardDivisionToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onDivisionToggled(v, b);
    }
    public static void forwardMultiplicationToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onMultiplicationToggled(v, b);
    }
    public static void forwardSubtractionToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onSubtractionToggled(v, b);
    }
    public static void forwardPercentageToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onPercentageToggled(v, b);
    }
    public static void forwardSquareRootToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onSquareRootToggled(v, b);
    }
    public static void forwardCubeToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onCubeToggled(v, b);
    }
    public static void forwardCubeRootToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onCubeRootToggled(v, b);
    }
    public static void forwardPowerToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onPowerToggled(v, b);
    }
    public static void forwardMixedToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onMixedToggled(v, b);
    }
    public static void forwardTenMinutesToggled(MainActivity a, CompoundButton v, boolean b) {
        a.onTenMinutesToggled(v, b);
    }
    public static void forwardHandleTestTime15Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleTestTime15Toggle(v, b);
    }
    public static void forwardHandleTestTime20Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleTestTime20Toggle(v, b);
    }
    public static void forwardHandleTestTime30Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleTestTime30Toggle(v, b);
    }
    public static void forwardHandleWithOpToggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleWithOpToggle(v, b);
    }
    public static void forwardHandleManualEnterToggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleManualEnterToggle(v, b);
    }
    public static void forwardHandleNoOf20Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleNoOf20Toggle(v, b);
    }
    public static void forwardHandleNoOf25Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleNoOf25Toggle(v, b);
    }
    public static void forwardHandleNoOf35Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleNoOf35Toggle(v, b);
    }
    public static void forwardHandleNoOf50Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleNoOf50Toggle(v, b);
    }
    public static void forwardHandleMarksPattern1Toggle(MainActivity a, CompoundButton v, boolean b) {
        a.handleMarksPattern1Toggle(v, b);
    }
    public static void forwardTestParameterToggle52(MainActivity a, CompoundButton v, boolean b) {
        a.onTestParameterToggle52(v, b);
    }

    /**
     * Accessors for the listeners and dialogs outside this class, which reach the fields through
     * the activity passed in.
     */
    public static SharedPref getSharedPref(MainActivity a) {
        return a.sharedPref;
    }
    public static AlertDialog getAlertDialog(MainActivity a) {
        return a.alertDialog;
    }
    public static DrawerLayout getDrawerLayout(MainActivity a) {
        return a.drawerLayout;
    }
    public static Dialog getExDialog(MainActivity a) {
        return a.exDialog;
    }
    public static Dialog getLpDialog(MainActivity a) {
        return a.lpDialog;
    }
    public static RadioButton getRbLangEng(MainActivity a) {
        return a.rbLangEng;
    }
    public static RadioButton getRbLangHindi(MainActivity a) {
        return a.rbLangHindi;
    }
    public static Dialog getRpDialog(MainActivity a) {
        return a.rpDialog;
    }
    public static ObjectAnimator getRtAnimator(MainActivity a) {
        return a.rtAnimator;
    }
    public static ObjectAnimator getRtAnimator2(MainActivity a) {
        return a.rtAnimator2;
    }
    public static Dialog getTpDialog(MainActivity a) {
        return a.tpDialog;
    }
    public static LinearLayout getLayoutParameters(MainActivity a) {
        return a.layoutParameters;
    }
    public static RadioGroup getRbGroupParameters(MainActivity a) {
        return a.rbGroupParameters;
    }
    public static RadioButton getRbDefaultParameters(MainActivity a) {
        return a.rbDefaultParameters;
    }
    public static RadioButton getRbCustomParameters(MainActivity a) {
        return a.rbCustomParameters;
    }
    public static Dialog getOperatorDialog(MainActivity a) {
        return a.operatorDialog;
    }
    public static ArrayList<String> getOperatorsList(MainActivity a) {
        return a.operatorsList;
    }
    public static OperatorsAdapter getOperatorsAdapter(MainActivity a) {
        return a.operatorsAdapter;
    }
    public static Handler getOpHandler(MainActivity a) {
        return a.opHandler;
    }
    public static Handler getMHandler(MainActivity a) {
        return a.mHandler;
    }
    public static int getIRequestCode(MainActivity a) {
        return a.iRequestCode;
    }
    public static String getRStat(MainActivity a) {
        return a.rStat;
    }
    public static WeakReference<MainActivity> getActivityReference(MainActivity a) {
        return a.activityReference;
    }
    public static boolean isActivityFinishing(MainActivity a) {
        return a.isActivityFinishing;
    }
    public static boolean isAdReloaded(MainActivity a) {
        return a.isAdReloaded;
    }
    public static CheckBox getAdditionBx(MainActivity a) {
        return a.additionBx;
    }
    public static CheckBox getSubtractionBx(MainActivity a) {
        return a.subtractionBx;
    }
    public static CheckBox getDivisionBx(MainActivity a) {
        return a.divisionBx;
    }
    public static CheckBox getPercentBx(MainActivity a) {
        return a.percentBx;
    }
    public static CheckBox getSquareBx(MainActivity a) {
        return a.squareBx;
    }
    public static CheckBox getSquareRootBx(MainActivity a) {
        return a.squareRootBx;
    }
    public static CheckBox getCubeBx(MainActivity a) {
        return a.cubeBx;
    }
    public static CheckBox getCubeRootBx(MainActivity a) {
        return a.cubeRootBx;
    }
    public static CheckBox getExponentBx(MainActivity a) {
        return a.exponentBx;
    }
    public static CheckBox getEasyLevelBx(MainActivity a) {
        return a.easyLevelBx;
    }
    public static CheckBox getHardLevelBx(MainActivity a) {
        return a.hardLevelBx;
    }
    public static CheckBox getTwoDigitsBx(MainActivity a) {
        return a.twoDigitsBx;
    }
    public static CheckBox getThreeDigitsBx(MainActivity a) {
        return a.threeDigitsBx;
    }
    public static CheckBox getFourOrMoreDigitsBx(MainActivity a) {
        return a.fourOrMoreDigitsBx;
    }
    public static CheckBox getWithOpBx(MainActivity a) {
        return a.withOpBx;
    }
    public static CheckBox getManualEnterBx(MainActivity a) {
        return a.manualEnterBx;
    }
    public static CheckBox getMPattern1Bx(MainActivity a) {
        return a.mPattern1Bx;
    }
    public static CheckBox getMPattern2Bx(MainActivity a) {
        return a.mPattern2Bx;
    }
    public static CheckBox getMPattern3Bx(MainActivity a) {
        return a.mPattern3Bx;
    }
    public static CheckBox getTestTime5Bx(MainActivity a) {
        return a.testTime5Bx;
    }
    public static CheckBox getTestTime10Bx(MainActivity a) {
        return a.testTime10Bx;
    }
    public static CheckBox getTestTime15Bx(MainActivity a) {
        return a.testTime15Bx;
    }
    public static CheckBox getTestTime20Bx(MainActivity a) {
        return a.testTime20Bx;
    }
    public static CheckBox getTestTime30Bx(MainActivity a) {
        return a.testTime30Bx;
    }
    public static void setAlertDialog(MainActivity a, AlertDialog value) {
        a.alertDialog = value;
    }
    public static void setNoOfStar(MainActivity a, int value) {
        a.noOfStar = value;
    }
    public static void setRtAnimator2(MainActivity a, ObjectAnimator value) {
        a.rtAnimator2 = value;
    }
    public static void setTpDialog(MainActivity a, Dialog value) {
        a.tpDialog = value;
    }
    public static void setRbGroupParameters(MainActivity a, RadioGroup value) {
        a.rbGroupParameters = value;
    }
    public static void setRbDefaultParameters(MainActivity a, RadioButton value) {
        a.rbDefaultParameters = value;
    }
    public static void setRbCustomParameters(MainActivity a, RadioButton value) {
        a.rbCustomParameters = value;
    }
    public static void setOperatorDialog(MainActivity a, Dialog value) {
        a.operatorDialog = value;
    }
    public static void setOperatorsList(MainActivity a, ArrayList<String> value) {
        a.operatorsList = value;
    }
    public static void setOperatorsAdapter(MainActivity a, OperatorsAdapter value) {
        a.operatorsAdapter = value;
    }
    public static void setOpHandler(MainActivity a, Handler value) {
        a.opHandler = value;
    }
    public static void setAdditionBx(MainActivity a, CheckBox value) {
        a.additionBx = value;
    }
    public static void setSubtractionBx(MainActivity a, CheckBox value) {
        a.subtractionBx = value;
    }
    public static void setDivisionBx(MainActivity a, CheckBox value) {
        a.divisionBx = value;
    }
    public static void setPercentBx(MainActivity a, CheckBox value) {
        a.percentBx = value;
    }
    public static void setSquareBx(MainActivity a, CheckBox value) {
        a.squareBx = value;
    }
    public static void setSquareRootBx(MainActivity a, CheckBox value) {
        a.squareRootBx = value;
    }
    public static void setCubeBx(MainActivity a, CheckBox value) {
        a.cubeBx = value;
    }
    public static void setCubeRootBx(MainActivity a, CheckBox value) {
        a.cubeRootBx = value;
    }
    public static void setExponentBx(MainActivity a, CheckBox value) {
        a.exponentBx = value;
    }
    public static void setEasyLevelBx(MainActivity a, CheckBox value) {
        a.easyLevelBx = value;
    }
    public static void setHardLevelBx(MainActivity a, CheckBox value) {
        a.hardLevelBx = value;
    }
    public static void setTwoDigitsBx(MainActivity a, CheckBox value) {
        a.twoDigitsBx = value;
    }
    public static void setThreeDigitsBx(MainActivity a, CheckBox value) {
        a.threeDigitsBx = value;
    }
    public static void setFourOrMoreDigitsBx(MainActivity a, CheckBox value) {
        a.fourOrMoreDigitsBx = value;
    }
    public static void setWithOpBx(MainActivity a, CheckBox value) {
        a.withOpBx = value;
    }
    public static void setNoOf35QBx(MainActivity a, CheckBox value) {
        a.noOf35QBx = value;
    }
    public static void setNoOf50QBx(MainActivity a, CheckBox value) {
        a.noOf50QBx = value;
    }
    public static void setTestTime5Bx(MainActivity a, CheckBox value) {
        a.testTime5Bx = value;
    }
    public static void setTestTime10Bx(MainActivity a, CheckBox value) {
        a.testTime10Bx = value;
    }
    public static void setTestTime15Bx(MainActivity a, CheckBox value) {
        a.testTime15Bx = value;
    }
    public static void setTestTime20Bx(MainActivity a, CheckBox value) {
        a.testTime20Bx = value;
    }
    public static void setTestTime30Bx(MainActivity a, CheckBox value) {
        a.testTime30Bx = value;
    }

    /**
     * Relays to the private dialogs, toast, ad and reminder routines, for the listeners and
     * runnables that hold the activity.
     */
    public static boolean isNetConnectionAvailable(MainActivity a) {
        return a.isNetConnectionOn();
    }
    public static void triggerShowToast(MainActivity a, String message) {
        a.showToast(message);
    }
    public static void triggerLoadMaxNativeAd(MainActivity a) {
        a.loadMaxNativeAd();
    }
    public static void triggerScheduleNextReminder(MainActivity a, Context context) {
        a.scheduleNextReminder(context);
    }
    public static void triggerShowNetworkDialog(MainActivity a) {
        a.showNetworkDialog();
    }
    public static void triggerShowPracticeParameters(MainActivity a) {
        a.showPracticeParameters();
    }
    public static void triggerShowTestParameters(MainActivity a) {
        a.showTestParameters();
    }
    public static boolean onNavigationItemSelected(MainActivity a, MenuItem item) {
        return a.onNavigationItemClick(item);
    }
    public static void onRatingDialogButtonClick(MainActivity a, DialogInterface dialog, int which) {
        a.onFeedbackDialogConfirm(dialog, which);
    }
}
