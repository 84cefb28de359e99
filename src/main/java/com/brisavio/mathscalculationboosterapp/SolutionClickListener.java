package com.brisavio.mathscalculationboosterapp;

import android.view.View;

/**
 * Forwards the calculator dialog's clicks (built by CalculatorDialogKeyListener) to the key handler
 * that route selects: the digit, operator and two-value keys.
 */
final class SolutionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 28 select a case; 29 and any other value reach the default.
     */
    private final int route;
    private final CalculatorDialogKeyListener target;

    SolutionClickListener(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        switch (route) {
            case 0: // btnTan
                CalculatorDialogKeyListener.callInsertTan(target, view);
                break;
            case 1: // btnOne
                CalculatorDialogKeyListener.callInsertDigit1(target, view);
                break;
            case 2: // btnTwo
                CalculatorDialogKeyListener.callInsertDigit2(target, view);
                break;
            case 3: // btnThree
                CalculatorDialogKeyListener.callInsertDigit3(target, view);
                break;
            case 4: // btnFour
                CalculatorDialogKeyListener.callInsertDigit4(target, view);
                break;
            case 5: // btnFive
                CalculatorDialogKeyListener.callInsertDigit5(target, view);
                break;
            case 6: // btnSix
                CalculatorDialogKeyListener.callPressKey27(target, view);
                break;
            case 7: // btnSeven
                CalculatorDialogKeyListener.callPressKey28(target, view);
                break;
            case 8: // btnEight
                CalculatorDialogKeyListener.callPressKey29(target, view);
                break;
            case 9: // btnPower
                CalculatorDialogKeyListener.dispatchButtonTap(target, view);
                break;
            case 10: // btnNine
                CalculatorDialogKeyListener.callPressKey30(target, view);
                break;
            case 11: // btnZero
                CalculatorDialogKeyListener.callPressKey31(target, view);
                break;
            case 12: // btnDel
                CalculatorDialogKeyListener.callPressKey4(target, view);
                break;
            case 13: // btnPlus
                CalculatorDialogKeyListener.callPressKey32(target, view);
                break;
            case 14: // btnMinus
                CalculatorDialogKeyListener.callPressKey33(target, view);
                break;
            case 15: // btnMultiplication
                CalculatorDialogKeyListener.callPressKey34(target, view);
                break;
            case 16: // btnDivision
                CalculatorDialogKeyListener.callLambdaOnClick35(target, view);
                break;
            case 17: // btnOpenBracket
                CalculatorDialogKeyListener.callPressKey36(target, view);
                break;
            case 18: // btnCloseBracket
                CalculatorDialogKeyListener.dispatchOtherTap(target, view);
                break;
            case 19: // btnPlusMinus
                CalculatorDialogKeyListener.callLambdaOnClick38(target, view);
                break;
            case 20: // btnSquare
                CalculatorDialogKeyListener.callInsertSquare(target, view);
                break;
            case 21: // btnDot
                CalculatorDialogKeyListener.callPressKey39(target, view);
                break;
            case 22: // btnPercent
                CalculatorDialogKeyListener.callPressKey40(target, view);
                break;
            case 23: // btnMod
                CalculatorDialogKeyListener.dispatchMod(target, view);
                break;
            case 24: // btnClear
                CalculatorDialogKeyListener.callPressKey5(target, view);
                break;
            case 25: // btnAbs
                CalculatorDialogKeyListener.callPressKey42(target, view);
                break;
            case 26: // btnPowerOfTen
                CalculatorDialogKeyListener.callPressKey43(target, view);
                break;
            case 27: // btnNCR
                CalculatorDialogKeyListener.callPressKey44(target, view);
                break;
            case 28: // btnNPR
                CalculatorDialogKeyListener.callPressKey45(target, view);
                break;
            default: // btnLCM
                CalculatorDialogKeyListener.callPressKey46(target, view);
                break;
        }
    }
}
