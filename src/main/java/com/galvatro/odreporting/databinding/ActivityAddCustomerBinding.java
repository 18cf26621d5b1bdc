/*
 * Wraps the add-customer layout, whose binding holds only the LinearLayout root and no child
 * views. inflate builds the tree, and bind only checks and casts that root.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

import java.util.Objects;

public final class ActivityAddCustomerBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityAddCustomerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddCustomerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and calls addView only when attachToParent is true, which then requires
     * a non-null viewGroup.
     */
    public static ActivityAddCustomerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_add_customer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddCustomerBinding bind(View view) {
        // With no children to look up, a null view is the only failure checked; it throws
        // NullPointerException with the message "rootView", and a root that is not a LinearLayout
        // throws ClassCastException on the cast below.
        Objects.requireNonNull(view, "rootView");
        return new ActivityAddCustomerBinding((LinearLayout) view);
    }
}
