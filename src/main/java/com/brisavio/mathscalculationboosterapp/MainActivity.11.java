package com.brisavio.mathscalculationboosterapp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import base.MessageBar;

import java.lang.ref.WeakReference;

@SuppressWarnings("all")
public class MainActivity extends MessageBar {
    private SharedPref sharedPref;

    private AlertDialog networkAlertDialog;
    /**
     * showRatingDialog checks this before calling show. If the reference is cleared, the rating
     * dialog is not shown.
     */
    private WeakReference<MainActivity> activityReference;
    /**
     * When true, showRatingDialog returns without showing the dialog.
     */
    private boolean isActivityFinishing = false;
    /**
     * Both dialogs are created anew on every call to their show methods. The listeners reach the
     * current instance through getRpDialog and getTpDialog.
     */
    private Dialog rpDialog, tpDialog;
    private RadioGroup rbGroupParameters;
    private LinearLayout layoutParameters;
    private RadioButton rbDefaultParameters;
    private RadioButton rbCustomParameters;
    private CheckBox easyLevelBx, mediumLevelBx, hardLevelBx;
    private CheckBox twoDigitsBx, threeDigitsBx, fourOrMoreDigitsBx;
    private CheckBox boxFor10Seconds, boxFor15Seconds, boxFor20Seconds, boxFor30Seconds, boxFor45Seconds, boxFor60Seconds;
    private CheckBox additionBx, subtractionBx, multiplyBx, divisionBx, percentBx;
    private CheckBox squareBx, squareRootBx, cubeBx, cubeRootBx;
    private CheckBox exponentBx, mixedBx, testTime10Bx, testTime15Bx, testTime20Bx;
    private CheckBox mPattern1Bx, mPattern2Bx, mPattern3Bx;
    private CheckBox withOpBx, manualEnterBx;
    private CheckBox noOf20QBx, noOf25QBx, noOf30QBx, noOf35QBx, noOf50QBx;
    /**
     * Drives the pulsing fifth star in the rating dialog. It is cancelled when that dialog is
     * dismissed.
     */
    private ObjectAnimator rtAnimator;

