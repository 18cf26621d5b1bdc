/*
 * Wraps the root LinearLayout of layout_no_current_trip without binding any child view; inflate
 * creates the tree and bind checks it for null and casts it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutNoCurrentTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoCurrentTripBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCurrentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCurrentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not parent, is returned; attachment happens by
    // hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_current_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCurrentTripBinding bind(@NonNull View rootView) {
    // This null check is the sole validation, since there are no ids to look up; the message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout makes this cast throw ClassCastException.
    return new LayoutNoCurrentTripBinding((LinearLayout) rootView);
  }
}
