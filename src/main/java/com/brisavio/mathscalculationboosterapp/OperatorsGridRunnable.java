/*
 * Runs once, posted by OperatorsClickListener, to attach the stored operators adapter and a new
 * OperatorsItemClickListener to the picker grid, then empty the shared handler's queue.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.GridView;

class OperatorsGridRunnable implements Runnable {
    final OperatorsClickListener listener;
    /**
     * The same picker as listener, under the name OperatorsItemClickListener reads it by.
     */
    final OperatorsClickListener this$2;
    final GridView gridViewOperators;

    public OperatorsGridRunnable(OperatorsClickListener listener,
                          GridView gridViewOperators) {
        this.listener = listener;
        this.this$2 = listener;
        this.gridViewOperators = gridViewOperators;
    } //constructor

    @Override
    public void run() {
        try {
            gridViewOperators.
                    setAdapter(MainActivity.getOperatorsAdapter(listener.outer.activity));
            gridViewOperators.
                    setOnItemClickListener(new OperatorsItemClickListener(this));
            // removeCallbacksAndMessages with null drops everything still queued on this handler,
            // not only this runnable.
            if(MainActivity.getOpHandler(listener.outer.activity) != null) {
                MainActivity.getOpHandler(listener.outer.activity).removeCallbacksAndMessages(null);
            }
        } //try
        catch(Exception e) {
            // Any exception from the two set calls is swallowed after the same cleanup, which can
            // leave the grid without its adapter or listener.
            if(MainActivity.getOpHandler(listener.outer.activity) != null) {
                MainActivity.getOpHandler(listener.outer.activity).removeCallbacksAndMessages(null);
            }
        }
    } //function

} //class
