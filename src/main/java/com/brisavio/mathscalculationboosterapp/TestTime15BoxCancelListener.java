/*
 * Cancel handler for the dialog from MainActivity.getAlertDialog. It dismisses the dialog if it is
 * non-null and showing, then unchecks the box from getTestTime15Bx, so that test-time option is
 * cleared whenever the user cancels.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class TestTime15BoxCancelListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public TestTime15BoxCancelListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        MainActivity.getTestTime15Bx(parent.activity).setChecked(false);
    }
}
