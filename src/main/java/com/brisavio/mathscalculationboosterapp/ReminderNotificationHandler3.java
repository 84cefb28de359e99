/*
 * Receives alarm broadcasts for maths practice reminders and handles two actions. On the send
 * action it keeps the CPU awake, books the next alarm for the same reminder row, and posts a
 * silent high-priority notification. It then plays a sound, speaks the time or rings an alarm, as
 * the stored preferences say. On the dismiss action it stops any playback still running and
 * cancels the notification. The players, the speech engine and the notification manager are
 * static, so the dismiss broadcast and the public stopSound and removeNotification methods reach
 * what an earlier send broadcast started.
 */
package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Non-static fields are filled from the reminderT table during one broadcast and read later by the
 * speech callback and the delayed release, while the static fields persist across broadcasts in
 * the same process.
 */
public class ReminderNotificationHandler3 extends BroadcastReceiver {
    private static final String CHANNEL_ID = "MathAppRemNotifChannel";
    private static NotificationManager notificationManager;
    /**
     * Never assigned in this class, so it keeps the int default of 0; every reminder is posted and
     * cancelled under that one id, so a new reminder replaces one still showing.
     */
    private static int NOTIFICATION_ID;
    /**
     * Held statically so a later dismiss broadcast or stopSound can reach it; it is set to null
     * after release so the send path builds a fresh player next time.
     */
    private static MediaPlayer notificationPlayer;
    private static MediaPlayer alarmPlayer;
    private String rType = null;
    private String rStat = null;
    private Handler handler;
    private String rHours = null;
    /**
     * Hour and minute of the reminder, used to build the next day's trigger when the stored
     * trigger time has already passed.
     */
    private int iHours = 0;
    private String rMinutes = null;
    private int iMinutes = 0;
    /**
     * Stored next trigger time in epoch milliseconds; a value still in the future is reused
     * unchanged by both schedulers.
     */
    private long longDateTM = 0;
    /**
     * Filled only by getRowDetailsById2; scheduleNextReminder2 passes it as the PendingIntent
     * request code.
     */
    private int iRequestCode = 0;
    private String rTitle = null;
    private String rDesc = null;
    private boolean isReminderScheduled = false;
    private DatabaseHelper dbHelper;
    private int iId = 0;
    private String idStr = null;
    private String remId = null;
    private int requestCode = 0;
    /**
     * Time text from column rDateT, spoken unchanged by the speech callback when it is not null.
     */
    private String rDateTime = null;
    /**
     * The lock taken by the latest acquireWakeLock call on this instance; releaseWakeLock frees
     * only this one.
     */
    private PowerManager.WakeLock wakeLock;
    private SharedPref sharedPref;
    /**
     * Static for the same reason as the players; each send broadcast shuts down the previous
     * engine before creating a new one.
     */
    private static TextToSpeech myTts;

    // Method to acquire WakeLock
    private void acquireWakeLock(Context context) {
        // A partial lock keeps the CPU running with the screen off, so the delayed release and the
        // speech callback can still run; the ten-minute timeout frees it even if the five-second
        // release never happens.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mathscalculationboosterapp::WakeLock");
        // Set a timeout duration for the WakeLock
        wakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
    }

