/*
 * Pairs a Spinner with label, name, inputType, uid, isMendatory and its arrayOfValue string list.
 */
package com.galvatro.odreporting.models

import android.widget.Spinner

class DynamicSpinnerModel (var spinner: Spinner, var isMendatory:Boolean,var label: String,var name: String,var inputType: String,var uid: String,var arrayOfValue:ArrayList<String>)
