/*
 * Binds the fragment_new_task layout: a FrameLayout root with one required RecyclerView, found by
 * id in bind and exposed as recyclerNewTask. Both inflate overloads end in bind.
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

public final class FragmentNewTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerNewTask;

  private FragmentNewTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerNewTask) {
    this.rootView = rootView;
    this.recyclerNewTask = recyclerNewTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so bind always gets the layout's
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If recycler_new_task is absent, control leaves the labeled block and the
      // exception below names that id.
      id = R.id.recycler_new_task;
      RecyclerView recyclerNewTask = rootView.findViewById(id);
      if (recyclerNewTask == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout with a different root element fails here with
      // ClassCastException.
      return new FragmentNewTaskBinding((FrameLayout) rootView, recyclerNewTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
