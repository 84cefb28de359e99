package com.brisavio.mathscalculationboosterapp.Interfaces;

/**
 * Receives a click on a lifetime plan row of LifeTimeProductAdapter.
 */
public interface LifeTimeRecycleViewInterface {
    void lifeTimeOnItemClick(int position);
}
