/*
 * Callback receiving the CityModel that has just been added.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.CityModel;

public interface OnCityAddListener {

    void onCityAdded(CityModel city);
}
