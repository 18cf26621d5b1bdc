/*
 * Holds typed references to the five required children of row_transaction_3rd_layer, under its
 * LinearLayout root: a card, an inner layout, a RecyclerView and two texts. Either inflate form
 * ends in bind, which resolves each child in turn. bind returns a holder only when all five are
 * found and otherwise throws with the name of the first id that failed. The same bind works on any
 * already-inflated view that carries these ids.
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

public final class RowTransaction3rdLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final LinearLayout linearLayoutInner;

  @NonNull
  public final RecyclerView subInnerRecycler;

  @NonNull
  public final TextView tvExpenseMain;

  @NonNull
  public final TextView tvHeadingMain;

  private RowTransaction3rdLayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull LinearLayout linearLayoutInner,
      @NonNull RecyclerView subInnerRecycler, @NonNull TextView tvExpenseMain,
      @NonNull TextView tvHeadingMain) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.linearLayoutInner = linearLayoutInner;
    this.subInnerRecycler = subInnerRecycler;
    this.tvExpenseMain = tvExpenseMain;
    this.tvHeadingMain = tvHeadingMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransaction3rdLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the row gets default layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransaction3rdLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so bind always receives the
    // inflated root itself. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_transaction_3rd_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransaction3rdLayerBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the lookup that failed, so one error path covers all five
    // checks.
    missingId: {
      // Lookups run in a fixed order, so when several children are absent, only the first in this
      // order is reported.
      id = R.id.cardMain;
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

      // Only tvExpenseMain comes from R.id. The other four ids come from R.id.
      id = R.id.tvExpenseMain;
      // findViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at the assignment rather than at the null check.
      TextView tvExpenseMain = rootView.findViewById(R.id.tvExpenseMain);
      if (tvExpenseMain == null) {
        break missingId;
      }

      id = R.id.tvHeadingMain;
      TextView tvHeadingMain = rootView.findViewById(R.id.tvHeadingMain);
      if (tvHeadingMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new RowTransaction3rdLayerBinding((LinearLayout) rootView, cardMain, linearLayoutInner,
          subInnerRecycler, tvExpenseMain, tvHeadingMain);
    }
    // The message carries the full resource name, for example com.galvatro.odreporting:id/cardMain
    // when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException rather than a null return, so a partly bound holder can
    // never escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
