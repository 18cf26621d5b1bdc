/*
 * Wraps one order's Data with the message and numeric responseCode taken from the same JSON reply.
 */
package com.galvatro.odreporting.models.ordermodels.oederByorderId

import com.google.gson.annotations.SerializedName

data class GetOrderByOrderId(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
