/*
 * Holds a response that Gson fills from the JSON keys data, responseCode and responseDescription.
 */
package com.galvatro.odreporting.models

import com.google.gson.annotations.SerializedName

data class TransportVehicleModel(
    @SerializedName("data") val data: List<TransportData>,
    @SerializedName("responseCode") val responseCode: Int,
    @SerializedName("responseDescription") val responseDescription: String
)
