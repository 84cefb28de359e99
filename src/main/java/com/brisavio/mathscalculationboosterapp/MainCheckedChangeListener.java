package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Checked-change listener that forwards to a MainActivity handler chosen by index.
public final class MainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indices 0 to 28 have their own case. 29 and every other value reach forwardTestToggle38.
     */
    public final int index;
    public final MainActivity activity;

    public MainCheckedChangeListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The number in each handler name is unrelated to the case, so index 0 calls
        // callPracticeToggle66 and index 7 calls forwardPracticeToggle54. Practice handlers fill
        // indices 0 to 20 and test handlers fill 21 onward. MainToggleListener draws from the same
        // MainActivity handler set, so inserting or reordering cases here changes which checkbox
        // each existing listener drives.
        switch (index) {
            case 0: MainActivity.callPracticeToggle66(activity, buttonView, isChecked); break;
            case 1: MainActivity.onPracticeOptionToggled67(activity, buttonView, isChecked); break;
            case 2: MainActivity.onPracticeOptionToggled68(activity, buttonView, isChecked); break;
            case 3: MainActivity.forwardPracticeToggle69(activity, buttonView, isChecked); break;
            case 4: MainActivity.onPracticeOptionToggled70(activity, buttonView, isChecked); break;
            case 5: MainActivity.callPracticeToggle71(activity, buttonView, isChecked); break;
            case 6: MainActivity.callPracticeToggle72(activity, buttonView, isChecked); break;
            case 7: MainActivity.forwardPracticeToggle54(activity, buttonView, isChecked); break;
            case 8: MainActivity.forwardPracticeToggle73(activity, buttonView, isChecked); break;
            case 9: MainActivity.onPracticeOptionToggled74(activity, buttonView, isChecked); break;
            case 10: MainActivity.onPracticeOptionToggled75(activity, buttonView, isChecked); break;
            case 11: MainActivity.relayPracticeOptionChecked76(activity, buttonView, isChecked); break;
            case 12: MainActivity.onPracticeOptionToggled77(activity, buttonView, isChecked); break;
            case 13: MainActivity.relayPracticeOptionChecked55(activity, buttonView, isChecked); break;
            case 14: MainActivity.onPracticeOptionToggled56(activity, buttonView, isChecked); break;
            case 15: MainActivity.onPracticeOptionToggled57(activity, buttonView, isChecked); break;
            case 16: MainActivity.forwardPracticeToggle58(activity, buttonView, isChecked); break;
            case 17: MainActivity.onPracticeOptionToggled59(activity, buttonView, isChecked); break;
            case 18: MainActivity.callPracticeToggle60(activity, buttonView, isChecked); break;
            case 19: MainActivity.onPracticeOptionToggled61(activity, buttonView, isChecked); break;
            case 20: MainActivity.forwardPracticeToggle62(activity, buttonView, isChecked); break;
            case 21: MainActivity.forwardTestToggle21(activity, buttonView, isChecked); break;
            case 22: MainActivity.callTestToggle31(activity, buttonView, isChecked); break;
            case 23: MainActivity.forwardTestToggle32(activity, buttonView, isChecked); break;
            case 24: MainActivity.onTestOptionToggled33(activity, buttonView, isChecked); break;
            case 25: MainActivity.onTestOptionToggled34(activity, buttonView, isChecked); break;
            case 26: MainActivity.callTestToggle35(activity, buttonView, isChecked); break;
            case 27: MainActivity.callTestToggle36(activity, buttonView, isChecked); break;
            case 28: MainActivity.onTestOptionToggled37(activity, buttonView, isChecked); break;
            default: MainActivity.forwardTestToggle38(activity, buttonView, isChecked); break;
        }
    }
}
