/*
 * Dialog button handler that closes the alert dialog MainActivity holds for outer's activity, then
 * unchecks the Mixed box.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MixedCancelClickListener implements DialogInterface.OnClickListener{
    final TestParameterBoxHandlers outer;

    public MixedCancelClickListener(TestParameterBoxHandlers outer) {
        this.outer = outer;
    } //constructor

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismissal is skipped when no dialog is stored or it is already hidden, but the box is
        // still unchecked.
        if(MainActivity.getAlertDialog(outer.activity) != null &&
                MainActivity.getAlertDialog(outer.activity).isShowing()) {
            MainActivity.getAlertDialog(outer.activity).dismiss();
        } //if
        MainActivity.getMixedBx(outer.activity).setChecked(false);
    } //function

} //class
