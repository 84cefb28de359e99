package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards long clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsLongClickRouterA implements View.OnLongClickListener {

    /**
     * Zero picks forwardShowCopyMenu; every other value, including negatives, picks
     * forwardShowEditPopup.
     */
    public final int route;
    public final QuizSolutionsActivity target;

    public QuizSolutionsLongClickRouterA(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * The handler's result is returned to Android, and true consumes the long click.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch (route) {
            case 0:
                return QuizSolutionsActivity.forwardShowCopyMenu(target, view);
            default:
                return QuizSolutionsActivity.forwardShowEditPopup(target, view);
        }
    }
}
