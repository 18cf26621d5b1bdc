/*
 * Same as DynamicRadioButtonModel, minus inputType and uid: a RadioGroup, its buttons, label, name
 * and value.
 */
package com.galvatro.odreporting.models

import android.widget.RadioButton
import android.widget.RadioGroup

class DynamicRadioButtonResultModel (var radioGrp: RadioGroup, var isMendatory: Boolean, var radioButtons: ArrayList<RadioButton>, var label: String, var name: String,var  value:String)
