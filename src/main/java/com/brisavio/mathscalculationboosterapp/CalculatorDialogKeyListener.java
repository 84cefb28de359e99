/*
 * Builds a full-screen calculator dialog over QuizSolutionsActivity and handles every key on it by
 * editing the text of one input field. onClick inflates calculator_layout, hands each view to the
 * activity's static setters and attaches small router objects that call back into this instance
 * through the public static forwarders below. Each handler then reads the views back through the
 * activity's static getters: the input from getResult, the answer line from getTvResult and a mode
 * label from getTvTop. Shift, hyperbolic and Rad/Deg mode exist only as the exact text of that
 * label, so the toggles and the sin, cos and tan keys must use identical strings. Function
 * templates carry □ placeholders, and the backspace and cursor-move handlers find those templates
 * again by their literal prefixes and lengths.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import java.util.Objects;
import android.widget.EditText;
import android.app.Dialog;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Click listener bound to one activity; every handler reaches the activity's views and helpers
 * only through its static accessors.
 * <p>
 * Keypad handlers for the quiz answer field. Each press vibrates first, then looks at the
 * characters around the cursor to pick an edit helper on the activity. Any exception is printed
 * and the press changes nothing further.
 * <p>
 * This is a click listener bound to its QuizSolutionsActivity through the activity field. All the
 * text it edits is read and written through the activity's getResult field.
 * <p>
 * Click listener for the quiz calculator keypad: inserts function templates, moves the
 * cursor over whole function tokens and toggles the shift and hyperbolic modes.
 * <p>
 * Click handler that builds the full-screen calculator dialog from scratch on every click. Each
 * view is stored on the activity through its static setters, so the other listeners reach the same
 * views through the matching getters.
 */
class CalculatorDialogKeyListener implements View.OnClickListener {



    /**
     * Outer activity that every getter and setter below reads from or writes to.
     * The enclosing activity. Every handler reaches the fields and helpers through this reference.
     * Every edit goes through this activity's static helpers; none of these handlers keeps its own
     * text state.
     */
    final QuizSolutionsActivity this$0;

    /**
     * Stores only the activity; every piece of state a handler touches, from the input text to the
     * mode label, is read from or written to that activity, so this object carries nothing between
     * presses.
     */
    public CalculatorDialogKeyListener(QuizSolutionsActivity quizSolutionsActivity) {
        this$0 = quizSolutionsActivity;
    }

    // Static entry points used by the listener objects that forward clicks to this class.

    public static void forwardInsertDigit3(CalculatorDialogKeyListener listener, View view) {
        // Each forwarder is static so that the separate router classes can reach a private
        // handler; the view is passed through untouched. This one reaches insertDigit3, the only
        // digit handler that reports a failure in a toast instead of printing it.
        listener.insertDigit3(view);
    }

    public static void forwardInsertFactorial(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertFactorial, which inserts the "!(□)" template and leaves the cursor on its
        // placeholder.
        listener.insertFactorial(view);
    }

    public static void forwardPressMinus(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressMinus, which, unlike the other operator keys, may also fill a □
        // placeholder.
        listener.pressMinus(view);
    }

    public static void callInsertSquare(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSquare, which wraps a placeholder as "(□)²".
        listener.insertSquare(view);
    }

    public static void forwardInsertDigit5(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertDigit5; the digit handlers all choose between the two placeholder helpers
        // and the plain insert.
        listener.insertDigit5(view);
    }

    public static void forwardPressKey6(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressKey6, one of the digit handlers written with early returns instead of else
        // branches.
        listener.pressKey6(view);
    }

    public static void forwardPressKey8(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressKey8; same placeholder test as the other digit keys.
        listener.pressKey8(view);
    }

    public static void callInsertDecimalToBinary(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertDecimalToBinary, which inserts the "D2B(□)" template.
        listener.insertDecimalToBinary(view);
    }

    public static void forwardInsertD2F(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertD2F, which inserts the "D2F(□)" template through insertSinCosTanString.
        listener.insertD2F(view);
    }

    public static void forwardInsertNCr(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertNCr, which inserts the two-placeholder template "nCr(□,□)".
        listener.insertNCr(view);
    }

    public static void forwardInsertPowerOfTen(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertPowerOfTen, which splices "10^(□)" in at the cursor itself instead of
        // calling an activity helper.
        listener.insertPowerOfTen(view);
    }

    public static void callInsertPi(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertPi, which adds π as a single character.
        listener.insertPi(view);
    }

    public static void forwardClearDisplay(CalculatorDialogKeyListener listener, View view) {
        // Reaches clearDisplay, which empties the input, the answer line and the mode label
        // together.
        listener.clearDisplay(view);
    }

    public static void forwardEditKeyClick(CalculatorDialogKeyListener listener, View view) {
        // Reaches onEditKeyClick, the backspace handler that understands every template inserted
        // by the other keys.
        listener.onEditKeyClick(view);
    }

    public static void callInsertCube(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertCube, which wraps a placeholder as "(□)³".
        listener.insertCube(view);
    }

    public static void forwardInsertSummationCubed(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSummationCubed, whose template carries a superscript three before the
        // bracket.
        listener.insertSummationCubed(view);
    }

    public static void forwardInsertLcm(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertLcm, a two-argument template handled by the same comma logic as nCr in
        // onEditKeyClick.
        listener.insertLcm(view);
    }

    public static void forwardPressOpenParen(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressOpenParen, which inserts "(" without adding a closing bracket.
        listener.pressOpenParen(view);
    }

    public static void callToggleAngleMode(CalculatorDialogKeyListener listener, View view) {
        // Reaches toggleAngleMode, which cycles the Rad/Deg part of the mode label.
        listener.toggleAngleMode(view);
    }

    public static void callInsertTan(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertTan, which picks tan, tan^-1 or tanh from the mode label.
        listener.insertTan(view);
    }

    public static void callInsertSin(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSin, which picks sin, sin^-1 or sinh from the mode label.
        listener.insertSin(view);
    }

    public static boolean callShowEditPopupMenu(CalculatorDialogKeyListener listener, View view) {
        // Passes on the result of showEditPopupMenu, which is true whenever that method returns,
        // so a caller using it as a long-click answer reports the event as consumed.
        return listener.showEditPopupMenu(view);
    }

    public static void forwardInsertNPr(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertNPr, the "nPr(□,□)" template.
        listener.insertNPr(view);
    }

    public static void forwardPressKey0(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressKey0; zero is handled exactly like the other digits, so nothing stops
        // leading zeros.
        listener.pressKey0(view);
    }

    public static void forwardPressKey7(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressKey7.
        listener.pressKey7(view);
    }

    public static void forwardInsertRound(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertRound, the "round(□)" template.
        listener.insertRound(view);
    }

    public static void forwardPressDecimal(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressDecimal, which starts an empty field as "0." and avoids doubling a point.
        listener.pressDecimal(view);
    }

    public static void forwardMoveCursorLeft(CalculatorDialogKeyListener listener, View view) {
        // Reaches moveCursorLeft, which jumps over a whole function prefix ending at the cursor.
        listener.moveCursorLeft(view);
    }

    public static void callInsertCos(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertCos, which picks cos, cos^-1 or cosh from the mode label.
        listener.insertCos(view);
    }

    public static void forwardInsertLog10(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertLog10, the "log₁₀(□)" template.
        listener.insertLog10(view);
    }

    public static void forwardToggleHyp(CalculatorDialogKeyListener listener, View view) {
        // Reaches toggleHyp, which overwrites the mode label with "hyp".
        listener.toggleHyp(view);
    }

    public static void forwardInsertSummation(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSummation, whose template prefix is six characters long.
        listener.insertSummation(view);
    }

    public static void forwardPressMultiply(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressMultiply, which chooses among three insert helpers by the character before
        // the cursor.
        listener.pressMultiply(view);
    }

    public static boolean callOnEditMenuItemClick(CalculatorDialogKeyListener listener, MenuItem item) {
        // Returns what onEditMenuItemClick returns, which is true for every item.
        return listener.onEditMenuItemClick(item);
    }

    public static void forwardInsertAbs(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertAbs, the "abs(□)" template.
        listener.insertAbs(view);
    }

    public static void forwardInsertDigit4(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertDigit4.
        listener.insertDigit4(view);
    }

    public static void forwardInsertDigit1(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertDigit1.
        listener.insertDigit1(view);
    }

    public static void forwardToggleShift(CalculatorDialogKeyListener listener, View view) {
        // Reaches toggleShift, which adds or drops the shift prefix of the mode label.
        listener.toggleShift(view);
    }

    public static void callInsertSquareRoot(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSquareRoot, the bracketed "√(□)" template, not the bare "□√□" of
        // insertSquareRoot2.
        listener.insertSquareRoot(view);
    }

    public static void forwardPressKey9(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressKey9.
        listener.pressKey9(view);
    }

    public static void forwardInsertPercent(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertPercent, which goes through insertString instead of the digit helpers.
        listener.insertPercent(view);
    }

    public static void forwardInsertDigit2(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertDigit2.
        listener.insertDigit2(view);
    }

    public static void forwardPressPlus(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressPlus, which may pass a space instead of '+' after an 'n' or 's'.
        listener.pressPlus(view);
    }

    public static void callInsertExp(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertExp, which leaves the cursor between "e^" and its □.
        listener.insertExp(view);
    }

    public static void forwardInsertHcf(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertHcf, the "hcf(□,□)" template.
        listener.insertHcf(view);
    }

