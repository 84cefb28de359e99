/*
 * Routes a compound button's checked-state change to one of thirty static MainActivity handlers,
 * picked by an index fixed at construction. The button and its new isChecked value pass through
 * unchanged, so the handler decides what a check or an uncheck means. MainToggleListener has the
 * same shape, but none of its handlers appears in this switch, so an index only has meaning
 * together with the listener class it was given to.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Checked-change listener that forwards to a MainActivity handler chosen by index.
public final class MainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indices 0 to 28 have their own case. 29 and every other value reach forwardFiveMinutesToggled.
     */
    public final int index;
    /**
     * Every handler receives this activity first, then the button and its new state.
     */
    public final MainActivity activity;

    /**
     * No validation is done here. Indices outside 0 to 28 are not rejected; they fall to the
     * default case.
     */
    public MainCheckedChangeListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The number in each handler name is unrelated to the case, so index 0 calls
        // forwardTime45SecondsChecked and index 7 calls forwardMediumLevelToggled. Practice handlers fill
        // indices 0 to 20 and test handlers fill 21 onward. MainToggleListener draws from the same
        // MainActivity handler set, so inserting or reordering cases here changes which checkbox
        // each existing listener drives.
        switch (index) {
            // The time handlers are scattered: 45 seconds at 0, 60 seconds at 1, 10 seconds at 20,
            // and five minutes only through the default.
            case 0: MainActivity.forwardTime45SecondsChecked(activity, buttonView, isChecked); break;
            case 1: MainActivity.forwardTime60SecondsChecked(activity, buttonView, isChecked); break;
            case 2: MainActivity.forwardWithOpChecked(activity, buttonView, isChecked); break;
            case 3: MainActivity.forwardManualEnterChecked(activity, buttonView, isChecked); break;
            // The question-count handlers sit at 4, 5, 6, 8 and 9 for 20, 25, 30, 35 and 50. Index
            // 7 breaks that run with the medium-level handler.
            case 4: MainActivity.forwardNoOf20QChecked(activity, buttonView, isChecked); break;
            case 5: MainActivity.forwardNoOf25QChecked(activity, buttonView, isChecked); break;
            case 6: MainActivity.forwardNoOf30QChecked(activity, buttonView, isChecked); break;
            // There are two medium-level handlers: forwardMediumLevelToggled here at 7 and
            // forwardMediumLevelToggledAlt at 18. Wiring the wrong one of the pair still compiles
            // and runs.
            case 7: MainActivity.forwardMediumLevelToggled(activity, buttonView, isChecked); break;
            case 8: MainActivity.forwardNoOf35QChecked(activity, buttonView, isChecked); break;
            case 9: MainActivity.forwardNoOf50QChecked(activity, buttonView, isChecked); break;
            case 10: MainActivity.forwardMarksPattern1Checked(activity, buttonView, isChecked); break;
            case 11: MainActivity.forwardMarksPattern2Checked(activity, buttonView, isChecked); break;
            case 12: MainActivity.forwardPattern3Checked(activity, buttonView, isChecked); break;
            // The easy level is also split in two: forwardEasyLevelToggled at 13 and
            // forwardEasyLevelChecked at 19.
            case 13: MainActivity.forwardEasyLevelToggled(activity, buttonView, isChecked); break;
            case 14: MainActivity.forwardFourDigitsToggled(activity, buttonView, isChecked); break;
            case 15: MainActivity.forwardThreeDigitsToggled(activity, buttonView, isChecked); break;
            case 16: MainActivity.forwardPracticeToggle58(activity, buttonView, isChecked); break;
            case 17: MainActivity.forwardHardLevelToggledAlt(activity, buttonView, isChecked); break;
            case 18: MainActivity.forwardMediumLevelToggledAlt(activity, buttonView, isChecked); break;
            case 19: MainActivity.forwardEasyLevelChecked(activity, buttonView, isChecked); break;
            case 20: MainActivity.forwardTime10SecondsChecked(activity, buttonView, isChecked); break;
            case 21: MainActivity.forwardExpertsLevelChecked(activity, buttonView, isChecked); break;
            // Indices 22 to 28 cover percentage, square, square root, cube, cube root, power and
            // mixed, in that order.
            case 22: MainActivity.forwardPercentageToggled(activity, buttonView, isChecked); break;
            case 23: MainActivity.forwardSquareToggled(activity, buttonView, isChecked); break;
            case 24: MainActivity.forwardSquareRootToggled(activity, buttonView, isChecked); break;
            case 25: MainActivity.forwardCubeToggled(activity, buttonView, isChecked); break;
            case 26: MainActivity.forwardCubeRootToggled(activity, buttonView, isChecked); break;
            case 27: MainActivity.forwardPowerToggled(activity, buttonView, isChecked); break;
            case 28: MainActivity.forwardMixedToggled(activity, buttonView, isChecked); break;
            // A negative value or one above 29 also lands here, so a wrong index toggles the
            // five-minute handler rather than failing.
            default: MainActivity.forwardFiveMinutesToggled(activity, buttonView, isChecked); break;
        }
    }
}
