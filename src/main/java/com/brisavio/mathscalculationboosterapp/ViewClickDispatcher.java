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
                AboutActivity.handleBackClick((AboutActivity) this.target, view);
                return;
            case 1:
                HelpQueryActivity.onBackClicked((HelpQueryActivity) this.target, view);
                return;
            case 2:
                HighestScoreActivity.handleBackClick((HighestScoreActivity) this.target, view);
                return;
            case 3:
                LifeTimeProductAdapter.ProductDetailsViewHolder.handleItemClick((LifeTimeProductAdapter.ProductDetailsViewHolder) this.target, view);
                return;
            case 4:
                ReminderActivity3.onBackPressedView((ReminderActivity3) this.target, view);
                return;
            case 5:
                ReminderActivity4.onBackClicked((ReminderActivity4) this.target, view);
                return;
            case 6:
                ResultActivity.handleViewClick((ResultActivity) this.target, view);
                return;
            default:
                SimplificationActivity.onBackClicked((SimplificationActivity) this.target, view);
                return;
        }
    }
}
