package com.brisavio.mathscalculationboosterapp;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import base.MessageBar;
import compat.DrawableResources;
import java.util.Objects;

public class QuizSolutionsActivity extends MessageBar  {

    private EditText result, tvResult;

/**
 * Shows the Copy popup menu anchored to the result view.
 * @param view The view that triggered the menu.
 * @return True once the menu is shown.
 */
private boolean showCopyMenu(View view) {

    // The menu is anchored to tvResult, whatever view was clicked.
    PopupMenu popup_menu = new PopupMenu(this, tvResult);
    MenuInflater inflater = popup_menu.getMenuInflater();
    inflater.inflate(AppResourceIds.menu.popup_menu, popup_menu.getMenu());
    Menu menu = popup_menu.getMenu();
    Drawable itemIcon = DrawableResources.getDrawable(this, AppResourceIds.drawable.ic_copy_24);
    // A missing copy icon fails here with NullPointerException, before any item is added or the
    // menu is shown.
    Objects.requireNonNull(itemIcon);
    String menuItemTitle = getResources().getString(AppResourceIds.string.copyString);
    // Item id 1 is the same value passed to the router below.
    menu.add(0, 1, 1, menuIconWithText(itemIcon, menuItemTitle));
    popup_menu.setOnMenuItemClickListener(new QuizSolutionsMenuItemRouter(this, 1));
    popup_menu.show();
    return true;
}

/**
 * Handles the '9' keypad button click.
 * @param view The button view that was clicked.
 */
private void handleNineClick(View view) {

    goVibrate();
    String display_string = result.getText().toString();
    int cur_curpos = result.getSelectionStart();

    try {
        // startsWith returns false for a negative offset, so a cursor at 0 falls through instead
        // of throwing. When the cursor sits between two boxes, the box before it is handled first.
        if (display_string.startsWith("\u25a1", cur_curpos - 1)) {
            String cursor_add_string = "9";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (display_string.startsWith("\u25a1", cur_curpos)) {
            String cursor_add_string = "9";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString("9");
        }
    } catch (Exception exception) {
        // Failures are only logged; the handler never rethrows them.
        exception.printStackTrace();
    }

}

/**
 * Handles the '0' keypad button click.
 * @param view The button view that was clicked.
 */
private void handleZeroClick(View view) {

    goVibrate();
    String display_string = result.getText().toString();
    int cur_curpos = result.getSelectionStart();

    try {
        if (display_string.startsWith("\u25a1", cur_curpos - 1)) {
            String cursor_add_string = "0";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (display_string.startsWith("\u25a1", cur_curpos)) {
            String cursor_add_string = "0";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString("0");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '+' keypad button click.
 * @param view The button view that was clicked.
 */
private void handlePlusClick(View view) {

    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        // Empty text goes straight to the plain insert and skips every cursor-relative check.
        if (display_string.equals("")) {
            updatedString("+");
        } else {
            // An operator just before the cursor sends the new sign through updatedString2 instead
            // of updatedString.
            if (display_string.startsWith("+", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("-", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("\u00d7", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("\u00f7", position - 1)) {
                updatedString2("+");
            } else if (display_string.startsWith("n", position - 2)) {
                String cursor_add_string = " ";
                updatedString2(cursor_add_string);
            } else if (display_string.startsWith("s", position - 2)) {
                String cursor_add_string = " ";
                updatedString2(cursor_add_string);
            } else {
                updatedString("+");
            }
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '−' minus keypad button click.
 * @param view The button view that was clicked.
 */
private void handleMinusClick(View view) {

    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        if (display_string.equals("")) {
            updatedString("-");
        } else {
            // Unlike '+', the box checks come first, so a box at or just before the cursor wins
            // over any operator check.
            if (display_string.startsWith("\u25a1", position - 1)) {
                String cursor_add_string = "-";
                insertCharWhileCurAfterHint(cursor_add_string);
            } else if (display_string.startsWith("\u25a1", position)) {
                String cursor_add_string = "-";
                insertCharWhileCurBeforeHint(cursor_add_string);
            } else if (display_string.startsWith("-", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("+", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("\u00d7", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("\u00f7", position - 1)) {
                updatedString2("-");
            } else if (display_string.startsWith("n", position - 2)) {
                String cursor_add_string = " ";
                updatedString3(cursor_add_string);
            } else {
                updatedString("-");
            }
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '×' multiply keypad button click.
 * @param view The button view that was clicked.
 */
private void handleMultiplyClick(View view) {

    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        // Unlike startsWith, charAt throws at cursor 0. The catch only logs it, so × is never
        // inserted at the start of the text.
        if (display_string.charAt(position - 1) == '-') {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("+", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("\u00d7", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("\u00f7", position - 1)) {
            updatedString2("\u00d7");
        } else if (display_string.startsWith("%", position - 1)) {
            updatedString3("\u00d7");
        } else {
            updatedString("\u00d7");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '÷' divide keypad button click.
 * @param view The button view that was clicked.
 */
private void handleDivideClick(View view) {

    goVibrate();
    int position = result.getSelectionStart();
    String display_string = result.getText().toString();

    try {
        // As with multiply, charAt throws at cursor 0, and ÷ is then not inserted.
        if (display_string.charAt(position - 1) == '-') {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("+", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("\u00d7", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("\u00f7", position - 1)) {
            updatedString2("\u00f7");
        } else if (display_string.startsWith("%", position - 1)) {
            updatedString3("\u00f7");
        } else {
            updatedString("\u00f7");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the '(' open parenthesis keypad button click.
 * @param view The button view that was clicked.
 */
private void handleOpenParenClick(View view) {

    goVibrate();

    try {
        String cursor_add_string = "(";
        updatedString(cursor_add_string);
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the ')' close parenthesis keypad button click.
 * @param view The button view that was clicked.
 */
private void handleCloseParenClick(View view) {

    goVibrate();

    try {
        String cursor_add_string = ")";
        updatedString(cursor_add_string);
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Toggles the sign of the current value (+/−) and updates the display.
 * @param view The button view that was clicked.
 */
private void toggleSignClick(View view) {

    goVibrate();
    String display_string = result.getText().toString();
    int position = result.getSelectionStart();
    try {
        if (display_string.equals("")) {
            Toast.makeText(getApplicationContext(), "Please enter the value first", Toast.LENGTH_SHORT).show();
        } else if (display_string.equals("-")) {
            Toast.makeText(getApplicationContext(), "Please enter value first", Toast.LENGTH_SHORT).show();
        } else if (display_string.charAt(0) == '-') {
            String newString = display_string.substring(1);
            CharSequence newStr = newString;
            result.setText(newStr);
            // Dropping the leading '-' shifts the text left by one, so "-12" with cursor 3 becomes
            // "12" with cursor 2.
            result.setSelection(position - 1);
        } else {
            String value = "-" + display_string;
            CharSequence newStr = value;
            result.setText(newStr);
            // Prepending '-' shifts the text right by one, so "12" with cursor 2 becomes "-12"
            // with cursor 3.
            result.setSelection(position + 1);
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

/**
 * Handles the decimal point keypad button click.
 * @param view The button view that was clicked.
 */
private void handleDecimalClick(View view) {

    goVibrate();
    int cursor_pos = result.getSelectionStart();
    String mString = result.getText().toString();

    try {
        if (mString.equals("")) {
            // Empty text becomes "0." with the cursor at 2, after the point.
            CharSequence cursor_add_String = "0.";
            result.setText(cursor_add_String);
            result.setSelection(2);
        } else if (mString.startsWith(".", cursor_pos - 1)) {
            // Rebuilding around the existing point gives back the same text, so "3." with cursor 2
            // stays "3." with cursor 2 and no second point is added.
            String firstHalf = mString.substring(0, cursor_pos - 1);
            String secondHalf = mString.substring(cursor_pos);
            result.setText(firstHalf + "." + secondHalf);
            result.setSelection(cursor_pos);
        } else if (isPointExists(cursor_pos)) {
            String firstHalf = mString.substring(0, cursor_pos);
            String secondHalf = mString.substring(cursor_pos);
            // The two halves rejoin to the unchanged text, so no point is added while
            // isPointExists is true.
            result.setText(firstHalf + secondHalf);
            result.setSelection(cursor_pos);
        } else if (mString.startsWith("\u25a1", cursor_pos - 1)) {
            String cursor_add_string = ".";
            insertCharWhileCurAfterHint(cursor_add_string);
        } else if (mString.startsWith("\u25a1", cursor_pos)) {
            String cursor_add_string = ".";
            insertCharWhileCurBeforeHint(cursor_add_string);
        } else {
            updatedString(".");
        }
    } catch (Exception exception) {
        exception.printStackTrace();
    }

}

}
