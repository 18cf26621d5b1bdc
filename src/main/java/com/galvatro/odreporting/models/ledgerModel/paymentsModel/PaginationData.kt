/*
 * One page of PaymentTrailDTO ledger entries with its paging counts, mapped by Gson from the named
 * JSON keys.
 */
package com.galvatro.odreporting.models.ledgerModel.paymentsModel

import com.google.gson.annotations.SerializedName

data class PaginationData(
    @SerializedName("data") val data: List<PaymentTrailDTO>,
    @SerializedName("numberOfElements") val numberOfElements: Int,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("totalPages") val totalPages: Int
)
