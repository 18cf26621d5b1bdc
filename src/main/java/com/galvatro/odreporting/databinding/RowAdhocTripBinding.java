package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

/**
 * A view Binding object class for row_adhoc_trip.xml file.
 */
public final class RowAdhocTripBinding implements ViewBinding {


    /**
     * The root element of the Adhoc Trip row layout.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A view to display the trip type.
     */
    @NonNull
    public final ImageView ivTripType;

    /**
     * A linear layout to wrap commercial details.
     */
    @NonNull
    public final LinearLayout layCommercial;

    /**
     * A linear layout to wrap driver details like name, phone.
     */
    @NonNull
    public final LinearLayout layDriver;

    /**
     * A linear layout to wrap vendor details like name, phone.
     */
    @NonNull
    public final LinearLayout layVendor;

    /**
     * A linear layout to wrap the client name.
     */
    @NonNull
    public final LinearLayout llClientName;

    /**
     * A linear layout to complete the trip.
     */
    @NonNull
    public final LinearLayout llCompleteTrip;

    /**
     * A linear layout to wrap trip created by and their date.
     */
    @NonNull
    public final LinearLayout llCreatedBy;

    /**
     * A linear layout to wrap trip released amount.
     */
    @NonNull
    public final LinearLayout llReleased;

    /**
     * A linear layout to wrap last location and its label.
     */
    @NonNull
    public final LinearLayout locationLabelLay;

    /**
     * A textView to contain broker name of trip.
     */
    @NonNull
    public final TextView tvBrokerName;

    /**
     * A textView to contain broker phone no of trip.
     */
    @NonNull
    public final TextView tvBrokerPhone;

    /**
     * A textView to contain client amount of trip.
     */
    @NonNull
    public final TextView tvClientAmount;

    /**
     * A textView to contain client name of trip.
     */
    @NonNull
    public final TextView tvClientName;

    /**
     * A textView to contain Label to label commercial details.
     */
    @NonNull
    public final TextView tvCommercialDetailLabel;

    /**
     * A textView to contain users name who created the trip.
     */
    @NonNull
    public final TextView tvCreatedBy;

    /**
     * A textView to contain Label to label trip created by users.
     */
    @NonNull
    public final TextView tvCreatedLabel;

    /**
     * A textView to contain date of the trip.
     */
    @NonNull
    public final TextView tvDate;

    /**
     * A textView to contain Label to label driver details.
     */
    @NonNull
    public final TextView tvDriverDetailLabel;

    /**
     * A textView to contain driver name of trip.
     */
    @NonNull
    public final TextView tvDriverName;

    /**
     * A textView to contain driver phone no of trip.
     */
    @NonNull
    public final TextView tvDriverPhone;

    /**
     * A textView to contain email id.
     */
    @NonNull
    public final TextView tvEmailId;

    /**
     * A textView to contain Label to label email.
     */
    @NonNull
    public final TextView tvEmailLabel;

    /**
     * A textView to contain source location of trip.
     */
    @NonNull
    public final TextView tvFrom;

    /**
     * A textView to contain last location.
     */
    @NonNull
    public final TextView tvLastLocation;

    /**
     * A textView to contain Label to label Last Location.
     */
    @NonNull
    public final TextView tvLastLocationLabel;

    /**
     * A textView to contain trip released amount.
     */
    @NonNull
    public final TextView tvReleasedAmount;

    /**
     * A textView to contain adhoc trip Remarks.
     */
    @NonNull
    public final TextView tvRemarks;

    /**
     * A textView to contain terms and conditions.
     */
    @NonNull
    public final TextView tvTermCond;

    /**
     * A textView to contain destination location of trip.
     */
    @NonNull
    public final TextView tvTo;

    /**
     * A textView to contain Label to label vehicle number.
     */
    @NonNull
    public final TextView tvVehicleLabel;

    /**
     * A textView to contain vendor advance amount of trip.
     */
    @NonNull
    public final TextView tvVendorAdvanceAmount;

    /**
     * A textView to contain vendor amount of trip.
     */
    @NonNull
    public final TextView tvVendorAmount;

    /**
     * A textView to contain Label to label vendor details.
     */
    @NonNull
    public final TextView tvVendorDetailLabel;

    /**
     * A textView to contain vendor name of trip.
     */
    @NonNull
    public final TextView tvVendorName;

    /**
     * A Linear layout to update the location.
     */
    @NonNull
    public final LinearLayout updateLocation;

