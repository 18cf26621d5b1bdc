/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. A part of the chart that can be switched off (drawn only while enabled).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
