/*
 * Routes a popup-menu item click to one of two CalculatorActivity handlers, chosen by an index
 * fixed at construction, and returns that handler's result.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.MenuItem;
import android.widget.PopupMenu;

// Popup menu listener that forwards to a CalculatorActivity handler chosen by index.
public final class CalculatorMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int index;
    public final CalculatorActivity activity;

    public CalculatorMenuItemListener(CalculatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Index 0 reaches handleMenuItemClick and any other value reaches handleClipboardMenu. The
        // boolean goes back to PopupMenu unchanged, and true there marks the click as handled.
        switch (index) {
            case 0:
                return CalculatorActivity.handleMenuItemClick(activity, item);
            default:
                return CalculatorActivity.handleClipboardMenu(activity, item);
        }
    }
}
