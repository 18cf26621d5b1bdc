/*
 * Inflates or wraps the layout_adhoc_trip_preview layout and holds two buttons, an ImageView and
 * nine TextViews, plus a second reference to the root. Either inflate overload ends in bind, which
 * checks each required id in turn. The holder is constructed only after all of them are found. The
 * root itself is not searched for: it is cast to LinearLayout and stored both as rootView and as
 * the public root field, so both always refer to the same view.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutAdhocTripPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageView ivClose;

    /**
     * Same object as rootView, assigned from the cast in bind, so code can use either this field
     * or getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvClient;

    @NonNull
    public final TextView tvClientCharges;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDockets;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final TextView tvVehicleNo;

    @NonNull
    public final TextView tvVendorCharges;

    @NonNull
    public final TextView tvVendorName;

    /**
     * Private; bind is the only caller, and it passes the root view twice, once as rootView and
     * once as root.
     */
    private LayoutAdhocTripPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull ImageView ivClose,
            @NonNull LinearLayout root, @NonNull TextView tvClient,
            @NonNull TextView tvClientCharges, @NonNull TextView tvDate,
            @NonNull TextView tvDockets, @NonNull TextView tvFrom, @NonNull TextView tvTo,
            @NonNull TextView tvVehicleNo, @NonNull TextView tvVendorCharges,
            @NonNull TextView tvVendorName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.ivClose = ivClose;
        this.root = root;
        this.tvClient = tvClient;
        this.tvClientCharges = tvClientCharges;
        this.tvDate = tvDate;
        this.tvDockets = tvDockets;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.tvVehicleNo = tvVehicleNo;
        this.tvVendorCharges = tvVendorCharges;
        this.tvVendorName = tvVendorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the XML root's
     * layout_ attributes are not applied and nothing is attached.
     */
    @NonNull
    public static LayoutAdhocTripPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdhocTripPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_adhoc_trip_preview, parent, false);
        // Attaching here rather than in the inflater keeps both cases on the same bind path;
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdhocTripPreviewBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and the first one that fails decides which name is
            // reported.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // The root is taken by cast rather than by findViewById, so it can never trigger the
            // missing-view path. A root that is not a LinearLayout throws ClassCastException here,
            // before tv_client and the later ids are checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_client;
            TextView tvClient = rootView.findViewById(id);
            if (tvClient == null) {
                break missingId;
            }

            id = R.id.tv_client_charges;
            TextView tvClientCharges = rootView.findViewById(id);
            if (tvClientCharges == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_dockets;
            TextView tvDockets = rootView.findViewById(id);
            if (tvDockets == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = rootView.findViewById(id);
            if (tvFrom == null) {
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

            id = R.id.tv_vendor_charges;
            TextView tvVendorCharges = rootView.findViewById(id);
            if (tvVendorCharges == null) {
                break missingId;
            }

            id = R.id.tv_vendor_name;
            TextView tvVendorName = rootView.findViewById(id);
            if (tvVendorName == null) {
                break missingId;
            }

            // This cast repeats the one done for root, giving the same instance as the first and
            // fifth arguments.
            return new LayoutAdhocTripPreviewBinding((LinearLayout) rootView, btnCancel, btnSave,
                    ivClose, root, tvClient, tvClientCharges, tvDate, tvDockets, tvFrom, tvTo,
                    tvVehicleNo, tvVendorCharges, tvVendorName);
        }
        // For example, a missing tv_dockets is reported as "Missing required view with ID:
        // com.galvatro.odreporting:id/tv_dockets".
        String missingId = rootView.getResources().getResourceName(id);
        // Because this throws rather than returning, callers never receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
