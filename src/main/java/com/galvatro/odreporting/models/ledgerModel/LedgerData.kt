/*
 * Describes one client ledger account as Gson reads it from a JSON object.
 */
package com.galvatro.odreporting.models.ledgerModel

import com.google.gson.annotations.SerializedName

/**
 * currentBalance and lastTransactionAmount are nullable Doubles, so an absent or null value stays
 * null; openingBalance is typed Any, so it holds whatever JSON type arrives.
 */
data class LedgerData(

    @SerializedName("clientId")
    val clientId: Int,

    @SerializedName("clientName")
    val clientName: String,

    @SerializedName("currentBalance")
    val currentBalance: Double? = null,

    @SerializedName("id")
    val id: Int,

    @SerializedName("lastTransactionAmount")
    val lastTransactionAmount: Double? = null,

    @SerializedName("lastTransactionDate")
    val lastTransactionDate: String,

    @SerializedName("lastTransactionRemark")
    val lastTransactionRemark: String,

    @SerializedName("openingBalance")
    val openingBalance: Any,

    @SerializedName("lastTransactionId")
    val lastTransactionId: String
)
