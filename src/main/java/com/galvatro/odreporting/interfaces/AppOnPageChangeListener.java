/*
 * Implements every ViewPager page-change callback as an empty method. A subclass can then override
 * only the callbacks it needs.
 */
package com.galvatro.odreporting.interfaces;

import androidx.viewpager.widget.ViewPager;

public class AppOnPageChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
