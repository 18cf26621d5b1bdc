/*
 * Binds the activity_follow_up layout: a list, its pull-to-refresh container and two included
 * layouts, a filter bar and a toolbar, each exposed as its own nested binding. inflate builds the
 * tree and bind resolves all four ids in order, building a nested binding right after each
 * included view is found. The first null lookup stops the work and throws with that view's
 * resource name.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityFollowUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included filter layout, created from the view under R.id.filterTab.
   */
  @NonNull
  public final FilterLayoutBinding filterTab;

  @NonNull
  public final RecyclerView sceduleRecylerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar layout, created from the view under R.id.toolBar.
   */
  @NonNull
  public final ToolbarGradientBinding toolBar;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFollowUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterLayoutBinding filterTab, @NonNull RecyclerView sceduleRecylerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarGradientBinding toolBar) {
    this.rootView = rootView;
    this.filterTab = filterTab;
    this.sceduleRecylerView = sceduleRecylerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break leaves id on the failing lookup. For example, a missing swipe_refresh_layout stops
    // here before toolBar is tried.
    missingId: {
      id = R.id.filterTab;
      View filterTab = rootView.findViewById(id);
      if (filterTab == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a failure inside the filter layout
      // propagates from this call first.
      FilterLayoutBinding binding_filterTab = FilterLayoutBinding.bind(filterTab);

      id = R.id.sceduleRecylerView;
      RecyclerView sceduleRecylerView = rootView.findViewById(id);
      if (sceduleRecylerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolBar = ToolbarGradientBinding.bind(toolBar);

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // at this point.
      return new ActivityFollowUpBinding((ConstraintLayout) rootView, binding_filterTab,
          sceduleRecylerView, swipeRefreshLayout, binding_toolBar);
    }
    // Builds the error text from the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
