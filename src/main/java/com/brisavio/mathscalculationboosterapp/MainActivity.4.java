package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import i.l_2;
import java.util.Random;

/**
 * Main screen. It routes to the practice screens, keeps one choice checked in the level group and
 * in the digit-count group, and stores each choice in SharedPref.
 */
public class MainActivity extends l_2 {


    private CheckBox hardLevelBx;
    private CheckBox mediumLevelBx;
    private CheckBox easyLevelBx;


    private CheckBox twoDigitsBx;
    private CheckBox threeDigitsBx;
    private CheckBox fourOrMoreDigitsBx;
    private ScrollView contentContainer;
    private AlertDialog alertDialog;
    private Dialog srDialog;

    private SharedPref sharedPref;



    /**
     * Selects plain multiplication by clearing every other single-operator and combined-operator
     * flag, then stores the label. All flags are written before showPracticeParameters is called.
     */
    private void onMultiplicationClick(View view) {
        boolean paidOnUser = false;
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            paidOnUser = true;
        }
        // Paid users (either purchase flag) proceed without a network check.
        if(paidOnUser) {
            this.sharedPref.setAdditionAndSubtraction(false);
            this.sharedPref.setAdditionAndMultiply(false);
            this.sharedPref.setAdditionAndDivision(false);
            this.sharedPref.setSubtractionAndMultiply(false);
            this.sharedPref.setSubtractionAndDivision(false);
            this.sharedPref.setAdditionSubtractionAndMultiply(false);
            this.sharedPref.setAdditionSubtractionAndDivision(false);
            this.sharedPref.setAdditionMultiplyDivision(false);
            this.sharedPref.setSubtractionMultiplyDivision(false);
            this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
            this.sharedPref.setDivisionOperator(false);
            this.sharedPref.setSubtractOperator(false);
            this.sharedPref.setAdditionOperator(false);
            this.sharedPref.setMultiplicationOperator(true);
            this.sharedPref.setPercentageOperator(false);
            this.sharedPref.setSquareOperator(false);
            this.sharedPref.setSquareRootOperator(false);
            this.sharedPref.setCubeOperator(false);
            this.sharedPref.setCubeRootOperator(false);
            this.sharedPref.setPowerOperator(false);
            this.sharedPref.setMixedOperator(false);
            this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opMultiStr));
            showPracticeParameters();
        } else {
            // Other users need a connection. Without one, no flag is changed and only the network
            // dialog appears.
            boolean netConnectionOn = isNetConnectionOn();
            if(netConnectionOn) {
                this.sharedPref.setAdditionAndSubtraction(false);
                this.sharedPref.setAdditionAndMultiply(false);
                this.sharedPref.setAdditionAndDivision(false);
                this.sharedPref.setSubtractionAndMultiply(false);
                this.sharedPref.setSubtractionAndDivision(false);
                this.sharedPref.setAdditionSubtractionAndMultiply(false);
                this.sharedPref.setAdditionSubtractionAndDivision(false);
                this.sharedPref.setAdditionMultiplyDivision(false);
                this.sharedPref.setSubtractionMultiplyDivision(false);
                this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
                this.sharedPref.setDivisionOperator(false);
                this.sharedPref.setSubtractOperator(false);
                this.sharedPref.setAdditionOperator(false);
                this.sharedPref.setMultiplicationOperator(true);
                this.sharedPref.setPercentageOperator(false);
                this.sharedPref.setSquareOperator(false);
                this.sharedPref.setSquareRootOperator(false);
                this.sharedPref.setCubeOperator(false);
                this.sharedPref.setCubeRootOperator(false);
                this.sharedPref.setPowerOperator(false);
                this.sharedPref.setMixedOperator(false);
                this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opMultiStr));
                showPracticeParameters();
            } else {
                showNetworkDialog();
            }
        }
    }

    /**
     * Same flow as the multiplication handler, but only the division flag is set to true.
     */
    private void onDivisionClick(View view) {
        boolean paidOnUser = false;
        if(sharedPref.loadInAppProUser() || sharedPref.loadSubsProUser()) {
            paidOnUser = true;
        }
        if(paidOnUser) {
            this.sharedPref.setAdditionAndSubtraction(false);
            this.sharedPref.setAdditionAndMultiply(false);
            this.sharedPref.setAdditionAndDivision(false);
            this.sharedPref.setSubtractionAndMultiply(false);
            this.sharedPref.setSubtractionAndDivision(false);
            this.sharedPref.setAdditionSubtractionAndMultiply(false);
            this.sharedPref.setAdditionSubtractionAndDivision(false);
            this.sharedPref.setAdditionMultiplyDivision(false);
            this.sharedPref.setSubtractionMultiplyDivision(false);
            this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
            this.sharedPref.setDivisionOperator(true);
            this.sharedPref.setSubtractOperator(false);
            this.sharedPref.setAdditionOperator(false);
            this.sharedPref.setMultiplicationOperator(false);
            this.sharedPref.setPercentageOperator(false);
            this.sharedPref.setSquareOperator(false);
            this.sharedPref.setSquareRootOperator(false);
            this.sharedPref.setCubeOperator(false);
            this.sharedPref.setCubeRootOperator(false);
            this.sharedPref.setPowerOperator(false);
            this.sharedPref.setMixedOperator(false);
            this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opDivStr));
            showPracticeParameters();
        } else {
            boolean netConnectionOn = isNetConnectionOn();
            if(netConnectionOn) {
                this.sharedPref.setAdditionAndSubtraction(false);
                this.sharedPref.setAdditionAndMultiply(false);
                this.sharedPref.setAdditionAndDivision(false);
                this.sharedPref.setSubtractionAndMultiply(false);
                this.sharedPref.setSubtractionAndDivision(false);
                this.sharedPref.setAdditionSubtractionAndMultiply(false);
                this.sharedPref.setAdditionSubtractionAndDivision(false);
                this.sharedPref.setAdditionMultiplyDivision(false);
                this.sharedPref.setSubtractionMultiplyDivision(false);
                this.sharedPref.setAdditionSubtractionMultiplyDivision(false);
                this.sharedPref.setDivisionOperator(true);
                this.sharedPref.setSubtractOperator(false);
                this.sharedPref.setAdditionOperator(false);
                this.sharedPref.setMultiplicationOperator(false);
                this.sharedPref.setPercentageOperator(false);
                this.sharedPref.setSquareOperator(false);
                this.sharedPref.setSquareRootOperator(false);
                this.sharedPref.setCubeOperator(false);
                this.sharedPref.setCubeRootOperator(false);
                this.sharedPref.setPowerOperator(false);
                this.sharedPref.setMixedOperator(false);
                this.sharedPref.setSelectedOperatorText(getResources().getString(AppResourceIds.string.opDivStr));
                showPracticeParameters();
            } else {
                showNetworkDialog();
            }
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing. storeResultShowing runs even when there
     * is no dialog.
     */
    private void onResultDialogDismiss(View view) {
        if(srDialog != null) {
            if(srDialog.isShowing()) {
                srDialog.dismiss();
            }
        }
        sharedPref.storeResultShowing();
    }

    /**
     * Non-subscribers get the AppLovin init and native-ad load; subscribers only get the passed
     * view hidden. Users with only the in-app purchase still take the ad path, because this check
     * reads the subscription flag alone.
     */
    private void onResuntDateRead(TextView code) {
        if(!sharedPref.loadSubsProUser()) {
            // While this counter is 0, ads wait until at least one result has been shown. Any
            // other value skips that wait and needs only a connection.
            if(sharedPref.getNumberOfResultShowing150Crossed() == 0) {
                if ((sharedPref.getNumOfResultShowing() > 0) && (isNetConnectionOn())) {
                    AppLovinSdk.getInstance(this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            // The native ad load starts only from the init callback, so it never
                            // runs before the SDK reports it is ready.
                            triggerLoadMaxNativeAd(MainActivity.this);
                        }
                    });
                    try {
                        // Bottom padding of 125dp converted to pixels for the current screen
                        // density, e.g. density 2.0 gives 250 px. The cast truncates any fraction.
                        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, getResources().getDisplayMetrics());
                        contentContainer.setPadding(0, 0, 0, px);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if(isNetConnectionOn()) {
                    AppLovinSdk.getInstance(this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            triggerLoadMaxNativeAd(MainActivity.this);
                        }
                    });
                    try {
                        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, getResources().getDisplayMetrics());
                        contentContainer.setPadding(0, 0, 0, px);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The upgrade screen is offered only when neither purchase flag is set.
            if(!sharedPref.loadSubsProUser() && !sharedPref.loadInAppProUser()) {
                // Offer an upgrade screen only at these result counts.
                if ((sharedPref.getNumOfResultShowing() == 4) || (sharedPref.getNumOfResultShowing() == 13) || (sharedPref.getNumOfResultShowing() == 24) || (sharedPref.getNumOfResultShowing() == 31) || (sharedPref.getNumOfResultShowing() == 39) || (sharedPref.getNumOfResultShowing() == 46) || (sharedPref.getNumOfResultShowing() == 55) || (sharedPref.getNumOfResultShowing() == 65) || (sharedPref.getNumOfResultShowing() == 72) || (sharedPref.getNumOfResultShowing() == 86) || (sharedPref.getNumOfResultShowing() == 101) || (sharedPref.getNumOfResultShowing() == 117) || (sharedPref.getNumOfResultShowing() == 139)) {
                   try {
                       // Called before either screen starts, so it still runs if startActivity
                       // throws.
                       sharedPref.storeResultShowing();
                       Random random = new Random();
                       // nextInt(3) yields 0, 1 or 2. Values 0 and 1 open ProAppActivity (about
                       // two times in three), and 2 opens SubscriptionActivity.
                       int ranNo = random.nextInt(3);
                       if((ranNo==0) || (ranNo==1)) {
                           Intent mIntent = new Intent(MainActivity.this, ProAppActivity.class);
                           startActivity(mIntent);
                       } else {
                           Intent mIntent = new Intent(MainActivity.this, SubscriptionActivity.class);
                           startActivity(mIntent);
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                }
            }
        } else {
            code.setVisibility(View.GONE);
        }

    }

    private void onSquareClick(View view) {
        UiHelper.startActivityOfClass(this, SquareActivity.class);
    }

    private void onCubeClick(View view) {
        UiHelper.startActivityOfClass(this, CubeActivity.class);
    }

    private void onSquareRootClick(View view) {
        UiHelper.startActivityOfClass(this, SquareRootActivity.class);
    }

    private void onCubeRootClick(View view) {
        UiHelper.startActivityOfClass(this, CubeRootActivity.class);
    }

    private void onPowerClick(View view) {
        UiHelper.startActivityOfClass(this, PowerActivity.class);
    }

    private void onPercentageClick(View view) {
        UiHelper.startActivityOfClass(this, PercentageActivity.class);
    }

    private void onSimplificationClick(View view) {
        UiHelper.startActivityOfClass(this, SimplificationActivity.class);
    }

    /**
     * The level group keeps exactly one box checked. Checking one clears the other two, both on
     * screen and in SharedPref.
     */
    private void onHardLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            // Unchecking the last checked level would leave none, so medium (intermediate) is
            // forced back on.
            if(!easyLevelBx.isChecked() && !mediumLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            }
        }
    }

    /**
     * When the other boxes are cleared here, their own handlers see the medium box still checked
     * and take the plain clearing branch.
     */
    private void onMediumLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);
            this.sharedPref.setExpertsLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            // If medium is the only checked level, unchecking it re-checks it. Medium can only be
            // left by picking another level.
            if(!easyLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            }
        }
    }

    private void onEasyLevelToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setBeginnerLevel(true);
            easyLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setExpertsLevel(false);
            mediumLevelBx.setChecked(false);
            hardLevelBx.setChecked(false);
        } else {
            // With no other level checked, the fallback is medium, not easy.
            if(!mediumLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setBeginnerLevel(false);
                easyLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Four or more digits is limited to users with either purchase flag. Others get a dialog, and
     * the stored setting is left unchanged.
     */
    private void onFourDigitsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            boolean paidOnUser = false;
            if (sharedPref.loadInAppProUser()) {
                paidOnUser = true;
            } else if (sharedPref.loadSubsProUser()) {
                paidOnUser = true;
            }
            if (paidOnUser) {
                this.sharedPref.setFourOrMoreDigitCalculation(true);
                fourOrMoreDigitsBx.setChecked(true);
                this.sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                this.sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setPositiveButton(UiHelper.setDialogMessage(UiHelper.setDialogTitle(
                        getResources(),
                        AppResourceIds.string.thisIsAvailableInProStr,
                                alertDialogBuilder,
                                this),
                        AppResourceIds.string.fourDigitsDescStr,
                                alertDialogBuilder,
                                this).getString(AppResourceIds.string.getProVersionStr),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //On press dialog button, go to subsription screen.
                            if((getAlertDialog(MainActivity.this) != null) && (getAlertDialog(MainActivity.this).isShowing())) {
                                getAlertDialog(MainActivity.this).dismiss();
                            }
                            // The box is unchecked again so a pro-only option is not left shown as
                            // chosen. The cancel button does the same.
                            getFourOrMoreDigitsBx(MainActivity.this).setChecked(false);
                            Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    });
                alertDialogBuilder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //On press neutral button, dismiss the dialog.
                                if((getAlertDialog(MainActivity.this) != null) && (getAlertDialog(MainActivity.this).isShowing())) {
                                    getAlertDialog(MainActivity.this).dismiss();
                                }
                                getFourOrMoreDigitsBx(MainActivity.this).setChecked(false);
                            }
                        });
                // Kept in a field so both button handlers can reach it through getAlertDialog and
                // dismiss it.
                alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } else {
            // Unlike the two- and three-digit handlers, this branch clears only this box and does
            // not re-check another one.
            this.sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        }
    }

    /**
     * Checking three digits clears two and four. Unchecking it while no other digit box is checked
     * falls back to two digits.
     */
    private void onThreeDigitsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setThreeDigitCalculation(true);
            threeDigitsBx.setChecked(true);
            this.sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
            this.sharedPref.setTwoDigitCalculation(false);
            twoDigitsBx.setChecked(false);
        } else {
            if(!twoDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked()) {
                this.sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                this.sharedPref.setThreeDigitCalculation(false);
                this.sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            } else {
                this.sharedPref.setThreeDigitCalculation(false);
                threeDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * The two-digit box cannot be cleared directly when it is the only one checked; it is
     * re-checked instead.
     */
    private void onTwoDigitsToggled(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setTwoDigitCalculation(true);
            twoDigitsBx.setChecked(true);
            this.sharedPref.setThreeDigitCalculation(false);
            threeDigitsBx.setChecked(false);
            this.sharedPref.setFourOrMoreDigitCalculation(false);
            fourOrMoreDigitsBx.setChecked(false);
        } else {
            if(!threeDigitsBx.isChecked() && !fourOrMoreDigitsBx.isChecked()) {
                this.sharedPref.setTwoDigitCalculation(true);
                twoDigitsBx.setChecked(true);
                this.sharedPref.setThreeDigitCalculation(false);
                this.sharedPref.setFourOrMoreDigitCalculation(false);
                threeDigitsBx.setChecked(false);
                fourOrMoreDigitsBx.setChecked(false);
            } else {
                this.sharedPref.setTwoDigitCalculation(false);
                twoDigitsBx.setChecked(false);
            }
        }
    }

    /**
     * Same rules as onHardLevelToggled: checking clears the other levels, and unchecking the last
     * level falls back to medium.
     */
    private void onHardLevelToggledAlt(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setExpertsLevel(true);
            hardLevelBx.setChecked(true);
            this.sharedPref.setIntermediateLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            mediumLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            if(!easyLevelBx.isChecked() && !mediumLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setExpertsLevel(false);
                hardLevelBx.setChecked(false);
            }
        }
    }

    /**
     * Same rules as onMediumLevelToggled: medium is re-checked if no other level is checked.
     */
    private void onMediumLevelToggledAlt(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            this.sharedPref.setIntermediateLevel(true);
            mediumLevelBx.setChecked(true);
            this.sharedPref.setExpertsLevel(false);
            this.sharedPref.setBeginnerLevel(false);
            hardLevelBx.setChecked(false);
            easyLevelBx.setChecked(false);
        } else {
            if(!easyLevelBx.isChecked() && !hardLevelBx.isChecked()) {
                this.sharedPref.setIntermediateLevel(true);
                mediumLevelBx.setChecked(true);
                this.sharedPref.setExpertsLevel(false);
                this.sharedPref.setBeginnerLevel(false);
                hardLevelBx.setChecked(false);
                easyLevelBx.setChecked(false);
            } else {
                this.sharedPref.setIntermediateLevel(false);
                mediumLevelBx.setChecked(false);
            }
        }
    }
}
