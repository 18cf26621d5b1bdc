/*
 * One product entry from a product list response, filled by Gson from the JSON keys named in each
 * SerializedName annotation. Ids and quantities are typed Int, while prices, tax rates and ordered
 * quantity are typed Any.
 */
package com.galvatro.odreporting.models.ordermodels

import com.google.gson.annotations.SerializedName

/**
 * Gson fills Any fields with a Double for a JSON number or a String for a JSON string, so readers
 * must check the type before doing arithmetic. The SerializedName keys, not the property names,
 * must match the JSON.
 */
data class Data(
    @SerializedName("afterAddedGstTotalPrice")
    val afterAddedGstTotalPrice: Any,
    @SerializedName("allowOrderTillQuantity")
    val allowOrderTillQuantity: Int?=null,
    @SerializedName("cgst")
    val cgst: Any,
    @SerializedName("cgstPrice")
    val cgstPrice: Any,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("currentQuantity")
    val currentQuantity: Int?=null,
    @SerializedName("gstPrice")
    val gstPrice: Any,
    @SerializedName("hsnCode")
    val hsnCode: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("igst")
    val igst: Any,
    @SerializedName("igstPrice")
    val igstPrice: Any,
    @SerializedName("minReorderQuantity")
    val minReorderQuantity: Int,
    @SerializedName("minSellingPrice")
    val minSellingPrice: Any,
    @SerializedName("numberOfQuantity")
    val numberOfQuantity: Any,
    @SerializedName("perUnitPrice")
    val perUnitPrice: Any,
    @SerializedName("physicalAvailableQuantity")
    val physicalAvailableQuantity: Int,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("sgst")
    val sgst: Any,
    @SerializedName("sgstPrice")
    val sgstPrice: Any,
    @SerializedName("skuCode")
    val skuCode: String,
    @SerializedName("standardSellingPrice")
    val standardSellingPrice: Any,
    @SerializedName("totalPrice")
    val totalPrice: Any,
    @SerializedName("unitName")
    val unitName: String
)
