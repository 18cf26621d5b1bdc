/*
 * Holds references to the two ImageViews and the FrameLayout of raw_expense_layout, whose root is
 * a ConstraintLayout. The inflate overloads build that layout and pass its root to bind. bind
 * finds cancel_imag, frameLayout and iv_add_image_EX in that order and builds the binding only if
 * all three exist.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RawExpenseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImag;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAddImageEX;

  private RawExpenseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelImag,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAddImageEX) {
    this.rootView = rootView;
    this.cancelImag = cancelImag;
    this.frameLayout = frameLayout;
    this.ivAddImageEX = ivAddImageEX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the ConstraintLayout itself, which bind
    // needs for its cast. The parent still shapes the root's layout parameters, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.raw_expense_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawExpenseLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // All IDs must resolve to views under this root.
      id = R.id.cancel_imag;
      ImageView cancelImag = rootView.findViewById(id);
      if (cancelImag == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_image_EX;
      ImageView ivAddImageEX = rootView.findViewById(id);
      if (ivAddImageEX == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new RawExpenseLayoutBinding((ConstraintLayout) rootView, cancelImag, frameLayout,
          ivAddImageEX);
    }
    // id is still the failed lookup here. For example, it is R.id.frameLayout when cancel_imag was
    // found but frameLayout was not, and that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
