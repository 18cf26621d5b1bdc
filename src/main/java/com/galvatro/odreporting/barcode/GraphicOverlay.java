package com.galvatro.odreporting.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view laid over the camera preview of BarcodeScannerActivity (id
 * go_barcode_overlay). The scanner draws nothing on it; it only keeps the preview's frame.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
