/*
 * Handles a click by looking at the characters around the cursor in the quiz result field. When
 * the cursor sits inside a known function name or operator, it usually moves the cursor back to
 * the start of that name or forward past the opening parenthesis that follows it. The field is
 * reached through the CalculatorDialogKeyListener this listener is built with, via
 * QuizSolutionsActivity.getResult. Position and text are read once and then checked by three
 * separate if/else chains: sine, cosine, then tangent and every other name. Each chain calls
 * setSelection relative to that first position, so a match in a later chain replaces a move made
 * by an earlier one.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Moves the cursor out of function names such as "sin" or "log₁₀" so it does not stay inside them.
class CursorMoveClickListener implements View.OnClickListener {
    /**
     * Owning listener; its this$0 is what QuizSolutionsActivity.getResult is called with to reach
     * the result field.
     */
    private final CalculatorDialogKeyListener outer;

    public CursorMoveClickListener(CalculatorDialogKeyListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the selection start is read, so with a range selected every test below is made
            // against its left end.
            int curser_position = QuizSolutionsActivity.getResult(outer.this$0).getSelectionStart();
            // Length and text are read once; every later test compares against this snapshot, even
            // after an earlier chain has already moved the cursor.
            int lengthToCheck = QuizSolutionsActivity.getResult(outer.this$0).getText().toString().length();
            String x = QuizSolutionsActivity.getResult(outer.this$0).getText().toString();
            // A cursor at 0 has no character before it to test, and empty text has nothing to
            // skip, so both leave the selection alone. Negative offsets in the startsWith tests
            // below just return false, so no further bounds check is needed.
            if (curser_position == 0 || lengthToCheck == 0) {
                return;
            }
            // Sine chain. In "sin(30)", a cursor at 1 (after "s") sees "s" behind and "in" ahead
            // and goes back to 0; a cursor at 2 sees "si" behind and also goes to 0.
            if (x.startsWith("s", curser_position - 1) && x.startsWith("in", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("si", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("sin", curser_position - 3)
                    && x.startsWith("(", curser_position)) {
                // A cursor at 3 in "sin(30)" has "sin" behind and "(" ahead, so it jumps to 4,
                // just inside the parenthesis. This test must come before the bare "sin" test,
                // which would otherwise send it back to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("sin", curser_position - 3)) {
                // A cursor right after "sin" with no "(" ahead, such as before "^-1" or "h",
                // returns to the start of the name.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 3);
            }
            else if (x.startsWith("sin^", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 4);
            }
            else if (x.startsWith("sin^-", curser_position - 5)) {
                // Inverse form, as in "sin^-1(x)": a cursor after "sin^" (4) returns to 0, one
                // after "sin^-" (5) moves ahead by two to 7, past "1(", and one after "sin^-1" (6)
                // moves by one to 7.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("sin^-1", curser_position - 6)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("sin^-1 ", curser_position - 7)) {
                // The same one-step jump applies when a space follows "sin^-1".
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("sinh", curser_position - 4)) {
                // A cursor after "sinh" moves one forward, past the character that follows the
                // name.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            // Cosine chain, tested separately with the original position, so a match here
            // overrides any move from the sine chain. Its branches mirror the sine ones: in "cos("
            // cursor 3 goes to 4, and in "cos^-1(" cursor 5 goes to 7.
            if (x.startsWith("c", curser_position - 1) && x.startsWith("os", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("co", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("cos", curser_position - 3)
                    && x.startsWith("(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("cos^", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 4);
            }
            else if (x.startsWith("cos^-", curser_position - 5)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("cos^-1", curser_position - 6)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("cosh", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            // Third chain: tangent first, then every other name in one long else-if sequence. Only
            // the first matching branch here applies, and its move replaces any move from the sine
            // or cosine chain.
            if (x.startsWith("t", curser_position - 1) && x.startsWith("an", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("ta", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("tan", curser_position - 3)
                    && x.startsWith("(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("tan^", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 4);
            }
            else if (x.startsWith("tan^-", curser_position - 5)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("tan^-1", curser_position - 6)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("tan^-1 ", curser_position - 7)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("tanh", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("10^", curser_position - 3) && x.startsWith("(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("10", curser_position - 2) && x.startsWith("^(", curser_position)) {
                // In "10^(", a cursor after "^" (3) or after "10" (2) goes to 4, past the
                // parenthesis, while one after "1" (1) goes back to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("1", curser_position - 1) && x.startsWith("0^(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("ln", curser_position - 2)) {
                // A cursor after "ln" jumps one forward, past the "(" in "ln(". The test that
                // follows catches a cursor between "l" and "n(" and moves it back to the "l".
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("l", curser_position - 1) && x.startsWith("n(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("log₁₀", curser_position - 5)) {
                // In "log₁₀(5)", a cursor after "₀" (5) or after "₁" (4) ends at 6, just past "(",
                // while one after "log" (3), "lo" (2) or "l" (1) returns to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("log₁", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("log", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 3);
            }
            else if (x.startsWith("lo", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("l", curser_position - 1) && x.startsWith("og", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("√", curser_position - 1) && x.startsWith("(", curser_position)) {
                // With "√" behind and "(" ahead, the cursor moves past the parenthesis.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("cbrt", curser_position - 4)) {
                // In "cbrt(", a cursor after "t" (4) or "r" (3) goes to 5, past "(", while one
                // after "b" (2) or "c" (1) returns to 0. The shorter-prefix tests also look at the
                // text ahead to confirm the name.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("cbr", curser_position - 3) && x.startsWith("t(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("cb", curser_position - 2) && x.startsWith("rt(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("c", curser_position - 1) && x.startsWith("brt(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("hypot", curser_position - 5)) {
                // In "hypot(", positions 5, 4 and 3 (after "t", "o" and "p") all land on 6 by
                // adding 1, 2 and 3; positions 2 and 1 go back to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("hypo", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("hyp", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 3);
            }
            else if (x.startsWith("hy", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("h", curser_position - 1) && x.startsWith("ypot(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("mod", curser_position - 3)) {
                // The three-letter names mod, nCr, nPr, lcm, hcf and abs follow one pattern. In
                // "mod(", cursor 3 goes to 4, cursor 2 goes to 4, and cursor 1 goes back to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("mo", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("m", curser_position - 1) && x.startsWith("od(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("D2B", curser_position - 3)) {
                // In "D2B(", a cursor after "B" (3) or "2" (2) lands on 4, past "(", and one after
                // "D" returns to it. "D2F(" reaches the same "D2" branch at position 2, and its
                // own branch at position 3.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("D2", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("D", curser_position - 1)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("D2F", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("nCr", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("nC", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("n", curser_position - 1) && x.startsWith("Cr(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("nPr", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("nP", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("n", curser_position - 1) && x.startsWith("Pr(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("lcm", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("lc", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("l", curser_position - 1) && x.startsWith("cm(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("hcf", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("hc", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("h", curser_position - 1) && x.startsWith("cf(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("round", curser_position - 5)) {
                // In "round(", positions 5, 4 and 3 reach 6 by adding 1, 2 and 3, while positions
                // 2 and 1 return to 0.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("roun", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("rou", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 3);
            }
            else if (x.startsWith("ro", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("r", curser_position - 1) && x.startsWith("ound(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("₁ⁿ∑xᵢ", curser_position - 5) && x.startsWith("(", curser_position)) {
                // In "₁ⁿ∑xᵢ(", a cursor between the name and "(" moves past it to 6. A cursor
                // after any of the first four symbols returns to 0 by subtracting its own offset.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("₁ⁿ∑x", curser_position - 4)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 4);
            }
            else if (x.startsWith("₁ⁿ∑", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 3);
            }
            else if (x.startsWith("₁ⁿ", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }
            else if (x.startsWith("₁", curser_position - 1)) {
                // Any cursor right after "₁" goes back one. "log₁" is tested earlier in this
                // chain, so inside a log name the forward jump applies instead.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("₁ⁿ∑xᵢ²", curser_position - 6) && x.startsWith("(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("₁ⁿ∑xᵢ", curser_position - 5)
                    && x.startsWith("²(", curser_position)) {
                // For the squared form "₁ⁿ∑xᵢ²(", a cursor before "²" (5) skips to 7, past "²(",
                // and one after "²" (6) moves to 7. The cubed form works the same way with "³".
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("₁ⁿ∑xᵢ", curser_position - 5)
                    && x.startsWith("³(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("₁ⁿ∑xᵢ³", curser_position - 6) && x.startsWith("(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("abs", curser_position - 3)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("ab", curser_position - 2)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 2);
            }
            else if (x.startsWith("a", curser_position - 1) && x.startsWith("bs(", curser_position)) {
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 1);
            }
            else if (x.startsWith("e", curser_position - 1)) {
                // A cursor right after any "e" moves one forward; the text that follows is not
                // checked.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("!", curser_position - 1) && x.startsWith("(", curser_position)) {
                // With "!" behind and "(" ahead, the cursor moves past the parenthesis.
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position + 1);
            }
            else if (x.startsWith("⁻", curser_position - 1)) {
                // Works with the "(□)⁻¹" template from InverseFunctionClickListener: a cursor
                // after "⁻" (position 4) moves back two to 2, between "□" and ")".
                QuizSolutionsActivity.getResult(outer.this$0).setSelection(curser_position - 2);
            }

        } catch (Exception e) {
            // Any exception in the handler is printed and dropped; a selection already made by an
            // earlier chain stays in place.
            e.printStackTrace();
        }
    }
}
