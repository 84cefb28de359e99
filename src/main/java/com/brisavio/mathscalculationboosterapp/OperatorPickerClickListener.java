/*
 * Opens a full-screen operator picker when its view is clicked. It creates a new dialog, stores it
 * on the activity, rebuilds the activity's operator label list from string resources, wraps it in
 * an adapter and schedules OperatorGridPostRunnable to bind that adapter to the grid 50 ms later.
 * The dialog is shown at the end of the same click, so it appears before its grid is filled. The
 * operator dialog, list, adapter and handler are held on the activity, where
 * OperatorGridPostRunnable and the item listeners read them.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

class OperatorPickerClickListener implements View.OnClickListener {
    /**
     * Test type label from the parameter dialog, kept for the handlers created from this picker.
     */
    final TextView tvTestType;
    /**
     * Companion label to tvTestType, kept with it for the same handlers.
     */
    final TextView tvClickToChangeTestType;
    final TestParameterBoxHandlers enclosing;
    /**
     * The same dialog listener as enclosing, under the name OperatorItemClickListener reads it by.
     */
    final TestParameterBoxHandlers this$1;

    OperatorPickerClickListener(TestParameterBoxHandlers outer, TextView tvTestType, TextView tvClickToChangeTestType) {
        this.enclosing = outer;
        this.this$1 = outer;
        this.tvTestType = tvTestType;
        this.tvClickToChangeTestType = tvClickToChangeTestType;
    }

    public void onClick(View view) {
        // Every click builds and stores a fresh dialog, replacing the previous reference, so later
        // dismiss calls act on the newest picker.
        MainActivity.setOperatorDialog(this.enclosing.this$0, new Dialog(this.enclosing.this$0, R.style.FullScreenDialog));
        MainActivity.getOperatorDialog(this.enclosing.this$0).setContentView(R.layout.operators_gridview_layout);
        // Both views are looked up right after setContentView; before that call the dialog has no
        // content and findViewById would find nothing.
        GridView gridViewOperators = (GridView)MainActivity.getOperatorDialog(this.enclosing.this$0).findViewById(R.id.gridViewOperators);
        TextView btnCancelDialog = (TextView)MainActivity.getOperatorDialog(this.enclosing.this$0).findViewById(R.id.btnCancelDialog);
        // A new list replaces the old one on each click, so repeated clicks do not stack duplicate
        // entries.
        MainActivity.setOperatorsList(this.enclosing.this$0, new ArrayList<>());
        // Insertion order sets each operator's grid position: the 21 entries run from the four
        // single operations through the percentage, square, square root, cube, cube root and power
        // forms, the combined forms, and end with the mixed entry at index 20.
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSubStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opMultiStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opPercentage));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSquare));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSquareRoot));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opCube));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opCubeRoot));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opPower));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddSubStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddMultiStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSubMultiStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSubDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddSubMultiStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddSubDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddMultiDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opSubMultiDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opAddSubMultiDivStr));
        MainActivity.getOperatorsList(this.enclosing.this$0).add(this.enclosing.this$0.getResources().getString(R.string.opMixedStr));
        // The adapter gets the finished list, so it must be built after all 21 entries are added.
        MainActivity.setOperatorsAdapter(this.enclosing.this$0, new OperatorsAdapter(this.enclosing.this$0, R.layout.custom_operator_layout, MainActivity.getOperatorsList(this.enclosing.this$0)));
        // A new Handler on the calling thread, which for a click is the main thread, so the posted
        // task can touch the grid's views.
        MainActivity.setOpHandler(this.enclosing.this$0, new Handler());
        // The 50 ms delay lets show() below run first, so the grid is filled after the dialog has
        // appeared.
        MainActivity.getOpHandler(this.enclosing.this$0).postDelayed(new OperatorGridPostRunnable(this, gridViewOperators), 50L);
        // The cancel text closes only the picker, and only when it exists and is showing.
        btnCancelDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.getOperatorDialog(OperatorPickerClickListener.this.enclosing.this$0) != null && MainActivity.getOperatorDialog(OperatorPickerClickListener.this.enclosing.this$0).isShowing()) {
                    MainActivity.getOperatorDialog(OperatorPickerClickListener.this.enclosing.this$0).dismiss();
                }

            }
        });
        // Shown last, after the grid task is posted and the cancel button is wired.
        MainActivity.getOperatorDialog(this.enclosing.this$0).show();
    }
}
