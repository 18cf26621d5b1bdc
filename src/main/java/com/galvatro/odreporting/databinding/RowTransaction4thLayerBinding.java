/*
 * Holds typed references to six required children of row_transaction_4th_layer, under a
 * LinearLayout root: a card, a LinearLayoutCompat heading and four texts. inflate creates the tree
 * and passes its root to bind. bind resolves the children in declaration order and builds the
 * holder only when all six exist. Otherwise it throws with the resource name of the first missing
 * id. Unlike the main and 2nd/3rd layer rows, this row has no RecyclerView child.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RowTransaction4thLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final LinearLayoutCompat llHeading;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvHeadingDate;

  @NonNull
  public final TextView tvHeadingMain;

  @NonNull
  public final TextView tvIncome;

  private RowTransaction4thLayerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull LinearLayoutCompat llHeading,
      @NonNull TextView tvExpense, @NonNull TextView tvHeadingDate,
      @NonNull TextView tvHeadingMain, @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.llHeading = llHeading;
    this.tvExpense = tvExpense;
    this.tvHeadingDate = tvHeadingDate;
    this.tvHeadingMain = tvHeadingMain;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransaction4thLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form is used with no parent and no attaching, so the row keeps default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransaction4thLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. addView performs the attach, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.row_transaction_4th_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransaction4thLayerBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    // The block exits early on the first null, carrying in id the lookup that caused the exit.
    missingId: {
      id = R.id.cardMain;
      MaterialCardView cardMain = rootView.findViewById(R.id.cardMain);
      if (cardMain == null) {
        break missingId;
      }

      // llHeading must be a LinearLayoutCompat.
      id = R.id.llHeading;
      // A view with this id of another class fails with ClassCastException at this assignment,
      // before the null check is reached.
      LinearLayoutCompat llHeading = rootView.findViewById(R.id.llHeading);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TextView tvExpense = rootView.findViewById(R.id.tvExpense);
      if (tvExpense == null) {
        break missingId;
      }

      // tvHeadingDate is checked before tvHeadingMain, so if both are absent the date view is the
      // one reported.
      id = R.id.tvHeadingDate;
      TextView tvHeadingDate = rootView.findViewById(R.id.tvHeadingDate);
      if (tvHeadingDate == null) {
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

      // The holder is built only after all six lookups succeed, and the root must really be a
      // LinearLayout for this cast.
      return new RowTransaction4thLayerBinding((LinearLayout) rootView, cardMain, llHeading,
          tvExpense, tvHeadingDate, tvHeadingMain, tvIncome);
    }
    // The name is looked up from the failed id, for example com.galvatro.odreporting:id/llHeading
    // when the heading layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that every public field of a returned holder is non-null, matching
    // the annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
