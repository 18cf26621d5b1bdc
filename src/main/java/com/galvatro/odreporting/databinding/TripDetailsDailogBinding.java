/*
 * Binds the trip_details_dailog layout, whose root is a CoordinatorLayout, to typed references for
 * a call image, a floating close button, two labels, and text views for amount, broker name, date
 * and time, phone, remarks and vehicle type. inflate creates the tree and passes the root to bind.
 * bind resolves all ten children by ID in a fixed order and stops with a throw at the first one
 * absent. The private constructor runs only after every lookup succeeds, so a binding is either
 * complete or not made at all.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class TripDetailsDailogBinding implements ViewBinding {
  /**
   * Returned by getRoot; in this binding, no public field also points at the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Looked up as a FloatingActionButton, so the view with iv_close in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final TextView labelNewClient;

  @NonNull
  public final TextView lableContactNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Only bind calls this, after checking each argument against null.
   */
  private TripDetailsDailogBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCall,
      @NonNull FloatingActionButton ivClose, @NonNull TextView labelNewClient,
      @NonNull TextView lableContactNo, @NonNull TextView tvAmount, @NonNull TextView tvBrokerName,
      @NonNull TextView tvDateTime, @NonNull TextView tvPhone, @NonNull TextView tvRemarks,
      @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.labelNewClient = labelNewClient;
    this.lableContactNo = lableContactNo;
    this.tvAmount = tvAmount;
    this.tvBrokerName = tvBrokerName;
    this.tvDateTime = tvDateTime;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripDetailsDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailsDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the CoordinatorLayout itself; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.trip_details_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailsDailogBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the ID just searched for, which the throw below
    // names.
    int id;
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_close;
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_new_client;
      TextView labelNewClient = rootView.findViewById(id);
      if (labelNewClient == null) {
        break missingId;
      }

      id = R.id.lable_contact_no;
      TextView lableContactNo = rootView.findViewById(id);
      if (lableContactNo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      TextView tvBrokerName = rootView.findViewById(id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here, after all child lookups have passed.
      return new TripDetailsDailogBinding((CoordinatorLayout) rootView, ivCall, ivClose,
          labelNewClient, lableContactNo, tvAmount, tvBrokerName, tvDateTime, tvPhone, tvRemarks,
          tvVehicleType);
    }
    // Message example: "Missing required view with ID: com.galvatro.odreporting:id/iv_call".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
