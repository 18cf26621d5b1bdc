/*
 * Ties an EditText to id, label, inputType, uid and isMendatory/isHidden flags; generated equality
 * includes the EditText field.
 */
package com.galvatro.odreporting.models

import android.widget.EditText

data class EditTextIdModel (
    var et: EditText,
    var id: String,
    var isMendatory:Boolean,
    var isHidden:Boolean,
    var labelName:String,
    var inputType:String,
    var uid:String
)
