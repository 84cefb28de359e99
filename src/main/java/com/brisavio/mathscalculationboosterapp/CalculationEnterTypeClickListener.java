/*
 * Routes a view click to one of seventeen static handlers on CalculationEnterTypeActivity, chosen
 * by an index that is fixed at construction, so one class can serve many buttons. The activity and
 * the clicked view pass to the handler unchanged. Indices 0 to 15 each have their own case. 16 and
 * every other value, negatives included, reach invokeOnRatingHistoryClick.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a CalculationEnterTypeActivity handler chosen by index.
public final class CalculationEnterTypeClickListener implements View.OnClickListener {
    /**
     * Selects the handler and never changes after construction, so a given listener always drives
     * the same handler.
     */
    public final int index;
    public final CalculationEnterTypeActivity activity;

    /**
     * Both arguments are stored without checks. A null activity is simply handed on to whichever
     * handler the index picks.
     */
    public CalculationEnterTypeClickListener(CalculationEnterTypeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The digit handlers are not in digit order: index 2 reaches the 9 handler, 8 the 1
        // handler and 11 the 4 handler. Choose the index by the handler you want, not by the
        // digit.
        switch (index) {
            case 0: CalculationEnterTypeActivity.forwardDigit0Click(activity, view); break;
            case 1: CalculationEnterTypeActivity.forwardDecimalClick(activity, view); break;
            case 2: CalculationEnterTypeActivity.onDigit9Click(activity, view); break;
            case 3: CalculationEnterTypeActivity.forwardDigit2Click(activity, view); break;
            case 4: CalculationEnterTypeActivity.forwardDigit3Click(activity, view); break;
            case 5: CalculationEnterTypeActivity.forwardMinusClick(activity, view); break;
            case 6: CalculationEnterTypeActivity.forwardBackspaceClick(activity, view); break;
            case 7: CalculationEnterTypeActivity.clearInput(activity, view); break;
            case 8: CalculationEnterTypeActivity.onDigit1Click(activity, view); break;
            case 9: CalculationEnterTypeActivity.forwardDigit6Click(activity, view); break;
            case 10: CalculationEnterTypeActivity.forwardDigit5Click(activity, view); break;
            case 11: CalculationEnterTypeActivity.onDigit4Click(activity, view); break;
            case 12: CalculationEnterTypeActivity.forwardDigit7Click(activity, view); break;
            case 13: CalculationEnterTypeActivity.forwardDigit8Click(activity, view); break;
            case 14: CalculationEnterTypeActivity.forwardCloseClick(activity, view); break;
            case 15: CalculationEnterTypeActivity.invokeOnRatingStarClick(activity, view); break;
            default: CalculationEnterTypeActivity.invokeOnRatingHistoryClick(activity, view); break;
        }
    }
}
