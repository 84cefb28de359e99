package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class MainActivity$13$7 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$7(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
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
