package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Check-change handling for the practice settings: operator, test-duration and digit-count boxes.
 * Every handler writes the stored preference and the matching box as a pair, so the two stay
 * equal. The digit-count fallback reads box state rather than preferences, so letting them drift
 * would change its outcome.
 */
class MainActivity$13 implements View.OnClickListener {
    /**
     * Every preference and view is reached through static getters taking this activity, so it must
     * be set before any handler runs.
     */
    final MainActivity activity;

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
            MainActivity.getSharedPref(activity).setCubeOperator(false);
            MainActivity.getCubeBx(activity).setChecked(false);
        }
    }

    private void onCubeRootCheckedChanged(CompoundButton button, boolean isChecked) {
        // Same exclusive pattern, with only cube root left on.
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
            if (ProUserChecker.isInAppProUserMain(activity) || ProUserChecker.isSubsProUserMain(activity)) {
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
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new MainActivity$13$30(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new MainActivity$13$31(this));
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
            if (ProUserChecker.isInAppProUserMain(activity) || ProUserChecker.isSubsProUserMain(activity)) {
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
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new MainActivity$13$32(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new MainActivity$13$33(this));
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
            if (ProUserChecker.isInAppProUserMain(activity) || ProUserChecker.isSubsProUserMain(activity)) {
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
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new MainActivity$13$34(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new MainActivity$13$35(this));
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            MainActivity.getSharedPref(activity).setTestTimeTo20Minutes(false);
            MainActivity.getTestTime20Bx(activity).setChecked(false);
        }
    }

    // pro user
    private void onTestTime30MinCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Same pro gate and exclusive reset, with only 30 left on.
            if (ProUserChecker.isInAppProUserMain(activity) || ProUserChecker.isSubsProUserMain(activity)) {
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
                builder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr), new MainActivity$13$36(this));
                builder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr), new MainActivity$13$37(this));
                MainActivity.setAlertDialog(activity, builder.create());
                MainActivity.getAlertDialog(activity).show();
            }
        } else {
            // Unchecking 30 minutes is allowed for everyone and can leave no duration selected.
            MainActivity.getSharedPref(activity).setTestTimeTo30Minutes(false);
            MainActivity.getTestTime30Bx(activity).setChecked(false);
        }
    }
}
