/*
 * Keeps the test-setting check boxes and their stored flags in step. Each handler takes a box's
 * new state, writes flags through MainActivity.getSharedPref and sets boxes through MainActivity's
 * accessors. The boxes form exclusive groups (level, digit count, operator, test time, answer
 * mode, question count, marks pattern), and ticking one clears the rest of its group. Unticking
 * can re-tick a default in the level and digit groups, while the other groups can be left empty.
 * Pro-only choices show other users an upgrade dialog instead, and outside listeners reach the
 * private handlers only through the static forward, dispatch and toggle methods at the end.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.content.DialogInterface;

/**
 * Holds the change handlers for the settings boxes of MainActivity. In every branch that writes a
 * flag, the handler stores it through getSharedPref and mirrors it on the matching box, so both
 * end in the same state. compoundButton is never read; only isChecked matters.
 */
abstract class TestParameterBoxHandlers implements View.OnClickListener {
    /**
     * The activity whose stored settings and boxes every handler reads and writes.
     */
    final MainActivity activity;

    /**
     * Both fields hold the same activity: the handlers here read it as activity, the dialog and
     * picker listeners of this family read it as this$0. The click itself is
     * TestParametersClickListener's, which builds the dialog these handlers serve.
     */
    TestParameterBoxHandlers(MainActivity activity) {
        this.activity = activity;
        // this$0 is assigned here although its declaration sits further down; a final field can be
        // set in the constructor wherever it is declared.
        this.this$0 = activity;
    }

