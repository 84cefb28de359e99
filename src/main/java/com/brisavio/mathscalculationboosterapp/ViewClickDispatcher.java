package com.brisavio.mathscalculationboosterapp;

import android.view.View;

// Routes a click to the handler chosen by type
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler in onClick. Any value other than 0 to 6 falls through to
     * SimplificationActivity.
     */
    public final int type;
    public final Object target;

    /**
     * The target must be an instance of the class that type selects. Otherwise the cast in onClick
     * throws ClassCastException at click time.
     */
    public ViewClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // AboutActivity's back button finishes the screen
                ((AboutActivity) this.target).finish();
                return;
            case 1:
                HelpQueryActivity.onBackClicked((HelpQueryActivity) this.target, view);
                return;
            case 2:
                HighestScoreActivity.handleBackClick((HighestScoreActivity) this.target, view);
                return;
            case 3:
                // the row's own click listener, set in its constructor
                ((LifeTimeProductAdapter.ProductDetailsViewHolder) this.target).itemView.callOnClick();
                return;
            case 4:
                ReminderActivity3.onBackPressedView((ReminderActivity3) this.target, view);
                return;
            case 5:
                ReminderActivity4.onBackClicked((ReminderActivity4) this.target, view);
                return;
            case 6:
                // SettingsActivity's back button finishes the screen (no ResultActivity exists)
                ((SettingsActivity) this.target).finish();
                return;
            default:
                SimplificationActivity.onBackClicked((SimplificationActivity) this.target, view);
                return;
        }
    }
}
