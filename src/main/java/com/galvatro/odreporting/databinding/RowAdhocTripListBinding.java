/*
 * Holds direct references to every view of the row_adhoc_trip_list layout so a caller can fill in
 * one trip row without repeated lookups. inflate creates the layout and hands its root to bind.
 * bind looks up each required child by ID, stops at the first one that is absent and throws an
 * error naming it; otherwise it passes all the references to the private constructor. The root
 * LinearLayout is stored twice: as the private root returned by getRoot and as the public llTrip.
 * All fields are final, so re-inflating yields a new instance with its own references.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowAdhocTripListBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as llTrip; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final LinearLayout llAdvancedReleased;

  @NonNull
  public final LinearLayout llCreatedBy;

  /**
   * bind does not look this view up by ID; it assigns the root view itself, so llTrip and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout llTrip;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvBrokerPhone;

  @NonNull
  public final TextView tvClientAmount;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvExpenseType;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLastLocation;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvVendorAdvanceAmount;

  @NonNull
  public final TextView tvVendorAdvanceDue;

  @NonNull
  public final TextView tvVendorAmount;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final Button updateLocation;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * found.
   */
  private RowAdhocTripListBinding(@NonNull LinearLayout rootView, @NonNull Button btnRelease,
      @NonNull LinearLayout llAdvancedReleased, @NonNull LinearLayout llCreatedBy,
      @NonNull LinearLayout llTrip, @NonNull TextView tvBrokerName,
      @NonNull TextView tvBrokerPhone, @NonNull TextView tvClientAmount,
      @NonNull TextView tvClientName, @NonNull TextView tvCreatedBy, @NonNull TextView tvDate,
      @NonNull TextView tvDriverName, @NonNull TextView tvDriverPhone,
      @NonNull TextView tvExpenseType, @NonNull TextView tvFrom, @NonNull TextView tvLastLocation,
      @NonNull TextView tvTo, @NonNull TextView tvVehicleNo,
      @NonNull TextView tvVendorAdvanceAmount, @NonNull TextView tvVendorAdvanceDue,
      @NonNull TextView tvVendorAmount, @NonNull TextView tvVendorName,
      @NonNull Button updateLocation) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.llAdvancedReleased = llAdvancedReleased;
    this.llCreatedBy = llCreatedBy;
    this.llTrip = llTrip;
    this.tvBrokerName = tvBrokerName;
    this.tvBrokerPhone = tvBrokerPhone;
    this.tvClientAmount = tvClientAmount;
    this.tvClientName = tvClientName;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDate = tvDate;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvExpenseType = tvExpenseType;
    this.tvFrom = tvFrom;
    this.tvLastLocation = tvLastLocation;
    this.tvTo = tvTo;
    this.tvVehicleNo = tvVehicleNo;
    this.tvVendorAdvanceAmount = tvVendorAdvanceAmount;
    this.tvVendorAdvanceDue = tvVendorAdvanceDue;
    this.tvVendorAmount = tvVendorAmount;
    this.tvVendorName = tvVendorName;
    this.updateLocation = updateLocation;
  }

  /**
   * This is the view to add to a container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_* attributes into layout
   * parameters for it.
   */
  @NonNull
  public static RowAdhocTripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static RowAdhocTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the row's own root rather than
    // parent, which is the view bind needs. parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.row_adhoc_trip_list, parent, false);
    if (attachToParent) {
      // The row is added as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout carrying this layout's views. Each lookup searches rootView
   * and all its descendants, so a matching ID anywhere below the root is accepted.
   */
  @NonNull
  public static RowAdhocTripListBinding bind(@NonNull View rootView) {
    // This holds the ID being looked up, so after a break it names the first missing view for the
    // error message.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw. Only a run in
    // which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.btn_release;
      Button btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.ll_advanced_released;
      LinearLayout llAdvancedReleased = rootView.findViewById(id);
      if (llAdvancedReleased == null) {
        break missingId;
      }

      id = R.id.ll_created_by;
      LinearLayout llCreatedBy = rootView.findViewById(id);
      if (llCreatedBy == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException, provided the three earlier lookups succeeded.
      LinearLayout llTrip = (LinearLayout) rootView;

      id = R.id.tv_broker_name;
      TextView tvBrokerName = rootView.findViewById(id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_broker_phone;
      TextView tvBrokerPhone = rootView.findViewById(id);
      if (tvBrokerPhone == null) {
        break missingId;
      }

      id = R.id.tv_client_amount;
      TextView tvClientAmount = rootView.findViewById(id);
      if (tvClientAmount == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = rootView.findViewById(id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_expense_type;
      TextView tvExpenseType = rootView.findViewById(id);
      if (tvExpenseType == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView tvLastLocation = rootView.findViewById(id);
      if (tvLastLocation == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = rootView.findViewById(id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_vendor_advance_amount;
      TextView tvVendorAdvanceAmount = rootView.findViewById(id);
      if (tvVendorAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_vendor_advance_due;
      TextView tvVendorAdvanceDue = rootView.findViewById(id);
      if (tvVendorAdvanceDue == null) {
        break missingId;
      }

      id = R.id.tv_vendor_amount;
      TextView tvVendorAmount = rootView.findViewById(id);
      if (tvVendorAmount == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.update_location;
      Button updateLocation = rootView.findViewById(id);
      if (updateLocation == null) {
        break missingId;
      }

      // The second cast fills the private root field, so rootView and llTrip end up as the same
      // object.
      return new RowAdhocTripListBinding((LinearLayout) rootView, btnRelease, llAdvancedReleased,
          llCreatedBy, llTrip, tvBrokerName, tvBrokerPhone, tvClientAmount, tvClientName,
          tvCreatedBy, tvDate, tvDriverName, tvDriverPhone, tvExpenseType, tvFrom, tvLastLocation,
          tvTo, tvVehicleNo, tvVendorAdvanceAmount, tvVendorAdvanceDue, tvVendorAmount,
          tvVendorName, updateLocation);
    }
    // getResourceName returns the full name, for example com.galvatro.odreporting:id/btn_release
    // when btn_release is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
