/*
 * Collects the views of the orderdevice_recycler_layout resource into one holder, with final
 * fields for its text views, buttons, image views and two container layouts. The inflate overloads
 * build the tree and pass its root to bind, and bind may also be called alone on a tree inflated
 * elsewhere. bind searches for 17 children by id in a fixed order. Only when all of them are found
 * does it cast the root to CardView and construct the holder. The first missing id ends the call
 * with a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Fields are final and set once in the private constructor, so a holder always refers to the
 * single tree it was bound from.
 */
public final class OrderdeviceRecyclerLayoutBinding implements ViewBinding {
    /**
     * Not looked up by id: bind casts the root it was given and stores it here, and getRoot
     * returns it.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView DriverDetail;
    @NonNull
    public final TextView DriverDetailText;
    /**
     * findViewById's result is cast to Button when it is assigned in bind. A non-button view
     * carrying this id would therefore fail with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final Button RDestinationButton;
    @NonNull
    public final ImageView callDriverImg;
    @NonNull
    public final ImageView callVendorImg;
    @NonNull
    public final Button declineButton;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final Button gotripButton;
    @NonNull
    public final LinearLayout linerLayout;
    @NonNull
    public final Button mAbsentButton;
    @NonNull
    public final Button mPresentButton;
    @NonNull
    public final ImageView mapimg;
    @NonNull
    public final Button tCompletedButton;
    @NonNull
    public final TextView vehicleDetail;
    @NonNull
    public final TextView vehicleDetailText;
    @NonNull
    public final TextView venderDetailText;
    @NonNull
    public final TextView vendorDetail;

    /**
     * Private, so only bind creates instances, after every view has been found. Several parameters
     * share the Button and TextView types, so the order must match bind's call exactly; a swap
     * would compile and wire the wrong view to a field.
     */
    private OrderdeviceRecyclerLayoutBinding(@NonNull CardView rootView, @NonNull TextView DriverDetail,
            @NonNull TextView DriverDetailText, @NonNull Button RDestinationButton,
            @NonNull ImageView callDriverImg, @NonNull ImageView callVendorImg, @NonNull Button declineButton,
            @NonNull ConstraintLayout firstLayout, @NonNull Button gotripButton, @NonNull LinearLayout linerLayout,
            @NonNull Button mAbsentButton, @NonNull Button mPresentButton, @NonNull ImageView mapimg,
            @NonNull Button tCompletedButton, @NonNull TextView vehicleDetail, @NonNull TextView vehicleDetailText,
            @NonNull TextView venderDetailText, @NonNull TextView vendorDetail) {
        this.rootView = rootView;
        this.DriverDetail = DriverDetail;
        this.DriverDetailText = DriverDetailText;
        this.RDestinationButton = RDestinationButton;
        this.callDriverImg = callDriverImg;
        this.callVendorImg = callVendorImg;
        this.declineButton = declineButton;
        this.firstLayout = firstLayout;
        this.gotripButton = gotripButton;
        this.linerLayout = linerLayout;
        this.mAbsentButton = mAbsentButton;
        this.mPresentButton = mPresentButton;
        this.mapimg = mapimg;
        this.tCompletedButton = tCompletedButton;
        this.vehicleDetail = vehicleDetail;
        this.vehicleDetailText = vehicleDetailText;
        this.venderDetailText = venderDetailText;
        this.vendorDetail = vendorDetail;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderdeviceRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderdeviceRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root. A given parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.orderdevice_recycler_layout, parent, false);
        // A true attachToParent with a null parent fails here, because addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderdeviceRecyclerLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error message names the view that came
        // back null.
        int id;
        // Every success path returns inside this labeled block, so reaching its end means one
        // lookup returned null. Later lookups are skipped, so only the first missing id is
        // reported.
        missingId: {
            id = R.id.Driver_detail;
            TextView DriverDetail = rootView.findViewById(R.id.Driver_detail);
            if (DriverDetail != null) {
                id = R.id.Driver_detail_text;
                TextView DriverDetailText = rootView.findViewById(R.id.Driver_detail_text);
                if (DriverDetailText != null) {
                    id = R.id.R_destination_button;
                    Button RDestinationButton = rootView.findViewById(R.id.R_destination_button);
                    if (RDestinationButton != null) {
                        id = R.id.call_driver_img;
                        ImageView callDriverImg = rootView.findViewById(R.id.call_driver_img);
                        if (callDriverImg != null) {
                            id = R.id.call_vendor_img;
                            ImageView callVendorImg = rootView.findViewById(R.id.call_vendor_img);
                            if (callVendorImg != null) {
                                id = R.id.decline_button;
                                Button declineButton = rootView.findViewById(R.id.decline_button);
                                if (declineButton != null) {
                                    id = R.id.first_layout;
                                    ConstraintLayout firstLayout = rootView.findViewById(R.id.first_layout);
                                    if (firstLayout != null) {
                                        id = R.id.gotrip_button;
                                        Button gotripButton = rootView.findViewById(R.id.gotrip_button);
                                        if (gotripButton != null) {
                                            id = R.id.liner_layout;
                                            LinearLayout linerLayout = rootView.findViewById(R.id.liner_layout);
                                            if (linerLayout != null) {
                                                id = R.id.m_absent_button;
                                                Button mAbsentButton = rootView.findViewById(R.id.m_absent_button);
                                                if (mAbsentButton != null) {
                                                    id = R.id.m_present_button;
                                                    Button mPresentButton = rootView.findViewById(R.id.m_present_button);
                                                    if (mPresentButton != null) {
                                                        id = R.id.mapimg;
                                                        ImageView mapimg = rootView.findViewById(R.id.mapimg);
                                                        if (mapimg != null) {
                                                            id = R.id.t_completed_button;
                                                            Button tCompletedButton = rootView.findViewById(R.id.t_completed_button);
                                                            if (tCompletedButton != null) {
                                                                id = R.id.vehicle_detail;
                                                                TextView vehicleDetail = rootView.findViewById(R.id.vehicle_detail);
                                                                if (vehicleDetail != null) {
                                                                    id = R.id.vehicle_detail_text;
                                                                    TextView vehicleDetailText = rootView.findViewById(R.id.vehicle_detail_text);
                                                                    if (vehicleDetailText != null) {
                                                                        id = R.id.vender_detail_text;
                                                                        TextView venderDetailText = rootView.findViewById(R.id.vender_detail_text);
                                                                        if (venderDetailText != null) {
                                                                            id = R.id.vendor_detail;
                                                                            TextView vendorDetail = rootView.findViewById(R.id.vendor_detail);
                                                                            if (vendorDetail != null) {
                                                                                // The root is cast only here, after all 17 lookups
                                                                                // have succeeded. A root of another type throws
                                                                                // ClassCastException, not the missing-view error.
                                                                                return new OrderdeviceRecyclerLayoutBinding((CardView) rootView, DriverDetail, DriverDetailText, RDestinationButton, callDriverImg, callVendorImg, declineButton, firstLayout, gotripButton, linerLayout, mAbsentButton, mPresentButton, mapimg, tCompletedButton, vehicleDetail, vehicleDetailText, venderDetailText, vendorDetail);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup. It leaves the block and goes on to build the
            // message.
            break missingId;
        }
        // For example, if mapimg were absent, the twelve lookups before it pass, id holds
        // R.id.mapimg, and the message ends with id/mapimg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
