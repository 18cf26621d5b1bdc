/*
 * Holds one product entry of an order as Gson reads it from JSON, with each @SerializedName giving
 * the exact JSON key a property is filled from. Only quantity, name and total price have concrete
 * types. Every other field is declared Any, so its runtime type follows the JSON value; a JSON
 * number, for example, arrives as a Double through Gson's default object mapping.
 */
package com.galvatro.odreporting.models.ordermodels.allOrders

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal and hash alike only when all twenty-three properties
 * match. Renaming a property leaves its JSON key unchanged because the key comes from the
 * annotation.
 */
data class ProductDto(
    @SerializedName("afterAddedGstTotalPrice")
    val afterAddedGstTotalPrice: Any,
    @SerializedName("allowOrderTillQuantity")
    val allowOrderTillQuantity: Any,
    @SerializedName("cgst")
    val cgst: Any,
    @SerializedName("cgstPrice")
    val cgstPrice: Any,
    @SerializedName("createdBy")
    val createdBy: Any,
    @SerializedName("currentQuantity")
    val currentQuantity: Any,
    @SerializedName("gstPrice")
    val gstPrice: Any,
    @SerializedName("hsnCode")
    val hsnCode: Any,
    @SerializedName("id")
    val id: Any,
    @SerializedName("igst")
    val igst: Any,
    @SerializedName("igstPrice")
    val igstPrice: Any,
    @SerializedName("minReorderQuantity")
    val minReorderQuantity: Any,
    @SerializedName("minSellingPrice")
    val minSellingPrice: Any,
    @SerializedName("numberOfQuantity")
    val numberOfQuantity: Int,
    @SerializedName("perUnitPrice")
    val perUnitPrice: Any,
    @SerializedName("physicalAvailableQuantity")
    val physicalAvailableQuantity: Any,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("sgst")
    val sgst: Any,
    @SerializedName("sgstPrice")
    val sgstPrice: Any,
    @SerializedName("skuCode")
    val skuCode: Any,
    @SerializedName("standardSellingPrice")
    val standardSellingPrice: Any,
    @SerializedName("totalPrice")
    val totalPrice: Double,
    @SerializedName("unitName")
    val unitName: Any
)
