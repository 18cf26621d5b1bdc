/*
 * Binds the appbar layout, whose CoordinatorLayout root contains an ImageButton and a TextView.
 * Bind finds imageButton1 and then textView, and casts the root to CoordinatorLayout. It returns
 * the binding, or throws NullPointerException naming whichever ID was missing first.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final TextView textView;

  private AppbarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton imageButton1,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton1 = imageButton1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned typed as CoordinatorLayout, matching the layout's root element.
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False, with a later addView, keeps the inflated CoordinatorLayout as the value handed to
    // bind.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing imageButton1 is reported even if textView is also absent, since the check order
      // decides the message.
      ImageButton imageButton1 = rootView.findViewById(R.id.imageButton1);
      if (imageButton1 == null) {
        id = R.id.imageButton1;
        break missingId;
      }

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new AppbarBinding((CoordinatorLayout) rootView, imageButton1, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
