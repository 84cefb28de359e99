/*
 * Shows the user's daily reminders from the local database in a list and lets them add, edit,
 * switch on, switch off or delete them, with each armed reminder backed by an exact AlarmManager
 * broadcast to ReminderNotificationHandler3. A row is tied to its alarm only through its stored
 * request code. Building a broadcast PendingIntent with that code arms the alarm, looking it up
 * with FLAG_NO_CREATE tells whether it is still pending, and cancelling it disarms it. Adding runs
 * the permission checks, the options popup and a time picker. The picker callback turns the picked
 * time into mCalendar through setDateAndTime, derives the request code from that instant,
 * schedules the alarm, writes the row and rebuilds the list with reflectChanges. Sound choices
 * live in SharedPref and are mirrored by checkboxes on the screen and in the popup. Dialogs, the
 * toast, the database and the network queue held in fields are released in the lifecycle
 * callbacks.
 */
package com.brisavio.mathscalculationboosterapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * One reminder-setting flow keeps its state in fields rather than passing it along. The picker
 * callbacks write tHour and tMinute, the d-prefixed fields hold the date captured when the picker
 * opened, and setDateAndTime combines them into mCalendar. The scheduling code then reads
 * mCalendar, so these calls must run in that order inside one callback.
 */
public class ReminderActivity3 extends AppCompatActivity {

    /**
     * Opened in onCreate before any query and closed in onDestroy. Every list fetch, row insert,
     * update and delete on this screen goes through it.
     */
    private DatabaseHelper dbHelper;

    private ListView listViewReminder;
    private SimpleCursorAdapter adapter;
    /**
     * Column names bound in order to the view ids in to: entry i here fills the view whose id is
     * entry i of to, so both arrays must keep the same length and order. The _id column must be
     * present because a CursorAdapter uses it as the row id. The row click handler also reads id,
     * request code and time back out of these bound views.
     */
    private final String[] from = new String[]{"_id", "rText", "rTitle", "rDesc", "rDateT", "rHours", "rMinutes", "rDateTM", "requestC", "rType", "isOn", "rIcon"};
    private final int[] to = new int[]{R.id.id, R.id.rText, R.id.rTitle, R.id.rDesc, R.id.rDateT, R.id.rHours, R.id.rMinutes, R.id.rDateTM, R.id.rRequestCode, R.id.rType, R.id.rStatus, R.id.rIcon};
    /**
     * alertDialog holds whichever single alert is current (the row menu, the permission prompt or
     * the exact-alarm prompt), so each new one replaces the reference and the dismiss calls reach
     * only the latest. alertDialog2 holds the turn-off confirmation separately, so it can be
     * dismissed without touching the row menu.
     */
    private AlertDialog alertDialog, alertDialog2;
    private Button btnSetReminder;

    private Dialog rDialog, rAdDialog;

    /**
     * Four sound-mode boxes on the main screen, each mirroring one SharedPref flag. Their
     * listeners in onCreate keep the flags and the boxes consistent with each other.
     */
    private CheckBox remNotificationSoundBx, remTalkingBx, remAlarmSoundBx, remNoneBx;
    /**
     * Request codes for the two ringtone pickers. onActivityResult tells the returning picker
     * apart by these values, so they must differ from each other and from the two permission codes
     * below.
     */
    private static final int REQUEST_CODE_PICK_NOTIFICATION_SOUND = 732;
    private static final int REQUEST_CODE_PICK_ALARM_SOUND = 525;
    private AlarmManager alarmManager;

    /**
     * The last PendingIntent built or looked up by scheduling, editing, turning on, cancelling or
     * deleting. Each of those paths assigns it before use, so it carries nothing from one path to
     * the next.
     */
    private PendingIntent pendingIntent1;
    /**
     * The alarm instant built by setDateAndTime. scheduleDailyReminder and editDailyReminder read
     * it right after calling setDateAndTime, both for the trigger time and for the request code.
     */
    private Calendar mCalendar;
    /**
     * Kept so onPause, onStop and onDestroy can cancel a toast that is still on screen.
     */
    private Toast customToast;

    private LinearLayout layoutRemSoundType;
    private SharedPref sharedPref;
    private TextView tvNotificationSoundName, tvAlarmSoundName;
    /**
     * Points at this activity. Each dialog show is guarded by this reference being non-null and
     * isActivityFinishing being false, so a callback that arrives after onDestroy has set the flag
     * shows nothing.
     */
    private WeakReference<ReminderActivity3> activityReference;

    private Handler handler;
    /**
     * Created lazily on the first click-count report and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Request codes passed when opening the system settings pages for the notification permission
     * and for exact alarms.
     */
    private static final int NOTIFICATION_PERMISSION_CODE = 6544, EXACT_ALARM_PERMISSION_CODE = 4952;
    /**
     * iId is the id given to a newly inserted row. tHour and tMinute hold the time picked in the
     * dialog. dDay, dMonth and dYear hold the date read when the picker opened, with dMonth
     * zero-based like Calendar.MONTH.
     */
    private int iId, tHour, tMinute, dDay, dMonth, dYear;
    private boolean isAdReloaded = false;
    private int ALARM_REQUEST_CODE = 0;
    private boolean isActivityFinishing = false;
    /**
     * reminderDesc is set by the popup's Next button before scheduleDailyReminder passes it to
     * insertReminder. editDailyReminder reloads it, and reminderTitle, from the row being edited.
     */
    private String reminderTitle = null, reminderDesc = null, rt = null;

