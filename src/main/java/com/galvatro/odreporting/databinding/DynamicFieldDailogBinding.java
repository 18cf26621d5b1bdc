/*
 * Holds typed references to the views of the dynamic_field_dailog layout: a MaterialCardView root
 * that contains an ImageView and a LinearLayout. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first one it cannot find; otherwise it builds the immutable holder. getRoot returns the card
 * for the caller to show or attach.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class DynamicFieldDailogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout mainDyanmic;

  private DynamicFieldDailogBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCross,
      @NonNull LinearLayout mainDyanmic) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.mainDyanmic = mainDyanmic;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFieldDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the card root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFieldDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens
    // below instead, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dynamic_field_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFieldDailogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivCross;
      // If a view of another type carries this id, the assignment throws ClassCastException
      // instead of the missing-view error.
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.mainDyanmic;
      LinearLayout mainDyanmic = rootView.findViewById(id);
      if (mainDyanmic == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a MaterialCardView.
      return new DynamicFieldDailogBinding((MaterialCardView) rootView, ivCross, mainDyanmic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