    /**
     * Uses the static notificationManager, so it must run only after onReceive has stored one;
     * below API 26 there are no channels and nothing happens.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Practice reminders", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Daily reminders to practise maths calculation");
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only these two actions are handled; a null intent, a missing action or any other action
        // does nothing.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("mathapp.ACTION_TO_SEND_NOTIFICATION")) {

            // Acquire WakeLock
            acquireWakeLock(context);

            // This stores the manager statically. removeNotification reuses it, or obtains one
            // from its context when none has been stored in this process.
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Check if the NotificationChannel exists
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
                if (channel == null) {
                    createNotificationChannel();
                }
            }

            // The id arrives as a string extra set by scheduleNextReminder or
            // scheduleNextReminder2, and is null when the extra is absent.
            remId = intent.getStringExtra("remId");
            // Initialize your dbHelper and other resources here
            dbHelper = new DatabaseHelper(context);
            // Opened before scheduleNextReminder and the row lookups, which query through it.
            dbHelper.open();

            // Initialize your shared preference helper
            sharedPref = new SharedPref(context);

            createNotificationChannel();

            // iId keeps the numeric form; a non-numeric id leaves it at 0 and only prints the
            // error, while the string form is still used for every query.
            int itId = 0;
            if (remId != null) {
                try {
                    itId = Integer.parseInt(remId);
                    iId = itId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // The next alarm is booked before the notification is built, and a failure is only
                // printed, so the current reminder is still shown.
                scheduleNextReminder(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Loads the row's stored time text (rDateT), which the speech below says.
            getRowDetailsById(remId);

            // INTENT #1
            Intent openSplashAppIntent = new Intent(context, SplashActivity.class);
            // Tapping the body opens SplashActivity; request codes 1, 2 and 3 are fixed, so with
            // FLAG_UPDATE_CURRENT each reminder updates the same three PendingIntents instead of
            // adding new ones.
            openSplashAppIntent.setAction("mathapp.ACTION_TO_OPEN_BY_DEFAULT");
            PendingIntent contentIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists from API 23, hence the version check.
                contentIntent = PendingIntent.getActivity(context, 1, openSplashAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(context, 1, openSplashAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // INTENT #1 - END

            // INTENT #2
            PendingIntent openMainAppPendingIntent;
            Intent openMainAppIntent = new Intent(context, MainActivity.class);
            openMainAppIntent.setAction("mathapp.ACTION_TO_OPEN_BY_BUTTON");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                openMainAppPendingIntent = PendingIntent.getActivity(context, 2, openMainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                openMainAppPendingIntent = PendingIntent.getActivity(context, 2, openMainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // INTENT #2 - END

            // INTENT #3
            PendingIntent dismissPendingIntent;
            // Targets this receiver with the dismiss action, which the else-if branch of onReceive
            // handles.
            Intent dismissIntent = new Intent(context, ReminderNotificationHandler3.class);
            dismissIntent.setAction("mathapp.ACTION_TO_DISMISS_NOTIFICATION");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dismissPendingIntent = PendingIntent.getBroadcast(context, 3, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
            } else {
                // Android versions below 6.0
                dismissPendingIntent = PendingIntent.getBroadcast(context, 3, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // INTENT #3 - END

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // Set the notification's small icon
            builder.setSmallIcon(R.drawable.push_notification_icon);

            // Set headline/title of the notification
            if (sharedPref.loadHindiLanguage()) {
                builder.setContentTitle("मैथ कैलकुलेशन बूस्टर ऐप रिमाइंडर");
            } else {
                builder.setContentTitle("Math Calculation Booster App Reminder");
            }

            // Set the extended notification's text
            if (rDesc != null) {
                // rDesc is loaded by getRowDetailsById2 and again by getRowDetailsById; when no
                // row matched it stays null and the fixed text below is used.
                builder.setContentText(rDesc);
            } else {
                if (sharedPref.loadHindiLanguage()) {
                    builder.setContentText("\u0906\u091c \u0915\u093e \u092e\u0948\u0925 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0938\u0947\u0936\u0928 \u0936\u0941\u0930\u0942 \u0915\u0930\u0928\u0947 \u0915\u093e \u0938\u092e\u092f \u0939\u094b \u0917\u092f\u093e \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0915\u094b \u092c\u0922\u093c\u093e\u0928\u0947 \u0914\u0930 \u092c\u0928\u093e\u090f \u0930\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0917\u0923\u093f\u0924 \u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 \u0915\u0930\u0947\u0902");
                } else {
                    builder.setContentText("It is time to start today's Math calculation session. Practice daily to increase and retain your math calculation speed");
                }
            }

            builder.setContentIntent(contentIntent);
            // Swiping the notification away sends the same dismiss broadcast as the DISMISS
            // button, so sound and speech stop either way.
            builder.setDeleteIntent(dismissPendingIntent);

            builder.addAction(R.drawable.ic_reminder_alarm_24, "DISMISS", dismissPendingIntent);
            builder.addAction(R.drawable.ic_reminder_alarm_24, "OPEN", openMainAppPendingIntent);

            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Auto-cancel removes the notification when its body is tapped.
            builder.setAutoCancel(true);
            // The notification itself makes no sound; audio comes only from the MediaPlayer and
            // TextToSpeech steps below, which the dismiss path can stop.
            builder.setSilent(true);
            // Priority is what counts below API 26, where channel importance does not exist.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);

            // Send the notification
            if (notificationManager != null) {
                // The sound, speech and alarm steps are inside this null check, but the delayed
                // wake-lock release below is posted either way.
                notificationManager.notify(NOTIFICATION_ID, builder.build());
                // The notification sound is independent of the speech and alarm branches below and
                // can play alongside either of them.
                if (sharedPref.loadNotificationSoundOnReminder()) {
                    try {
                        // The player is created and prepared only once and then kept in the static
                        // field. Later reminders restart the same prepared sound. A newly chosen
                        // sound URI is read only after the player has been released, and that
                        // happens in the dismiss path or stopSound while it is playing, or when
                        // setting up the player fails.
                        if (notificationPlayer == null) {
                            notificationPlayer = new MediaPlayer();
                            notificationPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION); // Set the audio stream type

                            try {
                                // An empty stored value selects the device default; any other
                                // value is parsed as a URI.
                                if (sharedPref.getSelectedReminderNotificationSoundUri().equals("")) // Check if not set
                                {
                                    // Set the data source to the audio file
                                    Uri uri = getDefaultNotificationOfDevice(context);
                                    notificationPlayer.setDataSource(context, uri);
                                    notificationPlayer.setLooping(false); // Play once
                                    notificationPlayer.prepare(); // Prepare the media player
                                } else {
                                    // Set the data source to the audio file
                                    Uri uri = Uri.parse(sharedPref.getSelectedReminderNotificationSoundUri());
                                    notificationPlayer.setDataSource(context, uri);
                                    notificationPlayer.setLooping(false); // Play once
                                    notificationPlayer.prepare(); // Prepare the media player
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // With the field null again, the start check below is skipped and
                                // no notification sound plays for this reminder.
                                notificationPlayer.release();
                                notificationPlayer = null;
                            }
                        }

                        // Start playing the sound if not already playing
                        if (notificationPlayer != null && !notificationPlayer.isPlaying()) {
                            notificationPlayer.start();
                        }
                    } catch (Exception e) {
                        // Handle exceptions
                        e.printStackTrace();
                    }
                }

                // Speech and the alarm sound are alternatives: the alarm sound is considered only
                // when speech is off.
                if (sharedPref.loadTalkingOnReminder()) {
                    try {
                        // Initialize TextToSpeech
                        if (myTts != null) {
                            // The previous engine is shut down so its resources are freed before
                            // the static field is replaced.
                            myTts.shutdown();
                        }
                        // The constructor returns at once and onInit runs later, after onReceive
                        // has returned, so the callback reads state through the static accessors
                        // with this instance captured as ReminderNotificationHandler3.this.
                        myTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status == TextToSpeech.SUCCESS) {
                                    // All three callbacks are empty, so the start, end or failure
                                    // of the utterance triggers nothing further.
                                    getTts().setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                        @Override
                                        public void onStart(String utteranceId) {
                                        }

                                        @Override
                                        public void onDone(String utteranceId) {
                                        }

                                        @Override
                                        public void onError(String utteranceId) {
                                        }
                                    });

                                    // Hindi is chosen by the same preference that picks the
                                    // notification title.
                                    if (getSharedPref(ReminderNotificationHandler3.this).loadHindiLanguage()) {
                                        getTts().setLanguage(Locale.forLanguageTag("hi")); //Set language
                                    } else {
                                        getTts().setLanguage(Locale.ENGLISH); //Set English language
                                    }
                                    // A rate of 1.0 is normal speed, so 0.6 speaks more slowly.
                                    getTts().setSpeechRate(0.6f);

                                    // A fresh UUID for each utterance is passed both in the bundle
                                    // and as the id argument.
                                    String utteranceId = UUID.randomUUID().toString();

                                    Bundle params = new Bundle();
                                    params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);

                                    // Say the text
                                    if (getSharedPref(ReminderNotificationHandler3.this).loadHindiLanguage()) {
                                        // The stored time text is preferred; only when the row had
                                        // no rDateT value does the clock supply the time,
                                        // formatted like "07:30 PM" with the default locale's
                                        // AM/PM marker.
                                        if (getRDateTime(ReminderNotificationHandler3.this) != null) {
                                            // QUEUE_FLUSH drops anything still queued on this
                                            // engine before speaking.
                                            getTts().speak("अभी " + getRDateTime(ReminderNotificationHandler3.this) + " बजे हैं. आज का मैथ कैलकुलेशन प्रैक्टिस सेशन शुरू करने का समय हो गया है", TextToSpeech.QUEUE_FLUSH, params, utteranceId);
                                        } else {
                                            String currentTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                                            getTts().speak("अभी " + currentTime + " बजे हैं. आज का मैथ कैलकुलेशन प्रैक्टिस सेशन शुरू करने का समय हो गया है", TextToSpeech.QUEUE_FLUSH, params, utteranceId);
                                        }
                                    } else {
                                        // Say the text
                                        if (getRDateTime(ReminderNotificationHandler3.this) != null) {
                                            getTts().speak("It is " + getRDateTime(ReminderNotificationHandler3.this) + ". It is time to start today's Math calculation session", TextToSpeech.QUEUE_FLUSH, params, utteranceId);
                                        } else {
                                            String currentTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                                            getTts().speak("It is " + currentTime + ". It is time to start today's Math calculation session", TextToSpeech.QUEUE_FLUSH, params, utteranceId);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Handle exceptions or errors here
                        e.printStackTrace();
                    }
                } else {
                    // The alarm sound follows the same create-once, restart-later pattern as the
                    // notification sound, but on the ring stream.
                    if (sharedPref.loadAlarmSoundOnReminder()) {
                        try {
                            if (alarmPlayer == null) {
                                alarmPlayer = new MediaPlayer();
                                alarmPlayer.setAudioStreamType(AudioManager.STREAM_RING); // Set the audio stream type

                                try {
                                    if (sharedPref.getSelectedReminderAlarmSoundUri().equals("")) // Check if not set
                                    {
                                        // Set the data source to the audio file
                                        Uri uri = getDefaultAlarmOfDevice(context);
                                        alarmPlayer.setDataSource(context, uri);
                                        alarmPlayer.setLooping(false); // Play once
                                        alarmPlayer.prepare(); // Prepare the media player
                                    } else {
                                        // Set the data source to the audio file
                                        Uri uri = Uri.parse(sharedPref.getSelectedReminderAlarmSoundUri());
                                        alarmPlayer.setDataSource(context, uri);
                                        alarmPlayer.setLooping(false); // Play once
                                        alarmPlayer.prepare(); // Prepare the media player
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    alarmPlayer.release();
                                    alarmPlayer = null;
                                }
                            }

                            // Start playing the sound if not already playing
                            if (alarmPlayer != null && !alarmPlayer.isPlaying()) {
                                alarmPlayer.start();
                            }
                        } catch (Exception e) {
                            // Handle exceptions
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The lambda keeps this instance reachable after onReceive returns; five seconds later
            // finishDelay releases the wake lock taken above, well before its ten-minute timeout.
            new Handler(Looper.getMainLooper()).postDelayed(() -> finishReminderDelay(this), 5000); // Run it after 5 seconds
        } else if(intent != null && intent.getAction() != null && intent.getAction().equals("mathapp.ACTION_TO_DISMISS_NOTIFICATION")){
            try {
                // Each player is stopped and released only while it is playing; one that has
                // finished keeps its prepared state for the next reminder.
                if (notificationPlayer != null && notificationPlayer.isPlaying()) {
                    notificationPlayer.stop();
                    notificationPlayer.release();
                    notificationPlayer = null;
                }
                if (alarmPlayer != null && alarmPlayer.isPlaying()) {
                    alarmPlayer.stop();
                    alarmPlayer.release();
                    alarmPlayer = null;
                }
                // The engine is stopped and shut down only mid-utterance; the static field still
                // holds it, and the next send path shuts it down again before replacing it.
                if (myTts != null && myTts.isSpeaking()) {
                    myTts.stop();
                    myTts.shutdown();
                }
                // Cancels through the static manager, which this dismiss instance may not have set
                // itself.
                removeNotification(context);
            } catch (Exception e) {
                // Handle exceptions
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main looper five seconds after a send broadcast, reached through
     * finishReminderDelay.
     */
    private void finishDelay() {
        isReminderScheduled = true;

        // Release the WakeLock when the posting delay has finished
        releaseWakeLock();
    }

