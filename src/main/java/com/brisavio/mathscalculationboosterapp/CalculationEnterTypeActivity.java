package com.brisavio.mathscalculationboosterapp;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import base.MessageBar;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 * Activity that runs a timed calculation test. It holds the question, score and timer state, and
 * receives rewarded-ad callbacks through MaxRewardedAdListener. Most state is exposed through
 * static accessors that take the activity as an explicit argument.
 */
public class CalculationEnterTypeActivity extends MessageBar implements MaxRewardedAdListener {

    private MaxRewardedAd rewardedAd;
    private MaxInterstitialAd maxInterstitialAd;
    private Toast customToast;

    private boolean isActivityFinishing = false;
    private boolean isTestStarted = false;
    private boolean isChronometerRunning = false;

    private int maxRetryAttempt;

    /**
     * Durations are in milliseconds, so 10000 is 10 s. Each START constant seeds a matching
     * time_left field, and that field is what a timer is actually built from.
     */
    private static final long START_TIME_FOR_10_SECONDS = 10000;
    /**
     * The time_left fields begin at the full duration and are overwritten on every tick. A timer
     * rebuilt from one of them continues from the remaining time instead of starting over.
     */
    private long time_left_for_10_seconds = START_TIME_FOR_10_SECONDS;

    private static final long START_TIME_FOR_15_SECONDS = 15000;
    private long time_left_for_15_seconds = START_TIME_FOR_15_SECONDS;

    private static final long START_TIME_FOR_20_SECONDS = 20000;
    private long time_left_for_20_seconds = START_TIME_FOR_20_SECONDS;

    private static final long START_TIME_FOR_30_SECONDS = 30000;
    private long time_left_for_30_seconds = START_TIME_FOR_30_SECONDS;

    private static final long START_TIME_FOR_45_SECONDS = 45000;
    private long time_left_for_45_seconds = START_TIME_FOR_45_SECONDS;

    private static final long START_TIME_FOR_60_SECONDS = 60000;
    private long time_left_for_60_seconds = START_TIME_FOR_60_SECONDS;

    /**
     * 300000 ms = 5 × 60 × 1000, which is 5 minutes.
     */
    private static final long START_TIME_FOR_5_MINUTES = 300000;
    private long time_left_for_5_minutes = START_TIME_FOR_5_MINUTES;

    private static final long START_TIME_FOR_10_MINUTES = 600000;
    private long time_left_for_10_minutes = START_TIME_FOR_10_MINUTES;

    private static final long START_TIME_FOR_15_MINUTES = 900000;
    private long time_left_for_15_minutes = START_TIME_FOR_15_MINUTES;

    private static final long START_TIME_FOR_20_MINUTES = 1200000;
    private long time_left_for_20_minutes = START_TIME_FOR_20_MINUTES;

    /**
     * 1800000 ms = 30 × 60 × 1000, the longest duration here. Its value in seconds (1800) fits
     * easily in the int casts used for display.
     */
    private static final long START_TIME_FOR_30_MINUTES = 1800000;
    private long time_left_for_30_minutes = START_TIME_FOR_30_MINUTES;

    private SharedPref sharedPref;

    /**
     * A running flag is set to true from the timer's tick, not when it is started, and is cleared
     * in onFinish.
     */
    private boolean isCountDownRunningFor10Seconds = false;
    private boolean isCountDownRunningFor15Seconds = false;
    private boolean isCountDownRunningFor20Seconds = false;
    private boolean isCountDownRunningFor30Seconds = false;
    private boolean isCountDownRunningFor45Seconds = false;
    private boolean isCountDownRunningFor60Seconds = false;

    private boolean isCountDownRunningFor5Minutes = false;
    private boolean isCountDownRunningFor10Minutes = false;
    private boolean isCountDownRunningFor15Minutes = false;
    private boolean isCountDownRunningFor20Minutes = false;
    private boolean isCountDownRunningFor30Minutes = false;

    private Dialog operatorDialog;
    private ArrayList<String> operatorsList;
    private OperatorsAdapter operatorsAdapter;

    /**
     * These static accessors reach the private fields through a passed-in activity. That lets
     * other classes and the anonymous timer callbacks read and write the state without instance
     * access.
     */
    public static void setOperatorsAdapter(CalculationEnterTypeActivity activity, OperatorsAdapter operatorsAdapter) {
        activity.operatorsAdapter = operatorsAdapter;
    }

