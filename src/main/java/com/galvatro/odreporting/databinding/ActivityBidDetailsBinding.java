/*
 * Holds typed references to the views of the bid details layout so callers can reach them without
 * repeated lookups. The inflate overloads turn the layout resource into a view tree and hand its
 * root to bind. bind looks up each required child by id, wraps the included toolbar in its own
 * binding, and only then builds the immutable holder. The constructor is private, so instances
 * come only from inflate or bind, and getRoot returns the RelativeLayout that bind received.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityBidDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final RecyclerView rvDetails;

    /**
     * The included toolbar is held as its own binding rather than as a raw view, so its inner
     * views are reached through this object's fields.
     */
    @NonNull
    public final ToolbarGradientBinding toolbar;

    @NonNull
    public final TextView tvNoBid;

    private ActivityBidDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
            @NonNull CardView cardView, @NonNull EditText etRemark, @NonNull LinearLayout llRemarks,
            @NonNull RecyclerView rvDetails, @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvNoBid) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.cardView = cardView;
        this.etRemark = etRemark;
        this.llRemarks = llRemarks;
        this.rvDetails = rvDetails;
        this.toolbar = toolbar;
        this.tvNoBid = tvNoBid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout attributes from XML
        // are not turned into LayoutParams; the caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBidDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false during inflation and the view is added afterwards, so root is the
        // layout's own root, which bind casts; if attachToParent is true while parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_bid_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBidDetailsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // The labeled block is left by break at the first lookup that returns null, and falling
        // out of it reaches the throw below with id still holding that view's id. Because lookups
        // run in a fixed order, only the first absent view is reported, e.g. btn_add before
        // card_view.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = rootView.findViewById(id);
            if (llRemarks == null) {
                break missingId;
            }

            id = R.id.rv_details;
            RecyclerView rvDetails = rootView.findViewById(id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before tv_no_bid is checked, so if tv_no_bid is missing
            // this binding is discarded along with the exception.
            ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

            id = R.id.tv_no_bid;
            TextView tvNoBid = rootView.findViewById(id);
            if (tvNoBid == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityBidDetailsBinding((RelativeLayout) rootView, btnAdd, cardView, etRemark, llRemarks,
                    rvDetails, binding_toolbar, tvNoBid);
        }
        // getResourceName turns the numeric id back into a name of the form package:id/et_remark,
        // so the message identifies which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
