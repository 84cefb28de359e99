/*
 * Robolectric tests that open CalculatorActivity with a plain intent, press its buttons by id, and
 * compare the expression view (result) with the answer view (tvResult), which prefixes answers
 * with "= ". Each test starts from the fresh activity built in the setup method and presses Clear
 * between cases. The last test also drives the long-press popup menus through the shadow popup's
 * listener.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The calculator opened with the drawer's plain Intent, driven through its own keys. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity activity;

    @Before
    public void open() {
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent(app, CalculatorActivity.class)).setup().get();
    }

    /**
     * Clicks each id in order, like a user tapping keys.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void precedenceBracketsDeleteAndClear() {
        // Multiplication binds first: 2 + 3 × 4 = 2 + 12 = 14, while the bracketed form gives 5 ×
        // 4 = 20.
        press(R.id.btnTwo, R.id.btnPlus, R.id.btnThree, R.id.btnMultiplication, R.id.btnFour, R.id.btnEqual);
        assertEquals("= 14", shown(R.id.tvResult));

        press(R.id.btnClear, R.id.btnOpenBracket, R.id.btnTwo, R.id.btnPlus, R.id.btnThree,
                R.id.btnCloseBracket, R.id.btnMultiplication, R.id.btnFour, R.id.btnEqual);
        assertEquals("(2+3)×4", shown(R.id.result));
        assertEquals("= 20", shown(R.id.tvResult));

        // Del removes the last entry, here the 4.
        press(R.id.btnDel);
        assertEquals("(2+3)×", shown(R.id.result));
        press(R.id.btnClear);
        assertEquals("", shown(R.id.result));
        assertEquals("", shown(R.id.tvResult));
    }

    @Test
    public void trigInDegreesRadiansAndShift() {
        // Degrees are the starting mode: sin(30°) = 0.5.
        press(R.id.btnSin, R.id.btnThree, R.id.btnZero, R.id.btnEqual);
        assertEquals("sin(30)", shown(R.id.result));
        assertEquals("= 0.5", shown(R.id.tvResult));

        // One RadDeg press switches to radians, where sin(30 rad) is about -0.9880316241, shown to
        // ten decimal places.
        press(R.id.btnClear, R.id.btnRadDeg, R.id.btnSin, R.id.btnThree, R.id.btnZero, R.id.btnEqual);
        assertEquals("= -0.9880316241", shown(R.id.tvResult));

        // Rad -> Deg, then shift gives the inverse, answered in degrees
        press(R.id.btnClear, R.id.btnRadDeg, R.id.btnRadDeg, R.id.btnShift, R.id.btnSin,
                R.id.btnZero, R.id.btnDot, R.id.btnFive, R.id.btnEqual);
        assertEquals("sin^-1(0.5)", shown(R.id.result));
        assertEquals("= 30", shown(R.id.tvResult));
    }

    @Test
    public void functionArgumentsMayHoldOperators() {
        // The whole bracket is one argument: sin(30+60) = sin(90°) = 1. In lcm the move key steps
        // to the second slot, whose 3+3 = 6, so lcm(4, 6) = 12.
        press(R.id.btnSin, R.id.btnThree, R.id.btnZero, R.id.btnPlus, R.id.btnSix, R.id.btnZero, R.id.btnEqual);
        assertEquals("sin(30+60)", shown(R.id.result));
        assertEquals("= 1", shown(R.id.tvResult));

        press(R.id.btnClear, R.id.btnLCM, R.id.btnFour, R.id.btnRightMove, R.id.btnThree, R.id.btnPlus,
                R.id.btnThree, R.id.btnEqual);
        assertEquals("lcm(4,3+3)", shown(R.id.result));
        assertEquals("= 12", shown(R.id.tvResult));
    }

    @Test
    public void twoSlotFunctionsAndFactorial() {
        // RightMove leaves the first slot for the second, shown as a comma: nCr(5,2) = 10,
        // lcm(4,6) = 12, hcf(12,18) = 6, and 5! = 120.
        press(R.id.btnNCR, R.id.btnFive, R.id.btnRightMove, R.id.btnTwo, R.id.btnEqual);
        assertEquals("nCr(5,2)", shown(R.id.result));
        assertEquals("= 10", shown(R.id.tvResult));

        press(R.id.btnClear, R.id.btnLCM, R.id.btnFour, R.id.btnRightMove, R.id.btnSix, R.id.btnEqual);
        assertEquals("= 12", shown(R.id.tvResult));

        press(R.id.btnClear, R.id.btnHCF, R.id.btnOne, R.id.btnTwo, R.id.btnRightMove,
                R.id.btnOne, R.id.btnEight, R.id.btnEqual);
        assertEquals("hcf(12,18)", shown(R.id.result));
        assertEquals("= 6", shown(R.id.tvResult));

        press(R.id.btnClear, R.id.btnFact, R.id.btnFive, R.id.btnEqual);
        assertEquals("= 120", shown(R.id.tvResult));
    }

    @Test
    public void longPressCopiesAnswerAndPastesExpression() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        press(R.id.btnNine, R.id.btnMultiplication, R.id.btnNine, R.id.btnEqual);

        // Long-pressing the answer opens a popup whose item 1 copies the bare number, without the
        // "= " prefix. Item 2 on the cleared expression view pastes it back.
        activity.findViewById(R.id.tvResult).performLongClick();
        clickItem(1);
        assertEquals("81", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        press(R.id.btnClear);
        activity.findViewById(R.id.result).performLongClick();
        clickItem(2);
        assertEquals("81", shown(R.id.result));
    }

    /**
     * Calls the newest popup menu's click listener directly with the item of that id, instead of
     * tapping a drawn menu.
     */
    private void clickItem(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }
}
