package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.impl.E0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import base.MessageBar;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * Test screen that also hosts the rating, feedback and interstitial flows. Rewarded-ad callbacks
 * arrive here through MaxRewardedAdListener.
 */
public class CalculationEnterTypeActivity extends MessageBar implements MaxRewardedAdListener {

    /**
     * Checked together with isActivityFinishing before any dialog is shown.
     */
    private WeakReference<CalculationEnterTypeActivity> activityReference;

    private boolean isActivityFinishing = false;

    private SharedPref sharedPref;

    private DatabaseHelper dbHelper;
    private Dialog rpDialog, resultDialog, feedBDialog;
    private AlertDialog alertDialog;

    private boolean isTestStarted = false;

    // For Max Applovin Ad
    private MaxInterstitialAd maxInterstitialAd;
    private int maxRetryAttempt;
    private Handler handler2, opHandler;

    private MaxRewardedAd rewardedAd;

    private int fullMarks = -1, attemptedQ = 0, correctQ = 0;
    private double dMarksAfterDeduction = 0.0;
    private int noOfQLeft = 20;

    private String notificationPermission = "";

    // Fields for RatingDialog

    private int noOfStar = 0;

    /**
     * Handles the onSendFeedbackClick event.
     * Creates and shows the feedback dialog, pre-fills app details and user feedback,
     * and sends the feedback email when the send button is clicked.
     *
     * @param dialog The alert dialog that triggers the sending.
     * @param which  The button that was clicked.
     */
    private void onSendFeedbackClick(DialogInterface dialog, int which) {
        // The prompt is closed first so it does not stay behind the full-screen feedback dialog.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        feedBDialog = new Dialog(CalculationEnterTypeActivity.this, R.style.FullScreenDialog);
        feedBDialog.setContentView(R.layout.feedback_dialog_layout);
        // Not cancelable, so the only ways out are Send and Cancel, and both finish the activity.
        feedBDialog.setCancelable(false);
        EditText giveFeedbackET = feedBDialog.findViewById(R.id.etFeedback);
        Button sendButton = feedBDialog.findViewById(R.id.btnSend);
        TextView cancelTV = feedBDialog.findViewById(R.id.tvCancelFeedback);
        giveFeedbackET.requestFocus();
        sendButton.setOnClickListener(view -> {
            // A star text is only stored for 1 to 3 stars. For any other count the earlier stored
            // text is sent.
            if (noOfStar == 1) {
                setStarStr(CalculationEnterTypeActivity.this, "☆");
            } else if (noOfStar == 2) {
                setStarStr(CalculationEnterTypeActivity.this, "☆☆");
            } else if (noOfStar == 3) {
                setStarStr(CalculationEnterTypeActivity.this, "☆☆☆");
            }

            // If reading Build throws, these defaults go into the mail as "null" and API 0.
            String deviceModel = null, manufacturer = null;
            int androidApiLabel = 0;
            try {
                deviceModel = Build.MODEL;
                manufacturer = Build.MANUFACTURER;
                androidApiLabel = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The permission status is only refreshed on API 33 and up. Below that, the mail
                // reports whatever value was stored before.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The result is compared against PackageManager.PERMISSION_GRANTED. Any other
                    // value is recorded as denied.
                    if (E0_2.d(CalculationEnterTypeActivity.this) == PackageManager.PERMISSION_GRANTED) {
                        setNotificationPermission(CalculationEnterTypeActivity.this, "granted");
                    } else {
                        setNotificationPermission(CalculationEnterTypeActivity.this, "denied");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            String timesBooster = getResources().getString(R.string.feedbackTitleStr);
            String giveFeedbackStr = giveFeedbackET.getText().toString();

            // A lifetime purchase is checked first, so a user flagged as both lifetime and
            // subscription is reported as lifetime. All three texts differ only in the Pro suffix
            // after the version.
            String str = (getSharedPref(CalculationEnterTypeActivity.this).loadInAppProUser()) ? ("App version: " + getResources().getString(R.string.version_string) + " Pro(Lifetime)" + "\nAndroid API: " + androidApiLabel + "\nDevice: " + manufacturer + "\nModel: " + deviceModel + "\n\nNotification Permission: " + getNotificationPermission(CalculationEnterTypeActivity.this) + "\n\nRating: " + getStarStr(CalculationEnterTypeActivity.this) + "\n\nYour feedback here: " + giveFeedbackStr) : (getSharedPref(CalculationEnterTypeActivity.this).loadSubsProUser() ? ("App version: " + getResources().getString(R.string.version_string) + " Pro(Subscription)" + "\nAndroid API: " + androidApiLabel + "\nDevice: " + manufacturer + "\nModel: " + deviceModel + "\n\nNotification Permission: " + getNotificationPermission(CalculationEnterTypeActivity.this) + "\n\nRating: " + getStarStr(CalculationEnterTypeActivity.this) + "\n\nYour feedback here: " + giveFeedbackStr) : ("App version: " + getResources().getString(R.string.version_string) + "\nAndroid API: " + androidApiLabel + "\nDevice: " + manufacturer + "\nModel: " + deviceModel + "\n\nNotification Permission: " + getNotificationPermission(CalculationEnterTypeActivity.this) + "\n\nRating: " + getStarStr(CalculationEnterTypeActivity.this) + "\n\nYour feedback here: " + giveFeedbackStr));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, timesBooster);
            intent.putExtra(Intent.EXTRA_TEXT, str);
            // All dialogs are dismissed before the chooser starts and finish() runs, so no dialog
            // window is left attached to a finishing activity.
            if (getFeedBDialog(CalculationEnterTypeActivity.this) != null && getFeedBDialog(CalculationEnterTypeActivity.this).isShowing()) {
                getFeedBDialog(CalculationEnterTypeActivity.this).dismiss();
            }
            if (getRpDialog(CalculationEnterTypeActivity.this) != null && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                getRpDialog(CalculationEnterTypeActivity.this).dismiss();
            }
            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
            }
            startActivity(Intent.createChooser(intent, "Send via"));
            // The activity finishes as soon as the chooser opens, whether or not a mail is
            // actually sent.
            finish();
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFeedBDialog(CalculationEnterTypeActivity.this) != null && getFeedBDialog(CalculationEnterTypeActivity.this).isShowing()) {
                    getFeedBDialog(CalculationEnterTypeActivity.this).dismiss();
                }
                if (getRpDialog(CalculationEnterTypeActivity.this) != null && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                    getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                }
                if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                    getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                }
                finish();
            }
        });
        try {
            // Showing a dialog after the activity has gone or started finishing would fail on a
            // dead window, so the show is skipped in that case.
            if (activityReference.get() != null && !isActivityFinishing) {
                feedBDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the onRatingStarClick event.
     * Based on the user's rating (noOfStar), either prompts for feedback, dismisses dialogs,
     * or redirects to the Play Store for app rating.
     *
     * @param v The view that was clicked.
     */
    private void onRatingStarClick(View v) {
        // Zero stars follows the same path as 4 or 5 stars: it goes straight to the store listing.
        // Only 1 to 3 stars asks for feedback.
        if (noOfStar != 0) {
            if (noOfStar == 1 || noOfStar == 2 || noOfStar == 3) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CalculationEnterTypeActivity.this);

                if (sharedPref.loadHindiLanguage()) {
                    alertBuilder.setTitle("        " + noOfStar + " स्टार ही क्यों?");
                    alertBuilder.setMessage("क्या आप इस ऐप से असंतुष्ट हैं? क्या आप हमें अपना फीडबैक भेज सकते हैं कि आप इस ऐप को केवल " + noOfStar + " स्टार रेटिंग क्यों देना चाहते हैं? हमें बताएं कि आपको इस ऐप में क्या पसंद नहीं है ताकि हम भविष्य में उस हिस्से को बेहतर बनाने का प्रयास करेंगे।");
                } else {
                    alertBuilder.setTitle("        " + "Why " + noOfStar + " star only?");
                    alertBuilder.setMessage("Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app " + noOfStar + " star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
                }
                alertBuilder.setPositiveButton(getResources().getString(R.string.sendFeedbackStr), new DialogButtonListener(CalculationEnterTypeActivity.this, 3));
                alertBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (getAlertDialog(CalculationEnterTypeActivity.this) != null && getAlertDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getAlertDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        if (getRpDialog(CalculationEnterTypeActivity.this) != null && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // Only the Cancel path calls storeResultShowing. Sending feedback and
                        // rating do not.
                        getSharedPref(CalculationEnterTypeActivity.this).storeResultShowing();

                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        finish();
                    }
                });

                alertDialog = alertBuilder.create();
                try {
                    // Same guard as the feedback dialog: no show once the activity is gone or
                    // finishing.
                    if (activityReference.get() != null && !isActivityFinishing) {
                        alertDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (rpDialog.isShowing()) {
                        rpDialog.dismiss();
                    }
                    // The already-rated flag is stored before startActivity. If no app can open
                    // the listing and the catch runs, the flag stays set and the activity stays
                    // open.
                    sharedPref.storeAlreadyRated(true);
                    String url = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (resultDialog != null && resultDialog.isShowing()) {
                        resultDialog.dismiss();
                    }
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (rpDialog != null && rpDialog.isShowing()) {
                        rpDialog.dismiss();
                    }
                    if (resultDialog != null && resultDialog.isShowing()) {
                        resultDialog.dismiss();
                    }
                }
            }
        } else {
            try {
                if (rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }
                sharedPref.storeAlreadyRated(true);
                String url = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
                startActivity(intent);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
                if (rpDialog != null && rpDialog.isShowing()) {
                    rpDialog.dismiss();
                }
                if (resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
            }
        }
    }

    /**
     * Handles the onRatingHistoryClick event.
     * Dismisses any active dialogs and navigates the user to the history screen.
     *
     * @param v The view that was clicked (e.g., a button).
     */
    private void onRatingHistoryClick(View v) {
        if (rpDialog != null && rpDialog.isShowing()) {
            rpDialog.dismiss();
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // The test flag is cleared before leaving, so this activity no longer counts a test as
        // running.
        isTestStarted = false;
        Intent toHistoryActivity = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
        startActivity(toHistoryActivity);
        finish();
    }

    private void loadApplovinInsAd() {
        // The interstitial is only created once the stored result count is above 3. Otherwise this
        // method leaves maxInterstitialAd as it is.
        if (sharedPref.getNumOfResultShowing() > 3) {
            // Create a MaxInterstitialAd with your ad unit ID
            maxInterstitialAd = new MaxInterstitialAd(getResources().getString(R.string.math_speed_app_max_ins_id), CalculationEnterTypeActivity.this);

            // Set the listener to handle ad events
            MaxAdListener interstitialAdListener = new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Resetting on success makes the next run of failures start again from the
                    // 2-second delay.
                    maxRetryAttempt = 0;
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The ad failed to load, retry with an exponential backoff
                    maxRetryAttempt++;
                    // Delay grows as 2^min(6, attempt) seconds: attempt 1 waits 2 s, attempt 3
                    // waits 8 s, and attempt 6 or later is capped at 64 s.
                    long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, maxRetryAttempt)));

                    // Each failure makes a new Handler and replaces handler2, but retries already
                    // posted stay queued. The no-argument constructor binds to the calling
                    // thread's Looper.
                    handler2 = new Handler();
                    getHandler2(CalculationEnterTypeActivity.this).postDelayed(() -> maxInterstitialAd.loadAd(), retryDelayMillis);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display still moves on to the history screen, so the user is not
                    // left on a finished test.
                    Intent thisToHistory = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                    startActivity(thisToHistory);
                    finish();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Closing the ad is the normal way to reach history when an interstitial was
                    // shown.
                    Intent thisToHistory = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                    startActivity(thisToHistory);
                    finish();
                }
            };

            // Set the listener on the MaxInterstitialAd
            maxInterstitialAd.setListener(interstitialAdListener);

            // Load the ad
            maxInterstitialAd.loadAd();
        }
    }
    private void loadRewardedAd() {

        rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", this );
        // Rewarded-ad events are delivered to this activity's own listener methods.
        rewardedAd.setListener( this );

        rewardedAd.loadAd();
    }

    // Static bridges and accessors used by listeners and other parts of this class

    public static void invokeOnCreateViewClick12(CalculationEnterTypeActivity activity, View view) {
        activity.onCreateViewClick12(view);
    }

    public static MaxInterstitialAd getMaxInterstitialAd(CalculationEnterTypeActivity activity) {
        return activity.maxInterstitialAd;
    }

    public static void setAttemptedQ(CalculationEnterTypeActivity activity, int attemptedQ) {
        activity.attemptedQ = attemptedQ;
    }

    public static void startCountDownFor15Seconds(CalculationEnterTypeActivity activity) {
        activity.countDownFor15Seconds();
    }

    public static void invokeOnCreateLayoutClick15(CalculationEnterTypeActivity activity, LinearLayout layout1, View view) {
        activity.onCreateLayoutClick15(layout1, view);
    }

    public static int getMaxRetryAttempt(CalculationEnterTypeActivity activity) {
        return activity.maxRetryAttempt;
    }

    public static void setCorrectQ(CalculationEnterTypeActivity activity, int correctQ) {
        activity.correctQ = correctQ;
    }

    public static void startCountDownFor20Minutes(CalculationEnterTypeActivity activity) {
        activity.countDownFor20Minutes();
    }

    public static void invokeOnCreateViewClick1(CalculationEnterTypeActivity activity, View view) {
        activity.onCreateViewClick1(view);
    }

    public static int getNoOfQLeft(CalculationEnterTypeActivity activity) {
        return activity.noOfQLeft;
    }

    public static void setDMarksAfterDeduction(CalculationEnterTypeActivity activity, double dMarksAfterDeduction) {
        activity.dMarksAfterDeduction = dMarksAfterDeduction;
    }

    public static void startCountDownFor20Seconds(CalculationEnterTypeActivity activity) {
        activity.countDownFor20Seconds();
    }

    public static void invokeOnRatingStarClick(CalculationEnterTypeActivity activity, View view) {
        activity.onRatingStarClick(view);
    }

    public static int getNoOfStar(CalculationEnterTypeActivity activity) {
        return activity.noOfStar;
    }

    public static void setDbHelper(CalculationEnterTypeActivity activity, DatabaseHelper dbHelper) {
        activity.dbHelper = dbHelper;
    }

    public static void startCountDownFor30Minutes(CalculationEnterTypeActivity activity) {
        activity.countDownFor30Minutes();
    }

    public static void invokeOnCreateViewClick14(CalculationEnterTypeActivity activity, View view) {
        activity.onCreateViewClick14(view);
    }

    public static String getNotificationPermission(CalculationEnterTypeActivity activity) {
        return activity.notificationPermission;
    }

    public static void setFullMarks(CalculationEnterTypeActivity activity, int fullMarks) {
        activity.fullMarks = fullMarks;
    }

    public static void startCountDownFor30Seconds(CalculationEnterTypeActivity activity) {
        activity.countDownFor30Seconds();
    }

    public static void invokeOnRatingHistoryClick(CalculationEnterTypeActivity activity, View view) {
        activity.onRatingHistoryClick(view);
    }

    public static Handler getOpHandler(CalculationEnterTypeActivity activity) {
        return activity.opHandler;
    }

    public static void setHandler2(CalculationEnterTypeActivity activity, Handler handler2) {
        activity.handler2 = handler2;
    }

    public static void startCountDownFor45Seconds(CalculationEnterTypeActivity activity) {
        activity.countDownFor45Seconds();
    }

    public static void invokeOnCreateViewClick9(CalculationEnterTypeActivity activity, View view) {
        activity.onCreateViewClick9(view);
    }
}