    /**
     * Applies the theme, inflates the layout, opens the database, binds the views, restores the
     * sound labels and boxes, fills the list and wires every listener. setTheme must run before
     * setContentView so the layout inflates with that theme, and dbHelper.open must run before the
     * first fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharedPref(this);
        // The first true flag wins, in this order: night, pastel peach, pastel mint, cool, then
        // default. For example, with both the night and cool flags set, the night theme is used.
        if (sharedPref.loadNightTheme()) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (sharedPref.loadCoolTheme()) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }

        setContentView(R.layout.activity_reminder3);

        dbHelper = new DatabaseHelper(this);
        dbHelper.open();
        Toolbar toolbar = findViewById(R.id.toolbarReminder);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line before installs the toolbar as the action bar, so
        // requireNonNull finds one here. It throws if no action bar exists.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        TextView btnBack = findViewById(R.id.btnBack);

        TextView emptyView = findViewById(R.id.empView);
        TextView tvToolbar = findViewById(R.id.tvToolbar);

        btnSetReminder = findViewById(R.id.btnSetReminder);

        listViewReminder = findViewById(R.id.listViewReminder);
        btnSetReminder = findViewById(R.id.btnSetReminder);
        layoutRemSoundType = findViewById(R.id.layoutRemSoundType);
        remTalkingBx = findViewById(R.id.remTalkingBx);
        remNotificationSoundBx = findViewById(R.id.remNotificationSoundBx);
        remAlarmSoundBx = findViewById(R.id.remAlarmSoundBx);
        tvNotificationSoundName = findViewById(R.id.tvNotificationSoundName);
        tvAlarmSoundName = findViewById(R.id.tvAlarmSoundName);
        remNoneBx = findViewById(R.id.remNoneBx);

        sharedPref = new SharedPref(this);
        activityReference = new WeakReference<>(this);

        // This runs after setContentView, so views already inflated keep their text. Only later
        // resource lookups, such as the row-menu labels, use the chosen locale. If it throws, the
        // error is printed and the screen carries on in the current locale.
        try {
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Reminder set up section
        if (sharedPref.getSelectedReminderNotificationSoundUri().equals("")) {
            Ringtone ringtone = RingtoneManager.getRingtone(this, getDefaultNotificationOfDevice());
            // A device without a default tone gives no ringtone; the label then stays empty.
            if (ringtone != null) tvNotificationSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(sharedPref.getSelectedReminderNotificationSoundUri()));
            if (ringtone != null) tvNotificationSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        }

        // The alarm label follows the same rule as the notification label: use the stored URI when
        // it is non-empty, otherwise the device's default alarm tone.
        if (sharedPref.getSelectedReminderAlarmSoundUri().equals("")) {
            Ringtone ringtone = RingtoneManager.getRingtone(this, getDefaultAlarmOfDevice());
            if (ringtone != null) tvAlarmSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        } else {
            Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(sharedPref.getSelectedReminderAlarmSoundUri()));
            tvAlarmSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
        }
        // Restore order: None wins and leaves the other boxes unchecked. Otherwise the
        // notification sound is independent, and the alarm sound is preferred over talking when
        // both are stored as true. The listeners are attached further down, so these setChecked
        // calls do not write back to SharedPref.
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

        //Set list view data
        try {
            // The adapter takes ownership of this cursor. reflectChanges later detaches it with
            // changeCursor(null), which closes it, before building a new adapter.
            Cursor c = dbHelper.fetchReminder();
            adapter = new SimpleCursorAdapter(this, R.layout.reminder_list_layout, c, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            listViewReminder.setEmptyView((findViewById(R.id.empView)));
            // Icon and status are decided by a live alarm lookup, isReminderRunning2 with the
            // row's requestC, and not by the stored isOn text. Returning true tells the adapter
            // the view is handled. Returning false lets the default binding put the column's text
            // into the view. For example, a row whose requestC still has a pending broadcast shows
            // the green icon and the ON text.
            adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Cursor cursor, int i) {
                    if (view.getId() == R.id.rIcon) {
                        ImageView imageView = (ImageView) view;
                        int rCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                        if (isReminderRunning2(rCode)) {
                            imageView.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                        } else {
                            imageView.setImageResource(R.drawable.ic_reminder_alarm_24);
                        }
                        return true;
                    }

                    if (view.getId() == R.id.rStatus) {
                        TextView textView = (TextView) view;
                        int rCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                        if (isReminderRunning2(rCode)) {
                            // The language is read at bind time, so rows rebound after a language
                            // change use the new text.
                            if (sharedPref.loadHindiLanguage()) {
                                textView.setText("यह रिमाइंडर: चालू है");
                            } else {
                                textView.setText("This reminder is: ON");
                            }

                        } else {
                            if (sharedPref.loadHindiLanguage()) {
                                textView.setText("यह रिमाइंडर: बंद है");
                            } else {
                                textView.setText("This reminder is: OFF");
                            }

                        }
                        return true;
                    }
                    return false;
                }
            });
            listViewReminder.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The button text and the sound-type row follow the row count, computed once here. With
        // one or more rows the button reads "Add more reminder" and the sound row is visible. With
        // zero rows it reads "Set reminder" and the row is hidden. scheduleDailyReminder reveals
        // the row after the first add.
        if (dbHelper.numberOfItemsInReminder() > 0) {
            if (sharedPref.loadHindiLanguage()) {
                btnSetReminder.setText("और रिमाइंडर जोड़ें");
            } else {
                btnSetReminder.setText("Add more reminder");
            }
            layoutRemSoundType.setVisibility(View.VISIBLE);
        } else {
            if (sharedPref.loadHindiLanguage()) {
                btnSetReminder.setText("रिमाइंडर सेट करें");
            } else {
                btnSetReminder.setText("Set reminder");
            }
            layoutRemSoundType.setVisibility(View.GONE);
        }


        btnBack.setOnClickListener(v -> {
            finish();

        });

        // Tapping a sound label opens the matching system picker. The chosen tone comes back
        // through onActivityResult, which stores it and refreshes the label.
        tvNotificationSoundName.setOnClickListener(v -> {
            try {
                openNotificationSoundPicker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        tvAlarmSoundName.setOnClickListener(v -> {
            try {
                openAlarmSoundPicker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Checking notification sound clears None. Unchecking it clears only its own flag. Calling
        // setChecked on the box itself with its current state does not fire this listener again,
        // because CompoundButton notifies only on a change. Clearing another box does fire that
        // box's listener with false, which only writes false again.
        remNotificationSoundBx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sharedPref.setNotificationSoundOnReminder(true);
                remNotificationSoundBx.setChecked(true);
                sharedPref.setNoneOnReminder(false);
                remNoneBx.setChecked(false);
            } else {
                sharedPref.setNotificationSoundOnReminder(false);
                remNotificationSoundBx.setChecked(false);
            }
        });
        // Talking and alarm sound exclude each other. For example, with the alarm sound on,
        // checking talking stores talking as true, unchecks the alarm box (whose listener then
        // writes false) and clears None.
        remTalkingBx.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
        });
        // Mirror of the talking rule: checking the alarm sound clears talking and None.
        remAlarmSoundBx.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
        });
        // None clears notification sound, alarm sound and talking. Unchecking None leaves all
        // three off until the user picks one again.
        remNoneBx.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
        });

        // On API 33 and above the notification permission step runs unless it is already granted. On
        // API 31 and 32 only exact alarm access is checked. Below 31 the options dialog opens
        // directly.
        btnSetReminder.setOnClickListener(v -> {
            // checkSelfPermission returning 0 means PERMISSION_GRANTED. When the permission is
            // missing, the Dexter flow asks for it, and on a grant it continues with the same
            // exact-alarm step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ReminderActivity3.this, Manifest.permission.POST_NOTIFICATIONS) == 0) {
                    //Check EXACT ALARM/REMINDER PERMISSION
                    if (checkExactAlarmForApi31AndAbove()) {
                        showOptionsPopupDialog();
                    } else {
                        askExactAlarm();
                    }
                } else {
                    checkNotificationPermissionsForApi33AndAbove();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //Code for 31 and above
                //Check EXACT ALARM/REMINDER PERMISSION
                if (checkExactAlarmForApi31AndAbove()) {
                    showOptionsPopupDialog();
                } else {
                    askExactAlarm();
                }
            } else {
                showOptionsPopupDialog();
            }
        });

        // The empty-list view makes the same decision as the button, so a user with no reminders
        // can start from the placeholder.
        emptyView.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ReminderActivity3.this, Manifest.permission.POST_NOTIFICATIONS) == 0) {
                    //Check EXACT ALARM/REMINDER PERMISSION
                    if (checkExactAlarmForApi31AndAbove()) {
                        showOptionsPopupDialog();
                    } else {
                        askExactAlarm();
                    }
                } else {
                    checkNotificationPermissionsForApi33AndAbove();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //Code for 31 and above
                //Check EXACT ALARM/REMINDER PERMISSION
                if (checkExactAlarmForApi31AndAbove()) {
                    showOptionsPopupDialog();
                } else {
                    askExactAlarm();
                }
            } else {
                showOptionsPopupDialog();
            }
        });

        // The row's values are read from the text views the adapter filled through from and to,
        // not from the cursor. Integer.parseInt throws if the request code, hour or minute text is
        // not a plain integer.
        listViewReminder.setOnItemClickListener((parent, view, position, id) -> {
            TextView tvId = view.findViewById(R.id.id);
            TextView tvRequestC = view.findViewById(R.id.rRequestCode);
            TextView rTitle = view.findViewById(R.id.rText);
            TextView tvHours = view.findViewById(R.id.rHours);
            TextView tvMinute = view.findViewById(R.id.rMinutes);
            String hours = tvHours.getText().toString();
            String minutes = tvMinute.getText().toString();
            String remId = tvId.getText().toString();
            String requestC = tvRequestC.getText().toString();
            String reminderTitle = rTitle.getText().toString();
            String rStatus = dbHelper.fetchRStatusById(remId);
            // For any parsed code from 0 up to Integer.MAX_VALUE minus 1 the remainder leaves the
            // value unchanged, so it equals the code stored when the alarm was armed.
            int rCode = Integer.parseInt(requestC) % Integer.MAX_VALUE;
            int hours_i = Integer.parseInt(hours);
            int minutes_i = Integer.parseInt(minutes);
            // This local shadows the mCalendar field, so the value built by setDateAndTime is left
            // alone. Seconds and milliseconds are cleared here, so the time falls on the start of
            // the minute.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, hours_i);
            mCalendar.set(Calendar.MINUTE, minutes_i);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);

            // This moves the time to its next occurrence. For example, a tap at 18:30 on a 07:15
            // row gives today's 07:15, which is past, so the time becomes tomorrow at 07:15. A
            // 20:00 row stays today.
            if (mCalendar.getTimeInMillis() < System.currentTimeMillis()) {
                mCalendar.add(Calendar.DATE, 1);
            }
            // The menu depends on the live alarm lookup. A running reminder offers edit, turn off
            // and cancel. A stopped one offers turn on, remove and cancel. The item index in the
            // click callback is the position in dialogItems, and the leading spaces are part of
            // the label text, used as padding.
            if (isReminderRunning2(rCode)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity3.this);
                String[] dialogItems = {"          " + getResources().getString(R.string.editThisReminderStr), "          " + getResources().getString(R.string.turnOffThisReminderStr), "                   " + getResources().getString(R.string.btnCancelStr)};

                builder.setTitle("         -:" + reminderTitle + ":-");
                builder.setItems(dialogItems, (dialog, item) -> {
                    if (item == 0) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        //Here check exact alarm for new api levels
                        if (checkExactAlarmForApi31AndAbove()) {
                            editDailyReminder(remId);
                        } else {
                            askExactAlarm();
                        }
                    } else if (item == 1) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // The confirmation goes into alertDialog2 so it is tracked apart from
                        // alertDialog, which was dismissed just above.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ReminderActivity3.this);
                        if (sharedPref.loadHindiLanguage()) {
                            builder1.setTitle("          क्या आप निश्चित है?");
                            builder1.setMessage("क्या आप इस रिमाइंडर को बंद करना चाहते हैं?");
                        } else {
                            builder1.setTitle("          Are you sure?");
                            builder1.setMessage("Do you want to turned off this reminder?");

                        }
                        builder1.setPositiveButton(getResources().getString(R.string.turnOffStr), (dialog1, which) -> {
                            if (alertDialog2 != null && alertDialog2.isShowing()) {
                                alertDialog2.dismiss();
                            }
                            // Uses the row's own request code, so the lookup inside cancelReminder
                            // finds the PendingIntent armed for this row.
                            cancelReminder(rCode, remId);

                        });

                        builder1.setNeutralButton(getResources().getString(R.string.noStr), (dialog1, which) -> {
                            if (alertDialog2 != null && alertDialog2.isShowing()) {
                                alertDialog2.dismiss();
                            }
                        });
                        alertDialog2 = builder1.create();
                        if (activityReference.get() != null && !isActivityFinishing) {
                            alertDialog2.show();
                        }

                    } else if (item == 2) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }

                });
                alertDialog = builder.create();
                if (activityReference.get() != null && !isActivityFinishing) {
                    alertDialog.show();
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReminderActivity3.this);
                String[] dialogItems = {"          " + getResources().getString(R.string.turnOnThisReminderStr), "          " + getResources().getString(R.string.removeThisReminderStr), "                 " + getResources().getString(R.string.btnCancelStr)};
                builder.setTitle("         -:" + reminderTitle + ":-");
                builder.setItems(dialogItems, (dialog, item) -> {
                    if (item == 0) {
                        // Turning on reuses the row's existing rCode instead of deriving a new
                        // one, so the stored requestC still identifies the alarm and
                        // updateReminder3 needs no new code. The time comes from the local
                        // calendar built on tap, not from the mCalendar field. FLAG_UPDATE_CURRENT
                        // replaces the extras of any matching PendingIntent with this intent's
                        // remId.
                        if (checkExactAlarmForApi31AndAbove()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            // A 12-hour pattern with an AM/PM marker in the default locale. For
                            // example, 19:05 formats as "07:05 PM" in an English locale.
                            SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                            String dateString = df.format(new Date(mCalendar.getTimeInMillis()));
                            Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
                            intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                            intent.putExtra("remId", remId + "");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, rCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, rCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            // checkExactAlarmForApi31AndAbove has just returned true on this path,
                            // so this check repeats it. On API 31 and above
                            // setExactAndAllowWhileIdle fires at the exact time even while the
                            // device is idle. RTC_WAKEUP measures wall-clock time and wakes the
                            // device.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (alarmManager.canScheduleExactAlarms()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                                }
                            } else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                            }
                            if (sharedPref.loadHindiLanguage()) {
                                // The status text is stored in the language active at the time of
                                // writing. The icon binder in reflectChanges recognises both the
                                // English and the Hindi ON strings.
                                dbHelper.updateReminder3(remId, dateString, hours_i, minutes_i, mCalendar.getTimeInMillis(), "यह रिमाइंडर: चालू है");
                            } else {
                                dbHelper.updateReminder3(remId, dateString, hours_i, minutes_i, mCalendar.getTimeInMillis(), "This reminder is: ON");
                            }
                            reflectChanges();
                            if (sharedPref.loadHindiLanguage()) {
                                showToast("रिमाइंडर चालू कर दिया गया है");
                            } else {
                                showToast("Reminder has been turned on");
                            }
                        } else {
                            askExactAlarm();
                        }

                    } else if (item == 1) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // deleteThisReminder disarms the alarm if one is pending and then deletes
                        // the row.
                        deleteThisReminder(rCode, remId);
                    } else if (item == 2) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                });
                alertDialog = builder.create();
                if (activityReference.get() != null && !isActivityFinishing) {
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * The Intent must match the one used when scheduling, with the same component class and
     * action, because PendingIntent identity compares the request code plus the Intent's action,
     * data, type, component and categories, but not its extras. FLAG_NO_CREATE returns null
     * instead of creating a new PendingIntent. After cancel() has been called on it, as in
     * cancelReminder and deleteThisReminder, the lookup returns null. FLAG_IMMUTABLE is added from
     * API 23, where the flag exists.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private boolean isReminderRunning2(int code) {

        Intent intent = new Intent(this, ReminderNotificationHandler3.class);
        intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, code, intent, PendingIntent.FLAG_NO_CREATE);
        }

        return pendingIntent != null;
    }

    /**
     * The item at position 2 is hidden for subscription or in-app pro users. For other users it is
     * hidden only while the first counter is 0 and the second is below 8. For example, counters 0
     * and 5 hide it, 0 and 8 show it, and a first counter of 1 shows it whatever the second is.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        if (sharedPref.loadSubsProUser() || sharedPref.loadInAppProUser()) {
            // The item is found by position, so this depends on the order of items in
            // options_menu.
            MenuItem item = menu.getItem(2);
            item.setVisible(false);
        } else {
            int count = sharedPref.getNumberOfResultShowing150Crossed();
            int count2 = sharedPref.getNumOfResultShowing();
            if (count == 0) {
                if (count2 < 8) {
                    MenuItem item = menu.getItem(2);
                    item.setVisible(false);
                }
            }
        }
        return true;
    }


    /**
     * Asks for POST_NOTIFICATIONS through Dexter. A grant continues straight to the exact-alarm
     * check and the options popup. A denial, or a Dexter error, shows a dialog that can open this
     * app's settings page.
     */
    private void checkNotificationPermissionsForApi33AndAbove() {
        // onSameThread delivers the listener callbacks on the thread that called check, here the
        // main thread, so the callbacks build and show dialogs directly.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The report covers only POST_NOTIFICATIONS, so all granted means that one
                        // permission was granted.
                        if (report.areAllPermissionsGranted()) {
                            //Check EXACT ALARM/REMINDER PERMISSION
                            if (checkExactAlarmForApi31AndAbove()) {
                                showOptionsPopupDialog();
                            } else {
                                askExactAlarm();
                            }
                        } else {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(ReminderActivity3.this);
                            builder1.setTitle("Need notification permissions");
                            // The explanatory message is added only while the permission is denied,
                            // so otherwise the dialog shows just a title and buttons.
                            if (ContextCompat.checkSelfPermission(ReminderActivity3.this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                                builder1.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                            }
                            // Opens this app's details page in system settings. The return arrives
                            // under NOTIFICATION_PERMISSION_CODE, and onActivityResult checks the
                            // permission again there.
                            builder1.setPositiveButton("Go to Settings", (dialog, which) -> {
                                // alertDialog was assigned this dialog when it was created, so the
                                // dismiss closes the dialog whose button was pressed.
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }

                                Intent aintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(aintent, NOTIFICATION_PERMISSION_CODE);

                            });

                            builder1.setNeutralButton("Cancel", (dialog, which) -> {
                                if (alertDialog != null && alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                if (activityReference.get() != null && !isActivityFinishing) {
                                    showToast("You must grant the notification permissions to set reminder");
                                }
                            });
                            alertDialog = builder1.create();
                            if (activityReference.get() != null && !isActivityFinishing) {
                                alertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the request lets the system prompt appear instead of stopping
                        // to show an explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    // If Dexter reports an error, the user gets the same settings dialog as after
                    // a denial.
                    @Override
                    public void onError(DexterError dexterError) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ReminderActivity3.this);
                        builder1.setTitle("Need notification permissions");
                        if (ContextCompat.checkSelfPermission(ReminderActivity3.this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                            builder1.setMessage("This app needs notification permissions to send you reminder. To allow the permissions, go to Settings-->Permissions-->All notifications--> Allow");
                        }
                        builder1.setPositiveButton("Go to Settings", (dialog, which) -> {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }

                            Intent aintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(aintent, NOTIFICATION_PERMISSION_CODE);

                        });

                        builder1.setNeutralButton("Cancel", (dialog, which) -> {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            if (activityReference.get() != null && !isActivityFinishing) {
                                showToast("You must grant the notification permissions to set reminder");
                            }
                        });
                        alertDialog = builder1.create();
                        if (activityReference.get() != null && !isActivityFinishing) {
                            alertDialog.show();
                        }
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Reached only when checkExactAlarmForApi31AndAbove returned false, which can happen only on
     * API 31 and above, where ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists. The package URI opens
     * the page for this app.
     */
    private void askExactAlarm() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Need alarms and reminders permissions");
        builder1.setMessage("To receive reminder on time, please allow settings alarms and reminders permission");
        builder1.setPositiveButton("Allow", (dialog, which) -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, EXACT_ALARM_PERMISSION_CODE);

        });

        builder1.setNeutralButton("Cancel", (dialog, which) -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (activityReference.get() != null && !isActivityFinishing) {
                showToast("You must grant the alarms and reminders permissions");
            }
        });
        alertDialog = builder1.create();
        if (activityReference.get() != null && !isActivityFinishing) {
            alertDialog.show();
        }
    }

    /**
     * Opens a time picker for an existing row. Its callback cancels the alarm armed under the
     * row's old request code, arms a new one under a code derived from the new time, and writes
     * the new time, code and ON status to the row. The date fields are captured before the
     * two-minute offset is added. For example, opening at 23:59 suggests 00:01, setDateAndTime
     * places 00:01 on today's date, which is past, and rolls it to tomorrow.
     */
    private void editDailyReminder(String id) {
        try {
            final Calendar calendar = Calendar.getInstance();
            dYear = calendar.get(Calendar.YEAR);
            dMonth = calendar.get(Calendar.MONTH);
            dDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.MINUTE, 2);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            // The callback runs only when the user confirms a time. The last argument, false,
            // selects the 12-hour picker.
            TimePickerDialog tPickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view, hourOfDay, minute1) -> {
                tHour = hourOfDay;
                tMinute = minute1;
                setDateAndTime();
                try {
                    // A failed lookup is printed and leaves the field with its previous value.
                    reminderTitle = dbHelper.fetchReminderTitleById(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    reminderDesc = dbHelper.fetchReminderDescById(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
                intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                // The handler receives the row id as a string extra. Extras do not affect
                // PendingIntent matching, so the old-alarm lookup still matches on code, component
                // and action.
                intent.putExtra("remId", id);
                // The alarm armed at the old time is cancelled before the new one is set.
                PendingIntent oldAlarm = PendingIntent.getBroadcast(ReminderActivity3.this, getReqCodeById(id), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
                if (oldAlarm != null) {
                    ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(oldAlarm);
                    oldAlarm.cancel();
                }
                // The code is derived from the alarm instant. For example, 5,000,000,000 ms modulo
                // 2,147,483,647 is 705,032,706. Two reminders set to the same minute get the same
                // code and therefore share one PendingIntent.
                int reqCode = (int) (mCalendar.getTimeInMillis() % Integer.MAX_VALUE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Locale locale = Locale.getDefault();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a", locale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                }

                long getTimeInMilliS = mCalendar.getTimeInMillis();
                Date date = new Date(getTimeInMilliS);

                if (sharedPref.loadHindiLanguage()) {
                    // The new request code is written to the row, so later list checks, edits and
                    // cancellations look up the alarm that was just armed.
                    dbHelper.updateReminder(id, df.format(date), tHour, tMinute, mCalendar.getTimeInMillis(), reqCode, "यह रिमाइंडर: चालू है");
                } else {
                    dbHelper.updateReminder(id, df.format(date), tHour, tMinute, mCalendar.getTimeInMillis(), reqCode, "This reminder is: ON");
                }
                btnSetReminder.setText("Add Reminder");
                if (rDialog != null && rDialog.isShowing()) {
                    rDialog.dismiss();
                }
                reflectChanges();
                if (sharedPref.loadHindiLanguage()) {
                    showToast("रिमाइंडर सफलतापूर्वक सेट कर दिया गया है");
                } else {
                    showToast("Reminder has been set successfully");
                }

                if (sharedPref.loadHindiLanguage()) {
                    btnSetReminder.setText("और रिमाइंडर जोड़ें");
                } else {
                    btnSetReminder.setText("Add more reminder");
                }
                try {
                    // The click count is sent only while a network is connected. Any exception is
                    // printed and does not affect the reminder that was just saved.
                    if (isNetConnectionOn()) {
                        saveRemBtnClkCountToHsDb("btn_rem_edit");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, hour, minute, false);
            tPickerDialog.setTitle("Select the time:");
            tPickerDialog.show();
        } catch (Exception e) {
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Builds the trigger instant from the captured date and the picked time, with seconds and
     * milliseconds cleared, then moves it to tomorrow if it is already past. Callers must set
     * dYear, dMonth, dDay, tHour and tMinute first.
     */
    private void setDateAndTime() {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, dYear);
        mCalendar.set(Calendar.MONTH, dMonth); // 0-11 so 1 less
        mCalendar.set(Calendar.DAY_OF_MONTH, dDay);
        mCalendar.set(Calendar.HOUR_OF_DAY, tHour);
        mCalendar.set(Calendar.MINUTE, tMinute);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        Calendar getCalendar = Calendar.getInstance();
        // after compares exact instants. Picking the current minute, for example 10:15 when it is
        // 10:15:20, gives 10:15:00, which is earlier than now, so the alarm moves to tomorrow at
        // 10:15.
        if (getCalendar.after(mCalendar)) {
            mCalendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline
     * here.
     */
    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sends a POST request (Volley method 1) whose form body carries a single button field naming
     * the action. Both the success and the error callbacks are empty, so the outcome has no effect
     * on the screen.
     */
    private void saveRemBtnClkCountToHsDb(String btn) {
        String url = "https://api.example/mathapp/clkcntapi/subs-btn-clk-count.php";
        StringRequest request = new StringRequest(1, url, response -> {

        }, error -> {

        }) {

            @Override
            public Map<String, String> getParams() {

                Map<String, String> map = new HashMap<>();
                map.put("button", btn);
                return map;
            }
        };
        // The queue is created on the first report and reused for later ones.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    // Reloads the reminder list
    private void reflectChanges() {
        // Rebuilds the list from a fresh query after an insert, update or delete. Unlike the
        // binder in onCreate, this one decides the icon from the stored isOn text instead of a
        // live alarm lookup, and the status view falls to the default binding, which shows the
        // isOn column's text.
        try {
            Cursor c = dbHelper.fetchReminder();
            // changeCursor(null) detaches the previous cursor and closes it before the new adapter
            // takes the new cursor.
            if (adapter != null) adapter.changeCursor(null);
            adapter = new SimpleCursorAdapter(this, R.layout.reminder_list_layout, c, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            listViewReminder.setEmptyView((findViewById(R.id.empView)));
            adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
                @Override
                public boolean setViewValue(View view, Cursor cursor, int i) {
                    if (view.getId() == R.id.rIcon) {
                        ImageView imageView = (ImageView) view;
                        String isOnStr = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
                        if (isOnStr != null) {
                            // Both the English and the Hindi ON text count as on. Any other text,
                            // or a null column, gives the plain icon.
                            if (isOnStr.equals("This reminder is: ON") || isOnStr.equals("यह रिमाइंडर: चालू है")) {
                                imageView.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                            } else {
                                imageView.setImageResource(R.drawable.ic_reminder_alarm_24);
                            }
                        } else {
                            imageView.setImageResource(R.drawable.ic_reminder_alarm_24);
                        }
                        return true;
                    }
                    return false;
                }
            });
            listViewReminder.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the row's requestC, or -1 when the id matches no row or the query throws. The id is
     * bound as a parameter, and try-with-resources closes the cursor on both paths.
     */
    private int getReqCodeById(String id) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        int reqCod = -1;
        String select_query_sql = "SELECT * FROM reminderT where _id=?";
        try (Cursor cursor1 = sqLiteDatabase.rawQuery(select_query_sql, new String[]{id}, null)) {
            if (cursor1.moveToFirst()) {
                reqCod = cursor1.getInt(cursor1.getColumnIndexOrThrow("requestC"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reqCod;
    }

    /**
     * Disarms the alarm, if one is pending, and then deletes the row whether or not an alarm
     * existed. A failed delete leaves the list unchanged and shows an error toast.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private void deleteThisReminder(int reqCode, String remId) {
        try {
            Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
            intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_NO_CREATE);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // Cancelling the AlarmManager entry stops delivery. Cancelling the PendingIntent
            // itself makes later FLAG_NO_CREATE lookups return null, so isReminderRunning2 reports
            // the code as off.
            if (pendingIntent1 != null) {
                alarmManager.cancel(pendingIntent1);
                pendingIntent1.cancel();

            }
            if (dbHelper.deleteReminder(remId)) {
                if (sharedPref.loadHindiLanguage()) {
                    showToast("चयनित रिमाइंडर सफलतापूर्वक हटा दिया गया है");
                } else {
                    showToast("The selected reminder is deleted successfully");
                }
                reflectChanges();
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    showToast("कुछ गलत हो गया। कृपया बाद में पुन: प्रयास करें");
                } else {
                    showToast("Something went wrong. Please try again later");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Switches a reminder off but keeps its row. When no alarm is pending under rCode, the row is
     * left untouched and only a toast is shown.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private void cancelReminder(int rCode, String remId) {
        try {
            Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
            intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, rCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, rCode, intent, PendingIntent.FLAG_NO_CREATE);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (pendingIntent1 != null) {
                alarmManager.cancel(pendingIntent1);
                pendingIntent1.cancel();
                if (sharedPref.loadHindiLanguage()) {
                    // The status text is written in the current language, which the icon binder in
                    // reflectChanges reads back.
                    dbHelper.updateReminderStatus(remId, "यह रिमाइंडर: बंद है");
                    showToast("चयनित रिमाइंडर रद्द कर दिया गया है");
                } else {
                    dbHelper.updateReminderStatus(remId, "This reminder is: OFF");
                    showToast("The selected reminder is canceled");
                }
                reflectChanges();
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    showToast("रिमाइंडर चालू नहीं है");
                } else {
                    showToast("Reminder is not active");
                }

            }

        } catch (Exception e) {
            // If anything in the cancel path throws, the row is deleted instead, and the list is
            // rebuilt only when that delete succeeds.
            if (dbHelper.deleteReminder(remId)) {
                if (sharedPref.loadHindiLanguage()) {
                    showToast("चयनित रिमाइंडर हटा दिया गया है");
                } else {
                    showToast("The selected reminder is removed");
                }
                reflectChanges();
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    showToast("कुछ गलत हो गया। कृपया बाद में पुन: प्रयास करें");
                } else {
                    showToast("Something went wrong. Please try again later");
                }
            }
        }
    }

    /**
     * The type extra limits the picker to notification tones. The chosen URI comes back under
     * REQUEST_CODE_PICK_NOTIFICATION_SOUND.
     */
    private void openNotificationSoundPicker() {
        Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder notification sound, then click on OK");
        startActivityForResult(i, REQUEST_CODE_PICK_NOTIFICATION_SOUND);
    }

    private void openAlarmSoundPicker() {
        Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select reminder alarm sound, then click on OK");
        startActivityForResult(i, REQUEST_CODE_PICK_ALARM_SOUND);
    }

    /**
     * The URI is stored as a string, and onCreate turns it back with Uri.parse. An empty stored
     * value means the device default is used.
     */
    private void saveNotificationSoundUri(Uri uri) {
        sharedPref.storeSelectedReminderNotificationSoundUri(uri.toString());
    }

    private void saveAlarmSoundUri(Uri uri) {
        sharedPref.storeSelectedReminderAlarmSoundUri(uri.toString());
    }

    /**
     * Results are matched by request code. The sound branches act only on RESULT_OK, so backing
     * out of a picker changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page re-checks the permission. A denial shows the reminder
        // toast again.
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            if (ContextCompat.checkSelfPermission(ReminderActivity3.this, Manifest.permission.POST_NOTIFICATIONS) != 0) {
                if (activityReference.get() != null && !isActivityFinishing) {
                    showToast("You must grant the notification permissions to set reminder");
                }
            }
        } else {
            if (requestCode == REQUEST_CODE_PICK_ALARM_SOUND && resultCode == RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    // The picker returns a null URI when its silent entry is chosen. Then nothing
                    // is stored and the label keeps its old text.
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                }
                if (uri != null) {
                    saveAlarmSoundUri(uri);
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    tvAlarmSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
                }
            } else if (requestCode == REQUEST_CODE_PICK_NOTIFICATION_SOUND && resultCode == RESULT_OK) {
                Uri uri = null;

                if (data != null) {
                    uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                }
                if (uri != null) {
                    saveNotificationSoundUri(uri);
                    Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
                    tvNotificationSoundName.setText("(▼ " + ringtone.getTitle(this) + ")");
                }
            }
        }

    }

    /**
     * Returns the device's current default tone of this type. onCreate shows its title while no
     * custom tone has been stored.
     */
    private Uri getDefaultNotificationOfDevice() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
    }

    private Uri getDefaultAlarmOfDevice() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
    }

    /**
     * Returns true below API 31, where no exact-alarm access step exists, and otherwise asks
     * AlarmManager. It also refreshes the alarmManager field as a side effect.
     */
    private boolean checkExactAlarmForApi31AndAbove() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * Opens a time picker for a new reminder. Its callback computes the time and a new id, arms
     * the alarm under a code derived from the time, inserts the row with that code and ON status,
     * closes the popup and rebuilds the list. The suggested time and the captured date follow the
     * same rule as in editDailyReminder.
     */
    private void scheduleDailyReminder() {
        try {
            final Calendar calendar = Calendar.getInstance();
            dYear = calendar.get(Calendar.YEAR);
            dMonth = calendar.get(Calendar.MONTH);
            dDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.add(Calendar.MINUTE, 2);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            TimePickerDialog tPickerDialog = new TimePickerDialog(this, TimePickerDialog.THEME_HOLO_LIGHT, (view, hourOfDay, minute1) -> {
                tHour = hourOfDay;
                tMinute = minute1;
                setDateAndTime();
                // The new id is one past the last row's id. For example, "7" gives 8. A null
                // result, or an id of 0 or less, gives 1.
                String s = dbHelper.getIdOfLastItemInReminder();
                if (s != null) {
                    int dbReminderId = Integer.parseInt(s);
                    if (dbReminderId > 0) {
                        iId = dbReminderId + 1;
                    } else {
                        iId = 1;
                    }
                } else {
                    iId = 1;
                }
                Intent intent = new Intent(ReminderActivity3.this, ReminderNotificationHandler3.class);
                intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                intent.putExtra("remId", iId + "");
                // Derived the same way as in editDailyReminder, and stored in the row, so the row
                // and its PendingIntent share the code.
                int reqCode = (int) (mCalendar.getTimeInMillis() % Integer.MAX_VALUE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(ReminderActivity3.this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent1);
                }

                long getTimeInMilliS = mCalendar.getTimeInMillis();
                Date date = new Date(getTimeInMilliS);

                if (sharedPref.loadHindiLanguage()) {
                    // The row is written with the same request code as the armed PendingIntent, so
                    // list checks and cancellations find the alarm. The title and text include the
                    // new id, for example "Reminder 8".
                    dbHelper.insertReminder(iId, "रिमाइंडर " + iId, "मैथ कैलकुलेशन बूस्टर ऐप रिमाइंडर " + iId, reminderDesc, df.format(date), tHour, tMinute, mCalendar.getTimeInMillis(), reqCode, "daily", "यह रिमाइंडर: चालू है", null);
                } else {
                    dbHelper.insertReminder(iId, "Reminder " + iId, "Math Calculation Booster App Reminder " + iId, reminderDesc, df.format(date), tHour, tMinute, mCalendar.getTimeInMillis(), reqCode, "daily", "This reminder is: ON", null);
                }

                if (sharedPref.loadHindiLanguage()) {
                    btnSetReminder.setText("और रिमाइंडर जोड़ें");
                } else {
                    btnSetReminder.setText("Add more reminder");
                }

                if (rDialog != null && rDialog.isShowing()) {
                    rDialog.dismiss();
                }
                reflectChanges();
                if (sharedPref.loadHindiLanguage()) {
                    showToast("रिमाइंडर सफलतापूर्वक सेट कर दिया गया है");
                } else {
                    showToast("Reminder has been set successfully");
                }
                try {
                    if (isNetConnectionOn()) {
                        saveRemBtnClkCountToHsDb("btn_rem_set");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sound-type row is revealed here because onCreate hid it while the list was
                // empty.
                layoutRemSoundType.setVisibility(View.VISIBLE);

            }, hour, minute, false);
            tPickerDialog.setTitle("Select the time:");
            tPickerDialog.show();
        } catch (Exception e) {
            showToast("Error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each call replaces the saved reference, so the lifecycle callbacks can cancel only the
     * latest toast.
     */
    private void showToast(String message) {
        customToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        customToast.show();
    }

    /**
     * Builds the full-screen popup where the daily option and the sound modes are confirmed before
     * the time picker opens. The popup stays open behind the picker, and the picker's callback
     * dismisses it.
     */
    private void showOptionsPopupDialog() {
        try {
            rDialog = new Dialog(this, R.style.FullScreenDialog);
            rDialog.setContentView(R.layout.reminder_popup_dialog_layout4);

            CheckBox dailyReminderBox = rDialog.findViewById(R.id.dailyReminderBox);
            CheckBox notificationSoundBox = rDialog.findViewById(R.id.reminderNotificationSoundBox);
            CheckBox talkingBox = rDialog.findViewById(R.id.reminderTalkingBox);
            CheckBox alarmSoundBox = rDialog.findViewById(R.id.reminderAlarmSoundBox);
            CheckBox reminderNoneBox = rDialog.findViewById(R.id.reminderNoneBox);
            Button btnNextReminder = rDialog.findViewById(R.id.btnNextReminder);

            // The locale is reapplied here so that resource strings looked up after this point
            // follow the language setting.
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

            // All boxes are set from SharedPref before any listener is attached, so restoring
            // their state does not write back to SharedPref.
            if (sharedPref.loadTalkingOnReminder()) {
                talkingBox.setChecked(true);
            }

            if (sharedPref.loadNoneOnReminder()) {
                reminderNoneBox.setChecked(true);
            } else {
                if (sharedPref.loadNotificationSoundOnReminder()) {
                    notificationSoundBox.setChecked(true);
                }

                if (sharedPref.loadAlarmSoundOnReminder()) {
                    alarmSoundBox.setChecked(true);
                } else if (sharedPref.loadTalkingOnReminder()) {
                    talkingBox.setChecked(true);
                }
            }

            // The daily option is always stored as on when the popup opens.
            sharedPref.setDailyReminder(true);
            dailyReminderBox.setChecked(true);

            // Unchecking the daily box is reverted at once: the listener stores true and checks
            // the box again.
            dailyReminderBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                sharedPref.setDailyReminder(true);
                dailyReminderBox.setChecked(true);

            });

            // The three lambdas keep the same rules as the main-screen boxes: checking
            // notification sound clears None, and talking and alarm sound exclude each other.
            notificationSoundBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    sharedPref.setNotificationSoundOnReminder(true);
                    notificationSoundBox.setChecked(true);
                    sharedPref.setNoneOnReminder(false);
                    reminderNoneBox.setChecked(false);
                } else {
                    sharedPref.setNotificationSoundOnReminder(false);
                    notificationSoundBox.setChecked(false);
                }
            });

            talkingBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    sharedPref.setTalkingOnReminder(true);
                    talkingBox.setChecked(true);
                    sharedPref.setAlarmSoundOnReminder(false);
                    alarmSoundBox.setChecked(false);
                    sharedPref.setNoneOnReminder(false);
                    reminderNoneBox.setChecked(false);
                } else {
                    sharedPref.setTalkingOnReminder(false);
                    talkingBox.setChecked(false);
                }
            });

            alarmSoundBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    sharedPref.setAlarmSoundOnReminder(true);
                    alarmSoundBox.setChecked(true);
                    sharedPref.setTalkingOnReminder(false);
                    talkingBox.setChecked(false);
                    sharedPref.setNoneOnReminder(false);
                    reminderNoneBox.setChecked(false);
                } else {
                    sharedPref.setAlarmSoundOnReminder(false);
                    alarmSoundBox.setChecked(false);
                }
            });

            // Unlike the three boxes above, None gets a ReminderCheckListener2 built with this
            // activity, the four boxes and kind 0.
            reminderNoneBox.setOnCheckedChangeListener(new ReminderCheckListener2(this, reminderNoneBox, notificationSoundBox, alarmSoundBox, talkingBox, 0));

            // English sets the field first and Hindi sets SharedPref first. Both languages store a
            // shorter text in SharedPref and a longer one in reminderDesc, and
            // scheduleDailyReminder then inserts reminderDesc into the new row.
            btnNextReminder.setOnClickListener(v -> {
                try {
                    if (sharedPref.loadHindiLanguage()) {
                        sharedPref.setReminderDesc("आज का मैथ कैलकुलेशन प्रैक्टिस सेशन शुरू करने का समय हो गया है");
                        reminderDesc = "आज का मैथ कैलकुलेशन प्रैक्टिस सेशन शुरू करने का समय हो गया है। अपनी कैलकुलेशन गति को बढ़ाने और बनाए रखने के लिए प्रतिदिन गणित प्रैक्टिस करें";
                    } else {
                        reminderDesc = "It is time to start today's Math calculation session. Practice daily to increase and retain your math calculation speed";
                        sharedPref.setReminderDesc("It is time to start today's Math calculation session");
                    }

                    scheduleDailyReminder();


                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            btnCancel.setOnClickListener(v -> {
                if (rDialog != null && rDialog.isShowing()) {
                    rDialog.dismiss();
                }
            });

            rDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The popup's None box, reached through ReminderCheckListener2 (kind 0): None clears the
     * notification sound, alarm sound and talking options.
     */
    public static void onNoneOptionToggled(ReminderActivity3 activity, CheckBox reminderNoneBox, CheckBox notificationSoundBox, CheckBox alarmSoundBox, CheckBox talkingBox, CompoundButton buttonView, boolean isChecked) {
        // Being static in the same class, this method can read the activity's private sharedPref
        // field.
        SharedPref sharedPref = activity.sharedPref;
        if (isChecked) {
            sharedPref.setNoneOnReminder(true);
            reminderNoneBox.setChecked(true);
            sharedPref.setNotificationSoundOnReminder(false);
            notificationSoundBox.setChecked(false);
            sharedPref.setAlarmSoundOnReminder(false);
            alarmSoundBox.setChecked(false);
            sharedPref.setTalkingOnReminder(false);
            talkingBox.setChecked(false);
        } else {
            sharedPref.setNoneOnReminder(false);
            reminderNoneBox.setChecked(false);
        }
    }

    /** The toolbar back button as ViewClickDispatcher calls it: closes the screen. */
    public static void onBackPressedView(ReminderActivity3 activity, View view) {
        activity.finish();
    }

    /**
     * Releases everything this screen holds. Closing the database here means list queries after
     * this point would fail.
     */
    @Override
    public void onDestroy() {
        // The flag is set first, so permission or dialog callbacks that arrive during teardown
        // skip their show calls.
        isActivityFinishing = true;
        if (dbHelper != null) {
            dbHelper.close();
        }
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

        if (requestQueue != null) {
            requestQueue.stop();
        }

        if (handler != null) {
            // Passing null removes every pending callback and message on the handler.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Any popup, alert or toast open when the screen is left is dismissed and is not restored on
     * return.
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
     * Builds a new Configuration that carries only the chosen locale and applies it to this
     * activity's Resources. Views already inflated keep their text, and later getString calls use
     * the new locale.
     */
    public void setLocale(String lang) {
        Locale locale = UiHelper.localeForLanguage(lang);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
