package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import base.MessageBar;

/**
 * Options screen that keeps the practice settings in SharedPref and the matching checkboxes in
 * step. Each handler writes the preference first and then sets the box, so stored settings and UI
 * always change together.
 */
public class MainActivity extends MessageBar {

    // Options UI......................................................................................................
    private CheckBox testTime5Bx;
    private CheckBox testTime10Bx;
    private CheckBox testTime15Bx;
    private CheckBox testTime20Bx;
    private CheckBox testTime30Bx;

    /**
     * Digit count is a single choice and can never be left empty; see onTwoDigitsToggled.
     */
    private CheckBox twoDigitsBx;
    private CheckBox threeDigitsBx;
    private CheckBox fourOrMoreDigitsBx;

    /**
     * The basic four operators (addition, subtraction, multiply, division) may be combined with
     * each other. Every other operator here is exclusive: choosing it clears all the rest.
     */
    private CheckBox additionBx;
    private CheckBox subtractionBx;
    private CheckBox multiplyBx;
    private CheckBox divisionBx;
    private CheckBox percentBx;
    private CheckBox squareBx;
    private CheckBox squareRootBx;
    private CheckBox cubeBx;
    private CheckBox cubeRootBx;
    private CheckBox exponentBx;
    private CheckBox mixedBx;

    /**
     * Most recent dialog built by onMixedToggled. It is replaced each time a locked Mixed option
     * is tapped.
     */
    private AlertDialog alertDialog;

     // shared preference
    private SharedPref sharedPref;

