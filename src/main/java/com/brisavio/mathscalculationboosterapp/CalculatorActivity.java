/*
 * Builds a calculator expression in an on-screen text field and evaluates it when equalOnClick
 * runs. Key handlers read the cursor of result and the mode label tvTop, then splice digits,
 * operators or templates with □ slots into the text. The tap, cursor and backspace handlers treat
 * those templates as units, so a whole name is crossed or removed at once. equalOnClick rewrites
 * display tokens such as "sin(" or "√(" into lowercase names and passes the string to calculate.
 * calculate is a recursive-descent parser that reads tvTop again to choose radians or degrees, and
 * the answer or error message is written to tvResult. Public static methods give outside code
 * access to the private handlers and to the two fields.
 */
package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * Screen for the scientific calculator. Almost every key hands its work to
 * CalculatorButtonClickListener or CalculatorActionClickListener, picked by an integer code. This
 * class itself only picks the theme and font, snaps the cursor when the input field is tapped, and
 * inserts the inverse template.
 *
 * Each key handler vibrates first, then edits the text in result at its cursor, choosing what to
 * insert from the mode shown in tvTop. Function tokens are inserted with □ placeholders, and the
 * cursor handlers step over a whole token at once. The token strings and lengths in handleCursorLeft
 * and handleCursorRight must match each other. A token listed in only one of them moves one character
 * at a time in the other direction. Backspace keeps function calls, bracket wrappers and powers
 * intact by putting □ in emptied slots. Most of these forms are removed whole once their slots
 * are empty.
 */
public class CalculatorActivity extends AppCompatActivity {

