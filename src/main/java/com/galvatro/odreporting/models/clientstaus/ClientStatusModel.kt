/*
 * Gson maps a response body onto this class: a list of Data records plus a numeric code and
 * description.
 */
package com.galvatro.odreporting.models.clientstaus

import com.google.gson.annotations.SerializedName

data class ClientStatusModel(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("responseDescription")
    val responseDescription: String
)
