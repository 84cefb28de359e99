/*
 * Opens a full-screen operator picker when its view is clicked. Each click builds a new Dialog,
 * operator list, OperatorsAdapter and Handler and stores them on MainActivity under outer's
 * activity, replacing whatever the previous click stored. The list gets 21 string resources and is
 * wrapped in the adapter. An OperatorsGridRunnable is then posted 50 ms later to attach that
 * adapter and an item listener to the grid. The cancel button gets an
 * OperatorsCancelClickListener, and the dialog is shown before the posted runnable can run,
 * because the handler posts to the thread running this method.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

class OperatorsClickListener implements View.OnClickListener {
    /**
     * Its activity is the key for every MainActivity getter and setter used here and by the
     * runnable and cancel listener built from this object.
     */
    final TestParameterBoxHandlers outer;
    /**
     * The same dialog listener as outer, under the name OperatorsItemClickListener reads it by.
     */
    final TestParameterBoxHandlers this$1;
    final TextView tvTestType;
    final TextView tvClickToChangeTestType;

    public OperatorsClickListener(TestParameterBoxHandlers outer,
                           TextView tvTestType,
                           TextView tvClickToChangeTestType) {
        this.outer = outer;
        this.this$1 = outer;
        this.tvTestType = tvTestType;
        this.tvClickToChangeTestType = tvClickToChangeTestType;
    } //constructor

    @Override
    public void onClick(View view) {
        // The dialog is created and stored first, because every later step fetches it back through
        // getOperatorDialog.
        MainActivity.setOperatorDialog(outer.activity, new Dialog(outer.activity,
                R.style.FullScreenDialog));

        // setContentView has to come before the findViewById calls; otherwise they find no views
        // and return null.
        MainActivity.getOperatorDialog(outer.activity).setContentView(R.layout.operators_gridview_layout);
        GridView gridViewOperators = MainActivity.getOperatorDialog(outer.activity).
                findViewById(R.id.gridViewOperators);

        TextView btnCancelDialog = MainActivity.getOperatorDialog(outer.activity).
                findViewById(R.id.btnCancelDialog);

        // A fresh list on each click keeps operators from piling up across repeated opens. The
        // adds below fix the order handed to the adapter, with opAddStr at index 0 and opMixedStr
        // at index 20.
        MainActivity.setOperatorsList(outer.activity, new ArrayList<String>());

        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSubStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opMultiStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opPercentage));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSquare));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSquareRoot));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opCube));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opCubeRoot));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opPower));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddSubStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddMultiStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSubMultiStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSubDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddSubMultiStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddSubDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddMultiDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opSubMultiDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opAddSubMultiDivStr));
        MainActivity.getOperatorsList(outer.activity).add(outer.activity.getResources().
                getString(R.string.opMixedStr));

        MainActivity.setOperatorsAdapter(outer.activity, new OperatorsAdapter(outer.activity, R.layout.custom_operator_layout,
                MainActivity.getOperatorsList(outer.activity)));

        // The no-argument Handler binds to this thread's Looper, so the posted runnable runs on
        // the same UI thread, only after this method has returned.
        MainActivity.setOpHandler(outer.activity, new Handler());

        // The grid gets its adapter and item listener only after this 50 ms delay, and the
        // runnable itself clears this handler's queue when it is done.
        MainActivity.getOpHandler(outer.activity).postDelayed(
                new OperatorsGridRunnable(this, gridViewOperators),50
        );

        btnCancelDialog.setOnClickListener(new OperatorsCancelClickListener(this));

        // The dialog is shown last, after the cancel listener is set, so the button responds as
        // soon as the dialog appears.
        MainActivity.getOperatorDialog(outer.activity).show();

    } //function

} //class
