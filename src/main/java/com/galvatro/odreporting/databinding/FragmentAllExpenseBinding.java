/*
 * Binds the fragment_all_expense layout, a FrameLayout root with a single RecyclerView. Inflate
 * builds the tree; bind finds the RecyclerView by id and throws a NullPointerException naming
 * allRecycler if it is absent.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class FragmentAllExpenseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allRecycler;

  private FragmentAllExpenseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allRecycler) {
    this.rootView = rootView;
    this.allRecycler = allRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes yield no LayoutParams until it is added to a
   * container.
   */
  @NonNull
  public static FragmentAllExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the FrameLayout root rather than parent; the root is
    // added to parent separately when asked.
    View root = inflater.inflate(R.layout.fragment_all_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllExpenseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.allRecycler;
      RecyclerView allRecycler = rootView.findViewById(id);
      if (allRecycler == null) {
        break missingId;
      }

      // The only lookup succeeded; the cast assumes the layout root is a FrameLayout.
      return new FragmentAllExpenseBinding((FrameLayout) rootView, allRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
