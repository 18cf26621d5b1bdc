/*
 * Ties an on-screen Spinner to its field id, label, input type, option list, and mandatory and
 * hidden flags.
 */
package com.galvatro.odreporting.models

import android.widget.Spinner

import java.util.ArrayList

data class SpinnerModel(
    var sp: Spinner,
    var id:String,
    var isMendatory:Boolean,
    var isHidden:Boolean,
    var labelName:String,
    var inputType:String,
    var spinnerData:ArrayList<String>,
    var uid: String
)
