/*
 * Maps a route number chosen at construction onto one of thirty static TestParameterBoxHandlers
 * methods and calls it whenever the attached compound button reports a checked change. It has the
 * same shape as router A but a different table, so a number is meaningful only together with the
 * router class that receives it. The instance stores only route and target, and forwards the
 * button and checked flag unchanged.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the TestParameterBoxHandlers handler selected by route.
public final class MainActivityCheckedRouterB implements CompoundButton.OnCheckedChangeListener {

    /**
     * Final and fixed by the constructor. Route 7 here calls dispatchTestTime5MinCheckedChanged,
     * and the other test-time routes are 9, 10, 11 and 12, for the 10, 15, 20 and 30 minute
     * handlers.
     */
    public final int route;
    /**
     * Handed to every static handler as its first argument; it is stored as given, with no null
     * check.
     */
    public final TestParameterBoxHandlers target;

    /**
     * Parameter order is target, then route, matching routers A and C.
     */
    public MainActivityCheckedRouterB(TestParameterBoxHandlers dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Exactly one branch runs per event because each case breaks. A listener created with
        // route 17 lands on dispatchNoOf25QBoxChanged, while one created with 29 or any number
        // above 28 lands on the default branch.
        switch (route) {
            case 0:
                TestParameterBoxHandlers.forwardSquare(target, buttonView, isChecked);
                break;
            case 1:
                TestParameterBoxHandlers.dispatchSquareRootCheckedChanged(target, buttonView, isChecked);
                break;
            case 2:
                TestParameterBoxHandlers.dispatchCubeCheckedChanged(target, buttonView, isChecked);
                break;
            // Routes 1 and 3 both lead to square-root handlers but to different methods,
            // dispatchSquareRootCheckedChanged and forwardSquareRoot; the same split holds for
            // cube at 2 and 14 and for cube root at 4 and 25.
            case 3:
                TestParameterBoxHandlers.forwardSquareRoot(target, buttonView, isChecked);
                break;
            case 4:
                TestParameterBoxHandlers.dispatchCubeRootCheckedChanged(target, buttonView, isChecked);
                break;
            case 5:
                TestParameterBoxHandlers.dispatchExponentCheckedChanged(target, buttonView, isChecked);
                break;
            case 6:
                TestParameterBoxHandlers.dispatchMixedCheckedChanged(target, buttonView, isChecked);
                break;
            case 7:
                TestParameterBoxHandlers.dispatchTestTime5MinCheckedChanged(target, buttonView, isChecked);
                break;
            case 8:
                TestParameterBoxHandlers.dispatchThreeDigitsToggled(target, buttonView, isChecked);
                break;
            case 9:
                TestParameterBoxHandlers.dispatchTestTime10MinCheckedChanged(target, buttonView, isChecked);
                break;
            case 10:
                TestParameterBoxHandlers.dispatchTestTime15MinCheckedChanged(target, buttonView, isChecked);
                break;
            case 11:
                TestParameterBoxHandlers.dispatchTestTime20MinCheckedChanged(target, buttonView, isChecked);
                break;
            case 12:
                TestParameterBoxHandlers.dispatchTestTime30MinCheckedChanged(target, buttonView, isChecked);
                break;
            case 13:
                TestParameterBoxHandlers.dispatchWithOptionsBoxChanged(target, buttonView, isChecked);
                break;
            case 14:
                TestParameterBoxHandlers.toggleCube(target, buttonView, isChecked);
                break;
            case 15:
                TestParameterBoxHandlers.dispatchManualEntryBoxChanged(target, buttonView, isChecked);
                break;
            case 16:
                TestParameterBoxHandlers.forwardNoOf20QBoxChanged(target, buttonView, isChecked);
                break;
            case 17:
                TestParameterBoxHandlers.dispatchNoOf25QBoxChanged(target, buttonView, isChecked);
                break;
            case 18:
                TestParameterBoxHandlers.dispatchNoOf30QBoxChanged(target, buttonView, isChecked);
                break;
            case 19:
                TestParameterBoxHandlers.dispatchNoOf35QBoxChanged(target, buttonView, isChecked);
                break;
            // Route 20 carries the two-digit handler and route 8 the three-digit one, so the digit
            // settings are not numbered next to each other.
            case 20:
                TestParameterBoxHandlers.dispatchTwoDigitsToggled(target, buttonView, isChecked);
                break;
            case 21:
                TestParameterBoxHandlers.dispatchNoOf50QBoxChanged(target, buttonView, isChecked);
                break;
            case 22:
                TestParameterBoxHandlers.dispatchMarksPattern1BoxChanged(target, buttonView, isChecked);
                break;
            case 23:
                TestParameterBoxHandlers.dispatchMarksPattern2BoxChanged(target, buttonView, isChecked);
                break;
            case 24:
                TestParameterBoxHandlers.forwardMarksPattern3BoxChanged(target, buttonView, isChecked);
                break;
            case 25:
                TestParameterBoxHandlers.toggleCubeRoot(target, buttonView, isChecked);
                break;
            case 26:
                TestParameterBoxHandlers.dispatchDivisionBoxChanged(target, buttonView, isChecked);
                break;
            case 27:
                TestParameterBoxHandlers.dispatchMultiplicationBoxChanged(target, buttonView, isChecked);
                break;
            case 28:
                TestParameterBoxHandlers.forwardSubtractionBoxChanged(target, buttonView, isChecked);
                break;
            // Catches route 29 and all unlisted values, so a mistyped route quietly runs
            // dispatchAdditionBoxChanged.
            default:
                TestParameterBoxHandlers.dispatchAdditionBoxChanged(target, buttonView, isChecked);
                break;
        }
    }
}
