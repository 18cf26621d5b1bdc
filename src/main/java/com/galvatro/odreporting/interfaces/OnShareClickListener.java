/*
 * Callback receiving the View passed as the anchor of a share click.
 */
package com.galvatro.odreporting.interfaces;

import android.view.View;

public interface OnShareClickListener {
    void onShareClicked(View anchor);
}
