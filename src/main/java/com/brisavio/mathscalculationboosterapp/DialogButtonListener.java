/*
 * Routes a dialog button press to a static handler on one of six classes, chosen by an index fixed
 * at construction. The dialog and the pressed button's which value are passed through unchanged.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.DialogInterface;

// Dialog button listener that forwards to a handler chosen by index.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * It is typed as Object so one class can serve every owner. Its class must match the index,
     * because each case casts it, and a mismatch throws ClassCastException only when the button is
     * pressed.
     */
    public final Object target;

    public DialogButtonListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0: EnterTypeAlreadyRatedConfirm.onDialogButtonClick((EnterTypeAlreadyRatedConfirm) target, dialog, which); break;
            case 1: OpTypeAlreadyRatedClickListener.confirmRating((OpTypeAlreadyRatedClickListener) target, dialog, which); break;
            case 2: AlreadyRatedClickListener.forwardHandleRatingConfirmed((AlreadyRatedClickListener) target, dialog, which); break;
            case 3: CalculationEnterTypeActivity.onRatingDialogClick((CalculationEnterTypeActivity) target, dialog, which); break;
            case 4: CalculationOpTypeActivity.onRatingDialogClick((CalculationOpTypeActivity) target, dialog, which); break;
            // Any index outside 0 to 4, negatives included, treats the target as a MainActivity.
            default: MainActivity.onRatingDialogButtonClick((MainActivity) target, dialog, which); break;
        }
    }
}
