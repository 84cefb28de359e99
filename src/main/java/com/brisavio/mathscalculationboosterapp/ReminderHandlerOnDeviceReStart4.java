/*
 * Restores the single reminder kept in SharedPref after the device boots. onReceive builds the
 * SharedPref that scheduleNextReminder reads through the sharedPref field, so it has to be set
 * before that call. The scheduler does nothing when the reminder is off. Otherwise it picks the
 * next fire time and sets an exact alarm that broadcasts to ReminderNotificationHandler4. Nothing
 * is written back to the preferences here.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

public class ReminderHandlerOnDeviceReStart4 extends BroadcastReceiver {
    /**
     * Null until onReceive sets it; scheduleNextReminder reads it without a null check.
     */
    private SharedPref sharedPref;
    private Context mContext;
    private boolean isReminderScheduled = false;
    public ReminderHandlerOnDeviceReStart4() {

    }

    public ReminderHandlerOnDeviceReStart4(Context context) {
        mContext = context;
    }
     private void setReminderScheduled() {
        isReminderScheduled = true;
        }

    /** The delayed marker in the static form IndexedDispatchRunnable calls it. */
    static void markReminderScheduled(ReminderHandlerOnDeviceReStart4 receiver) {
        receiver.setReminderScheduled();
    }
      private void scheduleNextReminder(Context context) {
      if(sharedPref.loadIsReminderOn()) {
                long nextReminderTime = 0;
                // Same rule as the database variant: a future stored time is kept, otherwise
                // the next occurrence of the stored hour and minute. The time is set first and a
                // day is added only when it has already passed today. Example: now 10:00, stored
                // 19:00 already past, result 19:00 tomorrow.
                if(sharedPref.getReminderTime() > System.currentTimeMillis()) {
                    nextReminderTime = sharedPref.getReminderTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, sharedPref.getReminderHours());
                    calendar.set(Calendar.MINUTE, sharedPref.getReminderMinutes());
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Example: now exactly 19:00:00.000 with a stored 19:00, the <= test treats
                    // the time as passed and the alarm is set for 19:00 tomorrow.
                    if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    nextReminderTime = calendar.getTimeInMillis();
                }
                Intent intent = new Intent(context, ReminderNotificationHandler4.class);
                intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                // A fixed request code with FLAG_UPDATE_CURRENT means a second schedule replaces
                // the earlier PendingIntent rather than adding one; no reminder id is put in the
                // intent.
                int rCode = 1001;
                PendingIntent pendingIntent;
                int currentApiVersion = Build.VERSION.SDK_INT;
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(context, rCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, rCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // On API 31 and later the alarm is set only when exact alarms are allowed, and
                // then with setExactAndAllowWhileIdle; below API 31 setExact is used, which is not
                // marked to fire while the device is idle.
                if (currentApiVersion >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                }
          }
     }
    @Override
     public void onReceive(final Context context1, Intent intent) {
           if(intent != null) {
               if (intent.getAction() != null) {
                   // Only the two boot actions schedule anything.
                   if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||
                           intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
                       // A new SharedPref is built for each boot broadcast before
                       // scheduleNextReminder, which reads it on its first line.
                       sharedPref = new SharedPref(context1);
                       scheduleNextReminder(context1);
                       Handler handler = new Handler(Looper.getMainLooper());
                         // Mark the reminder as scheduled after 1 second
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                   setReminderScheduled();
                               }
                         }, 1000);
                   }
                }
           }
        }
     }
