/*
 * One layout of a template, filled by Gson from the JSON keys named in @SerializedName.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

/**
 * Here id is a Long, wider than the Int ids in Data and Column2.
 */
data class TemplateDateForAindroid(
    @SerializedName("children")
    val children: Children,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isExisting")
    val isExisting: Boolean,
    @SerializedName("isMandetory")
    val isMandetory: Boolean,
    @SerializedName("layoutName")
    val layoutName: String
)
