/*
 * Routes one calculator key's click to its key handler on CalculatorDialogKeyListener. Each
 * instance is bound to one route number and one target at construction. onClick picks the static
 * forwarder for that number and passes it the target and the clicked view; it does no work of its
 * own.
 */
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
    /**
     * Each forwarder receives this key listener along with the view. It is not checked for null
     * here.
     */
    private final CalculatorDialogKeyListener target;

    /**
     * One instance per key: both fields are final, so a listener keeps its route and target for
     * its whole life.
     */
    SolutionClickListener(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        // The switch runs synchronously and every case breaks, so one forwarder runs per click.
        // Case numbers do not follow key order: 9 is the power key and 10 the nine key, so a route
        // must match the number used where these listeners are built.
        switch (route) {
            case 0: // btnTan
                CalculatorDialogKeyListener.callInsertTan(target, view);
                break;
            case 1: // btnOne
                CalculatorDialogKeyListener.forwardInsertDigit1(target, view);
                break;
            case 2: // btnTwo
                CalculatorDialogKeyListener.forwardInsertDigit2(target, view);
                break;
            case 3: // btnThree
                CalculatorDialogKeyListener.forwardInsertDigit3(target, view);
                break;
            case 4: // btnFour
                CalculatorDialogKeyListener.forwardInsertDigit4(target, view);
                break;
            case 5: // btnFive
                CalculatorDialogKeyListener.forwardInsertDigit5(target, view);
                break;
            case 6: // btnSix
                CalculatorDialogKeyListener.forwardPressKey6(target, view);
                break;
            case 7: // btnSeven
                CalculatorDialogKeyListener.forwardPressKey7(target, view);
                break;
            case 8: // btnEight
                CalculatorDialogKeyListener.forwardPressKey8(target, view);
                break;
            case 9: // btnPower
                // The power key goes through dispatchButtonTap. Forwarder names do not always
                // follow the key names; the case number, not the name, ties a key to its handler.
                CalculatorDialogKeyListener.dispatchButtonTap(target, view);
                break;
            case 10: // btnNine
                CalculatorDialogKeyListener.forwardPressKey9(target, view);
                break;
            case 11: // btnZero
                CalculatorDialogKeyListener.forwardPressKey0(target, view);
                break;
            case 12: // btnDel
                // Delete goes through forwardEditKeyClick, while clear (case 24) uses the separate
                // forwardClearDisplay.
                CalculatorDialogKeyListener.forwardEditKeyClick(target, view);
                break;
            case 13: // btnPlus
                CalculatorDialogKeyListener.forwardPressPlus(target, view);
                break;
            case 14: // btnMinus
                CalculatorDialogKeyListener.forwardPressMinus(target, view);
                break;
            case 15: // btnMultiplication
                CalculatorDialogKeyListener.forwardPressMultiply(target, view);
                break;
            case 16: // btnDivision
                CalculatorDialogKeyListener.forwardPressDivide(target, view);
                break;
            case 17: // btnOpenBracket
                CalculatorDialogKeyListener.forwardPressOpenParen(target, view);
                break;
            case 18: // btnCloseBracket
                // Close bracket goes through dispatchOtherTap rather than a forwarder named after
                // the bracket.
                CalculatorDialogKeyListener.dispatchOtherTap(target, view);
                break;
            case 19: // btnPlusMinus
                CalculatorDialogKeyListener.forwardToggleSign(target, view);
                break;
            case 20: // btnSquare
                CalculatorDialogKeyListener.callInsertSquare(target, view);
                break;
            case 21: // btnDot
                CalculatorDialogKeyListener.forwardPressDecimal(target, view);
                break;
            case 22: // btnPercent
                CalculatorDialogKeyListener.forwardInsertPercent(target, view);
                break;
            case 23: // btnMod
                CalculatorDialogKeyListener.dispatchMod(target, view);
                break;
            case 24: // btnClear
                CalculatorDialogKeyListener.forwardClearDisplay(target, view);
                break;
            case 25: // btnAbs
                CalculatorDialogKeyListener.forwardInsertAbs(target, view);
                break;
            case 26: // btnPowerOfTen
                CalculatorDialogKeyListener.forwardInsertPowerOfTen(target, view);
                break;
            case 27: // btnNCR
                CalculatorDialogKeyListener.forwardInsertNCr(target, view);
                break;
            case 28: // btnNPR
                CalculatorDialogKeyListener.forwardInsertNPr(target, view);
                break;
            // The default catches every unmatched number, so a route outside 0 to 28 acts as an
            // LCM press rather than doing nothing. Example: routes 29 and 40 both insert LCM.
            default: // btnLCM
                CalculatorDialogKeyListener.forwardInsertLcm(target, view);
                break;
        }
    }
}
