/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. Writes large values short, with a thousands suffix: 950 -> "950",
 * 1500 -> "1.5k", 2300000 -> "2.3m", then "b" and "t".
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("###.#");

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        double scaled = value;
        int suffix = 0;
        // Rounded to one decimal before the check, so 999960 becomes "1m" and not "1000k".
        while (suffix < SUFFIXES.length - 1 && Math.abs(Math.round(scaled * 10) / 10.0) >= 1000) {
            scaled /= 1000;
            suffix++;
        }
        return format.format(scaled) + SUFFIXES[suffix];
    }
}
