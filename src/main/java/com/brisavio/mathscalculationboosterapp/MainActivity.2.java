package com.brisavio.mathscalculationboosterapp;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import i.l_2;
import java.util.HashMap;
import net.objecthunter.exp4j.function.Function;

public class MainActivity extends l_2 {
    private LinearLayout layoutParameters;
    private CheckBox multiplyBx, mPattern1Bx, mPattern2Bx, mPattern3Bx, manualEnterBx;
    private CheckBox mediumLevelBx;
    private CheckBox mixedBx;
    private Handler mHandler;
    private FrameLayout maxNativeAdContainer;
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    private AlertDialog alertDialog, networkAlertDialog;
    private DatabaseHelper dbHelper;
    private DrawerLayout drawerLayout;
    private Dialog lpDialog;
    private RadioGroup rbGroupLanguage;
    private RadioButton rbLangEng;
    private RadioButton rbLangHindi;
    private SharedPref sharedPref;

    private boolean isNotificationPermissionGranted = false;
    private boolean isAdReloaded = false;

    private String idStr = null, rType = null, rStat = null, rDesc = null;
    private int iRequestCode = 0, iHours, iMinutes;
    private long longDateTM = 0;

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
            // The two custom functions are put into b under the names "sqrt" and "cbrt". These are
            // the same names the replacements above write, so renaming either side alone breaks
            // "√" and "∛" input.
            com.google.firebase.messaging.r_2 builder = new com.google.firebase.messaging.r_2(expression);
            ((HashMap) builder.b).put(sqrtFunction.getName(), sqrtFunction);
            ((HashMap) builder.b).put(cbrtFunction.getName(), cbrtFunction);

            return builder.d().h();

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
            com.google.firebase.messaging.r_2 builder = new com.google.firebase.messaging.r_2(expression);
            ((HashMap) builder.b).put(sqrtFunction.getName(), sqrtFunction);
            ((HashMap) builder.b).put(cbrtFunction.getName(), cbrtFunction);

            return builder.d().h();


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
    public static void relayOnCreateClick10(MainActivity activity, View view) {
        activity.onCreateClick10(view);
    }

    public static void relayOnCreateClick15(MainActivity activity, View view) {
        activity.onCreateClick15(view);
    }

    public static void relayOnCreateClick16(MainActivity activity, View view) {
        activity.onCreateClick16(view);
    }

    public static void relayTestOptionChecked23(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onTestOptionChecked23(button, checked);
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

    public static void relayTestOptionChecked30(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onTestOptionChecked30(button, checked);
    }

    public static void relayOnCreateClick9(MainActivity activity, View view) {
        activity.onCreateClick9(view);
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

    public static void relayTestOptionChecked51(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onTestOptionChecked51(button, checked);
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

    public static void relayPracticeOptionChecked53(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onPracticeOptionChecked53(button, checked);
    }

    public static void relayPracticeOptionChecked55(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onPracticeOptionChecked55(button, checked);
    }

    public static void relayPracticeOptionChecked76(MainActivity activity, CompoundButton button, boolean checked) {
        activity.onPracticeOptionChecked76(button, checked);
    }

    public static void relayRatingDialogClick79(MainActivity activity, View view) {
        activity.onRatingDialogClick79(view);
    }

    public static void relayOnCreateClick8(MainActivity activity, View view) {
        activity.onCreateClick8(view);
    }

    public static void relayRatingDialogClick80(MainActivity activity, View view) {
        activity.onRatingDialogClick80(view);
    }

    public static void relayOnCreateClick3(MainActivity activity, View view) {
        activity.onCreateClick3(view);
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

                rbGroupLanguage = (RadioGroup) lpDialog.findViewById(R.id.rbGroupLanguage);
                this.rbLangEng = (RadioButton) lpDialog.findViewById(R.id.rbLangEng);
                this.rbLangHindi = (RadioButton) lpDialog.findViewById(R.id.rbLangHindi);
                TextView btnCancel = (TextView) lpDialog.findViewById(R.id.btnCancelDialog);
                final Button btnSetLang = (Button) lpDialog.findViewById(R.id.btnSetLang);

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
                        RadioButton checkedRadioButton = (RadioButton) lpDialog.findViewById(checkedId);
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
                drawerLayout.d();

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
                    drawerLayout.d();
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                } else {
                    if (_menuItem.getItemId() == (R.id.navHistory)) {
                        drawerLayout.d();
                        startActivity(new Intent(MainActivity.this, HistoryActivity.class));
                    } else {
                        if (_menuItem.getItemId() == (R.id.navReminder)) {
                            drawerLayout.d();
                            startActivity(new Intent(MainActivity.this, ReminderActivity3.class));
                        } else {
                            if (_menuItem.getItemId() == (R.id.navHighestScore)) {
                                drawerLayout.d();
                                startActivity(new Intent(MainActivity.this, HighestScoreActivity.class));
                            } else {
                                if (_menuItem.getItemId() == (R.id.navCalculator)) {
                                    drawerLayout.d();
                                    startActivity(new Intent(MainActivity.this, CalculatorActivity.class));
                                } else {
                                    if (_menuItem.getItemId() == (R.id.navShare)) {
                                        drawerLayout.d();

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
                                            drawerLayout.d();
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
                                                            getDrawerLayout(MainActivity.this).d();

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
                                                            getDrawerLayout(MainActivity.this).d();
                                                        }
                                                    });

                                                    alertDialog = builder.create();
                                                    alertDialog.show();

                                                } else {
                                                    drawerLayout.d();
                                                    Intent intent1 = new Intent(MainActivity.this, HistoryActivity.class);
                                                    // The flag is passed as the string "yes", not a
                                                    // boolean, so the receiving side must compare it as
                                                    // a string.
                                                    intent1.putExtra("isToViewGraph", "yes");
                                                    startActivity(intent1);
                                                }

                                            } else {
                                                if (_menuItem.getItemId() == (R.id.navGetPro)) {
                                                    drawerLayout.d();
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
                                                        drawerLayout.d();
                                                        startActivity(new Intent(MainActivity.this, AboutActivity.class));
                                                    } else {
                                                        if (_menuItem.getItemId() == (R.id.navMoreApps)) {
                                                            drawerLayout.d();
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
                                                                drawerLayout.d();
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
}
