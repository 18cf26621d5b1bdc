/*
 * Binds the activity_dynamic_add_client layout under a ConstraintLayout root: a create button, a
 * MaterialCardView, a RecyclerView, two LinearLayouts, a label TextView and an included toolbar
 * held as its own ToolbarGradientBinding. inflate produces the view tree, and bind resolves the
 * seven views in field order, stopping at the first absent id. The holder exposes the found views
 * as final fields, so callers work with the same view objects that are in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.R;

public final class ActivityDynamicAddClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCreateDynamic;

    @NonNull
    public final MaterialCardView cardViewMain;

    @NonNull
    public final RecyclerView dynamicRecyler;

    @NonNull
    public final LinearLayout llMainForDynamic;

    /**
     * bind casts the view at R.id.rlMain to LinearLayout, so changing that element's type in the
     * layout makes binding throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rlMain;

    /**
     * Holds the included toolbar's binding object rather than a View.
     */
    @NonNull
    public final ToolbarGradientBinding toolbar;

    @NonNull
    public final TextView tvDetailsLabel;

    private ActivityDynamicAddClientBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCreateDynamic, @NonNull MaterialCardView cardViewMain,
            @NonNull RecyclerView dynamicRecyler, @NonNull LinearLayout llMainForDynamic,
            @NonNull LinearLayout rlMain, @NonNull ToolbarGradientBinding toolbar,
            @NonNull TextView tvDetailsLabel) {
        this.rootView = rootView;
        this.btnCreateDynamic = btnCreateDynamic;
        this.cardViewMain = cardViewMain;
        this.dynamicRecyler = dynamicRecyler;
        this.llMainForDynamic = llMainForDynamic;
        this.rlMain = rlMain;
        this.toolbar = toolbar;
        this.tvDetailsLabel = tvDetailsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicAddClientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicAddClientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so passing true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_dynamic_add_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicAddClientBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Later checks are reached only when earlier ones pass, so a layout missing both
        // cardViewMain and toolbar reports cardViewMain.
        missingId: {
            id = R.id.btnCreateDynamic;
            Button btnCreateDynamic = (Button) rootView.findViewById(id);
            if (btnCreateDynamic == null) {
                break missingId;
            }

            id = R.id.cardViewMain;
            MaterialCardView cardViewMain = (MaterialCardView) rootView.findViewById(id);
            if (cardViewMain == null) {
                break missingId;
            }

            id = R.id.dynamicRecyler;
            RecyclerView dynamicRecyler = (RecyclerView) rootView.findViewById(id);
            if (dynamicRecyler == null) {
                break missingId;
            }

            id = R.id.llMainForDynamic;
            LinearLayout llMainForDynamic = (LinearLayout) rootView.findViewById(id);
            if (llMainForDynamic == null) {
                break missingId;
            }

            id = R.id.rlMain;
            LinearLayout rlMain = (LinearLayout) rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Only the toolbar's root is checked in this block; its inner views are handled by
            // ToolbarGradientBinding.bind, which runs before tv_details_label is looked up.
            ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

            id = R.id.tv_details_label;
            TextView tvDetailsLabel = (TextView) rootView.findViewById(id);
            if (tvDetailsLabel == null) {
                break missingId;
            }

            return new ActivityDynamicAddClientBinding((ConstraintLayout) rootView, btnCreateDynamic,
                    cardViewMain, dynamicRecyler, llMainForDynamic, rlMain, binding_toolbar,
                    tvDetailsLabel);
        }
        // Example: if every id resolves except tv_details_label, id is R.id.tv_details_label here,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
