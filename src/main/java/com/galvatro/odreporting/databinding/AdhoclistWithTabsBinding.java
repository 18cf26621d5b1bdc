/*
 * Binds the adhoclist_with_tabs layout: a LinearLayout root holding a CardView, a floating action
 * button, a SwipeRefreshLayout, a TabLayout and a ViewPager. Bind resolves the five IDs in field
 * order and constructs the binding only if every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing ID. Its first three IDs match those used by
 * adhoclist_layout, but each binding searches only the tree it is given.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

public final class AdhoclistWithTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabAddAdhocTrip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Tabs and pager are separate fields; nothing in this binding links them, so any pairing is left
   * to the caller.
   */
  @NonNull
  public final TabLayout tablDashboardTabs;

  @NonNull
  public final ViewPager viewpagerDashboard;

  private AdhoclistWithTabsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabAddAdhocTrip, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tablDashboardTabs, @NonNull ViewPager viewpagerDashboard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabAddAdhocTrip = fabAddAdhocTrip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablDashboardTabs = tablDashboardTabs;
    this.viewpagerDashboard = viewpagerDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdhoclistWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdhoclistWithTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root; attachment to the parent happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.adhoclist_with_tabs, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdhoclistWithTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup covers the whole subtree under rootView, and findViewById returns the first
      // match it meets for an ID.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        id = R.id.card_view;
        break missingId;
      }

      FloatingActionButton fabAddAdhocTrip = rootView.findViewById(R.id.fab_add_adhoc_trip);
      if (fabAddAdhocTrip == null) {
        id = R.id.fab_add_adhoc_trip;
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      // If the view under tabl_dashboard_tabs is not a TabLayout, the implicit cast from
      // findViewById fails here with ClassCastException.
      TabLayout tablDashboardTabs = rootView.findViewById(R.id.tabl_dashboard_tabs);
      if (tablDashboardTabs == null) {
        id = R.id.tabl_dashboard_tabs;
        break missingId;
      }

      ViewPager viewpagerDashboard = rootView.findViewById(R.id.viewpager_dashboard);
      if (viewpagerDashboard == null) {
        id = R.id.viewpager_dashboard;
        break missingId;
      }

      // Reached only when all five views are present; the root cast needs a LinearLayout top
      // element.
      return new AdhoclistWithTabsBinding((LinearLayout) rootView, cardView, fabAddAdhocTrip,
          swipeRefreshLayout, tablDashboardTabs, viewpagerDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
