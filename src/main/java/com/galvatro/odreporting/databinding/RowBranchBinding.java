/*
 * Holds references to the two text views of the row_branch layout under a LinearLayout root.
 * inflate creates the layout and calls bind. bind finds address and then tv_city_state by ID,
 * throwing an error that names the first one not found. On success, getRoot returns the
 * LinearLayout.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView tvCityState;

  private RowBranchBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView tvCityState) {
    this.rootView = rootView;
    this.address = address;
    this.tvCityState = tvCityState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, the row is added to
    // parent below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.row_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBranchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_city_state;
      TextView tvCityState = rootView.findViewById(id);
      if (tvCityState == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here even when both text views exist.
      return new RowBranchBinding((LinearLayout) rootView, address, tvCityState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
