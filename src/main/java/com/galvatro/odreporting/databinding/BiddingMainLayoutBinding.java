/*
 * Holds typed references to the four required children of R.layout.bidding_main_layout, whose root
 * must be a RelativeLayout. inflate creates the tree and passes it to bind. bind looks up each
 * child by id in field order and constructs the instance only if all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

public final class BiddingMainLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout biddingTab;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CardView viewPagerCard;
    @NonNull
    public final ViewPager viewpagerDashboard;

    private BiddingMainLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout biddingTab, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CardView viewPagerCard, @NonNull ViewPager viewpagerDashboard) {
        this.rootView = rootView;
        this.biddingTab = biddingTab;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPagerCard = viewPagerCard;
        this.viewpagerDashboard = viewpagerDashboard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BiddingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no parent-built layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BiddingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached even when attaching is requested, so the view that is
        // bound is the layout root rather than the parent. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.bidding_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BiddingMainLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A break skips the constructor and jumps to the throw. For example, with
        // swipe_refresh_layout absent, the checks for view_pager_card and viewpager_dashboard
        // never run.
        missingId: {
            id = R.id.bidding_tab;
            TabLayout biddingTab = rootView.findViewById(id);
            if (biddingTab == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_card;
            CardView viewPagerCard = rootView.findViewById(id);
            if (viewPagerCard == null) {
                break missingId;
            }

            id = R.id.viewpager_dashboard;
            ViewPager viewpagerDashboard = rootView.findViewById(id);
            if (viewpagerDashboard == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all four lookups pass, so a root of the
            // wrong type that also lacks a child reports the missing child first.
            return new BiddingMainLayoutBinding((RelativeLayout) rootView, biddingTab,
                    swipeRefreshLayout, viewPagerCard, viewpagerDashboard);
        }
        // Converts the failed id to its resource name, so the message reads like an id in the
        // layout, e.g. one ending in id/bidding_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
