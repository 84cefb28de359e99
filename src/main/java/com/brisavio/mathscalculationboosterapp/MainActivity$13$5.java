package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MainActivity$13$5 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$5(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // The mixed box is cleared first, and then SubscriptionActivity is started from this
        // activity. MainActivity$13$6 clears it without navigating.
        MainActivity.getMixedBx(parent.activity).setChecked(false);
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
