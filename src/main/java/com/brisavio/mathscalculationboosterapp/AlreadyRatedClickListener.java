/*
 * Asks the user, in Hindi or English depending on loadHindiLanguage, to confirm they have already
 * rated the app. Yes records storeResultShowing and storeAlreadyRated(true), then dismisses the
 * dialog from MainActivity.getRpDialog. No goes to AlreadyRatedNoClickListener, which dismisses
 * that same dialog and records storeResultShowing but leaves the rated flag alone. The confirm
 * dialog is stored through MainActivity.setAlertDialog and read back through getAlertDialog to be
 * shown.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class AlreadyRatedClickListener implements View.OnClickListener {
    /**
     * Package-private so AlreadyRatedNoClickListener can reach the activity through its parent
     * reference.
     */
    final MainActivity activity;

    public AlreadyRatedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    private void handleRatingConfirmed(DialogInterface dialog, int which) {
        MainActivity.getSharedPref(activity).storeResultShowing();
        MainActivity.getSharedPref(activity).storeAlreadyRated(true); // this app rated
        // The dismiss is skipped when the dialog is absent or already hidden, so a null dialog
        // never causes a call on null.
        if (MainActivity.getRpDialog(activity) != null && MainActivity.getRpDialog(activity).isShowing()) {
            MainActivity.getRpDialog(activity).dismiss();
        }
    }

    /**
     * Relay for DialogButtonListener (index 2): the Yes button of this confirm dialog.
     */
    static void forwardHandleRatingConfirmed(AlreadyRatedClickListener listener, DialogInterface dialog, int which) {
        listener.handleRatingConfirmed(dialog, which);
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (MainActivity.getSharedPref(activity).loadHindiLanguage()) {
            builder.setTitle("       क्या आप निश्चित है?");
            builder.setMessage("क्या आपने इस ऐप को रेटिंग दे दी है?");
        } else {
            builder.setTitle("       Are you sure?");
            builder.setMessage("Have you already rated this app?");
        }

        // The lambda runs the same handler that forwardHandleRatingConfirmed relays to.
        builder.setPositiveButton(activity.getResources().getString(R.string.yesStr), (dialog, which) -> handleRatingConfirmed(dialog, which));
        builder.setNeutralButton(activity.getResources().getString(R.string.noStr), new AlreadyRatedNoClickListener(this));

        MainActivity.setAlertDialog(activity, builder.create());
        try {
            // The dialog is shown only while the weak reference still holds the activity and the
            // activity is not finishing, because showing a window for a finishing activity can
            // throw. Any exception from show is caught and printed, so the click never crashes the
            // screen.
            if (MainActivity.getActivityReference(activity).get() != null && !MainActivity.isActivityFinishing(activity)) {
                MainActivity.getAlertDialog(activity).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
