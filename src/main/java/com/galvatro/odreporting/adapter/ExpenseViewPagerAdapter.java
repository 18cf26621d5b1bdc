package com.galvatro.odreporting.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter for the expense screen's tabbed view pager: pages in the order they are added,
 * each titled on its tab.
 */
public class ExpenseViewPagerAdapter extends TabPagerAdapter {

    public ExpenseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
