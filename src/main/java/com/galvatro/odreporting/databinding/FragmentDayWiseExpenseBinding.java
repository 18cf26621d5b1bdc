/*
 * Exposes the day-wise expense layout's only looked-up child, a RecyclerView, beside its
 * FrameLayout root. inflate loads the layout without attaching, optionally adds it to the given
 * parent, then delegates to bind. bind is also the entry point for a view inflated elsewhere.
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

public final class FragmentDayWiseExpenseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dayRecycler;

  private FragmentDayWiseExpenseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dayRecycler) {
    this.rootView = rootView;
    this.dayRecycler = dayRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayWiseExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayWiseExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_wise_expense, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayWiseExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the labelled block either returns at once or leaves id equal
      // to dayRecycler's id for the error below.
      id = R.id.dayRecycler;
      RecyclerView dayRecycler = rootView.findViewById(id);
      if (dayRecycler == null) {
        break missingId;
      }

      return new FragmentDayWiseExpenseBinding((FrameLayout) rootView, dayRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
