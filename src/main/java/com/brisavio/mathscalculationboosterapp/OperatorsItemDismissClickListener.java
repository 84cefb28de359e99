/*
 * Dialog button handler that dismisses only the alert dialog and leaves the operator picker open.
 * It reaches the activity through the item listener, its runnable, and the picker's outer
 * handlers.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

class OperatorsItemDismissClickListener implements DialogInterface.OnClickListener {
    final OperatorsItemClickListener parent;

    public OperatorsItemDismissClickListener(OperatorsItemClickListener parent) {
        this.parent = parent;
    } //constructor

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Skipped when no alert dialog is stored or it is already hidden.
        if(MainActivity.getAlertDialog(parent.runnable.listener.outer.activity) != null &&
                MainActivity.getAlertDialog(parent.runnable.listener.outer.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.runnable.listener.outer.activity).dismiss();
        } //if
    } //function
} //class