    /**
     * A separator view.
     */
    @NonNull
    public final View v1;

    /**
     * A separator view.
     */
    @NonNull
    public final View v2;

    /**
     * A separator view.
     */
    @NonNull
    public final View v3;

    /**
     * A separator view.
     */
    @NonNull
    public final View v4;

    /**
     * A linear layout to release the trip.
     */
    public final LinearLayout btnRelease;

    /**
     * Parameter order differs from field declaration order: btnRelease comes second. bind passes
     * its arguments in exactly this order. Adding a view means changing the field, this signature
     * and the call in bind together, or views of the same type can silently swap.
     */
    private RowAdhocTripBinding(@androidx.annotation.NonNull MaterialCardView rootView,
                                @androidx.annotation.NonNull LinearLayout btnRelease,
                                @androidx.annotation.NonNull ImageView ivTripType,
                                @androidx.annotation.NonNull LinearLayout layCommercial,
                                @androidx.annotation.NonNull LinearLayout layDriver,
                                @androidx.annotation.NonNull LinearLayout layVendor,
                                @androidx.annotation.NonNull LinearLayout llClientName,
                                @androidx.annotation.NonNull LinearLayout llCompleteTrip,
                                @androidx.annotation.NonNull LinearLayout llCreatedBy,
                                @androidx.annotation.NonNull LinearLayout llReleased,
                                @androidx.annotation.NonNull LinearLayout locationLabelLay,
                                @androidx.annotation.NonNull TextView tvBrokerName,
                                @androidx.annotation.NonNull TextView tvBrokerPhone,
                                @androidx.annotation.NonNull TextView tvClientAmount,
                                @androidx.annotation.NonNull TextView tvClientName,
                                @androidx.annotation.NonNull TextView tvCommercialDetailLabel,
                                @androidx.annotation.NonNull TextView tvCreatedBy,
                                @androidx.annotation.NonNull TextView tvCreatedLabel,
                                @androidx.annotation.NonNull TextView tvDate,
                                @androidx.annotation.NonNull TextView tvDriverDetailLabel,
                                @androidx.annotation.NonNull TextView tvDriverName,
                                @androidx.annotation.NonNull TextView tvDriverPhone,
                                @androidx.annotation.NonNull TextView tvEmailId,
                                @androidx.annotation.NonNull TextView tvEmailLabel,
                                @androidx.annotation.NonNull TextView tvFrom,
                                @androidx.annotation.NonNull TextView tvLastLocation,
                                @androidx.annotation.NonNull TextView tvLastLocationLabel,
                                @androidx.annotation.NonNull TextView tvReleasedAmount,
                                @androidx.annotation.NonNull TextView tvRemarks,
                                @androidx.annotation.NonNull TextView tvTermCond,
                                @androidx.annotation.NonNull TextView tvTo,
                                @androidx.annotation.NonNull TextView tvVehicleLabel,
                                @androidx.annotation.NonNull TextView tvVendorAdvanceAmount,
                                @androidx.annotation.NonNull TextView tvVendorAmount,
                                @androidx.annotation.NonNull TextView tvVendorDetailLabel,
                                @androidx.annotation.NonNull TextView tvVendorName,
                                @androidx.annotation.NonNull LinearLayout updateLocation,
                                @androidx.annotation.NonNull View v1,
                                @androidx.annotation.NonNull View v2,
                                @androidx.annotation.NonNull View v3,
                                @androidx.annotation.NonNull View v4) {
        this.rootView = rootView;
        this.btnRelease = btnRelease;
        this.ivTripType = ivTripType;
        this.layCommercial = layCommercial;
        this.layDriver = layDriver;
        this.layVendor = layVendor;
        this.llClientName = llClientName;
        this.llCompleteTrip = llCompleteTrip;
        this.llCreatedBy = llCreatedBy;
        this.llReleased = llReleased;
        this.locationLabelLay = locationLabelLay;
        this.tvBrokerName = tvBrokerName;
        this.tvBrokerPhone = tvBrokerPhone;
        this.tvClientAmount = tvClientAmount;
        this.tvClientName = tvClientName;
        this.tvCommercialDetailLabel = tvCommercialDetailLabel;
        this.tvCreatedBy = tvCreatedBy;
        this.tvCreatedLabel = tvCreatedLabel;
        this.tvDate = tvDate;
        this.tvDriverDetailLabel = tvDriverDetailLabel;
        this.tvDriverName = tvDriverName;
        this.tvDriverPhone = tvDriverPhone;
        this.tvEmailId = tvEmailId;
        this.tvEmailLabel = tvEmailLabel;
        this.tvFrom = tvFrom;
        this.tvLastLocation = tvLastLocation;
        this.tvLastLocationLabel = tvLastLocationLabel;
        this.tvReleasedAmount = tvReleasedAmount;
        this.tvRemarks = tvRemarks;
        this.tvTermCond = tvTermCond;
        this.tvTo = tvTo;
        this.tvVehicleLabel = tvVehicleLabel;
        this.tvVendorAdvanceAmount = tvVendorAdvanceAmount;
        this.tvVendorAmount = tvVendorAmount;
        this.tvVendorDetailLabel = tvVendorDetailLabel;
        this.tvVendorName = tvVendorName;
        this.updateLocation = updateLocation;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @androidx.annotation.NonNull
    @Override
    public MaterialCardView getRoot() {
        // This is the same view object that bind received and cast, so it is the inflated row
        // itself.
        return rootView;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater LayoutInflater
     * @return binding to access the view
     */
    @androidx.annotation.NonNull
    public static RowAdhocTripBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the row root,
        // because there is no parent to build layout params from. Use the three-argument form with
        // a parent when those attributes matter.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaching it to the given parent.
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot boolean
     * @return binding to access the view
     */
    @androidx.annotation.NonNull
    public static RowAdhocTripBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // The row is always inflated detached, so the returned binding wraps the row and not the
        // parent, whatever attachToRoot says. Attaching is done separately below.
        View view = inflater.inflate(R.layout.row_adhoc_trip, root, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, and root must then be non-null. Because
            // inflate was called with a parent, the row's layout params are already built for it.
            root.addView(view);
        }
        // bind throws if the inflated layout lacks any expected id, so every view field of the
        // result is non-null.
        return bind(view);
    }

    /**
     * Binds an inflated row_adhoc_trip view; throws if a required child view is missing.
     *
     * @param view view
     * @return binding to access the view
     */
    @androidx.annotation.NonNull
    public static RowAdhocTripBinding bind(@androidx.annotation.NonNull View view) {
        // Holds the id of the lookup in progress. After a break it names the first missing view,
        // and the error message below is built from it.
        int id;
        // Labeled block: a failed lookup breaks straight to the throw after the block. The only
        // other exit is the return at its end, so the throw runs only when a view is missing.
        missingId:
        {
            // Every lookup sets id before calling findViewById. If a new lookup skips that step, a
            // failure would report the previous view's name instead.
            id = R.id.btn_release;
            // findViewById checks the row view and all its descendants. A duplicate id yields
            // whichever match is found first, not an error.
            LinearLayout btnRelease = view.findViewById(id);
            if (btnRelease == null) {
                break missingId;
            }

            id = R.id.iv_trip_type;
            ImageView ivTripType = view.findViewById(id);
            if (ivTripType == null) {
                break missingId;
            }

            id = R.id.lay_commercial;
            LinearLayout layCommercial = view.findViewById(id);
            if (layCommercial == null) {
                break missingId;
            }

            id = R.id.lay_driver;
            LinearLayout layDriver = view.findViewById(id);
            if (layDriver == null) {
                break missingId;
            }

            id = R.id.lay_vendor;
            LinearLayout layVendor = view.findViewById(id);
            if (layVendor == null) {
                break missingId;
            }

            id = R.id.ll_client_name;
            LinearLayout llClientName = view.findViewById(id);
            if (llClientName == null) {
                break missingId;
            }

            id = R.id.ll_complete_trip;
            LinearLayout llCompleteTrip = view.findViewById(id);
            if (llCompleteTrip == null) {
                break missingId;
            }

            id = R.id.ll_created_by;
            LinearLayout llCreatedBy = view.findViewById(id);
            if (llCreatedBy == null) {
                break missingId;
            }

            id = R.id.ll_released;
            LinearLayout llReleased = view.findViewById(id);
            if (llReleased == null) {
                break missingId;
            }

            id = R.id.location_label_lay;
            LinearLayout locationLabelLay = view.findViewById(id);
            if (locationLabelLay == null) {
                break missingId;
            }

            id = R.id.tv_broker_name;
            TextView tvBrokerName = view.findViewById(id);
            if (tvBrokerName == null) {
                break missingId;
            }

            id = R.id.tv_broker_phone;
            TextView tvBrokerPhone = view.findViewById(id);
            if (tvBrokerPhone == null) {
                break missingId;
            }

            id = R.id.tv_client_amount;
            TextView tvClientAmount = view.findViewById(id);
            if (tvClientAmount == null) {
                break missingId;
            }

            id = R.id.tv_client_name;
            TextView tvClientName = view.findViewById(id);
            if (tvClientName == null) {
                break missingId;
            }

            id = R.id.tv_commercial_detail_label;
            TextView tvCommercialDetailLabel = view.findViewById(id);
            if (tvCommercialDetailLabel == null) {
                break missingId;
            }

            id = R.id.tv_created_by;
            TextView tvCreatedBy = view.findViewById(id);
            if (tvCreatedBy == null) {
                break missingId;
            }

            id = R.id.tv_created_label;
            TextView tvCreatedLabel = view.findViewById(id);
            if (tvCreatedLabel == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = view.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_driver_detail_label;
            TextView tvDriverDetailLabel = view.findViewById(id);
            if (tvDriverDetailLabel == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = view.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone;
            TextView tvDriverPhone = view.findViewById(id);
            if (tvDriverPhone == null) {
                break missingId;
            }

            id = R.id.tv_email_id;
            TextView tvEmailId = view.findViewById(id);
            if (tvEmailId == null) {
                break missingId;
            }

            id = R.id.tv_email_label;
            TextView tvEmailLabel = view.findViewById(id);
            if (tvEmailLabel == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = view.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_last_location;
            TextView tvLastLocation = view.findViewById(id);
            if (tvLastLocation == null) {
                break missingId;
            }

            id = R.id.tv_last_location_label;
            TextView tvLastLocationLabel = view.findViewById(id);
            if (tvLastLocationLabel == null) {
                break missingId;
            }

            id = R.id.tv_released_amount;
            TextView tvReleasedAmount = view.findViewById(id);
            if (tvReleasedAmount == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = view.findViewById(id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_term_cond;
            TextView tvTermCond = view.findViewById(id);
            if (tvTermCond == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = view.findViewById(id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_label;
            TextView tvVehicleLabel = view.findViewById(id);
            if (tvVehicleLabel == null) {
                break missingId;
            }

            id = R.id.tv_vendor_advance_amount;
            TextView tvVendorAdvanceAmount = view.findViewById(id);
            if (tvVendorAdvanceAmount == null) {
                break missingId;
            }

            id = R.id.tv_vendor_amount;
            TextView tvVendorAmount = view.findViewById(id);
            if (tvVendorAmount == null) {
                break missingId;
            }

            id = R.id.tv_vendor_detail_label;
            TextView tvVendorDetailLabel = view.findViewById(id);
            if (tvVendorDetailLabel == null) {
                break missingId;
            }

            id = R.id.tv_vendor_name;
            TextView tvVendorName = view.findViewById(id);
            if (tvVendorName == null) {
                break missingId;
            }

            id = R.id.update_location;
            LinearLayout updateLocation = view.findViewById(id);
            if (updateLocation == null) {
                break missingId;
            }

            // v1 to v4 are typed as plain View, so any widget carrying these ids passes. The typed
            // lookups above instead rely on the found view matching the declared type.
            id = R.id.v1;
            View v1 = view.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = view.findViewById(id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = view.findViewById(id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = view.findViewById(id);
            if (v4 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a MaterialCardView; any other root type
            // throws ClassCastException here. Arguments must follow the constructor's parameter
            // order, with btnRelease second.
            return new RowAdhocTripBinding((MaterialCardView) view, btnRelease, ivTripType,
                    layCommercial, layDriver, layVendor, llClientName, llCompleteTrip, llCreatedBy,
                    llReleased, locationLabelLay, tvBrokerName, tvBrokerPhone, tvClientAmount,
                    tvClientName, tvCommercialDetailLabel, tvCreatedBy, tvCreatedLabel, tvDate,
                    tvDriverDetailLabel, tvDriverName, tvDriverPhone, tvEmailId, tvEmailLabel, tvFrom,
                    tvLastLocation, tvLastLocationLabel, tvReleasedAmount, tvRemarks, tvTermCond,
                    tvTo, tvVehicleLabel, tvVendorAdvanceAmount, tvVendorAmount, tvVendorDetailLabel,
                    tvVendorName, updateLocation, v1, v2, v3, v4);
        }
        // Yields the full resource name in package:type/entry form, so the message identifies the
        // missing view by its layout id name.
        String missingId = view.getResources().getResourceName(id);
        // No binding object is created when a view is missing; the caller gets only this unchecked
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
