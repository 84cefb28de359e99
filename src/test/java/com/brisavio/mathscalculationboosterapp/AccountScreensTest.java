/*
 * Robolectric tests that start the account and plan screens with real intents, seed data through
 * DatabaseHelper and SharedPref, then press buttons and dialog buttons. They read back views,
 * toasts, started intents and stored flags, and idle the main looper so posted and delayed work
 * runs before each assert. The push test feeds messages straight to the messaging service and
 * reads the shadow notification manager. The update test reruns the application's onCreate against
 * prepared preferences and a pre-made channel.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The drawer's account screens, the plans screens, push messages and app updates. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The Robolectric application, used as the context for the database, preferences and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates, starts and resumes the activity with the given intent, then lets 300 ms of
     * main-looper time pass so work the screen posts while loading has run before views are read.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void highestScoreShowsBestResultAndSharesItAsImage() {
        DatabaseHelper db = new DatabaseHelper(app);
        db.open();
        // The second row has the higher marks, 17.5 of a full 20, so the screen must pick it: 17.5
        // / 20 = 87.5 %.
        db.insert("Test 1(Addition)", "20", "18", "15", "3", "2", "15", "20", 90000, "Attempted on: 1");
        db.insert("Test 2(Addition)", "20", "20", "18", "2", "0", "17.5", "20", 90000, "Attempted on: 2");
        HighestScoreActivity a = open(HighestScoreActivity.class, new Intent(app, HighestScoreActivity.class));
        assertEquals("Marks: 17.5", text(a, R.id.tvMarksBig));
        assertEquals("Percentage: 87.5 %", text(a, R.id.tvPercentage));
        assertEquals("Test 2(Addition)", text(a, R.id.id_test_number));

        // Tapping the card raises a dialog whose positive button shares it as an image through a
        // chooser; the wrapped ACTION_SEND carries a content URI under the app's provider
        // authority.
        a.findViewById(R.id.lLayoutHighestScore).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());
    }

    @Test
    public void pointsScreenShowsStoredPoints() {
        // Points are read from SharedPref when the screen starts, so they are stored before
        // opening it.
        new SharedPref(app).setRewardPoints(60);
        PointsActivity a = open(PointsActivity.class, new Intent(app, PointsActivity.class));
        assertEquals("60", text(a, R.id.tvPoints));
        assertTrue(text(a, R.id.pointsDesc).startsWith("Currently you have 60 points."));
    }

    @Test
    public void aboutRestoreFindsNoPlanWithBillingUnavailable() {
        AboutActivity a = open(AboutActivity.class, new Intent(app, AboutActivity.class));
        assertEquals(a.getString(R.string.version_string), text(a, R.id.tvVersion));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnGetProApp).getVisibility());

        // Restore first shows the checking toast; the no-plan dialog is looked for once 4 s of
        // looper time has passed.
        a.findViewById(R.id.btnRestorePurchase).performClick();
        assertEquals(a.getString(R.string.checkingStr), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.noPlanFound), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A restore that found nothing must leave both pro flags unset.
        assertFalse(new SharedPref(app).loadSubsProUser() || new SharedPref(app).loadInAppProUser());

        a.findViewById(R.id.btnGetProApp).performClick();
        assertEquals(ProAppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpQueryWarnsOnEmptyMessageAndMailsOtherwise() {
        HelpQueryActivity a = open(HelpQueryActivity.class, new Intent(app, HelpQueryActivity.class));
        // With an empty message the button only toasts and starts nothing.
        a.findViewById(R.id.btnSendMsg).performClick();
        assertEquals("No message entered. Please write your message first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.etSubject)).setText("Login");
        ((EditText) a.findViewById(R.id.etMessage)).setText("Hello");
        a.findViewById(R.id.btnSendMsg).performClick();
        // The mail intent comes wrapped in a chooser, with a bare mailto: URI and address, subject
        // and body as extras; the subject gains the app name in brackets.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Login(Math Calculation Booster App)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Your Message here: Hello"));
    }

    @Test
    public void plansScreenStaysEmptyWithBillingUnavailableAndCancelOpensMain() {
        // Started as if from the splash screen; cancel must then start MainActivity and finish
        // this screen.
        Intent intent = new Intent(app, SubscriptionActivity.class).putExtra("cameFromWhichAct", "fromSplash");
        SubscriptionActivity a = open(SubscriptionActivity.class, intent);
        // With no billing data the plan list gets no adapter and the restore link stays hidden.
        assertNull(((RecyclerView) a.findViewById(R.id.recyclerview1)).getAdapter());
        assertEquals(View.GONE, a.findViewById(R.id.tvRestorePurchase).getVisibility());
        a.findViewById(R.id.tvSubsCancelDialog).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(new SharedPref(app).loadSubsProUser() || new SharedPref(app).loadInAppProUser());

        ProAppActivity proApp = open(ProAppActivity.class, new Intent(app, ProAppActivity.class));
        proApp.findViewById(R.id.btnGetProApp).performClick();
        // The pro-app button opens the app's store details page with ACTION_VIEW.
        Intent store = shadowOf(proApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void pushMessageIsShownAndDataOnlyMessageIsIgnored() {
        // The notification permission is granted so the service may post on API levels that
        // require it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message with only a data pair must post nothing; the next, built from a bundle with
        // notification title and body keys, must post exactly one notification carrying both.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("k", "v").build());
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Daily practice");
        push.putString("gcm.n.body", "Time for a test");
        service.onMessageReceived(new RemoteMessage(push));

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Daily practice", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time for a test", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void appUpdateResetsReminderChannelAndStoresVersion() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // A reminder channel plus an older stored version (0, flag off) is the state an app update
        // finds.
        nm.createNotificationChannel(new NotificationChannel("MathAppRemNotifChannel", "Practice reminders", NotificationManager.IMPORTANCE_HIGH));
        SharedPref pref = new SharedPref(app);
        pref.storePreviousAppVersion(0);
        pref.setNewAppVersion(false);

        // Rerunning onCreate makes the application see a version change: it deletes the reminder
        // channel, raises the new-version flag and stores 1 as the previous version.
        app.onCreate();
        assertNull(nm.getNotificationChannel("MathAppRemNotifChannel"));
        assertTrue(pref.loadNewAppVersion());
        assertEquals(1, pref.getPreviousAppVersion());
    }
}
