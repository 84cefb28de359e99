/*
 * Inserts the template "(□)⁻¹" into the quiz answer text at the cursor and places the cursor on
 * the placeholder.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

class InverseFunctionClickListener implements View.OnClickListener {
    private final CalculatorDialogKeyListener outer;

    public InverseFunctionClickListener(CalculatorDialogKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        String result_1 = UiHelper.getQuizAnswerText(outer.this$0);
        String result_2;
        int cursorPostion;

        cursorPostion = QuizSolutionsActivity.getResult(outer.this$0).getSelectionStart();
        // The cursor index from the result field is applied to the text from
        // UiHelper.getQuizAnswerText, so that text must be at least that long for substring to
        // work.
        result_2 = result_1.substring(0, cursorPostion) + "(□)⁻¹" + result_1.substring(cursorPostion);
        QuizSolutionsActivity.getResult(outer.this$0).setText(result_2);
        // Adding 1 skips the "(", leaving the cursor before "□": text "2" with cursor 1 becomes
        // "2(□)⁻¹" with cursor 2.
        QuizSolutionsActivity.getResult(outer.this$0).setSelection(cursorPostion + 1);
    }
}
