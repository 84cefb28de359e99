/*
 * Shows a notification and reads a fixed sentence aloud with TextToSpeech when it receives
 * ACTION_TEXT_TO_SPEECH, and stops the speech when it receives ACTION_STOP_TEXT_TO_SPEECH. The
 * notification's delete intent, which fires when the user swipes the notification away, sends the
 * stop broadcast back to this class. A later broadcast can reach a different receiver instance, so
 * the engine is also kept in the static sActiveTts where the stop branch can find it.
 * releaseEngine shuts an engine down when its speech ends, fails or cannot start.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;

import java.util.Locale;
import java.util.UUID;

public class ReminderNotificationHandler2 extends BroadcastReceiver {
  private TextToSpeech myTts;
  /**
   * Shared by all receiver instances; holds the engine most recently started and is cleared when
   * that engine is released or stopped.
   */
  private static TextToSpeech sActiveTts;
  private static final String CHANNEL_ID = "MyAppChannelId";

   public ReminderNotificationHandler2() {

    }

  /**
   * Shuts down this instance's engine but clears sActiveTts only if it still points to that
   * engine, so a newer engine started by another broadcast stays reachable by the stop branch.
   */
  private void releaseEngine() {
        if (myTts == null) {
            return;
        }
        if (sActiveTts == myTts) {
            sActiveTts = null;
        }
        myTts.shutdown();
    }
  /**
   * Channels exist only from API 26; creating a channel whose id already exists does not add a
   * second one, so calling this on every broadcast is harmless.
   */
  private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Text to speech", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Text to speech test notifications");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
  @Override
     public void onReceive(final Context context1, Intent intent) {
           if(intent != null) {
               if (intent.getAction() != null) {
                   if (intent.getAction().equals("com.example.myapp.ACTION_TEXT_TO_SPEECH")) {
                       createNotificationChannel(context1);
                       NotificationManager notificationManager = (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
                       Intent notificationIntent = new Intent(context1, MainActivity.class);
                       PendingIntent contentIntent;
                       int currentApiVersion = Build.VERSION.SDK_INT;
                       if (currentApiVersion >= Build.VERSION_CODES.M) {
                           // Tapping the notification opens MainActivity.
                           contentIntent = PendingIntent.getActivity(context1, 0, notificationIntent,
                                   PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                       } else {
                           contentIntent = PendingIntent.getActivity(context1, 0, notificationIntent,
                                   PendingIntent.FLAG_UPDATE_CURRENT);
                       }
                       // The delete intent targets this same receiver with the stop action, which
                       // the else branch below handles.
                       Intent actionIntent = new Intent(context1, ReminderNotificationHandler2.class);
                       actionIntent.setAction("com.example.myapp.ACTION_STOP_TEXT_TO_SPEECH");
                       PendingIntent actionPendingIntent;
                       if (currentApiVersion >= Build.VERSION_CODES.M) {
                           actionPendingIntent = PendingIntent.getBroadcast(context1, 0, actionIntent,
                                   PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                       } else {
                           actionPendingIntent = PendingIntent.getBroadcast(context1, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                       }

          NotificationCompat.Builder builder = new NotificationCompat.Builder(context1, CHANNEL_ID);
        String title1 = "Notification title";
        String desc = "Notification description";
        builder.setSmallIcon(AppResourceIds.drawable.push_notification_icon);
        builder.setContentTitle(title1);
        builder.setContentText(desc);
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(actionPendingIntent);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        if(notificationManager != null) {
            // Notification id 0 is reused, so a new notification replaces an earlier one posted
            // with that id.
            notificationManager.notify(0, builder.build());
           // The engine starts asynchronously and onInit runs later; speech begins only after it
           // reports SUCCESS, and any other status releases the engine at once.
           myTts = new TextToSpeech(context1, new TextToSpeech.OnInitListener() {
                public void onInit(int status) {
                 if (status == TextToSpeech.SUCCESS) {
                  myTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                      public void onStart(String utteranceId) {

                        }
                  // Both done and error release the engine, so it is freed after its single
                  // utterance whether or not the text played through.
                  public void onDone(String utteranceId) {
                        releaseEngine();
                        }
                  public void onError(String utteranceId) {
                        releaseEngine();
                        }
                   });
                myTts.setLanguage(Locale.ENGLISH);
                // 0.6 is slower than the normal rate of 1.0.
                myTts.setSpeechRate(0.6f);
                 // A unique utterance id is passed with speak so that the progress listener gets
                 // onDone or onError for this utterance.
                 String utteranceId1 = UUID.randomUUID().toString();
                 Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId1);
            String text = "Text to speech is running. swipe right to stop the text to speech";
            // QUEUE_FLUSH drops anything still queued on this engine before the text is spoken.
            myTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId1);
                    } else {
                        releaseEngine();
                    }
                }
            });
            // The engine is published as soon as it is constructed, before onInit has run, so a
            // stop broadcast can reach it while it is still starting.
            sActiveTts = myTts;
                    }
                } else if (intent != null) {
                       if(intent.getAction() != null) {
                          if(intent.getAction().equals("com.example.myapp.ACTION_STOP_TEXT_TO_SPEECH")) {
                            // sActiveTts holds the engine most recently started, by any receiver
                            // instance. stop() halts output, and shutdown() then releases the engine.
                            TextToSpeech activeTts = sActiveTts;
                            if (activeTts != null) {
                                sActiveTts = null;
                                activeTts.stop();
                                activeTts.shutdown();
                            }
                           }
                        }
                    }
                }
           }
        }
}
