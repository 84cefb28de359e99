package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

// Dialog listener for a history item, forwarding to a handler chosen by index.
public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Must be a HistoryFragment$2$2 when index is 0 and a HistoryFragment for any other index, or
     * the cast in onClick throws.
     */
    public final Object target;
    /**
     * Fixed at construction and passed to whichever handler runs.
     */
    public final long itemId;

    public HistoryDialogClickListener(Object target, long itemId, int index) {
        this.index = index;
        this.target = target;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                HistoryFragment$2$2.runDeleteFromConfirm((HistoryFragment$2$2) target, itemId, dialog, which);
                break;
            default:
                HistoryFragment.deleteResultFromDialog((HistoryFragment) target, itemId, dialog, which);
                break;
        }
    }
}
