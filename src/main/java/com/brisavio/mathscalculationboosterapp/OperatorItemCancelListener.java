/*
 * Cancel button handler for a dialog opened from the operator grid: it only dismisses the
 * activity's shared alert dialog when one exists and is showing, leaving the operator picker open.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class OperatorItemCancelListener implements DialogInterface.OnClickListener {
    final OperatorItemClickListener enclosing;

    OperatorItemCancelListener(OperatorItemClickListener outer) {
        this.enclosing = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The activity is reached through four enclosing links, starting from the operator item
        // listener.
        if (MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0) != null && MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).isShowing()) {
            MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).dismiss();
        }

    }
}