    /**
     * Picking two digits clears three and four or more. Unchecking two digits is refused when
     * nothing else is checked, so one digit option always stays selected.
     */
    private void onTwoDigitsToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTwoDigitCalculation(true);
            twoDigitsBx.setChecked(true);
            sharedPref.setThreeDigitCalculation(false);
            threeDigitsBx.setChecked(false);
            sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }else {
            // Both other digit boxes are off, so giving up two digits would leave no digit count.
            // Re-select two digits as the fallback.
            if (!threeDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked()){
                // mean all the are unchecked set user preference as two digit
                sharedPref.setTwoDigitCalculation(true);
                // setChecked only notifies a listener when the state really changes. Checking an
                // already checked box therefore does not re-enter this handler.
                twoDigitsBx.setChecked(true);
                sharedPref.setThreeDigitCalculation(false);
                sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            }else {
                // Another digit count is still selected, so two digits can be dropped.
                sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Division joins the basic group. Checking it clears every exclusive operator but leaves
     * addition, subtraction and multiply as they are.
     */
    private void onDivisionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(true);
            divisionBx.setChecked(true);

            // Each box unchecked here fires its own handler with isChecked false. That handler
            // writes false again, which changes nothing.
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            // Unchecking has no fallback. All operators can end up off at the same time.
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
        }
    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onMultiplicationToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setMultiplicationOperator(true);
            multiplyBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
        }

    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onSubtractionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setSubtractOperator(true);
            subtractionBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
        }
    }

    /**
     * Same rule as division: a basic operator that clears only the exclusive group.
     */
    private void onAdditionToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setAdditionOperator(true);
            additionBx.setChecked(true);

            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
        }
    }

    /**
     * Percentage is exclusive. Checking it clears all four basic operators and every other
     * exclusive one.
     */
    private void onPercentageToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // The basic operators are cleared first, then percentage is set, then the remaining
            // exclusive operators are cleared.
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);

            // The only flag set to true in this branch.
            sharedPref.setPercentageOperator(true);
            percentBx.setChecked(true);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
        }
    }

    /**
     * Square is exclusive: every operator except square ends up false.
     */
    private void onSquareToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);

            sharedPref.setSquareOperator(true);
            squareBx.setChecked(true);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);

            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
        }
    }

    /**
     * Square root is exclusive: every operator except square root ends up false.
     */
    private void onSquareRootToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);

            sharedPref.setSquareRootOperator(true);
            squareRootBx.setChecked(true);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
        }
    }

    /**
     * Cube is exclusive: every operator except cube ends up false.
     */
    private void onCubeToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);

            sharedPref.setCubeOperator(true);
            cubeBx.setChecked(true);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
        }
    }

    /**
     * Cube root is exclusive: every operator except cube root ends up false.
     */
    private void onCubeRootToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);

            sharedPref.setCubeRootOperator(true);
            cubeRootBx.setChecked(true);
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);
        }
    }

    /**
     * Power is exclusive and maps to exponentBx. Every other operator ends up false.
     */
    private void onPowerToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setDivisionOperator(false);
            divisionBx.setChecked(false);
            sharedPref.setSubtractOperator(false);
            subtractionBx.setChecked(false);
            sharedPref.setAdditionOperator(false);
            additionBx.setChecked(false);
            sharedPref.setMultiplicationOperator(false);
            multiplyBx.setChecked(false);
            sharedPref.setPercentageOperator(false);
            percentBx.setChecked(false);
            sharedPref.setSquareOperator(false);
            squareBx.setChecked(false);
            sharedPref.setSquareRootOperator(false);
            squareRootBx.setChecked(false);
            sharedPref.setCubeOperator(false);
            cubeBx.setChecked(false);
            sharedPref.setCubeRootOperator(false);
            cubeRootBx.setChecked(false);

            sharedPref.setPowerOperator(true);
            exponentBx.setChecked(true);
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }else {
            sharedPref.setPowerOperator(false);
            exponentBx.setChecked(false);
        }
    }

    /**
     * Mixed is exclusive like the other advanced operators, but it is also locked. It opens only
     * for pro users or once enough reward points are held. A locked tap shows an upgrade dialog
     * and never stores true.
     */
    private void onMixedToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            // Either purchase flag alone unlocks it: in-app or subscription.
            if (sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()){
                sharedPref.setDivisionOperator(false);
                divisionBx.setChecked(false);
                sharedPref.setSubtractOperator(false);
                subtractionBx.setChecked(false);
                sharedPref.setAdditionOperator(false);
                additionBx.setChecked(false);
                sharedPref.setMultiplicationOperator(false);
                multiplyBx.setChecked(false);
                sharedPref.setPercentageOperator(false);
                percentBx.setChecked(false);
                sharedPref.setSquareOperator(false);
                squareBx.setChecked(false);
                sharedPref.setSquareRootOperator(false);
                squareRootBx.setChecked(false);
                sharedPref.setCubeOperator(false);
                cubeBx.setChecked(false);
                sharedPref.setCubeRootOperator(false);
                cubeRootBx.setChecked(false);
                sharedPref.setPowerOperator(false);
                exponentBx.setChecked(false);

                sharedPref.setMixedOperator(true);
                mixedBx.setChecked(true);
            }else {
                // The threshold is inclusive. 100 points unlock it and 99 do not. The points are
                // only read here, never deducted.
                if (sharedPref.getRewardPoints() >= 100){
                    sharedPref.setDivisionOperator(false);
                    divisionBx.setChecked(false);
                    sharedPref.setSubtractOperator(false);
                    subtractionBx.setChecked(false);
                    sharedPref.setAdditionOperator(false);
                    additionBx.setChecked(false);
                    sharedPref.setMultiplicationOperator(false);
                    multiplyBx.setChecked(false);
                    sharedPref.setPercentageOperator(false);
                    percentBx.setChecked(false);
                    sharedPref.setSquareOperator(false);
                    squareBx.setChecked(false);
                    sharedPref.setSquareRootOperator(false);
                    squareRootBx.setChecked(false);
                    sharedPref.setCubeOperator(false);
                    cubeBx.setChecked(false);
                    sharedPref.setCubeRootOperator(false);
                    cubeRootBx.setChecked(false);
                    sharedPref.setPowerOperator(false);
                    exponentBx.setChecked(false);

                    sharedPref.setMixedOperator(true);
                    mixedBx.setChecked(true);
                }else {
                    // Locked case. The box stays visually checked while the dialog is up, and the
                    // Mixed preference is not written. Either button below unchecks the box.
                    AlertDialog.Builder topDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                    // Title and message are applied to the builder first. The chained result then
                    // supplies the label for the positive button.
                    topDialogBuilder.setPositiveButton(ProVersionChecker.setDialogMessage(
                                    ProVersionChecker.setDialogTitle(getResources(), AppResourceIds.string.thisIsAvailableInProStr, topDialogBuilder, MainActivity.this),
                                    AppResourceIds.string.mixedTypeOfPracticeDescStr, topDialogBuilder, MainActivity.this)
                                    .getString(AppResourceIds.string.getProVersionStr),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismiss only when the dialog exists and is still showing.
                                    // Dismissing something that is already gone gains nothing.
                                    if (getAlertDialog(MainActivity.this) != null &&
                                            getAlertDialog(MainActivity.this).isShowing()) {
                                        getAlertDialog(MainActivity.this).dismiss();
                                    }
                                    // Unchecking fires this handler's else branch, which writes
                                    // Mixed as false. Only after that does the subscription screen
                                    // open.
                                    getMixedBx(MainActivity.this).setChecked(false);
                                    Intent subscriptionIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                                    startActivity(subscriptionIntent);
                                }
                            });
                    // Cancel does the same as the positive button without navigating: dismiss,
                    // then uncheck.
                    topDialogBuilder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr), new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getAlertDialog(MainActivity.this) != null &&
                                    getAlertDialog(MainActivity.this).isShowing()) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                            getMixedBx(MainActivity.this).setChecked(false);
                        }
                    });

                    // Keep the reference in the field before showing it.
                    alertDialog = topDialogBuilder.create();
                    alertDialog.show();
                }
            }
        }else {
            // Unchecking Mixed has no fallback operator.
            sharedPref.setMixedOperator(false);
            mixedBx.setChecked(false);
        }
    }

    /**
     * Test time is a single choice among 5, 10, 15, 20 and 30 minutes. Checking one clears the
     * other four.
     */
    private void onFiveMinutesToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTestTimeTo5Minutes(true);
            testTime5Bx.setChecked(true);
            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }else {
            // Unlike the digit count, no default is restored here, so no test time may end up
            // selected.
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
        }
    }

    /**
     * Same rule as five minutes. The order in which the other durations are cleared does not
     * matter, because each one is only set to false.
     */
    private void onTenMinutesToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            sharedPref.setTestTimeTo10Minutes(true);
            testTime10Bx.setChecked(true);
            sharedPref.setTestTimeTo15Minutes(false);
            testTime15Bx.setChecked(false);
            sharedPref.setTestTimeTo20Minutes(false);
            testTime20Bx.setChecked(false);
            sharedPref.setTestTimeTo5Minutes(false);
            testTime5Bx.setChecked(false);
            sharedPref.setTestTimeTo30Minutes(false);
            testTime30Bx.setChecked(false);
        }else {
            sharedPref.setTestTimeTo10Minutes(false);
            testTime10Bx.setChecked(false);
        }
    }


}
