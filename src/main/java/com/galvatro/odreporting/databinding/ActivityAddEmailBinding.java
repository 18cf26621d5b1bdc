/*
 * Binds the add-email layout's save button and email field under a LinearLayout root. inflate
 * builds the tree, and bind checks both children before creating a binding with final fields.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityAddEmailBinding implements ViewBinding {
    public final Button btnSave;
    public final EditText etEmail;
    private final LinearLayout rootView;

    private ActivityAddEmailBinding(LinearLayout rootView, Button btnSave, EditText etEmail) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etEmail = etEmail;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflate: null parent and nothing attached.
     */
    public static ActivityAddEmailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent adds the inflated view to viewGroup; with attachToParent false, viewGroup only
     * shapes layout params.
     */
    public static ActivityAddEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_email, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddEmailBinding bind(View view) {
        // Only two lookups: if btn_save is missing, i stays R.id.btn_save and et_email is never
        // searched; otherwise a missing et_email leaves i at R.id.et_email.
        int i = R.id.btn_save;
        Button button = (Button) view.findViewById(i);
        if (button != null) {
            i = R.id.et_email;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                // Both views were found; the root is cast to LinearLayout here, so a root of
                // another type throws ClassCastException.
                return new ActivityAddEmailBinding((LinearLayout) view, button, editText);
            }
        }
        // The resource name comes back in package:type/entry form, so a missing email field is
        // reported with its full id name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
