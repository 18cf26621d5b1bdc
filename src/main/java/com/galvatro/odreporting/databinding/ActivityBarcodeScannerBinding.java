/*
 * Gives typed access to the activity_barcode_scanner layout: a CoordinatorLayout root, a
 * CameraSourcePreview, a GraphicOverlay and a header TextView. Both inflate methods lead to bind,
 * which looks the three views up by id. It either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.barcode.GraphicOverlay;
import com.galvatro.odreporting.widgets.CameraSourcePreview;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's own preview widget, so callers need no cast to reach its methods.
   */
  @NonNull
  public final CameraSourcePreview cspBarcodeReader;

  @NonNull
  public final GraphicOverlay goBarcodeOverlay;

  @NonNull
  public final TextView tvHeader;

  private ActivityBarcodeScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CameraSourcePreview cspBarcodeReader, @NonNull GraphicOverlay goBarcodeOverlay,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cspBarcodeReader = cspBarcodeReader;
    this.goBarcodeOverlay = goBarcodeOverlay;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The checks run in order (reader, overlay, header), and the first view that is missing ends
    // the block.
    missingId: {
      id = R.id.csp_barcode_reader;
      CameraSourcePreview cspBarcodeReader = rootView.findViewById(id);
      if (cspBarcodeReader == null) {
        break missingId;
      }

      id = R.id.go_barcode_overlay;
      GraphicOverlay goBarcodeOverlay = rootView.findViewById(id);
      if (goBarcodeOverlay == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a CoordinatorLayout for the
      // cast.
      return new ActivityBarcodeScannerBinding((CoordinatorLayout) rootView, cspBarcodeReader,
          goBarcodeOverlay, tvHeader);
    }
    // Resources.getResourceName throws NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
