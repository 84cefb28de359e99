/*
 * Drives the multiple-choice quiz screen, CalculationOpTypeActivity, under Robolectric and checks
 * its scoring, timers, result dialog and rating flow. settings() must run before start(), because
 * the activity reads these preferences when it is built. Each test then answers through
 * pickAndGoOn, which clicks an option and then Next, and advances the main looper so countdowns
 * can run out. It then reads the latest dialog and the per-question table that the quiz writes
 * through DatabaseHelper. correctOption only works while the questions are additions, because it
 * sums the two operands shown on screen.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The multiple-choice quiz as MainActivity starts it in the with-options answer mode. */
@RunWith(RobolectricTestRunner.class)
public class QuizOpTypeTest {

    /**
     * The four option views in screen order. Index i is stored in the database as the choice "op"
     * + (i + 1); the row checks below rely on this mapping.
     */
    private static final int[] OPTIONS = {R.id.ansOp1, R.id.ansOp2, R.id.ansOp3, R.id.ansOp4};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This preferences object is built on the same application context the activity uses, so
     * whatever is written here is what the activity reads when it starts.
     */
    private final SharedPref pref = new SharedPref(app);
    private CalculationOpTypeActivity activity;

    /** The settings as the practice/test dialogs store them: with options, beginner, 2 digits. */
    private void settings(int secondsOrMinutes, boolean pattern2) {
        pref.setAdditionOperator(true);
        pref.setBeginnerLevel(true);
        pref.setTwoDigitCalculation(true);
        pref.setWithOp(true);
        pref.setManualEnterOp(false);
        pref.setNoOf20Questions(true);
        // One argument sets both timers. 10 picks the 10-second question timer; any other value
        // picks 20 seconds. 5 picks the 5-minute test; any other value picks 10 minutes. So
        // settings(10, …) gives 10 s per question in a 10-minute test, and settings(5, …) gives 20
        // s per question in a 5-minute test.
        pref.setTimeTo10Seconds(secondsOrMinutes == 10);
        pref.setTimeTo20Seconds(secondsOrMinutes != 10);
        pref.setTestTimeTo5Minutes(secondsOrMinutes == 5);
        pref.setTestTimeTo10Minutes(secondsOrMinutes != 5);
        // The two marking flags are always set as opposites, so exactly one marks pattern is on.
        pref.setMarksPattern1(!pattern2);
        pref.setMarksPattern2(pattern2);
    }

