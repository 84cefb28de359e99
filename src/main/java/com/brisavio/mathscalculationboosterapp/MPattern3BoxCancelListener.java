/*
 * Cancel handler for the dialog from MainActivity.getAlertDialog. It dismisses the dialog if it is
 * non-null and showing, then unchecks the box from getMPattern3Bx, so cancelling always leaves
 * that box unchecked.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MPattern3BoxCancelListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public MPattern3BoxCancelListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        MainActivity.getMPattern3Bx(parent.activity).setChecked(false);
    }
}
