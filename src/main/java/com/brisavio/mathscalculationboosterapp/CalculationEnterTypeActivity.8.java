package com.brisavio.mathscalculationboosterapp;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import com.applovin.mediation.MaxRewardedAdListener;

import base.MessageBar;
import java.lang.ref.WeakReference;

/**
 * Rating prompt for this screen; the static helpers below give outside code access to its private
 * state.
 */
public class CalculationEnterTypeActivity extends MessageBar implements MaxRewardedAdListener {
    private boolean isAnswered = false;

    private Toast customToast;
    private Dialog operatorDialog;
    private WeakReference<CalculationEnterTypeActivity> activityReference;

    private boolean isActivityFinishing = false;
    private Dialog rpDialog;
    private ObjectAnimator rtAnimator;

    /**
     * Returns the field as-is, so it may be null.
     */
    public static Dialog getOperatorDialog(CalculationEnterTypeActivity activity) {
        return activity.operatorDialog;
    }

    public static void clearAnswered(CalculationEnterTypeActivity activity) {
        activity.isAnswered = false;
    }

    public static void startCountDownFor5Minutes(CalculationEnterTypeActivity activity) {
        activity.countDownFor5Minutes();
    }

    /**
     * Builds and shows the full-screen rating dialog. Any failure is only printed, so the dialog
     * may not appear.
     */
    private void showRatingDialog() {
        try {
            rpDialog = new Dialog(this, R.style.FullScreenDialog);
            rpDialog.setContentView(R.layout.rate_popup_window_2);
            // Back and outside taps do not close it. Only the buttons and the 4- and 5-star taps
            // dismiss it.
            rpDialog.setCancelable(false);

            Button btnNotNow = (Button) rpDialog.findViewById(R.id.btnNotNow);
            Button btnAlreadyRated = (Button) rpDialog.findViewById(R.id.btnAlreadyRated);
            Button btnNow = (Button) rpDialog.findViewById(R.id.btnNow);

            ImageView starImage1 = (ImageView) rpDialog.findViewById(R.id.ivStar1);
            ImageView starImage2 = (ImageView) rpDialog.findViewById(R.id.ivStar2);
            ImageView starImage3 = (ImageView) rpDialog.findViewById(R.id.ivStar3);
            ImageView starImage4 = (ImageView) rpDialog.findViewById(R.id.ivStar4);
            ImageView starImage5 = (ImageView) rpDialog.findViewById(R.id.ivStar5);
            try {
                // Pulse the fifth star to draw attention to it
                rtAnimator = ObjectAnimator.ofFloat(starImage5, "alpha", 0.5f, 1.3f);
                rtAnimator.setDuration(600);
                // Thirty repeats make 31 passes of 600 ms, about 18.6 s, unless the dismiss
                // listener cancels it first.
                rtAnimator.setRepeatCount(30);
                rtAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                rtAnimator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stars 1 to 3 record the count and keep the dialog open. They only flash btnNow: five
            // passes of 100 ms, 500 ms in all.
            starImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 1);
                    try {
                        // Each tap stores a new animator. The dismiss listener cancels only the
                        // one stored last.
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            starImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 2);
                    try {
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            starImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 3);
                    try {
                        setRtAnimator2(CalculationEnterTypeActivity.this,
                                ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(CalculationEnterTypeActivity.this).setDuration(100);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatCount(4);
                        getRtAnimator2(CalculationEnterTypeActivity.this).setRepeatMode(ObjectAnimator.REVERSE);
                        getRtAnimator2(CalculationEnterTypeActivity.this).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Stars 4 and 5 count as rating. They close the prompt, record it as already rated,
            // open the store page and finish this activity.
            starImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 4);
                    try {
                        if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        // This is stored before startActivity, so the user counts as rated even if
                        // the store page cannot open.
                        getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        // The result dialog is closed before finish() so no window stays attached
                        // to the finishing activity.
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }

                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(CalculationEnterTypeActivity.this) != null
                                && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                    }
                }
            });

            starImage5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(CalculationEnterTypeActivity.this, 5);
                    try {
                        if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }

                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(CalculationEnterTypeActivity.this) != null
                                && getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                        if (getResultDialog(CalculationEnterTypeActivity.this) != null
                                && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                            getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                        }
                    }
                }
            });


            // btnNow and btnNotNow share one listener class; the second argument picks which
            // action runs.
            btnNow.setOnClickListener(new CalculationEnterTypeClickListener(this, 15));

            btnNotNow.setOnClickListener(new CalculationEnterTypeClickListener(this, 16));
            // This records a rating and closes both dialogs like stars 4 and 5, but it leaves the
            // activity running and opens nothing.
            btnAlreadyRated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRpDialog(CalculationEnterTypeActivity.this).isShowing()) {
                        getRpDialog(CalculationEnterTypeActivity.this).dismiss();
                    }

                    getSharedPref(CalculationEnterTypeActivity.this).storeAlreadyRated(true);
                    if (getResultDialog(CalculationEnterTypeActivity.this) != null
                            && getResultDialog(CalculationEnterTypeActivity.this).isShowing()) {
                        getResultDialog(CalculationEnterTypeActivity.this).dismiss();
                    }
                }
            });

            // This runs on every dismissal path, so the pulse animations stop with the dialog.
            // rtAnimator2 stays null unless a star from 1 to 3 was tapped.
            rpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getRtAnimator(CalculationEnterTypeActivity.this) != null
                            && getRtAnimator(CalculationEnterTypeActivity.this).isRunning()) {
                        getRtAnimator(CalculationEnterTypeActivity.this).cancel();
                    }
                    if (getRtAnimator2(CalculationEnterTypeActivity.this) != null
                            && getRtAnimator2(CalculationEnterTypeActivity.this).isRunning()) {
                        getRtAnimator2(CalculationEnterTypeActivity.this).cancel();
                    }
                }
            });

            try {
                // The dialog is shown only while the activity is still reachable and not flagged
                // as finishing. Showing on a finished activity throws. If activityReference is
                // unset, get() throws here and the catch leaves the dialog unshown.
                CalculationEnterTypeActivity activity = activityReference.get();
                if (activity != null && !isActivityFinishing) {
                    rpDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the latest toast is kept in customToast; each call replaces it.
     */
    private void showToast(String message) {
        customToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        customToast.show();
    }
}
