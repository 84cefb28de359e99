/*
 * Robolectric tests of HistoryActivity over two results written the way the quiz stores them:
 * marks 3 and 2.5 of 4, each with a one-row quiz table. Rows are read back through the list's
 * children, and the per-row dialog is used to view the solution, delete or share. The graph tab is
 * tried before and after the pro flag is set. FileProvider's static root cache is emptied around
 * each test, so share URIs resolve against that test's data directory.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The history list of results written the way the quiz writes them, its row dialog and the graph tab. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /**
     * The history screen, built fresh for each test after its two rows are written.
     */
    private HistoryActivity activity;

    /** A finished test as CalculationEnterTypeActivity stores it: the history row and its quiz table. */
    private static void writeResult(DatabaseHelper db, int n, String marks) {
        // The full mark is 4 and the time 125000; the list shows this as 2 Minutes 5 Seconds (125
        // s, read as milliseconds).
        db.insert("Test " + n + "(Addition)", "4", "4", "3", "1", "0", marks, "4", 125000.0,
                "Attempted on: 16 December 2026 10:0" + n + " AM");
        // The quiz table name uses underscores where the history row has spaces and brackets,
        // Test_1_Addition for Test 1(Addition); values follow the column list in order.
        db.insertOpTypeQuizTestDynamically("Test_" + n + "_Addition", Arrays.asList("testType", "qText",
                "op1T", "op2T", "op3T", "op4T", "qChosenOp", "correctOp", "ansText", "tTPerQ"),
                1, "enter", "12 + 7", "", "", "", "", "19", "19", "19", "0");
    }

    /**
     * FileProvider caches its roots per authority in a static map, which outlives the test whose
     * data dir it names (Robolectric gives every test a new one): clear it before and after.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void startHistory() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app).open();
        writeResult(db, 1, "3");
        writeResult(db, 2, "2.5");
        // Built with no intent; 300 ms of looper time lets the list load before tests read it.
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    private ListView list() {
        ListView list = activity.findViewById(R.id.listView);
        // Under Robolectric the ListView does not make its children on its own; populateItems
        // creates them so getChildAt returns rows.
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void clickRow(int position) {
        ListView list = list();
        // Fires the item click path with the row's view, position and id, as a tap would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void rowsAreFormattedNewestFirstAndOpenTheirSolutions() {
        View newest = list().getChildAt(0);
        // The newest row comes first: Test 2, whose 2.5 of 4 is 62.5 %.
        assertEquals("Test 2(Addition)", text(newest, R.id.id_test_number));
        assertEquals("Percentage: 62.5 %", text(newest, R.id.tvPercentage));
        assertEquals("2 Minutes 5 Seconds", text(newest, R.id.tvTimeTakenPerTest));

        clickRow(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutViewSolution).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizSolutionsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Test 2(Addition)", started.getStringExtra("quizSetTable"));
        // The solution screen receives the row's test name and the op quiz type.
        assertEquals("op", started.getStringExtra("quizTypeStr"));
    }

    @Test
    public void deleteAsksFirstAndKeepsTheOtherRowsFormatted() {
        clickRow(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDeleteTest).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.doYouWantToDeleteThisResult),
                shadowOf(confirm).getMessage().toString());
        // The row is deleted after the confirm dialog's positive button; idling lets the list
        // refresh.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.selectedResultDeletedStr), ShadowToast.getTextOfLatestToast());
        ListView list = list();
        assertEquals(1, list.getCount());
        assertEquals("Test 1(Addition)", text(list.getChildAt(0), R.id.id_test_number));
        // Test 1 remains and is still formatted: 3 of 4 = 75 %.
        assertEquals("Percentage: 75 %", text(list.getChildAt(0), R.id.tvPercentage));

        // A long press on the last row also offers deletion; confirming it empties the list and
        // shows the empty-state text.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void shareSendsTheRowAsAPngThroughTheFileProvider() {
        // Position 1 is the older Test 1 row. Its PNG is named after the underscored table name,
        // under the provider's shared_images path.
        clickRow(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutShareTest).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + ".provider/shared_images/Test_1_Addition_result.png",
                uri.toString());
    }

    @Test
    public void graphTabIsForProUsersOnly() {
        // A free user gets an upsell dialog whose positive button opens ProAppActivity.
        activity.findViewById(R.id.btnGraph).performClick();
        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        upsell.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProAppActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new SharedPref(activity).setInAppProUser(true); // the paid state, set from test code only
        activity.findViewById(R.id.btnGraph).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View chart = activity.findViewById(R.id.barChart);
        View root = activity.getWindow().getDecorView();
        // The decor is measured and laid out at 480 × 800 by hand, because nothing draws in the
        // test. With two results the chart is 2 × 480 = 960 px wide, and the list view is no
        // longer in the hierarchy.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals(2 * 480, chart.getWidth()); // the width the fragment sets: 480 px a result
        assertTrue(activity.findViewById(R.id.listView) == null);
    }
}
