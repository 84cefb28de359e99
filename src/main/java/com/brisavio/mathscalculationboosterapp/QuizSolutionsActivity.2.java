package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import i.l_2;
import java.util.Objects;

/**
 * Calculator-style screen whose expression lives in the result field and is edited at the cursor.
 * "□" marks an empty slot in an inserted template, and digit keys fill the slot next to the cursor
 * instead of inserting beside it. The exact text of tvTop encodes the shift, hyp and angle modes.
 */
public class QuizSolutionsActivity extends l_2 {

    private TextView tvTop;
    private EditText result, tvResult;
    private Button btnSummation, btnSquareSummation, btnPi, btnThree;
    private Button btnPlus;
    private Button btnSquare, btnPlusMinus;
    private Button btnAbs, btnPercent;
    private Vibrator myVibrator;
    private Button btnOpenBracket, btnTan;
    private SharedPref sharedPref;


    /**
     * Throws when cursorPos equals the text length, so callers must keep the cursor before the
     * last character.
     */
    private boolean isOpenBracket(String equa, int cursorPos) {
        return equa.charAt(cursorPos) == '(';
    }


    /**
     * True when the first '.' at or after the cursor directly follows a digit. That digit may sit
     * before the cursor when the '.' is right at it: "3.5" with the cursor at 1 gives true.
     */
    private boolean isPointExistsAfterCur(int cursorPos) {
        String equa = result.getText().toString();

        String t1 = equa.substring(cursorPos);
        if (t1.contains(".")) {
            int index = equa.indexOf('.', cursorPos);
            char before = equa.charAt(index - 1);
            return Character.isDigit(before);
        }
        return false;
    }


    // True when the text between the last '.' before the cursor and the cursor is all digits
    private boolean isPointExists(int cursorPos) {
        String equa = result.getText().toString();

        // A '.' directly before the cursor also counts, since the empty tail has zero non-digits.
        // "3.14" with the cursor at 4 gives true, while "3.1+2" at 5 gives false because of the
        // '+'.
        String t1 = equa.substring(0, cursorPos);
        if (t1.contains(".")) {
            int index = t1.lastIndexOf('.');
            String aa = equa.substring(index + 1, cursorPos);
            int countDig = 0;
            for (int g = 0; g < aa.length(); g++) {
                if (Character.isDigit(aa.charAt(g))) {
                    countDig++;
                } else {
                    break;
                }
            }
            return aa.length() == countDig;
        }
        return false;
    }

    /**
     * Euclid's algorithm, always recursing with the smaller value first. gcd(12, 18) goes to
     * gcd(12, 6), then gcd(6, 0), which returns 6. A zero argument returns the other one, so
     * gcd(0, 0) is 0.
     */
    public static long gcd(long a, long b) {
        if (a == 0) {
            return b;
        } else if (b == 0) {
            return a;
        }
        if (a < b) {
            return gcd(a, b % a);
        } else {
            return gcd(b, a % b);
        }
    }

