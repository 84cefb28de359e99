package com.brisavio.mathscalculationboosterapp;

/**
 * The answer line's popup menu listener; routes as MenuItemClickDispatcher does.
 */
final class PopupMenuClickListener extends MenuItemClickDispatcher {

    PopupMenuClickListener(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        super(dispatchTarget, dispatchRoute);
    }
}
