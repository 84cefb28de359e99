package com.brisavio.mathscalculationboosterapp.Interfaces;

/**
 * Receives a click on a subscription plan row of SubscriptionsAdapter.
 */
public interface SubsRecycleViewInterface {
    void subsOnItemClick(int position);
}
