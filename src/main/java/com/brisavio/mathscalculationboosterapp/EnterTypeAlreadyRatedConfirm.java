package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The "Yes" answer of an already-rated confirm on CalculationEnterTypeActivity, the twin of the
 * one in OpTypeAlreadyRatedClickListener: it remembers the rating, closes the rating popup and the
 * result dialog and opens the history. DialogButtonListener index 0 reaches it.
 */
class EnterTypeAlreadyRatedConfirm {
    final CalculationEnterTypeActivity this$0;

    EnterTypeAlreadyRatedConfirm(CalculationEnterTypeActivity activity) {
        this.this$0 = activity;
    }

    static void onDialogButtonClick(EnterTypeAlreadyRatedConfirm owner, DialogInterface dialog, int which) {
        CalculationEnterTypeActivity activity = owner.this$0;
        CalculationEnterTypeActivity.getSharedPref(activity).storeAlreadyRated(Boolean.TRUE);
        for (Dialog shown : new Dialog[]{CalculationEnterTypeActivity.getRpDialog(activity),
                CalculationEnterTypeActivity.getResultDialog(activity)}) {
            if (shown != null && shown.isShowing()) {
                shown.dismiss();
            }
        }
        activity.startActivity(new Intent(activity, HistoryActivity.class));
        activity.finish();
    }
}
