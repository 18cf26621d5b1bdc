/*
 * Wraps the inflated activity_pick_up_order layout in a binding that exposes only its root, which
 * must be a LinearLayout. Both inflate overloads load the layout and then call bind, and bind can
 * also be given an existing view directly; no child views are looked up.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityPickUpOrderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityPickUpOrderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPickUpOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityPickUpOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent, while
        // parent still supplies its layout params; any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_pick_up_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPickUpOrderBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityPickUpOrderBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
