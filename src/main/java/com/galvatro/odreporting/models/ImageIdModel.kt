/*
 * Holds an ImageView together with its string ids, label, input type and two Boolean flags.
 */
package com.galvatro.odreporting.models

import android.widget.ImageView

data class ImageIdModel(
    var im: ImageView,
    var id: String,
    var isMendatory: Boolean,
    var isHidden: Boolean,
    var labelName: String,
    var inputType: String,
    var uid: String
)
