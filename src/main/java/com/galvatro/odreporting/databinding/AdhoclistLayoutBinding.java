/*
 * Binds the adhoclist_layout layout: a LinearLayout root with a CardView, a FloatingActionButton,
 * a SwipeRefreshLayout and a RecyclerView. It also has two included sub-layouts, exposed as their
 * own binding objects rather than raw views. Bind looks up all six IDs in field order. For
 * searchbar and toolbar it finds the included root as a plain View and passes it to
 * ToolbarSearchGradientBinding.bind and ToolbarGradientBinding.bind, then stores the returned
 * bindings. Callers reach the search bar's and toolbar's inner views through those nested
 * bindings.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class AdhoclistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabAddAdhocTrip;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.searchbar.
   */
  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final RecyclerView tripList;

  private AdhoclistLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabAddAdhocTrip, @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarGradientBinding toolbar,
      @NonNull RecyclerView tripList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabAddAdhocTrip = fabAddAdhocTrip;
    this.searchbar = searchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tripList = tripList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdhoclistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdhoclistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adhoclist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdhoclistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      // Fetched as a plain View because only the nested binding needs its concrete type; the null
      // check still reports searchbar by name when the include is absent.
      View searchbar = rootView.findViewById(R.id.searchbar);
      if (searchbar == null) {
        id = R.id.searchbar;
        break missingId;
      }
      // The nested bind runs before swipe_refresh_layout is looked up, so anything it throws
      // surfaces ahead of later missing IDs here.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Same pattern as the search bar: the toolbar ID names the included root, and the nested
      // binding receives it.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      RecyclerView tripList = rootView.findViewById(R.id.trip_list);
      if (tripList == null) {
        id = R.id.trip_list;
        break missingId;
      }

      // The constructor gets the nested bindings, not the raw include roots; the root must be a
      // LinearLayout.
      return new AdhoclistLayoutBinding((LinearLayout) rootView, cardView, fabAddAdhocTrip,
          binding_searchbar, swipeRefreshLayout, binding_toolbar, tripList);
    }
    // Only this method's own failed lookups reach here; any exception from the nested bind calls
    // is not caught and passes straight out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
