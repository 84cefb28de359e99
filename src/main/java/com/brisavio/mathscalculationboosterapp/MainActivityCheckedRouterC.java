/*
 * Routes a checked change to one of four static TestParameterBoxHandlers methods by the route
 * number fixed at construction, passing the button and checked flag straight through. Only routes
 * 0, 1 and 2 have their own cases.
 */
package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the TestParameterBoxHandlers handler selected by route.
public final class MainActivityCheckedRouterC implements CompoundButton.OnCheckedChangeListener {

    public final int route;
    public final TestParameterBoxHandlers target;

    public MainActivityCheckedRouterC(TestParameterBoxHandlers dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (route) {
            case 0:
                TestParameterBoxHandlers.togglePower(target, buttonView, isChecked);
                break;
            case 1:
                TestParameterBoxHandlers.dispatchMixedOperatorChanged(target, buttonView, isChecked);
                break;
            case 2:
                TestParameterBoxHandlers.forwardTestTime5Minutes(target, buttonView, isChecked);
                break;
            // Route 3 ends here, and so do every negative value and every value above 3, all
            // calling forwardTestTime10Minutes.
            default:
                TestParameterBoxHandlers.forwardTestTime10Minutes(target, buttonView, isChecked);
                break;
        }
    }
}
