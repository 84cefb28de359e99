package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import i.l_2;
import java.util.ArrayList;

/**
 * This part of the activity builds the full-screen test-parameters dialog, restores every test
 * choice from SharedPref into its controls, and starts a test when the set button is pressed.
 */
public class MainActivity extends l_2 {

    /**
     * Must be assigned before showTestParameters runs, because that method reads it before any
     * view is shown and has no null check.
     */
    private SharedPref sharedPref;

    /**
     * Replaced with a new dialog on every call to showTestParameters; the radio-group and
     * set-button listeners reach the current dialog through this field.
     */
    private Dialog tpDialog;

    private RadioGroup rbGroupParameters;
    private RadioButton rbDefaultParameters;
    private RadioButton rbCustomParameters;

    /**
     * Holds the custom controls; it is shown only while custom parameters are selected and hidden
     * for default parameters.
     */
    private LinearLayout layoutParameters;

    private CheckBox easyLevelBx;

    private CheckBox mediumLevelBx;
    private CheckBox hardLevelBx;

    private CheckBox twoDigitsBx;
    private CheckBox threeDigitsBx;
    private CheckBox fourOrMoreDigitsBx;
    private CheckBox testTime5Bx;
    private CheckBox testTime10Bx;
    private CheckBox testTime15Bx;
    private CheckBox testTime20Bx;
    private CheckBox testTime30Bx;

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

    private CheckBox withOpBx;
    private CheckBox manualEnterBx;

    private CheckBox noOf20QBx;
    private CheckBox noOf25QBx;
    private CheckBox noOf30QBx;
    private CheckBox noOf35QBx;
    private CheckBox noOf50QBx;

    private CheckBox mPattern1Bx;
    private CheckBox mPattern2Bx;
    private CheckBox mPattern3Bx;

