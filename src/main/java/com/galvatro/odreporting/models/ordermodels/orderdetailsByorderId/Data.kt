/*
 * Gson maps one order's JSON payload into this class: its address, expected arrival date, order id
 * and its list of status trail entries.
 */
package com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("address")
    val address: String,
    @SerializedName("expectedArrivaldate")
    val expectedArrivaldate: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderTrail")
    val orderTrail: List<OrderTrail>
)
