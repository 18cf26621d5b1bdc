/*
 * Response envelope for the state list: a list of StateData entries plus the server's message and
 * numeric response code.
 */
package com.galvatro.odreporting.models.ordermodels.states

import com.google.gson.annotations.SerializedName

data class GetAllStatesList(
    @SerializedName("data")
    val `data`: List<StateData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseCode")
    val responseCode: Int
)
