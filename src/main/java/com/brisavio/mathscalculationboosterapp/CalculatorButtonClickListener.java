/*
 * Routes a click on a calculator keypad button to one of thirty static CalculatorActivity
 * handlers, picked by an index fixed at construction. The handlers it reaches include the cos and
 * tan inserts, the digit and operator inserts, backspace, clear, and the nCr, nPr and lcm
 * functions. The activity and the clicked view pass through unchanged. This class reads and
 * changes no calculator state itself.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculatorActivity keypad handler chosen by index.
public final class CalculatorButtonClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 28 have their own case. 29 and every other value reach forwardHandleLcm.
     */
    public final int index;
    /**
     * Every case passes this activity as the first argument to a static handler.
     */
    public final CalculatorActivity activity;

    /**
     * Neither argument is checked. Any index is accepted because the default case takes whatever
     * has no case of its own.
     */
    public CalculatorButtonClickListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Several cases call a forwardClick method whose number differs from the index: index 2
        // calls forwardInsertOne and index 9 calls forwardClick29. Match callers by case number, not
        // by name.
        switch (index) {
            // The digit inserts follow index = digit + 1 from 1 to 9 (One at 2, Nine at 10), and
            // Zero comes after them at 11.
            case 0: CalculatorActivity.forwardInsertCos(activity, view); break;
            case 1: CalculatorActivity.forwardInsertTan(activity, view); break;
            case 2: CalculatorActivity.forwardInsertOne(activity, view); break;
            case 3: CalculatorActivity.forwardInsertTwo(activity, view); break;
            case 4: CalculatorActivity.forwardInsertThree(activity, view); break;
            case 5: CalculatorActivity.forwardInsertFour(activity, view); break;
            // Indices 6 and 9 fill the places of 5 and 8 in that digit run, even though their
            // handlers are named forwardClick26 and forwardClick29.
            case 6: CalculatorActivity.forwardClick26(activity, view); break;
            case 7: CalculatorActivity.forwardInsertSix(activity, view); break;
            case 8: CalculatorActivity.forwardInsertSeven(activity, view); break;
            case 9: CalculatorActivity.forwardClick29(activity, view); break;
            case 10: CalculatorActivity.forwardInsertNine(activity, view); break;
            case 11: CalculatorActivity.forwardInsertZero(activity, view); break;
            // This is CalculatorActivity's own backspace handler and is separate from the
            // CalculationEnterTypeActivity one reached from index 6 of that class's listener.
            case 12: CalculatorActivity.forwardBackspaceClick(activity, view); break;
            case 13: CalculatorActivity.forwardInsertPlus(activity, view); break;
            case 14: CalculatorActivity.forwardInsertMinus(activity, view); break;
            case 15: CalculatorActivity.forwardInsertMultiply(activity, view); break;
            case 16: CalculatorActivity.forwardInsertDivide(activity, view); break;
            case 17: CalculatorActivity.forwardInsertOpenParen(activity, view); break;
            case 18: CalculatorActivity.forwardInsertCloseParen(activity, view); break;
            case 19: CalculatorActivity.insertPowerTemplate(activity, view); break;
            case 20: CalculatorActivity.forwardToggleSign(activity, view); break;
            case 21: CalculatorActivity.forwardInsertDecimalPoint(activity, view); break;
            case 22: CalculatorActivity.forwardHandlePercent(activity, view); break;
            case 23: CalculatorActivity.forwardHandleMod(activity, view); break;
            case 24: CalculatorActivity.forwardHandleClear(activity, view); break;
            case 25: CalculatorActivity.forwardHandleAbs(activity, view); break;
            case 26: CalculatorActivity.forwardHandleTenPower(activity, view); break;
            case 27: CalculatorActivity.forwardHandleNcr(activity, view); break;
            case 28: CalculatorActivity.forwardHandleNpr(activity, view); break;
            // A negative index or one above 29 also reaches forwardHandleLcm, so a wrong index
            // fails silently.
            default: CalculatorActivity.forwardHandleLcm(activity, view); break;
        }
    }
}
