/*
 * Binds the filter_past_row layout: a linear-layout root holding a radio group, three radio
 * buttons and two text views. Inflation and binding follow the same path as the filter layout
 * binding. Both inflate methods end in bind, which looks up each view by id and throws, naming the
 * first id not found, if any view is missing.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FilterPastRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton closedByMe;

  @NonNull
  public final RadioButton myBids;

  @NonNull
  public final RadioGroup rgBids;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private FilterPastRowBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
      @NonNull RadioButton closedByMe, @NonNull RadioButton myBids, @NonNull RadioGroup rgBids,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.all = all;
    this.closedByMe = closedByMe;
    this.myBids = myBids;
    this.rgBids = rgBids;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPastRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_past_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPastRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Resource ids here use snake case, so they differ from the field names: closed_by_me is
    // looked up for closedByMe. The missing-view message shows the resource name, not the field
    // name.
    missingId: {
      id = R.id.all;
      RadioButton all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.closed_by_me;
      RadioButton closedByMe = rootView.findViewById(id);
      if (closedByMe == null) {
        break missingId;
      }

      id = R.id.my_bids;
      RadioButton myBids = rootView.findViewById(id);
      if (myBids == null) {
        break missingId;
      }

      // The radio buttons are found on their own from the root, not through rgBids, so binding
      // them does not depend on which parent holds them.
      id = R.id.rg_bids;
      RadioGroup rgBids = rootView.findViewById(id);
      if (rgBids == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. Casting the root to LinearLayout throws
      // ClassCastException if the layout's root is of another class.
      return new FilterPastRowBinding((LinearLayout) rootView, all, closedByMe, myBids, rgBids,
          tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
