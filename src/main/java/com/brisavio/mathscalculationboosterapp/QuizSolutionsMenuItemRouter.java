package com.brisavio.mathscalculationboosterapp;

import android.view.MenuItem;
import android.widget.PopupMenu;

// Forwards popup menu clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsMenuItemRouter implements PopupMenu.OnMenuItemClickListener {

    /**
     * Only 0 is distinguished. Every other value, not just 1, reaches forwardCopyResultMenuItem.
     */
    public final int route;
    public final QuizSolutionsActivity target;

    public QuizSolutionsMenuItemRouter(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * The returned value goes straight back to PopupMenu, where true marks the click as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (route) {
            case 0:
                return QuizSolutionsActivity.forwardCopyPasteMenuItem(target, item);
            default:
                return QuizSolutionsActivity.forwardCopyResultMenuItem(target, item);
        }
    }
}
