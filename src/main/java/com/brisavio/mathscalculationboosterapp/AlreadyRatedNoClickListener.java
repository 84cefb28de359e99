/*
 * Handles the No button of the already-rated confirm dialog. It dismisses the dialog from
 * MainActivity.getRpDialog when that dialog is showing and records storeResultShowing, leaving the
 * already-rated flag unchanged.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class AlreadyRatedNoClickListener implements DialogInterface.OnClickListener {
    final AlreadyRatedClickListener parent;

    public AlreadyRatedNoClickListener(AlreadyRatedClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.getRpDialog(parent.activity) != null && MainActivity.getRpDialog(parent.activity).isShowing()) {
            MainActivity.getRpDialog(parent.activity).dismiss();
        }
        MainActivity.getSharedPref(parent.activity).storeResultShowing();
    }
}
