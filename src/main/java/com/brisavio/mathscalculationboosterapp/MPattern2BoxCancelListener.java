/*
 * Handles the cancel button of the dialog held by MainActivity.getAlertDialog. It dismisses that
 * dialog when it is showing and then unchecks the box from getMPattern2Bx, so the box does not
 * stay checked after cancelling.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MPattern2BoxCancelListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public MPattern2BoxCancelListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        MainActivity.getMPattern2Bx(parent.activity).setChecked(false);
    }
}
