/*
 * Dialog button handler that closes the alert dialog MainActivity holds for outer's activity, then
 * unchecks the NoOf35Q box.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class NoOf35QCancelClickListener implements DialogInterface.OnClickListener{
    final TestParameterBoxHandlers outer;

    public NoOf35QCancelClickListener(TestParameterBoxHandlers outer) {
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
        MainActivity.getNoOf35QBx(outer.activity).setChecked(false);
    } //function

} //class
