/*
 * Records one tracked location point tied to an od record by odId, with a numeric createdDate and
 * latitude and longitude.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * ids and odIds are typed Any, so Gson keeps whatever JSON shape arrives there.
 */
data class UsersOdLocationTrackHistoryDto(
    @SerializedName("createdDate")
    val createdDate: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("ids")
    val ids: Any,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("odId")
    val odId: Int,
    @SerializedName("odIds")
    val odIds: Any
)
