package com.brisavio.mathscalculationboosterapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import i.l_2;
import java.util.Objects;

/**
 * Calculator screen. Each key handler vibrates first, then edits the text in result at its cursor,
 * choosing what to insert from the mode shown in tvTop.
 */
public class CalculatorActivity extends l_2 {

    /**
     * result is the field every key edits at its cursor; tvResult is the text the popup menu
     * copies.
     */
    private EditText tvResult, result;
    /**
     * tvTop holds the key mode as plain text, such as "shift", "hyp", or a unit padded with
     * spaces. The key handlers compare these strings exactly, so changing their spacing breaks
     * every comparison.
     */
    private TextView tvTop;
    // Switches the angle unit shown in the top label between Rad and Deg, keeping the shift state
    private void toggleAngleMode(View view) {
        goVibrate();
        try {

            // Labels are matched exactly, spaces included. "hyp" and any other text match no
            // branch and stay as they are, so the unit cannot be switched while "hyp" is shown.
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
    private void insertSin(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();

        try {

            // Any shift label, with or without a unit, gives the inverse form; "hyp" gives the
            // hyperbolic one and everything else the plain one. Rad or Deg does not change the
            // inserted text.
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

    private boolean onCopyMenuItemClick(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();
        // Id 1 is the copy item added in showCopyPopupMenu. Every click, on that item or any
        // other, returns true.
        if (id == 1) {
            if ((result.getText().toString()).equals("")) {
                Toast.makeText(CalculatorActivity.this
                        , "No text found",
                        Toast.LENGTH_SHORT).
                        show();
            } else {
                // The empty check reads result, but the copied text is tvResult without its first
                // two characters. tvResult must hold at least two characters here, or substring
                // throws StringIndexOutOfBoundsException, which nothing here catches.
                String copiedString = tvResult.getText().toString().substring(2);
                ClipboardManager clipboard = (ClipboardManager) this.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedtext", copiedString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CalculatorActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }
            return flag;
        }
        return flag;
    }
    private void insertCos(View view) {
        goVibrate();
        try {
            // Same choice as for sine: shift labels give cos^-1, "hyp" gives cosh, anything else
            // gives cos.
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

    private void insertTan(View view) {
        goVibrate();
        try {
            // Same choice as for sine: shift labels give tan^-1, "hyp" gives tanh, anything else
            // gives tan.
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

    private void insertOne(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();
        try {

            // startsWith returns false for a negative offset, so with the cursor at 0 the first
            // test fails quietly and the digit falls through. For "sin(□)" with the cursor at 4
            // the second branch runs; with the cursor at 5 the first one does.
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
            // Unlike the other digit keys, a failure here is shown to the user as a toast instead
            // of being printed.
            Toast.makeText(this, "Error: "+rt.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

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

    private boolean showCopyPopupMenu(View view) {
        boolean flag = true;
        PopupMenu popup = new PopupMenu(CalculatorActivity.this, tvResult);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        Menu myMenu = popup.getMenu();
        Drawable myIcon;

        myIcon = I.a.b(CalculatorActivity.this, R.drawable.ic_copy_24);
        // The item is in group 0 with id 1 and order 1; the id must stay equal to the one tested
        // in onCopyMenuItemClick. requireNonNull throws before the menu is shown if the icon
        // cannot be loaded.
        myMenu.add(0, 1, 1, menuIconWithText(Objects.requireNonNull(myIcon), getResources().getString(R.string.copyString)));

        popup.setOnMenuItemClickListener(this::onCopyMenuItemClick);

        popup.show();
        // Always returns true.
        return flag;
    }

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

    private void insertPlus(View view) {
        goVibrate();

        String stringY;
        String operator_String = "+";
        int curPosY = result.getSelectionStart();
        stringY = result.getText().toString();
        try {
            // The 'n' and 's' tests below look two places before the cursor. With the cursor at 4
            // in "sin(" or "tan(" that character is 'n', and in "cos(" it is 's'. So right after
            // such an opening parenthesis a space goes through updatedString2 instead of a plus.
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
                // Unlike plus, a minus may go into a □ placeholder just like a digit, so an
                // argument can start with a sign. An 'n' two places before the cursor, as after
                // "sin(" or "tan(", sends a space through updatedString3. There is no matching 's'
                // test here.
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
            // charAt throws when the cursor is at position 0, and also on empty text. The catch
            // below swallows the error, so nothing is inserted and × can never start an
            // expression.
            if (stringY.charAt(curPosY - 1) == '-') {
                updatedString2(operator_String);
            } else if (stringY.startsWith("+", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("×", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("÷", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("%", curPosY - 1)) {
                // After '%' the sign goes through updatedString3. After +, -, × or ÷ it goes
                // through updatedString2, as with plus, so operators do not stack.
                updatedString3(operator_String);
            } else {
                updatedString(operator_String);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertDivide(View view) {
        goVibrate();
        String stringY;
        String operator_String = "÷";
        int curPosY = result.getSelectionStart();
        stringY = result.getText().toString();
        try {
            // As with ×, a cursor at position 0 makes charAt throw and the catch leaves the text
            // unchanged, so ÷ can never come first.
            if (stringY.charAt(curPosY - 1) == '-') {
                updatedString2(operator_String);
            } else if (stringY.startsWith("+", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("×", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("÷", curPosY - 1)) {
                updatedString2(operator_String);
            } else if (stringY.startsWith("%", curPosY - 1)) {
                updatedString3(operator_String);
            } else {
                updatedString(operator_String);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertOpenParen(View view) {
        goVibrate();
        String operator_String = "(";
        try {
            updatedString(operator_String);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertCloseParen(View view) {
        goVibrate();
        String operator_String = ")";
        try {
            updatedString(operator_String);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleSign(View view) {
        goVibrate();
        String stringY = result.getText().toString();
        int curPosY = result.getSelectionStart();

        try {

            // Empty text or a lone "-" is left unchanged and only a hint is shown.
            if (stringY.equals(""))
                Toast.makeText(getApplicationContext(), "Please enter the value first", Toast.LENGTH_SHORT).show();
            else if (stringY.equals("-"))
                Toast.makeText(getApplicationContext(), "Please enter value first", Toast.LENGTH_SHORT).show();
            else if (stringY.charAt(0) == '-') {
                // The sign is toggled at index 0 of the whole text, not on the number under the
                // cursor. The cursor moves by one so it stays next to the same character: "-12"
                // with the cursor at 3 becomes "12" with the cursor at 2.
                String subString = stringY.substring(1);
                result.setText(subString);
                result.setSelection(curPosY - 1);

            } else {
                // "12" with the cursor at 2 becomes "-12" with the cursor at 3.
                String addString = "-".concat(stringY);
                result.setText(addString);
                result.setSelection(curPosY + 1);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void insertDecimalPoint(View view) {
        goVibrate();
        int curPosY = result.getSelectionStart();
        String stringY = result.getText().toString();
        try {
            if (stringY.equals("")) {
                // On empty input the point gets a leading zero and the cursor goes after it.
                result.setText("0.");
                result.setSelection(2);
            }
            else {
                // A point right before the cursor is rebuilt into the same text, so a second point
                // is never typed next to it. "3." with the cursor at 2 stays "3." with the cursor
                // at 2.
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

}
