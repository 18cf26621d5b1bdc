/*
 * Binds the change password screen's views: three password EditTexts, a submit button, two labels
 * and an included gradient toolbar. Inflating produces a view tree that is added to a parent only
 * on request. bind resolves every child by id in a fixed order before constructing the holder, so
 * a returned object has all seven references set. A missing view aborts with a
 * NullPointerException naming its resource id, and getRoot returns the RelativeLayout root.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    /**
     * Nested binding for the included toolbar; its inner views are reached through this object.
     */
    @NonNull
    public final ToolbarGradientBinding toolbar;

    @NonNull
    public final TextView tvDetailsLabel;

    @NonNull
    public final TextView tvVendorName;

    private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
            @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
            @NonNull ToolbarGradientBinding toolbar, @NonNull TextView tvDetailsLabel, @NonNull TextView tvVendorName) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.toolbar = toolbar;
        this.tvDetailsLabel = tvDetailsLabel;
        this.tvVendorName = tvVendorName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root's layout attributes from XML are not
        // turned into LayoutParams until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView keeps the returned view as the layout root so
        // bind can cast it; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so a missing view can be reported by name.
        int id;
        // Checks run in the order btn_create, et_confirm_password, et_new_password,
        // et_old_password, toolbar, tv_details_label, tv_vendor_name. The first null lookup breaks
        // out with id still naming that view, so if both et_new_password and tv_vendor_name are
        // absent, only et_new_password is reported.
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = rootView.findViewById(id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = rootView.findViewById(id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = rootView.findViewById(id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Wraps the toolbar view as soon as it is found, before the two label lookups; if a
            // later label is missing, this binding is discarded along with the exception.
            ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

            id = R.id.tv_details_label;
            TextView tvDetailsLabel = rootView.findViewById(id);
            if (tvDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tv_vendor_name;
            TextView tvVendorName = rootView.findViewById(id);
            if (tvVendorName == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ActivityChangePasswordBinding((RelativeLayout) rootView, btnCreate, etConfirmPassword,
                    etNewPassword, etOldPassword, binding_toolbar, tvDetailsLabel, tvVendorName);
        }
        // Converts the int id back to its resource name so the message identifies the view, for
        // example a name ending in id/et_old_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
