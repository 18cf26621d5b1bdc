/*
 * Pairs a RadioGroup and its RadioButton list with label, name, value, inputType, uid and an
 * isMendatory flag.
 */
package com.galvatro.odreporting.models

import android.widget.RadioButton
import android.widget.RadioGroup

class DynamicRadioButtonModel(var radioGrp: RadioGroup, var isMendatory: Boolean, var radioButtons: ArrayList<RadioButton>, var label: String, var name: String,var  value:String,var inputType: String,var uid: String)
