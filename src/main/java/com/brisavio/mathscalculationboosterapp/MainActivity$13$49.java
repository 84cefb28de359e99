package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MainActivity$13$49 implements DialogInterface.OnClickListener {
    final MainActivity$13 parent;

    public MainActivity$13$49(MainActivity$13 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getAlertDialog(parent.activity) != null && MainActivity.getAlertDialog(parent.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.activity).dismiss();
        }
        // Same dismissal as the subscription variant for the pattern-three box, but it stays on
        // this screen. The box always ends unticked.
        MainActivity.getMPattern3Bx(parent.activity).setChecked(false);
    }
}
