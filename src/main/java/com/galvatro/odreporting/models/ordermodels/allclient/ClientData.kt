/*
 * Holds one client record decoded from JSON by Gson, each property read from its SerializedName
 * key.
 */
package com.galvatro.odreporting.models.ordermodels.allclient

import com.google.gson.annotations.SerializedName

/**
 * hrmsUserId and userId are typed Any, so Gson keeps whatever JSON type arrives for them.
 */
data class ClientData(
    @SerializedName("address")
    val address: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("hrmsUserId")
    val hrmsUserId: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("stateId")
    val stateId: Int,
    @SerializedName("userId")
    val userId: Any,
    @SerializedName("clientBranches")
    val clientBranches: List<String>
)
