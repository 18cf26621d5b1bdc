/*
 * Describes one header column with its company id, display name, order number, active state and
 * app and web visibility flags, along with creation and update timestamps and the users behind
 * them.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the JSON key named in its SerializedName; the Long timestamps need
 * numeric values, while createdBy, updatedBy and userId are Any, so Gson supplies whatever JSON
 * type appears there.
 */
data class Header(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("createdBy")
    val createdBy: Any,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("headerMasterId")
    val headerMasterId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isNotForApp")
    val isNotForApp: Boolean,
    @SerializedName("isNotForWeb")
    val isNotForWeb: Boolean,
    @SerializedName("isShowOnApp")
    val isShowOnApp: Boolean,
    @SerializedName("isShowOnWeb")
    val isShowOnWeb: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("orderNo")
    val orderNo: Int,
    @SerializedName("updatedAt")
    val updatedAt: Long,
    @SerializedName("updatedBy")
    val updatedBy: Any,
    @SerializedName("userId")
    val userId: Any
)
