/*
 * One page of orders from a paged response: the page's OrdersData list plus element and page
 * counts.
 */
package com.galvatro.odreporting.models.ordermodels.allOrders

import com.google.gson.annotations.SerializedName

data class PaginationData(
    @SerializedName("data")
    val data: List<OrdersData>,
    @SerializedName("numberOfElements")
    val numberOfElements: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
