package com.brisavio.mathscalculationboosterapp;

import android.view.View;

/**
 * Forwards the calculator dialog's clicks (built by CalculatorDialogKeyListener) to the key handler
 * that route selects: the function, mode and cursor keys.
 */
final class CalculatorClickListener implements View.OnClickListener {

    /**
     * Values 0 to 22 select a case; 23 and any other value reach the default.
     */
    private final int route;
    private final CalculatorDialogKeyListener target;

    CalculatorClickListener(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        switch (route) {
            case 0: // btnHCF
                CalculatorDialogKeyListener.callPressKey47(target, view);
                break;
            case 1: // btnCube
                CalculatorDialogKeyListener.callInsertCube(target, view);
                break;
            case 2: // btnRound
                CalculatorDialogKeyListener.callPressKey48(target, view);
                break;
            case 3: // btnXRY
                CalculatorDialogKeyListener.dispatchSquareRoot2(target, view);
                break;
            case 4: // btnFraction
                CalculatorDialogKeyListener.callPressKey50(target, view);
                break;
            case 5: // btnShift
                CalculatorDialogKeyListener.callPressKey51(target, view);
                break;
            case 6: // btnLeftMove
                CalculatorDialogKeyListener.callPressKey6(target, view);
                break;
            case 7: // btnHyp
                CalculatorDialogKeyListener.callPressKey52(target, view);
                break;
            case 8: // btnSummation
                CalculatorDialogKeyListener.callPressKey53(target, view);
                break;
            case 9: // btnSquareSummation
                CalculatorDialogKeyListener.callLambdaOnClick54(target, view);
                break;
            case 10: // btnCubeSummation
                CalculatorDialogKeyListener.callPressKey55(target, view);
                break;
            case 11: // btnHypot
                CalculatorDialogKeyListener.callLambdaOnClick56(target, view);
                break;
            case 12: // btnD2B
                CalculatorDialogKeyListener.callInsertDecimalToBinary(target, view);
                break;
            case 13: // btnFact
                CalculatorDialogKeyListener.callPressKey57(target, view);
                break;
            case 14: // btnRightMove
                CalculatorDialogKeyListener.dispatchCursorRight(target, view);
                break;
            case 15: // btnLn
                CalculatorDialogKeyListener.callLambdaOnClick8(target, view);
                break;
            case 16: // btnLog
                CalculatorDialogKeyListener.callPressKey9(target, view);
                break;
            case 17: // btnRoot
                CalculatorDialogKeyListener.callInsertSquareRoot(target, view);
                break;
            case 18: // btnCubeRoot
                CalculatorDialogKeyListener.callLambdaOnClick11(target, view);
                break;
            case 19: // btnExponent
                CalculatorDialogKeyListener.callInsertExp(target, view);
                break;
            case 20: // btnPi
                CalculatorDialogKeyListener.callInsertPi(target, view);
                break;
            case 21: // btnRadDeg
                CalculatorDialogKeyListener.callToggleAngleMode(target, view);
                break;
            case 22: // btnSin
                CalculatorDialogKeyListener.callInsertSin(target, view);
                break;
            default: // btnCos
                CalculatorDialogKeyListener.callInsertCos(target, view);
                break;
        }
    }
}
