/*
 * Cancel handler for the dialog from MainActivity.getAlertDialog. It dismisses the dialog if
 * present and showing, then unchecks the box from getMixedBx, so the mixed option is never left
 * selected after cancelling.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MixedBoxCancelListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public MixedBoxCancelListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        MainActivity.getMixedBx(parent.activity).setChecked(false);
    }
}
