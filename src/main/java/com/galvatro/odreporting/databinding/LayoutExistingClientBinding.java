/*
 * Wraps the root RelativeLayout of layout_existing_client and keeps no child views; inflate builds
 * the tree and bind only checks it for null and casts it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutExistingClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutExistingClientBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExistingClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExistingClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_existing_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExistingClientBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only guard; a null rootView, despite
    // @NonNull, is reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a RelativeLayout.
    return new LayoutExistingClientBinding((RelativeLayout) rootView);
  }
}
