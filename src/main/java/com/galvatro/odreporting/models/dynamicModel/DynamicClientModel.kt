/*
 * Top-level Gson model of the response: a Data payload plus a numeric responseCode.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

data class DynamicClientModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("responseCode")
    val responseCode: Int
)
