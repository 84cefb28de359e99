package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MainActivity$13$6 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$6(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // The mixed box always ends unticked, whether or not the shared dialog was still showing
        // when clicked.
        MainActivity.getMixedBx(parent.activity).setChecked(false);
    }
}
