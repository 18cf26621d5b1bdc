/*
 * Inflates or wraps the layout_communication_call layout: a RelativeLayout root holding five
 * EditTexts, four TextViews, three LinearLayouts and an ImageView. Both inflate overloads pass the
 * root to bind, which resolves the thirteen children in a fixed order. A holder is returned only
 * when each child is present. The first absent id ends the chain and is reported by resource name
 * in a NullPointerException, and nothing is returned in that case.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class LayoutCommunicationCallBinding implements ViewBinding {
    /**
     * Top-level view of the layout, exposed only through getRoot; it must be a RelativeLayout for
     * bind's cast to pass.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Containers are required just like the input fields, so a layout lacking date_layout fails at
     * the very first lookup.
     */
    @NonNull
    public final LinearLayout dateLayout;

    /**
     * The five EditText lookups are typed as EditText, so a plain TextView under one of these ids
     * makes the assignment throw ClassCastException instead of reaching the missing-id path.
     */
    @NonNull
    public final EditText etConclusion;

    @NonNull
    public final EditText etPersonName;

    @NonNull
    public final EditText etPhoneNo;

    @NonNull
    public final EditText etReasonOfCall;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivAddCardCall;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView tvCallVisitingCard;

    @NonNull
    public final TextView tvDateOfCall;

    @NonNull
    public final TextView tvDetailsLabel;

    @NonNull
    public final TextView tvTimeOfCall;

    @NonNull
    public final LinearLayout visitingCardLayout;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every child
     * for null.
     */
    private LayoutCommunicationCallBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout dateLayout, @NonNull EditText etConclusion,
            @NonNull EditText etPersonName, @NonNull EditText etPhoneNo,
            @NonNull EditText etReasonOfCall, @NonNull EditText etRemark,
            @NonNull ImageView ivAddCardCall, @NonNull LinearLayout timeLayout,
            @NonNull TextView tvCallVisitingCard, @NonNull TextView tvDateOfCall,
            @NonNull TextView tvDetailsLabel, @NonNull TextView tvTimeOfCall,
            @NonNull LinearLayout visitingCardLayout) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.etConclusion = etConclusion;
        this.etPersonName = etPersonName;
        this.etPhoneNo = etPhoneNo;
        this.etReasonOfCall = etReasonOfCall;
        this.etRemark = etRemark;
        this.ivAddCardCall = ivAddCardCall;
        this.timeLayout = timeLayout;
        this.tvCallVisitingCard = tvCallVisitingCard;
        this.tvDateOfCall = tvDateOfCall;
        this.tvDetailsLabel = tvDetailsLabel;
        this.tvTimeOfCall = tvTimeOfCall;
        this.visitingCardLayout = visitingCardLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static LayoutCommunicationCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommunicationCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent lets the inflater give the root layout params of the parent's type; the
        // manual addView below is what attaches it when asked.
        View root = inflater.inflate(R.layout.layout_communication_call, parent, false);
        // attachToParent true must come with a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommunicationCallBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // break missingId jumps past the return to the reporting code below, which is therefore
        // reached only on a failed lookup.
        missingId: {
            // Order matters for reporting. If both date_layout and et_remark were absent, only
            // date_layout would be named, because the chain stops at the first failure.
            id = R.id.date_layout;
            LinearLayout dateLayout = rootView.findViewById(id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.et_conclusion;
            EditText etConclusion = rootView.findViewById(id);
            if (etConclusion == null) {
                break missingId;
            }

            id = R.id.et_person_name;
            EditText etPersonName = rootView.findViewById(id);
            if (etPersonName == null) {
                break missingId;
            }

            id = R.id.et_phone_no;
            EditText etPhoneNo = rootView.findViewById(id);
            if (etPhoneNo == null) {
                break missingId;
            }

            id = R.id.et_reason_of_call;
            EditText etReasonOfCall = rootView.findViewById(id);
            if (etReasonOfCall == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_add_card_call;
            ImageView ivAddCardCall = rootView.findViewById(id);
            if (ivAddCardCall == null) {
                break missingId;
            }

            id = R.id.time_layout;
            LinearLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.tv_call_visiting_card;
            TextView tvCallVisitingCard = rootView.findViewById(id);
            if (tvCallVisitingCard == null) {
                break missingId;
            }

            id = R.id.tv_date_of_call;
            TextView tvDateOfCall = rootView.findViewById(id);
            if (tvDateOfCall == null) {
                break missingId;
            }

            id = R.id.tv_details_label;
            TextView tvDetailsLabel = rootView.findViewById(id);
            if (tvDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tv_time_of_call;
            TextView tvTimeOfCall = rootView.findViewById(id);
            if (tvTimeOfCall == null) {
                break missingId;
            }

            id = R.id.visiting_card_layout;
            // Last of thirteen lookups; reaching the constructor means every public field can be
            // used without null checks.
            LinearLayout visitingCardLayout = rootView.findViewById(id);
            if (visitingCardLayout == null) {
                break missingId;
            }

            return new LayoutCommunicationCallBinding((RelativeLayout) rootView, dateLayout,
                    etConclusion, etPersonName, etPhoneNo, etReasonOfCall, etRemark, ivAddCardCall,
                    timeLayout, tvCallVisitingCard, tvDateOfCall, tvDetailsLabel, tvTimeOfCall,
                    visitingCardLayout);
        }
        // getResourceName gives the "package:type/entry" form. For example, a missing et_remark
        // yields "Missing required view with ID: com.galvatro.odreporting:id/et_remark".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull annotations on the public fields
        // true for every instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