    public static void setOperatorDialog(CalculationEnterTypeActivity activity, Dialog operatorDialog) {
        activity.operatorDialog = operatorDialog;
    }

    public static void setOperatorsList(CalculationEnterTypeActivity activity, ArrayList<String> operatorsList) {
        activity.operatorsList = operatorsList;
    }

    private int rewardedRetryAttempt;

    private boolean isAnswered = false;

    private String isTestMode = null;

    private ObjectAnimator rtAnimator;
    private ObjectAnimator rtAnimator2;

    //vibrator
    private Vibrator myVibrator;

    //ui
    private Dialog rpDialog;
    private Dialog resultDialog;
    private Dialog feedBDialog;
    private TextView tvCountDown;
    private TextView tvEqualSign;
    private Handler handler2;
    private Handler opHandler;

    //Toolbar
    private TextView tvToolbar;
    private TextView tvQNum1, tvQNum2, tvQOperator, tvQTitle;
    private EditText etInput;
    private TextView tvSubmit, tvCorrectQ, tvWrongQ, tvMarks;
    private AlertDialog alertDialog, alertDialog1, alertDialog2, alertDialog3, alertDialog4;
    String[] operators;

    /**
     * The M suffix marks minute-based timers. For example, countDownTimer10M is the timer created
     * by countDownFor10Minutes.
     */
    private CountDownTimer countDownTimer10, countDownTimer10M;
    private CountDownTimer countDownTimer15, countDownTimer15M;
    private CountDownTimer countDownTimer20, countDownTimer20M;
    private CountDownTimer countDownTimer30, countDownTimer30M;
    private CountDownTimer countDownTimer45;
    private CountDownTimer countDownTimer60;
    private CountDownTimer countDownTimer5M;

    private Chronometer timeRec, timeRecPerTest;
    private long startTimeTakenPerQInMillis = 0;
    private double timeTakenPerTestInMinute = 0;
    private long startTimeTakenPerTestInMillis = 0;

    private String testType = "";
    private String testType2 = "";
    private double iResult = -1;
    private String correctOp = "op2";
    private int fullMarks = -1;
    private int skipped = 0;
    private int totalQ = 0;
    private int attemptedQ = 0;
    private int correctQ = 0;
    private String sPercentage = "0";
    private double dMarksAfterDeduction = 0;
    private String sMarksAfterDeduction = "0";
    private int noOfQLeft = 20;

    /**
     * The padding spaces are part of the labels, so pieces join without adding spaces. For
     * example, "2" + " Minutes " + "5" + " Seconds" gives "2 Minutes 5 Seconds". Only the minute
     * labels have a trailing space, because a seconds part is expected to follow them.
     */
    private String minutesStr = " Minutes ", minuteStr = " Minute ";
    private String secondsStr = " Seconds", secondStr = " Second";

    private String tableNameToInsert = null;

    private int lBound1 = 2, lBound2 = 2, uBound1 = 30, uBound2 = 50;
    private int lBoundSquare = 2, uBoundSquare = 50;
    private int lBoundSquareRoot = 2, uBoundSquareRoot = 50;
    private int lBoundCube = 2, uBoundCube = 30;
    private int lBoundCubeRoot = 2, uBoundCubeRoot = 30;
    private int lBoundPercent = 2, uBoundPercent = 50;
    private int lBoundExponent = 2, uBoundExponent = 8;
    private double percentage = 0;

    private int rateLaterBtnClkCount = 0;
    private Random random1, random2, random3;
    private DatabaseHelper dbHelper;

    private String notificationPermission = "";

    private Set<Integer> generatedRandomNumbers1, generatedRandomNumbers2, generatedRandomNumbers3;
    private int noOfStar = 0;
    private String starStr = "";

    /**
     * The activity is held weakly, so get() can return null once it has been collected. The timer
     * callbacks check for that before acting on the activity.
     */
    private WeakReference<CalculationEnterTypeActivity> activityReference;

    public static SharedPref getSharedPref(CalculationEnterTypeActivity activity) {
        return activity.sharedPref;
    }

    public static void setPercentage(CalculationEnterTypeActivity activity, double percentage) {
        activity.percentage = percentage;
    }

    public static EditText getEtInput(CalculationEnterTypeActivity activity) {
        return activity.etInput;
    }

    public static TextView getTvCorrectQ(CalculationEnterTypeActivity activity) {
        return activity.tvCorrectQ;
    }

    public static TextView getTvQNum1(CalculationEnterTypeActivity activity) {
        return activity.tvQNum1;
    }

