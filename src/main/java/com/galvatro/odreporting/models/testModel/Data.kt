/*
 * Holds one expense record as read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName rather than by its Kotlin name. The record links to an expense type,
 * optional client and daily-distance ids, and a nullable list of UserFileExpenseDto entries.
 */
package com.galvatro.odreporting.models.testModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Properties typed Any take whatever Gson builds for the JSON value, such as a map for an object,
 * a list for an array, a Double for a number or a String. Defaults like remarks = "" apply only
 * when Kotlin code calls the constructor. Gson finds no no-argument constructor here, so it
 * creates instances without running it, and an absent key leaves that field null.
 */
data class Data(
    @SerializedName("amount") val amount: Double,
    @SerializedName("clientCommunicationDto") val clientCommunicationDto: Any,
    @SerializedName("communicationId") val communicationId: Int? = null,
    @SerializedName("communicationIds") val communicationIds: Any,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("expenseDate") val expenseDate: Long,
    @SerializedName("expenseFileUrlList") val expenseFileUrlList: Any,
    @SerializedName("expenseStatus") val expenseStatus: String,
    @SerializedName("file") val file: Any,
    @SerializedName("files") val files: Any,
    @SerializedName("fromDate") val fromDate: Any,
    @SerializedName("hrmsCompanyId") val hrmsCompanyId: Int,
    @SerializedName("hrmsExpenseTypeDto") val hrmsExpenseTypeDto: HrmsExpenseTypeDto,
    @SerializedName("hrmsExpenseTypeId") val hrmsExpenseTypeId: Any,
    @SerializedName("id") val id: Int,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("isApproved") val isApproved: Boolean,
    @SerializedName("odDailyDistanceDTO") val odDailyDistanceDTO: Any,
    @SerializedName("odDailyDistanceId") val odDailyDistanceId: Int? = null,
    @SerializedName("odDailyDistanceIds") val odDailyDistanceIds: Any,
    @SerializedName("remarks") val remarks: String? = "",
    @SerializedName("clientName") val clientName: String? = null,
    @SerializedName("toDate") val toDate: Any,
    @SerializedName("updatedAt") val updatedAt: Any,
    @SerializedName("updatedBy") val updatedBy: Any,
    @SerializedName("userEmpCode") val userEmpCode: Any,
    @SerializedName("userExpensefileUrl") val userExpensefileUrl: Any,
    @SerializedName("userFileExpenseDto")    val userFileExpenseDto: ArrayList<UserFileExpenseDto>? = null,
    @SerializedName("userId") val userId: Int,
    @SerializedName("userName") val userName: Any,
    @SerializedName("isUpdatable") val isUpdatable: Boolean,
    @SerializedName("appliedAmount") val appliedAmount: Any? = null,

)