    /**
     * Builds and shows the test-parameters dialog. Each section restores one setting from
     * SharedPref, checks its box, and writes the default back when nothing usable is stored.
     * Change listeners are attached only after every box is restored. The method returns without a
     * visible dialog if show() throws.
     */
    private void showTestParameters() {

        // The content view must be set before any findViewById call below, because
        // Dialog.findViewById searches that content and would otherwise return null for every id.
        tpDialog = new Dialog(this, AppResourceIds.style.FullScreenDialog);
        tpDialog.setContentView(AppResourceIds.layout.test_parameters_dialog_layout);
        layoutParameters = (LinearLayout) tpDialog.findViewById(AppResourceIds.id.layoutParameters);
        rbGroupParameters = (RadioGroup) tpDialog.findViewById(AppResourceIds.id.rbGroupParameters);
        rbDefaultParameters = (RadioButton) tpDialog.findViewById(AppResourceIds.id.rbDefaultParameters);
        rbCustomParameters = (RadioButton) tpDialog.findViewById(AppResourceIds.id.rbCustomParameters);

        // These three views are locals that the anonymous listeners capture, so they must stay
        // effectively final. They belong to this dialog instance only.
        LinearLayout testTypeLayout2 = (LinearLayout) tpDialog.findViewById(AppResourceIds.id.testTypeLayout2);
        TextView tvTestType = (TextView) tpDialog.findViewById(AppResourceIds.id.tvTestType);
        TextView tvClickToChangeTestType = (TextView) tpDialog.findViewById(AppResourceIds.id.tvClickToChangeTestType);

        easyLevelBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.easyLevelBx);
        mediumLevelBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.mediumLevelBx);
        hardLevelBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.hardLevelBx);

        twoDigitsBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.twoDigitsBx);
        threeDigitsBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.threeDigitsBx);
        fourOrMoreDigitsBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.fourOrMoreDigitsBx);

        testTime5Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.testTime5Bx);
        testTime10Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.testTime10Bx);
        testTime15Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.testTime15Bx);
        testTime20Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.testTime20Bx);
        testTime30Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.testTime30Bx);

        additionBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.additionBx);
        subtractionBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.subtractionBx);
        multiplyBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.multiplyBx);
        divisionBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.divisionBx);

        percentBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.percentBx);
        squareBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.squareBx);
        squareRootBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.squareRootBx);
        cubeBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.cubeBx);
        cubeRootBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.cubeRootBx);
        exponentBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.exponentBx);

        mixedBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.mixedBx);

        withOpBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.withOpBx);
        manualEnterBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.manualEnterBx);

        noOf20QBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.noOf20QBx);
        noOf25QBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.noOf25QBx);
        noOf30QBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.noOf30QBx);
        noOf35QBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.noOf35QBx);
        noOf50QBx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.noOf50QBx);

        mPattern1Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.mPattern1Bx);
        mPattern2Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.mPattern2Bx);
        mPattern3Bx = (CheckBox) tpDialog.findViewById(AppResourceIds.id.mPattern3Bx);

        // The set button's listener is attached near the end, after all saved state has been
        // applied to the boxes.
        Button btnSetParameters = (Button) tpDialog.findViewById(AppResourceIds.id.btnSetParameters);

        // Runs before any resource string below is read, so whatever locale it applies is already
        // in place for the labels and the operator name. Any exception is printed and swallowed,
        // and the dialog still opens in the current locale.
        try {
            if (sharedPref.loadHindiLanguage()) {
                setLocale("hi");
            } else {
                setLocale("en");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // The hint is made visible each time the dialog opens. It is hidden only after an item in
        // the operator grid is tapped.
        tvClickToChangeTestType.setVisibility(View.VISIBLE);

        // Custom is checked before default, so custom wins if both flags are stored true. If
        // neither flag is set, custom is shown but nothing is written back.
        if (sharedPref.loadCustomParameters()) {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        } else if (sharedPref.loadDefaultParameters()) {
            rbDefaultParameters.setChecked(true);
            layoutParameters.setVisibility(View.GONE);
        } else {
            rbCustomParameters.setChecked(true);
            layoutParameters.setVisibility(View.VISIBLE);
        }

        // Intermediate takes precedence over experts when both are stored. Beginner is the
        // fallback and is persisted, so a fresh install ends up with the beginner flag set.
        if (sharedPref.loadIntermediateLevel()) {
            mediumLevelBx.setChecked(true);
        } else if (sharedPref.loadExpertsLevel()) {
            hardLevelBx.setChecked(true);
        } else {
            easyLevelBx.setChecked(true);
            sharedPref.setBeginnerLevel(true);
        }


        // A user counts as pro when either the in-app flag or the subscription flag is set. Every
        // section below repeats this same two-flag test.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            // Non-pro users can get at most three digits. A stored four-or-more flag is not read
            // on this path, so that box stays unchecked.
            if (sharedPref.loadThreeDigitCalculation()){
                threeDigitsBx.setChecked(true);
            } else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        } else {
            // Order of precedence for pro users is four-or-more, then three, then two. Two is the
            // fallback and is persisted.
            if (sharedPref.loadFourOrMooreDigitCalculation()){
                fourOrMoreDigitsBx.setChecked(true);
            }else if (sharedPref.loadThreeDigitCalculation()){
                threeDigitsBx.setChecked(true);
            }else {
                twoDigitsBx.setChecked(true);
                sharedPref.setTwoDigitCalculation(true);
            }
        }

        // Non-pro users get only 5 or 10 minutes. Any longer stored time is not read here, and 10
        // is written back as the default.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadTestTimeTo5Minutes()){
                testTime5Bx.setChecked(true);
            } else {
                sharedPref.setTestTimeTo10Minutes(true);
                testTime10Bx.setChecked(true);
            }
        } else {
            // Checks run in the order 30, 5, 20, 15, and the first true flag wins. Moving a branch
            // changes which box is checked when several time flags are stored true.
            if (sharedPref.loadTestTimeTo30Minutes()){
                testTime30Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo5Minutes()){
                testTime5Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo20Minutes()){
                testTime20Bx.setChecked(true);
            }else if (sharedPref.loadTestTimeTo15Minutes()){
                testTime15Bx.setChecked(true);
            }else{
                sharedPref.setTestTimeTo10Minutes(true);
                testTime10Bx.setChecked(true);
            }
        }

        // Non-pro users are always put on manual entry, and it is persisted. The stored with-op
        // flag is neither read nor cleared on this path.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            manualEnterBx.setChecked(true);
            sharedPref.setManualEnterOp(true);
        } else {
            // Pro users keep with-op only if it is stored; otherwise manual entry is set and
            // persisted.
            if (sharedPref.loadWithOp()) {
                withOpBx.setChecked(true);
            } else {
                manualEnterBx.setChecked(true);
                sharedPref.setManualEnterOp(true);
            }
        }

        // Only the label is set here; no operator box is checked from saved state. The first true
        // flag in this chain decides the label, so the chain order matters if several flags are
        // stored true.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
            } else {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        } else {
            if (sharedPref.loadAdditionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
            } else if (sharedPref.loadSubtractOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubStr));
            } else if (sharedPref.loadMultiplicationOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMultiStr));
            } else if (sharedPref.loadDivisionOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opDivStr));
            } else if (sharedPref.loadPercentageOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPercentage));
            } else if (sharedPref.loadSquareOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquare));
            } else if (sharedPref.loadSquareRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSquareRoot));
            } else if (sharedPref.loadCubeOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCube));
            } else if (sharedPref.loadCubeRootOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opCubeRoot));
            } else if (sharedPref.loadPowerOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opPower));
            } else if (sharedPref.loadAdditionAndSubtraction()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubStr));
            } else if (sharedPref.loadAdditionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiStr));
            } else if (sharedPref.loadAdditionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddDivStr));
            } else if (sharedPref.loadSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubMultiStr));
            } else if (sharedPref.loadSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opSubDivStr));
            } else if (sharedPref.loadAdditionSubtractionAndMultiply()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
            } else if (sharedPref.loadAdditionSubtractionAndDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubDivStr));
            } else if (sharedPref.loadAdditionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
            } else if (sharedPref.loadAdditionSubtractionMultiplyDivision()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
            } else if (sharedPref.loadMixedOperator()) {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opMixedStr));
            } else {
                tvTestType.setText(getResources().getString(AppResourceIds.string.opAddStr));
                sharedPref.setAdditionOperator(true);
            }
        }

        // Non-pro users are limited to 20 or 25 questions. Twenty is the fallback and is written
        // back.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else {
                noOf20QBx.setChecked(true);
                sharedPref.setNoOf20Questions(true);
            }
        } else {
            // For pro users the first true flag wins in the order 20, 25, 30, 35, 50. If none is
            // set, no count box is checked and nothing is written.
            if (sharedPref.loadNoOf20Questions()) {
                noOf20QBx.setChecked(true);
            } else if (sharedPref.loadNoOf25Questions()) {
                noOf25QBx.setChecked(true);
            } else if (sharedPref.loadNoOf30Questions()) {
                noOf30QBx.setChecked(true);
            } else if (sharedPref.loadNoOf35Questions()) {
                noOf35QBx.setChecked(true);
            } else if (sharedPref.loadNoOf50Questions()) {
                noOf50QBx.setChecked(true);
            }
        }

        // Non-pro users always get marks pattern 1, and it is persisted.
        if (!sharedPref.loadInAppProUser() && !sharedPref.loadSubsProUser()) {
            mPattern1Bx.setChecked(true);
            sharedPref.setMarksPattern1(true);
        } else {
            // For pro users the first true pattern flag wins. If none is set, no pattern box is
            // checked and nothing is written.
            if (sharedPref.loadMarksPattern1()) {
                mPattern1Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern2()) {
                mPattern2Bx.setChecked(true);
            } else if (sharedPref.loadMarksPattern3()) {
                mPattern3Bx.setChecked(true);
            }
        }

        // Attached after the radio buttons were restored above, so restoring them does not run
        // this listener or rewrite the two flags.
        rbGroupParameters.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is found through the dialog stored in the field, by the id the group
                // reports as checked.
                RadioButton rb = (RadioButton) MainActivity.getTpDialog(MainActivity.this).findViewById(checkedId);
                // The button is matched by its displayed text against the localized resource
                // string, not by id. The label and the resource must therefore stay identical in
                // every locale. If neither string matches, no flag or visibility changes.
                if (rb.getText().toString().equals(getResources().getString(AppResourceIds.string.default_parameters_str))) {
                    // Both flags are written on every change so that at most one of them stays
                    // true.
                    MainActivity.getSharedPref(MainActivity.this).setDefaultParameters(true);
                    MainActivity.getSharedPref(MainActivity.this).setCustomParameters(false);
                    MainActivity.getLayoutParameters(MainActivity.this).setVisibility(View.GONE);
                } else if (rb.getText().toString().equals(getResources().getString(AppResourceIds.string.custom_parameters_str))) {
                    MainActivity.getSharedPref(MainActivity.this).setDefaultParameters(false);
                    MainActivity.getSharedPref(MainActivity.this).setCustomParameters(true);
                    MainActivity.getLayoutParameters(MainActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the test-type row opens a separate full-screen grid of operators on top of the
        // parameters dialog.
        testTypeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new operator dialog is created and stored on every tap. The labels below are
                // re-read each time, so they follow the current locale.
                MainActivity.setOperatorDialog(MainActivity.this, new Dialog(MainActivity.this, AppResourceIds.style.FullScreenDialog));
                MainActivity.getOperatorDialog(MainActivity.this).setContentView(AppResourceIds.layout.operators_gridview_layout);

                final GridView gridViewOperators = (GridView) MainActivity.getOperatorDialog(MainActivity.this).findViewById(AppResourceIds.id.gridViewOperators);
                TextView btnCancelDialog = (TextView) MainActivity.getOperatorDialog(MainActivity.this).findViewById(AppResourceIds.id.btnCancelDialog);

                // The list order sets the order of the grid cells. Every label added here needs a
                // matching equals branch in the item-click handler, or tapping it only closes the
                // dialog.
                MainActivity.setOperatorsList(MainActivity.this, new ArrayList<>());

                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opPercentage));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSquare));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSquareRoot));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opCube));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opCubeRoot));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opPower));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubMultiStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opSubMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr));
                MainActivity.getOperatorsList(MainActivity.this).add(getResources().getString(AppResourceIds.string.opMixedStr));

                // Only built here; the adapter is attached to the grid later, inside the delayed
                // runnable.
                MainActivity.setOperatorsAdapter(MainActivity.this, new OperatorsAdapter(MainActivity.this, AppResourceIds.layout.custom_operator_layout, MainActivity.getOperatorsList(MainActivity.this)));
                // A Handler created without a Looper binds to the current thread's looper. This
                // click runs on the main thread, so the delayed runnable also runs on the main
                // thread.
                MainActivity.setOpHandler(MainActivity.this, new Handler());
                // show() at the end of this click runs first, so the grid is empty until about 50
                // ms later, when this runnable attaches the adapter and the item listener.
                MainActivity.getOpHandler(MainActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            gridViewOperators.setAdapter(MainActivity.getOperatorsAdapter(MainActivity.this));

                            // Each choice clears every other operator flag and sets only the chosen one.
                            gridViewOperators.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The operator is identified by the text of the tapped cell's
                                    // name view, so the adapter's row layout must contain that id
                                    // and show the exact resource string.
                                    TextView tvName = (TextView) view.findViewById(AppResourceIds.id.operators_name);
                                    String operatorName = tvName.getText().toString();

                                    // Each branch compares the tapped text against the resource
                                    // string read now. A label read under a different locale would
                                    // not match and would fall to the final else.
                                    if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        // Only the addition flag is true here; the other twenty
                                        // operator flags are written false.
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        // Dismissal is guarded, so a dialog that is already closed
                                        // or was never stored is skipped.
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    } else if (operatorName.equals(getResources().getString(AppResourceIds.string.opDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubStr))) {
                                        // Combined choices are single flags of their own, not
                                        // combinations of the single-operator flags; all
                                        // single-operator flags are written false here.
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubMultiStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSubMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opAddSubMultiDivStr))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(true);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opPercentage))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSquare))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opSquareRoot))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opCube))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opCubeRoot))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opPower))) {
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                        MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                        MainActivity.getSharedPref(MainActivity.this).setPowerOperator(true);
                                        MainActivity.getSharedPref(MainActivity.this).setMixedOperator(false);

                                        tvTestType.setText(operatorName);
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }else if (operatorName.equals(getResources().getString(AppResourceIds.string.opMixedStr))) {
                                        if (!ProUserChecker.isSubsProUserMain(MainActivity.this) && !ProUserChecker.isInAppProUserMain(MainActivity.this)) {
                                            // For non-pro users no operator flag changes. An
                                            // upsell alert is shown, and the operator grid stays
                                            // open behind it.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            builder.setTitle(getResources().getString(AppResourceIds.string.mixedTypeOfPracticeProTitleStr));
                                            builder.setMessage(getResources().getString(AppResourceIds.string.mixedTypeOfPracticeDescStr));
                                            builder.setPositiveButton(getResources().getString(AppResourceIds.string.getProVersionStr),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // The alert is read back from the stored reference;
                                                            // it was stored before show(), so it is set by the
                                                            // time a button is pressed.
                                                            if (MainActivity.getAlertDialog(MainActivity.this) != null && MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getAlertDialog(MainActivity.this).dismiss();
                                                            }
                                                            // Both the alert and the operator grid are closed
                                                            // before the subscription screen starts. The
                                                            // parameters dialog is left open underneath.
                                                            if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                                            }
                                                            Intent intent = new Intent(MainActivity.this, SubscriptionActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                            builder.setNeutralButton(getResources().getString(AppResourceIds.string.btnCancelStr),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Cancel closes only the alert, so the operator grid
                                                            // stays open for another choice.
                                                            if (MainActivity.getAlertDialog(MainActivity.this) != null && MainActivity.getAlertDialog(MainActivity.this).isShowing()) {
                                                                MainActivity.getAlertDialog(MainActivity.this).dismiss();
                                                            }

                                                        }
                                                    });
                                            // The alert must be stored before show() so that both
                                            // button handlers can find it and dismiss it.
                                            MainActivity.setAlertDialog(MainActivity.this, builder.create());
                                            MainActivity.getAlertDialog(MainActivity.this).show();

                                        } else {
                                            // Pro users get the same exclusive write as every
                                            // other choice, with only the mixed flag set true.
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndSubtraction(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndMultiply(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionAndDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionSubtractionMultiplyDivision(false);
                                            MainActivity.getSharedPref(MainActivity.this).setDivisionOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSubtractOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setAdditionOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setMultiplicationOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setPercentageOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSquareOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setSquareRootOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setCubeOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setCubeRootOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setPowerOperator(false);
                                            MainActivity.getSharedPref(MainActivity.this).setMixedOperator(true);

                                            tvTestType.setText(operatorName);
                                            if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                                MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                            }
                                        }
                                    }else {
                                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                                        }
                                    }

                                    // Runs after every branch, including the upsell and unmatched
                                    // paths, so the stored selected text is written on every tap
                                    // whether or not a flag changed.
                                    MainActivity.getSharedPref(MainActivity.this).setSelectedOperatorText(operatorName);
                                    // The change-test-type hint is hidden after the first grid tap
                                    // of this dialog session. It reappears the next time the
                                    // dialog is built.
                                    tvClickToChangeTestType.setVisibility(View.GONE);
                                }
                            });

                            // By this point the runnable is already executing. Clearing the
                            // handler drops only other posts that are still queued on it.
                            if (MainActivity.getOpHandler(MainActivity.this) != null){
                                MainActivity.getOpHandler(MainActivity.this).removeCallbacksAndMessages(null);
                            }

                        }catch (Exception e){
                            if (MainActivity.getOpHandler(MainActivity.this) != null){
                                MainActivity.getOpHandler(MainActivity.this).removeCallbacksAndMessages(null);
                            }
                        }
                    }
                },50L);

                // Cancel closes only the operator grid; it leaves every stored flag as it was.
                btnCancelDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainActivity.getOperatorDialog(MainActivity.this) != null && MainActivity.getOperatorDialog(MainActivity.this).isShowing()) {
                            MainActivity.getOperatorDialog(MainActivity.this).dismiss();
                        }
                    }
                });

                // Shown immediately; the grid contents arrive from the delayed runnable above.
                MainActivity.getOperatorDialog(MainActivity.this).show();

            }
        });

        // Every box listener is attached after all the setChecked calls above, so restoring saved
        // state does not run them. Attaching them earlier would make the restore step fire each
        // listener. The integer only has meaning together with its listener class: 21 through 24
        // appear on both classes, for different boxes.
        hardLevelBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 21));
        mediumLevelBx.setOnCheckedChangeListener(new MainToggleListener(this, 2));
        easyLevelBx.setOnCheckedChangeListener(new MainToggleListener(this, 14));

        fourOrMoreDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 18));
        threeDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 19));
        twoDigitsBx.setOnCheckedChangeListener(new MainToggleListener(this, 20));

        // These operator boxes are not pre-checked from saved state anywhere in this method; they
        // start as the layout defines them.
        divisionBx.setOnCheckedChangeListener(new MainToggleListener(this, 21));
        multiplyBx.setOnCheckedChangeListener(new MainToggleListener(this, 22));
        subtractionBx.setOnCheckedChangeListener(new MainToggleListener(this, 23));
        additionBx.setOnCheckedChangeListener(new MainToggleListener(this, 24));

        percentBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 22));
        squareBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 23));
        squareRootBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 24));
        cubeBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 25));
        cubeRootBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 26));
        exponentBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 27));

        mixedBx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 28));

        testTime5Bx.setOnCheckedChangeListener(new MainCheckedChangeListener(this, 29));
        testTime10Bx.setOnCheckedChangeListener(new MainToggleListener(this, 0));
        testTime15Bx.setOnCheckedChangeListener(new MainToggleListener(this, 1));
        testTime20Bx.setOnCheckedChangeListener(new MainToggleListener(this, 3));
        testTime30Bx.setOnCheckedChangeListener(new MainToggleListener(this, 4));

        withOpBx.setOnCheckedChangeListener(new MainToggleListener(this, 5));
        manualEnterBx.setOnCheckedChangeListener(new MainToggleListener(this, 7));

        noOf20QBx.setOnCheckedChangeListener(new MainToggleListener(this, 8));
        noOf25QBx.setOnCheckedChangeListener(new MainToggleListener(this, 9));
        noOf30QBx.setOnCheckedChangeListener(new MainToggleListener(this, 10));
        noOf35QBx.setOnCheckedChangeListener(new MainToggleListener(this, 11));
        noOf50QBx.setOnCheckedChangeListener(new MainToggleListener(this, 12));

        mPattern1Bx.setOnCheckedChangeListener(new MainToggleListener(this, 13));
        mPattern2Bx.setOnCheckedChangeListener(new MainToggleListener(this, 15));
        mPattern3Bx.setOnCheckedChangeListener(new MainToggleListener(this, 16));

        // Starting a test uses whatever is stored when the button is pressed; the checkboxes are
        // not read here.
        btnSetParameters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the next activity starts, so it is not shown again
                // when the user returns.
                if (MainActivity.getTpDialog(MainActivity.this) != null && MainActivity.getTpDialog(MainActivity.this).isShowing()) {
                    MainActivity.getTpDialog(MainActivity.this).dismiss();
                }
                // The target screen depends only on the stored with-op flag; for non-pro users
                // that flag is not cleared earlier in this method.
                if (MainActivity.getSharedPref(MainActivity.this).loadWithOp()) {
                    Intent intent = new Intent(MainActivity.this, CalculationOpTypeActivity.class);
                    // The extra is a String, not a boolean, so the receiving screen has to read it
                    // with getStringExtra and compare the text.
                    intent.putExtra("isTestMode", "yesTest");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, CalculationEnterTypeActivity.class);
                    intent.putExtra("isTestMode", "yesTest");
                    startActivity(intent);
                }
            }
        });

        // Showing a dialog can throw when the activity window is no longer usable. The error is
        // printed and the method returns with the listeners attached but nothing on screen.
        try {
            tpDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
