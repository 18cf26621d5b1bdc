/*
 * Gives typed access to the views of the activity_get_all_expense layout: two MaterialTextViews,
 * two guidelines, a RecyclerView, and two included layouts wrapped in their own bindings.
 * Inflation goes through bind, which checks every required id in turn. It builds the binding only
 * when all are present and otherwise throws with the name of the first absent id. getRoot returns
 * the ConstraintLayout to install as content.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.galvatro.odreporting.R;

public final class ActivityGetAllExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnAprroveMain;

  @NonNull
  public final MaterialTextView btnRejectMain;

  /**
   * Binding for an included layout, so the filter views are reached through this object's own
   * fields.
   */
  @NonNull
  public final FilterLayoutBinding filterTab;

  /**
   * Guidelines are layout anchors with no content; they are held here like any other view with an
   * id.
   */
  @NonNull
  public final Guideline guidMain;

  @NonNull
  public final Guideline guidMainHori;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final ToolbarGradientBinding toolBar;

  private ActivityGetAllExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnAprroveMain, @NonNull MaterialTextView btnRejectMain,
      @NonNull FilterLayoutBinding filterTab, @NonNull Guideline guidMain,
      @NonNull Guideline guidMainHori, @NonNull RecyclerView mainRecycler,
      @NonNull ToolbarGradientBinding toolBar) {
    this.rootView = rootView;
    this.btnAprroveMain = btnAprroveMain;
    this.btnRejectMain = btnRejectMain;
    this.filterTab = filterTab;
    this.guidMain = guidMain;
    this.guidMainHori = guidMainHori;
    this.mainRecycler = mainRecycler;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetAllExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAllExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching afterwards by hand
    // keeps that root for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_all_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAllExpenseBinding bind(@NonNull View rootView) {
    // The last id tried; if a lookup fails, it names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.btnAprroveMain;
      MaterialTextView btnAprroveMain = rootView.findViewById(id);
      if (btnAprroveMain == null) {
        break missingId;
      }

      id = R.id.btnRejectMain;
      MaterialTextView btnRejectMain = rootView.findViewById(id);
      if (btnRejectMain == null) {
        break missingId;
      }

      id = R.id.filterTab;
      // Found as a plain View and then handed to FilterLayoutBinding.bind, which checks the
      // included layout's own children and may itself throw.
      View filterTab = rootView.findViewById(id);
      if (filterTab == null) {
        break missingId;
      }
      FilterLayoutBinding binding_filterTab = FilterLayoutBinding.bind(filterTab);

      id = R.id.guidMain;
      Guideline guidMain = rootView.findViewById(id);
      if (guidMain == null) {
        break missingId;
      }

      id = R.id.guidMainHori;
      Guideline guidMainHori = rootView.findViewById(id);
      if (guidMainHori == null) {
        break missingId;
      }

      id = R.id.mainRecycler;
      RecyclerView mainRecycler = rootView.findViewById(id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolBar = ToolbarGradientBinding.bind(toolBar);

      // Succeeds only if the root is a ConstraintLayout; otherwise the cast throws.
      return new ActivityGetAllExpenseBinding((ConstraintLayout) rootView, btnAprroveMain,
          btnRejectMain, binding_filterTab, guidMain, guidMainHori, mainRecycler, binding_toolBar);
    }
    // Example: with guidMainHori absent, id holds R.id.guidMainHori and the exception text ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
