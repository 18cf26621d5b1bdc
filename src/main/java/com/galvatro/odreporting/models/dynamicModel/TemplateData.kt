/*
 * Gson maps one JSON layout entry onto this class, filling each property from the key named in its
 * annotation.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

data class TemplateData(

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
