/*
 * Seeds a two-question addition quiz table and a result row through DatabaseHelper. It then opens
 * QuizSolutionsActivity with the extras that name them and lays out its RecyclerView at a fixed
 * size. A RecyclerView only has child rows after measure and layout, so every test that taps a row
 * lays the list out again before reading the changed text. The tests check the row labels, the
 * solution area as a free and a pro user, and the menu calculator. The third test builds its own
 * table for a second quiz and turns on the pro state before launch.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The solutions screen opened from History's "View solution" with the extras it sends. */
@RunWith(RobolectricTestRunner.class)
public class QuizSolutionsTest {

    /**
     * The display name. The quiz table for it is "Test_1_Addition".
     */
    private static final String TEST_NAME = "Test 1(Addition)";
    private QuizSolutionsActivity activity;
    private RecyclerView list;

    @Before
    public void writeQuizAndOpen() {
        Context app = RuntimeEnvironment.getApplication();
        // The quiz writes one row per question into "<name minus last char>" with ' ', '(' -> '_'.
        DatabaseHelper db = new DatabaseHelper(app).open();
        // These names must stay in the same order as the values passed after the row number in
        // each insert.
        List<String> cols = Arrays.asList("testType", "qText", "op1T", "op2T", "op3T", "op4T",
                "qChosenOp", "correctOp", "ansText", "tTPerQ");
        // Worked example of the naming rule: "Test 1(Addition)" loses its last ')' to become "Test
        // 1(Addition", then ' ' and '(' turn into '_', giving "Test_1_Addition". The first row
        // picks op1, which is also the correct option.
        db.insertOpTypeQuizTestDynamically("Test_1_Addition", cols, 1, "op", "12+5×2 = ?",
                "22", "34", "24", "20", "op1", "op1", "22", "4");
        // The second row picks op2, but op3 is correct, so the list must show different chosen and
        // correct answers.
        db.insertOpTypeQuizTestDynamically("Test_1_Addition", cols, 2, "op", "7+8 = ?",
                "16", "14", "15", "13", "op2", "op3", "15", "1");
        // A result row under the display name, next to the per-question table.
        db.insert(TEST_NAME, "2", "2", "1", "1", "0", "3", "6", 5.0, "June 01, 2024, 10:00 AM");

        Intent intent = new Intent(app, QuizSolutionsActivity.class);
        intent.putExtra("quizSetTable", TEST_NAME);
        intent.putExtra("quizSetTableName", TEST_NAME);
        intent.putExtra("quizTypeStr", "op");
        activity = Robolectric.buildActivity(QuizSolutionsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.quizSolutionsListView);
        // An exact 1080 × 4000 size leaves room for both rows, so both become children that
        // getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachQuestionWithChosenAndCorrectAnswer() {
        assertEquals("Solutions of " + TEST_NAME,
                ((TextView) activity.findViewById(R.id.tvSetNumber)).getText().toString());
        assertEquals(2, list.getChildCount());

        View first = list.getChildAt(0);
        assertEquals("Q.1.", text(first, R.id.id));
        assertEquals("12+5×2 = ?", text(first, R.id.qText));
        assertEquals("34", text(first, R.id.op2));
        // op1 to op4 are labelled Option A to Option D.
        assertEquals("Option A", text(first, R.id.idChosenOp));
        // The correct answer combines the letter of correctOp with the stored ansText.
        assertEquals("Option A. 22", text(first, R.id.ans));
        assertEquals("4 seconds", text(first, R.id.timeTaken));

        View second = list.getChildAt(1);
        assertEquals("Option B", text(second, R.id.idChosenOp));
        assertEquals("Option C. 15", text(second, R.id.ans));
        // A tTPerQ of "4" shows "4 seconds", while "1" shows the singular "1 second".
        assertEquals("1 second", text(second, R.id.timeTaken));
    }

