package com.brisavio.mathscalculationboosterapp;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;
import java.util.Objects;

/**
 * Keypad handlers for the quiz answer field. Each press vibrates first, then looks at the
 * characters around the cursor to pick an edit helper on outerActivity. Any exception is printed
 * and the press changes nothing further.
 */
class QuizSolutionsActivity$1 implements View.OnClickListener {
    /**
     * Every edit goes through this activity's static helpers; none of these handlers keeps its own
     * text state.
     */
    final QuizSolutionsActivity outerActivity;

    private void pressMultiply(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        // a is the cursor index, so a - 1 indexes the character just before the cursor.
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();

        String answerText = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        try {
            // charAt throws when a is 0, unlike the startsWith checks below, which return false
            // for a negative offset. So with the cursor at the start or the text empty, the catch
            // ends the press without inserting.
            if (answerText.charAt(a - 1) == '-') {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00d7");
                return;
            }

            if (answerText.startsWith("+", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00d7");
                return;
            }

            if (answerText.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00d7");
                return;
            }

            if (answerText.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00d7");
                return;
            }

            // After '%' the operator goes through invokeUpdatedString3, not the
            // invokeUpdatedString2 used after the other operators.
            if (answerText.startsWith("%", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString3(this.outerActivity, "\u00d7");
                return;
            }

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "\u00d7");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressDivide(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();

        String answerText = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        try {
            // Same index rule as pressMultiply: cursor at 0 throws here and nothing is inserted.
            if (answerText.charAt(a - 1) == '-') {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00f7");
                return;
            }

            if (answerText.startsWith("+", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00f7");
                return;
            }

            if (answerText.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00f7");
                return;
            }

            if (answerText.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "\u00f7");
                return;
            }

            if (answerText.startsWith("%", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString3(this.outerActivity, "\u00f7");
                return;
            }

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "\u00f7");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean showEditPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this.outerActivity, QuizSolutionsActivity.getTvResult(this.outerActivity));
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        Menu item = popupMenu.getMenu();
        // requireNonNull throws before the menu is shown if the copy icon cannot be loaded.
        Drawable iconCopy = Objects.requireNonNull(I.a.b(this.outerActivity, R.drawable.ic_copy_24));
        // Group 0, item id 1, order 1; the click listener gets id 1 for this copy entry.
        item.add(0, 1, 1, QuizSolutionsActivity.invokeMenuIconWithText(this.outerActivity, iconCopy, this.outerActivity.getResources().getString(R.string.copyString)));
        popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(this, 0));
        popupMenu.show();
        return true;
    }

    private void pressKey9(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String a= ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int b=QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            // The check for a hint box just before the cursor comes first. With the cursor between
            // two boxes, the after-hint helper wins. startsWith returns false for offset -1, so
            // cursor 0 falls through safely.
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "9");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "9");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "9");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey8(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String a= ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int b=QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "8");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "8");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "8");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey7(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String a= ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int b=QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "7");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "7");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "7");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey6(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String a= ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int b=QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "6");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "6");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "6");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey0(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String a= ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int b=QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "0");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "0");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "0");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressPlus(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        String b = QuizSolutionsActivity.getResult(this.outerActivity).getText().toString();
        String c = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        try {
            // With empty text the '+' goes in directly; the offset checks below would all be false
            // anyway.
            if (c.equals("")) {
                QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "+");
                return;
            }

            if (c.startsWith("+", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "+");
                return;
            }

            if (c.startsWith("-", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "+");
                return;
            }

            if (c.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "+");
                return;
            }

            if (c.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "+");
                return;
            }

            // When the character two before the cursor is 'n' or 's', a space is passed to
            // invokeUpdatedString2 instead of '+'. For a below 2 the offset is negative and the
            // check is false.
            if (c.startsWith("n", a - 2)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, " ");
                return;
            }

            if (c.startsWith("s", a - 2)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, " ");
                return;
            }

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "+");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void pressDecimal(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();

        String answerText = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        try {
            if (answerText.equals("")) {
                // Empty text becomes "0." with the cursor at index 2, after the point.
                QuizSolutionsActivity.getResult(this.outerActivity).setText("0.");
                QuizSolutionsActivity.getResult(this.outerActivity).setSelection(2);
                return;
            }
            // When a '.' sits just before the cursor, the character at a - 1 is replaced by "."
            // and the cursor stays at a. The text comes out unchanged. Example: "3.5" with a = 2
            // gives "3" + "." + "5" = "3.5", cursor 2.
            if (answerText.startsWith(".", a-1)) {
                String beforeCursor = answerText.substring(0, a-1);
                String afterCursor = answerText.substring(a);
                QuizSolutionsActivity.getResult(this.outerActivity).setText(beforeCursor + "." + afterCursor);
                QuizSolutionsActivity.getResult(this.outerActivity).setSelection(a);
                return;
            }

            // When invokeIsPointExists reports a point for this position, the text is rebuilt from
            // its own two halves. It is unchanged and the cursor stays at a, so a second point is
            // never added here. This check must stay before the hint and plain insert branches.
            if (QuizSolutionsActivity.invokeIsPointExists(this.outerActivity, a)) {
                String beforeCursor = answerText.substring(0, a);
                String afterCursor = answerText.substring(a);
                QuizSolutionsActivity.getResult(this.outerActivity).setText(beforeCursor + afterCursor);
                QuizSolutionsActivity.getResult(this.outerActivity).setSelection(a);
                return;
            }

            if (answerText.startsWith("□",a-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, ".");
                return;
            }

            if (answerText.startsWith("□",a)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, ".");
                return;
            }

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, ".");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressMinus(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        String answerText = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        try {
            // Unlike '×' and '÷', '-' is accepted on empty text.
            if (answerText.equals("")) {
                QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "-");
                return;
            }

            // Hint boxes are checked before operators, so a '-' next to a box goes into the box
            // rather than replacing a neighbouring operator.
            if (answerText.startsWith("□",a-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.outerActivity, "-");
                return;
            }

            if (answerText.startsWith("□",a)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.outerActivity, "-");
                return;
            }

            if (answerText.startsWith("-", a-1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "-");
                return;
            }

            if (answerText.startsWith("+", a-1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "-");
                return;
            }

            if (answerText.startsWith("\u00d7", a-1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "-");
                return;
            }

            if (answerText.startsWith("\u00f7", a-1)) {
                QuizSolutionsActivity.invokeUpdatedString2(this.outerActivity, "-");
                return;
            }

            // Unlike pressPlus, this uses invokeUpdatedString3 for the space and has no 's' check.
            if (answerText.startsWith("n", a - 2)) {
                QuizSolutionsActivity.invokeUpdatedString3(this.outerActivity, " ");
                return;
            }

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "-");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressOpenParen(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        try {

            // '(' and ')' skip all neighbour checks and always insert at the cursor.
            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, "(");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressCloseParen(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        try {

            QuizSolutionsActivity.invokeUpdatedString(this.outerActivity, ")");
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleSign(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.outerActivity);
        String answerText = ProVersionChecker.getQuizAnswerText(this.outerActivity);
        int a = QuizSolutionsActivity.getResult(this.outerActivity).getSelectionStart();
        try {
            if (answerText.equals("")) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.outerActivity.getApplicationContext(), "Please enter the value first", 0).show();
                return;
            } else if (answerText.equals("-")) {
                Toast.makeText(this.outerActivity.getApplicationContext(), "Please enter value first", 0).show();
                return;
            } else {
                // Only a leading '-' counts as the sign. A '-' elsewhere is an operator, and a '-'
                // is prepended instead.
                if (answerText.charAt(0) == '-') {
                    String b = answerText.substring(1);
                    QuizSolutionsActivity.getResult(this.outerActivity).setText(b);
                    // Removing one character before the cursor shifts it back by one. Example:
                    // "-12" with a = 2 becomes "12" with cursor 1, still before the '2'.
                    QuizSolutionsActivity.getResult(this.outerActivity).setSelection(a - 1);
                    return;
                }
                QuizSolutionsActivity.getResult(this.outerActivity).setText("-" + answerText);
                // Prepending shifts the cursor forward by one to keep it on the same character.
                // Example: "12" with a = 1 becomes "-12" with cursor 2.
                QuizSolutionsActivity.getResult(this.outerActivity).setSelection(a + 1);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
