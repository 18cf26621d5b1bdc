/*
 * Declares typed references to the thirty-one views of the row_adhoc_planning_vehicle layout on
 * the data binding base class, leaving the binding logic to a subclass that calls the protected
 * constructor. The constructor only stores what it receives, so the subclass decides where each
 * view comes from. Inflation goes through the base class's inflateInternal, and wrapping an
 * existing view goes through its bind. Both are keyed by this layout's id, and the non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;

/**
 * None of the static factories constructs this type; they return whatever binding the data binding
 * library creates for row_adhoc_planning_vehicle.
 */
public abstract class RowAdhocPlanningVehicleBinding extends ViewDataBinding {
  /**
   * Each field holds the view object passed to the constructor; fields are final, so they cannot
   * be repointed after construction.
   */
  @NonNull
  public final Button btnAbsent;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnPresent;

  @NonNull
  public final Button btnReachedDestination;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnStartTrip;

  @NonNull
  public final Button btnTripCompleted;

  @NonNull
  public final ImageView ivCallDriver;

  @NonNull
  public final ImageView ivCallVendor;

  /**
   * The LinearLayout fields are containers, so changing the visibility of one shows or hides every
   * view inside it at once.
   */
  @NonNull
  public final LinearLayout llDecline;

  @NonNull
  public final LinearLayout llDriverDetails;

  @NonNull
  public final LinearLayout llPresentTime;

  @NonNull
  public final LinearLayout llTripDuration;

  @NonNull
  public final LinearLayout llTripStart;

  @NonNull
  public final LinearLayout llTripTransitionActions;

  @NonNull
  public final LinearLayout llVehicleActions;

  @NonNull
  public final LinearLayout llVehicleResetActions;

  @NonNull
  public final LinearLayout llVendorDetails;

  /**
   * A Space draws nothing; it only occupies room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAbsent;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTripDuration;

  @NonNull
  public final TextView tvTripStartTime;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView tvVendorPhone;

  /**
   * Parameters come in alphabetical order matching the field declarations. Many share a type, so a
   * subclass passing two TextViews in swapped order would compile and store each under the other's
   * name.
   */
  protected RowAdhocPlanningVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAbsent, Button btnDecline, Button btnLocation,
      Button btnPresent, Button btnReachedDestination, Button btnReset, Button btnStartTrip,
      Button btnTripCompleted, ImageView ivCallDriver, ImageView ivCallVendor, LinearLayout llDecline,
      LinearLayout llDriverDetails, LinearLayout llPresentTime, LinearLayout llTripDuration,
      LinearLayout llTripStart, LinearLayout llTripTransitionActions,
      LinearLayout llVehicleActions, LinearLayout llVehicleResetActions,
      LinearLayout llVendorDetails, Space space, TextView tvAbsent, TextView tvDecline,
      TextView tvDriverName, TextView tvDriverPhone, TextView tvPresentTime, TextView tvReason,
      TextView tvTripDuration, TextView tvTripStartTime, TextView tvVehicleNumber,
      TextView tvVendorName, TextView tvVendorPhone) {
    // _localFieldCount goes to the base class, which uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbsent = btnAbsent;
    this.btnDecline = btnDecline;
    this.btnLocation = btnLocation;
    this.btnPresent = btnPresent;
    this.btnReachedDestination = btnReachedDestination;
    this.btnReset = btnReset;
    this.btnStartTrip = btnStartTrip;
    this.btnTripCompleted = btnTripCompleted;
    this.ivCallDriver = ivCallDriver;
    this.ivCallVendor = ivCallVendor;
    this.llDecline = llDecline;
    this.llDriverDetails = llDriverDetails;
    this.llPresentTime = llPresentTime;
    this.llTripDuration = llTripDuration;
    this.llTripStart = llTripStart;
    this.llTripTransitionActions = llTripTransitionActions;
    this.llVehicleActions = llVehicleActions;
    this.llVehicleResetActions = llVehicleResetActions;
    this.llVendorDetails = llVendorDetails;
    this.space = space;
    this.tvAbsent = tvAbsent;
    this.tvDecline = tvDecline;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvPresentTime = tvPresentTime;
    this.tvReason = tvReason;
    this.tvTripDuration = tvTripDuration;
    this.tvTripStartTime = tvTripStartTime;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVendorName = tvVendorName;
    this.tvVendorPhone = tvVendorPhone;
  }

  @NonNull
  public static RowAdhocPlanningVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdhocPlanningVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout through the data binding library, passing
    // attachToParent straight through, and returns the binding it creates.
    return ViewDataBinding.<RowAdhocPlanningVehicleBinding>inflateInternal(inflater, R.layout.row_adhoc_planning_vehicle, parent, attachToParent, component);
  }

  @NonNull
  public static RowAdhocPlanningVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdhocPlanningVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root stays detached.
    return ViewDataBinding.<RowAdhocPlanningVehicleBinding>inflateInternal(inflater, R.layout.row_adhoc_planning_vehicle, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating; the layout id passed along means the view is
   * expected to come from row_adhoc_planning_vehicle.
   */
  public static RowAdhocPlanningVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdhocPlanningVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (RowAdhocPlanningVehicleBinding)bind(component, view, R.layout.row_adhoc_planning_vehicle);
  }
}
