/*
 * Wraps a layout whose only referenced view is its FrameLayout root, so bind needs no id lookups
 * and simply checks and casts the root. inflate loads the layout detached and attaches it to the
 * parent only on request.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentFixedEmpWiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFixedEmpWiseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixedEmpWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixedEmpWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fixed_emp_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixedEmpWiseBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull, so a null root throws NullPointerException with
    // message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFixedEmpWiseBinding((FrameLayout) rootView);
  }
}
