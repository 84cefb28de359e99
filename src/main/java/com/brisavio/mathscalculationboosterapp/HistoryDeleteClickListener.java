package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

// Dialog listener for a history item, forwarding to a handler chosen by index.
public final class HistoryDeleteClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final HistoryFragment owner;
    /**
     * Fixed at construction and handed to either handler together with the dialog and the button
     * index.
     */
    public final long itemId;

    public HistoryDeleteClickListener(HistoryFragment owner, long itemId, int index) {
        this.index = index;
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only index 0 deletes at once. Every other value asks for confirmation first.
        switch (index) {
            case 0:
                HistoryFragment.deleteResultFromDialog(owner, itemId, dialog, which);
                break;
            default:
                HistoryFragment.showDeleteConfirmation(owner, itemId, dialog, which);
                break;
        }
    }
}