    /**
     * Pass null to leave the extra out, which the tests use for practice runs. Pass "yesTest" to
     * start test mode.
     */
    private void start(String isTestMode) {
        Intent intent = new Intent(app, CalculationOpTypeActivity.class);
        if (isTestMode != null) {
            intent.putExtra("isTestMode", isTestMode);
        }
        // setup() takes the activity through create, start and resume, so the first question is
        // already on screen when this returns.
        activity = Robolectric.buildActivity(CalculationOpTypeActivity.class, intent).setup().get();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The index of the option showing the answer of the beginner question on screen. */
    private int correctOption() {
        // This works because settings() turns on addition only. For example, if the screen shows
        // 23 and 41, the method looks for an option reading "64". If no option matches, it throws
        // and the test fails.
        int a = Integer.parseInt(shown(R.id.tvQNum1));
        int b = Integer.parseInt(shown(R.id.tvQNum2));
        for (int i = 0; i < 4; i++) {
            if (shown(OPTIONS[i]).equals(String.valueOf(a + b))) {
                return i;
            }
        }
        throw new AssertionError("no option shows " + (a + b));
    }

    private void pickAndGoOn(int option) {
        activity.findViewById(OPTIONS[option]).performClick();
        // The score views are read only after Next, because that click moves on to the next
        // question.
        activity.findViewById(R.id.btnNextQ).performClick();
    }

    private String resultText(int id) {
        // Reads from whichever dialog was shown last, so call it only while the result dialog is
        // the latest one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Each row's chosen and correct option, e.g. "op2/op2". */
    private String chosenAndCorrect(String table) {
        DatabaseHelper db = new DatabaseHelper(app).open();
        assertTrue(db.isThisQuizTableExists(table));
        // Ordering by _id keeps the rows in question order. A run might give "op2/op2 op3/op1
        // /op4", where an unanswered question has an empty chosen column and so starts with a
        // slash.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT testType, qChosenOp, correctOp FROM " + table + " ORDER BY _id", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            assertEquals("op", c.getString(0));
            rows.append(c.getString(1)).append('/').append(c.getString(2)).append(' ');
        }
        c.close();
        db.close();
        // trim drops the trailing space, so split(" ") gives exactly one entry per row.
        return rows.toString().trim();
    }

    /** Clicks the dialog's positive button; the dialog delivers the click through the main looper. */
    private void clickPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's listener runs through the main looper, so without this idle its
        // effects would not be visible to the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void submitFromBack() {
        // Back asks whether to submit. Its positive button ends the quiz and shows the result
        // dialog.
        activity.onBackPressed();
        clickPositive(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void practiceScoresPickedOptionsLocksAtTimeUpAndAlreadyRatedGoesToHistory() {
        settings(10, true);
        start(null);
        assertEquals("Question 1:", shown(R.id.tvQTitle));
        int right = correctOption();
        pickAndGoOn(right);
        assertEquals("1", shown(R.id.tvCorrectQ));
        // With marks pattern 2, one right answer scores 2 marks.
        assertEquals("2", shown(R.id.tvMarks));
        // Adding 1 modulo 4 always gives an index other than the correct one. For example, a
        // correct index of 3 gives 0.
        int wrong = (correctOption() + 1) % 4;
        pickAndGoOn(wrong);
        assertEquals("1", shown(R.id.tvWrongQ));

        // The 10 s countdown runs out: the options lock, so the question stays unanswered.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("Time Up!", shown(R.id.tvCountDown));
        assertFalse(activity.findViewById(OPTIONS[0]).isEnabled());
        // Next after Time Up moves past the third question, which stays unanswered.
        activity.findViewById(R.id.btnNextQ).performClick();

        submitFromBack();
        assertEquals("Practice 1(Addition)", resultText(R.id.id_test_number));
        // Three questions were reached: one right, one wrong, one skipped. 2 marks out of a
        // possible 3 × 2 = 6 gives 33.33 %.
        assertEquals("3", resultText(R.id.id_total_q));
        assertEquals("1", resultText(R.id.id_correct));
        assertEquals("1", resultText(R.id.id_wrong));
        assertEquals("1", resultText(R.id.id_skipped_q));
        assertEquals("2", resultText(R.id.id_total_marks));
        assertEquals("Percentage: 33.33 %", resultText(R.id.tvPercentage));
        String rows = chosenAndCorrect("Practice_1_Addition");
        String[] each = rows.split(" ");
        assertEquals(3, each.length);
        assertEquals("op" + (right + 1) + "/op" + (right + 1), each[0]);
        // The wrong pick is stored as chosen, and the stored correct option is a different one.
        assertTrue(each[1].startsWith("op" + (wrong + 1) + "/") && !each[1].endsWith("/op" + (wrong + 1)));
        // The timed-out question has an empty chosen column.
        assertTrue(each[2].startsWith("/op"));

        // First result and not rated yet: the rating popup; "Already rated" asks, "Yes" goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlreadyRated).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("       Are you sure?", shadowOf(confirm).getTitle().toString());
        clickPositive(confirm);
        // "Yes" stores that the app was already rated, and the activity then opens
        // HistoryActivity.
        assertTrue(pref.loadAlreadyRated());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testCountsDownInMinutesSubmitsAtTheEndWithNegativeMarkingThenFeedbackMail() {
        settings(5, false);
        start("yesTest");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second into a 5-minute count the display reads 04:59. Only the "04:5" prefix is
        // checked, so a slightly different tick still passes.
        assertTrue(shown(R.id.tvCountDown), shown(R.id.tvCountDown).startsWith("04:5"));
        pickAndGoOn(correctOption());
        // Adding 2 modulo 4 always lands on a wrong option.
        pickAndGoOn((correctOption() + 2) % 4);
        // Running the rest of the 5 minutes ends the test by itself, with no back press.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);

        assertEquals("Test 1(Addition)", resultText(R.id.id_test_number));
        // 20 comes from setNoOf20Questions. 2 attempted out of 20 leaves 18 skipped.
        assertEquals("20", resultText(R.id.id_total_q));
        assertEquals("2", resultText(R.id.id_attempted_q));
        assertEquals("18", resultText(R.id.id_skipped_q));
        assertEquals("0.75", resultText(R.id.id_total_marks)); // 1 right, 1 wrong at -1/4
        // 0.75 marks out of a possible 20 gives 3.75 %.
        assertEquals("Percentage: 3.75 %", resultText(R.id.tvPercentage));
        // A row is stored for every question, including the 18 skipped ones.
        assertEquals(20, chosenAndCorrect("Test_1_Addition").split(" ").length);

        // A 2-star rating asks why and leads to the feedback mail.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFinish).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.ivStar2).performClick();
        rating.findViewById(R.id.btnNow).performClick();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("        Why 2 star only?", shadowOf(why).getTitle().toString());
        clickPositive(why);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("More options please");
        feedback.findViewById(R.id.btnSend).performClick();
        // The started intent carries the mail intent inside its EXTRA_INTENT extra, so that inner
        // intent is what gets checked.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("More options please"));
        // Sending the feedback also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyLevelAndDigitSettingGivesFourDistinctOptionsWithExactlyOneAnswer() {
        // 20-second questions, a 10-minute test, marks pattern 1.
        settings(20, false);
        pref.setAdditionOperator(false);
        pref.setMixedOperator(true); // every question draws one of the 20 other test types
        // 50 questions keeps all 49 Next clicks inside the quiz.
        pref.setNoOf50Questions(true);
        DecimalFormat format = new DecimalFormat("#.##");
        // level / 3 picks the skill level and level % 3 picks the digit setting. For example,
        // level 5 gives intermediate with four or more digits, so all nine combinations are
        // covered.
        for (int level = 0; level < 9; level++) {
            pref.setBeginnerLevel(level / 3 == 0);
            pref.setIntermediateLevel(level / 3 == 1);
            pref.setExpertsLevel(level / 3 == 2);
            pref.setTwoDigitCalculation(level % 3 == 0);
            pref.setThreeDigitCalculation(level % 3 == 1);
            pref.setFourOrMoreDigitCalculation(level % 3 == 2);
            start(null);
            for (int q = 0; q < 49; q++) {
                // Reads the activity's answer to the question now on screen.
                double answer = CalculationOpTypeActivity.getIResult(activity);
                String question = shown(R.id.tvQNum1) + shown(R.id.tvQOperator) + shown(R.id.tvQNum2);
                assertFalse(question, Double.isNaN(answer) || Double.isInfinite(answer));
                Set<String> options = new HashSet<>();
                int matches = 0;
                for (int id : OPTIONS) {
                    options.add(shown(id));
                    // "#.##" keeps at most two decimals and drops trailing zeros. For example,
                    // 12.0 becomes "12", 7.5 becomes "7.5" and 1/3 becomes "0.33". The matching
                    // option must show the answer in exactly that form.
                    matches += shown(id).equals(format.format(answer)) ? 1 : 0;
                }
                assertEquals(question, 4, options.size());
                assertEquals(question, 1, matches);
                activity.findViewById(R.id.btnNextQ).performClick();
            }
            assertNotEquals("", shown(R.id.tvToolbar));
            // Finishing the screen before the next setting lets start() build a fresh activity
            // with the new preferences.
            activity.finish();
        }
    }
}
