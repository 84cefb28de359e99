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
import java.util.Objects;

/**
 * Click listener bound to one activity; every handler reaches the activity's views and helpers
 * only through its static accessors.
 */
class QuizSolutionsActivity$1 implements View.OnClickListener {


    final QuizSolutionsActivity owner;

    public QuizSolutionsActivity$1(QuizSolutionsActivity quizSolutionsActivity) {
        owner = quizSolutionsActivity;
    }

    // Static entry points used by the listener objects that forward clicks to this class.

    public static void callInsertDigit3(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDigit3(view);
    }

    public static void callPressKey57(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey57(view);
    }

    public static void callPressKey33(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey33(view);
    }

    public static void callInsertSquare(QuizSolutionsActivity$1 listener, View view) {
        listener.insertSquare(view);
    }

    public static void callInsertDigit5(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDigit5(view);
    }

    public static void callPressKey27(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey27(view);
    }

    public static void callPressKey29(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey29(view);
    }

    public static void callInsertDecimalToBinary(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDecimalToBinary(view);
    }

    public static void callPressKey50(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey50(view);
    }

    public static void callPressKey44(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey44(view);
    }

    public static void callPressKey43(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey43(view);
    }

    public static void callInsertPi(QuizSolutionsActivity$1 listener, View view) {
        listener.insertPi(view);
    }

    public static void callPressKey5(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey5(view);
    }

    public static void callPressKey4(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey4(view);
    }

    public static void callInsertCube(QuizSolutionsActivity$1 listener, View view) {
        listener.insertCube(view);
    }

    public static void callPressKey55(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey55(view);
    }

    public static void callPressKey46(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey46(view);
    }

    public static void callPressKey36(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey36(view);
    }

    public static void callToggleAngleMode(QuizSolutionsActivity$1 listener, View view) {
        listener.toggleAngleMode(view);
    }

    public static void callInsertTan(QuizSolutionsActivity$1 listener, View view) {
        listener.insertTan(view);
    }

    public static void callInsertSin(QuizSolutionsActivity$1 listener, View view) {
        listener.insertSin(view);
    }

    public static boolean callShowEditPopupMenu(QuizSolutionsActivity$1 listener, View view) {
        return listener.showEditPopupMenu(view);
    }

    public static void callPressKey45(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey45(view);
    }

    public static void callPressKey31(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey31(view);
    }

    public static void callPressKey28(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey28(view);
    }

    public static void callPressKey48(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey48(view);
    }

    public static void callPressKey39(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey39(view);
    }

    public static void callPressKey6(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey6(view);
    }

    public static void callInsertCos(QuizSolutionsActivity$1 listener, View view) {
        listener.insertCos(view);
    }

    public static void callPressKey9(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey9(view);
    }

    public static void callPressKey52(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey52(view);
    }

    public static void callPressKey53(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey53(view);
    }

    public static void callPressKey34(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey34(view);
    }

    public static boolean callOnEditMenuItemClick(QuizSolutionsActivity$1 listener, MenuItem item) {
        return listener.onEditMenuItemClick(item);
    }

    public static void callPressKey42(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey42(view);
    }

    public static void callInsertDigit4(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDigit4(view);
    }

    public static void callInsertDigit1(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDigit1(view);
    }

    public static void callPressKey51(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey51(view);
    }

    public static void callInsertSquareRoot(QuizSolutionsActivity$1 listener, View view) {
        listener.insertSquareRoot(view);
    }

    public static void callPressKey30(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey30(view);
    }

    public static void callPressKey40(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey40(view);
    }

    public static void callInsertDigit2(QuizSolutionsActivity$1 listener, View view) {
        listener.insertDigit2(view);
    }

    public static void callPressKey32(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey32(view);
    }

    public static void callInsertExp(QuizSolutionsActivity$1 listener, View view) {
        listener.insertExp(view);
    }

    public static void callPressKey47(QuizSolutionsActivity$1 listener, View view) {
        listener.pressKey47(view);
    }

