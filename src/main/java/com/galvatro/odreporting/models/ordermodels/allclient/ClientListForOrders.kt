/*
 * Wraps a client-list response: Gson decodes the data array into ClientData records beside message
 * and responseCode.
 */
package com.galvatro.odreporting.models.ordermodels.allclient

import com.google.gson.annotations.SerializedName

data class ClientListForOrders(
    @SerializedName("data")
    val data: List<ClientData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
