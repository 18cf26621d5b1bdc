/*
 * Gives typed access to the activity_adhoc_trip_list layout: a LinearLayout root with a card, a
 * floating action button, a swipe-refresh container, tabs, a ViewPager and two included toolbars.
 * bind resolves each view by id in a fixed order. It wraps the searchbar and toolbar includes in
 * their own binding classes, so callers reach those parts through nested bindings rather than raw
 * views. Both inflate methods inflate without attaching and then call bind, which throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityAdhocTripListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabAddAdhocTrip;

  /**
   * Nested binding for the included search toolbar; the toolbar's views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablDashboardTabs;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final ViewPager viewpagerDashboard;

  /**
   * Private, so instances come only from bind, once all seven parts have been found.
   */
  private ActivityAdhocTripListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabAddAdhocTrip,
      @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tablDashboardTabs,
      @NonNull ToolbarGradientBinding toolbar, @NonNull ViewPager viewpagerDashboard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabAddAdhocTrip = fabAddAdhocTrip;
    this.searchbar = searchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablDashboardTabs = tablDashboardTabs;
    this.toolbar = toolbar;
    this.viewpagerDashboard = viewpagerDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdhocTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdhocTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the root is added to the
    // parent afterwards with addView.
    View root = inflater.inflate(R.layout.activity_adhoc_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdhocTripListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_add_adhoc_trip;
      FloatingActionButton fabAddAdhocTrip = rootView.findViewById(id);
      if (fabAddAdhocTrip == null) {
        break missingId;
      }

      id = R.id.searchbar;
      // Looked up as a plain View and handed to the nested binding's own bind.
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the later ids are checked.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabl_dashboard_tabs;
      TabLayout tablDashboardTabs = rootView.findViewById(id);
      if (tablDashboardTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the searchbar, the view found here is wrapped before the lookups go on.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.viewpager_dashboard;
      ViewPager viewpagerDashboard = rootView.findViewById(id);
      if (viewpagerDashboard == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout.
      return new ActivityAdhocTripListBinding((LinearLayout) rootView, cardView, fabAddAdhocTrip,
          binding_searchbar, swipeRefreshLayout, tablDashboardTabs, binding_toolbar,
          viewpagerDashboard);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
