/*
 * Callback receiving the HistoryModel whose track action was clicked.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.HistoryModel;

public interface OnTrackClickListener {
    void onTrackClicked(HistoryModel model);
}
