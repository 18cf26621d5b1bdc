/*
 * Holds the Gson-parsed top-level orders response: a numeric response code and one paginated page.
 */
package com.galvatro.odreporting.models.ordermodels.allOrders

import com.google.gson.annotations.SerializedName

data class GetAllOrders(
    @SerializedName("paginationData")
    val paginationData: PaginationData,
    @SerializedName("responseCode")
    val responseCode: Int
)