    // Copy (id 1) or paste (id 2) for the input field's popup menu.
    private boolean onEditMenuItemClick(MenuItem item) {
        // Returns true for every item, so ids other than 1 and 2 are consumed with no effect.
        if (item.getItemId() == 1) {
            // The emptiness check reads the result field, while the copied string comes from
            // getInputText.
            if (QuizSolutionsActivity.getResult(owner).getText().toString().equals("")) {
                Toast.makeText(owner, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String text = ActivityTextHelper.getInputText(owner);
                ((ClipboardManager) owner.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copiedtext", text));
                Toast.makeText(owner, "Text copied", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            ClipboardManager clipboard = (ClipboardManager) owner.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // With an empty clipboard getPrimaryClip returns null; the NullPointerException lands
            // in the catch and the input stays unchanged.
            try {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                // add the text at the end of the input
                QuizSolutionsActivity.getResult(owner).setText(QuizSolutionsActivity.getResult(owner).getText().append(text));
                // set cursor at the end of the input
                QuizSolutionsActivity.getResult(owner).setSelection(QuizSolutionsActivity.getResult(owner).getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private boolean showEditPopupMenu(View view) {
        // The popup is anchored to the result field, not to the view that was clicked.
        PopupMenu popupMenu = new PopupMenu(owner, QuizSolutionsActivity.getResult(owner));
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        Menu copyMenu = popupMenu.getMenu();
        QuizSolutionsActivity copyContext = owner;
        Drawable copyIcon = I.a.b(copyContext, R.drawable.ic_copy_24);
        // If the icon lookup yields null this throws before any item is added, so no popup is
        // shown.
        Objects.requireNonNull(copyIcon);
        // Ids 1 and 2 are the ones onEditMenuItemClick tests; changing them here without changing
        // it leaves the items dead.
        copyMenu.add(0, 1, 1,
                QuizSolutionsActivity.invokeMenuIconWithText(copyContext, copyIcon, owner.getResources().getString(R.string.copyString)));
        Menu pasteMenu = popupMenu.getMenu();
        QuizSolutionsActivity pasteContext = owner;
        Drawable pasteIcon = I.a.b(pasteContext, R.drawable.ic_paste_24);
        Objects.requireNonNull(pasteIcon);
        pasteMenu.add(0, 2, 2,
                QuizSolutionsActivity.invokeMenuIconWithText(pasteContext, pasteIcon, owner.getResources().getString(R.string.pasteString)));
        popupMenu.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 1));
        popupMenu.show();
        return true;
    }

    /**
     * The square-root template goes through the same insertion helper as the trig keys; any
     * failure is only logged.
     */
    private void insertSquareRoot(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        QuizSolutionsActivity.getResult(owner).getText().toString();
        QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "\u221a(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a cube-root template through the shared insertion helper; a failure leaves the input
     * as it was.
     */
    private void insertCubeRoot(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cbrt(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "(□)^□" at the cursor and puts the cursor right after the first box, so the next
     * digit fills the base.
     */
    private void insertPower(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            String oldStr = QuizSolutionsActivity.getResult(owner).getText().toString();
            // If there is no selection, getSelectionStart returns -1 and substring throws; the
            // catch leaves the text untouched.
            int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            QuizSolutionsActivity.getResult(owner).setText(strPart1 + "(\u25a1)^\u25a1" + strPart2);
            // For "12" with the cursor at 2 the text becomes "12(□)^□" and the cursor moves to 4,
            // between the first box and ")".
            QuizSolutionsActivity.getResult(owner).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSquare(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            String oldStr = QuizSolutionsActivity.getResult(owner).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // For "12" with the cursor at 2 the text becomes "12(□)²" and the cursor moves to 4,
            // just after the box.
            QuizSolutionsActivity.getResult(owner).setText(strPart1 + "(\u25a1)\u00b2" + strPart2);
            // The offset 2 depends on the template starting with "(□"; a different template needs
            // a different offset.
            QuizSolutionsActivity.getResult(owner).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCube(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            String oldStr = QuizSolutionsActivity.getResult(owner).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // Same layout as the square template, so the same offset of 2 lands just after the
            // box.
            QuizSolutionsActivity.getResult(owner).setText(strPart1 + "(\u25a1)\u00b3" + strPart2);
            QuizSolutionsActivity.getResult(owner).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDecimalToBinary(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "D2B(\u25a1)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertExp(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            String oldStr = QuizSolutionsActivity.getResult(owner).getText().toString();
            int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
            String strPart1 = oldStr.substring(0, selectionStart);
            String strPart2 = oldStr.substring(selectionStart);
            // Unlike the bracketed templates, +2 here puts the cursor before the box. For "12"
            // with the cursor at 2 it lands at 4, ahead of "□".
            QuizSolutionsActivity.getResult(owner).setText(strPart1 + "e^\u25a1" + strPart2);
            QuizSolutionsActivity.getResult(owner).setSelection(selectionStart + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertPi(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            // π is inserted at the cursor through the plain insertion helper, with no placeholder
            // handling.
            QuizSolutionsActivity.invokeUpdatedString(owner, "\u03c0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Switches the mode indicator between Rad and Deg, keeping the shift state.
    private void toggleAngleMode(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            // Labels are matched exactly, padding spaces included, so they must stay identical to
            // the texts set elsewhere.
            if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("")) {
                // An empty label means no mode is shown yet; the first press selects Rad.
                QuizSolutionsActivity.getTvTop(owner).setText("           Rad");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift")) {
                // "shift" alone gains Rad while keeping the shift prefix.
                QuizSolutionsActivity.getTvTop(owner).setText("shift     Rad");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.getTvTop(owner).setText("shift     Deg");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.getTvTop(owner).setText("shift     Rad");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Rad")) {
                QuizSolutionsActivity.getTvTop(owner).setText("           Deg");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.getTvTop(owner).setText("           Rad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSin(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        QuizSolutionsActivity.getResult(owner).getText().toString();
        QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // A label starting with "shift" inserts the inverse form and "hyp" the hyperbolic
            // form. Rad and Deg labels insert the same plain text.
            if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("hyp")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sinh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin^-1(\u25a1)");
            } else {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "sin(\u25a1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Copy (id 1) for the result's popup menu.
    private boolean onResultMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            // As in the input menu, emptiness is tested on the result field, not on the text that
            // gets copied.
            if (QuizSolutionsActivity.getResult(owner).getText().toString().equals("")) {
                Toast.makeText(owner, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                // Drops the first two characters of the result text. A text shorter than two
                // characters throws StringIndexOutOfBoundsException, which is not caught here.
                String text = QuizSolutionsActivity.getTvResult(owner).getText().toString().substring(2);
                ((ClipboardManager) owner.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("copiedtext", text));
                Toast.makeText(owner, "Text copied", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private void insertCos(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            // Same label rules as insertSin: shift gives the inverse, hyp the hyperbolic form, and
            // everything else the plain function.
            if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("hyp")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cosh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos^-1(\u25a1)");
            } else {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "cos(\u25a1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertTan(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        try {
            // Same label rules as insertSin and insertCos.
            if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("hyp")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tanh(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan^-1(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Rad")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("           Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan(\u25a1)");
            } else if (QuizSolutionsActivity.getTvTop(owner).getText().toString().equals("shift     Deg")) {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan^-1(\u25a1)");
            } else {
                QuizSolutionsActivity.invokeInsertSinCosTanString(owner, "tan(\u25a1)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Digit keys fill a placeholder box next to the cursor, or insert at the cursor.
    private void insertDigit1(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        String text = ActivityTextHelper.getInputText(owner);
        int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // String.startsWith returns false for a negative offset, so at cursor 0 this check is
            // simply skipped.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                // A box just before the cursor is checked first. In "sin(□)" with the cursor at 5
                // this branch fills that box; if a box sits on both sides, the one before the
                // cursor wins.
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(owner, "1");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(owner, "1");
            } else {
                // No box next to the cursor: the digit is inserted at the cursor.
                QuizSolutionsActivity.invokeUpdatedString(owner, "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDigit2(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        String text = ActivityTextHelper.getInputText(owner);
        int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // Same placeholder rules as insertDigit1.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(owner, "2");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(owner, "2");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(owner, "2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDigit3(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        String text = ActivityTextHelper.getInputText(owner);
        int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // Same placeholder rules as insertDigit1.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(owner, "3");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(owner, "3");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(owner, "3");
            }
        } catch (Exception e) {
            // Unlike the other digit keys, a failure here is shown to the user instead of only
            // logged.
            Toast.makeText(owner, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void insertDigit4(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        String text = ActivityTextHelper.getInputText(owner);
        int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // Same placeholder rules as insertDigit1.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(owner, "4");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(owner, "4");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(owner, "4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDigit5(View view) {
        QuizSolutionsActivity.invokeGoVibrate(owner);
        String text = ActivityTextHelper.getInputText(owner);
        int selectionStart = QuizSolutionsActivity.getResult(owner).getSelectionStart();
        try {
            // Same placeholder rules as insertDigit1.
            if (text.startsWith("\u25a1", selectionStart - 1)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurAfterHint(owner, "5");
            } else if (text.startsWith("\u25a1", selectionStart)) {
                QuizSolutionsActivity.invokeInsertCharWhileCurBeforeHint(owner, "5");
            } else {
                QuizSolutionsActivity.invokeUpdatedString(owner, "5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
