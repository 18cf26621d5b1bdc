/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. ViewPortHandler is the chart's drawing area; the app meets it only as a
 * parameter of IValueFormatter.getFormattedValue.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
