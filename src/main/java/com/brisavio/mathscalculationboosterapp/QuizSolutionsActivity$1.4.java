package com.brisavio.mathscalculationboosterapp;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

// Click listener for the quiz calculator keypad: inserts function templates, moves the
// cursor over whole function tokens and toggles the shift and hyperbolic modes.
class QuizSolutionsActivity$1 implements View.OnClickListener {
    /**
     * The enclosing activity. Every handler reaches the fields and helpers through this reference.
     */
    final QuizSolutionsActivity this$0;


    private void insertPercent(View view) {
        // The vibration runs before the try, so the tap is felt even when the insert then throws.
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertString(this$0, "%");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertMod(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "mod(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertAbs(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertSinCosTanString(this$0, "abs(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertPowerOfTen(View view) {
        QuizSolutionsActivity.goVibrate(this$0);
        QuizSolutionsActivity.getTvResult(this$0).getText().toString();
        QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();

        try {
            // getSelectionStart returns -1 when the field has no selection, and substring then
            // throws. That exception is caught below and the tap is ignored.
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            String after = text.substring(selectionStart);
            // The template is spliced in at the cursor, not appended. "2+" with the cursor at 2
            // becomes "2+10^(□)".
            QuizSolutionsActivity.getTvResult(this$0).setText(before + "10^(□)" + after);
            // +4 skips "10^(" so the cursor sits just before □. In the example above that is
            // position 6.
            QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertNCr(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "nCr(□,□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertNPr(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "nPr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertLcm(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "lcm(□,□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertHcf(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "hcf(□,□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertRound(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertSinCosTanString(this$0, "round(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSquareRoot2(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // This template has two □ slots, "□√□", so it goes through the same inserter as the
            // two-argument functions.
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "□√□");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void clearDisplay(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // The top line is cleared too, which removes any shift, hyp or Rad/Deg label.
            QuizSolutionsActivity.getTvResult(this$0).setText("");
            QuizSolutionsActivity.getTvTop(this$0).setText("");
            QuizSolutionsActivity.getTvAnswer(this$0).setText("");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertD2F(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertSinCosTanString(this$0, "D2F(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void toggleShift(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // The match is on the exact label, including the leading spaces. Any other spacing
            // falls through to the plain "shift" branch.
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                // The angle label is kept, so shift only replaces the leading spaces.
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Rad");
                return;
            }

            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Deg");
                return;
            }

            // Any other top text, including "hyp" or an existing "shift", is replaced by plain
            // "shift" and any angle label is dropped.
            QuizSolutionsActivity.getTvTop(this$0).setText("shift");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void toggleHyp(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            // The whole top line is overwritten, so a Rad/Deg or shift label is lost.
            QuizSolutionsActivity.getTvTop(this$0).setText("hyp");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSummation(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // "₁ⁿ∑xᵢ(" is 6 chars, so +6 leaves the cursor just before □.
            QuizSolutionsActivity.getTvResult(this$0).setText(before + "₁ⁿ∑xᵢ(□)" + text);
            QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 6);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSummationSquared(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // "₁ⁿ∑xᵢ²(" is 7 chars, so +7 leaves the cursor just before □.
            QuizSolutionsActivity.getTvResult(this$0).setText(before + "₁ⁿ∑xᵢ²(□)" + text);
            QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSummationCubed(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // "₁ⁿ∑xᵢ³(" is 7 chars, so +7 leaves the cursor just before □.
            QuizSolutionsActivity.getTvResult(this$0).setText(before + "₁ⁿ∑xᵢ³(□)" + text);
            QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertHypot(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "hypot(□,□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertFactorial(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            String after = text.substring(selectionStart);
            // "!(" is 2 chars, so +2 puts the cursor before □. "5" with the cursor at 1 becomes
            // "5!(□)" with the cursor at 3.
            QuizSolutionsActivity.getTvResult(this$0).setText(before + "!(□)" + after);
            QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 2);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Moves the cursor left, jumping over a whole function token that ends just before it.
    private void moveCursorLeft(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
            int length = QuizSolutionsActivity.getTvResult(this$0).getText().toString().length();
            String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString();
            // At position 0 nothing happens. Unlike moving right, moving left never wraps to the
            // end.
            if (selectionStart != 0 && length != 0) {
                // String.startsWith returns false for a negative offset, so when the cursor is
                // closer to the start than a token's length, that check simply fails and the next
                // one is tried. For "sin(" (4 chars) with the cursor at 2, the offset is -2 and
                // there is no match.
                if (text.startsWith("sin(", selectionStart - 4)) {
                    EditText input = QuizSolutionsActivity.getTvResult(this$0);
                    input.setSelection(selectionStart - 4);
                    return;
                }

                // Each check tests whether the token ends exactly at the cursor, so the offset
                // equals the token length. With "sin^-1(" (7 chars) and the cursor at 9, the check
                // looks at offset 2 and the cursor lands on 2.
                if (text.startsWith("sin^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("sinh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("cos(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("cos^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("cosh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("tan(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("tan^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("tanh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("10^(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                // ")⁻¹" is three chars, so the cursor steps back over the whole suffix.
                if (text.startsWith(")⁻¹", selectionStart - 3)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 3);
                    return;
                }

                if (text.startsWith("ln(", selectionStart - 3)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 3);
                    return;
                }

                // "log₁₀(" counts as 6 chars because each subscript digit is a single char.
                if (text.startsWith("log₁₀(", selectionStart - 6)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                if (text.startsWith("√(", selectionStart - 2)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                if (text.startsWith("cbrt(", selectionStart - 5)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("hypot(", selectionStart - 6)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                if (text.startsWith("mod(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("D2B(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("D2F(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("nCr(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("nPr(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("lcm(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("hcf(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("round(", selectionStart - 6)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                // "₁ⁿ∑xᵢ(" is 6 chars, and the ² and ³ forms below are 7. The offsets must stay
                // equal to these lengths, or the cursor will land inside a token.
                if (text.startsWith("₁ⁿ∑xᵢ(", selectionStart - 6)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                if (text.startsWith("₁ⁿ∑xᵢ²(", selectionStart - 7)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("₁ⁿ∑xᵢ³(", selectionStart - 7)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("abs(", selectionStart - 4)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("e^", selectionStart - 2)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                if (text.startsWith("!(", selectionStart - 2)) {
                    QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                // If no token ends at the cursor, it moves back by a single char.
                EditText input = QuizSolutionsActivity.getTvResult(this$0);
                input.setSelection(selectionStart - 1);
                return;
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Moves the cursor right, jumping over a whole function token that starts at it;
    // from the end it wraps back to the start.
    private void moveCursorRight(View view) {

        QuizSolutionsActivity.goVibrate(this$0);
        // These reads sit outside the try, so an exception here is not caught by this method.
        int selectionStart = QuizSolutionsActivity.getTvResult(this$0).getSelectionStart();
        int length = QuizSolutionsActivity.getTvResult(this$0).getText().toString().length();
        // Tokens are matched against the text from InputReader, while the length and cursor come
        // from the result field.
        String text = InputReader.getInputText(this$0);
        if (length != 0) {
            // From the end of the text the cursor wraps to position 0 rather than staying put.
            // With empty text nothing happens.
            if (selectionStart >= length) {
                QuizSolutionsActivity.getTvResult(this$0).setSelection(0);
            } else {
                try {
                    // Each check tests whether the token starts at the cursor, and the jump equals
                    // the token length. For "cos(" at 3 in "2+3cos(" the cursor goes to 7.
                    if (text.startsWith("sin(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("sin^-1(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    // "sin(" cannot match "sinh(" because the fourth char differs, so checking
                    // order among these prefixes does not change the result.
                    if (text.startsWith("sinh(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("cos(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("cos^-1(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("cosh(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("tan(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("tan^-1(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("tanh(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("10^(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith(")⁻¹", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 3);
                        return;
                    }

                    if (text.startsWith("ln(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 3);
                        return;
                    }

                    if (text.startsWith("log₁₀(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("√(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    if (text.startsWith("cbrt(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("hypot(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("mod(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("D2B(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("D2F(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("nCr(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("nPr(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("lcm(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("hcf(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("round(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("₁ⁿ∑xᵢ(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("₁ⁿ∑xᵢ²(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("₁ⁿ∑xᵢ³(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("abs(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("e^", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    if (text.startsWith("!(", selectionStart)) {
                        QuizSolutionsActivity.getTvResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    // If no token starts at the cursor, it moves forward by a single char.
                    EditText input = QuizSolutionsActivity.getTvResult(this$0);
                    input.setSelection(selectionStart + 1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

    }

    private void insertLn(View view) {
        QuizSolutionsActivity.getTvResult(this$0).getText().toString();
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertSinCosTanString(this$0, "ln(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertLog10(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            QuizSolutionsActivity.insertSinCosTanString(this$0, "log₁₀(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Static bridges into the listener's private handlers.
    public static boolean handleMenuItem(QuizSolutionsActivity$1 outer, MenuItem item) {
        return outer.runMenuItem(item);
    }

    public static void dispatchCursorRight(QuizSolutionsActivity$1 outer, View view) {
        outer.moveCursorRight(view);
    }

    public static void dispatchSquareRoot2(QuizSolutionsActivity$1 outer, View view) {
        outer.insertSquareRoot2(view);
    }

    public static void dispatchMod(QuizSolutionsActivity$1 outer, View view) {
        outer.insertMod(view);
    }

    public static void dispatchButtonTap(QuizSolutionsActivity$1 outer, View view) {
        outer.runButtonTap(view);
    }

    public static void dispatchOtherTap(QuizSolutionsActivity$1 outer, View view) {
        outer.runOtherTap(view);
    }
}
