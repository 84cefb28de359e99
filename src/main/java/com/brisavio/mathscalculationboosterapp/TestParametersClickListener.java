/*
 * Builds and shows the full-screen test parameters dialog when its view is clicked, restoring each
 * group of choices from saved preferences. onClick first splits on whether the user holds either
 * pro status. Users without it need a network connection, and without one the network dialog is
 * shown instead. Both paths then do the same work in the same order. They inflate the same layout
 * and publish the dialog and its controls on MainActivity through static setters. They pick the
 * locale, tick one box per group from preferences (writing a default back for some groups), attach
 * listeners built around this object, and show the dialog last.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Every listener created in onClick is given this instance. Those handlers therefore share the
 * activity reference kept here, plus whatever TestParameterBoxHandlers holds for the same
 * activity.
 */
class TestParametersClickListener extends TestParameterBoxHandlers {
    /**
     * Held alongside the copy handed to the superclass. Every MainActivity static accessor used in
     * onClick is called with this reference, so all dialog state lands on one activity object.
     */
    final MainActivity mainActivity;

    /**
     * Passes the same activity to TestParameterBoxHandlers and keeps it locally. No views are
     * touched here, so the listener can be created before any dialog exists.
     */
    TestParametersClickListener(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
    }

    /**
     * Builds a new dialog on every click rather than reusing an earlier one, so each opening
     * reflects the preferences as they are saved at that moment.
     */
    @Override
    public void onClick(View view) {
        // Users with neither in-app nor subscription pro status take this branch, which requires a
        // connection. Either pro status goes straight to the else branch at the bottom, which
        // skips the connectivity check entirely.
        if (!UiHelper.isInAppProUserMain(mainActivity) && !UiHelper.isSubsProUserMain(mainActivity)) {
            // When no connection is reported, none of the dialog setup runs and nothing new is
            // stored on the activity. Control jumps to triggerShowNetworkDialog near the end of
            // this branch.
            if (MainActivity.isNetConnectionAvailable(mainActivity)) {
                // The new Dialog replaces whatever dialog the activity held before. Every later
                // getTpDialog call in this method reads back this same instance, so the lookups
                // below all target the fresh dialog.
                MainActivity.setTpDialog(mainActivity, new Dialog(mainActivity, AppResourceIds.style.FullScreenDialog));
                // Inflating the layout must come before any findViewById on the dialog. Otherwise
                // every lookup below would return null, and the first setChecked or setVisibility
                // call would throw a NullPointerException.
                MainActivity.getTpDialog(mainActivity).setContentView(AppResourceIds.layout.test_parameters_dialog_layout);
                // The container holding the detailed parameter controls is stored on the activity.
                // This lets the mode choice below, and the radio group listener attached later,
                // show or hide it through getLayoutParameters.
                MainActivity.setLayoutParameters(mainActivity, MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.layoutParameters));
                // The radio group and both radio buttons are published on the activity. The
                // buttons are checked from preferences below, and the group only receives its
                // change listener near the end of this branch.
                MainActivity.setRbGroupParameters(mainActivity, (RadioGroup) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbGroupParameters));
                MainActivity.setRbDefaultParameters(mainActivity, (RadioButton) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbDefaultParameters));
                MainActivity.setRbCustomParameters(mainActivity, (RadioButton) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbCustomParameters));

                // These three views are kept local rather than stored on the activity. The text
                // view is filled by the operator chain further down, and all three are then handed
                // to OperatorPickerClickListener.
                LinearLayout mTestType = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTypeLayout2);
                TextView mTvTestType = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.tvTestType);
                TextView mClickToChangeTestTV = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.tvClickToChangeTestType);

                // Levels
                MainActivity.setEasyLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.easyLevelBx));
                // Each checkbox is cast explicitly before being stored. If the layout held some
                // other view type at one of these ids, the cast would throw ClassCastException
                // here, before any preference is read.
                MainActivity.setMediumLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mediumLevelBx));
                MainActivity.setHardLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.hardLevelBx));
                // Digits Calculation
                MainActivity.setTwoDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.twoDigitsBx));
                // The three digit-size boxes are stored the same way. Later code ticks exactly one
                // of them, chosen by the saved digit flags.
                MainActivity.setThreeDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.threeDigitsBx));
                MainActivity.setFourOrMoreDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.fourOrMoreDigitsBx));
                // Test Time
                MainActivity.setTestTime5Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime5Bx));
                // Five test-time boxes are published on the activity. How many of the saved time
                // flags are honoured depends on the pro branch taken further down.
                MainActivity.setTestTime10Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime10Bx));
                MainActivity.setTestTime15Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime15Bx));
                MainActivity.setTestTime20Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime20Bx));
                MainActivity.setTestTime30Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime30Bx));
                // Basic Operation
                MainActivity.setAdditionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.additionBx));
                // Ten single-operation boxes are stored, from addition through exponent. They are
                // published on the activity and wired to routers further down, but none of them is
                // ticked from preferences in this method.
                MainActivity.setSubtractionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.subtractionBx));
                MainActivity.setMultiplyBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.multiplyBx));
                MainActivity.setDivisionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.divisionBx));
                MainActivity.setPercentBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.percentBx));
                MainActivity.setSquareBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.squareBx));
                MainActivity.setSquareRootBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.squareRootBx));
                MainActivity.setCubeBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.cubeBx));
                MainActivity.setCubeRootBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.cubeRootBx));
                MainActivity.setExponentBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.exponentBx));
                // Mixed Operators
                MainActivity.setMixedBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mixedBx));
                // Operator Enter Method
                MainActivity.setWithOpBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.withOpBx));
                // The with-operator and manual-entry boxes form a pair. Exactly one of them is
                // ticked in the operator-method step below.
                MainActivity.setManualEnterBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.manualEnterBx));
                // No of Questions
                MainActivity.setNoOf20QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf20QBx));
                // Five question-count boxes are stored. Whether each is restorable from
                // preferences depends on the pro branch taken later.
                MainActivity.setNoOf25QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf25QBx));
                MainActivity.setNoOf30QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf30QBx));
                MainActivity.setNoOf35QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf35QBx));
                MainActivity.setNoOf50QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf50QBx));
                // Marks Pattern
                MainActivity.setPattern1Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern1Bx));
                // Three marks-pattern boxes are stored. Only the pro path can restore pattern 2 or
                // 3.
                MainActivity.setPattern2Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern2Bx));
                MainActivity.setPattern3Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern3Bx));
                // Set Parameters Button
                Button btnSetParameters = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.btnSetParameters);

                // The locale is chosen before any string resource is read. The getString calls in
                // the operator chain below are made afterwards through mainActivity's resources.
                try {
                    // The saved Hindi flag selects "hi" when true. Any other value, including a
                    // flag never saved, selects "en".
                    if (MainActivity.getSharedPref(mainActivity).loadHindiLanguage()) {
                        mainActivity.setLocale("hi");
                    } else {
                        mainActivity.setLocale("en");
                    }
                } catch (Exception e) {
                    // A failure inside setLocale is only printed. Setup carries on with whatever
                    // locale the activity already had.
                    e.printStackTrace();
                }
                /* Default and Custom Parameters */
                if (MainActivity.getSharedPref(mainActivity).loadCustomParameters()) {
                    // Custom is tested first, so if both the custom and default flags are saved,
                    // custom wins and the parameter container is shown.
                    MainActivity.getRbCustomParameters(mainActivity).setChecked(true);
                    MainActivity.getLayoutParameters(mainActivity).setVisibility(View.VISIBLE);
                } else if (MainActivity.getSharedPref(mainActivity).loadDefaultParameters()) {
                    MainActivity.getRbDefaultParameters(mainActivity).setChecked(true);
                    // INVISIBLE hides the parameter controls but, unlike GONE, keeps their space
                    // in the layout. The dialog therefore keeps its size when the mode switches
                    // between default and custom.
                    MainActivity.getLayoutParameters(mainActivity).setVisibility(View.INVISIBLE);
                } else {
                    // With neither mode flag saved, the dialog opens in custom mode with the
                    // controls visible. Unlike most groups below, nothing is written back to
                    // preferences in this fallback.
                    MainActivity.getRbCustomParameters(mainActivity).setChecked(true);
                    MainActivity.getLayoutParameters(mainActivity).setVisibility(View.VISIBLE);
                }
                /* Beginner, Intermediate or Expert */
                if (MainActivity.getSharedPref(mainActivity).loadIntermediateLevel()) {
                    // Intermediate is tested before expert. For example, if both flags were
                    // somehow saved, only the medium box is ticked.
                    MainActivity.getMediumLevelBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadExpertsLevel()) {
                    MainActivity.getHardLevelBx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getEasyLevelBx(mainActivity).setChecked(true);
                    // Only the fallback writes a level back. For example, a first opening with no
                    // level saved ticks the easy box and stores beginner as true. A later opening
                    // with no intermediate or expert flag reaches this same branch again.
                    MainActivity.getSharedPref(mainActivity).setBeginnerLevel(true);
                }

                /* Digits Calculation */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    // When either pro status holds, all three digit options can be restored. They
                    // are tested in the order four-or-more, three, two, so the first saved flag
                    // decides.
                    if (MainActivity.getSharedPref(mainActivity).loadFourOrMooreDigitCalculation()) {
                        MainActivity.getFourOrMoreDigitsBx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadThreeDigitCalculation()) {
                        MainActivity.getThreeDigitsBx(mainActivity).setChecked(true);
                    } else {
                        MainActivity.getTwoDigitsBx(mainActivity).setChecked(true);
                        // With neither larger option saved, the two-digit box is ticked and the
                        // two-digit flag is persisted. Preferences then hold an explicit choice
                        // for this group.
                        MainActivity.getSharedPref(mainActivity).setTwoDigitCalculation(true);
                    }
                } else {
                    // Without either pro status, only the three-digit flag is consulted. A saved
                    // four-or-more flag is ignored here, so such a user gets three digits if that
                    // flag is also set, otherwise the two-digit default.
                    if (MainActivity.getSharedPref(mainActivity).loadThreeDigitCalculation()) {
                        MainActivity.getThreeDigitsBx(mainActivity).setChecked(true);
                    } else {
                        MainActivity.getTwoDigitsBx(mainActivity).setChecked(true);
                        MainActivity.getSharedPref(mainActivity).setTwoDigitCalculation(true);
                    }
                }
                /* Test Time */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    // Pro time flags are tested in the order 30, 5, 20, 15. For example, with both
                    // the 5- and 20-minute flags saved, 5 is reached first and only the 5-minute
                    // box is ticked.
                    if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo30Minutes()) {
                        MainActivity.getTestTime30Bx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo5Minutes()) {
                        MainActivity.getTestTime5Bx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo20Minutes()) {
                        MainActivity.getTestTime20Bx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo15Minutes()) {
                        MainActivity.getTestTime15Bx(mainActivity).setChecked(true);
                    } else {
                        // Ten minutes is the fallback. Its flag is saved before the box is ticked,
                        // so a pro user with no time flag stored ends with the 10-minute box
                        // checked and the 10-minute flag set.
                        MainActivity.getSharedPref(mainActivity).setTestTimeTo10Minutes(true);
                        MainActivity.getTestTime10Bx(mainActivity).setChecked(true);
                    }
                } else {
                    // Without pro status, only the 5-minute flag can be restored. A saved 15-, 20-
                    // or 30-minute flag is not read, and the user drops to the persisted 10-minute
                    // default.
                    if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo5Minutes()) {
                        MainActivity.getTestTime5Bx(mainActivity).setChecked(true);
                    } else {
                        MainActivity.getSharedPref(mainActivity).setTestTimeTo10Minutes(true);
                        MainActivity.getTestTime10Bx(mainActivity).setChecked(true);
                    }
                }
                /* Operator Method */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    // A saved with-operator flag ticks that box. Anything else ticks manual entry
                    // and persists the manual flag, so exactly one of the two boxes ends up
                    // checked.
                    if (MainActivity.getSharedPref(mainActivity).loadWithOp()) {
                        MainActivity.getWithOpBx(mainActivity).setChecked(true);
                    } else {
                        MainActivity.getManualEnterBx(mainActivity).setChecked(true);
                        MainActivity.getSharedPref(mainActivity).setManualEnterOp(true);
                    }
                } else {
                    // Without pro status, manual entry is always ticked and its flag is written on
                    // every opening, whatever with-operator value is saved.
                    MainActivity.getManualEnterBx(mainActivity).setChecked(true);
                    MainActivity.getSharedPref(mainActivity).setManualEnterOp(true);
                }

                /* Applicable Operations */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    /* Operations */
                    if (MainActivity.getSharedPref(mainActivity).loadAdditionOperator()) {
                        // The label comes from the first saved flag in a fixed order: ten single
                        // operators, then nine combined ones, then mixed. For example, with both
                        // subtract and addition-and-subtraction saved, the subtract label wins
                        // because it is tested earlier.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadMultiplicationOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadDivisionOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadPercentageOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPercentage));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSquareOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquare));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSquareRootOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquareRoot));
                    } else if (MainActivity.getSharedPref(mainActivity).loadCubeOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCube));
                    } else if (MainActivity.getSharedPref(mainActivity).loadCubeRootOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCubeRoot));
                    } else if (MainActivity.getSharedPref(mainActivity).loadPowerOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPower));
                    }
                    /* Basic Combined */
                    else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndSubtraction()) {
                        // Combined-operator flags are reached only when none of the ten
                        // single-operator flags is set.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubDivStr));
                    }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionMultiplyDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionMultiplyDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                    }
                     /* Mixed Operator */
                    else if (MainActivity.getSharedPref(mainActivity).loadMixedOperator()) {
                        // The mixed flag is the last one tested, so any single or combined flag
                        // saved alongside it takes precedence over it.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMixedStr));
                    }
                    /* Default Operation */
                    else {
                        // With no operator flag saved at all, the label shows addition and the
                        // addition flag is persisted. The next opening then stops at the very
                        // first test.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                        MainActivity.getSharedPref(mainActivity).setAdditionOperator(true);
                    }
                } else {
                    /* Operations */
                    if (MainActivity.getSharedPref(mainActivity).loadAdditionOperator()) {
                        // The same order applies here, but with no mixed test. The text view only
                        // shows the label and does not tick any checkbox.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadMultiplicationOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadDivisionOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadPercentageOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPercentage));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSquareOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquare));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSquareRootOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquareRoot));
                    } else if (MainActivity.getSharedPref(mainActivity).loadCubeOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCube));
                    } else if (MainActivity.getSharedPref(mainActivity).loadCubeRootOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCubeRoot));
                    } else if (MainActivity.getSharedPref(mainActivity).loadPowerOperator()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPower));
                    }
                    else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndSubtraction()) {
                        // The nine combined tests follow the singles in the same order as the pro
                        // chain, so precedence between a single and a combined flag is identical
                        // on both paths.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubDivStr));
                    }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndMultiply()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubDivStr));
                    }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionMultiplyDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                    } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionMultiplyDivision()) {
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                    } else {
                        // A user whose only saved flag is mixed ends up here. They see the
                        // addition label, and the addition flag is written back.
                        mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                        MainActivity.getSharedPref(mainActivity).setAdditionOperator(true);
                    }
                }
                /* No of Questions */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    // The pro path tests the 20, 25, 30, 35 and 50 question flags in that order.
                    // It has no fallback, so if none is saved, no count box is ticked and nothing
                    // is persisted.
                    if (MainActivity.getSharedPref(mainActivity).loadNoOf20Questions()) {
                        MainActivity.getNoOf20QBx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadNoOf25Questions()) {
                        MainActivity.getNoOf25QBx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadNoOf30Questions()) {
                        MainActivity.getNoOf30QBx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadNoOf35Questions()) {
                        MainActivity.getNoOf35QBx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadNoOf50Questions()) {
                        MainActivity.getNoOf50QBx(mainActivity).setChecked(true);
                    }
                } else {
                    // Without pro status, only 25 can be restored. Anything else, including a
                    // saved 30, 35 or 50, ticks 20 and persists the 20-question flag.
                    if (MainActivity.getSharedPref(mainActivity).loadNoOf25Questions()) {
                        MainActivity.getNoOf25QBx(mainActivity).setChecked(true);
                    } else {
                        MainActivity.getNoOf20QBx(mainActivity).setChecked(true);
                        MainActivity.getSharedPref(mainActivity).setNoOf20Questions(true);
                    }
                }
                /* Marking Pattern */
                if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                    // Patterns 1, 2 and 3 are tried in order with no final else. With no pattern
                    // saved, all three boxes stay unticked and nothing is written.
                    if (MainActivity.getSharedPref(mainActivity).loadMarksPattern1()) {
                        MainActivity.getMPattern1Bx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadMarksPattern2()) {
                        MainActivity.getMPattern2Bx(mainActivity).setChecked(true);
                    } else if (MainActivity.getSharedPref(mainActivity).loadMarksPattern3()) {
                        MainActivity.getMPattern3Bx(mainActivity).setChecked(true);
                    }
                } else {
                    // Without pro status, pattern 1 is always ticked and stored, overriding any
                    // saved pattern 2 or 3.
                    MainActivity.getMPattern1Bx(mainActivity).setChecked(true);
                    MainActivity.getSharedPref(mainActivity).setMarksPattern1(true);
                }
                /* Test Parameters Dialog Working Listeners */
                /* Radio Buttons Parameter Types */
                MainActivity.getRbGroupParameters(mainActivity).setOnCheckedChangeListener(new ParameterModeListener(this));
                /* Radio Buttons Test Type, Operators, No of Questions */
                mTestType.setOnClickListener(new OperatorPickerClickListener(this, mTvTestType, mClickToChangeTestTV));
                /* Level Checkbox */
                MainActivity.getHardLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 17));
                // Listeners are attached only after every box above has been ticked. A checkbox
                // calls its OnCheckedChangeListener only if one is registered at that moment, so
                // the restoring setChecked(true) calls do not reach the routers.
                MainActivity.getMediumLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 18));
                // Each box gets its own router instance built with this object and an integer. The
                // same box is paired differently in the two branches: for example, the easy box
                // gets router A with 19 here and router A with 14 in the other branch.
                MainActivity.getEasyLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 19));
                /* Digits Checkbox */
                MainActivity.getFourOrMoreDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 20));
                // Integers within a group are not consecutive. The digit boxes take 20, 21 and 23
                // with router A, and 22 is not used by router A in this branch.
                MainActivity.getThreeDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 21));
                MainActivity.getTwoDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 23));
                /* Basic Operation Checkboxes*/
                MainActivity.getDivisionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 24));
                // Division, multiplication, subtraction, addition and percent all use router A
                // with 24, 25, 27, 28 and 29. Router A's 26 is not used in this branch.
                MainActivity.getMultiplyBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 25));
                MainActivity.getSubtractionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 27));
                MainActivity.getAdditionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 28));
                MainActivity.getPercentBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 29));
                // From the square box onward the boxes switch to router B, whose integers restart
                // at 0. For example, the square box gets B with 0 and the square root box gets B
                // with 1.
                MainActivity.getSquareBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 0));
                MainActivity.getSquareRootBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 1));
                MainActivity.getCubeBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 2));
                // Cube root takes B with 4, skipping 3. B's 3 does not appear in this branch.
                MainActivity.getCubeRootBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 4));
                MainActivity.getExponentBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 5));
                /* Mixed Operation Checkboxes*/
                MainActivity.getMixedBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 6));
                /* Test Time Checkboxes*/
                MainActivity.getTestTime5Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 7));
                // The time boxes run 7, 9, 10, 11, 12 on router B. The 10-minute box takes 9, and
                // 8 is skipped.
                MainActivity.getTestTime10Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 9));
                MainActivity.getTestTime15Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 10));
                MainActivity.getTestTime20Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 11));
                MainActivity.getTestTime30Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 12));
                /* Operator Placence Method Checkboxes*/
                MainActivity.getWithOpBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 13));
                // With-operator takes B with 13 and manual entry takes B with 15, so 14 is left
                // out of this branch.
                MainActivity.getManualEnterBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 15));
                /* No of Questions Checkboxes*/
                MainActivity.getNoOf20QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 16));
                // The question boxes use B with 16 to 19 for 20 to 35 questions. The 50-question
                // box below jumps to 21.
                MainActivity.getNoOf25QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 17));
                MainActivity.getNoOf30QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 18));
                MainActivity.getNoOf35QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 19));
                // The 50-question box takes B with 21, leaving 20 unused here.
                MainActivity.getNoOf50QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 21));
                /* Marking Pattern Checkboxes*/
                MainActivity.getMPattern1Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 22));
                // The pattern boxes continue router B with 22, 23 and 24, the last integers used
                // in this branch.
                MainActivity.getMPattern2Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 23));
                MainActivity.getMPattern3Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 24));
                /* Set Parameters Button OnClick Listener */
                btnSetParameters.setOnClickListener(new TestTypeClickListener(this));
                // Showing is the final step, so every view is filled and wired before it appears.
                // An exception from show is only printed: the dialog stays unseen, while its
                // references remain stored on the activity.
                try {
                    MainActivity.getTpDialog(mainActivity).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Runs only for users without pro status who have no connection. The previously
                // stored dialog and views, if any, are left untouched.
                MainActivity.triggerShowNetworkDialog(mainActivity);
            }
        } else {
            // Either pro status leads here without any connectivity check. As before, a new
            // full-screen dialog replaces the stored one, before any lookup reads views from it.
            MainActivity.setTpDialog(mainActivity, new Dialog(mainActivity, AppResourceIds.style.FullScreenDialog));
            // The content view must be set before the lookups below, which otherwise would return
            // null.
            MainActivity.getTpDialog(mainActivity).setContentView(AppResourceIds.layout.test_parameters_dialog_layout);
            // The parameter container is again published on the activity, this time for
            // ParameterModeListener2 to toggle.
            MainActivity.setLayoutParameters(mainActivity, MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.layoutParameters));
            // These setters overwrite whatever the first branch stored on an earlier click. Only
            // the views of the latest dialog remain reachable through the activity getters.
            MainActivity.setRbGroupParameters(mainActivity, (RadioGroup) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbGroupParameters));
            MainActivity.setRbDefaultParameters(mainActivity, (RadioButton) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbDefaultParameters));
            MainActivity.setRbCustomParameters(mainActivity, (RadioButton) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.rbCustomParameters));

            // These three views stay local and are passed to OperatorsClickListener at the end of
            // this branch.
            LinearLayout mTestType = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTypeLayout2);
            TextView mTvTestType = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.tvTestType);
            TextView mClickToChangeTestTV = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.tvClickToChangeTestType);

            // Levels
            MainActivity.setEasyLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.easyLevelBx));
            // Level boxes are cast and stored exactly as in the other branch, so the shared
            // getters return this dialog's instances.
            MainActivity.setMediumLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mediumLevelBx));
            MainActivity.setHardLevelBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.hardLevelBx));
            // Digits Calculation
            MainActivity.setTwoDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.twoDigitsBx));
            // The digit boxes are stored in the same order as before. Only their listener pairings
            // differ later on.
            MainActivity.setThreeDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.threeDigitsBx));
            MainActivity.setFourOrMoreDigitsBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.fourOrMoreDigitsBx));
            // Test Time
            MainActivity.setTestTime5Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime5Bx));
            // The time boxes are published here, and all five are restorable below when pro status
            // holds.
            MainActivity.setTestTime10Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime10Bx));
            MainActivity.setTestTime15Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime15Bx));
            MainActivity.setTestTime20Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime20Bx));
            MainActivity.setTestTime30Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.testTime30Bx));
            // Basic Operation
            MainActivity.setAdditionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.additionBx));
            // All ten operation boxes are stored but never ticked from preferences in this method.
            // Only their listeners are set later.
            MainActivity.setSubtractionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.subtractionBx));
            MainActivity.setMultiplyBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.multiplyBx));
            MainActivity.setDivisionBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.divisionBx));
            MainActivity.setPercentBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.percentBx));
            MainActivity.setSquareBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.squareBx));
            MainActivity.setSquareRootBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.squareRootBx));
            MainActivity.setCubeBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.cubeBx));
            MainActivity.setCubeRootBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.cubeRootBx));
            MainActivity.setExponentBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.exponentBx));
            // Mixed Operators
            MainActivity.setMixedBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mixedBx));
            // Operator Enter Method
            MainActivity.setWithOpBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.withOpBx));
            // The operator-entry pair is stored, and exactly one of the two is ticked below.
            MainActivity.setManualEnterBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.manualEnterBx));
            // No of Questions
            MainActivity.setNoOf20QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf20QBx));
            // The question-count boxes are stored for the restore step and the router wiring
            // further down.
            MainActivity.setNoOf25QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf25QBx));
            MainActivity.setNoOf30QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf30QBx));
            MainActivity.setNoOf35QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf35QBx));
            MainActivity.setNoOf50QBx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.noOf50QBx));
            // Marks Pattern
            MainActivity.setPattern1Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern1Bx));
            // The pattern boxes are stored, and only the pro path can tick pattern 2 or 3.
            MainActivity.setPattern2Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern2Bx));
            MainActivity.setPattern3Bx(mainActivity, (CheckBox) MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.mPattern3Bx));
            // Set Parameters Button
            Button btnSetParameters = MainActivity.getTpDialog(mainActivity).findViewById(AppResourceIds.id.btnSetParameters);

            // The locale is fixed first so that the later getString calls in this branch come
            // after it.
            try {
                // True selects "hi", while false selects "en".
                if (MainActivity.getSharedPref(mainActivity).loadHindiLanguage()) {
                    mainActivity.setLocale("hi");
                } else {
                    mainActivity.setLocale("en");
                }
            } catch (Exception e) {
                // As in the other branch, a locale failure is printed and setup continues.
                e.printStackTrace();
            }
            /* Default and Custom Parameters */
            if (MainActivity.getSharedPref(mainActivity).loadCustomParameters()) {
                // Custom mode wins when both mode flags are saved, and the parameter container is
                // made visible.
                MainActivity.getRbCustomParameters(mainActivity).setChecked(true);
                MainActivity.getLayoutParameters(mainActivity).setVisibility(View.VISIBLE);
            } else if (MainActivity.getSharedPref(mainActivity).loadDefaultParameters()) {
                MainActivity.getRbDefaultParameters(mainActivity).setChecked(true);
                // Default mode hides the container but keeps its layout space.
                MainActivity.getLayoutParameters(mainActivity).setVisibility(View.INVISIBLE);
            } else {
                // With no mode saved, custom is shown, and no mode flag is stored.
                MainActivity.getRbCustomParameters(mainActivity).setChecked(true);
                MainActivity.getLayoutParameters(mainActivity).setVisibility(View.VISIBLE);
            }
            /* Beginner, Intermediate or Expert */
            if (MainActivity.getSharedPref(mainActivity).loadIntermediateLevel()) {
                // Intermediate precedes expert, so a saved intermediate flag hides any expert
                // flag.
                MainActivity.getMediumLevelBx(mainActivity).setChecked(true);
            } else if (MainActivity.getSharedPref(mainActivity).loadExpertsLevel()) {
                MainActivity.getHardLevelBx(mainActivity).setChecked(true);
            } else {
                // Only this fallback writes the beginner flag, after ticking the easy box.
                MainActivity.getEasyLevelBx(mainActivity).setChecked(true);
                MainActivity.getSharedPref(mainActivity).setBeginnerLevel(true);
            }

            /* Digits Calculation */
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                // Order four-or-more, three, then two. For example, with three and four-or-more
                // both saved, the four-or-more box is the one ticked.
                if (MainActivity.getSharedPref(mainActivity).loadFourOrMooreDigitCalculation()) {
                    MainActivity.getFourOrMoreDigitsBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadThreeDigitCalculation()) {
                    MainActivity.getThreeDigitsBx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getTwoDigitsBx(mainActivity).setChecked(true);
                    // Two digits is the persisted default when neither larger option is saved.
                    MainActivity.getSharedPref(mainActivity).setTwoDigitCalculation(true);
                }
            } else {
                // If neither pro status holds at this point, only three or two digits are
                // considered, and four-or-more is not read.
                if (MainActivity.getSharedPref(mainActivity).loadThreeDigitCalculation()) {
                    MainActivity.getThreeDigitsBx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getTwoDigitsBx(mainActivity).setChecked(true);
                    MainActivity.getSharedPref(mainActivity).setTwoDigitCalculation(true);
                }
            }
            /* Test Time */
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                // The order 30, 5, 20, 15 applies again, so a saved 30 overrides any shorter time
                // also saved.
                if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo30Minutes()) {
                    MainActivity.getTestTime30Bx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo5Minutes()) {
                    MainActivity.getTestTime5Bx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo20Minutes()) {
                    MainActivity.getTestTime20Bx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo15Minutes()) {
                    MainActivity.getTestTime15Bx(mainActivity).setChecked(true);
                } else {
                    // The 10-minute flag is written before its box is ticked, as in the other
                    // branch.
                    MainActivity.getSharedPref(mainActivity).setTestTimeTo10Minutes(true);
                    MainActivity.getTestTime10Bx(mainActivity).setChecked(true);
                }
            } else {
                // If pro status no longer holds here, only 5 minutes can be restored, with 10 as
                // the persisted default.
                if (MainActivity.getSharedPref(mainActivity).loadTestTimeTo5Minutes()) {
                    MainActivity.getTestTime5Bx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getSharedPref(mainActivity).setTestTimeTo10Minutes(true);
                    MainActivity.getTestTime10Bx(mainActivity).setChecked(true);
                }
            }
            /* Operator Method */
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                // With-operator is restored if saved; otherwise manual entry is ticked and
                // persisted.
                if (MainActivity.getSharedPref(mainActivity).loadWithOp()) {
                    MainActivity.getWithOpBx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getManualEnterBx(mainActivity).setChecked(true);
                    MainActivity.getSharedPref(mainActivity).setManualEnterOp(true);
                }
            } else {
                // Without pro status, manual entry is forced and written on every opening.
                MainActivity.getManualEnterBx(mainActivity).setChecked(true);
                MainActivity.getSharedPref(mainActivity).setManualEnterOp(true);
            }
            // Applicable Operations check
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                /* Operations */
                if (MainActivity.getSharedPref(mainActivity).loadAdditionOperator()) {
                    // The first set flag in the fixed order chooses the label: singles, then
                    // combined, then mixed. For example, a saved power flag beats a saved mixed
                    // flag.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadMultiplicationOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadDivisionOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadPercentageOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPercentage));
                } else if (MainActivity.getSharedPref(mainActivity).loadSquareOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquare));
                } else if (MainActivity.getSharedPref(mainActivity).loadSquareRootOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquareRoot));
                } else if (MainActivity.getSharedPref(mainActivity).loadCubeOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCube));
                } else if (MainActivity.getSharedPref(mainActivity).loadCubeRootOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCubeRoot));
                } else if (MainActivity.getSharedPref(mainActivity).loadPowerOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPower));
                }
                /* Basic Combined */
                else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndSubtraction()) {
                    // Combined labels are used only when no single-operator flag is saved.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubDivStr));
                }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionMultiplyDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionMultiplyDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                }
                 /* Mixed Operator */
                else if (MainActivity.getSharedPref(mainActivity).loadMixedOperator()) {
                    // Mixed is checked last and only on the pro path.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMixedStr));
                }
                /* Default Operation */
                else {
                    // With nothing saved, the label falls back to addition and that flag is
                    // persisted.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                    MainActivity.getSharedPref(mainActivity).setAdditionOperator(true);
                }
            } else {
                /* Operations */
                if (MainActivity.getSharedPref(mainActivity).loadAdditionOperator()) {
                    // This non-pro chain lacks the mixed test, so a mixed-only user falls through
                    // to addition.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadMultiplicationOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadDivisionOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadPercentageOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPercentage));
                } else if (MainActivity.getSharedPref(mainActivity).loadSquareOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquare));
                } else if (MainActivity.getSharedPref(mainActivity).loadSquareRootOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSquareRoot));
                } else if (MainActivity.getSharedPref(mainActivity).loadCubeOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCube));
                } else if (MainActivity.getSharedPref(mainActivity).loadCubeRootOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opCubeRoot));
                } else if (MainActivity.getSharedPref(mainActivity).loadPowerOperator()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opPower));
                }
                else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndSubtraction()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadSubtractionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opSubDivStr));
                }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndMultiply()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionAndDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubDivStr));
                }  else if (MainActivity.getSharedPref(mainActivity).loadAdditionMultiplyDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                } else if (MainActivity.getSharedPref(mainActivity).loadAdditionSubtractionMultiplyDivision()) {
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                } else {
                    // The addition fallback writes its flag, so the next opening matches the first
                    // test.
                    mTvTestType.setText(mainActivity.getResources().getString(AppResourceIds.string.opAddStr));
                    MainActivity.getSharedPref(mainActivity).setAdditionOperator(true);
                }
            }
            /* No of Questions */
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                // Question counts are restored in the order 20, 25, 30, 35, 50. With none saved,
                // no box is ticked and nothing is stored.
                if (MainActivity.getSharedPref(mainActivity).loadNoOf20Questions()) {
                    MainActivity.getNoOf20QBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadNoOf25Questions()) {
                    MainActivity.getNoOf25QBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadNoOf30Questions()) {
                    MainActivity.getNoOf30QBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadNoOf35Questions()) {
                    MainActivity.getNoOf35QBx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadNoOf50Questions()) {
                    MainActivity.getNoOf50QBx(mainActivity).setChecked(true);
                }
            } else {
                // Only 25 survives here; any other saved count becomes the persisted 20-question
                // default.
                if (MainActivity.getSharedPref(mainActivity).loadNoOf25Questions()) {
                    MainActivity.getNoOf25QBx(mainActivity).setChecked(true);
                } else {
                    MainActivity.getNoOf20QBx(mainActivity).setChecked(true);
                    MainActivity.getSharedPref(mainActivity).setNoOf20Questions(true);
                }
            }
            /* Marking Pattern */
            if (UiHelper.isInAppProUserMain(mainActivity) || UiHelper.isSubsProUserMain(mainActivity)) {
                // Pattern 1, 2 or 3 is restored in that order, and there is no fallback when none
                // is saved.
                if (MainActivity.getSharedPref(mainActivity).loadMarksPattern1()) {
                    MainActivity.getMPattern1Bx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadMarksPattern2()) {
                    MainActivity.getMPattern2Bx(mainActivity).setChecked(true);
                } else if (MainActivity.getSharedPref(mainActivity).loadMarksPattern3()) {
                    MainActivity.getMPattern3Bx(mainActivity).setChecked(true);
                }
            } else {
                // Without pro status, pattern 1 is ticked and stored regardless of what was saved.
                MainActivity.getMPattern1Bx(mainActivity).setChecked(true);
                MainActivity.getSharedPref(mainActivity).setMarksPattern1(true);
            }
            /* Test Parameters Dialog Working Listeners */
            MainActivity.getRbGroupParameters(mainActivity).setOnCheckedChangeListener(new ParameterModeListener2(this));
            // This branch wires different classes from the first one. It uses
            // ParameterModeListener2 for the radio group just above, OperatorsClickListener for
            // the test-type row, and StartTestClickListener for the button further down. The first
            // branch used ParameterModeListener, OperatorPickerClickListener and
            // TestTypeClickListener.
            mTestType.setOnClickListener(new OperatorsClickListener(this, mTvTestType, mClickToChangeTestTV));
            // Routers are again attached only after the restoring ticks, so those setChecked calls
            // do not reach them. Here the hard box takes router A with 0, where the first branch
            // gave it A with 17.
            MainActivity.getHardLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 0));
            // Medium takes A with 2 and easy takes A with 14, so the level boxes here are not
            // consecutive.
            MainActivity.getMediumLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 2));
            MainActivity.getEasyLevelBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 14));
            // The digit group mixes routers: four-or-more takes A with 26, while three and two
            // take B with 8 and 20.
            MainActivity.getFourOrMoreDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 26));
            MainActivity.getThreeDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 8));
            MainActivity.getTwoDigitsBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 20));
            // Division, multiplication, subtraction and addition take B with 26 to 29, where the
            // first branch gave them router A.
            MainActivity.getDivisionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 26));
            MainActivity.getMultiplyBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 27));
            MainActivity.getSubtractionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 28));
            MainActivity.getAdditionBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 29));
            // Percent and square go to router A with 11 and 22. Square root, cube and cube root
            // return to router B with 3, 14 and 25.
            MainActivity.getPercentBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 11));
            MainActivity.getSquareBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 22));
            MainActivity.getSquareRootBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 3));
            MainActivity.getCubeBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 14));
            MainActivity.getCubeRootBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterB(this, 25));
            // Router C appears only in this branch. It takes exponent, mixed and the 5- and
            // 10-minute boxes with 0 to 3.
            MainActivity.getExponentBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterC(this, 0));
            MainActivity.getMixedBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterC(this, 1));
            MainActivity.getTestTime5Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterC(this, 2));
            MainActivity.getTestTime10Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterC(this, 3));
            // The remaining time boxes switch back to router A: 15 minutes takes 1, 20 minutes
            // takes 3 and 30 minutes takes 4.
            MainActivity.getTestTime15Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 1));
            MainActivity.getTestTime20Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 3));
            MainActivity.getTestTime30Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 4));
            // With-operator and manual entry take A with 5 and 6.
            MainActivity.getWithOpBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 5));
            MainActivity.getManualEnterBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 6));
            // The question boxes take A with 7 to 10, and 50 questions takes 12. Router A's 11
            // belongs to the percent box in this branch.
            MainActivity.getNoOf20QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 7));
            MainActivity.getNoOf25QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 8));
            MainActivity.getNoOf30QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 9));
            MainActivity.getNoOf35QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 10));
            MainActivity.getNoOf50QBx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 12));
            // The pattern boxes take A with 13, 15 and 16. Router A's 14 is used by the easy box
            // above.
            MainActivity.getMPattern1Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 13));
            MainActivity.getMPattern2Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 15));
            MainActivity.getMPattern3Bx(mainActivity).setOnCheckedChangeListener(new MainActivityCheckedRouterA(this, 16));
            // The set-parameters button gets StartTestClickListener built with this object, the
            // last listener wired before the dialog is shown.
            btnSetParameters.setOnClickListener(new StartTestClickListener(this));
            // Shown only after every view is filled and every listener attached. Any exception is
            // printed and the dialog stays unseen, while the stored references remain on the
            // activity.
            try {
                MainActivity.getTpDialog(mainActivity).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
