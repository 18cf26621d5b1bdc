/*
 * Wraps a single order's Data in the response envelope, next to the server's message text and
 * numeric response code.
 */
package com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId

import com.google.gson.annotations.SerializedName

data class GetOrderDetailsByOrderId(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
