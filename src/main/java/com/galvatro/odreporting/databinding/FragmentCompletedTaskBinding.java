/*
 * Wraps the completed-task layout so callers reach its RecyclerView through a typed field instead
 * of repeated lookups. Either inflate overload loads the layout and hands the new view to bind.
 * bind finds the list by id, casts the root to FrameLayout and builds the object. If the list is
 * absent, bind throws a NullPointerException that names the missing id.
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

public final class FragmentCompletedTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerCompletedTask;

  private FragmentCompletedTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerCompletedTask) {
    this.rootView = rootView;
    this.recyclerCompletedTask = recyclerCompletedTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching happens below only when asked. A true
    // attachToParent with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_completed_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_completed_task;
      RecyclerView recyclerCompletedTask = rootView.findViewById(id);
      if (recyclerCompletedTask == null) {
        break missingId;
      }

      return new FragmentCompletedTaskBinding((FrameLayout) rootView, recyclerCompletedTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
