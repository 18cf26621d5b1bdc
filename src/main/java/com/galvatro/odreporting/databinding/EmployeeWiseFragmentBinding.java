/*
 * Holds typed references to the views of the employee_wise_fragment layout: a RelativeLayout root
 * containing a RecyclerView and a ProgressBar. Inflating passes the new root to bind, which finds
 * both children by id in a fixed order. It either returns the immutable holder or throws a
 * NullPointerException naming the first absent view.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class EmployeeWiseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView empRecyclerView;

  @NonNull
  public final ProgressBar empwisePbar;

  private EmployeeWiseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView empRecyclerView, @NonNull ProgressBar empwisePbar) {
    this.rootView = rootView;
    this.empRecyclerView = empRecyclerView;
    this.empwisePbar = empwisePbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeWiseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeWiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params because attach is forced to false. addView
    // then attaches by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.employee_wise_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeWiseFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.emp_recycler_view;
      RecyclerView empRecyclerView = rootView.findViewById(id);
      if (empRecyclerView == null) {
        break missingId;
      }

      id = R.id.empwise_pbar;
      ProgressBar empwisePbar = rootView.findViewById(id);
      if (empwisePbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new EmployeeWiseFragmentBinding((RelativeLayout) rootView, empRecyclerView,
          empwisePbar);
    }
    // Example: with emp_recycler_view present but empwise_pbar absent, id still holds
    // R.id.empwise_pbar, so the message ends with that view's name in package:id/empwise_pbar
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
