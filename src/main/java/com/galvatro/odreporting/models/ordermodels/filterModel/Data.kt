/*
 * Holds filter choices from a response: client names, creator names and order ids, each decoded as
 * a string list.
 */
package com.galvatro.odreporting.models.ordermodels.filterModel

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("clientNameList")
    val clientNameList: List<String>,
    @SerializedName("createdByNameList")
    val createdByNameList: List<String>,
    @SerializedName("orderIdList")
    val orderIdList: List<String>
)
