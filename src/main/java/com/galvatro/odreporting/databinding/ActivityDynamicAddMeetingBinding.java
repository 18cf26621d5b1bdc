/*
 * Binds the activity_dynamic_add_meeting layout: inflate builds the ConstraintLayout tree, and
 * bind resolves its views in field order into one holder of final fields. The views include an
 * AutoCompleteTextView, a TextInputLayout, a submit Button, a MaterialCardView, several
 * LinearLayouts and TextViews, and the included toolbar, which is bound through
 * ToolbarGradientBinding. If any id is absent, bind throws NullPointerException naming the first
 * one in that order, and no holder is returned.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

/**
 * Binds activity_dynamic_add_meeting. It has eleven required views, one of which is an included
 * toolbar.
 */
public final class ActivityDynamicAddMeetingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AutoCompleteTextView extends EditText, so this field offers both text editing and a
     * suggestion dropdown.
     */
    @NonNull
    public final AutoCompleteTextView atvDateScedule;

    @NonNull
    public final Button btnSubmitDy;

    @NonNull
    public final MaterialCardView cardViewMain;

    @NonNull
    public final LinearLayout llMainForDynamic;

    @NonNull
    public final LinearLayout llRootBody;

    @NonNull
    public final LinearLayout rlMain;

    /**
     * bind only checks that this id exists and has this class, not what the TextInputLayout
     * contains.
     */
    @NonNull
    public final TextInputLayout telDateSchedule;

    /**
     * Stores the included layout's binding object rather than the included View.
     */
    @NonNull
    public final ToolbarGradientBinding toolbar;

    @NonNull
    public final TextView tvDetailsLabelVisit;

    @NonNull
    public final TextView tvFromTimeDemo;

    @NonNull
    public final TextView tvToTimeDemo;

    private ActivityDynamicAddMeetingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView atvDateScedule, @NonNull Button btnSubmitDy,
            @NonNull MaterialCardView cardViewMain, @NonNull LinearLayout llMainForDynamic,
            @NonNull LinearLayout llRootBody, @NonNull LinearLayout rlMain, @NonNull TextInputLayout telDateSchedule,
            @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvDetailsLabelVisit,
            @NonNull TextView tvFromTimeDemo, @NonNull TextView tvToTimeDemo) {
        this.rootView = rootView;
        this.atvDateScedule = atvDateScedule;
        this.btnSubmitDy = btnSubmitDy;
        this.cardViewMain = cardViewMain;
        this.llMainForDynamic = llMainForDynamic;
        this.llRootBody = llRootBody;
        this.rlMain = rlMain;
        this.telDateSchedule = telDateSchedule;
        this.toolbar = toolbar;
        this.tvDetailsLabelVisit = tvDetailsLabelVisit;
        this.tvFromTimeDemo = tvFromTimeDemo;
        this.tvToTimeDemo = tvToTimeDemo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root stays detached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the root take layout params from parent while
        // addView does the attaching; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_dynamic_add_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicAddMeetingBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // The block completes only when every lookup succeeds; a single break skips the
        // constructor entirely, so a half-filled holder is never created.
        missingId: {
            id = R.id.atvDateScedule;
            // A view with this id but another class throws ClassCastException here, before the
            // null check, so the missing-view message covers only absent ids.
            AutoCompleteTextView atvDateScedule = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvDateScedule == null) {
                break missingId;
            }

            id = R.id.btn_submit_dy;
            Button btnSubmitDy = (Button) rootView.findViewById(id);
            if (btnSubmitDy == null) {
                break missingId;
            }

            id = R.id.cardViewMain;
            MaterialCardView cardViewMain = (MaterialCardView) rootView.findViewById(id);
            if (cardViewMain == null) {
                break missingId;
            }

            id = R.id.llMainForDynamic;
            LinearLayout llMainForDynamic = (LinearLayout) rootView.findViewById(id);
            if (llMainForDynamic == null) {
                break missingId;
            }

            id = R.id.llRootBody;
            LinearLayout llRootBody = (LinearLayout) rootView.findViewById(id);
            if (llRootBody == null) {
                break missingId;
            }

            id = R.id.rlMain;
            LinearLayout rlMain = (LinearLayout) rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.telDateSchedule;
            TextInputLayout telDateSchedule = (TextInputLayout) rootView.findViewById(id);
            if (telDateSchedule == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Only the include's root is checked in this block; its children are resolved inside
            // ToolbarGradientBinding.bind before the three trailing TextViews are looked up.
            ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

            id = R.id.tv_details_label_visit;
            TextView tvDetailsLabelVisit = (TextView) rootView.findViewById(id);
            if (tvDetailsLabelVisit == null) {
                break missingId;
            }

            id = R.id.tvFromTimeDemo;
            TextView tvFromTimeDemo = (TextView) rootView.findViewById(id);
            if (tvFromTimeDemo == null) {
                break missingId;
            }

            id = R.id.tvToTimeDemo;
            TextView tvToTimeDemo = (TextView) rootView.findViewById(id);
            if (tvToTimeDemo == null) {
                break missingId;
            }

            // The twelve arguments must follow constructor order. Several are TextViews, so a swap
            // would still compile but bind the wrong views.
            return new ActivityDynamicAddMeetingBinding((ConstraintLayout) rootView,
                    atvDateScedule, btnSubmitDy, cardViewMain, llMainForDynamic, llRootBody, rlMain,
                    telDateSchedule, binding_toolbar, tvDetailsLabelVisit, tvFromTimeDemo,
                    tvToTimeDemo);
        }
        // Example: if tvFromTimeDemo is present but tvToTimeDemo is not, id holds
        // R.id.tvToTimeDemo, and the message ends with that resource name; if tvDetailsLabelVisit
        // were missing too, only it would be reported, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
