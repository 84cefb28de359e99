package com.brisavio.mathscalculationboosterapp;

import android.view.View;

/**
 * Forwards the calculator dialog's clicks (built by QuizSolutionsActivity$1) to the key handler
 * that route selects: the function, mode and cursor keys.
 */
final class CalculatorClickListener implements View.OnClickListener {

    /**
     * Values 0 to 22 select a case; 23 and any other value reach the default.
     */
    private final int route;
    private final QuizSolutionsActivity$1 target;

    CalculatorClickListener(QuizSolutionsActivity$1 dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        switch (route) {
            case 0: // btnHCF
                QuizSolutionsActivity$1.callPressKey47(target, view);
                break;
            case 1: // btnCube
                QuizSolutionsActivity$1.callInsertCube(target, view);
                break;
            case 2: // btnRound
                QuizSolutionsActivity$1.callPressKey48(target, view);
                break;
            case 3: // btnXRY
                QuizSolutionsActivity$1.dispatchSquareRoot2(target, view);
                break;
            case 4: // btnFraction
                QuizSolutionsActivity$1.callPressKey50(target, view);
                break;
            case 5: // btnShift
                QuizSolutionsActivity$1.callPressKey51(target, view);
                break;
            case 6: // btnLeftMove
                QuizSolutionsActivity$1.callPressKey6(target, view);
                break;
            case 7: // btnHyp
                QuizSolutionsActivity$1.callPressKey52(target, view);
                break;
            case 8: // btnSummation
                QuizSolutionsActivity$1.callPressKey53(target, view);
                break;
            case 9: // btnSquareSummation
                QuizSolutionsActivity$1.callLambdaOnClick54(target, view);
                break;
            case 10: // btnCubeSummation
                QuizSolutionsActivity$1.callPressKey55(target, view);
                break;
            case 11: // btnHypot
                QuizSolutionsActivity$1.callLambdaOnClick56(target, view);
                break;
            case 12: // btnD2B
                QuizSolutionsActivity$1.callInsertDecimalToBinary(target, view);
                break;
            case 13: // btnFact
                QuizSolutionsActivity$1.callPressKey57(target, view);
                break;
            case 14: // btnRightMove
                QuizSolutionsActivity$1.dispatchCursorRight(target, view);
                break;
            case 15: // btnLn
                QuizSolutionsActivity$1.callLambdaOnClick8(target, view);
                break;
            case 16: // btnLog
                QuizSolutionsActivity$1.callPressKey9(target, view);
                break;
            case 17: // btnRoot
                QuizSolutionsActivity$1.callInsertSquareRoot(target, view);
                break;
            case 18: // btnCubeRoot
                QuizSolutionsActivity$1.callLambdaOnClick11(target, view);
                break;
            case 19: // btnExponent
                QuizSolutionsActivity$1.callInsertExp(target, view);
                break;
            case 20: // btnPi
                QuizSolutionsActivity$1.callInsertPi(target, view);
                break;
            case 21: // btnRadDeg
                QuizSolutionsActivity$1.callToggleAngleMode(target, view);
                break;
            case 22: // btnSin
                QuizSolutionsActivity$1.callInsertSin(target, view);
                break;
            default: // btnCos
                QuizSolutionsActivity$1.callInsertCos(target, view);
                break;
        }
    }
}
