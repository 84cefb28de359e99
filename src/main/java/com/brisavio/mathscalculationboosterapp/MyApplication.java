/*
 * On each process start, the application reads its version code, creates SharedPref and a
 * DatabaseHelper, and opens the database once for the life of the process. When the stored
 * previous version differs from the current one, it sets the new-app-version flag. On API 26 and
 * later it also deletes the reminder channel so that channel is created again with current
 * settings. It then stores the current version, so this branch runs once per version change.
 * WorkManager gets its configuration from getWorkManagerConfiguration.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

/** WorkManager starts on demand from {@link #getWorkManagerConfiguration()}, its documented start without its manifest provider. */
public class MyApplication extends Application implements Configuration.Provider {

    /** The reminder channel; the reminder receiver creates it again, with current settings, when it is missing. */
    private static final String REMINDER_CHANNEL_ID = "MathAppRemNotifChannel";

    private SharedPref sharedPref;
    private WorkManager workManager;

    private DatabaseHelper dbHelper;

    private String idStr = null;
    private String rType = null;
    private String rStat = null;
    private String rHours = null;
    private int iHours = 0;
    private String rMinutes = null;
    private int iMinutes = 0;
    private String rDateTM = null;
    private long longDateTM = 0;
    private boolean isReminderScheduled = false;
    private String rRequestCode = null;
    private int iRequestCode = 0;
    private String rTitle = null;
    private String rDesc = null;

    /**
     * Returns -1 when the package lookup fails, and that -1 is then compared with the stored
     * version like any other code.
     */
    private int getAppVersionCode() {
        try {
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        int currentVersion = getAppVersionCode();

        sharedPref = new SharedPref(getApplicationContext());

        dbHelper = new DatabaseHelper(getApplicationContext());
        dbHelper.open();

        // Any mismatch takes this branch, whether the new code is higher or lower than the stored
        // one.
        if (sharedPref.getPreviousAppVersion() != currentVersion) { // newer app version upgraded
            sharedPref.setNewAppVersion(true);

            // NotificationChannel calls exist only from API 26, so older devices skip the channel
            // reset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                // The channel is deleted only if it exists, so a fresh install or an
                // already-deleted channel does nothing here.
                if (notificationManager.getNotificationChannel(REMINDER_CHANNEL_ID) != null) {
                    notificationManager.deleteNotificationChannel(REMINDER_CHANNEL_ID);
                }
            }

            // Stored last, after the flag and the channel reset, so the next start with the same
            // version skips the branch.
            sharedPref.storePreviousAppVersion(currentVersion);
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default configuration with no custom worker factory or executor.
        return new Configuration.Builder().build();
    }
}
