/*
 * Pairs an actualName with a displayName, both strings read from JSON.
 */
package com.galvatro.odreporting.models.keyValuemodel

import com.google.gson.annotations.SerializedName

data class TemplateDateForAindroid(

    @SerializedName("actualName")
    val actualName: String,

    @SerializedName("displayName")
    val displayName: String
)
