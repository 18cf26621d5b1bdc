/*
 * Callback receiving a selected ConsigneeModel item along with a type string.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.ConsigneeModel;

public interface ConsigneeItemListener {
    void onSelected(ConsigneeModel item, String type);
}
