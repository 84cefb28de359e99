/*
 * Routes a checkbox change to one of two static handlers chosen by kind, passing along the
 * activity and four checkboxes captured at construction. The activity is stored as an
 * AppCompatActivity and cast only when the event fires, so kind 0 must be paired with a
 * ReminderActivity3 and any other kind with a ReminderActivity4, or the cast throws
 * ClassCastException.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public final class ReminderCheckListener2
implements CompoundButton.OnCheckedChangeListener {
    public final int kind; // 0=ReminderActivity3.onNoneOptionToggled, otherwise ReminderActivity4.onNonePopupChecked
    public final AppCompatActivity reminderActivity;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final CheckBox checkBox3;
    public final CheckBox checkBox4;

    /**
     * Either handler receives the four checkboxes in this same order, together with the box that
     * changed and its new state.
     */
    public ReminderCheckListener2(AppCompatActivity a, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, int k) {
        this.kind = k;
        this.reminderActivity = a;
        this.checkBox1 = cb1;
        this.checkBox2 = cb2;
        this.checkBox3 = cb3;
        this.checkBox4 = cb4;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (this.kind) {
            case 0: {
                ReminderActivity3.onNoneOptionToggled(
                        (ReminderActivity3)this.reminderActivity,
                        this.checkBox1, this.checkBox2, this.checkBox3, this.checkBox4,
                        compoundButton, bl);
                break;
            }
            default: {
                ReminderActivity4.onNonePopupChecked(
                        (ReminderActivity4)this.reminderActivity,
                        this.checkBox1, this.checkBox2, this.checkBox3, this.checkBox4,
                        compoundButton, bl);
                break;
            }
        }
    }
}
