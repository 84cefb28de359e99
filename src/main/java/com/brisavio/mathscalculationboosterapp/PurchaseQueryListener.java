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
        // subscription handler. The result and the list pass through unchanged. The owners (About's
        // in-app query, Splash's query, Subscription's query) are the query listeners that
        // AboutActivity, SplashActivity and SubscriptionActivity write inline.
        switch (index) {
            case 0: ((PurchasesResponseListener) target).onQueryPurchasesResponse(result, purchases); break;
            case 1: ((PurchasesResponseListener) target).onQueryPurchasesResponse(result, purchases); break;
            default: ((PurchasesResponseListener) target).onQueryPurchasesResponse(result, purchases); break;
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
