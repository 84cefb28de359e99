package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsClickRouterA implements View.OnClickListener {

    /**
     * Values 0 to 28 select a case. Route 29 and any value outside that range reach the default.
     */
    public final int route;
    /**
     * Passed as the first argument to every handler without a null check.
     */
    public final QuizSolutionsActivity target;

    public QuizSolutionsClickRouterA(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * Exactly one handler runs per click, and the route decides which one, not the clicked view.
     * The view is only forwarded.
     */
    @Override
    public final void onClick(View view) {
        // Cases are matched by position. Adding or reordering one changes the handler for every
        // listener already built with that number. For example, 5 reaches runPrimaryButtonAction
        // and 13 reaches invokeOptionsLambda4.
        switch (route) {
            case 0:
                QuizSolutionsActivity.relayOptionClick19(target, view);
                break;
            case 1:
                QuizSolutionsActivity.relayOptionClick20(target, view);
                break;
            case 2:
                QuizSolutionsActivity.runClick21(target, view);
                break;
            case 3:
                QuizSolutionsActivity.relayOptionClick22(target, view);
                break;
            case 4:
                QuizSolutionsActivity.relayOptionClick23(target, view);
                break;
            case 5:
                QuizSolutionsActivity.runPrimaryButtonAction(target, view);
                break;
            case 6:
                QuizSolutionsActivity.relayOptionClick25(target, view);
                break;
            case 7:
                QuizSolutionsActivity.invokeOptionsLambda26(target, view);
                break;
            case 8:
                QuizSolutionsActivity.invokeOptionsLambda27(target, view);
                break;
            case 9:
                QuizSolutionsActivity.relayOptionClick28(target, view);
                break;
            case 10:
                QuizSolutionsActivity.relayOptionClick29(target, view);
                break;
            case 11:
                QuizSolutionsActivity.runClick30(target, view);
                break;
            case 12:
                QuizSolutionsActivity.invokeOptionsLambda31(target, view);
                break;
            case 13:
                QuizSolutionsActivity.invokeOptionsLambda4(target, view);
                break;
            case 14:
                QuizSolutionsActivity.invokeOptionsLambda32(target, view);
                break;
            case 15:
                QuizSolutionsActivity.invokeOptionsLambda33(target, view);
                break;
            case 16:
                QuizSolutionsActivity.invokeOptionsLambda34(target, view);
                break;
            case 17:
                QuizSolutionsActivity.relayOptionClick35(target, view);
                break;
            case 18:
                QuizSolutionsActivity.invokeOptionsLambda36(target, view);
                break;
            case 19:
                QuizSolutionsActivity.runClick37(target, view);
                break;
            case 20:
                QuizSolutionsActivity.runClick38(target, view);
                break;
            case 21:
                QuizSolutionsActivity.invokeOptionsLambda39(target, view);
                break;
            case 22:
                QuizSolutionsActivity.invokeOptionsLambda40(target, view);
                break;
            case 23:
                QuizSolutionsActivity.invokeOptionsLambda41(target, view);
                break;
            case 24:
                QuizSolutionsActivity.relayOptionClick5(target, view);
                break;
            case 25:
                QuizSolutionsActivity.invokeOptionsLambda42(target, view);
                break;
            case 26:
                QuizSolutionsActivity.invokeOptionsLambda43(target, view);
                break;
            case 27:
                QuizSolutionsActivity.invokeOptionsLambda44(target, view);
                break;
            case 28:
                QuizSolutionsActivity.invokeOptionsLambda45(target, view);
                break;
            // An unlisted route lands here silently, so a wrong number shows up as
            // invokeOptionsLambda12 running rather than as an error.
            default:
                QuizSolutionsActivity.invokeOptionsLambda12(target, view);
                break;
        }
    }
}
