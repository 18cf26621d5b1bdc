/*
 * Holds typed references to the consolidated screen's progress bar and RecyclerView, resolved once
 * from a FrameLayout root. The inflate overloads load the layout and pass the root to bind, and
 * the single-argument form uses no parent and never attaches. bind looks the views up in a fixed
 * order and either returns the finished object or throws.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentConsolidatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentbarconsolidated;

  @NonNull
  public final RecyclerView recyclerConsolidated;

  private FragmentConsolidatedBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentbarconsolidated,
      @NonNull RecyclerView recyclerConsolidated) {
    this.rootView = rootView;
    this.contentbarconsolidated = contentbarconsolidated;
    this.recyclerConsolidated = recyclerConsolidated;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsolidatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsolidatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_consolidated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsolidatedBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // names the view that was not found. For example, a layout that has the bar but lacks the list
    // fails on recyclerConsolidated, not on contentbarconsolidated.
    int id;
    missingId: {
      id = R.id.contentbarconsolidated;
      ContentLoadingProgressBar contentbarconsolidated = rootView.findViewById(id);
      if (contentbarconsolidated == null) {
        break missingId;
      }

      id = R.id.recyclerConsolidated;
      RecyclerView recyclerConsolidated = rootView.findViewById(id);
      if (recyclerConsolidated == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentConsolidatedBinding((FrameLayout) rootView, contentbarconsolidated,
          recyclerConsolidated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
