/*
 * Wraps one SplashActivity step in a Runnable so it can be run later, for example by posting it to
 * a Handler. stepId picks one of four static routing methods, each given the stored activity.
 */
package com.brisavio.mathscalculationboosterapp;

// Runs one of the SplashActivity steps, chosen by stepId.
public final class SplashRunnable implements Runnable {
    public final int stepId;
    public final SplashActivity splashActivity;

    public SplashRunnable(SplashActivity splashActivity, int stepId) {
        this.stepId = stepId;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        // Ids 0 to 2 pick the named steps; any other id runs openMainScreenOrLanguage.
        switch (stepId) {
            case 0:
                SplashActivity.routeAfterSplashWithProCheck(splashActivity);
                return;
            case 1:
                SplashActivity.routeByProPlans(splashActivity);
                return;
            case 2:
                SplashActivity.openMainScreenOrLanguageDelayed(splashActivity);
                return;
            default:
                SplashActivity.openMainScreenOrLanguage(splashActivity);
        }
    }
}
