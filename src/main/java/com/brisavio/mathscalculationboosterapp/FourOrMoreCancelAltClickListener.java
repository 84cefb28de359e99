/*
 * Dialog button handler that closes the alert dialog MainActivity holds for outer's activity, then
 * unchecks the four-or-more-digits box.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class FourOrMoreCancelAltClickListener implements DialogInterface.OnClickListener{
    final TestParameterBoxHandlers outer;

    public FourOrMoreCancelAltClickListener(TestParameterBoxHandlers outer) {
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
        MainActivity.getFourOrMoreDigitsBx(outer.activity).setChecked(false);
    } //function

} //class
