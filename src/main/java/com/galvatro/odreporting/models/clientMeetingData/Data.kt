/*
 * Carries the reply payload: row entries, dynamic and fixed header lists, and two loosely typed
 * fields.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever Gson builds for that JSON value, such as maps, lists or numbers.
 */
data class Data(
    @SerializedName("dataList")
    val dataList: List<DataX>,
    @SerializedName("dynamicHeaderList")
    val dynamicHeaderList: List<DynamicHeader>,
    @SerializedName("headerList")
    val headerList: List<Header>,
    @SerializedName("meetingList")
    val meetingList: Any,
    @SerializedName("unqiueHeaderListForAndroid")
    val unqiueHeaderListForAndroid: Any
)
