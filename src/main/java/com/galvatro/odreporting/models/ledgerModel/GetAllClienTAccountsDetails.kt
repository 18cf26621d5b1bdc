/*
 * Wraps a page of ledger entries in a response envelope with its message and responseCode.
 */
package com.galvatro.odreporting.models.ledgerModel

import com.google.gson.annotations.SerializedName

data class GetAllClienTAccountsDetails(

    @SerializedName("data")
    val `data`: Data,

    @SerializedName("message")
    val message: String,

    @SerializedName("responseCode")
    val responseCode: Int
)
