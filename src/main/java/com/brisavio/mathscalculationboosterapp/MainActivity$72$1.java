package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class MainActivity$72$1 implements DialogInterface.OnClickListener {
    final MainActivity$72 parent;

    public MainActivity$72$1(MainActivity$72 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getRpDialog(parent.activity) != null && MainActivity.getRpDialog(parent.activity).isShowing()) {
            MainActivity.getRpDialog(parent.activity).dismiss();
        }
        // Answering no still stores that the result was shown. Unlike the yes path, the
        // already-rated flag is not stored.
        MainActivity.getSharedPref(parent.activity).storeResultShowing();
    }
}
