/*
 * Describes one step in an order's status history, as parsed by Gson from JSON.
 */
package com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId

import com.galvatro.odreporting.models.ordermodels.allOrders.OrderStatus
import com.google.gson.annotations.SerializedName

/**
 * The createdDate stays a raw string, and the status reuses the OrderStatus type from the
 * allOrders models.
 */
data class OrderTrail(
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderStatus")
    val orderStatus: OrderStatus
)
