/*
 * Holds one expense type decoded by Gson: a name, a numeric id and an active flag.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

data class HrmsExpenseTypeDto(
    @SerializedName("hrmsExpenseName")
    val hrmsExpenseName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean
)
