/*
 * Robolectric tests for the learning screens. Each starts its activity with no intent, idles the
 * main looper, and reads labels from the decor view or, on list screens, from adapter-made rows.
 * Answers are hidden and shown through the show/hide label or a single answer cell, and masked and
 * plain texts are compared. Tab screens are driven by selecting a TabLayout tab and checking the
 * ViewPager page; the times-table screen is also destroyed and restarted to check the chosen tab
 * is kept.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The learning screens, each started as MainActivity's learn button starts it (a plain intent), for a
 * free user: rows shown, hide/show toggles read back, tab switches.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    private static <T extends Activity> T start(Class<T> c) {
        // Builds and resumes the activity, then runs everything queued on the main looper so the
        // screen has settled.
        T a = Robolectric.buildActivity(c).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Row {@code pos} of a list as the adapter draws it: question and answer. */
    private static String row(ListView list, int pos) {
        // Asks the adapter for a new view of the row, so the row need not be laid out or on
        // screen.
        View v = list.getAdapter().getView(pos, null, list);
        return text(v, R.id.tableTabQuestion) + " = " + text(v, R.id.tableTabResult);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals s exactly; used where
     * no id names the cell.
     */
    private static boolean showsText(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void squaresHideAllThenShowOneRow() {
        SquareActivity a = start(SquareActivity.class);
        View root = a.getWindow().getDecorView();
        // Answers read "=" plus two spaces and the value, 32² = 1024; hide-all replaces the digits
        // with asterisks.
        assertEquals("7²", text(root, R.id.tvQSqr7));
        assertEquals("=  1024", text(root, R.id.tvResSqr32));
        click(a, R.id.tvShowHideResult);
        assertEquals("=  ***", text(root, R.id.tvResSqr32));
        assertEquals(a.getString(R.string.showResultStr), text(root, R.id.tvShowHideResult));
        // Clicking a hidden answer after hide-all shows it again.
        click(a, R.id.tvResSqr32);
        assertEquals("=  1024", text(root, R.id.tvResSqr32));
    }

    @Test
    public void cubesHideOneRowThenAll() {
        CubeActivity a = start(CubeActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("12³", text(root, R.id.tvQCb12));
        // Here one answer is hidden first, 12³ = 1728 masked as four asterisks. The label then
        // hides all, and a second press shows all.
        click(a, R.id.tvResCb12);
        assertEquals("=  ****", text(root, R.id.tvResCb12));
        click(a, R.id.tvShowHideResult);
        assertEquals("=  *****", text(root, R.id.tvResCb30));
        click(a, R.id.tvShowHideResult);
        assertEquals("=  1728", text(root, R.id.tvResCb12));
    }

    @Test
    public void squareAndCubeRootsToggle() {
        SquareRootActivity s = start(SquareRootActivity.class);
        View root = s.getWindow().getDecorView();
        // Root questions have no id of their own, so showsText looks for √2500 anywhere in the
        // tree.
        assertTrue(showsText(root, "√2500"));
        assertEquals("=  50", text(root, R.id.tvRes50));
        click(s, R.id.tvShowHideResult);
        assertEquals("=  **", text(root, R.id.tvRes50));
        click(s, R.id.tvRes50);
        assertEquals("=  50", text(root, R.id.tvRes50));

        CubeRootActivity c = start(CubeRootActivity.class);
        root = c.getWindow().getDecorView();
        assertTrue(showsText(root, "∛19683"));
        // For cube roots the order is reversed: hide one, then hide-all and show-all bring 27
        // back.
        click(c, R.id.tvRes27);
        assertEquals("=  **", text(root, R.id.tvRes27));
        click(c, R.id.tvShowHideResult);
        click(c, R.id.tvShowHideResult);
        assertEquals("=  27", text(root, R.id.tvRes27));
    }

    @Test
    public void powersHideOneCellThenAll() {
        PowerActivity a = start(PowerActivity.class);
        View root = a.getWindow().getDecorView();
        // Power cells hold the bare number with no "=" prefix. 6⁸ = 1679616 is masked as seven
        // asterisks when hidden alone and as eight under hide-all.
        assertTrue(showsText(root, "6⁸ ="));
        assertEquals("1679616", text(root, R.id.tvRes6p8));
        click(a, R.id.tvRes6p8);
        assertEquals("*******", text(root, R.id.tvRes6p8));
        click(a, R.id.tvShowHideResult);
        assertEquals("********", text(root, R.id.tvRes6p8));
        click(a, R.id.tvShowHideResult);
        assertEquals("1000000", text(root, R.id.tvRes10p6));
    }

    @Test
    public void fractionsSwitchToPercentagesAndBack() {
        PercentageActivity a = start(PercentageActivity.class);
        ListView list = a.findViewById(R.id.listView);
        // Position 2 is 1/2 = 50 %, and 3/7 is rounded to two places: 42.857… becomes 42.86 %.
        assertEquals("1/2 = 50 %", row(list, 2));
        boolean seen = false;
        for (int i = 0; i < list.getCount(); i++) {
            seen |= row(list, i).equals("3/7 = 42.86 %");
        }
        assertTrue(seen);
        String f2p = text(a.getWindow().getDecorView(), R.id.tvFraction2Percent);
        click(a, R.id.tvFraction2Percent);
        // After the switch, row 2 reads reversed as 50 % = 1/2 and the label becomes p2fStr; a
        // second click restores the first label.
        list = a.findViewById(R.id.listView);
        assertEquals(a.getString(R.string.p2fStr), text(a.getWindow().getDecorView(), R.id.tvFraction2Percent));
        assertEquals("50 % = 1/2", row(list, 2));
        click(a, R.id.tvFraction2Percent);
        assertEquals(f2p, text(a.getWindow().getDecorView(), R.id.tvFraction2Percent));
    }

    @Test
    public void timesTablesRememberTheChosenTabAndHideAnswers() {
        ActivityController<TableActivity> controller = Robolectric.buildActivity(TableActivity.class).setup();
        TableActivity a = controller.get();
        TabLayout tabs = a.findViewById(R.id.tableTabLayout);
        // There are 29 tabs and the last is labelled 30. Tab index 5 is the page whose rows read 7
        // × n, with one or more spaces around ×.
        assertEquals(29, tabs.getTabCount());
        assertEquals("30", tabs.getTabAt(28).getText().toString());
        tabs.getTabAt(5).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.tableFragContainer);
        assertEquals(5, pager.getCurrentItem());

        // instantiateItem hands back the page-5 fragment so its list can be read.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 5);
        ListView list = page.getView().findViewById(R.id.listView);
        assertTrue(row(list, 3).matches("7\\s+×\\s+3 = 21"));
        // A click on the first row's answer hides the answers, seen on row 3 as "= ***".
        list.getAdapter().getView(0, null, list).findViewById(R.id.tableTabResult).performClick();
        assertTrue(row(list, 3).endsWith("= ***"));
        // The screen is paused, stopped and destroyed before a fresh one starts, which must reopen
        // on tab 5.
        controller.pause().stop().destroy();

        TableActivity again = start(TableActivity.class);
        assertEquals(5, ((ViewPager) again.findViewById(R.id.tableFragContainer)).getCurrentItem());
    }

    @Test
    public void trigonometryRatioTableShowsStandardValues() {
        TrigonometryAngleActivity a = start(TrigonometryAngleActivity.class);
        View root = a.getWindow().getDecorView();
        // The ratio table must show the exact value √3/2 and the undefined string somewhere in its
        // tree.
        assertTrue(showsText(root, "√3/2"));
        assertTrue(showsText(root, a.getString(R.string.undefinedStr)));
    }

    @Test
    public void importantFormulasSwitchTabs() {
        ImportantFormulaActivity a = start(ImportantFormulaActivity.class);
        TabLayout tabs = a.findViewById(R.id.formulaTabLayout);
        ViewPager pager = a.findViewById(R.id.formulaFragContainer);
        assertEquals(4, tabs.getTabCount());
        // Tab 0 shows the simple interest formula; selecting tab 3 moves the pager to the
        // trigonometric identities page.
        assertTrue(showsText(pager, a.getString(R.string.simpleInterestString)));
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 3);
        assertEquals("sin(90° − θ) = cos θ", text(page.getView(), R.id.sin90PMinusTheta));
    }

    @Test
    public void simplificationShowsTheBodmasStepsAndGoesBack() {
        SimplificationActivity a = start(SimplificationActivity.class);
        assertTrue(showsText(a.getWindow().getDecorView(), a.getString(R.string.simplification_str)));
        // The back button finishes the activity.
        click(a, R.id.btnBack);
        assertTrue(a.isFinishing());
    }
}
