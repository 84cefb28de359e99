package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the MainActivity$13 handler selected by route.
public final class MainActivityCheckedRouterA implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction, so an instance always reaches the same handler. Values 0 to 28 pick a
     * case; any other value, negative ones included, goes to the default branch.
     */
    public final int route;
    /**
     * Passed unchanged as the first argument of every handler call. This class never checks it for
     * null.
     */
    public final MainActivity$13 target;

    public MainActivityCheckedRouterA(MainActivity$13 dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * Android calls this whenever the checked state actually changes, including changes made from
     * code with setChecked, so the chosen handler runs for programmatic updates as well as taps.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Route numbers are positional. Reordering or inserting a case changes the handler for
        // every listener already built with that number. For example, 11 reaches togglePercentage
        // and 13 reaches onPercentageOperatorToggled.
        switch (route) {
            case 0:
                MainActivity$13.toggleExperts(target, buttonView, isChecked);
                break;
            case 1:
                MainActivity$13.dispatchToggle19(target, buttonView, isChecked);
                break;
            case 2:
                MainActivity$13.onSquareOperatorToggled(target, buttonView, isChecked);
                break;
            case 3:
                MainActivity$13.handleCheckedChange(target, buttonView, isChecked);
                break;
            case 4:
                MainActivity$13.dispatchToggle21(target, buttonView, isChecked);
                break;
            case 5:
                MainActivity$13.dispatchToggle22(target, buttonView, isChecked);
                break;
            case 6:
                MainActivity$13.onPowerOperatorToggled(target, buttonView, isChecked);
                break;
            case 7:
                MainActivity$13.onMixedOperatorToggled(target, buttonView, isChecked);
                break;
            case 8:
                MainActivity$13.dispatchToggle25(target, buttonView, isChecked);
                break;
            case 9:
                MainActivity$13.dispatchToggle26(target, buttonView, isChecked);
                break;
            case 10:
                MainActivity$13.dispatchToggle27(target, buttonView, isChecked);
                break;
            case 11:
                MainActivity$13.togglePercentage(target, buttonView, isChecked);
                break;
            case 12:
                MainActivity$13.dispatchToggle28(target, buttonView, isChecked);
                break;
            case 13:
                MainActivity$13.onPercentageOperatorToggled(target, buttonView, isChecked);
                break;
            case 14:
                MainActivity$13.dispatchToggle2(target, buttonView, isChecked);
                break;
            case 15:
                MainActivity$13.onFortyQuestionsToggled(target, buttonView, isChecked);
                break;
            case 16:
                MainActivity$13.onFortyFiveQuestionsToggled(target, buttonView, isChecked);
                break;
            case 17:
                MainActivity$13.dispatchToggle32(target, buttonView, isChecked);
                break;
            case 18:
                MainActivity$13.dispatchToggle33(target, buttonView, isChecked);
                break;
            case 19:
                MainActivity$13.onFiftyFiveQuestionsToggled(target, buttonView, isChecked);
                break;
            case 20:
                MainActivity$13.dispatchToggle35(target, buttonView, isChecked);
                break;
            case 21:
                MainActivity$13.dispatchToggle36(target, buttonView, isChecked);
                break;
            case 22:
                MainActivity$13.toggleSquare(target, buttonView, isChecked);
                break;
            case 23:
                MainActivity$13.onHundredQuestionsToggled(target, buttonView, isChecked);
                break;
            case 24:
                MainActivity$13.dispatchToggle38(target, buttonView, isChecked);
                break;
            case 25:
                MainActivity$13.dispatchToggle39(target, buttonView, isChecked);
                break;
            case 26:
                MainActivity$13.dispatchToggle3(target, buttonView, isChecked);
                break;
            case 27:
                MainActivity$13.dispatchToggle40(target, buttonView, isChecked);
                break;
            case 28:
                MainActivity$13.dispatchToggle41(target, buttonView, isChecked);
                break;
            // Route 29 and every out-of-range value end here, so a wrong route number runs
            // dispatchToggle42 silently instead of throwing.
            default:
                MainActivity$13.dispatchToggle42(target, buttonView, isChecked);
                break;
        }
    }
}
