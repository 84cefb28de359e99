package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import i.l_2;

/**
 * Settings screen with checkbox groups for test time, question count, answer mode and marks
 * pattern. Each group allows one choice at a time, and every choice is written to SharedPref as
 * soon as it changes. Some choices are open only to users with either pro flag set.
 */
public class MainActivity extends l_2 {

    private CheckBox testTime5Bx;
    private CheckBox testTime10Bx;
    private CheckBox testTime15Bx;
    private CheckBox testTime20Bx;
    private CheckBox testTime30Bx;
    private CheckBox withOpBx;
    private CheckBox manualEnterBx;
    private CheckBox noOf20QBx;
    private CheckBox noOf25QBx;
    private CheckBox mPattern1Bx;
    private CheckBox mPattern2Bx;
    private CheckBox noOf30QBx;
    private CheckBox noOf35QBx;
    private CheckBox noOf50QBx;
    private CheckBox mPattern3Bx;

    /**
     * Stores one boolean per option. Every handler writes this flag and then sets the matching
     * checkbox, so the two agree after each change.
     */
    private SharedPref sharedPref;

    /**
     * Shared by every locked-option prompt and always points to the prompt created most recently.
     * The button handlers dismiss through this field rather than the DialogInterface they receive.
     */
    private AlertDialog alertDialog;

    /**
     * Selects the 15-minute test time. Either pro flag is enough to allow it. Selecting it clears
     * the 5, 10, 20 and 30 minute flags and boxes, so at most one time stays set. The sibling
     * order does not matter, because each flag and box pair is written on its own.
     */
    private void handleTestTime15Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            // If these handlers are registered as checked-change listeners, each sibling
            // setChecked(false) that changes state re-enters that sibling's handler with isChecked
            // false. That call only clears the same flag again. Calling setChecked(true) on a box
            // that is already checked fires no further change.
            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo15Minutes(true);
                testTime15Bx.setChecked(true);

                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);

            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The nested ProVersionChecker calls each receive the builder along with the title
                // and feature-description resources. The object returned by the outer call
                // supplies getString for the positive button label.
                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf15MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        // Both buttons untick the box again so that it matches the unchanged flag.
                        // This one also opens SubscriptionActivity.
                        testTime15Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime15Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }

        } else {
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
        }
    }

    /**
     * Same rules as the 15-minute handler, for 20 minutes. Here the own flag is set partway
     * through the sibling clears. This gives the same end state, because each pair is independent.
     */
    private void handleTestTime20Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(true);
                testTime20Bx.setChecked(true);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo30Minutes(false);
                testTime30Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf20MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime20Bx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime20Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
        }
    }

    /**
     * Same rules as the 15-minute handler, for 30 minutes. It clears the 5, 10, 15 and 20 minute
     * options.
     */
    private void handleTestTime30Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setTestTimeTo30Minutes(true);
                testTime30Bx.setChecked(true);

                sharedPref.setTestTimeTo10Minutes(false);
                testTime10Bx.setChecked(false);

                sharedPref.setTestTimeTo15Minutes(false);
                testTime15Bx.setChecked(false);

                sharedPref.setTestTimeTo5Minutes(false);
                testTime5Bx.setChecked(false);

                sharedPref.setTestTimeTo20Minutes(false);
                testTime20Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.timeDurationOf30MinutesDescStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime30Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        testTime30Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }
    }

    /**
     * Turns on the four-option answer mode, which needs a pro flag. This mode and manual entry
     * exclude each other, so turning one on turns the other off. Turning both off is allowed.
     */
    private void handleWithOpToggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setWithOp(true);
                withOpBx.setChecked(true);

                sharedPref.setManualEnterOp(false);
                manualEnterBx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // The prompt here names the four-option facility. Its buttons behave like those in
                // the test-time handlers.
                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.questionWith4OptionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        withOpBx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        withOpBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setWithOp(false);
            withOpBx.setChecked(false);
        }
    }

    /**
     * Manual entry needs no pro flag. Selecting it always clears the four-option mode first.
     */
    private void handleManualEnterToggle(CompoundButton buttonView, boolean isChecked) {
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
     * Question count group: 20, 25, 30, 35 and 50, with only one set at a time. The 20 and 25
     * counts are open to every user and skip the pro check.
     */
    private void handleNoOf20Toggle(CompoundButton buttonView, boolean isChecked) {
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
     * Open to every user, like 20. It clears the other four counts.
     */
    private void handleNoOf25Toggle(CompoundButton buttonView, boolean isChecked) {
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

    /**
     * A count of 30 needs either pro flag. Without one, the prompt shows and neither the flags nor
     * the other boxes change.
     */
    private void handleNoOf30Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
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
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // Both buttons untick the 30 box. Only the positive one opens
                // SubscriptionActivity.
                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the30QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf30QBx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf30QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf30Questions(false);
            noOf30QBx.setChecked(false);
        }
    }

    /**
     * A count of 35 needs a pro flag. Selecting it clears 20, 25, 30 and 50.
     */
    private void handleNoOf35Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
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
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the35QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf35QBx.setChecked(false);
                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf35QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf35Questions(false);
            noOf35QBx.setChecked(false);
        }
    }

    /**
     * A count of 50 needs a pro flag. Selecting it clears 20, 25, 30 and 35.
     */
    private void handleNoOf50Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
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
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.the50QuestionFacilityStr,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf50QBx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        noOf50QBx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setNoOf50Questions(false);
            noOf50QBx.setChecked(false);
        }
    }

    /**
     * Marks pattern group: patterns 1, 2 and 3, with only one set at a time. Pattern 1 is open to
     * every user and clears patterns 2 and 3.
     */
    private void handleMarksPattern1Toggle(CompoundButton buttonView, boolean isChecked) {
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
     * Pattern 2 needs either pro flag. Selecting it clears patterns 1 and 3.
     */
    private void handleMarksPattern2Toggle(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {

            if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
                sharedPref.setMarksPattern1(false);
                mPattern1Bx.setChecked(false);

                sharedPref.setMarksPattern2(true);
                mPattern2Bx.setChecked(true);

                sharedPref.setMarksPattern3(false);
                mPattern3Bx.setChecked(false);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                builder.setPositiveButton(ProVersionChecker.setDialogMessage(ProVersionChecker.setDialogTitle(getResources(),R.string.thisIsAvailableInProStr,builder,MainActivity.this),R.string.theMarksPattern2Str,builder,MainActivity.this).getString(R.string.getProVersionStr), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        mPattern2Bx.setChecked(false);

                        Intent i = new Intent(MainActivity.this, SubscriptionActivity.class);
                        startActivity(i);
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.btnCancelStr),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(alertDialog != null && alertDialog.isShowing()){
                            alertDialog.dismiss();
                        }
                        mPattern2Bx.setChecked(false);
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }


        } else {
            sharedPref.setMarksPattern2(false);
            mPattern2Bx.setChecked(false);
        }
    }
}
