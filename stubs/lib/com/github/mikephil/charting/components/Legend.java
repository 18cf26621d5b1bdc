/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. The legend: while enabled, the chart draws each data set's colour and label
 * under the bars.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
