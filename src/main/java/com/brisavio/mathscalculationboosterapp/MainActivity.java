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
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.impl.E0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import i.l_2;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends l_2 {

    private boolean isNotificationPermissionGranted = false;
    private M0.s_2 periodicWorkRequest;
    private M0.u_2 workManager;

    private int currentAppVersion;

    private List<String> allDates;

    private DatabaseHelper dbHelper;

    private SharedPref sharedPref;

    private static final int NOTIFICATION_PERMISSION_CODE = 444;

    private String notificationPermission = "";

    private boolean isAdReloaded = false, isActivityFinishing = false;

    private WeakReference<MainActivity> activityReference;

    private CheckBox additionBx;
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
    private Dialog exDialog;
    private CheckBox exponentBx;
    private Dialog feedBDialog;
    private CheckBox fourOrMoreDigitsBx;
    private Handler handler2;
    private CheckBox hardLevelBx;
    private int iHours;
    private int iMinutes;
    private Handler langHandler;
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
    private Dialog rpDialog;
    private ObjectAnimator rtAnimator;
    private ObjectAnimator rtAnimator2;
    private Dialog rtDialog;
    private CheckBox squareBx;
    private CheckBox squareRootBx;
    private Dialog srDialog;
    private CheckBox subtractionBx;
    private CheckBox testTime10Bx;
    private CheckBox testTime15Bx;
    private CheckBox testTime20Bx;
    private CheckBox testTime30Bx;
    private CheckBox testTime5Bx;
    private CheckBox threeDigitsBx;
    private Dialog tpDialog;
    private CheckBox twoDigitsBx;
    private View vSeparation;
    private CheckBox withOpBx;
    /**
     * Formats to at most two decimals and drops trailing zeros: 3.14159 gives "3.14" and 4.0 gives
     * "4".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    private int noOfStar = 0;
    private String starStr = "";
    private String id = null;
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
                        // The message is set only when E0_2.g returns nonzero; otherwise the
                        // dialog has just a title and buttons.
                        if (E0_2.g(MainActivity.this) != 0)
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
}
