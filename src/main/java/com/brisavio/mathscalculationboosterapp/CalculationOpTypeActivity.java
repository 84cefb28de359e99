/*
 * Runs one multiple-choice session from setup to the result screen. onCreate reads the operator,
 * question count, marks and timer settings into fields, names the quiz table and shows the first
 * question; each Next then writes a row and draws another question until submitTest scores the
 * session, adds a history row and shows the result dialog. The fields questionNo, chosenIndex,
 * correctIndex and optionTexts are shared by question generation, option taps, row writing and the
 * countdown. isSubmitted keeps submitTest and any later tap from running twice. From the result
 * dialog, Finish leads to the rating popup, an ad or the history screen, and public static
 * accessors and relays let code handed this activity read its fields and call its private
 * handlers.
 */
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;


import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Multiple-choice twin of CalculationEnterTypeActivity: every question of the chosen operator,
 * level and digits comes with four options, exactly one of them right. Practice runs a countdown
 * per question; with the "isTestMode" extra the whole test runs against a minutes countdown, is
 * submitted when it ends, and wrong answers cost marks. Each question is written to the quiz table
 * with the chosen and the correct option, and the result goes to the history table. Rewarded-ad
 * callbacks arrive through MaxRewardedAdListener.
 */
public class CalculationOpTypeActivity extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * Test types in the order CalculationEnterTypeActivity checks their settings: the combined
     * ones first, then the single operators.
     */
    private static final String[] TEST_TYPES = {"Add_Sub", "Add_Multi", "Add_Div", "Sub_Div",
            "Sub_Multi", "Add_Sub_Multi", "Add_Sub_Div", "Add_Multi_Div", "Sub_Multi_Div",
            "Add_Sub_Multi_Div", "Addition", "Subtraction", "Multiplication", "Division", "Square",
            "Cube", "SquareRoot", "CubeRoot", "Percentage", "Exponent"};

    /**
     * Column names handed to insertOpTypeQuizTestDynamically. After the question number, the
     * values in writeCurrentQuestion follow this order one for one, so a column added here needs a
     * value added there in the same place.
     */
    private static final List<String> QUIZ_COLUMNS = Arrays.asList("testType", "qText", "op1T",
            "op2T", "op3T", "op4T", "qChosenOp", "correctOp", "ansText", "tTPerQ");

    /**
     * Store page opened by rateOnPlayStore for the 4 and 5 star paths and when no star was tapped.
     */
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp";

    /**
     * Result comments after the percentage, as CalculationEnterTypeActivity shows them: the
     * advice for 50% or less, above 50%, 80% or more, and the pro upsell for users without pro.
     */
    private static final String[] ENGLISH_COMMENTS = {
            "% marks in this test. You need to practice daily to gain good percentage and speed. Practice more and more daily to increase your speed & marks.",
            "% marks in this test. Practice more and more daily to increase your speed & marks .",
            "% marks in this test. Practice daily to score more marks in less time",
            "% marks in this test . You can increase the percentage and speed more efficiently & quickly if you use the Pro Version of this app. The Pro Version has many advance & effective features which can increase your speed & marks quickly to be strong in Maths."};
    /**
     * Same four slots as ENGLISH_COMMENTS, picked by the same index: the band 0 to 2 for pro
     * users, slot 3 otherwise.
     */
    private static final String[] HINDI_COMMENTS = {
            "% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u0927\u093f\u0915 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0947\u0902\u0964",
            "% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0905\u092a\u0928\u0940 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u092c\u0922\u093c\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e\u0928\u0940 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964",
            "% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u0915\u092e \u0938\u092e\u092f \u092e\u0947\u0902 \u0905\u0927\u093f\u0915 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u0905\u092d\u094d\u092f\u093e\u0938 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0915\u094b\u0936\u093f\u0936 \u0915\u0930\u0947\u0902\u0964",
            "% \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u093f\u092f\u0947 \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0907\u0938 \u0910\u092a \u0915\u0947 \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928(Pro Version) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902 \u0924\u094b \u0906\u092a \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0914\u0930 \u0915\u0948\u0932\u0915\u0941\u0932\u0947\u0936\u0928 \u0917\u0924\u093f \u0926\u094b\u0928\u094b\u0902 \u0915\u094b \u0915\u0908 \u0917\u0941\u0928\u093e \u0914\u0930 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092e\u0947\u0902 \u0915\u0908 \u0909\u0928\u094d\u0928\u0924 \u0914\u0930 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0938\u0941\u0935\u093f\u0927\u093e\u090f\u0901 \u0939\u0948\u0902 \u091c\u094b \u0917\u0923\u093f\u0924 \u092e\u0947\u0902 \u092e\u091c\u092c\u0942\u0924 \u0939\u094b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0917\u0924\u093f \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u094d\u0938 \u0915\u094b \u0924\u0947\u091c\u0940 \u0938\u0947 \u092c\u0922\u093c\u093e \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f \u0939\u092e \u092a\u094d\u0930\u094b \u0935\u0930\u094d\u091c\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0939\u0948\u0902\u0964"};
    /**
     * Prefix put before the Hindi comment, in the place "** You got " takes in English.
     */
    private static final String HINDI_COMMENT_START = "** \u0907\u0938 \u091f\u0947\u0938\u094d\u091f \u092e\u0947\u0902 \u0906\u092a ";

    private SharedPref sharedPref;
    private DatabaseHelper dbHelper;
    /**
     * Checked together with isActivityDestroyed before any dialog is shown.
     */
    private WeakReference<CalculationOpTypeActivity> activityReference;
    /**
     * Set first thing in onDestroy. The timer's auto-submit and every dialog show check it, so
     * nothing is shown on a dead activity.
     */
    private boolean isActivityDestroyed = false;
    /**
     * True once onCreate has started the first question. Back asks to submit or cancel only while
     * this is true and isSubmitted is false; onRatingHistoryClick clears it.
     */
    private boolean isTestStarted = false;
    /**
     * Both the test timer and the Back dialog can reach submitTest, so this flag makes the first
     * call the only one that scores, and it makes later Next and option taps do nothing.
     */
    private boolean isSubmitted = false;
    /**
     * "yesTest" from the test-parameters dialog; null selects practice.
     */
    private String isTestMode = null;

    private TextView tvToolbar, tvQTitle, tvQNum1, tvQOperator, tvQNum2, tvCountDown;
    private TextView tvCorrectQ, tvWrongQ, tvMarks;
    /**
     * Index 0 to 3 matches optionTexts and the stored names "op1" to "op4".
     */
    private Button[] optionButtons;
    private Button btnNextQ;

    /**
     * At most one timer runs, because startCountDown cancels the previous one before it creates a
     * new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Practice only: set when a question's countdown ends so taps are refused until Next; cleared
     * for each new question.
     */
    private boolean isTimeUp = false;

    /**
     * testType is the English label stored in history and used in the table name; testType2 is its
     * Hindi form for the result dialog.
     */
    private String testType = "", testType2 = "";
    /**
     * Fixed in onCreate for the whole session; the Back dialog's cancel path drops this same
     * table.
     */
    private String tableNameToInsert = null;
    /**
     * History row count read before the result row is written, so nItems + 1 numbers the new row.
     */
    private long nItems = 0;
    /**
     * Used when no 25, 30, 35 or 50 question setting is on.
     */
    private int noOfQuestions = 20;
    /**
     * Questions written to the quiz table so far; the question on screen is questionNo + 1.
     */
    private int questionNo = 0;
    /**
     * Correct answer of the question on screen, as returned by writeQuestion; -1 only before the
     * first question.
     */
    private double iResult = -1;
    /**
     * Formatted option strings; null marks a slot not yet filled while generateNextQuestion draws
     * distractors.
     */
    private final String[] optionTexts = new String[4];
    private int correctIndex = 0;
    /**
     * -1 means no option tapped for the question on screen; unanswered rows are written with an
     * empty chosen option.
     */
    private int chosenIndex = -1;
    /**
     * Both start times come from elapsedRealtime, which keeps counting through sleep and ignores
     * wall-clock changes, so the durations stay non-negative.
     */
    private long startTimeTakenPerQInMillis = 0, startTimeTakenPerTestInMillis = 0;

    /**
     * marks is the raw sum of marksPerQuestion for each right answer; test deductions are applied
     * only in submitTest.
     */
    private int marksPerQuestion = 1, marks = 0;
    /**
     * fullMarks starts as noOfQuestions times marksPerQuestion, and practice re-bases it on the
     * questions written; the three counts feed the result dialog and the history row.
     */
    private int fullMarks = -1, totalQ = 0, attemptedQ = 0, correctQ = 0;
    private double percentage = 0;
    /**
     * Percentage formatted with up to two decimals, read through getSPercentage.
     */
    private String sPercentage = "0";

    private Dialog rpDialog, resultDialog, feedBDialog;
    private AlertDialog alertDialog, confirmDialog;
    private ObjectAnimator rtAnimator;
    /**
     * 0 until a star is tapped; onRatingStarClick treats 0 like 4 or 5 stars and opens the store
     * page.
     */
    private int noOfStar = 0;

    // For Max Applovin Ad
    private MaxInterstitialAd maxInterstitialAd;
    private MaxRewardedAd rewardedAd;
    /**
     * Consecutive interstitial load failures; a successful load resets it, and it sets the retry
     * delay.
     */
    private int maxRetryAttempt;
    /**
     * Holds the pending interstitial retry so onDestroy can remove it.
     */
    private Handler handler2;

    /**
     * These static accessors and relays let code that is handed this activity read its private
     * fields and reach its private handlers.
     */
    public static SharedPref getSharedPref(CalculationOpTypeActivity activity) {
        return activity.sharedPref;
    }

    public static double getIResult(CalculationOpTypeActivity activity) {
        return activity.iResult;
    }

    public static long getNItems(CalculationOpTypeActivity activity) {
        return activity.nItems;
    }

    public static String getSPercentage(CalculationOpTypeActivity activity) {
        return activity.sPercentage;
    }

    public static Dialog getRateDialog(CalculationOpTypeActivity activity) {
        return activity.rpDialog;
    }

    /**
     * The dialog the already-rated confirm closes besides the rating popup: the result dialog the
     * popup was opened from.
     */
    public static Dialog getAlreadyRatedDialog(CalculationOpTypeActivity activity) {
        return activity.resultDialog;
    }

    public static void setConfirmDialog(CalculationOpTypeActivity activity, AlertDialog confirmDialog) {
        activity.confirmDialog = confirmDialog;
    }

    public static AlertDialog getConfirmDialog(CalculationOpTypeActivity activity) {
        return activity.confirmDialog;
    }

    public static WeakReference<CalculationOpTypeActivity> getActivityReference(CalculationOpTypeActivity activity) {
        return activity.activityReference;
    }

    public static boolean isActivityDestroyed(CalculationOpTypeActivity activity) {
        return activity.isActivityDestroyed;
    }

    /**
     * Relays to onRatingStarClick despite its name.
     */
    public static void handleRatingDialogClick(CalculationOpTypeActivity activity, View view) {
        activity.onRatingStarClick(view);
    }

    /**
     * Relays to onRatingHistoryClick, which closes the dialogs and opens history.
     */
    public static void onRatingButtonClick(CalculationOpTypeActivity activity, View view) {
        activity.onRatingHistoryClick(view);
    }

    /**
     * Relays to onSendFeedbackClick, which opens the feedback dialog.
     */
    public static void onRatingDialogClick(CalculationOpTypeActivity activity, DialogInterface dialog, int which) {
        activity.onSendFeedbackClick(dialog, which);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the first stored theme flag that is true is applied: night, pastel peach, pastel
        // mint, cool, then the default.
        sharedPref = new SharedPref(CalculationOpTypeActivity.this);
        if (UiHelper.isNightTheme(this)) {
            setTheme(R.style.Theme_NightModeTheme);
        } else if (sharedPref.loadPastelPeachTheme()) {
            setTheme(R.style.Theme_PastelPeachTheme);
        } else if (sharedPref.loadPastelMintTheme()) {
            setTheme(R.style.Theme_PastelMintTheme);
        } else if (UiHelper.isCoolTheme(this)) {
            setTheme(R.style.Theme_CoolTheme);
        } else {
            setTheme(R.style.Theme_DefaultThem);
        }
        // The setTheme call above has to come before this inflation, otherwise the views are built
        // without the chosen theme.
        setContentView(R.layout.activity_calculation_op_type);

        tvToolbar = findViewById(R.id.tvToolbar);
        tvQTitle = findViewById(R.id.tvQTitle);
        tvQNum1 = findViewById(R.id.tvQNum1);
        tvQOperator = findViewById(R.id.tvQOperator);
        tvQNum2 = findViewById(R.id.tvQNum2);
        tvCountDown = findViewById(R.id.tvCountDown);
        tvCorrectQ = findViewById(R.id.tvCorrectQ);
        tvWrongQ = findViewById(R.id.tvWrongQ);
        tvMarks = findViewById(R.id.tvMarks);
        btnNextQ = findViewById(R.id.btnNextQ);
        // Button order here sets which view counts as option 1 to 4 in the stored rows.
        optionButtons = new Button[]{findViewById(R.id.ansOp1), findViewById(R.id.ansOp2),
                findViewById(R.id.ansOp3), findViewById(R.id.ansOp4)};

        activityReference = new WeakReference<>(this);
        dbHelper = new DatabaseHelper(CalculationOpTypeActivity.this);
        // Opened before numberOfItems and the inserts below; onDestroy closes it.
        dbHelper.open();
        // A missing extra leaves this null, which means practice.
        isTestMode = getIntent().getStringExtra("isTestMode");

        testType = testTypeOfSettings();
        testType2 = hindiTestType(testType);
        tvToolbar.setText(sharedPref.getSelectedOperatorText());

        // First true flag wins, from 50 down to 25; with none set the default of 20 stays.
        if (sharedPref.loadNoOf50Questions()) {
            noOfQuestions = 50;
        } else if (sharedPref.loadNoOf35Questions()) {
            noOfQuestions = 35;
        } else if (sharedPref.loadNoOf30Questions()) {
            noOfQuestions = 30;
        } else if (sharedPref.loadNoOf25Questions()) {
            noOfQuestions = 25;
        }
        // Pattern 3 wins over pattern 2, otherwise 1 mark. For example, 25 questions at 2 marks
        // give fullMarks 50.
        marksPerQuestion = sharedPref.loadMarksPattern3() ? 3 : (sharedPref.loadMarksPattern2() ? 2 : 1);
        fullMarks = noOfQuestions * marksPerQuestion;

        // The quiz table is named by the rule HistoryFragment and QuizSolutionsActivity read back:
        // the history label without its last character, with spaces, "(" and "," made "_".
        nItems = dbHelper.numberOfItems();
        String testN = (isTestMode != null ? "Test " : "Practice ") + (nItems + 1) + "(" + testType + ")";
        // Worked example with 7 history rows in a test of "Add_Sub": "Test 8(Add_Sub)" loses its
        // last character to become "Test 8(Add_Sub", and the replacements then give
        // "Test_8_Add_Sub".
        tableNameToInsert = testN.substring(0, testN.length() - 1).replace(" ", "_").replace('(', '_').replace(",", "_");

        for (int i = 0; i < 4; i++) {
            // A copy of the loop counter, because the lambda can capture only an effectively final
            // value.
            final int index = i;
            optionButtons[i].setOnClickListener(v -> onOptionClick(index));
        }
        btnNextQ.setOnClickListener(v -> onNextClick());

        // Pro users get no rewarded ad, so rewardedAd stays null and onResultFinishClick skips it.
        if (!UiHelper.isInAppProUserOp(this) && !UiHelper.isSubsProUserOp(this)) {
            loadRewardedAd();
        }

        // The first question is drawn before the test clock and countdown start, and isTestStarted
        // is set last, so Back only asks once a question is on screen.
        generateNextQuestion();
        startTimeTakenPerTestInMillis = SystemClock.elapsedRealtime();
        startCountDown();
        isTestStarted = true;
    }

    /**
     * The history label of the chosen operator setting, as HistoryFragment expects it.
     */
    private String testTypeOfSettings() {
        // Position i of this array pairs with TEST_TYPES[i]; a new type needs an entry at the same
        // index in both.
        Boolean[] chosen = {sharedPref.loadAdditionAndSubtraction(), sharedPref.loadAdditionAndMultiply(),
                sharedPref.loadAdditionAndDivision(), sharedPref.loadSubtractionAndDivision(),
                sharedPref.loadSubtractionAndMultiply(), sharedPref.loadAdditionSubtractionAndMultiply(),
                sharedPref.loadAdditionSubtractionAndDivision(), sharedPref.loadAdditionMultiplyDivision(),
                sharedPref.loadSubtractionMultiplyDivision(), sharedPref.loadAdditionSubtractionMultiplyDivision(),
                sharedPref.loadAdditionOperator(), sharedPref.loadSubtractOperator(),
                sharedPref.loadMultiplicationOperator(), sharedPref.loadDivisionOperator(),
                sharedPref.loadSquareOperator(), sharedPref.loadCubeOperator(),
                sharedPref.loadSquareRootOperator(), sharedPref.loadCubeRootOperator(),
                sharedPref.loadPercentageOperator(), sharedPref.loadPowerOperator()};
        // The first chosen flag wins, so a combined type beats the single operators it contains.
        for (int i = 0; i < chosen.length; i++) {
            if (chosen[i]) {
                return TEST_TYPES[i];
            }
        }
        // With no operator flag set, the mixed flag decides between "Mixed" and "Addition".
        return sharedPref.loadMixedOperator() ? "Mixed" : "Addition";
    }

    /**
     * The Hindi label HistoryFragment shows for the English one, e.g. "Add_Sub" gives "जोड़,घटाव".
     */
    private static String hindiTestType(String type) {
        // Order matters: "SquareRoot" and "CubeRoot" go before "Square" and "Cube", and whole
        // words before "Add", "Sub", "Multi" and "Div", which would otherwise match inside
        // "Addition", "Subtraction", "Multiplication" and "Division".
        return type.replace("SquareRoot", "वर्गमूल").replace("CubeRoot", "घनमूल")
                .replace("Addition", "जोड़").replace("Subtraction", "घटाव")
                .replace("Multiplication", "गुणा").replace("Division", "भाग")
                .replace("Percentage", "प्रतिशतता").replace("Square", "वर्ग").replace("Cube", "घन")
                .replace("Exponent", "घातांक").replace("Mixed", "मिश्रित").replace("Add", "जोड़")
                .replace("Sub", "घटाव").replace("Multi", "गुणा").replace("Div", "भाग").replace("_", ",");
    }

    /**
     * Shows the next question with its four options and resets the answer state. Options are the
     * answer and three distinct near values, in random order.
     */
    private void generateNextQuestion() {
        // The helper shared with CalculationEnterTypeActivity fills the operand and operator
        // views; its return value is kept as this question's answer.
        iResult = CalculationEnterTypeActivity.writeQuestion(sharedPref, tvQNum1, tvQOperator, tvQNum2);

        // At most two decimals, with trailing zeros dropped: 12.5 shows "12.5" and 7.0 shows "7".
        DecimalFormat optionFormat = new DecimalFormat("#.##");
        // Cleared so that the loop below, which only fills null slots, does not keep the previous
        // question's options.
        Arrays.fill(optionTexts, null);
        correctIndex = UiHelper.randomIndex(4);
        optionTexts[correctIndex] = optionFormat.format(iResult);
        // How far distractors may stray: |answer| / 10, held between 3 and 50. An answer of 12
        // gives 3, 240 gives 24 and 900 gives 50.
        int spread = (int) Math.max(3, Math.min(Math.abs(iResult) / 10, 50));
        for (int i = 0; i < 4; i++) {
            // Redraws until the candidate differs, as a formatted string, from every option
            // already placed; the answer's slot is skipped.
            while (i != correctIndex && optionTexts[i] == null) {
                int offset = UiHelper.randomFrom(spread, 1) * (UiHelper.randomIndex(2) == 0 ? -1 : 1);
                String candidate = optionFormat.format(iResult + offset);
                if (!Arrays.asList(optionTexts).contains(candidate)) {
                    optionTexts[i] = candidate;
                }
            }
        }
        // Each option is re-enabled and given the question text colour, which undoes the green and
        // red of the previous question.
        for (int i = 0; i < 4; i++) {
            optionButtons[i].setText(optionTexts[i]);
            optionButtons[i].setEnabled(true);
            optionButtons[i].setTextColor(tvQNum1.getCurrentTextColor());
        }
        // Clearing these opens onOptionClick again for the new question.
        chosenIndex = -1;
        isTimeUp = false;
        // questionNo counts rows already written, so the title shows one more.
        tvQTitle.setText(getResources().getString(R.string.questionStr) + " " + (questionNo + 1) + ":");
        startTimeTakenPerQInMillis = SystemClock.elapsedRealtime();
    }

    /**
     * Locks in the tapped option: it turns green when right, red when wrong, and the right one is
     * shown green as well. Scoring happens when the question is written.
     */
    private void onOptionClick(int index) {
        // Only one answer per question, and none after practice time ran out or after submit.
        if (chosenIndex >= 0 || isTimeUp || isSubmitted) {
            return;
        }
        chosenIndex = index;
        for (Button option : optionButtons) {
            option.setEnabled(false);
        }
        // Red is set before green, so when the tapped option is the right one it ends up green.
        optionButtons[index].setTextColor(Color.parseColor("#731212"));
        optionButtons[correctIndex].setTextColor(Color.parseColor("#1B5F1B"));
    }

    /**
     * Writes the question on screen and moves on; after the last question the test is submitted.
     */
    private void onNextClick() {
        if (isSubmitted) {
            return;
        }
        // Writing raises questionNo, so after the last question it equals noOfQuestions; with 20
        // questions the 20th Next submits.
        writeCurrentQuestion();
        if (questionNo >= noOfQuestions) {
            submitTest();
        } else {
            generateNextQuestion();
            // Practice restarts the per-question timer, while the test countdown keeps running
            // across questions.
            if (isTestMode == null) {
                startCountDown();
            }
        }
    }

    /**
     * Scores the question on screen by the marks pattern and writes its row: "op" type, the four
     * options, the chosen option ("op1" to "op4", or "" when none), the correct option, the answer
     * and the whole seconds taken.
     */
    private void writeCurrentQuestion() {
        // An unanswered question is still written, but it is not counted as attempted; the wrong
        // count shown is attempted minus correct.
        if (chosenIndex >= 0) {
            attemptedQ += 1;
            if (chosenIndex == correctIndex) {
                correctQ += 1;
                marks += marksPerQuestion;
                tvCorrectQ.setText("" + correctQ);
            } else {
                tvWrongQ.setText("" + (attemptedQ - correctQ));
            }
            tvMarks.setText("" + marks);
        }
        // Raised before the insert, so rows are numbered from 1.
        questionNo += 1;
        String qText = tvQNum1.getText().toString() + " " + tvQOperator.getText().toString() + " "
                + tvQNum2.getText().toString() + " = ?";
        // Integer division truncates, so 4.9 seconds is stored as "4".
        String tTPerQ = String.valueOf((SystemClock.elapsedRealtime() - startTimeTakenPerQInMillis) / 1000);
        dbHelper.insertOpTypeQuizTestDynamically(tableNameToInsert, QUIZ_COLUMNS, questionNo, "op", qText,
                optionTexts[0], optionTexts[1], optionTexts[2], optionTexts[3],
                chosenIndex >= 0 ? "op" + (chosenIndex + 1) : "", "op" + (correctIndex + 1),
                UiHelper.appendOpTypeAndText(this, new StringBuilder(), ""), tTPerQ);
    }

    /**
     * Starts the test countdown (mm:ss, submits at the end) or, in practice, the countdown of the
     * question on screen (at the end the options lock and the right one is shown).
     */
    private void startCountDown() {
        // Cancelling first keeps two timers from ticking at once.
        stopCountDown();
        long millis;
        if (isTestMode != null) {
            // Test length in minutes: the first true setting of 5, 15, 20 or 30, else 10.
            int minutes = sharedPref.loadTestTimeTo5Minutes() ? 5 : (sharedPref.loadTestTimeTo15Minutes() ? 15
                    : (sharedPref.loadTestTimeTo20Minutes() ? 20 : (sharedPref.loadTestTimeTo30Minutes() ? 30 : 10)));
            millis = TimeUnit.MINUTES.toMillis(minutes);
        } else {
            // Practice time per question in seconds: the first true setting of 10, 15, 30, 45 or
            // 60, else 20.
            int seconds = sharedPref.loadTimeTo10Seconds() ? 10 : (sharedPref.loadTimeTo15Seconds() ? 15
                    : (sharedPref.loadTimeTo30Seconds() ? 30 : (sharedPref.loadTimeTo45Seconds() ? 45
                    : (sharedPref.loadTimeTo60Seconds() ? 60 : 20))));
            millis = TimeUnit.SECONDS.toMillis(seconds);
        }
        tvCountDown.setTextSize(isTestMode != null ? 20 : 24);
        tvCountDown.setBackground(ContextCompat.getDrawable(this, UiHelper.isNightTheme(this) ? R.drawable.circle_bg_night
                : (UiHelper.isCoolTheme(this) ? R.drawable.circle_bg_cool : R.drawable.circle_bg)));
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 125000 ms left gives 125 seconds, shown as "02:05" in a test; practice pads to
                // two characters, so 9 shows " 9".
                int secondsLeft = (int) (millisUntilFinished / 1000);
                if (isTestMode != null) {
                    tvCountDown.setText(String.format(Locale.getDefault(), "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
                } else {
                    tvCountDown.setText(String.format(Locale.getDefault(), "%2d", secondsLeft));
                }
            }

            @Override
            public void onFinish() {
                tvCountDown.setText(getResources().getString(R.string.timeUpStr));
                tvCountDown.setTextSize(16);
                tvCountDown.setBackground(ContextCompat.getDrawable(CalculationOpTypeActivity.this, UiHelper.isNightTheme(CalculationOpTypeActivity.this)
                        ? R.drawable.circle_bg_red_night : (UiHelper.isCoolTheme(CalculationOpTypeActivity.this) ? R.drawable.circle_bg_red_cool : R.drawable.circle_bg_red)));
                if (sharedPref.loadVibrate()) {
                    ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
                }
                if (isTestMode != null) {
                    // The test is submitted automatically only while the activity is still alive.
                    if (activityReference.get() != null && !isActivityDestroyed) {
                        submitTest();
                    }
                } else {
                    // In practice the question is not written here; taps are locked, the answer is
                    // shown green, and the user still has to press Next.
                    isTimeUp = true;
                    for (Button option : optionButtons) {
                        option.setEnabled(false);
                    }
                    optionButtons[correctIndex].setTextColor(Color.parseColor("#1B5F1B"));
                    tvQTitle.setText(getResources().getString(R.string.timeUpCickOnNextStr));
                }
            }
        }.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Ends the session: in a test the question on screen and the ones never reached are written
     * as unanswered rows; in practice only an answered question on screen is. Then the marks are
     * worked out (a test deducts 1, 1/2 or 1/4 mark per wrong answer under marks pattern 3, 2 or
     * 1), the history row is written and the result dialog shown.
     */
    private void submitTest() {
        if (isSubmitted) {
            return;
        }
        // Set before any work so that a second caller, such as the timer firing during the Back
        // dialog, returns at once.
        isSubmitted = true;
        stopCountDown();
        // The bound check skips the write when Next already wrote the last question. In practice
        // an unanswered question on screen is dropped rather than written.
        if (questionNo < noOfQuestions && (isTestMode != null || chosenIndex >= 0)) {
            writeCurrentQuestion();
        }
        // A test always ends with noOfQuestions rows: the questions not reached are drawn and
        // written as unanswered. In practice this loop does not run.
        while (isTestMode != null && questionNo < noOfQuestions) {
            generateNextQuestion();
            writeCurrentQuestion();
        }
        // totalQ is the full count in a test and only the questions written in practice.
        totalQ = isTestMode != null ? noOfQuestions : questionNo;
        int wrong = attemptedQ - correctQ;
        int skipped = totalQ - attemptedQ;
        double marksAfterDeduction = marks;
        if (isTestMode != null) {
            // Example under pattern 2 with 20 questions, 15 right and 3 wrong: marks 30 minus 1.5
            // gives 28.5 of 40, which is 71.25%.
            marksAfterDeduction = marks - wrong * (sharedPref.loadMarksPattern3() ? 1 : (sharedPref.loadMarksPattern2() ? 0.5 : 0.25));
        } else {
            // Practice has no deduction and scores against the questions written: 8 written at 1
            // mark gives fullMarks 8.
            fullMarks = totalQ * marksPerQuestion;
        }
        // A practice ended with no rows has fullMarks 0, so the percentage is 0 instead of a
        // division by zero.
        percentage = fullMarks > 0 ? marksAfterDeduction * 100 / fullMarks : 0;
        DecimalFormat formatter = new DecimalFormat("#.##");
        String sMarksAfterDeduction = formatter.format(marksAfterDeduction);
        sPercentage = formatter.format(percentage);
        // Only a test awards the 5 reward points, at 90% or above after deduction.
        if (isTestMode != null && percentage >= 90) {
            sharedPref.setRewardPoints(sharedPref.getRewardPoints() + 5);
        }

        String formattedTime = new SimpleDateFormat("MMMM dd, yyyy', 'hh:mm a", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // Read again here, because the history size is needed at the moment the new row goes in.
        nItems = dbHelper.numberOfItems();
        StringBuilder testN = new StringBuilder(isTestMode != null ? "Test " : "Practice ");
        UiHelper.appendOpTypeLong(this, 1L, testN, "(");
        testN.append(testType).append(")");
        // Values stored in order: label, total, attempted, correct, wrong, skipped, marks after
        // deduction, full marks, milliseconds since the first question, and the attempt time.
        dbHelper.insert(testN.toString(), "" + totalQ, "" + attemptedQ, "" + correctQ, "" + wrong, "" + skipped,
                sMarksAfterDeduction, "" + fullMarks, SystemClock.elapsedRealtime() - startTimeTakenPerTestInMillis,
                "Attempted on: " + formattedTime);
        // Keep the history at most 200 rows long
        try {
            // Checked after the insert, so one oldest row goes each time the count passes 200.
            if (dbHelper.numberOfItems() > 200) {
                dbHelper.deleteFirstRow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showResultDialog(testN.toString(), wrong, skipped, sMarksAfterDeduction);
    }

    private void showResultDialog(String testN, int wrong, int skipped, String sMarksAfterDeduction) {
        resultDialog = new Dialog(CalculationOpTypeActivity.this, R.style.FullScreenDialog);
        resultDialog.setContentView(R.layout.result_dialog_layout);
        // Not cancelable, so Back cannot close the result; it leaves only through Finish or the
        // rating paths.
        resultDialog.setCancelable(false);
        // Recorded before the Finish button reads the count to decide on the rating prompt.
        sharedPref.storeResultShowing();
        boolean isProUser = UiHelper.isInAppProUserOp(this) || UiHelper.isSubsProUserOp(this);
        // Loaded as the result appears so that it may be ready by the time Finish is pressed.
        if (!isProUser) {
            loadApplovinInsAd();
        }
        boolean hindi = UiHelper.isHindiLanguage(this);
        TextView tvTestNum = resultDialog.findViewById(R.id.id_test_number);
        if (hindi) {
            StringBuilder hindiTestN = new StringBuilder(isTestMode != null ? "टेस्ट " : "प्रैक्टिस ");
            UiHelper.appendOpTypeLong(this, 1L, hindiTestN, "(");
            tvTestNum.setText(hindiTestN.append(testType2).append(")").toString());
        } else {
            tvTestNum.setText(testN);
        }
        ((TextView) resultDialog.findViewById(R.id.id_total_q)).setText("" + totalQ);
        ((TextView) resultDialog.findViewById(R.id.id_attempted_q)).setText("" + attemptedQ);
        ((TextView) resultDialog.findViewById(R.id.id_correct)).setText("" + correctQ);
        ((TextView) resultDialog.findViewById(R.id.id_wrong)).setText("" + wrong);
        ((TextView) resultDialog.findViewById(R.id.id_skipped_q)).setText("" + skipped);
        ((TextView) resultDialog.findViewById(R.id.id_total_marks)).setText(sMarksAfterDeduction);
        StringBuilder percentageText = new StringBuilder();
        UiHelper.appendResourceString(getResources(), R.string.percentageStr2, percentageText, ": ");
        UiHelper.appendOpTypeToView(this, percentageText, " %", resultDialog.findViewById(R.id.tvPercentage));

        // Bands as in CalculationEnterTypeActivity: 50 or less, above 50 and below 80, 80 or
        // more. Users without pro get the pro upsell in every band; only the colour changes.
        int band = percentage >= 80 ? 2 : (percentage > 50 ? 1 : 0);
        // One colour set per theme, each in band order of low, middle and high.
        String[] colours = UiHelper.isNightTheme(this) ? new String[]{"#D47960", "#E1DDDD", "#6BA13B"}
                : (UiHelper.isCoolTheme(this) ? new String[]{"#DEA093", "#9DADB3", "#8CAA71"} : new String[]{"#731212", "#010101", "#1B5F1B"});
        TextView tvComment = resultDialog.findViewById(R.id.tvComment);
        tvComment.setTextColor(Color.parseColor(colours[band]));
        String[] comments = hindi ? HINDI_COMMENTS : ENGLISH_COMMENTS;
        UiHelper.appendOpTypeToView(this, new StringBuilder(hindi ? HINDI_COMMENT_START : "** You got "),
                isProUser ? comments[band] : comments[3], tvComment);

        resultDialog.findViewById(R.id.btnFinish).setOnClickListener(v -> onResultFinishClick());
        // Shown only while the activity is alive; a destroyed activity cannot host a window.
        if (activityReference.get() != null && !isActivityDestroyed) {
            resultDialog.show();
        }
    }

    /**
     * The first three results ask for a rating until one is given. Otherwise an interstitial is
     * shown when ready, after the third result also a rewarded ad, else the history opens.
     */
    private void onResultFinishClick() {
        // storeResultShowing ran in showResultDialog before this read. For example, a count of 2
        // with no rating opens the rating popup, and a count of 4 tries the interstitial, then the
        // rewarded ad, then history.
        int resultCount = sharedPref.getNumOfResultShowing();
        boolean firstResults = resultCount == 1 || resultCount == 2 || resultCount == 3;
        // For counts 1 to 3 on an already rated app, maxInterstitialAd stays null because
        // loadApplovinInsAd creates it only above 3, and the rewarded branch is excluded, so the
        // flow goes straight to history.
        if (firstResults && !sharedPref.loadAlreadyRated()) {
            showRatingDialog();
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            // The result dialog closes before the ad; the ad's hide or display-failure callback
            // then opens history.
            dismissDialog(resultDialog);
            maxInterstitialAd.showAd(this);
        } else if (!firstResults && rewardedAd != null && rewardedAd.isReady()) {
            dismissDialog(resultDialog);
            rewardedAd.showAd(this);
        } else {
            dismissDialog(resultDialog);
            openHistory();
        }
    }

    private void openHistory() {
        // Finishing means Back from history does not return to a submitted session.
        startActivity(new Intent(CalculationOpTypeActivity.this, HistoryActivity.class));
        finish();
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The full-screen rating popup: stars 1 to 3 only record the count, 4 and 5 open the store
     * page; "Now", "Not now" and "Already rated" go through their listeners.
     */
    private void showRatingDialog() {
        rpDialog = new Dialog(this, R.style.FullScreenDialog);
        rpDialog.setContentView(R.layout.rate_popup_window_2);
        rpDialog.setCancelable(false);
        Button btnNow = rpDialog.findViewById(R.id.btnNow);
        // Stars are numbered 1 to 5 by their position in this array.
        int[] starIds = {R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5};
        for (int i = 0; i < starIds.length; i++) {
            final int stars = i + 1;
            rpDialog.findViewById(starIds[i]).setOnClickListener(v -> {
                noOfStar = stars;
                if (stars >= 4) {
                    rateOnPlayStore();
                }
            });
        }
        // Pulse the fifth star to draw attention to it
        ImageView starImage5 = rpDialog.findViewById(R.id.ivStar5);
        // Alpha runs from 0.5 to 1 and back, 600 ms per pass and 31 passes, about 18.6 seconds in
        // all.
        rtAnimator = ObjectAnimator.ofFloat(starImage5, "alpha", 0.5f, 1.0f);
        rtAnimator.setDuration(600);
        rtAnimator.setRepeatCount(30);
        rtAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rtAnimator.start();
        // The animation stops together with the dialog, whichever path dismisses it.
        rpDialog.setOnDismissListener(dialog -> rtAnimator.cancel());

        btnNow.setOnClickListener(new CalculationOpTypeClickListener(this, 0));
        rpDialog.findViewById(R.id.btnNotNow).setOnClickListener(new CalculationOpTypeClickListener(this, 1));
        rpDialog.findViewById(R.id.btnAlreadyRated).setOnClickListener(new OpTypeAlreadyRatedClickListener(this));
        if (activityReference.get() != null && !isActivityDestroyed) {
            rpDialog.show();
        }
    }

    /**
     * 1 to 3 stars ask why and offer the feedback mail; no star, 4 or 5 stars open the store page.
     */
    private void onRatingStarClick(View v) {
        // This branch is reached with 1 to 3 stars; 0 stars (none tapped) falls to the store page
        // below.
        if (noOfStar >= 1 && noOfStar <= 3) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CalculationOpTypeActivity.this);
            if (UiHelper.isHindiLanguage(this)) {
                alertBuilder.setTitle("        " + noOfStar + " स्टार ही क्यों?");
                alertBuilder.setMessage("क्या आप इस ऐप से असंतुष्ट हैं? क्या आप हमें अपना फीडबैक भेज सकते हैं कि आप इस ऐप को केवल " + noOfStar + " स्टार रेटिंग क्यों देना चाहते हैं? हमें बताएं कि आपको इस ऐप में क्या पसंद नहीं है ताकि हम भविष्य में उस हिस्से को बेहतर बनाने का प्रयास करेंगे।");
            } else {
                alertBuilder.setTitle("        " + "Why " + noOfStar + " star only?");
                alertBuilder.setMessage("Are you unsatisfied with this app? Can you send us your feedback why you want to rate this app " + noOfStar + " star only? Tell us what you not like in this app so that we will try to improve that portion in near future.");
            }
            alertBuilder.setPositiveButton(getResources().getString(R.string.sendFeedbackStr), new DialogButtonListener(CalculationOpTypeActivity.this, 4));
            // Cancel closes every dialog, records another result shown and leaves the activity
            // without a rating stored.
            alertBuilder.setNeutralButton(getResources().getString(R.string.btnCancelStr), (dialog, which) -> {
                dismissDialog(alertDialog);
                dismissDialog(rpDialog);
                sharedPref.storeResultShowing();
                dismissDialog(resultDialog);
                finish();
            });
            // Kept in the field so onSendFeedbackClick and the cancel path can dismiss it.
            alertDialog = alertBuilder.create();
            if (activityReference.get() != null && !isActivityDestroyed) {
                alertDialog.show();
            }
        } else {
            rateOnPlayStore();
        }
    }

    /**
     * Records the app as rated and opens its store page. If nothing can open it, the dialogs close
     * and the activity stays.
     */
    private void rateOnPlayStore() {
        // The rated flag is stored before the store page is tried, so a failed start still stops
        // later prompts.
        dismissDialog(rpDialog);
        sharedPref.storeAlreadyRated(true);
        dismissDialog(resultDialog);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL)));
            // finish runs only after startActivity returned; if it throws, the catch skips it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRatingHistoryClick(View v) {
        dismissDialog(rpDialog);
        dismissDialog(resultDialog);
        isTestStarted = false;
        openHistory();
    }

    /**
     * The feedback dialog; Send mails the text with the app version, pro state, device,
     * notification permission and star count, Cancel closes. Both finish the activity.
     */
    private void onSendFeedbackClick(DialogInterface dialog, int which) {
        // The question dialog closes first, and the feedback screen replaces it on top of the
        // rating popup.
        dismissDialog(alertDialog);
        feedBDialog = new Dialog(CalculationOpTypeActivity.this, R.style.FullScreenDialog);
        feedBDialog.setContentView(R.layout.feedback_dialog_layout);
        feedBDialog.setCancelable(false);
        EditText giveFeedbackET = feedBDialog.findViewById(R.id.etFeedback);
        giveFeedbackET.requestFocus();
        feedBDialog.findViewById(R.id.btnSend).setOnClickListener(view -> {
            String notificationPermission = "";
            // The notification permission exists only from API 33, so below that the field stays
            // empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED ? "granted" : "denied";
            }
            String proSuffix = UiHelper.isInAppProUserOp(this) ? " Pro(Lifetime)" : (UiHelper.isSubsProUserOp(this) ? " Pro(Subscription)" : "");
            // 1 and 2 give their own strings, and any other count gives three stars.
            String starStr = noOfStar == 1 ? "☆" : (noOfStar == 2 ? "☆☆" : "☆☆☆");
            String body = "App version: " + getResources().getString(R.string.version_string) + proSuffix
                    + "\nAndroid API: " + Build.VERSION.SDK_INT + "\nDevice: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL
                    + "\n\nNotification Permission: " + notificationPermission + "\n\nRating: " + starStr
                    + "\n\nYour feedback here: " + giveFeedbackET.getText().toString();
            // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedbackTitleStr));
            intent.putExtra(Intent.EXTRA_TEXT, body);
            dismissDialog(feedBDialog);
            dismissDialog(rpDialog);
            dismissDialog(resultDialog);
            // The chooser is shown even when a default mail app is set; the activity finishes
            // behind it.
            startActivity(Intent.createChooser(intent, "Send via"));
            finish();
        });
        feedBDialog.findViewById(R.id.tvCancelFeedback).setOnClickListener(view -> {
            dismissDialog(feedBDialog);
            dismissDialog(rpDialog);
            dismissDialog(resultDialog);
            finish();
        });
        if (activityReference.get() != null && !isActivityDestroyed) {
            feedBDialog.show();
        }
    }

    /**
     * The interstitial is made only once more than three results were shown. A failed load is
     * retried after 2, 4, ... up to 64 seconds.
     */
    private void loadApplovinInsAd() {
        // The same count read in onResultFinishClick, so the early prompts and the interstitial do
        // not overlap.
        if (sharedPref.getNumOfResultShowing() > 3) {
            maxInterstitialAd = new MaxInterstitialAd(getResources().getString(R.string.math_speed_app_max_ins_id), CalculationOpTypeActivity.this);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    maxRetryAttempt = 0;
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    maxRetryAttempt++;
                    // The delay doubles per failure with the exponent capped at 6: attempt 1 waits
                    // 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
                    long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, maxRetryAttempt)));
                    // Each failure makes a new Handler in the field; onDestroy clears only the
                    // latest one's callbacks.
                    handler2 = new Handler();
                    handler2.postDelayed(() -> maxInterstitialAd.loadAd(), retryDelayMillis);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // If the ad cannot display, history opens so the user is not left on a screen
                    // with the result dialog dismissed.
                    openHistory();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Closing the interstitial leads to history, the same end as when no ad is
                    // ready.
                    openHistory();
                }
            });
            maxInterstitialAd.loadAd();
        }
    }

    private void loadRewardedAd() {
        // The instance is looked up by the ad unit id held in string resources.
        rewardedAd = MaxRewardedAd.getInstance(getResources().getString(R.string.math_speed_app_max_rewarded_id), this);
        // Rewarded-ad events are delivered to this activity's own listener methods.
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // These activity-level ad callbacks serve only the rewarded ad; the interstitial has its
        // own listener above. Closing it marks a rewarded ad as shown today, then opens history.
        sharedPref.setRewardedAdShownToday(Boolean.TRUE);
        openHistory();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The display failure also leads to history.
        openHistory();
    }

    /**
     * During a session Back asks to submit or to cancel the test (which drops its quiz table);
     * otherwise it just closes.
     */
    @Override
    public void onBackPressed() {
        // Before the session starts or after the result, Back stops any timer and behaves
        // normally.
        if (!isTestStarted || isSubmitted) {
            stopCountDown();
            super.onBackPressed();
            return;
        }
        boolean hindi = UiHelper.isHindiLanguage(this);
        // Unwritten questions; the question on screen still counts as left. With 20 questions and
        // 5 written, 15 are left.
        int noOfQLeft = noOfQuestions - questionNo;
        AlertDialog.Builder finishAlertDialog = new AlertDialog.Builder(CalculationOpTypeActivity.this);
        finishAlertDialog.setTitle(hindi ? "                   समाप्त करें?" : "                   Finish?");
        if (noOfQLeft >= 1) {
            finishAlertDialog.setMessage(hindi ? "प्रयास करने के लिए अभी भी " + noOfQLeft + " प्रश्न अवशिष्ट हैं। क्या आप अवशिष्ट प्रश्नों को छोड़कर परीक्षा समाप्त करना चाहते हैं?"
                    : "There are still " + noOfQLeft + " questions to attempt. Do you want to finish the test skipping the remaining questions?");
        } else {
            finishAlertDialog.setMessage(getResources().getString(R.string.doYouWantToFinishTheTestStr));
        }
        // Submit goes through the same once-only submitTest as Next and the timer.
        finishAlertDialog.setPositiveButton(getResources().getString(R.string.submitStr), (dialog, which) -> submitTest());
        finishAlertDialog.setNeutralButton(getResources().getString(R.string.cancelTestStr), (dialog, which) -> {
            // Cancelling drops the quiz rows written so far and adds no history row.
            if (dbHelper.isThisQuizTableExists(tableNameToInsert)) {
                dbHelper.deleteTestTable(tableNameToInsert);
            }
            stopCountDown();
            finish();
        });
        finishAlertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Set before anything else so that a timer firing during teardown finds it and does not
        // submit.
        isActivityDestroyed = true;
        stopCountDown();
        dismissDialog(resultDialog);
        dismissDialog(rpDialog);
        dismissDialog(feedBDialog);
        if (handler2 != null) {
            // Removes any pending interstitial retry so it does not run after the activity is
            // gone.
            handler2.removeCallbacksAndMessages(null);
        }
        if (dbHelper != null) {
            // Closed last among the resources, after the timer that could still write rows is
            // stopped.
            dbHelper.close();
        }
        super.onDestroy();
    }
}
