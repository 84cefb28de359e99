/*
 * Receives a click from an Android view and hands it to one of thirty static QuizSolutionsActivity
 * methods, chosen by the route number stored when the listener was built. Each instance binds one
 * route to one activity, so every calculator key that needs a distinct action gets its own
 * instance. The clicked view is passed on unchanged, and the router holds no state besides its two
 * final fields.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsClickRouterA implements View.OnClickListener {

    /**
     * Final, so a key's action is fixed once the listener exists. The value only makes sense
     * against this switch: route 0 here calls forwardInsertSin, while route 0 in
     * QuizSolutionsClickRouterB calls forwardRunLcmButtonAction.
     */
    public final int route;
    /**
     * Passed as the first argument of each static handler and stored without any check, so
     * whatever the caller supplies is what the handlers receive.
     */
    public final QuizSolutionsActivity target;

    /**
     * Takes the activity first and the route second.
     */
    public QuizSolutionsClickRouterA(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public final void onClick(View view) {
        // Cases are matched by position. Adding or reordering one changes the handler for every
        // listener already built with that number. For example, 5 reaches runPrimaryButtonAction
        // and 13 reaches forwardHandleBackspace.
        switch (route) {
            // Routes 0 to 2 insert the three trigonometric functions; further insert forwarders
            // live in router B at route 10 and routes 17 to 22.
            case 0:
                QuizSolutionsActivity.forwardInsertSin(target, view);
                break;
            case 1:
                QuizSolutionsActivity.forwardInsertCos(target, view);
                break;
            case 2:
                QuizSolutionsActivity.forwardInsertTan(target, view);
                break;
            case 3:
                QuizSolutionsActivity.forwardInsertDigit1(target, view);
                break;
            case 4:
                QuizSolutionsActivity.forwardInsertDigit2(target, view);
                break;
            case 5:
                QuizSolutionsActivity.runPrimaryButtonAction(target, view);
                break;
            case 6:
                QuizSolutionsActivity.forwardInsertDigit4(target, view);
                break;
            case 7:
                QuizSolutionsActivity.forwardInsertDigit5(target, view);
                break;
            case 8:
                QuizSolutionsActivity.forwardInsertDigit6(target, view);
                break;
            case 9:
                QuizSolutionsActivity.forwardInsertDigit7(target, view);
                break;
            case 10:
                QuizSolutionsActivity.forwardInsertDigit8(target, view);
                break;
            case 11:
                QuizSolutionsActivity.forwardHandleNineClick(target, view);
                break;
            case 12:
                QuizSolutionsActivity.forwardHandleZeroClick(target, view);
                break;
            case 13:
                QuizSolutionsActivity.forwardHandleBackspace(target, view);
                break;
            case 14:
                QuizSolutionsActivity.forwardHandlePlusClick(target, view);
                break;
            case 15:
                QuizSolutionsActivity.forwardHandleMinusClick(target, view);
                break;
            // Routes 14 to 17 send the four arithmetic operator keys, and 18 and 19 send the
            // parentheses. For example, route 16 calls forwardHandleMultiplyClick with the clicked
            // view.
            case 16:
                QuizSolutionsActivity.forwardHandleMultiplyClick(target, view);
                break;
            case 17:
                QuizSolutionsActivity.forwardHandleDivideClick(target, view);
                break;
            case 18:
                QuizSolutionsActivity.forwardHandleOpenParenClick(target, view);
                break;
            case 19:
                QuizSolutionsActivity.forwardHandleCloseParenClick(target, view);
                break;
            case 20:
                QuizSolutionsActivity.forwardToggleSignClick(target, view);
                break;
            case 21:
                QuizSolutionsActivity.forwardHandleDecimalClick(target, view);
                break;
            case 22:
                QuizSolutionsActivity.forwardRunPercentButtonAction(target, view);
                break;
            case 23:
                QuizSolutionsActivity.forwardRunModButtonAction(target, view);
                break;
            // Routes 22 to 28 all go to run-button-action forwarders, and more forwarders of that
            // kind sit in router B, starting at route 0.
            case 24:
                QuizSolutionsActivity.forwardRunClearButtonAction(target, view);
                break;
            case 25:
                QuizSolutionsActivity.forwardRunAbsButtonAction(target, view);
                break;
            case 26:
                QuizSolutionsActivity.forwardRunPowerOfTenButtonAction(target, view);
                break;
            case 27:
                QuizSolutionsActivity.forwardRunNcrButtonAction(target, view);
                break;
            case 28:
                QuizSolutionsActivity.forwardRunNprButtonAction(target, view);
                break;
            // An unlisted route lands here silently, so a wrong number shows up as
            // forwardInsertPower running rather than as an error.
            default:
                QuizSolutionsActivity.forwardInsertPower(target, view);
                break;
        }
    }
}
