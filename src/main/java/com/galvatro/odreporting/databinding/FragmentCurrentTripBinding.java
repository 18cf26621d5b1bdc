/*
 * Binds the current-trip screen: a CoordinatorLayout root holding a stop button, a
 * swipe-to-refresh container, an empty-state text and an included row. The row is exposed as its
 * own RowTripCurrentBinding. Callers either inflate or pass an existing root to bind, which checks
 * four ids in turn and wraps the included row through RowTripCurrentBinding.bind. A null lookup
 * stops the chain and surfaces as a NullPointerException that names that id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentCurrentTripBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnStopTrip;

  /**
   * Held as a nested binding rather than a View, so the included row's children are reached
   * through it.
   */
  @NonNull
  public final RowTripCurrentBinding layoutCurrentTrip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  private FragmentCurrentTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnStopTrip, @NonNull RowTripCurrentBinding layoutCurrentTrip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnStopTrip = btnStopTrip;
    this.layoutCurrentTrip = layoutCurrentTrip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_stop_trip;
      Button btnStopTrip = rootView.findViewById(id);
      if (btnStopTrip == null) {
        break missingId;
      }

      id = R.id.layout_current_trip;
      // Fetched as a plain View and handed to RowTripCurrentBinding.bind, which builds the nested
      // binding before the remaining two ids are checked.
      View layoutCurrentTrip = rootView.findViewById(id);
      if (layoutCurrentTrip == null) {
        break missingId;
      }
      RowTripCurrentBinding binding_layoutCurrentTrip = RowTripCurrentBinding.bind(layoutCurrentTrip);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentCurrentTripBinding((CoordinatorLayout) rootView, btnStopTrip,
          binding_layoutCurrentTrip, swipeRefreshLayout, tvNoData);
    }
    // Reached only through a break, where getResourceName turns the last id tried into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
