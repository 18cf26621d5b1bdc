/*
 * Holds one status record as Gson reads it, with timestamps stored as Long values and neighbouring
 * statuses linked by order numbers.
 */
package com.galvatro.odreporting.models.clientstaus

import com.google.gson.annotations.SerializedName

/**
 * nextStatusName, prevStatusName and statusUpdatedName are typed Any, so Gson fills them with its
 * own generic values (strings, doubles, maps, lists or null), and callers must check the type
 * before use.
 */
data class Data(
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("hrmsCompanyId")
    val hrmsCompanyId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isFinal")
    val isFinal: Boolean,
    @SerializedName("nextOrder")
    val nextOrder: Int,
    @SerializedName("nextStatusName")
    val nextStatusName: Any,
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("prevOrder")
    val prevOrder: Int,
    @SerializedName("prevStatusName")
    val prevStatusName: Any,
    @SerializedName("srNo")
    val srNo: Int,
    @SerializedName("statusName")
    val statusName: String,
    @SerializedName("statusPrevName")
    val statusPrevName: String,
    @SerializedName("statusUpdatedName")
    val statusUpdatedName: Any,
    @SerializedName("updatedAt")
    val updatedAt: Long
)
