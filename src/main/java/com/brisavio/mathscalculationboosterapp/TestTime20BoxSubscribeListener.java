/*
 * Subscribe handler for the dialog from MainActivity.getAlertDialog. It dismisses the dialog if
 * showing, unchecks the box from getTestTime20Bx, and then starts SubscriptionActivity from this
 * activity. The box is cleared before navigating, so it stays unchecked when the user returns.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class TestTime20BoxSubscribeListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public TestTime20BoxSubscribeListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        MainActivity.getTestTime20Bx(parent.activity).setChecked(false);
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
