/*
 * Holds typed references to the views of R.layout.approve_reject_dailog_layout, whose root must be
 * a ConstraintLayout. inflate builds that tree and hands it to bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up every required view by id in field order and calls
 * the private constructor only when all are found; otherwise it throws a NullPointerException that
 * names the first absent id. An instance holds nothing but final references, each assigned once at
 * construction.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

/**
 * Final, with a private constructor, so bind is the only way to create an instance, and having one
 * means every field below was found.
 */
public final class ApproveRejectDailogLayoutBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot; approveRejMain refers to the same object
     * because bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself to ConstraintLayout, so this is always
     * identical to rootView.
     */
    @NonNull
    public final ConstraintLayout approveRejMain;
    @NonNull
    public final AutoCompleteTextView atvDateScedule;
    @NonNull
    public final AutoCompleteTextView atvUserListSchedule;
    @NonNull
    public final MaterialButton btnNoo;
    @NonNull
    public final MaterialButton btnYess;
    @NonNull
    public final EditText etDynamicAmount;
    @NonNull
    public final EditText etSceduleRemark;
    @NonNull
    public final EditText etStaticAmount;
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final LinearLayout llAmountDynamic;
    @NonNull
    public final LinearLayout llRemark;
    @NonNull
    public final LinearLayout llStaticAmount;
    @NonNull
    public final TextInputLayout telDateSchedule;
    @NonNull
    public final TextInputLayout telUserinfoNew;
    @NonNull
    public final TextView tvAlertt;
    @NonNull
    public final TextView tvAmountt;
    @NonNull
    public final TextView tvApprovedAmount;
    @NonNull
    public final TextView tvHeader;
    /**
     * Typed as plain View, so whatever widget class carries this id passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View view1;

    /**
     * Stores references only and checks nothing, because bind calls it only after every lookup has
     * returned non-null.
     */
    private ApproveRejectDailogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout approveRejMain,
            @NonNull AutoCompleteTextView atvDateScedule,
            @NonNull AutoCompleteTextView atvUserListSchedule,
            @NonNull MaterialButton btnNoo, @NonNull MaterialButton btnYess,
            @NonNull EditText etDynamicAmount, @NonNull EditText etSceduleRemark,
            @NonNull EditText etStaticAmount, @NonNull ImageView imgCancel,
            @NonNull LinearLayout llAmountDynamic, @NonNull LinearLayout llRemark,
            @NonNull LinearLayout llStaticAmount, @NonNull TextInputLayout telDateSchedule,
            @NonNull TextInputLayout telUserinfoNew, @NonNull TextView tvAlertt,
            @NonNull TextView tvAmountt, @NonNull TextView tvApprovedAmount,
            @NonNull TextView tvHeader, @NonNull View view1) {
        this.rootView = rootView;
        this.approveRejMain = approveRejMain;
        this.atvDateScedule = atvDateScedule;
        this.atvUserListSchedule = atvUserListSchedule;
        this.btnNoo = btnNoo;
        this.btnYess = btnYess;
        this.etDynamicAmount = etDynamicAmount;
        this.etSceduleRemark = etSceduleRemark;
        this.etStaticAmount = etStaticAmount;
        this.imgCancel = imgCancel;
        this.llAmountDynamic = llAmountDynamic;
        this.llRemark = llRemark;
        this.llStaticAmount = llStaticAmount;
        this.telDateSchedule = telDateSchedule;
        this.telUserinfoNew = telUserinfoNew;
        this.tvAlertt = tvAlertt;
        this.tvAmountt = tvAmountt;
        this.tvApprovedAmount = tvApprovedAmount;
        this.tvHeader = tvHeader;
        this.view1 = view1;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so the root
     * element's layout_ attributes get no params and the root is left unattached.
     */
    @NonNull
    public static ApproveRejectDailogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApproveRejectDailogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return this layout's root rather
        // than the parent, which attaching would return, so bind receives the right view. The
        // parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.approve_reject_dailog_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation means a layout lacking any required id fails here, not at
        // first use of a field.
        return bind(root);
    }

    @NonNull
    public static ApproveRejectDailogLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Labeled block with one shared exit: a failed lookup breaks out of it, skipping the
        // constructor and every later lookup, and lands on the throw below.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException rather than the missing-view message.
            ConstraintLayout approveRejMain = (ConstraintLayout) rootView;

            // Lookups run in field order and stop at the first null. If both btnNoo and tvHeader
            // were absent, only btnNoo's id would be reported.
            id = R.id.atvDateScedule;
            // The generic findViewById takes AutoCompleteTextView from the assignment, so a view
            // with this id of an unrelated class throws ClassCastException instead of taking the
            // break.
            AutoCompleteTextView atvDateScedule = rootView.findViewById(id);
            if (atvDateScedule == null) {
                break missingId;
            }

            id = R.id.atvUserListSchedule;
            AutoCompleteTextView atvUserListSchedule = rootView.findViewById(id);
            if (atvUserListSchedule == null) {
                break missingId;
            }

            id = R.id.btnNoo;
            MaterialButton btnNoo = rootView.findViewById(id);
            if (btnNoo == null) {
                break missingId;
            }

            id = R.id.btnYess;
            MaterialButton btnYess = rootView.findViewById(id);
            if (btnYess == null) {
                break missingId;
            }

            id = R.id.etDynamicAmount;
            EditText etDynamicAmount = rootView.findViewById(id);
            if (etDynamicAmount == null) {
                break missingId;
            }

            id = R.id.etSceduleRemark;
            EditText etSceduleRemark = rootView.findViewById(id);
            if (etSceduleRemark == null) {
                break missingId;
            }

            id = R.id.etStaticAmount;
            EditText etStaticAmount = rootView.findViewById(id);
            if (etStaticAmount == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = rootView.findViewById(id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.llAmountDynamic;
            LinearLayout llAmountDynamic = rootView.findViewById(id);
            if (llAmountDynamic == null) {
                break missingId;
            }

            id = R.id.llRemark;
            LinearLayout llRemark = rootView.findViewById(id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.llStaticAmount;
            LinearLayout llStaticAmount = rootView.findViewById(id);
            if (llStaticAmount == null) {
                break missingId;
            }

            id = R.id.telDateSchedule;
            TextInputLayout telDateSchedule = rootView.findViewById(id);
            if (telDateSchedule == null) {
                break missingId;
            }

            id = R.id.telUserinfoNew;
            TextInputLayout telUserinfoNew = rootView.findViewById(id);
            if (telUserinfoNew == null) {
                break missingId;
            }

            id = R.id.tvAlertt;
            TextView tvAlertt = rootView.findViewById(id);
            if (tvAlertt == null) {
                break missingId;
            }

            id = R.id.tvAmountt;
            TextView tvAmountt = rootView.findViewById(id);
            if (tvAmountt == null) {
                break missingId;
            }

            id = R.id.tvApprovedAmount;
            TextView tvApprovedAmount = rootView.findViewById(id);
            if (tvApprovedAmount == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all arguments are non-null. The root is
            // passed twice, as rootView and as approveRejMain.
            return new ApproveRejectDailogLayoutBinding((ConstraintLayout) rootView, approveRejMain,
                    atvDateScedule, atvUserListSchedule, btnNoo, btnYess, etDynamicAmount,
                    etSceduleRemark, etStaticAmount, imgCancel, llAmountDynamic, llRemark,
                    llStaticAmount, telDateSchedule, telUserinfoNew, tvAlertt, tvAmountt,
                    tvApprovedAmount, tvHeader, view1);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // btnNoo is reported by a name ending in id/btnNoo.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so code that wants to handle a
        // mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
