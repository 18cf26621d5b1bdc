/*
 * Shows a client's communication history as two swipeable tabs, Visit and Telephonic, both built
 * from the same optional client id. A factory puts the id, or an empty Bundle, into the arguments,
 * and onCreateView reads it back. initUI finds the pager and tab strip, and setData then builds
 * the pages and links them to the tabs, so initUI has to run before setData. Each tab change
 * writes the shared static Constants.SelectedPage, and refreshCommunicationLists lets the host
 * reload both lists at once.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.utils.Utils;

public class CommunicationClientFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set only from the ClientTelephonicFragment factories, and refreshCommunicationLists casts it
     * back to that type.
     */
    private SearchableBaseFragement telephonicFragment;
    private SearchableBaseFragement visitFragment;
    /**
     * Null selects the unfiltered pages; a non-null value is passed on to both child pages.
     */
    private String clientId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getString returns null when "ID" is absent or null, which selects the unfiltered pages.
        // getArguments() is non-null because both factories set a Bundle.
        clientId = getArguments().getString("ID");
        return inflater.inflate(R.layout.fragment_communication, container, false);
    }

    /**
     * The empty arguments leave "ID" unset, so both pages load without a client filter.
     */
    public static Fragment getFragmentInstance() {
        Fragment fragment = new CommunicationClientFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static Fragment getFragmentInstance(String client_id) {
        Fragment fragment = new CommunicationClientFragment();
        Bundle args = new Bundle();
        args.putString("ID", client_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View rootView) {
        viewPager = rootView.findViewById(R.id.viewpager_communicate);
        tabLayout = rootView.findViewById(R.id.communicate_tab);
    }

    @Override
    public void setData() {
        setUpTabLayoutWithViewPager();
        // setupWithViewPager creates one tab per page of the adapter set just above, so these two
        // calls must stay in this order.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the Visit page and any other position is the Telephonic page,
                // following the order the pages are added below. The value is static, so it
                // outlives this fragment and is shared with any code that reads it.
                if (tab.getPosition() == 0) {
                    Constants.SelectedPage = 0;
                } else {
                    Constants.SelectedPage = 1;
                }
                Utils.hideSoftKeyboard(getContext());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initListener() {

    }


    private void setUpTabLayoutWithViewPager() {
        if (clientId != null) {
            telephonicFragment = ClientTelephonicFragment.getFragmentInstance(clientId);
            visitFragment = ClientVisitFragment.getFragmentInstance(clientId);
        } else {
            telephonicFragment = ClientTelephonicFragment.getFragmentInstance();
            visitFragment = ClientVisitFragment.getFragmentInstance();

        }
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        tabFragmentPagerAdapter.addFragment(visitFragment, "Visit");
        tabFragmentPagerAdapter.addFragment(telephonicFragment, "Telephonic");
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both of them alive, so switching tabs does not
        // recreate either list.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Valid only after setData has run; before that both fields are null and these calls throw
     * NullPointerException.
     */
    public void refreshCommunicationLists() {
        ((ClientTelephonicFragment) telephonicFragment).onRefresh();
        ((ClientVisitFragment) visitFragment).onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clientId = null;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public SearchableBaseFragement getTelephonicFragment() {
        return telephonicFragment;
    }

    public SearchableBaseFragement getVisitFragment() {
        return visitFragment;
    }
}
