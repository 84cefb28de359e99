package com.brisavio.mathscalculationboosterapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

@SuppressLint("MissingFirebaseInstanceTokenRefresh") // to hide generate device token error android lint
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String CHANNEL_ID = "MathSpeedAppChannelId";
    private String CHANNEL_ID2 = "MathAppImpNotifChannel";
    /** Differs from the reminder notification's id 0, so a push never replaces a reminder. */
    private static final int PUSH_NOTIFICATION_ID = 1;

    /**
     * Channel settings cannot be changed after registration, so the channel is created only when
     * none with CHANNEL_ID2 exists yet.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID2, "Important notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Messages from the app");


            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel(CHANNEL_ID2) == null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        // for push required runtime permission handling
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later the message is dropped unless POST_NOTIFICATIONS is
            // granted. Nothing is stored for later.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) { // permission granted, so that push handling allowed
                createNotificationChannel();
                // Title and body may still be null.
                String notifiTitle = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
                String notifiMessage = remoteMessage.getNotification().getBody();
                sendNotificationFromFirebaseMessage(notifiTitle, notifiMessage);
            }
        } else {
            // Below API 33 no runtime check applies, so the channel is ensured and the
            // notification sent unconditionally.
            createNotificationChannel();
            String notifiTitle = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
            String notifiMessage = remoteMessage.getNotification().getBody();
            sendNotificationFromFirebaseMessage(notifiTitle, notifiMessage);
        }
    }

    /**
     * Public, so the permission test is repeated before sending rather than relying on
     * onMessageReceived's check.
     */
    public void sendNotificationFromFirebaseMessage(String title, String message) {

        NotificationCompat.Builder notifiBuilder = new NotificationCompat.Builder(this, CHANNEL_ID2);

        // set the notification content
        notifiBuilder.setSmallIcon(R.drawable.app_icon_48_white);
        notifiBuilder.setContentTitle(title);
        notifiBuilder.setContentText(message);
        notifiBuilder.setAutoCancel(true);

        NotificationManagerCompat sender = NotificationManagerCompat.from(this);

        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) { // permission granted, so that push handling allowed
                sender.notify(PUSH_NOTIFICATION_ID, notifiBuilder.build());
            }
        } else {
            sender.notify(PUSH_NOTIFICATION_ID, notifiBuilder.build());
        }
    }
}
