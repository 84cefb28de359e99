/*
 * Posted through the activity's operator handler, this task fills the operator grid with the
 * adapter built just before posting and attaches the item click handler. Afterwards it clears the
 * handler's queue, and it does so on every path, including when an exception is caught.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.GridView;

class OperatorGridPostRunnable implements Runnable {
    final GridView gridViewOperators;
    final OperatorPickerClickListener enclosing;
    /**
     * The same picker as enclosing, under the name OperatorItemClickListener reads it by.
     */
    final OperatorPickerClickListener this$2;

    OperatorGridPostRunnable(OperatorPickerClickListener outer, GridView gridViewOperators) {
        this.enclosing = outer;
        this.this$2 = outer;
        this.gridViewOperators = gridViewOperators;
    }

    public void run() {
        try {
            // The adapter must already be stored on the activity; the picker sets it before
            // posting this task.
            this.gridViewOperators.setAdapter(MainActivity.getOperatorsAdapter(this.enclosing.enclosing.activity));
            // Passing this runnable lets the item listener reach the picker and the activity
            // through its fields.
            this.gridViewOperators.setOnItemClickListener(new OperatorItemClickListener(this));
            // Clears any other pending posts on the handler once the grid is set up, so no queued
            // work runs against it later.
            if (MainActivity.getOpHandler(this.enclosing.enclosing.activity) != null) {
                MainActivity.getOpHandler(this.enclosing.enclosing.activity).removeCallbacksAndMessages((Object)null);
            }
        } catch (Exception e) {
            if (MainActivity.getOpHandler(this.enclosing.enclosing.activity) != null) {
                MainActivity.getOpHandler(this.enclosing.enclosing.activity).removeCallbacksAndMessages((Object)null);
            }
        }

    }
}
