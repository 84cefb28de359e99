package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Click handlers for the main screen's single-choice option groups: level, digit count, marks
 * pattern and operator. Each step writes the shared preference and then the matching box, so the
 * stored choice and the screen agree after every call.
 */
class MainActivity$13 implements View.OnClickListener
{
    /**
     * The enclosing activity. Every read and write goes through its static accessors, never
     * through fields of this class.
     */
    final MainActivity this$0;
    
    private void onFourOrMoreDigitsToggled(final CompoundButton compoundButton, final boolean b) {
        // Unticking Four-or-more only clears this flag and applies no fallback, unlike the Two and
        // Three handlers. Example: only Four-or-more is on and the user unticks it. All three
        // digit flags end up false.
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (ProVersionChecker.isInAppProUserMain(this.this$0) || ProVersionChecker.isSubsProUserMain(this.this$0)) {
            // Four-or-more is turned on first, then Three and Two are cleared. Only this digit
            // count is left on.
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
                    // The dialog is dismissed first. Then the purchase flow starts, and after it
                    // the pro pop-up helper runs. The purchase call gets the application context,
                    // while the pop-up gets the activity itself.
                    dialogInterface.cancel();
                    InAppPurchasesMain.getInstance(MainActivity$13.this.this$0).onBuyProVersionClickedInMain(MainActivity$13.this.this$0.getApplicationContext());
                    ProPopUpActivityMain.getInstance(MainActivity$13.this.this$0).onProVersionClickedInMainPro(MainActivity$13.this.this$0);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                }
            });
            // The dialog is stored on the activity, replacing any earlier reference, and shown
            // through that stored reference.
            MainActivity.setAlertDialog(this.this$0, setNeutralButton.create());
            MainActivity.getAlertDialog(this.this$0).show();
        }
    }
    
    /**
     * Pattern 2 needs Pro to turn on and excludes Patterns 1 and 3. Unticking only clears Pattern
     * 2. No other pattern is turned on in its place, so all three can end up off.
     */
    private void onMarksPattern2Toggled(final CompoundButton compoundButton, final boolean b) {
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setMarksPattern2(false);
            MainActivity.getMPattern2Bx(this.this$0).setChecked(false);
        }
        else if (ProVersionChecker.isInAppProUserMain(this.this$0) || ProVersionChecker.isSubsProUserMain(this.this$0)) {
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
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                    InAppPurchasesMain.getInstance(MainActivity$13.this.this$0).onBuyProVersionClickedInMain(MainActivity$13.this.this$0.getApplicationContext());
                    ProPopUpActivityMain.getInstance(MainActivity$13.this.this$0).onProVersionClickedInMainPro(MainActivity$13.this.this$0);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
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
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setMarksPattern3(false);
            MainActivity.getMPattern3Bx(this.this$0).setChecked(false);
        }
        else if (ProVersionChecker.isInAppProUserMain(this.this$0) || ProVersionChecker.isSubsProUserMain(this.this$0)) {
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
            setNeutralButton.setMessage(this.this$0.getResources().getString(AppResourceIds.string.theMarksPattern3Str));
            setNeutralButton.setPositiveButton(this.this$0.getResources().getString(AppResourceIds.string.getProVersionStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
                    InAppPurchasesMain.getInstance(MainActivity$13.this.this$0).onBuyProVersionClickedInMain(MainActivity$13.this.this$0.getApplicationContext());
                    ProPopUpActivityMain.getInstance(MainActivity$13.this.this$0).onProVersionClickedInMainPro(MainActivity$13.this.this$0);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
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
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else {
            // Another level is still on here, so only Expert is cleared.
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
        }
    }
    
    private void onIntermediateLevelToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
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
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(false);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(false);
        }
    }
    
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
            MainActivity.getSharedPref(this.this$0).setIntermediateLevel(true);
            MainActivity.getMediumLevelBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setExpertsLevel(false);
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getHardLevelBx(this.this$0).setChecked(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
        else {
            MainActivity.getSharedPref(this.this$0).setBeginnerLevel(false);
            MainActivity.getEasyLevelBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * These are the same steps as onFourOrMoreDigitsToggled. A change to either method needs the
     * same change in the other, or the two entry points will leave different states.
     */
    private void onFourOrMoreDigitsSwitched(final CompoundButton compoundButton, final boolean b) {
        if (!b) {
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (ProVersionChecker.isInAppProUserMain(this.this$0) || ProVersionChecker.isSubsProUserMain(this.this$0)) {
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
                    InAppPurchasesMain.getInstance(MainActivity$13.this.this$0).onBuyProVersionClickedInMain(MainActivity$13.this.this$0.getApplicationContext());
                    ProPopUpActivityMain.getInstance(MainActivity$13.this.this$0).onProVersionClickedInMainPro(MainActivity$13.this.this$0);
                }
            });
            setNeutralButton.setNeutralButton(this.this$0.getResources().getString(AppResourceIds.string.btnCancelStr), new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.cancel();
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
        if (b) {
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(true);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getTwoDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * Ticking Two turns it on first, then clears Three and Four-or-more. Only Two is left on.
     */
    private void onTwoDigitsToggled(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getThreeDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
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
            MainActivity.getSharedPref(this.this$0).setMultiplicationOperator(false);
            MainActivity.getMultiplyBx(this.this$0).setChecked(false);
        }
    }
    
    /**
     * These are the same steps as onThreeDigitsToggled. Keep both methods in step, including the
     * fallback to Two.
     */
    private void onThreeDigitsSwitched(final CompoundButton compoundButton, final boolean b) {
        if (b) {
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(true);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(false);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(false);
        }
        else if (!MainActivity.getTwoDigitsBx(this.this$0).isChecked() && !MainActivity.getFourOrMoreDigitsBx(this.this$0).isChecked()) {
            MainActivity.getSharedPref(this.this$0).setTwoDigitCalculation(true);
            MainActivity.getTwoDigitsBx(this.this$0).setChecked(true);
            MainActivity.getSharedPref(this.this$0).setThreeDigitCalculation(false);
            MainActivity.getSharedPref(this.this$0).setFourOrMoreDigitCalculation(false);
            MainActivity.getThreeDigitsBx(this.this$0).setChecked(false);
            MainActivity.getFourOrMoreDigitsBx(this.this$0).setChecked(false);
        }
        else {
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
            MainActivity.getSharedPref(this.this$0).setPercentageOperator(false);
            MainActivity.getPercentBx(this.this$0).setChecked(false);
        }
    }
}
