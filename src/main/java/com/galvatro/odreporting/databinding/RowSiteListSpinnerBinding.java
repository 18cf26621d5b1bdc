/*
 * Wraps the row_site_list_spinner layout, whose root is itself the single TextView, exposing that
 * one view both through getRoot and as tvSiteListSpinner. Both inflate overloads inflate the row
 * detached and then hand it to bind.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowSiteListSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSiteListSpinner;

  private RowSiteListSpinnerBinding(@NonNull TextView rootView,
      @NonNull TextView tvSiteListSpinner) {
    this.rootView = rootView;
    this.tvSiteListSpinner = tvSiteListSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSiteListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSiteListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the TextView itself. Attaching is done by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_site_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSiteListSpinnerBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only check is that a view was given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException unless the root is a TextView; the same object is
    // stored in both fields.
    TextView tvSiteListSpinner = (TextView) rootView;

    return new RowSiteListSpinnerBinding((TextView) rootView, tvSiteListSpinner);
  }
}
