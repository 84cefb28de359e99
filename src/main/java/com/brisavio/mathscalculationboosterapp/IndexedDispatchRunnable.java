/*
 * Runs one of seventeen static methods spread over fourteen classes, chosen by an index fixed at
 * construction. The target is held as Object and cast inside each case. The index and the target
 * must therefore be created together: the index picks both the method and the class that the
 * target must be.
 */
package com.brisavio.mathscalculationboosterapp;

// Runnable that runs one of several posted tasks, chosen by index.
public final class IndexedDispatchRunnable implements Runnable {
    public final int index;
    /**
     * It is cast in run, not in the constructor, so a target of the wrong class shows up only when
     * the task runs, as a ClassCastException.
     */
    public final Object target;

    public IndexedDispatchRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // No state is kept between calls. Each run makes exactly one static call and returns, so
        // the same instance can be run more than once.
        switch (index) {
            case 0: AboutActivity.showPlanDetailsDialog((AboutActivity) target); break;
            case 1: AboutActivity.showRestoreDialog((AboutActivity) target); break;
            case 2: SubscriptionActivity.showPlanDetailsDialog((SubscriptionActivity) target); break;
            case 3: SubscriptionActivity.setupSubsRecycler((SubscriptionActivity) target); break;
            case 4: SubscriptionActivity.setupLifeTimeRecycler((SubscriptionActivity) target); break;
            case 5: CubeRootActivity.runPostedTask((CubeRootActivity) target); break;
            case 6: HistoryActivity.loadBannerAd((HistoryActivity) target); break;
            case 7: ImportantFormulaActivity.loadBannerAd((ImportantFormulaActivity) target); break;
            case 8: PercentageActivity.loadBannerAd((PercentageActivity) target); break;
            case 9: PowerActivity.loadBannerAd((PowerActivity) target); break;
            case 10: ReminderHandlerOnDeviceReStart3.markReminderScheduled((ReminderHandlerOnDeviceReStart3) target); break;
            case 11: ReminderHandlerOnDeviceReStart4.markReminderScheduled((ReminderHandlerOnDeviceReStart4) target); break;
            case 12: ReminderNotificationHandler3.finishReminderDelay((ReminderNotificationHandler3) target); break;
            case 13: ReminderNotificationHandler4.runPostedTask((ReminderNotificationHandler4) target); break;
            case 14: SquareActivity.loadBannerAdDirect((SquareActivity) target); break;
            case 15: SquareRootActivity.runPostedTask((SquareRootActivity) target); break;
            // Any index outside 0 to 15, negatives included, treats the target as a TableActivity.
            default: TableActivity.loadBannerAdLater((TableActivity) target); break;
        }
    }
}
