package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Click listener that forwards to a MainActivity handler chosen by index.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 19 have their own case. 20 and every other value reach relayOnCreateClick8.
     */
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 and 1 go to rating-dialog handlers 79 and 80. Indices 2 to 12 map to handlers
        // numbered 9 to 19, and indices 13 to 19 to handlers 1 to 7.
        switch (index) {
            case 0: MainActivity.relayRatingDialogClick79(activity, view); break;
            case 1: MainActivity.relayRatingDialogClick80(activity, view); break;
            case 2: MainActivity.relayOnCreateClick9(activity, view); break;
            case 3: MainActivity.relayOnCreateClick10(activity, view); break;
            case 4: MainActivity.onButtonClicked11(activity, view); break;
            case 5: MainActivity.forwardViewClick12(activity, view); break;
            case 6: MainActivity.onButtonClicked13(activity, view); break;
            case 7: MainActivity.onButtonClicked14(activity, view); break;
            case 8: MainActivity.relayOnCreateClick15(activity, view); break;
            case 9: MainActivity.relayOnCreateClick16(activity, view); break;
            case 10: MainActivity.forwardViewClick17(activity, view); break;
            case 11: MainActivity.onButtonClicked18(activity, view); break;
            case 12: MainActivity.callOnClick19(activity, view); break;
            case 13: MainActivity.onLoadButtonClicked1(activity, view); break;
            case 14: MainActivity.onButtonClicked2(activity, view); break;
            case 15: MainActivity.relayOnCreateClick3(activity, view); break;
            case 16: MainActivity.onViewClicked4(activity, view); break;
            case 17: MainActivity.callOnClick5(activity, view); break;
            case 18: MainActivity.callOnClick6(activity, view); break;
            case 19: MainActivity.callOnClick7(activity, view); break;
            default: MainActivity.relayOnCreateClick8(activity, view); break;
        }
    }
}
