/*
 * Binds activity_outdoor_main, a RelativeLayout holding a tab strip and a paging container inside
 * a card. inflate builds the tree and passes its root to bind. bind finds the three children by ID
 * in order and stores them through the private constructor. The holder only exposes the views;
 * wiring the tabs to the pager is left to whoever uses it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

public final class ActivityOutdoorMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The tab strip. It is exposed next to the pager so callers can link the two, for example with
   * TabLayout.setupWithViewPager.
   */
  @NonNull
  public final TabLayout tablDashboardTabs;

  @NonNull
  public final CardView viewPagerCard;

  /**
   * A ViewPager from androidx.viewpager. It shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager viewpagerDashboard;

  private ActivityOutdoorMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablDashboardTabs, @NonNull CardView viewPagerCard,
      @NonNull ViewPager viewpagerDashboard) {
    this.rootView = rootView;
    this.tablDashboardTabs = tablDashboardTabs;
    this.viewPagerCard = viewPagerCard;
    this.viewpagerDashboard = viewpagerDashboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutdoorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutdoorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root that bind expects. Attaching is
    // done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_outdoor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutdoorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the three checks skips the return and reaches the throw, with id naming
    // the missing view.
    missingId: {
      id = R.id.tabl_dashboard_tabs;
      TabLayout tablDashboardTabs = rootView.findViewById(id);
      if (tablDashboardTabs == null) {
        break missingId;
      }

      id = R.id.view_pager_card;
      CardView viewPagerCard = rootView.findViewById(id);
      if (viewPagerCard == null) {
        break missingId;
      }

      // This is the last check. If it fails, the message names viewpager_dashboard, because both
      // earlier views were found.
      id = R.id.viewpager_dashboard;
      ViewPager viewpagerDashboard = rootView.findViewById(id);
      if (viewpagerDashboard == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the top element to be a
      // RelativeLayout.
      return new ActivityOutdoorMainBinding((RelativeLayout) rootView, tablDashboardTabs,
          viewPagerCard, viewpagerDashboard);
    }
    // The resource name gives a readable form such as com.galvatro.odreporting:id/view_pager_card
    // for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
