/*
 * Binds the fragment_telephonic_comm layout: a LinearLayout root with fromDate and todate
 * TextViews, a RecyclerView, a SwipeRefreshLayout and a tvNoData TextView. bind finds the five
 * views in declaration order. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not resolve. Both inflate overloads inflate
 * detached, then go through bind.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentTelephonicCommBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id fromDate, while its pair uses todate in lower case; a renamed id must
   * match these exact spellings.
   */
  @NonNull
  public final TextView fromDate;

  @NonNull
  public final RecyclerView recyclerTelephonic;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView todate;

  @NonNull
  public final TextView tvNoData;

  private FragmentTelephonicCommBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromDate, @NonNull RecyclerView recyclerTelephonic,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView todate,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.fromDate = fromDate;
    this.recyclerTelephonic = recyclerTelephonic;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todate = todate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelephonicCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelephonicCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next line, not in inflate, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_telephonic_comm, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelephonicCommBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fromDate;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.recycler_telephonic;
      RecyclerView recyclerTelephonic = rootView.findViewById(id);
      if (recyclerTelephonic == null) {
        break missingId;
      }

      // A descendant here, since the root must be a LinearLayout. If fromDate and
      // recycler_telephonic are present but this view is not, the message names
      // swipe_refresh_layout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.todate;
      TextView todate = rootView.findViewById(id);
      if (todate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentTelephonicCommBinding((LinearLayout) rootView, fromDate, recyclerTelephonic,
          swipeRefreshLayout, todate, tvNoData);
    }
    // getResourceName returns package, type and entry, such as com.galvatro.odreporting:id/todate,
    // so the message pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
