package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards long clicks to the CalculatorDialogKeyListener handler selected by route.
public final class QuizSolutionsLongClickRouterB implements View.OnLongClickListener {

    /**
     * Zero selects showEditPopupMenu; every other value selects the answer line's copy menu.
     */
    public final int route;
    public final CalculatorDialogKeyListener target;

    public QuizSolutionsLongClickRouterB(CalculatorDialogKeyListener dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * The handler's boolean is returned as is, and true tells Android the long click was consumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch (route) {
            case 0:
                return CalculatorDialogKeyListener.callShowEditPopupMenu(target, view);
            default:
                return CalculatorDialogKeyListener.forwardShowCopyPopupMenu(target, view);
        }
    }
}
