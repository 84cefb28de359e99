package com.brisavio.mathscalculationboosterapp;
import android.view.View;

/**
 * This is a click listener bound to its QuizSolutionsActivity through this$0. All the text it
 * edits is read and written through the activity's getResult field.
 */
class QuizSolutionsActivity$1 implements View.OnClickListener {
    final QuizSolutionsActivity this$0;

    // Backspace on the answer field: deletes the character before the cursor, or steps over,
    // clears or removes function templates and their □ placeholders.
    private void onEditKeyClick(View view) {
        // goVibrate runs before any check, so a press that changes nothing still triggers it.
        QuizSolutionsActivity.goVibrate(this$0);
        try {

            // The cursor and the text (two lines down) are both read once, before any edit, so
            // every offset below is measured against the original text. Only the selection start
            // is used, and the rest of a selected range plays no part.
            final int cursorposition = QuizSolutionsActivity.getResult(this$0).getSelectionStart();

            // This snapshot is never re-read after setText. Each branch edits it at most once and
            // then returns.
            String number = QuizSolutionsActivity.getResult(this$0).getText().toString();


            // The guard keeps cursorposition at 1 or more, so every one-character lookback below
            // stays in range. Longer lookbacks such as cursorposition - 8 can go negative near the
            // start of the text. String.startsWith returns false for a negative offset, so those
            // patterns just miss and do not throw.
            if (QuizSolutionsActivity.getResult(this$0).getSelectionStart() == 0 || QuizSolutionsActivity.getResult(this$0).getText().toString().length() == 0) {
                return;
            }

            // Text of exactly two characters whose first one is a space. The field is cut to the
            // text before cursorposition - 2, and the answer view is cleared as well. With the
            // cursor at the end, " 5" becomes "".
            if (QuizSolutionsActivity.getResult(this$0).getText().toString().length() == 2 &&
                    QuizSolutionsActivity.getResult(this$0).getText().toString().substring(0, QuizSolutionsActivity.getResult(this$0).getText().toString().length() - 1).
                            equals(" ")) {
                int selection = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
                String oldtext = QuizSolutionsActivity.getResult(this$0).getText().toString().substring(0, selection - 2);
                QuizSolutionsActivity.getResult(this$0).setText(oldtext);
                QuizSolutionsActivity.getTvResult(this$0).setText("");
                return;
            }

            // A closing bracket before the cursor is only stepped over
            if (number.startsWith(")", cursorposition - 1)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // A '(' before the cursor with ')' at the cursor is an empty pair, and both characters
            // go. This rule runs before the function rules, so "sin()" with the cursor at 4
            // becomes "sin" with the cursor at 3.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith(")", cursorposition)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 1);
                    // setText does not keep the old cursor, so every edit below sets the selection
                    // again right after it.
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.equals(")")) {
                QuizSolutionsActivity.getResult(this$0).setText("");
                return;
            }

            // ")²", ")³" and ")^" are two characters, and the cursor jumps back over both into the
            // bracket without deleting anything. Example: "(3)²" with the cursor at 4 moves to 2,
            // right after "3".
            if ((number.startsWith(")\u00b2", cursorposition - 2)) || (number.startsWith(")\u00b3", cursorposition - 2)) ||
                    (number.startsWith(")^", cursorposition - 2))) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                return;
            }

            // ")⁻¹" is three characters, so the cursor skips all of them at once.
            if (number.startsWith(")\u207B\u00B9", cursorposition - 3)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 3);
                return;
            }

