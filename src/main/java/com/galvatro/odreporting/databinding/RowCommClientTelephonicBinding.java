/*
 * Holds references to the views of the row_comm_client_telephonic layout, whose root is a
 * MaterialCardView holding three image views and seven text views. Both inflate overloads create
 * the layout and end in bind. bind looks up the ten children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. On success, the private constructor stores
 * them and getRoot returns the card.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class RowCommClientTelephonicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemark;

  /**
   * The constructor is private, so the only way to get an instance is bind, which has already
   * confirmed every view is present.
   */
  private RowCommClientTelephonicBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCall, @NonNull ImageView ivCard, @NonNull ImageView ivCard2,
      @NonNull TextView tvClientName, @NonNull TextView tvConclusion,
      @NonNull TextView tvDateTime, @NonNull TextView tvPersonName,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvReason, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCard = ivCard;
    this.ivCard2 = ivCard2;
    this.tvClientName = tvClientName;
    this.tvConclusion = tvConclusion;
    this.tvDateTime = tvDateTime;
    this.tvPersonName = tvPersonName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvReason = tvReason;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommClientTelephonicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_* attributes are not turned into layout parameters. When
    // the card is later added to a container without parameters, that container's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommClientTelephonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout parameters. false keeps the inflater from attaching,
    // so the returned view is the card rather than parent.
    View root = inflater.inflate(R.layout.row_comm_client_telephonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommClientTelephonicBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      // The search covers the card and all its descendants, so a matching ID nested anywhere
      // inside is accepted.
      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card2;
      ImageView ivCard2 = rootView.findViewById(id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      TextView tvConclusion = rootView.findViewById(id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, which can happen
      // only after all ten lookups succeed.
      return new RowCommClientTelephonicBinding((MaterialCardView) rootView, ivCall, ivCard, ivCard2,
          tvClientName, tvConclusion, tvDateTime, tvPersonName, tvPhoneNo, tvReason, tvRemark);
    }
    // getResourceName turns the integer ID back into its package:type/name form, for example
    // com.galvatro.odreporting:id/tv_remark, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
