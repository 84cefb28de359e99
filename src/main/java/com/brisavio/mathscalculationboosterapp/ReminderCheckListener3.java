/*
 * Sends checkbox changes in ReminderActivity4's popups to one of two static handlers. Each call
 * passes the activity, the three checkboxes stored at construction, the changed button and its new
 * state.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

// Forwards checkbox changes to ReminderActivity4, choosing the handler by listenerId.
public final class ReminderCheckListener3 implements CompoundButton.OnCheckedChangeListener {
    public final int listenerId;
    public final ReminderActivity4 reminderActivity;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;

    /**
     * The three checkboxes are handed to the handler unchanged on every change, whichever box
     * fired.
     */
    public ReminderCheckListener3(ReminderActivity4 reminderActivity, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, int listenerId) {
        this.listenerId = listenerId;
        this.reminderActivity = reminderActivity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // listenerId 0 picks the talking popup handler. Any other value, including negative ones,
        // picks the alarm sound handler.
        switch (listenerId) {
            case 0:
                ReminderActivity4.onTalkingPopupChecked(reminderActivity, firstCheckBox, secondCheckBox, thirdCheckBox, buttonView, isChecked);
                return;
            default:
                ReminderActivity4.onAlarmSoundPopupChecked(reminderActivity, firstCheckBox, secondCheckBox, thirdCheckBox, buttonView, isChecked);
        }
    }
}
