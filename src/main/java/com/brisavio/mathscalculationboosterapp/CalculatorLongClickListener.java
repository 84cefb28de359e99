package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Long-click listener that forwards to a CalculatorActivity handler chosen by index.
public final class CalculatorLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final CalculatorActivity activity;

    public CalculatorLongClickListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The handler's result is returned as-is. True marks the long press as consumed, so no
        // ordinary click follows. Any index but 0 uses forwardShowEditPopup.
        switch (index) {
            case 0:
                return CalculatorActivity.onButtonLongClick(activity, view);
            default:
                return CalculatorActivity.forwardShowEditPopup(activity, view);
        }
    }
}
