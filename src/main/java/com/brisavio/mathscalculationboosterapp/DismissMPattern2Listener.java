/*
 * Handles a dialog button by closing the activity's shared alert dialog, if one exists and is
 * open, and then unchecking the MPattern2 box so that option ends up unselected.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class DismissMPattern2Listener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers enclosing;

    DismissMPattern2Listener(TestParameterBoxHandlers outer) {
        this.enclosing = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The null check comes first because the alert dialog may never have been created, and
        // isShowing keeps dismiss from running on a dialog that is already closed.
        if (MainActivity.getAlertDialog(this.enclosing.this$0) != null && MainActivity.getAlertDialog(this.enclosing.this$0).isShowing()) {
            MainActivity.getAlertDialog(this.enclosing.this$0).dismiss();
        }

        // Runs whether or not a dialog was open, so the box is cleared on every click.
        MainActivity.getMPattern2Bx(this.enclosing.this$0).setChecked(false);
    }
}
