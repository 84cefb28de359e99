/*
 * Routes the calculator dialog's key clicks to CalculatorDialogKeyListener. Each instance holds a
 * route number and a target listener, both fixed at construction. On every click it calls the
 * static forwarder for that route, which runs the listener's private handler with the clicked
 * view. The route numbers come from the dialog setup in CalculatorDialogKeyListener.onClick, so a
 * case number here and the index passed there must change together.
 */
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
    /**
     * Listener whose handlers edit the dialog's input field; every case passes it, together with
     * the clicked view, to the forwarder.
     */
    private final CalculatorDialogKeyListener target;

    CalculatorClickListener(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public void onClick(View view) {
        // Each case label is the index the dialog setup passes for that key, and the trailing
        // comment names the key.
        switch (route) {
            case 0: // btnHCF
                CalculatorDialogKeyListener.forwardInsertHcf(target, view);
                break;
            case 1: // btnCube
                CalculatorDialogKeyListener.callInsertCube(target, view);
                break;
            case 2: // btnRound
                CalculatorDialogKeyListener.forwardInsertRound(target, view);
                break;
            // The root key inserts the two-slot "□√□" template through the two-argument inserter,
            // not a one-argument function template.
            case 3: // btnXRY
                CalculatorDialogKeyListener.forwardInsertSquareRoot2(target, view);
                break;
            case 4: // btnFraction
                CalculatorDialogKeyListener.forwardInsertD2F(target, view);
                break;
            // Shift keeps a Rad or Deg label on the top line; hyp, at case 7, overwrites the whole
            // top line.
            case 5: // btnShift
                CalculatorDialogKeyListener.forwardToggleShift(target, view);
                break;
            // Moving left at position 0 does nothing, while moving right from the end, at case 14,
            // wraps the cursor to position 0.
            case 6: // btnLeftMove
                CalculatorDialogKeyListener.forwardMoveCursorLeft(target, view);
                break;
            case 7: // btnHyp
                CalculatorDialogKeyListener.forwardToggleHyp(target, view);
                break;
            case 8: // btnSummation
                CalculatorDialogKeyListener.forwardInsertSummation(target, view);
                break;
            case 9: // btnSquareSummation
                CalculatorDialogKeyListener.forwardInsertSummationSquared(target, view);
                break;
            case 10: // btnCubeSummation
                CalculatorDialogKeyListener.forwardInsertSummationCubed(target, view);
                break;
            case 11: // btnHypot
                CalculatorDialogKeyListener.forwardInsertHypot(target, view);
                break;
            case 12: // btnD2B
                CalculatorDialogKeyListener.callInsertDecimalToBinary(target, view);
                break;
            case 13: // btnFact
                CalculatorDialogKeyListener.forwardInsertFactorial(target, view);
                break;
            case 14: // btnRightMove
                CalculatorDialogKeyListener.dispatchCursorRight(target, view);
                break;
            case 15: // btnLn
                CalculatorDialogKeyListener.forwardInsertLn(target, view);
                break;
            case 16: // btnLog
                CalculatorDialogKeyListener.forwardInsertLog10(target, view);
                break;
            case 17: // btnRoot
                CalculatorDialogKeyListener.callInsertSquareRoot(target, view);
                break;
            case 18: // btnCubeRoot
                CalculatorDialogKeyListener.forwardInsertCubeRoot(target, view);
                break;
            case 19: // btnExponent
                CalculatorDialogKeyListener.callInsertExp(target, view);
                break;
            case 20: // btnPi
                CalculatorDialogKeyListener.callInsertPi(target, view);
                break;
            // Cycles the top label between the Rad and Deg texts; an empty label becomes Rad
            // first.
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
