/*
 * Holds references to the six views of raw_ledger_items (four TextViews, an ImageView and a
 * LinearLayout) under a MaterialCardView root. Either inflate overload inflates
 * R.layout.raw_ledger_items and passes the root to bind. bind resolves amount, ivRemark,
 * ll_titles, trabsactionDate, transactionDetails and transactionId in that order. It constructs
 * the binding only when every one is found, so each public field of a returned instance is
 * non-null.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RawLedgerItemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final TextView trabsactionDate;

  @NonNull
  public final TextView transactionDetails;

  @NonNull
  public final TextView transactionId;

  /**
   * Only bind calls this constructor. Its four TextView parameters sit in the same order as bind's
   * arguments, so reordering one side without the other would mix up those views with no compile
   * error.
   */
  private RawLedgerItemsBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount,
      @NonNull ImageView ivRemark, @NonNull LinearLayout llTitles,
      @NonNull TextView trabsactionDate, @NonNull TextView transactionDetails,
      @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.ivRemark = ivRemark;
    this.llTitles = llTitles;
    this.trabsactionDate = trabsactionDate;
    this.transactionDetails = transactionDetails;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLedgerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLedgerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned View is the MaterialCardView that bind
    // casts. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.raw_ledger_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLedgerItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // amount and ll_titles come from R.id and the rest from R.id. The field trabsactionDate
      // keeps the spelling of its ID.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ivRemark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_titles;
      LinearLayout llTitles = rootView.findViewById(id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.trabsactionDate;
      TextView trabsactionDate = rootView.findViewById(id);
      if (trabsactionDate == null) {
        break missingId;
      }

      id = R.id.transactionDetails;
      TextView transactionDetails = rootView.findViewById(id);
      if (transactionDetails == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes only after all six lookups pass, so a wrong root type
      // shows up as a ClassCastException, not as the missing-ID message.
      return new RawLedgerItemsBinding((MaterialCardView) rootView, amount, ivRemark, llTitles,
          trabsactionDate, transactionDetails, transactionId);
    }
    // For example, if ll_titles is absent, id still holds R.id.ll_titles here, and the remaining
    // three IDs were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
