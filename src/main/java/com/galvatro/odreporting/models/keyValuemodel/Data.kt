/*
 * Carries the payload of a key-value response: a template kept as one raw string, plus a parsed
 * list of name pairs.
 */
package com.galvatro.odreporting.models.keyValuemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills createdBy, typed Any, with whatever JSON value arrives.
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