    // Copy (id 1) or paste (id 2) for the input field's popup menu.
    private boolean onEditMenuItemClick(MenuItem item) {
        // The ids 1 and 2 are the ones showEditPopupMenu gives to its added copy and paste
        // entries; any other id does nothing here and is still reported as handled.
        if (item.getItemId() == 1) {
            // The empty test reads the input field directly, while the text sent to the clipboard
            // below comes from UiHelper.getQuizAnswerText.
            if (QuizSolutionsActivity.getResult(this$0).getText().toString().equals("")) {
                // Nothing is copied for an empty input; the user only sees this short notice.
                Toast.makeText(this$0, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                // The clip label "copiedtext" is only a description attached to the clip; pasting
                // yields the text itself.
                String text = UiHelper.getQuizAnswerText(this$0);
                ((ClipboardManager) this$0.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copiedtext", text));
                // Shown after setPrimaryClip returns, so the notice follows a completed copy.
                Toast.makeText(this$0, "Text copied", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            // Paste ignores the cursor: the clipboard text always lands after the last character
            // of the input.
            ClipboardManager clipboard = (ClipboardManager) this$0.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                // getPrimaryClip returns null when the clipboard holds no clip, so the chain
                // throws inside the try and the input is left as it was.
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                // add the text at the end of the input
                QuizSolutionsActivity.getResult(this$0).setText(QuizSolutionsActivity.getResult(this$0).getText().append(text));
                // set cursor at the end of the input
                QuizSolutionsActivity.getResult(this$0).setSelection(QuizSolutionsActivity.getResult(this$0).getText().length());
            } catch (Exception e) {
                // A failed paste is only printed; the user gets no toast, unlike the copy branch.
                e.printStackTrace();
            }
        }
        // True for every id, so the popup treats each click as consumed.
        return true;
    }

    private boolean showEditPopupMenu(View view) {
        // The popup is anchored to the input field, not to the view passed in, so it opens under
        // the input whichever view was long pressed.
        PopupMenu popupMenu = new PopupMenu(this$0, QuizSolutionsActivity.getResult(this$0));
        // Entries from R.menu.popup_menu come first; the two items added below use order values 1
        // and 2 among them.
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        Menu copyMenu = popupMenu.getMenu();
        QuizSolutionsActivity copyContext = this$0;
        // The icon and label are combined into one title by invokeMenuIconWithText, so each item
        // shows an icon beside its text.
        Drawable copyIcon = ContextCompat.getDrawable(copyContext, R.drawable.ic_copy_24);
        // A missing drawable throws NullPointerException here, before any item is added; nothing
        // in this method catches it.
        Objects.requireNonNull(copyIcon);
        // Group 0, id 1, order 1; onEditMenuItemClick treats id 1 as copy, so the two must change
        // together.
        copyMenu.add(0, 1, 1,
                QuizSolutionsActivity.invokeMenuIconWithText(copyContext, copyIcon, this$0.getResources().getString(R.string.copyString)));
        Menu pasteMenu = popupMenu.getMenu();
        QuizSolutionsActivity pasteContext = this$0;
        // Same lookup as for the copy icon, with the same NullPointerException on a missing
        // drawable.
        Drawable pasteIcon = ContextCompat.getDrawable(pasteContext, R.drawable.ic_paste_24);
        Objects.requireNonNull(pasteIcon);
        // Id 2 matches the paste branch of onEditMenuItemClick.
        pasteMenu.add(0, 2, 2,
                QuizSolutionsActivity.invokeMenuIconWithText(pasteContext, pasteIcon, this$0.getResources().getString(R.string.pasteString)));
        // Item clicks go to a MenuItemClickDispatcher built with this listener and 1;
        // showCopyPopupMenu uses a different listener class built with 0.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 1));
        popupMenu.show();
        // Always true once the popup is shown, so the caller can report the long click as handled.
        return true;
    }

    private void insertSquareRoot(View view) {
        // Vibration comes first, so the key gives feedback even when the insert below fails.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // The text and cursor read here are not kept; only the template call below changes the
        // field.
        QuizSolutionsActivity.getResult(this$0).getText().toString();
        QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // Template is √, an opening bracket, a □ and a closing bracket; onEditKeyClick and
            // both cursor-move handlers match its two-character prefix "√(".
            QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "\u221a(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCubeRoot(View view) {
        // Unlike insertSquareRoot, no text or cursor is read before the helper call.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            // The "cbrt(" prefix is five characters; moveCursorLeft, moveCursorRight and
            // onEditKeyClick step and delete by that same length.
            QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cbrt(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertPower(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            // The text is split at the cursor so the template goes between the two halves;
            // getSelectionStart returns -1 with no selection, which makes substring throw and the
            // catch leaves the field unchanged.
            String oldStr = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // "(□)^□" holds two placeholders: the base inside the brackets and the exponent after
            // the caret.
            QuizSolutionsActivity.getResult(this$0).setText(strPart1 + "(\u25a1)^\u25a1" + strPart2);
            // Offset 2 lands just after the base □. Example: "3+" with cursor 2 becomes "3+(□)^□"
            // with cursor 4, so the next digit key finds □ before the cursor and uses the
            // after-placeholder helper.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
        } catch (Exception e) {
            // Any exception, such as the negative-cursor case, is printed and the text stays as it
            // was before the press.
            e.printStackTrace();
        }
    }

    private void insertSquare(View view) {
        // Vibration happens before the try, so it runs even if the edit fails.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            String oldStr = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // "(□)²" uses the superscript two; onEditKeyClick steps over ")²" as one unit and
            // deletes "□)²" whole when the base is empty.
            QuizSolutionsActivity.getResult(this$0).setText(strPart1 + "(\u25a1)\u00b2" + strPart2);
            // Same offset as insertPower: an empty field becomes "(□)²" with the cursor at 2,
            // right after the □.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCube(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            String oldStr = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // Same shape as insertSquare with a superscript three; the three characters "□)³"
            // after the cursor are what onEditKeyClick removes together with the "(" before it.
            QuizSolutionsActivity.getResult(this$0).setText(strPart1 + "(\u25a1)\u00b3" + strPart2);
            // Cursor lands after the □ at offset 2, e.g. "5×" becomes "5×(□)³" with cursor 4.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDecimalToBinary(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            // The "D2B(" prefix is four characters, matching the D2B offsets used by both
            // cursor-move handlers and by onEditKeyClick.
            QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "D2B(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertExp(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            String oldStr = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // "e^□" has no brackets, so onEditKeyClick handles it through its separate "e^" checks
            // instead of the bracket rules.
            QuizSolutionsActivity.getResult(this$0).setText(strPart1 + "e^\u25a1" + strPart2);
            // Offset 2 puts the cursor after "e^" and before the □, so the next digit takes the
            // before-placeholder path. Example: "2" with cursor 1 becomes "2e^□" with cursor 3.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertPi(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            // π goes in through invokeUpdatedString, the same helper the digit keys use when no
            // placeholder touches the cursor.
            QuizSolutionsActivity.invokeUpdatedString(this$0, "\u03c0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Switches the mode indicator between Rad and Deg, keeping the shift state.
    private void toggleAngleMode(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // The cycle is: empty to Rad, Rad and Deg alternating, "shift" to shift Rad, shift Rad and
        // shift Deg alternating. A label of "hyp" or any other text matches no branch, so the
        // press only vibrates.
        try {
            // An empty label means no mode is set yet, and the first press chooses Rad.
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("")) {
                // The leading spaces are part of the value: insertSin, insertCos, insertTan and
                // toggleShift compare against this exact string, so changing the padding breaks
                // those checks.
                QuizSolutionsActivity.getTvTop(this$0).setText("           Rad");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift")) {
                // Shift is kept and Rad is added beside it.
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Rad");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Rad")) {
                // Within shift mode only the unit changes; the prefix is carried over.
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Deg");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Rad");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                // Without shift the unit simply alternates, keeping the same padded width.
                QuizSolutionsActivity.getTvTop(this$0).setText("           Deg");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.getTvTop(this$0).setText("           Rad");
            }
        } catch (Exception e) {
            // The label views are only read and set here, so an exception would come from a
            // missing view; it is printed and the label stays as it was.
            e.printStackTrace();
        }
    }

    private void insertSin(View view) {
        // The vibration runs outside the try, before any label check.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // The text and cursor read here are discarded; only the label decides what is inserted.
        QuizSolutionsActivity.getResult(this$0).getText().toString();
        QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // Both "shift" and the two padded shift labels give the inverse form; the angle unit
            // itself is never looked at here, only whether shift or hyp is set.
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("hyp")) {
                // The hyperbolic form only comes from the exact label "hyp"; toggleHyp writes
                // exactly that string.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sinh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                // Plain Rad and plain Deg insert the same text; the unit is not written into the
                // expression.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin^-1(\u25a1)");
            } else {
                // Any other label, including an empty one, gives plain sin; nothing in this
                // handler resets the label, so shift or hyp stays in force for the next function
                // key.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "sin(\u25a1)");
            }
        } catch (Exception e) {
            // A failure is printed and the field keeps its old text.
            e.printStackTrace();
        }
    }

    // Copy (id 1) for the result's popup menu.
    private boolean onResultMenuItemClick(MenuItem item) {
        // The copy-only popup from showCopyPopupMenu adds just id 1; any other id does nothing and
        // still counts as handled.
        if (item.getItemId() == 1) {
            // Emptiness is tested on the answer line, the text that gets copied.
            if (QuizSolutionsActivity.getTvResult(this$0).getText().toString().equals("")) {
                // An empty answer line copies nothing and only shows this notice.
                Toast.makeText(this$0, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the first two characters of the result text, the "= " of the answer.
                String text = QuizSolutionsActivity.getTvResult(this$0).getText().toString().substring(2);
                ((ClipboardManager) this$0.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copiedtext", text));
                // Shown once the clip is set. Example: for an answer line of "= 42" the clipboard
                // receives "42".
                Toast.makeText(this$0, "Text copied", Toast.LENGTH_SHORT).show();
            }
        }
        // True for every item, so the popup treats the click as consumed.
        return true;
    }

    private void insertCos(View view) {
        // Vibration first, then the label decides between cos, cos^-1 and cosh.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            // Same label mapping as insertSin: each shift label gives the inverse form.
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("hyp")) {
                // "hyp" is the only label that gives the hyperbolic form.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cosh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                // Rad and Deg both give plain cos; the unit is never added to the text.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos^-1(\u25a1)");
            } else {
                // Any label not listed, including empty, gives plain cos and leaves the label
                // untouched.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "cos(\u25a1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertTan(View view) {
        // Same feedback-then-edit order as the other trig keys.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        try {
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift")) {
                // The "tan^-1(" prefix is seven characters; moveCursorLeft and onEditKeyClick use
                // that length to step over or remove it.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("hyp")) {
                // "tanh(" is five characters, matching the offset used for it in the cursor
                // handlers.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tanh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                // Plain Rad and Deg give the same text.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan^-1(\u25a1)");
            } else {
                // Fallback for an empty or unknown label.
                QuizSolutionsActivity.invokeInsertSinCosTanString(this$0, "tan(\u25a1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Digit keys fill a placeholder box next to the cursor, or insert at the cursor.
    private void insertDigit1(View view) {
        // Vibration happens before the text is read, so it runs even if the checks below throw.
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // The characters inspected come from getQuizAnswerText while the cursor comes from the
        // input field, so the checks assume both describe the same text.
        String text = UiHelper.getQuizAnswerText(this$0);
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // startsWith returns false for a negative offset, so at cursor 0 this test is simply
            // false and no exception is raised. Example: "(□)²" with cursor 2 finds □ at index 1
            // and uses the after-placeholder helper.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this$0, "1");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this$0, "1");
            } else {
                // No placeholder on either side of the cursor: the digit is inserted by the
                // general helper.
                QuizSolutionsActivity.invokeUpdatedString(this$0, "1");
            }
        } catch (Exception e) {
            // A failure is printed and the field keeps its previous text.
            e.printStackTrace();
        }
    }

    private void insertDigit2(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // Same three-way choice as insertDigit1; only the character passed to the helpers differs.
        String text = UiHelper.getQuizAnswerText(this$0);
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // A □ just before the cursor takes priority over one just after it.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this$0, "2");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this$0, "2");
            } else {
                // General insert when no placeholder is adjacent.
                QuizSolutionsActivity.invokeUpdatedString(this$0, "2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDigit3(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        String text = UiHelper.getQuizAnswerText(this$0);
        // The cursor is read before the try, so a failure there is not caught by the toast handler
        // below.
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // Same placeholder tests as the other digit keys.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this$0, "3");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this$0, "3");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(this$0, "3");
            }
        } catch (Exception e) {
            // Unlike every other key handler, a failure here is shown to the user as a short toast
            // with the exception's message.
            Toast.makeText(this$0, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void insertDigit4(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // Same text and cursor sources as the other digit handlers.
        String text = UiHelper.getQuizAnswerText(this$0);
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // After-placeholder case first, then before-placeholder, then plain insert.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this$0, "4");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this$0, "4");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(this$0, "4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDigit5(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this$0);
        // Same structure as insertDigit4 with "5".
        String text = UiHelper.getQuizAnswerText(this$0);
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        try {
            // Placeholder just behind the cursor wins over one just ahead.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this$0, "5");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this$0, "5");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(this$0, "5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressMultiply(View view) {
        // Vibration before the cursor is read, so every press vibrates.
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // At cursor 0, charAt(a - 1) below throws StringIndexOutOfBoundsException; the catch
        // prints it and nothing is inserted.
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();

        String answerText = UiHelper.getQuizAnswerText(this.this$0);
        try {
            // The first test uses charAt while the rest use startsWith, so only this one can throw
            // on a cursor of 0.
            if (answerText.charAt(a - 1) == '-') {
                // After any of the four operators × goes through forwardUpdatedString2 instead of
                // the plain insert. Example: "5+" with cursor 2 takes this helper, while "5" with
                // cursor 1 reaches invokeUpdatedString.
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00d7");
                return;
            }

            // The order of these tests does not matter, since each looks at the same single
            // character before the cursor and every match uses the same helper.
            if (answerText.startsWith("+", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00d7");
                return;
            }

            if (answerText.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00d7");
                return;
            }

            if (answerText.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00d7");
                return;
            }

            // After '%' the operator goes through forwardUpdatedString3, not the
            // forwardUpdatedString2 used after the other operators.
            if (answerText.startsWith("%", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString3(this.this$0, "\u00d7");
                return;
            }

            // No operator or percent sign before the cursor: × is inserted like a digit.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "\u00d7");
            return;

        } catch (Exception e) {
            // A failure, including the cursor-0 case, is printed and the text stays unchanged.
            e.printStackTrace();
        }
    }

    private void pressDivide(View view) {
        // Mirror of pressMultiply for ÷: same checks in the same order, same three helpers.
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // As in pressMultiply, a cursor of 0 makes charAt below throw and nothing is inserted.
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();

        String answerText = UiHelper.getQuizAnswerText(this.this$0);
        try {
            if (answerText.charAt(a - 1) == '-') {
                // After -, +, × or ÷ the sign goes through forwardUpdatedString2.
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00f7");
                return;
            }

            if (answerText.startsWith("+", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00f7");
                return;
            }

            if (answerText.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00f7");
                return;
            }

            if (answerText.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "\u00f7");
                return;
            }

            if (answerText.startsWith("%", a - 1)) {
                // A '%' before the cursor uses forwardUpdatedString3, as in pressMultiply.
                QuizSolutionsActivity.forwardUpdatedString3(this.this$0, "\u00f7");
                return;
            }

            // Otherwise ÷ goes in through the general insert.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "\u00f7");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Copy-only popup on the answer line; its long click reaches it through handleLongClick.
    private boolean showCopyPopupMenu(View view) {
        // Anchored to the answer line, so this menu opens under the result, not under the input.
        PopupMenu popupMenu = new PopupMenu(this.this$0, QuizSolutionsActivity.getTvResult(this.this$0));
        // The inflated entries from R.menu.popup_menu sit alongside the single copy item added
        // below.
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        Menu item = popupMenu.getMenu();
        // A missing drawable throws NullPointerException here, before the item is added or the
        // popup shown.
        Drawable iconCopy = Objects.requireNonNull(ContextCompat.getDrawable(this.this$0, R.drawable.ic_copy_24));
        // Only id 1 is added, the one id onResultMenuItemClick acts on.
        item.add(0, 1, 1, QuizSolutionsActivity.invokeMenuIconWithText(this.this$0, iconCopy, this.this$0.getResources().getString(R.string.copyString)));
        // Built with this listener and 0; showEditPopupMenu uses MenuItemClickDispatcher with 1
        // for its own menu.
        popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(this, 0));
        popupMenu.show();
        // True whenever the popup is shown, so a long click is reported as consumed.
        return true;
    }

    private void pressKey9(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        String a= UiHelper.getQuizAnswerText(this.this$0);
        int b=QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            // Cursor right after a □: the after-placeholder helper fills it with the digit.
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "9");
                return;
            }
            // Cursor right before a □: the before-placeholder helper is used.
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "9");
                return;
            }
            // No placeholder next to the cursor: the digit goes in through the general helper.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "9");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey8(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // Same text source and cursor as pressKey9.
        String a= UiHelper.getQuizAnswerText(this.this$0);
        int b=QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            // □ just before the cursor is tested first, as in every digit handler.
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "8");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "8");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "8");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey7(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // Same pattern with "7".
        String a= UiHelper.getQuizAnswerText(this.this$0);
        int b=QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            // A negative offset makes startsWith false, so cursor 0 is safe here.
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "7");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "7");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "7");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey6(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // Same pattern with "6".
        String a= UiHelper.getQuizAnswerText(this.this$0);
        int b=QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "6");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "6");
                return;
            }
            // Plain insert when neither neighbour is a placeholder.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "6");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressKey0(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // Same pattern with "0"; there is no check for leading zeros.
        String a= UiHelper.getQuizAnswerText(this.this$0);
        int b=QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            // A zero can fill a placeholder exactly like any other digit.
            if (a.startsWith("□",b-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "0");
                return;
            }
            if (a.startsWith("□",b)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "0");
                return;
            }
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "0");
            return;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void pressPlus(View view) {
        // Vibration first, then the cursor and text are read outside the try.
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        String b = QuizSolutionsActivity.getResult(this.this$0).getText().toString();
        // The operator checks read this text, not the one read from the input just above.
        String c = UiHelper.getQuizAnswerText(this.this$0);
        try {
            // An empty answer takes '+' directly, and returning here keeps the tests below from
            // looking before the start of an empty text.
            if (c.equals("")) {
                QuizSolutionsActivity.invokeUpdatedString(this.this$0, "+");
                return;
            }

            if (c.startsWith("+", a - 1)) {
                // After +, -, × or ÷ the sign goes through forwardUpdatedString2. Example: "7-"
                // with cursor 2 matches the '-' test below and uses this same helper.
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "+");
                return;
            }

            if (c.startsWith("-", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "+");
                return;
            }

            if (c.startsWith("\u00d7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "+");
                return;
            }

            if (c.startsWith("\u00f7", a - 1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "+");
                return;
            }

            // When the character two before the cursor is 'n' or 's', a space is passed to
            // forwardUpdatedString2 instead of '+'. For a below 2 the offset is negative and the
            // check is false.
            if (c.startsWith("n", a - 2)) {
                // Example: "sin(" with cursor 4 has 'n' at index 2, so this branch passes a space
                // and this handler adds no '+'.
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, " ");
                return;
            }

            // Example: "abs(" with cursor 4 has 's' at index 2 and also gets a space.
            if (c.startsWith("s", a - 2)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, " ");
                return;
            }

            // No operator, 'n' or 's' in the tested spots: '+' is inserted by the general helper.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "+");
        } catch (Exception exception) {
            // A failure is printed and the field keeps its text.
            exception.printStackTrace();
        }
    }

    private void pressDecimal(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // The cursor is read before the try, and the text just below.
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();

        String answerText = UiHelper.getQuizAnswerText(this.this$0);
        try {
            // An empty field becomes "0." with the cursor after the point, so a number never
            // begins with a bare point.
            if (answerText.equals("")) {
                QuizSolutionsActivity.getResult(this.this$0).setText("0.");
                QuizSolutionsActivity.getResult(this.this$0).setSelection(2);
                return;
            }
            // A point already before the cursor: the text is rebuilt with one point in that spot
            // and the cursor kept. Example: "3." with cursor 2 stays "3." instead of becoming
            // "3..".
            if (answerText.startsWith(".", a-1)) {
                String beforeCursor = answerText.substring(0, a-1);
                String afterCursor = answerText.substring(a);
                QuizSolutionsActivity.getResult(this.this$0).setText(beforeCursor + "." + afterCursor);
                QuizSolutionsActivity.getResult(this.this$0).setSelection(a);
                return;
            }

            // When invokeIsPointExists reports a point for this cursor, the text is set to its two
            // halves joined with nothing between, so no second point is added.
            if (QuizSolutionsActivity.invokeIsPointExists(this.this$0, a)) {
                String beforeCursor = answerText.substring(0, a);
                String afterCursor = answerText.substring(a);
                QuizSolutionsActivity.getResult(this.this$0).setText(beforeCursor + afterCursor);
                QuizSolutionsActivity.getResult(this.this$0).setSelection(a);
                return;
            }

            // The placeholder tests come after the point tests, so a point is only put into a □
            // when the number has none yet.
            if (answerText.startsWith("□",a-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, ".");
                return;
            }

            if (answerText.startsWith("□",a)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, ".");
                return;
            }

            // Otherwise the point is inserted at the cursor by the general helper.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, ".");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressMinus(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // The cursor is read before the text; both stay fixed for every test below.
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        String answerText = UiHelper.getQuizAnswerText(this.this$0);
        try {
            // An empty answer takes '-' directly, so an expression can start with a minus sign.
            if (answerText.equals("")) {
                QuizSolutionsActivity.invokeUpdatedString(this.this$0, "-");
                return;
            }

            // Unlike the other operator keys, minus checks placeholders before operators, so it
            // can fill a □ just like a digit; the "(-" patterns in onEditKeyClick rely on a minus
            // sitting where a digit would.
            if (answerText.startsWith("□",a-1)){
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(this.this$0, "-");
                return;
            }

            // □ right after the cursor: the before-placeholder helper receives "-".
            if (answerText.startsWith("□",a)){
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(this.this$0, "-");
                return;
            }

            if (answerText.startsWith("-", a-1)) {
                // After another operator the minus goes through forwardUpdatedString2, the same
                // helper the other operator keys use in this case.
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "-");
                return;
            }

            if (answerText.startsWith("+", a-1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "-");
                return;
            }

            if (answerText.startsWith("\u00d7", a-1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "-");
                return;
            }

            if (answerText.startsWith("\u00f7", a-1)) {
                QuizSolutionsActivity.forwardUpdatedString2(this.this$0, "-");
                return;
            }

            // Unlike pressPlus, this uses forwardUpdatedString3 for the space and has no 's' check.
            if (answerText.startsWith("n", a - 2)) {
                // Example: "ln(" with cursor 3 has 'n' at index 1, so a space goes through
                // forwardUpdatedString3.
                QuizSolutionsActivity.forwardUpdatedString3(this.this$0, " ");
                return;
            }

            // No placeholder, operator or 'n' in the tested spots: '-' is inserted by the general
            // helper.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "-");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressOpenParen(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        try {

            // No placeholder or operator checks: "(" always goes through the general insert, and
            // no closing bracket is added.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, "(");
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pressCloseParen(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        try {

            // ")" is inserted the same way; nothing checks that a matching "(" exists.
            QuizSolutionsActivity.invokeUpdatedString(this.this$0, ")");
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleSign(View view) {
        QuizSolutionsActivity.invokeGoVibrate(this.this$0);
        // The text is read before the cursor here, the reverse of pressMinus; both are fixed
        // before any check.
        String answerText = UiHelper.getQuizAnswerText(this.this$0);
        int a = QuizSolutionsActivity.getResult(this.this$0).getSelectionStart();
        try {
            // Toast length 0 is Toast.LENGTH_SHORT; an empty answer has nothing to negate.
            if (answerText.equals("")) {
                Toast.makeText(this.this$0.getApplicationContext(), "Please enter the value first", 0).show();
                return;
            } else if (answerText.equals("-")) {
                Toast.makeText(this.this$0.getApplicationContext(), "Please enter value first", 0).show();
                return;
            } else {
                // Only the first character is examined, so the sign of the whole expression is
                // toggled, not of the number at the cursor. Example: "-5+3" with cursor 4 becomes
                // "5+3" with cursor 3.
                if (answerText.charAt(0) == '-') {
                    String b = answerText.substring(1);
                    QuizSolutionsActivity.getResult(this.this$0).setText(b);
                    // The cursor moves back one so it stays on the same character after the
                    // leading "-" is removed.
                    QuizSolutionsActivity.getResult(this.this$0).setSelection(a - 1);
                    return;
                }
                // Example: "12" with cursor 2 becomes "-12" with cursor 3.
                QuizSolutionsActivity.getResult(this.this$0).setText("-" + answerText);
                QuizSolutionsActivity.getResult(this.this$0).setSelection(a + 1);
            }
            // Reached after a leading "-" was added; the removal branch returns earlier.
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Backspace on the answer field: deletes the character before the cursor, or steps over,
    // clears or removes function templates and their □ placeholders.
    private void onEditKeyClick(View view) {
        // Checks run top to bottom and the first match returns, so a more specific pattern must
        // stay above a more general one; moving a block changes which rule wins for the same text.
        QuizSolutionsActivity.goVibrate(this$0);
        try {

            // The cursor and text are captured once; every check below compares against this
            // snapshot.
            final int cursorposition = QuizSolutionsActivity.getResult(this$0).getSelectionStart();

            String number = QuizSolutionsActivity.getResult(this$0).getText().toString();


            // Nothing is deleted at the start of the field or in an empty field.
            if (QuizSolutionsActivity.getResult(this$0).getSelectionStart() == 0 || QuizSolutionsActivity.getResult(this$0).getText().toString().length() == 0) {
                return;
            }

            // Special case for a two-character text whose first character is a space: with the
            // cursor at 2, substring(0, 0) empties the field and the answer line is cleared as
            // well.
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
                // The bracket itself stays and only the cursor moves. Example: "(5)" with cursor 3
                // moves to 2; the next press deletes the 5 to give "()" with cursor 1, and the
                // press after that removes the empty pair.
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // An empty bracket pair around the cursor is removed in one press. Example: "2()" with
            // cursor 2 becomes "2" with cursor 1.
            if (number.startsWith("(", cursorposition - 1)) {
                if (number.startsWith(")", cursorposition)) {
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 1);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.equals(")")) {
                QuizSolutionsActivity.getResult(this$0).setText("");
                return;
            }

            // Cursor just after ")²", ")³" or ")^": it steps back two, in front of the bracket, so
            // a power sign is never deleted alone. Example: "(4)²" with cursor 4 moves to 2.
            if ((number.startsWith(")\u00b2", cursorposition - 2)) || (number.startsWith(")\u00b3", cursorposition - 2)) ||
                    (number.startsWith(")^", cursorposition - 2))) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                return;
            }

            // The three characters ")⁻¹" are stepped over together, moving the cursor back three.
            if (number.startsWith(")\u207B\u00B9", cursorposition - 3)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 3);
                return;
            }

            // A □ is never deleted by itself; the cursor only moves to its left.
            if (number.startsWith("□", cursorposition - 1)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // The offset 5 is the four-character "sin(" plus one argument character, so this
            // matches an argument of exactly one digit, '-' or '.'. Example: "sin(7)" with cursor
            // 5 starts "sin(7" at index 0.
            if (number.startsWith("sin(0", cursorposition - 5) || (number.startsWith("sin(1", cursorposition - 5)) || (number.startsWith("sin(2", cursorposition - 5)) ||
                    (number.startsWith("sin(3", cursorposition - 5)) || (number.startsWith("sin(4", cursorposition - 5)) || (number.startsWith("sin(5", cursorposition - 5)) ||
                    (number.startsWith("sin(6", cursorposition - 5)) || (number.startsWith("sin(7", cursorposition - 5)) ||
                    (number.startsWith("sin(8", cursorposition - 5)) || (number.startsWith("sin(9", cursorposition - 5)) ||
                    (number.startsWith("sin(-", cursorposition - 5)) || (number.startsWith("sin(.", cursorposition - 5))) {
                // Only when ")" follows directly, meaning the argument is that single character;
                // otherwise later checks decide.
                if (number.startsWith(")", cursorposition)) {
                    // The sin, sin^-1 and sinh cases hand this to addHBxInTwoVar, while the cos
                    // and tan families below rebuild the text in place.
                    QuizSolutionsActivity.addHBxInTwoVar(this$0);
                    return;
                }
            }

            // "sin^-1(" is seven characters, so its one-character argument starts eight before the
            // cursor.
            if (number.startsWith("sin^-1(0", cursorposition - 8) || (number.startsWith("sin^-1(1", cursorposition - 8)) || (number.startsWith("sin^-1(2", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(3", cursorposition - 8)) || (number.startsWith("sin^-1(4", cursorposition - 8)) || (number.startsWith("sin^-1(5", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(6", cursorposition - 8)) || (number.startsWith("sin^-1(7", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(8", cursorposition - 8)) || (number.startsWith("sin^-1(9", cursorposition - 8)) ||
                    (number.startsWith("sin^-1(-", cursorposition - 8)) || (number.startsWith("sin^-1(.", cursorposition - 8))) {
                // The single argument character must be followed directly by ")".
                if (number.startsWith(")", cursorposition)) {
                    QuizSolutionsActivity.addHBxInTwoVar(this$0);
                    return;
                }
            }

            // "sinh(" is five characters, so the offset is six.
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

            // Same one-character-argument test for cos; the listing order of the characters has no
            // effect.
            if (number.startsWith("cos(1", cursorposition - 5) || (number.startsWith("cos(2", cursorposition - 5)) ||
                    (number.startsWith("cos(3", cursorposition - 5)) || (number.startsWith("cos(4", cursorposition - 5)) || (number.startsWith("cos(5", cursorposition - 5)) ||
                    (number.startsWith("cos(6", cursorposition - 5)) || (number.startsWith("cos(7", cursorposition - 5)) ||
                    (number.startsWith("cos(8", cursorposition - 5)) || (number.startsWith("cos(9", cursorposition - 5)) || (number.startsWith("cos(0", cursorposition - 5)) ||
                    (number.startsWith("cos(-", cursorposition - 5)) || (number.startsWith("cos(.", cursorposition - 5))) {
                if (number.startsWith(")", cursorposition)) {

                    // The single argument is replaced by □ inline. Example: "cos(7)" with cursor 5
                    // becomes "cos(□)" with cursor 4, ready for the next digit.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // cos^-1 uses the same eight-character offset as sin^-1.
            if (number.startsWith("cos^-1(1", cursorposition - 8) || (number.startsWith("cos^-1(2", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(3", cursorposition - 8)) || (number.startsWith("cos^-1(4", cursorposition - 8)) || (number.startsWith("cos^-1(5", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(6", cursorposition - 8)) || (number.startsWith("cos^-1(7", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(8", cursorposition - 8)) || (number.startsWith("cos^-1(9", cursorposition - 8)) || (number.startsWith("cos^-1(0", cursorposition - 8)) ||
                    (number.startsWith("cos^-1(-", cursorposition - 8)) || (number.startsWith("cos^-1(.", cursorposition - 8))) {
                if (number.startsWith(")", cursorposition)) {

                    // Same inline □ restore as for cos; "cos^-1(7)" with cursor 8 becomes
                    // "cos^-1(□)" with cursor 7.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // cosh follows the six-character offset of sinh.
            if (number.startsWith("cosh(1", cursorposition - 6) || (number.startsWith("cosh(2", cursorposition - 6)) ||
                    (number.startsWith("cosh(3", cursorposition - 6)) || (number.startsWith("cosh(4", cursorposition - 6)) || (number.startsWith("cosh(5", cursorposition - 6)) ||
                    (number.startsWith("cosh(6", cursorposition - 6)) || (number.startsWith("cosh(7", cursorposition - 6)) ||
                    (number.startsWith("cosh(8", cursorposition - 6)) || (number.startsWith("cosh(9", cursorposition - 6)) || (number.startsWith("cosh(0", cursorposition - 6)) ||
                    (number.startsWith("cosh(-", cursorposition - 6)) || (number.startsWith("cosh(.", cursorposition - 6))) {
                if (number.startsWith(")", cursorposition)) {

                    // The argument character before the cursor is swapped for □ and the cursor
                    // stays in front of it.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // tan repeats the cos rule with offset 5.
            if (number.startsWith("tan(1", cursorposition - 5) || (number.startsWith("tan(2", cursorposition - 5)) ||
                    (number.startsWith("tan(3", cursorposition - 5)) || (number.startsWith("tan(4", cursorposition - 5)) || (number.startsWith("tan(5", cursorposition - 5)) ||
                    (number.startsWith("tan(6", cursorposition - 5)) || (number.startsWith("tan(7", cursorposition - 5)) ||
                    (number.startsWith("tan(8", cursorposition - 5)) || (number.startsWith("tan(9", cursorposition - 5)) || (number.startsWith("tan(0", cursorposition - 5)) ||
                    (number.startsWith("tan(-", cursorposition - 5)) || (number.startsWith("tan(.", cursorposition - 5))) {
                if (number.startsWith(")", cursorposition)) {

                    // Example: "2×tan(9)" with cursor 7 becomes "2×tan(□)" with cursor 6.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // tan^-1 uses offset 8.
            if (number.startsWith("tan^-1(1", cursorposition - 8) || (number.startsWith("tan^-1(2", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(3", cursorposition - 8)) || (number.startsWith("tan^-1(4", cursorposition - 8)) || (number.startsWith("tan^-1(5", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(6", cursorposition - 8)) || (number.startsWith("tan^-1(7", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(8", cursorposition - 8)) || (number.startsWith("tan^-1(9", cursorposition - 8)) || (number.startsWith("tan^-1(0", cursorposition - 8)) ||
                    (number.startsWith("tan^-1(-", cursorposition - 8)) || (number.startsWith("tan^-1(.", cursorposition - 8))) {
                if (number.startsWith(")", cursorposition)) {

                    // Same inline restore of the placeholder.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // tanh uses offset 6.
            if (number.startsWith("tanh(1", cursorposition - 6) || (number.startsWith("tanh(2", cursorposition - 6)) ||
                    (number.startsWith("tanh(3", cursorposition - 6)) || (number.startsWith("tanh(4", cursorposition - 6)) || (number.startsWith("tanh(5", cursorposition - 6)) ||
                    (number.startsWith("tanh(6", cursorposition - 6)) || (number.startsWith("tanh(7", cursorposition - 6)) ||
                    (number.startsWith("tanh(8", cursorposition - 6)) || (number.startsWith("tanh(9", cursorposition - 6)) || (number.startsWith("tanh(0", cursorposition - 6)) ||
                    (number.startsWith("tanh(-", cursorposition - 6)) || (number.startsWith("tanh(.", cursorposition - 6))) {
                if (number.startsWith(")", cursorposition)) {

                    // Same inline restore of the placeholder.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            // A comma is stepped over like ")" so two-argument templates keep their separator.
            // Example: "hcf(6,8)" with cursor 6 moves to 5.
            if (number.startsWith(",", cursorposition - 1)) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // Cursor right after an opening function bracket: an empty template is removed whole,
            // otherwise the cursor jumps to the closing bracket
            if (number.startsWith("sin(", cursorposition - 4)) {
                // Example: "sin(□)" with cursor 4 finds "□)" at the cursor, so all six characters
                // go and the cursor returns to where "sin(" began.
                if (number.startsWith("\u25A1)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            // A non-empty argument makes the cursor jump to the first ")" after it, so the next
            // presses delete from the end of the argument. Example: "sin(45)" with cursor 4 jumps
            // to 6.
            if (number.startsWith("sin(", cursorposition - 4) ) {
                if (!number.startsWith(")", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("sin^-1(", cursorposition - 7)) {
                // The seven-character prefix plus "□)" are removed: "sin^-1(□)" disappears
                // entirely.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            if (number.startsWith("sin^-1(", cursorposition - 7)) {
                // This test is for no □ at the cursor, where the sin block above tests for no ")";
                // either way the cursor jumps to the closing bracket.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("sinh(", cursorposition - 5)) {
                // "sinh(□)" is removed as five prefix characters plus two after the cursor.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("sinh(", cursorposition - 5)) {
                // Filled sinh argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("cos(", cursorposition - 4)) {
                // "cos(□)" is removed whole, the cursor ending where the prefix started.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("cos(", cursorposition - 4)) {
                // The cos block tests for ")" at the cursor, like the sin block.
                if (!number.startsWith(")", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("cos^-1(", cursorposition - 7)) {
                // cos^-1 removal uses the seven-character prefix.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            if (number.startsWith("cos^-1(", cursorposition - 7)) {
                // Filled cos^-1 argument: jump to the ")" found from the cursor.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("cosh(", cursorposition - 5)) {
                // cosh removal uses the five-character prefix.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("cosh(", cursorposition - 5)) {
                // Filled cosh argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("tan(", cursorposition - 4)) {
                // tan removal uses the four-character prefix.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("tan(", cursorposition - 4)) {
                // Filled tan argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("tan^-1(", cursorposition - 7)) {
                // tan^-1 removal uses the seven-character prefix.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 7);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                    return;
                }
            }

            if (number.startsWith("tan^-1(", cursorposition - 7)) {
                // Filled tan^-1 argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("tanh(", cursorposition - 5)) {
                // tanh removal uses the five-character prefix.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 5);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 5);
                    return;
                }
            }

            if (number.startsWith("tanh(", cursorposition - 5)) {
                // Filled tanh argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // Here the ")" test wraps the prefix test, the reverse of the trig blocks, with the
            // same effect.
            if (number.startsWith(")", cursorposition)) {
                if (number.startsWith("10^(1", cursorposition - 5) || (number.startsWith("10^(2", cursorposition - 5)) ||
                        (number.startsWith("10^(3", cursorposition - 5)) || (number.startsWith("10^(4", cursorposition - 5)) || (number.startsWith("10^(5", cursorposition - 5)) ||
                        (number.startsWith("10^(6", cursorposition - 5)) || (number.startsWith("10^(7", cursorposition - 5)) ||
                        (number.startsWith("10^(8", cursorposition - 5)) || (number.startsWith("10^(9", cursorposition - 5)) || (number.startsWith("10^(0", cursorposition - 5)) ||
                        (number.startsWith("10^(-", cursorposition - 5)) || (number.startsWith("10^(.", cursorposition - 5))) {
                    // Example: "10^(3)" with cursor 5 becomes "10^(□)" with cursor 4.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("10^(", cursorposition - 4)) {
                // Example: "2×10^(□)" with cursor 6 becomes "2×" with cursor 2, the four prefix
                // characters and "□)" all removed.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("10^(", cursorposition - 4)) {
                // Filled exponent: jump to the ")" that closes it.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // "ln(" is three characters, so a one-character argument starts four before the
            // cursor.
            if (number.startsWith("ln(1", cursorposition - 4) || (number.startsWith("ln(2", cursorposition - 4)) ||
                    (number.startsWith("ln(3", cursorposition - 4)) || (number.startsWith("ln(4", cursorposition - 4)) || (number.startsWith("ln(5", cursorposition - 4)) ||
                    (number.startsWith("ln(6", cursorposition - 4)) || (number.startsWith("ln(7", cursorposition - 4)) ||
                    (number.startsWith("ln(8", cursorposition - 4)) || (number.startsWith("ln(9", cursorposition - 4)) || (number.startsWith("ln(0", cursorposition - 4)) ||
                    (number.startsWith("ln(-", cursorposition - 4)) || (number.startsWith("ln(.", cursorposition - 4))) {
                if (number.startsWith(")", cursorposition)) {

                    // Example: "ln(5)" with cursor 4 becomes "ln(□)" with cursor 3.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }

            }

            if (number.startsWith("ln(", cursorposition - 3)) {
                // "ln(□)" is removed as three prefix characters plus two after the cursor.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 3);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 3);
                    return;
                }
            }

            if (number.startsWith("ln(", cursorposition - 3)) {
                // Filled ln argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // "log₁₀(" is six characters, each subscript digit counting as one, so the offset is
            // seven.
            if (number.startsWith("log\u2081\u2080(0", cursorposition - 7) || number.startsWith("log\u2081\u2080(1", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(2", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(3", cursorposition - 7) || number.startsWith("log\u2081\u2080(4", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(5", cursorposition - 7) || number.startsWith("log\u2081\u2080(6", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(7", cursorposition - 7) || number.startsWith("log\u2081\u2080(8", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(9", cursorposition - 7)
                    || number.startsWith("log\u2081\u2080(-", cursorposition - 7) || number.startsWith("log\u2081\u2080(.", cursorposition - 7)) {
                if (number.startsWith(")", cursorposition)) {

                    // The argument character becomes □ and the cursor stays before it.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("log\u2081\u2080(", cursorposition - 6)) {
                // Empty "log₁₀(□)" is removed: six prefix characters plus two after the cursor.
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);

                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            if (number.startsWith("log\u2081\u2080(", cursorposition - 6)) {
                // Filled log argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "√(" is two characters, so a one-character argument starts three before the
                // cursor.
                if (number.startsWith("\u221a(0", cursorposition - 3) || number.startsWith("\u221a(1", cursorposition - 3)
                        || number.startsWith("\u221a(2", cursorposition - 3) || number.startsWith("\u221a(3", cursorposition - 3)
                        || number.startsWith("\u221a(4", cursorposition - 3) || number.startsWith("\u221a(5", cursorposition - 3)
                        || number.startsWith("\u221a(6", cursorposition - 3) || number.startsWith("\u221a(7", cursorposition - 3)
                        || number.startsWith("\u221a(8", cursorposition - 3) || number.startsWith("\u221a(9", cursorposition - 3)
                        || number.startsWith("\u221a(-", cursorposition - 3) || number.startsWith("\u221a(.", cursorposition - 3)) {
                    // Example: "√(5)" with cursor 3 becomes "√(□)" with cursor 2.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("\u221a(", cursorposition - 2)) {
                // Empty "√(□)" is removed whole: two prefix characters plus "□)".
                if (number.startsWith("□)", cursorposition)) {

                    String before = number.substring(0, cursorposition - 2);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                    return;
                }
            }

            if (number.startsWith("\u221a(", cursorposition - 2)) {
                // Filled root argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "cbrt(" is five characters, so the offset is six.
                if (number.startsWith("cbrt(0", cursorposition - 6) || number.startsWith("cbrt(1", cursorposition - 6)
                        || number.startsWith("cbrt(2", cursorposition - 6) || number.startsWith("cbrt(3", cursorposition - 6)
                        || number.startsWith("cbrt(4", cursorposition - 6) || number.startsWith("cbrt(5", cursorposition - 6)
                        || number.startsWith("cbrt(6", cursorposition - 6) || number.startsWith("cbrt(7", cursorposition - 6)
                        || number.startsWith("cbrt(8", cursorposition - 6) || number.startsWith("cbrt(9", cursorposition - 6)
                        || number.startsWith("cbrt(-", cursorposition - 6) || number.startsWith("cbrt(.", cursorposition - 6)) {
                    // The argument character becomes □ and the cursor stays before it.
                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition);
                    QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("cbrt(", cursorposition - 5)) {
                // Empty "cbrt(□)" is removed whole: five prefix characters plus "□)".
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
                // Filled cube-root argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // A one-character second argument of a two-argument template, closed by ")": it
            // becomes □. Example: "nCr(5,3)" with cursor 7 becomes "nCr(5,□)" with cursor 6.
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

            // A one-character first argument of hypot, followed by the comma, becomes □. Example:
            // "hypot(3,4)" with cursor 7 becomes "hypot(□,4)" with cursor 6.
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

            if (number.startsWith("hypot(", cursorposition - 6)) {
                // Both arguments empty: the six-character prefix and "□,□)" are removed together.
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            if (number.startsWith("hypot(", cursorposition - 6)) {
                // A filled first argument sends the cursor to the comma, so deleting continues
                // from the end of that argument.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // □ at the cursor while the second argument is filled: jump to ")". Example:
            // "hypot(□,4)" with cursor 6 sees '4' at index 8 and jumps to 9.
            if (number.startsWith("hypot(", cursorposition - 6) && number.startsWith("□", cursorposition)
                    && !number.startsWith("□", cursorposition + 2)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // A one-character base in plain brackets, followed by ")²", ")³", ")^" or ")⁻": it
            // becomes □. Example: "(4)²" with cursor 2 becomes "(□)²" with cursor 1.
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

            if (number.startsWith("(", cursorposition - 1)) {
                // Empty "(□)^□": the "(" and the four characters after the cursor go. Example:
                // "2+(□)^□" with cursor 3 becomes "2+" with cursor 2.
                if (number.startsWith("□)^□", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // A filled base whose first ")" is followed by "^": jump to that ")". The "^" test
                // reads the character after the first ")" found from the cursor.
                if (!number.startsWith("□", cursorposition) && number.startsWith("^", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // Empty "(□)²": the "(" and the three characters after it are removed.
                if (number.startsWith("□)\u00b2", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 3);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // A filled base followed by ")²": jump to the ")".
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u00b2", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // Empty "(□)³" is removed like the squared form.
                if (number.startsWith("□)\u00b3", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 3);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // A filled base followed by ")³": jump to the ")".
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u00b3", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // Empty "(□)⁻¹": "(" plus four characters after the cursor.
                if (number.startsWith("□)\u207B\u00B9", cursorposition)) {

                    String before = number.substring(0, cursorposition - 1);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                    return;
                }
            }

            if (number.startsWith("(", cursorposition - 1)) {
                // A filled base followed by ")⁻": jump to the ")".
                if (!number.startsWith("□", cursorposition) && number.startsWith("\u207B", number.indexOf(')', cursorposition) + 1)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // One-character first argument of mod before the comma becomes □, as for hypot with
            // the four-character prefix.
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

            // Empty "mod(□,□)": four prefix characters and "□,□)" are removed.
            if (number.startsWith("mod(", cursorposition - 4)) {
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("mod(", cursorposition - 4)) {
                // A filled first mod argument: jump to the comma.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // □ at the cursor and a filled second argument: jump to ")".
            if (number.startsWith("mod(", cursorposition - 4) && number.startsWith("□", cursorposition)
                    && !number.startsWith("□", cursorposition + 2)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // One-character D2B argument becomes □; "D2B(" is four characters, so the offset
                // is five.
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

            if (number.startsWith("D2B(", cursorposition - 4)) {
                // Empty "D2B(□)" is removed whole.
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
                // Filled D2B argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // nCr first argument: the same comma rule as mod and hypot.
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

            // Empty "nCr(□,□)" is removed in one press.
            if (number.startsWith("nCr(", cursorposition - 4) && number.startsWith("□,□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 4);
                QuizSolutionsActivity.getResult(this$0).setText(before + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            if (number.startsWith("nCr(", cursorposition - 4)) {
                // A filled first nCr argument: jump to the comma.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("nCr(", cursorposition - 4)) {
                // □ at the cursor with a filled second argument: jump to ")".
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // nPr, lcm and hcf below repeat the nCr rules with their own four-character prefixes.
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
                // Empty "nPr(□,□)" is removed whole.
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("nPr(", cursorposition - 4)) {
                // A filled first nPr argument: jump to the comma.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("nPr(", cursorposition - 4)) {
                // Filled second nPr argument: jump to ")".
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // One-character first lcm argument becomes □.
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
                // Empty "lcm(□,□)" is removed whole.
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("lcm(", cursorposition - 4)) {
                // A filled first lcm argument: jump to the comma.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("lcm(", cursorposition - 4)) {
                // Filled second lcm argument: jump to ")".
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // One-character first hcf argument becomes □.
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
                // Empty "hcf(□,□)" is removed whole.
                if (number.startsWith("□,□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 4);
                    String after = number.substring(cursorposition + 4);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                    return;
                }
            }

            if (number.startsWith("hcf(", cursorposition - 4)) {
                // A filled first hcf argument: jump to the comma.
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(',', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith("hcf(", cursorposition - 4)) {
                // Filled second hcf argument: jump to ")".
                if (number.startsWith("□", cursorposition) && !number.startsWith("□", cursorposition + 2)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            if (number.startsWith(")", cursorposition)) {
                // "round(" is six characters, so a one-character argument starts seven before the
                // cursor.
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

            if (number.startsWith("round(", cursorposition - 6)) {
                // Empty "round(□)" is removed: six prefix characters plus "□)".
                if (number.startsWith("□)", cursorposition)) {
                    String before = number.substring(0, cursorposition - 6);
                    String after = number.substring(cursorposition + 2);
                    QuizSolutionsActivity.getResult(this$0).setText(before + after);
                    QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                    return;
                }
            }

            if (number.startsWith("round(", cursorposition - 6)) {
                // Filled round argument: jump to its ")".
                if (!number.startsWith("□", cursorposition)) {
                    int temp = cursorposition;
                    int position = number.indexOf(')', temp);
                    QuizSolutionsActivity.getResult(this$0).setSelection(position);
                    return;
                }
            }

            // A bare √ with one character after it and no bracket, as in the "□√□" template: that
            // character becomes □. Example: "2√9" with cursor 3 becomes "2√□" with cursor 2.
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

            // A lone digit, '-' or '.' right before a bare √, with no digit or point before it,
            // becomes □. Example: "9√□" with cursor 1 becomes "□√□" with cursor 0.
            if ((number.startsWith("0", cursorposition - 1) || number.startsWith("1", cursorposition - 1) || number.startsWith("2", cursorposition - 1) ||
                    number.startsWith("3", cursorposition - 1) || number.startsWith("4", cursorposition - 1) || number.startsWith("5", cursorposition - 1) ||
                    number.startsWith("6", cursorposition - 1) || number.startsWith("7", cursorposition - 1) || number.startsWith("8", cursorposition - 1) ||
                    number.startsWith("9", cursorposition - 1) || number.startsWith("-", cursorposition - 1) || number.startsWith(".", cursorposition - 1)) &&
                    (!number.startsWith("0", cursorposition - 2) && !number.startsWith("1", cursorposition - 2) && !number.startsWith("2", cursorposition - 2) &&
                            !number.startsWith("3", cursorposition - 2) && !number.startsWith("4", cursorposition - 2) && !number.startsWith("5", cursorposition - 2) &&
                            !number.startsWith("6", cursorposition - 2) && !number.startsWith("7", cursorposition - 2) && !number.startsWith("8", cursorposition - 2) &&
                            !number.startsWith("9", cursorposition - 2) && !number.startsWith(".", cursorposition - 2)) &&
                    (number.startsWith("\u221a", cursorposition) && !(number.startsWith("(", cursorposition + 1)))) {
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // Both slots of "□√" empty with □ after: the √ and its two placeholders go. Example:
            // "□√□" with cursor 2 becomes empty.
            if (number.startsWith("\u25A1" + "\u221a", cursorposition - 2) && (number.startsWith("\u25A1", cursorposition))) {
                String before = number.substring(0, cursorposition - 2);
                String after = number.substring(cursorposition + 1);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 2);
                return;
            }

            // □ after the √ but the first slot filled: the cursor only steps left of the √.
            // Example: "5√□" with cursor 2 moves to 1.
            if ((number.startsWith("\u25A1", cursorposition)) && (number.startsWith("\u221a", cursorposition - 1) &&
                    !(number.startsWith("\u25A1", cursorposition - 2)))) {
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }

            // One-character D2F argument becomes □, using the four-character "D2F(" prefix.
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

            // Empty "D2F(□)" is removed whole.
            if (number.startsWith("D2F(", cursorposition - 4) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            // Filled D2F argument: jump to its ")".
            if (number.startsWith("D2F(", cursorposition - 4) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // "₁ⁿ∑xᵢ(" is six characters, each symbol one character, so a one-character argument
            // starts seven before the cursor.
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

            // Empty "₁ⁿ∑xᵢ(□)" is removed: six prefix characters plus "□)".
            if (number.startsWith("₁ⁿ∑xᵢ(", cursorposition - 6) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 6);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 6);
                return;
            }

            // Filled summation argument: jump to its ")".
            if (number.startsWith("₁ⁿ∑xᵢ(", cursorposition - 6) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // The squared form adds one character to the prefix, so the offset is eight.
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

            // Empty squared summation: seven prefix characters plus "□)" are removed.
            if (number.startsWith("₁ⁿ∑xᵢ²(", cursorposition - 7) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 7);
                number.substring(cursorposition - 7, cursorposition);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                return;
            }

            // Filled squared summation: jump to its ")".
            if (number.startsWith("₁ⁿ∑xᵢ²(", cursorposition - 7) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            if (number.startsWith(")", cursorposition)) {
                // Cubed summation uses the same offset of eight.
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

            // Empty cubed summation is removed like the squared one.
            if (number.startsWith("₁ⁿ∑xᵢ³(", cursorposition - 7) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 7);
                number.substring(cursorposition - 7, cursorposition);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 7);
                return;
            }

            // Filled cubed summation: jump to its ")".
            if (number.startsWith("₁ⁿ∑xᵢ³(", cursorposition - 7) && !number.startsWith("□", cursorposition)) {
                int temp = cursorposition;
                int position = number.indexOf(')', temp);
                QuizSolutionsActivity.getResult(this$0).setSelection(position);
                return;
            }

            // One-character abs argument becomes □, with the four-character "abs(" prefix.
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

            // Empty "abs(□)" is removed whole.
            if (number.startsWith("abs(", cursorposition - 4) && number.startsWith("□)", cursorposition)) {
                String before = number.substring(0, cursorposition - 4);
                String after = number.substring(cursorposition + 2);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 4);
                return;
            }

            // Filled abs argument: jump to its ")".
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
                // "e^" followed by □: all three characters go. Example: "4e^□" with cursor 3
                // becomes "4" with cursor 1.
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

                // Default inside this block: delete the one character before the cursor. Example:
                // "12+3" with cursor 4 becomes "12+" with cursor 3.
                String before = number.substring(0, cursorposition - 1);
                String after = number.substring(cursorposition);
                QuizSolutionsActivity.getResult(this$0).setText(before + "" + after);
                QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
                return;
            }


            // Reached only for one character right after "e^" or ")^" with no digit or point
            // following: it becomes □, so the exponent slot stays. Example: "(2)^3" with cursor 5
            // becomes "(2)^□" with cursor 4.
            String before = number.substring(0, cursorposition - 1);
            String after = number.substring(cursorposition);
            QuizSolutionsActivity.getResult(this$0).setText(before + "□" + after);
            QuizSolutionsActivity.getResult(this$0).setSelection(cursorposition - 1);
        } catch (Exception e) {
            // Index errors from patterns near either end of the text land here; the field keeps
            // whatever the last setText left.
            e.printStackTrace();
        }
    }


    private void insertPercent(View view) {
        // From here on the handlers vibrate through goVibrate instead of invokeGoVibrate.
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // Percent goes through insertString, a different helper from the digits';
            // pressMultiply and pressDivide look for a '%' before the cursor.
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
            // The "mod(□,□)" shape, with the comma between placeholders, is what the mod checks in
            // onEditKeyClick expect.
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "mod(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertAbs(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // Goes through insertSinCosTanString, the same helper the trig and log keys use for
            // one-argument templates.
            QuizSolutionsActivity.insertSinCosTanString(this$0, "abs(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertPowerOfTen(View view) {
        QuizSolutionsActivity.goVibrate(this$0);
        // These reads are discarded; the text and cursor are read again inside the try.
        QuizSolutionsActivity.getResult(this$0).getText().toString();
        QuizSolutionsActivity.getResult(this$0).getSelectionStart();

        try {
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            String after = text.substring(selectionStart);
            // The template is spliced in at the cursor, with text after the cursor moved behind
            // it.
            QuizSolutionsActivity.getResult(this$0).setText(before + "10^(□)" + after);
            // Offset 4 skips "10^(" and leaves the cursor before □. Example: an empty field
            // becomes "10^(□)" with cursor 4.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertNCr(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // Same two-placeholder helper as mod, lcm, hcf and hypot.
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
            // "nPr(□,□)" is inserted by the two-argument helper.
            QuizSolutionsActivity.insertTwoVarFunc(this$0, "nPr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertLcm(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // "lcm(□,□)" is inserted by the two-argument helper.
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
            // "hcf(□,□)" is inserted by the two-argument helper.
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
            // One-argument template via the same helper as abs and D2F.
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
            // "□√□" has no brackets and is handled by the bare-√ checks in onEditKeyClick, not the
            // "√(" ones.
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
            // Input, mode label and answer line are cleared together; emptying the label also
            // drops shift, hyp and the Rad/Deg choice, which exist only as its text.
            QuizSolutionsActivity.getResult(this$0).setText("");
            QuizSolutionsActivity.getTvTop(this$0).setText("");
            QuizSolutionsActivity.getTvResult(this$0).setText("");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertD2F(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // One-argument template through insertSinCosTanString.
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
            // The padded strings must match toggleAngleMode's exactly, or the unit is lost.
            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Rad")) {
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Rad");
                return;
            }

            if (QuizSolutionsActivity.getTvTop(this$0).getText().toString().equals("           Deg")) {
                // Deg keeps its unit under shift, just as Rad does above.
                QuizSolutionsActivity.getTvTop(this$0).setText("shift     Deg");
                return;
            }

            // Any other label becomes plain "shift". Example: a second press on "shift     Rad"
            // sets "shift", which drops the unit; "hyp" also becomes "shift".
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
            // The text read here is discarded.
            QuizSolutionsActivity.getResult(this$0).getText().toString();
            // The whole label is overwritten, so shift and any Rad/Deg choice are lost; sin, cos
            // and tan then insert their hyperbolic forms.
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
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // The template is spliced in at the cursor; the prefix "₁ⁿ∑xᵢ(" is six characters.
            QuizSolutionsActivity.getResult(this$0).setText(before + "₁ⁿ∑xᵢ(□)" + text);
            // +6 places the cursor before □. Example: "2+" with cursor 2 becomes "2+₁ⁿ∑xᵢ(□)" with
            // cursor 8.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 6);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSummationSquared(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // The superscript two makes this prefix seven characters.
            QuizSolutionsActivity.getResult(this$0).setText(before + "₁ⁿ∑xᵢ²(□)" + text);
            // +7 puts the cursor before □, matching the seven-character prefix onEditKeyClick
            // removes.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertSummationCubed(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            text = text.substring(selectionStart);
            // Same length as the squared form, with a superscript three.
            QuizSolutionsActivity.getResult(this$0).setText(before + "₁ⁿ∑xᵢ³(□)" + text);
            // +7 places the cursor before □.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    private void insertHypot(View view) {
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // "hypot(□,□)" is the template whose six-character prefix the hypot checks in
            // onEditKeyClick expect.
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
            QuizSolutionsActivity.getResult(this$0).getText().toString();
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            String before = text.substring(0, selectionStart);
            String after = text.substring(selectionStart);
            // The template is spliced in at the cursor; no helper is involved.
            QuizSolutionsActivity.getResult(this$0).setText(before + "!(□)" + after);
            // +2 skips "!(" and leaves the cursor before □. Example: "3" with cursor 1 becomes
            // "3!(□)" with cursor 3.
            QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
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
            // Position, length and text all come from the input field, unlike moveCursorRight,
            // which matches against getQuizAnswerText.
            int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
            int length = QuizSolutionsActivity.getResult(this$0).getText().toString().length();
            String text = QuizSolutionsActivity.getResult(this$0).getText().toString();
            // At the start or in an empty field nothing moves; there is no wrap to the end.
            if (selectionStart != 0 && length != 0) {
                // Each test looks for a token ending exactly at the cursor and jumps to its start.
                // Example: "2+sin(" with cursor 6 goes to 2.
                if (text.startsWith("sin(", selectionStart - 4)) {
                    EditText input = QuizSolutionsActivity.getResult(this$0);
                    input.setSelection(selectionStart - 4);
                    return;
                }

                // The offset equals the token length, seven for "sin^-1(".
                if (text.startsWith("sin^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                // Five characters for "sinh(".
                if (text.startsWith("sinh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("cos(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("cos^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("cosh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                if (text.startsWith("tan(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("tan^-1(", selectionStart - 7)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("tanh(", selectionStart - 5)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                // "10^(" is skipped as four characters.
                if (text.startsWith("10^(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                // ")⁻¹" counts as a token, so the cursor lands before its bracket.
                if (text.startsWith(")⁻¹", selectionStart - 3)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 3);
                    return;
                }

                if (text.startsWith("ln(", selectionStart - 3)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 3);
                    return;
                }

                // "log₁₀(" is six characters, each subscript digit counting as one.
                if (text.startsWith("log₁₀(", selectionStart - 6)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                // "√(" is two characters; a bare √ without a bracket is not a token here.
                if (text.startsWith("√(", selectionStart - 2)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                if (text.startsWith("cbrt(", selectionStart - 5)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 5);
                    return;
                }

                // "hypot(" and "round(" are both six characters.
                if (text.startsWith("hypot(", selectionStart - 6)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                if (text.startsWith("mod(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("D2B(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("D2F(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("nCr(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("nPr(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("lcm(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("hcf(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                if (text.startsWith("round(", selectionStart - 6)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                // The summation prefixes are six characters, or seven with a superscript.
                if (text.startsWith("₁ⁿ∑xᵢ(", selectionStart - 6)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 6);
                    return;
                }

                if (text.startsWith("₁ⁿ∑xᵢ²(", selectionStart - 7)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("₁ⁿ∑xᵢ³(", selectionStart - 7)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 7);
                    return;
                }

                if (text.startsWith("abs(", selectionStart - 4)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 4);
                    return;
                }

                // "e^" and "!(" are two-character tokens.
                if (text.startsWith("e^", selectionStart - 2)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                if (text.startsWith("!(", selectionStart - 2)) {
                    QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart - 2);
                    return;
                }

                // No token ends at the cursor: it moves one character left.
                EditText input = QuizSolutionsActivity.getResult(this$0);
                input.setSelection(selectionStart - 1);
                return;
            }

            return;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is printed and the cursor stays where it was.
            return;
        }
    }

    // Moves the cursor right, jumping over a whole function token that starts at it;
    // from the end it wraps back to the start.
    private void moveCursorRight(View view) {

        // Vibration and the reads below happen outside the try; only the token tests are guarded.
        QuizSolutionsActivity.goVibrate(this$0);
        int selectionStart = QuizSolutionsActivity.getResult(this$0).getSelectionStart();
        int length = QuizSolutionsActivity.getResult(this$0).getText().toString().length();
        // Tokens are matched against the quiz answer text, while the length and cursor come
        // from the result field.
        String text = UiHelper.getQuizAnswerText(this$0);
        // An empty field: nothing moves.
        if (length != 0) {
            // At or past the end the cursor wraps to 0; moveCursorLeft has no matching wrap at the
            // start.
            if (selectionStart >= length) {
                QuizSolutionsActivity.getResult(this$0).setSelection(0);
            } else {
                try {
                    // A token starting at the cursor is skipped whole. Example: "sin(30)" with
                    // cursor 0 goes to 4.
                    if (text.startsWith("sin(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    // Seven characters for "sin^-1(".
                    if (text.startsWith("sin^-1(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("sinh(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("cos(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("cos^-1(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("cosh(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    if (text.startsWith("tan(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("tan^-1(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("tanh(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    // "10^(" is skipped in one step of four.
                    if (text.startsWith("10^(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    // ")⁻¹" is jumped as three characters.
                    if (text.startsWith(")⁻¹", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 3);
                        return;
                    }

                    if (text.startsWith("ln(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 3);
                        return;
                    }

                    // "log₁₀(" is six characters.
                    if (text.startsWith("log₁₀(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    // Only the bracketed root "√(" is a token.
                    if (text.startsWith("√(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    if (text.startsWith("cbrt(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 5);
                        return;
                    }

                    // Six for "hypot(", the same as "round(" below.
                    if (text.startsWith("hypot(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("mod(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("D2B(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("D2F(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("nCr(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("nPr(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("lcm(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("hcf(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    if (text.startsWith("round(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    // Six for the plain summation prefix, seven for the squared and cubed forms.
                    if (text.startsWith("₁ⁿ∑xᵢ(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 6);
                        return;
                    }

                    if (text.startsWith("₁ⁿ∑xᵢ²(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("₁ⁿ∑xᵢ³(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 7);
                        return;
                    }

                    if (text.startsWith("abs(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 4);
                        return;
                    }

                    // "e^" and "!(" are two-character tokens.
                    if (text.startsWith("e^", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    if (text.startsWith("!(", selectionStart)) {
                        QuizSolutionsActivity.getResult(this$0).setSelection(selectionStart + 2);
                        return;
                    }

                    // No token starts at the cursor: it moves one character right.
                    EditText input = QuizSolutionsActivity.getResult(this$0);
                    input.setSelection(selectionStart + 1);
                    return;
                } catch (Exception e) {
                    // A failure is printed and the cursor stays in place.
                    e.printStackTrace();
                    return;
                }
            }
        }

    }

    private void insertLn(View view) {
        // The text read here is discarded, and it is read before the vibration, unlike the other
        // handlers.
        QuizSolutionsActivity.getResult(this$0).getText().toString();
        QuizSolutionsActivity.goVibrate(this$0);

        try {
            // The "ln(" prefix is three characters, the length both cursor handlers and
            // onEditKeyClick use.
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
            // The "log₁₀(" prefix is six characters, matching the offsets of six and seven used in
            // onEditKeyClick.
            QuizSolutionsActivity.insertSinCosTanString(this$0, "log₁₀(□)");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Static bridges into the listener's private handlers.
    public static boolean handleMenuItem(CalculatorDialogKeyListener outer, MenuItem item) {
        // Reaches onResultMenuItemClick, the copy handler for the answer-line popup.
        return outer.onResultMenuItemClick(item);
    }

    public static void dispatchCursorRight(CalculatorDialogKeyListener outer, View view) {
        // Reaches moveCursorRight, which wraps to the start from the end.
        outer.moveCursorRight(view);
    }

    public static void forwardInsertSquareRoot2(CalculatorDialogKeyListener outer, View view) {
        // Reaches insertSquareRoot2, the bare "□√□" template.
        outer.insertSquareRoot2(view);
    }

    public static void dispatchMod(CalculatorDialogKeyListener outer, View view) {
        // Reaches insertMod.
        outer.insertMod(view);
    }

    public static void dispatchButtonTap(CalculatorDialogKeyListener outer, View view) {
        // Despite its general name, runs insertPower, the "(□)^□" template.
        outer.insertPower(view);
    }

    public static void dispatchOtherTap(CalculatorDialogKeyListener outer, View view) {
        // Despite its general name, runs pressCloseParen.
        outer.pressCloseParen(view);
    }

    // Static bridges so the dispatch classes can reach the private handlers.
    public static void forwardInsertSummationSquared(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertSummationSquared.
        listener.insertSummationSquared(view);
    }

    public static void forwardPressDivide(CalculatorDialogKeyListener listener, View view) {
        // Reaches pressDivide, the ÷ counterpart of pressMultiply.
        listener.pressDivide(view);
    }

    public static void forwardInsertHypot(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertHypot.
        listener.insertHypot(view);
    }

    public static void forwardInsertCubeRoot(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertCubeRoot.
        listener.insertCubeRoot(view);
    }

    public static void forwardToggleSign(CalculatorDialogKeyListener listener, View view) {
        // Reaches toggleSign, which flips a leading minus on the whole expression.
        listener.toggleSign(view);
    }

    public static boolean forwardShowCopyPopupMenu(CalculatorDialogKeyListener listener, View view) {
        // Returns what showCopyPopupMenu returns, true once its popup is shown.
        return listener.showCopyPopupMenu(view);
    }

    public static void forwardInsertLn(CalculatorDialogKeyListener listener, View view) {
        // Reaches insertLn.
        listener.insertLn(view);
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh Dialog and stores it; the views found below come from this
        // dialog and replace whatever the previous click stored on the activity.
        QuizSolutionsActivity.setClDialog(this$0, new Dialog(this$0, R.style.FullScreenDialog));
        // setContentView must come before any findViewById, which searches this layout.
        QuizSolutionsActivity.getClDialog(this$0).setContentView(R.layout.calculator_layout);
        QuizSolutionsActivity.setBtnCancelCalculator(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCancelCalculator));
        QuizSolutionsActivity.setBtnClose(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnClose));
        QuizSolutionsActivity.setBtnShift(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnShift));
        QuizSolutionsActivity.setResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.result));
        QuizSolutionsActivity.setBtnClear(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnClear));
        QuizSolutionsActivity.setBtnHyp(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHyp));
        QuizSolutionsActivity.setBtnDel(this$0, (ImageButton) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDel));
        QuizSolutionsActivity.setBtnSin(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSin));
        QuizSolutionsActivity.setBtnCos(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCos));
        QuizSolutionsActivity.setBtnTan(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnTan));
        // The answer line is stored as an EditText, so its getText can be cleared below.
        QuizSolutionsActivity.setTvResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.tvResult));
        QuizSolutionsActivity.setBtnPowerOfTen(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPowerOfTen));
        QuizSolutionsActivity.setBtnPower(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPower));
        QuizSolutionsActivity.setBtnLn(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLn));
        QuizSolutionsActivity.setBtnLog(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLog));
        QuizSolutionsActivity.setBtnSquare(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSquare));
        QuizSolutionsActivity.setBtnCube(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCube));
        QuizSolutionsActivity.setBtnExponent(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnExponent));
        QuizSolutionsActivity.setBtnPi(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPi));
        QuizSolutionsActivity.setBtnRoot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRoot));
        QuizSolutionsActivity.setBtnCubeRoot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCubeRoot));
        QuizSolutionsActivity.setBtnRound(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRound));
        QuizSolutionsActivity.setBtnNCR(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNCR));
        QuizSolutionsActivity.setBtnNPR(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNPR));
        QuizSolutionsActivity.setBtnLCM(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLCM));
        QuizSolutionsActivity.setBtnHCF(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHCF));
        QuizSolutionsActivity.setBtnD2B(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnD2B));
        QuizSolutionsActivity.setBtnXRY(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnXRY));
        QuizSolutionsActivity.setBtnFraction(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFraction));
        QuizSolutionsActivity.setBtnMod(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMod));
        QuizSolutionsActivity.setBtnSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSummation));
        QuizSolutionsActivity.setBtnSquareSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSquareSummation));
        QuizSolutionsActivity.setBtnCubeSummation(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCubeSummation));
        QuizSolutionsActivity.setBtnFact(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFact));
        QuizSolutionsActivity.setBtnOne(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnOne));
        QuizSolutionsActivity.setBtnTwo(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnTwo));
        QuizSolutionsActivity.setBtnThree(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnThree));
        QuizSolutionsActivity.setBtnFour(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFour));
        QuizSolutionsActivity.setBtnFive(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnFive));
        QuizSolutionsActivity.setBtnSix(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSix));
        QuizSolutionsActivity.setBtnSeven(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnSeven));
        QuizSolutionsActivity.setBtnEight(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnEight));
        QuizSolutionsActivity.setBtnNine(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnNine));
        QuizSolutionsActivity.setBtnZero(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnZero));
        QuizSolutionsActivity.setBtnDot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDot));
        QuizSolutionsActivity.setBtnPlus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPlus));
        QuizSolutionsActivity.setBtnMinus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMinus));
        QuizSolutionsActivity.setBtnPercent(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPercent));
        QuizSolutionsActivity.setBtnMultiplication(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnMultiplication));
        QuizSolutionsActivity.setBtnDivision(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnDivision));
        QuizSolutionsActivity.setBtnPlusMinus(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnPlusMinus));
        QuizSolutionsActivity.setBtnOpenBracket(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnOpenBracket));
        QuizSolutionsActivity.setBtnCloseBracket(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnCloseBracket));
        QuizSolutionsActivity.setBtnAbs(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnAbs));
        QuizSolutionsActivity.setBtnHypot(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnHypot));
        QuizSolutionsActivity.setResult(this$0, (EditText) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.result));
        QuizSolutionsActivity.setTvTop(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.tvTop));
        QuizSolutionsActivity.setBtnRadDeg(this$0, (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRadDeg));
        QuizSolutionsActivity.setBtnLeftMove(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnLeftMove));
        QuizSolutionsActivity.setBtnRightMove(this$0, (TextView) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnRightMove));
        // The inverse key stays in a local variable and is not stored on the activity.
        Button btnInverse = (Button) QuizSolutionsActivity.getClDialog(this$0).findViewById(R.id.btnInverse);
        // Keeps the system keyboard from opening when the input gets focus, so only the dialog's
        // keys edit it.
        QuizSolutionsActivity.getResult(this$0).setShowSoftInputOnFocus(false);
        // Looked up by the "vibrator" service name and stored on the activity.
        QuizSolutionsActivity.setMyVibrator(this$0, (Vibrator) this$0.getSystemService("vibrator"));
        // Large font wins when both preferences are set; with neither, the layout's own sizes
        // stay. setTextSize(float) takes the size in sp.
        if (QuizSolutionsActivity.getSharedPref(this$0).loadLargeFont()) {
            QuizSolutionsActivity.getResult(this$0).setTextSize(28.0f);
            QuizSolutionsActivity.getTvResult(this$0).setTextSize(28.0f);
        } else if (QuizSolutionsActivity.getSharedPref(this$0).loadSmallFont()) {
            QuizSolutionsActivity.getResult(this$0).setTextSize(16.0f);
            QuizSolutionsActivity.getTvResult(this$0).setTextSize(16.0f);
        }
        // Both fields start empty on every open, so text from an earlier dialog is not carried
        // over.
        QuizSolutionsActivity.getResult(this$0).getText().clear();
        QuizSolutionsActivity.getTvResult(this$0).getText().clear();
        QuizSolutionsActivity.setCalendar(this$0, Calendar.getInstance());
        // Pattern: full month name, two-digit day, four-digit year, a literal comma, then 12-hour
        // time with an AM/PM marker, in the device's default locale.
        QuizSolutionsActivity.setSimpleDateFormat(this$0, new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault()));
        // Taken after the clear above, so it is the length of the now-empty input.
        QuizSolutionsActivity.setMLen(this$0, QuizSolutionsActivity.getResult(this$0).getText().toString().length());
        // The input and the answer line share one long-click class, told apart by 0 and 1.
        QuizSolutionsActivity.getResult(this$0).setOnLongClickListener(new QuizSolutionsLongClickRouterB(this, 0));
        QuizSolutionsActivity.getTvResult(this$0).setOnLongClickListener(new QuizSolutionsLongClickRouterB(this, 1));
        // Taps on the input itself go to CursorMoveClickListener.
        QuizSolutionsActivity.getResult(this$0).setOnClickListener(new CursorMoveClickListener(this));
        // Keys are bound through two router classes, each given this listener and a number; which
        // handler a number reaches is set inside those classes, so the numbers here must stay in
        // step with them.
        QuizSolutionsActivity.getBtnDel(this$0).setOnClickListener(new SolutionClickListener(this, 12));
        QuizSolutionsActivity.getBtnClear(this$0).setOnClickListener(new SolutionClickListener(this, 24));
        QuizSolutionsActivity.getBtnLeftMove(this$0).setOnClickListener(new CalculatorClickListener(this, 6));
        QuizSolutionsActivity.getBtnRightMove(this$0).setOnClickListener(new CalculatorClickListener(this, 14));
        QuizSolutionsActivity.getBtnLn(this$0).setOnClickListener(new CalculatorClickListener(this, 15));
        QuizSolutionsActivity.getBtnLog(this$0).setOnClickListener(new CalculatorClickListener(this, 16));
        QuizSolutionsActivity.getBtnRoot(this$0).setOnClickListener(new CalculatorClickListener(this, 17));
        QuizSolutionsActivity.getBtnCubeRoot(this$0).setOnClickListener(new CalculatorClickListener(this, 18));
        QuizSolutionsActivity.getBtnPower(this$0).setOnClickListener(new SolutionClickListener(this, 9));
        QuizSolutionsActivity.getBtnSquare(this$0).setOnClickListener(new SolutionClickListener(this, 20));
        QuizSolutionsActivity.getBtnCube(this$0).setOnClickListener(new CalculatorClickListener(this, 1));
        QuizSolutionsActivity.getBtnD2B(this$0).setOnClickListener(new CalculatorClickListener(this, 12));
        QuizSolutionsActivity.getBtnExponent(this$0).setOnClickListener(new CalculatorClickListener(this, 19));
        QuizSolutionsActivity.getBtnPi(this$0).setOnClickListener(new CalculatorClickListener(this, 20));
        QuizSolutionsActivity.getBtnRadDeg(this$0).setOnClickListener(new CalculatorClickListener(this, 21));
        QuizSolutionsActivity.getBtnSin(this$0).setOnClickListener(new CalculatorClickListener(this, 22));
        QuizSolutionsActivity.getBtnCos(this$0).setOnClickListener(new CalculatorClickListener(this, 23));
        QuizSolutionsActivity.getBtnTan(this$0).setOnClickListener(new SolutionClickListener(this, 0));
        // The digit keys use SolutionClickListener numbers 1 to 8, then 10 and 11 for nine and
        // zero; number 9 goes to btnPower above.
        QuizSolutionsActivity.getBtnOne(this$0).setOnClickListener(new SolutionClickListener(this, 1));
        QuizSolutionsActivity.getBtnTwo(this$0).setOnClickListener(new SolutionClickListener(this, 2));
        QuizSolutionsActivity.getBtnThree(this$0).setOnClickListener(new SolutionClickListener(this, 3));
        QuizSolutionsActivity.getBtnFour(this$0).setOnClickListener(new SolutionClickListener(this, 4));
        QuizSolutionsActivity.getBtnFive(this$0).setOnClickListener(new SolutionClickListener(this, 5));
        QuizSolutionsActivity.getBtnSix(this$0).setOnClickListener(new SolutionClickListener(this, 6));
        QuizSolutionsActivity.getBtnSeven(this$0).setOnClickListener(new SolutionClickListener(this, 7));
        QuizSolutionsActivity.getBtnEight(this$0).setOnClickListener(new SolutionClickListener(this, 8));
        QuizSolutionsActivity.getBtnNine(this$0).setOnClickListener(new SolutionClickListener(this, 10));
        QuizSolutionsActivity.getBtnZero(this$0).setOnClickListener(new SolutionClickListener(this, 11));
        QuizSolutionsActivity.getBtnPlus(this$0).setOnClickListener(new SolutionClickListener(this, 13));
        QuizSolutionsActivity.getBtnMinus(this$0).setOnClickListener(new SolutionClickListener(this, 14));
        QuizSolutionsActivity.getBtnMultiplication(this$0).setOnClickListener(new SolutionClickListener(this, 15));
        QuizSolutionsActivity.getBtnDivision(this$0).setOnClickListener(new SolutionClickListener(this, 16));
        QuizSolutionsActivity.getBtnOpenBracket(this$0).setOnClickListener(new SolutionClickListener(this, 17));
        QuizSolutionsActivity.getBtnCloseBracket(this$0).setOnClickListener(new SolutionClickListener(this, 18));
        QuizSolutionsActivity.getBtnPlusMinus(this$0).setOnClickListener(new SolutionClickListener(this, 19));
        QuizSolutionsActivity.getBtnDot(this$0).setOnClickListener(new SolutionClickListener(this, 21));
        QuizSolutionsActivity.getBtnPercent(this$0).setOnClickListener(new SolutionClickListener(this, 22));
        QuizSolutionsActivity.getBtnMod(this$0).setOnClickListener(new SolutionClickListener(this, 23));
        QuizSolutionsActivity.getBtnAbs(this$0).setOnClickListener(new SolutionClickListener(this, 25));
        QuizSolutionsActivity.getBtnPowerOfTen(this$0).setOnClickListener(new SolutionClickListener(this, 26));
        // The inverse key has its own listener class and no number.
        btnInverse.setOnClickListener(new InverseFunctionClickListener(this));
        QuizSolutionsActivity.getBtnNCR(this$0).setOnClickListener(new SolutionClickListener(this, 27));
        QuizSolutionsActivity.getBtnNPR(this$0).setOnClickListener(new SolutionClickListener(this, 28));
        QuizSolutionsActivity.getBtnLCM(this$0).setOnClickListener(new SolutionClickListener(this, 29));
        // From here the remaining function keys use CalculatorClickListener numbers 0 to 13,
        // except 1, 6 and 12, which were given to cube, left move and D2B above.
        QuizSolutionsActivity.getBtnHCF(this$0).setOnClickListener(new CalculatorClickListener(this, 0));
        QuizSolutionsActivity.getBtnRound(this$0).setOnClickListener(new CalculatorClickListener(this, 2));
        QuizSolutionsActivity.getBtnXRY(this$0).setOnClickListener(new CalculatorClickListener(this, 3));
        QuizSolutionsActivity.getBtnFraction(this$0).setOnClickListener(new CalculatorClickListener(this, 4));
        QuizSolutionsActivity.getBtnShift(this$0).setOnClickListener(new CalculatorClickListener(this, 5));
        QuizSolutionsActivity.getBtnHyp(this$0).setOnClickListener(new CalculatorClickListener(this, 7));
        QuizSolutionsActivity.getBtnSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 8));
        QuizSolutionsActivity.getBtnSquareSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 9));
        QuizSolutionsActivity.getBtnCubeSummation(this$0).setOnClickListener(new CalculatorClickListener(this, 10));
        QuizSolutionsActivity.getBtnHypot(this$0).setOnClickListener(new CalculatorClickListener(this, 11));
        QuizSolutionsActivity.getBtnFact(this$0).setOnClickListener(new CalculatorClickListener(this, 13));
        // Close and cancel each get their own dismiss listener class.
        QuizSolutionsActivity.getBtnClose(this$0).setOnClickListener(new DismissDialogClickListener(this));
        QuizSolutionsActivity.getBtnCancelCalculator(this$0).setOnClickListener(new DismissDialogSecondClickListener(this));
        try {
            // Showing is wrapped so that a failure to display is printed instead of escaping the
            // click.
            QuizSolutionsActivity.getClDialog(this$0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
