/*
 * Handles taps on the already-rated control of CalculationOpTypeActivity by building a confirm
 * dialog in Hindi or English, chosen by UiHelper. Both answers dismiss the rate and already-rated
 * dialogs if showing, then start HistoryActivity and finish the activity. Only "Yes" also stores
 * the already-rated flag. All dialog and preference state lives on the activity and is reached
 * through its static accessors.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

class OpTypeAlreadyRatedClickListener implements View.OnClickListener {
    /**
     * Outer activity that owns the dialogs, the shared preferences and the reference checked
     * before showing.
     */
    final CalculationOpTypeActivity this$0;

    public OpTypeAlreadyRatedClickListener(CalculationOpTypeActivity calculationOpTypeActivity) {
        this.this$0 = calculationOpTypeActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        if (UiHelper.isHindiLanguage(this$0)) {
            builder.setTitle("       क्या आप निश्चित है?");
            builder.setMessage("क्या आपने इस ऐप को रेटिंग दे दी है?");
        } else {
            builder.setTitle("       Are you sure?");
            builder.setMessage("Have you already rated this app?");
        }
        // "Yes": remember that the app was rated, close the dialogs and open the history
        builder.setPositiveButton(this$0.getResources().getString(R.string.yesStr), new DialogButtonListener(this, 1));
        // "No" takes the same exit path as "Yes" but never writes the rated flag, so the rating
        // prompt state stays unchanged.
        builder.setNeutralButton(this$0.getResources().getString(R.string.noStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int n) {
                if (CalculationOpTypeActivity.getRateDialog(this$0) != null && CalculationOpTypeActivity.getRateDialog(this$0).isShowing()) {
                    CalculationOpTypeActivity.getRateDialog(this$0).dismiss();
                }
                if (CalculationOpTypeActivity.getAlreadyRatedDialog(this$0) != null && CalculationOpTypeActivity.getAlreadyRatedDialog(this$0).isShowing()) {
                    CalculationOpTypeActivity.getAlreadyRatedDialog(this$0).dismiss();
                }
                Intent intent = new Intent(this$0, HistoryActivity.class);
                this$0.startActivity(intent);
                this$0.finish();
            }
        });
        // The dialog is stored on the activity before being shown so later code can reach it
        // through getConfirmDialog.
        CalculationOpTypeActivity.setConfirmDialog(this$0, builder.create());
        try {
            // Skips showing when the referenced activity is gone or destroyed, since a dialog
            // needs a live window; any exception from show is only printed.
            if (CalculationOpTypeActivity.getActivityReference(this$0).get() != null && !CalculationOpTypeActivity.isActivityDestroyed(this$0)) {
                CalculationOpTypeActivity.getConfirmDialog(this$0).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The "Yes" answer of the confirm dialog, reached through DialogButtonListener index 1.
     */
    static void confirmRating(OpTypeAlreadyRatedClickListener listener, DialogInterface dialogInterface, int which) {
        listener.confirmRating(dialogInterface, which);
    }

    /**
     * Saves the flag before leaving, so it is stored even though the activity finishes right
     * after.
     */
    private void confirmRating(DialogInterface dialogInterface, int which) {
        CalculationOpTypeActivity.getSharedPref(this$0).storeAlreadyRated(Boolean.TRUE);
        // Each dialog may never have been created, hence the null check before isShowing.
        if (CalculationOpTypeActivity.getRateDialog(this$0) != null && CalculationOpTypeActivity.getRateDialog(this$0).isShowing()) {
            CalculationOpTypeActivity.getRateDialog(this$0).dismiss();
        }
        if (CalculationOpTypeActivity.getAlreadyRatedDialog(this$0) != null && CalculationOpTypeActivity.getAlreadyRatedDialog(this$0).isShowing()) {
            CalculationOpTypeActivity.getAlreadyRatedDialog(this$0).dismiss();
        }
        Intent intent = new Intent(this$0, HistoryActivity.class);
        this$0.startActivity(intent);
        this$0.finish();
    }
}
