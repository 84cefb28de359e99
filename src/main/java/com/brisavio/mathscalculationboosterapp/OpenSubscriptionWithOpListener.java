/*
 * Handles a dialog button by closing the activity's shared alert dialog, unchecking the WithOp box
 * and then opening SubscriptionActivity, so the option is not left selected while the subscription
 * screen is shown.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSubscriptionWithOpListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers enclosing;

    OpenSubscriptionWithOpListener(TestParameterBoxHandlers outer) {
        this.enclosing = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(this.enclosing.this$0) != null && MainActivity.getAlertDialog(this.enclosing.this$0).isShowing()) {
            MainActivity.getAlertDialog(this.enclosing.this$0).dismiss();
        }

        // The box is cleared before the new screen starts, so it stays off even if the user
        // returns without subscribing.
        MainActivity.getWithOpBx(this.enclosing.this$0).setChecked(false);
        // The activity held in this$0 serves as the Context for the explicit intent and also
        // starts it.
        Intent intent = new Intent(this.enclosing.this$0, SubscriptionActivity.class);
        this.enclosing.this$0.startActivity(intent);
    }
}
