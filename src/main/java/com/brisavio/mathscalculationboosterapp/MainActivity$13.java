package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Holds the change handlers for the settings boxes of MainActivity. In every branch that writes a
 * flag, the handler stores it through getSharedPref and mirrors it on the matching box, so both
 * end in the same state. compoundButton is never read; only isChecked matters.
 */
class MainActivity$13 implements View.OnClickListener {
    /**
     * The activity whose stored settings and boxes every handler reads and writes.
     */
    final MainActivity activity;

    /**
     * Mixed practice excludes every single operator. Turning it on clears all ten operator flags
     * and boxes, then sets mixed last. Turning it off clears only mixed, so afterwards no operator
     * may be selected at all.
     */
    private void onMixedOperatorChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // Either an in-app purchase or a subscription counts as pro; one is enough.
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                // Each flag is stored before its box is changed. setChecked notifies a box's
                // change listener only when its state actually flips, so the stored value is
                // already in place if that listener reads it.
                MainActivity.getSharedPref(this.activity).setDivisionOperator(false);
                MainActivity.getDivisionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSubtractOperator(false);
                MainActivity.getSubtractionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setAdditionOperator(false);
                MainActivity.getAdditionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setMultiplicationOperator(false);
                MainActivity.getMultiplyBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setPercentageOperator(false);
                MainActivity.getPercentBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSquareOperator(false);
                MainActivity.getSquareBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSquareRootOperator(false);
                MainActivity.getSquareRootBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setCubeOperator(false);
                MainActivity.getCubeBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setCubeRootOperator(false);
                MainActivity.getCubeRootBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setPowerOperator(false);
                MainActivity.getExponentBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setMixedOperator(true);
                MainActivity.getMixedBx(this.activity).setChecked(true);
            } else if (MainActivity.getSharedPref(this.activity).getRewardPoints()>=100){
                // Mixed practice is also allowed for non-pro users with at least 100 reward points
                MainActivity.getSharedPref(this.activity).setDivisionOperator(false);
                // Same sequence as the pro branch. The reward points are only compared and are
                // never spent here, so such a user can toggle mixed again as often as they like.
                MainActivity.getDivisionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSubtractOperator(false);
                MainActivity.getSubtractionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setAdditionOperator(false);
                MainActivity.getAdditionBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setMultiplicationOperator(false);
                MainActivity.getMultiplyBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setPercentageOperator(false);
                MainActivity.getPercentBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSquareOperator(false);
                MainActivity.getSquareBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setSquareRootOperator(false);
                MainActivity.getSquareRootBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setCubeOperator(false);
                MainActivity.getCubeBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setCubeRootOperator(false);
                MainActivity.getCubeRootBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setPowerOperator(false);
                MainActivity.getExponentBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setMixedOperator(true);
                MainActivity.getMixedBx(this.activity).setChecked(true);
            } else{
                // Not pro and under 100 points. No flag is written, so the stored mixed value
                // stays as it was. The box the user ticked is not unticked in this method; what
                // the two buttons do is left to their own listeners.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
                builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
                builder1.setMessage(this.activity.getResources().getString(R.string.mixedTypeOfPracticeDescStr2));
                builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$5(this));
                builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$6(this));
                // The new dialog is stored on the activity before it is shown, replacing whatever
                // dialog was kept there, and the stored one is what gets shown.
                MainActivity.setAlertDialog(this.activity, builder1.create());
                MainActivity.getAlertDialog(this.activity).show();
            }
        } else{
            MainActivity.getSharedPref(this.activity).setMixedOperator(false);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        }
    }

    /**
     * Durations of 5, 10, 15, 20 and 30 minutes form one group where at most one is ticked. 5 and
     * 10 minutes are free. 15, 20 and 30 need pro, with no reward-point route as mixed has.
     */
    private void onTestTime5MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(true);
            MainActivity.getTestTime5Bx(this.activity).setChecked(true);
            // Unticking another box may fire its own handler with isChecked false. The false
            // branches of the duration handlers only clear their own flag, so the cascade ends
            // there.
            MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(false);
            MainActivity.getTestTime10Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(this.activity).setChecked(false);
        } else{
            // Unticking leaves no duration selected; unlike the level group, no fallback choice is
            // made here.
            MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(false);
            MainActivity.getTestTime5Bx(this.activity).setChecked(false);
        }
    }

    private void onTestTime10MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(true);
            MainActivity.getTestTime10Bx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(false);
            MainActivity.getTestTime5Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(this.activity).setChecked(false);
        } else{
            MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(false);
            MainActivity.getTestTime10Bx(this.activity).setChecked(false);
        }
    }

    private void onTestTime15MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(true);
                MainActivity.getTestTime15Bx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
                MainActivity.getTestTime20Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(false);
                MainActivity.getTestTime30Bx(this.activity).setChecked(false);
                // The return skips the upgrade dialog below, which every non-pro user ticking this
                // box gets.
                return;
            }
            // Non-pro path: nothing is stored, so the previous duration flags are kept as they
            // were.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.timeDurationOf15MinutesDescStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$7(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$8(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(this.activity).setChecked(false);
        }
    }

    /**
     * Keeps the three level boxes as a group where exactly one stays selected. Unlike the other
     * groups, easy can never be cleared into an empty selection.
     */
    private void onBeginnerLevelChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(true);
            // The easy box is ticked before medium and hard are cleared, so the three level boxes
            // are never all unchecked at once in this branch.
            MainActivity.getEasyLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(false);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(false);
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
        } else if(MainActivity.getMediumLevelBx(this.activity).isChecked() || MainActivity.getHardLevelBx(this.activity).isChecked()){
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(false);
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        }
    }

    private void onTestTime20MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                // Here 10 and 15 are cleared before 20 is set. The order differs from the other
                // duration handlers, but the end state is the same: only 20 is on.
                MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
                MainActivity.getTestTime15Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(true);
                MainActivity.getTestTime20Bx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(false);
                MainActivity.getTestTime30Bx(this.activity).setChecked(false);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.timeDurationOf20MinutesDescStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$9(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$10(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(this.activity).setChecked(false);
        }
    }

    private void onTestTime30MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(true);
                MainActivity.getTestTime30Bx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
                MainActivity.getTestTime15Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
                MainActivity.getTestTime20Bx(this.activity).setChecked(false);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.timeDurationOf30MinutesDescStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$11(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$12(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else {
            MainActivity.getSharedPref(this.activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(this.activity).setChecked(false);
        }
    }

    /**
     * With options and manual entry form a pair where at most one is on. With options needs pro;
     * manual entry is free and clears with options in any case.
     */
    private void onWithOptionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setWithOp(true);
                MainActivity.getWithOpBx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setManualEnterOp(false);
                MainActivity.getManualEnterBx(this.activity).setChecked(false);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.questionWith4OptionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$13(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$14(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            // Unticking leaves neither answer mode on; manual entry is not switched back on here.
            MainActivity.getSharedPref(this.activity).setWithOp(false);
            MainActivity.getWithOpBx(this.activity).setChecked(false);
        }
    }

    /**
     * Free for all users, so ticking this box always leaves the pro-only with-options mode, even
     * for a non-pro user.
     */
    private void onManualEnterChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setWithOp(false);
            MainActivity.getWithOpBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setManualEnterOp(true);
            MainActivity.getManualEnterBx(this.activity).setChecked(true);
        } else{
            MainActivity.getSharedPref(this.activity).setManualEnterOp(false);
            MainActivity.getManualEnterBx(this.activity).setChecked(false);
        }
    }

    /**
     * Question counts of 20, 25, 30, 35 and 50 form one group where at most one is ticked. 20 and
     * 25 are free; the rest need pro. Unticking any of them can leave no count selected.
     */
    private void onNoOf20QuestionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setNoOf20Questions(true);
            MainActivity.getNoOf20QBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setNoOf25Questions(false);
            MainActivity.getNoOf25QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(this.activity).setChecked(false);
        } else{
            MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
            MainActivity.getNoOf20QBx(this.activity).setChecked(false);
        }
    }

    private void onNoOf25QuestionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
            MainActivity.getNoOf20QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf25Questions(true);
            MainActivity.getNoOf25QBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(this.activity).setChecked(false);
        }
         else{
            MainActivity.getSharedPref(this.activity).setNoOf25Questions(false);
            MainActivity.getNoOf25QBx(this.activity).setChecked(false);
        }
    }

    /**
     * Same pro gate as the durations. A non-pro user sees the 30 question notice, and no flag
     * changes.
     */
    private void onNoOf30QuestionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf30Questions(true);
                MainActivity.getNoOf30QBx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
                MainActivity.getNoOf35QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf50Questions(false);
                MainActivity.getNoOf50QBx(this.activity).setChecked(false);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the30QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$15(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$16(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(this.activity).setChecked(false);
        }
    }

    private void onNoOf35QuestionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
                MainActivity.getNoOf30QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf35Questions(true);
                MainActivity.getNoOf35QBx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setNoOf50Questions(false);
                MainActivity.getNoOf50QBx(this.activity).setChecked(false);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the35QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$17(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$18(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(this.activity).setChecked(false);
        }
    }

    private void onNoOf50QuestionsChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            if (UiHelper.isInAppProUserMain(this.activity) || UiHelper.isSubsProUserMain(this.activity)){
                MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
                MainActivity.getNoOf30QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
                MainActivity.getNoOf35QBx(this.activity).setChecked(false);
                MainActivity.getSharedPref(this.activity).setNoOf50Questions(true);
                MainActivity.getNoOf50QBx(this.activity).setChecked(true);
                return;
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the50QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MainActivity$13$19(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MainActivity$13$20(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(this.activity).setChecked(false);
        }
    }

    /**
     * Three mark patterns form one group where at most one is ticked; only pattern 1 is handled in
     * this class.
     */
    private void onMarksPattern1Changed(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setMarksPattern1(true);
            MainActivity.getMPattern1Bx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(this.activity).setChecked(false);
        } else{
            MainActivity.getSharedPref(this.activity).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(this.activity).setChecked(false);
        }
    }


}
