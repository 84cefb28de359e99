/*
 * Turns a tap in the operator list into a stored practice mode. onItemClick reads the row's text
 * and tests it against 21 string resources in a fixed chain. A match writes all 21 flags through
 * MainActivity.getSharedPref, copies the text into parent.this$2.tvTestType and dismisses the
 * dialog returned by MainActivity.getOperatorDialog. The mixed row is gated on two UiHelper pro
 * checks; when both fail, an alert is stored with MainActivity.setAlertDialog, and its buttons
 * hand off to OperatorsItemSubscribeClickListener or OperatorsItemDismissClickListener. After the
 * chain, the label may be saved with setSelectedOperatorText, and the change hint is hidden.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Handles a tap on a row of the operator list. The row's label is mapped to one of 21 stored
 * operator flags, the label is shown as the test type, and the operator dialog is closed.
 */
class OperatorsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The only route to the activity, to the tvTestType and hint views, and to the dialogs
     * MainActivity holds.
     */
    private final OperatorsGridRunnable parent;
    /**
     * The same task as parent, under the name the alert's button listeners read it by.
     */
    final OperatorsGridRunnable runnable;

    /**
     * Every resource lookup, preference write and view update goes through parent. The object
     * reached as parent.this$2.this$1.this$0 is the Context used for getResources and for the
     * alert builder.
     */
    public OperatorsItemClickListener(OperatorsGridRunnable parent) {
        this.parent = parent;
        // Both final fields get the same reference, so they can never point at different tasks.
        this.runnable = parent;
    }

    /**
     * The position and id arguments are ignored; the choice depends only on the text of the tapped
     * row.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {

        // Each row view must contain a TextView with the id operators_name. Without it,
        // findViewById returns null and the getText call below throws.
        TextView tvOperatorName = view.findViewById(R.id.operators_name);

        // Read once. This exact string is compared, displayed and stored, with no trimming.
        String operatorName = tvOperatorName.getText().toString();
        // Starts true, and only the locked mixed path clears it.
        boolean storeSelectedText = true;


        // Rows are identified by their displayed text, not by position or id. Each test is an
        // exact, case-sensitive String.equals against a localized resource, so the row labels must
        // come from these same string resources or the tap falls through to the final else. The
        // tests run top to bottom, and the first match wins.
        if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddStr))) {

            // Every matching branch keeps one invariant: all 21 operator flags are written, with
            // exactly one set true and the other 20 set false. A previous choice therefore never
            // stays enabled next to the new one. A newly added flag has to be written in every
            // branch, including the pro mixed one, or it can stay true from an earlier pick.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            // The writes are independent calls with nothing read back between them, so their order
            // does not change the end state. In this branch, the true value is the 13th of the 21
            // writes.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            // Addition is the first test in the chain, so this branch is reached after one
            // resource lookup. If Power was the earlier choice, this tap leaves Power false and
            // Addition true.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The label shown in tvTestType is the same string that is saved with
            // setSelectedOperatorText at the end, so the two stay in step.
            parent.this$2.tvTestType.setText(operatorName);

            // The null check keeps this from throwing when no operator dialog is held. isShowing
            // skips the dismiss call when the dialog is already closed.
            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // Dismissal comes after the flags and the label, so by the time the list closes,
                // the new choice is already written.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubStr))) {

            // Subtraction only: the subtract flag is the single true value among the 21.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            // Subtraction is the second test. A subtraction tap first fails the addition
            // comparison, so two resource lookups are made.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            // The 12th of the 21 writes. Coming from Addition, the next line clears that flag.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The label shown is the row's own text, which matched opSubStr exactly, so it is the
            // resource string in the current locale.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // If the operator dialog was already closed or was never stored, this branch still
                // ends with the flags and the label written.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opMultiStr))) {

            // Multiplication only: the multiplication flag is the single true value among the 21.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            // The third test, after three lookups. If two resource strings were equal in some
            // locale, the earlier test would win: an opMultiStr equal to opSubStr would make this
            // row set Subtraction.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            // Written 14th, the last of the four single arithmetic flags. The remaining seven
            // writes clear the other kinds of mode.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // An exception in any write above would stop before this line, so the label would keep
            // the previous choice.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // The check and the dismiss both go through MainActivity.getOperatorDialog, so
                // they act on whatever dialog MainActivity holds when the tap runs.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opDivStr))) {

            // Division only: the division flag is the single true value among the 21.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            // The fourth test, the last of the single arithmetic operators.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            // Division is written 11th, before the other single flags. The writes do not follow
            // the order of the tests, which has no effect because nothing is read back here.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The same tvTestType on parent.this$2 is updated by every matching branch, so it
            // shows only the latest pick.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // Closing the list here leaves the alert held through MainActivity.setAlertDialog
                // untouched; that alert belongs to the mixed path.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

            // double operators
        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubStr))) {

            // Two-operator modes each have their own combined flag. Here only that combined flag
            // is true; the separate addition and subtraction flags are written false, not true.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(true);   // + and -
            // The true value was written first in this branch, so the remaining 20 writes,
            // starting here, are all false. Coming from Addition alone, the setAdditionOperator
            // write below turns that flag off.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The fifth test, so a tap on this row costs five getString calls before the label is
            // set.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddMultiStr))) {

            // The addition-and-multiply pair flag is the one true value; the addition and
            // multiplication single flags stay false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            // The second of the 21 writes. An earlier Multiplication pick, for example, is cleared
            // by the setMultiplicationOperator(false) write further down.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(true);    // + and *
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The sixth test in the chain.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddDivStr))) {

            // The addition-and-division pair flag is the one true value; the single addition and
            // division flags stay false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            // The third of the 21 writes. Every other branch writes this flag false, so any later
            // matched tap, or an unlocked mixed tap, turns it off again.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(true);   // + and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The seventh test, after seven lookups.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubMultiStr))) {

            // The subtraction-and-multiply pair flag is the one true value; the single flags stay
            // false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            // The fourth write. The single Subtraction and Multiplication flags are written false
            // further down, as the 12th and 14th writes.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(true);     // - and *
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The eighth test in the chain.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubDivStr))) {

            // The subtraction-and-division pair flag is the one true value; the single flags stay
            // false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            // The fifth write, and the last of the five pair flags. The triple flags follow.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(true);   // - and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The ninth test; the triple-operator tests come next.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


            // triple operators
        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubMultiStr))) {

            // Three-operator modes follow the same rule as the pairs: only the combined flag is
            // true, and every single and two-operator flag is written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            // The sixth write. This is the tenth test in the chain, so ten lookups precede it.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(true);   // + - and *
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // Shows the three-operator label. As with the other rows, this is the row's text, not
            // a separate resource read.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubDivStr))) {

            // The addition, subtraction and division combined flag is the one true value; all pair
            // and single flags are written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            // The seventh write. setAdditionAndSubtraction was written false first in this branch,
            // so choosing this row after the + and - pair replaces that pair.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(true);  // + - and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The eleventh test.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddMultiDivStr))) {

            // The addition, multiply and division combined flag is the one true value; all other
            // flags are written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            // The eighth write, on the twelfth test.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(true);     // + * and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // After this label update, the chain is done and only the shared steps after the chain
            // remain.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubMultiDivStr))) {

            // The subtraction, multiply and division combined flag is the one true value; all
            // other flags are written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            // The ninth write, and the last of the triple flags.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(true);   // - * and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);

            // The thirteenth test.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

            // multiple  operators
        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubMultiDivStr))) {

            // All four basic operators share one combined flag. The four single-operator flags and
            // the mixed flag are written false, so this setting is stored apart from the mixed
            // mode.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            // The tenth write of 21, on the fourteenth test. Unlike the mixed row, this branch is
            // reached without any pro check.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(true);  // all four operator + - * and /
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // Shows the four-operator label, which is stored later as the selected text as well.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // The list closes for this row whether or not the user is pro.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


            // single
        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opPercentage))) {


            // Percentage is a mode of its own. Its flag is the only true one, and every arithmetic
            // combination flag is cleared.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            // The 15th write. Percentage, square, square root, cube, cube root and power take
            // positions 15 to 20, one each.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // The fifteenth test in the chain.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSquare))) {


            // Square mode: only the square flag is true. Square root, cube and cube root each have
            // their own flag and are written false here.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            // The 16th write, on the sixteenth test, so a square tap makes sixteen lookups.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // Shows the square label. An earlier square-root label is replaced, just as its flag
            // was cleared on the next line.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSquareRoot))) {


            // Square root mode: only the square-root flag is true. The square flag is written
            // false, so the two are never on together.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            // The 17th write. Coming from Square, the line just above has already turned that flag
            // off.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // The seventeenth test.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opCube))) {


            // Cube mode: only the cube flag is true. The cube-root flag is written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            // The 18th write. Coming from Cube Root, the next line turns that flag off.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // The eighteenth test.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opCubeRoot))) {


            // Cube root mode: only the cube-root flag is true. The cube flag is written false.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            // The 19th write. The line just above has already cleared Cube.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // The nineteenth test.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opPower))) {


            // Power mode: only the power flag is true, and every other flag is cleared.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
            // The 20th write, on the 20th test. Only the mixed test and the final else remain
            // after it.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(true);
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);


            // Power taps set the label and close the list like the other single modes.
            parent.this$2.tvTestType.setText(operatorName);

            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }


        } else if (operatorName.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opMixedStr))) {


            // Mixed practice is unlocked by either a subscription or an in-app purchase. Only when
            // both checks fail does the upsell alert appear. In that case none of the 21 flags are
            // written, the test-type label is left as it was, and the operator dialog stays open
            // so another row can still be picked.
            if (!UiHelper.isSubsProUserMain(parent.this$2.this$1.this$0) && !UiHelper.isInAppProUserMain(parent.this$2.this$1.this$0)) {    // open pro not available message dialog

                // The alert is built on the same activity Context used for the other lookups.
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.this$2.this$1.this$0);
                // Cleared before the alert is built, so the stored selection keeps the last
                // unlocked label even though this row matched.
                storeSelectedText = false;
                // The title and the message are read from resources in the current locale, like
                // the labels they sit beside.
                builder.setTitle(parent.this$2.this$1.this$0.getResources().getString(R.string.mixedTypeOfPracticeProTitleStr));
                builder.setMessage(parent.this$2.this$1.this$0.getResources().getString(R.string.mixedTypeOfPracticeDescStr));

                // The positive button closes the alert and the list and opens the plans screen;
                // the neutral one only closes the alert. No preference is written from here.
                builder.setPositiveButton(parent.this$2.this$1.this$0.getResources().getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new handler object is built on each click and given this listener,
                        // through which it reaches runnable. The dialog and which arguments are
                        // passed on unchanged.
                        new OperatorsItemSubscribeClickListener(OperatorsItemClickListener.this).onClick(dialog, which);
                    }
                });


                // The neutral button carries the cancel text, not a negative button.
                builder.setNeutralButton(parent.this$2.this$1.this$0.getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Like the positive button, this builds a fresh handler with this listener
                        // and forwards both arguments.
                        new OperatorsItemDismissClickListener(OperatorsItemClickListener.this).onClick(dialog, which);
                    }
                });
                // The alert is handed to MainActivity before show(), so the activity holds a
                // reference to the alert now on screen.
                MainActivity.setAlertDialog(parent.this$2.this$1.this$0, builder.create());
                MainActivity.getAlertDialog(parent.this$2.this$1.this$0).show();

            } else {

                // For a pro user, the mixed flag is the one true value, and all 20 specific
                // operator flags are cleared.
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                // Unlocked path: 21 lookups in the chain, then all the flags are written, starting
                // from the pair flags.
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                // The last of the 21 writes. An earlier choice such as Power has already been
                // written false above.
                MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(true);


                // The label and the dialog are updated only on the unlocked path. A locked tap
                // leaves the operator list open behind the alert.
                parent.this$2.tvTestType.setText(operatorName);

                // The unlocked mixed path ends like every other matched row: flags first, then the
                // label, then closing the list.
                if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                    MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                }

            }

        } else {

            // A label that matches no resource writes no flags and does not change the test-type
            // label. The operator dialog is still closed.
            if (MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing()) {
                // An unmatched label gets here after all 21 getString lookups, for example a row
                // whose text comes from a resource that is not among these 21.
                MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
            }

        }

        // This runs after whichever branch was taken, including the unmatched-label case, but is
        // skipped for the locked mixed case. The stored text therefore equals the label of the
        // last tapped row that was not locked, even when that tap wrote no operator flag.
        if (storeSelectedText) {
            // Example: with Square chosen, a tap on an unmatched row leaves the square flag true
            // and tvTestType showing Square, but this stores the unmatched row's text.
            MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSelectedOperatorText(operatorName);
        }

        // The hint is hidden on every tap, including the locked mixed case and an unmatched label,
        // because this line sits after the whole branch chain.
        parent.this$2.tvClickToChangeTestType.setVisibility(View.GONE);

    }
}
