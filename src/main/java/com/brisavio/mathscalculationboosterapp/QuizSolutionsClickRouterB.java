/*
 * Dispatches clicks from calculator keys to one of twenty-four static QuizSolutionsActivity
 * methods, chosen by the route number given at construction. It complements
 * QuizSolutionsClickRouterA: both target the same activity type, but their tables differ, so route
 * 0 here calls forwardRunLcmButtonAction where A calls forwardInsertSin. Each event forwards the
 * clicked view unchanged to exactly one handler.
 */
package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Forwards clicks to the QuizSolutionsActivity handler selected by route.
public final class QuizSolutionsClickRouterB implements View.OnClickListener {

    /**
     * Final and set once, so it fixes which of the twenty-four branches this listener runs.
     */
    public final int route;
    public final QuizSolutionsActivity target;

    /**
     * Stores the activity and route as given, with no range or null check.
     */
    public QuizSolutionsClickRouterB(QuizSolutionsActivity dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public final void onClick(View view) {
        // Each case breaks, so one click runs one handler. Route 6 moves the cursor left and route
        // 14 moves it right, while route 7, between them, goes to handleViewClick.
        switch (route) {
            case 0:
                QuizSolutionsActivity.forwardRunLcmButtonAction(target, view);
                break;
            case 1:
                QuizSolutionsActivity.runHcfButtonAction(target, view);
                break;
            case 2:
                QuizSolutionsActivity.forwardRunRoundButtonAction(target, view);
                break;
            case 3:
                QuizSolutionsActivity.forwardRunNthRootButtonAction(target, view);
                break;
            case 4:
                QuizSolutionsActivity.forwardRunD2fButtonAction(target, view);
                break;
            case 5:
                QuizSolutionsActivity.forwardRunShiftButtonAction(target, view);
                break;
            case 6:
                QuizSolutionsActivity.forwardRunCursorLeftButtonAction(target, view);
                break;
            case 7:
                QuizSolutionsActivity.handleViewClick(target, view);
                break;
            case 8:
                QuizSolutionsActivity.forwardRunSumXiButtonAction(target, view);
                break;
            case 9:
                QuizSolutionsActivity.forwardRunSumXiSquaredButtonAction(target, view);
                break;
            // Route 10 inserts a square but sits inside the summation group at 8, 9 and 11, so
            // neighbouring numbers do not share a kind of action.
            case 10:
                QuizSolutionsActivity.forwardInsertSquare(target, view);
                break;
            case 11:
                QuizSolutionsActivity.forwardRunSumXiCubedButtonAction(target, view);
                break;
            case 12:
                QuizSolutionsActivity.forwardRunHypotButtonAction(target, view);
                break;
            case 13:
                QuizSolutionsActivity.runFactorialButtonAction(target, view);
                break;
            case 14:
                QuizSolutionsActivity.forwardRunCursorRightButtonAction(target, view);
                break;
            case 15:
                QuizSolutionsActivity.runLnButtonAction(target, view);
                break;
            case 16:
                QuizSolutionsActivity.forwardRunLog10ButtonAction(target, view);
                break;
            case 17:
                QuizSolutionsActivity.forwardInsertSqrt(target, view);
                break;
            case 18:
                QuizSolutionsActivity.forwardInsertCubeRoot(target, view);
                break;
            case 19:
                QuizSolutionsActivity.forwardInsertCube(target, view);
                break;
            // Routes 17 to 22 call insert forwarders, ending with forwardInsertPi at 22; only the
            // default branch comes after them.
            case 20:
                QuizSolutionsActivity.forwardInsertD2B(target, view);
                break;
            case 21:
                QuizSolutionsActivity.forwardInsertExp(target, view);
                break;
            case 22:
                QuizSolutionsActivity.forwardInsertPi(target, view);
                break;
            // Catches 23 and every out-of-range route, so a mistaken number quietly runs
            // forwardToggleAngleMode.
            default:
                QuizSolutionsActivity.forwardToggleAngleMode(target, view);
                break;
        }
    }
}
