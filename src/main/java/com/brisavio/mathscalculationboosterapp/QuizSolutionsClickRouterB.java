package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsClickRouterB implements View.OnClickListener {

    /**
     * Values 0 to 22 select a case; 23 and any value outside that range reach the default.
     */
    public final int route;
    public final QuizSolutionsActivity target;

    public QuizSolutionsClickRouterB(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * The route alone picks the handler, and the clicked view is only forwarded to it.
     */
    @Override
    public final void onClick(View view) {
        // The numbering is positional. For example, 1 reaches runHcfButtonAction, 13
        // runFactorialButtonAction and 15 runLnButtonAction. Reordering cases redirects existing
        // listeners.
        switch (route) {
            case 0:
                QuizSolutionsActivity.invokeOptionsLambda46(target, view);
                break;
            case 1:
                QuizSolutionsActivity.runHcfButtonAction(target, view);
                break;
            case 2:
                QuizSolutionsActivity.runClick48(target, view);
                break;
            case 3:
                QuizSolutionsActivity.invokeOptionsLambda49(target, view);
                break;
            case 4:
                QuizSolutionsActivity.runClick50(target, view);
                break;
            case 5:
                QuizSolutionsActivity.runClick51(target, view);
                break;
            case 6:
                QuizSolutionsActivity.relayOptionClick6(target, view);
                break;
            case 7:
                QuizSolutionsActivity.handleViewClick(target, view);
                break;
            case 8:
                QuizSolutionsActivity.invokeOptionsLambda53(target, view);
                break;
            case 9:
                QuizSolutionsActivity.invokeOptionsLambda54(target, view);
                break;
            case 10:
                QuizSolutionsActivity.invokeOptionsLambda13(target, view);
                break;
            case 11:
                QuizSolutionsActivity.invokeOptionsLambda55(target, view);
                break;
            case 12:
                QuizSolutionsActivity.invokeOptionsLambda56(target, view);
                break;
            case 13:
                QuizSolutionsActivity.runFactorialButtonAction(target, view);
                break;
            case 14:
                QuizSolutionsActivity.runClick7(target, view);
                break;
            case 15:
                QuizSolutionsActivity.runLnButtonAction(target, view);
                break;
            case 16:
                QuizSolutionsActivity.invokeOptionsLambda9(target, view);
                break;
            case 17:
                QuizSolutionsActivity.invokeOptionsLambda10(target, view);
                break;
            case 18:
                QuizSolutionsActivity.invokeOptionsLambda11(target, view);
                break;
            case 19:
                QuizSolutionsActivity.invokeOptionsLambda14(target, view);
                break;
            case 20:
                QuizSolutionsActivity.invokeOptionsLambda15(target, view);
                break;
            case 21:
                QuizSolutionsActivity.runClick16(target, view);
                break;
            case 22:
                QuizSolutionsActivity.invokeOptionsLambda17(target, view);
                break;
            // Catches 23 and every out-of-range route, so a mistaken number quietly runs
            // invokeOptionsLambda18.
            default:
                QuizSolutionsActivity.invokeOptionsLambda18(target, view);
                break;
        }
    }
}
