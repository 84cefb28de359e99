package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculatorActivity keypad handler chosen by index.
public final class CalculatorButtonClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 28 have their own case. 29 and every other value reach onKeypadButtonClick29.
     */
    public final int index;
    public final CalculatorActivity activity;

    public CalculatorButtonClickListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Several cases call a forwardClick method whose number differs from the index: index 2
        // calls forwardClick22 and index 9 calls forwardClick29. Match callers by case number, not
        // by name.
        switch (index) {
            case 0: CalculatorActivity.onKeypadButtonClick0(activity, view); break;
            case 1: CalculatorActivity.onKeypadButtonClick1(activity, view); break;
            case 2: CalculatorActivity.forwardClick22(activity, view); break;
            case 3: CalculatorActivity.onKeypadButtonClick3(activity, view); break;
            case 4: CalculatorActivity.onKeypadButtonClick4(activity, view); break;
            case 5: CalculatorActivity.onKeypadButtonClick5(activity, view); break;
            case 6: CalculatorActivity.forwardClick26(activity, view); break;
            case 7: CalculatorActivity.forwardClick27(activity, view); break;
            case 8: CalculatorActivity.onKeypadButtonClick8(activity, view); break;
            case 9: CalculatorActivity.forwardClick29(activity, view); break;
            case 10: CalculatorActivity.forwardClick30(activity, view); break;
            case 11: CalculatorActivity.onKeypadButtonClick11(activity, view); break;
            case 12: CalculatorActivity.onKeypadButtonClick12(activity, view); break;
            case 13: CalculatorActivity.onKeypadButtonClick13(activity, view); break;
            case 14: CalculatorActivity.onKeypadButtonClick14(activity, view); break;
            case 15: CalculatorActivity.onKeypadButtonClick15(activity, view); break;
            case 16: CalculatorActivity.onKeypadButtonClick16(activity, view); break;
            case 17: CalculatorActivity.onKeypadButtonClick17(activity, view); break;
            case 18: CalculatorActivity.onKeypadButtonClick18(activity, view); break;
            case 19: CalculatorActivity.insertPowerTemplate(activity, view); break;
            case 20: CalculatorActivity.onKeypadButtonClick20(activity, view); break;
            case 21: CalculatorActivity.onKeypadButtonClick21(activity, view); break;
            case 22: CalculatorActivity.onKeypadButtonClick22(activity, view); break;
            case 23: CalculatorActivity.onKeypadButtonClick23(activity, view); break;
            // This is CalculatorActivity's forwardClick5, a different method from
            // CalculationEnterTypeActivity.forwardClick5.
            case 24: CalculatorActivity.forwardClick5(activity, view); break;
            case 25: CalculatorActivity.onKeypadButtonClick25(activity, view); break;
            case 26: CalculatorActivity.onKeypadButtonClick26(activity, view); break;
            case 27: CalculatorActivity.onKeypadButtonClick27(activity, view); break;
            case 28: CalculatorActivity.onKeypadButtonClick28(activity, view); break;
            default: CalculatorActivity.onKeypadButtonClick29(activity, view); break;
        }
    }
}
