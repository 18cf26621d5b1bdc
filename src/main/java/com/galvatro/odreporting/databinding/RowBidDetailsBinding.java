/*
 * Holds references to the views of the row_bid_details layout, whose root is a CardView. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by ID and
 * throws an error naming the first one missing. The root card is stored both as the private root
 * and as the public llTop.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowBidDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivCancel;

  /**
   * This is the same object as getRoot(); bind assigns the root here without an ID lookup.
   */
  @NonNull
  public final CardView llTop;

  @NonNull
  public final TextView tvBidAmount;

  @NonNull
  public final TextView tvBidBy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private RowBidDetailsBinding(@NonNull CardView rootView, @NonNull ImageView info,
      @NonNull ImageView ivCancel, @NonNull CardView llTop, @NonNull TextView tvBidAmount,
      @NonNull TextView tvBidBy, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.info = info;
    this.ivCancel = ivCancel;
    this.llTop = llTop;
    this.tvBidAmount = tvBidAmount;
    this.tvBidBy = tvBidBy;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBidDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the card itself. Attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_bid_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBidDetailsBinding bind(@NonNull View rootView) {
    // This tracks the ID being looked up, so the error names the first view not found.
    int id;
    missingId: {
      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after info and iv_cancel
      // have already been found.
      CardView llTop = (CardView) rootView;

      id = R.id.tv_bid_amount;
      TextView tvBidAmount = rootView.findViewById(id);
      if (tvBidAmount == null) {
        break missingId;
      }

      id = R.id.tv_bid_by;
      TextView tvBidBy = rootView.findViewById(id);
      if (tvBidBy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new RowBidDetailsBinding((CardView) rootView, info, ivCancel, llTop, tvBidAmount,
          tvBidBy, tvName, tvPrice);
    }
    // This produces a message such as "Missing required view with ID:
    // com.galvatro.odreporting:id/tv_price" when tv_price is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
