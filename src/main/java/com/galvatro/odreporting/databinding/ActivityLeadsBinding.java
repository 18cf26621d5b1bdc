/*
 * Wraps the activity_leads layout in a holder whose fields point straight at its list, search bar
 * and refresh container. Both inflate overloads inflate the layout and end in bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves every required view once and throws
 * if any is absent, so the fields never need null checks afterwards.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityLeadsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView leadsRecyclerView;

  /**
   * Holds the nested binding built from the included search bar, not the raw view, so its child
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityLeadsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView leadsRecyclerView, @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.leadsRecyclerView = leadsRecyclerView;
    this.searchbar = searchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it without adding it; attaching, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_leads, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.leads_recycler_view;
      RecyclerView leadsRecyclerView = rootView.findViewById(id);
      if (leadsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchbar;
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLeadsBinding((RelativeLayout) rootView, leadsRecyclerView,
          binding_searchbar, swipeRefreshLayout);
    }
    // For example, with swipe_refresh_layout absent, id holds R.id.swipe_refresh_layout and the
    // message ends in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
