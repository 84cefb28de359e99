/*
 * Click handler for the picker's cancel button. It dismisses the operator dialog stored on
 * MainActivity, reaching the activity through the picker's outer handlers.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

class OperatorsCancelClickListener implements View.OnClickListener {
    final OperatorsClickListener listener;

    public OperatorsCancelClickListener(OperatorsClickListener listener) {
        this.listener = listener;
    } //constructor

    @Override
    public void onClick(View view) {
        // Does nothing when no operator dialog is stored or it is already hidden.
        if(MainActivity.getOperatorDialog(listener.outer.activity) != null &&
                MainActivity.getOperatorDialog(listener.outer.activity).isShowing()) {
            MainActivity.getOperatorDialog(listener.outer.activity).dismiss();
        } //if
    } //function
} //class
