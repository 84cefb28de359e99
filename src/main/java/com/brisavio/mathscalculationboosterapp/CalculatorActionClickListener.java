package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculatorActivity action handler chosen by index.
public final class CalculatorActionClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 22 have their own case. 23 and every other value reach onActionButtonClick23.
     */
    public final int index;
    public final CalculatorActivity activity;

    public CalculatorActionClickListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The onActionButtonClick numbers match their case, but the forwardClick numbers do not:
        // index 11 calls forwardClick14 and index 16 calls forwardClick9.
        switch (index) {
            case 0: CalculatorActivity.insertSquare(activity, view); break;
            case 1: CalculatorActivity.onActionButtonClick1(activity, view); break;
            case 2: CalculatorActivity.onActionButtonClick2(activity, view); break;
            case 3: CalculatorActivity.forwardClick49(activity, view); break;
            case 4: CalculatorActivity.onActionButtonClick4(activity, view); break;
            case 5: CalculatorActivity.onActionButtonClick5(activity, view); break;
            case 6: CalculatorActivity.onActionButtonClick6(activity, view); break;
            case 7: CalculatorActivity.onActionButtonClick7(activity, view); break;
            case 8: CalculatorActivity.onActionButtonClick8(activity, view); break;
            case 9: CalculatorActivity.onActionButtonClick9(activity, view); break;
            case 10: CalculatorActivity.onActionButtonClick10(activity, view); break;
            case 11: CalculatorActivity.forwardClick14(activity, view); break;
            case 12: CalculatorActivity.onActionButtonClick12(activity, view); break;
            case 13: CalculatorActivity.forwardClick57(activity, view); break;
            case 14: CalculatorActivity.onActionButtonClick14(activity, view); break;
            case 15: CalculatorActivity.onActionButtonClick15(activity, view); break;
            case 16: CalculatorActivity.forwardClick9(activity, view); break;
            case 17: CalculatorActivity.forwardClick10(activity, view); break;
            case 18: CalculatorActivity.forwardClick11(activity, view); break;
            case 19: CalculatorActivity.insertD2B(activity, view); break;
            case 20: CalculatorActivity.insertEPower(activity, view); break;
            case 21: CalculatorActivity.insertPi(activity, view); break;
            case 22: CalculatorActivity.forwardClick18(activity, view); break;
            default: CalculatorActivity.onActionButtonClick23(activity, view); break;
        }
    }
}
