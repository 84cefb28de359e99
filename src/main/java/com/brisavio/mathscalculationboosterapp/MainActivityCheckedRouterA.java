/*
 * Turns an Android checked-change callback into a call on one of thirty static
 * TestParameterBoxHandlers methods, the one picked by a route number fixed when the listener is
 * built. Each instance holds one route and one handler object, so every compound button that
 * should reach a different method needs its own instance. The button and its new checked state
 * pass through untouched, and the router keeps no other state and makes no decision beyond the
 * switch.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the TestParameterBoxHandlers handler selected by route.
public final class MainActivityCheckedRouterA implements CompoundButton.OnCheckedChangeListener {

    /**
     * Final and set only in the constructor, so the method a listener calls cannot change once it
     * is attached. The number has meaning only against this class's switch: route 11 reaches
     * togglePercentage here, while the same 11 reaches dispatchTestTime20MinCheckedChanged in
     * router B and forwardTestTime10Minutes in router C.
     */
    public final int route;
    /**
     * Passed as the first argument of each handler, because the handlers are static and take the
     * instance explicitly; the constructor stores it as given, without checking it.
     */
    public final TestParameterBoxHandlers target;

    /**
     * Takes target before route, the reverse of the assignment order below; swapping the two at a
     * call site fails to compile because an int is not a handler object.
     */
    public MainActivityCheckedRouterA(TestParameterBoxHandlers dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every case ends in break, so one event runs exactly one handler. A listener built with
        // route 8, for instance, matches case 8 and calls dispatchNoOf25QuestionsChanged with the
        // same button and flag it received.
        switch (route) {
            case 0:
                TestParameterBoxHandlers.toggleExperts(target, buttonView, isChecked);
                break;
            case 1:
                TestParameterBoxHandlers.dispatchTestTime15MinutesChanged(target, buttonView, isChecked);
                break;
            case 2:
                TestParameterBoxHandlers.forwardIntermediateLevel(target, buttonView, isChecked);
                break;
            case 3:
                TestParameterBoxHandlers.handleCheckedChange(target, buttonView, isChecked);
                break;
            case 4:
                TestParameterBoxHandlers.dispatchTestTime30MinutesChanged(target, buttonView, isChecked);
                break;
            case 5:
                TestParameterBoxHandlers.dispatchWithOptionsChanged(target, buttonView, isChecked);
                break;
            case 6:
                TestParameterBoxHandlers.forwardManualEnter(target, buttonView, isChecked);
                break;
            case 7:
                TestParameterBoxHandlers.forwardNoOf20Questions(target, buttonView, isChecked);
                break;
            case 8:
                TestParameterBoxHandlers.dispatchNoOf25QuestionsChanged(target, buttonView, isChecked);
                break;
            case 9:
                TestParameterBoxHandlers.dispatchNoOf30QuestionsChanged(target, buttonView, isChecked);
                break;
            case 10:
                TestParameterBoxHandlers.dispatchNoOf35QuestionsChanged(target, buttonView, isChecked);
                break;
            // Route 11 sits between the question-count routes 7 to 10 and route 12, so counting
            // neighbouring routes by topic does not give the number a button needs.
            case 11:
                TestParameterBoxHandlers.togglePercentage(target, buttonView, isChecked);
                break;
            case 12:
                TestParameterBoxHandlers.dispatchNoOf50QuestionsChanged(target, buttonView, isChecked);
                break;
            case 13:
                TestParameterBoxHandlers.forwardRouteMarksPattern1(target, buttonView, isChecked);
                break;
            case 14:
                TestParameterBoxHandlers.dispatchBeginnerLevelChanged(target, buttonView, isChecked);
                break;
            case 15:
                TestParameterBoxHandlers.forwardRouteMarksPattern2(target, buttonView, isChecked);
                break;
            case 16:
                TestParameterBoxHandlers.forwardRouteMarksPattern3(target, buttonView, isChecked);
                break;
            case 17:
                TestParameterBoxHandlers.dispatchExpertLevelToggled(target, buttonView, isChecked);
                break;
            case 18:
                TestParameterBoxHandlers.dispatchIntermediateLevelToggled(target, buttonView, isChecked);
                break;
            case 19:
                TestParameterBoxHandlers.forwardBeginnerLevel(target, buttonView, isChecked);
                break;
            // Routes 20 and 26 lead to two different methods, dispatchFourOrMoreDigitsSwitched and
            // dispatchFourOrMoreDigitsToggled, so the numbers are not interchangeable despite the
            // alike names; beginner (14 and 19) and intermediate (2 and 18) are split the same
            // way.
            case 20:
                TestParameterBoxHandlers.dispatchFourOrMoreDigitsSwitched(target, buttonView, isChecked);
                break;
            case 21:
                TestParameterBoxHandlers.dispatchThreeDigitsSwitched(target, buttonView, isChecked);
                break;
            case 22:
                TestParameterBoxHandlers.toggleSquare(target, buttonView, isChecked);
                break;
            case 23:
                TestParameterBoxHandlers.forwardTwoDigits(target, buttonView, isChecked);
                break;
            case 24:
                TestParameterBoxHandlers.dispatchDivisionToggled(target, buttonView, isChecked);
                break;
            case 25:
                TestParameterBoxHandlers.dispatchMultiplicationToggled(target, buttonView, isChecked);
                break;
            case 26:
                TestParameterBoxHandlers.dispatchFourOrMoreDigitsToggled(target, buttonView, isChecked);
                break;
            case 27:
                TestParameterBoxHandlers.dispatchSubtractionToggled(target, buttonView, isChecked);
                break;
            case 28:
                TestParameterBoxHandlers.dispatchAdditionToggled(target, buttonView, isChecked);
                break;
            // Route 29 and every out-of-range value end here, so a wrong route number runs
            // dispatchPercentageToggled silently instead of throwing.
            default:
                TestParameterBoxHandlers.dispatchPercentageToggled(target, buttonView, isChecked);
                break;
        }
    }
}