    private void releaseWakeLock() {
        // isHeld guards against releasing a lock that is no longer held, for example after the
        // ten-minute timeout has already freed it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Static entry point used by the delayed lambda in onReceive.
     */
    public static void finishReminderDelay(ReminderNotificationHandler3 reminderNotificationHandler3) {
        reminderNotificationHandler3.finishDelay();
    }

    /**
     * Same stopping steps as the dismiss branch but without cancelling the notification, and
     * callable without a receiver instance.
     */
    public static void stopSound(){
        try {
            if (notificationPlayer != null && notificationPlayer.isPlaying()) {
                notificationPlayer.stop();
                notificationPlayer.release();
                notificationPlayer = null;
            }
            if (alarmPlayer != null && alarmPlayer.isPlaying()) {
                alarmPlayer.stop();
                alarmPlayer.release();
                alarmPlayer = null;
            }
            if (myTts != null && myTts.isSpeaking()) {
                myTts.stop();
                myTts.shutdown();
            }
        } catch (Exception e) {
            // Handle exceptions
            e.printStackTrace();
        }
    }

    /**
     * Cancelling uses the static manager set by an earlier send. When none is stored, the context
     * argument is used to obtain one.
     */
    public static void removeNotification(Context context){
        if(notificationManager==null && context!=null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(notificationManager!=null){
            // Uses the same id as notify, so it removes the single reminder notification.
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Fills rTitle, rDesc and rDateTime from the row whose _id equals rowId; with no match the
     * fields keep their earlier values, and any exception is printed and swallowed.
     */
    private void getRowDetailsById(String rowId) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * FROM reminderT where _id=?";

        // Try-with-resources closes the cursor; the id is bound as a query argument, and the third
        // argument is the cancellation signal.
        try (Cursor cursor = database.rawQuery(selectQuery, new String[]{rowId}, null)) {
            if (cursor.moveToFirst()) {
                @SuppressLint("Range") String _rTitle = cursor.getString(cursor.getColumnIndexOrThrow("rTitle"));
                rTitle = _rTitle;

                @SuppressLint("Range") String _rDesc = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                rDesc = _rDesc;

                @SuppressLint("Range") String _rDateT = cursor.getString(cursor.getColumnIndexOrThrow("rDateT"));
                rDateTime = _rDateT;
            }
        } catch (Exception e) {
            e.printStackTrace(); // Handle the exception here
        }
    }

    /**
     * Reads the system setting for the default alarm sound, used when no alarm URI has been
     * stored.
     */
    private Uri getDefaultAlarmOfDevice(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM); // getting default ALARM sound URI
    }

    private Uri getDefaultNotificationOfDevice(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION); // getting default notification sound URI
    }

    /**
     * Accessor used by the speech callback, which runs after onReceive has returned and may see an
     * engine created by a later broadcast.
     */
    public static TextToSpeech getTts() {
        return myTts;
    }

    /**
     * Lets the anonymous speech callback read this instance's preferences helper.
     */
    public static SharedPref getSharedPref(ReminderNotificationHandler3 reminderNotificationHandler3) {
        return reminderNotificationHandler3.sharedPref;
    }

    /**
     * Lets the speech callback read the time text loaded by getRowDetailsById.
     */
    public static String getRDateTime(ReminderNotificationHandler3 reminderNotificationHandler3) {
        return reminderNotificationHandler3.rDateTime;
    }

    /**
     * Books the next alarm for the reminder named by remId and writes the request code and trigger
     * time back to its row; nothing happens when the table is empty.
     */
    private void scheduleNextReminder(Context context) {
        long numberOfReminder = dbHelper.numberOfItemsInReminder();
        if(numberOfReminder > 0) {
            try {
                if (!dbHelper.isDatabaseOpened()) {
                    dbHelper.open();
                }
                // Loads the trigger time, hour and minute; if no row matches, the fields keep
                // their earlier values, which on a new instance are zeros and give midnight at the
                // start of tomorrow.
                getRowDetailsById2(remId);
                long triggerTimeMillis = 0;
                long oldDateTime = longDateTM;
                // A stored time still in the future is reused, so an early broadcast does not push
                // the reminder back a day.
                if (oldDateTime > System.currentTimeMillis()) {
                    triggerTimeMillis = oldDateTime;
                } else {
                    // Set the alarm time based on the specified time
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, iHours);         // Set the hour (24-hour format)
                    calendar.set(Calendar.MINUTE, iMinutes);           // Set the minute
                    calendar.set(Calendar.SECOND, 0);         // Set the second (0)
                    calendar.set(Calendar.MILLISECOND, 0);    // Set the millisecond (0)
                    calendar.add(Calendar.DATE, 1); // Add one day if the alarm is set it will ring on the next day
                    triggerTimeMillis = calendar.getTimeInMillis();
                }

                Intent mIntent = new Intent(context, ReminderNotificationHandler3.class);
                mIntent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                // The same remId string is passed on, so the next broadcast reschedules the same
                // row.
                mIntent.putExtra("remId", remId);

                // For non-negative times the remainder runs from 0 to Integer.MAX_VALUE minus 1,
                // so the cast cannot overflow; for example 5,000,000,000 gives 705,032,706, and a
                // new trigger time gives a PendingIntent separate from those under earlier codes.
                int uniqueRequestCode = (int) (triggerTimeMillis % Integer.MAX_VALUE); // Request code derived from the trigger time

                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(context, uniqueRequestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, uniqueRequestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12.0 (API level 31) or higher
                    // On API 31 and higher without exact-alarm permission nothing is booked, yet
                    // the code and time are still written back below.
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 (API level 23) or higher
                    // setExactAndAllowWhileIdle lets the alarm fire during Doze; it exists from
                    // API 23, so older versions use setExact.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);

                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
                }

                // A failed write is only printed, and the alarm already set stays in place.
                try {
                    // Also need to update the requestCode and reminderDateTM in reminder
                    dbHelper.updateReminder4(remId, uniqueRequestCode, triggerTimeMillis);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Handle exceptions or errors here
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup as getRowDetailsById but loads the scheduling columns: _id, rDesc, hour, minute,
     * stored trigger time, request code, type and the isOn text.
     */
    private void getRowDetailsById2(String rowId) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * FROM reminderT where _id=?";

        try (Cursor cursor = database.rawQuery(selectQuery, new String[]{rowId}, null)) {
            if (cursor.moveToFirst()) {
                @SuppressLint("Range") String _rId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                idStr = _rId;

                @SuppressLint("Range") String _rDesc = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                rDesc = _rDesc;

                @SuppressLint("Range") int _rHours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                iHours = _rHours;

                @SuppressLint("Range") int _rMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                iMinutes = _rMinutes;

                @SuppressLint("Range") long _rDateTM = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                longDateTM = _rDateTM;

                @SuppressLint("Range") int _rCode = cursor.getInt(cursor.getColumnIndexOrThrow("requestC"));
                iRequestCode = _rCode;

                @SuppressLint("Range") String _rType = cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                rType = _rType;

                @SuppressLint("Range") String _rStat = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
                rStat = _rStat;
            }
        } catch (Exception e) {
            e.printStackTrace(); // Handle the exception here
        }
    }

    /**
     * Loads the row at zero-based position pos; without ORDER BY the position follows whatever
     * order SQLite returns, and requestC is not read, so iRequestCode keeps its previous value.
     */
    private void getRowDetailsByPosition(int pos) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        int position = pos;
        // pos is an int, so only digits are concatenated into the query.
        String selectQuery = "SELECT * FROM reminderT LIMIT 1 OFFSET " + (position);

        try (Cursor cursor = database.rawQuery(selectQuery, null)) {
            if (cursor.moveToFirst()) {
                @SuppressLint("Range") String _rId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                idStr = _rId;

                @SuppressLint("Range") String _rDesc = cursor.getString(cursor.getColumnIndexOrThrow("rDesc"));
                rDesc = _rDesc;

                @SuppressLint("Range") int _rHours = cursor.getInt(cursor.getColumnIndexOrThrow("rHours"));
                iHours = _rHours;

                @SuppressLint("Range") int _rMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("rMinutes"));
                iMinutes = _rMinutes;

                @SuppressLint("Range") long _rDateTM = cursor.getLong(cursor.getColumnIndexOrThrow("rDateTM"));
                longDateTM = _rDateTM;

                @SuppressLint("Range") String _rType = cursor.getString(cursor.getColumnIndexOrThrow("rType"));
                rType = _rType;

                @SuppressLint("Range") String _rStat = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));
                rStat = _rStat;
            }
        } catch (Exception e) {
            e.printStackTrace(); // Handle the exception here
        }
    }

    /**
     * Walks every row by position and books an alarm for each row whose isOn text equals "This
     * reminder is: ON", using the same future-or-tomorrow rule as scheduleNextReminder, then
     * passes the values used to resetDailyReminder.
     */
    private void scheduleNextReminder2(Context context) {
        long numberOfReminder = dbHelper.numberOfItemsInReminder();
        if(numberOfReminder > 0) {
            int cnt = 0;
            while (cnt < numberOfReminder) {
                try {
                    if (!dbHelper.isDatabaseOpened()) {
                        dbHelper.open();
                    }
                    getRowDetailsByPosition(cnt);
                    // Fields persist between iterations, so a position that returns no row leaves
                    // the previous row's values in place.
                    if (idStr != null && rStat != null && rStat.equals("This reminder is: ON")) {
                        long triggerTimeMillis = 0;
                        long oldDateTime = longDateTM;
                        if (oldDateTime > System.currentTimeMillis()) {
                            triggerTimeMillis = oldDateTime;
                        } else {
                            // Set the alarm time based on the specified time
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, iHours);         // Set the hour (24-hour format)
                            calendar.set(Calendar.MINUTE, iMinutes);           // Set the minute
                            calendar.set(Calendar.SECOND, 0);         // Set the second (0)
                            calendar.set(Calendar.MILLISECOND, 0);    // Set the millisecond (0)
                            calendar.add(Calendar.DATE, 1); // Add one day if the alarm is set it will ring on the next day
                            triggerTimeMillis = calendar.getTimeInMillis();
                        }

                        Intent mIntent = new Intent(context, ReminderNotificationHandler3.class);
                        mIntent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
                        mIntent.putExtra("remId", idStr);

                        PendingIntent pendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The request code is iRequestCode, which getRowDetailsByPosition does
                            // not load; unlike scheduleNextReminder, no new code is derived from
                            // the trigger time.
                            pendingIntent = PendingIntent.getBroadcast(context, iRequestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, iRequestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12.0 (API level 31) or higher
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
                            }

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 (API level 23) or higher
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);

                        } else {
                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent);
                        }

                        // Also need to update the requestCode and reminderDateTM in reminder
                        dbHelper.resetDailyReminder(idStr, iHours, iMinutes, iRequestCode, triggerTimeMillis);
                    }
                    cnt++;
                } catch (Exception e) {
                    // Handle exceptions or errors here
                    e.printStackTrace();
                    // The first exception ends the whole loop, so later rows are not scheduled.
                    break;
                }
            }
        }
    }
}
