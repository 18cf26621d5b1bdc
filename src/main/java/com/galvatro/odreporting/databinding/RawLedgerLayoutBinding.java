/*
 * Holds references to the twelve TextViews of raw_ledger_layout under a CardView root: six whose
 * IDs start with static_ and six without that prefix. The inflate overloads inflate
 * R.layout.raw_ledger_layout and forward the root to bind, which looks up every ID and only then
 * calls the private constructor. Because every field is a TextView, the pairing between IDs,
 * fields and constructor parameters is kept only by position and name, not by type.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RawLedgerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientLedger;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final TextView orderIdLedger;

  @NonNull
  public final TextView staticClient;

  @NonNull
  public final TextView staticCode;

  @NonNull
  public final TextView staticCurrentBalance;

  @NonNull
  public final TextView staticOrderId;

  @NonNull
  public final TextView staticTransactionAmount;

  @NonNull
  public final TextView staticTransactionDate;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  /**
   * The twelve TextViews must be passed in the order bind uses. Swapping code and currentBalance,
   * for example, still compiles but would bind each field to the other's view.
   */
  private RawLedgerLayoutBinding(@NonNull CardView rootView, @NonNull TextView clientLedger,
      @NonNull TextView code, @NonNull TextView currentBalance, @NonNull TextView orderIdLedger,
      @NonNull TextView staticClient, @NonNull TextView staticCode,
      @NonNull TextView staticCurrentBalance, @NonNull TextView staticOrderId,
      @NonNull TextView staticTransactionAmount, @NonNull TextView staticTransactionDate,
      @NonNull TextView transactionAmount, @NonNull TextView transactionDate) {
    this.rootView = rootView;
    this.clientLedger = clientLedger;
    this.code = code;
    this.currentBalance = currentBalance;
    this.orderIdLedger = orderIdLedger;
    this.staticClient = staticClient;
    this.staticCode = staticCode;
    this.staticCurrentBalance = staticCurrentBalance;
    this.staticOrderId = staticOrderId;
    this.staticTransactionAmount = staticTransactionAmount;
    this.staticTransactionDate = staticTransactionDate;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater drops the root's layout parameters, so the CardView gets
   * default ones when a caller later adds it to a container.
   */
  @NonNull
  public static RawLedgerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for addView. The parent is passed to the
   * inflater in both cases so the root's layout parameters suit that parent.
   */
  @NonNull
  public static RawLedgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the CardView rather than the
    // parent, so bind's lookups and cast work on the layout itself.
    View root = inflater.inflate(R.layout.raw_ledger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLedgerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // All twelve IDs come from R.id. Lookups run in field order, so the first absent ID in
      // this sequence is the one reported.
      id = R.id.clientLedger;
      TextView clientLedger = rootView.findViewById(id);
      if (clientLedger == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.currentBalance;
      TextView currentBalance = rootView.findViewById(id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.orderIdLedger;
      TextView orderIdLedger = rootView.findViewById(id);
      if (orderIdLedger == null) {
        break missingId;
      }

      id = R.id.static_client;
      TextView staticClient = rootView.findViewById(id);
      if (staticClient == null) {
        break missingId;
      }

      id = R.id.static_code;
      TextView staticCode = rootView.findViewById(id);
      if (staticCode == null) {
        break missingId;
      }

      id = R.id.static_currentBalance;
      TextView staticCurrentBalance = rootView.findViewById(id);
      if (staticCurrentBalance == null) {
        break missingId;
      }

      id = R.id.static_orderId;
      TextView staticOrderId = rootView.findViewById(id);
      if (staticOrderId == null) {
        break missingId;
      }

      id = R.id.static_transactionAmount;
      TextView staticTransactionAmount = rootView.findViewById(id);
      if (staticTransactionAmount == null) {
        break missingId;
      }

      id = R.id.static_transactionDate;
      TextView staticTransactionDate = rootView.findViewById(id);
      if (staticTransactionDate == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      TextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The CardView cast comes last, so a root
      // of another type fails with ClassCastException after the lookups.
      return new RawLedgerLayoutBinding((CardView) rootView, clientLedger, code, currentBalance,
          orderIdLedger, staticClient, staticCode, staticCurrentBalance, staticOrderId,
          staticTransactionAmount, staticTransactionDate, transactionAmount, transactionDate);
    }
    // For example, if static_code is absent, id still holds R.id.static_code here, and
    // getResourceName yields its package:type/entry name for the exception text. bind throws
    // instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
