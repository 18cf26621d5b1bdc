/*
 * Holds the LinearLayout root of the activity_pod layout and nothing else. Either inflate overload
 * loads the layout and hands the root to bind, which only checks it for null and casts it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityPodBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityPodBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityPodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPodBinding bind(View rootView) {
        // A null root throws NullPointerException whose message is just the parameter name. A
        // non-null root that is not a LinearLayout fails the cast below with ClassCastException
        // instead.
        if (rootView != null) {
            return new ActivityPodBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
