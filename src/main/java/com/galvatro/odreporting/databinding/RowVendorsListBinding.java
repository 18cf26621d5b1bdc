/*
 * Keeps typed references to the views in row_vendors_list, whose root is a CoordinatorLayout.
 * inflate inflates that layout, optionally adds it to a parent, and hands the tree to bind. bind
 * finds each of the twelve child ids in order and only then calls the private constructor. A null
 * lookup ends the search and raises a NullPointerException naming that id, so no partly filled
 * binding is ever made.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowVendorsListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and bind rejects a tree whose top
   * view is another class with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivComm;

  @NonNull
  public final LinearLayout llRecentTrip;

  @NonNull
  public final TextView tvBookingAmount;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientAddress;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientNameRecentDetail;

  @NonNull
  public final TextView tvDateRecentDetail;

  @NonNull
  public final TextView tvRecentTripDetail;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVendorCreateTime;

  /**
   * Only assigns fields; every check happens in bind before this runs, and the constructor is
   * private so bind is the sole entry point.
   */
  private RowVendorsListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivComm, @NonNull LinearLayout llRecentTrip,
      @NonNull TextView tvBookingAmount, @NonNull TextView tvClient,
      @NonNull TextView tvClientAddress, @NonNull TextView tvClientName,
      @NonNull TextView tvClientNameRecentDetail, @NonNull TextView tvDateRecentDetail,
      @NonNull TextView tvRecentTripDetail, @NonNull TextView tvVehicleNumber,
      @NonNull TextView tvVendorCreateTime) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivComm = ivComm;
    this.llRecentTrip = llRecentTrip;
    this.tvBookingAmount = tvBookingAmount;
    this.tvClient = tvClient;
    this.tvClientAddress = tvClientAddress;
    this.tvClientName = tvClientName;
    this.tvClientNameRecentDetail = tvClientNameRecentDetail;
    this.tvDateRecentDetail = tvDateRecentDetail;
    this.tvRecentTripDetail = tvRecentTripDetail;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVendorCreateTime = tvVendorCreateTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVendorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added with addView afterwards, so
   * attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static RowVendorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_vendors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVendorsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup so a break leaves it on the failed view; for example, a
    // missing tv_booking_amount leaves id equal to R.id.tv_booking_amount, after iv_call, iv_comm
    // and llRecentTrip were already found.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_comm;
      ImageView ivComm = rootView.findViewById(id);
      if (ivComm == null) {
        break missingId;
      }

      id = R.id.llRecentTrip;
      LinearLayout llRecentTrip = rootView.findViewById(id);
      if (llRecentTrip == null) {
        break missingId;
      }

      id = R.id.tv_booking_amount;
      TextView tvBookingAmount = rootView.findViewById(id);
      if (tvBookingAmount == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = rootView.findViewById(id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_address;
      TextView tvClientAddress = rootView.findViewById(id);
      if (tvClientAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_name_recent_detail;
      TextView tvClientNameRecentDetail = rootView.findViewById(id);
      if (tvClientNameRecentDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_recent_detail;
      TextView tvDateRecentDetail = rootView.findViewById(id);
      if (tvDateRecentDetail == null) {
        break missingId;
      }

      id = R.id.tv_recent_trip_detail;
      TextView tvRecentTripDetail = rootView.findViewById(id);
      if (tvRecentTripDetail == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vendor_create_time;
      TextView tvVendorCreateTime = rootView.findViewById(id);
      if (tvVendorCreateTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast of the root is the last check that
      // can fail.
      return new RowVendorsListBinding((CoordinatorLayout) rootView, ivCall, ivComm, llRecentTrip,
          tvBookingAmount, tvClient, tvClientAddress, tvClientName, tvClientNameRecentDetail,
          tvDateRecentDetail, tvRecentTripDetail, tvVehicleNumber, tvVendorCreateTime);
    }
    // Resolves the failing id to its resource name so the exception message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
