/*
 * Dialog button handler that closes the alert dialog MainActivity holds for outer's activity,
 * unchecks the Mixed box, and opens SubscriptionActivity.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MixedSubscribeClickListener implements DialogInterface.OnClickListener{
    final TestParameterBoxHandlers outer;

    public MixedSubscribeClickListener(TestParameterBoxHandlers outer) {
        this.outer = outer;
    } //constructor

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The null and isShowing checks mean a missing or already closed dialog is skipped, not
        // dismissed.
        if(MainActivity.getAlertDialog(outer.activity) != null &&
                MainActivity.getAlertDialog(outer.activity).isShowing()) {
            MainActivity.getAlertDialog(outer.activity).dismiss();
        } //if
        // The box is cleared before the launch, so it reads unchecked when the user comes back.
        MainActivity.getMixedBx(outer.activity).setChecked(false);
        Intent intent = new Intent(outer.activity, SubscriptionActivity.class);
        outer.activity.startActivity(intent);
    } //function

} //class
