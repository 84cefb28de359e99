package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MixedBoxSubscribeListener implements DialogInterface.OnClickListener {
    final TestParameterBoxHandlers parent;

    public MixedBoxSubscribeListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // The mixed box is cleared first, and then SubscriptionActivity is started from this
        // activity. MixedBoxCancelListener clears it without navigating.
        MainActivity.getMixedBx(parent.activity).setChecked(false);
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
