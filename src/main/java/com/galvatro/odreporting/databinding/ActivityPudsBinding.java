/*
 * Gives typed access to the four required views of the activity_puds layout: an assign button, a
 * list, an included search bar and a swipe-to-refresh container. inflate builds the tree and
 * passes its root to bind, which looks each view up by ID and fails with a NullPointerException
 * naming the first one that is absent.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityPudsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAssign;

  /**
   * The field name keeps the spelling of the pud_recyler resource ID it is bound from.
   */
  @NonNull
  public final RecyclerView pudRecyler;

  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityPudsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAssign,
      @NonNull RecyclerView pudRecyler, @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.pudRecyler = pudRecyler;
    this.searchbar = searchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself; a non-null parent
    // is still needed below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_puds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPudsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception after the block names the view that
    // broke out.
    int id;
    missingId: {
      id = R.id.btn_assign;
      Button btnAssign = rootView.findViewById(id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.pud_recyler;
      RecyclerView pudRecyler = rootView.findViewById(id);
      if (pudRecyler == null) {
        break missingId;
      }

      id = R.id.searchbar;
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // Any view missing inside the included search bar makes ToolbarSearchGradientBinding.bind
      // throw before swipe_refresh_layout is checked.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPudsBinding((LinearLayout) rootView, btnAssign, pudRecyler,
          binding_searchbar, swipeRefreshLayout);
    }
    // getResourceName gives the package:type/name form, so a missing assign button is reported
    // with a message ending in id/btn_assign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
