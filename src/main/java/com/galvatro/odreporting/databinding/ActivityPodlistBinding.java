/*
 * Binds the activity_podlist layout: inflate loads it, and bind looks up the RecyclerView with id
 * rv_dockets under the LinearLayout root and stores both in an immutable holder. The RecyclerView
 * is required, so a layout without it makes bind throw rather than return a binding with a null
 * field.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityPodlistBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Only the reference is held here; no adapter or layout manager is set by the binding.
     */
    public final RecyclerView rvDockets;

    private ActivityPodlistBinding(LinearLayout rootView2, RecyclerView rvDockets2) {
        this.rootView = rootView2;
        this.rvDockets = rvDockets2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPodlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityPodlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_podlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPodlistBinding bind(View rootView2) {
        // findViewById searches the root and its descendants and returns null when nothing has the
        // id. The thrown message then gives the full resource name of rv_dockets in
        // package:type/entry form rather than a bare integer.
        RecyclerView rvDockets2 = (RecyclerView) rootView2.findViewById(R.id.rv_dockets);
        if (rvDockets2 != null) {
            return new ActivityPodlistBinding((LinearLayout) rootView2, rvDockets2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.rv_dockets)));
    }
}
