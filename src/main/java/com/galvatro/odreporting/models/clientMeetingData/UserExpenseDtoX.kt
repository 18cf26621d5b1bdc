/*
 * Holds one expense record decoded from JSON by Gson. Each property is bound to the JSON key named
 * in its SerializedName annotation, so renaming a Kotlin property does not affect decoding, but
 * changing a key string does. Nested objects and lists decode into their own types, which are
 * declared in this same package.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any receive whatever Gson builds for that JSON value: a String, a Double for
 * any number, a Boolean, a List, a map for an object, or null. Callers must check the runtime type
 * before using them. Gson fills fields reflectively instead of calling this constructor, so a key
 * missing from the JSON leaves a non-null property such as remarks or hrmsExpenseTypeDto holding
 * null, and a primitive such as amount or id at zero.
 */
data class UserExpenseDtoX(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("appliedAmount")
    val appliedAmount: Any,
    @SerializedName("approvedAmount")
    val approvedAmount: Any,
    @SerializedName("clientCommunicationDto")
    val clientCommunicationDto: Any,
    @SerializedName("clientName")
    val clientName: Any,
    @SerializedName("communicationId")
    val communicationId: Any,
    @SerializedName("communicationIds")
    val communicationIds: Any,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("expenseDate")
    val expenseDate: Long,
    @SerializedName("expenseFileUrlList")
    val expenseFileUrlList: Any,
    @SerializedName("expenseStatus")
    val expenseStatus: String,
    @SerializedName("expenseUpdatedStatus")
    val expenseUpdatedStatus: Any,
    @SerializedName("file")
    val file: Any,
    @SerializedName("files")
    val files: Any,
    @SerializedName("filterUserId")
    val filterUserId: Any,
    @SerializedName("fromDate")
    val fromDate: Any,
    @SerializedName("hrmsCompanyId")
    val hrmsCompanyId: Int,
    @SerializedName("hrmsExpenseTypeDto")
    val hrmsExpenseTypeDto: HrmsExpenseTypeDto,
    @SerializedName("hrmsExpenseTypeId")
    val hrmsExpenseTypeId: Any,
    @SerializedName("hrmsUserId")
    val hrmsUserId: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("ids")
    val ids: Any,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isAmountDeviation")
    val isAmountDeviation: Any,
    @SerializedName("isApproved")
    val isApproved: Boolean,
    @SerializedName("isOnlyMeeting")
    val isOnlyMeeting: Any,
    @SerializedName("isUpdatable")
    val isUpdatable: Any,
    @SerializedName("odDailyDistanceDTO")
    val odDailyDistanceDTO: Any,
    @SerializedName("odDailyDistanceId")
    val odDailyDistanceId: Int,
    @SerializedName("odDailyDistanceIds")
    val odDailyDistanceIds: Any,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("toDate")
    val toDate: Any,
    @SerializedName("updatedAt")
    val updatedAt: Any,
    @SerializedName("updatedBy")
    val updatedBy: Any,
    @SerializedName("userEmpCode")
    val userEmpCode: Any,
    @SerializedName("userExpensefileUrl")
    val userExpensefileUrl: Any,
    @SerializedName("userFileExpenseDto")
    val userFileExpenseDto: List<UserFileExpenseDtoX>,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("userIds")
    val userIds: Any,
    @SerializedName("userName")
    val userName: Any
)