    /**
     * result is the editable expression that every key handler splices text into at its cursor.
     * tvResult holds the "= answer" or error text written by equalOnClick; the copy popup on it
     * copies that text.
     */
    private EditText tvResult, result;
    /**
     * Mode label, compared by exact text: "", "shift", "hyp", "           Rad", "           Deg",
     * "shift     Rad" and "shift     Deg". The runs of spaces are part of the values, so changing
     * one means changing toggleAngleMode, handleShift and the sin, cos and tan handlers together.
     * calculate only checks whether the text contains "Rad".
     */
    private TextView tvTop;
    /**
     * Fetched once in onCreate and used by goVibrate for the short buzz on each key press.
     */
    private Vibrator myVibrator;
    /**
     * The key views below are looked up in onCreate and used there only to attach listeners.
     */
    private Button btnLn, btnLog;
    private Button btnSquare, btnRoot;
    private Button btnHCF, btnLCM, btnD2B, btnXRY;
    private ImageButton btnDel;
    private Button btnShift, btnHyp;
    private Button btnClear, btnClose;
    private Button btnOpenBracket, btnCloseBracket;
    private Button btnRadDeg;
    private Button btnRound;
    private Button btnMod;
    private Button btnExponent, btnPi;
    private Button btnPowerOfTen, btnPower;
    private TextView btnRightMove, btnLeftMove, btnCancelCalculator;
    private Button btnNCR, btnNPR;
    private Button btnFact;
    private Button btnCube, btnCubeRoot;
    private Button btnAbs, btnHypot;
    private Button btnSummation, btnSquareSummation, btnCubeSummation;
    private Button btnSin, btnCos, btnTan;
    private Button btnFraction;
    private Button btnOne, btnTwo, btnThree;
    private Button btnFour, btnFive, btnSix;
    private Button btnSeven, btnEight, btnNine;
    private Button btnZero, btnDot;
    private Button btnPlus, btnMinus;
    private Button btnMultiplication, btnDivision;
    private Button btnPlusMinus, btnPercent;
    /**
     * Preference store read in onCreate for theme and font size, and on every key press by
     * goVibrate for the vibrate setting.
     */
    private SharedPref sharedPref;
    /**
     * Set in onCreate right after result is cleared, so it holds 0 at that point.
     */
    private int mLen=0;
    /**
     * Created in onCreate; the pattern prints the full month name, day and year, a literal comma,
     * then 12-hour time with an AM/PM marker in the default locale.
     */
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendar;
    // Switches the angle unit shown in the top label between Rad and Deg, keeping the shift state
    private void toggleAngleMode(View view) {
        goVibrate();
        try {

            // Press sequence: "" gives Rad, then the key alternates Rad and Deg. With shift the
            // unit alternates the same way and the shift prefix stays; plain "shift" gains Rad. A
            // "hyp" label matches no branch, so the key does nothing until shift or clear changes
            // the label.
            if (tvTop.getText().toString().equals(""))
                tvTop.setText("           Rad");
            else if (tvTop.getText().toString().equals("shift"))
                tvTop.setText("shift     Rad");
            else if (tvTop.getText().toString().equals("shift     Rad"))
                tvTop.setText("shift     Deg");
            else if (tvTop.getText().toString().equals("shift     Deg"))
                tvTop.setText("shift     Rad");
            else if (tvTop.getText().toString().equals("           Rad"))
                tvTop.setText("           Deg");
            else if (tvTop.getText().toString().equals("           Deg"))
                tvTop.setText("           Rad");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inserts the sine template picked from the mode label. The three shift labels give
     * "sin^-1(□)", "hyp" gives "sinh(□)", and every other label, the empty one included, gives
     * "sin(□)". The Rad or Deg suffix never changes the inserted text; it only matters later when
     * calculate evaluates. insertSinCosTanString leaves the cursor in front of the box.
     */
    private void insertSin(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();

        try {

            // Exact comparisons, so "shift" and the two "shift     ..." labels each need a branch
            // of their own; hyp has only one form because handleHyp replaces the whole label.
            if (tvTop.getText().toString().equals("shift"))
                insertSinCosTanString("sin^-1(□)");
            else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("sinh(□)");
            }

            else if (tvTop.getText().toString().equals("shift     Rad"))
                insertSinCosTanString("sin^-1(□)");
            else if (tvTop.getText().toString().equals("           Rad"))
                insertSinCosTanString("sin(□)");
            else if (tvTop.getText().toString().equals("           Deg"))
                insertSinCosTanString("sin(□)");
            else if (tvTop.getText().toString().equals("shift     Deg"))
                insertSinCosTanString("sin^-1(□)");
            else
                insertSinCosTanString("sin(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the popup on tvResult. Only id 1, the item that showCopyPopupMenu adds,
     * does any work. Every id returns true, so PopupMenu treats the click as handled.
     */
    private boolean onCopyMenuItemClick(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();
        if (id == 1) {
            // An empty answer gives a short toast instead of a clipboard write.
            if ((tvResult.getText().toString()).equals("")) {
                Toast.makeText(CalculatorActivity.this
                        , "No text found",
                        Toast.LENGTH_SHORT).
                        show();
            } else {
                // The copied text is tvResult without its first two characters, the "= " that
                // equalOnClick writes in front of every answer.
                String copiedString = tvResult.getText().toString().substring(2);
                // The clip label "copiedtext" is only a description for the clipboard; the content
                // is the answer string without its prefix.
                ClipboardManager clipboard = (ClipboardManager) this.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", copiedString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CalculatorActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
            return flag;
        }
        return flag;
    }
    /**
     * Same mode table as insertSin with the cosine strings: "cos^-1(□)" under the shift labels,
     * "cosh(□)" under hyp, "cos(□)" otherwise, with the cursor left in front of the box.
     */
    private void insertCos(View view) {
        goVibrate();
        try {
            if (tvTop.getText().toString().equals("shift"))
                insertSinCosTanString("cos^-1(□)");
            else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("cosh(□)");
            }
            else if (tvTop.getText().toString().equals("shift     Rad"))
                insertSinCosTanString("cos^-1(□)");
            else if (tvTop.getText().toString().equals("           Rad"))
                insertSinCosTanString("cos(□)");
            else if (tvTop.getText().toString().equals("           Deg"))
                insertSinCosTanString("cos(□)");
            else if (tvTop.getText().toString().equals("shift     Deg"))
                insertSinCosTanString("cos^-1(□)");
            else
                insertSinCosTanString("cos(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mode table as insertSin with the tangent strings: "tan^-1(□)" under the shift labels,
     * "tanh(□)" under hyp, "tan(□)" otherwise.
     */
    private void insertTan(View view) {
        goVibrate();
        try {
            if (tvTop.getText().toString().equals("shift"))
                insertSinCosTanString("tan^-1(□)");
            else if (tvTop.getText().toString().equals("hyp")) {
                insertSinCosTanString("tanh(□)");
            }
            else if (tvTop.getText().toString().equals("shift     Rad"))
                insertSinCosTanString("tan^-1(□)");
            else if (tvTop.getText().toString().equals("           Rad"))
                insertSinCosTanString("tan(□)");
            else if (tvTop.getText().toString().equals("           Deg"))
                insertSinCosTanString("tan(□)");
            else if (tvTop.getText().toString().equals("shift     Deg"))
                insertSinCosTanString("tan^-1(□)");
            else
                insertSinCosTanString("tan(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Digit keys share one rule. A box just before the cursor is replaced through
     * insertCharWhileCurAfterHint, a box just after it through insertCharWhileCurBeforeHint, and
     * otherwise the digit is inserted at the cursor. Example: "sin(□)" with the cursor at 4 has
     * the box after the cursor, so pressing 1 gives "sin(1)" with the cursor at 5.
     */
    private void insertOne(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            // At cursor 0 the offset is -1, and String.startsWith returns false for a negative
            // offset, so this test cannot throw at the start of the text.
            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("1");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("1");
            else
                updatedString("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 2.
     */
    private void insertTwo(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("2");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("2");
            else
                updatedString("2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 3. Here a failure is shown as a toast with the exception
     * message instead of a printed stack trace.
     */
    private void insertThree(View view) {
        goVibrate();
        String stringY= result.getText().toString();
        int curPosY= result.getSelectionStart();
        try{
            if (stringY.startsWith("□",curPosY-1)){
                insertCharWhileCurAfterHint("3");
            } else if (stringY.startsWith("□",curPosY))
                insertCharWhileCurBeforeHint("3");
            else{
                updatedString("3");
            }
        }catch (Exception rt){
            Toast.makeText(this, "Error: "+rt.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same box rule as insertOne, writing 4.
     */
    private void insertFour(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("4");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("4");
            else
                updatedString("4");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 5.
     */
    private void insertFive(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("5");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("5");
            else
                updatedString("5");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 6.
     */
    private void insertSix(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("6");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("6");
            else
                updatedString("6");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 7.
     */
    private void insertSeven(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("7");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("7");
            else
                updatedString("7");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 8.
     */
    private void insertEight(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("8");
            else if (stringY.startsWith("□", curPosY)) {
                insertCharWhileCurBeforeHint("8");
            }
            else
                updatedString("8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long press on the answer. Builds a popup anchored to tvResult from popup_menu, then appends
     * a copy item with id 1 and order 1 whose title carries the copy icon. Clicks go to
     * onCopyMenuItemClick, and the returned true consumes the long press.
     */
    private boolean showCopyPopupMenu(View view) {
        boolean flag = true;
        PopupMenu popup = new PopupMenu(CalculatorActivity.this, tvResult);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        Menu myMenu = popup.getMenu();
        Drawable myIcon;

        myIcon = ContextCompat.getDrawable(CalculatorActivity.this, R.drawable.ic_copy_24);
        // requireNonNull makes a missing copy drawable fail here with a NullPointerException,
        // before the popup is shown.
        myMenu.add(0, 1, 1, menuIconWithText(Objects.requireNonNull(myIcon), getResources().getString(R.string.copyString)));

        popup.setOnMenuItemClickListener(this::onCopyMenuItemClick);

        popup.show();
        return flag;
    }

    /**
     * Same box rule as insertOne, writing 9.
     */
    private void insertNine(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("9");
            else if (stringY.startsWith("□", curPosY))
                insertCharWhileCurBeforeHint("9");
            else
                updatedString("9");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same box rule as insertOne, writing 0.
     */
    private void insertZero(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            if (stringY.startsWith("□", curPosY - 1))
                insertCharWhileCurAfterHint("0");
            else if (stringY.startsWith("□", curPosY)) {
                insertCharWhileCurBeforeHint("0");
            }
            else
                updatedString("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "+". On an empty field the sign is inserted as it is. If the character before the
     * cursor is +, -, × or ÷, updatedString2 swaps it, so "5×" with the cursor at 2 becomes "5+"
     * with the cursor still at 2. When the character two places back is 'n' or 's', no plus is
     * written and the character before the cursor becomes a space.
     */
    private void insertPlus(View view) {
        goVibrate();

        String stringY;
        String operator_String = "+";
        int curPosY = result.getSelectionStart();
        stringY = result.getText().toString();
        try {
            // Trace of the 'n' case: "sin(□)" with the cursor at 4 has 'n' at index 2, so the "("
            // becomes a space, giving "sin □)" with the cursor at 4.
            if (stringY.equals(""))
                updatedString(operator_String);
            else {
                // Replace a trailing operator instead of stacking a second one
                if (stringY.startsWith("+", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("-", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("×", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("÷", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("n", curPosY - 2))
                    updatedString2(" ");
                else if (stringY.startsWith("s", curPosY - 2))
                    updatedString2(" ");
                else {
                    updatedString(operator_String);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "-". Unlike plus, minus may fill an empty slot, so arguments can start negative. A
     * trailing operator is swapped as in insertPlus. When the character two places back is 'n' and
     * no box or operator sits beside the cursor, updatedString3 replaces the two characters before
     * the cursor with a space: "sin(5)" with the cursor at 4 becomes "si 5)" with the cursor at 3.
     */
    private void insertMinus(View view) {
        goVibrate();
        int curPosY;
        String stringY;
        String operator_String = "-";
        String minus_operator = "-";
        curPosY = result.getSelectionStart();
        stringY = result.getText().toString();

        try {
            if (stringY.equals("")) {
                updatedString(operator_String);
            } else {
                // The box tests come before the operator tests, so "sin(□)" with the cursor at 4
                // becomes "sin(-)" rather than getting a second sign.
                if (stringY.startsWith("□", curPosY - 1))
                    insertCharWhileCurAfterHint(minus_operator);
                else if (stringY.startsWith("□", curPosY)) {
                    insertCharWhileCurBeforeHint(minus_operator);
                }
                else if (stringY.startsWith("-", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("+", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("×", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("÷", curPosY - 1))
                    updatedString2(operator_String);
                else if (stringY.startsWith("n", curPosY - 2))
                    updatedString3(" ");
                else {
                    updatedString(operator_String);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertMultiply(View view) {
        goVibrate();


        String stringY;
        String operator_String = "×";
        int curPosY = result.getSelectionStart();
        stringY = result.getText().toString();

        try {
            // charAt throws at cursor 0; the catch prints it, so a multiplication sign is never
            // placed at the very start of the text.
            if (stringY.charAt(curPosY - 1) == '-') {
                updatedString2(operator_String);
            } else if (stringY.startsWith("+", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("×", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("÷", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("%", curPosY - 1)) {
                // After '%' the sign is inserted, keeping the percent. After +, -, × or ÷ it goes
                // through updatedString2, as with plus, so operators do not stack.
                updatedString(operator_String);
            } else {
                updatedString(operator_String);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "÷" by the same rules as insertMultiply. An operator before the cursor is swapped,
     * so "9-" with the cursor at 2 becomes "9÷". Anything else, '%' included, is followed by the
     * new sign, and at cursor 0 the charAt test throws, so nothing is inserted there.
     */
    private void insertDivide(View view) {
        goVibrate();
        String stringY;
        String operator_String = "÷";
        int curPosY = result.getSelectionStart();
        stringY = result.getText().toString();
        try {
            if (stringY.charAt(curPosY - 1) == '-') {
                updatedString2(operator_String);
            } else if (stringY.startsWith("+", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("×", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("÷", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("%", curPosY - 1)) {
                updatedString(operator_String);
            } else {
                updatedString(operator_String);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brackets are inserted as typed, with no box and no balance check. calculate's bracket branch
     * only tries to eat a ')', so a missing closing bracket at the end still evaluates: "(2+3"
     * gives 5.
     */
    private void insertOpenParen(View view) {
        goVibrate();
        String operator_String = "(";
        try {
            updatedString(operator_String);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain insertion of ')'. With a ')' right before the cursor, backspace steps over it instead
     * of deleting it.
     */
    private void insertCloseParen(View view) {
        goVibrate();
        String operator_String = ")";
        try {
            updatedString(operator_String);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the sign of the whole expression, not of the number at the cursor. A leading '-' is
     * removed, otherwise one is prepended, and the cursor shifts by one to stay on the same
     * character. Trace: "-12+3" with the cursor at 5 becomes "12+3" with the cursor at 4.
     */
    private void toggleSign(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();

        try {

            // An empty field or a lone "-" only shows a toast and leaves the text alone.
            if (stringY.equals(""))
                Toast.makeText(getApplicationContext(), "Please enter the value first", Toast.LENGTH_SHORT).show();
            else if (stringY.equals("-"))
                Toast.makeText(getApplicationContext(), "Please enter value first", Toast.LENGTH_SHORT).show();
            else if (stringY.charAt(0) == '-') {
                String subString = stringY.substring(1);
                result.setText(subString);
                result.setSelection(curPosY - 1);

            } else {
                String addString = "-".concat(stringY);
                result.setText(addString);
                result.setSelection(curPosY + 1);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Inserts a decimal point. Empty text becomes "0." with the cursor after the point. A point
     * right before the cursor, or a number at the cursor that already has one, leaves the text as
     * it was. Otherwise the box rules of the digit keys apply.
     */
    private void insertDecimalPoint(View view) {
        goVibrate();
        int curPosY = result.getSelectionStart();
        String stringY = result.getText().toString();
        try {
            if (stringY.equals("")) {
                result.setText("0.");
                result.setSelection(2);
            }
            else {
                // Rebuilds the same text with the existing point, so a second press directly after
                // a point changes nothing.
                if (stringY.startsWith(".", curPosY - 1)) {

                    String begin = stringY.substring(0, curPosY - 1);
                    String finish = stringY.substring(curPosY);

                    result.setText(begin + "." + finish);
                    result.setSelection(curPosY);

                } else if (isPointExists(curPosY)) {
                    // The current number already has a point; leave the text as it is
                    String begin = stringY.substring(0, curPosY);
                    String finish = stringY.substring(curPosY);
                    result.setText(begin + finish);
                    result.setSelection(curPosY);

                } else if (stringY.startsWith("□", curPosY - 1)) {
                    insertCharWhileCurAfterHint(".");
                } else if (stringY.startsWith("□", curPosY)) {
                    insertCharWhileCurBeforeHint(".");
                } else {
                    updatedString(".");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        sharedPref = new SharedPref(CalculatorActivity.this);
        // The theme must be set before setContentView so the inflated layout takes its colours.
        // The flags are checked in a fixed order and the first true one wins; with none set the
        // default theme is used.
        if (sharedPref.loadNightTheme()){
            this.setTheme(R.style.Theme_NightModeTheme);
        }
        else if (sharedPref.loadPastelPeachTheme()){
            this.setTheme(R.style.Theme_PastelPeachTheme);
        }
        else if (sharedPref.loadPastelMintTheme()){
            this.setTheme(R.style.Theme_PastelMintTheme);
        }
        else if (sharedPref.loadCoolTheme()){
            this.setTheme(R.style.Theme_CoolTheme);
        }
        else {
            this.setTheme(R.style.Theme_DefaultThem);
        }

        // Every findViewById below needs this layout inflated first.
        setContentView(R.layout.activity_calculator);

        btnCancelCalculator = findViewById(R.id.btnCancelCalculator);
        btnClose = findViewById(R.id.btnClose);
        btnShift = findViewById(R.id.btnShift);
        result = findViewById(R.id.result);
        btnClear = findViewById(R.id.btnClear);
        btnHyp = findViewById(R.id.btnHyp);
        btnDel = findViewById(R.id.btnDel);
        btnSin = findViewById(R.id.btnSin);
        btnCos = findViewById(R.id.btnCos);
        btnTan = findViewById(R.id.btnTan);
        tvResult = findViewById(R.id.tvResult);
        btnPowerOfTen = findViewById(R.id.btnPowerOfTen);
        btnPower = findViewById(R.id.btnPower);
        btnLn = findViewById(R.id.btnLn);
        btnLog = findViewById(R.id.btnLog);
        btnSquare = findViewById(R.id.btnSquare);
        btnCube = findViewById(R.id.btnCube);
        btnExponent = findViewById(R.id.btnExponent);
        btnPi = findViewById(R.id.btnPi);
        btnRoot = findViewById(R.id.btnRoot);
        btnCubeRoot = findViewById(R.id.btnCubeRoot);
        btnRound = findViewById(R.id.btnRound);
        btnNCR = findViewById(R.id.btnNCR);
        btnNPR = findViewById(R.id.btnNPR);
        btnLCM = findViewById(R.id.btnLCM);
        btnHCF = findViewById(R.id.btnHCF);
        btnD2B = findViewById(R.id.btnD2B);
        btnXRY = findViewById(R.id.btnXRY);
        btnFraction = findViewById(R.id.btnFraction);
        btnMod = findViewById(R.id.btnMod);
        btnSummation = findViewById(R.id.btnSummation);
        btnSquareSummation = findViewById(R.id.btnSquareSummation);
        btnCubeSummation = findViewById(R.id.btnCubeSummation);
        btnFact = findViewById(R.id.btnFact);
        btnOne = findViewById(R.id.btnOne);
        btnTwo = findViewById(R.id.btnTwo);
        btnThree = findViewById(R.id.btnThree);
        btnFour = findViewById(R.id.btnFour);
        btnFive = findViewById(R.id.btnFive);
        btnSix = findViewById(R.id.btnSix);
        btnSeven = findViewById(R.id.btnSeven);
        btnEight = findViewById(R.id.btnEight);
        btnNine = findViewById(R.id.btnNine);
        btnZero = findViewById(R.id.btnZero);
        btnDot = findViewById(R.id.btnDot);
        btnPlus = findViewById(R.id.btnPlus);
        btnMinus = findViewById(R.id.btnMinus);
        btnPercent = findViewById(R.id.btnPercent);
        btnMultiplication = findViewById(R.id.btnMultiplication);
        btnDivision = findViewById(R.id.btnDivision);
        btnPlusMinus = findViewById(R.id.btnPlusMinus);
        btnOpenBracket = findViewById(R.id.btnOpenBracket);
        btnCloseBracket = findViewById(R.id.btnCloseBracket);
        btnAbs = findViewById(R.id.btnAbs);
        btnHypot = findViewById(R.id.btnHypot);
        result = findViewById(R.id.result);
        tvTop = findViewById(R.id.tvTop);
        btnRadDeg = findViewById(R.id.btnRadDeg);
        btnLeftMove = findViewById(R.id.btnLeftMove);
        btnRightMove = findViewById(R.id.btnRightMove);
        // Local only: the inverse key gets its own anonymous listener further down and needs no
        // field.
        Button btnInverse = findViewById(R.id.btnInverse);


        // The field keeps focus and a visible cursor but does not open the system keyboard, so
        // text comes only from the on-screen keys, paste and the handlers.
        result.setShowSoftInputOnFocus(false);


        // getSystemService is cast to Vibrator; goVibrate wraps its use in a try, so a failure
        // there does not stop a key press.
        myVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Both fields start empty on every creation, so a recreated screen shows no earlier
        // expression or answer.
        result.getText().clear();
        tvResult.getText().clear();

        // The large and small font preferences set 28 and 16 sp on both fields; with neither set,
        // the sizes from the layout stay.
        if (sharedPref.loadLargeFont()){
            result.setTextSize(28);
            tvResult.setTextSize(28);
        }
        else if (sharedPref.loadSmallFont()){
            result.setTextSize(16);
            tvResult.setTextSize(16);
        }


        calendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());

        mLen = result.getText().toString().length();

        result.setOnLongClickListener(new CalculatorLongClickListener(CalculatorActivity.this, 1));


        // Both close controls end the activity with finish().
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnCancelCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvResult.setOnLongClickListener(new CalculatorLongClickListener(CalculatorActivity.this, 0));

        // Keeps the cursor from landing inside a function name by moving it before or after the name.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // getInputField returns this same result field. Cursor, length and text are
                    // all read once, before any move.
                    int cursor = getInputField(CalculatorActivity.this).getSelectionStart();
                    int iLength = getInputField(CalculatorActivity.this).getText().toString().length();
                    // More taps: on "log₁₀(□)" taps at 4 or 5 move to 6, and on "₁ⁿ∑xᵢ(□)" a tap
                    // at 5 moves to 6 while taps at 1 to 4 move to 0.
                    String sData = getInputField(CalculatorActivity.this).getText().toString();


                    // Runs only with the cursor past the start of non-empty text. Three separate
                    // if/else chains follow: one for sin, one for cos, and one for tan and every
                    // other token. Each chain uses the cursor read above, so one tap can cause one
                    // move per chain.
                    if (cursor!=0 && iLength!=0) {
                        // Inside a name the cursor goes back to the name's start, and right after
                        // a name it goes past the "(". On "sin(□)": taps at 1 or 2 move to 0, a
                        // tap at 3 moves to 4. On "sin^-1(□)" a tap at 5 moves to 7. On "sinh(□)"
                        // a tap at 4 moves to 5, since "sin" is not found ending there.
                        if (sData.startsWith("s", cursor-1) && sData.startsWith("in", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("si", cursor-2))getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("sin", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sin", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor-3);

                        else if (sData.startsWith("sin^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("sin^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("sin^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sin^-1 ", cursor-7)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("sinh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);





                        // Same moves for the cos family: on "cos(□)" taps at 1 or 2 move to 0 and
                        // a tap at 3 moves to 4; after "cos^-" the cursor jumps two places to just
                        // past the bracket.
                        if (sData.startsWith("c", cursor-1) && sData.startsWith("os", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("co", cursor-2))
                            getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("cos", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cos^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("cos^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("cos^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cosh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);





                        // The third chain covers the tan family, then 10^(, ln, log₁₀, √, cbrt,
                        // hypot, mod, D2B, D2F, nCr, nPr, lcm, hcf, round, the sums, abs, e and
                        // the two postfix markers. The first matching test wins, so branch order
                        // matters where tokens share letters. On "10^(□)" taps at 2 or 3 move to 4
                        // and a tap at 1 moves to 0.
                        if (sData.startsWith("t", cursor-1) && sData.startsWith("an", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("ta", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("tan", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tan^", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("tan^-", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("tan^-1", cursor-6)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tan^-1 ", cursor-7)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("tanh", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("10^", cursor-3) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("10", cursor-2) && sData.startsWith("^(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("1", cursor-1) && sData.startsWith("0^(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("ln", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("n(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("log₁₀", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("log₁", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("log", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor-3);

                        else if (sData.startsWith("lo", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("og", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("√", cursor-1) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cbrt", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("cbr", cursor-3) && sData.startsWith("t(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("cb", cursor-2) && sData.startsWith("rt(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("c", cursor-1) && sData.startsWith("brt(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("hypot", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("hypo", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("hyp", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+3);

                        else if (sData.startsWith("hy", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("h", cursor-1) && sData.startsWith("ypot(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("mod", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("mo", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("m", cursor-1) && sData.startsWith("od(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("D2B", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("D2", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("D", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("D2F", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nCr", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nC", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("n", cursor-1) && sData.startsWith("Cr(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("nPr", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("nP", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("n", cursor-1) && sData.startsWith("Pr(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("lcm", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("lc", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("l", cursor-1) && sData.startsWith("cm(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("hcf", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("hc", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("h", cursor-1) && sData.startsWith("cf(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("round", cursor-5)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("roun", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("rou", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+3);

                        else if (sData.startsWith("ro", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("r", cursor-1) && sData.startsWith("ound(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("₁ⁿ∑x", cursor-4)) getInputField(CalculatorActivity.this).setSelection(cursor-4);

                        else if (sData.startsWith("₁ⁿ∑", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor-3);

                        else if (sData.startsWith("₁ⁿ", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor-2);

                        else if (sData.startsWith("₁", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ²", cursor-6) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("²(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("₁ⁿ∑xᵢ", cursor-5) && sData.startsWith("³(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("₁ⁿ∑xᵢ³", cursor-6) && sData.startsWith("(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("abs", cursor-3)) getInputField(CalculatorActivity.this).setSelection(cursor+1);

                        else if (sData.startsWith("ab", cursor-2)) getInputField(CalculatorActivity.this).setSelection(cursor+2);

                        else if (sData.startsWith("a", cursor-1) && sData.startsWith("bs(", cursor))
                            getInputField(CalculatorActivity.this).setSelection(cursor-1);

                        else if (sData.startsWith("e", cursor-1)) getInputField(CalculatorActivity.this).setSelection(cursor+1);


                        else if (sData.startsWith("!", cursor-1) && sData.startsWith("(", cursor)) {
                            // A tap between "!" and "(" moves into the bracket: "!(□)" tapped at 1
                            // goes to 2. Just before this, a tap right after any 'e' moves one
                            // place right, so "e^□" tapped at 1 lands at 2, in front of the box.
                            getInputField(CalculatorActivity.this).setSelection(cursor + 1);
                        }

                        else if (sData.startsWith("⁻", cursor-1)) {
                            // A tap between "⁻" and "¹" moves back to just before the ")": "(□)⁻¹"
                            // tapped at 4 goes to 2.
                            getInputField(CalculatorActivity.this).setSelection(cursor -2);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Keys are wired to two listener classes, each with its own numbering: the same code can
        // name different keys, as 0 does for cosine here and for square on the other class, and 19
        // for power and D2B.
        btnDel.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 12));


        btnClear.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 24));


        btnLeftMove.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 6));


        btnRightMove.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 14));


        btnLn.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 15));


        btnLog.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 16));


        btnRoot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 17));


        btnCubeRoot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 18));


        btnPower.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 19));


        btnSquare.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 0));


        btnCube.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 11));



        btnD2B.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 19));


        btnExponent.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 20));


        btnPi.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 21));


        btnRadDeg.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 22));


        // Sine uses the action listener, while cosine and tangent use the button listener.
        btnSin.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 23));


        btnCos.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 0));


        btnTan.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 1));


        btnOne.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 2));


        btnTwo.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 3));


        btnThree.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 4));


        btnFour.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 5));


        btnFive.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 6));


        btnSix.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 7));


        btnSeven.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 8));


        btnEight.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 9));


        btnNine.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 10));


        btnZero.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 11));


        btnPlus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 13));


        btnMinus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 14));


        btnMultiplication.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 15));


        btnDivision.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 16));


        btnOpenBracket.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 17));


        btnCloseBracket.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 18));


        btnPlusMinus.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 20));


        btnDot.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 21));


        btnPercent.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 22));

        btnMod.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 23));

        btnAbs.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 25));


        btnPowerOfTen.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 26));


        // Inverse key: inserts "(□)⁻¹" at the cursor and parks the cursor on the box. It does not
        // call goVibrate. At evaluation, '⁻' followed by '¹' after a factor gives that factor's
        // reciprocal, so "(4)⁻¹" gives 0.25.
        btnInverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sData = getInputField(CalculatorActivity.this).getText().toString();
                int cusPosition = getInputField(CalculatorActivity.this).getSelectionStart();
                String eData = sData.substring(0, cusPosition);
                String lData = sData.substring(cusPosition);
                // Trace: "2×" with the cursor at 2 becomes "2×(□)⁻¹" with the cursor at 3, in
                // front of the box.
                getInputField(CalculatorActivity.this).setText(eData+"(□)"+"\u207b".concat("\u00b9") + lData);
                getInputField(CalculatorActivity.this).setSelection(cusPosition+1);
            }
        });

        btnNCR.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 27));


        btnNPR.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 28));


        btnLCM.setOnClickListener(new CalculatorButtonClickListener(CalculatorActivity.this, 29));


        btnHCF.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 1));


        btnRound.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 2));


        btnXRY.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 3));


        btnFraction.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 4));


        btnShift.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 5));


        btnHyp.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 7));


        btnSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 8));


        btnSquareSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 9));


        btnCubeSummation.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 10));


        btnHypot.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 12));


        btnFact.setOnClickListener(new CalculatorActionClickListener(CalculatorActivity.this, 13));

    }


    // Backspace: deletes the character before the cursor, or steps over / empties the
    // function, bracket or placeholder (\u25a1) found around the cursor.
    private void onBackspaceClick(View v) {
        goVibrate();
        try {
            int curs_poss = result.getSelectionStart();

            String resultString = result.getText().toString();
            Objects.requireNonNull(resultString);

            // Nothing happens at the start of the text or in an empty field. The branches below
            // are tried in order and the first match wins. A narrow test, such as a one-character
            // argument, must stay above the broader template tests for the same function.
            if (result.getSelectionStart() != 0 && result.getText().toString().length() != 0) {

                // Two-character text whose first character is a space: the text up to two places
                // before the cursor is kept and the answer is cleared. Trace: " 5" with the cursor
                // at 2 becomes empty.
                if (result.getText().toString().length() == 2 && result.getText().toString().substring(0, result.getText().toString().length() - 1).equals(" ")) {
                    curs_poss = result.getSelectionStart();
                    resultString = result.getText().toString();
                    Objects.requireNonNull(resultString);
                    resultString = result.getText().toString().substring(0, curs_poss - 2);
                    result.setText(resultString);
                    tvResult.setText("");

                } else if (resultString.startsWith(")", curs_poss - 1)) {
                    // This branch steps the cursor over a ')' instead of deleting it: "(5)" with
                    // the cursor at 3 moves to 2, so the next press works on the 5.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith(")", curs_poss)) {
                    // Empty bracket pair around the cursor: both are removed. "2()" with the
                    // cursor at 2 becomes "2" with the cursor at 1.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.equals(")")) {
                    result.setText("");
                } else if (resultString.startsWith(")\u00b2", curs_poss - 2)) {
                    // Stepping back over a closed power marker: with ")²", ")³" or ")^" just
                    // before the cursor it moves two places back, inside the bracket. "(5)²" with
                    // the cursor at 4 moves to 2.
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")\u00b3", curs_poss - 2)) {
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")^", curs_poss - 2)) {
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")\u207b\u00b9", curs_poss - 3)) {
                    // The inverse suffix is three characters wide: "(5)⁻¹" with the cursor at 5
                    // moves to 2.
                    result.setSelection(curs_poss - 3);
                } else if (resultString.startsWith("\u25a1", curs_poss - 1)) {
                    // A box before the cursor is stepped over, not deleted, so templates keep
                    // their slots.
                    result.setSelection(curs_poss - 1);
                } else if ((resultString.startsWith("sin(0", curs_poss - 5) || resultString.startsWith("sin(1", curs_poss - 5) || resultString.startsWith("sin(2", curs_poss - 5)
                        || resultString.startsWith("sin(3", curs_poss - 5) || resultString.startsWith("sin(4", curs_poss - 5) || resultString.startsWith("sin(5", curs_poss - 5)
                        || resultString.startsWith("sin(6", curs_poss - 5) || resultString.startsWith("sin(7", curs_poss - 5) || resultString.startsWith("sin(8", curs_poss - 5)
                        || resultString.startsWith("sin(9", curs_poss - 5) || resultString.startsWith("sin(-", curs_poss - 5) || resultString.startsWith("sin(.", curs_poss - 5))
                        && resultString.startsWith(")", curs_poss)) {
                    // One-character sine argument with ')' right after: the character becomes a
                    // box through addHBxInTwoVar. "sin(7)" with the cursor at 5 becomes "sin(□)"
                    // with the cursor at 4. A longer argument such as "sin(75)" misses this test
                    // and loses one character in the last branch.
                    addHBxInTwoVar();
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("sin^-1(0", curs_poss - 8) || resultString.startsWith("sin^-1(1", curs_poss - 8) || resultString.startsWith("sin^-1(2", curs_poss - 8)
                        || resultString.startsWith("sin^-1(3", curs_poss - 8) || resultString.startsWith("sin^-1(4", curs_poss - 8) || resultString.startsWith("sin^-1(5", curs_poss - 8)
                        || resultString.startsWith("sin^-1(6", curs_poss - 8) || resultString.startsWith("sin^-1(7", curs_poss - 8) || resultString.startsWith("sin^-1(8", curs_poss - 8)
                        || resultString.startsWith("sin^-1(9", curs_poss - 8) || resultString.startsWith("sin^-1(-", curs_poss - 8) || resultString.startsWith("sin^-1(.", curs_poss - 8))) {
                    // Same box replacement for arcsine; the offset 8 covers the seven characters
                    // of "sin^-1(" plus the argument.
                    addHBxInTwoVar();
                } else if ((resultString.startsWith("sinh(0", curs_poss - 6) || resultString.startsWith("sinh(1", curs_poss - 6) || resultString.startsWith("sinh(2", curs_poss - 6)
                        || resultString.startsWith("sinh(3", curs_poss - 6) || resultString.startsWith("sinh(4", curs_poss - 6) || resultString.startsWith("sinh(5", curs_poss - 6)
                        || resultString.startsWith("sinh(6", curs_poss - 6) || resultString.startsWith("sinh(7", curs_poss - 6) || resultString.startsWith("sinh(8", curs_poss - 6)
                        || resultString.startsWith("sinh(9", curs_poss - 6) || resultString.startsWith("sinh(-", curs_poss - 6) || resultString.startsWith("sinh(.", curs_poss - 6))
                        && resultString.startsWith(")", curs_poss)) {
                    // Same box replacement for hyperbolic sine; the offset 6 covers "sinh(" plus
                    // the argument.
                    addHBxInTwoVar();
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("cos(0", curs_poss - 5) || resultString.startsWith("cos(1", curs_poss - 5) || resultString.startsWith("cos(2", curs_poss - 5)
                        || resultString.startsWith("cos(3", curs_poss - 5) || resultString.startsWith("cos(4", curs_poss - 5) || resultString.startsWith("cos(5", curs_poss - 5)
                        || resultString.startsWith("cos(6", curs_poss - 5) || resultString.startsWith("cos(7", curs_poss - 5) || resultString.startsWith("cos(8", curs_poss - 5)
                        || resultString.startsWith("cos(9", curs_poss - 5) || resultString.startsWith("cos(-", curs_poss - 5) || resultString.startsWith("cos(.", curs_poss - 5))) {
                    // Cosine, tangent and their variants do the same one-character box replacement
                    // inline, without addHBxInTwoVar.
                    String firstHalf = resultString.substring(0, curs_poss - 1);
                    String lastHalf = resultString.substring(curs_poss);
                    result.setText((firstHalf + "\u25a1" + lastHalf));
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
                    // A comma between two slots is stepped over, not deleted, so two-argument
                    // templates keep their shape.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("sin(", curs_poss - 4) && resultString.startsWith("\u25a1)", curs_poss)) {
                    // Empty sine template with the cursor before its box: the whole "sin(□)" is
                    // removed. "2+sin(□)" with the cursor at 6 becomes "2+" with the cursor at 2.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("sin(", curs_poss - 4) && !resultString.startsWith(")", curs_poss)) {
                    // Cursor right after "sin(" with an argument: it jumps to the next ')' instead
                    // of deleting the bracket. "sin(45)" with the cursor at 4 moves to 6; the next
                    // presses delete the 5 and then turn the 4 into a box.
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("sin^-1(", curs_poss - 7) && resultString.startsWith("\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 7);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 7);
                } else if (resultString.startsWith("sin^-1(", curs_poss - 7) && !resultString.startsWith("\u25a1", curs_poss)) {
                    // The inverse and hyperbolic variants test for "not a box" rather than "not
                    // ')'"; on a filled argument the effect is the same jump to the ')'.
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
                    // The power-of-ten template follows the sine pattern: a one-character exponent
                    // becomes a box, an empty template is removed whole, and a filled one sends
                    // the cursor to its ')'.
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
                    // Natural log follows the same three steps with the three-character prefix
                    // "ln(".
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
                    // The log₁₀ offsets 7 and 6 count each subscript digit as a single character.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("log\u2081\u2080(", curs_poss - 6) && resultString.startsWith("\u25a1)", curs_poss)) {
                    // Empty "log₁₀(□)" with the cursor at 6 loses six characters before the cursor
                    // and two after, leaving nothing of the template.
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
                    // The bracketed square root follows the same pattern with the two-character
                    // prefix "√(".
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u221a(", curs_poss - 2) && resultString.startsWith("\u25a1)", curs_poss)) {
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
                    // Cube root follows the same pattern with the five-character prefix "cbrt(".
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
                    // One-character second argument of any two-slot function, with ",d" before the
                    // cursor and ')' after: it becomes a box. "mod(5,3)" with the cursor at 7
                    // becomes "mod(5,□)" with the cursor at 6.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(",", curs_poss)
                        && (resultString.startsWith("hypot(0", curs_poss - 7) || resultString.startsWith("hypot(1", curs_poss - 7) || resultString.startsWith("hypot(2", curs_poss - 7)
                        || resultString.startsWith("hypot(3", curs_poss - 7) || resultString.startsWith("hypot(4", curs_poss - 7) || resultString.startsWith("hypot(5", curs_poss - 7)
                        || resultString.startsWith("hypot(6", curs_poss - 7) || resultString.startsWith("hypot(7", curs_poss - 7) || resultString.startsWith("hypot(8", curs_poss - 7)
                        || resultString.startsWith("hypot(9", curs_poss - 7) || resultString.startsWith("hypot(-", curs_poss - 7) || resultString.startsWith("hypot(.", curs_poss - 7))) {
                    // One-character first argument of hypot, found by the comma after the cursor:
                    // "hypot(3,□)" with the cursor at 7 becomes "hypot(□,□)" with the cursor at 6.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    // Both slots empty with the cursor before the first: all of "hypot(□,□)" goes,
                    // six characters before the cursor and four after.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 6);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 6);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && !resultString.startsWith("\u25a1", curs_poss)) {
                    // First slot filled: the cursor jumps to the comma. "hypot(3,4)" with the
                    // cursor at 6 moves to 7; the next press turns the 3 into a box.
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("hypot(", curs_poss - 6) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
                    // First slot empty, second filled: the cursor jumps to the ')'. "hypot(□,4)"
                    // with the cursor at 6 moves to 9.
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if ((resultString.startsWith(")\u00b2", curs_poss) || resultString.startsWith(")\u00b3", curs_poss) || resultString.startsWith(")^", curs_poss) || resultString.startsWith(")\u207b", curs_poss))
                        && (resultString.startsWith("(0", curs_poss - 2) || resultString.startsWith("(1", curs_poss - 2) || resultString.startsWith("(2", curs_poss - 2)
                        || resultString.startsWith("(3", curs_poss - 2) || resultString.startsWith("(4", curs_poss - 2) || resultString.startsWith("(5", curs_poss - 2)
                        || resultString.startsWith("(6", curs_poss - 2) || resultString.startsWith("(7", curs_poss - 2) || resultString.startsWith("(8", curs_poss - 2)
                        || resultString.startsWith("(9", curs_poss - 2) || resultString.startsWith("(-", curs_poss - 2) || resultString.startsWith("(.", curs_poss - 2))) {
                    // Single character as the base of a square, cube, "^" or inverse form: it
                    // becomes a box. "(5)²" with the cursor at 2 becomes "(□)²" with the cursor at
                    // 1.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)^\u25a1", curs_poss)) {
                    // Power template with both slots empty: "(□)^□" is removed whole. "2×(□)^□"
                    // with the cursor at 3 becomes "2×" with the cursor at 2.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("(", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("^", resultString.indexOf(')', curs_poss) + 1)) {
                    // Filled base of a power form: the cursor jumps to the base's ')' so the base
                    // is erased from its end. The square, cube and inverse forms below use the
                    // same jump.
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("(", curs_poss - 1) && resultString.startsWith("\u25a1)\u00b2", curs_poss)) {
                    // Empty square template "(□)²" is removed with one character before the cursor
                    // and three after.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss + 3);
                    result.setText((zeroIndexEachTime + onwardsIndex));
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
                    // mod, nCr, nPr, lcm and hcf follow the hypot pattern with a four-character
                    // prefix: one-character first argument to box, all-empty template removed,
                    // jump to the comma or to the ')'.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && resultString.startsWith("\u25a1,\u25a1)", curs_poss)) {
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 4);
                    String onwardsIndex = resultString.substring(curs_poss + 4);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 4);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(',', curs_poss);
                    result.setSelection(i);
                } else if (resultString.startsWith("mod(", curs_poss - 4) && resultString.startsWith("\u25a1", curs_poss) && !resultString.startsWith("\u25a1", curs_poss + 2)) {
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
                    // round follows the one-argument pattern with the six-character prefix
                    // "round(".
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
                    // Radicand of the nth-root form: a one-character radicand right before the
                    // cursor becomes a box. "2√9" with the cursor at 3 becomes "2√□" with the
                    // cursor at 2.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if ((resultString.startsWith("0", curs_poss - 1) || resultString.startsWith("1", curs_poss - 1) || resultString.startsWith("2", curs_poss - 1)
                        || resultString.startsWith("3", curs_poss - 1) || resultString.startsWith("4", curs_poss - 1) || resultString.startsWith("5", curs_poss - 1)
                        || resultString.startsWith("6", curs_poss - 1) || resultString.startsWith("7", curs_poss - 1) || resultString.startsWith("8", curs_poss - 1)
                        || resultString.startsWith("9", curs_poss - 1) || resultString.startsWith("-", curs_poss - 1) || resultString.startsWith(".", curs_poss - 1))
                        && !(resultString.startsWith("0", curs_poss - 2) || resultString.startsWith("1", curs_poss - 2) || resultString.startsWith("2", curs_poss - 2)
                        || resultString.startsWith("3", curs_poss - 2) || resultString.startsWith("4", curs_poss - 2) || resultString.startsWith("5", curs_poss - 2)
                        || resultString.startsWith("6", curs_poss - 2) || resultString.startsWith("7", curs_poss - 2) || resultString.startsWith("8", curs_poss - 2)
                        || resultString.startsWith("9", curs_poss - 2) || resultString.startsWith(".", curs_poss - 2))
                        && resultString.startsWith("\u221a", curs_poss) && !resultString.startsWith("(", curs_poss + 1)) {
                    // One-character index in front of √, with nothing numeric before it and no "("
                    // after the √: the index becomes a box. "3√8" with the cursor at 1 becomes
                    // "□√8" with the cursor at 0.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("\u25a1\u221a", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // Both root slots empty with the cursor just after √: all of "□√□" goes, and
                    // the cursor returns to where it began.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("\u25a1", curs_poss) && resultString.startsWith("\u221a", curs_poss - 1) && !resultString.startsWith("\u25a1", curs_poss - 2)) {
                    // Index filled, radicand empty: the cursor steps back over √ to reach the
                    // index. "2√□" with the cursor at 2 moves to 1.
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("D2F(0", curs_poss - 5) || resultString.startsWith("D2F(1", curs_poss - 5) || resultString.startsWith("D2F(2", curs_poss - 5)
                        || resultString.startsWith("D2F(3", curs_poss - 5) || resultString.startsWith("D2F(4", curs_poss - 5) || resultString.startsWith("D2F(5", curs_poss - 5)
                        || resultString.startsWith("D2F(6", curs_poss - 5) || resultString.startsWith("D2F(7", curs_poss - 5) || resultString.startsWith("D2F(8", curs_poss - 5)
                        || resultString.startsWith("D2F(9", curs_poss - 5) || resultString.startsWith("D2F(-", curs_poss - 5) || resultString.startsWith("D2F(.", curs_poss - 5))) {
                    // Decimal-to-fraction follows the one-argument pattern with the prefix "D2F(".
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
                    // The sum templates follow the same pattern. The plain sum prefix is six
                    // characters; the square and cube prefixes are seven, since each superscript
                    // is one character.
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
                    // One-character exponent after "e^" or ")^" with no digit or point after the
                    // cursor: it becomes a box. "e^2" with the cursor at 3 becomes "e^□";
                    // "(5)^2+1" with the cursor at 5 becomes "(5)^□+1".
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("e^", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // Empty exponent template: "e^□" with the cursor at 2 is removed, leaving the
                    // cursor where "e" stood.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 1);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("e^", curs_poss - 2) && !resultString.startsWith("\u25a1", curs_poss)) {
                    // Cursor right after "e^" with a number after it: "e^" and the whole
                    // digit-and-point run after the cursor are removed. "e^25+1" with the cursor
                    // at 2 becomes "+1" with the cursor at 0.
                    int countPoint = findDigitsAfterPoint(curs_poss);

                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + countPoint);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith(")", curs_poss)
                        && (resultString.startsWith("!(0", curs_poss - 3) || resultString.startsWith("!(1", curs_poss - 3) || resultString.startsWith("!(2", curs_poss - 3)
                        || resultString.startsWith("!(3", curs_poss - 3) || resultString.startsWith("!(4", curs_poss - 3) || resultString.startsWith("!(5", curs_poss - 3)
                        || resultString.startsWith("!(6", curs_poss - 3) || resultString.startsWith("!(7", curs_poss - 3) || resultString.startsWith("!(8", curs_poss - 3)
                        || resultString.startsWith("!(9", curs_poss - 3) || resultString.startsWith("!(-", curs_poss - 3) || resultString.startsWith("!(.", curs_poss - 3))) {
                    // One-character factorial argument becomes a box: "!(5)" with the cursor at 3
                    // becomes "!(□)" with the cursor at 2.
                    String firstPart = resultString.substring(0, curs_poss - 1);
                    String lastPart = resultString.substring(curs_poss);
                    result.setText((firstPart + "\u25a1" + lastPart));
                    result.setSelection(curs_poss - 1);
                } else if (resultString.startsWith("!(", curs_poss - 2) && resultString.startsWith("\u25a1", curs_poss)) {
                    // Empty factorial template: two characters before the cursor and two after are
                    // removed, so "!(□)" with the cursor at 2 becomes empty.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 2);
                    String onwardsIndex = resultString.substring(curs_poss + 2);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 2);
                } else if (resultString.startsWith("!(", curs_poss - 2) && !resultString.startsWith("\u25a1", curs_poss)) {
                    int i = resultString.indexOf(')', curs_poss);
                    result.setSelection(i);
                } else {
                    // No special case matched: the character before the cursor is deleted. "123"
                    // with the cursor at 3 becomes "12" with the cursor at 2.
                    String zeroIndexEachTime = resultString.substring(0, curs_poss - 1);
                    String onwardsIndex = resultString.substring(curs_poss);
                    result.setText((zeroIndexEachTime + onwardsIndex));
                    result.setSelection(curs_poss - 1);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Resets the expression, the mode label and the answer. With the label empty, calculate's
     * "Rad" test fails, so trigonometry after a clear works in degrees until the angle key sets
     * Rad.
     */
    private void handleClear(View view) {
        goVibrate();

        try {
            result.setText("");
            tvTop.setText("");
            tvResult.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the cursor left, jumping over a whole function token when one ends at the cursor.
    private void handleCursorLeft(View view) {
        goVibrate();

        try {
            int cursorLB = result.getSelectionStart();
            int lengthLB = result.getText().length();
            String text = result.getText().toString();

            // At the start of the text the cursor stays put.
            if (cursorLB != 0 && lengthLB != 0) {
                // Each test looks for a token that ends exactly at the cursor and jumps to its
                // start. Trace: "2+ln(5)" with the cursor at 5 moves to 2.
                if (text.startsWith("sin(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("sin^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("sinh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("cos(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("cos^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("cosh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("tan(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("tan^-1(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("tanh(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("10^(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith(")⁻¹", cursorLB - 3)) {
                    // The inverse suffix ")⁻¹" is one unit here. ")²", ")³" and ")^" are not
                    // listed, so they are crossed one character at a time.
                    result.setSelection(cursorLB - 3);
                } else if (text.startsWith("ln(", cursorLB - 3)) {
                    result.setSelection(cursorLB - 3);
                } else if (text.startsWith("log₁₀(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("√(", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else if (text.startsWith("cbrt(", cursorLB - 5)) {
                    result.setSelection(cursorLB - 5);
                } else if (text.startsWith("hypot(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("mod(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("D2B(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("D2F(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("nCr(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("nPr(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("lcm(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("hcf(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("round(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("₁ⁿ∑xᵢ(", cursorLB - 6)) {
                    result.setSelection(cursorLB - 6);
                } else if (text.startsWith("₁ⁿ∑xᵢ²(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("₁ⁿ∑xᵢ³(", cursorLB - 7)) {
                    result.setSelection(cursorLB - 7);
                } else if (text.startsWith("abs(", cursorLB - 4)) {
                    result.setSelection(cursorLB - 4);
                } else if (text.startsWith("e^", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else if (text.startsWith("!(", cursorLB - 2)) {
                    result.setSelection(cursorLB - 2);
                } else {
                    // Anything else, including digits, boxes, commas and brackets, moves one place
                    // left.
                    result.setSelection(cursorLB - 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Moves the cursor right, jumping over a whole function token; wraps to the start at the end.
    private void handleCursorRight(View view) {
        goVibrate();

        int cursorRB = result.getSelectionStart();
        int lengthRB = result.getText().length();
        String textRB = result.getText().toString();

        // Empty text: the cursor stays put.
        if (lengthRB != 0) {
            if (cursorRB < lengthRB) {
                try {
                    // Each test looks for a token that starts at the cursor and jumps past it.
                    // Trace: "sin(□)" with the cursor at 0 moves to 4, in front of the box.
                    if (textRB.startsWith("sin(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("sin^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("sinh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("cos(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("cos^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("cosh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("tan(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("tan^-1(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("tanh(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("10^(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith(")⁻¹", cursorRB)) {
                        result.setSelection(cursorRB + 3);
                    } else if (textRB.startsWith("ln(", cursorRB)) {
                        result.setSelection(cursorRB + 3);
                    } else if (textRB.startsWith("log₁₀(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("√(", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else if (textRB.startsWith("cbrt(", cursorRB)) {
                        result.setSelection(cursorRB + 5);
                    } else if (textRB.startsWith("hypot(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("mod(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("D2B(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("D2F(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("nCr(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("nPr(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("lcm(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("hcf(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("round(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ(", cursorRB)) {
                        result.setSelection(cursorRB + 6);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ²(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("₁ⁿ∑xᵢ³(", cursorRB)) {
                        result.setSelection(cursorRB + 7);
                    } else if (textRB.startsWith("abs(", cursorRB)) {
                        result.setSelection(cursorRB + 4);
                    } else if (textRB.startsWith("e^", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else if (textRB.startsWith("!(", cursorRB)) {
                        result.setSelection(cursorRB + 2);
                    } else {
                        // Anything else moves one place right.
                        result.setSelection(cursorRB + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // At the end of the text the cursor wraps to position 0; moving left does not
                // wrap.
                result.setSelection(0);
            }
        }
    }


    /**
     * Inserts "ln(□)" with the cursor in front of the box. equalOnClick later turns "ln(" into the
     * parser name "ln", and a negative argument evaluates to NaN.
     */
    private void handleLn(View view) {
        String text = result.getText().toString();
        goVibrate();

        try {
            insertSinCosTanString("ln(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "log₁₀(□)"; equalOnClick rewrites "log₁₀(" to "logten", so "log₁₀(1000)" evaluates
     * to 3.
     */
    private void handleLogTen(View view) {
        goVibrate();
        try {
            insertSinCosTanString("log₁₀(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts '%' as plain text. equalOnClick rewrites every '%' to "/100", so "50%" evaluates as
     * 50/100 = 0.5 and "200×5%" as 200*5/100 = 10.
     */
    private void handlePercent(View view) {
        goVibrate();
        try {
            updatedString("%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "mod(□,□)" with the cursor after the first box; typing 7 then replaces that box
     * through insertCharWhileCurAfterHint, giving "mod(7,□)". At evaluation the result is Java's
     * floating remainder, which takes the sign of the first argument.
     */
    private void handleMod(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("mod(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "abs(□)"; it becomes "abs" at evaluation and returns the magnitude, so abs(-3) gives
     * 3.
     */
    private void handleAbs(View view) {
        goVibrate();
        try {
            insertSinCosTanString("abs(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "10^(□)" with the cursor four characters in, in front of the box. equalOnClick turns
     * "10^(" into "poweroften", and the parser rejects exponents above 308 with "Too big power
     * entered".
     */
    private void handleTenPower(View view) {
        goVibrate();
        result.getText().toString();
        result.getSelectionStart();

        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "10^(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "nCr(□,□)"; it evaluates as "ncr", so nCr(5,2) gives 10.
     */
    private void handleNcr(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("nCr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "nPr(□,□)"; it evaluates as "npr", so nPr(5,2) gives 20.
     */
    private void handleNpr(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("nPr(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "lcm(□,□)"; lcm(4,6) gives 12, and a negative argument is rejected with a message.
     */
    private void handleLcm(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("lcm(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts "hcf(□,□)"; hcf(12,18) gives 6.
     */
    private void handleHcf(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("hcf(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "round(□)"; the parser uses Math.round, so round(2.5) gives 3.
     */
    private void handleRound(View view) {
        goVibrate();
        try {
            insertSinCosTanString("round(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the nth-root template "□√□". Its length minus 3 is 0, so the cursor stays in front
     * of the index box. The parser reads x√y as y^(1/x), so "3√8" gives 2.
     */
    private void handleNthRoot(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("□√□");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "D2F(□)". equalOnClick converts it only when the expression starts with "D2F(",
     * taking everything up to the last character as the decimal.
     */
    private void handleDecimalToFraction(View view) {
        goVibrate();
        try {
            insertSinCosTanString("D2F(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns shift on and keeps a Rad or Deg unit. Any other label, including "hyp" or one already
     * showing "shift     Rad", becomes plain "shift", which drops the unit in that case.
     */
    private void handleShift(View view) {
        goVibrate();
        try {
            if (tvTop.getText().toString().equals("           Rad")) {
                tvTop.setText("shift     Rad");
            } else if (tvTop.getText().toString().equals("           Deg")) {
                tvTop.setText("shift     Deg");
            } else {
                tvTop.setText("shift");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleHyp(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            // Replaces any shift or unit with "hyp". sinh, cosh and tanh ignore the unit, but
            // because "hyp" holds no "Rad", plain sine, cosine and tangent evaluate in degrees
            // while it is shown.
            tvTop.setText("hyp");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "₁ⁿ∑xᵢ(□)" with the cursor six characters in, in front of the box. The parser
     * computes n(n+1)/2 for the argument, so 10 gives 55.
     */
    private void handleSum(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the sum-of-squares template; the parser computes n(n+1)(2n+1)/6, so 3 gives 14.
     */
    private void handleSquareSum(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ²(□)" + text.substring(cursorX);

            result.setText(newText);
            // An offset of 7 covers "₁ⁿ∑xᵢ²(" because the superscript is one char. The same holds
            // for "₁ⁿ∑xᵢ³(" in handleCubeSum.
            result.setSelection(cursorX + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the sum-of-cubes template; the parser computes (n(n+1)/2)², so 3 gives 36.
     */
    private void handleCubeSum(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "₁ⁿ∑xᵢ³(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts "hypot(□,□)"; it evaluates through Math.hypot, so hypot(3,4) gives 5.
     */
    private void handleHypot(View view) {
        goVibrate();
        try {
            insertTwoVarFunc("hypot(□,□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inserts "!(□)" in front of the number with the cursor on the box. equalOnClick turns "!"
     * into "factorial" and keeps the bracket, giving "factorial(5)". The parser reads that
     * bracketed factor as the argument, so "!(5)" gives 120.
     */
    private void handleFactorial(View view) {
        goVibrate();
        try {
            String text = result.getText().toString();
            String text2 = result.getText().toString();
            int cursorX = result.getSelectionStart();
            String newText = text.substring(0, cursorX) + "!(□)" + text.substring(cursorX);

            result.setText(newText);
            result.setSelection(cursorX + 2);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a menu title with the icon drawn in front of the text.
    private CharSequence menuIconWithText(Drawable drawable, String title) {
        // setBounds is required because ImageSpan draws the drawable at its bounds. The title gets
        // two leading spaces and the span covers only the first, so the icon replaces it and the
        // second separates icon from text. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and alignment 0 is
        // ALIGN_BOTTOM.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannable = new SpannableString("  " + title);
        spannable.setSpan(new ImageSpan(drawable, 0), 0, 1, 33);
        return spannable;
    }

    /**
     * Returns a fully opaque colour whose red, green and blue are each drawn from 0 to 255.
     */
    private int setRandomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Plain insertion at the cursor, with the cursor moved past the inserted text. "12" with the
     * cursor at 1 and "+" gives "1+2" with the cursor at 2. The split runs before the try, so a
     * bad cursor throws to the caller, whose own catch handles it.
     */
    private void updatedString(String sym) {
        String text = result.getText().toString();
        int cursorX = result.getSelectionStart();
        String newText = text.substring(0, cursorX) + sym + text.substring(cursorX);

        try {
            result.setText(newText);
            result.setSelection(cursorX + sym.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Replaces the one character before the cursor with toAdd; the cursor ends after the new text.
     * "5×" with the cursor at 2 and "+" gives "5+" with the cursor at 2. Needs a cursor of at
     * least 1.
     */
    private void updatedString2(String toAdd){
        final String lastStr = result.getText().toString();
        final int selectionCursor = result.getSelectionStart();
        final String part01 = lastStr.substring(0, selectionCursor-1);
        final String part02 = lastStr.substring(selectionCursor);

        try {
            result.setText(part01+toAdd+part02);
            result.setSelection((selectionCursor+toAdd.length()-1));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces the two characters before the cursor with toAdd. Needs a cursor of at least 2.
     * "sin(5)" with the cursor at 4 and " " gives "si 5)" with the cursor at 3.
     */
    private void updatedString3(String toAdd){
        final String lastStr = result.getText().toString();
        final int selectionCursor = result.getSelectionStart();
        final String part01 = lastStr.substring(0, selectionCursor-2);
        final String part02 = lastStr.substring(selectionCursor);

        try {
            result.setText(part01+toAdd+part02);
            result.setSelection((selectionCursor+toAdd.length()-2));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

        /**
         * Static entry that runs insertCubeRoot, which inserts "cbrt(□)".
         */
        public static void forwardClick11(CalculatorActivity ca,View v)
        {
            ca.insertCubeRoot(v);
        }
    /**
     * Static entry that runs insertFive.
     */
    public static void forwardClick26(CalculatorActivity ca,View v)
    {
        ca.insertFive(v);
    }
    /**
     * Static entry that runs handleClear, which empties the expression, the mode label and the
     * answer.
     */
    public static void forwardHandleClear(CalculatorActivity ca,View v)
    {
        ca.handleClear(v);
    }
    /**
     * Static entry that runs handleLogTen, which inserts "log₁₀(□)".
     */
    public static void forwardClick9(CalculatorActivity ca,View v)
    {
        ca.handleLogTen(v);
    }
    /**
     * Static entry that runs insertEight.
     */
    public static void forwardClick29(CalculatorActivity ca,View v)
    {
        ca.insertEight(v);
    }



    //This method calculate on clicking equal button
    public double calculate(final String Exp){
        return new Object() {
            // pos indexes the current character ch and starts at -1, so the first nextChar in
            // parse loads index 0; ch becomes -1 past the end.
            int pos = -1, ch;
            void nextChar() {
                ch = (++pos < Exp.length()) ? Exp.charAt(pos) : -1;
            }
            boolean eat(int charToEat) {
                while (ch == ' ') nextChar();
                if (ch == charToEat) {
                    nextChar();
                    return true;
                }
                return false;
            }
            // Closed form of 1+2+…+n: n=10 gives 11·10/2 = 55.
            double summation(double n) {
                return ((1 + n) * n) / 2.0;
            }
            // Closed form of 1²+…+n²: n=3 gives 7·12/6 = 14.
            double squareSummation(double n) {
                return (((2.0 * n) + 1) * ((n + 1) * n)) / 6.0;
            }
            // Closed form of 1³+…+n³: n=3 gives 9·16/4 = 36.
            double cubeSummation(double n) {
                return ((n * n) * ((n + 1) * (n + 1)) / 4.0);
            }
            double dms(double d, double m, double s)
            {
                double value = (s + 60 * m) / 3600;
                return value;
            }
            // Returns d + m/60, written as (60d + m)/60: d=10, m=30 gives 10.5. Reached through
            // the name "degreetodec".
            double degToDec(double d, double m)
            {
                double value = ((60 *d) +m) /60;
                return value;
            }


            // Checks run in order, so with n<r the first message wins even when both values are
            // negative. The product is built as result·n/i with n counting down: nCr(5,2) goes 5,
            // then 5·4/2 = 10. A fractional r runs the loop floor(r) times.
            double nCr(double n, double r) {
                if (n<r) throw new RuntimeException("r can not be grater than n");
                if (n<0 && r<0) throw new RuntimeException("value of n and r can not be negative. please enter positive value");
                if (n<0) throw new RuntimeException("n can not be negative");
                if (r<0) throw new RuntimeException("r can not be negative");
                double result = 1;
                for (int i = 1; i <= r; i++)
                {
                    result = result * n / i;
                    n--;
                }
                return result;
            }
            // Falling product of r factors n·(n-1)·…, with the same argument checks as nCr:
            // nPr(5,2) = 5·4 = 20.
            double nPr(double n, double r) {
                if (n<r) throw new RuntimeException("r can not be grater than n");
                if (n<0 && r<0) throw new RuntimeException("n and r can not be negative");
                if (n<0) throw new RuntimeException("n can not be negative");
                if (r<0) throw new RuntimeException("r can not be negative");
                double result = 1;
                for (int i = 1; i <= r; i++)
                {
                    result *= n;
                    n--;
                }
                return result;
            }



            // Trial division: every ii from 1 up to the smaller argument is tried, and the last
            // one dividing both is kept, so hcf(12,18) ends with 6. A zero argument returns the
            // other one when that one is positive. Negative arguments throw, naming which one is
            // negative.
            double hcf(double a, double b)
            {
                int ii = 1;
                double hcf = 1;
                if(a<0 && b<0)
                {
                    throw new RuntimeException("negative numbers entered in hcf");

                }
                else if (a<0)
                {
                    throw new RuntimeException("first number in hcf is negative");

                }
                else if(b<0)
                {
                    throw new RuntimeException("second number in hcf is negative");

                }
                else
                {
                    if (a == 0)
                    {
                        if (b > 0) return b;
                    }
                    if (b == 0)
                    {
                        if (a > 0) return a;
                    }
                    while (ii <= a && ii <= b)
                    {
                        if (a % ii == 0 && b % ii == 0)
                        { hcf = ii; }

                        ii++;
                    }
                    return hcf;
                }
            }


            // The loop keeps a·b divided by the largest common divisor it finds, which is the
            // least common multiple: lcm(4,6) sets 24 at ii=1 and 12 at ii=2. A zero argument with
            // a positive other one returns 0.
            double lcm(double a, double b)
            {
                int ii = 1;
                double lcm = 0.0;
                if(a<0 && b<0)
                {
                    throw new RuntimeException("negative numbers entered in lcm");

                }
                else if (a<0)
                {
                    throw new RuntimeException("first number in lcm is negative");

                }
                else if(b<0)
                {
                    throw new RuntimeException("second number in lcm is negative");

                }
                else
                {
                    if (a == 0)
                    {
                        if (b > 0) return lcm;
                    }
                    if (b == 0)
                    {
                        if (a > 0) return lcm;
                    }
                    while (ii <= a && ii <= b)
                    {
                        if (a % ii == 0 && b % ii ==0)
                            lcm = a * b / ii;

                        ii++;
                    }

                    return lcm;
                    }
            }



            // x raised to 1/n: nRoot(8,3) gives 2.
            double nRoot(double x, double n) {
                return Math.pow(x,(1/n));
            }

            // Square root through Math.sqrt; a negative input gives NaN, which equalOnClick
            // reports as not a number.
            double root(double x) {
                return Math.sqrt(x);
            }
            // Plain division; a zero divisor gives an infinity or NaN rather than an exception, as
            // double division does.
            double fractions(double n, double d) {
                return n / d;
            }


            // Loads the first character, parses one expression, then requires the input to be used
            // up: "5)" stops at the ')' and throws "Unexpected: )".
            double parse() {
                nextChar();
                double x = parseExpression();
                if (pos < Exp.length()) throw new RuntimeException("Unexpected: " + (char)ch);
                return x;
            }

            double parseExpression() {
                double x = parseTerm();
                for (;;) {
                    // Left-associative sums: "8-3-2" is (8-3)-2 = 3.
                    if      (eat('+')) x += parseTerm();
                    else if (eat('-')) x -= parseTerm();
                    else return x;
                }
            }

            double parseTerm() {
                double x = parseFactor();
                for (;;) {
                    // Left-associative products: "8/4/2" is (8/4)/2 = 1. Division by zero gives an
                    // infinity, not an exception.
                    if      (eat('*')) x *= parseFactor();
                    else if (eat('/')) x /= parseFactor();
                    else return x;
                }
            }

            double parseFactor() {
                // Unary signs recurse, so "--5" is 5. They apply after the factor's postfix
                // markers, so "-2^2" is -(2^2) = -4.
                if (eat('+')) return parseFactor();
                if (eat('-')) return -parseFactor();


                double x;
                // startPos marks where a number or name begins, so its text can be cut out after
                // scanning.
                int startPos = this.pos;
                double m;
                // Bracketed sub-expression. The closing ')' is optional, so "(2+3" still gives 5.
                if (eat('(')) {
                    x = parseExpression();
                    eat(')');
                }
                else if ((ch >= '0' && ch <= '9') || ch == '.') { //Parsing Numbers
                    while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                    // A run such as "1.2.3" is scanned whole and then fails in Double.parseDouble
                    // with a NumberFormatException.
                    x = Double.parseDouble(Exp.substring(startPos, this.pos));
                }

                else if (ch >= 'a' && ch <= 'z'){
                    while (ch >= 'a' && ch <= 'z') nextChar();
                    // Only lowercase ASCII letters form names. Other symbols reach the final else
                    // and throw "Unexpected", such as the uppercase D of a "D2B(" that is not at
                    // the start of the expression.
                    String func = Exp.substring(startPos, this.pos);
                    // Names whose opening bracket was removed read a whole expression up to their
                    // closing bracket; exp and factorial keep their bracket or take one factor.
                    m = (func.equals("exp") || func.equals("factorial")) ? parseFactor() : parseExpression();
                    // Two-argument functions keep the first argument when no comma follows
                    x = m;
                    // The name decides how the argument m is used. The trigonometric cases read
                    // the mode label at evaluation time through getTvTop.
                    switch (func) {
                        case "sin":


                            // Any label containing "Rad" means radians. Every other label,
                            // including an empty one, "shift" or "hyp", converts from degrees
                            // first. With Deg, "sin30)" comes to 0.5.
                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.sin(m);
                            }
                            else{
                                x = Math.sin(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "cos":


                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.cos(m);
                            }
                            else{
                                x = Math.cos(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "tan":


                            if (CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad")) {
                                x = Math.tan(m);
                            }
                            else{
                                x = Math.tan(Math.toRadians(m));
                            }
                            eat(')');
                            break;
                        case "sininverse":
                            // Inverse results are converted back to degrees unless the label says
                            // Rad: "sininverse0.5)" in Deg mode comes to 30.
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.asin(m);
                            else
                                x= Math.toDegrees(Math.asin(m));
                            eat(')');
                            break;
                        case "cosinverse":
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.acos(m);
                            else
                                x= Math.toDegrees(Math.acos(m));
                            eat(')');
                            break;
                        case "taninverse":
                            if(CalculatorActivity.getTvTop(CalculatorActivity.this).getText().toString().contains("Rad"))
                                x = Math.atan(m);
                            else
                                x= Math.toDegrees(Math.atan(m));
                            eat(')');
                            break;
                        // Hyperbolic functions take m as it is; the angle unit plays no part.
                        case "sinh":
                            x = Math.sinh(m);
                            eat(')');
                            break;
                        case "cosh":
                            x = Math.cosh(m);
                            eat(')');
                            break;
                        case "tanh":
                            x = Math.tanh(m);
                            eat(')');
                            break;
                        // "cbrrt" is the rewrite of "cbrt(" and computes the real cube root, so
                        // negative arguments work: cbrt(-8) gives -2.
                        case "cbrrt":
                            x = Math.cbrt(m);
                            eat(')');
                            break;
                        // No eat(')') here because "e^" carries no bracket: "e^2" becomes "exp2",
                        // and m was read by parseFactor as just 2.
                        case "exp":
                            x = Math.exp(m);
                            break;
                        // Math.round gives the nearest long, with ties going up: 2.5 gives 3 and
                        // -2.5 gives -2.
                        case "round":
                            x = Math.round(m);
                            eat(')');
                            break;

                        // m was read by parseFactor, which consumed "(5)" together with its
                        // bracket, so no eat(')') follows. 5 gives 5·4·3·2·1 = 120, and 3.5 gives
                        // 3.5·2.5·1.5·0.5 = 6.5625. Any m of 1 or less other than 0 comes back
                        // unchanged.
                        case "factorial":
                            // The factorial result is returned directly, without postfix operators
                            double k = m - 1;
                            if(m==0)
                                return 1;
                            while(k>0)
                            {
                                m *= k;
                                k--;
                            }
                            return m;

                        // Natural log; a negative argument gives NaN, which equalOnClick reports
                        // as not a number.
                        case "ln":
                            x = Math.log(m);
                            eat(')');
                            break;

                        // Base-10 log: "logten1000)" gives 3.
                        case "logten":
                            x = Math.log10(m);
                            eat(')');
                            break;

                        // The 308 limit keeps 10^m inside the double range, whose maximum is about
                        // 1.8×10^308. Larger exponents throw "Too big power entered".
                        case "poweroften":
                            if (m<= 308)
                            {
                                x = Math.pow(10, m);
                                eat(')');
                            }
                            else
                                throw new RuntimeException("Too big power entered");

                            break;
                        // Two-argument names: m is the first argument and the second is parsed
                        // after the comma, so "lcm4,6)" gives 12.
                        case "lcm":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = lcm(m, ans);
                                eat(')');
                            }
                            break;
                        case "hcf":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = hcf(m, ans);
                                eat(')');
                            }
                            break;
                        // "ncr5,2)" gives 10 and "npr5,2)" gives 20; argument errors from nCr and
                        // nPr pass their messages up to equalOnClick.
                        case "ncr":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = nCr(m, ans);
                                eat(')');
                            }
                            break;
                        case "npr":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = nPr(m, ans);
                                eat(')');
                            }
                            break;

                        // root comes from "√(" and takes the square root of everything up to its
                        // ')'.
                        case "root":

                            x = root(m);
                            eat(')');


                            break;
                        // Floating remainder with the sign of the first argument: mod(-7,3) gives
                        // -1. A zero divisor gives NaN, which equalOnClick reports as not a
                        // number.
                        case "mod":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = m % ans;
                                eat(')');
                            }
                            break;
                        // Magnitude of the bracket's value: abs(-3) gives 3.
                        case "abs":
                            x = Math.abs(m);
                            eat(')');

                            break;
                        // The three sums come from the subscript templates, each rewritten to its
                        // own name before parsing.
                        case "cubesumm":
                            x = cubeSummation(m);

                            eat(')');

                            break;
                        case "squaresumm":
                            x= squareSummation(m);
                            eat(')');
                            break;
                        case "summ":
                            x= summation(m);
                            eat(')');
                            break;
                        // fraction comes from the "a/b(" rewrite in equalOnClick and divides its
                        // two arguments.
                        case "fraction":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = fractions(m, ans);
                                eat(')');
                            }
                            break;
                        // degreetodec comes from the "DMS(" rewrite and turns degrees and minutes
                        // into decimal degrees.
                        case "degreetodec":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = degToDec(m, ans);
                                eat(')');
                            }
                            break;

                        // hypo is the rewrite of "hypot(": the square root of m² + ans² via
                        // Math.hypot, so hypot(3,4) gives 5.
                        case "hypo":
                            if (eat(',')) {
                                double ans = parseExpression();
                                x = Math.hypot(m, ans);
                                eat(')');
                            }
                            break;

                        // Any other lowercase run ends evaluation with "Unknown function: "
                        // followed by the name.
                        default:
                            throw new RuntimeException("Unknown function: " + func);
                    }



                }
                else {
                    throw new RuntimeException("Unexpected: " + (char)ch);
                }

                // Postfix markers are each tried once per factor, in this order: ^, ², ³, √, then
                // ⁻¹. '^' parses its exponent with parseFactor, which makes it right-associative:
                // 2^3^2 is 2^9 = 512.
                if (eat('^')) x = Math.pow(x, parseFactor());
                // Squares and cubes multiply the factor by itself: "(3)²" gives 9 and "(2)³" gives
                // 8.
                if (eat('\u00B2'))x = x*x;

                if (eat('\u00B3'))x = x*x*x;
                // '√' after a factor is the nth root with that factor as the index: "3√8" computes
                // 8^(1/3) = 2.
                if (eat('\u221A'))x = Math.pow(parseFactor(),(1/x));

                // '⁻' is consumed even when no '¹' follows; only the pair gives a reciprocal, so
                // "(4)⁻¹" gives 0.25.
                if (eat('\u207B'))

                {
                    if(eat('\u00B9')) {


                        x = 1 / x;
                    }

                }


                return x;
            }
        }.parse();
    }

    /**
     * Evaluates the expression in result and writes "= answer" or an error into tvResult.
     * Expressions starting with "D2B(", "√(-" or "D2F(" are handled by slicing the string;
     * everything else is rewritten into parser names and passed to calculate. Answers are shown in
     * green at size 24, errors in dark red at size 18.
     */
    @SuppressLint("SetTextI18n")
    public void equalOnClick(View view) {
        goVibrate();
        String expression;
        String getDec;
        double input;
        // k is the offset where the minus of "√(-" must sit; it is reused below for the index of
        // the last character.
        int k=2;

        try {

           String mExp = result.getText().toString();
           int count02 = mExp.length();
           result.getSelectionStart();


            // Empty input clears the answer and resets its size.
            if (mExp.equals(""))
            {
                tvResult.setText("");
                tvResult.setTextSize(24);

            }
           else if(mExp.startsWith("D2B("))
           {
               // Decimal to binary: the argument is everything between "D2B(" and the last
               // character, which is taken to be the closing bracket, and it must be an integer.
               // "D2B(10)" shows "= 1010". A decimal such as 10.5 fails in Integer.parseInt and is
               // reported as an error. Negative numbers print as their 32-bit two's-complement
               // form.
               String toB;
               int index1 = 4;
               expression = mExp.substring(index1,count02-1);

               input = Integer.parseInt(expression);

               toB = Integer.toBinaryString((int) input);



               tvResult.setText("= " + toB);
               tvResult.setTextColor(Color.parseColor("#008000"));
               tvResult.setTextSize(24);

           }

           else if(mExp.startsWith("\u221A") && mExp.startsWith("-",k))
            {
                // Square root of a negative literal at the start: the digits after "√(-" are
                // rooted and shown as an imaginary pair. "√(-9)" shows "= +/- 3.0 i", and "√(-9"
                // without the bracket gives the same.
                k= count02-1;
                if(mExp.substring(k).equals(")"))
                {
                    double newGetImag = Math.sqrt(Double.parseDouble(mExp.substring(3,count02-1)));
                    tvResult.setText("= +/- " + newGetImag + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);
                }
                else
                {
                    double newGetImag = Math.sqrt(Double.parseDouble(mExp.substring(3)));
                    tvResult.setText("= +/- " + newGetImag + " i");
                    tvResult.setTextColor(Color.parseColor("#008000"));
                    tvResult.setTextSize(24);

                }

            }

           else if (mExp.startsWith("D2F("))
           {
               // Decimal to fraction, sliced like D2B but parsed as a double: "D2F(0.75)" shows "=
               // 3/4".
               int index1 = 4;
               expression = mExp.substring(index1, (count02 - 1));
               getDec = d2F(Double.parseDouble(expression));
               tvResult.setText("= " + getDec);
               tvResult.setTextColor(Color.parseColor("#008000"));
               tvResult.setTextSize(24);
           }
           else
           {

               //Getting result of the editText and replacing arithmetic operators
               String mResult = mExp;
               // Each display token is swapped for the lowercase name that calculate knows, mostly
               // dropping the "(" so the parser reads the argument right after the name and eats
               // the ')' itself. "₁ⁿ∑xᵢ(" cannot match inside "₁ⁿ∑xᵢ²(" because the bracket must
               // follow ᵢ directly.
               mResult = mResult.replace('\u00F7', '/');
               mResult = mResult.replace('\u00D7', '*');
               mResult = mResult.replace("%", "/100");
               mResult = mResult.replace("e^", "exp");
               mResult = mResult.replace("\u221A(", "root");
               // "!" becomes "factorial" but its "(" stays, which is why calculate reads that
               // name's argument with parseFactor.
               mResult = mResult.replace("!", "factorial");
               mResult = mResult.replace("10^(", "poweroften");
               mResult = mResult.replace("lcm(", "lcm");
               mResult = mResult.replace("hcf(", "hcf");
               mResult = mResult.replace("nCr(", "ncr");
               mResult = mResult.replace("nPr(", "npr");
               mResult = mResult.replace("round(", "round");
               mResult = mResult.replace("mod(", "mod");
               mResult = mResult.replace("abs(", "abs");
               mResult = mResult.replace("cbrt(", "cbrrt");
               // Implicit multiplication next to pi: "2π" becomes "2*π" and "π3" becomes "π*3"
               // before pi is replaced by its decimal value. Without this step, "2π" would turn
               // into "23.1415926535" and be read as one number.
               mResult = mResult.replaceAll("(?<=\\d)\u03C0", "*\u03C0").replaceAll("\u03C0(?=\\d)", "\u03C0*");
               mResult = mResult.replace("\u03C0", "3.1415926535");
               mResult = mResult.replace("a/b(", "fraction");
               mResult = mResult.replace("sin^-1(", "sininverse");
               mResult = mResult.replace("sinh(", "sinh");
               mResult = mResult.replace("cos^-1(", "cosinverse");
               mResult = mResult.replace("cosh(", "cosh");
               mResult = mResult.replace("tan^-1(", "taninverse");
               mResult = mResult.replace("tanh(", "tanh");
               mResult = mResult.replace("cos(", "cos");
               mResult = mResult.replace("tan(", "tan");
               mResult = mResult.replace("sin(", "sin");
               mResult = mResult.replace("DMS(", "degreetodec");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62(", "summ");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62\u00B2(", "squaresumm");
               mResult = mResult.replace("\u2081\u207F\u2211x\u1d62\u00B3(", "cubesumm");
               mResult = mResult.replace("hypot(", "hypo");
               mResult = mResult.replace("log\u2081\u2080(", "logten");
               // Trace with the Deg label: "2×sin(30)+50%" becomes "2*sin30)+50/100", which comes
               // to 2·0.5 + 0.5 = 1.5.
               mResult = mResult.replace("ln(", "ln");

               //Calling function calculate() to calculate the answer
               double t = calculate(mResult);

               // Values below 10^14, every negative value among them, go through DecimalFormat
               // with at most ten decimals, no grouping and the default locale's separator. 7/3
               // shows "= 2.3333333333" and 2.50 shows "= 2.5".
               if (t < 99999999999999.0) {
                   DecimalFormat f = new DecimalFormat("#.##########");


                   tvResult.setText("= " + f.format(t));
                   tvResult.setTextColor(Color.parseColor("#008000"));
                   tvResult.setTextSize(24);
               }

               else if (t <= Math.pow(10, 308)) {
                   // From 10^14 up to 10^308, Double.toString gives E notation, which is
                   // reformatted: 1.5E20 shows "= 1.5×10^20".
                   String mT = String.valueOf(t);
                   int com = mT.indexOf("E");
                   String part1 = mT.substring(0, com);
                   String part2 = "\u00D710^";
                   String part3 = mT.substring(com + 1);
                   String headS = part1 + part2 + part3;
                   tvResult.setText("= " + headS);
                   tvResult.setTextColor(Color.parseColor("#008000"));
                   tvResult.setTextSize(24);
               }
               else if (Double.isNaN(t))
               {
                   // NaN fails both comparisons above and lands here, for example from mod with a
                   // zero divisor or a square root of a negative inside the expression.
                   tvResult.setText("Error: Result is not a number");
                   tvResult.setTextColor(Color.parseColor("#890000"));
                   tvResult.setTextSize(18);
               }
               else
               {
                   // What remains is positive infinity or a finite value above 10^308.
                   tvResult.setText("Error: Result is very big(infinity)");
                   tvResult.setTextColor(Color.parseColor("#890000"));
                   tvResult.setTextSize(18);
               }
           }



        }
        catch (Exception e)
        {
            //Error Message on setText
            tvResult.setText("Error: " + e.getLocalizedMessage());
            // Every exception from slicing, parsing or evaluation ends here, and its message is
            // shown, such as "Unexpected: )".
            tvResult.setTextColor(Color.parseColor("#890000"));
            tvResult.setTextSize(18);

        }

    }

    /**
     * Static entry points for CalculatorButtonClickListener, CalculatorActionClickListener,
     * CalculatorLongClickListener and CalculatorMenuItemListener, which cannot reach the private
     * key handlers. Each one runs the handler of the key wired to its listener index in onCreate.
     */
    public static EditText getInputField(CalculatorActivity ca) {
        return ca.result;
    }

    /**
     * calculate's trigonometric cases read the angle unit through this at evaluation time.
     */
    public static TextView getTvTop(CalculatorActivity ca) {
        return ca.tvTop;
    }

    /**
     * insertCos picks "cos(□)", "cos^-1(□)" or "cosh(□)" from the mode label.
     */
    public static void forwardInsertCos(CalculatorActivity ca, View v) {
        ca.insertCos(v);
    }

    /**
     * insertTan picks "tan(□)", "tan^-1(□)" or "tanh(□)" from the mode label.
     */
    public static void forwardInsertTan(CalculatorActivity ca, View v) {
        ca.insertTan(v);
    }

    /**
     * Digit entries below all use the box-replacing rule of insertOne.
     */
    public static void forwardInsertOne(CalculatorActivity ca, View v) {
        ca.insertOne(v);
    }

    public static void forwardInsertTwo(CalculatorActivity ca, View v) {
        ca.insertTwo(v);
    }

    public static void forwardInsertThree(CalculatorActivity ca, View v) {
        ca.insertThree(v);
    }

    public static void forwardInsertFour(CalculatorActivity ca, View v) {
        ca.insertFour(v);
    }

    public static void forwardInsertSix(CalculatorActivity ca, View v) {
        ca.insertSix(v);
    }

    public static void forwardInsertSeven(CalculatorActivity ca, View v) {
        ca.insertSeven(v);
    }

    public static void forwardInsertNine(CalculatorActivity ca, View v) {
        ca.insertNine(v);
    }

    public static void forwardInsertZero(CalculatorActivity ca, View v) {
        ca.insertZero(v);
    }

    /**
     * Runs the backspace logic, which steps over brackets, boxes and commas and removes emptied
     * templates whole.
     */
    public static void forwardBackspaceClick(CalculatorActivity ca, View v) {
        ca.onBackspaceClick(v);
    }

    /**
     * insertPlus swaps a trailing operator instead of stacking one.
     */
    public static void forwardInsertPlus(CalculatorActivity ca, View v) {
        ca.insertPlus(v);
    }

    /**
     * insertMinus may fill an empty box, so arguments can be negative.
     */
    public static void forwardInsertMinus(CalculatorActivity ca, View v) {
        ca.insertMinus(v);
    }

    public static void forwardInsertMultiply(CalculatorActivity ca, View v) {
        ca.insertMultiply(v);
    }

    public static void forwardInsertDivide(CalculatorActivity ca, View v) {
        ca.insertDivide(v);
    }

    public static void forwardInsertOpenParen(CalculatorActivity ca, View v) {
        ca.insertOpenParen(v);
    }

    public static void forwardInsertCloseParen(CalculatorActivity ca, View v) {
        ca.insertCloseParen(v);
    }

    /**
     * Runs insertPower, which inserts "(□)^□" with the cursor after the base box.
     */
    public static void insertPowerTemplate(CalculatorActivity ca, View v) {
        ca.insertPower(v);
    }

    /**
     * toggleSign flips the sign of the whole expression, not of the number at the cursor.
     */
    public static void forwardToggleSign(CalculatorActivity ca, View v) {
        ca.toggleSign(v);
    }

    /**
     * insertDecimalPoint refuses a second point in the number at the cursor.
     */
    public static void forwardInsertDecimalPoint(CalculatorActivity ca, View v) {
        ca.insertDecimalPoint(v);
    }

    /**
     * handlePercent inserts '%', which evaluates as "/100".
     */
    public static void forwardHandlePercent(CalculatorActivity ca, View v) {
        ca.handlePercent(v);
    }

    public static void forwardHandleMod(CalculatorActivity ca, View v) {
        ca.handleMod(v);
    }

    public static void forwardHandleAbs(CalculatorActivity ca, View v) {
        ca.handleAbs(v);
    }

    public static void forwardHandleTenPower(CalculatorActivity ca, View v) {
        ca.handleTenPower(v);
    }

    public static void forwardHandleNcr(CalculatorActivity ca, View v) {
        ca.handleNcr(v);
    }

    public static void forwardHandleNpr(CalculatorActivity ca, View v) {
        ca.handleNpr(v);
    }

    public static void forwardHandleLcm(CalculatorActivity ca, View v) {
        ca.handleLcm(v);
    }

    /**
     * Shares its name with the private one-argument insertSquare; the call on ca resolves to that
     * instance method, which inserts "(□)²".
     */
    public static void insertSquare(CalculatorActivity ca, View v) {
        ca.insertSquare(v);
    }

    public static void forwardHandleHcf(CalculatorActivity ca, View v) {
        ca.handleHcf(v);
    }

    public static void forwardHandleRound(CalculatorActivity ca, View v) {
        ca.handleRound(v);
    }

    /**
     * handleNthRoot inserts "□√□" with the cursor in front of the index box.
     */
    public static void forwardHandleNthRoot(CalculatorActivity ca, View v) {
        ca.handleNthRoot(v);
    }

    public static void forwardHandleDecimalToFraction(CalculatorActivity ca, View v) {
        ca.handleDecimalToFraction(v);
    }

    /**
     * handleShift keeps a Rad or Deg unit on the label when one is shown.
     */
    public static void forwardHandleShift(CalculatorActivity ca, View v) {
        ca.handleShift(v);
    }

    /**
     * Moves left over whole tokens; the right-hand move is the one that wraps.
     */
    public static void forwardHandleCursorLeft(CalculatorActivity ca, View v) {
        ca.handleCursorLeft(v);
    }

    /**
     * handleHyp replaces the whole mode label with "hyp".
     */
    public static void forwardHandleHyp(CalculatorActivity ca, View v) {
        ca.handleHyp(v);
    }

    public static void forwardHandleSum(CalculatorActivity ca, View v) {
        ca.handleSum(v);
    }

    public static void forwardHandleSquareSum(CalculatorActivity ca, View v) {
        ca.handleSquareSum(v);
    }

    public static void forwardHandleCubeSum(CalculatorActivity ca, View v) {
        ca.handleCubeSum(v);
    }

    public static void forwardInsertCube(CalculatorActivity ca, View v) {
        ca.insertCube(v);
    }

    public static void forwardHandleHypot(CalculatorActivity ca, View v) {
        ca.handleHypot(v);
    }

    public static void forwardHandleFactorial(CalculatorActivity ca, View v) {
        ca.handleFactorial(v);
    }

    public static void forwardHandleCursorRight(CalculatorActivity ca, View v) {
        ca.handleCursorRight(v);
    }

    public static void forwardHandleLn(CalculatorActivity ca, View v) {
        ca.handleLn(v);
    }

    public static void forwardInsertSqrt(CalculatorActivity ca, View v) {
        ca.insertSqrt(v);
    }

    /**
     * Shares its name with the private insertD2B; the call resolves to the instance method, which
     * inserts "D2B(□)".
     */
    public static void insertD2B(CalculatorActivity ca, View v) {
        ca.insertD2B(v);
    }

    /**
     * Runs insertExp, which inserts "e^□".
     */
    public static void insertEPower(CalculatorActivity ca, View v) {
        ca.insertExp(v);
    }

    /**
     * Shares its name with the private insertPi, which inserts the pi sign at the cursor.
     */
    public static void insertPi(CalculatorActivity ca, View v) {
        ca.insertPi(v);
    }

    /**
     * toggleAngleMode cycles the unit while keeping any shift prefix.
     */
    public static void forwardToggleAngleMode(CalculatorActivity ca, View v) {
        ca.toggleAngleMode(v);
    }

    public static void forwardInsertSin(CalculatorActivity ca, View v) {
        ca.insertSin(v);
    }

    /**
     * Long press on the answer: the copy popup anchored to tvResult.
     */
    public static boolean onButtonLongClick(CalculatorActivity ca, View v) {
        return ca.showCopyPopupMenu(v);
    }

    /**
     * Long press on the expression: the copy-and-paste popup anchored to result.
     */
    public static boolean forwardShowEditPopup(CalculatorActivity ca, View v) {
        return ca.showEditPopup(v);
    }

    /**
     * Copy item of the answer popup, which copies the answer without its "= " prefix.
     */
    public static boolean handleMenuItemClick(CalculatorActivity ca, MenuItem item) {
        return ca.onCopyMenuItemClick(item);
    }

    /**
     * Copy or paste item of the expression popup, chosen by item id 1 or 2.
     */
    public static boolean handleClipboardMenu(CalculatorActivity ca, MenuItem item) {
        return ca.onCopyPasteMenuItem(item);
    }

    /**
     * Vibrates for 40 ms when the vibrate preference is on. Any failure, such as a null vibrator,
     * is printed and the key still does its work.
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

    // Inserts the expression at the cursor and places the cursor on its placeholder
    private void insertSinCosTanString(String expression) {
        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        // Trace: "2×" with the cursor at 2 and "ln(□)" gives "2×ln(□)" with the cursor at 2 + 5 -
        // 2 = 5, in front of the box.
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);
        try {
            result.setText(t1 + expression + t2);
            // The offset length - 2 puts the cursor just before the trailing "□)", so every
            // expression passed here must end that way.
            result.setSelection(cursorPos + expression.length() - 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Replaces the placeholder just before the cursor
    private void insertCharWhileCurAfterHint(String numb) {
        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        // Trace: "mod(□,□)" with the cursor at 5 and "7" keeps "mod(" and ",□)", giving "mod(7,□)"
        // with the cursor at 5, after the 7. Needs a cursor of at least 1.
        String t1 = equa.substring(0, cursorPos - 1);
        String t2 = equa.substring(cursorPos);
        try {
            result.setText(t1 + numb + t2);
            result.setSelection(cursorPos + numb.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Replaces the placeholder just after the cursor
    private void insertCharWhileCurBeforeHint(String numb) {
        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        // Trace: "sin(□)" with the cursor at 4 and "7" keeps "sin(" and ")", giving "sin(7)" with
        // the cursor at 5.
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos + 1);
        try {
            result.setText(t1 + numb + t2);
            result.setSelection(cursorPos + numb.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts a two-slot template such as "nCr(□,□)" and leaves the cursor just after its first
     * slot, three characters before the end.
     */
    private void insertTwoVarFunc(String functionName) {
        String equa = result.getText().toString();
        int cursorPos = result.getSelectionStart();
        String t1 = equa.substring(0, cursorPos);
        String t2 = equa.substring(cursorPos);
        try {
            result.setText(t1 + functionName + t2);
            // For "nCr(□,□)" the offset is 8 - 3 = 5, just after the first box; for "□√□" it is 0,
            // in front of the index box.
            result.setSelection(cursorPos + functionName.length() - 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the character just before the cursor with a box and leaves the cursor in front of
     * the box.
     */
    private void addHBxInTwoVar() {
        String tmp = result.getText().toString();
        int pos = result.getSelectionStart();
        // Trace: "sin(7)" with the cursor at 5 becomes "sin(□)" with the cursor at 4. Needs a
        // cursor of at least 1; the only callers are the three sine branches of backspace.
        String tmp1 = tmp.substring(0, pos - 1);
        String tmp2 = tmp.substring(pos, tmp.length());
        result.setText(tmp1 + "□" + tmp2);
        result.setSelection(pos - 1);
    }

    // True when the text between the last '.' before the cursor and the cursor is all digits
    private boolean isPointExists(int cursorPos) {
        String equa = result.getText().toString();
        // "3.14" with the cursor at 4 gives true, since "14" is all digits. "3.1+2" with the
        // cursor at 5 gives false, since the run "1+2" stops at '+'. Text with no point before the
        // cursor gives false, so a point may be added.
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

    // Counts the digits and points in the run that starts at the given position
    private int findDigitsAfterPoint(int pos) {
        // Trace: "e^25+1" from position 2 counts "25" and stops at '+', returning 2.
        String tmp = result.getText().toString().substring(pos);
        int count = 0;
        for (int i = 0; i < tmp.length(); i++) {
            if (tmp.charAt(i) == '.' || Character.isDigit(tmp.charAt(i))) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    // Converts a decimal number to a fraction string, e.g. 5.235 -> 1047/200
    public static String d2F(final double dec) {
        // Works on the part above the floor, so negative numbers keep a positive fractional part:
        // -2.5 gives floor -3 and 1/2, then -3·2 + 1 = -5, so "-5/2".
        final double intPart = Math.floor(dec);
        final double fraction = dec - intPart;
        // Nine decimal places are kept: the fraction is scaled by 10^9 and rounded, so 0.75 gives
        // 750000000, reduced by 250000000 to 3/4. Whole numbers come out over 1, as in "3/1".
        final long mult      = 1_000_000_000L;
        final long num       = Math.round(fraction * mult);
        final long gcd       = gcd(num, mult);
        final long a         = num / gcd;
        final long b         = mult / gcd;
        final long aOfB      = (long)(intPart * b);
        final long aOfBeq    = aOfB + a;
        return aOfBeq + "/" + b;
    }

    // Euclid's algorithm; a zero argument returns the other one
    public static long gcd(long a, long b) {
        if (a == 0) {
            return b;
        } else if (b == 0) {
            return a;
        }
        // Keeps the smaller value first and recurses on remainders: gcd(750000000, 1000000000)
        // goes to gcd(750000000, 250000000), then gcd(250000000, 0), giving 250000000.
        if (a < b) {
            return gcd(a, b % a);
        } else {
            return gcd(b, a % b);
        }
    }

    /**
     * Inserts the pi sign as one character; equalOnClick adds a multiplication next to digits and
     * replaces the sign with 3.1415926535.
     */
    private void insertPi(View v) {
        goVibrate();
        try {
            updatedString("π");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts "e^□" with the cursor in front of the exponent slot
    private void insertExp(View v) {
        goVibrate();
        try {
            String equa = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);
            result.setText(t1 + "e^□" + t2);
            // The cursor at +2 sits before the box, so a typed digit replaces it through
            // insertCharWhileCurBeforeHint: "e^□" then 2 gives "e^2", which evaluates as exp(2).
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Inserts "(□)^□" with the cursor just after the base slot
    private void insertPower(View v) {
        goVibrate();
        try {
            String equa = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);
            result.setText(t1 + "(□)^□" + t2);
            // Trace: empty text then 5 gives "(5)^□"; the digit replaces the base box from behind
            // through insertCharWhileCurAfterHint, leaving the cursor at 2.
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "(□)²" with the cursor after the box; the parser squares the bracket through its ²
     * marker.
     */
    private void insertSquare(View v) {
        goVibrate();
        try {
            String equa = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);
            result.setText(t1 + "(□)²" + t2);
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "(□)³" with the cursor after the box; the parser cubes the bracket through its ³
     * marker.
     */
    private void insertCube(View v) {
        goVibrate();
        try {
            String equa = result.getText().toString();
            int cursorPos = result.getSelectionStart();
            String t1 = equa.substring(0, cursorPos);
            String t2 = equa.substring(cursorPos);
            result.setText(t1 + "(□)³" + t2);
            result.setSelection(cursorPos + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "cbrt(□)"; equalOnClick rewrites it to "cbrrt" for the parser.
     */
    private void insertCubeRoot(View v) {
        goVibrate();
        try {
            insertSinCosTanString("cbrt(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "√(□)". "√(" becomes "root" at evaluation, except when the expression starts with
     * "√(-", which equalOnClick answers as an imaginary pair.
     */
    private void insertSqrt(View v) {
        goVibrate();
        try {
            insertSinCosTanString("√(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts "D2B(□)"; equalOnClick converts it only when it starts the expression.
     */
    private void insertD2B(View v) {
        goVibrate();
        try {
            insertSinCosTanString("D2B(□)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Long press on the expression field: a popup with copy (id 1) and paste (id 2)
    private boolean showEditPopup(View v) {
        // popup_menu is inflated first, then the copy and paste items are appended with their
        // icons. Clicks go to CalculatorMenuItemListener with index 1, and the returned true
        // consumes the long press.
        PopupMenu popupMenu = new PopupMenu(CalculatorActivity.this, result);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.getMenu().add(Menu.NONE, 1, 1, menuIconWithText(Objects.requireNonNull(ContextCompat.getDrawable(CalculatorActivity.this, R.drawable.ic_copy_24)), getResources().getString(R.string.copyString)));
        popupMenu.getMenu().add(Menu.NONE, 2, 2, menuIconWithText(Objects.requireNonNull(ContextCompat.getDrawable(CalculatorActivity.this, R.drawable.ic_paste_24)), getResources().getString(R.string.pasteString)));
        popupMenu.setOnMenuItemClickListener(new CalculatorMenuItemListener(this, 1));
        popupMenu.show();
        return true;
    }

    /**
     * Copy puts the whole expression on the clipboard; paste appends the clipboard text at the
     * end of the expression and moves the cursor there.
     */
    private boolean onCopyPasteMenuItem(MenuItem item) {
        // Copy takes the whole expression as typed, boxes and display symbols included; an empty
        // field only shows a toast.
        if (item.getItemId() == 1) {
            if (result.getText().toString().equals("")) {
                Toast.makeText(CalculatorActivity.this, "No text found", Toast.LENGTH_SHORT).show();
            } else {
                String shareText = result.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", shareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CalculatorActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == 2) {
            ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                // With nothing on the clipboard getPrimaryClip returns null; the field stays as it is.
                CharSequence cs = clipboard.getPrimaryClip().getItemAt(0).getText();
                // The clipboard text is appended as it is; calculate reports whatever it cannot
                // parse when equals is pressed.
                result.setText(result.getText().append((cs)));
                result.setSelection(result.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // true for every item id, so the popup treats each click as handled.
        return true;
    }
}
