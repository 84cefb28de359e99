package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import base.MessageBar;

/**
 * Home screen actions. Each practice starter follows the same pattern. It clears all 21 operator
 * flags in SharedPref and sets exactly one back to true. It then stores the matching title text
 * and opens the practice parameters dialog.
 */
public class MainActivity extends MessageBar {
    /**
     * Every handler uses this field without a null check, so it must be assigned before any of
     * them can run.
     */
    private SharedPref sharedPref;

    // ── dialogs
    private Dialog srDialog;

    /**
     * Shares a plain-text promotion message through the system chooser. The result flag is stored
     * and the dialog is dismissed only if the chooser starts without throwing.
     */
    private void shareApp(View view) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    "Install this awesome Math Calculation Speed Booster App to boost your calculation speed. I am using this App. This App is very useful and simple to use. install it from Google Play Store here\u21d2 https://play.google.com/store/apps/details?id=com.example.mathscalculationboosterapp");
            intent.putExtra("android.intent.extra.SUBJECT", "Math Calculation Speed Booster");
            // Wrapping the intent in a chooser makes the picker appear every time, even when the
            // user has set a default app for plain-text sends.
            startActivity(Intent.createChooser(intent, "Share via"));
            // This is reached only after startActivity returns. If launching throws, the flag is
            // not stored and srDialog stays open.
            sharedPref.storeResultShowing();
            // Close the share/result dialog once the chooser has been started
            Dialog srDialog = this.srDialog;
            if (srDialog != null && srDialog.isShowing()) {
                // This dismisses the field, not the local copy. Both refer to the same dialog here
                // because nothing between the check and this call reassigns the field.
                this.srDialog.dismiss();
            }
        } catch (Exception e) {
            // Every exception in this method ends here, including any from sharedPref. It is
            // printed and swallowed, and the user gets no feedback.
            e.printStackTrace();
        }
    }

    /**
     * The (View) signature matches View.OnClickListener.onClick, so this can serve as a click
     * handler. The view itself is not read.
     */
    private void openTrigonometryAngle(View view) {
        UiHelper.startActivityOfClass(this, TrigonometryAngleActivity.class);
    }

    /**
     * Same click-handler signature as openTrigonometryAngle. The view is not read.
     */
    private void openImportantFormula(View view) {
        UiHelper.startActivityOfClass(this, ImportantFormulaActivity.class);
    }

    /**
     * Sets up square practice. A user counts as pro if either the in-app or the subscription flag
     * is set. Free users must be online. Pro users skip the network check. Both branches write the
     * same values in the same order, so change them together.
     */
    private void startSquarePractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                // All 21 flags are written on every selection, 10 combined and 11 single. This way
                // nothing left from an earlier choice stays true, and exactly one flag is true
                // afterwards.
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                // This is the only flag set to true in this branch. The matching title text below
                // must name the same operator.
                sharedPref.setSquareOperator(true);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquare));

                // The dialog is opened only after every flag and the title text are stored for
                // this selection.
                showPracticeParameters();
            } else {
                // A free user who is offline changes no preference here, so the previously stored
                // operator selection remains in place.
                showNetworkDialog();
            }
        } else {
            // This is the pro path. It does not check the network. The flags and title text match
            // the online free branch exactly.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(true);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquare));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up cube practice with the same gating and flag reset as startSquarePractice. Only the
     * cube flag ends up true, with R.string.opCube as the title.
     */
    private void startCubePractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                // This is the only true flag. It must agree with R.string.opCube written below.
                sharedPref.setCubeOperator(true);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCube));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no flags are touched, so the last stored operator stays
                // selected.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(true);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCube));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up square-root practice with the same gating and flag reset. Only the square-root flag
     * ends up true, with R.string.opSquareRoot as the title.
     */
    private void startSquareRootPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                // This is the only true flag. It must agree with R.string.opSquareRoot written
                // below.
                sharedPref.setSquareRootOperator(true);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquareRoot));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }
        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(true);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSquareRoot));

            // Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up cube-root practice with the same gating and flag reset. Only the cube-root flag ends
     * up true, with R.string.opCubeRoot as the title.
     */
    private void startCubeRootPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                // This is the only true flag. It must agree with R.string.opCubeRoot written
                // below.
                sharedPref.setCubeRootOperator(true);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCubeRoot));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }
        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(true);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opCubeRoot));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up addition practice with the same gating and flag reset. Only the single addition flag
     * ends up true. Combined flags that include addition, such as AdditionAndSubtraction, are
     * cleared.
     */
    private void startAdditionPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                sharedPref.setSubtractOperator(false);
                // This is the only true flag. It must agree with R.string.opAddStr written below.
                sharedPref.setAdditionOperator(true);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opAddStr));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(false);
            sharedPref.setAdditionOperator(true);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);
            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opAddStr));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

    /**
     * Sets up subtraction practice with the same gating and flag reset. Only the single subtract
     * flag ends up true. Every combined flag that includes subtraction is cleared.
     */
    private void startSubtractionPractice(View view) {
        // Free users need a network connection; pro users go straight to the parameters dialog
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (isNetConnectionOn()) {
                sharedPref.setAdditionAndSubtraction(false);
                sharedPref.setAdditionAndMultiply(false);
                sharedPref.setAdditionAndDivision(false);
                sharedPref.setSubtractionAndMultiply(false);
                sharedPref.setSubtractionAndDivision(false);
                sharedPref.setAdditionSubtractionAndMultiply(false);
                sharedPref.setAdditionSubtractionAndDivision(false);
                sharedPref.setAdditionMultiplyDivision(false);
                sharedPref.setSubtractionMultiplyDivision(false);
                sharedPref.setAdditionSubtractionMultiplyDivision(false);
                sharedPref.setDivisionOperator(false);
                // This is the only true flag. It must agree with R.string.opSubStr written below.
                sharedPref.setSubtractOperator(true);
                sharedPref.setAdditionOperator(false);
                sharedPref.setMultiplicationOperator(false);
                sharedPref.setPercentageOperator(false);
                sharedPref.setSquareOperator(false);
                sharedPref.setSquareRootOperator(false);
                sharedPref.setCubeOperator(false);
                sharedPref.setCubeRootOperator(false);
                sharedPref.setPowerOperator(false);
                sharedPref.setMixedOperator(false);

                // Save the selected operator text for title display
                sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSubStr));

                //Show operatorSetup Parameters Configure AlertDialog
                showPracticeParameters();
            } else {
                // Offline free user: no preference is changed.
                showNetworkDialog();
            }

        } else {
            // Pro path. It must keep the same 21 values as the free branch above.
            sharedPref.setAdditionAndSubtraction(false);
            sharedPref.setAdditionAndMultiply(false);
            sharedPref.setAdditionAndDivision(false);
            sharedPref.setSubtractionAndMultiply(false);
            sharedPref.setSubtractionAndDivision(false);
            sharedPref.setAdditionSubtractionAndMultiply(false);
            sharedPref.setAdditionSubtractionAndDivision(false);
            sharedPref.setAdditionMultiplyDivision(false);
            sharedPref.setSubtractionMultiplyDivision(false);
            sharedPref.setAdditionSubtractionMultiplyDivision(false);
            sharedPref.setDivisionOperator(false);
            sharedPref.setSubtractOperator(true);
            sharedPref.setAdditionOperator(false);
            sharedPref.setMultiplicationOperator(false);
            sharedPref.setPercentageOperator(false);
            sharedPref.setSquareOperator(false);
            sharedPref.setSquareRootOperator(false);
            sharedPref.setCubeOperator(false);
            sharedPref.setCubeRootOperator(false);
            sharedPref.setPowerOperator(false);
            sharedPref.setMixedOperator(false);

            // Save the selected operator text for title display
            sharedPref.setSelectedOperatorText(getResources().getString(R.string.opSubStr));

            //Show operatorSetup Parameters Configure AlertDialog
            showPracticeParameters();
        }
    }

}
