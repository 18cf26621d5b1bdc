/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only what
 * this app calls. The chart's description label. The app only switches it off, and this stand-in has
 * no description text, so it never draws anything.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
