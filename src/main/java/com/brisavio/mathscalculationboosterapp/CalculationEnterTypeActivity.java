package com.brisavio.mathscalculationboosterapp;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Activity that runs a timed calculation test. It holds the question, score and timer state, and
 * receives rewarded-ad callbacks through MaxRewardedAdListener. Most state is exposed through
 * static accessors that take the activity as an explicit argument.
 */
public class CalculationEnterTypeActivity extends AppCompatActivity implements MaxRewardedAdListener {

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
    private int noOfQuestions = 20;
    private LinearLayout customKeypad;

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

    /**
     * Builds the quiz screen: theme, views, the quiz settings and the name of its question table,
     * the keypad, the first question and the countdown (one per question in practice, one for the
     * whole test when the isTestMode extra is sent).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first stored theme flag that is true is applied: night, pastel peach, pastel
        // mint, cool, then the default.
        sharedPref = new SharedPref(CalculationEnterTypeActivity.this);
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
        setContentView(R.layout.activity_calculation_enter_type);

        activityReference = new WeakReference<>(this);
        isTestMode = getIntent().getStringExtra("isTestMode");
        dbHelper = new DatabaseHelper(CalculationEnterTypeActivity.this);
        dbHelper.open();

        tvToolbar = findViewById(R.id.tvToolbar);
        tvQTitle = findViewById(R.id.tvQTitle);
        tvQNum1 = findViewById(R.id.tvQNum1);
        tvQNum2 = findViewById(R.id.tvQNum2);
        tvQOperator = findViewById(R.id.tvQOperator);
        tvEqualSign = findViewById(R.id.tvEqualSign);
        etInput = findViewById(R.id.etInput);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvCorrectQ = findViewById(R.id.tvCorrectQ);
        tvWrongQ = findViewById(R.id.tvWrongQ);
        tvMarks = findViewById(R.id.tvMarks);
        tvCountDown = findViewById(R.id.tvCountDown);
        timeRec = findViewById(R.id.timeRec);
        timeRecPerTest = findViewById(R.id.timeRecPerTest);
        customKeypad = findViewById(R.id.numButtonsContainer);
        tvToolbar.setText(sharedPref.getSelectedOperatorText());

        setTestTypes();
        if (sharedPref.loadNoOf50Questions()) {
            noOfQuestions = 50;
        } else if (sharedPref.loadNoOf35Questions()) {
            noOfQuestions = 35;
        } else if (sharedPref.loadNoOf30Questions()) {
            noOfQuestions = 30;
        } else if (sharedPref.loadNoOf25Questions()) {
            noOfQuestions = 25;
        }
        // A test has a fixed count and full marks; noOfQLeft counts the questions after the one
        // on screen. Practice counts totalQ up with each answer and works out full marks at the end.
        if (isTestMode != null) {
            totalQ = noOfQuestions;
            noOfQLeft = noOfQuestions - 1;
            fullMarks = sharedPref.loadMarksPattern3() ? totalQ * 3 : sharedPref.loadMarksPattern2() ? totalQ * 2 : totalQ;
        } else {
            noOfQLeft = 0;
        }
        // The history row will be "Test N(type)" or "Practice N(type)"; its question table is
        // named the way HistoryFragment and QuizSolutionsActivity read it back: the label without
        // its last character, with spaces, "(" and "," turned into "_" (e.g. Test_5_Addition).
        String label = (isTestMode != null ? "Test " : "Practice ") + (dbHelper.numberOfItems() + 1) + "(" + testType + ")";
        tableNameToInsert = label.substring(0, label.length() - 1).replace(" ", "_").replace('(', '_').replace(",", "_");

        // Listener index = position here: digits, decimal point, minus, backspace, clear, and the
        // toolbar's back key, which closes the screen.
        int[] keyIds = {R.id.unitNum0, R.id.unitNumDot, R.id.unitNum9, R.id.unitNum2, R.id.unitNum3,
                R.id.unitNumMinus, R.id.unitNumDel, R.id.unitNumClear, R.id.unitNum1, R.id.unitNum6,
                R.id.unitNum5, R.id.unitNum4, R.id.unitNum7, R.id.unitNum8, R.id.btnBackCalculation};
        for (int i = 0; i < keyIds.length; i++) {
            findViewById(keyIds[i]).setOnClickListener(new CalculationEnterTypeClickListener(this, i));
        }
        findViewById(R.id.unitNumDone).setOnClickListener(view -> forwardHideLayoutClick(this, customKeypad, view));
        tvSubmit.setOnClickListener(this::onSubmitAnswerClick);

        generateNextQuestion();
        tvQTitle.setText("Question 1:");
        showCountDownCircle();
        if (isTestMode != null) {
            startTestCountDown();
        } else {
            startQuestionCountDown();
        }
        timeRec.setBase(SystemClock.elapsedRealtime());
        timeRec.start();
        timeRecPerTest.setBase(SystemClock.elapsedRealtime());
        timeRecPerTest.start();
        setChronometerRunning(this, true);
        startTimeTakenPerTestInMillis = SystemClock.elapsedRealtime();
        startTimeTakenPerQInMillis = SystemClock.elapsedRealtime();
        markTestStarted(this);

        // As on the other ad screens, the rewarded ad is requested once the SDK reports it is ready.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            AppLovinSdk.getInstance(CalculationEnterTypeActivity.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(CalculationEnterTypeActivity.this, configuration -> loadRewardedAd());
        }
    }

    @Override
    protected void onDestroy() {
        isActivityFinishing = true;
        for (CountDownTimer timer : new CountDownTimer[]{countDownTimer10, countDownTimer15, countDownTimer20,
                countDownTimer30, countDownTimer45, countDownTimer60, countDownTimer5M, countDownTimer10M,
                countDownTimer15M, countDownTimer20M, countDownTimer30M}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        for (Dialog dialog : new Dialog[]{resultDialog, rpDialog, feedBDialog, alertDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Sets testType (the English label stored in history and read back by HistoryFragment) and
     * testType2 (its Hindi twin) from the operator setting, in the order generateNextQuestion
     * reads the settings.
     */
    private void setTestTypes() {
        Boolean[] operators = {sharedPref.loadAdditionAndSubtraction(), sharedPref.loadAdditionAndMultiply(),
                sharedPref.loadAdditionAndDivision(), sharedPref.loadSubtractionAndMultiply(),
                sharedPref.loadSubtractionAndDivision(), sharedPref.loadAdditionSubtractionAndMultiply(),
                sharedPref.loadAdditionSubtractionAndDivision(), sharedPref.loadAdditionMultiplyDivision(),
                sharedPref.loadSubtractionMultiplyDivision(), sharedPref.loadAdditionSubtractionMultiplyDivision(),
                sharedPref.loadAdditionOperator(), sharedPref.loadSubtractOperator(),
                sharedPref.loadMultiplicationOperator(), sharedPref.loadDivisionOperator(),
                sharedPref.loadSquareOperator(), sharedPref.loadCubeOperator(), sharedPref.loadSquareRootOperator(),
                sharedPref.loadCubeRootOperator(), sharedPref.loadPercentageOperator(),
                sharedPref.loadPowerOperator(), sharedPref.loadMixedOperator()};
        String[] types = {"Add_Sub", "Add_Multi", "Add_Div", "Sub_Multi", "Sub_Div", "Add_Sub_Multi",
                "Add_Sub_Div", "Add_Multi_Div", "Sub_Multi_Div", "Add_Sub_Multi_Div", "Addition",
                "Subtraction", "Multiplication", "Division", "Square", "Cube", "SquareRoot", "CubeRoot",
                "Percentage", "Exponent", "Mixed"};
        String[] types2 = {"जोड़,घटाव", "जोड़,गुणा", "जोड़,भाग", "घटाव,गुणा", "घटाव,भाग", "जोड़,घटाव,गुणा",
                "जोड़,घटाव,भाग", "जोड़,गुणा,भाग", "घटाव,गुणा,भाग", "जोड़,घटाव,गुणा,भाग", "जोड़", "घटाव", "गुणा",
                "भाग", "वर्ग", "घन", "वर्गमूल", "घनमूल", "प्रतिशतता", "घातांक", "मिश्रित"};
        for (int i = 0; i < operators.length; i++) {
            if (operators[i]) {
                testType = types[i];
                testType2 = types2[i];
                return;
            }
        }
    }

    /**
     * Submit key: scores the typed answer by the marks pattern, writes its row and shows the next
     * question; after the last question the test is submitted. In practice every question gets a
     * fresh countdown.
     */
    private void onSubmitAnswerClick(View view) {
        boolean isLastQuestion = isTestMode != null ? noOfQLeft <= 0 : totalQ + 1 >= noOfQuestions;
        if (isTestMode == null) {
            // Practice numbers its rows by totalQ, which grows with each answer.
            noOfQLeft = 0;
            stopQuestionCountDown();
        }
        insertUnattemptedQuestions(0);
        startTimeTakenPerQInMillis = SystemClock.elapsedRealtime();
        customKeypad.setVisibility(View.VISIBLE);
        if (isLastQuestion) {
            submitTest();
        } else if (isTestMode == null) {
            etInput.setHint("");
            showCountDownCircle();
            startQuestionCountDown();
        }
    }

    /**
     * Starts the per-question countdown of the practice settings (20 s unless another is chosen).
     */
    private void startQuestionCountDown() {
        if (sharedPref.loadTimeTo10Seconds()) {
            countDownFor10Seconds();
        } else if (sharedPref.loadTimeTo15Seconds()) {
            countDownFor15Seconds();
        } else if (sharedPref.loadTimeTo30Seconds()) {
            countDownFor30Seconds();
        } else if (sharedPref.loadTimeTo45Seconds()) {
            countDownFor45Seconds();
        } else if (sharedPref.loadTimeTo60Seconds()) {
            countDownFor60Seconds();
        } else {
            countDownFor20Seconds();
        }
    }

    /**
     * Starts the test countdown of the test settings (10 min unless another is chosen).
     */
    private void startTestCountDown() {
        if (sharedPref.loadTestTimeTo5Minutes()) {
            countDownFor5Minutes();
        } else if (sharedPref.loadTestTimeTo15Minutes()) {
            countDownFor15Minutes();
        } else if (sharedPref.loadTestTimeTo20Minutes()) {
            countDownFor20Minutes();
        } else if (sharedPref.loadTestTimeTo30Minutes()) {
            countDownFor30Minutes();
        } else {
            countDownFor10Minutes();
        }
    }

    /**
     * Stops the per-question countdown and puts every seconds timer back to its full time.
     */
    private void stopQuestionCountDown() {
        for (CountDownTimer timer : new CountDownTimer[]{countDownTimer10, countDownTimer15, countDownTimer20,
                countDownTimer30, countDownTimer45, countDownTimer60}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        isCountDownRunningFor10Seconds = isCountDownRunningFor15Seconds = isCountDownRunningFor20Seconds = false;
        isCountDownRunningFor30Seconds = isCountDownRunningFor45Seconds = isCountDownRunningFor60Seconds = false;
        time_left_for_10_seconds = START_TIME_FOR_10_SECONDS;
        time_left_for_15_seconds = START_TIME_FOR_15_SECONDS;
        time_left_for_20_seconds = START_TIME_FOR_20_SECONDS;
        time_left_for_30_seconds = START_TIME_FOR_30_SECONDS;
        time_left_for_45_seconds = START_TIME_FOR_45_SECONDS;
        time_left_for_60_seconds = START_TIME_FOR_60_SECONDS;
    }

    /**
     * The countdown circle of the theme, as it stands before time is up (the timers turn it red).
     */
    private void showCountDownCircle() {
        int circle = UiHelper.isNightTheme(this) ? R.drawable.circle_bg_night
                : UiHelper.isCoolTheme(this) ? R.drawable.circle_bg_cool : R.drawable.circle_bg;
        tvCountDown.setBackground(ResourcesCompat.getDrawable(getResources(), circle, getTheme()));
        tvCountDown.setTextSize(20f);
    }

    public static String getTestMode(CalculationEnterTypeActivity activity) {
        return activity.isTestMode;
    }

    public static boolean isCountDownRunningFor5Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor5Minutes;
    }

