/*
 * Client ledger summary that Gson maps from the JSON keys named in each SerializedName;
 * PaymentsClientModel holds it as data.
 */
package com.galvatro.odreporting.models.ledgerModel.paymentsModel

import com.google.gson.annotations.SerializedName

/**
 * openingBalance is typed Any, so its runtime type follows the JSON value, such as a Double for a
 * number.
 */
data class Data(
    @SerializedName("clientId") val clientId: Int,
    @SerializedName("clientName") val clientName: String,
    @SerializedName("currentBalance") val currentBalance: Double? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("lastTransactionAmount") val lastTransactionAmount: Double,
    @SerializedName("lastTransactionDate") val lastTransactionDate: String,
    @SerializedName("lastTransactionRemark") val lastTransactionRemark: String,
    @SerializedName("openingBalance") val openingBalance: Any,
    @SerializedName("lastTransactionId") val lastTransactionId: String
)
