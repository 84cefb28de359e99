package com.brisavio.mathscalculationboosterapp;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import i.l_2;

/**
 * Calculator screen. Backspace keeps function calls, bracket wrappers and powers intact by putting
 * □ in emptied slots. Most of these forms are removed whole once their slots are empty.
 */
public class CalculatorActivity extends l_2 {
    /**
     * The expression field. Every branch reads its text and cursor and writes back through setText
     * and setSelection.
     */
    private EditText result;
    /**
     * This handler writes it in one place only, clearing it when a two-character text that starts
     * with a space is emptied.
     */
    private EditText tvResult;

    // Backspace: deletes the character before the cursor, or steps over / empties the
    // function, bracket or placeholder (\u25a1) found around the cursor.
    private void onBackspaceClick(View v) {
        // Runs before the guard, so the feedback happens even when nothing is deleted.
        goVibrate();
        try {
            // Only the selection start is read and the end is never consulted. A selected range is
            // therefore handled as a caret at its start, not deleted as a block.
            int curs_poss = result.getSelectionStart();

            // Every branch below slices this one snapshot. Each branch makes at most one setText
            // on result, followed by a setSelection.
            String resultString = result.getText().toString();
            Objects.requireNonNull(resultString);

            // Cursor at 0 or empty text means there is nothing to delete, so every branch is
            // skipped. Past this guard curs_poss is at least 1, so curs_poss - 1 is a valid index
            // for the one-character cases. Near the start of the text the longer look-behind
            // checks pass a negative offset. String.startsWith returns false for a negative
            // offset, so those branches do not match and the chain falls through to later ones.
            if (result.getSelectionStart() != 0 && result.getText().toString().length() != 0) {

                // The branches are tried top to bottom and the first match wins. Function-specific
                // patterns sit above the bare "(" patterns and the final plain delete, because a
                // "(" before the cursor also matches right after any function name. Moving a
                // specific branch below a generic one means it is never reached and a single
                // character is deleted instead.
                if (result.getText().toString().length() == 2 && result.getText().toString().substring(0, result.getText().toString().length() - 1).equals(" ")) {
                    curs_poss = result.getSelectionStart();
                    resultString = result.getText().toString();
                    Objects.requireNonNull(resultString);
                    // Cuts two characters before the cursor. " 5" with the cursor at 2 gives
                    // substring(0, 2 - 2), an empty field.
                    resultString = result.getText().toString().substring(0, curs_poss - 2);
                    result.setText(resultString);
                    // Only this branch touches tvResult. Every other branch leaves the last output
                    // as it was.
                    tvResult.setText("");

                } else if (resultString.startsWith(")", curs_poss - 1)) {
                    // A ")" before the cursor is not deleted; the cursor steps left over it.
                    // "(2+3)" with the cursor at 5 moves to 4. Because this check comes before the
                    // final branch, the plain delete never removes a ")" that sits before the
                    // cursor.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith(")", curs_poss)) {
                    // An empty "()" with the cursor between the brackets loses both of them.
                    // "2×()" with the cursor at 3 becomes "2×" with the cursor at 2.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.equals(")")) {
                    result.setText("");
                } else if (resultString.startsWith(")\u00b2", curs_poss - 2)) {
                    // Cursor just after ")²", ")³" or ")^": it steps back two places to sit before
                    // the ")", and the power stays in place.
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")\u00b3", curs_poss - 2)) {
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")^", curs_poss - 2)) {
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")\u207b\u00b9", curs_poss - 3)) {
                    // ")⁻¹" is three characters wide, so the cursor steps back three.
                    result.setSelection(curs_poss - 3);
                } else if (resultString.startsWith("\u25a1", curs_poss - 1)) {
                    // A □ before the cursor is stepped over, not deleted. Placeholders go away
                    // with the empty call or wrapper they belong to, in the branches below.
                    result.setSelection(curs_poss - 1);
                } else if ((resultString.startsWith("sin(0", curs_poss - 5) || resultString.startsWith("sin(1", curs_poss - 5) || resultString.startsWith("sin(2", curs_poss - 5)
                        || resultString.startsWith("sin(3", curs_poss - 5) || resultString.startsWith("sin(4", curs_poss - 5) || resultString.startsWith("sin(5", curs_poss - 5)
                        || resultString.startsWith("sin(6", curs_poss - 5) || resultString.startsWith("sin(7", curs_poss - 5) || resultString.startsWith("sin(8", curs_poss - 5)
                        || resultString.startsWith("sin(9", curs_poss - 5) || resultString.startsWith("sin(-", curs_poss - 5) || resultString.startsWith("sin(.", curs_poss - 5))
                        && resultString.startsWith(")", curs_poss)) {
                    // For sin, sin^-1 and sinh, the one-character-argument case goes to
                    // addHBxInTwoVar. The other functions use the inline □ rewrite instead.
                    addHBxInTwoVar();
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("sin^-1(0", curs_poss - 8) || resultString.startsWith("sin^-1(1", curs_poss - 8) || resultString.startsWith("sin^-1(2", curs_poss - 8)
                        || resultString.startsWith("sin^-1(3", curs_poss - 8) || resultString.startsWith("sin^-1(4", curs_poss - 8) || resultString.startsWith("sin^-1(5", curs_poss - 8)
                        || resultString.startsWith("sin^-1(6", curs_poss - 8) || resultString.startsWith("sin^-1(7", curs_poss - 8) || resultString.startsWith("sin^-1(8", curs_poss - 8)
                        || resultString.startsWith("sin^-1(9", curs_poss - 8) || resultString.startsWith("sin^-1(-", curs_poss - 8) || resultString.startsWith("sin^-1(.", curs_poss - 8))) {
                    // Same hand-off for sin^-1. Its look-behind is "sin^-1(" plus one character,
                    // eight in all.
                    addHBxInTwoVar();
                } else if ((resultString.startsWith("sinh(0", curs_poss - 6) || resultString.startsWith("sinh(1", curs_poss - 6) || resultString.startsWith("sinh(2", curs_poss - 6)
                        || resultString.startsWith("sinh(3", curs_poss - 6) || resultString.startsWith("sinh(4", curs_poss - 6) || resultString.startsWith("sinh(5", curs_poss - 6)
                        || resultString.startsWith("sinh(6", curs_poss - 6) || resultString.startsWith("sinh(7", curs_poss - 6) || resultString.startsWith("sinh(8", curs_poss - 6)
                        || resultString.startsWith("sinh(9", curs_poss - 6) || resultString.startsWith("sinh(-", curs_poss - 6) || resultString.startsWith("sinh(.", curs_poss - 6))
                        && resultString.startsWith(")", curs_poss)) {
                    addHBxInTwoVar();
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("cos(0", curs_poss - 5) || resultString.startsWith("cos(1", curs_poss - 5) || resultString.startsWith("cos(2", curs_poss - 5)
                        || resultString.startsWith("cos(3", curs_poss - 5) || resultString.startsWith("cos(4", curs_poss - 5) || resultString.startsWith("cos(5", curs_poss - 5)
                        || resultString.startsWith("cos(6", curs_poss - 5) || resultString.startsWith("cos(7", curs_poss - 5) || resultString.startsWith("cos(8", curs_poss - 5)
                        || resultString.startsWith("cos(9", curs_poss - 5) || resultString.startsWith("cos(-", curs_poss - 5) || resultString.startsWith("cos(.", curs_poss - 5))) {
                    // This pattern repeats for the one-argument functions below. When the cursor
                    // follows the only character of the argument and ")" comes next, that
                    // character becomes □ rather than being deleted, so the call keeps its slot.
                    // "cos(5)" with the cursor at 5 becomes "cos(□)" with the cursor at 4. The
                    // look-behind is the name, "(" and one character, so the offset is 5 for
                    // "cos(" and 8 for "cos^-1(". Longer arguments don't match and go to the plain
                    // delete: "cos(12)" at 6 becomes "cos(1)", and the next press gives "cos(□)".
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    // The cursor lands left of the new □. The next press then sees "cos(" before
                    // it and "□)" after it and removes the whole call.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("cos^-1(0", curs_poss - 8) || resultString.startsWith("cos^-1(1", curs_poss - 8) || resultString.startsWith("cos^-1(2", curs_poss - 8)
                        || resultString.startsWith("cos^-1(3", curs_poss - 8) || resultString.startsWith("cos^-1(4", curs_poss - 8) || resultString.startsWith("cos^-1(5", curs_poss - 8)
                        || resultString.startsWith("cos^-1(6", curs_poss - 8) || resultString.startsWith("cos^-1(7", curs_poss - 8) || resultString.startsWith("cos^-1(8", curs_poss - 8)
                        || resultString.startsWith("cos^-1(9", curs_poss - 8) || resultString.startsWith("cos^-1(-", curs_poss - 8) || resultString.startsWith("cos^-1(.", curs_poss - 8))) {
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("cosh(0", curs_poss - 6) || resultString.startsWith("cosh(1", curs_poss - 6) || resultString.startsWith("cosh(2", curs_poss - 6)
                        || resultString.startsWith("cosh(3", curs_poss - 6) || resultString.startsWith("cosh(4", curs_poss - 6) || resultString.startsWith("cosh(5", curs_poss - 6)
                        || resultString.startsWith("cosh(6", curs_poss - 6) || resultString.startsWith("cosh(7", curs_poss - 6) || resultString.startsWith("cosh(8", curs_poss - 6)
                        || resultString.startsWith("cosh(9", curs_poss - 6) || resultString.startsWith("cosh(-", curs_poss - 6) || resultString.startsWith("cosh(.", curs_poss - 6))) {
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("tan(0", curs_poss - 5) || resultString.startsWith("tan(1", curs_poss - 5) || resultString.startsWith("tan(2", curs_poss - 5)
                        || resultString.startsWith("tan(3", curs_poss - 5) || resultString.startsWith("tan(4", curs_poss - 5) || resultString.startsWith("tan(5", curs_poss - 5)
                        || resultString.startsWith("tan(6", curs_poss - 5) || resultString.startsWith("tan(7", curs_poss - 5) || resultString.startsWith("tan(8", curs_poss - 5)
                        || resultString.startsWith("tan(9", curs_poss - 5) || resultString.startsWith("tan(-", curs_poss - 5) || resultString.startsWith("tan(.", curs_poss - 5))) {
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("tan^-1(0", curs_poss - 8) || resultString.startsWith("tan^-1(1", curs_poss - 8) || resultString.startsWith("tan^-1(2", curs_poss - 8)
                        || resultString.startsWith("tan^-1(3", curs_poss - 8) || resultString.startsWith("tan^-1(4", curs_poss - 8) || resultString.startsWith("tan^-1(5", curs_poss - 8)
                        || resultString.startsWith("tan^-1(6", curs_poss - 8) || resultString.startsWith("tan^-1(7", curs_poss - 8) || resultString.startsWith("tan^-1(8", curs_poss - 8)
                        || resultString.startsWith("tan^-1(9", curs_poss - 8) || resultString.startsWith("tan^-1(-", curs_poss - 8) || resultString.startsWith("tan^-1(.", curs_poss - 8))) {
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("tanh(0", curs_poss - 6) || resultString.startsWith("tanh(1", curs_poss - 6) || resultString.startsWith("tanh(2", curs_poss - 6)
                        || resultString.startsWith("tanh(3", curs_poss - 6) || resultString.startsWith("tanh(4", curs_poss - 6) || resultString.startsWith("tanh(5", curs_poss - 6)
                        || resultString.startsWith("tanh(6", curs_poss - 6) || resultString.startsWith("tanh(7", curs_poss - 6) || resultString.startsWith("tanh(8", curs_poss - 6)
                        || resultString.startsWith("tanh(9", curs_poss - 6) || resultString.startsWith("tanh(-", curs_poss - 6) || resultString.startsWith("tanh(.", curs_poss - 6))) {
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(",", curs_poss - 1)) {
                    // A "," before the cursor is stepped over like ")", so the separator of a
                    // two-argument call is never removed on its own. "mod(7,□)" with the cursor at
                    // 6 moves to 5.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("sin(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    // This pattern repeats for the one-argument functions below. With "F(" before
                    // the cursor and "□)" after it the call is empty, so the name, both brackets
                    // and the placeholder go at once. "2+sin(□)" with the cursor at 6 keeps
                    // substring(0, 2) and substring(8), giving "2+" with the cursor at 2. The
                    // start offset is the length of "F(": 4 for "sin(", 7 for "sin^-1(".
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("sin(", curs_poss - 4) && !resultString.startsWith(")", curs_poss)) {
                    // Cursor just after "sin(" with a filled argument: nothing is deleted and the
                    // cursor jumps to the next ")", so later presses clear the argument from its
                    // end. "sin(12)" with the cursor at 4 moves to 6. indexOf searches rightward
                    // from the cursor, so with nested calls this is the first ")" found, not
                    // necessarily the matching one.
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("sin^-1(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("sin^-1(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("sinh(", curs_poss - 5) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 5);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 5);
                } else if (resultString.startsWith("sinh(", curs_poss - 5) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("cos(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("cos(", curs_poss - 4) && !resultString.startsWith(")", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("cos^-1(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("cos^-1(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("cosh(", curs_poss - 5) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 5);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 5);
                } else if (resultString.startsWith("cosh(", curs_poss - 5) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("tan(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("tan(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("tan^-1(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("tan^-1(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("tanh(", curs_poss - 5) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 5);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 5);
                } else if (resultString.startsWith("tanh(", curs_poss - 5) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("10^(0", curs_poss - 5) || resultString.startsWith("10^(1", curs_poss - 5) || resultString.startsWith("10^(2", curs_poss - 5)
                        || resultString.startsWith("10^(3", curs_poss - 5) || resultString.startsWith("10^(4", curs_poss - 5) || resultString.startsWith("10^(5", curs_poss - 5)
                        || resultString.startsWith("10^(6", curs_poss - 5) || resultString.startsWith("10^(7", curs_poss - 5) || resultString.startsWith("10^(8", curs_poss - 5)
                        || resultString.startsWith("10^(9", curs_poss - 5) || resultString.startsWith("10^(-", curs_poss - 5) || resultString.startsWith("10^(.", curs_poss - 5))) {
                    // "10^(" is four characters, so the one-character look-behind starts five
                    // places back. "10^(7)" at 5 becomes "10^(□)" at 4.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("10^(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("10^(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("ln(0", curs_poss - 4) || resultString.startsWith("ln(1", curs_poss - 4) || resultString.startsWith("ln(2", curs_poss - 4)
                        || resultString.startsWith("ln(3", curs_poss - 4) || resultString.startsWith("ln(4", curs_poss - 4) || resultString.startsWith("ln(5", curs_poss - 4)
                        || resultString.startsWith("ln(6", curs_poss - 4) || resultString.startsWith("ln(7", curs_poss - 4) || resultString.startsWith("ln(8", curs_poss - 4)
                        || resultString.startsWith("ln(9", curs_poss - 4) || resultString.startsWith("ln(-", curs_poss - 4) || resultString.startsWith("ln(.", curs_poss - 4))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("ln(", curs_poss - 3) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 3);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 3);
                } else if (resultString.startsWith("ln(", curs_poss - 3) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("log\u2081\u2080(0", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(1", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(2", curs_poss - 7)
                        || resultString.startsWith("log\u2081\u2080(3", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(4", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(5", curs_poss - 7)
                        || resultString.startsWith("log\u2081\u2080(6", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(7", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(8", curs_poss - 7)
                        || resultString.startsWith("log\u2081\u2080(9", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(-", curs_poss - 7) || resultString.startsWith("log\u2081\u2080(.", curs_poss - 7))) {
                    // The subscript "₁₀" counts as two characters, so "log₁₀(" plus one argument
                    // character makes a 7-character look-behind.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("log\u2081\u2080(", curs_poss - 6) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 6);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 6);
                } else if (resultString.startsWith("log\u2081\u2080(", curs_poss - 6) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("\u221a(0", curs_poss - 3) || resultString.startsWith("\u221a(1", curs_poss - 3) || resultString.startsWith("\u221a(2", curs_poss - 3)
                        || resultString.startsWith("\u221a(3", curs_poss - 3) || resultString.startsWith("\u221a(4", curs_poss - 3) || resultString.startsWith("\u221a(5", curs_poss - 3)
                        || resultString.startsWith("\u221a(6", curs_poss - 3) || resultString.startsWith("\u221a(7", curs_poss - 3) || resultString.startsWith("\u221a(8", curs_poss - 3)
                        || resultString.startsWith("\u221a(9", curs_poss - 3) || resultString.startsWith("\u221a(-", curs_poss - 3) || resultString.startsWith("\u221a(.", curs_poss - 3))) {
                    // "√(" is two characters, so the look-behind is three. "√(4)" at 3 gives
                    // "√(□)" at 2.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u221a(", curs_poss - 2) && resultString.startsWith("\u25a1)", curs_poss)) {
                    // "√(□)" with the cursor at 2 keeps nothing before offset 0 and nothing after
                    // offset 4, so it becomes empty.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("\u221a(", curs_poss - 2) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("cbrt(0", curs_poss - 6) || resultString.startsWith("cbrt(1", curs_poss - 6) || resultString.startsWith("cbrt(2", curs_poss - 6)
                        || resultString.startsWith("cbrt(3", curs_poss - 6) || resultString.startsWith("cbrt(4", curs_poss - 6) || resultString.startsWith("cbrt(5", curs_poss - 6)
                        || resultString.startsWith("cbrt(6", curs_poss - 6) || resultString.startsWith("cbrt(7", curs_poss - 6) || resultString.startsWith("cbrt(8", curs_poss - 6)
                        || resultString.startsWith("cbrt(9", curs_poss - 6) || resultString.startsWith("cbrt(-", curs_poss - 6) || resultString.startsWith("cbrt(.", curs_poss - 6))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("cbrt(", curs_poss - 5) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String firstPart = resultString.substring(0, curs_poss - 5);
                    String middlePart = resultString.substring(curs_poss - 5, curs_poss);
                    String lastPart = resultString.substring(curs_poss + 2);
                    result.setText((firstPart + lastPart));
                    result.setSelection(curs_poss - 5);
                } else if (resultString.startsWith("cbrt(", curs_poss - 5) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith(",0", curs_poss - 2) || resultString.startsWith(",1", curs_poss - 2) || resultString.startsWith(",2", curs_poss - 2)
                        || resultString.startsWith(",3", curs_poss - 2) || resultString.startsWith(",4", curs_poss - 2) || resultString.startsWith(",5", curs_poss - 2)
                        || resultString.startsWith(",6", curs_poss - 2) || resultString.startsWith(",7", curs_poss - 2) || resultString.startsWith(",8", curs_poss - 2)
                        || resultString.startsWith(",9", curs_poss - 2) || resultString.startsWith(",-", curs_poss - 2) || resultString.startsWith(",.", curs_poss - 2))) {
                    // Second argument of any two-argument call: a single character between "," and
                    // ")" becomes □. "mod(7,3)" with the cursor at 7 turns into "mod(7,□)" with
                    // the cursor at 6. This check names no function, so it covers every
                    // comma-separated call.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("hypot(0", curs_poss - 7) || resultString.startsWith("hypot(1", curs_poss - 7) || resultString.startsWith("hypot(2", curs_poss - 7)
                        || resultString.startsWith("hypot(3", curs_poss - 7) || resultString.startsWith("hypot(4", curs_poss - 7) || resultString.startsWith("hypot(5", curs_poss - 7)
                        || resultString.startsWith("hypot(6", curs_poss - 7) || resultString.startsWith("hypot(7", curs_poss - 7) || resultString.startsWith("hypot(8", curs_poss - 7)
                        || resultString.startsWith("hypot(9", curs_poss - 7) || resultString.startsWith("hypot(-", curs_poss - 7) || resultString.startsWith("hypot(.", curs_poss - 7))) {
                    // First argument of hypot, and likewise of mod, nCr, nPr, lcm and hcf below: a
                    // single character between "(" and "," becomes □. "hypot(4,□)" with the cursor
                    // at 7 gives "hypot(□,□)" with the cursor at 6.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    // Both slots are empty, so the whole "hypot(□,□)" is removed. The look-ahead
                    // "□,□)" is four characters, hence curs_poss + 4. "hypot(□,□)" with the cursor
                    // at 6 becomes empty with the cursor at 0.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 6);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 6);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && !resultString.startsWith("\u25a1", curs_poss)) {
                    // First slot filled: the cursor jumps to the next "," so the first argument is
                    // cleared from its end. "mod(7,3)" with the cursor at 4 moves to 5.
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    // First slot empty, second filled: the character two places after the cursor,
                    // past the ",", is not □. The cursor jumps to the next ")" so the second
                    // argument is cleared next. "hypot(□,5)" with the cursor at 6 moves to 9.
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if ((resultString.startsWith(")\u00b2", curs_poss) || resultString.startsWith(")\u00b3", curs_poss) || resultString.startsWith(")^", curs_poss) || resultString.startsWith(")\u207b", curs_poss))
                        && (resultString.startsWith("(0", curs_poss - 2) || resultString.startsWith("(1", curs_poss - 2) || resultString.startsWith("(2", curs_poss - 2)
                        || resultString.startsWith("(3", curs_poss - 2) || resultString.startsWith("(4", curs_poss - 2) || resultString.startsWith("(5", curs_poss - 2)
                        || resultString.startsWith("(6", curs_poss - 2) || resultString.startsWith("(7", curs_poss - 2) || resultString.startsWith("(8", curs_poss - 2)
                        || resultString.startsWith("(9", curs_poss - 2) || resultString.startsWith("(-", curs_poss - 2) || resultString.startsWith("(.", curs_poss - 2))) {
                    // A single character wrapped as "(c)" and followed by ")²", ")³", ")^" or ")⁻"
                    // becomes □, and the wrapper and suffix stay. "(4)²" with the cursor at 2
                    // gives "(□)²" with the cursor at 1.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)^\u25a1", curs_poss)) {
                    // Empty power wrapper: the "(" before the cursor and "□)^□" after it are
                    // removed together. The look-ahead is four characters, hence curs_poss + 4.
                    // "(□)^□" with the cursor at 1 becomes empty with the cursor at 0.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("^", resultString.indexOf(')', curs_poss) + 1)) {
                    // A "(" before the cursor with filled content: the cursor jumps to the next
                    // ")" only when "^" follows that ")". The ², ³ and ⁻ variants below do the
                    // same for their suffixes. A "(" with none of these suffixes and no known
                    // function name before it ends at the plain delete, which removes only the
                    // "(".
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)\u00b2", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 3);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    // "□)²" is three characters, hence curs_poss + 3. "(□)²" at 1 becomes empty at
                    // 0.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("\u00b2", resultString.indexOf(')', curs_poss) + 1)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)\u00b3", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 3);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("\u00b3", resultString.indexOf(')', curs_poss) + 1)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)\u207b\u00b9", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    // "□)⁻¹" is four characters, hence curs_poss + 4.
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("\u207b", resultString.indexOf(')', curs_poss) + 1)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("mod(0", curs_poss - 5) || resultString.startsWith("mod(1", curs_poss - 5) || resultString.startsWith("mod(2", curs_poss - 5)
                        || resultString.startsWith("mod(3", curs_poss - 5) || resultString.startsWith("mod(4", curs_poss - 5) || resultString.startsWith("mod(5", curs_poss - 5)
                        || resultString.startsWith("mod(6", curs_poss - 5) || resultString.startsWith("mod(7", curs_poss - 5) || resultString.startsWith("mod(8", curs_poss - 5)
                        || resultString.startsWith("mod(9", curs_poss - 5) || resultString.startsWith("mod(-", curs_poss - 5) || resultString.startsWith("mod(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    // "mod(□,□)" with the cursor at 4 becomes empty at 0. The same four-character
                    // look-ahead is used for nCr, nPr, lcm and hcf.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    // Same rule as for hypot: second slot filled, first empty, so the cursor jumps
                    // to the ")".
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("D2B(0", curs_poss - 5) || resultString.startsWith("D2B(1", curs_poss - 5) || resultString.startsWith("D2B(2", curs_poss - 5)
                        || resultString.startsWith("D2B(3", curs_poss - 5) || resultString.startsWith("D2B(4", curs_poss - 5) || resultString.startsWith("D2B(5", curs_poss - 5)
                        || resultString.startsWith("D2B(6", curs_poss - 5) || resultString.startsWith("D2B(7", curs_poss - 5) || resultString.startsWith("D2B(8", curs_poss - 5)
                        || resultString.startsWith("D2B(9", curs_poss - 5) || resultString.startsWith("D2B(-", curs_poss - 5) || resultString.startsWith("D2B(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("D2B(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String firstIndexEachTime = resultString.substring(curs_poss - 4, curs_poss);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("D2B(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("nCr(0", curs_poss - 5) || resultString.startsWith("nCr(1", curs_poss - 5) || resultString.startsWith("nCr(2", curs_poss - 5)
                        || resultString.startsWith("nCr(3", curs_poss - 5) || resultString.startsWith("nCr(4", curs_poss - 5) || resultString.startsWith("nCr(5", curs_poss - 5)
                        || resultString.startsWith("nCr(6", curs_poss - 5) || resultString.startsWith("nCr(7", curs_poss - 5) || resultString.startsWith("nCr(8", curs_poss - 5)
                        || resultString.startsWith("nCr(9", curs_poss - 5) || resultString.startsWith("nCr(-", curs_poss - 5) || resultString.startsWith("nCr(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("nCr(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("nCr(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("nCr(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("nPr(0", curs_poss - 5) || resultString.startsWith("nPr(1", curs_poss - 5) || resultString.startsWith("nPr(2", curs_poss - 5)
                        || resultString.startsWith("nPr(3", curs_poss - 5) || resultString.startsWith("nPr(4", curs_poss - 5) || resultString.startsWith("nPr(5", curs_poss - 5)
                        || resultString.startsWith("nPr(6", curs_poss - 5) || resultString.startsWith("nPr(7", curs_poss - 5) || resultString.startsWith("nPr(8", curs_poss - 5)
                        || resultString.startsWith("nPr(9", curs_poss - 5) || resultString.startsWith("nPr(-", curs_poss - 5) || resultString.startsWith("nPr(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("nPr(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("nPr(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("nPr(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("lcm(0", curs_poss - 5) || resultString.startsWith("lcm(1", curs_poss - 5) || resultString.startsWith("lcm(2", curs_poss - 5)
                        || resultString.startsWith("lcm(3", curs_poss - 5) || resultString.startsWith("lcm(4", curs_poss - 5) || resultString.startsWith("lcm(5", curs_poss - 5)
                        || resultString.startsWith("lcm(6", curs_poss - 5) || resultString.startsWith("lcm(7", curs_poss - 5) || resultString.startsWith("lcm(8", curs_poss - 5)
                        || resultString.startsWith("lcm(9", curs_poss - 5) || resultString.startsWith("lcm(-", curs_poss - 5) || resultString.startsWith("lcm(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("lcm(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("lcm(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("lcm(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("hcf(0", curs_poss - 5) || resultString.startsWith("hcf(1", curs_poss - 5) || resultString.startsWith("hcf(2", curs_poss - 5)
                        || resultString.startsWith("hcf(3", curs_poss - 5) || resultString.startsWith("hcf(4", curs_poss - 5) || resultString.startsWith("hcf(5", curs_poss - 5)
                        || resultString.startsWith("hcf(6", curs_poss - 5) || resultString.startsWith("hcf(7", curs_poss - 5) || resultString.startsWith("hcf(8", curs_poss - 5)
                        || resultString.startsWith("hcf(9", curs_poss - 5) || resultString.startsWith("hcf(-", curs_poss - 5) || resultString.startsWith("hcf(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("hcf(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("hcf(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("hcf(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("round(0", curs_poss - 7) || resultString.startsWith("round(1", curs_poss - 7) || resultString.startsWith("round(2", curs_poss - 7)
                        || resultString.startsWith("round(3", curs_poss - 7) || resultString.startsWith("round(4", curs_poss - 7) || resultString.startsWith("round(5", curs_poss - 7)
                        || resultString.startsWith("round(6", curs_poss - 7) || resultString.startsWith("round(7", curs_poss - 7) || resultString.startsWith("round(8", curs_poss - 7)
                        || resultString.startsWith("round(9", curs_poss - 7) || resultString.startsWith("round(-", curs_poss - 7) || resultString.startsWith("round(.", curs_poss - 7))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("round(", curs_poss - 6) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 6);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 6);
                } else if (resultString.startsWith("round(", curs_poss - 6) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("\u221a0", curs_poss - 2) || resultString.startsWith("\u221a1", curs_poss - 2) || resultString.startsWith("\u221a2", curs_poss - 2)
                        || resultString.startsWith("\u221a3", curs_poss - 2) || resultString.startsWith("\u221a4", curs_poss - 2) || resultString.startsWith("\u221a5", curs_poss - 2)
                        || resultString.startsWith("\u221a6", curs_poss - 2) || resultString.startsWith("\u221a7", curs_poss - 2) || resultString.startsWith("\u221a8", curs_poss - 2)
                        || resultString.startsWith("\u221a9", curs_poss - 2) || resultString.startsWith("\u221a-", curs_poss - 2) || resultString.startsWith("\u221a.", curs_poss - 2)) {
                    // Root written without brackets: in "√c" with the cursor after the single
                    // character c, c becomes □. "√9" at 2 gives "√□" at 1. Forms with "√(" are
                    // handled by the bracketed branches above.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if ((resultString.startsWith("0", curs_poss - 1) || resultString.startsWith("1", curs_poss - 1) || resultString.startsWith("2", curs_poss - 1)
                        || resultString.startsWith("3", curs_poss - 1) || resultString.startsWith("4", curs_poss - 1) || resultString.startsWith("5", curs_poss - 1)
                        || resultString.startsWith("6", curs_poss - 1) || resultString.startsWith("7", curs_poss - 1) || resultString.startsWith("8", curs_poss - 1)
                        || resultString.startsWith("9", curs_poss - 1) || resultString.startsWith("-", curs_poss - 1) || resultString.startsWith(".", curs_poss - 1))
                        && !(resultString.startsWith("0", curs_poss - 2) && resultString.startsWith("1", curs_poss - 2) && resultString.startsWith("2", curs_poss - 2)
                        && resultString.startsWith("3", curs_poss - 2) && resultString.startsWith("4", curs_poss - 2) && resultString.startsWith("5", curs_poss - 2)
                        && resultString.startsWith("6", curs_poss - 2) && resultString.startsWith("7", curs_poss - 2) && resultString.startsWith("8", curs_poss - 2)
                        && resultString.startsWith("9", curs_poss - 2) && resultString.startsWith(".", curs_poss - 2))
                        && resultString.startsWith("\u221a", curs_poss) && !resultString.startsWith("(", curs_poss + 1)) {
                    // The character right before the cursor is a digit, '-' or '.', and a "√" not
                    // followed by "(" sits at the cursor. That character is turned into □ instead
                    // of being deleted. "5√9" with the cursor at 1 gives "□√9" with the cursor at
                    // 0.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u25a1\u221a", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // The cursor sits between "√" and a □, with another □ before the "√". All
                    // three characters go: "□√□" at 2 becomes empty at 0.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("\u221a", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss - 2)) {
                    // □ after the cursor, "√" before it, and no □ before the "√": the cursor only
                    // steps left over the "√". "5√□" at 2 moves to 1, and the next press turns the
                    // "5" into □ through the branch above.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("D2F(0", curs_poss - 5) || resultString.startsWith("D2F(1", curs_poss - 5) || resultString.startsWith("D2F(2", curs_poss - 5)
                        || resultString.startsWith("D2F(3", curs_poss - 5) || resultString.startsWith("D2F(4", curs_poss - 5) || resultString.startsWith("D2F(5", curs_poss - 5)
                        || resultString.startsWith("D2F(6", curs_poss - 5) || resultString.startsWith("D2F(7", curs_poss - 5) || resultString.startsWith("D2F(8", curs_poss - 5)
                        || resultString.startsWith("D2F(9", curs_poss - 5) || resultString.startsWith("D2F(-", curs_poss - 5) || resultString.startsWith("D2F(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("D2F(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("D2F(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("\u2081\u207f\u2211x\u1d62(0", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(1", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(2", curs_poss - 7)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62(3", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(4", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(5", curs_poss - 7)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62(6", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(7", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(8", curs_poss - 7)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62(9", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(-", curs_poss - 7) || resultString.startsWith("\u2081\u207f\u2211x\u1d62(.", curs_poss - 7))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62(", curs_poss - 6) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 6);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 6);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62(", curs_poss - 6) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(0", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(1", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(2", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(3", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(4", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(5", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(6", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(7", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(8", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(9", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(-", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(.", curs_poss - 8))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String firstIndexEachTime = resultString.substring(curs_poss - 7, curs_poss);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(0", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(1", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(2", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(3", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(4", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(5", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(6", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(7", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(8", curs_poss - 8)
                        || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(9", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(-", curs_poss - 8) || resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(.", curs_poss - 8))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String firstIndexEachTime = resultString.substring(curs_poss - 7, curs_poss);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("abs(0", curs_poss - 5) || resultString.startsWith("abs(1", curs_poss - 5) || resultString.startsWith("abs(2", curs_poss - 5)
                        || resultString.startsWith("abs(3", curs_poss - 5) || resultString.startsWith("abs(4", curs_poss - 5) || resultString.startsWith("abs(5", curs_poss - 5)
                        || resultString.startsWith("abs(6", curs_poss - 5) || resultString.startsWith("abs(7", curs_poss - 5) || resultString.startsWith("abs(8", curs_poss - 5)
                        || resultString.startsWith("abs(9", curs_poss - 5) || resultString.startsWith("abs(-", curs_poss - 5) || resultString.startsWith("abs(.", curs_poss - 5))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("abs(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("abs(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if ((resultString.startsWith("e^0", curs_poss - 3) || resultString.startsWith("e^1", curs_poss - 3) || resultString.startsWith("e^2", curs_poss - 3)
                        || resultString.startsWith("e^3", curs_poss - 3) || resultString.startsWith("e^4", curs_poss - 3) || resultString.startsWith("e^5", curs_poss - 3)
                        || resultString.startsWith("e^6", curs_poss - 3) || resultString.startsWith("e^7", curs_poss - 3) || resultString.startsWith("e^8", curs_poss - 3)
                        || resultString.startsWith("e^9", curs_poss - 3) || resultString.startsWith("e^-", curs_poss - 3) || resultString.startsWith("e^.", curs_poss - 3)
                        || resultString.startsWith(")^0", curs_poss - 3) || resultString.startsWith(")^1", curs_poss - 3) || resultString.startsWith(")^2", curs_poss - 3)
                        || resultString.startsWith(")^3", curs_poss - 3) || resultString.startsWith(")^4", curs_poss - 3) || resultString.startsWith(")^5", curs_poss - 3)
                        || resultString.startsWith(")^6", curs_poss - 3) || resultString.startsWith(")^7", curs_poss - 3) || resultString.startsWith(")^8", curs_poss - 3)
                        || resultString.startsWith(")^9", curs_poss - 3) || resultString.startsWith(")^-", curs_poss - 3) || resultString.startsWith(")^.", curs_poss - 3))
                        && !(resultString.startsWith("0", curs_poss) || resultString.startsWith("1", curs_poss) || resultString.startsWith("2", curs_poss)
                        || resultString.startsWith("3", curs_poss) || resultString.startsWith("4", curs_poss) || resultString.startsWith("5", curs_poss)
                        || resultString.startsWith("6", curs_poss) || resultString.startsWith("7", curs_poss) || resultString.startsWith("8", curs_poss)
                        || resultString.startsWith("9", curs_poss) || resultString.startsWith(".", curs_poss))) {
                    // Exponent written without brackets after "e^" or ")^": a single-character
                    // exponent becomes □, provided no digit or '.' follows at the cursor. "e^3" at
                    // 3 gives "e^□" at 2. With another digit after it, as in "e^35" at 3, the
                    // plain delete runs and "e^5" remains.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("e^", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // "e^" before the cursor and □ at it: "e^" and the □ are removed, so "e^□" at
                    // 2 becomes empty at 0.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("e^", curs_poss - 2) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int countPoint = findDigitsAfterPoint(curs_poss);

                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    // Filled exponent after "e^": "e^" and the countPoint characters starting at
                    // the cursor are removed in one step. With countPoint 2, "3+e^12" at 4 becomes
                    // "3+" with the cursor at 2.
                    String onwardsIndex = resultString.substring(curs_poss + countPoint);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("!(0", curs_poss - 3) || resultString.startsWith("!(1", curs_poss - 3) || resultString.startsWith("!(2", curs_poss - 3)
                        || resultString.startsWith("!(3", curs_poss - 3) || resultString.startsWith("!(4", curs_poss - 3) || resultString.startsWith("!(5", curs_poss - 3)
                        || resultString.startsWith("!(6", curs_poss - 3) || resultString.startsWith("!(7", curs_poss - 3) || resultString.startsWith("!(8", curs_poss - 3)
                        || resultString.startsWith("!(9", curs_poss - 3) || resultString.startsWith("!(-", curs_poss - 3) || resultString.startsWith("!(.", curs_poss - 3))) {
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("!(", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // "!(" before the cursor and □ at it: "!(" and the two characters from the
                    // cursor on are removed. Only the □ is checked, not what follows it. "!(□)" at
                    // 2 becomes empty at 0.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("!(", curs_poss - 2) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else {
                    // Plain backspace: the character before the cursor is removed and the cursor
                    // moves left by one. "123" at 3 becomes "12" at 2. Anything no branch above
                    // claims ends here, including digits inside multi-character arguments.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                }

            }

        } catch (Exception e) {
            // Any exception from slicing or moving the cursor ends the handler here and its stack
            // trace is printed. A setText already applied in the failing branch stays in the
            // field.
            e.printStackTrace();
        }
    }
}
