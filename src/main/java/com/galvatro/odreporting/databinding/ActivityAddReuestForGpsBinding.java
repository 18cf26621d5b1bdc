/*
 * Wraps the GPS request screen's layout, whose root is a LinearLayout and which has no child views
 * referenced by ID, so the binding holds only the root. inflate builds activity_add_reuest_for_gps
 * and passes it to bind, which checks for null and casts.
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

public final class ActivityAddReuestForGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAddReuestForGpsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReuestForGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReuestForGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_reuest_for_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReuestForGpsBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail. The only checks are this null test, reported with
    // the parameter name, and the LinearLayout cast below, which throws ClassCastException for any
    // other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddReuestForGpsBinding((LinearLayout) rootView);
  }
}
