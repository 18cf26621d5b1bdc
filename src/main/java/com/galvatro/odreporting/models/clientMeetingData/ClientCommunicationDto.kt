/*
 * Holds one client meeting record as Gson reads or writes it. It keeps client and contact details,
 * the start and visit locations, the meeting timing, and expense totals split into approved,
 * pending and rejected amounts. Every @SerializedName key matches its property name, so renaming a
 * property in code leaves the JSON key unchanged. The nested lists carry JsonData,
 * MeetingMasterJson and UserExpenseDto entries, which Gson maps the same way.
 */
package com.galvatro.odreporting.models.clientMeetingData

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all properties, the three lists included. Gson
 * usually fills these fields without calling this constructor. So a key missing from the JSON
 * leaves its String or List field null and its numeric field 0, despite the non-null types.
 */
data class ClientCommunicationDto(
    @SerializedName("address")
    val address: String,
    @SerializedName("clientId")
    val clientId: Int,
    @SerializedName("clientName")
    val clientName: String,
    @SerializedName("clientTotalApprovedExpenseAmount")
    val clientTotalApprovedExpenseAmount: Double,
    @SerializedName("clientTotalExpenseAmount")
    val clientTotalExpenseAmount: Double,
    @SerializedName("clientTotalPendingExpenseAmount")
    val clientTotalPendingExpenseAmount: Double,
    @SerializedName("clientTotalRejectedExpenseAmount")
    val clientTotalRejectedExpenseAmount: Double,
    @SerializedName("clientType")
    val clientType: String,
    @SerializedName("conclusion")
    val conclusion: String,
    @SerializedName("contactPerson")
    val contactPerson: String,
    @SerializedName("contactPersonNo")
    val contactPersonNo: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createdDateTime")
    val createdDateTime: Long,
    @SerializedName("distanceFareStatus")
    val distanceFareStatus: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("isNewClient")
    val isNewClient: Boolean,
    @SerializedName("jsonData")
    val jsonData: List<JsonData>,
    @SerializedName("latLong")
    val latLong: String,
    @SerializedName("meetingMasterJson")
    val meetingMasterJson: List<MeetingMasterJson>,
    @SerializedName("meetingOffDateTime")
    val meetingOffDateTime: Long,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("startAddress")
    val startAddress: String,
    @SerializedName("startLatLong")
    val startLatLong: String,
    @SerializedName("templateMasterId")
    val templateMasterId: Int,
    @SerializedName("userExpenseDtoList")
    val userExpenseDtoList: List<UserExpenseDto>,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("usersId")
    val usersId: Int,
    @SerializedName("vendorName")
    val vendorName: String,
    @SerializedName("visitPlace")
    val visitPlace: String,
    @SerializedName("visitingCardUrl")
    val visitingCardUrl: String,
    @SerializedName("website")
    val website: String,
)
