/*
 * Robolectric tests that start CalculationEnterTypeActivity with preferences stored as the
 * practice and test dialogs store them, type answers on the activity's own keypad, and check the
 * live score views, the result dialog, the rows written through DatabaseHelper and the reward
 * points. settings() must run before start(), because the activity reads those choices while it is
 * built. answer() works out the correct result from the question on screen, so a test can answer
 * right or, by adding 1, wrong on purpose. Countdowns and timed submission are reached by
 * advancing the paused main-looper clock, and two static hooks on the activity let the generator
 * tests step through questions and read the stored answer without using the keypad.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The typed-answer quiz started as MainActivity starts it, driven on its own keypad. */
@RunWith(RobolectricTestRunner.class)
public class QuizEnterTypeTest {

    /**
     * Indexed by digit value, so DIGITS['7' - '0'] is the unitNum7 key.
     */
    private static final int[] DIGITS = {R.id.unitNum0, R.id.unitNum1, R.id.unitNum2, R.id.unitNum3,
            R.id.unitNum4, R.id.unitNum5, R.id.unitNum6, R.id.unitNum7, R.id.unitNum8, R.id.unitNum9};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref(app);
    private CalculationEnterTypeActivity activity;

    /** The settings as the practice/test dialogs store them: one operator, beginner, 2 digits. */
    private void settings(boolean addition, int secondsOrMinutes, boolean pattern2, boolean pattern3) {
        pref.setAdditionOperator(addition);
        pref.setSubtractOperator(!addition);
        pref.setBeginnerLevel(true);
        pref.setTwoDigitCalculation(true);
        pref.setWithOp(false);
        pref.setManualEnterOp(true);
        pref.setNoOf20Questions(true);
        // One argument sets both timers: 10 gives 10 s per question and a 10-minute test, 20 gives
        // 20 s and 10 minutes, and 5 gives 20 s and 5 minutes.
        pref.setTimeTo10Seconds(secondsOrMinutes == 10);
        pref.setTimeTo20Seconds(secondsOrMinutes != 10);
        pref.setTestTimeTo5Minutes(secondsOrMinutes == 5);
        pref.setTestTimeTo10Minutes(secondsOrMinutes != 5);
        // Pattern 1 is stored only when neither of the other two is; passing both true stores
        // patterns 2 and 3 together.
        pref.setMarksPattern1(!pattern2 && !pattern3);
        pref.setMarksPattern2(pattern2);
        pref.setMarksPattern3(pattern3);
    }