    public static TextView getTvMarks(CalculationEnterTypeActivity activity) {
        return activity.tvMarks;
    }

    public static double getDMarksAfterDeduction(CalculationEnterTypeActivity activity) {
        return activity.dMarksAfterDeduction;
    }

    public static void setSMarksAfterDeduction(CalculationEnterTypeActivity activity, String sMarksAfterDeduction) {
        activity.sMarksAfterDeduction = sMarksAfterDeduction;
    }

    public static String getSMarksAfterDeduction(CalculationEnterTypeActivity activity) {
        return activity.sMarksAfterDeduction;
    }

    public static void setSPercentage(CalculationEnterTypeActivity activity, String sPercentage) {
        activity.sPercentage = sPercentage;
    }

    public static String getSPercentage(CalculationEnterTypeActivity activity) {
        return activity.sPercentage;
    }

    public static int getAttemptedQ(CalculationEnterTypeActivity activity) {
        return activity.attemptedQ;
    }

    public static int getCorrectQ(CalculationEnterTypeActivity activity) {
        return activity.correctQ;
    }

    public static int getTotalQ(CalculationEnterTypeActivity activity) {
        return activity.totalQ;
    }

    public static int getSkipped(CalculationEnterTypeActivity activity) {
        return activity.skipped;
    }

    public static void setSkipped(CalculationEnterTypeActivity activity, int skipped) {
        activity.skipped = skipped;
    }

    public static int getFullMarks(CalculationEnterTypeActivity activity) {
        return activity.fullMarks;
    }

    public static double getIResult(CalculationEnterTypeActivity activity) {
        return activity.iResult;
    }

    public static AlertDialog getAlertDialog1(CalculationEnterTypeActivity activity) {
        return activity.alertDialog1;
    }

    public static AlertDialog getAlertDialog2(CalculationEnterTypeActivity activity) {
        return activity.alertDialog2;
    }

    public static AlertDialog getAlertDialog4(CalculationEnterTypeActivity activity) {
        return activity.alertDialog4;
    }

    public static Dialog getFeedBDialog(CalculationEnterTypeActivity activity) {
        return activity.feedBDialog;
    }

    public static void setResultDialog(CalculationEnterTypeActivity activity, Dialog resultDialog) {
        activity.resultDialog = resultDialog;
    }

    public static Handler getHandler2(CalculationEnterTypeActivity activity) {
        return activity.handler2;
    }

    public static void setOpHandler(CalculationEnterTypeActivity activity, Handler opHandler) {
        activity.opHandler = opHandler;
    }

    public static ObjectAnimator getRtAnimator2(CalculationEnterTypeActivity activity) {
        return activity.rtAnimator2;
    }

    public static void setRtAnimator2(CalculationEnterTypeActivity activity, ObjectAnimator rtAnimator2) {
        activity.rtAnimator2 = rtAnimator2;
    }

    public static void setMaxRetryAttempt(CalculationEnterTypeActivity activity, int maxRetryAttempt) {
        activity.maxRetryAttempt = maxRetryAttempt;
    }

    public static CountDownTimer getCountDownTimer10(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer10;
    }

