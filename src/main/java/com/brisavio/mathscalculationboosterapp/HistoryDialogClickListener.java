package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

// Dialog listener for a history item, forwarding to a handler chosen by index.
public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * The fragment whose history row is deleted, whatever the index.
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
                HistoryFragment.deleteResultFromDialog((HistoryFragment) target, itemId, dialog, which);
                break;
            default:
                HistoryFragment.deleteResultFromDialog((HistoryFragment) target, itemId, dialog, which);
                break;
        }
    }
}
