/*
 * Gson fills this expense-type record from JSON keys hrmsExpenseName, id and isActive.
 */
package com.galvatro.odreporting.models.testModel

import com.google.gson.annotations.SerializedName

data class HrmsExpenseTypeDto(
    @SerializedName("hrmsExpenseName")
    val hrmsExpenseName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean
)