    public static boolean isCountDownRunningFor10Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor10Seconds;
    }

    public static boolean isCountDownRunningFor15Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor15Seconds;
    }

    public static void setCountDownRunningFor30Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor30Seconds) {
        activity.isCountDownRunningFor30Seconds = isCountDownRunningFor30Seconds;
    }

    public static void setCountDownRunningFor45Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor45Seconds) {
        activity.isCountDownRunningFor45Seconds = isCountDownRunningFor45Seconds;
    }

    public static void setCountDownRunningFor60Seconds(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor60Seconds) {
        activity.isCountDownRunningFor60Seconds = isCountDownRunningFor60Seconds;
    }

    public static void setCountDownRunningFor5Minutes(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor5Minutes) {
        activity.isCountDownRunningFor5Minutes = isCountDownRunningFor5Minutes;
    }

    public static boolean isCountDownRunningFor10Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor10Minutes;
    }

    public static boolean isCountDownRunningFor15Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor15Minutes;
    }

    public static void setCountDownRunningFor30Minutes(CalculationEnterTypeActivity activity, boolean isCountDownRunningFor30Minutes) {
        activity.isCountDownRunningFor30Minutes = isCountDownRunningFor30Minutes;
    }

    public static TextView getTvCountDown(CalculationEnterTypeActivity activity) {
        return activity.tvCountDown;
    }

    public static CountDownTimer getCountDownTimer20(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer20;
    }

    public static CountDownTimer getCountDownTimer15(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer15;
    }

    public static CountDownTimer getCountDownTimer10M(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer10M;
    }

    public static CountDownTimer getCountDownTimer15M(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer15M;
    }

    public static CountDownTimer getCountDownTimer20M(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer20M;
    }

    public static CountDownTimer getCountDownTimer30(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer30;
    }

    public static CountDownTimer getCountDownTimer30M(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer30M;
    }

    public static CountDownTimer getCountDownTimer45(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer45;
    }

    public static CountDownTimer getCountDownTimer5M(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer5M;
    }

    public static CountDownTimer getCountDownTimer60(CalculationEnterTypeActivity activity) {
        return activity.countDownTimer60;
    }

    /**
     * This wraps the private submitTest so that a timer's onFinish, or another class, can end the
     * test.
     */
    public static void triggerSubmitTest(CalculationEnterTypeActivity activity) {
        activity.submitTest();
    }

    public static String getTableNameToInsert(CalculationEnterTypeActivity activity) {
        return activity.tableNameToInsert;
    }

    public static boolean isActivityFinishing(CalculationEnterTypeActivity activity) {
        return activity.isActivityFinishing;
    }

    public static boolean isChronometerRunning(CalculationEnterTypeActivity activity) {
        return activity.isChronometerRunning;
    }

    public static Chronometer getTimeRec(CalculationEnterTypeActivity activity) {
        return activity.timeRec;
    }

    public static Chronometer getTimeRecPerTest(CalculationEnterTypeActivity activity) {
        return activity.timeRecPerTest;
    }

    public static void setStartTimeTakenPerQInMillis(CalculationEnterTypeActivity activity, long startTimeTakenPerQInMillis) {
        activity.startTimeTakenPerQInMillis = startTimeTakenPerQInMillis;
    }

    public static long getStartTimeTakenPerQInMillis(CalculationEnterTypeActivity activity) {
        return activity.startTimeTakenPerQInMillis;
    }

    public static void setStartTimeTakenPerTestInMillis(CalculationEnterTypeActivity activity, long startTimeTakenPerTestInMillis) {
        activity.startTimeTakenPerTestInMillis = startTimeTakenPerTestInMillis;
    }

    public static long getStartTimeTakenPerTestInMillis(CalculationEnterTypeActivity activity) {
        return activity.startTimeTakenPerTestInMillis;
    }

    public static DatabaseHelper getDbHelper(CalculationEnterTypeActivity activity) {
        return activity.dbHelper;
    }

    public static void setNoOfQLeft(CalculationEnterTypeActivity activity, int noOfQLeft) {
        activity.noOfQLeft = noOfQLeft;
    }

    public static void setNoOfStar(CalculationEnterTypeActivity activity, int noOfStar) {
        activity.noOfStar = noOfStar;
    }

    public static void setStarStr(CalculationEnterTypeActivity activity, String starStr) {
        activity.starStr = starStr;
    }

    public static String getStarStr(CalculationEnterTypeActivity activity) {
        return activity.starStr;
    }

    public static void setNotificationPermission(CalculationEnterTypeActivity activity, String notificationPermission) {
        activity.notificationPermission = notificationPermission;
    }

    /**
     * The only method here that sets the started flag, and it sets it to true.
     */
    public static void markTestStarted(CalculationEnterTypeActivity activity) {
        activity.isTestStarted = true;
    }

    public static String getTestType2(CalculationEnterTypeActivity activity) {
        return activity.testType2;
    }

    public static String getTestType(CalculationEnterTypeActivity activity) {
        return activity.testType;
    }

    public static long getTimeLeftFor10Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_10_seconds;
    }

    public static void setTimeLeftFor10Seconds(CalculationEnterTypeActivity activity, long time_left_for_10_seconds) {
        activity.time_left_for_10_seconds = time_left_for_10_seconds;
    }

    public static long getTimeLeftFor15Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_15_seconds;
    }

    public static void setTimeLeftFor15Seconds(CalculationEnterTypeActivity activity, long time_left_for_15_seconds) {
        activity.time_left_for_15_seconds = time_left_for_15_seconds;
    }

    public static long getTimeLeftFor20Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_20_seconds;
    }

    public static void setTimeLeftFor20Seconds(CalculationEnterTypeActivity activity, long time_left_for_20_seconds) {
        activity.time_left_for_20_seconds = time_left_for_20_seconds;
    }

    public static long getTimeLeftFor30Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_30_seconds;
    }

    public static long getTimeLeftFor45Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_45_seconds;
    }

    public static long getTimeLeftFor60Seconds(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_60_seconds;
    }

    public static long getTimeLeftFor5Minutes(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_5_minutes;
    }

    public static long getTimeLeftFor10Minutes(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_10_minutes;
    }

    public static void setTimeLeftFor10Minutes(CalculationEnterTypeActivity activity, long time_left_for_10_minutes) {
        activity.time_left_for_10_minutes = time_left_for_10_minutes;
    }

    public static long getTimeLeftFor15Minutes(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_15_minutes;
    }

    public static void setTimeLeftFor15Minutes(CalculationEnterTypeActivity activity, long time_left_for_15_minutes) {
        activity.time_left_for_15_minutes = time_left_for_15_minutes;
    }

    public static long getTimeLeftFor20Minutes(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_20_minutes;
    }

    public static void setTimeLeftFor20Minutes(CalculationEnterTypeActivity activity, long time_left_for_20_minutes) {
        activity.time_left_for_20_minutes = time_left_for_20_minutes;
    }

    public static long getTimeLeftFor30Minutes(CalculationEnterTypeActivity activity) {
        return activity.time_left_for_30_minutes;
    }

    // Countdown for 10 Minutes
    private void countDownFor10Minutes() {
        // The timer is built from the remaining time, not from START_TIME_FOR_10_MINUTES, so
        // calling this again resumes the countdown. The tick interval is 1000 ms, so the display
        // refreshes about once a second.
        countDownTimer10M = new CountDownTimer(time_left_for_10_minutes, 1000) {
            @Override
            public void onFinish() {
                // When time runs out, the clock text is replaced with the time-up message before
                // the background and size are changed.
                String tT = getResources().getString(AppResourceIds.string.timeUpStr);
                tvCountDown.setText(tT);
                // D is tested before C, so when both are true the _night drawable wins. The plain
                // red drawable is used only when neither is true.
                if (com.applovin.impl.mediation.ads.d_2.D(CalculationEnterTypeActivity.this)) {
                    tvCountDown.setBackground(getResources().getDrawable(AppResourceIds.drawable.circle_bg_red_night, getTheme()));
                } else if (com.applovin.impl.mediation.ads.d_2.C(CalculationEnterTypeActivity.this)) {
                    tvCountDown.setBackground(getResources().getDrawable(AppResourceIds.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    tvCountDown.setBackground(getResources().getDrawable(AppResourceIds.drawable.circle_bg_red, getTheme()));
                }
                // The text is made smaller here so the longer time-up message fits the circle.
                // TextView.setTextSize(float) takes this value in sp.
                tvCountDown.setTextSize(16);
                // The stored timer is cancelled and its flag cleared before submitting. Code that
                // checks either one during submitTest then sees this countdown as stopped.
                getCountDownTimer10M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this, false);
                // The test is submitted only if the weak reference still resolves and the activity
                // is not marked as finishing. A timer that finishes after teardown therefore does
                // not submit.
                CalculationEnterTypeActivity activity = (CalculationEnterTypeActivity) getActivityReference(CalculationEnterTypeActivity.this).get();
                if (activity != null && !isActivityFinishing(CalculationEnterTypeActivity.this)) {
                    triggerSubmitTest(CalculationEnterTypeActivity.this);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is stored first, so a timer rebuilt later (see
                // countDownFor10Minutes) resumes from here.
                setTimeLeftFor10Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Integer division truncates the value. For example, 543210 ms becomes 543 s,
                // which is 9 minutes (543 / 60) and 3 seconds (543 % 60), shown as "09:03". A
                // reading of 599999 ms shows "09:59", not "10:00".
                int mins = (int) (getTimeLeftFor10Minutes(CalculationEnterTypeActivity.this) / 1000) / 60;
                int sec = (int) (getTimeLeftFor10Minutes(CalculationEnterTypeActivity.this) / 1000) % 60;
                // The default locale decides which digits are used. "%02d" keeps both fields two
                // characters wide, so 3 seconds shows as "03".
                String timeTextDays = String.format(Locale.getDefault(), "%02d:%02d", mins, sec);
                tvCountDown.setText(timeTextDays);
                // The flag is set on every tick, so it only becomes true after the first tick has
                // fired.
                setCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this, true);
            }
        }.start();
    }

}
