package com.brisavio.mathscalculationboosterapp;

import java.util.List;

// Purchase query callback handed to one of several owners, chosen by index.
public final class PurchaseQueryListener implements a1.n_2, K2.e_2 {
    public final int index;
    public final Object target;

    public PurchaseQueryListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(a1.h_2 result, List purchases) {
        // Only 0 and 1 have their own owners. Every other value, including negatives, reaches the
        // subscription handler. The result and the list pass through unchanged.
        switch (index) {
            case 0: AboutActivity$4.handleInAppPurchases((AboutActivity$4) target, result, purchases); break;
            case 1: SplashActivity$1.dispatchInAppPurchases((SplashActivity$1) target, result, purchases); break;
            default: SubscriptionActivity$11.handlePurchasesResponse((SubscriptionActivity$11) target, result, purchases); break;
        }
    }
}
