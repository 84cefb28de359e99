/*
 * Performs the same dismissal as DismissDialogClickListener: the dialog from
 * QuizSolutionsActivity.getClDialog is closed only when it exists and is showing.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

class DismissDialogSecondClickListener implements View.OnClickListener {
    private final CalculatorDialogKeyListener outer;

    public DismissDialogSecondClickListener(CalculatorDialogKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Checking isShowing first means a click on an already hidden dialog changes nothing.
        if (QuizSolutionsActivity.getClDialog(outer.this$0) != null && QuizSolutionsActivity.getClDialog(outer.this$0).isShowing()) {
            QuizSolutionsActivity.getClDialog(outer.this$0).dismiss();
        }
    }
}
