/*
 * Wraps the activity_ledger_view layout in a holder exposing its buttons, text labels, card,
 * payment list, refresh container and toolbar as fields. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also be used on a view inflated elsewhere. bind looks up
 * all fifteen child views in field-name order and turns the included toolbar into a nested
 * binding. It throws on the first ID that is absent, so every field is non-null once construction
 * succeeds.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class ActivityLedgerViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed as MaterialButton, so the layout must declare them with that class or a
   * subclass of it.
   */
  @NonNull
  public final MaterialButton btnCreateNew;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final TextView clientNameLedger;

  @NonNull
  public final TextView currentBalaceStataic;

  @NonNull
  public final TextView lastTransactionAmount;

  @NonNull
  public final TextView lastTransactionDate;

  @NonNull
  public final TextView lastTransactionId;

  /**
   * Typed as MaterialCardView; a plain view with the mainCard ID would fail the implicit cast in
   * bind.
   */
  @NonNull
  public final MaterialCardView mainCard;

  @NonNull
  public final RecyclerView paymentTrailRecyclerView;

  @NonNull
  public final TextView staticLastTransaction;

  @NonNull
  public final TextView staticOrderDate;

  @NonNull
  public final TextView staticOrderIdd;

  /**
   * Holds the refresh container; its ID, swipeRefreshLayoutLedger, is the same one the ledger list
   * layout uses for its own refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLedger;

  /**
   * Nested binding made by ToolbarGradientBinding.bind from the view with ID toolbarViewLedger,
   * not the raw view.
   */
  @NonNull
  public final ToolbarGradientBinding toolbarViewLedger;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvOrderId;

  private ActivityLedgerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateNew, @NonNull MaterialButton btnExport,
      @NonNull TextView clientNameLedger, @NonNull TextView currentBalaceStataic,
      @NonNull TextView lastTransactionAmount, @NonNull TextView lastTransactionDate,
      @NonNull TextView lastTransactionId, @NonNull MaterialCardView mainCard,
      @NonNull RecyclerView paymentTrailRecyclerView, @NonNull TextView staticLastTransaction,
      @NonNull TextView staticOrderDate, @NonNull TextView staticOrderIdd,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutLedger,
      @NonNull ToolbarGradientBinding toolbarViewLedger, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnExport = btnExport;
    this.clientNameLedger = clientNameLedger;
    this.currentBalaceStataic = currentBalaceStataic;
    this.lastTransactionAmount = lastTransactionAmount;
    this.lastTransactionDate = lastTransactionDate;
    this.lastTransactionId = lastTransactionId;
    this.mainCard = mainCard;
    this.paymentTrailRecyclerView = paymentTrailRecyclerView;
    this.staticLastTransaction = staticLastTransaction;
    this.staticOrderDate = staticOrderDate;
    this.staticOrderIdd = staticOrderIdd;
    this.swipeRefreshLayoutLedger = swipeRefreshLayoutLedger;
    this.toolbarViewLedger = toolbarViewLedger;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params from it without
    // being added.
    View root = inflater.inflate(R.layout.activity_ledger_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor call and reaches the throw below with id still set to the last
    // ID tried.
    missingId: {
      id = R.id.btnCreateNew;
      MaterialButton btnCreateNew = rootView.findViewById(id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btnExport;
      MaterialButton btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.clientNameLedger;
      // findViewById is generic, so this assignment casts implicitly; a view with this ID of
      // another type throws ClassCastException here rather than reaching the missing-ID message.
      TextView clientNameLedger = rootView.findViewById(id);
      if (clientNameLedger == null) {
        break missingId;
      }

      // The ID is spelled exactly as the field, so renaming either one in the layout requires
      // changing this line.
      id = R.id.currentBalaceStataic;
      TextView currentBalaceStataic = rootView.findViewById(id);
      if (currentBalaceStataic == null) {
        break missingId;
      }

      id = R.id.lastTransactionAmount;
      TextView lastTransactionAmount = rootView.findViewById(id);
      if (lastTransactionAmount == null) {
        break missingId;
      }

      id = R.id.lastTransactionDate;
      TextView lastTransactionDate = rootView.findViewById(id);
      if (lastTransactionDate == null) {
        break missingId;
      }

      id = R.id.lastTransactionId;
      TextView lastTransactionId = rootView.findViewById(id);
      if (lastTransactionId == null) {
        break missingId;
      }

      id = R.id.mainCard;
      // Found views are not otherwise checked, so a MaterialCardView anywhere under the root with
      // this ID is accepted.
      MaterialCardView mainCard = rootView.findViewById(id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.paymentTrailRecyclerView;
      RecyclerView paymentTrailRecyclerView = rootView.findViewById(id);
      if (paymentTrailRecyclerView == null) {
        break missingId;
      }

      id = R.id.staticLastTransaction;
      TextView staticLastTransaction = rootView.findViewById(id);
      if (staticLastTransaction == null) {
        break missingId;
      }

      // This ID uses underscores while the field is camelCase, so the field name cannot be
      // inferred from the ID here.
      id = R.id.static_order_date;
      TextView staticOrderDate = rootView.findViewById(id);
      if (staticOrderDate == null) {
        break missingId;
      }

      id = R.id.staticOrderIdd;
      TextView staticOrderIdd = rootView.findViewById(id);
      if (staticOrderIdd == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutLedger;
      SwipeRefreshLayout swipeRefreshLayoutLedger = rootView.findViewById(id);
      if (swipeRefreshLayoutLedger == null) {
        break missingId;
      }

      id = R.id.toolbarViewLedger;
      View toolbarViewLedger = rootView.findViewById(id);
      if (toolbarViewLedger == null) {
        break missingId;
      }
      // The toolbar is converted into its nested binding as soon as it is found, before the two
      // remaining lookups run.
      ToolbarGradientBinding binding_toolbarViewLedger = ToolbarGradientBinding.bind(toolbarViewLedger);

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; most are TextView, so swapping two
      // of them still compiles but binds the wrong labels.
      return new ActivityLedgerViewBinding((ConstraintLayout) rootView, btnCreateNew, btnExport,
          clientNameLedger, currentBalaceStataic, lastTransactionAmount, lastTransactionDate,
          lastTransactionId, mainCard, paymentTrailRecyclerView, staticLastTransaction,
          staticOrderDate, staticOrderIdd, swipeRefreshLayoutLedger, binding_toolbarViewLedger,
          tvCurrentBalance, tvOrderId);
    }
    // With, for example, tvOrderId absent, id holds R.id.tvOrderId and the message ends in
    // id/tvOrderId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
