/*
 * Holds typed references to the views of the row_trip_history layout so callers can read and set
 * them without repeated lookups. A binding is made only by bind, which both inflate overloads
 * reach after inflating the layout; the private constructor just stores what bind found. bind
 * checks each required id in a fixed order and stops at the first one absent, turning it into a
 * NullPointerException that names that resource. All references are final, so a binding stays tied
 * to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowTripHistoryBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, kept private and reached only through getRoot, which is
   * what a caller attaches to a parent or displays.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by id in bind; none can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivFromLocation;

  @NonNull
  public final ImageView ivToLocation;

  @NonNull
  public final TextView lableDistance;

  @NonNull
  public final LinearLayout llContactPerson;

  @NonNull
  public final LinearLayout llEndAt;

  @NonNull
  public final LinearLayout llEndTo;

  @NonNull
  public final LinearLayout llStartAt;

  @NonNull
  public final LinearLayout llStartTo;

  @NonNull
  public final LinearLayout llTotalDistance;

  @NonNull
  public final LinearLayout llTravelMode;

  @NonNull
  public final TextView tvClientContactDesignation;

  @NonNull
  public final TextView tvClientContactPerson;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvIsClient;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTravelMode;

  @NonNull
  public final TextView tvVendorCreateTime;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View viewDividerVertical;

  /**
   * Only assigns; it performs no lookups or checks and relies on bind having verified every
   * argument. Being private, bind is the only way to obtain an instance.
   */
  private RowTripHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFromLocation,
      @NonNull ImageView ivToLocation, @NonNull TextView lableDistance,
      @NonNull LinearLayout llContactPerson, @NonNull LinearLayout llEndAt,
      @NonNull LinearLayout llEndTo, @NonNull LinearLayout llStartAt, @NonNull LinearLayout llStartTo,
      @NonNull LinearLayout llTotalDistance, @NonNull LinearLayout llTravelMode,
      @NonNull TextView tvClientContactDesignation, @NonNull TextView tvClientContactPerson,
      @NonNull TextView tvClientName, @NonNull TextView tvContactNo,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndDate, @NonNull TextView tvIsClient,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartDate,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTravelMode,
      @NonNull TextView tvVendorCreateTime, @NonNull View viewDividerVertical) {
    this.rootView = rootView;
    this.ivFromLocation = ivFromLocation;
    this.ivToLocation = ivToLocation;
    this.lableDistance = lableDistance;
    this.llContactPerson = llContactPerson;
    this.llEndAt = llEndAt;
    this.llEndTo = llEndTo;
    this.llStartAt = llStartAt;
    this.llStartTo = llStartTo;
    this.llTotalDistance = llTotalDistance;
    this.llTravelMode = llTravelMode;
    this.tvClientContactDesignation = tvClientContactDesignation;
    this.tvClientContactPerson = tvClientContactPerson;
    this.tvClientName = tvClientName;
    this.tvContactNo = tvContactNo;
    this.tvEndAddress = tvEndAddress;
    this.tvEndDate = tvEndDate;
    this.tvIsClient = tvIsClient;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDate = tvStartDate;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTravelMode = tvTravelMode;
    this.tvVendorCreateTime = tvVendorCreateTime;
    this.viewDividerVertical = viewDividerVertical;
  }

  /**
   * Returns the same object bind received; the cast there guarantees it is a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static RowTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to supply layout parameters for the root, with attaching
   * always off; addView then attaches it when asked, before bind runs. If attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static RowTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block can name exactly that view; finding them all returns from
    // inside the block and skips the throw.
    missingId: {
      // Order only affects error reporting: if both iv_to_location and tv_end_date are absent, the
      // search stops at iv_to_location and only that one is named.
      id = R.id.iv_from_location;
      ImageView ivFromLocation = rootView.findViewById(id);
      if (ivFromLocation == null) {
        break missingId;
      }

      id = R.id.iv_to_location;
      ImageView ivToLocation = rootView.findViewById(id);
      if (ivToLocation == null) {
        break missingId;
      }

      id = R.id.lable_distance;
      TextView lableDistance = rootView.findViewById(id);
      if (lableDistance == null) {
        break missingId;
      }

      id = R.id.ll_contact_person;
      LinearLayout llContactPerson = rootView.findViewById(id);
      if (llContactPerson == null) {
        break missingId;
      }

      id = R.id.ll_end_at;
      LinearLayout llEndAt = rootView.findViewById(id);
      if (llEndAt == null) {
        break missingId;
      }

      id = R.id.ll_end_to;
      LinearLayout llEndTo = rootView.findViewById(id);
      if (llEndTo == null) {
        break missingId;
      }

      id = R.id.ll_start_at;
      LinearLayout llStartAt = rootView.findViewById(id);
      if (llStartAt == null) {
        break missingId;
      }

      id = R.id.ll_start_to;
      LinearLayout llStartTo = rootView.findViewById(id);
      if (llStartTo == null) {
        break missingId;
      }

      id = R.id.ll_total_distance;
      LinearLayout llTotalDistance = rootView.findViewById(id);
      if (llTotalDistance == null) {
        break missingId;
      }

      id = R.id.ll_travel_mode;
      LinearLayout llTravelMode = rootView.findViewById(id);
      if (llTravelMode == null) {
        break missingId;
      }

      id = R.id.tv_client_contact_designation;
      TextView tvClientContactDesignation = rootView.findViewById(id);
      if (tvClientContactDesignation == null) {
        break missingId;
      }

      id = R.id.tv_client_contact_person;
      TextView tvClientContactPerson = rootView.findViewById(id);
      if (tvClientContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_contact_no;
      TextView tvContactNo = rootView.findViewById(id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = rootView.findViewById(id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_isClient;
      TextView tvIsClient = rootView.findViewById(id);
      if (tvIsClient == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = rootView.findViewById(id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = rootView.findViewById(id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_travel_mode;
      TextView tvTravelMode = rootView.findViewById(id);
      if (tvTravelMode == null) {
        break missingId;
      }

      id = R.id.tv_vendor_create_time;
      TextView tvVendorCreateTime = rootView.findViewById(id);
      if (tvVendorCreateTime == null) {
        break missingId;
      }

      id = R.id.view_divider_vertical;
      View viewDividerVertical = rootView.findViewById(id);
      if (viewDividerVertical == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowTripHistoryBinding((LinearLayout) rootView, ivFromLocation, ivToLocation,
          lableDistance, llContactPerson, llEndAt, llEndTo, llStartAt, llStartTo,
          llTotalDistance, llTravelMode, tvClientContactDesignation, tvClientContactPerson,
          tvClientName, tvContactNo, tvEndAddress, tvEndDate, tvIsClient, tvStartAddress,
          tvStartDate, tvTotalDistance, tvTravelMode, tvVendorCreateTime, viewDividerVertical);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null is what lets callers treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
