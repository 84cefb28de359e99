/*
 * Supplies the 29 table pages to TableActivity's ViewPager, creating a new TableFragment for each
 * requested position.
 */
package com.brisavio.mathscalculationboosterapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TablePagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * 29 pages cover positions 0 to 28, which TableFragment maps to tables 2 to 30; a larger count
     * without matching mappings there gives empty pages.
     */
    private final int tabCount = 29;

    public TablePagerAdapter(FragmentManager fm)
    {
        super(fm,  1);
    }

    @Override
    public Fragment getItem(int position)
    {
        return TableFragment.newInstance(position);
    }

    @Override
    public int getCount()
    {
        return tabCount;
    }

}
