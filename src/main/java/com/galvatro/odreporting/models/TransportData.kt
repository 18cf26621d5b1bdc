/*
 * Gson-mapped transport rate record, where each SerializedName fixes the JSON key. ratePerKm is a
 * Double and both dates are Long values.
 */
package com.galvatro.odreporting.models

import com.google.gson.annotations.SerializedName

data class TransportData(
    @SerializedName("convenseType") val convenseType: String,
    @SerializedName("createdDate") val createdDate: Long,
    @SerializedName("id") val id: Int,
    @SerializedName("ratePerKm") val ratePerKm: Double,
    @SerializedName("updatedDate") val updatedDate: Long,
    @SerializedName("userId") val userId: Int
)
