/*
 * Reschedules the reminders stored in the reminderT table that are marked on, after the device
 * boots. onReceive creates and opens the DatabaseHelper that the other methods share through the
 * dbHelper field, then calls scheduleNextReminder. That method walks the table one offset at a
 * time, and getRowDetailsByPosition copies each row into the instance fields. For a row that is
 * on, it picks the next fire time and sets an exact alarm that broadcasts to
 * ReminderNotificationHandler3 with the row id. It then writes the chosen time back through
 * resetDailyReminder.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

public class ReminderHandlerOnDeviceReStart3 extends BroadcastReceiver {
    /**
     * The row fields below are filled by getRowDetailsByPosition and read by scheduleNextReminder
     * for the same row, and they are overwritten as each row is loaded.
     */
    private String idStr = null;
    private String rDesc = null;
    private String rType = null;
    private String rStat = null;
    private String rHours = null;
    private int iHours = 0;
    private String rMinutes = null;
    private int iMinutes = 0;
    private String rDateTM = null;
    private long longDateTM = 0;
    /**
     * Null until onReceive creates it; getRowDetailsByPosition and scheduleNextReminder both read
     * it without a null check.
     */
    private DatabaseHelper dbHelper;
    private Context mContext;
    private boolean isReminderScheduled = false;
    private String rRequestCode = null;
    private int iRequestCode = 0;
    private String rTitle = null;

    /**
     * The no-argument constructor is the one the system uses when it instantiates this receiver
     * for a broadcast.
     */
    public ReminderHandlerOnDeviceReStart3() {

    }

    public ReminderHandlerOnDeviceReStart3(Context context) {
        mContext = context;
    }
     /**
      * Reads the row at a zero-based offset and copies _id, rDesc, rHours, rMinutes, rDateTM,
      * requestC, rType and isOn into the fields. If no row exists at that offset, or
      * getColumnIndexOrThrow throws, the fields keep the values they already held.
      */
     private void getRowDetailsByPosition(int position) {
         SQLiteDatabase db = dbHelper.getReadableDatabase();
         String query = "SELECT * FROM reminderT LIMIT 1 OFFSET " + position;
         try (Cursor cursor = db.rawQuery(query, null)) {
             if (cursor.moveToFirst()) {
                 int idColumnIndex = cursor.getColumnIndexOrThrow("_id");
                 idStr = cursor.getString(idColumnIndex);
                 int descriptionColumnIndex = cursor.getColumnIndexOrThrow("rDesc");
                 rDesc = cursor.getString(descriptionColumnIndex);
                 int hColumnIndex = cursor.getColumnIndexOrThrow("rHours");
                 iHours = cursor.getInt(hColumnIndex);
                 int rMinutesColumnIndex = cursor.getColumnIndexOrThrow("rMinutes");
                 iMinutes = cursor.getInt(rMinutesColumnIndex);
                 int rDateTimeColumnIndex = cursor.getColumnIndexOrThrow("rDateTM");
                 longDateTM = cursor.getLong(rDateTimeColumnIndex);
                 int rCodeColumnIndex = cursor.getColumnIndexOrThrow("requestC");
                 iRequestCode = cursor.getInt(rCodeColumnIndex);
                 int rTypeColumnIndex = cursor.getColumnIndexOrThrow("rType");
                 rType = cursor.getString(rTypeColumnIndex);
                 int rStatColumnIndex = cursor.getColumnIndexOrThrow("isOn");
                 rStat = cursor.getString(rStatColumnIndex);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
     private void setReminderScheduled() {
        isReminderScheduled = true;
        }

    /** The delayed marker in the static form IndexedDispatchRunnable calls it. */
    static void markReminderScheduled(ReminderHandlerOnDeviceReStart3 receiver) {
        receiver.setReminderScheduled();
    }
   private void scheduleNextReminder(Context context) {
       // The count is read once before the loop, and each i from 0 to count minus 1 is passed to
       // getRowDetailsByPosition as the offset.
       long nDbRowItemsLength = dbHelper.numberOfItemsInReminder();
       if(nDbRowItemsLength > 0) {
           for (int i = 0; i < nDbRowItemsLength; i++) {
               try {
                   // The helper is opened again before a row is read if it reports itself closed.
                   if(!dbHelper.isDatabaseOpened())
                       dbHelper.open();
                   this.getRowDetailsByPosition(i);
                   // A null id means no row has been loaded yet, so nothing is scheduled for this
                   // position.
                   if(idStr != null) {
                       if(rStat != null) {
                           // The status text is stored in English or in Hindi
                           if(rStat.equals("This reminder is: ON") ||
                               rStat.equals("यह रिमाइंडर: चालू है")) {
                               // A stored time still in the future is used as is. Otherwise the
                               // hour and minute are set on today, and a day is added only if
                               // that time has already passed. Example: now 08:00 on day 5,
                               // reminder 20:00 with a past stored time, result 20:00 on day 5.
                               long nextReminderTime = longDateTM;
                               if(longDateTM > System.currentTimeMillis()) {
                                   nextReminderTime = longDateTM;
                               } else {
                                   Calendar calendar = Calendar.getInstance();
                                   calendar.set(Calendar.HOUR_OF_DAY, iHours);
                                   calendar.set(Calendar.MINUTE, iMinutes);
                                   calendar.set(Calendar.SECOND, 0);
                                   calendar.set(Calendar.MILLISECOND, 0);
                                   // Example: now 21:30 with a reminder at 20:00, today's 20:00
                                   // has passed, so a day is added and the alarm fires at 20:00
                                   // tomorrow; at exactly 20:00:00.000 the <= test also moves it
                                   // to tomorrow.
                                   if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                                       calendar.add(Calendar.DAY_OF_YEAR, 1);
                                   }
                                   nextReminderTime = calendar.getTimeInMillis();
                               }
                                  Intent intent = new Intent(context, ReminderNotificationHandler3.class);
                                    intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                                    intent.putExtra("remId", idStr);
                                // The row's own request code gives each reminder its own
                                // PendingIntent; with FLAG_UPDATE_CURRENT, scheduling the same
                                // code again updates the existing one instead of adding another.
                                int rCode = iRequestCode;
                                PendingIntent pendingIntent;
                                int currentApiVersion = Build.VERSION.SDK_INT;
                                // FLAG_IMMUTABLE exists only from API 23, so older versions use
                                // FLAG_UPDATE_CURRENT alone.
                                if (currentApiVersion >= Build.VERSION_CODES.M) {
                                    pendingIntent = PendingIntent.getBroadcast(context, rCode, intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent = PendingIntent.getBroadcast(context, rCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                                // On API 31 and later the alarm is set only when exact alarms are
                                // allowed; when they are not, no alarm is set, but the row is
                                // still updated below.
                                if (currentApiVersion >= Build.VERSION_CODES.S) {
                                    if (alarmManager.canScheduleExactAlarms()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                                    }
                                } else if (currentApiVersion >= Build.VERSION_CODES.M) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                                } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
                                }
                                // Stores the chosen fire time with the row's hour, minute and
                                // request code, so on a later boot a time that is still in the
                                // future is used as is.
                                dbHelper.resetDailyReminder(idStr, iHours, iMinutes, iRequestCode, nextReminderTime);
                           }
                       }
                   }
               } catch(Exception e) {
                   // The break means any exception ends the walk, so rows after the failing one
                   // are not scheduled on this boot.
                   e.printStackTrace();
                   break;
               }
           }
       }
     }
    @Override
     public void onReceive(final Context context1, Intent intent) {
           if(intent != null) {
               if (intent.getAction() != null) {
                   // Only the two boot actions reach the scheduler; any other action leaves the
                   // receiver without doing anything.
                   if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||
                           intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
                       // The helper must exist and be open before scheduleNextReminder, which
                       // reads dbHelper on its first line.
                       dbHelper = new DatabaseHelper(context1);
                       dbHelper.open();
                       scheduleNextReminder(context1);
                       // The delayed task runs on the main thread and holds a reference to this
                       // receiver instance until it fires.
                       Handler handler = new Handler(Looper.getMainLooper());
                         // Mark the reminder as scheduled after 5 seconds
                         handler.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                   setReminderScheduled();
                               }
                         }, 5000);
                   }
                }
           }
        }
     }
