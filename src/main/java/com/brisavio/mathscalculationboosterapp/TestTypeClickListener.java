/*
 * Closes the test parameter dialog when clicked and opens the next screen for starting a test,
 * picked from the saved WithOp preference. When it is true CalculationOpTypeActivity opens,
 * otherwise CalculationEnterTypeActivity; both get the same test mode extra.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Intent;
import android.view.View;

class TestTypeClickListener implements View.OnClickListener {
    final TestParameterBoxHandlers enclosing;

    TestTypeClickListener(TestParameterBoxHandlers outer) {
        this.enclosing = outer;
    }

    public void onClick(View view) {
        // The dialog is dismissed before the new activity starts, so it is not left open when the
        // user comes back.
        if (MainActivity.getTpDialog(this.enclosing.this$0) != null && MainActivity.getTpDialog(this.enclosing.this$0).isShowing()) {
            MainActivity.getTpDialog(this.enclosing.this$0).dismiss();
        }

        // Read from storage at click time, so the choice follows the last saved value.
        if (MainActivity.getSharedPref(this.enclosing.this$0).loadWithOp()) {
            Intent intent = new Intent(this.enclosing.this$0, CalculationOpTypeActivity.class);
            // Both branches send the string value "yesTest" under the key "isTestMode", so the
            // receiving activity must read a String extra, not a boolean.
            intent.putExtra("isTestMode", "yesTest");
            this.enclosing.this$0.startActivity(intent);
        } else {
            Intent intent = new Intent(this.enclosing.this$0, CalculationEnterTypeActivity.class);
            intent.putExtra("isTestMode", "yesTest");
            this.enclosing.this$0.startActivity(intent);
        }
    }
}
