package com.brisavio.mathscalculationboosterapp;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Keeps the operator and level checkboxes of the activity in step with the values stored in
 * SharedPref. Every handler writes a preference and then sets the matching box to the same value,
 * so the two never disagree once a handler returns. The pairs are fixed: power goes with the
 * exponent box, and the expert, intermediate and beginner levels go with the hard, medium and easy
 * level boxes.
 * Its click is TestParametersClickListener's (it builds the test-parameters dialog), and its
 * numbered handlers are the box handlers of TestParameterBoxHandlers under the same numbers.
 */
class MainOptionsClickListener extends TestParametersClickListener {

    /**
     * Only read through the static accessors on MainActivity, so the boxes and preferences used
     * are always those of the activity passed to the constructor.
     */
    final MainActivity activity;

    public MainOptionsClickListener(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    // Static entry points through which the checkbox listeners reach the handlers below.
    public static void dispatchApplyPercentage(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyPercentage(button, isChecked);
    }

    public static void forwardCheckedChanged27(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged27(button, isChecked);
    }

    public static void forwardCheckedChanged59(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged59(button, isChecked);
    }

    public static void forwardCheckedChanged52(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged52(button, isChecked);
    }

    public static void forwardCheckedChanged50(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged50(button, isChecked);
    }

    public static void dispatchApplyPower(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyPower(button, isChecked);
    }

    public static void forwardCheckedChanged58(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged58(button, isChecked);
    }

    public static void forwardCheckedChanged5(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged5(button, isChecked);
    }

    public static void forwardCheckedChanged38(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged38(button, isChecked);
    }

    public static void forwardCheckedChanged32(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged32(button, isChecked);
    }

    public static void forwardCheckedChanged36(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged36(button, isChecked);
    }

    public static void forwardCheckedChanged25(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged25(button, isChecked);
    }

    public static void forwardCheckedChanged53(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged53(button, isChecked);
    }

    public static void forwardCheckedChanged40(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged40(button, isChecked);
    }

    public static void forwardCheckedChanged47(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged47(button, isChecked);
    }

    public static void forwardCheckedChanged60(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged60(button, isChecked);
    }

    public static void forwardCheckedChanged20(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged20(button, isChecked);
    }

    public static void forwardCheckedChanged62(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged62(button, isChecked);
    }

    public static void forwardCheckedChanged4(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged4(button, isChecked);
    }

    public static void forwardCheckedChanged55(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged55(button, isChecked);
    }

    public static void forwardCheckedChanged61(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged61(button, isChecked);
    }

    public static void forwardCheckedChanged42(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged42(button, isChecked);
    }

    public static void dispatchApplyCubeRoot(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyCubeRoot(button, isChecked);
    }

    public static void forwardCheckedChanged44(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged44(button, isChecked);
    }

    public static void dispatchApplySquare(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applySquare(button, isChecked);
    }

    public static void forwardCheckedChanged26(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged26(button, isChecked);
    }

    public static void forwardCheckedChanged28(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged28(button, isChecked);
    }

    public static void forwardCheckedChanged16(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged16(button, isChecked);
    }

    public static void forwardCheckedChanged9(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged9(button, isChecked);
    }

    public static void forwardCheckedChanged33(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged33(button, isChecked);
    }

    public static void forwardCheckedChanged22(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged22(button, isChecked);
    }

    public static void forwardCheckedChanged51(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged51(button, isChecked);
    }

    public static void forwardCheckedChanged19(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged19(button, isChecked);
    }

    public static void forwardCheckedChanged7(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged7(button, isChecked);
    }

    public static void forwardCheckedChanged45(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged45(button, isChecked);
    }

    public static void forwardCheckedChanged2(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged2(button, isChecked);
    }

    public static void forwardCheckedChanged39(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged39(button, isChecked);
    }

    public static void forwardCheckedChanged3(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged3(button, isChecked);
    }

    public static void forwardCheckedChanged35(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged35(button, isChecked);
    }

    public static void forwardCheckedChanged41(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged41(button, isChecked);
    }

    public static void forwardCheckedChanged54(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged54(button, isChecked);
    }

    public static void forwardCheckedChanged48(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged48(button, isChecked);
    }

    public static void forwardCheckedChanged6(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged6(button, isChecked);
    }

    public static void forwardCheckedChanged49(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged49(button, isChecked);
    }

    public static void dispatchApplyExpertLevel(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyExpertLevel(button, isChecked);
    }

    public static void forwardCheckedChanged46(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged46(button, isChecked);
    }

    public static void forwardCheckedChanged57(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged57(button, isChecked);
    }

    public static void forwardCheckedChanged21(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.onCheckedChanged21(button, isChecked);
    }

    public static void dispatchApplyCube(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyCube(button, isChecked);
    }

    public static void dispatchApplyIntermediateLevel(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applyIntermediateLevel(button, isChecked);
    }

    public static void dispatchApplySquareRoot(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.applySquareRoot(button, isChecked);
    }

    /**
     * The numbered handlers: each is the TestParameterBoxHandlers box handler with the same number, run on
     * this listener.
     */
    private void onCheckedChanged2(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchBeginnerLevelChanged(this, button, isChecked);
    }

    private void onCheckedChanged3(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchFourOrMoreDigitsToggled(this, button, isChecked);
    }

    private void onCheckedChanged4(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchThreeDigitsToggled(this, button, isChecked);
    }

    private void onCheckedChanged5(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTwoDigitsToggled(this, button, isChecked);
    }

    private void onCheckedChanged6(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchDivisionBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged7(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMultiplicationBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged9(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchAdditionBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged16(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMixedOperatorChanged(this, button, isChecked);
    }

    private void onCheckedChanged19(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime15MinutesChanged(this, button, isChecked);
    }

    private void onCheckedChanged20(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.handleCheckedChange(this, button, isChecked);
    }

    private void onCheckedChanged21(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime30MinutesChanged(this, button, isChecked);
    }

    private void onCheckedChanged22(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchWithOptionsChanged(this, button, isChecked);
    }

    private void onCheckedChanged25(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf25QuestionsChanged(this, button, isChecked);
    }

    private void onCheckedChanged26(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf30QuestionsChanged(this, button, isChecked);
    }

    private void onCheckedChanged27(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf35QuestionsChanged(this, button, isChecked);
    }

    private void onCheckedChanged28(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf50QuestionsChanged(this, button, isChecked);
    }

    private void onCheckedChanged32(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchExpertLevelToggled(this, button, isChecked);
    }

    private void onCheckedChanged33(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchIntermediateLevelToggled(this, button, isChecked);
    }

    private void onCheckedChanged35(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchFourOrMoreDigitsSwitched(this, button, isChecked);
    }

    private void onCheckedChanged36(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchThreeDigitsSwitched(this, button, isChecked);
    }

    private void onCheckedChanged38(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchDivisionToggled(this, button, isChecked);
    }

    private void onCheckedChanged39(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMultiplicationToggled(this, button, isChecked);
    }

    private void onCheckedChanged40(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchSubtractionToggled(this, button, isChecked);
    }

    private void onCheckedChanged41(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchAdditionToggled(this, button, isChecked);
    }

    private void onCheckedChanged42(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchPercentageToggled(this, button, isChecked);
    }

    private void onCheckedChanged44(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchSquareRootCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged45(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchCubeCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged46(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchCubeRootCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged47(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchExponentCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged48(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMixedCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged49(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime5MinCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged50(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime10MinCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged51(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime15MinCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged52(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime20MinCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged53(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime30MinCheckedChanged(this, button, isChecked);
    }

    private void onCheckedChanged54(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchWithOptionsBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged55(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchManualEntryBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged57(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf25QBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged58(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf30QBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged59(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf35QBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged60(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf50QBoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged61(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMarksPattern1BoxChanged(this, button, isChecked);
    }

    private void onCheckedChanged62(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMarksPattern2BoxChanged(this, button, isChecked);
    }

    /**
     * Makes cube the only selected operator. Every other operator, including mixed, is written
     * false and its box cleared. Unchecking only clears cube itself, and unlike the level handlers
     * there is no fallback, so all operators can end up off.
     */
    private void applyCube(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            // Each preference is written before its box is unchecked. Any listener fired by
            // setChecked then already sees the stored value it would write itself.
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(disabled);
            MainActivity.getPercentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareOperator(disabled);
            MainActivity.getSquareBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(disabled);
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
            // The chosen operator is the only setter in this branch given true. Every other
            // operator shares the single false value created above.
            MainActivity.getSharedPref(this.activity).setCubeOperator(Boolean.valueOf(true));
            MainActivity.getCubeBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            // Leaves every other operator preference as it was. With single selection enforced on
            // checking, this usually leaves none selected.
            MainActivity.getSharedPref(this.activity).setCubeOperator(Boolean.valueOf(false));
            MainActivity.getCubeBx(this.activity).setChecked(false);
        }
    }

    /**
     * Same exclusive selection as applyCube, with cube root as the one operator left on.
     * Unchecking clears only cube root.
     */
    private void applyCubeRoot(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(disabled);
            MainActivity.getPercentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareOperator(disabled);
            MainActivity.getSquareBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(disabled);
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeOperator(disabled);
            MainActivity.getCubeBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(Boolean.valueOf(true));
            MainActivity.getCubeRootBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(Boolean.valueOf(false));
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
        }
    }

    /**
     * Makes the three levels exclusive and keeps at least one selected. Checking expert clears
     * beginner and intermediate. Unchecking expert while neither other box is checked switches to
     * intermediate rather than leaving no level.
     */
    private void applyExpertLevel(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(true));
            // The hard box is checked before the medium and easy boxes are cleared. Clearing a box
            // with setChecked changes its state and so calls any change listener on it. A level
            // handler running at that moment, as applyIntermediateLevel would, then finds a level
            // still selected and takes its plain unchecking branch instead of falling back to
            // intermediate.
            MainActivity.getHardLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else if (!MainActivity.getEasyLevelBx(this.activity).isChecked() && !MainActivity.getMediumLevelBx(this.activity).isChecked()) {
            // No level left selected: fall back to the intermediate level.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            // Another level box is still checked, so only expert is dropped and the other level
            // stays as it is.
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
        }

    }

    /**
     * Same rules as applyExpertLevel, seen from the intermediate level. Unchecking medium when
     * neither easy nor hard is checked puts it straight back on, so intermediate cannot be turned
     * off on its own. It can only be replaced by choosing another level.
     */
    private void applyIntermediateLevel(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            // The medium box is checked before the hard and easy boxes are cleared. A level
            // handler triggered by those boxes, as applyExpertLevel would be, then finds a level
            // still selected and does not fall back to intermediate.
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else if (!MainActivity.getEasyLevelBx(this.activity).isChecked() && !MainActivity.getHardLevelBx(this.activity).isChecked()) {
            // No level left selected: keep the intermediate level on.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            // When this method is the medium box's own listener, this call re-enters it with
            // isChecked true. That branch writes the same values again, and its setChecked calls
            // no longer change any state, so the re-entry ends there.
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            // Reached only while the easy or hard box is checked, so a level stays selected after
            // intermediate is cleared.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(false));
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
        }

    }

    /**
     * Same exclusive selection as applyCube, with percentage as the one operator left on.
     * Unchecking clears only percentage.
     */
    private void applyPercentage(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(Boolean.valueOf(true));
            MainActivity.getPercentBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setSquareOperator(disabled);
            MainActivity.getSquareBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(disabled);
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeOperator(disabled);
            MainActivity.getCubeBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            // Mixed is cleared as well, so choosing any single operator also ends mixed mode.
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setPercentageOperator(Boolean.valueOf(false));
            MainActivity.getPercentBx(this.activity).setChecked(false);
        }

    }

    /**
     * Same exclusive selection as applyCube, with power as the one operator left on, shown by the
     * exponent box. Unchecking clears only power.
     */
    private void applyPower(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(disabled);
            MainActivity.getPercentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareOperator(disabled);
            MainActivity.getSquareBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(disabled);
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeOperator(disabled);
            MainActivity.getCubeBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(Boolean.valueOf(true));
            MainActivity.getExponentBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setPowerOperator(Boolean.valueOf(false));
            MainActivity.getExponentBx(this.activity).setChecked(false);
        }

    }

    /**
     * Same exclusive selection as applyCube, with square as the one operator left on. Unchecking
     * clears only square.
     */
    private void applySquare(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(disabled);
            MainActivity.getPercentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareOperator(Boolean.valueOf(true));
            MainActivity.getSquareBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(disabled);
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeOperator(disabled);
            MainActivity.getCubeBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setSquareOperator(Boolean.valueOf(false));
            MainActivity.getSquareBx(this.activity).setChecked(false);
        }

    }

    /**
     * Same exclusive selection as applyCube, with square root as the one operator left on.
     * Unchecking clears only square root.
     */
    private void applySquareRoot(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            MainActivity.getDivisionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSubtractOperator(disabled);
            MainActivity.getSubtractionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setAdditionOperator(disabled);
            MainActivity.getAdditionBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMultiplicationOperator(disabled);
            MainActivity.getMultiplyBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPercentageOperator(disabled);
            MainActivity.getPercentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareOperator(disabled);
            MainActivity.getSquareBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(Boolean.valueOf(true));
            MainActivity.getSquareRootBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setCubeOperator(disabled);
            MainActivity.getCubeBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(Boolean.valueOf(false));
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
        }

    }
}
