/*
 * Routes a click on a calculator function key to one of twenty-four static CalculatorActivity
 * handlers, chosen by an index stored at construction. Each instance is bound to one activity and
 * one index, so a button keeps the same action for as long as it holds this listener. The switch
 * does no work of its own: the activity and the clicked view go straight to the handler, which
 * decides what is inserted or computed.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculatorActivity action handler chosen by index.
public final class CalculatorActionClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 22 have their own case. 23 and every other value reach forwardInsertSin.
     */
    public final int index;
    /**
     * Its static handlers receive the click, and each one gets this activity as its first
     * argument.
     */
    public final CalculatorActivity activity;

    /**
     * The index is kept as given, with no range check, because the default case absorbs any value.
     */
    public CalculatorActionClickListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The onActionButtonClick numbers match their case, but the forwardClick numbers do not:
        // index 11 calls forwardInsertCube and index 16 calls forwardClick9.
        switch (index) {
            // Cases 0, 19, 20 and 21 call insert methods directly rather than forward ones, but
            // every case passes the same (activity, view) pair.
            case 0: CalculatorActivity.insertSquare(activity, view); break;
            case 1: CalculatorActivity.forwardHandleHcf(activity, view); break;
            case 2: CalculatorActivity.forwardHandleRound(activity, view); break;
            case 3: CalculatorActivity.forwardHandleNthRoot(activity, view); break;
            case 4: CalculatorActivity.forwardHandleDecimalToFraction(activity, view); break;
            case 5: CalculatorActivity.forwardHandleShift(activity, view); break;
            // The two cursor moves are not adjacent: left is index 6 and right is index 14.
            case 6: CalculatorActivity.forwardHandleCursorLeft(activity, view); break;
            case 7: CalculatorActivity.forwardHandleHyp(activity, view); break;
            case 8: CalculatorActivity.forwardHandleSum(activity, view); break;
            case 9: CalculatorActivity.forwardHandleSquareSum(activity, view); break;
            case 10: CalculatorActivity.forwardHandleCubeSum(activity, view); break;
            case 11: CalculatorActivity.forwardInsertCube(activity, view); break;
            case 12: CalculatorActivity.forwardHandleHypot(activity, view); break;
            case 13: CalculatorActivity.forwardHandleFactorial(activity, view); break;
            case 14: CalculatorActivity.forwardHandleCursorRight(activity, view); break;
            case 15: CalculatorActivity.forwardHandleLn(activity, view); break;
            case 16: CalculatorActivity.forwardClick9(activity, view); break;
            case 17: CalculatorActivity.forwardInsertSqrt(activity, view); break;
            case 18: CalculatorActivity.forwardClick11(activity, view); break;
            case 19: CalculatorActivity.insertD2B(activity, view); break;
            case 20: CalculatorActivity.insertEPower(activity, view); break;
            case 21: CalculatorActivity.insertPi(activity, view); break;
            case 22: CalculatorActivity.forwardToggleAngleMode(activity, view); break;
            // A negative index or one above 23 also lands here, so a wrong index silently reaches
            // forwardInsertSin instead of raising an error.
            default: CalculatorActivity.forwardInsertSin(activity, view); break;
        }
    }
}
