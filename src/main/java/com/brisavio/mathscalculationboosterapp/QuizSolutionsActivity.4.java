package com.brisavio.mathscalculationboosterapp;

import android.view.View;
import android.widget.EditText;

import i.MessageBar;

/**
 * Activity built on MessageBar. result holds the expression being typed, and "□" marks an empty
 * argument slot inside it.
 */
public class QuizSolutionsActivity extends MessageBar {

    /**
     * result is the field edited on backspace. tvResult is only cleared, in the leading-space
     * case.
     */
    private EditText tvResult, result;

    /**
     * Backspace for the expression in result. The cursor is the selection start, and nothing is
     * edited when it is 0 or the text is empty. Closing brackets, commas, boxes and the power
     * marks after a bracket are stepped over rather than deleted. A function whose argument is one
     * digit, '-' or '.' gets that character replaced by a box. A function whose arguments are all
     * boxes is removed whole. A function with a longer argument sends the cursor to that
     * argument's end. The first matching branch wins, so the order of the checks is part of the
     * behaviour. startsWith with a negative or too large offset returns false, so patterns that
     * would reach before the start of the text simply don't match.
     */
    private void handleBackspace(View view) {
        // Runs before the guard, so it fires even when the cursor is at 0 and nothing changes.
        goVibrate();

        // An out-of-range substring index throws StringIndexOutOfBoundsException. The catch below
        // only prints the trace, so the keypress stops at that point.
        try {
            // When a range is selected, only its start is used; the selected text is not removed
            // as a block.
            int cursorPos = result.getSelectionStart();
            // All pattern checks read this snapshot. The field itself only changes through
            // setText.
            String s = result.getText().toString();
            // Guards every branch below, since each reads at least one character before the
            // cursor.
            if (result.getSelectionStart() != 0 && result.getText().toString().length() != 0) {

                // Space + Back Space
                if (result.getText().toString().length() == 2 && result.getText().toString().substring(0,result.getText().toString().length()-1).equals(" ")){
                    cursorPos = result.getSelectionStart();
                    String StrRes = result.getText().toString();
                    // Only a two-character text that starts with a space lands here. With the
                    // cursor at the end (2), this keeps substring(0, 0), so " 5" becomes empty.
                    result.setText(StrRes.substring(0,cursorPos-2));
                    // tvResult is cleared only in this branch.
                    tvResult.setText("");
                }
                else if (s.startsWith(")",cursorPos-1))
                    result.setSelection(cursorPos-1);
                else if (s.startsWith("(",cursorPos-1) && s.startsWith(")",cursorPos)) {
                    // Deletes an empty pair around the cursor in one step. "a()b" at 2 becomes
                    // "ab".
                    result.setText(s.substring(0,cursorPos-1)+s.substring(cursorPos+1));
                    // The cursor goes to where "(" was, 1 in that example.
                    result.setSelection(cursorPos-1);
                }
                // Only ")" exists
                else if (s.equals(")"))
                    result.setText("");
                // Step over ²,³,^ and ⁻¹ after a closing bracket
                else if (s.startsWith(")\u00b2",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")\u00b3",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")^",cursorPos-2))
                    result.setSelection(cursorPos-2);
                else if (s.startsWith(")\u207b\u00b9",cursorPos-3))
                    result.setSelection(cursorPos-3);
                // Step over an empty square box
                else if (s.startsWith("\u25a1",cursorPos-1))
                    result.setSelection(cursorPos-1);
                // Last argument character of sin(
                else if ((s.startsWith("sin(0",cursorPos-5) || s.startsWith("sin(1",cursorPos-5) ||
                        s.startsWith("sin(2",cursorPos-5) || s.startsWith("sin(3",cursorPos-5) ||
                        s.startsWith("sin(4",cursorPos-5) || s.startsWith("sin(5",cursorPos-5) ||
                        s.startsWith("sin(6",cursorPos-5) || s.startsWith("sin(7",cursorPos-5) ||
                        s.startsWith("sin(8",cursorPos-5) || s.startsWith("sin(9",cursorPos-5) ||
                        s.startsWith("sin(-",cursorPos-5) || s.startsWith("sin(.",cursorPos-5)) &&
                        s.startsWith(")",cursorPos))
                    addHBxInTwoVar();
                // Last argument character of sin^-1(
                else if (s.startsWith(")",cursorPos) && (s.startsWith("sin^-1(0", cursorPos-8) ||
                        s.startsWith("sin^-1(1", cursorPos-8) || s.startsWith("sin^-1(2", cursorPos-8) ||
                        s.startsWith("sin^-1(3", cursorPos-8) || s.startsWith("sin^-1(4", cursorPos-8) ||
                        s.startsWith("sin^-1(5", cursorPos-8) || s.startsWith("sin^-1(6", cursorPos-8) ||
                        s.startsWith("sin^-1(7", cursorPos-8) || s.startsWith("sin^-1(8", cursorPos-8) ||
                        s.startsWith("sin^-1(9", cursorPos-8) || s.startsWith("sin^-1(-", cursorPos-8) ||
                        s.startsWith("sin^-1(.", cursorPos-8)))
                    addHBxInTwoVar();
                // Last argument character of sinh(
                else if ((s.startsWith("sinh(0", cursorPos-6) || s.startsWith("sinh(1", cursorPos-6) ||
                        s.startsWith("sinh(2", cursorPos-6) || s.startsWith("sinh(3", cursorPos-6) ||
                        s.startsWith("sinh(4", cursorPos-6) || s.startsWith("sinh(5", cursorPos-6) ||
                        s.startsWith("sinh(6", cursorPos-6) || s.startsWith("sinh(7", cursorPos-6) ||
                        s.startsWith("sinh(8", cursorPos-6) || s.startsWith("sinh(9", cursorPos-6) ||
                        s.startsWith("sinh(-", cursorPos-6) || s.startsWith("sinh(.", cursorPos-6)) &&
                        s.startsWith(")",cursorPos))
                    addHBxInTwoVar();
                // Last argument character of cos(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cos(0", cursorPos-5) ||
                        s.startsWith("cos(1", cursorPos-5) || s.startsWith("cos(2", cursorPos-5) ||
                        s.startsWith("cos(3", cursorPos-5) || s.startsWith("cos(4", cursorPos-5) ||
                        s.startsWith("cos(5", cursorPos-5) || s.startsWith("cos(6", cursorPos-5) ||
                        s.startsWith("cos(7", cursorPos-5) || s.startsWith("cos(8", cursorPos-5) ||
                        s.startsWith("cos(9", cursorPos-5) || s.startsWith("cos(-", cursorPos-5) ||
                        s.startsWith("cos(.", cursorPos-5))) {
                    // Offsets are pattern lengths counted back from the cursor. "cos(" is 4
                    // characters, so a one-character argument ends at the cursor when "cos(" plus
                    // that character starts 5 back. "cos(7)" at 5 becomes "cos(□)".
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    // The cursor ends up before the box. The next backspace then sees "cos("
                    // behind and "□)" ahead and removes the whole call.
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of cos^-1(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cos^-1(0", cursorPos-8) ||
                        s.startsWith("cos^-1(1", cursorPos-8) || s.startsWith("cos^-1(2", cursorPos-8) ||
                        s.startsWith("cos^-1(3", cursorPos-8) || s.startsWith("cos^-1(4", cursorPos-8) ||
                        s.startsWith("cos^-1(5", cursorPos-8) || s.startsWith("cos^-1(6", cursorPos-8) ||
                        s.startsWith("cos^-1(7", cursorPos-8) || s.startsWith("cos^-1(8", cursorPos-8) ||
                        s.startsWith("cos^-1(9", cursorPos-8) || s.startsWith("cos^-1(-", cursorPos-8) ||
                        s.startsWith("cos^-1(.", cursorPos-8))) {
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    // "cos^-1(" is 7 characters, so the one-character check starts 8 back.
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of cosh(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cosh(0", cursorPos-6) ||
                        s.startsWith("cosh(1", cursorPos-6) || s.startsWith("cosh(2", cursorPos-6) ||
                        s.startsWith("cosh(3", cursorPos-6) || s.startsWith("cosh(4", cursorPos-6) ||
                        s.startsWith("cosh(5", cursorPos-6) || s.startsWith("cosh(6", cursorPos-6) ||
                        s.startsWith("cosh(7", cursorPos-6) || s.startsWith("cosh(8", cursorPos-6) ||
                        s.startsWith("cosh(9", cursorPos-6) || s.startsWith("cosh(-", cursorPos-6) ||
                        s.startsWith("cosh(.", cursorPos-6))) {
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    // "cosh(" is 5 characters, so the check starts 6 back.
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of tan(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tan(0", cursorPos-5) ||
                        s.startsWith("tan(1", cursorPos-5) || s.startsWith("tan(2", cursorPos-5) ||
                        s.startsWith("tan(3", cursorPos-5) || s.startsWith("tan(4", cursorPos-5) ||
                        s.startsWith("tan(5", cursorPos-5) || s.startsWith("tan(6", cursorPos-5) ||
                        s.startsWith("tan(7", cursorPos-5) || s.startsWith("tan(8", cursorPos-5) ||
                        s.startsWith("tan(9", cursorPos-5) || s.startsWith("tan(-", cursorPos-5) ||
                        s.startsWith("tan(.", cursorPos-5))) {
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Last argument character of tan^-1(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tan^-1(0", cursorPos-8) ||
                        s.startsWith("tan^-1(1", cursorPos-8) || s.startsWith("tan^-1(2", cursorPos-8) ||
                        s.startsWith("tan^-1(3", cursorPos-8) || s.startsWith("tan^-1(4", cursorPos-8) ||
                        s.startsWith("tan^-1(5", cursorPos-8) || s.startsWith("tan^-1(6", cursorPos-8) ||
                        s.startsWith("tan^-1(7", cursorPos-8) || s.startsWith("tan^-1(8", cursorPos-8) ||
                        s.startsWith("tan^-1(9", cursorPos-8) || s.startsWith("tan^-1(-", cursorPos-8) ||
                        s.startsWith("tan^-1(.", cursorPos-8))) {
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                // Last argument character of tanh(
                else if(s.startsWith(")",cursorPos) && (s.startsWith("tanh(0", cursorPos-6) ||
                        s.startsWith("tanh(1", cursorPos-6) || s.startsWith("tanh(2", cursorPos-6) ||
                        s.startsWith("tanh(3", cursorPos-6) || s.startsWith("tanh(4", cursorPos-6) ||
                        s.startsWith("tanh(5", cursorPos-6) || s.startsWith("tanh(6", cursorPos-6) ||
                        s.startsWith("tanh(7", cursorPos-6) || s.startsWith("tanh(8", cursorPos-6) ||
                        s.startsWith("tanh(9", cursorPos-6) || s.startsWith("tanh(-", cursorPos-6) ||
                        s.startsWith("tanh(.", cursorPos-6))) {
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                // Step over a comma
                else if (s.startsWith(",", cursorPos - 1))
                    result.setSelection(cursorPos-1);

                // Remove a function with an empty box, or jump to its closing bracket
                else if (s.startsWith("sin(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    // "sin(□)" at 4 keeps substring(0, 0) plus everything after the ")" at 5, so
                    // the call disappears and the cursor lands where "s" was.
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("sin(",cursorPos-4) && !s.startsWith(")",cursorPos)) {
                    // The argument is longer than one character, so the name is kept. The cursor
                    // jumps to the first ')' after the argument.
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("sin^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    // "sin^-1(" is 7 characters before the cursor; "□)" is the 2 after it.
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("sin^-1(",cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("sinh(",cursorPos-5) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("sinh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cos(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("cos(",cursorPos-4) && !s.startsWith(")",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cos^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("cos^-1(",cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("cosh(", cursorPos - 5) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("cosh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tan(",cursorPos-4) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("tan(",cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tan^-1(", cursorPos - 7) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-7)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-7);
                }
                else if (s.startsWith("tan^-1(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("tanh(", cursorPos - 5) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("tanh(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("10^(0", cursorPos-5) ||
                        s.startsWith("10^(1", cursorPos-5) || s.startsWith("10^(2", cursorPos-5) ||
                        s.startsWith("10^(3", cursorPos-5) || s.startsWith("10^(4", cursorPos-5) ||
                        s.startsWith("10^(5", cursorPos-5) || s.startsWith("10^(6", cursorPos-5) ||
                        s.startsWith("10^(7", cursorPos-5) || s.startsWith("10^(8", cursorPos-5) ||
                        s.startsWith("10^(9", cursorPos-5) || s.startsWith("10^(-", cursorPos-5) ||
                        s.startsWith("10^(.", cursorPos-5))) {
                    // Same single-character rule for "10^(", which is 4 characters long.
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("10^(", cursorPos - 4) && s.startsWith("\u25a1)",cursorPos)) {
                    result.setText(s.substring(0,cursorPos-4)+s.substring(cursorPos+2));
                    // "10^(□)" at 4 leaves whatever followed the ')'.
                    result.setSelection(cursorPos-4);
                }
                else if (s.startsWith("10^(",cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("ln(0", cursorPos-4) ||
                        s.startsWith("ln(1", cursorPos-4) || s.startsWith("ln(2", cursorPos-4) ||
                        s.startsWith("ln(3", cursorPos-4) || s.startsWith("ln(4", cursorPos-4) ||
                        s.startsWith("ln(5", cursorPos-4) || s.startsWith("ln(6", cursorPos-4) ||
                        s.startsWith("ln(7", cursorPos-4) || s.startsWith("ln(8", cursorPos-4) ||
                        s.startsWith("ln(9", cursorPos-4) || s.startsWith("ln(-", cursorPos-4) ||
                        s.startsWith("ln(.", cursorPos-4))) {
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("ln(", cursorPos - 3) && s.startsWith("\u25a1)", cursorPos)) {
                    result.setText(s.substring(0, cursorPos - 3) + s.substring(cursorPos + 2));
                    // "ln(" is 3 characters, so "ln(□)" is removed from 3 back.
                    result.setSelection(cursorPos - 3);
                }
                else if (s.startsWith("ln(", cursorPos - 3) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if ((s.startsWith("log\u2081\u2080(0", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(1", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(2", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(3", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(4", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(5", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(6", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(7", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(8", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(9", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(-", cursorPos - 7) ||
                        s.startsWith("log\u2081\u2080(.", cursorPos - 7)) && s.startsWith(")", cursorPos)) {
                    // "log₁₀(" counts 6 characters, since each subscript digit is one char. The
                    // one-character check therefore starts 7 back.
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("log\u2081\u2080(", cursorPos - 6) && s.startsWith("\u25a1)", cursorPos)) {
                    result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 2));
                    // The whole "log₁₀(□)" goes, 6 back and 2 ahead.
                    result.setSelection(cursorPos - 6);
                }
                else if (s.startsWith("log\u2081\u2080(", cursorPos - 6) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("\u221a(0", cursorPos-3) ||
                        s.startsWith("\u221a(1", cursorPos-3) || s.startsWith("\u221a(2", cursorPos-3) ||
                        s.startsWith("\u221a(3", cursorPos-3) || s.startsWith("\u221a(4", cursorPos-3) ||
                        s.startsWith("\u221a(5", cursorPos-3) || s.startsWith("\u221a(6", cursorPos-3) ||
                        s.startsWith("\u221a(7", cursorPos-3) || s.startsWith("\u221a(8", cursorPos-3) ||
                        s.startsWith("\u221a(9", cursorPos-3) || s.startsWith("\u221a(-", cursorPos-3) ||
                        s.startsWith("\u221a(.", cursorPos-3))) {
                    // "√(" is 2 characters, so "√(9)" at 3 becomes "√(□)".
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("\u221a(", cursorPos - 2) && s.startsWith("\u25a1)", cursorPos)) {
                    result.setText(s.substring(0, cursorPos - 2) + s.substring(cursorPos + 2));
                    // "√(□)" is removed, 2 characters before the cursor and 2 after.
                    result.setSelection(cursorPos - 2);
                }
                else if (s.startsWith("\u221a(", cursorPos - 2) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }
                else if(s.startsWith(")",cursorPos) && (s.startsWith("cbrt(0", cursorPos-6) || s.startsWith("cbrt(1", cursorPos-6) ||
                        s.startsWith("cbrt(2", cursorPos-6) || s.startsWith("cbrt(3", cursorPos-6) ||
                        s.startsWith("cbrt(4", cursorPos-6) || s.startsWith("cbrt(5", cursorPos-6) ||
                        s.startsWith("cbrt(6", cursorPos-6) || s.startsWith("cbrt(7", cursorPos-6) ||
                        s.startsWith("cbrt(8", cursorPos-6) || s.startsWith("cbrt(9", cursorPos-6) ||
                        s.startsWith("cbrt(-", cursorPos-6) || s.startsWith("cbrt(.", cursorPos-6))) {
                    // "cbrt(" is 5 characters, so the check starts 6 back.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                else if (s.startsWith("cbrt(",cursorPos-5) && s.startsWith("\u25a1)",cursorPos)) {
                    s.substring(cursorPos-5,cursorPos);
                    // The whole "cbrt(□)" goes, 5 back and 2 ahead.
                    result.setText(s.substring(0,cursorPos-5)+s.substring(cursorPos+2));
                    result.setSelection(cursorPos-5);
                }
                else if (s.startsWith("cbrt(",cursorPos-5) && !s.startsWith("\u25a1",cursorPos)) {
                    int para = s.indexOf(')',cursorPos);
                    result.setSelection(para);
                }
                // Second argument of a two variable function
                else if(s.startsWith(")",cursorPos) && (s.startsWith(",0", cursorPos-2) || s.startsWith(",1", cursorPos-2) ||
                        s.startsWith(",2", cursorPos-2) || s.startsWith(",3", cursorPos-2) ||
                        s.startsWith(",4", cursorPos-2) || s.startsWith(",5", cursorPos-2) ||
                        s.startsWith(",6", cursorPos-2) || s.startsWith(",7", cursorPos-2) ||
                        s.startsWith(",8", cursorPos-2) || s.startsWith(",9", cursorPos-2) ||
                        s.startsWith(",-", cursorPos-2) || s.startsWith(",.", cursorPos-2))) {
                    // Matches any ",x)" with a single character x before the cursor, whatever the
                    // function name. "mod(5,3)" with the cursor at 7 becomes "mod(5,□)". Because
                    // of this, the per-function branches below only handle the first argument.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
                else if (s.startsWith(",", cursorPos) && (s.startsWith("hypot(0", cursorPos-7) || s.startsWith("hypot(1", cursorPos-7) ||
                        s.startsWith("hypot(2", cursorPos-7) || s.startsWith("hypot(3", cursorPos-7) ||
                        s.startsWith("hypot(4", cursorPos-7) || s.startsWith("hypot(5", cursorPos-7) ||
                        s.startsWith("hypot(6", cursorPos-7) || s.startsWith("hypot(7", cursorPos-7) ||
                        s.startsWith("hypot(8", cursorPos-7) || s.startsWith("hypot(9", cursorPos-7) ||
                        s.startsWith("hypot(-", cursorPos-7) || s.startsWith("hypot(.", cursorPos-7))) {
                    // A first argument of one character, with the comma right after the cursor.
                    // "hypot(3,4)" at 7 becomes "hypot(□,4)".
                    result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos - 1);
                }
                else if (s.startsWith("hypot(", cursorPos - 6)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                    // "hypot(□,□)" goes in one step: the 6 characters before the cursor and the 4
                    // characters "□,□)" after it. "1+hypot(□,□)" at 8 becomes "1+".
                    result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 4));
                    result.setSelection(cursorPos - 6);
                }
                else if (s.startsWith("hypot(", cursorPos - 6) && !s.startsWith("\u25a1",cursorPos)) {
                    // The first argument is filled, so the cursor jumps to the comma that ends it.
                    int para = s.indexOf(',', cursorPos);
                    result.setSelection(para);
                }
                else if (s.startsWith("hypot(", cursorPos - 6)  && s.startsWith("\u25a1",cursorPos) && !s.startsWith("\u25a1",cursorPos+2)) {
                    // First argument empty, second filled; cursorPos + 2 skips "□,". The cursor
                    // jumps to the ')' after the second argument, so "hypot(□,4)" at 6 moves to 9.
                    int para = s.indexOf(')', cursorPos);
                    result.setSelection(para);
                }

                // Bracket followed by a power
                else if (!s.startsWith(")\u00b2",cursorPos) && !s.startsWith(")\u00b3",cursorPos) &&
                        !s.startsWith(")^",cursorPos) && !s.startsWith(")\u207b",cursorPos) ||
                        !s.startsWith("(0",cursorPos-2) && !s.startsWith("(1",cursorPos-2) &&
                        !s.startsWith("(2",cursorPos-2) && !s.startsWith("(3",cursorPos-2) &&
                        !s.startsWith("(4",cursorPos-2) && !s.startsWith("(5",cursorPos-2) &&
                        !s.startsWith("(6",cursorPos-2) && !s.startsWith("(7",cursorPos-2) &&
                        !s.startsWith("(8",cursorPos-2) && !s.startsWith("(9",cursorPos-2) &&
                        !s.startsWith("(-",cursorPos-2) && !s.startsWith("(.",cursorPos-2)) {

                    // Java binds && tighter than ||. So this block is entered unless two things
                    // both hold: a power mark (")²", ")³", ")^" or ")⁻") follows the cursor, and
                    // the two characters before the cursor are "(" plus one digit, '-' or '.'.
                    // That remaining case falls to the final else.
                    if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)^\u25a1", cursorPos)) {
                        // "(□)^□" after an opening bracket goes in one step: the "(" before the
                        // cursor and 4 characters after it. "2+(□)^□" at 3 becomes "2+".
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("^",s.indexOf(')',cursorPos)+1)) {
                        // indexOf returns the first ')' after the cursor. With nested brackets
                        // that is the innermost closing one, and the '^' is checked right after
                        // it.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u00b2", cursorPos)) {
                        // Same for "(□)²", which takes 3 characters after the cursor.
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 3));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u00b2",s.indexOf(')',cursorPos)+1)) {
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u00b3", cursorPos)) {
                        // Same for "(□)³".
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 3));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u00b3",s.indexOf(')',cursorPos)+1)) {
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("(", cursorPos - 1) && s.startsWith("\u25a1)\u207b\u00b9", cursorPos)) {
                        // "□)⁻¹" is 4 characters after the cursor.
                        result.setText(s.substring(0, cursorPos - 1) + s.substring(cursorPos + 4));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("(",cursorPos-1) && !s.startsWith("\u25a1",cursorPos) &&
                            s.startsWith("\u207b",s.indexOf(')',cursorPos)+1)) {
                        // Only the '⁻' of "⁻¹" is checked after the bracket.
                        int para = s.indexOf(')',cursorPos);
                        result.setSelection(para);
                    }

                    // mod(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("mod(0", cursorPos-5) || s.startsWith("mod(1", cursorPos-5) ||
                            s.startsWith("mod(2", cursorPos-5) || s.startsWith("mod(3", cursorPos-5) ||
                            s.startsWith("mod(4", cursorPos-5) || s.startsWith("mod(5", cursorPos-5) ||
                            s.startsWith("mod(6", cursorPos-5) || s.startsWith("mod(7", cursorPos-5) ||
                            s.startsWith("mod(8", cursorPos-5) || s.startsWith("mod(9", cursorPos-5) ||
                            s.startsWith("mod(-", cursorPos-5) || s.startsWith("mod(.", cursorPos-5))) {
                        // "mod(7,2)" at 5 becomes "mod(□,2)". The comma branch above already
                        // handled the second argument.
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        // "mod(□,□)" is removed, 4 back and 4 ahead.
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(',', cursorPos);
                        // The first argument is filled, so the cursor jumps to the comma ending
                        // it.
                        result.setSelection(para);
                    }
                    else if (s.startsWith("mod(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        int para = s.indexOf(')', cursorPos);
                        // First argument empty, second filled: the cursor jumps to the ')' after
                        // the second argument.
                        result.setSelection(para);
                    }

                    // D2B(
                    else if (s.startsWith(")", cursorPos) && (s.startsWith("D2B(0", cursorPos-5) ||
                            s.startsWith("D2B(1", cursorPos-5) || s.startsWith("D2B(2", cursorPos-5) ||
                            s.startsWith("D2B(3", cursorPos-5) || s.startsWith("D2B(4", cursorPos-5) ||
                            s.startsWith("D2B(5", cursorPos-5) || s.startsWith("D2B(6", cursorPos-5) ||
                            s.startsWith("D2B(7", cursorPos-5) || s.startsWith("D2B(8", cursorPos-5) ||
                            s.startsWith("D2B(9", cursorPos-5) || s.startsWith("D2B(-", cursorPos-5) ||
                            s.startsWith("D2B(.", cursorPos-5))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // D2B takes one argument, so its single-character case checks for ')' at
                        // the cursor, not ','.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("D2B(", cursorPos - 4)  && s.startsWith("\u25a1)", cursorPos)) {
                        s.substring(cursorPos - 4, cursorPos);
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 2));
                        // "D2B(□)" is removed, 4 back and 2 ahead.
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("D2B(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // nCr(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("nCr(0", cursorPos-5) ||
                            s.startsWith("nCr(1", cursorPos-5) || s.startsWith("nCr(2", cursorPos-5) ||
                            s.startsWith("nCr(3", cursorPos-5) || s.startsWith("nCr(4", cursorPos-5) ||
                            s.startsWith("nCr(5", cursorPos-5) || s.startsWith("nCr(6", cursorPos-5) ||
                            s.startsWith("nCr(7", cursorPos-5) || s.startsWith("nCr(8", cursorPos-5) ||
                            s.startsWith("nCr(9", cursorPos-5) || s.startsWith("nCr(-", cursorPos-5) ||
                            s.startsWith("nCr(.", cursorPos-5))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // Same first-argument rule as mod(.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        // Same all-boxes removal as "mod(□,□)".
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("nCr(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // nPr(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("nPr(0", cursorPos-5) ||
                            s.startsWith("nPr(1", cursorPos-5) || s.startsWith("nPr(2", cursorPos-5) ||
                            s.startsWith("nPr(3", cursorPos-5) || s.startsWith("nPr(4", cursorPos-5) ||
                            s.startsWith("nPr(5", cursorPos-5) || s.startsWith("nPr(6", cursorPos-5) ||
                            s.startsWith("nPr(7", cursorPos-5) || s.startsWith("nPr(8", cursorPos-5) ||
                            s.startsWith("nPr(9", cursorPos-5) || s.startsWith("nPr(-", cursorPos-5) ||
                            s.startsWith("nPr(.", cursorPos-5))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // Same first-argument rule as mod(.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        // Same all-boxes removal as "mod(□,□)".
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("nPr(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // lcm(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("lcm(0", cursorPos-5) ||
                            s.startsWith("lcm(1", cursorPos-5) || s.startsWith("lcm(2", cursorPos-5) ||
                            s.startsWith("lcm(3", cursorPos-5) || s.startsWith("lcm(4", cursorPos-5) ||
                            s.startsWith("lcm(5", cursorPos-5) || s.startsWith("lcm(6", cursorPos-5) ||
                            s.startsWith("lcm(7", cursorPos-5) || s.startsWith("lcm(8", cursorPos-5) ||
                            s.startsWith("lcm(9", cursorPos-5) || s.startsWith("lcm(-", cursorPos-5) ||
                            s.startsWith("lcm(.", cursorPos-5))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // Same first-argument rule as mod(.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        // Same all-boxes removal as "mod(□,□)".
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("lcm(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // hcf(
                    else if (s.startsWith(",", cursorPos) && (s.startsWith("hcf(0", cursorPos-5) ||
                            s.startsWith("hcf(1", cursorPos-5) || s.startsWith("hcf(2", cursorPos-5) ||
                            s.startsWith("hcf(3", cursorPos-5) || s.startsWith("hcf(4", cursorPos-5) ||
                            s.startsWith("hcf(5", cursorPos-5) || s.startsWith("hcf(6", cursorPos-5) ||
                            s.startsWith("hcf(7", cursorPos-5) || s.startsWith("hcf(8", cursorPos-5) ||
                            s.startsWith("hcf(9", cursorPos-5) || s.startsWith("hcf(-", cursorPos-5) ||
                            s.startsWith("hcf(.", cursorPos-5))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // Same first-argument rule as mod(.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && s.startsWith("\u25a1,\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 4));
                        // Same all-boxes removal as "mod(□,□)".
                        result.setSelection(cursorPos - 4);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(',', cursorPos);
                        result.setSelection(para);
                    }
                    else if (s.startsWith("hcf(", cursorPos - 4)  && s.startsWith("\u25a1",cursorPos)
                            && !s.startsWith("\u25a1",cursorPos+2)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // round(
                    else if(s.startsWith(")",cursorPos) && (s.startsWith("round(0", cursorPos-7) ||
                            s.startsWith("round(1", cursorPos-7) || s.startsWith("round(2", cursorPos-7) ||
                            s.startsWith("round(3", cursorPos-7) || s.startsWith("round(4", cursorPos-7) ||
                            s.startsWith("round(5", cursorPos-7) || s.startsWith("round(6", cursorPos-7) ||
                            s.startsWith("round(7", cursorPos-7) || s.startsWith("round(8", cursorPos-7) ||
                            s.startsWith("round(9", cursorPos-7) || s.startsWith("round(-", cursorPos-7) ||
                            s.startsWith("round(.", cursorPos-7))) {
                        result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                        // "round(" is 6 characters, so the check starts 7 back.
                        result.setSelection(cursorPos - 1);
                    }
                    else if (s.startsWith("round(", cursorPos - 6)  && s.startsWith("\u25a1)", cursorPos)) {
                        result.setText(s.substring(0, cursorPos - 6) + s.substring(cursorPos + 2));
                        // "round(□)" is removed, 6 back and 2 ahead.
                        result.setSelection(cursorPos - 6);
                    }
                    else if (s.startsWith("round(", cursorPos - 6)  && !s.startsWith("\u25a1",cursorPos)) {
                        int para = s.indexOf(')', cursorPos);
                        result.setSelection(para);
                    }

                    // Square root followed by a single character
                    else if (!s.startsWith("\u221a0",cursorPos-2) && !s.startsWith("\u221a1",cursorPos-2) &&
                            !s.startsWith("\u221a2",cursorPos-2) && !s.startsWith("\u221a3",cursorPos-2) &&
                            !s.startsWith("\u221a4",cursorPos-2) && !s.startsWith("\u221a5",cursorPos-2) &&
                            !s.startsWith("\u221a6",cursorPos-2) && !s.startsWith("\u221a7",cursorPos-2) &&
                            !s.startsWith("\u221a8",cursorPos-2) && !s.startsWith("\u221a9",cursorPos-2) &&
                            !s.startsWith("\u221a-",cursorPos-2) && !s.startsWith("\u221a.",cursorPos-2)) {

                        if (!s.startsWith("0",cursorPos-1) && !s.startsWith("1",cursorPos-1) &&
                                !s.startsWith("2",cursorPos-1) && !s.startsWith("3",cursorPos-1) &&
                                !s.startsWith("4",cursorPos-1) && !s.startsWith("5",cursorPos-1) &&
                                !s.startsWith("6",cursorPos-1) && !s.startsWith("7",cursorPos-1) &&
                                !s.startsWith("8",cursorPos-1) && !s.startsWith("9",cursorPos-1) &&
                                !s.startsWith("-",cursorPos-1) && !s.startsWith(".",cursorPos-1) ||
                                s.startsWith("0",cursorPos-2) && s.startsWith("1",cursorPos-2) &&
                                s.startsWith("2",cursorPos-2) && s.startsWith("3",cursorPos-2) &&
                                s.startsWith("4",cursorPos-2) && s.startsWith("5",cursorPos-2) &&
                                s.startsWith("6",cursorPos-2) && s.startsWith("7",cursorPos-2) &&
                                s.startsWith("8",cursorPos-2) && s.startsWith("9",cursorPos-2) &&
                                s.startsWith(".",cursorPos-2) ||
                                !s.startsWith("\u221a",cursorPos) ||
                                s.startsWith("(",cursorPos+1)) {

                            // "□√□" with the cursor between √ and the second box is removed whole,
                            // 2 characters back and 1 ahead. "2+□√□" at 4 becomes "2+".
                            if (s.startsWith("\u25a1\u221a",cursorPos-2) && s.startsWith("\u25a1",cursorPos)) {
                                result.setText(s.substring(0,cursorPos-2) + s.substring(cursorPos+1));
                                result.setSelection(cursorPos-2);
                            }
                            // remove first argument of \u221a
                            else if (s.startsWith("\u25a1",cursorPos) && s.startsWith("\u221a",cursorPos-1) &&
                                    !s.startsWith("\u25a1",cursorPos-2))
                                result.setSelection(cursorPos-1);

                            // D2F(
                            else if (s.startsWith(")",cursorPos) && (s.startsWith("D2F(0", cursorPos-5) ||
                                    s.startsWith("D2F(1", cursorPos-5) || s.startsWith("D2F(2", cursorPos-5) ||
                                    s.startsWith("D2F(3", cursorPos-5) || s.startsWith("D2F(4", cursorPos-5) ||
                                    s.startsWith("D2F(5", cursorPos-5) || s.startsWith("D2F(6", cursorPos-5) ||
                                    s.startsWith("D2F(7", cursorPos-5) || s.startsWith("D2F(8", cursorPos-5) ||
                                    s.startsWith("D2F(9", cursorPos-5) || s.startsWith("D2F(-", cursorPos-5) ||
                                    s.startsWith("D2F(.", cursorPos-5))) {
                                result.setText(s.substring(0, cursorPos - 1) + "\u25a1" + s.substring(cursorPos));
                                // "D2F(3)" at 5 becomes "D2F(□)".
                                result.setSelection(cursorPos - 1);
                            }
                            else if (s.startsWith("D2F(", cursorPos - 4)  && s.startsWith("\u25a1)", cursorPos)) {
                                result.setText(s.substring(0, cursorPos - 4) + s.substring(cursorPos + 2));
                                // "D2F(□)" is removed, 4 back and 2 ahead.
                                result.setSelection(cursorPos - 4);
                            }
                            else if (s.startsWith("D2F(", cursorPos - 4)  && !s.startsWith("\u25a1",cursorPos)){
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // Sums
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62(0", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(1", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(2", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(3", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(4", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(5", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(6", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(7", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(8", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(9", cursorPos-7) || s.startsWith("\u2081\u207f\u2211x\u1d62(-", cursorPos-7) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62(.", cursorPos-7))) {
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                // "₁ⁿ∑xᵢ(" is 6 characters, so the one-character check begins 7
                                // back.
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62(", cursorPos-6) && s.startsWith("\u25a1)", cursorPos)) {
                                result.setText(s.substring(0,cursorPos-6) + s.substring(cursorPos+2));
                                // The empty "₁ⁿ∑xᵢ(□)" is removed from 6 back.
                                result.setSelection(cursorPos-6);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62(", cursorPos-6) && !s.startsWith("\u25a1",cursorPos)) {
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(0", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(1", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(2", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(3", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(4", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(5", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(6", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(7", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(8", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(9", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(-", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(.", cursorPos-8))) {
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", cursorPos-7) && s.startsWith("\u25a1)", cursorPos)) {
                                s.substring(cursorPos-7, cursorPos);
                                // The squared form has one more character, so 7 come off before
                                // the cursor.
                                result.setText(s.substring(0,cursorPos-7) + s.substring(cursorPos+2));
                                result.setSelection(cursorPos-7);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(0", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(1", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(2", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(3", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(4", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(5", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(6", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(7", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(8", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(9", cursorPos-8) || s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(-", cursorPos-8) ||
                                    s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(.", cursorPos-8))) {
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", cursorPos-7) && s.startsWith("\u25a1)", cursorPos)) {
                                s.substring(cursorPos-7, cursorPos);
                                result.setText(s.substring(0,cursorPos-7) + s.substring(cursorPos+2));
                                // The cubed form also needs 7 before the cursor.
                                result.setSelection(cursorPos-7);
                            }
                            else if(s.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", cursorPos-7) && !s.startsWith("\u25a1",cursorPos)) {
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // abs(
                            else if(s.startsWith(")",cursorPos) && (s.startsWith("abs(0", cursorPos-5) ||
                                    s.startsWith("abs(1", cursorPos-5) || s.startsWith("abs(2", cursorPos-5) ||
                                    s.startsWith("abs(3", cursorPos-5) || s.startsWith("abs(4", cursorPos-5) ||
                                    s.startsWith("abs(5", cursorPos-5) || s.startsWith("abs(6", cursorPos-5) ||
                                    s.startsWith("abs(7", cursorPos-5) || s.startsWith("abs(8", cursorPos-5) ||
                                    s.startsWith("abs(9", cursorPos-5) || s.startsWith("abs(-", cursorPos-5) ||
                                    s.startsWith("abs(.", cursorPos-5))) {
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                // "abs(5)" at 5 becomes "abs(□)".
                                result.setSelection(cursorPos-1);
                            }
                            else if(s.startsWith("abs(", cursorPos-4) && s.startsWith("\u25a1)", cursorPos)) {
                                result.setText(s.substring(0,cursorPos-4) + s.substring(cursorPos+2));
                                // "abs(□)" is removed, 4 back and 2 ahead.
                                result.setSelection(cursorPos-4);
                            }
                            else if(s.startsWith("abs(", cursorPos-4) && !s.startsWith("\u25a1",cursorPos)) {
                                int para = s.indexOf(')', cursorPos);
                                result.setSelection(para);
                            }

                            // Single character exponent after e^ or )^
                            else if (!s.startsWith("e^0",cursorPos-3) && !s.startsWith("e^1",cursorPos-3) &&
                                    !s.startsWith("e^2",cursorPos-3) && !s.startsWith("e^3",cursorPos-3) &&
                                    !s.startsWith("e^4",cursorPos-3) && !s.startsWith("e^5",cursorPos-3) &&
                                    !s.startsWith("e^6",cursorPos-3) && !s.startsWith("e^7",cursorPos-3) &&
                                    !s.startsWith("e^8",cursorPos-3) && !s.startsWith("e^9",cursorPos-3) &&
                                    !s.startsWith("e^-",cursorPos-3) && !s.startsWith("e^.",cursorPos-3) &&

                                    !s.startsWith(")^0",cursorPos-3) && !s.startsWith(")^1",cursorPos-3) &&
                                    !s.startsWith(")^2",cursorPos-3) && !s.startsWith(")^3",cursorPos-3) &&
                                    !s.startsWith(")^4",cursorPos-3) && !s.startsWith(")^5",cursorPos-3) &&
                                    !s.startsWith(")^6",cursorPos-3) && !s.startsWith(")^7",cursorPos-3) &&
                                    !s.startsWith(")^8",cursorPos-3) && !s.startsWith(")^9",cursorPos-3) &&
                                    !s.startsWith(")^-",cursorPos-3) && !s.startsWith(")^.",cursorPos-3) ||
                                    s.startsWith("0",cursorPos) || s.startsWith("1",cursorPos) ||
                                    s.startsWith("2",cursorPos) || s.startsWith("3",cursorPos) ||
                                    s.startsWith("4",cursorPos) || s.startsWith("5",cursorPos) ||
                                    s.startsWith("6",cursorPos) || s.startsWith("7",cursorPos) ||
                                    s.startsWith("8",cursorPos) || s.startsWith("9",cursorPos) ||
                                    s.startsWith(".",cursorPos)) {
                                // The cursor is right after "e^" with an empty box ahead. "e^" and
                                // the box go together, so "2e^□" at 3 becomes "2".
                                if (s.startsWith("e^",cursorPos - 2) && s.startsWith("\u25a1", cursorPos)) {
                                    result.setText(s.substring(0, cursorPos - 2) + s.substring(cursorPos + 1));
                                    result.setSelection(cursorPos - 2);
                                }
                                else if (s.startsWith("e^", cursorPos - 2) && !s.startsWith("\u25a1", cursorPos)) {
                                    // Removes "e^" plus findDigitsAfterPoint(cursorPos) characters
                                    // after the cursor, then puts the cursor where "e" was.
                                    int digits = findDigitsAfterPoint(cursorPos);
                                    result.setText(s.substring( 0,cursorPos-2) + s.substring(cursorPos + digits));
                                    result.setSelection(cursorPos-2);
                                }
                                else if(s.startsWith(")",cursorPos) && (s.startsWith("!(0", cursorPos-3) ||
                                        s.startsWith("!(1", cursorPos-3) || s.startsWith("!(2", cursorPos-3) ||
                                        s.startsWith("!(3", cursorPos-3) || s.startsWith("!(4", cursorPos-3) ||
                                        s.startsWith("!(5", cursorPos-3) || s.startsWith("!(6", cursorPos-3) ||
                                        s.startsWith("!(7", cursorPos-3) || s.startsWith("!(8", cursorPos-3) ||
                                        s.startsWith("!(9", cursorPos-3) || s.startsWith("!(-", cursorPos-3) ||
                                        s.startsWith("!(.", cursorPos-3))) {
                                    // "!(4)" at 3 becomes "!(□)".
                                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                    result.setSelection(cursorPos-1);
                                }
                                else if (s.startsWith("!(",cursorPos-2) && s.startsWith("\u25a1",cursorPos)) {
                                    // Removes "!(" and the two characters after the cursor: the
                                    // box and the one after it.
                                    result.setText(s.substring(0,cursorPos-2) + s.substring(cursorPos+2));
                                    result.setSelection(cursorPos-2);
                                }
                                else if (s.startsWith("!(",cursorPos-2) && !s.startsWith("\u25a1",cursorPos)) {
                                    // Filled argument: the cursor jumps to the first ')' after it.
                                    int para = s.indexOf(')', cursorPos);
                                    result.setSelection(para);
                                }
                                // Plain character
                                else {
                                    // Plain character. "123" at 2 becomes "13" with the cursor at
                                    // 1.
                                    String strI = s.substring(0, cursorPos - 1);
                                    String strF = s.substring(cursorPos);
                                    result.setText(strI + strF);
                                    result.setSelection(cursorPos - 1);
                                }
                            }
                            else {
                                // A one-character exponent after "e^" or ")^", with no digit or
                                // '.' at the cursor, becomes a box instead of vanishing. "e^2" at
                                // 3 becomes "e^□".
                                result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                                result.setSelection(cursorPos-1);
                            }
                        }
                        else {
                            // Reached when a digit, '-' or '.' is before the cursor and a √ not
                            // followed by "(" is at the cursor. That character becomes the box in
                            // front of the root, so "5√□" at 1 becomes "□√□" with the cursor at 0.
                            result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                            result.setSelection(cursorPos-1);
                        }
                    }
                    else {
                        // A single character right after √ becomes a box, so "√9" at 2 becomes
                        // "√□" with the cursor at 1.
                        result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                        result.setSelection(cursorPos-1);
                    }
                }
                else {
                    // The bracket case left out above. "(5)²" with the cursor after 5 becomes
                    // "(□)²", and the power mark stays.
                    result.setText(s.substring(0,cursorPos-1) + "\u25a1" + s.substring(cursorPos));
                    result.setSelection(cursorPos-1);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
