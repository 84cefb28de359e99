/*
 * Routes a view click to one of twenty-one static MainActivity handlers, picked by an index fixed
 * at construction. The activity and the clicked view pass through unchanged. The handlers include
 * the rating prompt's submit and later buttons, screen openers, practice starters, the
 * four-operation clicks and a share action.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a MainActivity handler chosen by index.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 19 have their own case. 20 and every other value reach forwardPercentageClick.
     */
    public final int index;
    /**
     * Every case passes this activity as the first argument to a static handler.
     */
    public final MainActivity activity;

    /**
     * Neither argument is checked. Any index is accepted because the default absorbs it.
     */
    public MainClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The rating submit at 0 and the later button at 1 come before all the navigation and
        // practice entries.
        switch (index) {
            case 0: MainActivity.forwardRatingSubmit(activity, view); break;
            case 1: MainActivity.forwardRatingLater(activity, view); break;
            case 2: MainActivity.forwardSimplificationClick(activity, view); break;
            case 3: MainActivity.forwardOpenTrigonometryAngle(activity, view); break;
            case 4: MainActivity.forwardOpenImportantFormula(activity, view); break;
            // The practice starters run square 5, cube 6, square root 7, cube root 8, addition 9,
            // subtraction 10. The square-to-power click handlers sit separately at 15 to 19, so
            // each of those topics has two indices reaching different handlers.
            case 5: MainActivity.forwardStartSquarePractice(activity, view); break;
            case 6: MainActivity.forwardStartCubePractice(activity, view); break;
            case 7: MainActivity.forwardStartSquareRootPractice(activity, view); break;
            case 8: MainActivity.forwardStartCubeRootPractice(activity, view); break;
            case 9: MainActivity.forwardStartAdditionPractice(activity, view); break;
            case 10: MainActivity.forwardStartSubtractionPractice(activity, view); break;
            case 11: MainActivity.forwardMultiplicationClick(activity, view); break;
            case 12: MainActivity.forwardDivisionClick(activity, view); break;
            case 13: MainActivity.forwardShareApp(activity, view); break;
            case 14: MainActivity.forwardResultDialogDismiss(activity, view); break;
            case 15: MainActivity.forwardSquareClick(activity, view); break;
            case 16: MainActivity.forwardCubeClick(activity, view); break;
            case 17: MainActivity.forwardSquareRootClick(activity, view); break;
            case 18: MainActivity.forwardCubeRootClick(activity, view); break;
            case 19: MainActivity.forwardPowerClick(activity, view); break;
            // A negative index or one above 20 also reaches forwardPercentageClick instead of
            // failing.
            default: MainActivity.forwardPercentageClick(activity, view); break;
        }
    }
}
