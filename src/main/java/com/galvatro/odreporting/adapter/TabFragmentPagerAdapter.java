package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galvatro.odreporting.databinding.CustomTabBinding;

/**
 * Pages in the order they are added, titled on their tabs. getTabView gives a tab's custom view
 * (layout custom_tab): its title, plus the badge view tv_badge_tab that the screens fill with
 * counts.
 */
public class TabFragmentPagerAdapter extends TabPagerAdapter {

    private final Context context;

    public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public View getTabView(int position) {
        CustomTabBinding binding = CustomTabBinding.inflate(LayoutInflater.from(context));
        binding.tabTitle.setText(getPageTitle(position));
        return binding.getRoot();
    }
}
