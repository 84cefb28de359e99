/*
 * Handles the send and dismiss broadcasts of the daily practice reminder. On a send it takes a
 * partial wake lock, reads the stored time for speech, re-arms the alarm through
 * scheduleNextReminder, posts a silent high-priority notification, starts the chosen sound or
 * speech, and posts runPostedTask to free the wake lock 5 seconds later. The notification's
 * DISMISS button and its swipe bring the dismiss action back here, which releases the static
 * players and speech engine through stopSound and cancels notification 1001. onReceive must set
 * sharedPref before any helper that reads it runs.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Receiver for the single reminder kept in SharedPref (ReminderActivity4, request code 1001).
 * "mathapp.ACTION_TO_SEND_NOTIFICATION" re-arms the alarm for the next day, shows the reminder
 * and plays the chosen sound or speaks; "mathapp.ACTION_TO_DISMISS_NOTIFICATION" stops them and
 * removes the notification. As in ReminderNotificationHandler3, the players and the speech engine
 * are static so the dismiss broadcast reaches what the send broadcast started.
 */
public class ReminderNotificationHandler4 extends BroadcastReceiver {
    /**
     * One channel id serves every reminder. showNotification creates the channel only when it is
     * missing, so its name, description and importance take effect only when the channel is first
     * created.
     */
    private static final String CHANNEL_ID = "MathAppRemNotifChannel";
    /**
     * scheduleNextReminder builds the alarm PendingIntent with this code and the same action every
     * time, so AlarmManager replaces the earlier alarm instead of adding a second one.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * notify and cancel both use this id, so the dismiss branch removes the notification this
     * receiver posted.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static MediaPlayer notificationPlayer;
    private static MediaPlayer alarmPlayer;
    private static TextToSpeech myTts;
    /**
     * This is an instance field. The send branch sets it, and the delayed task is handed this same
     * instance, so it releases the lock taken here. The dismiss branch does not read it.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Set at the start of the send branch, before scheduleNextReminder, showNotification and
     * playSoundOrSpeak read it. It stays null on the dismiss path, which reads no settings.
     */
    private SharedPref sharedPref;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an action neither branch can match. The check also keeps equals from being
        // called on a null action below.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("mathapp.ACTION_TO_SEND_NOTIFICATION")) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU running while the sound and speech start up
            // after onReceive returns. The 10-minute timeout frees it if the posted release never
            // runs.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mathscalculationboosterapp::WakeLock4");
            wakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
            sharedPref = new SharedPref(context);
            // The time that is firing now, spoken below; read before the next day's time replaces it.
            String reminderTimeText = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(sharedPref.getReminderTime()));
            try {
                // Re-arming comes before the notification, and its exceptions are caught and
                // printed, so a failure here still lets the reminder show and sound.
                scheduleNextReminder(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showNotification(context);
            playSoundOrSpeak(context, reminderTimeText);
            // This runs 5 seconds later on the main looper. The lambda passes this receiver, so
            // runPostedTask reaches the wake lock acquired above.
            new Handler(Looper.getMainLooper()).postDelayed(() -> runPostedTask(this), 5000);
        } else if (intent.getAction().equals("mathapp.ACTION_TO_DISMISS_NOTIFICATION")) {
            // The sound is stopped before the notification is cancelled. On a swipe the
            // notification is already gone, and the cancel call has nothing to remove.
            stopSound();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Arms the alarm at 1001 for the stored hour and minute tomorrow (or keeps a stored time that
     * is still ahead) and stores that time.
     */
    private void scheduleNextReminder(Context context) {
        long nextReminderTime;
        // A stored time that is still ahead of now is kept unchanged. Example: at 08:00 with 09:00
        // tomorrow stored, the alarm is set for 09:00 tomorrow.
        if (sharedPref.getReminderTime() > System.currentTimeMillis()) {
            nextReminderTime = sharedPref.getReminderTime();
        } else {
            // Otherwise the stored hour and minute go on today's date with seconds and
            // milliseconds zeroed, and one day is added. Example: firing at 07:30 on the 4th, the
            // stored time is no longer ahead, so the next alarm is 07:30 on the 5th. The day is
            // added even when that hour is still later today.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, sharedPref.getReminderHours());
            calendar.set(Calendar.MINUTE, sharedPref.getReminderMinutes());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DATE, 1);
            nextReminderTime = calendar.getTimeInMillis();
        }
        Intent intent = new Intent(context, ReminderNotificationHandler4.class);
        intent.setAction("mathapp.ACTION_TO_SEND_NOTIFICATION");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Below Android 12 the exact alarm is set without a check. From 12 on it is set only when
        // canScheduleExactAlarms allows it. Otherwise no alarm is armed, though the time below is
        // still stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextReminderTime, pendingIntent);
        }
        // The next firing compares against this stored value at the top of this method.
        sharedPref.setReminderTime(nextReminderTime);
    }

    /**
     * Posts the reminder with the description ReminderActivity4 stored; it opens the app, and its
     * DISMISS action (also sent on swipe) comes back to this receiver.
     */
    private void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Versions below 8.0 have no channels, so the system does not use the id there and the
        // priority set on the builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Practice reminders", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Daily reminders to practise maths calculation");
            notificationManager.createNotificationChannel(channel);
        }
        // Tapping the body opens SplashActivity. The OPEN action opens MainActivity with its own
        // action string. The two use request codes 1 and 2.
        Intent openSplashAppIntent = new Intent(context, SplashActivity.class);
        openSplashAppIntent.setAction("mathapp.ACTION_TO_OPEN_BY_DEFAULT");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, openSplashAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent openMainAppIntent = new Intent(context, MainActivity.class);
        openMainAppIntent.setAction("mathapp.ACTION_TO_OPEN_BY_BUTTON");
        PendingIntent openMainAppPendingIntent = PendingIntent.getActivity(context, 2, openMainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent dismissIntent = new Intent(context, ReminderNotificationHandler4.class);
        dismissIntent.setAction("mathapp.ACTION_TO_DISMISS_NOTIFICATION");
        // One dismiss PendingIntent serves both the DISMISS action and the delete intent, so a
        // button press and a swipe both reach the dismiss branch of onReceive.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, 3, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String reminderDesc = sharedPref.getReminderDesc();
        // A missing or empty description falls back to fixed English text. Only the title below
        // switches with the Hindi setting.
        if (reminderDesc == null || reminderDesc.isEmpty()) {
            reminderDesc = "It is time to start today's Math calculation session";
        }
        // setSilent(true) keeps the notification itself from making a sound, so the audio heard is
        // what playSoundOrSpeak starts.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_notification_icon)
                .setContentTitle(sharedPref.loadHindiLanguage() ? "मैथ कैलकुलेशन बूस्टर ऐप रिमाइंडर" : "Math Calculation Booster App Reminder")
                .setContentText(reminderDesc)
                .setContentIntent(contentIntent)
                .setDeleteIntent(dismissPendingIntent)
                .addAction(R.drawable.ic_reminder_alarm_24, "DISMISS", dismissPendingIntent)
                .addAction(R.drawable.ic_reminder_alarm_24, "OPEN", openMainAppPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setSilent(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Notification sound if chosen; then either speech or the alarm sound, as in
     * ReminderNotificationHandler3.
     */
    private void playSoundOrSpeak(Context context, String reminderTimeText) {
        // Releasing first leaves both players null, so startPlayer prepares fresh ones below
        // instead of reusing one from an earlier firing.
        stopSound();
        if (sharedPref.loadNotificationSoundOnReminder()) {
            notificationPlayer = startPlayer(context, notificationPlayer, AudioManager.STREAM_NOTIFICATION,
                    sharedPref.getSelectedReminderNotificationSoundUri(), RingtoneManager.TYPE_NOTIFICATION);
        }
        // Speech takes priority over the alarm sound: with talking on, the alarm sound is not
        // started. The notification sound above may still play alongside the speech.
        if (sharedPref.loadTalkingOnReminder()) {
            final boolean hindi = sharedPref.loadHindiLanguage();
            try {
                // The engine initialises asynchronously. The text is spoken from the init callback
                // and only on SUCCESS, so a failed init stays silent.
                myTts = new TextToSpeech(context, status -> {
                    if (status == TextToSpeech.SUCCESS) {
                        myTts.setLanguage(hindi ? Locale.forLanguageTag("hi") : Locale.ENGLISH);
                        // 0.6 is slower than the normal rate of 1.0.
                        myTts.setSpeechRate(0.6f);
                        String utteranceId = UUID.randomUUID().toString();
                        Bundle params = new Bundle();
                        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
                        String text = hindi
                                ? "अभी " + reminderTimeText + " बजे हैं. आज का मैथ कैलकुलेशन प्रैक्टिस सेशन शुरू करने का समय हो गया है"
                                : "It is " + reminderTimeText + ". It is time to start today's Math calculation session";
                        // QUEUE_FLUSH drops anything still queued on this engine before the
                        // reminder is spoken.
                        myTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (sharedPref.loadAlarmSoundOnReminder()) {
            alarmPlayer = startPlayer(context, alarmPlayer, AudioManager.STREAM_RING,
                    sharedPref.getSelectedReminderAlarmSoundUri(), RingtoneManager.TYPE_ALARM);
        }
    }

    /**
     * Prepares the player once (the chosen sound, or the device default when none is stored) and
     * starts it unless it is already playing.
     */
    private static MediaPlayer startPlayer(Context context, MediaPlayer player, int streamType, String soundUri, int defaultType) {
        // Exceptions from the data source or from prepare are printed and not rethrown. The player
        // is still returned and stored, so stopSound can release it.
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setAudioStreamType(streamType);
                // An empty stored URI means no sound was chosen, so the device default of
                // defaultType is used.
                Uri uri = soundUri.equals("") ? RingtoneManager.getActualDefaultRingtoneUri(context, defaultType) : Uri.parse(soundUri);
                player.setDataSource(context, uri);
                // Looping is off, so the sound plays once.
                player.setLooping(false);
                player.prepare();
            }
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    /** Stops and releases the players and the speech engine. */
    public static void stopSound() {
        try {
            if (notificationPlayer != null) {
                // release() also stops playback. Nulling the fields lets the next send build new
                // players.
                notificationPlayer.release();
                notificationPlayer = null;
            }
            if (alarmPlayer != null) {
                alarmPlayer.release();
                alarmPlayer = null;
            }
            if (myTts != null) {
                // The engine is stopped, then shut down to free it. A new one is made on the next
                // send that has talking on.
                myTts.stop();
                myTts.shutdown();
                myTts = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The task posted 5 s after a send: releases the wake lock. */
    public static void runPostedTask(ReminderNotificationHandler4 receiver) {
        // The isHeld check skips the release when the 10-minute timeout has already dropped the
        // lock.
        if (receiver.wakeLock != null && receiver.wakeLock.isHeld()) {
            receiver.wakeLock.release();
        }
    }
}
