/*
 * Gson fills this with two lists of entries, read from the column1 and column2 keys.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("column1")
    val column1: List<Column1>,
    @SerializedName("column2")
    val column2: List<Column2>
)
