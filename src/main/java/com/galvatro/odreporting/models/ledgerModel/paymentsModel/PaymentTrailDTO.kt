/*
 * One payment trail entry inside PaginationData, read by Gson from the named JSON keys.
 */
package com.galvatro.odreporting.models.ledgerModel.paymentsModel

import com.google.gson.annotations.SerializedName

/**
 * creditAmount, debitAmount and remark are nullable, so an entry may leave out either amount or
 * the remark.
 */
data class PaymentTrailDTO(
    @SerializedName("clientId") val clientId: Int,
    @SerializedName("createdDate") val createdDate: String,
    @SerializedName("creditAmount") val creditAmount: Double? = null,
    @SerializedName("debitAmount") val debitAmount: Double? = null,
    @SerializedName("id") val id: Int,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("transactionDetails") val transactionDetails: String,
    @SerializedName("transactionId") val transactionId: String
)
