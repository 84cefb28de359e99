package com.brisavio.mathscalculationboosterapp;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

// Purchase query callback handed to one of several owners, chosen by index.
public final class PurchaseQueryListener implements PurchasesResponseListener, NavigationView.OnNavigationItemSelectedListener {
    public final int index;
    public final Object target;

    public PurchaseQueryListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        // Only 0 and 1 have their own owners. Every other value, including negatives, reaches the
        // subscription handler. The result and the list pass through unchanged.
        switch (index) {
            case 0: AboutActivity$4.handleInAppPurchases((AboutActivity$4) target, result, purchases); break;
            case 1: SplashActivity$1.dispatchInAppPurchases((SplashActivity$1) target, result, purchases); break;
            default: SubscriptionActivity$11.handlePurchasesResponse((SubscriptionActivity$11) target, result, purchases); break;
        }
    }

    /**
     * The drawer's item listener (index 3, set by MainActivity): the item goes to MainActivity's
     * drawer handler.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return MainActivity.onNavigationItemSelected((MainActivity) target, item);
    }
}
