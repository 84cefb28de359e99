/*
 * Supplies a new formula fragment for each tab position to a pager, with the page count fixed by
 * the caller at construction.
 */
package com.brisavio.mathscalculationboosterapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of ImportantFormulaActivity, in the order of its tabs: arithmetic, algebra, mensuration
 * and trigonometry formulas.
 */
public class FormulaPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public FormulaPagerAdapter(FragmentManager fm, int tabCount) {
        // With this behavior, only the fragment of the visible page reaches the resumed state, and
        // the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to their own fragments. Position 3, and any larger position, falls
        // to default and gives a trigonometry page, so a tabCount above 4 repeats that page.
        switch (position) {
            case 0:
                return new ArithmeticFormulaFrag();
            case 1:
                return new AlgebraFormulaFrag();
            case 2:
                return new MensurationFormulaFrag();
            default:
                return new TrigonometryFormulaFrag();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
