/*
 * Holds typed references to the six children of the activity_profile layout (five TextViews and a
 * CircleImageView) plus its LinearLayout root. Both inflate overloads load the layout and delegate
 * to bind, which looks the children up in a fixed order and builds the binding only when every one
 * is found. The fields are public and final, so callers read them directly and never repeat a
 * lookup.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvEmployeeId;
    public final TextView tvUserDesignation;
    public final TextView tvUserEmail;
    public final TextView tvUserName;
    public final TextView tvUserPhone;
    /**
     * Typed as CircleImageView, so the view with id userPhoto must be that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    public final CircleImageView userPhoto;

    private ActivityProfileBinding(LinearLayout rootView2, TextView tvEmployeeId2, TextView tvUserDesignation2, TextView tvUserEmail2, TextView tvUserName2, TextView tvUserPhone2, CircleImageView userPhoto2) {
        this.rootView = rootView2;
        this.tvEmployeeId = tvEmployeeId2;
        this.tvUserDesignation = tvUserDesignation2;
        this.tvUserEmail = tvUserEmail2;
        this.tvUserName = tvUserName2;
        this.tvUserPhone = tvUserPhone2;
        this.userPhoto = userPhoto2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileBinding bind(View rootView2) {
        // id is assigned only on failure paths: each else branch stores the id whose lookup
        // failed, so the single throw at the end can name it.
        int id;
        // Lookups run in a fixed order: employee id, designation, email, name, phone, then photo.
        // Each is reached only when every earlier one returned non-null.
        TextView tvEmployeeId2 = (TextView) rootView2.findViewById(R.id.tv_employee_id);
        if (tvEmployeeId2 != null) {
            TextView tvUserDesignation2 = (TextView) rootView2.findViewById(R.id.tv_user_designation);
            if (tvUserDesignation2 != null) {
                TextView tvUserEmail2 = (TextView) rootView2.findViewById(R.id.tv_user_email);
                if (tvUserEmail2 != null) {
                    TextView tvUserName2 = (TextView) rootView2.findViewById(R.id.tv_user_name);
                    if (tvUserName2 != null) {
                        TextView tvUserPhone2 = (TextView) rootView2.findViewById(R.id.tv_user_phone);
                        if (tvUserPhone2 != null) {
                            CircleImageView userPhoto2 = (CircleImageView) rootView2.findViewById(R.id.userPhoto);
                            if (userPhoto2 != null) {
                                return new ActivityProfileBinding((LinearLayout) rootView2, tvEmployeeId2, tvUserDesignation2, tvUserEmail2, tvUserName2, tvUserPhone2, userPhoto2);
                            }
                            // Reached when all five TextViews exist but userPhoto does not. If
                            // both tv_user_email and userPhoto are missing, only tv_user_email is
                            // reported, because the email check fails first and the photo is never
                            // looked up.
                            id = R.id.userPhoto;
                        } else {
                            id = R.id.tv_user_phone;
                        }
                    } else {
                        id = R.id.tv_user_name;
                    }
                } else {
                    id = R.id.tv_user_email;
                }
            } else {
                id = R.id.tv_user_designation;
            }
        } else {
            id = R.id.tv_employee_id;
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows the id as written in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
