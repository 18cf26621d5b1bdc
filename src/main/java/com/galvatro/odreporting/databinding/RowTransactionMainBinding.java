/*
 * Holds typed references to six required children of row_transaction_main, under its LinearLayout
 * root: a card, an inner layout, a RecyclerView, and income, expense and heading texts. inflate
 * produces the view tree and defers to bind. bind checks the children one by one and returns a
 * holder only when every lookup succeeds. Otherwise it throws with the name of the first id that
 * was not found, and bind may also wrap a view inflated by other means.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RowTransactionMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final LinearLayout linearLayoutInner;

  @NonNull
  public final RecyclerView subInnerRecycler;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvHeadingMain;

  @NonNull
  public final TextView tvIncome;

  private RowTransactionMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull LinearLayout linearLayoutInner,
      @NonNull RecyclerView subInnerRecycler, @NonNull TextView tvExpense,
      @NonNull TextView tvHeadingMain, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.linearLayoutInner = linearLayoutInner;
    this.subInnerRecycler = subInnerRecycler;
    this.tvExpense = tvExpense;
    this.tvHeadingMain = tvHeadingMain;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets default layout params and stays detached until its
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if present, only supplies layout params, and
    // addView does the attaching. This keeps bind's argument the row root rather than the parent,
    // and attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.row_transaction_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionMainBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks to the shared error path with id naming that check's view.
    missingId: {
      id = R.id.cardMain;
      // The search covers the root and every descendant, and with duplicate ids the first match in
      // the tree wins.
      MaterialCardView cardMain = rootView.findViewById(R.id.cardMain);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.linearLayoutInner;
      LinearLayout linearLayoutInner = rootView.findViewById(R.id.linearLayoutInner);
      if (linearLayoutInner == null) {
        break missingId;
      }

      id = R.id.subInnerRecycler;
      RecyclerView subInnerRecycler = rootView.findViewById(R.id.subInnerRecycler);
      if (subInnerRecycler == null) {
        break missingId;
      }

      // tvExpense is resolved before tvIncome, and that order decides which name is reported when
      // both are absent.
      id = R.id.tvExpense;
      TextView tvExpense = rootView.findViewById(R.id.tvExpense);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvHeadingMain;
      TextView tvHeadingMain = rootView.findViewById(R.id.tvHeadingMain);
      if (tvHeadingMain == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(R.id.tvIncome);
      if (tvIncome == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a LinearLayout, or this throws
      // ClassCastException.
      return new RowTransactionMainBinding((LinearLayout) rootView, cardMain, linearLayoutInner,
          subInnerRecycler, tvExpense, tvHeadingMain, tvIncome);
    }
    // For example, a missing RecyclerView is reported as
    // com.galvatro.odreporting:id/subInnerRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws rather than returning null, so callers can use every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
