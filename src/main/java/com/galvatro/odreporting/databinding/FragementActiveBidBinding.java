/*
 * Binds the fragement_active_bid layout, a LinearLayout root holding a RecyclerView and a no-data
 * TextView. Inflate builds the tree and bind finds both views, throwing a NullPointerException
 * that names whichever one is missing first.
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
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragementActiveBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerActive;

  @NonNull
  public final TextView tvNoData;

  private FragementActiveBidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerActive, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerActive = recyclerActive;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementActiveBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementActiveBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-typed LayoutParams while
    // bind still receives the LinearLayout itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragement_active_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementActiveBidBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_active;
      RecyclerView recyclerActive = rootView.findViewById(id);
      if (recyclerActive == null) {
        break missingId;
      }

      // The tv_no_data id also appears in other layouts; ids are app-wide, but the search is
      // limited to this root's tree, so it cannot match a view outside it.
      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragementActiveBidBinding((LinearLayout) rootView, recyclerActive, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
