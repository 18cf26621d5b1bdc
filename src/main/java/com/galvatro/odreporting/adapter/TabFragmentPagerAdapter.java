package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galvatro.odreporting.R;

/**
 * Pages in the order they are added, titled on their tabs. getTabView gives a tab's custom view
 * (layout custom_tab): the title in tab_title, plus the badge tv_badge_tab that the screens fill
 * with counts.
 */
public class TabFragmentPagerAdapter extends TabPagerAdapter {

    private final Context context;

    public TabFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView title = view.findViewById(R.id.tab_title);
        title.setText(getPageTitle(position));
        return view;
    }
}
