/*
 * Reacts to the default/custom choice in the test parameter dialog. It finds the checked radio
 * button and compares its text with two string resources; when one matches it stores the pair of
 * preference flags and sets whether the custom parameter layout is visible. Default sets
 * true/false and hides the layout, custom sets false/true and shows it.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

class ParameterModeListener implements RadioGroup.OnCheckedChangeListener {
    final TestParameterBoxHandlers enclosing;

    ParameterModeListener(TestParameterBoxHandlers outer) {
        this.enclosing = outer;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up in the test parameter dialog, so it must be in that dialog's
        // layout; a null result would fail on the getText call below.
        TextView checkedButton = (RadioButton)MainActivity.getTpDialog(this.enclosing.this$0).findViewById(checkedId);
        // The choice is made from the button's displayed text, not its id, so these labels must
        // equal the resource strings exactly.
        if (checkedButton.getText().toString().equals(this.enclosing.this$0.getResources().getString(R.string.default_parameters_str))) {
            MainActivity.getSharedPref(this.enclosing.this$0).setDefaultParameters(true);
            MainActivity.getSharedPref(this.enclosing.this$0).setCustomParameters(false);
            // INVISIBLE hides the custom fields but keeps their space, so the dialog layout does
            // not shift.
            MainActivity.getLayoutParameters(this.enclosing.this$0).setVisibility(View.INVISIBLE);
        } else if (checkedButton.getText().toString().equals(this.enclosing.this$0.getResources().getString(R.string.custom_parameters_str))) {
            // The two flags are always written as a complementary pair, so only one mode is stored
            // as active.
            MainActivity.getSharedPref(this.enclosing.this$0).setDefaultParameters(false);
            MainActivity.getSharedPref(this.enclosing.this$0).setCustomParameters(true);
            MainActivity.getLayoutParameters(this.enclosing.this$0).setVisibility(View.VISIBLE);
        }

    }
}
