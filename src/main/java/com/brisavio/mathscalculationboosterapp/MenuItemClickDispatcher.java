package com.brisavio.mathscalculationboosterapp;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards the calculator dialog's popup menu clicks (CalculatorDialogKeyListener) to the handler that
 * route selects: 0 is the answer line's copy menu, any other value the input field's copy/paste
 * menu.
 */
class MenuItemClickDispatcher implements PopupMenu.OnMenuItemClickListener {

    private final int route;
    private final CalculatorDialogKeyListener target;

    MenuItemClickDispatcher(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (route) {
            case 0:
                return CalculatorDialogKeyListener.handleMenuItem(target, item);
            default:
                return CalculatorDialogKeyListener.callOnEditMenuItemClick(target, item);
        }
    }
}
