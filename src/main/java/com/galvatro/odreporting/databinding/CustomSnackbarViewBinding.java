/*
 * Wraps the custom_snackbar_view layout so callers reach its title text view and update button as
 * typed fields instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which all end in bind, or pass an already inflated view straight to bind.
 * bind resolves each child by ID and builds the holder, or fails at once with the missing view's
 * resource name.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateButton;

  private CustomSnackbarViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvTitle, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attaching forced off, so the parent only supplies layout params.
    // Attaching happens separately below, which lets bind receive the layout's own root rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with a null parent and attachToParent true throws
      // NullPointerException here. The one-argument overload passes null with false and never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; any other root type
      // throws ClassCastException.
      return new CustomSnackbarViewBinding((MaterialCardView) rootView, tvTitle, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
