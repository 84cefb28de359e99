package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MainActivity$13$9 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$9(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // The 20-minute box is cleared first, then SubscriptionActivity is started. The order
        // keeps this screen's state consistent on return.
        MainActivity.getTestTime20Bx(parent.activity).setChecked(false);
        Intent goToPurchaseInt = new Intent(parent.activity, SubscriptionActivity.class);
        parent.activity.startActivity(goToPurchaseInt);
    }
}
