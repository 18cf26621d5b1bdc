/*
 * Pairs a state's numeric id with its name, as mapped from JSON.
 */
package com.galvatro.odreporting.models.ordermodels.states

import com.google.gson.annotations.SerializedName

data class StateData(
    @SerializedName("stateId")
    val stateId: Int,
    @SerializedName("stateName")
    val stateName: String
)
