package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the MainActivity$13 handler selected by route.
public final class MainActivityCheckedRouterC implements CompoundButton.OnCheckedChangeListener {

    /**
     * Only 0, 1 and 2 have their own cases. Route 3 and every other value go to
     * onCubeRootOperatorToggled.
     */
    public final int route;
    public final MainActivity$13 target;

    public MainActivityCheckedRouterC(MainActivity$13 dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * Runs on any real change of checked state, whether from a tap or from setChecked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (route) {
            case 0:
                MainActivity$13.togglePower(target, buttonView, isChecked);
                break;
            case 1:
                MainActivity$13.dispatchToggle16(target, buttonView, isChecked);
                break;
            case 2:
                MainActivity$13.onCubeOperatorToggled(target, buttonView, isChecked);
                break;
            default:
                MainActivity$13.onCubeRootOperatorToggled(target, buttonView, isChecked);
                break;
        }
    }
}
