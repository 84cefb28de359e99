/*
 * Routes checkbox changes for test settings to handlers that write a stored preference and set the
 * matching on-screen box together. Each public static entry point takes a listener, the
 * CompoundButton and its new checked state, and calls one private instance method. The relay
 * methods pass this listener on to a static method of TestParameterBoxHandlers, while eight apply
 * methods do their work here. When ticked, the apply methods for cube, cube root, percentage,
 * power, square and square root write all eleven operator flags so that only the chosen one is
 * true. The expert and intermediate apply methods switch between three level flags, and they
 * restore the intermediate level when clearing a box would leave no level box ticked.
 */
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
     * Every MainActivity getter call in the apply methods uses this object. It is final, set once
     * in the constructor, and is the same object handed to the superclass.
     */
    final MainActivity activity;

    public MainOptionsClickListener(MainActivity activity) {
        // The superclass constructor must run first, so the activity goes to it before this class
        // keeps its own MainActivity-typed reference.
        super(activity);
        this.activity = activity;
    }

    // Static entry points through which the checkbox listeners reach the handlers below.
    public static void dispatchApplyPercentage(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Calls applyPercentage in this class directly and skips TestParameterBoxHandlers. A null
        // listener throws NullPointerException here, before any preference is written.
        listener.applyPercentage(button, isChecked);
    }

    public static void forwardNoOf35QuestionsChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Goes through relayNoOf35QuestionsChanged, which adds no logic of its own. The button and
        // state reach TestParameterBoxHandlers unchanged, with this listener passed first.
        listener.relayNoOf35QuestionsChanged(button, isChecked);
    }

    public static void forwardNoOf35QBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is distinct from forwardNoOf35QuestionsChanged, because this path ends in
        // dispatchNoOf35QBoxChanged. Each box therefore has to be wired to the entry point whose
        // handler it is meant to run.
        listener.relayNoOf35QBoxChanged(button, isChecked);
    }

    public static void forwardTestTime20MinCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // One of five minute-count entry points ending in CheckedChanged, for 5, 10, 15, 20 and
        // 30. Each reaches its own TestParameterBoxHandlers method.
        listener.relayTestTime20MinCheckedChanged(button, isChecked);
    }

    public static void forwardTestTime10MinCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Nothing in this class writes a preference or a box on this path. What the 10-minute
        // choice stores is decided by the static handler.
        listener.relayTestTime10MinCheckedChanged(button, isChecked);
    }

    public static void dispatchApplyPower(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Power has no relay in this class, so the call lands in applyPower, which works on the
        // exponent box. The separate exponent path, forwardExponentCheckedChanged, goes through
        // TestParameterBoxHandlers instead.
        listener.applyPower(button, isChecked);
    }

    public static void forwardNoOf30QBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Pairs with forwardNoOf30QuestionsChanged further down. The two names reach different
        // static handlers.
        listener.relayNoOf30QBoxChanged(button, isChecked);
    }

    public static void forwardTwoDigitsToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Digit-count entry points come in two families, Toggled and Switched, and each name
        // reaches a different static handler.
        listener.relayTwoDigitsToggled(button, isChecked);
    }

    public static void forwardDivisionToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Division has two relay paths here, this one and forwardDivisionBoxChanged, and neither
        // runs an apply method. In this class, division is written only as false, by the sweeps of
        // the other operators.
        listener.relayDivisionToggled(button, isChecked);
    }

    public static void forwardExpertLevelToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is the relayed expert path. The path that runs applyExpertLevel in this class is
        // dispatchApplyExpertLevel.
        listener.relayExpertLevelToggled(button, isChecked);
    }

    public static void forwardThreeDigitsSwitched(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayThreeDigitsSwitched(button, isChecked);
    }

    public static void forwardNoOf25QuestionsChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // The 25-question count likewise has both a QuestionsChanged and a QBoxChanged entry
        // point, each with its own relay.
        listener.relayNoOf25QuestionsChanged(button, isChecked);
    }

    public static void forwardTestTime30MinCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayTestTime30MinCheckedChanged(button, isChecked);
    }

    public static void forwardSubtractionToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Subtraction is reached only through this relay. The apply sweeps here clear its flag and
        // box but never set them true.
        listener.relaySubtractionToggled(button, isChecked);
    }

    public static void forwardExponentCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Exponent path through TestParameterBoxHandlers. The exponent box is also ticked and
        // cleared by applyPower in this class, so two handlers can change it.
        listener.relayExponentCheckedChanged(button, isChecked);
    }

    public static void forwardNoOf50QBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayNoOf50QBoxChanged(button, isChecked);
    }

    public static void forwardCheckedChange(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is the one relay whose target is handleCheckedChange rather than a dispatch method,
        // and its name refers to no particular setting.
        listener.relayCheckedChange(button, isChecked);
    }

    public static void forwardMarksPattern2BoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayMarksPattern2BoxChanged(button, isChecked);
    }

    public static void forwardThreeDigitsToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayThreeDigitsToggled(button, isChecked);
    }

    public static void forwardManualEntryBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Manual entry has a single path, through relayManualEntryBoxChanged, and nothing in this
        // class writes its preference or box.
        listener.relayManualEntryBoxChanged(button, isChecked);
    }

    public static void forwardMarksPattern1BoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayMarksPattern1BoxChanged(button, isChecked);
    }

    public static void forwardPercentageToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is the relayed percentage path. The sweep that makes percentage the only operator
        // is applyPercentage, reached through dispatchApplyPercentage.
        listener.relayPercentageToggled(button, isChecked);
    }

    public static void dispatchApplyCubeRoot(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is the direct cube-root path. forwardCubeRootCheckedChanged is the relayed one.
        listener.applyCubeRoot(button, isChecked);
    }

    public static void forwardSquareRootCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Relayed square-root path. applySquareRoot is reached only through
        // dispatchApplySquareRoot.
        listener.relaySquareRootCheckedChanged(button, isChecked);
    }

    public static void dispatchApplySquare(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Square has only this direct path, because this class has no relay method for it.
        listener.applySquare(button, isChecked);
    }

    public static void forwardNoOf30QuestionsChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayNoOf30QuestionsChanged(button, isChecked);
    }

    public static void forwardNoOf50QuestionsChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayNoOf50QuestionsChanged(button, isChecked);
    }

    public static void forwardMixedOperatorChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Mixed has two relays here, this one and forwardMixedCheckedChanged. The apply sweeps in
        // this class only ever set mixed to false.
        listener.relayMixedOperatorChanged(button, isChecked);
    }

    public static void forwardAdditionBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Addition, like subtraction, multiplication and division, is only cleared by the sweeps
        // here, never set true.
        listener.relayAdditionBoxChanged(button, isChecked);
    }

    public static void forwardIntermediateLevelToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Relayed intermediate path. applyIntermediateLevel runs only through
        // dispatchApplyIntermediateLevel.
        listener.relayIntermediateLevelToggled(button, isChecked);
    }

    public static void forwardWithOptionsChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // There are two with-options entry points, this one and forwardWithOptionsBoxChanged, and
        // each has its own relay and static target.
        listener.relayWithOptionsChanged(button, isChecked);
    }

    public static void forwardTestTime15MinCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayTestTime15MinCheckedChanged(button, isChecked);
    }

    public static void forwardTestTime15MinutesChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // This is not the same as forwardTestTime15MinCheckedChanged above, because it reaches
        // dispatchTestTime15MinutesChanged instead.
        listener.relayTestTime15MinutesChanged(button, isChecked);
    }

    public static void forwardMultiplicationBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayMultiplicationBoxChanged(button, isChecked);
    }

    public static void forwardCubeCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Relayed cube path. The sweep that makes cube the only operator is applyCube, reached
        // through dispatchApplyCube.
        listener.relayCubeCheckedChanged(button, isChecked);
    }

    public static void forwardBeginnerLevelChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Beginner has no apply method here. The expert and intermediate apply methods still write
        // the beginner flag to false and clear the easy box.
        listener.relayBeginnerLevelChanged(button, isChecked);
    }

    public static void forwardMultiplicationToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayMultiplicationToggled(button, isChecked);
    }

    public static void forwardFourOrMoreDigitsToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayFourOrMoreDigitsToggled(button, isChecked);
    }

    public static void forwardFourOrMoreDigitsSwitched(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // The Switched and Toggled variants of the four-or-more-digit entry reach different static
        // handlers.
        listener.relayFourOrMoreDigitsSwitched(button, isChecked);
    }

    public static void forwardAdditionToggled(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayAdditionToggled(button, isChecked);
    }

    public static void forwardWithOptionsBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayWithOptionsBoxChanged(button, isChecked);
    }

    public static void forwardMixedCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayMixedCheckedChanged(button, isChecked);
    }

    public static void forwardDivisionBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayDivisionBoxChanged(button, isChecked);
    }

    public static void forwardTestTime5MinCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayTestTime5MinCheckedChanged(button, isChecked);
    }

    public static void dispatchApplyExpertLevel(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Runs applyExpertLevel directly, so the level flags and the hard, medium and easy boxes
        // are updated in this class.
        listener.applyExpertLevel(button, isChecked);
    }

    public static void forwardCubeRootCheckedChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayCubeRootCheckedChanged(button, isChecked);
    }

    public static void forwardNoOf25QBoxChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        listener.relayNoOf25QBoxChanged(button, isChecked);
    }

    public static void forwardTestTime30MinutesChanged(MainOptionsClickListener listener, CompoundButton button, boolean isChecked) {
        // Counterpart of forwardTestTime30MinCheckedChanged, but with a different static target.
        listener.relayTestTime30MinutesChanged(button, isChecked);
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
    private void relayBeginnerLevelChanged(CompoundButton button, boolean isChecked) {
        // Each relay hands this listener, not the activity, to the static handler, along with the
        // unchanged button and state. It does nothing before or after that call.
        TestParameterBoxHandlers.dispatchBeginnerLevelChanged(this, button, isChecked);
    }

    private void relayFourOrMoreDigitsToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchFourOrMoreDigitsToggled(this, button, isChecked);
    }

    private void relayThreeDigitsToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchThreeDigitsToggled(this, button, isChecked);
    }

    private void relayTwoDigitsToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTwoDigitsToggled(this, button, isChecked);
    }

    private void relayDivisionBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchDivisionBoxChanged(this, button, isChecked);
    }

    private void relayMultiplicationBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMultiplicationBoxChanged(this, button, isChecked);
    }

    private void relayAdditionBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchAdditionBoxChanged(this, button, isChecked);
    }

    private void relayMixedOperatorChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMixedOperatorChanged(this, button, isChecked);
    }

    private void relayTestTime15MinutesChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime15MinutesChanged(this, button, isChecked);
    }

    private void relayCheckedChange(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.handleCheckedChange(this, button, isChecked);
    }

    private void relayTestTime30MinutesChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime30MinutesChanged(this, button, isChecked);
    }

    private void relayWithOptionsChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchWithOptionsChanged(this, button, isChecked);
    }

    private void relayNoOf25QuestionsChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf25QuestionsChanged(this, button, isChecked);
    }

    private void relayNoOf30QuestionsChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf30QuestionsChanged(this, button, isChecked);
    }

    private void relayNoOf35QuestionsChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf35QuestionsChanged(this, button, isChecked);
    }

    private void relayNoOf50QuestionsChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf50QuestionsChanged(this, button, isChecked);
    }

    private void relayExpertLevelToggled(CompoundButton button, boolean isChecked) {
        // No relay catches anything, so an exception from the static handler passes straight out
        // to the entry point's caller.
        TestParameterBoxHandlers.dispatchExpertLevelToggled(this, button, isChecked);
    }

    private void relayIntermediateLevelToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchIntermediateLevelToggled(this, button, isChecked);
    }

    private void relayFourOrMoreDigitsSwitched(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchFourOrMoreDigitsSwitched(this, button, isChecked);
    }

    private void relayThreeDigitsSwitched(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchThreeDigitsSwitched(this, button, isChecked);
    }

    private void relayDivisionToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchDivisionToggled(this, button, isChecked);
    }

    private void relayMultiplicationToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMultiplicationToggled(this, button, isChecked);
    }

    private void relaySubtractionToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchSubtractionToggled(this, button, isChecked);
    }

    private void relayAdditionToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchAdditionToggled(this, button, isChecked);
    }

    private void relayPercentageToggled(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchPercentageToggled(this, button, isChecked);
    }

    private void relaySquareRootCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchSquareRootCheckedChanged(this, button, isChecked);
    }

    private void relayCubeCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchCubeCheckedChanged(this, button, isChecked);
    }

    private void relayCubeRootCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchCubeRootCheckedChanged(this, button, isChecked);
    }

    private void relayExponentCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchExponentCheckedChanged(this, button, isChecked);
    }

    private void relayMixedCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMixedCheckedChanged(this, button, isChecked);
    }

    private void relayTestTime5MinCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime5MinCheckedChanged(this, button, isChecked);
    }

    private void relayTestTime10MinCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime10MinCheckedChanged(this, button, isChecked);
    }

    private void relayTestTime15MinCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime15MinCheckedChanged(this, button, isChecked);
    }

    private void relayTestTime20MinCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime20MinCheckedChanged(this, button, isChecked);
    }

    private void relayTestTime30MinCheckedChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchTestTime30MinCheckedChanged(this, button, isChecked);
    }

    private void relayWithOptionsBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchWithOptionsBoxChanged(this, button, isChecked);
    }

    private void relayManualEntryBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchManualEntryBoxChanged(this, button, isChecked);
    }

    private void relayNoOf25QBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf25QBoxChanged(this, button, isChecked);
    }

    private void relayNoOf30QBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf30QBoxChanged(this, button, isChecked);
    }

    private void relayNoOf35QBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf35QBoxChanged(this, button, isChecked);
    }

    private void relayNoOf50QBoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchNoOf50QBoxChanged(this, button, isChecked);
    }

    private void relayMarksPattern1BoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMarksPattern1BoxChanged(this, button, isChecked);
    }

    private void relayMarksPattern2BoxChanged(CompoundButton button, boolean isChecked) {
        TestParameterBoxHandlers.dispatchMarksPattern2BoxChanged(this, button, isChecked);
    }

    private void applyCube(CompoundButton button, boolean isChecked) {
        // A tick makes cube the sole operator by writing all eleven operator flags, ten to false
        // and cube to true, each followed by its box. For example, with addition and mixed on,
        // ticking cube leaves only the cube flag and box set.
        if (isChecked) {
            SharedPref pref = MainActivity.getSharedPref(this.activity);
            // One boxed false is reused for every flag this sweep clears, and only the chosen
            // operator is given a fresh true.
            Boolean disabled = Boolean.valueOf(false);
            pref.setDivisionOperator(disabled);
            // setChecked fires a box's change listener only when the state actually changes. Boxes
            // already clear cause no callback, but a box that was ticked may run its own handler
            // with isChecked false.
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
            MainActivity.getSharedPref(this.activity).setCubeOperator(Boolean.valueOf(true));
            // When this runs from the cube box's own listener, the box is already ticked. In that
            // case this call changes nothing and raises no second callback.
            MainActivity.getCubeBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(disabled);
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            // Mixed is cleared last, so after this branch exactly one of the eleven operator
            // flags, cube, is stored true.
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            // Clearing cube touches only its own flag and box and leaves the other operators as
            // they were. If cube was the only one on, no operator remains selected.
            MainActivity.getSharedPref(this.activity).setCubeOperator(Boolean.valueOf(false));
            MainActivity.getCubeBx(this.activity).setChecked(false);
        }
    }

    private void applyCubeRoot(CompoundButton button, boolean isChecked) {
        // The same eleven-flag sweep as applyCube, in the same order, with cube root as the one
        // flag written true.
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
            // The preference is written before its box, so any listener fired by this setChecked
            // already sees the stored value.
            MainActivity.getCubeRootBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setPowerOperator(disabled);
            MainActivity.getExponentBx(this.activity).setChecked(false);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            // Only the cube-root flag and box are cleared, and no other operator is switched on in
            // its place.
            MainActivity.getSharedPref(this.activity).setCubeRootOperator(Boolean.valueOf(false));
            MainActivity.getCubeRootBx(this.activity).setChecked(false);
        }
    }

    private void applyExpertLevel(CompoundButton button, boolean isChecked) {
        // Ticking expert stores true for it and false for intermediate and beginner. Afterwards,
        // hard is the only ticked level box.
        if (isChecked) {
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(true));
            MainActivity.getHardLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(false));
            // Both the intermediate and beginner flags are written before either box is cleared,
            // so listeners on those boxes see both stored as false.
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else if (!MainActivity.getEasyLevelBx(this.activity).isChecked() && !MainActivity.getMediumLevelBx(this.activity).isChecked()) {
            // No level left selected: fall back to the intermediate level.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            // The fallback test reads the easy and medium boxes, not the stored flags, so it
            // relies on boxes and preferences agreeing. For example, unticking hard with easy and
            // medium clear stores intermediate as true and ticks medium.
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            // This branch is reached only when the easy or medium box is still ticked. For
            // example, with easy ticked, unticking hard stores expert as false and clears hard,
            // and easy stays as it was.
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
        }

    }

    private void applyIntermediateLevel(CompoundButton button, boolean isChecked) {
        // A tick stores intermediate as true and expert and beginner as false, so medium is the
        // only ticked level box.
        if (isChecked) {
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else if (!MainActivity.getEasyLevelBx(this.activity).isChecked() && !MainActivity.getHardLevelBx(this.activity).isChecked()) {
            // No level left selected: keep the intermediate level on.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(true));
            // Here the box set back to ticked is the medium box itself. Unticking medium while
            // easy and hard are clear is undone at once, and the stored intermediate flag stays
            // true.
            MainActivity.getMediumLevelBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setExpertsLevel(Boolean.valueOf(false));
            MainActivity.getSharedPref(this.activity).setBeginnerLevel(Boolean.valueOf(false));
            MainActivity.getHardLevelBx(this.activity).setChecked(false);
            MainActivity.getEasyLevelBx(this.activity).setChecked(false);
        } else {
            // This branch is reached when easy or hard is still ticked. Only the intermediate flag
            // and medium box are cleared, and the other level is left on.
            MainActivity.getSharedPref(this.activity).setIntermediateLevel(Boolean.valueOf(false));
            MainActivity.getMediumLevelBx(this.activity).setChecked(false);
        }

    }

    private void applyPercentage(CompoundButton button, boolean isChecked) {
        // The same eleven-flag sweep, with percentage as the one operator stored true. Its flag is
        // written between multiplication and square.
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
            // Percentage is the only flag in this branch given true. All the others receive the
            // shared false.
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
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            // Clearing percentage changes only its own flag and box, and the remaining operators
            // keep their stored values.
            MainActivity.getSharedPref(this.activity).setPercentageOperator(Boolean.valueOf(false));
            MainActivity.getPercentBx(this.activity).setChecked(false);
        }

    }

    private void applyPower(CompoundButton button, boolean isChecked) {
        // The stored flag is the power operator, but the box kept in step with it is the exponent
        // box, both here and in the else branch.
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
            // Ticking the exponent box here gives power the one true flag among the eleven. If it
            // was clear before, any exponent listener fires with isChecked true.
            MainActivity.getExponentBx(this.activity).setChecked(true);
            MainActivity.getSharedPref(this.activity).setMixedOperator(disabled);
            MainActivity.getMixedBx(this.activity).setChecked(false);
        } else {
            // Only power and the exponent box are cleared. Unlike the level handlers, nothing is
            // switched on to replace it.
            MainActivity.getSharedPref(this.activity).setPowerOperator(Boolean.valueOf(false));
            MainActivity.getExponentBx(this.activity).setChecked(false);
        }

    }

    private void applySquare(CompoundButton button, boolean isChecked) {
        // The same sweep, with square as the one operator stored true. The square-root, cube and
        // cube-root flags, which follow it, are all cleared.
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
            // The square flag is written before its box, matching the preference-then-box order
            // used for every operator in the sweep.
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
            // Only the square flag and box change, so other operators that were off stay off.
            MainActivity.getSquareBx(this.activity).setChecked(false);
        }

    }

    private void applySquareRoot(CompoundButton button, boolean isChecked) {
        // The same eleven-flag sweep, with square root as the one operator stored true. Square,
        // written just before it, is cleared.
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
            // Square root is the only box this branch ticks. Every other operator box ends the
            // branch cleared.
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
            // Clearing square root touches only its own flag and box, so it can leave no operator
            // selected.
            MainActivity.getSharedPref(this.activity).setSquareRootOperator(Boolean.valueOf(false));
            MainActivity.getSquareRootBx(this.activity).setChecked(false);
        }

    }
}
