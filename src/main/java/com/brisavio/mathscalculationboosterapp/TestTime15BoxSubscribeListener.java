/*
 * Click handler for a dialog button. If the alert dialog MainActivity returns for the listener's
 * activity is showing, it is dismissed. The 15-minute test box is then cleared, and
 * SubscriptionActivity is started from that same activity.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class TestTime15BoxSubscribeListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public TestTime15BoxSubscribeListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is looked up again on each call, and a null result skips the dismiss.
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // Clears the 15-minute test box before opening SubscriptionActivity, so this screen shows
        // it unselected afterwards.
        MainActivity.getTestTime15Bx(parent.activity).setChecked(false);
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