    /**
     * Mixed practice excludes every single operator. Turning it on clears all ten operator flags
     * and boxes, then sets mixed last. Turning it off clears only mixed, so afterwards no operator
     * may be selected at all.
     */
    private void onMixedOperatorChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is the box's new state: true for a tick, false for an untick. On a tick, a
        // user who is not pro is tested against the points threshold. Example: with 150 points the
        // points branch runs; with 40 points the upgrade dialog opens instead.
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
                // Mixed goes on last. A cleared operator box whose false handler runs touches only
                // its own operator, so mixed still ends true.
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
                // The positive and neutral listeners are built from this handler object rather
                // than from the activity.
                builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new MixedBoxSubscribeListener(this));
                builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new MixedBoxCancelListener(this));
                // The new dialog is stored on the activity before it is shown, replacing whatever
                // dialog was kept there, and the stored one is what gets shown.
                MainActivity.setAlertDialog(this.activity, builder1.create());
                MainActivity.getAlertDialog(this.activity).show();
            }
        } else{
            // Unticking needs no pro or points check, so any user can leave mixed practice.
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
            // Example: 20 minutes was on and the user ticks 5. 5 is set first, then the other four
            // are cleared, and only 5 ends true in the preferences and the boxes.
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

    /**
     * Ten minutes is free like five. Ticking sets 10 and clears 15, 20, 5 and 30 in that order.
     * Unticking clears 10 alone and can leave no duration selected.
     */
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

    /**
     * Fifteen minutes is pro-only. A pro tick leaves 15 alone on, a non-pro tick shows the
     * 15-minute dialog and writes nothing, and unticking needs no check.
     */
    private void onTestTime15MinutesChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // Either check passing is enough. The in-app check runs first, and the subscription
            // check runs only when it fails.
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
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new TestTime15BoxSubscribeListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new TestTime15BoxCancelListener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            // Unticking 15 clears it alone and switches no other duration on.
            MainActivity.getSharedPref(this.activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(this.activity).setChecked(false);
        }
    }

    /**
     * Keeps the three level boxes as a group where exactly one stays selected. Unlike the other
     * groups, easy can never be cleared into an empty selection.
     */
    private void onBeginnerLevelChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked true means easy was ticked. The two else branches handle an untick, whatever
        // caused it.
        if (isChecked){
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(true);
            // The easy box is ticked before medium and hard are cleared, so the three level boxes
            // are never all unchecked at once in this branch.
            MainActivity.getEasyLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(false);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(false);
            // Example: medium was on and easy is ticked. Both preferences are cleared before the
            // boxes, and when medium's box is cleared, a false handler for it finds easy already
            // checked and only clears medium.
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
        } else if(MainActivity.getMediumLevelBx(this.activity).isChecked() || MainActivity.getHardLevelBx(this.activity).isChecked()){
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            // Example: only easy is on and is unticked. Neither other box is checked, so medium is
            // switched on, expert and beginner are written false, and easy's box stays off.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(false);
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        }
    }

    /**
     * Twenty minutes is pro-only and has the same shape as the 15 and 30 minute handlers.
     * Unticking it needs no check.
     */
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
            // Example: a free user with 5 minutes stored ticks 20. The 20-minute dialog opens, and
            // 5 stays the stored duration.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.timeDurationOf20MinutesDescStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new TestTime20BoxSubscribeListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissTestTime20Listener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            // Unticking 20 clears it alone, with no pro check.
            MainActivity.getSharedPref(this.activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(this.activity).setChecked(false);
        }
    }

    /**
     * Thirty minutes is pro-only. A pro tick sets 30 first and then clears 10, 15, 5 and 20.
     * Unticking clears 30 alone.
     */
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
            // These are the 30-minute listener classes, separate from the ones the 15 and 20
            // minute dialogs use.
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new OpenSubscriptionTestTime30Listener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissTestTime30Listener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else {
            // As with the other durations, unticking 30 can leave no duration selected.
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
                // Example: manual entry was on and a pro user ticks with options. With options
                // ends true and manual entry false, in both the preferences and the boxes.
                MainActivity.getSharedPref(this.activity).setWithOp(true);
                MainActivity.getWithOpBx(this.activity).setChecked(true);
                MainActivity.getSharedPref(this.activity).setManualEnterOp(false);
                MainActivity.getManualEnterBx(this.activity).setChecked(false);
                return;
            }
            // A free user's tick writes nothing, so manual entry and the stored with-options flag
            // keep their values. This method does not untick the box either.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.questionWith4OptionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new OpenSubscriptionWithOpListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissWithOpListener(this));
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
        // isChecked true means manual entry was ticked. Neither branch has a pro check.
        if (isChecked){
            // With options is written false before manual is written true, so the two stored flags
            // are not both true at any point in this branch.
            MainActivity.getSharedPref(this.activity).setWithOp(false);
            MainActivity.getWithOpBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setManualEnterOp(true);
            MainActivity.getManualEnterBx(this.activity).setChecked(true);
        } else{
            // Unticking manual entry does not switch with options on, so both answer modes can end
            // off.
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
            // Example: 35 questions was on and 20 is ticked. 20 becomes true and the other four
            // counts false.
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
            // Unticking 20 clears it alone and selects no other count.
            MainActivity.getSharedPref(this.activity).setNoOf20Questions(false);
            MainActivity.getNoOf20QBx(this.activity).setChecked(false);
        }
    }

    /**
     * Twenty-five questions is free. Ticking clears 20, sets 25, then clears 30, 35 and 50. The
     * false branches of the count handlers clear only their own flag, so this order does not
     * change the end state.
     */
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
            // Unticking 25 can leave no count selected.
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
            // Example: 20 was on and a pro user ticks 30. The counts are written in order from 20
            // to 50, and only 30 remains true.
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
            // A free user sees the 30-question dialog. The box keeps its tick here; what the
            // buttons do is up to their listeners.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the30QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new OpenSubscriptionNoOf30QListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissNoOf30QListener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            MainActivity.getSharedPref(this.activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(this.activity).setChecked(false);
        }
    }

    /**
     * Thirty-five questions is pro-only and laid out like the 30-question handler.
     */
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
            // Uses the 35-question message and its own listener pair. No count flag changes on
            // this path.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the35QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new OpenSubscriptionNoOf35QListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissNoOf35QListener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            // Unticking 35 needs no pro check.
            MainActivity.getSharedPref(this.activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(this.activity).setChecked(false);
        }
    }

    /**
     * Fifty questions is pro-only. The four smaller counts are cleared before 50 is set.
     */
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
            // A free user sees the 50-question dialog, and the stored count is kept.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this.activity);
            builder1.setTitle(this.activity.getResources().getString(R.string.thisIsAvailableInProStr));
            builder1.setMessage(this.activity.getResources().getString(R.string.the50QuestionFacilityStr));
            builder1.setPositiveButton(this.activity.getResources().getString(R.string.getProVersionStr),new OpenSubscriptionNoOf50QListener(this));
            builder1.setNeutralButton(this.activity.getResources().getString(R.string.btnCancelStr),new DismissNoOf50QListener(this));
            MainActivity.setAlertDialog(this.activity, builder1.create());
            MainActivity.getAlertDialog(this.activity).show();
        } else{
            // Unticking 50 can leave no count selected.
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
            // Pattern 1 needs no pro check. Example: 3 was on and 1 is ticked; 1 ends true, and 2
            // and 3 false.
            MainActivity.getSharedPref(this.activity).setMarksPattern1(true);
            MainActivity.getMPattern1Bx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(this.activity).setChecked(false);
        } else{
            // Unticking pattern 1 switches no other pattern on.
            MainActivity.getSharedPref(this.activity).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(this.activity).setChecked(false);
        }
    }

    /**
     * The enclosing activity. Every read and write goes through its static accessors, never
     * through fields of this class.
     */
    final MainActivity this$0;
    
    /**
     * Four-or-more digits is pro-only. The untick case comes first and clears it. A pro tick
     * leaves it as the only digit count on, and a non-pro tick shows the four-digit upgrade
     * dialog.
     */
    private void onFourOrMoreDigitsToggled(final CompoundButton compoundButton, final boolean b) {
        // Unticking Four-or-more only clears this flag and applies no fallback, unlike the Two and
        // Three handlers. Example: only Four-or-more is on and the user unticks it. All three
        // digit flags end up false.
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (UiHelper.isInAppProUserMain(this.this$0) || UiHelper.isSubsProUserMain(this.this$0)) {
            // Four-or-more is turned on first, then Three and Two are cleared. Only this digit
            // count is left on.
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(true);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(true);
            // Example: Two was on and a pro user ticks Four-or-more. Four-or-more is already
            // checked when Two's box is cleared, so a false handler for Two finds it on and only
            // clears Two instead of falling back.
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else {
            // Pro-only option: offer the upgrade instead of enabling it
            final AlertDialog.Builder setNeutralButton = new AlertDialog.Builder(this.this$0);
            setNeutralButton.setTitle(this.this$0.getResources().getString(AppResourceIds.string.thisIsAvailableInProStr));
            setNeutralButton.setMessage(this.this$0.getResources().getString(AppResourceIds.string.fourDigitsDescStr));
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    // The dialog is dismissed first. Then the box is unticked and the plans
                    // screen (SubscriptionActivity) opens, as from every other upsell.
                    dialogInterface.cancel();
                    new FourOrMoreSubscribeClickListener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            // The cancel button passes the click straight to FourOrMoreCancelClickListener without
            // cancelling the dialog first, unlike the subscribe button above.
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    new FourOrMoreCancelClickListener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            // The dialog is stored on the activity, replacing any earlier reference, and shown
            // through that stored reference.
            MainActivity.setAlertDialog(this.this$0, setNeutralButton.create());
            // The dialog is shown through the stored reference, so the activity holds the dialog
            // that is on screen.
            MainActivity.getAlertDialog(this.this$0).show();
        }
    }
    
    /**
     * Pattern 2 needs Pro to turn on and excludes Patterns 1 and 3. Unticking only clears Pattern
     * 2. No other pattern is turned on in its place, so all three can end up off.
     */
    private void onMarksPattern2Toggled(final CompoundButton compoundButton, final boolean b) {
        // b is the box's new state. In these Toggled handlers the untick case comes first.
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(this.this$0).setChecked(false);
        }
        else if (UiHelper.isInAppProUserMain(this.this$0) || UiHelper.isSubsProUserMain(this.this$0)) {
            // Pattern 1 is cleared before Pattern 2 is set. Unlike the level and digit groups, no
            // handler here checks the others, so this order has no effect on the result.
            MainActivity.getSharedPref(this.this$0).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMarksPattern2(true);
            MainActivity.getMPattern2Bx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(this.this$0).setChecked(false);
        }
        else {
            // Pro-only option: offer the upgrade instead of enabling it
            final AlertDialog.Builder setNeutralButton = new AlertDialog.Builder(this.this$0);
            setNeutralButton.setTitle(this.this$0.getResources().getString(AppResourceIds.string.thisIsAvailableInProStr));
            setNeutralButton.setMessage(this.this$0.getResources().getString(AppResourceIds.string.theMarksPattern2Str));
            // The subscribe button cancels the dialog, then hands the same dialog and button index
            // to OpenSubscriptionMPattern2Listener.
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                    new OpenSubscriptionMPattern2Listener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    // Cancel delegates to DismissMPattern2Listener without cancelling first.
                    new DismissMPattern2Listener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            MainActivity.setAlertDialog(this.this$0, setNeutralButton.create());
            MainActivity.getAlertDialog(this.this$0).show();
        }
    }
    
    /**
     * Pattern 3 follows the same rules as Pattern 2: it needs Pro, excludes Patterns 1 and 2, and
     * has no fallback when unticked.
     */
    private void onMarksPattern3Toggled(final CompoundButton compoundButton, final boolean b) {
        // Unticking pattern 3 clears it alone and leaves the other two as they are.
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(this.this$0).setChecked(false);
        }
        else if (UiHelper.isInAppProUserMain(this.this$0) || UiHelper.isSubsProUserMain(this.this$0)) {
            // Example: pattern 1 was on and a pro user ticks 3. Patterns 1 and 2 are cleared
            // first, and only 3 ends true.
            MainActivity.getSharedPref(this.this$0).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMarksPattern3(true);
            MainActivity.getMPattern3Bx(this.this$0).setChecked(true);
        }
        else {
            // Pro-only option: offer the upgrade instead of enabling it
            final AlertDialog.Builder setNeutralButton = new AlertDialog.Builder(this.this$0);
            setNeutralButton.setTitle(this.this$0.getResources().getString(AppResourceIds.string.thisIsAvailableInProStr));
            // A free user sees the pattern-3 message, and nothing is stored on this path.
            setNeutralButton.setMessage(this.this$0.getResources().getString(AppResourceIds.string.theMarksPattern3Str));
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                    // As with pattern 2, the dialog is cancelled before the subscription listener
                    // runs.
                    new OpenSubscriptionMPattern3Listener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    new DismissMPattern3Listener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            MainActivity.setAlertDialog(this.this$0, setNeutralButton.create());
            MainActivity.getAlertDialog(this.this$0).show();
        }
    }
    
    /**
     * Exactly one of Beginner, Intermediate and Expert is meant to stay on. Ticking one clears the
     * other two. Unticking the last one falls back to Intermediate. The three level handlers share
     * this rule, so change them together.
     */
    private void onExpertLevelToggled(final CompoundButton compoundButton, final boolean b) {
        // b true means Expert was ticked. The two else branches read the other boxes to choose
        // between a fallback and a plain clear.
        if (b) {
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(true);
            // The chosen level's box is checked before the other two are cleared, and this order
            // matters. Clearing a box can run that box's own handler with false. That handler then
            // finds this box already checked, so it takes its plain-clear branch. It does not fall
            // back and re-check Intermediate. If this line moved below the clears, Intermediate
            // could come back on next to Expert.
            MainActivity.getHardLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getEasyLevelBx(this.this$0).isChecked() && !MainActivity.getMediumLevelBx(this.this$0).isChecked()) {
            // Example: only Expert is on and the user unticks it. Easy and Medium are both
            // unchecked, so Intermediate is switched on and Expert stays off.
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            // The user has just unticked Hard here, so this call normally changes nothing and
            // notifies no listener.
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else {
            // Another level is still on here, so only Expert is cleared.
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Same level rule, with Intermediate as the box itself. Example: only Intermediate is on and
     * the user unticks it. Easy and Hard are off, so setChecked(true) flips the medium box back on
     * and Intermediate stays selected.
     */
    private void onIntermediateLevelToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            // Medium is checked before Hard and Easy are cleared, so a false handler for either
            // finds Medium on and only clears its own level.
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getEasyLevelBx(this.this$0).isChecked() && !MainActivity.getHardLevelBx(this.this$0).isChecked()) {
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else {
            // Easy or Hard is still on here, so only Intermediate is cleared.
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(false);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Same level rule, with Beginner as the box itself. routeBeginnerLevel reaches this method.
     * Its steps match onBeginnerLevelChanged, with the two else branches in swapped order.
     */
    private void onBeginnerLevelToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(true);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(false);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getMediumLevelBx(this.this$0).isChecked() && !MainActivity.getHardLevelBx(this.this$0).isChecked()) {
            // Example: only Beginner is on and is unticked. Medium and Hard are off, so
            // Intermediate is set and Beginner is written false.
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else {
            // Medium or Hard is on, so clearing Beginner cannot empty the group.
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * These are the same steps as onFourOrMoreDigitsToggled. A change to either method needs the
     * same change in the other, or the two entry points will leave different states.
     */
    private void onFourOrMoreDigitsSwitched(final CompoundButton compoundButton, final boolean b) {
        // Example of the pro path: Three was on, and afterwards only Four-or-more is true.
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (UiHelper.isInAppProUserMain(this.this$0) || UiHelper.isSubsProUserMain(this.this$0)) {
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(true);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else {
            // Pro-only option: offer the upgrade instead of enabling it
            final AlertDialog.Builder setNeutralButton = new AlertDialog.Builder(this.this$0);
            setNeutralButton.setTitle(this.this$0.getResources().getString(AppResourceIds.string.thisIsAvailableInProStr));
            setNeutralButton.setMessage(this.this$0.getResources().getString(AppResourceIds.string.fourDigitsDescStr));
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                    // This dialog uses the Alt listener classes; that is its only difference from
                    // the dialog in onFourOrMoreDigitsToggled.
                    new FourOrMoreSubscribeAltClickListener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    new FourOrMoreCancelAltClickListener(TestParameterBoxHandlers.this).onClick(dialogInterface, n);
                }
            });
            MainActivity.setAlertDialog(this.this$0, setNeutralButton.create());
            MainActivity.getAlertDialog(this.this$0).show();
        }
    }
    
    /**
     * Ticking Three turns it on first, then clears Four-or-more and Two. Three needs no Pro check
     * here, unlike Four-or-more.
     */
    private void onThreeDigitsToggled(final CompoundButton compoundButton, final boolean b) {
        // b true means Three was ticked. Three has no pro check.
        if (b) {
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(true);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(true);
            // Example: Four-or-more was on and Three is ticked. Three is checked first. A false
            // handler for Four-or-more just clears it, and a false handler for Two finds Three on
            // and only clears Two.
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getTwoDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            // Example: only Three is on and the user unticks it. Two and Four-or-more are off, so
            // Two is switched on. The fallback is Two, not Three.
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
            // Another digit count is still on, so only Three is cleared.
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Ticking Two turns it on first, then clears Three and Four-or-more. Only Two is left on.
     */
    private void onTwoDigitsToggled(final CompoundButton compoundButton, final boolean b) {
        // b true means Two was ticked. Two needs no pro check.
        if (b) {
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getThreeDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            // Example: only Two is on and the user unticks it. Three and Four-or-more are off, so
            // setChecked(true) flips Two's box back on and Two stays selected.
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
            // Three or Four-or-more is on, so Two may be cleared.
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * The operators form a single-choice group of eleven: Division, Subtraction, Addition,
     * Multiplication, Percentage, Square, Square Root, Cube, Cube Root, Power and Mixed. Ticking
     * one writes true for it and false for the other ten, in both the preferences and the boxes. A
     * new operator added to the group needs a line in every operator handler.
     */
    private void onDivisionToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Division is set before the other ten are cleared. The false branches of the operator
            // handlers clear only their own flag, so that cascade cannot undo it.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(true);
            MainActivity.getDivisionBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(false);
            MainActivity.getSubtractionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(false);
            MainActivity.getAdditionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareOperator(false);
            MainActivity.getSquareBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeOperator(false);
            MainActivity.getCubeBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPowerOperator(false);
            MainActivity.getExponentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMixedOperator(false);
            MainActivity.getMixedBx(this.this$0).setChecked(false);
        }
        else {
            // Unticking Division selects nothing else, so all eleven operators can end off.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(false);
            MainActivity.getDivisionBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Multiplication follows the same single-choice rule as Division. Ticking it clears the other
     * ten operators, and unticking only clears Multiplication itself.
     */
    private void onMultiplicationToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Multiplication is set in its group position, after Division, Subtraction and
            // Addition are cleared. Either way the end state is Multiplication alone.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(false);
            MainActivity.getDivisionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(false);
            MainActivity.getSubtractionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(false);
            MainActivity.getAdditionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(true);
            MainActivity.getMultiplyBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareOperator(false);
            MainActivity.getSquareBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeOperator(false);
            MainActivity.getCubeBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPowerOperator(false);
            MainActivity.getExponentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMixedOperator(false);
            MainActivity.getMixedBx(this.this$0).setChecked(false);
        }
        else {
            // Unticking Multiplication leaves the other ten as they were.
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * These are the same steps as onThreeDigitsToggled. Keep both methods in step, including the
     * fallback to Two.
     */
    private void onThreeDigitsSwitched(final CompoundButton compoundButton, final boolean b) {
        // Reached through dispatchThreeDigitsSwitched; onThreeDigitsToggled has its own
        // dispatcher.
        if (b) {
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(true);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getTwoDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            // Example: only Three is on and is unticked. Two is switched on, as in the Toggled
            // version.
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
            // Two or Four-or-more is on here, so Three is cleared alone.
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Subtraction follows the same single-choice rule. Ticking it clears the other ten operators,
     * and unticking leaves the rest as they are.
     */
    private void onSubtractionToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Example: Mixed was on and Subtraction is ticked. Mixed ends false in both preference
            // and box, and Subtraction is the only operator on.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(false);
            MainActivity.getDivisionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(true);
            MainActivity.getSubtractionBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(false);
            MainActivity.getAdditionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareOperator(false);
            MainActivity.getSquareBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeOperator(false);
            MainActivity.getCubeBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPowerOperator(false);
            MainActivity.getExponentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMixedOperator(false);
            MainActivity.getMixedBx(this.this$0).setChecked(false);
        }
        else {
            // Unticking Subtraction leaves the other operators unchanged.
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(false);
            MainActivity.getSubtractionBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Addition follows the same single-choice rule. Ticking it clears the other ten operators, and
     * unticking only clears Addition.
     */
    private void onAdditionToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Ticking Addition also turns mixed practice off, whether pro or points unlocked
            // mixed.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(false);
            MainActivity.getDivisionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(false);
            MainActivity.getSubtractionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(true);
            MainActivity.getAdditionBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareOperator(false);
            MainActivity.getSquareBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeOperator(false);
            MainActivity.getCubeBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPowerOperator(false);
            MainActivity.getExponentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMixedOperator(false);
            MainActivity.getMixedBx(this.this$0).setChecked(false);
        }
        else {
            // Unticking Addition can leave no operator selected.
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(false);
            MainActivity.getAdditionBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Percentage follows the same single-choice rule. Ticking it clears the other ten operators,
     * and unticking only clears Percentage.
     */
    private void onPercentageToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            // Percentage has no pro check here. Among the operator handlers in this class, only
            // the Mixed handlers are gated.
            MainActivity.getSharedPref(this.this$0).setDivisionOperator(false);
            MainActivity.getDivisionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSubtractOperator(false);
            MainActivity.getSubtractionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setAdditionOperator(false);
            MainActivity.getAdditionBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(true);
            MainActivity.getPercentBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setSquareOperator(false);
            MainActivity.getSquareBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeOperator(false);
            MainActivity.getCubeBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setPowerOperator(false);
            MainActivity.getExponentBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setMixedOperator(false);
            MainActivity.getMixedBx(this.this$0).setChecked(false);
        }
        else {
            // Unticking Percentage selects no other operator.
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
        }
    }


    // Practice operators are exclusive: turning one on turns all the others off.
    private void onSquareCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each pair writes the preference first, then the box, so the stored value is already
        // final when the box changes. Mixed is cleared here too, so picking a single operator
        // always leaves mixed practice off.
        if (isChecked) {
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);

            // Re-checking the box the user just checked keeps this branch correct when it is
            // reached by a programmatic call. CompoundButton only notifies when the state actually
            // changes, so re-setting an already checked box is silent.
            MainActivity.getSharedPref(activity).setSquareOperator(true);
            MainActivity.getSquareBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);

            // Example: Cube was on and Square is ticked. Square is already set when Cube's box is
            // cleared, and a false handler for Cube clears only Cube, so Square stays the single
            // operator.
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unchecking only clears this operator and turns no other on, so the group can end
            // with no operator selected.
            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
        }
    }

    private void onSquareRootCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same exclusive pattern as square, with only square root left on.
        if (isChecked) {
            // Example: Square was on and Square Root is ticked. Square is cleared just before
            // Square Root is set, so the two swap.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(true);
            MainActivity.getSquareRootBx(activity).setChecked(true);

            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // As with square, unchecking can leave no operator selected.
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);
        }
    }

    private void onCubeCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same exclusive pattern, with only cube left on.
        if (isChecked) {
            // Example: Power was on and Cube is ticked. Cube ends the only true operator, and the
            // exponent box is cleared.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setCubeOperator(true);
            MainActivity.getCubeBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking Cube selects no other operator.
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
        }
    }

    private void onCubeRootCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same exclusive pattern, with only cube root left on.
        if (isChecked) {
            // Cube Root is set right after Cube is cleared, so ticking it while Cube is on swaps
            // the two.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(true);
            MainActivity.getCubeRootBx(activity).setChecked(true);

            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking Cube Root can leave the group empty.
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);
        }
    }

    /**
     * The exponent box is stored under the power preference. Unlike mixed, it has no pro or
     * reward-point gate.
     */
    private void onExponentCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Example: Division was on and the exponent box is ticked. Division is cleared, the
            // power flag is set, and Mixed is cleared last.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);

            // The power flag and the exponent box must move together, since they are the same
            // setting under two names.
            MainActivity.getSharedPref(activity).setPowerOperator(true);
            MainActivity.getExponentBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking the exponent box clears the power flag along with it.
            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
        }
    }

    // Mixed practice is for pro users, or free users with at least 100 reward points.
    private void onMixedCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only checking is gated; unchecking mixed is always allowed.
        if (isChecked) {
            // Either a one-time in-app purchase or a subscription counts as pro. Both branches
            // below then apply the same exclusive reset.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // The ten single operators are cleared first and Mixed is set last, the same
                // layout as the pro branch of onMixedOperatorChanged.
                MainActivity.getSharedPref(activity).setDivisionOperator(false);
                MainActivity.getDivisionBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setSubtractOperator(false);
                MainActivity.getSubtractionBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setAdditionOperator(false);
                MainActivity.getAdditionBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
                MainActivity.getMultiplyBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setPercentageOperator(false);
                MainActivity.getPercentBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setSquareOperator(false);
                MainActivity.getSquareBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setSquareRootOperator(false);
                MainActivity.getSquareRootBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setCubeOperator(false);
                MainActivity.getCubeBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setCubeRootOperator(false);
                MainActivity.getCubeRootBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setPowerOperator(false);
                MainActivity.getExponentBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMixedOperator(true);
                MainActivity.getMixedBx(activity).setChecked(true);
            } else if (MainActivity.getSharedPref(activity).getRewardPoints() >= 100) {

                // The threshold is inclusive: 100 points unlock mixed, 99 do not. Points are only
                // read here and the balance is left unchanged, so the unlock repeats on later
                // checks while it stays at 100 or more.
                MainActivity.getSharedPref(activity).setDivisionOperator(false);
                MainActivity.getDivisionBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setSubtractOperator(false);
                MainActivity.getSubtractionBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setAdditionOperator(false);
                MainActivity.getAdditionBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
                MainActivity.getMultiplyBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setPercentageOperator(false);
                MainActivity.getPercentBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setSquareOperator(false);
                MainActivity.getSquareBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setSquareRootOperator(false);
                MainActivity.getSquareRootBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setCubeOperator(false);
                MainActivity.getCubeBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setCubeRootOperator(false);
                MainActivity.getCubeRootBx(activity).setChecked(false);

                MainActivity.getSharedPref(activity).setPowerOperator(false);
                MainActivity.getExponentBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMixedOperator(true);
                MainActivity.getMixedBx(activity).setChecked(true);
            } else {
                // Free users under the threshold get the upgrade dialog. No operator preference is
                // written on this path.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(activity.getResources().getString(R.string.mixedTypeOfPracticeDescStr2));
                // MixedSubscribeClickListener and MixedCancelClickListener are built from this
                // object, not from the activity.
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new MixedSubscribeClickListener(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new MixedCancelClickListener(this));
                // The dialog is stored on the activity before show(), so the activity holds the
                // same instance that is displayed. A later dialog from another handler replaces
                // this reference.
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Unchecking mixed does not restore any single operator.
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        }
    }

    // Test durations are exclusive as well.
    private void onTestTime5MinCheckedChanged(CompoundButton button, boolean isChecked) {
        // Five minutes is free, with no pro check. Durations are exclusive, so the other four are
        // cleared in both preference and box.
        if (isChecked) {
            // Example: 30 was on and 5 is ticked. 5 is set before the other four are cleared, and
            // only 5 ends true.
            MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(true);
            MainActivity.getTestTime5Bx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(false);
            MainActivity.getTestTime10Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(activity).setChecked(false);
        } else {
            // Unchecking a duration turns no other on, so no test time may be selected afterwards.
            MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(false);
            MainActivity.getTestTime5Bx(activity).setChecked(false);
        }
    }

    // Two digits is the fallback when no other digit count is selected.
    private void onTwoDigitsCheckedChanged(CompoundButton button, boolean isChecked) {
        // Digit counts are exclusive: choosing two clears three and four-or-more.
        if (isChecked) {

            // Two is set before Three and Four-or-more are cleared, so a false handler for either
            // finds Two already checked.
            MainActivity.getSharedPref(activity).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(activity).setChecked(true);

            MainActivity.getSharedPref(activity).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(activity).setChecked(false);

            MainActivity.getSharedPref(activity).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(activity).setChecked(false);
        } else if (MainActivity.getThreeDigitsBx(activity).isChecked() == false && MainActivity.getFourOrMoreDigitsBx(activity).isChecked() == false) {
            MainActivity.getSharedPref(activity).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(activity).setChecked(true);

            // The three-digit and four-or-more flags are rewritten false so the stored values
            // match the unchecked boxes, even if they had drifted.
            MainActivity.getSharedPref(activity).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(activity).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(activity).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(activity).setChecked(false);
        } else {
            // Another count is already checked here, so two can be turned off without leaving the
            // group empty.
            MainActivity.getSharedPref(activity).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(activity).setChecked(false);
        }
    }

    private void onTestTime10MinCheckedChanged(CompoundButton button, boolean isChecked) {
        // Ten minutes is free like five and clears the other four durations.
        if (isChecked) {
            // 10 is set, then 15, 20, 5 and 30 are cleared, so 10 ends the only duration.
            MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(true);
            MainActivity.getTestTime10Bx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(false);
            MainActivity.getTestTime5Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(activity).setChecked(false);
        } else {
            // As with five minutes, this can leave no duration selected.
            MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(false);
            MainActivity.getTestTime10Bx(activity).setChecked(false);
        }
    }

    // pro user
    private void onTestTime15MinCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // 15, 20 and 30 minutes need pro. Unlike mixed, there is no reward-point route to
            // them.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // Example: a pro user with 10 stored ticks 15. 15 ends true and the other four
                // false.
                MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(true);
                MainActivity.getTestTime15Bx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
                MainActivity.getTestTime20Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
                MainActivity.getTestTime30Bx(activity).setChecked(false);
            } else {
                // The upgrade dialog is shown and no duration preference is written on this path.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(activity.getResources().getString(R.string.timeDurationOf15MinutesDescStr));
                // The 15-minute listener pair is built from this object.
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new TestTime15SubscribeClickListener(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new TestTime15CancelClickListener(this));
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Unchecking 15 minutes is allowed for everyone, pro or not.
            MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(false);
            MainActivity.getTestTime15Bx(activity).setChecked(false);
        }
    }

    // pro user
    private void onTestTime20MinCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same pro gate and exclusive reset as 15 minutes, with only 20 left on.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // Example: a pro user with 30 stored ticks 20. 20 ends true and 30 false.
                MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(false);
                MainActivity.getTestTime15Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(true);
                MainActivity.getTestTime20Bx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
                MainActivity.getTestTime30Bx(activity).setChecked(false);
            } else {
                // The message differs per duration; the title and buttons are shared with the
                // other upgrade dialogs.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(activity.getResources().getString(R.string.timeDurationOf20MinutesDescStr));
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new TestTime20SubscribeClickListener(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new TestTime20CancelClickListener(this));
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Unticking 20 needs no pro check and switches no other duration on.
            MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(activity).setChecked(false);
        }
    }

    // pro user
    private void onTestTime30MinCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same pro gate and exclusive reset, with only 30 left on.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // 30 is set first, then 10, 15, 5 and 20 are cleared.
                MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(true);
                MainActivity.getTestTime30Bx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setTestTimeTo10Minutes(false);
                MainActivity.getTestTime10Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo15Minutes(false);
                MainActivity.getTestTime15Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo5Minutes(false);
                MainActivity.getTestTime5Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
                MainActivity.getTestTime20Bx(activity).setChecked(false);
            } else {
                // Non-pro path: the stored durations are unchanged and only the dialog appears.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                builder.setMessage(activity.getResources().getString(R.string.timeDurationOf30MinutesDescStr));
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new TestTime30SubscribeClickListener(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new TestTime30CancelClickListener(this));
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Unchecking 30 minutes is allowed for everyone and can leave no duration selected.
            MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(activity).setChecked(false);
        }
    }


    /**
     * Toggles the "with options" question mode; pro users only, others get an upgrade dialog.
     */
    private void onWithOptionsBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Either an in-app purchase or a subscription unlocks the option. Failing both, no
            // preference is written and only the upgrade dialog is shown.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // With options and manual entry exclude each other. Turning this on turns manual
                // entry off, in both the preference and its box.
                MainActivity.getSharedPref(activity).setWithOp(true);
                // The box is normally already checked here. setChecked with an unchanged state
                // does not notify listeners, so this call does not re-enter the handler.
                MainActivity.getWithOpBx(activity).setChecked(true);
                // Manual entry is cleared after with options is set. A false handler for the
                // manual box clears only manual entry, so with options stays on.
                MainActivity.getSharedPref(activity).setManualEnterOp(false);
                MainActivity.getManualEnterBx(activity).setChecked(false);
            } else {
                // The dialog's buttons get listeners built with this handler object, which gives
                // them a path back to the same activity.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                // Free users see the four-option message. Nothing here unticks the with-options
                // box.
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder
                        .setMessage(activity.getResources().getString(R.string.questionWith4OptionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new WithOpSubscribeClickListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new WithOpCancelClickListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Only this option is cleared and manual entry is not switched on, so both answer
            // modes can end up off.
            MainActivity.getSharedPref(activity).setWithOp(false);
            MainActivity.getWithOpBx(activity).setChecked(false);
        }

    }

    /**
     * Selects manual answer entry. It is free for all users, unlike the with-options mode it
     * replaces.
     */
    private void onManualEntryBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // With options is cleared first even for a free user, since manual entry has no gate.
            // A false handler for the with-options box clears only that flag.
            MainActivity.getSharedPref(activity).setWithOp(false);
            MainActivity.getWithOpBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setManualEnterOp(true);
            MainActivity.getManualEnterBx(activity).setChecked(true);
        } else {
            // Unchecking leaves the with-options mode as it is, so both modes may be off at once.
            MainActivity.getSharedPref(activity).setManualEnterOp(false);
            MainActivity.getManualEnterBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 20 questions per round. It is free and exclusive with the 25, 30, 35 and 50 counts.
     */
    private void onNoOf20QBoxChanged(CompoundButton button, boolean checked) {
        // Checking one count clears the other four. setChecked(false) on a box that was checked
        // fires its change listener. The else branches clear only their own flag, so that cascade
        // cannot undo this selection.
        if (checked) {
            // Example: 50 was on and 20 is ticked. 20 is set, then 25, 30, 35 and 50 are cleared,
            // leaving 20 alone.
            MainActivity.getSharedPref(activity).setNoOf20Questions(true);
            MainActivity.getNoOf20QBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setNoOf25Questions(false);
            MainActivity.getNoOf25QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(activity).setChecked(false);
        } else {
            // Unchecking clears only this count, so afterwards no count may be selected.
            MainActivity.getSharedPref(activity).setNoOf20Questions(false);
            MainActivity.getNoOf20QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 25 questions. It is free, with the same five-way exclusion as the 20-question
     * handler.
     */
    private void onNoOf25QBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // 20 is cleared before 25 is set; the end state is 25 alone.
            MainActivity.getSharedPref(activity).setNoOf20Questions(false);
            MainActivity.getNoOf20QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf25Questions(true);
            MainActivity.getNoOf25QBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(activity).setChecked(false);
        } else {
            // Unticking 25 can leave no count selected.
            MainActivity.getSharedPref(activity).setNoOf25Questions(false);
            MainActivity.getNoOf25QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 30 questions, pro only. It clears the same four other counts as the free handlers.
     */
    private void onNoOf30QBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {

            // Either pro check is enough. The clears and the set then follow count order from 20
            // to 50.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                MainActivity.getSharedPref(activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf30Questions(true);
                MainActivity.getNoOf30QBx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setNoOf35Questions(false);
                MainActivity.getNoOf35QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf50Questions(false);
                MainActivity.getNoOf50QBx(activity).setChecked(false);
            } else {
                // Without pro nothing is stored, so the 30-question preference keeps its earlier
                // value.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.the30QuestionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new NoOf30QSubscribeClickListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new NoOf30QCancelClickListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            // Unticking 30 needs no pro check.
            MainActivity.getSharedPref(activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 35 questions, pro only. The exclusion and the no-write rule without pro match the
     * 30-question handler.
     */
    private void onNoOf35QBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {

            // Example: 25 was on and a pro user ticks 35, so 35 ends the only count.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                MainActivity.getSharedPref(activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf30Questions(false);
                MainActivity.getNoOf30QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf35Questions(true);
                MainActivity.getNoOf35QBx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setNoOf50Questions(false);
                MainActivity.getNoOf50QBx(activity).setChecked(false);
            } else {
                // Uses the 35-question message and listener pair. Nothing is stored.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.the35QuestionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new NoOf35QSubscribeClickListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new NoOf35QCancelClickListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            // Unticking 35 can leave no count selected.
            MainActivity.getSharedPref(activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects division as the single operator. The eleven operator flags (division, subtraction,
     * addition, multiplication, percentage, square, square root, cube, cube root, power, mixed)
     * form one exclusive group, and mixed is part of it.
     */
    private void onDivisionBoxChanged(CompoundButton button, boolean checked) {
        // Every other operator is cleared, so at most one stays set. None of the operators handled
        // in this class is gated by pro.
        if (checked) {
            MainActivity.getSharedPref(activity).setDivisionOperator(true);
            MainActivity.getDivisionBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            // Mixed is cleared last, so choosing Division ends mixed practice even for a user who
            // unlocked it with points.
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unchecking clears division only and selects no other operator in its place, so all
            // eleven can be off.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 50 questions, pro only. A non-pro user sees the upgrade dialog and the stored count
     * is left unchanged.
     */
    private void onNoOf50QBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Example: a pro user with 20 stored ticks 50. The four smaller counts are cleared and
            // 50 is set last.
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                MainActivity.getSharedPref(activity).setNoOf20Questions(false);
                MainActivity.getNoOf20QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf25Questions(false);
                MainActivity.getNoOf25QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf30Questions(false);
                MainActivity.getNoOf30QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf35Questions(false);
                MainActivity.getNoOf35QBx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setNoOf50Questions(true);
                MainActivity.getNoOf50QBx(activity).setChecked(true);
            } else {
                // A free user sees the 50-question message and keeps the stored count.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.the50QuestionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new NoOf50QSubscribeClickListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new NoOf50QCancelClickListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }

        } else {
            // Unticking 50 needs no pro check.
            MainActivity.getSharedPref(activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 1 is the free choice, while patterns 2 and 3 need pro. The three patterns are
     * mutually exclusive.
     */
    private void onMarksPattern1BoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Example: 3 was on and 1 is ticked. 1 is set, then 2 and 3 are cleared.
            MainActivity.getSharedPref(activity).setMarksPattern1(true);
            MainActivity.getMPattern1Bx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(activity).setChecked(false);
        } else {
            // Unticking pattern 1 switches no other pattern on.
            MainActivity.getSharedPref(activity).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 2, pro only. It clears patterns 1 and 3.
     */
    private void onMarksPattern2BoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // 1 is cleared, 2 is set, then 3 is cleared, so only 2 ends true.
                MainActivity.getSharedPref(activity).setMarksPattern1(false);
                MainActivity.getMPattern1Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMarksPattern2(true);
                MainActivity.getMPattern2Bx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setMarksPattern3(false);
                MainActivity.getMPattern3Bx(activity).setChecked(false);
            } else {
                // The upgrade dialog replaces the activity's stored dialog reference before it is
                // shown.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.theMarksPattern2Str));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MPattern2SubscribeClickListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MPattern2BoxCancelListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }

        } else {
            // If pattern 2 was the only one on, unticking it leaves no pattern selected.
            MainActivity.getSharedPref(activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 3, pro only. It clears patterns 1 and 2.
     */
    private void onMarksPattern3BoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            if (UiHelper.isInAppProUserMain(activity) || UiHelper.isSubsProUserMain(activity)) {
                // 1 and 2 are cleared before 3 is set, so only 3 ends true.
                MainActivity.getSharedPref(activity).setMarksPattern1(false);
                MainActivity.getMPattern1Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMarksPattern2(false);
                MainActivity.getMPattern2Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMarksPattern3(true);
                MainActivity.getMPattern3Bx(activity).setChecked(true);
            } else {
                // A free user sees the pattern-3 message, and nothing is stored.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.theMarksPattern3Str));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MPattern3BoxSubscribeListener(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MPattern3BoxCancelListener(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            // Unticking pattern 3 needs no pro check.
            MainActivity.getSharedPref(activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(activity).setChecked(false);
        }

    }

    /**
     * Selects multiplication, with the same eleven-way exclusion as the division handler.
     */
    private void onMultiplicationBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Example: Addition was on and Multiplication is ticked. Addition is cleared first,
            // and Multiplication ends the only operator.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMultiplicationOperator(true);
            MainActivity.getMultiplyBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking Multiplication can leave no operator selected.
            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
        }

    }

    /**
     * Selects subtraction, with the same eleven-way exclusion as the division handler.
     */
    private void onSubtractionBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Division is cleared before Subtraction is set. The end state is Subtraction alone,
            // with Mixed off.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(true);
            MainActivity.getSubtractionBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking Subtraction selects no other operator.
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
        }

    }

    /**
     * Selects addition, with the same eleven-way exclusion as the division handler.
     */
    private void onAdditionBoxChanged(CompoundButton button, boolean checked) {
        if (checked) {
            // Example: Percentage was on and Addition is ticked. Percentage ends false and
            // Addition true.
            MainActivity.getSharedPref(activity).setDivisionOperator(false);
            MainActivity.getDivisionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setAdditionOperator(true);
            MainActivity.getAdditionBx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPercentageOperator(false);
            MainActivity.getPercentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareOperator(false);
            MainActivity.getSquareBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setSquareRootOperator(false);
            MainActivity.getSquareRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setCubeRootOperator(false);
            MainActivity.getCubeRootBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setPowerOperator(false);
            MainActivity.getExponentBx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMixedOperator(false);
            MainActivity.getMixedBx(activity).setChecked(false);
        } else {
            // Unticking Addition leaves the rest unchanged.
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);
        }

    }

    /**
     * Public static entry points that forward to the private handlers on the given owner. This
     * lets listeners created outside this class invoke them. The owner must not be null, or the
     * forwarded call throws. Each wrapper is named after the handler it reaches.
     */
    public static void forwardSubtractionBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        // Calls the private onSubtractionBoxChanged, which a class outside this one cannot reach
        // directly.
        owner.onSubtractionBoxChanged(button, checked);
    }

    /**
     * Goes through routeIntermediateLevel to MainOptionsClickListener's intermediate-level
     * handler, not to a handler of this class.
     */
    public static void forwardIntermediateLevel(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeIntermediateLevel(button, checked);
    }

    /**
     * Ends in onBeginnerLevelToggled via routeBeginnerLevel, which falls back to Intermediate.
     */
    public static void forwardBeginnerLevel(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeBeginnerLevel(button, checked);
    }

    /**
     * Ends in MainOptionsClickListener's square-root handler, on a fresh instance.
     */
    public static void forwardSquareRoot(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeSquareRoot(button, checked);
    }

    /**
     * Goes straight to onMarksPattern3BoxChanged, with no router in between.
     */
    public static void forwardMarksPattern3BoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMarksPattern3BoxChanged(button, checked);
    }

    /**
     * routeMarksPattern1 ends in onMarksPattern1Changed, which has no pro check.
     */
    public static void forwardRouteMarksPattern1(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeMarksPattern1(button, checked);
    }

    /**
     * Ends in onTestTime5MinutesChanged, the free 5-minute handler.
     */
    public static void forwardTestTime5Minutes(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeTestTime5Minutes(button, checked);
    }

    /**
     * Ends in onManualEnterChanged, which clears with options on a tick.
     */
    public static void forwardManualEnter(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeManualEnter(button, checked);
    }

    /**
     * Ends in onTwoDigitsCheckedChanged, which re-ticks Two when it is the last digit count
     * unticked.
     */
    public static void forwardTwoDigits(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeTwoDigits(button, checked);
    }

    /**
     * Ends in onMarksPattern3Toggled, whose dialog uses the OpenSubscription and Dismiss pattern-3
     * listeners.
     */
    public static void forwardRouteMarksPattern3(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeMarksPattern3(button, checked);
    }

    /**
     * Ends in onTestTime10MinutesChanged, the free 10-minute handler.
     */
    public static void forwardTestTime10Minutes(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeTestTime10Minutes(button, checked);
    }

    /**
     * Ends in onSquareCheckedChanged.
     */
    public static void forwardSquare(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeSquare(button, checked);
    }

    /**
     * Ends in onNoOf20QuestionsChanged, the free 20-question handler.
     */
    public static void forwardNoOf20Questions(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeNoOf20Questions(button, checked);
    }

    /**
     * Goes straight to onNoOf20QBoxChanged. The two 20-question handlers take the same steps.
     */
    public static void forwardNoOf20QBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf20QBoxChanged(button, checked);
    }

    /**
     * Ends in onMarksPattern2Toggled, which is pro-gated.
     */
    public static void forwardRouteMarksPattern2(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.routeMarksPattern2(button, checked);
    }

    /**
     * Entry points of the check-box routers (MainActivityCheckedRouterA/B/C), numbered by box:
     * 0 to 31 are the pro dialog's boxes and 32 to 63 the free dialog's, each run in the order
     * hard, medium, easy, four, three, two, division, multiplication, subtraction, addition,
     * percentage, square, square root, cube, cube root, power, mixed, 5/10/15/20/30 minutes,
     * with options, manual, 20/25/30/35/50 questions, marks pattern 1/2/3. Each passes the event
     * on to that box's handler on the given owner.
     */
    public static void dispatchBeginnerLevelChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        // onBeginnerLevelChanged tests whether medium or hard is checked before falling back to
        // Intermediate.
        owner.onBeginnerLevelChanged(button, checked);
    }

    /**
     * This four-or-more handler's dialog uses the non-Alt listener classes.
     */
    public static void dispatchFourOrMoreDigitsToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onFourOrMoreDigitsToggled(button, checked);
    }

    /**
     * onThreeDigitsToggled falls back to Two when Three is the last count unticked.
     */
    public static void dispatchThreeDigitsToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onThreeDigitsToggled(button, checked);
    }

    /**
     * onTwoDigitsToggled re-ticks Two when it is the last count unticked.
     */
    public static void dispatchTwoDigitsToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTwoDigitsToggled(button, checked);
    }

    /**
     * Clears the other ten operators on a tick, Mixed included.
     */
    public static void dispatchDivisionBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onDivisionBoxChanged(button, checked);
    }

    /**
     * Same eleven-way rule, with Multiplication as the kept operator.
     */
    public static void dispatchMultiplicationBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMultiplicationBoxChanged(button, checked);
    }

    /**
     * Same eleven-way rule, with Addition as the kept operator.
     */
    public static void dispatchAdditionBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onAdditionBoxChanged(button, checked);
    }

    /**
     * onMixedOperatorChanged allows a tick for pro users or for users with at least 100 points.
     */
    public static void dispatchMixedOperatorChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMixedOperatorChanged(button, checked);
    }

    /**
     * The 15-minute handler is pro-gated, with no points route.
     */
    public static void dispatchTestTime15MinutesChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime15MinutesChanged(button, checked);
    }

    /** Box 20, the pro dialog's 20-minute box. */
    public static void handleCheckedChange(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime20MinutesChanged(button, checked);
    }

    /**
     * The 30-minute handler is pro-gated.
     */
    public static void dispatchTestTime30MinutesChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime30MinutesChanged(button, checked);
    }

    /**
     * With options is pro-gated and clears manual entry on a pro tick.
     */
    public static void dispatchWithOptionsChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onWithOptionsChanged(button, checked);
    }

    /**
     * 25 questions is free.
     */
    public static void dispatchNoOf25QuestionsChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf25QuestionsChanged(button, checked);
    }

    /**
     * 30 questions is pro-gated.
     */
    public static void dispatchNoOf30QuestionsChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf30QuestionsChanged(button, checked);
    }

    /**
     * 35 questions is pro-gated.
     */
    public static void dispatchNoOf35QuestionsChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf35QuestionsChanged(button, checked);
    }

    /**
     * 50 questions is pro-gated.
     */
    public static void dispatchNoOf50QuestionsChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf50QuestionsChanged(button, checked);
    }

    /**
     * Expert falls back to Intermediate when the last level is unticked.
     */
    public static void dispatchExpertLevelToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onExpertLevelToggled(button, checked);
    }

    /**
     * Intermediate re-ticks itself when it is the last level unticked.
     */
    public static void dispatchIntermediateLevelToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onIntermediateLevelToggled(button, checked);
    }

    /**
     * The Alt four-or-more handler, whose dialog uses the Alt listener classes.
     */
    public static void dispatchFourOrMoreDigitsSwitched(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onFourOrMoreDigitsSwitched(button, checked);
    }

    /**
     * Falls back to Two, like onThreeDigitsToggled.
     */
    public static void dispatchThreeDigitsSwitched(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onThreeDigitsSwitched(button, checked);
    }

    /**
     * Division in the Toggled family; it has the same eleven-way rule as the Box family.
     */
    public static void dispatchDivisionToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onDivisionToggled(button, checked);
    }

    /**
     * Multiplication in the Toggled family.
     */
    public static void dispatchMultiplicationToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMultiplicationToggled(button, checked);
    }

    /**
     * Subtraction in the Toggled family.
     */
    public static void dispatchSubtractionToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onSubtractionToggled(button, checked);
    }

    /**
     * Addition in the Toggled family.
     */
    public static void dispatchAdditionToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onAdditionToggled(button, checked);
    }

    /**
     * Percentage in the Toggled family; it is not gated.
     */
    public static void dispatchPercentageToggled(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onPercentageToggled(button, checked);
    }

    /**
     * The only handler in this class that writes the square-root flag as the chosen operator.
     */
    public static void dispatchSquareRootCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onSquareRootCheckedChanged(button, checked);
    }

    /**
     * Cube; it clears the other ten operators on a tick.
     */
    public static void dispatchCubeCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onCubeCheckedChanged(button, checked);
    }

    /**
     * Cube Root; it clears the other ten operators on a tick.
     */
    public static void dispatchCubeRootCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onCubeRootCheckedChanged(button, checked);
    }

    /**
     * The exponent box stores its state in the power flag.
     */
    public static void dispatchExponentCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onExponentCheckedChanged(button, checked);
    }

    /**
     * Mixed, gated by pro or by at least 100 points.
     */
    public static void dispatchMixedCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMixedCheckedChanged(button, checked);
    }

    /**
     * The 5-minute handler is free.
     */
    public static void dispatchTestTime5MinCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime5MinCheckedChanged(button, checked);
    }

    /**
     * The 10-minute handler is free.
     */
    public static void dispatchTestTime10MinCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime10MinCheckedChanged(button, checked);
    }

    /**
     * 15 minutes is pro-gated.
     */
    public static void dispatchTestTime15MinCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime15MinCheckedChanged(button, checked);
    }

    /**
     * 20 minutes is pro-gated.
     */
    public static void dispatchTestTime20MinCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime20MinCheckedChanged(button, checked);
    }

    /**
     * 30 minutes is pro-gated.
     */
    public static void dispatchTestTime30MinCheckedChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onTestTime30MinCheckedChanged(button, checked);
    }

    /**
     * With options is pro-gated.
     */
    public static void dispatchWithOptionsBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onWithOptionsBoxChanged(button, checked);
    }

    /**
     * Manual entry is free and clears with options on a tick.
     */
    public static void dispatchManualEntryBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onManualEntryBoxChanged(button, checked);
    }

    /**
     * 25 questions is free.
     */
    public static void dispatchNoOf25QBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf25QBoxChanged(button, checked);
    }

    /**
     * 30 questions is pro-gated.
     */
    public static void dispatchNoOf30QBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf30QBoxChanged(button, checked);
    }

    /**
     * 35 questions is pro-gated.
     */
    public static void dispatchNoOf35QBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf35QBoxChanged(button, checked);
    }

    /**
     * 50 questions is pro-gated.
     */
    public static void dispatchNoOf50QBoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onNoOf50QBoxChanged(button, checked);
    }

    /**
     * Pattern 1 is free.
     */
    public static void dispatchMarksPattern1BoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMarksPattern1BoxChanged(button, checked);
    }

    /**
     * Pattern 2 is pro-gated.
     */
    public static void dispatchMarksPattern2BoxChanged(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        owner.onMarksPattern2BoxChanged(button, checked);
    }

    /**
     * The pro dialog's level and single-operator boxes (0, 10, 11, 13, 14, 15) whose handlers are
     * MainOptionsClickListener's.
     */
    public static void toggleExperts(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        // Each toggle builds a fresh MainOptionsClickListener through options(); the handler
        // itself lives in that class.
        MainOptionsClickListener.dispatchApplyExpertLevel(owner.options(), button, checked);
    }

    /**
     * Percentage is handled by MainOptionsClickListener.
     */
    public static void togglePercentage(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        MainOptionsClickListener.dispatchApplyPercentage(owner.options(), button, checked);
    }

    /**
     * Square is handled by MainOptionsClickListener.
     */
    public static void toggleSquare(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        MainOptionsClickListener.dispatchApplySquare(owner.options(), button, checked);
    }

    /**
     * Cube is handled by MainOptionsClickListener.
     */
    public static void toggleCube(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        MainOptionsClickListener.dispatchApplyCube(owner.options(), button, checked);
    }

    /**
     * Cube Root is handled by MainOptionsClickListener.
     */
    public static void toggleCubeRoot(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        MainOptionsClickListener.dispatchApplyCubeRoot(owner.options(), button, checked);
    }

    /**
     * Power is handled by MainOptionsClickListener.
     */
    public static void togglePower(TestParameterBoxHandlers owner, CompoundButton button, boolean checked) {
        MainOptionsClickListener.dispatchApplyPower(owner.options(), button, checked);
    }

    /**
     * The option handlers of MainOptionsClickListener, for the same activity as this listener.
     */
    private MainOptionsClickListener options() {
        // Each call builds a new MainOptionsClickListener from this.activity, so consecutive
        // events do not share an instance.
        return new MainOptionsClickListener(this.activity);
    }

    /**
     * The box handlers that the routers reach through the forwarders above.
     */
    private void routeIntermediateLevel(CompoundButton button, boolean checked) {
        // The intermediate-level event goes to MainOptionsClickListener, not to
        // onIntermediateLevelToggled in this class.
        MainOptionsClickListener.dispatchApplyIntermediateLevel(options(), button, checked);
    }

    private void routeSquareRoot(CompoundButton button, boolean checked) {
        // The square-root event goes to MainOptionsClickListener. onSquareRootCheckedChanged here
        // is reached only through dispatchSquareRootCheckedChanged.
        MainOptionsClickListener.dispatchApplySquareRoot(options(), button, checked);
    }

    private void routeTestTime5Minutes(CompoundButton button, boolean checked) {
        // onTestTime5MinutesChanged has no pro check and clears the other four durations on a
        // tick.
        onTestTime5MinutesChanged(button, checked);
    }

    private void routeTestTime10Minutes(CompoundButton button, boolean checked) {
        // onTestTime10MinutesChanged is free and can leave no duration selected on an untick.
        onTestTime10MinutesChanged(button, checked);
    }

    private void routeManualEnter(CompoundButton button, boolean checked) {
        // onManualEnterChanged clears with options on a tick, with no pro check.
        onManualEnterChanged(button, checked);
    }

    private void routeNoOf20Questions(CompoundButton button, boolean checked) {
        // onNoOf20QuestionsChanged is free and clears the other four counts.
        onNoOf20QuestionsChanged(button, checked);
    }

    private void routeMarksPattern1(CompoundButton button, boolean checked) {
        // onMarksPattern1Changed is free and clears patterns 2 and 3.
        onMarksPattern1Changed(button, checked);
    }

    private void routeMarksPattern2(CompoundButton button, boolean checked) {
        // onMarksPattern2Toggled is pro-gated and uses OpenSubscriptionMPattern2Listener and
        // DismissMPattern2Listener for its dialog.
        onMarksPattern2Toggled(button, checked);
    }

    private void routeMarksPattern3(CompoundButton button, boolean checked) {
        // onMarksPattern3Toggled is pro-gated and clears patterns 1 and 2 on a pro tick.
        onMarksPattern3Toggled(button, checked);
    }

    private void routeBeginnerLevel(CompoundButton button, boolean checked) {
        // onBeginnerLevelToggled falls back to Intermediate when Beginner is the last level
        // unticked.
        onBeginnerLevelToggled(button, checked);
    }

    private void routeTwoDigits(CompoundButton button, boolean checked) {
        // Goes to onTwoDigitsCheckedChanged, not onTwoDigitsToggled; both re-tick Two when it is
        // the last count unticked.
        onTwoDigitsCheckedChanged(button, checked);
    }

    private void routeSquare(CompoundButton button, boolean checked) {
        // onSquareCheckedChanged is the only square handler in this class.
        onSquareCheckedChanged(button, checked);
    }
}
