/*
 * Gson model holding two lists of form field descriptors, one list per column.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("column1")
    val column1: List<Column1>,
    @SerializedName("column2")
    val column2: List<Column2>
)
