/*
 * Closes the dialog returned by QuizSolutionsActivity.getClDialog when clicked, and does nothing
 * if that dialog is null or not showing.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final CalculatorDialogKeyListener outer;

    public DismissDialogClickListener(CalculatorDialogKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // The null test comes first, so isShowing is only called on an existing dialog.
        if (QuizSolutionsActivity.getClDialog(outer.this$0) != null && QuizSolutionsActivity.getClDialog(outer.this$0).isShowing()) {
            QuizSolutionsActivity.getClDialog(outer.this$0).dismiss();
        }
    }
}
