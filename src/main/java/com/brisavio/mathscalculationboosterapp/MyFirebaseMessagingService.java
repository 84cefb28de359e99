package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

import channel.NotificationChannelHelper;
import com.applovin.impl.E0_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import notification.NotificationBuilder;
import notification.NotificationSender;

import java.util.Objects;

@SuppressLint("MissingFirebaseInstanceTokenRefresh") // to hide generate device token error android lint
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String CHANNEL_ID = "MathSpeedAppChannelId";
    private String CHANNEL_ID2 = "MathAppImpNotifChannel";

    /**
     * Channel settings cannot be changed after registration, so the channel is created only when
     * none with CHANNEL_ID2 exists yet.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.initialize();

            NotificationChannel channel = NotificationChannelHelper.buildChannel(CHANNEL_ID2);
            NotificationChannelHelper.applyChannelSettings(channel);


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

        // for push required runtime permission handling
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later the message is dropped unless E0_2.h(this) returns
            // PERMISSION_GRANTED. Nothing is stored for later.
            if (E0_2.h(this) == PackageManager.PERMISSION_GRANTED) { // permission granted, so that push handling allowed
                createNotificationChannel();
                // requireNonNull throws when the message has no notification payload, for example
                // a data-only message. Title and body may still be null.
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

        NotificationBuilder notifiBuilder = new NotificationBuilder(this, CHANNEL_ID2);

        // set the notification content
        notifiBuilder.notification.icon = R.drawable.app_icon_48_white;
        notifiBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notifiBuilder.contentText = NotificationBuilder.limitCharSequenceLength(message);
        notifiBuilder.setAutoCancel(true);

        NotificationSender sender = new NotificationSender(this);

        if (Build.VERSION.SDK_INT >= 33) {
            if (E0_2.h(this) == PackageManager.PERMISSION_GRANTED) { // permission granted, so that push handling allowed
                sender.send(notifiBuilder.build());
            }
        } else {
            sender.send(notifiBuilder.build());
        }
    }
}
