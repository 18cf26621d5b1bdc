/*
 * Binds the activity_dialog layout by checking that its single required TextView, ok, exists under
 * a RelativeLayout root and keeping a reference to it.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ok;

    private ActivityDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params without attaching it; addView attaches only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // With one view there is one way to fail here: if ok is missing, the message names
        // R.id.ok, while a root that is not a RelativeLayout throws ClassCastException at the cast
        // below instead.
        missingId: {
            id = R.id.ok;
            TextView ok = (TextView) rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            return new ActivityDialogBinding((RelativeLayout) rootView, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
