/*
 * Routes a compound button's checked-state change to one of twenty-seven static MainActivity
 * handlers, picked by an index fixed at construction. The button and its isChecked value pass
 * through unchanged. None of these handlers is reached from MainCheckedChangeListener, so the two
 * classes' indices are not interchangeable: index 0 here reaches forwardTenMinutesToggled, but
 * there it reaches forwardTime45SecondsChecked.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Checked-change listener that forwards to a MainActivity handler chosen by index.
public final class MainToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indices 0 to 25 have their own case. 26 and every other value reach
     * forwardTime30SecondsChecked.
     */
    public final int index;
    /**
     * Every handler receives this activity first, then the button and its new state.
     */
    public final MainActivity activity;

    /**
     * The index is stored as given. Values outside 0 to 25 fall to the default case rather than
     * being rejected.
     */
    public MainToggleListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0: MainActivity.forwardTenMinutesToggled(activity, buttonView, isChecked); break;
            // The test-time handlers for 15, 20 and 30 sit at 1, 3 and 4, with the intermediate
            // level at 2 between them.
            case 1: MainActivity.forwardHandleTestTime15Toggle(activity, buttonView, isChecked); break;
            case 2: MainActivity.forwardIntermediateLevelChecked(activity, buttonView, isChecked); break;
            case 3: MainActivity.forwardHandleTestTime20Toggle(activity, buttonView, isChecked); break;
            case 4: MainActivity.forwardHandleTestTime30Toggle(activity, buttonView, isChecked); break;
            case 5: MainActivity.forwardHandleWithOpToggle(activity, buttonView, isChecked); break;
            case 6: MainActivity.forwardHardLevelToggled(activity, buttonView, isChecked); break;
            case 7: MainActivity.forwardHandleManualEnterToggle(activity, buttonView, isChecked); break;
            // The question-count handlers run unbroken from 8 to 12 for 20, 25, 30, 35 and 50.
            case 8: MainActivity.forwardHandleNoOf20Toggle(activity, buttonView, isChecked); break;
            case 9: MainActivity.forwardHandleNoOf25Toggle(activity, buttonView, isChecked); break;
            case 10: MainActivity.forwardHandleNoOf30Toggle(activity, buttonView, isChecked); break;
            case 11: MainActivity.forwardHandleNoOf35Toggle(activity, buttonView, isChecked); break;
            case 12: MainActivity.forwardHandleNoOf50Toggle(activity, buttonView, isChecked); break;
            // Marks pattern 1 is at 13 and pattern 2 at 15, with the beginner level at 14 between
            // them.
            case 13: MainActivity.forwardHandleMarksPattern1Toggle(activity, buttonView, isChecked); break;
            case 14: MainActivity.forwardBeginnerLevelChecked(activity, buttonView, isChecked); break;
            case 15: MainActivity.forwardHandleMarksPattern2Toggle(activity, buttonView, isChecked); break;
            case 16: MainActivity.forwardTestParameterToggle52(activity, buttonView, isChecked); break;
            case 17: MainActivity.forwardTime15SecondsChecked(activity, buttonView, isChecked); break;
            case 18: MainActivity.forwardFourOrMoreDigitsChecked(activity, buttonView, isChecked); break;
            case 19: MainActivity.forwardThreeDigitsChecked(activity, buttonView, isChecked); break;
            case 20: MainActivity.onTestOptionToggled26(activity, buttonView, isChecked); break;
            // Indices 21 to 24 list the four operations in reverse: division, multiplication,
            // subtraction, addition.
            case 21: MainActivity.forwardDivisionToggled(activity, buttonView, isChecked); break;
            case 22: MainActivity.forwardMultiplicationToggled(activity, buttonView, isChecked); break;
            case 23: MainActivity.forwardSubtractionToggled(activity, buttonView, isChecked); break;
            case 24: MainActivity.forwardAdditionToggled(activity, buttonView, isChecked); break;
            case 25: MainActivity.forwardTime20SecondsChecked(activity, buttonView, isChecked); break;
            // A negative value or one above 26 also lands here, so a wrong index drives the
            // 30-second handler without any error.
            default: MainActivity.forwardTime30SecondsChecked(activity, buttonView, isChecked); break;
        }
    }
}
