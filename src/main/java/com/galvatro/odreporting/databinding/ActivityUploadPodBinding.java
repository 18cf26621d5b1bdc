/*
 * Gives typed access to the four required views of the activity_upload_pod layout. inflate builds
 * the view tree and hands its root to bind, which looks up each view by ID in a fixed order and
 * throws as soon as one is absent. The returned holder never changes, and getRoot returns the
 * RelativeLayout the lookups ran against.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityUploadPodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnUploadPod;

    @NonNull
    public final EditText etBarCode;

    @NonNull
    public final ImageView ivBarcodeImage;

    @NonNull
    public final ImageView uplopadPod;

    private ActivityUploadPodBinding(@NonNull RelativeLayout rootView,
                                     @NonNull Button btnUploadPod, @NonNull EditText etBarCode,
                                     @NonNull ImageView ivBarcodeImage, @NonNull ImageView uplopadPod) {
        this.rootView = rootView;
        this.btnUploadPod = btnUploadPod;
        this.etBarCode = etBarCode;
        this.ivBarcodeImage = ivBarcodeImage;
        this.uplopadPod = uplopadPod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadPodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadPodBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout parameters while attaching is
        // left to the explicit addView below; attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_upload_pod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadPodBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the missing ID, so the error names that
        // view; a missing et_bar_code stops before iv_barcode_image is searched.
        missingId: {
            id = R.id.btn_upload_pod;
            Button btnUploadPod = rootView.findViewById(id);
            if (btnUploadPod == null) {
                break missingId;
            }

            id = R.id.et_bar_code;
            EditText etBarCode = rootView.findViewById(id);
            if (etBarCode == null) {
                break missingId;
            }

            id = R.id.iv_barcode_image;
            ImageView ivBarcodeImage = rootView.findViewById(id);
            if (ivBarcodeImage == null) {
                break missingId;
            }

            id = R.id.uplopad_pod;
            ImageView uplopadPod = rootView.findViewById(id);
            if (uplopadPod == null) {
                break missingId;
            }

            // Assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityUploadPodBinding((RelativeLayout) rootView, btnUploadPod, etBarCode,
                    ivBarcodeImage, uplopadPod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
