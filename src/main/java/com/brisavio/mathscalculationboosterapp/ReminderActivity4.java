/*
 * Lets the user set, edit, switch off and delete one daily math-practice reminder and choose how
 * it sounds. Each scheduling path builds a broadcast PendingIntent for
 * ReminderNotificationHandler4 with action mathapp.ACTION_TO_SEND_NOTIFICATION and request code
 * 1001, hands it to AlarmManager as a one-shot exact alarm, and records the time in SharedPref.
 * Whether the reminder is live is read back by looking that same PendingIntent up without creating
 * it. Notification permission on API 33+ and exact-alarm permission on API 31+ are checked before
 * the options popup and time picker open, while sound choices go straight to SharedPref from
 * checkbox listeners.
 */
package com.brisavio.mathscalculationboosterapp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity whose fields hold the screen's views, its dialogs, and the scratch date and time values
 * that the time-picker callbacks hand to setDateAndTime.
 */
public class ReminderActivity4 extends AppCompatActivity {
    private SwitchCompat sbReminder;
    private Button btnSetReminder;
    private LinearLayout layoutReminder;
    private boolean isAdReloaded = false;
    /**
     * dYear, dMonth and dDay are read from the clock when a time picker opens, and tHour and
     * tMinute when a time is picked; setDateAndTime joins them into mCalendar, so the picker
     * callbacks must set the time fields before calling it.
     */
    private int dYear, dMonth, dDay, tHour, tMinute, iId;
    /**
     * Reassigned by every schedule, cancel and delete path, so it holds whichever PendingIntent
     * for the reminder the latest of them created or looked up; after a FLAG_NO_CREATE lookup that
     * found nothing it is null.
     */
    private PendingIntent pendingIntent1;
    private AlarmManager alarmManager;
    private DatabaseHelper dbHelper;
    private ListView listViewReminder;
    private LinearLayout layoutRemSoundType;
    private Calendar mCalendar;
    private TextView tvRemTime, tvNotificationSoundName, tvAlarmSoundName;
    private ImageView iconTimeChange;
    private CheckBox remNotificationSoundBx, remTalkingBx, remAlarmSoundBx, remNoneBx;
    private Button btnEditReminder;
    /**
     * These request codes let onActivityResult tell apart the returns from the two ringtone
     * pickers and from the notification settings page; EXACT_ALARM_PERMISSION_CODE is sent along
     * with the exact-alarm settings screen.
     */
    private static final int REQUEST_CODE_PICK_NOTIFICATION_SOUND = 825;
    private static final int REQUEST_CODE_PICK_ALARM_SOUND = 865;
    private static final int EXACT_ALARM_PERMISSION_CODE = 4432;
    private static final int NOTIFICATION_PERMISSION_CODE = 6544;
    /**
     * alertDialog carries the permission prompts and alertDialog2 the turn-off and delete
     * confirmations; each new prompt replaces the field, so the lifecycle methods can dismiss only
     * the latest one of each kind.
     */
    private AlertDialog alertDialog, alertDialog2;
    /**
     * rDialog is the full-screen options popup; it is closed once a time has been scheduled, on
     * its Cancel button, or when the screen pauses or stops.
     */
    private Dialog rDialog, rAdDialog;
    private Handler handler;
    private int ALARM_REQUEST_CODE = 0;
    private String reminderTitle = null, reminderDesc = null, rt = null;
    private SharedPref sharedPref;
    private WeakReference<ReminderActivity4> activityReference;
    private SimpleCursorAdapter adapter;
    /**
     * Set at the very start of onDestroy; together with activityReference it guards dialog shows
     * and several toasts, so nothing new appears while the activity is being torn down.
     */
    private boolean isActivityFinishing = false;
    /**
     * Holds only the most recent toast made by showToast, so onPause, onStop and onDestroy can
     * cancel it.
     */
    private Toast customToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        // The theme must be set before setContentView for the inflated views to pick it up. The
        // checks run in a fixed order, so if several theme flags are stored the night theme wins,
        // then peach, mint and cool, and the default theme is used when none is set.
        if (sharedPref.loadNightTheme()) {
            this.setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            this.setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            this.setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            this.setTheme(R.style.Theme_CoolTheme);
        } else {
            this.setTheme(R.style.Theme_DefaultThem);
        }
        setContentView(R.layout.activity_reminder4);
        // The helper is opened here and closed in onDestroy; within this activity only
        // getReqCodeById reads from it.
        dbHelper = new DatabaseHelper(this);
        dbHelper.open();
        Toolbar toolbar = findViewById(R.id.toolbarReminder);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar, which would abort
        // onCreate before any view is wired.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        TextView btnBack = findViewById(R.id.btnBack);
        layoutReminder = findViewById(R.id.layoutReminder);
        sbReminder = findViewById(R.id.sbReminder);
        btnSetReminder = findViewById(R.id.btnSetReminder);
        btnEditReminder = findViewById(R.id.tvEditReminder);
        tvRemTime = findViewById(R.id.tvRemTime);
        layoutRemSoundType = findViewById(R.id.layoutRemSoundType);
        remTalkingBx = findViewById(R.id.remTalkingBx);
        remNotificationSoundBx = findViewById(R.id.remNotificationSoundBx);
        remAlarmSoundBx = findViewById(R.id.remAlarmSoundBx);
        tvNotificationSoundName = findViewById(R.id.tvNotificationSoundName);
        tvAlarmSoundName = findViewById(R.id.tvAlarmSoundName);
        iconTimeChange = findViewById(R.id.iconTimeChange);
        remNoneBx = findViewById(R.id.remNoneBx);

