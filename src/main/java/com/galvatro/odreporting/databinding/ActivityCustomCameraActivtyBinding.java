/*
 * Wraps the views of the activity_custom_camera_activty layout in one object: inflate builds the
 * view tree, bind looks up the capture button and the PreviewView by id, and the private
 * constructor stores them with the ConstraintLayout root, so callers read fields instead of
 * calling findViewById.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityCustomCameraActivtyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cameraCaptureButton;

    @NonNull
    public final PreviewView viewFinder;

    private ActivityCustomCameraActivtyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cameraCaptureButton, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomCameraActivtyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // container; attaching it is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomCameraActivtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attachment is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_camera_activty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomCameraActivtyBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        missingId: {
            id = R.id.camera_capture_button;
            Button cameraCaptureButton = (Button) rootView.findViewById(id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = (PreviewView) rootView.findViewById(id);
            if (viewFinder == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // instead of returning a binding.
            return new ActivityCustomCameraActivtyBinding((ConstraintLayout) rootView,
                    cameraCaptureButton, viewFinder);
        }
        // Example: if the button is found but viewFinder is not, id still holds R.id.viewFinder
        // when the block is left, so the message names viewFinder; a view that has the right id
        // but the wrong class throws ClassCastException at its cast instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
