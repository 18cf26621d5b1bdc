/*
 * Describes one order as Gson reads it from JSON, each property bound by its @SerializedName key;
 * it nests an OrderStatus and a list of ProductDto entries.
 */
package com.galvatro.odreporting.models.ordermodels.allOrders

import com.google.gson.annotations.SerializedName

data class OrdersData(
    @SerializedName("clientAddress")
    val clientAddress: Any,
    @SerializedName("clientName")
    val clientName: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("deliveryDate")
    val deliveryDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lastStatusUpdatedOn")
    val lastStatusUpdatedOn: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderStatus")
    val orderStatus: OrderStatus,
    @SerializedName("productDto")
    val productDto: List<ProductDto>,
    @SerializedName("totalCgstPrice")
    val totalCgstPrice: Any,
    @SerializedName("totalIgstPrice")
    val totalIgstPrice: Any,
    @SerializedName("totalNumberOfProducts")
    val totalNumberOfProducts: Int,
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @SerializedName("totalProductPriceWithGst")
    val totalProductPriceWithGst: Double,
    @SerializedName("totalSgstPrice")
    val totalSgstPrice: Any,
    @SerializedName("trailDate")
    val trailDate: Any
)
