/*
 * Callback handed the HistoryModel tied to an assign click.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.HistoryModel;

public interface OnAssignPudClickListener {
    void onAssignPudClicked(HistoryModel model);
}
