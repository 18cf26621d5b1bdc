/*
 * Wraps the activity_simple_map layout, which exposes no child views, so a binding holds only its
 * root. inflate creates the view and bind just wraps it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivitySimpleMapBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot makes no assumption about the layout's root class.
   */
  @NonNull
  private final View rootView;

  private ActivitySimpleMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleMapBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check is the only guard;
    // since there are no child lookups, it is all bind has to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySimpleMapBinding(rootView);
  }
}
