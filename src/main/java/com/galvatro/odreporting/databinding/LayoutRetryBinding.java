/*
 * Wraps the retry layout, whose only bound view is its LinearLayout root. Inflation follows the
 * same path as the other view bindings, but bind does no child lookup: it only checks the view for
 * null and casts it.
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

/**
 * Generic layout to show retry option.
 */
public final class LayoutRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Retry layout; the same view as the root.
   */
  @NonNull
  public final LinearLayout layoutRetry;

  private LayoutRetryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRetry) {
    this.rootView = rootView;
    this.layoutRetry = layoutRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is rejected here by
    // hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    LinearLayout layoutRetry = (LinearLayout) rootView;

    return new LayoutRetryBinding((LinearLayout) rootView, layoutRetry);
  }
}
