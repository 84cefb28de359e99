/*
 * Drives ReminderActivity3 through its add button, options dialog, time picker, row menu and sound
 * checkboxes. It checks the reminder table, the alarms in AlarmManager's shadow and the stored
 * preferences. The setup grants the notification permission and allows exact alarms before each
 * screen opens. addReminder chains the options dialog and pickTime, and openRowMenu taps row 0 to
 * get the row's menu, so the later tests can edit or turn off the reminder they just added.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** ReminderActivity3 as the drawer's "Reminder" item opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderScreenTest {
    private Application app;

    @Before
    public void grantNotifications() {
        app = RuntimeEnvironment.getApplication();
        // The notification permission is granted before the screen opens, so the screen finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    private ReminderActivity3 open() {
        return Robolectric.buildActivity(ReminderActivity3.class, new Intent(app, ReminderActivity3.class)).setup().get();
    }

    /** Picks the time in the time picker that is showing and presses OK. */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker holds the new time before OK, so the positive button reports 8:05 rather than
        // the picker's starting time.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the time-set callback finish before the test checks alarms or rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addReminder(ReminderActivity3 a, int hour, int minute) {
        a.findViewById(R.id.btnSetReminder).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btnNextReminder).performClick();
        pickTime(hour, minute);
    }

    /** Taps the first row of the list, which opens its menu. */
    private static AlertDialog openRowMenu(ReminderActivity3 a) {
        ListView list = a.findViewById(R.id.listViewReminder);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Passes a freshly bound view for row 0 to the list's item-click handling, at position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNotificationSoundThatNoLongerExistsStillOpensTheScreen() {
        // The screen gets a stored sound URI that points to no audio in the test environment.
        new SharedPref(app).storeSelectedReminderNotificationSoundUri("content://media/external/audio/media/424242");
        assertNotNull(open().findViewById(R.id.listViewReminder));
    }

    @Test
    public void addReminderInsertsRowAndArmsExactAlarmThenTurnsOff() {
        ReminderActivity3 a = open();
        addReminder(a, 6, 30);

        DatabaseHelper db = new DatabaseHelper(a).open();
        assertEquals(1, db.numberOfItemsInReminder());
        // The sound-type area is visible after a reminder is added.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutRemSoundType).getVisibility());
        AlarmManager alarmManager = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger is in the future, so if 06:30 has already passed today the alarm falls on
        // the next day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // The alarm's PendingIntent targets ReminderNotificationHandler3.
        assertEquals(ReminderNotificationHandler3.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        shadowOf(openRowMenu(a)).clickOnItem(1); // turn off this reminder
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the turn-off question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the reminder off cancels its alarm and stores the OFF status text on row 1.
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertEquals("This reminder is: OFF", db.fetchRStatusById("1"));
    }

    @Test
    public void editingTheTimeLeavesOnlyTheNewAlarm() {
        ReminderActivity3 a = open();
        addReminder(a, 7, 45);
        shadowOf(openRowMenu(a)).clickOnItem(0); // edit this reminder
        pickTime(8, 5);
        AlarmManager alarmManager = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // Only one alarm remains, so the 07:45 alarm was cancelled when the time was edited.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
    }

    @Test
    public void talkingAndAlarmSoundExcludeEachOtherAndNoneClearsAll() {
        ReminderActivity3 a = open();
        CheckBox talking = a.findViewById(R.id.remTalkingBx);
        CheckBox alarm = a.findViewById(R.id.remAlarmSoundBx);
        CheckBox none = a.findViewById(R.id.remNoneBx);
        CheckBox notificationSound = a.findViewById(R.id.remNotificationSoundBx);
        SharedPref pref = new SharedPref(a);

        talking.performClick();
        // Turning the alarm sound on unchecks talking and stores both changes. The notification
        // sound ends up checked as well.
        alarm.performClick();
        assertFalse(talking.isChecked());
        assertFalse(pref.loadTalkingOnReminder());
        assertTrue(pref.loadAlarmSoundOnReminder());
        assertTrue(notificationSound.isChecked());

        // "None" clears every other sound choice, both on screen and in preferences.
        none.performClick();
        assertFalse(alarm.isChecked() || notificationSound.isChecked() || talking.isChecked());
        assertFalse(pref.loadAlarmSoundOnReminder() || pref.loadNotificationSoundOnReminder());
        assertTrue(pref.loadNoneOnReminder());
    }
}
