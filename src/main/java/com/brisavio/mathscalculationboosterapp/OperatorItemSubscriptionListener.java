/*
 * Dialog button handler on the operator grid that closes both the shared alert dialog and the
 * full-screen operator picker, then opens SubscriptionActivity. Each dialog is dismissed only if
 * it exists and is showing, so a missing or already closed dialog is skipped and the subscription
 * screen still opens.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class OperatorItemSubscriptionListener implements DialogInterface.OnClickListener {
    final OperatorItemClickListener enclosing;

    OperatorItemSubscriptionListener(OperatorItemClickListener outer) {
        this.enclosing = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0) != null && MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).isShowing()) {
            MainActivity.getAlertDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).dismiss();
        }

        // Closing the picker too means that returning from the subscription screen does not bring
        // the user back to an open operator grid.
        if (MainActivity.getOperatorDialog(this.enclosing.enclosing.enclosing.enclosing.this$0) != null && MainActivity.getOperatorDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).isShowing()) {
            MainActivity.getOperatorDialog(this.enclosing.enclosing.enclosing.enclosing.this$0).dismiss();
        }

        // The activity reached through the chain of enclosing handlers is the Context for the
        // intent and starts it.
        Intent intent = new Intent(this.enclosing.enclosing.enclosing.enclosing.this$0, SubscriptionActivity.class);
        this.enclosing.enclosing.enclosing.enclosing.this$0.startActivity(intent);
    }
}
