/*
 * Handles a dialog button by closing the activity's shared alert dialog, if one exists and is
 * open, and then unchecking the NoOf30Q box so that option ends up unselected.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class DismissNoOf30QListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers enclosing;

    DismissNoOf30QListener(TestParameterBoxHandlers outer) {
        this.enclosing = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The null check comes first because the alert dialog may never have been created, and
        // isShowing keeps dismiss from running on a dialog that is already closed.
        if (MainActivity.getAlertDialog(this.enclosing.this$0) != null && MainActivity.getAlertDialog(this.enclosing.this$0).isShowing()) {
            MainActivity.getAlertDialog(this.enclosing.this$0).dismiss();
        }

        // Runs whether or not a dialog was open, so the box is cleared on every click.
        MainActivity.getNoOf30QBx(this.enclosing.this$0).setChecked(false);
    }
}
