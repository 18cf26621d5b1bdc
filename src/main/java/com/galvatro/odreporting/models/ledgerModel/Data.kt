/*
 * Holds one page of LedgerData entries with counts for this page, for all elements, and for pages.
 */
package com.galvatro.odreporting.models.ledgerModel

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("data")
    val data: List<LedgerData>,

    @SerializedName("numberOfElements")
    val numberOfElements: Int,

    @SerializedName("totalElements")
    val totalElements: Int,

    @SerializedName("totalPages")
    val totalPages: Int
)
