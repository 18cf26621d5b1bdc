/*
 * Holds one order's details as Gson reads them from JSON, with each property bound to its
 * same-named key by @SerializedName. Client and date fields arrive as plain strings. They sit
 * beside a status object, the product list, GST and price totals, and trail entries typed as
 * OrderTrail from another package under the alias TrailDate.
 */
package com.galvatro.odreporting.models.ordermodels.oederByorderId

import com.galvatro.odreporting.models.ordermodels.allOrders.OrderStatus
import com.galvatro.odreporting.models.ordermodels.allOrders.ProductDto
import com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId.OrderTrail as TrailDate
import com.google.gson.annotations.SerializedName

/**
 * Kotlin types these properties as non-null, yet Gson fills them by reflection, so a key missing
 * from the JSON can leave a String or List null.
 */
data class Data(
    @SerializedName("clientAddress")
    val clientAddress: String,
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
    val totalCgstPrice: Double,
    @SerializedName("totalIgstPrice")
    val totalIgstPrice: Double,
    @SerializedName("totalNumberOfProducts")
    val totalNumberOfProducts: Int,
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @SerializedName("totalProductPriceWithGst")
    val totalProductPriceWithGst: Double,
    @SerializedName("totalSgstPrice")
    val totalSgstPrice: Double,
    @SerializedName("trailDate")
    val trailDate: List<TrailDate>
)
