/*
 * Gives typed access to the views of the activity_ptldocket_expense layout, so callers read fields
 * instead of repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required view by ID in a fixed order, wraps the two included toolbars in
 * their own binding objects, and hands everything to the private constructor. Every field is final
 * and set once, and getRoot returns the top-level ConstraintLayout.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityPtldocketExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnApprovedPtlExpenses;

  @NonNull
  public final Button btnPendingPtlExpenses;

  @NonNull
  public final ImageView ivAddPtlDocketExpense;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView ptlDocketRecycler;

  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarGradientBinding toolbar;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityPtldocketExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAll, @NonNull Button btnApprovedPtlExpenses,
      @NonNull Button btnPendingPtlExpenses, @NonNull ImageView ivAddPtlDocketExpense,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llStatus,
      @NonNull RecyclerView ptlDocketRecycler, @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarGradientBinding toolbar,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnApprovedPtlExpenses = btnApprovedPtlExpenses;
    this.btnPendingPtlExpenses = btnPendingPtlExpenses;
    this.ivAddPtlDocketExpense = ivAddPtlDocketExpense;
    this.llDate = llDate;
    this.llStatus = llStatus;
    this.ptlDocketRecycler = ptlDocketRecycler;
    this.searchbar = searchbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtldocketExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtldocketExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters. attachToRoot stays
    // false because inflating with true would return the parent, not the layout root that bind
    // needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_ptldocket_expense, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtldocketExpenseBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when the block is left early it names exactly the view
    // that failed. Lookups run in the order listed, so if several views are missing only the first
    // is reported.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the exception
    // below; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnAll;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnApprovedPtlExpenses;
      Button btnApprovedPtlExpenses = rootView.findViewById(id);
      if (btnApprovedPtlExpenses == null) {
        break missingId;
      }

      id = R.id.btnPendingPtlExpenses;
      Button btnPendingPtlExpenses = rootView.findViewById(id);
      if (btnPendingPtlExpenses == null) {
        break missingId;
      }

      id = R.id.ivAddPtlDocketExpense;
      ImageView ivAddPtlDocketExpense = rootView.findViewById(id);
      if (ivAddPtlDocketExpense == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ptlDocketRecycler;
      RecyclerView ptlDocketRecycler = rootView.findViewById(id);
      if (ptlDocketRecycler == null) {
        break missingId;
      }

      id = R.id.searchbar;
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // Binding the include can throw on its own if a view inside the search bar layout is
      // missing, before the later lookups here run.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      // The resource name here is swipe_refresh_layout while the field is swipeRefreshLayout, so
      // an error message shows the underscore form.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the search bar, any failure inside the included toolbar surfaces from
      // ToolbarGradientBinding.bind, not from this method's own message.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; with any other root
      // type it throws ClassCastException, even after every lookup has succeeded.
      return new ActivityPtldocketExpenseBinding((ConstraintLayout) rootView, btnAll,
          btnApprovedPtlExpenses, btnPendingPtlExpenses, ivAddPtlDocketExpense, llDate, llStatus,
          ptlDocketRecycler, binding_searchbar, swipeRefreshLayout, binding_toolbar, tvFromDate,
          tvToDate);
    }
    // A missing view becomes a NullPointerException naming the resource, for example
    // com.galvatro.odreporting:id/btnAll, rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
