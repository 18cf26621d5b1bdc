/*
 * Inflates or wraps the image_layout layout, whose ConstraintLayout root holds an ImageView and a
 * TextView. Both inflate overloads go through bind. bind finds the image first and the text
 * second, and builds the holder only if both exist; otherwise it throws, naming the first absent
 * id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ImageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgRecycler;

    @NonNull
    public final TextView ttvv;

    private ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRecycler,
            @NonNull TextView ttvv) {
        this.rootView = rootView;
        this.imgRecycler = imgRecycler;
        this.ttvv = ttvv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params built for the parent's
        // type, while the explicit addView below handles attaching.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.imgRecycler;
            ImageView imgRecycler = rootView.findViewById(id);
            if (imgRecycler == null) {
                break missingId;
            }

            id = R.id.ttvv;
            TextView ttvv = rootView.findViewById(id);
            if (ttvv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a different root type throws
            // ClassCastException even after both lookups succeed.
            return new ImageLayoutBinding((ConstraintLayout) rootView, imgRecycler, ttvv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If imgRecycler is missing, ttvv is never looked up, so only the first absence appears in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
