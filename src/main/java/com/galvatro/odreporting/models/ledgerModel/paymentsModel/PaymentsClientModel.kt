/*
 * Top-level payments response: the client summary in Data, a page of trail entries and a response
 * code.
 */
package com.galvatro.odreporting.models.ledgerModel.paymentsModel

import com.google.gson.annotations.SerializedName

data class PaymentsClientModel(
    @SerializedName("data") val data: Data,
    @SerializedName("paginationData") val paginationData: PaginationData,
    @SerializedName("responseCode") val responseCode: Int
)