    /**
     * A null mode leaves the extra out, which is practice; the tests pass "yesTest" for a test.
     */
    private void start(String isTestMode) {
        Intent intent = new Intent(app, CalculationEnterTypeActivity.class);
        if (isTestMode != null) {
            intent.putExtra("isTestMode", isTestMode);
        }
        activity = Robolectric.buildActivity(CalculationEnterTypeActivity.class, intent).setup().get();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answer of the beginner question on screen ("a" "+" "b" or "max" "-" "min"). */
    private int answer() {
        int a = Integer.parseInt(shown(R.id.tvQNum1));
        int b = Integer.parseInt(shown(R.id.tvQNum2));
        // Any operator other than "+" is scored as subtraction, so 12 "-" 5 gives 7; this only
        // fits the addition and subtraction settings used with it.
        return shown(R.id.tvQOperator).equals("+") ? a + b : a - b;
    }

    /** Types the number on the keypad and presses Submit. */
    private void submit(int number) {
        submit(String.valueOf(number));
    }

    /**
     * Checks that the input shows exactly the typed string before Submit, so a dropped key fails
     * here instead of looking like a wrong answer.
     */
    private void submit(String number) {
        type(number);
        assertEquals(number, shown(R.id.etInput));
        activity.findViewById(R.id.tvSubmit).performClick();
    }

    private void type(String number) {
        for (char c : number.toCharArray()) {
            // '-' and '.' map to their own keys and every other character indexes DIGITS, so a
            // non-digit character would throw.
            activity.findViewById(c == '-' ? R.id.unitNumMinus : c == '.' ? R.id.unitNumDot : DIGITS[c - '0']).performClick();
        }
    }

    /** Back during the quiz, then "Submit" in the finish prompt. */
    private void backAndSubmit() {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the result dialog that Submit triggers be shown before it is read.
        ShadowLooper.idleMainLooper();
    }

    private String resultText(int id) {
        // Reads from the latest dialog, which is the result dialog after a quiz ends.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Asserts the per-quiz table exists and counts its rows, one for each stored question; names
     * follow the label, so "Practice 1(Addition)" becomes Practice_1_Addition.
     */
    private int rows(String table) {
        DatabaseHelper db = new DatabaseHelper(app).open();
        assertTrue(db.isThisQuizTableExists(table));
        Cursor c = db.getReadableDatabase().rawQuery("SELECT qChosenOp FROM " + table, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private String lastHistoryLabel() {
        Cursor c = new DatabaseHelper(app).open().fetchTestHistory();
        String label = c.getString(c.getColumnIndexOrThrow("testN"));
        c.close();
        return label;
    }

    @Test
    public void practiceScoresByPatternShowsAnswerAtTimeUpAndSavesTheResult() {
        settings(true, 10, true, false);
        start(null);
        assertEquals("Question 1:", shown(R.id.tvQTitle));

        submit(answer());
        assertEquals("1", shown(R.id.tvCorrectQ));
        // Pattern 2 gives 2 marks for a right answer.
        assertEquals("2", shown(R.id.tvMarks));
        assertEquals("Question 2:", shown(R.id.tvQTitle));
        submit(answer() + 1);
        assertEquals("1", shown(R.id.tvWrongQ));
        submit(answer());

        // The 10 s countdown runs out: the answer is shown as a hint and the keypad stops typing.
        int expected = answer();
        // Moves 11 s ahead, past the 10-second countdown of the fourth question, which has not
        // been answered.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("Time Up!", shown(R.id.tvCountDown));
        assertEquals("Ans: " + expected, ((EditText) activity.findViewById(R.id.etInput)).getHint().toString());
        // After time up a keypad press types nothing, so the input stays empty.
        activity.findViewById(R.id.unitNum1).performClick();
        assertEquals("", shown(R.id.etInput));

        backAndSubmit();
        assertEquals("Practice 1(Addition)", resultText(R.id.id_test_number));
        // Trace: three answered, 2 right at 2 marks and 1 wrong with no deduction under pattern 2,
        // so 4 marks; 4 of a possible 6 gives 66.67 %.
        assertEquals("3", resultText(R.id.id_total_q));
        assertEquals("2", resultText(R.id.id_correct));
        assertEquals("1", resultText(R.id.id_wrong));
        assertEquals("4", resultText(R.id.id_total_marks));
        assertEquals("Percentage: 66.67 %", resultText(R.id.tvPercentage));
        assertEquals("Practice 1(Addition)", lastHistoryLabel());
        // Three rows, one per answered question, matching the total of 3; the timed-out fourth
        // question adds none.
        assertEquals(3, rows("Practice_1_Addition"));
    }

    @Test
    public void testCountsDownInMinutesSubmitsAtTheEndWithNegativeMarking() {
        settings(false, 5, false, false);
        start("yesTest");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second into a 5-minute test the mm:ss display reads 04:5x.
        assertTrue(shown(R.id.tvCountDown), shown(R.id.tvCountDown).matches("04:5\\d")); // mm:ss

        submit(answer());
        submit(answer() + 1);
        // Advances past the full 300 s, so the test submits itself with 18 questions unanswered.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);

        assertEquals("Test 1(Subtraction)", resultText(R.id.id_test_number));
        assertEquals("20", resultText(R.id.id_total_q));
        assertEquals("2", resultText(R.id.id_attempted_q));
        assertEquals("18", resultText(R.id.id_skipped_q));
        assertEquals("0.75", resultText(R.id.id_total_marks)); // 1 right, 1 wrong at -1/4
        // 0.75 marks out of 20 possible is 3.75 %.
        assertEquals("Percentage: 3.75 %", resultText(R.id.tvPercentage));
        assertEquals("Test 1(Subtraction)", lastHistoryLabel());
        // Only the two attempted questions get rows when the test ends by time.
        assertEquals(2, rows("Test_1_Subtraction"));
        // A low score earns no reward points.
        assertEquals(0, pref.getRewardPoints());
    }

    @Test
    public void lowRatingAfterTheResultLeadsToTheFeedbackMail() {
        settings(true, 20, false, false);
        start("yesTest");
        submit(answer());
        backAndSubmit();
        // Finish on the result dialog leads to the rating prompt, because nothing is stored as
        // rated yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();

        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.ivStar2).performClick();
        rating.findViewById(R.id.btnNow).performClick();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        // Compared exactly, leading spaces included.
        assertEquals("        Why 2 star only?", shadowOf(why).getTitle().toString());
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("More levels please");
        feedback.findViewById(R.id.btnSend).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Rating: ☆☆") && text.endsWith("More levels please"));
        // Sending the feedback also finishes the quiz activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alreadyRatedGoesFromTheResultToHistory() {
        settings(true, 20, false, false);
        // With the rated flag stored, Finish skips the rating prompt and goes straight to history.
        pref.storeAlreadyRated(true);
        start(null);
        submit(answer());
        backAndSubmit();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back, Submit mid-test scores and writes the typed answer once, not twice. */
    @Test
    public void backSubmitInATestCountsTheTypedAnswerOnce() {
        settings(true, 20, false, false);
        start("yesTest");
        // Typed but not submitted, so the answer is still sitting in the input when back is
        // pressed.
        type(String.valueOf(answer()));
        backAndSubmit();
        // One attempt worth 1 mark under pattern 1; a double count would show 2.
        assertEquals("1", resultText(R.id.id_attempted_q));
        assertEquals("1", resultText(R.id.id_total_marks));
        // Submitting through back writes a row for every one of the 20 questions, unanswered ones
        // included.
        assertEquals(20, rows("Test_1_Addition"));
    }

    /** Back, Submit at the last question scores the typed answer as the Submit key does. */
    @Test
    public void backSubmitAtTheLastQuestionScoresTheTypedAnswer() {
        settings(true, 20, false, false);
        start("yesTest");
        // Nineteen answered through Submit; the twentieth is left typed, for back and Submit to
        // score.
        for (int i = 0; i < 19; i++) {
            submit(answer());
        }
        type(String.valueOf(answer()));
        backAndSubmit();
        assertEquals("0", resultText(R.id.id_wrong));
        // 20 right at 1 mark each, with no wrong answer from the last one.
        assertEquals("20", resultText(R.id.id_total_marks));
    }

    @Test
    public void typedAnswerStoresTheSecondsItTook() {
        settings(true, 20, false, false);
        start(null);
        // Three seconds pass on the clock before the answer goes in, and that delay is stored in
        // tTPerQ as "3".
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        submit(answer());
        backAndSubmit();
        Cursor c = new DatabaseHelper(app).open().getReadableDatabase()
                .rawQuery("SELECT tTPerQ FROM Practice_1_Addition", null);
        assertTrue(c.moveToFirst());
        assertEquals("3", c.getString(0));
        c.close();
    }

    @Test
    public void allQuestionsRightSubmitsTheTestAndEarnsFivePoints() {
        settings(true, 20, false, true);
        start("yesTest");
        for (int i = 0; i < 20; i++) {
            submit(answer());
        }
        assertEquals("60", resultText(R.id.id_total_marks));
        // Pattern 3 gives 3 marks a question, so 20 right is 60 marks and 100 %; a perfect test
        // earns 5 reward points.
        assertEquals("Percentage: 100 %", resultText(R.id.tvPercentage));
        assertEquals(5, pref.getRewardPoints());
        assertEquals(20, rows("Test_1_Addition"));
    }

    @Test
    public void everyOperatorLevelAndDigitSettingAsksAQuestionWithAWholeAnswer() {
        settings(true, 20, false, false);
        start(null);
        // 21 operator setters; each pass turns on exactly one of them, the one at index op.
        List<Consumer<Boolean>> operators = Arrays.asList(pref::setAdditionOperator, pref::setSubtractOperator,
                pref::setMultiplicationOperator, pref::setDivisionOperator, pref::setSquareOperator,
                pref::setSquareRootOperator, pref::setCubeOperator, pref::setCubeRootOperator,
                pref::setPowerOperator, pref::setAdditionAndSubtraction, pref::setAdditionAndMultiply,
                pref::setAdditionAndDivision, pref::setSubtractionAndMultiply, pref::setSubtractionAndDivision,
                pref::setAdditionSubtractionAndMultiply, pref::setAdditionSubtractionAndDivision,
                pref::setAdditionMultiplyDivision, pref::setSubtractionMultiplyDivision,
                pref::setAdditionSubtractionMultiplyDivision, pref::setPercentageOperator, pref::setMixedOperator);
        for (int op = 0; op < operators.size(); op++) {
            for (int i = 0; i < operators.size(); i++) {
                operators.get(i).accept(i == op);
            }
            // level / 3 picks the level and level % 3 the digit count: for example, level 5 gives
            // intermediate with four or more digits, so all 9 pairs are covered.
            for (int level = 0; level < 9; level++) {
                pref.setBeginnerLevel(level / 3 == 0);
                pref.setIntermediateLevel(level / 3 == 1);
                pref.setExpertsLevel(level / 3 == 2);
                pref.setTwoDigitCalculation(level % 3 == 0);
                pref.setThreeDigitCalculation(level % 3 == 1);
                pref.setFourOrMoreDigitCalculation(level % 3 == 2);
                for (int k = 0; k < 10; k++) {
                    // Generates straight through the hook and reads the stored answer, ten
                    // questions for each of the 21 × 9 settings.
                    CalculationEnterTypeActivity.invokeGenerateNextQuestion(activity);
                    double answer = CalculationEnterTypeActivity.getIResult(activity);
                    String question = shown(R.id.tvQNum1) + shown(R.id.tvQOperator) + shown(R.id.tvQNum2);
                    assertFalse(question, question.isEmpty() || Double.isNaN(answer) || Double.isInfinite(answer));
                    // Indexes 19 and 20 are percentage and mixed, so those two only need a finite
                    // answer, not a whole one.
                    if (op < 19) {
                        // A delta of 0 against Math.rint holds only for a whole number.
                        assertEquals(question, Math.rint(answer), answer, 0);
                    }
                }
            }
        }
    }

    @Test
    public void expertPercentageAsksTwelveAndAHalfPercent() {
        settings(true, 20, false, false);
        pref.setAdditionOperator(false);
        pref.setPercentageOperator(true);
        pref.setBeginnerLevel(false);
        pref.setExpertsLevel(true);
        start(null);
        // Regenerates until the 12.5 % question comes up, which is reached only under the expert
        // setting.
        while (!shown(R.id.tvQNum2).equals("12.5 %")) {
            CalculationEnterTypeActivity.invokeGenerateNextQuestion(activity);
        }
        int base = Integer.parseInt(shown(R.id.tvQNum1));
        // 12.5 % is 0.125 of the base, compared within 1e-9.
        assertEquals(base * 0.125, CalculationEnterTypeActivity.getIResult(activity), 1e-9);
    }

    /** A right decimal answer scores although base × (p / 100) misses it in binary (5393 × 30 %). */
    @Test
    public void expertPercentageScoresTheRightDecimalAnswer() {
        settings(true, 20, false, false);
        pref.setAdditionOperator(false);
        pref.setPercentageOperator(true);
        pref.setBeginnerLevel(false);
        pref.setExpertsLevel(true);
        start(null);
        BigDecimal exact;
        double percent;
        do {
            CalculationEnterTypeActivity.invokeGenerateNextQuestion(activity);
            percent = Double.parseDouble(shown(R.id.tvQNum2).replace(" %", ""));
            // BigDecimal.valueOf keeps the percent as its decimal text, so the product moved two
            // places left is the exact decimal answer.
            exact = new BigDecimal(shown(R.id.tvQNum1)).multiply(BigDecimal.valueOf(percent)).movePointLeft(2);
        } while (exact.doubleValue() == Integer.parseInt(shown(R.id.tvQNum1)) * (percent / 100));
        // stripTrailingZeros and toPlainString type the shortest plain decimal, for example 1617.9
        // rather than 1617.90, with no exponent.
        submit(exact.stripTrailingZeros().toPlainString());
        assertEquals("1", shown(R.id.tvCorrectQ));
    }
}
