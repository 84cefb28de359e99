/*
 * Routes a view click to one of two static CalculationOpTypeActivity handlers, chosen by an index
 * fixed at construction. The activity and the view pass through unchanged.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculationOpTypeActivity handler chosen by index.
public final class CalculationOpTypeClickListener implements View.OnClickListener {
    public final int index;
    public final CalculationOpTypeActivity activity;

    public CalculationOpTypeClickListener(CalculationOpTypeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 reaches handleRatingDialogClick. Index 1 and every other value reach
        // onRatingButtonClick.
        switch (index) {
            case 0: CalculationOpTypeActivity.handleRatingDialogClick(activity, view); break;
            default: CalculationOpTypeActivity.onRatingButtonClick(activity, view); break;
        }
    }
}
