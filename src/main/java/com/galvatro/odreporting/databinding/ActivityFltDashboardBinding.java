/*
 * Binds the views of the activity_flt_dashboard layout to typed fields, including an included
 * search toolbar exposed as a nested binding. The inflate overloads produce the view tree and hand
 * its root to bind, which resolves every required id in a fixed order before constructing the
 * object. The first id that resolves to null ends the lookups and becomes the subject of the
 * thrown error. No other state is kept, and a returned instance never holds a null field.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;

/**
 * Every field is assigned once in the private constructor; the class has no setters, so it can
 * only reflect the tree given to bind.
 */
public final class ActivityFltDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final CardView cardGraph;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardStar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGraph;

  @NonNull
  public final ImageView ivMenuBack;

  @NonNull
  public final ImageView ivToolbarSearchIcon;

  /**
   * Binding of the included search toolbar layout rather than a view, created from the view found
   * under R.id.searchbar.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final CheckBox starCheckbox;

  @NonNull
  public final TabLayout tablDashboardTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewpagerDashboard;

  /**
   * Reachable only through bind, so arguments arrive already checked for null.
   */
  private ActivityFltDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardFilter, @NonNull CardView cardGraph, @NonNull CardView cardSearch,
      @NonNull CardView cardStar, @NonNull CardView cardView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivGraph, @NonNull ImageView ivMenuBack,
      @NonNull ImageView ivToolbarSearchIcon, @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull CheckBox starCheckbox, @NonNull TabLayout tablDashboardTabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager viewpagerDashboard) {
    this.rootView = rootView;
    this.cardFilter = cardFilter;
    this.cardGraph = cardGraph;
    this.cardSearch = cardSearch;
    this.cardStar = cardStar;
    this.cardView = cardView;
    this.ivFilter = ivFilter;
    this.ivGraph = ivGraph;
    this.ivMenuBack = ivMenuBack;
    this.ivToolbarSearchIcon = ivToolbarSearchIcon;
    this.searchbar = searchbar;
    this.starCheckbox = starCheckbox;
    this.tablDashboardTabs = tablDashboardTabs;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewpagerDashboard = viewpagerDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFltDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFltDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while the false
    // argument leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_flt_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after any attach, and lookups search this root rather than the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFltDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from this block jumps to the error code with id set to the lookup that failed. For
    // example, if card_filter and card_graph resolve but card_search does not, id is
    // R.id.card_search and none of the later ids are tried.
    missingId: {
      id = R.id.card_filter;
      CardView cardFilter = rootView.findViewById(id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.card_graph;
      CardView cardGraph = rootView.findViewById(id);
      if (cardGraph == null) {
        break missingId;
      }

      id = R.id.card_search;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.card_star;
      CardView cardStar = rootView.findViewById(id);
      if (cardStar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_graph;
      ImageView ivGraph = rootView.findViewById(id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.iv_menu_back;
      ImageView ivMenuBack = rootView.findViewById(id);
      if (ivMenuBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_search_icon;
      ImageView ivToolbarSearchIcon = rootView.findViewById(id);
      if (ivToolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.searchbar;
      // Found as a plain View since the id marks an included layout, whose binding is created
      // next.
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // An exception thrown from the nested bind escapes directly, without going through the
      // message built below.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.star_checkbox;
      CheckBox starCheckbox = rootView.findViewById(id);
      if (starCheckbox == null) {
        break missingId;
      }

      id = R.id.tabl_dashboard_tabs;
      TabLayout tablDashboardTabs = rootView.findViewById(id);
      if (tablDashboardTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_dashboard;
      ViewPager viewpagerDashboard = rootView.findViewById(id);
      if (viewpagerDashboard == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException even though every view was found.
      return new ActivityFltDashboardBinding((LinearLayout) rootView, cardFilter, cardGraph,
          cardSearch, cardStar, cardView, ivFilter, ivGraph, ivMenuBack, ivToolbarSearchIcon,
          binding_searchbar, starCheckbox, tablDashboardTabs, toolbar, tvToolbarTitle,
          viewpagerDashboard);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
