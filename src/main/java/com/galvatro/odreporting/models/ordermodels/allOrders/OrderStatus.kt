package com.galvatro.odreporting.models.ordermodels.allOrders

import com.google.gson.annotations.SerializedName

/**
 * The status of an order, as in get/all/order/status: id (1 Created, 2 Approved, 3 Packed,
 * 4 Dispatched, 5 Delivered, 6 Rejected, 7 Cancelled) and name.
 */
data class OrderStatus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
