/*
 * Wraps a filter response: the data key nests the Data choice lists, beside message and
 * responseCode.
 */
package com.galvatro.odreporting.models.ordermodels.filterModel

import com.google.gson.annotations.SerializedName

data class FilterOrderModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
