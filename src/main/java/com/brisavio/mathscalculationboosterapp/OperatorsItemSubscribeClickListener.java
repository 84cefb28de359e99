/*
 * Dialog button handler that closes the alert dialog, then the operator picker, and then opens
 * SubscriptionActivity. It uses the activity reached through parent.runnable.listener.outer.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;
import android.content.Intent;

class OperatorsItemSubscribeClickListener implements DialogInterface.OnClickListener {
    final OperatorsItemClickListener parent;

    public OperatorsItemSubscribeClickListener(OperatorsItemClickListener parent) {
        this.parent = parent;
    } //constructor

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(MainActivity.getAlertDialog(parent.runnable.listener.outer.activity) != null &&
                MainActivity.getAlertDialog(parent.runnable.listener.outer.activity).isShowing()) {
            MainActivity.getAlertDialog(parent.runnable.listener.outer.activity).dismiss();
        } //if

        // This check is separate from the alert dialog's, so either dialog may already be gone
        // without stopping the other dismissal or the launch.
        if(MainActivity.getOperatorDialog(parent.runnable.listener.outer.activity) != null &&
                MainActivity.getOperatorDialog(parent.runnable.listener.outer.activity).isShowing()) {
            MainActivity.getOperatorDialog(parent.runnable.listener.outer.activity).dismiss();
        } //if

        // Both dialogs are closed before the launch, so neither is left showing when the user
        // returns.
        Intent intent = new Intent(parent.runnable.listener.outer.activity,
                SubscriptionActivity.class);
        parent.runnable.listener.outer.activity.
                startActivity(intent);
    } //function

} //class