        //Weak reference to this activity
        this.activityReference = new WeakReference<>(this);
        try {
            // The stored language flag picks Hindi or English for resources looked up after this
            // point; any failure is only printed, so the screen still opens.
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty stored URI means no notification sound has been chosen yet, so the label falls
        // back to the title of the device's default notification tone.
        if (sharedPref.getSelectedReminderNotificationSoundUri().equals("")) {
            Ringtone defaultNotification = RingtoneManager.getRingtone(this, getDefaultNotificationOfDevice());
            // A device without a default tone gives no ringtone; the label then stays empty.
            if (defaultNotification != null) tvNotificationSoundName.setText("(▼ " + defaultNotification.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(sharedPref.getSelectedReminderNotificationSoundUri()));
            if (ringtone != null) tvNotificationSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        }

        // Same rule for the alarm label, with the device's default alarm tone as the fallback when
        // nothing has been stored.
        if (sharedPref.getSelectedReminderAlarmSoundUri().equals("")) {
            Ringtone defaultAlarm = RingtoneManager.getRingtone(this, getDefaultAlarmOfDevice());
            if (defaultAlarm != null) tvAlarmSoundName.setText("(▼ " + defaultAlarm.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(sharedPref.getSelectedReminderAlarmSoundUri()));
            tvAlarmSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        }
        // The sound boxes are restored before their listeners are attached further down, so this
        // setup writes nothing back. None excludes the rest; alarm and talking exclude each other,
        // with alarm taking priority; the notification sound may sit beside either of them.
        if (sharedPref.loadNoneOnReminder()) {
            remNoneBx.setChecked(true);
        } else {
            if (sharedPref.loadNotificationSoundOnReminder()) {
                remNotificationSoundBx.setChecked(true);
            }
            if (sharedPref.loadAlarmSoundOnReminder()) {
                remAlarmSoundBx.setChecked(true);
            } else if (sharedPref.loadTalkingOnReminder()) {
                remTalkingBx.setChecked(true);
            }
        }

        // 1001 is the single request code for the reminder alarm; the edit and schedule paths use
        // the same literal, so every path creates, finds and cancels the same PendingIntent.
        final int requestC1 = 1001;
        // Switch text, time label and icon follow whether the alarm's PendingIntent still exists,
        // not the stored on flag. This runs before the switch listener is attached, so setChecked
        // here neither schedules nor cancels anything.
        if (isReminderRunning2(requestC1)) {
            sbReminder.setText("Reminder is: ON    ");
            sbReminder.setChecked(true);
            // This view shows day, month name and year before the 12-hour time, while the
            // scheduling paths write only the time of day into the same label.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault());
            Date date = new Date(sharedPref.getReminderTime());
            String scheduledTime6 = sdf.format(date);
            tvRemTime.setText(scheduledTime6);
            try {
                iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_green_24);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sbReminder.setText("Reminder is: OFF   ");
            sbReminder.setChecked(false);
            tvRemTime.setText("");
            try {
                iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_24);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A positive stored time means a reminder has been scheduled: the reminder row and the
        // sound choices are shown and the set button hidden.
        if (sharedPref.getReminderTime() > 0) {
            layoutRemSoundType.setVisibility(View.VISIBLE);
            layoutReminder.setVisibility(View.VISIBLE);
            btnSetReminder.setVisibility(View.GONE);
        } else {
            layoutRemSoundType.setVisibility(View.INVISIBLE);
            // With no stored time the set button appears only if the stored hour and minute are
            // zero too. deleteThisReminder zeroes the time but not hour and minute, so after
            // deleting a 07:15 reminder the row stays visible and the button hidden; a reminder
            // stored at 00:00 counts as none.
            if (sharedPref.getReminderTime() == 0 && sharedPref.getReminderHours() == 0 && sharedPref.getReminderMinutes() == 0) {
                btnSetReminder.setVisibility(View.VISIBLE);
                layoutReminder.setVisibility(View.INVISIBLE);
            } else {
                layoutReminder.setVisibility(View.VISIBLE);
                btnSetReminder.setVisibility(View.GONE);
            }
        }
        activityReference = new WeakReference<>(this);
        // Bound method reference to the private two-argument instance handler, which finishes the
        // activity.
        btnBack.setOnClickListener(this::onBackClicked);
        // Opening a picker is wrapped so that a device without a ringtone-picker activity only
        // prints the error instead of crashing.
        tvNotificationSoundName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openNotificationSoundPicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvAlarmSoundName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openAlarmSoundPicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Attached only after the boxes were restored above. Each handler writes SharedPref at
        // once and unchecks conflicting boxes, whose own listeners then write false for their
        // settings.
        remNotificationSoundBx.setOnCheckedChangeListener(this::onNotificationSoundChecked);
        remTalkingBx.setOnCheckedChangeListener(this::onTalkingChecked);
        remAlarmSoundBx.setOnCheckedChangeListener(this::onAlarmSoundChecked);
        remNoneBx.setOnCheckedChangeListener(this::onNoneChecked);

        btnSetReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission chain before the options popup: on API 33+ notification permission
                // first, then on API 31+ exact-alarm permission, and below API 31 neither is
                // needed. A missing exact-alarm grant only brings up the settings prompt, so the
                // popup opens on a later tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(ReminderActivity4.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        //Notification permission is already granted
                        if (checkExactAlarmForApi31AndAbove()) {
                            showOptionsPopupDialog();
                        } else {
                            askExactAlarm();
                        }
                    } else {
                        //Permission is not granted so ask user to allow notification permission
                        checkNotificationPermissionsForApi33AndAbove();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (checkExactAlarmForApi31AndAbove()) {
                        showOptionsPopupDialog();
                    } else {
                        askExactAlarm();
                    }
                } else {
                    showOptionsPopupDialog();
                }
            }
        });

        sbReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Switching on with a stored time: an existing PendingIntent means the alarm
                    // is live, and setChecked(true) on a switch that is already checked does not
                    // fire this listener again.
                    if (sharedPref.getReminderTime() > 0) {
                        if (isReminderRunning2(requestC1)) {
                            //Reminder already running, do not turn on again
                            sbReminder.setChecked(true);
                        } else {
                            //Reminder is not scheduled yet
                            if (checkExactAlarmForApi31AndAbove()) {
                                //Start the reminder
                                final int hour = sharedPref.getReminderHours();
                                // The next occurrence is rebuilt from the stored hour and minute
                                // rather than the stored instant, so a reminder switched off and
                                // on again keeps its time of day but moves to the next time it
                                // falls due.
                                final int minute = sharedPref.getReminderMinutes();
                                final Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                // The time falls on the start of the minute. The comparison is
                                // strict, so the same instant stays today. Example: now 18:30
                                // and stored 07:15 gives tomorrow 07:15, while stored 19:00
                                // stays today.
                                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                                }
                                // Class, action and request code 1001 together name the same
                                // PendingIntent that the lookup and cancel paths use.
                                // FLAG_UPDATE_CURRENT reuses an existing one, and FLAG_IMMUTABLE
                                // states the mutability that apps targeting API 31 must give.
                                Intent intent1 = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
                                intent1.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, requestC1, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                } else {
                                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, requestC1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                                // setExactAndAllowWhileIdle lets the alarm fire even in Doze; on
                                // API 31+ it is called only while exact alarms are permitted.
                                // Either call sets a single alarm, and handing AlarmManager the
                                // same PendingIntent replaces any alarm already set with it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    if (alarmManager.canScheduleExactAlarms()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent1);
                                    }
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent1);
                                }

                                // The stored instant becomes the new occurrence, e.g. tomorrow
                                // 07:15 when switched on at 18:30; onCreate later reads it to
                                // decide whether the reminder row is shown.
                                sharedPref.setReminderTime(calendar.getTimeInMillis());
                                sharedPref.setIsReminderOn(true);
                                showToast("Reminder has been turned on");
                                sbReminder.setText("Reminder is: ON   ");
                                layoutReminder.setVisibility(View.VISIBLE);
                                sbReminder.setChecked(true);
                                // Only the time of day is shown here, e.g. 07:15 AM.
                                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                                Date date = new Date(sharedPref.getReminderTime());
                                String scheduledTime6 = sdf.format(date);
                                tvRemTime.setText(scheduledTime6);
                                try {
                                    iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //Alarm permissions not granted, ask for the permissions
                                askExactAlarm();
                            }
                        }
                    } else {
                        // No reminder stored yet, so switching on starts the same permission chain
                        // as the set button, which leads on to the options popup and the time
                        // picker.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(ReminderActivity4.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                //Notification permission is already granted
                                if (checkExactAlarmForApi31AndAbove()) {
                                    showOptionsPopupDialog();
                                } else {
                                    askExactAlarm();
                                }
                            } else {
                                //Permission is not granted so ask user to allow notification permission
                                checkNotificationPermissionsForApi33AndAbove();
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (checkExactAlarmForApi31AndAbove()) {
                                showOptionsPopupDialog();
                            } else {
                                askExactAlarm();
                            }
                        } else {
                            showOptionsPopupDialog();
                        }
                    }

                } else {
                    // Switching off while the alarm is live asks first; the dialog cannot be
                    // cancelled, so one of its two buttons always settles the switch state.
                    if (sharedPref.getReminderTime() > 0) {
                        if (isReminderRunning2(requestC1)) {
                            //Cancel this reminder
                            final AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
                            builder.setTitle("             Turn Off?");
                            builder.setMessage("Do you want to turned off this reminder?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Turn Off", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked Turn Off button
                                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                                        alertDialog2.dismiss();
                                    }
                                    // cancelReminder removes the alarm and its PendingIntent but
                                    // keeps the stored time, hour and minute, so switching on
                                    // later reschedules the same time of day. The switch is
                                    // already off, so the setChecked(false) that follows fires
                                    // nothing.
                                    cancelReminder(requestC1);
                                    sbReminder.setChecked(false);
                                }
                            });
                            builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked neutral button
                                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                                        alertDialog2.dismiss();
                                    }
                                    // Re-checking fires this listener with true; the alarm is
                                    // still live, so that call only confirms the checked state and
                                    // schedules nothing.
                                    sbReminder.setChecked(true);
                                }
                            });
                            alertDialog2 = builder.create();
                            if (activityReference.get() != null && !isActivityFinishing) {
                                alertDialog2.show();
                            }
                        } else {
                            //Reminder is already turned off
                            sbReminder.setChecked(false);
                            // No live alarm exists, so the switch simply stays off and there is
                            // nothing to cancel.
                            showToast("Reminder turned off");
                        }
                    } else {
                        sbReminder.setChecked(false);
                        showToast("Reminder turned off");
                    }
                }
            }
        });

        btnEditReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit path schedules with the literal 1001, which equals requestC1.
                editDailyReminder(requestC1);
            }
        });

        layoutReminder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the reminder row asks to delete it; unlike the turn-off dialog
                // this one stays cancelable, so Back leaves everything as it was.
                AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
                builder.setTitle("             Delete Reminder?");
                builder.setMessage("Do you want to delete this reminder?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (alertDialog2 != null && alertDialog2.isShowing()) {
                            alertDialog2.dismiss();
                        }
                        // Delete cancels the alarm and zeroes the stored time, after which the row
                        // is hidden and the set button shown again.
                        deleteThisReminder(requestC1);
                        layoutReminder.setVisibility(View.INVISIBLE);
                        btnSetReminder.setVisibility(View.VISIBLE);
                    }
                });
                builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked neutral button
                        if (alertDialog2 != null && alertDialog2.isShowing()) {
                            alertDialog2.dismiss();
                        }
                    }
                });
                alertDialog2 = builder.create();
                if (activityReference.get() != null && !isActivityFinishing) {
                    alertDialog2.show();
                }
                return true;
            }
        });
    }

    /**
     * Requests POST_NOTIFICATIONS through Dexter. When granted it continues straight to the
     * exact-alarm check and the options popup; when denied, or when Dexter reports an error, it
     * shows a dialog offering the app's settings page, and onActivityResult rechecks the
     * permission when the user comes back.
     */
    private void checkNotificationPermissionsForApi33AndAbove() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            //Permission granted
                            if (checkExactAlarmForApi31AndAbove()) {
                                showOptionsPopupDialog();
                            } else {
                                askExactAlarm();
                            }
                        } else {
                            //Permission is not given, open settings to allow notification permission
                            AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
                            builder.setTitle("Need notification permissions");
                            if (ContextCompat.checkSelfPermission(ReminderActivity4.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                //Permission is not granted, explain how to allow it
                                builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                            }
                            builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked Go to Settings button
                                    if (alertDialog != null && alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                    }
                                    // Opens this app's details page in system settings; the result
                                    // code NOTIFICATION_PERMISSION_CODE makes onActivityResult
                                    // recheck the permission on return.
                                    Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                    ReminderActivity4.this.startActivityForResult(appSettings, NOTIFICATION_PERMISSION_CODE);
                                }
                            });
                            builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User clicked neutral button
                                    if (alertDialog != null && alertDialog.isShowing()) {
                                        alertDialog.dismiss();
                                    }
                                    if (activityReference.get() != null && !isActivityFinishing) {
                                        showToast("You must grant the notification permissions to set reminder");
                                    }
                                }
                            });
                            alertDialog = builder.create();
                            if (activityReference.get() != null && !isActivityFinishing) {
                                alertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues without a rationale of its own, so the system permission
                        // dialog is shown directly.
                        permissionToken.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    // Any error reported by Dexter falls back to the same settings dialog as a
                    // denial.
                    @Override
                    public void onError(DexterError dexterError) {
                        //Permission is not given, open settings to allow notification permission
                        AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
                        builder.setTitle("Need notification permissions");
                        if (ContextCompat.checkSelfPermission(ReminderActivity4.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            //Permission is not granted, explain how to allow it
                            builder.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                        }
                        builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User clicked Go to Settings button
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                ReminderActivity4.this.startActivityForResult(appSettings, NOTIFICATION_PERMISSION_CODE);
                            }
                        });
                        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // User clicked neutral button
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                if (activityReference.get() != null && !isActivityFinishing) {
                                    showToast("You must grant the notification permissions to set reminder");
                                }
                            }
                        });
                        alertDialog = builder.create();
                        if (activityReference.get() != null && !isActivityFinishing) {
                            alertDialog.show();
                        }
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Re-picks the time of the existing reminder. The date fields are captured when the picker
     * opens, and the picker starts two minutes ahead of now in 12-hour mode, e.g. at 10:20 it
     * opens on 10:22. Exact-alarm permission is checked only after a time is picked; without it
     * the choice is dropped and the settings prompt shown.
     */
    private void editDailyReminder(final int requestC) {
        try {
            final Calendar c1 = Calendar.getInstance();
            dYear = c1.get(Calendar.YEAR);
            dMonth = c1.get(Calendar.MONTH);
            dDay = c1.get(Calendar.DAY_OF_MONTH);
            final int startHour = c1.get(Calendar.HOUR_OF_DAY);
            final int startMinute = c1.get(Calendar.MINUTE);
            final int startSecond = c1.get(Calendar.SECOND);
            TimePickerDialog timePickerDialog = new TimePickerDialog(ReminderActivity4.this, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour1, int minute1) {
                    if (!checkExactAlarmForApi31AndAbove()) {
                        askExactAlarm();
                        return;
                    }
                    tHour = hour1;
                    tMinute = minute1;
                    // setDateAndTime must come after the tHour and tMinute assignments, since it
                    // reads both to build mCalendar.
                    setDateAndTime();
                    Intent intent2 = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
                    intent2.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Same intent and request code as the switch path, so this replaces the
                        // earlier alarm instead of adding a second one.
                        pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, 1001, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, 1001, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                        }
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                    }
                    String scheduledTime6 = sdf.format(new Date(mCalendar.getTimeInMillis()));
                    tvRemTime.setText(scheduledTime6);
                    // Hour and minute are stored apart from the instant so that the switch can
                    // rebuild the next occurrence later.
                    sharedPref.setReminderTime(mCalendar.getTimeInMillis());
                    sharedPref.setReminderHours(tHour);
                    sharedPref.setReminderMinutes(tMinute);
                    sharedPref.setIsReminderOn(true);
                    layoutReminder.setVisibility(View.VISIBLE);
                    btnSetReminder.setVisibility(View.INVISIBLE);
                    if (rDialog != null && rDialog.isShowing()) {
                        rDialog.dismiss();
                    }
                    // By now the PendingIntent exists and the time is stored, so if this flips the
                    // switch, its listener takes the already-running branch and schedules nothing
                    // more.
                    if (!sbReminder.isChecked()) {
                        sbReminder.setChecked(true);
                    }
                    sbReminder.setText("Reminder is: ON   ");
                    showToast("Reminder has been set successfully");
                    try {
                        iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, startHour, startMinute + 2, false);
            timePickerDialog.setTitle("Select the time:");
            timePickerDialog.show();
        } catch (Exception e) {
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Builds the full-screen options popup from the stored sound choices. Its Next button stores
     * the reminder text and hands over to scheduleDailyReminder for the time picker; the popup
     * stays open until a time is scheduled or Cancel is pressed.
     */
    private void showOptionsPopupDialog() {
        try {
            rDialog = new Dialog(ReminderActivity4.this, R.style.FullScreenDialog);
            rDialog.setContentView(R.layout.reminder_popup_dialog_layout4);
            CheckBox dailyReminderSw = rDialog.findViewById(R.id.dailyReminderBox);
            CheckBox reminderTalkingBox = rDialog.findViewById(R.id.reminderTalkingBox);
            CheckBox reminderNotificationSoundBox = rDialog.findViewById(R.id.reminderNotificationSoundBox);
            CheckBox reminderAlarmSoundBox = rDialog.findViewById(R.id.reminderAlarmSoundBox);
            CheckBox reminderNoneBox = rDialog.findViewById(R.id.reminderNoneBox);
            Button btnNextReminder = rDialog.findViewById(R.id.btnNextReminder);
            // The locale is applied again so that text looked up from here on follows the stored
            // language choice.
            try {
                if (sharedPref.loadHindiLanguage()) {
                    setLocale("hi");
                } else {
                    setLocale("en");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView btnCancel = rDialog.findViewById(R.id.btnCancel);

            // Talking is first set from its own flag alone; the block below then applies the main
            // screen's restore rules to the popup's boxes.
            if (sharedPref.loadTalkingOnReminder()) {
                reminderTalkingBox.setChecked(true);
            }

            if (sharedPref.loadNoneOnReminder()) {
                reminderNoneBox.setChecked(true);
            } else {
                if (sharedPref.loadNotificationSoundOnReminder()) {
                    reminderNotificationSoundBox.setChecked(true);
                }
                if (sharedPref.loadAlarmSoundOnReminder()) {
                    reminderAlarmSoundBox.setChecked(true);
                } else if (sharedPref.loadTalkingOnReminder()) {
                    reminderTalkingBox.setChecked(true);
                }
            }

            // The daily option is forced on and written to SharedPref each time the popup opens.
            // Its listener puts it back, so unchecking fires once more with true and then stops,
            // because the state no longer changes.
            sharedPref.setDailyReminder(true);
            dailyReminderSw.setChecked(true);
            dailyReminderSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Daily reminder always stays on
                    sharedPref.setDailyReminder(true);
                    dailyReminderSw.setChecked(true);
                }
            });
            // The popup boxes use their own handlers but write the same SharedPref flags as the
            // main screen's, so choices made here are what onCreate restores on the next visit;
            // the main-screen boxes are not refreshed while this screen stays open.
            reminderNotificationSoundBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onNotificationSoundPopupChecked(reminderNotificationSoundBox, reminderNoneBox, buttonView, isChecked));
            reminderTalkingBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onTalkingPopupChecked(reminderTalkingBox, reminderAlarmSoundBox, reminderNoneBox, buttonView, isChecked));
            reminderAlarmSoundBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onAlarmSoundPopupChecked(reminderAlarmSoundBox, reminderTalkingBox, reminderNoneBox, buttonView, isChecked));
            reminderNoneBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onNonePopupChecked(reminderNoneBox, reminderNotificationSoundBox, reminderAlarmSoundBox, reminderTalkingBox, buttonView, isChecked));
            btnNextReminder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The stored description and the reminderDesc field receive different
                        // texts; in the English branch the stored one is only the first sentence
                        // of the field's text.
                        if (sharedPref.loadHindiLanguage()) {
                            sharedPref.setReminderDesc("\u0906\u091c \u0915\u093e \u092e\u0948\u0925 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0938\u0947\u0936\u0928 \u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u092e\u092f \u0939\u094b \u0917\u092f\u093e \u0939\u0948");
                            reminderDesc = "\u0906\u091c \u0915\u093e \u092e\u0948\u0925 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0938\u0947\u0936\u0928 \u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u092e\u092f \u0939\u094b \u0917\u092f\u093e \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0915\u094b \u092c\u0922\u093c\u093e\u0928\u0947 \u0914\u0930 \u092c\u0928\u093e\u090f \u0930\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0917\u0923\u093f\u0924 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0915\u0930\u0947\u0902";
                        } else {
                            reminderDesc = "It is time to start today's Math calculation session. Practice daily to increase and retain your math calculation speed";
                            sharedPref.setReminderDesc("It is time to start today's Math calculation session");
                        }
                        // Hands over to the time picker; the popup is dismissed only once a time
                        // has actually been scheduled.
                        scheduleDailyReminder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rDialog != null && rDialog.isShowing()) {
                        rDialog.dismiss();
                    }
                }
            });
            rDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks exact-alarm permission first. If allowed it shows a 12-hour picker starting two
     * minutes ahead of now, and the picked time becomes the next occurrence, scheduled under
     * request code 1001 and recorded in SharedPref. Without permission it shows a prompt that
     * opens the exact-alarm settings with startActivity, so no result comes back here.
     */
    private void scheduleDailyReminder() {
        try {
            if (checkExactAlarmForApi31AndAbove()) {
                final Calendar c1 = Calendar.getInstance();
                dYear = c1.get(Calendar.YEAR);
                dMonth = c1.get(Calendar.MONTH);
                dDay = c1.get(Calendar.DAY_OF_MONTH);
                final int startHour = c1.get(Calendar.HOUR_OF_DAY);
                final int startMinute = c1.get(Calendar.MINUTE);
                final int startSecond = c1.get(Calendar.SECOND);
                TimePickerDialog timePickerDialog = new TimePickerDialog(ReminderActivity4.this, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        tHour = hour;
                        tMinute = minute;
                        // tHour and tMinute must be set before setDateAndTime reads them; dYear,
                        // dMonth and dDay were taken when the picker opened.
                        setDateAndTime();
                        Intent intent2 = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
                        intent2.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, 1001, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, 1001, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                            }
                        } else {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                        }
                        String scheduledTime6 = sdf.format(new Date(mCalendar.getTimeInMillis()));
                        tvRemTime.setText(scheduledTime6);
                        // The instant, hour and minute are all written: onCreate uses the instant
                        // to show the row, and the switch path uses hour and minute to rebuild the
                        // next occurrence.
                        sharedPref.setReminderTime(mCalendar.getTimeInMillis());
                        sharedPref.setReminderHours(tHour);
                        sharedPref.setReminderMinutes(tMinute);
                        sharedPref.setIsReminderOn(true);
                        layoutReminder.setVisibility(View.VISIBLE);
                        btnSetReminder.setVisibility(View.INVISIBLE);
                        if (rDialog != null && rDialog.isShowing()) {
                            rDialog.dismiss();
                        }
                        // The switch flips only after the alarm exists and the time is stored, so
                        // its listener confirms the running state instead of scheduling again.
                        if (!sbReminder.isChecked()) {
                            sbReminder.setChecked(true);
                        }
                        sbReminder.setText("Reminder is: ON   ");
                        // This path reveals the sound choices; the edit path leaves their
                        // visibility as it was.
                        layoutRemSoundType.setVisibility(View.VISIBLE);
                        showToast("Reminder has been set successfully");
                        try {
                            iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, startHour, startMinute + 2, false);
                timePickerDialog.setTitle("Select the time:");
                timePickerDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
                builder.setTitle("Need alarms and reminders permissions");
                builder.setMessage("To receive reminder on time, please allow settings alarms and reminders permission");
                builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked Allow button
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // This settings action exists from API 31 on; the branch is reached only
                        // there, because the permission check returns true below API 31.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked neutral button
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (activityReference.get() != null && !isActivityFinishing) {
                            showToast("You must grant the alarms and reminders permissions");
                        }
                    }
                });
                alertDialog = builder.create();
                if (activityReference.get() != null && !isActivityFinishing) {
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Joins the date captured when the picker opened with the picked hour and minute at second
     * zero, and moves it one day on when that instant has already passed. Example: picker opened
     * at 23:58, 00:05 picked: today's 00:05 is past, so the result is tomorrow 00:05; picking
     * 23:59 stays today.
     */
    private void setDateAndTime() {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, dYear);
        mCalendar.set(Calendar.MONTH, dMonth);
        mCalendar.set(Calendar.DAY_OF_MONTH, dDay);
        mCalendar.set(Calendar.HOUR_OF_DAY, tHour);
        mCalendar.set(Calendar.MINUTE, tMinute);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        Calendar nowCalendar = Calendar.getInstance();
        Boolean after = nowCalendar.after(mCalendar);
        if (after) {
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * Finds the reminder's PendingIntent without creating one and, if found, cancels both the
     * alarm and the PendingIntent; the stored time and on flag are cleared whatever the lookup
     * returned.
     */
    private void deleteThisReminder(final int ALARM_REQUEST_CODE) {
        try {
            Intent intent = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
            intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (pendingIntent1 != null) {
                alarmManager.cancel(pendingIntent1);
                pendingIntent1.cancel();
            }
            // The time is zeroed before the switch is unchecked, so the switch listener sees no
            // stored reminder and only shows its turned-off toast instead of the confirmation
            // dialog.
            sharedPref.setReminderTime(0);
            sharedPref.setIsReminderOn(false);
            tvRemTime.setText("");
            if (sbReminder.isChecked()) {
                sbReminder.setChecked(false);
            }
            showToast("The selected reminder is deleted successfully");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Prompts for the exact-alarm permission and opens the app's page for it. It is called only
     * after checkExactAlarmForApi31AndAbove returned false, which happens only on API 31 and
     * above, where this settings action exists.
     */
    private void askExactAlarm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity4.this);
        builder.setTitle("Need alarms and reminders permissions");
        builder.setMessage("To receive reminder on time, please allow settings alarms and reminders permission");
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked Allow button
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ReminderActivity4.this.startActivityForResult(intent, EXACT_ALARM_PERMISSION_CODE);
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User clicked neutral button
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (activityReference.get() != null && !isActivityFinishing) {
                    showToast("You must grant the alarms and reminders permissions");
                }
            }
        });
        alertDialog = builder.create();
        if (activityReference.get() != null && !isActivityFinishing) {
            alertDialog.show();
        }
    }

    /**
     * Handles returns from the notification settings page and from the two ringtone pickers. A
     * grant from settings only suppresses the warning toast here; the reminder setup is started
     * again by the user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            //Check if notifications permission are granted again
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //Permission is not given, ask user to allow notification permission
                if (activityReference.get() != null && !isActivityFinishing) {
                    showToast("You must grant the notification permissions to set reminder");
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_ALARM_SOUND) {
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    // The picker returns a null URI when Silent is chosen or no data comes back;
                    // then nothing is stored and the label keeps its old text.
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                }
                if (uri != null) {
                    // The URI is stored as a string; an empty stored value is the not-yet-chosen
                    // state that onCreate checks for, so any picked URI replaces the device
                    // default from then on.
                    saveAlarmSoundUri(uri);
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    String st17 = "(▼ " + ringtone.getTitle(this) + ")";
                    tvAlarmSoundName.setText(st17);
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_NOTIFICATION_SOUND) {
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                }
                if (uri != null) {
                    saveNotificationSoundUri(uri);
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    String st17 = "(▼ " + ringtone.getTitle(this) + ")";
                    tvNotificationSoundName.setText(st17);
                }
            }
        }
    }

    /**
     * Returns the device's current default alarm tone URI, which can be null when none is set.
     */
    private Uri getDefaultAlarmOfDevice() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
    }

    private Uri getDefaultNotificationOfDevice() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Opens the system ringtone picker limited to notification sounds; the chosen URI comes back
     * through onActivityResult under REQUEST_CODE_PICK_NOTIFICATION_SOUND.
     */
    private void openNotificationSoundPicker() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder notification sound, then click on OK");
        startActivityForResult(intent, REQUEST_CODE_PICK_NOTIFICATION_SOUND);
    }

    /**
     * Opens the system ringtone picker limited to alarm sounds; the chosen URI comes back under
     * REQUEST_CODE_PICK_ALARM_SOUND.
     */
    private void openAlarmSoundPicker() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder alarm sound, then click on OK");
        startActivityForResult(intent, REQUEST_CODE_PICK_ALARM_SOUND);
    }

    private void saveNotificationSoundUri(Uri uri) {
        sharedPref.storeSelectedReminderNotificationSoundUri(uri.toString());
    }

    private void saveAlarmSoundUri(Uri uri) {
        sharedPref.storeSelectedReminderAlarmSoundUri(uri.toString());
    }

    /**
     * Turning the notification sound on clears None; turning it off leaves alarm and talking
     * alone, since it may coexist with them. setChecked on the box that fired changes nothing,
     * because its state already matches, and unchecking None fires onNoneChecked with false, which
     * just writes false again.
     */
    private void onNotificationSoundChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNotificationSoundOnReminder(true);
            remNotificationSoundBx.setChecked(true);
            sharedPref.setNoneOnReminder(false);
            remNoneBx.setChecked(false);
        } else {
            sharedPref.setNotificationSoundOnReminder(false);
            remNotificationSoundBx.setChecked(false);
        }
    }

    /**
     * Talking and alarm sound exclude each other: checking talking unchecks the alarm box, whose
     * listener then writes its flag false as well, and None is cleared too.
     */
    private void onTalkingChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTalkingOnReminder(true);
            remTalkingBx.setChecked(true);
            sharedPref.setAlarmSoundOnReminder(false);
            remAlarmSoundBx.setChecked(false);
            sharedPref.setNoneOnReminder(false);
            remNoneBx.setChecked(false);
        } else {
            sharedPref.setTalkingOnReminder(false);
            remTalkingBx.setChecked(false);
        }
    }

    /**
     * Mirror of onTalkingChecked with the roles of talking and alarm swapped.
     */
    private void onAlarmSoundChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setAlarmSoundOnReminder(true);
            remAlarmSoundBx.setChecked(true);
            sharedPref.setTalkingOnReminder(false);
            remTalkingBx.setChecked(false);
            sharedPref.setNoneOnReminder(false);
            remNoneBx.setChecked(false);
        } else {
            sharedPref.setAlarmSoundOnReminder(false);
            remAlarmSoundBx.setChecked(false);
        }
    }

    /**
     * None clears all three sound options; each box it unchecks fires its own handler with false,
     * which writes the same false values again, so the stored flags agree with the boxes.
     */
    private void onNoneChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoneOnReminder(true);
            remNoneBx.setChecked(true);
            sharedPref.setNotificationSoundOnReminder(false);
            remNotificationSoundBx.setChecked(false);
            sharedPref.setAlarmSoundOnReminder(false);
            remAlarmSoundBx.setChecked(false);
            sharedPref.setTalkingOnReminder(false);
            remTalkingBx.setChecked(false);
        } else {
            sharedPref.setNoneOnReminder(false);
            remNoneBx.setChecked(false);
        }
    }

    /**
     * Popup counterpart of onNoneChecked, acting on the popup's boxes passed in and writing the
     * same SharedPref flags.
     */
    private void onNonePopupChecked(CheckBox reminderNoneBox, CheckBox reminderNotificationSoundBox, CheckBox reminderAlarmSoundBox, CheckBox reminderTalkingBox, CompoundButton v, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoneOnReminder(true);
            reminderNoneBox.setChecked(true);
            sharedPref.setNotificationSoundOnReminder(false);
            reminderNotificationSoundBox.setChecked(false);
            sharedPref.setAlarmSoundOnReminder(false);
            reminderAlarmSoundBox.setChecked(false);
            sharedPref.setTalkingOnReminder(false);
            reminderTalkingBox.setChecked(false);
        } else {
            sharedPref.setNoneOnReminder(false);
            reminderNoneBox.setChecked(false);
        }
    }

    /**
     * Popup counterpart of onAlarmSoundChecked: alarm clears talking and None on the passed boxes
     * and in SharedPref.
     */
    private void onAlarmSoundPopupChecked(CheckBox reminderAlarmSoundBox, CheckBox reminderTalkingBox, CheckBox reminderNoneBox, CompoundButton v, boolean isChecked) {
        if (isChecked) {
            sharedPref.setAlarmSoundOnReminder(true);
            reminderAlarmSoundBox.setChecked(true);
            sharedPref.setTalkingOnReminder(false);
            reminderTalkingBox.setChecked(false);
            sharedPref.setNoneOnReminder(false);
            reminderNoneBox.setChecked(false);
        } else {
            sharedPref.setAlarmSoundOnReminder(false);
            reminderAlarmSoundBox.setChecked(false);
        }
    }

    /**
     * Popup counterpart of onTalkingChecked: talking clears alarm and None on the passed boxes and
     * in SharedPref.
     */
    private void onTalkingPopupChecked(CheckBox reminderTalkingBox, CheckBox reminderAlarmSoundBox, CheckBox reminderNoneBox, CompoundButton v, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTalkingOnReminder(true);
            reminderTalkingBox.setChecked(true);
            sharedPref.setAlarmSoundOnReminder(false);
            reminderAlarmSoundBox.setChecked(false);
            sharedPref.setNoneOnReminder(false);
            reminderNoneBox.setChecked(false);
        } else {
            sharedPref.setTalkingOnReminder(false);
            reminderTalkingBox.setChecked(false);
        }
    }

    /**
     * Popup counterpart of onNotificationSoundChecked: it clears only None and leaves alarm and
     * talking as they are.
     */
    private void onNotificationSoundPopupChecked(CheckBox reminderNotificationSoundBox, CheckBox reminderNoneBox, CompoundButton v, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNotificationSoundOnReminder(true);
            reminderNotificationSoundBox.setChecked(true);
            sharedPref.setNoneOnReminder(false);
            reminderNoneBox.setChecked(false);
        } else {
            sharedPref.setNotificationSoundOnReminder(false);
            reminderNotificationSoundBox.setChecked(false);
        }
    }

    /**
     * Tells whether the reminder alarm is live by asking for the same PendingIntent with
     * FLAG_NO_CREATE, which returns null instead of creating one. This relies on the cancel paths
     * also calling PendingIntent.cancel, since AlarmManager.cancel alone leaves the PendingIntent
     * retrievable.
     */
    private boolean isReminderRunning2(int requestC) {
        Intent intent1 = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
        intent1.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity4.this, requestC, intent1, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(ReminderActivity4.this, requestC, intent1, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent != null;
    }

    /**
     * Looks up the request code stored for a row of reminderT by its _id; it returns -1 when no
     * row matches or the query throws, and try-with-resources closes the cursor either way.
     */
    private int getReqCodeById(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int reqC = -1;
        try (Cursor cursor = db.rawQuery("SELECT * FROM reminderT where _id=?", new String[]{id,}, null)) {
            if (cursor.moveToFirst()) {
                reqC = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqC;
    }

    /**
     * Cancels the live alarm for the given request code and marks the reminder off, keeping the
     * stored time, hour and minute so that switching on later reschedules the same time of day. If
     * no PendingIntent exists it only reports that the reminder is not active.
     */
    private void cancelReminder(int requestC) {
        try {
            Intent intent = new Intent(ReminderActivity4.this, ReminderNotificationHandler4.class);
            intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, requestC, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity4.this, requestC, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (pendingIntent1 != null) {
                alarmManager.cancel(pendingIntent1);
                // Cancelling the PendingIntent itself is what makes isReminderRunning2 return
                // false from now on.
                pendingIntent1.cancel();
                sharedPref.setIsReminderOn(false);
                showToast("The reminder is canceled");
                sbReminder.setText("Reminder is: OFF   ");
                try {
                    iconTimeChange.setImageResource(R.drawable.ic_reminder_alarm_24);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("Reminder is not active");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true below API 31, where exact alarms need no grant, and on API 31+ whether
     * AlarmManager currently allows them. As a side effect it refreshes the alarmManager field.
     */
    private boolean checkExactAlarmForApi31AndAbove() {
        //check exact alarm permissions
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /*
     * The handlers in the static form ReminderToggleListener, ReminderCheckListener2/3 and
     * ViewClickDispatcher call them: each forwards to the activity's own handler.
     */
    static void onNotificationSoundChecked(ReminderActivity4 activity, CompoundButton buttonView, boolean isChecked) {
        // Method references in onCreate such as this::onNotificationSoundChecked resolve to the
        // two-argument instance method, because a bound reference cannot match this three-argument
        // static overload.
        activity.onNotificationSoundChecked(buttonView, isChecked);
    }

    static void onTalkingChecked(ReminderActivity4 activity, CompoundButton buttonView, boolean isChecked) {
        activity.onTalkingChecked(buttonView, isChecked);
    }

    static void onAlarmSoundChecked(ReminderActivity4 activity, CompoundButton buttonView, boolean isChecked) {
        activity.onAlarmSoundChecked(buttonView, isChecked);
    }

    static void onNoneChecked(ReminderActivity4 activity, CompoundButton buttonView, boolean isChecked) {
        activity.onNoneChecked(buttonView, isChecked);
    }

    static void onNonePopupChecked(ReminderActivity4 activity, CheckBox reminderNoneBox, CheckBox reminderNotificationSoundBox, CheckBox reminderAlarmSoundBox, CheckBox reminderTalkingBox, CompoundButton v, boolean isChecked) {
        activity.onNonePopupChecked(reminderNoneBox, reminderNotificationSoundBox, reminderAlarmSoundBox, reminderTalkingBox, v, isChecked);
    }

    static void onAlarmSoundPopupChecked(ReminderActivity4 activity, CheckBox reminderAlarmSoundBox, CheckBox reminderTalkingBox, CheckBox reminderNoneBox, CompoundButton v, boolean isChecked) {
        activity.onAlarmSoundPopupChecked(reminderAlarmSoundBox, reminderTalkingBox, reminderNoneBox, v, isChecked);
    }

    static void onTalkingPopupChecked(ReminderActivity4 activity, CheckBox reminderTalkingBox, CheckBox reminderAlarmSoundBox, CheckBox reminderNoneBox, CompoundButton v, boolean isChecked) {
        activity.onTalkingPopupChecked(reminderTalkingBox, reminderAlarmSoundBox, reminderNoneBox, v, isChecked);
    }

    static void onBackClicked(ReminderActivity4 activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * Finishing runs onPause, onStop and onDestroy, which close any open dialogs and the database
     * helper.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Each call makes a new Toast and remembers only that one in customToast, so only the latest
     * toast can be cancelled by the lifecycle methods.
     */
    private void showToast(String s2) {
        Toast toast = Toast.makeText(ReminderActivity4.this, s2, Toast.LENGTH_SHORT);
        customToast = toast;
        customToast.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        // The menu item at index 2 is hidden for subscription or in-app pro users, and for other
        // users while the crossed counter is zero and fewer than 8 results have been shown.
        // Example: non-pro, counter 0 and 5 results hides it; 9 results keeps it; any non-zero
        // counter keeps it shown.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()
                && sharedPref.getNumberOfResultShowing150Crossed() != 0) {
            //do not hide anything
        } else if (sharedPref.loadSubsProUser()) {
            menu.getItem(2).setVisible(false);
        } else if (sharedPref.loadInAppProUser()) {
            menu.getItem(2).setVisible(false);
        } else if (sharedPref.getNumberOfResultShowing150Crossed() == 0 && sharedPref.getNumOfResultShowing() < 8) {
            menu.getItem(2).setVisible(false);
        }
        return true;
    }

    /**
     * The finishing flag is set first so that callbacks arriving during teardown skip their
     * dialogs and guarded toasts. Open dialogs are dismissed so none outlives the activity window,
     * and the database helper opened in onCreate is closed before the superclass call.
     */
    @Override
    public void onDestroy() {
        isActivityFinishing = true;
        if (rDialog != null && rDialog.isShowing()) {
            rDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
        if (customToast != null) {
            customToast.cancel();
        }
        if (rAdDialog != null && rAdDialog.isShowing()) {
            rAdDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Dialogs and the last toast are closed whenever the screen loses the foreground, so the popup
     * and prompts are gone when the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (rDialog != null && rDialog.isShowing()) {
            rDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
        if (customToast != null) {
            customToast.cancel();
        }
    }

    /**
     * Repeats the onPause cleanup; every dismiss is guarded by isShowing, so a second pass does
     * nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (rDialog != null && rDialog.isShowing()) {
            rDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
        }
        if (customToast != null) {
            customToast.cancel();
        }
    }

    /**
     * Builds a fresh Configuration holding only the Locale returned by UiHelper.localeForLanguage
     * and applies it to this activity's resources, so resource lookups made afterwards use that
     * language.
     */
    public void setLocale(String lang) {
        Locale newLocale = UiHelper.localeForLanguage(lang);
        Configuration configuration = new Configuration();
        configuration.locale = newLocale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
