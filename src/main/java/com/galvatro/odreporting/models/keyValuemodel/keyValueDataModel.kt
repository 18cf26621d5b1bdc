/*
 * Top-level key-value response holding the Data payload and a numeric responseCode.
 */
package com.galvatro.odreporting.models.keyValuemodel

import com.google.gson.annotations.SerializedName

data class keyValueDataModel(

    @SerializedName("data")
    val data: Data,

    @SerializedName("responseCode")
    val responseCode: Int
)
