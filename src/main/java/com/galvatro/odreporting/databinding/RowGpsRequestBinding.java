/*
 * Gives typed access to the row_gps_request layout, whose root is a CardView holding an info icon
 * and three text views. Both inflate overloads inflate the layout and send the root to bind, which
 * looks up the four children by id in a fixed order. A returned binding has every field non-null;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class RowGpsRequestBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a CardView, matching the cast that bind applies to the view it
     * receives.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView tvRequestName;

    @NonNull
    public final TextView tvRequestStatus;

    @NonNull
    public final TextView tvVehicleNumber;

    /**
     * Private, so instances exist only through bind, after all four views were found.
     */
    private RowGpsRequestBinding(@NonNull CardView rootView, @NonNull ImageView ivInfo,
            @NonNull TextView tvRequestName, @NonNull TextView tvRequestStatus,
            @NonNull TextView tvVehicleNumber) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.tvRequestName = tvRequestName;
        this.tvRequestStatus = tvRequestStatus;
        this.tvVehicleNumber = tvVehicleNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGpsRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGpsRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the card itself; attaching is then done by
        // hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_gps_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGpsRequestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // iv_info is looked up first; if it and any text view are missing, only iv_info
            // appears in the error.
            id = R.id.iv_info;
            ImageView ivInfo = rootView.findViewById(id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.tv_request_name;
            TextView tvRequestName = rootView.findViewById(id);
            if (tvRequestName == null) {
                break missingId;
            }

            id = R.id.tv_request_status;
            TextView tvRequestStatus = rootView.findViewById(id);
            if (tvRequestStatus == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_number;
            TextView tvVehicleNumber = rootView.findViewById(id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            // Requires the root to be a CardView; another root type throws ClassCastException.
            return new RowGpsRequestBinding((CardView) rootView, ivInfo, tvRequestName,
                    tvRequestStatus, tvVehicleNumber);
        }
        // The numeric id is turned into its resource name so the message identifies the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