    public static boolean isCountDownRunningFor45Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor45Seconds;
    }

    public static boolean isCountDownRunningFor60Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor60Seconds;
    }

    public static void setTimeLeftFor60Seconds(CalculationEnterTypeActivity activity, long time_left_for_60_seconds) {
        activity.time_left_for_60_seconds = time_left_for_60_seconds;
    }

    public static void onDigit9Click(CalculationEnterTypeActivity activity, View view) {
        activity.onDigit9Click(view);
    }

    public static void onDigit1Click(CalculationEnterTypeActivity activity, View view) {
        activity.onDigit1Click(view);
    }

    public static void onDigit4Click(CalculationEnterTypeActivity activity, View view) {
        activity.onDigit4Click(view);
    }

    public static void clearInput(CalculationEnterTypeActivity activity, View view) {
        activity.clearInput(view);
    }

    /**
     * The "Send feedback" button of the "Why N star only?" prompt.
     */
    public static void onRatingDialogClick(CalculationEnterTypeActivity activity, DialogInterface dialog, int which) {
        activity.onSendFeedbackClick(dialog, which);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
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
                // Night is tested before cool, so when both are true the _night drawable wins. The plain
                // red drawable is used only when neither is true.
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    tvCountDown.setBackground(getResources().getDrawable(AppResourceIds.drawable.circle_bg_red_night, getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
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

    // Countdown timers for the 10, 15 and 20 second and 15, 20 and 30 minute modes. Each timer
    // stores and shows the remaining time on every tick and shows the time-up state when it finishes.


    /**
     * Starts a 10-second countdown from time_left_for_10_seconds, ticking every 1000 ms. At
     * time-up it vibrates, marks the count as stopped, resets it to 10000 ms and shows the answer
     * as the input hint.
     */
    private void countDownFor10Seconds() {
        // CountDownTimer runs its callbacks on the looper of the thread that creates it. This
        // method therefore has to run on the main thread, because onTick and onFinish update
        // views.
        countDownTimer10 = new CountDownTimer(time_left_for_10_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // The tick value is stored before it is read back for display. If the timer is
                // rebuilt between ticks, it starts from the latest remaining time.
                setTimeLeftFor10Seconds(CalculationEnterTypeActivity.this, l);
                // Integer division truncates, so 9999 ms gives 9 and the first tick shows 9, not
                // 10. The % 60 has no effect below 60 s.
                int seconds = (int) ((getTimeLeftFor10Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                // "%2d" pads to two places with a space, so 5 shows as " 5". Because the default
                // locale is passed, the digits follow the device locale.
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                // The running flag is set on every tick. It reads true only once the first tick
                // has arrived, and stays true until onFinish clears it.
                setCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                // Only the seconds modes vibrate at time-up. The minutes modes skip the vibration
                // and the answer hint, and submit the test instead.
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                // One of three red backgrounds is chosen by checking isNightTheme, then isCoolTheme.
                // When the first holds, the second is not consulted. When neither holds,
                // circle_bg_red is used.
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSizeFor20Sec = 16f;
                // setTextSize(float) takes sp, so the time-up text is drawn at 16 sp.
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSizeFor20Sec);
                // The stored timer is cancelled and its running flag cleared before the answer is
                // shown, so the state reads as stopped from this point on.
                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 10000 ms, so the next countDownFor10Seconds runs a whole 10
                // seconds instead of starting from the last tick's value.
                setTimeLeftFor10Seconds(CalculationEnterTypeActivity.this, 10000);
                // The pattern "#" prints no fraction digits and rounds half-even: 12.5 gives "12",
                // 13.5 gives "14" and 7.0 gives "7".
                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                // The correct answer is shown only as a hint. It is visible while the input field
                // is empty and never fills the field.
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer10.start();
    }

    /**
     * Starts a 15-minute countdown from time_left_for_15_minutes, ticking every 1000 ms and
     * showing mm:ss. At time-up it marks the count as stopped and submits the test.
     */
    private void countDownFor15Minutes() {
        countDownTimer15M = new CountDownTimer(time_left_for_15_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor15Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Worked example: 899000 ms is 899 s, which is 14 min and 59 s, shown as "14:59".
                // 845000 ms is 845 s and shows as "14: 5", because %02d zero-pads the minutes
                // while %2d pads the seconds with a space.
                int minutes = (int) ((getTimeLeftFor15Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor15Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this, true);
            }

            // At time-up this mode shows the time-up text and red background, then submits the
            // test. The stored remaining time stays at the last tick's value.
            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this, false);
                // Submitting is skipped when the reference no longer holds the activity or the
                // activity is finishing. This way a timer that outlives the screen does not submit
                // a test.
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                      triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer15M.start();
    }

    /**
     * Same flow as the 10-second mode, starting from 15000 ms. The first tick shows 14, and
     * finishing resets the stored time to 15000.
     */
    private void countDownFor15Seconds() {
        countDownTimer15 = new CountDownTimer(time_left_for_15_seconds,
                1000) {
            @Override
            public void onTick(long l) {
                setTimeLeftFor15Seconds(CalculationEnterTypeActivity.this, l);
                int seconds = (int) ((getTimeLeftFor15Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 15000 ms, so the next start runs a whole 15 seconds.
                setTimeLeftFor15Seconds(CalculationEnterTypeActivity.this, 15000);

                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer15.start();

    }

    /**
     * Same flow as the 15-minute mode, starting from time_left_for_20_minutes (1200000 ms = 20
     * min).
     */
    private void countDownFor20Minutes() {
        countDownTimer20M = new CountDownTimer(time_left_for_20_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor20Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Example: 1199000 ms is 1199 s, shown as "19:59". 61000 ms shows "01: 1".
                int minutes = (int) ((getTimeLeftFor20Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor20Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this, true);
            }

            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this, false);
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                        triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer20M.start();
    }

    /**
     * Same flow as the 10-second mode, starting from 20000 ms. The first tick shows 19, and
     * finishing resets the stored time to 20000.
     */
    private void countDownFor20Seconds() {
        countDownTimer20 = new CountDownTimer(time_left_for_20_seconds,
                1000) {
            @Override
            public void onTick(long l) {
                setTimeLeftFor20Seconds(CalculationEnterTypeActivity.this, l);
                int seconds = (int) ((getTimeLeftFor20Seconds(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted = String.format(Locale.getDefault(), "%2d", seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSizeFor20Sec = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSizeFor20Sec);
                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this, false);
                // Resets to the full 20000 ms, so the next start runs a whole 20 seconds.
                setTimeLeftFor20Seconds(CalculationEnterTypeActivity.this, 20000);
                DecimalFormat rdF = new DecimalFormat("#");
                String ansStr = (String) getResources().getString(AppResourceIds.string.ansStr);
                String answerIs = rdF.format((getIResult(CalculationEnterTypeActivity.this)));
                getEtInput(CalculationEnterTypeActivity.this).setHint(ansStr +": "+ answerIs);
            }
        };
        countDownTimer20.start();

    }

    /**
     * Same flow as the 15-minute mode, starting from time_left_for_30_minutes (1800000 ms = 30
     * min).
     */
    private void countDownFor30Minutes() {
        countDownTimer30M = new CountDownTimer(time_left_for_30_minutes, 1000) {

            public void onTick(long millisUntilFinished) {

                setTimeLeftFor30Minutes(CalculationEnterTypeActivity.this, millisUntilFinished);
                // Example: 1799000 ms is 1799 s, shown as "29:59". Minutes reach 30 only if a tick
                // reports the full 1800000 ms.
                int minutes = (int) ((getTimeLeftFor30Minutes(CalculationEnterTypeActivity.this) / 1000) / 60);
                int seconds = (int) ((getTimeLeftFor30Minutes(CalculationEnterTypeActivity.this) / 1000) % 60);
                String timeLeftFormatted =
                        String.format(Locale.getDefault(), "%02d:%2d", minutes, seconds);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeLeftFormatted);
                setCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this, true);
            }

            public void onFinish() {

                String timeUpStr = (String) getResources().getString(AppResourceIds.string.timeUpStr);

                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_night, CalculationEnterTypeActivity.this.getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red_cool, CalculationEnterTypeActivity.this.getTheme()));
                }else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(CalculationEnterTypeActivity.this.getResources(), AppResourceIds.drawable.circle_bg_red, CalculationEnterTypeActivity.this.getTheme()));
                }
                float textSize = 16f;
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(textSize);
                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this, false);
                // As in the other minutes modes, the test is submitted only while the activity is
                // still referenced and not finishing.
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null) {
                    if (!isActivityFinishing(CalculationEnterTypeActivity.this)) {
                       triggerSubmitTest(CalculationEnterTypeActivity.this);
                    }
                }
            }

        };
        countDownTimer30M.start();
    }


    private void countDownFor30Seconds() {
        countDownTimer30 = new CountDownTimer(time_left_for_30_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Save the remaining time so a restart continues from here. onFinish puts back the
                // full 30000.
                time_left_for_30_seconds = l;

                // The remainder is truncated to whole seconds, e.g. 29500 ms shows 29. "%2d" pads
                // with a space, not a zero, so 5 shows as " 5".
                int sec = (int) (getTimeLeftFor30Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                // The first check that matches wins. If both D and C hold, the night drawable is
                // used.
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 30 seconds instead of zero.
                time_left_for_30_seconds = 30000;
                // The "#" pattern drops the fraction and rounds half to even, e.g. 7.6 shows 8 and
                // 12.5 shows 12.
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor45Seconds() {
        countDownTimer45 = new CountDownTimer(time_left_for_45_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Save the remaining time so a restart continues from here. onFinish puts back the
                // full 45000.
                time_left_for_45_seconds = l;

                int sec = (int) (getTimeLeftFor45Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 45 seconds.
                time_left_for_45_seconds = 45000;
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor60Seconds() {
        countDownTimer60 = new CountDownTimer(time_left_for_60_seconds, 1000) {
            @Override
            public void onTick(long l) {
                // Same as a direct write to the field, done through the static setter.
                setTimeLeftFor60Seconds(CalculationEnterTypeActivity.this, l);

                int sec = (int) (getTimeLeftFor60Seconds(CalculationEnterTypeActivity.this) / 1000) % 60;
                String tLeft = String.format(Locale.getDefault(), "%2d", sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                invokeDoVibrate(CalculationEnterTypeActivity.this);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this, false);
                // Reset so the next run starts from the full 60 seconds.
                setTimeLeftFor60Seconds(CalculationEnterTypeActivity.this, 60000);
                DecimalFormat decimalFormat = new DecimalFormat("#");
                String resultDecimalFormat = decimalFormat.format(getIResult(CalculationEnterTypeActivity.this));
                getEtInput(CalculationEnterTypeActivity.this).setHint(getResources().getString(R.string.ansStr) + ": " + resultDecimalFormat);
            }
        }.start();
    }

    private void countDownFor5Minutes() {
        countDownTimer5M = new CountDownTimer(time_left_for_5_minutes, 1000) {
            @Override
            public void onTick(long l) {
                time_left_for_5_minutes = l;

                // Example: 125000 ms gives 2 minutes and 5 seconds, shown as "02:05".
                int min = (int) (getTimeLeftFor5Minutes(CalculationEnterTypeActivity.this) / 1000) / 60;
                int sec = (int) (getTimeLeftFor5Minutes(CalculationEnterTypeActivity.this) / 1000) % 60;

                String tLeft = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(tLeft);
                setCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this, true);
            }

            @Override
            public void onFinish() {
                // Unlike the shorter timers, this one does not vibrate and does not show an answer
                // hint.
                String timeUpStr = getResources().getString(R.string.timeUpStr);
                getTvCountDown(CalculationEnterTypeActivity.this).setText(timeUpStr);
                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_night, getTheme()));
                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red_cool, getTheme()));
                } else {
                    getTvCountDown(CalculationEnterTypeActivity.this).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle_bg_red, getTheme()));
                }
                getTvCountDown(CalculationEnterTypeActivity.this).setTextSize(16.0f);
                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                setCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this, false);
                // Submit the test automatically when time is up, if the activity is still alive
                if (getActivityReference(CalculationEnterTypeActivity.this).get() != null
                        && !isActivityFinishing(CalculationEnterTypeActivity.this)) {
                    triggerSubmitTest(CalculationEnterTypeActivity.this);
                }
            }
        }.start();
    }

    public static boolean isCountDownRunningFor20Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor20Minutes;
    }

    public static TextView getTvQNum2(CalculationEnterTypeActivity activity) {
        return activity.tvQNum2;
    }

    public static void setTimeLeftFor30Minutes(CalculationEnterTypeActivity activity, long time_left_for_30_minutes) {
        activity.time_left_for_30_minutes = time_left_for_30_minutes;
    }

    private void doVibrate() {
        try {
            // Any failure here is caught and printed, so a missing service never stops the timer's
            // onFinish.
            myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            boolean hasVibrator = myVibrator.hasVibrator();

            if (hasVibrator) {
                // With vibrate(long[], int) the first entry is a delay and the second is on-time.
                // This waits 100 ms, then vibrates for 100 ms.
                long[] pattern = new long[2];
                pattern[0] = 100;
                pattern[1] = 100;

                // A repeat index of -1 plays the pattern once.
                myVibrator.vibrate(pattern, -1);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static boolean isCountDownRunningFor20Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor20Seconds;
    }

    public static TextView getTvQOperator(CalculationEnterTypeActivity activity) {
        return activity.tvQOperator;
    }

    public static void setTimeLeftFor30Seconds(CalculationEnterTypeActivity activity, long time_left_for_30_seconds) {
        activity.time_left_for_30_seconds = time_left_for_30_seconds;
    }

    /**
     * Returns 0 when parsing or evaluation throws, so a bad expression looks the same as a real
     * zero result.
     */
    private double evaluateDirectExpression(String expression_) {
        // Turn the displayed math symbols into syntax the expression parser understands
        String correctedExpression = expression_.replace('÷', '/').replace('×', '*')
                .replace("√", "sqrt")
                .replace("∛", "cbrt")
                .replace("²", "^2")
                .replace("³", "^3")
                .replace("⁴", "^4")
                .replace("⁵", "^5")
                .replace("⁶", "^6")
                .replace("⁷", "^7")
                .replace("⁸", "^8")
                .replaceAll("\\s+", "")
                .replaceAll("(\\d+(\\.\\d+)?)%", "($1/100)")
                .replaceAll("(\\d+)\\(", "$1*(");

        double results;
        // These names must match the "sqrt" and "cbrt" tokens made by the rewrite above.
        Function sqrt = new Function("sqrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.sqrt(args[0]);
            }
        };

        Function cbrt = new Function("cbrt", 1) {
            @Override
            public double apply(double... args) {
                return Math.cbrt(args[0]);
            }
        };

        try {
            ExpressionBuilder expression_e = new ExpressionBuilder(correctedExpression);

            // Both functions are added before evaluation so those tokens can be resolved.
            expression_e.functions(sqrt, cbrt);

            // Both return paths give the same value. The catch only swaps in 0. Rounding to 6
            // decimals makes 5393×30% give 1617.9, as typed, not 1617.8999999999999.
            results = BigDecimal.valueOf(expression_e.build().evaluate()).setScale(6, RoundingMode.HALF_UP).doubleValue();

            return results;
        } catch (Exception e) {
            e.printStackTrace();
            results = 0;
        }
        return results;
    }

    public static void forwardDigit7Click(CalculationEnterTypeActivity activity, View v) {
        activity.onDigit7Click(v);
    }

    public static boolean isCountDownRunningFor30Minutes(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor30Minutes;
    }

    public static TextView getTvQTitle(CalculationEnterTypeActivity activity) {
        return activity.tvQTitle;
    }

    public static void setTimeLeftFor45Seconds(CalculationEnterTypeActivity activity, long time_left_for_45_seconds) {
        activity.time_left_for_45_seconds = time_left_for_45_seconds;
    }

    // Prints all factors of n
    private static void findFactors(int n) {
        // Find all factors from 1 to sqrt(n)
        for (int i = 1; i <= Math.sqrt(n); i++) {
            // Factors come in pairs i and n / i, so stopping at sqrt(n) still finds every factor.
            // The output is in pair order, e.g. 12 prints "1 12 2 6 3 4". For n below 1 the loop
            // never runs.
            if (n % i == 0) {
                System.out.print(i + " ");

                // A perfect-square root pairs with itself. Without this check, 6 would print twice
                // for 36.
                if (i != Math.sqrt(n)) {
                    int factor = n / i;
                    System.out.print(factor + " ");
                }


            }
        }
    }

    /**
     * Picks one proper factor, leaving out 1 and the number. Example: 12 gives the list 2, 6, 3,
     * 4.
     */
    private int findRandomFactor(int number) {
        // Store the factors other than 1 and the number itself in a list
        ArrayList<String> factors = new ArrayList<>();

        // Starting at 2 keeps 1, and through it the number itself, out of the list.
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                String s = Integer.toString(i);

                factors.add(s);


                // The exact square root is added only once, e.g. 49 gives just 7.
                if (i != Math.sqrt(number)) {
                    int factor = number / i;

                    String v = Integer.toString(factor);

                    factors.add(v);
                }



            }
        }

        // Select a random factor from the list
        int index = UiHelper.randomIndex(factors.size());

        // For a prime, or any number below 4, the list is empty and this lookup throws, whatever
        // index is chosen.
        String[] array = factors.toArray(new String[factors.size()]);

        return Integer.parseInt(array[index]);
    }

    /**
     * Like findRandomFactor but keeps 1 and the number, so any number of 1 or more gives a
     * non-empty list. Example: 12 gives 1, 12, 2, 6, 3, 4.
     */
    private int findRandomFactor2(int number) {
        // Store all factors in a list
        ArrayList<String> factors = new ArrayList<>();

        for (int i = 1; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                String s = Integer.toString(i);

                factors.add(s);


                // Stops the root of a perfect square from being listed twice. For 1 this leaves
                // just "1".
                if (i != Math.sqrt(number)) {
                    int factor = number / i;

                    String v = Integer.toString(factor);

                    factors.add(v);
                }



            }
        }

        // Select a random factor from the list
        int index = UiHelper.randomIndex(factors.size());

        // For 0 or a negative number nothing is collected and this lookup throws.
        String[] array = factors.toArray(new String[factors.size()]);

        return Integer.parseInt(array[index]);
    }

    /**
     * The first divisor found is always the smallest prime factor, e.g. 15 gives 3.
     */
    private int findSingleFactor(int number) {
        // Return the smallest factor greater than 1
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                return i;
            }
        }
        // Primes give back themselves, e.g. 13 gives 13. Numbers below 4 never enter the loop, so
        // 1 gives 1.
        return number; // Fallback to number itself if no other factors found
    }

    public static void forwardDecimalClick(CalculationEnterTypeActivity activity, View v) {
        activity.onDecimalClick(v);
    }

    public static boolean isCountDownRunningFor30Seconds(CalculationEnterTypeActivity activity) {
        return activity.isCountDownRunningFor30Seconds;
    }

    public static TextView getTvSubmit(CalculationEnterTypeActivity activity) {
        return activity.tvSubmit;
    }

    public static void setTimeLeftFor5Minutes(CalculationEnterTypeActivity activity, long time_left_for_5_minutes) {
        activity.time_left_for_5_minutes = time_left_for_5_minutes;
    }



    /**
     * Writes a question from the settings into the three views and returns its answer, as
     * generateNextQuestion does here; CalculationOpTypeActivity builds its questions with this.
     */
    static double writeQuestion(SharedPref sharedPref, TextView tvQNum1, TextView tvQOperator, TextView tvQNum2) {
        CalculationEnterTypeActivity generator = new CalculationEnterTypeActivity();
        generator.sharedPref = sharedPref;
        generator.tvQNum1 = tvQNum1;
        generator.tvQOperator = tvQOperator;
        generator.tvQNum2 = tvQNum2;
        generator.generateNextQuestion();
        return generator.iResult;
    }

    // ---------------------------------------------------------
    // GENERATE NEXT QUESTION
    // ---------------------------------------------------------
    private void generateNextQuestion() {

        // All four are assigned on every path through the range selection below, so each question
        // branch can read them without a default value.
        int a, b, c;       // operands
        int d;             // special operand (additional number)

        // ---------------------------------------------------------
        // RANDOM NUMBER GENERATION (based on difficulty selected)
        // ---------------------------------------------------------
        if (sharedPref.loadMultiplicationOperator() || sharedPref.loadAdditionAndMultiply() ||
                sharedPref.loadSubtractionAndMultiply() || sharedPref.loadAdditionSubtractionAndMultiply() ||
                sharedPref.loadAdditionMultiplyDivision() || sharedPref.loadSubtractionMultiplyDivision() ||
                sharedPref.loadAdditionSubtractionMultiplyDivision()) {

            // Experts is checked before intermediate, and basic is the fallback. If both level
            // flags are set, the experts ranges win. The same order is repeated in the question
            // branches below, so both halves of this method pick the same level.
            if (sharedPref.loadExpertsLevel()) {
                // Experts level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(9999) + 1005;
                    // nextInt(n)+k yields k..k+n-1. Ranges here: a 1005..11003, b 5..103, c
                    // 521..10519, d 5..54. b stays small because it is the factor in every
                    // multiplication mode.
                    b = random1.nextInt(99) + 5;
                    c = random2.nextInt(9999) + 521;
                    d = random3.nextInt(50) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(840) + 120;
                    // a 120..959, b 5..53, c 201..999, d 5..54.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(799) + 201;
                    d = random3.nextInt(50) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(49) + 2;
                    // a 2..50, b 2..100, c 21..99, d 5..54. Only a or b can be 2 or 3 here, so the
                    // adjustment below can fire.
                    b = random1.nextInt(99) + 2;
                    c = random2.nextInt(79) + 21;
                    d = random3.nextInt(50) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    // Because |a - b| equals max - min, the test "max - min >= max - 3" holds only
                    // when the smaller operand is at most 3. It does not depend on how far apart
                    // the operands are. It can fire only in ranges where a or b can start at 2,
                    // which means the 2-digit ranges. With a=2, b=40, d=10: 38 >= 37, so a becomes
                    // 12. With a == b == 3: 0 >= 0, so a is raised.
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        // Reached only when b is strictly smaller than a, because a tie is taken
                        // by the branch above. Only one operand is ever raised, and by d at most.
                        b = b + d;
                    }
                }

            } else if (sharedPref.loadIntermediateLevel()) {
                // Intermediate level-----------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(5999) + 1005;
                    // a 1005..7003, b 5..53, c 221..6219, d 5..34.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(5999) + 221;
                    d = random3.nextInt(30) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(550) + 110;
                    // a 110..659, b 5..53, c 121..719, d 5..34.
                    b = random1.nextInt(49) + 5;
                    c = random2.nextInt(599) + 121;
                    d = random3.nextInt(30) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 31..99, d 5..34.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(30) + 5;

                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else {
                // Basic level----------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(2999) + 1005;
                    // a 1005..4003, b 5..33, c 121..4119, d 5..24.
                    b = random1.nextInt(29) + 5;
                    c = random2.nextInt(3999) + 121;
                    d = random3.nextInt(20) + 5;

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(250) + 110;
                    // a 110..359, b 5..33, c 121..519, d 5..24.
                    b = random1.nextInt(29) + 5;
                    c = random2.nextInt(399) + 121;
                    d = random3.nextInt(20) + 5;

                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 41..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(59) + 41;
                    d = random3.nextInt(20) + 5;

                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            }

        } else {

            // No multiplication operator selected

            if (sharedPref.loadExpertsLevel()) {
                // Experts level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(9999) + 1005;
                    // Without multiplication b is as large as a. Ranges: a 1005..11003, b
                    // 1002..7000, c 2001..11999, d 5..24.
                    b = random1.nextInt(5999) + 1002;
                    c = random2.nextInt(9999) + 2001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(840) + 120;
                    // a 120..959, b 110..539, c 101..999, d 5..24.
                    b = random1.nextInt(430) + 110;
                    c = random2.nextInt(899) + 101;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(49) + 2;
                    // a 2..50, b 2..100, c 31..99, d 5..24.
                    b = random1.nextInt(99) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else if (sharedPref.loadIntermediateLevel()) {
                // Intermediate level--------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(5999) + 1005;
                    // a 1005..7003, b 1005..3003, c 2001..8999, d 5..24.
                    b = random1.nextInt(1999) + 1005;
                    c = random2.nextInt(6999) + 2001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(550) + 110;
                    // a 110..659, b 105..253, c 101..999, d 5..24.
                    b = random1.nextInt(149) + 105;
                    c = random2.nextInt(899) + 101;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 31..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(69) + 31;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            } else {
                // Basic level---------------------------------------------------

                Random random = new Random();
                Random random1 = new Random();
                Random random2 = new Random();
                Random random3 = new Random();

                // Generate random values for a, b, c and d based on the digit system (4-digit, 3-digit, 2-digit)
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // 4-digit
                    a = random.nextInt(2999) + 1005;
                    // a 1005..4003, b 1005..3003, c 1001..4999, d 5..24.
                    b = random1.nextInt(1999) + 1005;
                    c = random2.nextInt(3999) + 1001;
                    d = random3.nextInt(20) + 5;
                } else if(sharedPref.loadThreeDigitCalculation()) {
                    // 3-digit
                    a = random.nextInt(250) + 110;
                    // a 110..359, b 105..253, c 103..799, d 5..24.
                    b = random1.nextInt(149) + 105;
                    c = random2.nextInt(697) + 103;
                    d = random3.nextInt(20) + 5;
                } else {
                    // 2-digit
                    a = random.nextInt(29) + 2;
                    // a 2..30, b 2..50, c 21..99, d 5..24.
                    b = random1.nextInt(49) + 2;
                    c = random2.nextInt(79) + 21;
                    d = random3.nextInt(20) + 5;
                }

                // If the operands are too far apart, raise the smaller one by d
                if (Math.abs(a - b) >= Math.max(a, b) - 3) {
                    if(a == Math.min(a, b)){
                        a = a + d;

                    } else if(b == Math.min(a, b)){
                        b = b + d;
                    }
                }

            }

        }

        // ---------------------------------------------------------
        // GENERATE QUESTIONS FOR EACH OPERATOR
        // ---------------------------------------------------------

        if (sharedPref.loadAdditionAndSubtraction()) {

            // The answer is always computed from the text the TextViews show, joined as tvQNum1 +
            // tvQOperator + tvQNum2 with nothing added between them. Any change to what is
            // displayed, such as spacing, symbols or the order of parts, changes the string that
            // is evaluated. Here, with a=40, b=12, d=7, the string is "40 + 7-12".
            if(sharedPref.loadExpertsLevel()){ //---------------------------------------------------------
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                // Math.max goes first and d is added to it, so max + d - min can never be
                // negative. With a=12, b=40, d=7 the question is "40 + 7-12", not "12 + 7-40".
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionAndMultiply()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d + c". With a=30, b=4, d=6, c=50 it reads "30×4
                // × 6 + 50".
                tvQNum2.setText(b + " × " + d + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic level drops d, giving "a×b + c".
                tvQNum2.setText(b + " + " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionAndDivision()) {

            // In every division mode the dividend is drawn again here. The a/b/c ranges from above
            // are not used for it; only c, b and d reach the displayed text. Each level passes a
            // wider range for more digits: basic 10..80/200/1000, intermediate 30..200/400/5000,
            // experts 50..500/900/9000.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // A non-prime dividend has a factor other than 1 and itself, so
                    // findRandomFactor has more than the trivial choices to draw from. The divisor
                    // comes from dividend alone, not from c + dividend, so the evaluated string is
                    // "c + dividend÷divisor". With c=300, dividend=84, divisor=7 it is "300 +
                    // 84÷7".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadSubtractionAndMultiply()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d - c". c can exceed the product, so the answer
                // may be negative.
                tvQNum2.setText(b + " × " + d + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic level drops d, giving "a×b - c".
                tvQNum2.setText(b + " - " + c);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadSubtractionAndDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Dividend first and c last give "dividend÷divisor - c". With dividend=84,
                    // divisor=7, c=30 it reads "84÷7-7 - 30"... the string is "84÷7 - 30".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " - " + c);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {

            // The first operand shows c and a joined by " + ". tvQNum2 is filled by completeTermAndShow from a,
            // d and the prefix built on the next line.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                UiHelper.completeTermAndShow(a, d,
                        new StringBuilder().append(b).append(" × ").append(d).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                UiHelper.completeTermAndShow(a, d,
                        new StringBuilder().append(b).append(" × ").append(d).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(c + " + " + a + "");
                // Basic level omits " × d" from the prefix passed to completeTermAndShow.
                UiHelper.completeTermAndShow(a, d,
                        new StringBuilder().append(b).append(" - "), tvQNum2);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
            }

        } else if (sharedPref.loadAdditionSubtractionAndDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Same dividend rule as the other division modes. tvQNum2 is filled by completeTermAndShow
                    // from a, d and the divisor prefix.
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + dividend + "");
                    UiHelper.completeTermAndShow(a, d,
                            new StringBuilder().append(divisor).append(" - "), tvQNum2);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionMultiplyDivision()) {
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    // The evaluated string is "dividend÷divisor + b × d". With 84, 7, b=5, d=10 it
                    // reads "84÷7 + 5 × 10".
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + " + " + b + " × " + d);
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }


        } else if (sharedPref.loadSubtractionMultiplyDivision()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    // The evaluated string is "b × d - dividend÷divisor". The division is appended
                    // last, after tvQNum1's text.
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    // The evaluated string is "c + b × d - dividend÷divisor". Every other part
                    // shown comes from the ranges drawn at the top.
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if (sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText(c + " + " + b + " × " + d + " - " + dividend + "");
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadAdditionOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                // Expert and intermediate addition add d into the first operand, giving "a + d+b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(a + "");
                // Basic addition shows only "a+b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadSubtractOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                // Max is shown first and d added to it, so the difference stays positive.
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + " + " + d);
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(Math.max(a,b) + "");
                // Basic subtraction shows "max-min", which is zero or positive.
                tvQNum2.setText(Math.min(a,b) + "");
                tvQOperator.setText("-");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadMultiplicationOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // The evaluated string is "a×b × d". With a=1200, b=7, d=10 it reads "1200×7 ×
                // 10".
                tvQNum2.setText(b + " × " + d);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                tvQNum2.setText(b + " × " + d);
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                tvQNum1.setText("" + a);
                // Basic multiplication is just "a×b".
                tvQNum2.setText(b + "");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadDivisionOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    // Plain division shows dividend and divisor only, so the string is
                    // "dividend÷divisor".
                    int dividend = generateNonPrime(50, 9000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(50, 900);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(50, 500);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(30, 5000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(30, 400);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(30, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            } else {
                // Levels of difficulty applied
                if(sharedPref.loadFourOrMooreDigitCalculation()){
                    int dividend = generateNonPrime(10, 1000);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else if(sharedPref.loadThreeDigitCalculation()) {
                    int dividend = generateNonPrime(10, 200);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                } else {
                    int dividend = generateNonPrime(10, 80);
                    int divisor = findRandomFactor(dividend);
                    tvQNum1.setText("" + dividend);
                    tvQNum2.setText(divisor + "");
                    tvQOperator.setText("÷");
                    // Generating Answer
                    iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

                }

            }

        } else if (sharedPref.loadSquareOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(99) + 11;
                // tvQNum2 and tvQOperator are cleared, so the evaluated string is just "a²".
                // Without the clear, text from the previous question would be appended. Experts a
                // is 11..109.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 5;
                // Intermediate a is 5..53.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = random.nextInt(29) + 2;
                // Basic a is 2..30.
                tvQNum1.setText(a + "²");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadCubeOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 11;
                // Same clearing as for squares, so the string is "a³". Experts a is 11..59.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(29) + 5;
                // Intermediate a is 5..33.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = random.nextInt(19) + 2;
                // Basic a is 2..20.
                tvQNum1.setText(a + "³");
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadSquareRootOperator()) {
            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(99) + 11;
                // The square of a is shown under the root sign, and the answer is set from a
                // directly, not parsed from the displayed text. With a=12 the question is "√144"
                // and iResult is 12.0. For experts a is 11..109, so a*a reaches 11881 at most.
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 5;
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else {
                // Levels of difficulty applied
                a = random.nextInt(29) + 2;
                tvQNum1.setText("√" + (a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            }

        } else if (sharedPref.loadCubeRootOperator()) {

            // One Random serves whichever level branch runs. The a drawn at the top is
            // overwritten, and b, c and d are not used.
            Random random = new Random();

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = random.nextInt(49) + 11;
                // The cube of a is shown and the answer is a itself. For experts a is 11..59, so
                // a*a*a reaches 205379, well inside int range. Widening a's range far enough would
                // overflow int before the text is built.
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = random.nextInt(29) + 5;
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            } else {
                // Levels of difficulty applied
                a = random.nextInt(19) + 2;
                tvQNum1.setText("∛" + (a*a*a));
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = (double) a;

            }

        } else if (sharedPref.loadPercentageOperator()) {

            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                a = new Random().nextInt(4951) + 50;
                // The bound passed to nextInt must equal the length of predefinedValues (14 here).
                // A larger bound would index past the array; a smaller one would never pick the
                // last entries.
                int index = new Random().nextInt(14);
                // 12.5 is the only non-whole percentage, and it appears only at experts level.
                double[] predefinedValues = {5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                String PeeValue = UiHelper.formatDecimal("#.#", predefinedValues[index]);
                tvQNum1.setText(a + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                a = new Random().nextInt(99) + 2;
                // Index bound 8 must match the eight entries below.
                int index = new Random().nextInt(8);
                double[] predefinedValues = {5, 10, 15, 20, 25, 30, 40, 50};
                String PeeValue = UiHelper.formatDecimal("#", predefinedValues[index]);
                // a is 2..100, so the displayed base is a multiple of 100 from 200 to 10000. With
                // a=7 and 25 the question is "700×25 %".
                tvQNum1.setText((a*100) + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                a = new Random().nextInt(49) + 2;
                // Index bound 6 must match the six entries below.
                int index = new Random().nextInt(6);
                double[] predefinedValues = {5, 10, 20, 25, 30, 50};
                String PeeValue = UiHelper.formatDecimal("#", predefinedValues[index]);
                // a is 2..50, so the displayed base runs from 200 to 5000 in steps of 100.
                tvQNum1.setText((a*100) + "");
                tvQNum2.setText(PeeValue + " %");
                tvQOperator.setText("×");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadPowerOperator()) {

            // This local Random draws the base b in each level. The exponent a is drawn
            // separately, before the level is known, so every level shares the same exponent
            // range.
            Random random = new Random();

            // Exponent between 4 and 8
            a = new Random().nextInt(5) + 4;

            // Bases by level are experts 2..10, intermediate 2..8 and basic 2..6. The largest
            // question, 10⁸ = 100000000, still fits in an int.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                b = random.nextInt(9) + 2;
                // The exponent is carried only by the superscript glyph in the text. nextInt(5)+4
                // gives 4..8, and the final else stands for 8. Widening a's range would show ⁸ for
                // any value outside 4..7.
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                b = random.nextInt(7) + 2;
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            } else {
                // Levels of difficulty applied
                b = random.nextInt(5) + 2;
                if(a == 4){
                    tvQNum1.setText(b + "⁴");

                } else if(a == 5){
                    tvQNum1.setText(b + "⁵");

                } else if(a == 6){
                    tvQNum1.setText(b + "⁶");

                } else if(a == 7){
                    tvQNum1.setText(b + "⁷");

                } else {
                    tvQNum1.setText(b + "⁸");

                }
                tvQNum2.setText("");
                tvQOperator.setText("");
                // Generating Answer
                iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());

            }

        } else if (sharedPref.loadMixedOperator()) {
            // Mixed mode sets neither the TextViews nor a/b/c/d here. The numbers drawn at the top
            // of the method are discarded, and iResult is exactly what getMixedResult returns.
            iResult = getMixedResult();

        } else {

            // This is reached when no operator flag is set. It shows the same layout as the
            // addition branch for each level.
            if(sharedPref.loadExpertsLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            } else if(sharedPref.loadIntermediateLevel()){
                // Levels of difficulty applied
                tvQNum1.setText(a + " + " + d);
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            } else {
                // Levels of difficulty applied
                tvQNum1.setText(a + "");
                tvQNum2.setText(b + "");
                tvQOperator.setText("+");

            }

            // Writing the addition flag means later calls take the addition branch instead of
            // falling through to this default. The addition branch is checked after every combined
            // mode. This default shows the same layout as that branch, so the first question and
            // later ones look alike.
            sharedPref.setAdditionOperator(true);
            // Generating Answer
            iResult = evaluateDirectExpression(tvQNum1.getText()+""+tvQOperator.getText()+""+tvQNum2.getText());
        }
    }

    // Returns a random non-prime number in [min, max]
    private int generateNonPrime(int min, int max) {
        // Draws uniformly from the inclusive range [min, max]. The precondition is max >= min and
        // at least one non-prime in range; otherwise the loop below never ends. Every caller
        // passes a minimum of 10 or more, so composites always exist.
        Random random = new Random();
        int composite;

        // A do-while is used so a value is always drawn before the test. The number of redraws
        // depends on how many primes the range holds: about a quarter of 10..80, fewer in wider
        // ranges.
        do {
            // Generate a random number within the given range
            composite = random.nextInt((max - min) + 1) + min;
        } while (isPrime(composite));  // Repeat until a non-prime number is generated

        return composite;
    }

    // Returns a random non-prime number in [min, max]
    private int generateNonPrime2(int min, int max) {
        // Keeps the same rule as generateNonPrime: uniform over [min, max], retried until the
        // value is not prime, and requiring max >= min.
        Random random = new Random();
        int composite;

        do {
            // Generate a random number within the given range
            composite = random.nextInt((max - min) + 1) + min;
        } while (isPrime(composite));  // Repeat until a non-prime number is generated

        return composite;
    }


    /**
     * Builds one question and returns its expected answer. First the four operands mFirst to
     * mFourth are drawn from ranges picked by the settings. Then operationType and
     * singleOperationType pick the layout and the second term. Needs sharedPref and the three
     * views to be set.
     */
    private double getMixedResult() {
        // These zeros never reach a question, because every branch of the settings switch below
        // assigns all four operands.
        int mFirst=0;
        int mSecond=0;
        int mThird=0;
        int mFourth=0;
        // picks the operator and the layout of the question
        int operationType = UiHelper.randomIndex(11);

        // With the multiplication setting on, only the level decides the ranges. The three- and
        // four-digit settings are never read on this side.
        if (sharedPref.loadMultiplicationOperator()){
            if (sharedPref.loadExpertsLevel()){
                // There is one generator per operand plus r5, which only feeds increment.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 50;
                // nextInt(n) returns 0 to n-1, so adding min gives min to max inclusive. Here
                // nextInt(49)+2 gives 2 to 50.
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                // mSecond's range is twice as wide as mFirst's at this level: 2 to 100.
                int min2 = 2; int max2 = 100;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 50;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                // mFourth shares mSecond's range and mThird shares mFirst's.
                int min4 = 2; int max4 = 100;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                // Bump size is 5 to 44. The bump only touches an operand of 3 or less, so a raised
                // value is at most 3+44 = 47, which is still under randomNum1's cap of 50.
                int min5 = 5; int max5 = 44;
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // The test above reduces to min(randomNum1, randomNum2) <= 3, since the
                    // absolute difference equals max minus min. Example: 3 and 40 give 37 >= 37,
                    // so the 3 is raised, for instance by 10 to 13. When both are equal, as with 2
                    // and 2, this first test matches and only randomNum1 is raised.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                // Only mFirst and mSecond can have been raised. mThird and mFourth are used
                // exactly as drawn.
                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;


            }
            else if (sharedPref.loadIntermediateLevel()){
                // Intermediate ranges are 2 to 30 for the first and third operands and 2 to 50 for
                // the second and fourth.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 30;
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                int min2 = 2; int max2 = 50;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 30;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                int min4 = 2; int max4 = 50;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                int min5 = 5; int max5 = 34;
                // Bump is 5 to 34, so a raised randomNum1 can reach 37, above its own cap of 30.
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Same reduction as above: only a smaller operand of 2 or 3 is raised.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
            else {
                // Easy ranges are 2 to 20 for the first and third operands and 2 to 30 for the
                // second and fourth.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1 = 2; int max1 = 20;
                int randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                int min2 = 2; int max2 = 30;
                int randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                int min3 = 2; int max3 = 20;
                int randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                int min4 = 2; int max4 = 30;
                int randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                int min5 = 5; int max5 = 24;
                // Bump is 5 to 24, so a raised randomNum1 can reach 27, above its cap of 20.
                int increment = r5.nextInt((max5 - min5) + 1) + min5;

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // With both operands drawn from 2 upward, this fires only when one of them is
                    // 2 or 3.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
        }
        else {
            // Without the multiplication setting, the digit settings pick the ranges within each
            // level. Four-or-more digits is checked before three digits, so with both on, the
            // four-digit ranges apply.
            if (sharedPref.loadExpertsLevel()){

                // Fresh generators per call, as on the multiplication side.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                // These are declared without values. Each of the three digit branches below
                // assigns all of them, which Java's definite-assignment rule requires before the
                // bump step reads them.
                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit expert: randomNum1 and randomNum3 fall in 1002 to 7000.
                    min1 = 1002; max1 = 7000;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    // nextInt(9999)+1005 gives 1005 to 11003, so randomNum2 can have five digits.
                    min2 = 1005; max2 = 11003;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1002; max3 = 7000;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    // mFourth stays at 2 to 50 in every digit mode, far below the other three
                    // operands.
                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    // increment is drawn here, but the bump below cannot fire in this mode. Both
                    // first operands are at least 1002, far above the threshold of 3.
                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit expert: 110 to 539 for the first and third operands, 120 to 959
                    // for the second.
                    min1 = 110; max1 = 539;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 120; max2 = 959;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 110; max3 = 539;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    // Both first operands are at least 110 here, so the bump below does not apply
                    // either.
                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump size as the expert branch with multiplication on.
                    min1 = 2; max1 = 50;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 100;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 50;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 100;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Only the plain branch above can meet this test. The digit branches start at
                    // 110 and 1002.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;


            }
            else if (sharedPref.loadIntermediateLevel()){

                // Intermediate level, split the same way by digit setting.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                // Assigned in every branch below for the same definite-assignment reason as the
                // expert case.
                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit intermediate: 1004 to 3002 for the first and third operands, 1004
                    // to 7002 for the second.
                    min1 = 1004; max1 = 3002;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 1004; max2 = 7002;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1004; max3 = 3002;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit intermediate: 105 to 253 for the first and third operands, 110
                    // to 659 for the second.
                    min1 = 105; max1 = 253;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 110; max2 = 659;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 105; max3 = 253;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump (5 to 34) as intermediate with multiplication on.
                    min1 = 2; max1 = 30;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 50;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 30;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 34;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }

                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // Only the plain branch can reach this, since both digit branches start at 105
                    // or more.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
            else {
                // Easy level, split the same way.
                Random r1 = new Random();
                Random r2 = new Random();
                Random r3 = new Random();
                Random r4 = new Random();
                Random r5 = new Random();

                int min1,max1;
                int min2,max2;
                int min3,max3;
                int min4,max4;
                int randomNum1,randomNum2,randomNum3,randomNum4;

                int increment,min5,max5;

                if (sharedPref.loadFourOrMooreDigitCalculation()){
                    // Four-digit easy: 1002 to 3000 for the first and third operands, 1005 to 4003
                    // for the second.
                    min1 = 1002; max1 = 3000;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 1005; max2 = 4003;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 1002; max3 = 3000;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;

                }
                else if (sharedPref.loadThreeDigitCalculation()){
                    // Three-digit easy: first 105 to 253 and second 110 to 359. Here randomNum3
                    // uses 110 to 539, not the first operand's range as at the other levels.
                    min1 = 105; max1 = 253;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 110; max2 = 359;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 110; max3 = 539;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 50;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 44;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }
                else {
                    // Same ranges and bump (5 to 24) as easy with multiplication on.
                    min1 = 2; max1 = 20;
                    randomNum1 = r1.nextInt((max1 - min1) + 1) + min1;

                    min2 = 2; max2 = 30;
                    randomNum2 = r2.nextInt((max2 - min2) + 1) + min2;

                    min3 = 2; max3 = 20;
                    randomNum3 = r3.nextInt((max3 - min3) + 1) + min3;

                    min4 = 2; max4 = 30;
                    randomNum4 = r4.nextInt((max4 - min4) + 1) + min4;

                    min5 = 5; max5 = 24;
                    increment = r5.nextInt((max5 - min5) + 1) + min5;
                }


                // raises the smaller of the first two operands when it is 3 or less
                if (Math.abs(randomNum1-randomNum2)>=Math.max(randomNum1,randomNum2)-3){
                    // As in the other levels, only the plain branch can have an operand of 3 or
                    // less.
                    if (randomNum1 == Math.min(randomNum1,randomNum2)){
                        randomNum1 += increment;
                    }
                    else if (randomNum2 == Math.min(randomNum1,randomNum2)){
                        randomNum2 +=increment;
                    }
                }

                mFirst = randomNum1;
                mSecond = randomNum2;
                mThird = randomNum3;
                mFourth = randomNum4;

            }
        }
        // Blocks exist for operationType 0 to 9, and any other value takes the final else. Inside
        // each block singleOperationType picks the variant. Variants 0 to 9 are handled, and any
        // other value falls to the block's last else.
        if (operationType == 0){
            // showOperatorAndPickVariant receives tvQOperator and this block's operator string, and its return value
            // picks the variant.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"+");
            if (singleOperationType == 0){
                // Shared pattern of most variants: mFirst and mSecond go to one view and the
                // second term to the other. The same str1 is then passed for tvQNum1, tvQOperator
                // and tvQNum2 in that order, and the string from the last call is evaluated.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                // Here the answer comes from evaluateDirectExpression on answerStr, not from the
                // operands directly as in variants 6 and 7.
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                // mThird − mFourth. In the digit modes mThird is at least 105 and mFourth at most
                // 50, so this is positive (200 − 30 = 170). In plain expert it can be negative (20
                // − 90 = −70).
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // This setText comes after the showOperatorAndPickVariant call that also received tvQOperator, so its
                // "+" takes precedence over any text that call set.
                tvQOperator.setText("+");
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");
                // a is drawn first because b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                // randomFrom takes max first and min second, the reverse of the order these locals are
                // declared in.
                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // There is no separate showPair call in this variant. showPairAndPick is the only call that
                // receives mFirst, mSecond and tvQNum1.
                int mSquare = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                // The root shown is of mSquare*mSquare, so its value is mSquare itself. For
                // example, mSquare = 7 shows √49.
                tvQNum2.setText("√"+(mSquare*mSquare));
                // Computed from the operands instead of through evaluateDirectExpression. With 12,
                // 30 and mSquare 7 the answer is 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                // The builder starts with ∛ and goes through appendProduct before its text is shown in
                // tvQNum2.
                StringBuilder str = new StringBuilder("∛");
                int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Math.cbrt returns a double, which keeps iResult a double on this path.
                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                // The pair is placed before the level split, so every level's percentage term goes
                // with the same first view.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    // mNum is drawn with max 4951 and min 50 for expert, 99 and 2 for
                    // intermediate, and 49 and 2 for easy.
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound passed to nextInt must equal mRange.length, which is 14 here. A
                    // smaller bound leaves the last rates unreachable, and a larger one throws
                    // ArrayIndexOutOfBoundsException.
                    int randomIndex = new Random().nextInt(14);
                    // 12.5 is the only rate that is not a whole number, and only the expert list
                    // has it.
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);


                    // Only the expert level builds this term with startPercentageTerm. Intermediate and easy
                    // pass mNum and 100 to appendScaledPercentageTerm instead.
                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // nextInt(8) matches the 8 rates below, so the two must change together.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // nextInt(6) matches the 6 rates below.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                // A new builder. The one filled above was handed to appendAndShow and is not reused here.
                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {

                int max = 9;
                int min = 2;

                // The base comes from randomFrom with max 9 and min 2. r comes from randomFrom with 5 and 4
                // and selects the superscript.
                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                // Only r from 4 to 7 gets its own superscript. Every other value of r shows ⁸.
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                // Fallback for singleOperationType outside 0 to 9, using the same layout as
                // variant 0.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==2){
            // This block repeats block 0 variant for variant. Only variant 0 passes " + " with
            // spaces. A change to one block is not carried into the other.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"+");
            if (singleOperationType == 0){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " + ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // As in block 0, this overrides whatever the showOperatorAndPickVariant call left on tvQOperator.
                tvQOperator.setText("+");
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // As in block 0, showPairAndPick alone receives the pair and tvQNum1 here.
                int mSquare = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // With 12, 30 and mSquare 7 the answer is 12 + 30 + 7 = 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The nextInt bound (14) must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 8 matches the eight rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 6 matches the six rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                // Any r other than 4 to 7 shows ⁸.
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==1){
            // Same variant numbering, with "-" as the operator string passed to showOperatorAndPickVariant.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // From here through variant 5 the pair goes to tvQNum2 and the second term to
                // tvQNum1, the reverse of variants 0 and 1.
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum1);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum1);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                // The pair goes to tvQNum2 and the square term to tvQNum1.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum1, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum1, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                int mSquare = UiHelper.randomFrom(max,min);

                // rIndex picks one of three layouts. Branch 0 and the last else hold identical
                // code, so every value other than 1 gives the same layout.
                int rIndex = UiHelper.randomIndex(3);
                if (rIndex ==0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    // The answer here comes from showRootAndSubtract, which also receives the √ builder and
                    // tvQNum2.
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (rIndex==1){
                    // Swapped layout: the pair is in tvQNum2 and the root in tvQNum1.
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Java evaluates this left to right as (mSquare − mFirst) + mSecond. With 7,
                    // 12 and 30 the result is 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);
                // Same three-way split. 0 and the else are identical.
                int rIndex = UiHelper.randomIndex(3);

                if (rIndex == 0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // Left to right this is (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12
                    // and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (rIndex == 1){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // With the pair first: mFirst + mSecond − cbrt(cube). 12, 30 and a root of 5
                    // give 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                // No pair call runs before the level split in this block. Each rIndex branch below
                // places the pair itself: in tvQNum2 for rIndex 0 and the else, and in tvQNum1 for
                // rIndex 1.
                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must match the fourteen expert rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        // Every level in this block builds the percentage with startPercentageTerm, unlike
                        // blocks 0, 3 and 4, where intermediate and easy use appendScaledPercentageTerm.
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 8 must match the eight intermediate rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 6 must match the six easy rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    // 0 and the else are identical here as well.
                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }

                // Runs after whichever rIndex branch ran. The calls still go tvQNum1, tvQOperator,
                // tvQNum2, whichever view got the pair.
                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);
                // r picks the superscript and rIndex the layout, and the two are drawn
                // independently.
                int rIndex = UiHelper.randomIndex(3);

                // rIndex 0 and the else are identical, so only 1 puts the pair in tvQNum1.
                if (rIndex == 0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    if (r==4){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁴");
                    }
                    else if (r==5){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁵");
                    }
                    else if (r==6){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁶");
                    }
                    else if (r==7){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁷");
                    }
                    else {
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁸");
                    }
                }
                else if (rIndex == 1){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    if (r==4){
                        UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                    }
                    else if (r==5){
                        UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                    }
                    else if (r==6){
                        UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                    }
                    else if (r==7){
                        UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                    }
                    else {
                        UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                    }
                }
                else {
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    if (r==4){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁴");
                    }
                    else if (r==5){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁵");
                    }
                    else if (r==6){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁶");
                    }
                    else if (r==7){
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁷");
                    }
                    else {
                        UiHelper.showPowerTerm(mNum,tvQNum1,"⁸");
                    }
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==5){
            // Block 5 differs from block 1 in three places. Variant 2 keeps the pair in tvQNum1.
            // Variant 3 does not set "+" on tvQOperator. Variant 9 always puts the pair in
            // tvQNum2, with no layout switch.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Unlike block 1, the pair stays in tvQNum1 and the product goes to tvQNum2.
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                // There is no setText("+") here, so tvQOperator keeps the text it had after the
                // showOperatorAndPickVariant call.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum1);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum1, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum1, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                int mSquare = UiHelper.randomFrom(max,min);

                // Every value other than 1 gives the layout of branch 0.
                int rIndex = UiHelper.randomIndex(3);
                if (rIndex ==0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (rIndex==1){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);
                int rIndex = UiHelper.randomIndex(3);

                if (rIndex == 0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (rIndex == 1){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // mFirst + mSecond − cbrt(cube). 12, 30 and a root of 5 give 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    // Branches 0 and else place the pair in tvQNum2, and branch 1 places it in
                    // tvQNum1.
                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 8 matches the eight rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 6 matches the six rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int rIndex = UiHelper.randomIndex(3);
                    if (rIndex == 0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (rIndex == 1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                // There is no layout switch here. The pair always goes to tvQNum2 and the power to
                // tvQNum1.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==3){
            // Block 3 passes "×" to showOperatorAndPickVariant and uses spaced operator strings throughout.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"×");
            if (singleOperationType == 0){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // Operands are passed as mFourth then mThird, the reverse of most other blocks.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " + ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // mFourth − mThird. In the three- and four-digit modes mThird is at least 105 and
                // mFourth at most 50, so this is negative, for example 30 − 200 = −170.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " - ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // This variant keeps mThird first, unlike variants 0 and 1 of this block.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird," × ",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                // showPairAndPick alone receives the pair and tvQNum1 here.
                int mSquare = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // Java multiplies before adding, so only mSecond is scaled. With 12, 7 and 30 the
                // result is 12 + 7 × 30 = 222.
                iResult = mFirst+mSquare*mSecond;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Same precedence: mFirst + cbrt(cube) × mSecond. 12 with a root of 5 and 30 gives
                // 162.
                iResult = mFirst+Math.cbrt(cube)*mSecond;
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must match the fourteen expert rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 8 must match the eight intermediate rates.
                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 6 must match the six easy rates.
                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                // Any r other than 4 to 7 shows ⁸.
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // The fallback repeats variant 0, including the mFourth-first order.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " + ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType==4){
            // Block 4 repeats block 0 variant for variant, using the unspaced operator strings.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"+");
            if (singleOperationType == 0){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;
                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // showPairAndPick alone receives the pair and tvQNum1 here.
                int mSquare = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // With 12, 30 and mSquare 7 the answer is 49.
                iResult = mFirst+mSecond+mSquare;
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.showPairAndPick(mFirst,"+",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // Math.cbrt keeps the result a double.
                iResult = mFirst+mSecond+Math.cbrt(cube);
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 6){
            // Block 6 repeats block 3. It passes "×" to showOperatorAndPickVariant, puts mFourth before mThird in
            // variants 0 and 1 and the fallback, and scales only mSecond in variants 6 and 7.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"×");

            if (singleOperationType == 0){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " + ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // mFourth − mThird is negative in the digit modes, for example 30 − 200 = −170.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " - ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird," × ",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int max = 49;
                int min = 2;
                int mSquare = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                tvQNum2.setText("√"+(mSquare*mSquare));
                // 12 + 7 × 30 = 222, as in block 3.
                iResult = mFirst+mSquare*mSecond;
            }
            else if (singleOperationType == 7) {
                int max = 29;
                int min = 2;

                int mCube = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                StringBuilder str = new StringBuilder("∛");
                int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                tvQNum2.setText(str.toString());

                // 12 + 5 × 30 = 162 for a root of 5.
                iResult = mFirst+Math.cbrt(cube)*mSecond;
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must match the fourteen rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mFourth, " + ", mThird, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType== 8){
            // Block 8 leans on division. Variants 0, 2, 3, 5 and the fallback all build a ÷ b.
            // Variants 2 and 3 are identical. Variant 0, variant 5 and the fallback differ from
            // them only by not setting "+" on tvQOperator.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                // mThird − mFourth is positive in the digit modes (mThird ≥ 105, mFourth ≤ 50) and
                // can be negative in plain expert.
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " - ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Overrides the operator text left by showOperatorAndPickVariant.
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a," ÷ ",b,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // showPairAndPick has already received the pair and tvQNum1. Each branch below passes the
                // pair to showPair again, targeting tvQNum2 in the random == 1 case.
                int mSquare = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                // Here the variable is named random, but it is the same three-way layout switch,
                // with 0 and the else identical.
                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                // mCube comes from showPairAndPick with the pair and tvQNum1, and each branch below places
                // the pair again.
                int mCube = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37 for a root of 5.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 7){
            // Block 7 follows block 1 for variants 0, 1 and 3 to 5, but variant 2 keeps the pair
            // in tvQNum1 as in block 0.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "+", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, "-", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird,"×",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                // The pair goes to tvQNum2 and the division term to tvQNum1.
                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, "÷", b, tvQNum1);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum1, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum1, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // mSquare comes from randomFrom, not showPairAndPick, so only the branches below place the pair.
                int mSquare = UiHelper.randomFrom(max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                // The pair is placed on tvQNum1 before the level split and again inside each
                // branch below. In the r == 0 and else cases that second call targets tvQNum2.
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must match the fourteen rates.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    // This local r is the layout switch, separate from the superscript r of
                    // variant 9. 0 and the else are identical.
                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                // The pair is fixed to tvQNum2 and the power to tvQNum1, with no layout switch.
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum1,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " + ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else if (operationType == 9){
            // Block 9 matches block 7 for variants 6 to 8. It keeps the pair in tvQNum1 for
            // variants 2 to 5 and 9, and variant 3 does not set "+" on tvQOperator.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " + ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " - ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                tvQOperator.setText("+");

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird," × ",mFourth,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int min = 2;
                int max = 49;

                int mSquare = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mSquare, tvQNum2, "²");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // mSquare comes from randomFrom, so only the branches below place the pair.
                int mSquare = UiHelper.randomFrom(max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+ ",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    int r = UiHelper.randomIndex(3);
                    if (r==0){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                    else if (r ==1){
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum1);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum2);
                    }
                    else {
                        UiHelper.showPair(mFirst,"+",mSecond,tvQNum2);
                        StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                        UiHelper.appendAndShow(str," %",tvQNum1);
                    }
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " + ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }
        else {
            // Final block, used for any operationType outside 0 to 9. Variants 0, 2, 3 and 4 and
            // the fallback build a ÷ b. Variant 4 differs from block 8, which uses a square there.
            int singleOperationType = UiHelper.showOperatorAndPickVariant(11,tvQOperator,"-");

            if (singleOperationType == 0){
                // a must be drawn before b, since b is taken from a.
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 1){
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(mThird, " - ", mFourth, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 2) {
                // Only variant 2 sets "+" here. The other division variants keep the operator text
                // from showOperatorAndPickVariant.
                tvQOperator.setText("+");

                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a," ÷ ",b,tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 3) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 4) {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 5) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.randomFrom(max,min);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPowerAndStartBuilder(mCube, tvQNum2, "³");
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 6) {
                int min = 2;
                int max = 49;
                // showPairAndPick has already received the pair and tvQNum1, and each branch below places
                // the pair again.
                int mSquare = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    tvQNum1.setText("√"+(mSquare*mSquare));
                    // Left to right this is (mSquare − mFirst) + mSecond. 7, 12 and 30 give 25.
                    iResult = mSquare-mFirst+mSecond;
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("√");
                    iResult = UiHelper.showRootAndSubtract(mSquare,mSquare,str,tvQNum2,mFirst,mSecond,mSquare);
                }
            }
            else if (singleOperationType == 7) {
                int min = 2;
                int max = 29;
                int mCube = UiHelper.showPairAndPick(mFirst," + ",mSecond,tvQNum1,max,min);

                int random = UiHelper.randomIndex(3);
                if (random ==0){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    // (cbrt(cube) − mFirst) + mSecond. A root of 5 with 12 and 30 gives 23.
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
                else if (random==1){
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum2.setText(str.toString());
                    // 12 + 30 − 5 = 37.
                    iResult = mFirst+mSecond-Math.cbrt(cube);
                }
                else {
                    UiHelper.showPair(mFirst," + ",mSecond,tvQNum2);
                    StringBuilder str = new StringBuilder("∛");
                    int cube = UiHelper.appendProduct(mCube,mCube,mCube,str);
                    tvQNum1.setText(str.toString());
                    iResult = Math.cbrt(cube)-mFirst+mSecond;
                }
            }
            else if (singleOperationType == 8) {
                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);

                if (sharedPref.loadExpertsLevel()){
                    int max = 4951;
                    int min = 50;

                    int mNum = UiHelper.randomFrom(max,min);

                    // The bound 14 must stay equal to the length of mRange.
                    int randomIndex = new Random().nextInt(14);
                    double[] mRange = new double[]{5, 10, 12, 12.5, 15, 20, 25, 30, 40, 50, 60, 70, 80, 90};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#.#", rangePercentage);

                    StringBuilder str = UiHelper.startPercentageTerm("+",mNum,"×",mNum,rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else if (sharedPref.loadIntermediateLevel()){
                    int max = 99;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(8);
                    double[] mRange = new double[]{5, 10, 15, 20, 25, 30, 40, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);

                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);

                }
                else {

                    int max = 49;
                    int min = 2;

                    int mNum = UiHelper.randomFrom(max,min);

                    int randomIndex = new Random().nextInt(6);
                    double[] mRange = new double[]{5, 10, 20, 25, 30, 50};
                    double rangePercentage = mRange[randomIndex];
                    String rate = UiHelper.formatDecimal("#", rangePercentage);


                    StringBuilder str = new StringBuilder();
                    UiHelper.appendScaledPercentageTerm(mNum,100,str,"×",rate);
                    UiHelper.appendAndShow(str," %",tvQNum2);
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else if (singleOperationType == 9) {
                int max = 9;
                int min = 2;

                int mNum = UiHelper.randomFrom(max,min);
                int r = UiHelper.randomFrom(5,4);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                if (r==4){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁴");
                }
                else if (r==5){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁵");
                }
                else if (r==6){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁶");
                }
                else if (r==7){
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁷");
                }
                else {
                    UiHelper.showPowerTerm(mNum,tvQNum2,"⁸");
                }

                StringBuilder str1 = new StringBuilder();
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);
                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }
            else {
                int a = generateNonPrime(10,100);
                int b = findRandomFactor(a);

                UiHelper.showPair(mFirst," + ",mSecond,tvQNum1);
                StringBuilder str1 = UiHelper.showPairAndStartBuilder(a, " ÷ ", b, tvQNum2);
                UiHelper.appendViewText(tvQNum1, str1);
                UiHelper.appendViewText(tvQOperator, str1);

                String answerStr = UiHelper.appendViewTextAndGet(tvQNum2, str1);
                iResult = evaluateDirectExpression(answerStr);
            }

        }

        // Every path above assigned iResult, so this returns the answer for the question just
        // built and also leaves it in the field.
        return iResult;
    }


    /**
     * Hides the custom keypad unless time is up, so the keypad stays visible on the final screen.
     */
    private void onHideLayoutClick(LinearLayout customKeypad, View view) {
        // Keypad input is refused once the countdown shows the localized time-up text from
        // resources.
        if (!tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr))) {
            try {
                customKeypad.setVisibility( View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void clearInput(View view) {
        try {
            etInput.setText( "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDigit1Click(View view) {
        if (!UiHelper.isTextShown(tvCountDown, getResources().getString( AppResourceIds.string.timeUpStr))) {
            try {
                updatedString( "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDecimalClick(View view) {
        // Check if there is already a decimal point in the input

        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            // Only one decimal point is allowed per answer.
            if (!(etInput.getText().toString().contains( "."))) {
                try {
                    updatedString( ".");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onMinusClick(View view) {
        // Check if there is already a minus sign in the input
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            // A minus sign is only accepted at the start of the input and only once.
            if (etInput.getSelectionStart() == 0) { // Check if cursor is at first position
                if (!(etInput.getText().toString().contains( "-"))) {
                    try {
                        updatedString( "-");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Deletes the character just before the cursor. It is not blocked after time up, unlike the
     * keys that add text.
     */
    private void onBackspaceClick(View view) {
        int cursor = etInput.getSelectionStart();
        // cursor != 0 keeps cursor - 1 from going negative in replace and setSelection.
        if (cursor != 0 && etInput.getText().toString().length() != 0) {
            try {
                // If the text is not a SpannableStringBuilder, the cast throws and the catch
                // leaves the input unchanged.
                SpannableStringBuilder str = ( SpannableStringBuilder ) etInput.getText();
                str.replace(
                        cursor - 1, cursor, "");
                etInput.setText( str);
                // setText moves the cursor, so it is put back one place left of where the deleted
                // character was.
                etInput.setSelection( cursor - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit9Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "9");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit8Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit7Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "7");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit6Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "6");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit5Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "5");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit4Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "4");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit3Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "3");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit2Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onDigit0Click(View view) {
        if (!(tvCountDown.getText().toString().equals( getResources().getString( AppResourceIds.string.timeUpStr)))) {
            try {
                updatedString( "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    // function to check a number is prime or not
    private boolean isPrime(int number) {

        // 0, 1 and all negative numbers are not prime.
        if (number < 2) {
            return false;
        }

        // Trial division up to the square root is enough. For 49 the loop stops at i = 7, and for
        // 13 it tries 2 and 3 only.
        for (int i = 2; i <= Math.sqrt(number); i++) {
            if (number % i == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Scores the typed answer and then the next qNo questions, so the loop runs qNo + 1 times (qNo
     * = 2 gives 3). Each pass records one row and moves to a fresh question. Input is cleared at
     * the end of each pass, so every pass after the first scores an empty answer.
     */
    private void insertUnattemptedQuestions(int qNo) {
        for (int i = 1; i <= (qNo + 1); i++) {
            String sAnsNum = etInput.getText().toString();
            // Empty input is scored as 0 and not counted as attempted; it is never marked correct,
            // even when the result is 0.
            if (sAnsNum.isEmpty()) {
                sAnsNum = "0";
            } else {
                attemptedQ += 1;
            }
            double ansNum1 = 0;
            // Text such as "-" or "." fails to parse, so the answer stays 0. attemptedQ has
            // already been incremented for it.
            try {
                ansNum1 = Double.parseDouble( sAnsNum);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Exact double comparison: "2.50" parses to 2.5 and matches a result of 2.5. iResult
            // is -1 until a question sets it.
            if (!etInput.getText().toString().isEmpty() && ansNum1 == iResult) {
                //        If user has chosen correct answer then...

                if (sharedPref.loadMarksPattern2()) {
                    // The running score is read back from the TextView, so its text must always be
                    // a plain integer or parseInt throws.
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 2 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                } else if (sharedPref.loadMarksPattern3()) {
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 3 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                } else {
                    tvMarks.setText( ( ( Integer.parseInt( tvMarks.getText().toString() ) ) + 1 ) + "" );
                    tvCorrectQ.setText( ( ( Integer.parseInt( tvCorrectQ.getText().toString() ) ) + 1 ) + "" );

                }

                correctQ += 1;
            } else {
                tvWrongQ.setText( ( ( Integer.parseInt( tvWrongQ.getText().toString() ) ) + 1 ) + "" );

            }

            // totalQ only grows per answer when isTestMode is null. In test mode it keeps whatever
            // value it was given elsewhere.
            if (isTestMode == null)
                totalQ = totalQ + 1;
            String qText = tvQNum1.getText().toString() + " " + tvQOperator.getText().toString() + " "
                    + tvQNum2.getText().toString() + " = ?";

            // Unlike sAnsNum, this keeps the raw text, so an empty answer is stored as an empty
            // string rather than "0".
            String ansNum = etInput.getText().toString();
            // Seconds since the question started, truncated to whole seconds at the next line:
            // 2750 ms gives 2.75, then "2".
            double timeTakenPerQ = ( SystemClock.elapsedRealtime() - startTimeTakenPerQInMillis ) / 1000.0;
            // Only the first pass is the question on screen; questions never reached keep "0".
            String tTPerQ = i == 1 ? String.valueOf( ( int ) timeTakenPerQ ) : "0";
            if (isTestMode != null) {

                // The first row written to a table that does not exist yet is numbered 1. Later
                // rows use totalQ - noOfQLeft, e.g. 20 - 18 = 2.
                if (!dbHelper.isThisQuizTableExists( tableNameToInsert )) {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames,
                            1,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            ansNum + "",
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            tTPerQ
                    );
                } else {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, totalQ - noOfQLeft,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            ansNum + "",
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            tTPerQ
                    );
                }

            } else {

                if (!dbHelper.isThisQuizTableExists( tableNameToInsert )) {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, 1,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            ansNum + "",
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            tTPerQ
                    );
                } else {
                    List<String> columnNames = Arrays.asList(
                            "testType",
                            "qText",
                            "op1T",
                            "op2T",
                            "op3T",
                            "op4T",
                            "qChosenOp",
                            "correctOp",
                            "ansText",
                            "tTPerQ"
                    );
                    dbHelper.insertOpTypeQuizTestDynamically(
                            tableNameToInsert,
                            columnNames, totalQ - noOfQLeft,
                            "enter",
                            qText,
                            "",
                            "",
                            "",
                            "",
                            ansNum + "",
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            UiHelper.appendDoubleAndText(new StringBuilder(), iResult, ""),
                            tTPerQ
                    );
                }
            }
            // The next question is generated before the input is cleared and before noOfQLeft
            // drops. The title then shows the number of the question now on screen.
            isAnswered = false;

            //To generate next question
            generateNextQuestion();
            etInput.getText().clear();
            etInput.setEnabled(true);
            noOfQLeft -= 1;
            // With totalQ 20, noOfQLeft goes 20 to 19 after the first pass and the title reads
            // "Question 1:".
            tvQTitle.setText("Question " + (totalQ - noOfQLeft) + ":");
        }
    }

    /**
     * True only for the listed result-screen counts. The list is not in order, and 6 sits near the
     * end.
     */
    private boolean isRewardAdToShow() {
        return (sharedPref.getNumOfResultShowing() == 4 || sharedPref.getNumOfResultShowing() == 7
                || sharedPref.getNumOfResultShowing() == 11 || sharedPref.getNumOfResultShowing() == 14
                || sharedPref.getNumOfResultShowing() == 17 || sharedPref.getNumOfResultShowing() == 20
                || sharedPref.getNumOfResultShowing() == 24 || sharedPref.getNumOfResultShowing() == 27
                || sharedPref.getNumOfResultShowing() == 31 || sharedPref.getNumOfResultShowing() == 34
                || sharedPref.getNumOfResultShowing() == 37 || sharedPref.getNumOfResultShowing() == 41
                || sharedPref.getNumOfResultShowing() == 44 || sharedPref.getNumOfResultShowing() == 48
                || sharedPref.getNumOfResultShowing() == 51 || sharedPref.getNumOfResultShowing() == 54
                || sharedPref.getNumOfResultShowing() == 57 || sharedPref.getNumOfResultShowing() == 60
                || sharedPref.getNumOfResultShowing() == 63 || sharedPref.getNumOfResultShowing() == 66
                || sharedPref.getNumOfResultShowing() == 69 || sharedPref.getNumOfResultShowing() == 72
                || sharedPref.getNumOfResultShowing() == 75 || sharedPref.getNumOfResultShowing() == 78
                || sharedPref.getNumOfResultShowing() == 81 || sharedPref.getNumOfResultShowing() == 84
                || sharedPref.getNumOfResultShowing() == 87 || sharedPref.getNumOfResultShowing() == 90
                || sharedPref.getNumOfResultShowing() == 93 || sharedPref.getNumOfResultShowing() == 96
                || sharedPref.getNumOfResultShowing() == 99 || sharedPref.getNumOfResultShowing() == 102
                || sharedPref.getNumOfResultShowing() == 6 || sharedPref.getNumOfResultShowing() == 104
                || sharedPref.getNumOfResultShowing() == 108 || sharedPref.getNumOfResultShowing() == 110
                || sharedPref.getNumOfResultShowing() == 114 || sharedPref.getNumOfResultShowing() == 117
                || sharedPref.getNumOfResultShowing() == 119 || sharedPref.getNumOfResultShowing() == 123
                || sharedPref.getNumOfResultShowing() == 126 || sharedPref.getNumOfResultShowing() == 128
                || sharedPref.getNumOfResultShowing() == 131 || sharedPref.getNumOfResultShowing() == 134
                || sharedPref.getNumOfResultShowing() == 138 || sharedPref.getNumOfResultShowing() == 141
                || sharedPref.getNumOfResultShowing() == 144 || sharedPref.getNumOfResultShowing() == 148);

    }

    /**
     * True only for the listed counts. Count 6 is in both this list and the rewarded list, so both
     * methods return true for it.
     */
    private boolean isInsAdToShow() {
        return (sharedPref.getNumOfResultShowing() == 3 || sharedPref.getNumOfResultShowing() == 5
                || sharedPref.getNumOfResultShowing() == 6 || sharedPref.getNumOfResultShowing() == 9
                || sharedPref.getNumOfResultShowing() == 12 || sharedPref.getNumOfResultShowing() == 15
                || sharedPref.getNumOfResultShowing() == 16 || sharedPref.getNumOfResultShowing() == 18
                || sharedPref.getNumOfResultShowing() == 22 || sharedPref.getNumOfResultShowing() == 25
                || sharedPref.getNumOfResultShowing() == 29 || sharedPref.getNumOfResultShowing() == 32
                || sharedPref.getNumOfResultShowing() == 36 || sharedPref.getNumOfResultShowing() == 39
                || sharedPref.getNumOfResultShowing() == 43 || sharedPref.getNumOfResultShowing() == 46
                || sharedPref.getNumOfResultShowing() == 49 || sharedPref.getNumOfResultShowing() == 52
                || sharedPref.getNumOfResultShowing() == 55 || sharedPref.getNumOfResultShowing() == 58
                || sharedPref.getNumOfResultShowing() == 62 || sharedPref.getNumOfResultShowing() == 65
                || sharedPref.getNumOfResultShowing() == 68 || sharedPref.getNumOfResultShowing() == 71
                || sharedPref.getNumOfResultShowing() == 74 || sharedPref.getNumOfResultShowing() == 77
                || sharedPref.getNumOfResultShowing() == 80 || sharedPref.getNumOfResultShowing() == 83
                || sharedPref.getNumOfResultShowing() == 86 || sharedPref.getNumOfResultShowing() == 89
                || sharedPref.getNumOfResultShowing() == 92 || sharedPref.getNumOfResultShowing() == 95
                || sharedPref.getNumOfResultShowing() == 98 || sharedPref.getNumOfResultShowing() == 101
                || sharedPref.getNumOfResultShowing() == 103 || sharedPref.getNumOfResultShowing() == 106
                || sharedPref.getNumOfResultShowing() == 109 || sharedPref.getNumOfResultShowing() == 111
                || sharedPref.getNumOfResultShowing() == 113 || sharedPref.getNumOfResultShowing() == 116
                || sharedPref.getNumOfResultShowing() == 118 || sharedPref.getNumOfResultShowing() == 120
                || sharedPref.getNumOfResultShowing() == 122 || sharedPref.getNumOfResultShowing() == 124
                || sharedPref.getNumOfResultShowing() == 127 || sharedPref.getNumOfResultShowing() == 130
                || sharedPref.getNumOfResultShowing() == 132 || sharedPref.getNumOfResultShowing() == 135
                || sharedPref.getNumOfResultShowing() == 137 || sharedPref.getNumOfResultShowing() == 140
                || sharedPref.getNumOfResultShowing() == 142 || sharedPref.getNumOfResultShowing() == 145
                || sharedPref.getNumOfResultShowing() == 147 || sharedPref.getNumOfResultShowing() == 150);

    }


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
                    if (ContextCompat.checkSelfPermission(CalculationEnterTypeActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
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

        rewardedAd = MaxRewardedAd.getInstance( getResources().getString(R.string.math_speed_app_max_rewarded_id), this );
        // Rewarded-ad events are delivered to this activity's own listener methods.
        rewardedAd.setListener( this );

        rewardedAd.loadAd();
    }

    // Static bridges and accessors used by listeners and other parts of this class

    public static void forwardDigit2Click(CalculationEnterTypeActivity activity, View view) {
        activity.onDigit2Click(view);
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

    public static void forwardHideLayoutClick(CalculationEnterTypeActivity activity, LinearLayout layout1, View view) {
        activity.onHideLayoutClick(layout1, view);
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

    public static void forwardBackspaceClick(CalculationEnterTypeActivity activity, View view) {
        activity.onBackspaceClick(view);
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

    public static void forwardMinusClick(CalculationEnterTypeActivity activity, View view) {
        activity.onMinusClick(view);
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

    public static void forwardCloseClick(CalculationEnterTypeActivity activity, View view) {
        activity.onCloseClick(view);
    }


    /**
     * Returns the field as-is, so it may be null.
     */
    public static Dialog getOperatorDialog(CalculationEnterTypeActivity activity) {
        return activity.operatorDialog;
    }

    public static void clearAnswered(CalculationEnterTypeActivity activity) {
        activity.isAnswered = false;
    }

    public static void startCountDownFor5Minutes(CalculationEnterTypeActivity activity) {
        activity.countDownFor5Minutes();
    }

    /**
     * Builds and shows the full-screen rating dialog. Any failure is only printed, so the dialog
     * may not appear.
     */
    private void showRatingDialog() {
        try {
            rpDialog = new Dialog(this, R.style.FullScreenDialog);
            rpDialog.setContentView(R.layout.rate_popup_window_2);
            // Back and outside taps do not close it. Only the buttons and the 4- and 5-star taps
            // dismiss it.
            rpDialog.setCancelable(false);

            Button btnNotNow = rpDialog.findViewById(R.id.btnNotNow);
            Button btnAlreadyRated = rpDialog.findViewById(R.id.btnAlreadyRated);
            Button btnNow = rpDialog.findViewById(R.id.btnNow);

            ImageView starImage1 = rpDialog.findViewById(R.id.ivStar1);
            ImageView starImage2 = rpDialog.findViewById(R.id.ivStar2);
            ImageView starImage3 = rpDialog.findViewById(R.id.ivStar3);
            ImageView starImage4 = rpDialog.findViewById(R.id.ivStar4);
            ImageView starImage5 = rpDialog.findViewById(R.id.ivStar5);
            try {
                // Pulse the fifth star to draw attention to it
                rtAnimator = ObjectAnimator.ofFloat(starImage5, "alpha", 0.5f, 1.3f);
                rtAnimator.setDuration(600);
                // Thirty repeats make 31 passes of 600 ms, about 18.6 s, unless the dismiss
                // listener cancels it first.
                rtAnimator.setRepeatCount(30);
                rtAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                rtAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stars 1 to 3 record the count and keep the dialog open. They only flash btnNow: five
            // passes of 100 ms, 500 ms in all.
            starImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 1);
                    try {
                        // Each tap stores a new animator. The dismiss listener cancels only the
                        // one stored last.
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            starImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 2);
                    try {
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            starImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 3);
                    try {
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Stars 4 and 5 count as rating. They close the prompt, record it as already rated,
            // open the store page and finish this activity.
            starImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 4);
                    try {
                        if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // This is stored before startActivity, so the user counts as rated even if
                        // the store page cannot open.
                        getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        // The result dialog is closed before finish() so no window stays attached
                        // to the finishing activity.
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }

                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(CalculationEnterTypeActivity.this) != null
                                && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                    }
                }
            });

            starImage5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 5);
                    try {
                        if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }

                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(CalculationEnterTypeActivity.this) != null
                                && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                    }
                }
            });


            // btnNow and btnNotNow share one listener class; the second argument picks which
            // action runs.
            btnNow.setOnClickListener(new CalculationEnterTypeClickListener(this, 15));

            btnNotNow.setOnClickListener(new CalculationEnterTypeClickListener(this, 16));
            // This records a rating and closes both dialogs like stars 4 and 5, but it leaves the
            // activity running and opens nothing.
            btnAlreadyRated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                        getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                    }

                    getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                    if (getResultDialog(CalculationEnterTypeActivity.this) != null
                            && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                        getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                    }
                }
            });

            // This runs on every dismissal path, so the pulse animations stop with the dialog.
            // rtAnimator2 stays null unless a star from 1 to 3 was tapped.
            rpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getRtAnimator(CalculationEnterTypeActivity.this) != null
                            && getRtAnimator(CalculationEnterTypeActivity.this).isRunning()) {
                        getRtAnimator(CalculationEnterTypeActivity.this).cancel();
                    }
                    if (getRtAnimator2(CalculationEnterTypeActivity.this) != null
                            && getRtAnimator2(CalculationEnterTypeActivity.this).isRunning()) {
                        getRtAnimator2(CalculationEnterTypeActivity.this).cancel();
                    }
                }
            });

            try {
                // The dialog is shown only while the activity is still reachable and not flagged
                // as finishing. Showing on a finished activity throws. If activityReference is
                // unset, get() throws here and the catch leaves the dialog unshown.
                CalculationEnterTypeActivity activity = activityReference.get();
                if (activity != null && !isActivityFinishing) {
                    rpDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the latest toast is kept in customToast; each call replaces it.
     */
    private void showToast(String message) {
        customToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        customToast.show();
    }


    // Saves the finished test or practice session, stops the running timers and shows the result dialog.
    private void submitTest() {
        // A new helper is created and opened on every submit. It is used for both the row count
        // and the insert below.
        dbHelper = new DatabaseHelper(CalculationEnterTypeActivity.this);
        dbHelper.open();

        Calendar calendar = Calendar.getInstance();
        // The quoted ', ' is a literal comma and space. The result is the month name, day and
        // year, then 12-hour time with an AM/PM marker, in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy', 'hh:mm a", Locale.getDefault());
        String formattedTime = sdf.format(calendar.getTime());

        // This count is read before the insert, so itemCount + 1 is the number in the new row's
        // label and in the dialog title.
        long itemCount = dbHelper.numberOfItems();
        // Assumes correctQ never exceeds attemptedQ; otherwise the wrong count goes negative.
        int inCorrect = attemptedQ - correctQ;
        // skipped must be set before the next line. With it set, attempted always equals
        // attemptedQ.
        skipped = totalQ - attemptedQ;
        int attempted = totalQ - skipped;
        String sMarks = tvMarks.getText().toString();

        // A non-null isTestMode means a timed test with negative marking. Null means practice,
        // where the raw marks are kept.
        if (isTestMode != null) {
            // Wrong answers are deducted according to the selected marks pattern
            if (sharedPref.loadMarksPattern3()) {
                // Under pattern 3 the marks text must be a whole number, or parseInt throws
                // NumberFormatException. Each wrong answer costs one full mark.
                int a = Integer.parseInt(sMarks);
                dMarksAfterDeduction = a - inCorrect;
            } else if (sharedPref.loadMarksPattern2()) {
                float a = Float.parseFloat(sMarks);
                // Example with marks 10 and 3 wrong: pattern 2 gives 10 - 1.5 = 8.5. The default
                // pattern below gives 10 - 0.75 = 9.25. Pattern 3 gives 7.
                dMarksAfterDeduction = a - ((float) inCorrect / 2);
            } else {
                float a = Float.parseFloat(sMarks);
                dMarksAfterDeduction = a - ((float) inCorrect / 4);
            }
            // "#.##" keeps at most two decimals and drops trailing zeros, so 9.25 shows as "9.25",
            // 7.0 as "7" and 66.666 as "66.67".
            DecimalFormat formatter = new DecimalFormat("#.##");
            sMarksAfterDeduction = formatter.format(dMarksAfterDeduction);

            // Double division, so a fraction survives: 8.5 * 100 / 20 = 42.5. fullMarks must
            // already be set for test mode, since it starts at -1.
            percentage = (dMarksAfterDeduction * 100) / fullMarks;
            sPercentage = formatter.format(percentage);

            // Only test mode awards the 5 reward points, at 90% or above after deduction.
            if (percentage >= 90) {
                int min = sharedPref.getRewardPoints();
                min += 5;
                sharedPref.setRewardPoints(min);
            }
        } else {
            DecimalFormat formatter = new DecimalFormat("#.##");
            // Practice has no deduction, so the marks text is stored unchanged. It must parse as
            // an int further down.
            sMarksAfterDeduction = sMarks;

            // Full marks scale with the pattern: 3 per question, 2 per question, or 1 per
            // question.
            if (sharedPref.loadMarksPattern3()) {
                fullMarks = totalQ * 3;
            } else if (sharedPref.loadMarksPattern2()) {
                fullMarks = totalQ * 2;
            } else {
                fullMarks = totalQ;
            }
            // Double division keeps the fraction: 7 of 9 gives 77.78. With no question answered
            // fullMarks is 0 and the percentage is 0.
            int b = Integer.parseInt(sMarksAfterDeduction) * 100;
            percentage = fullMarks == 0 ? 0 : (double) b / fullMarks;
            sPercentage = formatter.format(percentage);
        }

        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // the duration. The value is in milliseconds.
        double timeSpent = SystemClock.elapsedRealtime() - startTimeTakenPerTestInMillis;

        if (isTestMode != null) {
            // The stored label is always in English and uses testType. testType2 appears only in
            // the Hindi dialog title.
            StringBuilder Test = new StringBuilder("Test ");
            Test.append(itemCount + 1L).append("(");
            dbHelper.insert(Test.append(testType).append(")").toString(), totalQ + "",
                    attempted + "",
                    correctQ + "",
                    inCorrect + "",
                    skipped + "",
                    sMarksAfterDeduction,
                    fullMarks + "",
                    timeSpent, "Attempted on: " + formattedTime);
        } else {
            StringBuilder Practice = new StringBuilder("Practice ");
            Practice.append(itemCount + 1L).append("(");

            dbHelper.insert(Practice.append(testType).append(")").toString(), totalQ + "",
                    attempted + "",
                    correctQ + "",
                    inCorrect + "",
                    skipped + "",
                    sMarksAfterDeduction,
                    fullMarks + "",
                    timeSpent,
                    "Attempted on: " + formattedTime);
        }

        // Keep the history at most 200 rows long
        try {
            long totalDatabaseItems = dbHelper.numberOfItems();
            if (totalDatabaseItems > 200) {
                dbHelper.deleteFirstRow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Test mode uses the minute timers and practice uses the second timers. The chain cancels
        // only the first running flag it finds, so at most one flag per mode is expected to be
        // true.
        if (isTestMode != null) {
            if (isCountDownRunningFor5Minutes) {
                countDownTimer5M.cancel();
            } else if (isCountDownRunningFor10Minutes) {
                countDownTimer10M.cancel();
            } else if (isCountDownRunningFor15Minutes) {
                countDownTimer15M.cancel();
            } else if (isCountDownRunningFor20Minutes) {
                countDownTimer20M.cancel();
            } else if (isCountDownRunningFor30Minutes) {
                countDownTimer30M.cancel();
            }
        } else {
            if (isCountDownRunningFor10Seconds) {
                countDownTimer10.cancel();
            } else if (isCountDownRunningFor15Seconds) {
                countDownTimer15.cancel();
            } else if (isCountDownRunningFor20Seconds) {
                countDownTimer20.cancel();
            } else if (isCountDownRunningFor30Seconds) {
                countDownTimer30.cancel();
            } else if (isCountDownRunningFor45Seconds) {
                countDownTimer45.cancel();
            } else if (isCountDownRunningFor60Seconds) {
                countDownTimer60.cancel();
            }
        }
        // The flag is reset so later calls skip this block. The cleared text hides the final time
        // behind the dialog.
        if (isChronometerRunning) {
            try {
                timeRec.stop();
                isChronometerRunning = false;
                timeRec.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Not cancelable, so Back and outside touches do not close the dialog. Only the Finish
        // button leaves it.
        resultDialog = new Dialog(CalculationEnterTypeActivity.this, R.style.FullScreenDialog);
        resultDialog.setContentView(R.layout.result_dialog_layout);
        resultDialog.setCancelable(false);

        // This is recorded before the dialog appears, ahead of the getNumOfResultShowing check in
        // the Finish handler.
        sharedPref.storeResultShowing();

        // An interstitial is requested only when neither pro flag is set. Both are checked again
        // below when choosing the comment.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            loadApplovinInsAd();
        }

        TextView tvTestNum = resultDialog.findViewById(R.id.id_test_number);

        TextView tvTotalQuestions = resultDialog.findViewById(R.id.id_total_q);
        TextView tvAttempted = resultDialog.findViewById(R.id.id_attempted_q);
        TextView tvCorrect = resultDialog.findViewById(R.id.id_correct);
        TextView tvWrong = resultDialog.findViewById(R.id.id_wrong);
        TextView tvSkipped = resultDialog.findViewById(R.id.id_skipped_q);
        TextView tvTotalMarks = resultDialog.findViewById(R.id.id_total_marks);
        TextView tvPercent = resultDialog.findViewById(R.id.tvPercentage);
        TextView tvComment = resultDialog.findViewById(R.id.tvComment);

        if (isTestMode != null) {
            // The Hindi title uses testType2; the English title uses testType. The number matches
            // the stored row label.
            if (sharedPref.loadHindiLanguage()) {
                tvTestNum.setText((new StringBuilder("टेस्ट ")).append(itemCount + 1L).append("(").append(testType2).append(")").toString());
            } else {
                tvTestNum.setText((new StringBuilder("Test ")).append(itemCount + 1L).append("(").append(testType).append(")").toString());
            }
        } else {
            if (sharedPref.loadHindiLanguage()) {
                tvTestNum.setText((new StringBuilder("प्रैक्टिस ")).append(itemCount + 1L).append("(").append(testType2).append(")").toString());
            } else {
                tvTestNum.setText((new StringBuilder("Practice ")).append(itemCount + 1L).append("(").append(testType).append(")").toString());
            }
        }

        // Each int is turned into a String first. TextView.setText(int) would treat it as a string
        // resource id.
        tvTotalQuestions.setText("" + totalQ);
        tvAttempted.setText("" + attempted);
        tvCorrect.setText("" + correctQ);
        tvWrong.setText("" + inCorrect);
        tvSkipped.setText("" + skipped);
        tvTotalMarks.setText(sMarksAfterDeduction);
        StringBuilder PercentageStr = new StringBuilder();
        PercentageStr.append(getResources().getString(R.string.percentageStr2)).append(": ");
        tvPercent.setText(PercentageStr.append(sPercentage).append(" %").toString());

        // Users with neither pro flag get the same promotional text in every band; only the colour
        // changes. The bands are 50 < p < 80, p >= 80, and everything else, so exactly 50 falls in
        // the lowest band. Each colour is picked by night theme first, then cool theme, then the
        // default.
        if (!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
            if ((percentage > 50) && (percentage < 80)) {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#E1DDDD"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#9DADB3"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#010101"));
                }

            } else if (percentage >= 80) {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#6BA13B"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#8CAA71"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#1B5F1B"));
                }
            } else {
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#D47960"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#DEA093"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#731212"));
                }
            }

            if (sharedPref.loadHindiLanguage()) {
                tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0907\u0938 \u0910\u092a \u0915\u0947 \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0924\u094b \u0906\u092a \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0926\u094b\u0928\u094b\u0902 \u0915\u094b \u0915\u0908 \u0917\u0941\u0928\u093e \u0914\u0930 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092e\u0947\u0902 \u0915\u0908 \u0909\u0928\u094d\u0928\u0924 \u0914\u0930 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u0939\u0948\u0902 \u091c\u094b \u0917\u0923\u093f\u0924 \u092e\u0947\u0902 \u092e\u091c\u092c\u0942\u0924 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0917\u0924\u093f \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0915\u094b \u0924\u0947\u091c\u0940 \u0938\u0947 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f \u0939\u092e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0939\u0948\u0902\u0964").toString());
            } else {
                tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test . You can increase the percentage and speed more efficiently & quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & marks quickly to be strong in Maths.").toString());
            }
        } else {
            // Pro users get advice text that depends on the band, with the same thresholds and
            // theme colours as above.
            if ((percentage > 50) && (percentage < 80)) {

                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e\u0928\u0940 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. Practice more and more daily to increase your speed & marks .").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#E1DDDD"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#9DADB3"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#010101"));
                }

            } else if (percentage >= 80) {
                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. Practice daily to score more marks in less time").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#6BA13B"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#8CAA71"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#1B5F1B"));
                }

            } else {
                if (sharedPref.loadHindiLanguage()) {
                    tvComment.setText((new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ")).append(sPercentage).append("% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u0927\u093f\u0915 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902\u0964").toString());
                } else {
                    tvComment.setText((new StringBuilder("** You got ")).append(sPercentage).append("% marks in this test. You need to practice daily to gain good percentage and speed. Practice more and more daily to increase your speed & marks.").toString());
                }
                if (sharedPref.loadNightTheme()) {
                    tvComment.setTextColor(Color.parseColor("#D47960"));
                } else if (sharedPref.loadCoolTheme()) {
                    tvComment.setTextColor(Color.parseColor("#DEA093"));
                } else {
                    tvComment.setTextColor(Color.parseColor("#731212"));
                }
            }
        }

        Button btnFinish = resultDialog.findViewById(R.id.btnFinish);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first three result counts (1, 2 or 3) ask for a rating until one is given.
                // Only after that may an interstitial or the history screen follow.
                if (getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 1 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 2 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 3) {
                    if (getSharedPref(CalculationEnterTypeActivity.this).loadAlreadyRated()) {

                        // The dialog is dismissed before an ad is shown. In the ad branches this
                        // handler neither starts HistoryActivity nor finishes the activity.
                        if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                            }
                            getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                        } else {
                            Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                            }
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // The result dialog stays open, and the activity stays alive, while the
                        // rating prompt is shown.
                        invokeShowRatingDialog(CalculationEnterTypeActivity.this);
                    }
                } else {
                    // After the first three counts, the order is interstitial, then rewarded ad,
                    // then a direct jump to history if neither is ready.
                    if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                    } else if (getRewardedAd(CalculationEnterTypeActivity.this) != null && getRewardedAd(CalculationEnterTypeActivity.this).isReady()) {
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // Shown over this activity; its events reach the listener set in loadRewardedAd.
                        getRewardedAd(CalculationEnterTypeActivity.this).showAd(CalculationEnterTypeActivity.this);
                    } else {
                        // Fallback when no ad is ready. The activity finishes so Back does not
                        // return to the finished session.
                        Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        resultDialog.show();
    }


    public static void forwardDigit5Click(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onDigit5Click(aView);
    }

    public static OperatorsAdapter getOperatorsAdapter(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.operatorsAdapter;
    }

    public static void setChronometerRunning(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                             boolean anAChronometerRunning) {
        aCalculationEnterTypeActivity.isChronometerRunning = anAChronometerRunning;
    }

    public static void invokeCountDownFor60Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.countDownFor60Seconds();
    }

    public static void forwardDigit0Click(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onDigit0Click(aView);
    }

    public static ArrayList getOperatorsList(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.operatorsList;
    }

    public static void setCountDownRunningFor10Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor10Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor10Minutes = anIsCountDownRunningFor10Minutes;
    }

    public static void invokeDoVibrate(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.doVibrate();
    }

    /**
     * Draws from min to max inclusive until isPrime returns false, then records the value. If
     * isPrime is true for every value in the range, this never returns.
     */
    private int uniqueRandomNonPrimeNumber(int min, int max) {
        int range = (max - min) + 1;
        // Returns -1 once the set holds as many entries as the range has values. -1 is not told
        // apart from a real result, so ranges that can contain -1 make it ambiguous.
        if (generatedRandomNumbers3.size() >= range) return -1;
        int randomNumber;
        do {
            // The range must be at least 1, or nextInt throws IllegalArgumentException.
            randomNumber = random3.nextInt(range) + min;  // Generate a number within the range
        } while (isPrime(randomNumber));  // Ensure the number is not prime
        generatedRandomNumbers3.add(randomNumber);  // Record the non-prime number in the set
        return randomNumber;
    }

    /**
     * Returns a value in n to m inclusive that this generator has not returned before, or -1 once
     * all of them are used.
     */
    private int uniqueRandomNumber1(final int n, final int m) {
        // Example: n = 1 and m = 5 give a range of 5, so the sixth call returns -1.
        int range = (m - n) + 1;  // Calculate the range of numbers (inclusive)
        if (generatedRandomNumbers1.size() >= range) return -1;
        int randomNumber;
        // Redraws on repeats, so draws per call grow as the set fills and the last free value
        // takes about range tries on average.
        do {
            randomNumber = random1.nextInt(range) + n;  // Generate a number within the range
        } while (generatedRandomNumbers1.contains(randomNumber));  // Ensure the number hasn't been generated before
        generatedRandomNumbers1.add(randomNumber);  // Add the unique number to the set
        return randomNumber;
    }

    /**
     * Same rule as uniqueRandomNumber1, with its own generator and set, so values used there do
     * not block values here.
     */
    private int uniqueRandomNumber2(final int n, final int m) {
        int range = (m - n) + 1;  // Calculate the range of numbers (inclusive)
        if (generatedRandomNumbers2.size() >= range) return -1;
        int randomNumber;
        do {
            randomNumber = random2.nextInt(range) + n;  // Generate a number within the range
        } while (generatedRandomNumbers2.contains(randomNumber));  // Ensure the number hasn't been generated before
        generatedRandomNumbers2.add(randomNumber);  // Add the unique number to the set
        return randomNumber;
    }

    /**
     * Inserts the text at the cursor and moves the cursor just past it. Example: text "12", cursor
     * 1, insert "5" gives "152" with the cursor at 2.
     */
    private void updatedString(String aString) {
        String currentText = etInput.getText().toString();
        // Only the selection start is used, so selected text is kept and the insert goes before
        // it.
        int cursorPosition = etInput.getSelectionStart();
        // The substrings are taken outside the try. A cursor below 0 or past the text length
        // throws here.
        String textBeforeCursor = currentText.substring(0, cursorPosition);
        String textAfterCursor = currentText.substring(cursorPosition);

        try {
            etInput.setText(textBeforeCursor + aString + textAfterCursor);
            // Set after setText, since replacing the text resets the cursor.
            etInput.setSelection(cursorPosition + aString.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void forwardDigit8Click(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onDigit8Click(aView);
    }

    public static double getPercentage(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.percentage;
    }

    public static void setCountDownRunningFor10Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor10Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor10Seconds = anIsCountDownRunningFor10Seconds;
    }

    public static void invokeGenerateNextQuestion(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.generateNextQuestion();
    }

    public static void forwardDigit6Click(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onDigit6Click(aView);
    }

    public static Dialog getResultDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.resultDialog;
    }

    public static void setCountDownRunningFor15Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor15Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor15Minutes = anIsCountDownRunningFor15Minutes;
    }

    public static void invokeInsertUnattemptedQuestions(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                        int anValue) {
        aCalculationEnterTypeActivity.insertUnattemptedQuestions(anValue);
    }

    public static void forwardDigit3Click(CalculationEnterTypeActivity aCalculationEnterTypeActivity, View aView) {
        aCalculationEnterTypeActivity.onDigit3Click(aView);
    }

    public static MaxRewardedAd getRewardedAd(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rewardedAd;
    }

    public static void setCountDownRunningFor15Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor15Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor15Seconds = anIsCountDownRunningFor15Seconds;
    }

    public static void invokeLoadApplovinInsAd(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.loadApplovinInsAd();
    }

    public static WeakReference getActivityReference(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.activityReference;
    }

    public static Dialog getRpDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rpDialog;
    }

    public static void setCountDownRunningFor20Minutes(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor20Minutes) {
        aCalculationEnterTypeActivity.isCountDownRunningFor20Minutes = anIsCountDownRunningFor20Minutes;
    }

    public static void invokeShowRatingDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        aCalculationEnterTypeActivity.showRatingDialog();
    }

    public static AlertDialog getAlertDialog(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.alertDialog;
    }

    public static ObjectAnimator getRtAnimator(CalculationEnterTypeActivity aCalculationEnterTypeActivity) {
        return aCalculationEnterTypeActivity.rtAnimator;
    }

    public static void setCountDownRunningFor20Seconds(CalculationEnterTypeActivity aCalculationEnterTypeActivity,
                                                       boolean anIsCountDownRunningFor20Seconds) {
        aCalculationEnterTypeActivity.isCountDownRunningFor20Seconds = anIsCountDownRunningFor20Seconds;
    }

    public static void invokeShowToast(CalculationEnterTypeActivity aCalculationEnterTypeActivity, String aMessage) {
        aCalculationEnterTypeActivity.showToast(aMessage);
    }

    /**
     * The ad could not be shown, so this still moves to HistoryActivity and closes, without
     * recording the ad as shown.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        startActivity(new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class));
        finish();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Recorded before leaving, so the rewarded ad counts as shown only after it was actually
        // displayed and closed.
        sharedPref.setRewardedAdShownToday(Boolean.TRUE);
        startActivity(new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class));
        finish();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Counts consecutive load failures. onAdLoaded resets it to zero.
        rewardedRetryAttempt++;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        rewardedRetryAttempt = 0;
    }


    @Override
    public void onBackPressed() {
        try {
            if (isTestStarted) {
                AlertDialog.Builder finishAlertDialog = new AlertDialog.Builder(CalculationEnterTypeActivity.this);
                if (sharedPref.loadHindiLanguage()) {
                    finishAlertDialog.setTitle("                   \u0938\u092e\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902?");
                } else {
                    finishAlertDialog.setTitle("                   Finish?");
                }
                // With at least one question left, the prompt states how many will be skipped.
                // Otherwise a plain confirmation is shown.
                if (noOfQLeft >= 1) {
                    if (sharedPref.loadHindiLanguage()) {
                        finishAlertDialog.setMessage("\u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092d\u0940 \u092d\u0940 " + noOfQLeft + " \u092a\u094d\u0930\u0936\u094d\u0928 \u0905\u0935\u0936\u093f\u0937\u094d\u091f \u0939\u0948\u0902\u0964 \u0915\u094d\u092f\u093e \u0906\u092a \u0905\u0935\u0936\u093f\u0937\u094d\u091f \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u094b \u091b\u094b\u0921\u093c\u0915\u0930 \u092a\u0930\u0940\u0915\u094d\u0937\u093e \u0938\u092e\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902?");
                    } else {
                        finishAlertDialog.setMessage("There are still " + noOfQLeft + " questions to attempt. Do you want to finish the test skipping the remaining questions?");
                    }
                } else {
                    // Reached when no questions remain, so nothing will be skipped.
                    finishAlertDialog.setMessage(getResources().getString(R.string.doYouWantToFinishTheTestStr));
                }
                finishAlertDialog.setPositiveButton(getResources().getString(R.string.submitStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The earlier alert is closed before the result dialog is built so the two
                        // do not stack.
                        if (getAlertDialog2(CalculationEnterTypeActivity.this) != null && getAlertDialog2(CalculationEnterTypeActivity.this).isShowing()) {
                            getAlertDialog2(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // A fresh DatabaseHelper is created and opened on each submit, and the
                        // rest of this handler reads it through getDbHelper.
                        setDbHelper(CalculationEnterTypeActivity.this, new DatabaseHelper(CalculationEnterTypeActivity.this));
                        getDbHelper(CalculationEnterTypeActivity.this).open();
                        // With questions left, insertUnattemptedQuestions below scores and writes
                        // the current question; at the last one it is scored and written here, as
                        // the Submit key does.
                        if (getTestMode(CalculationEnterTypeActivity.this) != null && getNoOfQLeft(CalculationEnterTypeActivity.this) < 1) {
                            invokeInsertUnattemptedQuestions(CalculationEnterTypeActivity.this, 0);
                        }
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // The current question and those never reached are written, so the
                            // table holds one row per question. A failure is
                            // logged and the summary still runs.
                            if (getNoOfQLeft(CalculationEnterTypeActivity.this) >= 1) {
                                try {
                                    //Insert Unattempted Questions
                                    invokeInsertUnattemptedQuestions(CalculationEnterTypeActivity.this, getNoOfQLeft(CalculationEnterTypeActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        String str;
                        Calendar cal = Calendar.getInstance();
                        // The timestamp uses the device's default locale: full month name,
                        // two-digit day, year, then 12-hour time with an AM/PM marker.
                        str = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault()).format(cal.getTime());
                        // The row count is read before the summary row is inserted. That way
                        // "count + 1" in the stored label and in the dialog both name the new row.
                        long count = getDbHelper(CalculationEnterTypeActivity.this).numberOfItems();
                        // Wrong answers are attempted minus correct, so a blank answer never
                        // counts as wrong. Example: 18 attempted with 15 correct gives 3 wrong.
                        int wrng = getAttemptedQ(CalculationEnterTypeActivity.this) - getCorrectQ(CalculationEnterTypeActivity.this);
                        // Skipped is everything not attempted. This includes questions that were
                        // never shown as well as the one left blank.
                        setSkipped(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) - getAttemptedQ(CalculationEnterTypeActivity.this));
                        String markStr = getTvMarks(CalculationEnterTypeActivity.this).getText().toString();
                        // This equals the attempted count because skipped was just derived from
                        // it. It is recomputed so the stored row and the dialog agree with the
                        // skipped figure.
                        int attemptedQ = getTotalQ(CalculationEnterTypeActivity.this) - getSkipped(CalculationEnterTypeActivity.this);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern3()) {
                                // Marks pattern 3 deducts one full mark per wrong answer. markStr
                                // must hold integer text here, or Integer.parseInt throws.
                                // Example: 40 marks with 3 wrong gives 37.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Integer.parseInt(markStr) - wrng);
                            } else if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern2()) {
                                // Marks pattern 2 deducts half a mark per wrong answer. Example:
                                // 40 marks with 3 wrong gives 38.5.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Float.parseFloat(markStr) - ((float) wrng) / 2);
                            } else {
                                // With neither pattern set, each wrong answer costs a quarter
                                // mark. Example: 40 marks with 3 wrong gives 39.25.
                                setDMarksAfterDeduction(CalculationEnterTypeActivity.this, Float.parseFloat(markStr) - ((float) wrng) / 4);
                            }
                            // "#.##" keeps at most two decimals and drops trailing zeros. Example:
                            // 39.25 stays "39.25", 38.50 becomes "38.5" and 37.0 becomes "37".
                            DecimalFormat DFormatt = new DecimalFormat("#.##");
                            setSMarksAfterDeduction(CalculationEnterTypeActivity.this, DFormatt.format(getDMarksAfterDeduction(CalculationEnterTypeActivity.this))+"");
                            // Percentage is computed in double from the deducted marks. Example:
                            // 39.25 out of 60 full marks is 65.4166..., which formats as "65.42".
                            setPercentage(CalculationEnterTypeActivity.this, (getDMarksAfterDeduction(CalculationEnterTypeActivity.this) * 100.00) / getFullMarks(CalculationEnterTypeActivity.this));
                            setSPercentage(CalculationEnterTypeActivity.this, DFormatt.format(getPercentage(CalculationEnterTypeActivity.this)));
                            // Only test mode awards reward points, and only at 90 percent or more
                            // after deduction. The practice branch never adds points.
                            if (getPercentage(CalculationEnterTypeActivity.this) >= 90) {
                                int currentPoint = getSharedPref(CalculationEnterTypeActivity.this).getRewardPoints();
                                getSharedPref(CalculationEnterTypeActivity.this).setRewardPoints(currentPoint + 5);
                            }
                        } else {
                            DecimalFormat DFormatt = new DecimalFormat("#.##");
                            // Practice mode applies no negative marking, so the shown marks equal
                            // the raw marks text.
                            setSMarksAfterDeduction(CalculationEnterTypeActivity.this, markStr);
                            if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern3()) {
                                // In practice, full marks are the question count times the mark
                                // per question for the active pattern: 3, 2 or 1. Example: 20
                                // questions under pattern 3 gives 60.
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) * 3);
                            } else if (getSharedPref(CalculationEnterTypeActivity.this).loadMarksPattern2()) {
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this) * 2);
                            } else {
                                setFullMarks(CalculationEnterTypeActivity.this, getTotalQ(CalculationEnterTypeActivity.this));
                            }
                            // Double division keeps the fraction. Example: 37 marks out of 60
                            // gives 61.67. No question answered (full marks 0) gives 0. The
                            // marks text must be integer text.
                            setPercentage(CalculationEnterTypeActivity.this, getFullMarks(CalculationEnterTypeActivity.this) == 0 ? 0 : (Integer.parseInt(getSMarksAfterDeduction(CalculationEnterTypeActivity.this)) * 100.0) / getFullMarks(CalculationEnterTypeActivity.this));
                            setSPercentage(CalculationEnterTypeActivity.this, DFormatt.format(getPercentage(CalculationEnterTypeActivity.this)));
                        }
                        // Time taken is wall time since the test started, in milliseconds.
                        // elapsedRealtime is monotonic and keeps counting through device sleep, so
                        // clock changes do not affect it.
                        double theTimeTakenDouble = SystemClock.elapsedRealtime() - getStartTimeTakenPerTestInMillis(CalculationEnterTypeActivity.this);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // The stored label always uses getTestType. The dialog label may
                            // instead use getTestType2, so the two can differ.
                            getDbHelper(CalculationEnterTypeActivity.this).insert("Test " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")", "" + getTotalQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(attemptedQ,""), "" + getCorrectQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(wrng,""), "" + getSkipped(CalculationEnterTypeActivity.this), getSMarksAfterDeduction(CalculationEnterTypeActivity.this), "" + getFullMarks(CalculationEnterTypeActivity.this), theTimeTakenDouble, "Attempted on: " + str);
                        } else {
                            getDbHelper(CalculationEnterTypeActivity.this).insert("Practice " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")", "" + getTotalQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(attemptedQ,""), "" + getCorrectQ(CalculationEnterTypeActivity.this), UiHelper.concatIntAndString(wrng,""), "" + getSkipped(CalculationEnterTypeActivity.this), getSMarksAfterDeduction(CalculationEnterTypeActivity.this), "" + getFullMarks(CalculationEnterTypeActivity.this), theTimeTakenDouble, "Attempted on: " + str);
                        }
                        try {
                            // The history table is capped at 200 rows. The check runs after the
                            // insert, so each submission beyond the cap removes the first row. A
                            // failure here is logged and does not block the result dialog.
                            if (getDbHelper(CalculationEnterTypeActivity.this).numberOfItems() > 200) {
                                getDbHelper(CalculationEnterTypeActivity.this).deleteFirstRow();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //Stop Count Down Timers
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // Test mode only uses the minute timers. The else-if chain cancels
                            // just the first one whose running flag is set, so it expects at most
                            // one to be running.
                            if (isCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                            }
                        } else {
                            // Practice mode only uses the second-based timers, again cancelling at
                            // most one.
                            if (isCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                            }
                        }
                        //Stop The Chronometer Runner
                        if (isChronometerRunning(CalculationEnterTypeActivity.this)) {
                            try {
                                getTimeRec(CalculationEnterTypeActivity.this).stop();
                                // The per-test chronometer is stopped only on submit. Its failure
                                // is caught separately so the main chronometer still gets reset.
                                try {
                                    //Stop The ChronoMeterPerTest Runner
                                    getTimeRecPerTest(CalculationEnterTypeActivity.this).stop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setChronometerRunning(CalculationEnterTypeActivity.this, false);
                                getTimeRec(CalculationEnterTypeActivity.this).setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Creating resultDialog
                        setResultDialog(CalculationEnterTypeActivity.this, new Dialog(CalculationEnterTypeActivity.this,R.style.FullScreenDialog));
                        getResultDialog(CalculationEnterTypeActivity.this).setContentView(R.layout.result_dialog_layout);
                        // The result dialog cannot be dismissed with back. The finish button is
                        // the only way out.
                        getResultDialog(CalculationEnterTypeActivity.this).setCancelable(false);
                        // The result showing is recorded here, before the finish button reads
                        // getNumOfResultShowing to decide on the rating prompt.
                        getSharedPref(CalculationEnterTypeActivity.this).storeResultShowing();
                        // The interstitial is only loaded for users who are neither in-app nor
                        // subscription pro. For pro users getMaxInterstitialAd can stay null, and
                        // the finish button then takes the history path.
                        if (!getSharedPref(CalculationEnterTypeActivity.this).loadInAppProUser() && !getSharedPref(CalculationEnterTypeActivity.this).loadSubsProUser()) {
                            invokeLoadApplovinInsAd(CalculationEnterTypeActivity.this);
                        }
                        TextView idTestNumTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_test_number);
                        TextView idTotalQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_total_q);
                        TextView idAttemptedQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_attempted_q);
                        TextView idCorrectQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_correct);
                        TextView idWrongQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_wrong);
                        TextView idSkippedQTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_skipped_q);
                        TextView idTotalMarksTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.id_total_marks);
                        TextView idPercentageTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.tvPercentage);
                        TextView commentTv = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.tvComment);
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            // When isHindiLanguage returns true, the escaped-text label is shown with
                            // getTestType2; otherwise the English label with getTestType.
                            if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                idTestNumTv.setText("\u091f\u0947\u0938\u094d\u091f " + (count + 1) + "(" + getTestType2(CalculationEnterTypeActivity.this) + ")");
                            } else {
                                idTestNumTv.setText("Test " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")");
                            }
                        } else {
                            if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                idTestNumTv.setText("\u092a\u094d\u0930\u0948\u0915\u094d\u091f\u093f\u0938 " + (count + 1) + "(" + getTestType2(CalculationEnterTypeActivity.this) + ")");
                            } else {
                                idTestNumTv.setText("Practice " + (count + 1) + "(" + getTestType(CalculationEnterTypeActivity.this) + ")");
                            }
                        }
                        idTotalQTv.setText("" + getTotalQ(CalculationEnterTypeActivity.this));
                        idAttemptedQTv.setText("" + attemptedQ);
                        idCorrectQTv.setText("" + getCorrectQ(CalculationEnterTypeActivity.this));
                        idWrongQTv.setText("" + wrng);
                        idSkippedQTv.setText("" + getSkipped(CalculationEnterTypeActivity.this));
                        idTotalMarksTv.setText(getSMarksAfterDeduction(CalculationEnterTypeActivity.this));
                        // The percentage line is the localized label followed by ": ", the value
                        // and " %".
                        StringBuilder percMS = new StringBuilder();
                        UiHelper.appendResourceString(getResources(),R.string.percentageStr2,percMS,": ");
                        UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,percMS," %",idPercentageTv);
                        //Comment Part
                        if (!getSharedPref(CalculationEnterTypeActivity.this).loadSubsProUser() && !getSharedPref(CalculationEnterTypeActivity.this).loadInAppProUser()) {
                            // Percentage bands: above 50 and below 80 is medium, 80 or more is
                            // success, and 50 or less is failure. Exactly 50 falls into failure.
                            if (getPercentage(CalculationEnterTypeActivity.this) > 50 && getPercentage(CalculationEnterTypeActivity.this) < 80) {
                                //Take medium color
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#E1DDDD"));
                                } else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#9DADB3"));
                                } else {
                                    commentTv.setTextColor(Color.parseColor("#010101"));
                                }
                            } else if (getPercentage(CalculationEnterTypeActivity.this) >= 80) {
                                //Take success color
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#6BA13B"));
                                }  else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#8CAA71"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#1B5F1B"));
                                }
                            } else {
                                //Take failure color
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#D47960"));
                                }  else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#DEA093"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#731212"));
                                }
                            }
                            // Users who are not pro get a comment that promotes the Pro Version.
                            // Pro users get practice advice from the branch below instead.
                            if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0907\u0938 \u0910\u092a \u0915\u0947 \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0924\u094b \u0906\u092a \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0926\u094b\u0928\u094b\u0902 \u0915\u094b \u0915\u0908 \u0917\u0941\u0928\u093e \u0914\u0930 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092e\u0947\u0902 \u0915\u0908 \u0909\u0928\u094d\u0928\u0924 \u0914\u0930 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u0939\u0948\u0902 \u091c\u094b \u0917\u0923\u093f\u0924 \u092e\u0947\u0902 \u092e\u091c\u092c\u0942\u0924 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0917\u0924\u093f \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0915\u094b \u0924\u0947\u091c\u0940 \u0938\u0947 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f \u0939\u092e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0939\u0948\u0902\u0964", commentTv);
                            } else {
                                StringBuilder mS = new StringBuilder("** You got ");
                                UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% marks in this test . You can increase the percentage and speed more efficiently & quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & marks quickly to be strong in Maths.", commentTv);
                            }
                        } else {
                            // For pro users the text is set before the colour. For users who are
                            // not pro it is the other way round; both orders end in the same
                            // result.
                            if (getPercentage(CalculationEnterTypeActivity.this) > 50 && getPercentage(CalculationEnterTypeActivity.this) < 80) {
                                //Take medium color
                                if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e\u0928\u0940 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% marks in this test. Practice more and more daily to increase your speed & marks .", commentTv);
                                }
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#E1DDDD"));
                                }  else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#9DADB3"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#010101"));
                                }
                            } else if (getPercentage(CalculationEnterTypeActivity.this) >= 80) {
                                //Take success color
                                if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% marks in this test. Practice daily to score more marks in less time", commentTv);
                                }
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#6BA13B"));
                                }  else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#8CAA71"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#1B5F1B"));
                                }
                            } else {
                                //Take failure color
                                if (UiHelper.isHindiLanguage(CalculationEnterTypeActivity.this)) {
                                    StringBuilder mS = new StringBuilder("** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u0927\u093f\u0915 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902\u0964", commentTv);
                                } else {
                                    StringBuilder mS = new StringBuilder("** You got ");
                                    UiHelper.appendEnterTypeToView(CalculationEnterTypeActivity.this,mS,"% marks in this test. You need to practice daily to gain good percentage and speed. Practice more and more daily to increase your speed & marks.", commentTv);
                                }
                                if (UiHelper.isNightTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#D47960"));
                                }  else if (UiHelper.isCoolTheme(CalculationEnterTypeActivity.this)) {
                                    commentTv.setTextColor(Color.parseColor("#DEA093"));
                                }else {
                                    commentTv.setTextColor(Color.parseColor("#731212"));
                                }
                            }
                        }
                        Button btnFinish = getResultDialog(CalculationEnterTypeActivity.this).findViewById(R.id.btnFinish);
                        btnFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On the first three result showings, a user who has not rated yet
                                // gets the rating dialog. In that case no ad is shown and no
                                // navigation happens.
                                if (getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 1 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 2 || getSharedPref(CalculationEnterTypeActivity.this).getNumOfResultShowing() == 3) {
                                    //Check If Already Rated
                                    boolean isAlreadyRated = getSharedPref(CalculationEnterTypeActivity.this).loadAlreadyRated();
                                    if (!isAlreadyRated) {
                                        invokeShowRatingDialog(CalculationEnterTypeActivity.this);
                                    } else {
                                        // The result dialog is dismissed before the interstitial
                                        // shows. This branch neither navigates nor finishes the
                                        // activity.
                                        if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                            }
                                            getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                                        } else {
                                            // When no ad is ready, the dialog is dismissed before
                                            // leaving so it is not left attached to the finishing
                                            // activity.
                                            Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                                            if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                                getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                            }
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                } else {
                                    if (getMaxInterstitialAd(CalculationEnterTypeActivity.this) != null && getMaxInterstitialAd(CalculationEnterTypeActivity.this).isReady()) {
                                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                        }
                                        getMaxInterstitialAd(CalculationEnterTypeActivity.this).showAd();
                                    } else {
                                        Intent intent = new Intent(CalculationEnterTypeActivity.this, HistoryActivity.class);
                                        if (getResultDialog(CalculationEnterTypeActivity.this) != null && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                        // The dialog is shown only while the activity is still alive and not
                        // finishing. Showing a dialog on a finished activity's window fails on
                        // Android.
                        if (getActivityReference(CalculationEnterTypeActivity.this).get() != null && !isActivityFinishing(CalculationEnterTypeActivity.this)) {
                            getResultDialog(CalculationEnterTypeActivity.this).show();
                        }
                    }
                });
                // Cancelling drops the session entirely: the per-question table is deleted and no
                // summary row is written.
                finishAlertDialog.setNeutralButton(getResources().getString(R.string.cancelTestStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog2(CalculationEnterTypeActivity.this) != null && getAlertDialog2(CalculationEnterTypeActivity.this).isShowing()) {
                            getAlertDialog2(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // The table may not exist yet if no question row was written before
                        // cancelling.
                        if (getDbHelper(CalculationEnterTypeActivity.this).isThisQuizTableExists(getTableNameToInsert(CalculationEnterTypeActivity.this))) {
                            getDbHelper(CalculationEnterTypeActivity.this).deleteTestTable(getTableNameToInsert(CalculationEnterTypeActivity.this));
                        }
                        //Stop Count Down Timers
                        if (getTestMode(CalculationEnterTypeActivity.this) != null) {
                            if (isCountDownRunningFor5Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer5M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor10Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20M(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Minutes(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30M(CalculationEnterTypeActivity.this).cancel();
                            }
                        } else {
                            if (isCountDownRunningFor10Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer10(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor15Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer15(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor20Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer20(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor30Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer30(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor45Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer45(CalculationEnterTypeActivity.this).cancel();
                            } else if (isCountDownRunningFor60Seconds(CalculationEnterTypeActivity.this)) {
                                getCountDownTimer60(CalculationEnterTypeActivity.this).cancel();
                            }
                        }
                        //Stop The Chronometer Runner
                        if (isChronometerRunning(CalculationEnterTypeActivity.this)) {
                            try {
                                getTimeRec(CalculationEnterTypeActivity.this).stop();
                                setChronometerRunning(CalculationEnterTypeActivity.this, false);
                                getTimeRec(CalculationEnterTypeActivity.this).setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    }
                });
                finishAlertDialog.show();
            } else {
                //Stop Count Down Timers
                if (isTestMode != null) {
                    if (isCountDownRunningFor5Minutes) {
                        countDownTimer5M.cancel();
                    } else if (isCountDownRunningFor10Minutes) {
                        countDownTimer10M.cancel();
                    } else if (isCountDownRunningFor15Minutes) {
                        countDownTimer15M.cancel();
                    } else if (isCountDownRunningFor20Minutes) {
                        countDownTimer20M.cancel();
                    }  else if (isCountDownRunningFor30Minutes) {
                        countDownTimer30M.cancel();
                    }
                } else {
                    if (isCountDownRunningFor10Seconds) {
                        countDownTimer10.cancel();
                    } else if (isCountDownRunningFor15Seconds) {
                        countDownTimer15.cancel();
                    } else if (isCountDownRunningFor20Seconds) {
                        countDownTimer20.cancel();
                    } else if (isCountDownRunningFor30Seconds) {
                        countDownTimer30.cancel();
                    } else if (isCountDownRunningFor45Seconds) {
                        countDownTimer45.cancel();
                    } else if (isCountDownRunningFor60Seconds) {
                        countDownTimer60.cancel();
                    }
                }
                //Stop The Chronometer Runner
                if (isChronometerRunning) {
                    try {
                        timeRec.stop();
                        isChronometerRunning = false;
                        timeRec.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        } catch (Exception e) {
            // If building the prompt throws, the default back action runs first. Timers and the
            // chronometer are still stopped afterwards so they do not keep ticking.
            e.printStackTrace();
            super.onBackPressed();
            //Stop Count Down Timers
            if (isTestMode != null) {
                if (isCountDownRunningFor5Minutes) {
                    countDownTimer5M.cancel();
                } else if (isCountDownRunningFor10Minutes) {
                    countDownTimer10M.cancel();
                } else if (isCountDownRunningFor15Minutes) {
                    countDownTimer15M.cancel();
                } else if (isCountDownRunningFor20Minutes) {
                    countDownTimer20M.cancel();
                }  else if (isCountDownRunningFor30Minutes) {
                    countDownTimer30M.cancel();
                }
            } else {
                if (isCountDownRunningFor10Seconds) {
                    countDownTimer10.cancel();
                } else if (isCountDownRunningFor15Seconds) {
                    countDownTimer15.cancel();
                } else if (isCountDownRunningFor20Seconds) {
                    countDownTimer20.cancel();
                } else if (isCountDownRunningFor30Seconds) {
                    countDownTimer30.cancel();
                } else if (isCountDownRunningFor45Seconds) {
                    countDownTimer45.cancel();
                } else if (isCountDownRunningFor60Seconds) {
                    countDownTimer60.cancel();
                }
            }
            //Stop The Chronometer Runner
            if (isChronometerRunning) {
                try {
                    timeRec.stop();
                    isChronometerRunning = false;
                    timeRec.setText("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
