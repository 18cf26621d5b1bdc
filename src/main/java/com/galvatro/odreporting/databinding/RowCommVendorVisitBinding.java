/*
 * Holds typed references to the card row's two text-and-image groups so callers reach each view as
 * a field instead of looking it up again. Both inflate paths build the row_comm_vendor_visit
 * layout and pass its root to bind. bind finds all eleven child views by ID and only then runs the
 * private constructor; otherwise it throws naming the first ID that was not found.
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

public final class RowCommVendorVisitBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the card type the layout's root must have.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of an existing instance is
   * null.
   */
  private RowCommVendorVisitBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivCard, @NonNull ImageView ivCard2, @NonNull TextView tvConclusion,
      @NonNull TextView tvDateTime, @NonNull TextView tvPersonName, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvPlace, @NonNull TextView tvReason, @NonNull TextView tvRemark,
      @NonNull TextView tvVendorName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCard = ivCard;
    this.ivCard2 = ivCard2;
    this.tvConclusion = tvConclusion;
    this.tvDateTime = tvDateTime;
    this.tvPersonName = tvPersonName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPlace = tvPlace;
    this.tvReason = tvReason;
    this.tvRemark = tvRemark;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommVendorVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommVendorVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, which bind
    // needs; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.row_comm_vendor_visit, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommVendorVisitBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves the block with id still holding the ID that was missing.
    // findViewById searches the root and all of its descendants.
    missingId: {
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

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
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

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new RowCommVendorVisitBinding((MaterialCardView) rootView, ivCall, ivCard, ivCard2,
          tvConclusion, tvDateTime, tvPersonName, tvPhoneNo, tvPlace, tvReason, tvRemark,
          tvVendorName);
    }
    // For example, if tv_place is absent, id equals R.id.tv_place here and the message ends with
    // its full package:id/tv_place resource name. getResourceName itself throws if these resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
