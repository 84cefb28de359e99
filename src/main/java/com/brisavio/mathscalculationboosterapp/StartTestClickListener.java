/*
 * Dismisses the dialog from MainActivity.getTpDialog when it is showing, then starts a test. It
 * opens CalculationOpTypeActivity when loadWithOp is true, or CalculationEnterTypeActivity
 * otherwise.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Intent;
import android.view.View;

class StartTestClickListener implements View.OnClickListener {
    final TestParameterBoxHandlers parent;

    public StartTestClickListener(TestParameterBoxHandlers parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.getTpDialog(parent.activity) != null && MainActivity.getTpDialog(parent.activity).isShowing()) {
            MainActivity.getTpDialog(parent.activity).dismiss();
        }

        // Both intents carry isTestMode as the string "yesTest" rather than a boolean, so the
        // receiving activity must read it with getStringExtra.
        if (MainActivity.getSharedPref(parent.activity).loadWithOp()) { // navigate to operators selection
            Intent intent = new Intent(parent.activity, CalculationOpTypeActivity.class);
            intent.putExtra("isTestMode", "yesTest");
            parent.activity.startActivity(intent);
        }
        else { // navigate to direct enter type
            Intent intent = new Intent(parent.activity, CalculationEnterTypeActivity.class);
            intent.putExtra("isTestMode", "yesTest");
            parent.activity.startActivity(intent);
        }
    }
}
