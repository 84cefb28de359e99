/*
 * Forwards a checked-state change to one of four static ReminderActivity4 handlers picked by kind,
 * passing the activity fixed at construction along with the changed button and its state. Several
 * toggles can share this class by differing only in kind, and any value outside 0 to 2 falls
 * through to the default handler.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

public final class ReminderToggleListener
implements CompoundButton.OnCheckedChangeListener {
    public final int kind; // 0=onNotificationSoundChecked, 1=onTalkingChecked, 2=onAlarmSoundChecked, otherwise onNoneChecked
    public final ReminderActivity4 reminderActivity;

    public ReminderToggleListener(ReminderActivity4 a, int k) {
        this.kind = k;
        this.reminderActivity = a;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // kind is final and read on every change, so a listener's target handler never changes
        // after construction.
        switch (this.kind) {
            case 0: {
                ReminderActivity4.onNotificationSoundChecked(this.reminderActivity, compoundButton, isChecked);
                break;
            }
            case 1: {
                ReminderActivity4.onTalkingChecked(this.reminderActivity, compoundButton, isChecked);
                break;
            }
            case 2: {
                ReminderActivity4.onAlarmSoundChecked(this.reminderActivity, compoundButton, isChecked);
                break;
            }
            default: {
                ReminderActivity4.onNoneChecked(this.reminderActivity, compoundButton, isChecked);
                break;
            }
        }
    }
}
