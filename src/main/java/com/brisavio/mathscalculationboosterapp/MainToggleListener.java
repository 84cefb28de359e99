package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Checked-change listener that forwards to a MainActivity handler chosen by index.
public final class MainToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indices 0 to 25 have their own case. 26 and every other value reach
     * onPracticeOptionToggled65.
     */
    public final int index;
    public final MainActivity activity;

    public MainToggleListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Most cases are test handlers, but index 6 calls practice handler 53, index 17 calls 63,
        // index 25 calls 64 and the default calls 65. The name numbers interleave with those used
        // in MainCheckedChangeListener, so match by case number when adding a checkbox.
        switch (index) {
            case 0: MainActivity.callTestToggle39(activity, buttonView, isChecked); break;
            case 1: MainActivity.onTestOptionToggled40(activity, buttonView, isChecked); break;
            case 2: MainActivity.forwardTestToggle22(activity, buttonView, isChecked); break;
            case 3: MainActivity.onTestOptionToggled41(activity, buttonView, isChecked); break;
            case 4: MainActivity.onTestOptionToggled42(activity, buttonView, isChecked); break;
            case 5: MainActivity.callTestToggle43(activity, buttonView, isChecked); break;
            case 6: MainActivity.relayPracticeOptionChecked53(activity, buttonView, isChecked); break;
            case 7: MainActivity.onTestOptionToggled44(activity, buttonView, isChecked); break;
            case 8: MainActivity.onTestOptionToggled45(activity, buttonView, isChecked); break;
            case 9: MainActivity.onTestOptionToggled46(activity, buttonView, isChecked); break;
            case 10: MainActivity.forwardTestToggle47(activity, buttonView, isChecked); break;
            case 11: MainActivity.onTestOptionToggled48(activity, buttonView, isChecked); break;
            case 12: MainActivity.onTestOptionToggled49(activity, buttonView, isChecked); break;
            case 13: MainActivity.onTestOptionToggled50(activity, buttonView, isChecked); break;
            case 14: MainActivity.relayTestOptionChecked23(activity, buttonView, isChecked); break;
            case 15: MainActivity.relayTestOptionChecked51(activity, buttonView, isChecked); break;
            case 16: MainActivity.onTestOptionToggled52(activity, buttonView, isChecked); break;
            case 17: MainActivity.onPracticeOptionToggled63(activity, buttonView, isChecked); break;
            case 18: MainActivity.onTestOptionToggled24(activity, buttonView, isChecked); break;
            case 19: MainActivity.onTestOptionToggled25(activity, buttonView, isChecked); break;
            case 20: MainActivity.onTestOptionToggled26(activity, buttonView, isChecked); break;
            case 21: MainActivity.onTestOptionToggled27(activity, buttonView, isChecked); break;
            case 22: MainActivity.callTestToggle28(activity, buttonView, isChecked); break;
            case 23: MainActivity.onTestOptionToggled29(activity, buttonView, isChecked); break;
            case 24: MainActivity.relayTestOptionChecked30(activity, buttonView, isChecked); break;
            case 25: MainActivity.forwardPracticeToggle64(activity, buttonView, isChecked); break;
            default: MainActivity.onPracticeOptionToggled65(activity, buttonView, isChecked); break;
        }
    }
}
