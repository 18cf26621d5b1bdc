/*
 * Shows a vendor's communication history as Visit and Telephonic tabs, mirroring the client screen
 * but using the vendor page fragments. A factory stores an optional vendor id in the arguments,
 * and onCreateView reads it back. initUI looks up the pager and tab strip that setData later fills
 * with the pages, so initUI must come first. Tab selection hides the keyboard and records the page
 * in the static Constants.SelectedPage, and refreshCommunicationLists reloads both pages.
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

public class CommunicationVendorFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled only by the VendorTelephonicFragment and VendorVisitFragment factories, which the
     * casts in refreshCommunicationLists depend on.
     */
    private SearchableBaseFragement telephonicFragment, visitFragment;
    /**
     * When null, both pages are built without a vendor filter.
     */
    private String vendorId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getString returns null when "ID" is absent or null, which selects the unfiltered pages.
        // Both factories set a Bundle, so getArguments() is non-null.
        vendorId = getArguments().getString("ID");
        return inflater.inflate(R.layout.fragment_communication, container, false);
    }

    /**
     * Without an "ID" entry, vendorId stays null and the pages are unfiltered.
     */
    public static Fragment getFragmentInstance() {
        Fragment fragment = new CommunicationVendorFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static Fragment getFragmentInstance(String vendor_id) {
        Fragment fragment = new CommunicationVendorFragment();
        Bundle arg = new Bundle();
        arg.putString("ID", vendor_id);
        fragment.setArguments(arg);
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
        // The tabs are created from the adapter's pages, so this call works only after
        // setUpTabLayoutWithViewPager has set the adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.hideSoftKeyboard(getContext());
                // Index 0 is the Visit page, because it is added first below, and any other index
                // means Telephonic. The static field is shared state that stays set after this
                // fragment is gone.
                if (tab.getPosition() == 0) {
                    Constants.SelectedPage = 0;
                } else {
                    Constants.SelectedPage = 1;
                }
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
        if (vendorId != null) {
            telephonicFragment = VendorTelephonicFragment.getFragmentInstance(vendorId);
            visitFragment = VendorVisitFragment.getFragmentInstance(vendorId);
        }else {
            telephonicFragment = VendorTelephonicFragment.getFragmentInstance();
            visitFragment = VendorVisitFragment.getFragmentInstance();
        }
        // The pages are owned by this fragment's child fragment manager.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getActivity());
        tabFragmentPagerAdapter.addFragment(visitFragment, "Visit");
        tabFragmentPagerAdapter.addFragment(telephonicFragment, "Telephonic");
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // A limit of 2 covers both pages, so neither list is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Both fields are null until setData has run, so calling this earlier throws
     * NullPointerException.
     */
    public void refreshCommunicationLists() {
        ((VendorTelephonicFragment) telephonicFragment).onRefresh();
        ((VendorVisitFragment) visitFragment).onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vendorId = null;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public SearchableBaseFragement getVisitFragment() {
        return visitFragment;
    }

    public SearchableBaseFragement getTelephonicFragment() {
        return telephonicFragment;
    }
}