            // A □ just before the cursor is only stepped over here. The rules for the template
            // around it decide whether it is removed.
            if (number.startsWith("□", cursorposition - 1)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This is the one-character argument of "sin(", detected the same way as for "cos("
            // further down. Here the edit is left to addHBxInTwoVar rather than done inline.
            if (number.startsWith("sin(0", cursorposition - 5) || (number.startsWith("sin(1", cursorposition - 5)) || (number.startsWith("sin(2", cursorposition - 5)) ||
                    (number.startsWith("sin(3", cursorposition - 5)) || (number.startsWith("sin(4", cursorposition - 5)) || (number.startsWith("sin(5", cursorposition - 5)) ||
                    (number.startsWith("sin(6", cursorposition - 5)) || (number.startsWith("sin(7", cursorposition - 5)) ||
                    (number.startsWith("sin(8", cursorposition - 5)) || (number.startsWith("sin(9", cursorposition - 5)) ||
                    (number.startsWith("sin(-", cursorposition - 5)) || (number.startsWith("sin(.", cursorposition - 5))) {
                if (number.startsWith(")", cursorposition)) {
                    QuizSolutionsActivity.addHBxInTwoVar(this$0);
                    return;
                }
            }

            // "sin^-1(" is seven characters, so the argument character sits at cursorposition - 1
            // and the prefix starts at cursorposition - 8. The edit is left to addHBxInTwoVar.
            if (number.startsWith("sin^-1(0", cursorposition - 8) || (number.startsWith("sin^-1(1", cursorposition - 8)) || (number.startsWith("sin^-1(2", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(3", cursorposition - 8)) || (number.startsWith("sin^-1(4", cursorposition - 8)) || (number.startsWith("sin^-1(5", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(6", cursorposition - 8)) || (number.startsWith("sin^-1(7", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(8", cursorposition - 8)) || (number.startsWith("sin^-1(9", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(-", cursorposition - 8)) || (number.startsWith("sin^-1(.", cursorposition - 8))) {
                if (number.startsWith(")", cursorposition)) {
                    QuizSolutionsActivity.addHBxInTwoVar(this$0);
                    return;
                }
            }

            // "sinh(" is five characters, hence the offset 6. The edit is left to addHBxInTwoVar.
            if (number.startsWith("sinh(0", cursorposition - 6) || (number.startsWith("sinh(1", cursorposition - 6)) || (number.startsWith("sinh(2", cursorposition - 6)) ||
                    (number.startsWith("sinh(3", cursorposition - 6)) || (number.startsWith("sinh(4", cursorposition - 6)) || (number.startsWith("sinh(5", cursorposition - 6)) ||
                    (number.startsWith("sinh(6", cursorposition - 6)) || (number.startsWith("sinh(7", cursorposition - 6)) ||
                    (number.startsWith("sinh(8", cursorposition - 6)) || (number.startsWith("sinh(9", cursorposition - 6)) ||
                    (number.startsWith("sinh(-", cursorposition - 6)) || (number.startsWith("sinh(.", cursorposition - 6))) {
                if (number.startsWith(")", cursorposition)) {
                    QuizSolutionsActivity.addHBxInTwoVar(this$0);
                    return;
                }
            }

            // This pattern means the argument is exactly one character. The character right after
            // "cos(" is the one before the cursor, and ')' sits at the cursor. Deleting it would
            // leave "cos()", so a □ takes its place and the template stays fillable. Example:
            // "cos(5)" with the cursor at 5 becomes "cos(□)" with the cursor at 4.
            if (number.startsWith("cos(1", cursorposition - 5) || (number.startsWith("cos(2", cursorposition - 5)) ||
                    (number.startsWith("cos(3", cursorposition - 5)) || (number.startsWith("cos(4", cursorposition - 5)) || (number.startsWith("cos(5", cursorposition - 5)) ||
                    (number.startsWith("cos(6", cursorposition - 5)) || (number.startsWith("cos(7", cursorposition - 5)) ||
                    (number.startsWith("cos(8", cursorposition - 5)) || (number.startsWith("cos(9", cursorposition - 5)) || (number.startsWith("cos(0", cursorposition - 5)) ||
                    (number.startsWith("cos(-", cursorposition - 5)) || (number.startsWith("cos(.", cursorposition - 5))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This is the same one-character rule as for "cos(". "cos^-1(" is seven characters,
            // hence the offset 8.
            if (number.startsWith("cos^-1(1", cursorposition - 8) || (number.startsWith("cos^-1(2", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(3", cursorposition - 8)) || (number.startsWith("cos^-1(4", cursorposition - 8)) || (number.startsWith("cos^-1(5", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(6", cursorposition - 8)) || (number.startsWith("cos^-1(7", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(8", cursorposition - 8)) || (number.startsWith("cos^-1(9", cursorposition - 8)) || (number.startsWith("cos^-1(0", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(-", cursorposition - 8)) || (number.startsWith("cos^-1(.", cursorposition - 8))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This is the same one-character rule, for the five-character prefix "cosh(".
            if (number.startsWith("cosh(1", cursorposition - 6) || (number.startsWith("cosh(2", cursorposition - 6)) ||
                    (number.startsWith("cosh(3", cursorposition - 6)) || (number.startsWith("cosh(4", cursorposition - 6)) || (number.startsWith("cosh(5", cursorposition - 6)) ||
                    (number.startsWith("cosh(6", cursorposition - 6)) || (number.startsWith("cosh(7", cursorposition - 6)) ||
                    (number.startsWith("cosh(8", cursorposition - 6)) || (number.startsWith("cosh(9", cursorposition - 6)) || (number.startsWith("cosh(0", cursorposition - 6)) ||
                    (number.startsWith("cosh(-", cursorposition - 6)) || (number.startsWith("cosh(.", cursorposition - 6))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This is the same one-character rule, for "tan(".
            if (number.startsWith("tan(1", cursorposition - 5) || (number.startsWith("tan(2", cursorposition - 5)) ||
                    (number.startsWith("tan(3", cursorposition - 5)) || (number.startsWith("tan(4", cursorposition - 5)) || (number.startsWith("tan(5", cursorposition - 5)) ||
                    (number.startsWith("tan(6", cursorposition - 5)) || (number.startsWith("tan(7", cursorposition - 5)) ||
                    (number.startsWith("tan(8", cursorposition - 5)) || (number.startsWith("tan(9", cursorposition - 5)) || (number.startsWith("tan(0", cursorposition - 5)) ||
                    (number.startsWith("tan(-", cursorposition - 5)) || (number.startsWith("tan(.", cursorposition - 5))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This is the same one-character rule, for the seven-character prefix "tan^-1(".
            if (number.startsWith("tan^-1(1", cursorposition - 8) || (number.startsWith("tan^-1(2", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(3", cursorposition - 8)) || (number.startsWith("tan^-1(4", cursorposition - 8)) || (number.startsWith("tan^-1(5", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(6", cursorposition - 8)) || (number.startsWith("tan^-1(7", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(8", cursorposition - 8)) || (number.startsWith("tan^-1(9", cursorposition - 8)) || (number.startsWith("tan^-1(0", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(-", cursorposition - 8)) || (number.startsWith("tan^-1(.", cursorposition - 8))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This is the same one-character rule, for the five-character prefix "tanh(".
            if (number.startsWith("tanh(1", cursorposition - 6) || (number.startsWith("tanh(2", cursorposition - 6)) ||
                    (number.startsWith("tanh(3", cursorposition - 6)) || (number.startsWith("tanh(4", cursorposition - 6)) || (number.startsWith("tanh(5", cursorposition - 6)) ||
                    (number.startsWith("tanh(6", cursorposition - 6)) || (number.startsWith("tanh(7", cursorposition - 6)) ||
                    (number.startsWith("tanh(8", cursorposition - 6)) || (number.startsWith("tanh(9", cursorposition - 6)) || (number.startsWith("tanh(0", cursorposition - 6)) ||
                    (number.startsWith("tanh(-", cursorposition - 6)) || (number.startsWith("tanh(.", cursorposition - 6))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // A ',' between arguments is stepped over, not deleted.
            if (number.startsWith(",", cursorposition - 1)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // Cursor right after an opening function bracket: an empty template is removed whole,
            // otherwise the cursor jumps to the closing bracket
            if (number.startsWith("sin(", cursorposition - 4)) {
                // "□)" is the untouched template, so the whole "sin(□)" goes: four characters
                // before the cursor and two after. Example: "2+sin(□)" with the cursor at 6
                // becomes "2+" with the cursor at 2.
                if (number.startsWith("\u25A1)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            // This test only rules out ')' at the cursor, so an untouched "□)" would pass it too.
            // The removal branch above must stay ahead of it. The cursor moves to the first ')' at
            // or after it, so the next press starts from the end of the argument. Example:
            // "sin(45)" with the cursor at 4 moves to 6, between "5" and ")".
            if (number.startsWith("sin(", cursorposition - 4) ) {
                if (!number.startsWith(")", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "sin^-1(□)": seven characters before the cursor and two
            // after.
            if (number.startsWith("sin^-1(", cursorposition - 7)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            // If anything other than □ follows "sin^-1(", the cursor moves to the first ')' after
            // it.
            if (number.startsWith("sin^-1(", cursorposition - 7)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "sinh(□)": five before the cursor, two after.
            if (number.startsWith("sinh(", cursorposition - 5)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            // A filled "sinh(" argument makes the cursor jump to the first following ')'.
            if (number.startsWith("sinh(", cursorposition - 5)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "cos(□)": four before the cursor, two after.
            if (number.startsWith("cos(", cursorposition - 4)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            // Only ')' is ruled out here, so the removal branch above has to stay first. The
            // cursor jumps to the first following ')'.
            if (number.startsWith("cos(", cursorposition - 4)) {
                if (!number.startsWith(")", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "cos^-1(□)": seven before, two after.
            if (number.startsWith("cos^-1(", cursorposition - 7)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            if (number.startsWith("cos^-1(", cursorposition - 7)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "cosh(□)": five before, two after.
            if (number.startsWith("cosh(", cursorposition - 5)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("cosh(", cursorposition - 5)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "tan(□)": four before, two after.
            if (number.startsWith("tan(", cursorposition - 4)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("tan(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "tan^-1(□)": seven before, two after.
            if (number.startsWith("tan^-1(", cursorposition - 7)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            if (number.startsWith("tan^-1(", cursorposition - 7)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "tanh(□)": five before, two after.
            if (number.startsWith("tanh(", cursorposition - 5)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("tanh(", cursorposition - 5)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This is the one-character rule for "10^(", tested with ')' at the cursor first.
            // "10^(" is four characters, so the prefix starts at cursorposition - 5.
            if (number.startsWith(")", cursorposition)) {
                if (number.startsWith("10^(1", cursorposition - 5) || (number.startsWith("10^(2", cursorposition - 5)) ||
                        (number.startsWith("10^(3", cursorposition - 5)) || (number.startsWith("10^(4", cursorposition - 5)) || (number.startsWith("10^(5", cursorposition - 5)) ||
                        (number.startsWith("10^(6", cursorposition - 5)) || (number.startsWith("10^(7", cursorposition - 5)) ||
                        (number.startsWith("10^(8", cursorposition - 5)) || (number.startsWith("10^(9", cursorposition - 5)) || (number.startsWith("10^(0", cursorposition - 5)) ||
                        (number.startsWith("10^(-", cursorposition - 5)) || (number.startsWith("10^(.", cursorposition - 5))) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "10^(□)": four characters before the cursor, two after.
            if (number.startsWith("10^(", cursorposition - 4)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            // A filled "10^(" argument makes the cursor jump to the first following ')'.
            if (number.startsWith("10^(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // "ln(" is three characters, so the prefix with its one argument character starts at
            // cursorposition - 4.
            if (number.startsWith("ln(1", cursorposition - 4) || (number.startsWith("ln(2", cursorposition - 4)) ||
                    (number.startsWith("ln(3", cursorposition - 4)) || (number.startsWith("ln(4", cursorposition - 4)) || (number.startsWith("ln(5", cursorposition - 4)) ||
                    (number.startsWith("ln(6", cursorposition - 4)) || (number.startsWith("ln(7", cursorposition - 4)) ||
                    (number.startsWith("ln(8", cursorposition - 4)) || (number.startsWith("ln(9", cursorposition - 4)) || (number.startsWith("ln(0", cursorposition - 4)) ||
                    (number.startsWith("ln(-", cursorposition - 4)) || (number.startsWith("ln(.", cursorposition - 4))) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }

            }

            // This removes an untouched "ln(□)": three before the cursor, two after.
            if (number.startsWith("ln(", cursorposition - 3)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 3);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 3);
                    return;
                }
            }

            if (number.startsWith("ln(", cursorposition - 3)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // "log₁₀(" is six characters, and each subscript digit is a single UTF-16 char.
            // Example: "log₁₀(7)" with the cursor at 7 becomes "log₁₀(□)" with the cursor at 6.
            if (number.startsWith("log\u2081\u2080(0", cursorposition - 7) || number.startsWith("log\u2081\u2080(1", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(2", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(3", cursorposition - 7) || number.startsWith("log\u2081\u2080(4", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(5", cursorposition - 7) || number.startsWith("log\u2081\u2080(6", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(7", cursorposition - 7) || number.startsWith("log\u2081\u2080(8", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(9", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(-", cursorposition - 7) || number.startsWith("log\u2081\u2080(.", cursorposition - 7)) {
                if (number.startsWith(")", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "log₁₀(□)": six before the cursor, two after.
            if (number.startsWith("log\u2081\u2080(", cursorposition - 6)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);

                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            if (number.startsWith("log\u2081\u2080(", cursorposition - 6)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "√(" is two characters, so the prefix with its argument character starts at
                // cursorposition - 3.
                if (number.startsWith("\u221a(0", cursorposition - 3) || number.startsWith("\u221a(1", cursorposition - 3)
                        || number.startsWith("\u221a(2", cursorposition - 3) || number.startsWith("\u221a(3", cursorposition - 3)
                        || number.startsWith("\u221a(4", cursorposition - 3) || number.startsWith("\u221a(5", cursorposition - 3)
                        || number.startsWith("\u221a(6", cursorposition - 3) || number.startsWith("\u221a(7", cursorposition - 3)
                        || number.startsWith("\u221a(8", cursorposition - 3) || number.startsWith("\u221a(9", cursorposition - 3)
                        || number.startsWith("\u221a(-", cursorposition - 3) || number.startsWith("\u221a(.", cursorposition - 3)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "√(□)": two before the cursor, two after.
            if (number.startsWith("\u221a(", cursorposition - 2)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 2);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                    return;
                }
            }

            if (number.startsWith("\u221a(", cursorposition - 2)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "cbrt(" is five characters, so the prefix with its argument character starts at
                // cursorposition - 6.
                if (number.startsWith("cbrt(0", cursorposition - 6) || number.startsWith("cbrt(1", cursorposition - 6)
                        || number.startsWith("cbrt(2", cursorposition - 6) || number.startsWith("cbrt(3", cursorposition - 6)
                        || number.startsWith("cbrt(4", cursorposition - 6) || number.startsWith("cbrt(5", cursorposition - 6)
                        || number.startsWith("cbrt(6", cursorposition - 6) || number.startsWith("cbrt(7", cursorposition - 6)
                        || number.startsWith("cbrt(8", cursorposition - 6) || number.startsWith("cbrt(9", cursorposition - 6)
                        || number.startsWith("cbrt(-", cursorposition - 6) || number.startsWith("cbrt(.", cursorposition - 6)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "cbrt(□)": five before the cursor, two after.
            if (number.startsWith("cbrt(", cursorposition - 5)) {
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    number.substring(cursorposition - 5, cursorposition);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("cbrt(", cursorposition - 5)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // Any ',' followed by one character and then ')' at the cursor is a one-character last
            // argument, and that character becomes □. Example: "mod(7,3)" with the cursor at 7
            // becomes "mod(7,□)" with the cursor at 6.
            if (number.startsWith(")", cursorposition) && (number.startsWith(",0", cursorposition - 2)
                    || number.startsWith(",1", cursorposition - 2) || number.startsWith(",2", cursorposition - 2)
                    || number.startsWith(",3", cursorposition - 2) || number.startsWith(",4", cursorposition - 2)
                    || number.startsWith(",5", cursorposition - 2) || number.startsWith(",6", cursorposition - 2)
                    || number.startsWith(",7", cursorposition - 2) || number.startsWith(",8", cursorposition - 2)
                    || number.startsWith(",9", cursorposition - 2) || number.startsWith(",-", cursorposition - 2)
                    || number.startsWith(",.", cursorposition - 2))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // The first argument of "hypot(" is one character and ',' sits at the cursor, so the
            // character becomes □. Example: "hypot(4,□)" with the cursor at 7 becomes "hypot(□,□)"
            // with the cursor at 6.
            if (number.startsWith(",", cursorposition) && (number.startsWith("hypot(0", cursorposition - 7)
                    || number.startsWith("hypot(1", cursorposition - 7) || number.startsWith("hypot(2", cursorposition - 7)
                    || number.startsWith("hypot(3", cursorposition - 7) || number.startsWith("hypot(4", cursorposition - 7)
                    || number.startsWith("hypot(5", cursorposition - 7) || number.startsWith("hypot(6", cursorposition - 7)
                    || number.startsWith("hypot(7", cursorposition - 7) || number.startsWith("hypot(8", cursorposition - 7)
                    || number.startsWith("hypot(9", cursorposition - 7) || number.startsWith("hypot(-", cursorposition - 7)
                    || number.startsWith("hypot(.", cursorposition - 7))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "hypot(□,□)": six characters before the cursor and four
            // after. Example: "1+hypot(□,□)" with the cursor at 8 becomes "1+" with the cursor at
            // 2.
            if (number.startsWith("hypot(", cursorposition - 6)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            // When the first argument is filled, the cursor moves to the first ',', which is the
            // end of that argument.
            if (number.startsWith("hypot(", cursorposition - 6)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // When the first argument is still □ but the second, two places on past "□,", is
            // filled, the cursor moves to ')'. Example: "hypot(□,5)" with the cursor at 6 moves to
            // 9.
            if (number.startsWith("hypot(", cursorposition - 6) && number.startsWith("□", cursorposition)
                    && !number.startsWith("□", cursorposition + 2)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // A one-character operand inside brackets followed by ², ³, ^ or ⁻ becomes □, which
            // keeps the power template. Example: "(5)²" with the cursor at 2 becomes "(□)²" with
            // the cursor at 1.
            if ((number.startsWith(")\u00b2", cursorposition) || number.startsWith(")\u00b3", cursorposition)
                    || number.startsWith(")^", cursorposition) || number.startsWith(")\u207B", cursorposition))
                    && (number.startsWith("(0", cursorposition - 2) || (number.startsWith("(1", cursorposition - 2)) || (number.startsWith("(2", cursorposition - 2)) ||
                    (number.startsWith("(3", cursorposition - 2)) || (number.startsWith("(4", cursorposition - 2)) || (number.startsWith("(5", cursorposition - 2)) ||
                    (number.startsWith("(6", cursorposition - 2)) || (number.startsWith("(7", cursorposition - 2)) ||
                    (number.startsWith("(8", cursorposition - 2)) || (number.startsWith("(9", cursorposition - 2)) || (number.startsWith("(-", cursorposition - 2)) ||
                    (number.startsWith("(.", cursorposition - 2)))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "(□)^□": the '(' before the cursor and four characters
            // after. Example: "2+(□)^□" with the cursor at 3 becomes "2+" with the cursor at 2.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith("□)^□", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // When the base is filled and '^' follows its ')', the cursor jumps to that ')'.
                if (!number.startsWith("□", cursorposition) && number.startsWith("^", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "(□)²": the '(' plus three characters after the cursor.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith("□)\u00b2", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 3);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // This is the same jump, for a filled base followed by ².
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u00b2", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "(□)³": the '(' plus three characters after.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith("□)\u00b3", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 3);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // This is the same jump, for a filled base followed by ³.
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u00b3", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This removes an untouched "(□)⁻¹": the '(' plus four characters after.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith("□)\u207B\u00B9", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // This is the same jump, for a filled base followed by ⁻.
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u207B", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // These are the same rules as for "hypot(", for the four-character prefix "mod(".
            if (number.startsWith(",", cursorposition) && (number.startsWith("mod(0", cursorposition - 5)
                    || number.startsWith("mod(1", cursorposition - 5) || number.startsWith("mod(2", cursorposition - 5)
                    || number.startsWith("mod(3", cursorposition - 5) || number.startsWith("mod(4", cursorposition - 5)
                    || number.startsWith("mod(5", cursorposition - 5) || number.startsWith("mod(6", cursorposition - 5)
                    || number.startsWith("mod(7", cursorposition - 5) || number.startsWith("mod(8", cursorposition - 5)
                    || number.startsWith("mod(9", cursorposition - 5) || number.startsWith("mod(-", cursorposition - 5)
                    || number.startsWith("mod(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "mod(□,□)": four before the cursor, four after.
            if (number.startsWith("mod(", cursorposition - 4)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            // A filled first argument makes the cursor jump to the ','.
            if (number.startsWith("mod(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // An empty first argument with a filled second one makes the cursor jump to ')'.
            if (number.startsWith("mod(", cursorposition - 4) && number.startsWith("□", cursorposition)
                    && !number.startsWith("□", cursorposition + 2)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // "D2B(" is four characters, so the prefix with its argument character starts at
                // cursorposition - 5.
                if (number.startsWith("D2B(0", cursorposition - 5) || number.startsWith("D2B(1", cursorposition - 5)
                        || number.startsWith("D2B(2", cursorposition - 5) || number.startsWith("D2B(3", cursorposition - 5)
                        || number.startsWith("D2B(4", cursorposition - 5) || number.startsWith("D2B(5", cursorposition - 5)
                        || number.startsWith("D2B(6", cursorposition - 5) || number.startsWith("D2B(7", cursorposition - 5)
                        || number.startsWith("D2B(8", cursorposition - 5) || number.startsWith("D2B(9", cursorposition - 5)
                        || number.startsWith("D2B(-", cursorposition - 5) || number.startsWith("D2B(.", cursorposition - 5)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "D2B(□)": four before the cursor, two after.
            if (number.startsWith("D2B(", cursorposition - 4)) {
                if (number.startsWith("□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    number.substring(cursorposition - 4, cursorposition);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("D2B(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // These are the same rules as for "mod(", for "nCr(".
            if (number.startsWith(",", cursorposition) && (number.startsWith("nCr(0", cursorposition - 5)
                    || number.startsWith("nCr(1", cursorposition - 5) || number.startsWith("nCr(2", cursorposition - 5)
                    || number.startsWith("nCr(3", cursorposition - 5) || number.startsWith("nCr(4", cursorposition - 5)
                    || number.startsWith("nCr(5", cursorposition - 5) || number.startsWith("nCr(6", cursorposition - 5)
                    || number.startsWith("nCr(7", cursorposition - 5) || number.startsWith("nCr(8", cursorposition - 5)
                    || number.startsWith("nCr(9", cursorposition - 5) || number.startsWith("nCr(-", cursorposition - 5)
                    || number.startsWith("nCr(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "nCr(□,□)": four before the cursor, four after.
            if (number.startsWith("nCr(", cursorposition - 4) && number.startsWith("□,□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 4);
                QuizSolutionsActivity.getResult(this$0).setText(before + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            if (number.startsWith("nCr(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("nCr(", cursorposition - 4)) {
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // These are the same rules as for "mod(", for "nPr(".
            if (number.startsWith(",", cursorposition) && (number.startsWith("nPr(0", cursorposition - 5)
                    || number.startsWith("nPr(1", cursorposition - 5) || number.startsWith("nPr(2", cursorposition - 5)
                    || number.startsWith("nPr(3", cursorposition - 5) || number.startsWith("nPr(4", cursorposition - 5)
                    || number.startsWith("nPr(5", cursorposition - 5) || number.startsWith("nPr(6", cursorposition - 5)
                    || number.startsWith("nPr(7", cursorposition - 5) || number.startsWith("nPr(8", cursorposition - 5)
                    || number.startsWith("nPr(9", cursorposition - 5) || number.startsWith("nPr(-", cursorposition - 5)
                    || number.startsWith("nPr(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            if (number.startsWith("nPr(", cursorposition - 4)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("nPr(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("nPr(", cursorposition - 4)) {
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // These are the same rules as for "mod(", for "lcm(".
            if (number.startsWith(",", cursorposition) && (number.startsWith("lcm(0", cursorposition - 5)
                    || number.startsWith("lcm(1", cursorposition - 5) || number.startsWith("lcm(2", cursorposition - 5)
                    || number.startsWith("lcm(3", cursorposition - 5) || number.startsWith("lcm(4", cursorposition - 5)
                    || number.startsWith("lcm(5", cursorposition - 5) || number.startsWith("lcm(6", cursorposition - 5)
                    || number.startsWith("lcm(7", cursorposition - 5) || number.startsWith("lcm(8", cursorposition - 5)
                    || number.startsWith("lcm(9", cursorposition - 5) || number.startsWith("lcm(-", cursorposition - 5)
                    || number.startsWith("lcm(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            if (number.startsWith("lcm(", cursorposition - 4)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("lcm(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("lcm(", cursorposition - 4)) {
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // These are the same rules as for "mod(", for "hcf(".
            if (number.startsWith(",", cursorposition) && (number.startsWith("hcf(0", cursorposition - 5)
                    || number.startsWith("hcf(1", cursorposition - 5) || number.startsWith("hcf(2", cursorposition - 5)
                    || number.startsWith("hcf(3", cursorposition - 5) || number.startsWith("hcf(4", cursorposition - 5)
                    || number.startsWith("hcf(5", cursorposition - 5) || number.startsWith("hcf(6", cursorposition - 5)
                    || number.startsWith("hcf(7", cursorposition - 5) || number.startsWith("hcf(8", cursorposition - 5)
                    || number.startsWith("hcf(9", cursorposition - 5) || number.startsWith("hcf(-", cursorposition - 5)
                    || number.startsWith("hcf(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            if (number.startsWith("hcf(", cursorposition - 4)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("hcf(", cursorposition - 4)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("hcf(", cursorposition - 4)) {
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "round(" is six characters, so the prefix with its argument character starts at
                // cursorposition - 7.
                if (number.startsWith("round(0", cursorposition - 7) || number.startsWith("round(1", cursorposition - 7)
                        || number.startsWith("round(2", cursorposition - 7) || number.startsWith("round(3", cursorposition - 7)
                        || number.startsWith("round(4", cursorposition - 7) || number.startsWith("round(5", cursorposition - 7)
                        || number.startsWith("round(6", cursorposition - 7) || number.startsWith("round(7", cursorposition - 7)
                        || number.startsWith("round(8", cursorposition - 7) || number.startsWith("round(9", cursorposition - 7)
                        || number.startsWith("round(-", cursorposition - 7) || number.startsWith("round(.", cursorposition - 7)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "round(□)": six before the cursor, two after.
            if (number.startsWith("round(", cursorposition - 6)) {
                if (number.startsWith("□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            if (number.startsWith("round(", cursorposition - 6)) {
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // This is a root written without a bracket. The single character right after "√"
            // becomes □, whatever follows it. Example: "√4" with the cursor at 2 becomes "√□" with
            // the cursor at 1.
            if (number.startsWith("\u221a0", cursorposition - 2) || number.startsWith("\u221a1", cursorposition - 2)
                    || number.startsWith("\u221a2", cursorposition - 2) || number.startsWith("\u221a3", cursorposition - 2)
                    || number.startsWith("\u221a4", cursorposition - 2) || number.startsWith("\u221a5", cursorposition - 2)
                    || number.startsWith("\u221a6", cursorposition - 2) || number.startsWith("\u221a7", cursorposition - 2)
                    || number.startsWith("\u221a8", cursorposition - 2) || number.startsWith("\u221a9", cursorposition - 2)
                    || number.startsWith("\u221a-", cursorposition - 2) || number.startsWith("\u221a.", cursorposition - 2)) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // The character just before a bare "√" (no '(' after it) becomes □. Example: "3√8"
            // with the cursor at 1 becomes "□√8" with the cursor at 0.
            if ((number.startsWith("0", cursorposition - 1) || number.startsWith("1", cursorposition - 1) || number.startsWith("2", cursorposition - 1) ||
                    number.startsWith("3", cursorposition - 1) || number.startsWith("4", cursorposition - 1) || number.startsWith("5", cursorposition - 1) ||
                    number.startsWith("6", cursorposition - 1) || number.startsWith("7", cursorposition - 1) || number.startsWith("8", cursorposition - 1) ||
                    number.startsWith("9", cursorposition - 1) || number.startsWith("-", cursorposition - 1) || number.startsWith(".", cursorposition - 1)) &&
                    (!number.startsWith("0", cursorposition - 2) || !number.startsWith("1", cursorposition - 2) || !number.startsWith("2", cursorposition - 2) ||
                            !number.startsWith("3", cursorposition - 2) || !number.startsWith("4", cursorposition - 2) || !number.startsWith("5", cursorposition - 2) ||
                            !number.startsWith("6", cursorposition - 2) || !number.startsWith("7", cursorposition - 2) || !number.startsWith("8", cursorposition - 2) ||
                            !number.startsWith("9", cursorposition - 2) || !number.startsWith(".", cursorposition - 2)) &&
                    (number.startsWith("\u221a", cursorposition) && !(number.startsWith("(", cursorposition + 1)))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // Here "□√" is before the cursor and □ is at it, so all three characters go. Example:
            // "□√□" with the cursor at 2 becomes "" with the cursor at 0.
            if (number.startsWith("\u25A1" + "\u221a", cursorposition - 2) && (number.startsWith("\u25A1", cursorposition))) {
                String before = number.substring(0, cursorposition - 2);
                String after = number.substring(cursorposition + 1);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                return;
            }

            // With an empty radicand and a filled index, the cursor only steps left over "√".
            // Example: "3√□" with the cursor at 2 moves to 1. The next press then turns "3" into □
            // through the bare-root rule above.
            if ((number.startsWith("\u25A1", cursorposition)) && (number.startsWith("\u221a", cursorposition - 1) &&
                    !(number.startsWith("\u25A1", cursorposition - 2)))) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // "D2F(" is four characters, so the prefix with its argument character starts at
            // cursorposition - 5.
            if (number.startsWith(")", cursorposition) && (number.startsWith("D2F(0", cursorposition - 5) || number.startsWith("D2F(1", cursorposition - 5) || number.startsWith("D2F(2", cursorposition - 5)
                    || number.startsWith("D2F(3", cursorposition - 5) || number.startsWith("D2F(4", cursorposition - 5) || number.startsWith("D2F(5", cursorposition - 5)
                    || number.startsWith("D2F(6", cursorposition - 5) || number.startsWith("D2F(7", cursorposition - 5) || number.startsWith("D2F(8", cursorposition - 5)
                    || number.startsWith("D2F(9", cursorposition - 5) || number.startsWith("D2F(-", cursorposition - 5) || number.startsWith("D2F(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);

                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "D2F(□)": four before the cursor, two after.
            if (number.startsWith("D2F(", cursorposition - 4) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            if (number.startsWith("D2F(", cursorposition - 4) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // "₁ⁿ∑xᵢ(" is six single UTF-16 chars, so the prefix with its argument character
            // starts at cursorposition - 7.
            if (number.startsWith(")", cursorposition) && (number.startsWith("₁ⁿ∑xᵢ(0", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(1", cursorposition - 7) ||
                    number.startsWith("₁ⁿ∑xᵢ(2", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(3", cursorposition - 7) ||
                    number.startsWith("₁ⁿ∑xᵢ(4", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(5", cursorposition - 7) ||
                    number.startsWith("₁ⁿ∑xᵢ(6", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(7", cursorposition - 7) ||
                    number.startsWith("₁ⁿ∑xᵢ(8", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(9", cursorposition - 7) ||
                    number.startsWith("₁ⁿ∑xᵢ(-", cursorposition - 7) || number.startsWith("₁ⁿ∑xᵢ(.", cursorposition - 7))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "₁ⁿ∑xᵢ(□)": six before the cursor, two after.
            if (number.startsWith("₁ⁿ∑xᵢ(", cursorposition - 6) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 6);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                return;
            }

            if (number.startsWith("₁ⁿ∑xᵢ(", cursorposition - 6) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // "₁ⁿ∑xᵢ²(" is seven characters, so the prefix starts at cursorposition - 8.
                if (number.startsWith("₁ⁿ∑xᵢ²(0", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(1", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ²(2", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(3", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ²(4", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(5", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ²(6", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(7", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ²(8", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(9", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ²(-", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ²(.", cursorposition - 8)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "₁ⁿ∑xᵢ²(□)": seven before the cursor, two after.
            if (number.startsWith("₁ⁿ∑xᵢ²(", cursorposition - 7) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 7);
                number.substring(cursorposition - 7, cursorposition);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                return;
            }

            if (number.startsWith("₁ⁿ∑xᵢ²(", cursorposition - 7) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // "₁ⁿ∑xᵢ³(" is seven characters, so the prefix starts at cursorposition - 8.
                if (number.startsWith("₁ⁿ∑xᵢ³(0", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(1", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ³(2", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(3", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ³(4", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(5", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ³(6", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(7", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ³(8", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(9", cursorposition - 8) ||
                        number.startsWith("₁ⁿ∑xᵢ³(-", cursorposition - 8) || number.startsWith("₁ⁿ∑xᵢ³(.", cursorposition - 8)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // This removes an untouched "₁ⁿ∑xᵢ³(□)": seven before the cursor, two after.
            if (number.startsWith("₁ⁿ∑xᵢ³(", cursorposition - 7) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 7);
                number.substring(cursorposition - 7, cursorposition);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                return;
            }

            if (number.startsWith("₁ⁿ∑xᵢ³(", cursorposition - 7) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // "abs(" is four characters, so the prefix with its argument character starts at
            // cursorposition - 5.
            if (number.startsWith(")", cursorposition) && (number.startsWith("abs(0", cursorposition - 5) || number.startsWith("abs(1", cursorposition - 5)
                    || number.startsWith("abs(2", cursorposition - 5) || number.startsWith("abs(3", cursorposition - 5) ||
                    number.startsWith("abs(4", cursorposition - 5) || number.startsWith("abs(5", cursorposition - 5) ||
                    number.startsWith("abs(6", cursorposition - 5) || number.startsWith("abs(7", cursorposition - 5)
                    || number.startsWith("abs(8", cursorposition - 5) || number.startsWith("abs(9", cursorposition - 5) ||
                    number.startsWith("abs(-", cursorposition - 5) || number.startsWith("abs(.", cursorposition - 5))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);

                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // This removes an untouched "abs(□)": four before the cursor, two after.
            if (number.startsWith("abs(", cursorposition - 4) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            if (number.startsWith("abs(", cursorposition - 4) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // A digit just typed after "e^" or ")^" is replaced by □ unless more digits follow
            if (!(number.startsWith("e^0", cursorposition - 3) || number.startsWith("e^1", cursorposition - 3) || number.startsWith("e^2", cursorposition - 3)
                    || number.startsWith("e^3", cursorposition - 3) || number.startsWith("e^4", cursorposition - 3) || number.startsWith("e^5", cursorposition - 3)
                    || number.startsWith("e^6", cursorposition - 3) || number.startsWith("e^7", cursorposition - 3) || number.startsWith("e^8", cursorposition - 3)
                    || number.startsWith("e^9", cursorposition - 3) || number.startsWith("e^-", cursorposition - 3) || number.startsWith("e^.", cursorposition - 3) ||
                    number.startsWith(")^0", cursorposition - 3) || number.startsWith(")^1", cursorposition - 3) || number.startsWith(")^2", cursorposition - 3)
                    || number.startsWith(")^3", cursorposition - 3) || number.startsWith(")^4", cursorposition - 3) || number.startsWith(")^5", cursorposition - 3)
                    || number.startsWith(")^6", cursorposition - 3) || number.startsWith(")^7", cursorposition - 3) || number.startsWith(")^8", cursorposition - 3)
                    || number.startsWith(")^9", cursorposition - 3) || number.startsWith(")^-", cursorposition - 3) || number.startsWith(")^.", cursorposition - 3))
                    || number.startsWith("0", cursorposition) || number.startsWith("1", cursorposition) || number.startsWith("2", cursorposition) ||
                    number.startsWith("3", cursorposition) || number.startsWith("4", cursorposition) || number.startsWith("5", cursorposition) ||
                    number.startsWith("6", cursorposition) || number.startsWith("7", cursorposition) || number.startsWith("8", cursorposition) ||
                    number.startsWith("9", cursorposition) || number.startsWith(".", cursorposition)) {
                // Here "e^" is before the cursor and □ is at it, so all three characters go.
                // Example: "2e^□" with the cursor at 3 becomes "2" with the cursor at 1.
                if (number.startsWith("e^", cursorposition - 2) && (number.startsWith("□", cursorposition))) {

                    String before = number.substring(0, cursorposition - 2);
                    String after = number.substring(cursorposition + 1);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                    return;
                } else if (number.startsWith("e^", cursorposition - 2) && !(number.startsWith("□", cursorposition))) {
                    int temp = cursorposition;
                    int after = QuizSolutionsActivity.findDigitsAfterPoint(this$0, temp);

                    String before = number.substring(0, cursorposition - 2);
                    String after1 = number.substring(cursorposition + after);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "" + after1);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                    return;
                } else if (number.startsWith(")", cursorposition) && (number.startsWith("!(0", cursorposition - 3) || number.startsWith("!(1", cursorposition - 3) || number.startsWith("!(2", cursorposition - 3)
                        || number.startsWith("!(3", cursorposition - 3) || number.startsWith("!(4", cursorposition - 3) ||
                        number.startsWith("!(5", cursorposition - 3) || number.startsWith("!(6", cursorposition - 3) || number.startsWith("!(7", cursorposition - 3)
                        || number.startsWith("!(8", cursorposition - 3) || number.startsWith("!(9", cursorposition - 3) || number.startsWith("!(-", cursorposition - 3)
                        || number.startsWith("!(.", cursorposition - 3))) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                } else if (number.startsWith("!(", cursorposition - 2) && (number.startsWith("□", cursorposition))) {

                    String before = number.substring(0, cursorposition - 2);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                    return;
                } else if (number.startsWith("!(", cursorposition - 2) && !(number.startsWith("□", cursorposition))) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }

                // This is a plain backspace: the one character before the cursor is deleted and
                // nothing is put back. Example: "123" with the cursor at 3 becomes "12" with the
                // cursor at 2.
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }


            // This is reached only when the character before the cursor is a one-character
            // exponent right after "e^" or ")^", with no digit or '.' at the cursor. It becomes □,
            // so the exponent slot stays. Example: "e^5" with the cursor at 3 becomes "e^□" with
            // the cursor at 2.
            String before = number.substring(0, cursorposition - 1);
            String after = number.substring(cursorposition);
            QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
            QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
