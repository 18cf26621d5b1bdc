/*
 * Binds the fragment_open layout, a FrameLayout root holding a ProgressBar and a RecyclerView.
 * bind looks up progressBar2, then recyclerOpen, and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like recyclerOpen; bind fails rather than leave it null.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerOpen;

  private FragmentOpenBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView recyclerOpen) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.recyclerOpen = recyclerOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only if asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // Checked second, so if both views are absent the error names progressBar2.
      id = R.id.recyclerOpen;
      RecyclerView recyclerOpen = rootView.findViewById(id);
      if (recyclerOpen == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element is another
      // type.
      return new FragmentOpenBinding((FrameLayout) rootView, progressBar2, recyclerOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
