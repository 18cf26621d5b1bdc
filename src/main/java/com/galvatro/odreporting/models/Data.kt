/*
 * One configuration entry parsed by Gson: a configurationName with a string configurationValue,
 * tied to an hrmsCompanyId, with its own id and an isActive flag.
 */
package com.galvatro.odreporting.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("configurationName")
    val configurationName: String,
    @SerializedName("configurationValue")
    val configurationValue: String,
    @SerializedName("hrmsCompanyId")
    val hrmsCompanyId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean
)
