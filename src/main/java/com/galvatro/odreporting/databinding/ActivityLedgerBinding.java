/*
 * Wraps the activity_ledger layout in a holder that exposes its filter row, list, search bar,
 * refresh container and toolbar as fields. Both inflate overloads inflate the layout and hand the
 * root to bind, which also accepts a view inflated elsewhere. bind resolves each required view
 * once and turns the three included layouts into their own nested bindings. It throws if any view
 * is absent, so no field is null once the object exists.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityLedgerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made by FilterLayoutBinding.bind from the view with ID filterTabOrder.
   */
  @NonNull
  public final FilterLayoutBinding filterTabOrder;

  @NonNull
  public final RecyclerView ledgerRecyclerView;

  @NonNull
  public final ToolbarSearchGradientBinding searchbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLedger;

  /**
   * Nested binding made by ToolbarGradientBinding.bind from the view with ID tvToolBarLedger.
   */
  @NonNull
  public final ToolbarGradientBinding tvToolBarLedger;

  private ActivityLedgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterLayoutBinding filterTabOrder, @NonNull RecyclerView ledgerRecyclerView,
      @NonNull ToolbarSearchGradientBinding searchbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutLedger,
      @NonNull ToolbarGradientBinding tvToolBarLedger) {
    this.rootView = rootView;
    this.filterTabOrder = filterTabOrder;
    this.ledgerRecyclerView = ledgerRecyclerView;
    this.searchbar = searchbar;
    this.swipeRefreshLayoutLedger = swipeRefreshLayoutLedger;
    this.tvToolBarLedger = tvToolBarLedger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it
    // while leaving the root detached.
    View root = inflater.inflate(R.layout.activity_ledger, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.filterTabOrder;
      View filterTabOrder = rootView.findViewById(id);
      if (filterTabOrder == null) {
        break missingId;
      }
      // The included view is converted into its nested binding right after it is found, before the
      // next lookup runs.
      FilterLayoutBinding binding_filterTabOrder = FilterLayoutBinding.bind(filterTabOrder);

      id = R.id.ledgerRecyclerView;
      RecyclerView ledgerRecyclerView = rootView.findViewById(id);
      if (ledgerRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchbar;
      View searchbar = rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }
      // The same searchbar ID and nested binding type appear in the leads layout holder, so both
      // screens share one search bar structure.
      ToolbarSearchGradientBinding binding_searchbar = ToolbarSearchGradientBinding.bind(searchbar);

      id = R.id.swipeRefreshLayoutLedger;
      SwipeRefreshLayout swipeRefreshLayoutLedger = rootView.findViewById(id);
      if (swipeRefreshLayoutLedger == null) {
        break missingId;
      }

      id = R.id.tvToolBarLedger;
      View tvToolBarLedger = rootView.findViewById(id);
      if (tvToolBarLedger == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_tvToolBarLedger = ToolbarGradientBinding.bind(tvToolBarLedger);

      return new ActivityLedgerBinding((ConstraintLayout) rootView, binding_filterTabOrder,
          ledgerRecyclerView, binding_searchbar, swipeRefreshLayoutLedger, binding_tvToolBarLedger);
    }
    // getResourceName gives the package:type/entry form, so a missing list yields a message ending
    // in id/ledgerRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
