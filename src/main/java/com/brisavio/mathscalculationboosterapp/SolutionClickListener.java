package com.brisavio.mathscalculationboosterapp;

import android.view.View;

/**
 * Forwards the calculator dialog's clicks (built by QuizSolutionsActivity$1) to the key handler
 * that route selects: the digit, operator and two-value keys.
 */
final class SolutionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 28 select a case; 29 and any other value reach the default.
     */
    private final int route;
    private final QuizSolutionsActivity$1 target;

    SolutionClickListener(QuizSolutionsActivity$1 dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        switch (route) {
            case 0: // btnTan
                QuizSolutionsActivity$1.callInsertTan(target, view);
                break;
            case 1: // btnOne
                QuizSolutionsActivity$1.callInsertDigit1(target, view);
                break;
            case 2: // btnTwo
                QuizSolutionsActivity$1.callInsertDigit2(target, view);
                break;
            case 3: // btnThree
                QuizSolutionsActivity$1.callInsertDigit3(target, view);
                break;
            case 4: // btnFour
                QuizSolutionsActivity$1.callInsertDigit4(target, view);
                break;
            case 5: // btnFive
                QuizSolutionsActivity$1.callInsertDigit5(target, view);
                break;
            case 6: // btnSix
                QuizSolutionsActivity$1.callPressKey27(target, view);
                break;
            case 7: // btnSeven
                QuizSolutionsActivity$1.callPressKey28(target, view);
                break;
            case 8: // btnEight
                QuizSolutionsActivity$1.callPressKey29(target, view);
                break;
            case 9: // btnPower
                QuizSolutionsActivity$1.dispatchButtonTap(target, view);
                break;
            case 10: // btnNine
                QuizSolutionsActivity$1.callPressKey30(target, view);
                break;
            case 11: // btnZero
                QuizSolutionsActivity$1.callPressKey31(target, view);
                break;
            case 12: // btnDel
                QuizSolutionsActivity$1.callPressKey4(target, view);
                break;
            case 13: // btnPlus
                QuizSolutionsActivity$1.callPressKey32(target, view);
                break;
            case 14: // btnMinus
                QuizSolutionsActivity$1.callPressKey33(target, view);
                break;
            case 15: // btnMultiplication
                QuizSolutionsActivity$1.callPressKey34(target, view);
                break;
            case 16: // btnDivision
                QuizSolutionsActivity$1.callLambdaOnClick35(target, view);
                break;
            case 17: // btnOpenBracket
                QuizSolutionsActivity$1.callPressKey36(target, view);
                break;
            case 18: // btnCloseBracket
                QuizSolutionsActivity$1.dispatchOtherTap(target, view);
                break;
            case 19: // btnPlusMinus
                QuizSolutionsActivity$1.callLambdaOnClick38(target, view);
                break;
            case 20: // btnSquare
                QuizSolutionsActivity$1.callInsertSquare(target, view);
                break;
            case 21: // btnDot
                QuizSolutionsActivity$1.callPressKey39(target, view);
                break;
            case 22: // btnPercent
                QuizSolutionsActivity$1.callPressKey40(target, view);
                break;
            case 23: // btnMod
                QuizSolutionsActivity$1.dispatchMod(target, view);
                break;
            case 24: // btnClear
                QuizSolutionsActivity$1.callPressKey5(target, view);
                break;
            case 25: // btnAbs
                QuizSolutionsActivity$1.callPressKey42(target, view);
                break;
            case 26: // btnPowerOfTen
                QuizSolutionsActivity$1.callPressKey43(target, view);
                break;
            case 27: // btnNCR
                QuizSolutionsActivity$1.callPressKey44(target, view);
                break;
            case 28: // btnNPR
                QuizSolutionsActivity$1.callPressKey45(target, view);
                break;
            default: // btnLCM
                QuizSolutionsActivity$1.callPressKey46(target, view);
                break;
        }
    }
}
