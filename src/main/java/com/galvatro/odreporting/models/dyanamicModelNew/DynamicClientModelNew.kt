/*
 * Top-level response that pairs a response code with the Data payload it wraps.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

data class DynamicClientModelNew(
    @SerializedName("data")
    val data: Data,
    @SerializedName("responseCode")
    val responseCode: Int
)
