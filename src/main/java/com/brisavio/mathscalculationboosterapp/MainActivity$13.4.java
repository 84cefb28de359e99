package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Handlers for the settings check boxes of the activity. Each preference write is paired with a
 * setChecked on the matching box, so the saved setting and the screen stay in step. A change that
 * updates only one of them lets the two drift apart.
 */
class MainActivity$13 implements View.OnClickListener {
    /**
     * Every handler reads and writes through this activity. Nothing in this class reassigns it.
     */
    final MainActivity activity;

    /**
     * Toggles the "with options" question mode; pro users only, others get an upgrade dialog.
     */
    private void _lambda$onClick$54(CompoundButton button, boolean checked) {
        if (checked) {
            // Either an in-app purchase or a subscription unlocks the option. Failing both, no
            // preference is written and only the upgrade dialog is shown.
            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
                // With options and manual entry exclude each other. Turning this on turns manual
                // entry off, in both the preference and its box.
                MainActivity.getSharedPref(activity).setWithOp(true);
                // The box is normally already checked here. setChecked with an unchanged state
                // does not notify listeners, so this call does not re-enter the handler.
                MainActivity.getWithOpBx(activity).setChecked(true);
                MainActivity.getSharedPref(activity).setManualEnterOp(false);
                MainActivity.getManualEnterBx(activity).setChecked(false);
            } else {
                // The dialog's buttons get listeners built with this handler object, which gives
                // them a path back to the same activity.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder
                        .setMessage(activity.getResources().getString(R.string.questionWith4OptionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MainActivity$13$38(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$39(this));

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
    private void _lambda$onClick$55(CompoundButton button, boolean checked) {
        if (checked) {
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
    private void _lambda$onClick$56(CompoundButton button, boolean checked) {
        // Checking one count clears the other four. setChecked(false) on a box that was checked
        // fires its change listener. The else branches clear only their own flag, so that cascade
        // cannot undo this selection.
        if (checked) {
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
    private void _lambda$onClick$57(CompoundButton button, boolean checked) {
        if (checked) {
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
            MainActivity.getSharedPref(activity).setNoOf25Questions(false);
            MainActivity.getNoOf25QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 30 questions, pro only. It clears the same four other counts as the free handlers.
     */
    private void _lambda$onClick$58(CompoundButton button, boolean checked) {
        if (checked) {

            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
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
                        new MainActivity$13$40(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$41(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            MainActivity.getSharedPref(activity).setNoOf30Questions(false);
            MainActivity.getNoOf30QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects 35 questions, pro only. The exclusion and the no-write rule without pro match the
     * 30-question handler.
     */
    private void _lambda$onClick$59(CompoundButton button, boolean checked) {
        if (checked) {

            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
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
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.the35QuestionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MainActivity$13$42(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$43(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            MainActivity.getSharedPref(activity).setNoOf35Questions(false);
            MainActivity.getNoOf35QBx(activity).setChecked(false);
        }

    }

    /**
     * Selects division as the single operator. The eleven operator flags (division, subtraction,
     * addition, multiplication, percentage, square, square root, cube, cube root, power, mixed)
     * form one exclusive group, and mixed is part of it.
     */
    private void _lambda$onClick$6(CompoundButton button, boolean checked) {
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
    private void _lambda$onClick$60(CompoundButton button, boolean checked) {
        if (checked) {
            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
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
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.the50QuestionFacilityStr));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MainActivity$13$44(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$45(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }

        } else {
            MainActivity.getSharedPref(activity).setNoOf50Questions(false);
            MainActivity.getNoOf50QBx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 1 is the free choice, while patterns 2 and 3 need pro. The three patterns are
     * mutually exclusive.
     */
    private void _lambda$onClick$61(CompoundButton button, boolean checked) {
        if (checked) {
            MainActivity.getSharedPref(activity).setMarksPattern1(true);
            MainActivity.getMPattern1Bx(activity).setChecked(true);
            MainActivity.getSharedPref(activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(activity).setChecked(false);
            MainActivity.getSharedPref(activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(activity).setMarksPattern1(false);
            MainActivity.getMPattern1Bx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 2, pro only. It clears patterns 1 and 3.
     */
    private void _lambda$onClick$62(CompoundButton button, boolean checked) {
        if (checked) {
            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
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
                        new MainActivity$13$46(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$47(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }

        } else {
            MainActivity.getSharedPref(activity).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(activity).setChecked(false);
        }

    }

    /**
     * Marks pattern 3, pro only. It clears patterns 1 and 2.
     */
    private void _lambda$onClick$63(CompoundButton button, boolean checked) {
        if (checked) {
            if (ProVersionChecker.isInAppProUserMain(activity) || ProVersionChecker.isSubsProUserMain(activity)) {
                MainActivity.getSharedPref(activity).setMarksPattern1(false);
                MainActivity.getMPattern1Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMarksPattern2(false);
                MainActivity.getMPattern2Bx(activity).setChecked(false);
                MainActivity.getSharedPref(activity).setMarksPattern3(true);
                MainActivity.getMPattern3Bx(activity).setChecked(true);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getResources().getString(R.string.thisIsAvailableInProStr));
                alertDialogBuilder.setMessage(activity.getResources().getString(R.string.theMarksPattern3Str));
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.getProVersionStr),
                        new MainActivity$13$48(this));

                alertDialogBuilder.setNeutralButton(activity.getResources().getString(R.string.btnCancelStr),
                        new MainActivity$13$49(this));

                // create alert dialog
                MainActivity.setAlertDialog(activity,  alertDialogBuilder.create());
                // show it
                MainActivity.getAlertDialog(activity).show();
            }


        } else {
            MainActivity.getSharedPref(activity).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(activity).setChecked(false);
        }

    }

    /**
     * Selects multiplication, with the same eleven-way exclusion as the division handler.
     */
    private void _lambda$onClick$7(CompoundButton button, boolean checked) {
        if (checked) {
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
            MainActivity.getSharedPref(activity).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(activity).setChecked(false);
        }

    }

    /**
     * Selects subtraction, with the same eleven-way exclusion as the division handler.
     */
    private void _lambda$onClick$8(CompoundButton button, boolean checked) {
        if (checked) {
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
            MainActivity.getSharedPref(activity).setSubtractOperator(false);
            MainActivity.getSubtractionBx(activity).setChecked(false);
        }

    }

    /**
     * Selects addition, with the same eleven-way exclusion as the division handler.
     */
    private void _lambda$onClick$9(CompoundButton button, boolean checked) {
        if (checked) {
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
            MainActivity.getSharedPref(activity).setAdditionOperator(false);
            MainActivity.getAdditionBx(activity).setChecked(false);
        }

    }

    /**
     * Public static entry points that forward to the private handlers on the given owner. This
     * lets listeners created outside this class invoke them. The owner must not be null, or the
     * forwarded call throws. Each wrapper's name-to-handler pairing is fixed here, so keep the
     * pairings in step when handlers are renumbered.
     */
    public static void onSubtractOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$8(button, checked);
    }

    public static void onSquareOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$1(button, checked);
    }

    public static void onFiftyFiveQuestionsToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$34(button, checked);
    }

    public static void onSquareRootOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$12(button, checked);
    }

    public static void onMarksPattern3Toggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$63(button, checked);
    }

    public static void onPercentageOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$29(button, checked);
    }

    public static void onCubeOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$17(button, checked);
    }

    public static void onPowerOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$23(button, checked);
    }

    public static void onHundredQuestionsToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$37(button, checked);
    }

    public static void onFortyFiveQuestionsToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$31(button, checked);
    }

    public static void onCubeRootOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$18(button, checked);
    }

    public static void onTimeLimitToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$43(button, checked);
    }

    public static void onMixedOperatorToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$24(button, checked);
    }

    public static void onTwentyQuestionsToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$56(button, checked);
    }

    public static void onFortyQuestionsToggled(MainActivity$13 owner, CompoundButton button, boolean checked) {
        owner._lambda$onClick$30(button, checked);
    }
}
