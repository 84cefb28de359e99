package com.brisavio.mathscalculationboosterapp;

import android.widget.CompoundButton;

// Forwards checked-change events to the MainActivity$13 handler selected by route.
public final class MainActivityCheckedRouterB implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set once. Values 0 to 28 select a named case; anything else, including negatives, falls
     * through to the default.
     */
    public final int route;
    /**
     * Handed unchanged to the selected handler as its first argument, with no null check here.
     */
    public final MainActivity$13 target;

    public MainActivityCheckedRouterB(MainActivity$13 dispatchTarget, int dispatchRoute) {
        this.route = dispatchRoute;
        this.target = dispatchTarget;
    }

    /**
     * Also fires when setChecked changes the state from code, not only on user input. Handlers
     * that update other toggles can therefore trigger further callbacks.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The mapping depends on case order. For example, route 0 reaches onTimeLimitToggled and
        // 16 reaches onTwentyQuestionsToggled. Moving a case redirects every listener created with
        // that number.
        switch (route) {
            case 0:
                MainActivity$13.onTimeLimitToggled(target, buttonView, isChecked);
                break;
            case 1:
                MainActivity$13.dispatchToggle44(target, buttonView, isChecked);
                break;
            case 2:
                MainActivity$13.dispatchToggle45(target, buttonView, isChecked);
                break;
            case 3:
                MainActivity$13.onSquareRootOperatorToggled(target, buttonView, isChecked);
                break;
            case 4:
                MainActivity$13.dispatchToggle46(target, buttonView, isChecked);
                break;
            case 5:
                MainActivity$13.dispatchToggle47(target, buttonView, isChecked);
                break;
            case 6:
                MainActivity$13.dispatchToggle48(target, buttonView, isChecked);
                break;
            case 7:
                MainActivity$13.dispatchToggle49(target, buttonView, isChecked);
                break;
            case 8:
                MainActivity$13.dispatchToggle4(target, buttonView, isChecked);
                break;
            case 9:
                MainActivity$13.dispatchToggle50(target, buttonView, isChecked);
                break;
            case 10:
                MainActivity$13.dispatchToggle51(target, buttonView, isChecked);
                break;
            case 11:
                MainActivity$13.dispatchToggle52(target, buttonView, isChecked);
                break;
            case 12:
                MainActivity$13.dispatchToggle53(target, buttonView, isChecked);
                break;
            case 13:
                MainActivity$13.dispatchToggle54(target, buttonView, isChecked);
                break;
            case 14:
                MainActivity$13.toggleCube(target, buttonView, isChecked);
                break;
            case 15:
                MainActivity$13.dispatchToggle55(target, buttonView, isChecked);
                break;
            case 16:
                MainActivity$13.onTwentyQuestionsToggled(target, buttonView, isChecked);
                break;
            case 17:
                MainActivity$13.dispatchToggle57(target, buttonView, isChecked);
                break;
            case 18:
                MainActivity$13.dispatchToggle58(target, buttonView, isChecked);
                break;
            case 19:
                MainActivity$13.dispatchToggle59(target, buttonView, isChecked);
                break;
            case 20:
                MainActivity$13.dispatchToggle5(target, buttonView, isChecked);
                break;
            case 21:
                MainActivity$13.dispatchToggle60(target, buttonView, isChecked);
                break;
            case 22:
                MainActivity$13.dispatchToggle61(target, buttonView, isChecked);
                break;
            case 23:
                MainActivity$13.dispatchToggle62(target, buttonView, isChecked);
                break;
            case 24:
                MainActivity$13.onMarksPattern3Toggled(target, buttonView, isChecked);
                break;
            case 25:
                MainActivity$13.toggleCubeRoot(target, buttonView, isChecked);
                break;
            case 26:
                MainActivity$13.dispatchToggle6(target, buttonView, isChecked);
                break;
            case 27:
                MainActivity$13.dispatchToggle7(target, buttonView, isChecked);
                break;
            case 28:
                MainActivity$13.onSubtractOperatorToggled(target, buttonView, isChecked);
                break;
            // Catches route 29 and all unlisted values, so a mistyped route quietly runs
            // dispatchToggle9.
            default:
                MainActivity$13.dispatchToggle9(target, buttonView, isChecked);
                break;
        }
    }
}
