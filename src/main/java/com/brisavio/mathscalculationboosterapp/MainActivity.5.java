package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import base.MessageBar;

/**
 * Settings screen whose check boxes act as single-choice groups: level, time limit, answer mode,
 * question count and marks pattern. Each change is written to SharedPref and mirrored on the
 * boxes, so the stored flags and the visible state stay in step.
 */
public class MainActivity extends MessageBar {
    private CheckBox easyLevelBx, mediumLevelBx, hardLevelBx;
    private CheckBox boxFor10Seconds, boxFor15Seconds, boxFor20Seconds, boxFor30Seconds, boxFor45Seconds, boxFor60Seconds;
    private CheckBox withOpBx, manualEnterBx;
    private CheckBox noOf20QBx, noOf25QBx, noOf30QBx, noOf35QBx, noOf50QBx;
    private CheckBox mPattern1Bx, mPattern2Bx, mPattern3Bx;
    private AlertDialog alertDialog;
    private SharedPref sharedPref;

    /**
     * The level group keeps one level selected on this path. Checking easy clears the other two.
     * Unchecking easy with nothing else checked moves the selection to intermediate instead of
     * leaving none.
     */
    private void onEasyLevelChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setBeginnerLevel(true);
            // The box already holds this state, so setChecked sends no second callback.
            // CompoundButton only notifies when the checked state actually changes.
            easyLevelBx.setChecked(true);
            sharedPref.setIntermediateLevel(false);
            sharedPref.setExpertsLevel(false);
            // Unchecking a box that is currently checked makes CompoundButton notify its change
            // listener with false, so any handler attached to the sibling boxes runs inside this
            // call. Those handlers only clear their own flag and box, which leaves nothing changed
            // and ends the chain.
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        } else {
            // Keep one level selected: fall back to the intermediate level
            if (!mediumLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                sharedPref.setExpertsLevel(false);
                sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                // Another level is still checked, so only easy's own flag needs clearing.
                sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * When set, the time limit is one of six choices. Unchecking the active time clears its flag
     * without choosing another, so no time may be stored. The other five time handlers follow the
     * same pattern.
     */
    private void onTime10SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo10Seconds(true);
            boxFor10Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
        }
    }

    private void onTime15SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo15Seconds(true);
            boxFor15Seconds.setChecked(true);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
        }
    }

    private void onTime20SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo20Seconds(true);
            boxFor20Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
        }
    }

    private void onTime30SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo30Seconds(true);
            boxFor30Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
        }
    }

    private void onTime45SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo45Seconds(true);
            boxFor45Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
        }
    }

    private void onTime60SecondsChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setTimeTo60Seconds(true);
            boxFor60Seconds.setChecked(true);
            sharedPref.setTimeTo15Seconds(false);
            boxFor15Seconds.setChecked(false);
            sharedPref.setTimeTo20Seconds(false);
            boxFor20Seconds.setChecked(false);
            sharedPref.setTimeTo30Seconds(false);
            boxFor30Seconds.setChecked(false);
            sharedPref.setTimeTo45Seconds(false);
            boxFor45Seconds.setChecked(false);
            sharedPref.setTimeTo10Seconds(false);
            boxFor10Seconds.setChecked(false);
        } else {
            sharedPref.setTimeTo60Seconds(false);
            boxFor60Seconds.setChecked(false);
        }
    }

    /**
     * When turned on, with-options and manual entry exclude each other, but both may be off at
     * once. Turning with-options on also needs the in-app or subscription pro flag.
     */
    private void onWithOpChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                // In the non-pro path no preference is written, and the manual-entry box keeps
                // whatever state it had. The with-options box stays checked on screen only until a
                // dialog button clears it. Java evaluates arguments first, so setDialogTitle runs
                // before setDialogMessage, and both run before the positive button label is read.
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setPositiveButton(ProVersionChecker.setDialogMessage(
                        ProVersionChecker.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.questionWith4OptionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismiss only runs on a dialog that exists and is still showing.
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Clearing the box rolls back the user's tap. Any listener on it then
                        // stores with-options as off, which matches the stored state, since
                        // nothing was set to on.
                        getWithOpBx(MainActivity.this).setChecked(false);
                        // The box is cleared before the subscription screen opens, so coming back
                        // shows the option off unless it is checked again.
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Cancel only rolls the box back and changes no preference.
                        getWithOpBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                // alertDialog holds only the latest dialog. Each pro prompt overwrites the
                // reference to the previous one.
                alertDialog.show();
            } else {
                // For pro users, with-options on forces manual entry off.
                sharedPref.setWithOp(true);
                withOpBx.setChecked(true);
                sharedPref.setManualEnterOp(false);
                manualEnterBx.setChecked(false);
            }
        } else {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
        }
    }

    /**
     * Manual entry clears with-options before setting itself, and needs no pro flag. Unchecking it
     * leaves both modes off.
     */
    private void onManualEnterChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
            sharedPref.setManualEnterOp(true);
            manualEnterBx.setChecked(true);
        } else {
            sharedPref.setManualEnterOp(false);
            manualEnterBx.setChecked(false);
        }
    }

    /**
     * Question count is one of five choices. 20 and 25 are open to everyone; 30, 35 and 50 need a
     * pro flag. Checking a count clears the other four. Unchecking the current one leaves no count
     * selected.
     */
    private void onNoOf20QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(true);
            noOf20QBx.setChecked(true);
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
        }
    }

    /**
     * Same rule as 20: checking 25 clears the other four counts, and unchecking it leaves none.
     */
    private void onNoOf25QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setNoOf20Questions(false);
            noOf20QBx.setChecked(false);
            sharedPref.setNoOf25Questions(true);
            noOf25QBx.setChecked(true);
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        } else {
            sharedPref.setNoOf25Questions(false);
            noOf25QBx.setChecked(false);
        }
    }

    private void onNoOf30QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                // The other counts are cleared only in the else branch. For a non-pro user, the
                // previously chosen count stays checked and stored, and it remains the selection
                // after the dialog closes.
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setPositiveButton(ProVersionChecker.setDialogMessage(
                        ProVersionChecker.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the30QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // Both buttons roll the 30-question box back, so the 30 flag is never
                        // stored as on for a non-pro user.
                        getNoOf30QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf30QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                // For pro users, the four other counts are cleared before 30 is stored, which
                // keeps exactly one count on.
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(true);
                noOf30QBx.setChecked(true);
                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
        }
    }

    /**
     * Same gate and dialog flow as the 30-question box. Without pro, the earlier count stays
     * selected.
     */
    private void onNoOf35QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setPositiveButton(ProVersionChecker.setDialogMessage(
                        ProVersionChecker.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the35QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf35QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf35QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(true);
                noOf35QBx.setChecked(true);
                sharedPref.setNoOf50Questions(false);
                noOf50QBx.setChecked(false);
            }
        } else {
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
        }
    }

    /**
     * Same gate and dialog flow as the 30-question box, with 50 as the gated choice.
     */
    private void onNoOf50QChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setPositiveButton(ProVersionChecker.setDialogMessage(
                        ProVersionChecker.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.the50QuestionFacilityStr, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf50QBx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getNoOf50QBx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                sharedPref.setNoOf20Questions(false);
                noOf20QBx.setChecked(false);
                sharedPref.setNoOf25Questions(false);
                noOf25QBx.setChecked(false);
                sharedPref.setNoOf30Questions(false);
                noOf30QBx.setChecked(false);
                sharedPref.setNoOf35Questions(false);
                noOf35QBx.setChecked(false);
                sharedPref.setNoOf50Questions(true);
                noOf50QBx.setChecked(true);
            }
        } else {
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        }
    }

    /**
     * Marks pattern 1 needs no pro flag. Checking it clears patterns 2 and 3. Unchecking it leaves
     * no pattern selected.
     */
    private void onMarksPattern1Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sharedPref.setMarksPattern1(true);
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
            sharedPref.setMarksPattern3(false);
            mPattern3Bx.setChecked(false);
        } else {
            sharedPref.setMarksPattern1(false);
            mPattern1Bx.setChecked(false);
        }
    }

    /**
     * Pattern 2 is pro-gated. A non-pro user keeps the previous pattern, because patterns 1 and 3
     * are cleared only in the pro branch.
     */
    private void onMarksPattern2Checked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Pro-only option: offer the upgrade instead
            if (!sharedPref.loadInAppProUser() &&
                    !sharedPref.loadSubsProUser()
            ) {
                final AlertDialog.Builder dialogBuilder_WithOpBx = new AlertDialog.Builder(this);

                //Preparing title, message box and buttons
                dialogBuilder_WithOpBx.setPositiveButton(ProVersionChecker.setDialogMessage(
                        ProVersionChecker.setDialogTitle(getResources(), R.string.thisIsAvailableInProStr, dialogBuilder_WithOpBx, MainActivity.this),
                        R.string.theMarksPattern2Str, dialogBuilder_WithOpBx, MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        // The rollback happens before the subscription screen opens, so returning
                        // shows pattern 2 unchecked.
                        getMPattern2Bx(MainActivity.this).setChecked(false);
                        Intent futureInAppIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(futureInAppIntent);
                    }
                });
                dialogBuilder_WithOpBx.setNeutralButton(getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getAlertDialog(MainActivity.this) != null) {
                            if (getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                        }
                        getMPattern2Bx(MainActivity.this).setChecked(false);
                    }
                });
                //Showing the dialog to the user
                alertDialog = dialogBuilder_WithOpBx.create();
                alertDialog.show();
            } else {
                // Patterns 1 and 3 are cleared alongside storing 2, which keeps exactly one
                // pattern on.
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);
                sharedPref.setMarksPattern2(true);
                mPattern2Bx.setChecked(true);
                sharedPref.setMarksPattern3(false);
                mPattern3Bx.setChecked(false);
            }
        } else {
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
        }
    }
}