    private void insertTwoVarFunc(String functionName) {

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + functionName + t2);
            // Leaves the cursor three characters before the end of the inserted text, so a
            // 6-character name inserted at 0 puts it at 3.
            result.setSelection(cursorPos + functionName.length() - 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit8(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            // Fill the slot left of the cursor first, then the slot right of it, else insert the
            // digit plainly. When both sides hold a "□", the left one wins. At cursor 0 the offset
            // -1 makes startsWith return false rather than throw.
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("8");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("8");
            } else {
                updatedString("8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 40 ms only when the saved preference allows it. Failures are printed and
     * ignored so key input still goes through.
     */
    private void goVibrate() {
        try {
            if (sharedPref.loadVibrate()) {
                myVibrator.vibrate(40);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder just before the cursor
    private void insertCharWhileCurAfterHint(String numb) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // The caller has checked that a "□" precedes the cursor, so cursorPos is at least 1 here.
        // The slot is dropped and the cursor ends just after the inserted text: "(□)²" with the
        // cursor at 2 and "5" gives "(5)²", cursor 2.
        String t1 = equa.substring(0, cursorPos - 1);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + numb + t2);
            result.setSelection(cursorPos + numb.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit7(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("7");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("7");
            } else {
                updatedString("7");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit6(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("6");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("6");
            } else {
                updatedString("6");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the placeholder just after the cursor
    private void insertCharWhileCurBeforeHint(String numb) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // The caller has checked that a "□" sits at the cursor, so cursorPos + 1 is within the
        // text. "(□)²" with the cursor at 1 and "5" gives "(5)²", cursor 2.
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos + 1);

        try {
            result.setText(t1 + numb + t2);
            result.setSelection(cursorPos + numb.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit5(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("5");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("5");
            } else {
                updatedString("5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit4(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("4");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("4");
            } else {
                updatedString("4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertDigit3(View v) {
        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("3");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("3");
            } else {
                updatedString("3");
            }
        } catch (Exception e) {
            // Unlike the other digit keys, a failure here is shown in a toast.
            Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("SetTextI18n")
    private void insertDigit2(View v) {

        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("2");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("2");
            } else {
                updatedString("2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"ResourceAsColor", "RtlHardcoded", "SetTextI18n"})
    private void insertDigit1(View v) {

        goVibrate();
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        try {
            if (equa.startsWith("□", cursorPos - 1)) {
                insertCharWhileCurAfterHint("1");
            } else if (equa.startsWith("□", cursorPos)) {
                insertCharWhileCurBeforeHint("1");
            } else {
                updatedString("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    private void toggleAngleMode(View v) {
        //"Deg" / "Rad"
        goVibrate();
        // Cycles the angle label while keeping any "shift" prefix. The labels are matched exactly,
        // padding included, here and in the trig keys. From "" or "shift" the first press selects
        // Rad, and any other text, such as "hyp", is left unchanged.
        try {
            if (tvTop.getText().toString().equals("")) {
                tvTop.setText("           Rad");
            } else if (tvTop.getText().toString().equals("shift")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                tvTop.setText("shift     Deg");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                tvTop.setText("           Deg");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                tvTop.setText("           Rad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void insertPi(View v) {
        goVibrate();
        try {
            updatedString("π");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertExp(View v) {
        goVibrate();
        try {

            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "e^□" + t2);
            // The cursor lands between '^' and the slot, so the next digit replaces the slot
            // through insertCharWhileCurBeforeHint.
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertPower(View v) {

        goVibrate();
        try {

            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)^□" + t2);
            // The cursor lands just after the base slot, so the next digit replaces it through
            // insertCharWhileCurAfterHint. The exponent slot stays for later.
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSquare(View v) {

        goVibrate();
        try {
            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)²" + t2);
            // Same cursor rule as insertPower: just after the slot inside the brackets.
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCube(View v) {

        goVibrate();
        try {
            String equa = result.getText().toString();

            int cursorPos = result.getSelectionStart();

            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);

            result.setText(t1 + "(□)³" + t2);
            // Same cursor rule as insertPower: just after the slot inside the brackets.
            result.setSelection(cursorPos + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCubeRoot(View v) {
        goVibrate();
        try {

            insertSinCosTanString("cbrt(□)");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSqrt(View v) {
        goVibrate();

        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        try {

            insertSinCosTanString("√(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSingleVarFuncWhileCurAfterHint(String functionName) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // Replaces the slot before the cursor with functionName and leaves the cursor at the end
        // of the inserted text.
        String t1 = equa.substring(0, cursorPos - 1);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + functionName + t2);
            result.setSelection(cursorPos + functionName.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void insertSingleVarFuncWhileCurBeforeHint(String functionName) {
        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();


        // Replaces the slot at the cursor. The cursor ends two characters before the end of the
        // inserted text.
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos + 1);

        try {
            result.setText(t1 + functionName + t2);
            result.setSelection(cursorPos + functionName.length() - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void insertD2B(View v) {
        goVibrate();
        try {
            insertSinCosTanString("D2B(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts the expression at the cursor and places the cursor on its placeholder
    private void insertSinCosTanString(String expression) {

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();

        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);

        try {
            result.setText(t1 + expression + t2);
            // The offset length - 2 puts the cursor just before the trailing "□)", so every
            // expression passed here must end that way. "sin(□)" inserted at 0 leaves the cursor
            // at 4, right before the slot.
            result.setSelection(cursorPos + expression.length() - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean isNetConnectionOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return isConnected;
    }

    private boolean showEditPopup(View v) {

        PopupMenu popupMenu = new PopupMenu(QuizSolutionsActivity.this, result);

        //inflating menu from xml resource
        popupMenu.inflate(R.menu.popup_menu);

        // Item ids 1 and 2 are the ids onCopyPasteMenuItem checks for copy and paste.
        popupMenu.getMenu().add(Menu.NONE, 1, 1, menuIconWithText(Objects.requireNonNull(I.a.b(QuizSolutionsActivity.this, R.drawable.ic_copy_24)), getResources().getString(R.string.copyString)));
        popupMenu.getMenu().add(Menu.NONE, 2, 2, menuIconWithText(Objects.requireNonNull(I.a.b(QuizSolutionsActivity.this, R.drawable.ic_paste_24)), getResources().getString(R.string.pasteString)));
        popupMenu.setOnMenuItemClickListener(this::onCopyPasteMenuItem);
        popupMenu.show();

        // Returns true so the triggering event counts as handled.
        return true;

    }

    private boolean onCopyResultMenuItem(MenuItem item) {
        if (item.getItemId() == 1) {
            // The emptiness check reads the expression field, while the copied text comes from
            // tvResult with its first two characters left out.
            if (result.getText().toString().equals("")) {
                Toast.makeText(QuizSolutionsActivity.this, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String shareText = tvResult.getText().toString();
                shareText = shareText.substring(2);
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(QuizSolutionsActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private boolean onCopyPasteMenuItem(MenuItem item) {
        if (item.getItemId() == 1) {
            if (result.getText().toString().equals("")) {
                Toast.makeText(QuizSolutionsActivity.this, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String shareText = result.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(QuizSolutionsActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                // With no clip on the clipboard getPrimaryClip returns null. The exception is
                // caught and the field stays unchanged.
                CharSequence cs = clipboard.getPrimaryClip().getItemAt(0).getText();
                // Pasted text is always appended at the end, not at the cursor, and the cursor
                // then moves to the end.
                result.setText(result.getText().append((cs)));
                result.setSelection(result.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void insertSin(View v) {
        goVibrate();

        String equa = result.getText().toString();

        int cursorPos = result.getSelectionStart();
        try {
            // Only exact tvTop labels are recognised. Every "shift" label gives the inverse, "hyp"
            // gives the hyperbolic form, and anything else gives plain sin. The angle mode does
            // not change the inserted text.
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("sin^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("sinh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("sin^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("sin(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("sin(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("sin^-1(□)");
            } else {
                insertSinCosTanString("sin(□)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertCos(View v) {
        goVibrate();

        try {
            // Same label rules as insertSin.
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("cos^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("cosh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("cos^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("cos(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("cos(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("cos^-1(□)");
            } else {
                insertSinCosTanString("cos(□)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void insertTan(View v) {
        goVibrate();

        try {
            // Same label rules as insertSin.
            if (tvTop.getText().toString().equals("shift")) {
                insertSinCosTanString("tan^-1(□)");
            } else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("tanh(□)");
            } else if (tvTop.getText().toString().equals("shift     Rad")) {
                insertSinCosTanString("tan^-1(□)");
            } else if (tvTop.getText().toString().equals("           Rad")) {
                insertSinCosTanString("tan(□)");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                insertSinCosTanString("tan(□)");
            } else if (tvTop.getText().toString().equals("shift     Deg")) {
                insertSinCosTanString("tan^-1(□)");
            } else {
                insertSinCosTanString("tan(□)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These public static forwarders let code outside this class run private click handlers and
     * read or replace button fields.
     */
    public static void runClick7(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick7(view);
    }

    public static void runClick48(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick48(view);
    }

    public static Button getBtnSquare(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSquare;
    }

    public static void setBtnOpenBracket(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnOpenBracket = button;
    }

    public static void runClick30(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick30(view);
    }

    public static void runClick50(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick50(view);
    }

    public static Button getBtnSquareSummation(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSquareSummation;
    }

    public static void setBtnPercent(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPercent = button;
    }

    public static void runClick16(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.insertExp(view);
    }

    public static void runClick51(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick51(view);
    }

    public static Button getBtnSummation(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnSummation;
    }

    public static void setBtnPi(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPi = button;
    }

    public static void runClick37(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick37(view);
    }

    public static void runClick38(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.onOptionsItemClick38(view);
    }

    public static Button getBtnTan(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnTan;
    }

    public static void setBtnPlus(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPlus = button;
    }

    public static void runClick21(QuizSolutionsActivity calculationActivity, View view) {
        calculationActivity.insertTan(view);
    }

    public static Button getBtnAbs(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnAbs;
    }

    public static Button getBtnThree(QuizSolutionsActivity calculationActivity) {
        return calculationActivity.btnThree;
    }

    public static void setBtnPlusMinus(QuizSolutionsActivity calculationActivity, Button button) {
        calculationActivity.btnPlusMinus = button;
    }

}
