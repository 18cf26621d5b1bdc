/*
 * Wraps a product list response: the Data entries plus a message and a numeric responseCode.
 */
package com.galvatro.odreporting.models.ordermodels

import com.google.gson.annotations.SerializedName

data class GetAllProductList(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