    @Test
    public void freeUserGetsUpsellAndProUserGetsSteps() {
        // Without the pro state, tapping the solution area shows an upsell alert instead of the
        // steps.
        list.getChildAt(0).findViewById(R.id.layoutSolution).performClick();
        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(upsell);
        upsell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String next = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        // Either purchase screen is accepted as the target.
        assertTrue(next, next.endsWith(".ProAppActivity") || next.endsWith(".SubscriptionActivity"));
        // The free user's solution text stays empty.
        assertEquals("", text(list.getChildAt(0), R.id.solution));

        // Paid state set from test code only.
        new SharedPref(activity).setSubsProUser(true);
        list.getChildAt(0).findViewById(R.id.layoutSolution).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click changes row content through the looper, so the list is laid out again to
        // rebind the row before it is read.
        list.layout(0, 0, 1080, 4000);
        String steps = text(list.getChildAt(0), R.id.solution);
        // The steps must mention the answer 22 and end with the "(Ans.)" marker.
        assertTrue(steps, steps.contains("22") && steps.endsWith("(Ans.)"));
    }

    @Test
    public void proStepsTakeDivisionAndMultiplicationLeftToRightAndSquareANegativeBracket() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> cols = Arrays.asList("testType",
                "qText", "op1T", "op2T", "op3T", "op4T", "qChosenOp", "correctOp", "ansText", "tTPerQ");
        DatabaseHelper db = new DatabaseHelper(app).open();
        // Left to right, 8÷2×4 is (8÷2)×4 = 16. Doing the multiplication first would give 8÷8 = 1,
        // which is included as a wrong option.
        db.insertOpTypeQuizTestDynamically("Test_2_Mixed", cols, 1, "op", "8÷2×4 = ?", "16", "1", "8", "4", "op1", "op1", "16", "3");
        // The square applies to the whole bracket: (2-5)² = (-3)² = 9, not -9.
        db.insertOpTypeQuizTestDynamically("Test_2_Mixed", cols, 2, "op", "(2-5)² = ?", "9", "-9", "6", "3", "op1", "op1", "9", "3");
        // The pro state is set before launch, so the taps show steps instead of the upsell.
        new SharedPref(app).setSubsProUser(true);
        Intent intent = new Intent(app, QuizSolutionsActivity.class);
        intent.putExtra("quizSetTable", "Test 2(Mixed)");
        intent.putExtra("quizSetTableName", "Test 2(Mixed)");
        intent.putExtra("quizTypeStr", "op");
        RecyclerView mixed = Robolectric.buildActivity(QuizSolutionsActivity.class, intent).setup().get()
                .findViewById(R.id.quizSolutionsListView);
        mixed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mixed.layout(0, 0, 1080, 4000);
        mixed.getChildAt(0).findViewById(R.id.layoutSolution).performClick();
        mixed.getChildAt(1).findViewById(R.id.layoutSolution).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mixed.layout(0, 0, 1080, 4000);
        String steps = text(mixed.getChildAt(0), R.id.solution);
        assertTrue(steps, steps.endsWith("=16 (Ans.)"));
        steps = text(mixed.getChildAt(1), R.id.solution);
        assertTrue(steps, steps.endsWith("=9 (Ans.)"));
    }

    @Test
    public void menuCalculatorDialogEvaluates() {
        // Menu item 1 opens the calculator dialog.
        shadowOf(activity).clickMenuItem(1);
        Dialog calc = ShadowDialog.getLatestDialog();
        // The keys 1, 2, +, 5, ×, 2, = enter 12+5×2. Multiplying first gives 12 + 10 = 22.
        for (int id : new int[]{R.id.btnOne, R.id.btnTwo, R.id.btnPlus, R.id.btnFive,
                R.id.btnMultiplication, R.id.btnTwo, R.id.btnEqual}) {
            calc.findViewById(id).performClick();
        }
        assertEquals("12+5×2", ((TextView) calc.findViewById(R.id.result)).getText().toString());
        assertEquals("= 22", ((TextView) calc.findViewById(R.id.tvResult)).getText().toString());
    }
}
