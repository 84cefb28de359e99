/*
 * Tests the reminder receivers by calling onReceive directly with the action strings they handle,
 * and tests the boot path through a real broadcast. Each test stores a reminder whose time is one
 * second in the past, either as a database row or as single-reminder preferences. It then checks
 * the posted notification, the alarm re-armed in AlarmManager's shadow and, when talking is on,
 * the spoken text. setUp allows exact alarms before any receiver runs.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Calendar;

/** The reminder alarm as AlarmManager and the boot broadcast deliver it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {
    private Application app;
    private DatabaseHelper db;
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Makes AlarmManager report that exact alarms may be scheduled, before any receiver checks
        // it.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        db = new DatabaseHelper(app).open();
    }

    /** Tomorrow at hh:mm:00.000, the time a fired reminder is re-armed for. */
    private static long tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The day is added after the time is fixed, so the result is always tomorrow. For example,
        // at 23:50 a 07:30 reminder gives 07:30 the next day. Calendar handles month and year
        // rollover.
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    @Test
    public void firedReminderPostsNotificationSpeaksStoredTimeAndReArmsNextDay() {
        new SharedPref(app).setTalkingOnReminder(true);
        // Row id 1 fires at 07:30. Its stored time is a second in the past, so it is due.
        db.insertReminder(1, "Reminder 1", "Title 1", "Practice now", "07:30 AM", 7, 30,
                System.currentTimeMillis() - 1000, 5, "daily", "This reminder is: ON", null);
        Intent fire = new Intent(app, ReminderNotificationHandler3.class)
                .setAction("mathapp.ACTION_TO_SEND_NOTIFICATION").putExtra("remId", "1");
        new ReminderNotificationHandler3().onReceive(app, fire);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Practice now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification carries two action buttons.
        assertEquals(2, n.actions.length);
        // Firing re-arms the same reminder for 07:30 the next day.
        assertEquals(tomorrowAt(7, 30), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never initialises by itself. Calling onInit with SUCCESS lets the
        // receiver speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The speech starts with the row's stored time text.
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("It is 07:30 AM."));

        new ReminderNotificationHandler3().onReceive(app,
                new Intent(app, ReminderNotificationHandler3.class).setAction("mathapp.ACTION_TO_DISMISS_NOTIFICATION"));
        // The dismiss action leaves no notification posted.
        assertEquals(0, shadowOf(nm).size());
        // Runs any work the receivers queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootReArmsStoredReminders() {
        // Two minutes ahead, on the minute: still today, unless that crosses midnight.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MINUTE, 2);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        int hour = next.get(Calendar.HOUR_OF_DAY);
        int minute = next.get(Calendar.MINUTE);
        // The display text "09:15 PM" does not match hour and minute. The expected trigger comes
        // from the numeric hour and minute.
        db.insertReminder(1, "Reminder 1", "Title 1", "Practice now", "09:15 PM", hour, minute,
                System.currentTimeMillis() - 1000, 77, "daily", "This reminder is: ON", null);
        SharedPref pref = new SharedPref(app);
        // The single-reminder preferences use the same hour and minute, so both alarms should
        // trigger at the same moment.
        pref.setIsReminderOn(true);
        pref.setReminderHours(hour);
        pref.setReminderMinutes(minute);
        pref.setReminderTime(System.currentTimeMillis() - 1000);

        // The boot broadcast reaches the app's receivers only when the looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        java.util.List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // Two alarms: one from the reminder row and one from the single-reminder preferences.
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            assertEquals(next.getTimeInMillis(), alarm.getTriggerAtMs());
        }
    }

    @Test
    public void singleReminderReceiverPostsStoredDescriptionAndReArms() {
        SharedPref pref = new SharedPref(app);
        pref.setReminderDesc("It is time to start today's Math calculation session");
        pref.setReminderHours(18);
        pref.setReminderMinutes(0);
        pref.setReminderTime(System.currentTimeMillis() - 1000);
        // This receiver takes the description and time from preferences, not from the reminder
        // table.
        new ReminderNotificationHandler4().onReceive(app, new Intent(app, ReminderNotificationHandler4.class)
                .setAction("mathapp.ACTION_TO_SEND_NOTIFICATION"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("It is time to start today's Math calculation session", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(tomorrowAt(18, 0), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
        // The stored reminder time moves forward to the new trigger.
        assertEquals(tomorrowAt(18, 0), (long) pref.getReminderTime());
    }
}