    /**
     * Builds a non-cancelable dialog with a pro-version button and a cancel button, then stores it
     * in networkAlertDialog and shows it.
     */
    private void showNetworkDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
        b.setTitle("    " + getResources().getString(R.string.noInternetConnectionTitleStr));
        b.setPositiveButton(UiHelper.setDialogMessage(getResources(), R.string.noInternetConnectionDescStr, b, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses only a dialog that exists and is still showing. The subscription
                // screen is then opened.
                if (getNetworkAlertDialog(MainActivity.this)!=null && getNetworkAlertDialog(MainActivity.this).isShowing()) {
                    getNetworkAlertDialog(MainActivity.this).dismiss();
                }
                Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                startActivity(intent);

            }
        });

        b.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getNetworkAlertDialog(MainActivity.this)!=null && getNetworkAlertDialog(MainActivity.this).isShowing()) {
                    getNetworkAlertDialog(MainActivity.this).dismiss();
                }
            }
        });
        // Back and outside taps do not close this dialog. Only its two buttons do.
        b.setCancelable(false);
        // Kept in a field so the button handlers can reach it through getNetworkAlertDialog and
        // dismiss it.
        networkAlertDialog = b.create();
        networkAlertDialog.show();
    }

    /**
     * Builds the full-screen parameter dialog. It checks one box per group from SharedPref, saves
     * some fallbacks back to SharedPref, wires the listeners and shows the dialog.
     */
    private void showPracticeParameters() {
        tpDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
        tpDialog.setContentView(R.layout.practice_parameters_dialog_layout);
        layoutParameters = tpDialog.findViewById(R.id.layoutParameters);
        rbGroupParameters = tpDialog.findViewById(R.id.rbGroupParameters);
        rbDefaultParameters = tpDialog.findViewById(R.id.rbDefaultParameters);
        rbCustomParameters = tpDialog.findViewById(R.id.rbCustomParameters);
        easyLevelBx = tpDialog.findViewById(R.id.easyLevelBx);
        mediumLevelBx = tpDialog.findViewById(R.id.mediumLevelBx);
        hardLevelBx = tpDialog.findViewById(R.id.hardLevelBx);
        twoDigitsBx = tpDialog.findViewById(R.id.twoDigitsBx);
        threeDigitsBx = tpDialog.findViewById(R.id.threeDigitsBx);
        fourOrMoreDigitsBx = tpDialog.findViewById(R.id.fourOrMoreDigitsBx);
        boxFor10Seconds = tpDialog.findViewById(R.id.boxFor10Seconds);
        boxFor15Seconds = tpDialog.findViewById(R.id.boxFor15Seconds);
        boxFor20Seconds = tpDialog.findViewById(R.id.boxFor20Seconds);
        boxFor30Seconds = tpDialog.findViewById(R.id.boxFor30Seconds);
        boxFor45Seconds = tpDialog.findViewById(R.id.boxFor45Seconds);
        boxFor60Seconds = tpDialog.findViewById(R.id.boxFor60Seconds);
        testTime10Bx = tpDialog.findViewById(R.id.testTime10Bx);
        testTime15Bx = tpDialog.findViewById(R.id.testTime15Bx);
        testTime20Bx = tpDialog.findViewById(R.id.testTime20Bx);
        additionBx = tpDialog.findViewById(R.id.additionBx);
        subtractionBx = tpDialog.findViewById(R.id.subtractionBx);
        multiplyBx = tpDialog.findViewById(R.id.multiplyBx);
        divisionBx = tpDialog.findViewById(R.id.divisionBx);
        percentBx = tpDialog.findViewById(R.id.percentBx);
        squareBx = tpDialog.findViewById(R.id.squareBx);
        squareRootBx = tpDialog.findViewById(R.id.squareRootBx);
        cubeBx = tpDialog.findViewById(R.id.cubeBx);
        cubeRootBx = tpDialog.findViewById(R.id.cubeRootBx);
        exponentBx = tpDialog.findViewById(R.id.exponentBx);
        mixedBx = tpDialog.findViewById(R.id.mixedBx);
        withOpBx = tpDialog.findViewById(R.id.withOpBx);
        manualEnterBx = tpDialog.findViewById(R.id.manualEnterBx);
        noOf20QBx = tpDialog.findViewById(R.id.noOf20QBx);
        noOf25QBx = tpDialog.findViewById(R.id.noOf25QBx);
        noOf30QBx = tpDialog.findViewById(R.id.noOf30QBx);
        noOf35QBx = tpDialog.findViewById(R.id.noOf35QBx);
        noOf50QBx = tpDialog.findViewById(R.id.noOf50QBx);
        mPattern1Bx = tpDialog.findViewById(R.id.mPattern1Bx);
        mPattern2Bx = tpDialog.findViewById(R.id.mPattern2Bx);
        mPattern3Bx = tpDialog.findViewById(R.id.mPattern3Bx);

        Button btnSetParameters = tpDialog.findViewById(R.id.btnSetParameters);

        // A failure to set the locale is only logged, and the dialog is still built and shown.
        try {
            // set language
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Custom wins over default when both flags are stored. When neither is stored, custom is
        // shown with the parameter layout visible, but no flag is written back.
        if (sharedPref.loadCustomParameters()) {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        } else {
            if (sharedPref.loadDefaultParameters()) {
                rbDefaultParameters.setChecked(true);
                layoutParameters.setVisibility(View.INVISIBLE);
            } else {
                rbCustomParameters.setChecked(true);
                layoutParameters.setVisibility(View.VISIBLE);
            }
        }
        // Intermediate is checked before experts, so intermediate wins if both are stored.
        // Beginner is the fallback and is the only level saved here.
        if (sharedPref.loadIntermediateLevel()) {
            mediumLevelBx.setChecked(true);
        } else {
            if (sharedPref.loadExpertsLevel()) {
                hardLevelBx.setChecked(true);
            } else {
                easyLevelBx.setChecked(true);
                sharedPref.setBeginnerLevel(true);
            }
        }
        // Only pro users (in-app or subscription) can get four or more digits. For other users a
        // stored four-digit flag is ignored and three or two digits is shown. When nothing
        // matches, two digits is checked and also saved.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadFourOrMooreDigitCalculation()) {
                fourOrMoreDigitsBx.setChecked(true);
            } else {
                if (sharedPref.loadThreeDigitCalculation()) {
                    threeDigitsBx.setChecked(true);
                } else {
                    twoDigitsBx.setChecked(true);
                    sharedPref.setTwoDigitCalculation(true);
                }
            }
        } else {
            if (sharedPref.loadThreeDigitCalculation()) {
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        }
        // The order is 10, 15, 30, 45, then 60 seconds. Twenty seconds is the fallback and is
        // saved when no other flag is set, so the stored 20-second flag is never read here.
        if (sharedPref.loadTimeTo10Seconds()) {
            boxFor10Seconds.setChecked(true);
        } else {
            if (sharedPref.loadTimeTo15Seconds()) {
                boxFor15Seconds.setChecked(true);
            } else {
                if (sharedPref.loadTimeTo30Seconds()) {
                    boxFor30Seconds.setChecked(true);
                } else {
                    if (sharedPref.loadTimeTo45Seconds()) {
                        boxFor45Seconds.setChecked(true);
                    } else {
                        if (sharedPref.loadTimeTo60Seconds()) {
                            boxFor60Seconds.setChecked(true);
                        } else {
                            boxFor20Seconds.setChecked(true);
                            sharedPref.setTimeTo20Seconds(true);
                        }
                    }
                }
            }
        }
        // Users who are not pro always get manual entry, and the flag is saved each time the
        // dialog opens. Pro users fall back to manual entry only when the with-op flag is not set.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadWithOp()) {
                withOpBx.setChecked(true);
            } else {
                manualEnterBx.setChecked(true);
                sharedPref.setManualEnterOp(true);
            }
        } else {
            manualEnterBx.setChecked(true);
            sharedPref.setManualEnterOp(true);
        }
        // The question count has no fallback. If no count flag is stored, no box is checked and
        // nothing is saved.
        if (sharedPref.loadNoOf20Questions()) {
            noOf20QBx.setChecked(true);
        } else {
            if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else {
                if (sharedPref.loadNoOf30Questions()) {
                    noOf30QBx.setChecked(true);
                } else {
                    if (sharedPref.loadNoOf35Questions()) {
                        noOf35QBx.setChecked(true);
                    } else {
                        if (sharedPref.loadNoOf50Questions()) {
                            noOf50QBx.setChecked(true);
                        }
                    }
                }
            }
        }
        // For pro users with no stored pattern, no box is checked. Users who are not pro always
        // get pattern 1, and it is saved.
        if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            if (sharedPref.loadMarksPattern1()) {
                mPattern1Bx.setChecked(true);
            } else {
                if (sharedPref.loadMarksPattern2()) {
                    mPattern2Bx.setChecked(true);
                } else {
                    if (sharedPref.loadMarksPattern3()) {
                        mPattern3Bx.setChecked(true);
                    }
                }
            }
        } else {
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern1(true);
        }


        // radio button click listener
        rbGroupParameters.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = getTpDialog(MainActivity.this).findViewById(checkedId);
                // The checked button is identified by its label, not its id. The label is compared
                // with the same string resources in the current locale. A label matching neither
                // string leaves both preference flags unchanged.
                if (radioButton.getText().toString().equals(MainActivity.this.getResources().getString(R.string.default_parameters_str))) {
                    // Default parameters checked

                    getSharedPref(MainActivity.this).setDefaultParameters(true);
                    getSharedPref(MainActivity.this).setCustomParameters(false);
                    getLayoutParameters(MainActivity.this).setVisibility(View.INVISIBLE);
                } else {
                    if (radioButton.getText().toString().equals(MainActivity.this.getResources().getString(R.string.custom_parameters_str))) {
                        // custom parameters

                        getSharedPref(MainActivity.this).setDefaultParameters(false);
                        getSharedPref(MainActivity.this).setCustomParameters(true);
                        getLayoutParameters(MainActivity.this).setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // check box click listeners for levels
        hardLevelBx.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 6));
        mediumLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 7));
        easyLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 13));

        // check box click listeners for digits
        fourOrMoreDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 14));
        threeDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 15));
        twoDigitsBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 16));

        // these replace the level listeners set above
        hardLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 17));
        mediumLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 18));
        easyLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 19));

        // check box click listeners for time, entry type, question count and marks pattern
        boxFor10Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 20));
        boxFor15Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 17));
        boxFor20Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 25));
        boxFor30Seconds.setOnCheckedChangeListener(new MainToggleListener(MainActivity.this, 26));
        boxFor45Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 0));
        boxFor60Seconds.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 1));
        withOpBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 2));
        manualEnterBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 3));
        noOf20QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 4));
        noOf25QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 5));
        noOf30QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 6));
        noOf35QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 8));
        noOf50QBx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 9));

        mPattern1Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 10));
        mPattern2Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 11));
        mPattern3Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(MainActivity.this, 12));

        // close the dialog and start the chosen calculation screen
        btnSetParameters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getTpDialog(MainActivity.this)!=null && getTpDialog(MainActivity.this).isShowing()) {
                    getTpDialog(MainActivity.this).dismiss();
                }
                // The with-op flag is read at click time, so it reflects any change the checkbox
                // listeners stored while the dialog was open.
                if (getSharedPref(MainActivity.this).loadWithOp()) {
                    // with op
                    Intent intent = new Intent(MainActivity.this, CalculationOpTypeActivity.class);
                    startActivity(intent);

                } else {
                    // manual enter
                    Intent intent = new Intent(MainActivity.this, CalculationEnterTypeActivity.class);
                    startActivity(intent);

                }
            }
        });

        // A failure to show the dialog is only logged.
        try {
            tpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the full-screen rating dialog. Every error in setup is caught and logged,
     * so a failure leaves no dialog on screen.
     */
    private void showRatingDialog() {
        try {
            rpDialog = new Dialog(MainActivity.this, R.style.FullScreenDialog);
            rpDialog.setContentView(R.layout.rate_popup_window_2);
            // Not cancelable. The dialog closes only through a button or through star 4 or 5.
            rpDialog.setCancelable(false);
            Button btnNotNow = rpDialog.findViewById(R.id.btnNotNow);
            Button btnAlreadyRated = rpDialog.findViewById(R.id.btnAlreadyRated);
            Button btnNow = rpDialog.findViewById(R.id.btnNow);
            ImageView star1 = rpDialog.findViewById(R.id.ivStar1);
            ImageView star2 = rpDialog.findViewById(R.id.ivStar2);
            ImageView star3 = rpDialog.findViewById(R.id.ivStar3);
            ImageView star4 = rpDialog.findViewById(R.id.ivStar4);
            ImageView star5 = rpDialog.findViewById(R.id.ivStar5);

            try {
                // The fifth star pulses between alpha 0.5 and 1.3. A repeat count of 30 in REVERSE
                // mode gives 31 runs of 600 ms, about 18.6 s, ending on a forward run.
                rtAnimator = ObjectAnimator.ofFloat(star5, "alpha", 0.5f, 1.3f);
                rtAnimator.setDuration(600);
                rtAnimator.setRepeatCount(30);
                rtAnimator.setRepeatMode(ValueAnimator.REVERSE);
                rtAnimator.start();

            } catch (Exception e) {
                e.printStackTrace();
            }

            star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setNoOfStar(MainActivity.this, 1);

                    try {
                        // Stars 1 to 3 store the count and flash the rate-now button but leave the
                        // dialog open. A repeat count of 4 at 100 ms gives five runs, about 0.5 s.
                        // Each tap stores a new animator through setRtAnimator2, so the dismiss
                        // listener cancels the latest one.
                        setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(MainActivity.this).setDuration(100);
                        getRtAnimator2(MainActivity.this).setRepeatCount(4);
                        getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                        getRtAnimator2(MainActivity.this).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setNoOfStar(MainActivity.this, 2);

                        try {
                            setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                            getRtAnimator2(MainActivity.this).setDuration(100);
                            getRtAnimator2(MainActivity.this).setRepeatCount(4);
                            getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                            getRtAnimator2(MainActivity.this).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

            star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setNoOfStar(MainActivity.this, 3);

                    try {
                        setRtAnimator2(MainActivity.this, ObjectAnimator.ofFloat(btnNow, "alpha", 0.3f, 1.3f));
                        getRtAnimator2(MainActivity.this).setDuration(100);
                        getRtAnimator2(MainActivity.this).setRepeatCount(4);
                        getRtAnimator2(MainActivity.this).setRepeatMode(ValueAnimator.REVERSE);
                        getRtAnimator2(MainActivity.this).start();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stars 4 and 5 act like the rate-now button: they close the dialog, store
                    // already-rated and result-showing, and open the store page.
                    setNoOfStar(MainActivity.this, 4);

                    try {
                        // The dialog is dismissed before the store page opens, so the dismiss
                        // listener stops the animations first.
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        // If no app can handle this view intent, startActivity throws and the
                        // catch below logs the error. The catch also closes the dialog if it is
                        // still showing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }

                }
            });

            star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNoOfStar(MainActivity.this, 5);

                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            btnNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                        getSharedPref(MainActivity.this).storeResultShowing();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.mathscalculationboosterapp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // Not now stores only the result-showing flag. The already-rated flag is left as it
            // was.
            btnNotNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                        getSharedPref(MainActivity.this).storeResultShowing();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // Stores both flags like a rating, but does not open the store page.
            btnAlreadyRated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                        getSharedPref(MainActivity.this).storeResultShowing();

                        // update shared preferences for already rated
                        getSharedPref(MainActivity.this).storeAlreadyRated(true);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getRpDialog(MainActivity.this)!=null && getRpDialog(MainActivity.this).isShowing()) {
                            getRpDialog(MainActivity.this).dismiss();
                        }
                    }
                }
            });

            // Both animators are stopped here so they do not keep running after the dialog closes.
            // rtAnimator2 stays null until one of stars 1 to 3 is tapped, hence the null check.
            rpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // animation stop
                    if (getRtAnimator(MainActivity.this) != null && getRtAnimator(MainActivity.this).isRunning()) {
                        getRtAnimator(MainActivity.this).cancel();
                    }
                    if (getRtAnimator2(MainActivity.this) != null && getRtAnimator2(MainActivity.this).isRunning()) {
                        getRtAnimator2(MainActivity.this).cancel();
                    }
                }
            });

            // Showing a dialog on an activity that is finishing or already gone fails, so the
            // dialog is skipped when the weak reference is cleared or isActivityFinishing is set.
            try {
                if (activityReference.get() == null || isActivityFinishing)
                    return;
                else
                    rpDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
