/*
 * Holds typed references to nine required children of row_trip_current under a LinearLayout root:
 * an image, seven texts and a divider. inflate builds the tree from R.layout.row_trip_current and
 * hands the root to bind. bind resolves each id in turn and builds the holder once all nine are
 * present. It throws a NullPointerException with the resource name as soon as one is absent, and
 * it can also be called on a view inflated elsewhere with the same ids.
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

/**
 * View binding for row_trip_current: nine required children under a LinearLayout root. Each field
 * is the camelCase form of a snake_case id in R.id.
 */
public final class RowTripCurrentBinding implements ViewBinding {
  /**
   * The root returned by getRoot, which is the view a list adapter or caller would add to its
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFromLocation;

  @NonNull
  public final TextView tvClientContactDesignation;

  @NonNull
  public final TextView tvClientContactPerson;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvIsClient;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvVendorCreateTime;

  /**
   * The field is typed as a plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewDividerVertical;

  private RowTripCurrentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFromLocation,
      @NonNull TextView tvClientContactDesignation, @NonNull TextView tvClientContactPerson,
      @NonNull TextView tvClientName, @NonNull TextView tvIsClient,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartDate,
      @NonNull TextView tvVendorCreateTime, @NonNull View viewDividerVertical) {
    this.rootView = rootView;
    this.ivFromLocation = ivFromLocation;
    this.tvClientContactDesignation = tvClientContactDesignation;
    this.tvClientContactPerson = tvClientContactPerson;
    this.tvClientName = tvClientName;
    this.tvIsClient = tvIsClient;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDate = tvStartDate;
    this.tvVendorCreateTime = tvVendorCreateTime;
    this.viewDividerVertical = viewDividerVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTripCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the row with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTripCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; addView attaches it afterwards.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_trip_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripCurrentBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    // All nine ids come from R.id. Each is stored before its lookup so that the first missing
    // one is reported, and the rest are not searched.
    missingId: {
      id = R.id.iv_from_location;
      // findViewById is generic: a view with this id but a class other than ImageView fails at
      // this assignment with ClassCastException, not at the null check.
      ImageView ivFromLocation = rootView.findViewById(R.id.iv_from_location);
      if (ivFromLocation == null) {
        break missingId;
      }

      id = R.id.tv_client_contact_designation;
      // Each lookup scans the root and its descendants, and a duplicated id resolves to the first
      // match in the tree.
      TextView tvClientContactDesignation = rootView.findViewById(R.id.tv_client_contact_designation);
      if (tvClientContactDesignation == null) {
        break missingId;
      }

      id = R.id.tv_client_contact_person;
      TextView tvClientContactPerson = rootView.findViewById(R.id.tv_client_contact_person);
      if (tvClientContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = rootView.findViewById(R.id.tv_client_name);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_is_client;
      TextView tvIsClient = rootView.findViewById(R.id.tv_is_client);
      if (tvIsClient == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = rootView.findViewById(R.id.tv_start_address);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_vendor_create_time;
      TextView tvVendorCreateTime = rootView.findViewById(R.id.tv_vendor_create_time);
      if (tvVendorCreateTime == null) {
        break missingId;
      }

      id = R.id.view_divider_vertical;
      // This last lookup succeeds only if all eight before it did, so reaching the constructor
      // means every field is non-null.
      View viewDividerVertical = rootView.findViewById(R.id.view_divider_vertical);
      if (viewDividerVertical == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new RowTripCurrentBinding((LinearLayout) rootView, ivFromLocation,
          tvClientContactDesignation, tvClientContactPerson, tvClientName, tvIsClient,
          tvStartAddress, tvStartDate, tvVendorCreateTime, viewDividerVertical);
    }
    // getResourceName yields the package:type/name form, so a missing divider is reported as
    // com.galvatro.odreporting:id/view_divider_vertical.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so no caller ever receives a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
