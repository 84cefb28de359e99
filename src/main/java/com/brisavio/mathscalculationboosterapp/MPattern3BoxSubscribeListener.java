/*
 * Runs when the subscribe choice of the pattern-three prompt is clicked. It closes MainActivity's
 * shared alert dialog if that dialog is showing, then leaves parent.activity for the subscription
 * screen.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MPattern3BoxSubscribeListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public MPattern3BoxSubscribeListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check keeps isShowing and dismiss from running when MainActivity holds no
        // alert.
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // The pattern-three box is unticked before SubscriptionActivity opens. MPattern3BoxCancelListener
        // does the same without opening the subscription screen.
        MainActivity.getMPattern3Bx(parent.activity).setChecked(false);
        // The intent is started from parent.activity without finishing it, so MainActivity stays
        // beneath SubscriptionActivity on the back stack.
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
