/*
 * Gson model for the payload: company and template type ids, a creation time and the list of
 * TemplateData entries.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

/**
 * createdBy and id are typed Any, so Gson fills them with whatever JSON arrives, such as a Double,
 * String, list or map.
 */
data class Data(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("createdBy")
    val createdBy: Any,
    @SerializedName("id")
    val id: Any,
    @SerializedName("templateData")
    val templateData: List<TemplateData>,
    @SerializedName("templateTypeId")
    val templateTypeId: Int
)
