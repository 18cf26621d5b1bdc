/*
 * Holds typed references to the five required children of row_transaction_2nd_layer, under its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind looks each child up
 * once and either returns a new holder or throws, naming the first id it could not find. bind can
 * also be called directly on a view inflated elsewhere, as long as it has the same ids.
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

public final class RowTransaction2ndLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card2nd;

  @NonNull
  public final LinearLayout linearLayoutInner;

  @NonNull
  public final RecyclerView subInnerRecycler;

  @NonNull
  public final TextView tvExpenseMain;

  @NonNull
  public final TextView tvHeadingMain;

  private RowTransaction2ndLayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card2nd, @NonNull LinearLayout linearLayoutInner,
      @NonNull RecyclerView subInnerRecycler, @NonNull TextView tvExpenseMain,
      @NonNull TextView tvHeadingMain) {
    this.rootView = rootView;
    this.card2nd = card2nd;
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
  public static RowTransaction2ndLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransaction2ndLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // addView does the attaching, so bind sees the same root either way. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_2nd_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransaction2ndLayerBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    // The labelled block sends every failed lookup to one error path, with id already set to the
    // id that failed.
    missingId: {
      id = R.id.card2nd;
      // findViewById searches the root and its descendants. If two views share an id, the first
      // one met in the tree is used.
      MaterialCardView card2nd = rootView.findViewById(R.id.card2nd);
      if (card2nd == null) {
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

      id = R.id.tvExpenseMain;
      TextView tvExpenseMain = rootView.findViewById(R.id.tvExpenseMain);
      if (tvExpenseMain == null) {
        break missingId;
      }

      id = R.id.tvHeadingMain;
      TextView tvHeadingMain = rootView.findViewById(R.id.tvHeadingMain);
      if (tvHeadingMain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowTransaction2ndLayerBinding((LinearLayout) rootView, card2nd, linearLayoutInner,
          subInnerRecycler, tvExpenseMain, tvHeadingMain);
    }
    // getResourceName gives the package:type/name form, so a missing card2nd is reported as
    // com.galvatro.odreporting:id/card2nd.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a holder never exists with an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
