/*
 * Carries one template record from JSON: its ids, a creation time as a Long, the template as a raw
 * string and a list of layouts.
 */
package com.galvatro.odreporting.models.dyanamicModelNew

import com.google.gson.annotations.SerializedName

/**
 * createdBy is typed Any, so Gson picks its runtime type from the JSON value.
 */
data class Data(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("createdBy")
    val createdBy: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("templateData")
    val templateData: String,
    @SerializedName("templateDateForAindroid")
    val templateDateForAindroid: List<TemplateDateForAindroid>,
    @SerializedName("templateTypeId")
    val templateTypeId: Int
)
