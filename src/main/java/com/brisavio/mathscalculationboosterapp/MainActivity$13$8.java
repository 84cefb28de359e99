package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MainActivity$13$8 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$8(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // Same as the subscription variant for the 15-minute box, minus navigation. The box always
        // ends unticked.
        MainActivity.getTestTime15Bx(parent.activity).setChecked(false);
    }
}
