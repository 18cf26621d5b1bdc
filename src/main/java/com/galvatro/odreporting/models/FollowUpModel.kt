/*
 * Holds one follow-up record as mutable data: client and contact, status and remarks, scheduled
 * and rescheduled times, creator, current and previous assignee, reassigner, a meeting window and
 * an embedded BranchModel.
 */
package com.galvatro.odreporting.models

/**
 * As a data class, equals, hashCode and copy use every constructor property, including
 * branchModel; none accept null.
 */
data class FollowUpModel(
    var folloupId: String,
    var clientName: String,
    var folloupStatus: String,
    var followUpRemark: String,
    var sceduledDate: String,
    var reScheduledAt: String,
    var createdByName: String,
    var createdById: String,
    var clientId: String,
    var branchId: String,
    var contactPerson: String,
    var contactNumber: String,
    var branchModel: BranchModel,
    var upDatedRemark: String,
    var empCode: String,
    var assignedToName: String,
    var assignToId: String,
    var assignToEmpCode: String,
    var isReAssignedButtonShow: Boolean,
    var lastassignedToName: String,
    var lastassignToId: String,
    var lastassignToEmpCode: String,

    var commCompletionStatus : String,
    var meetingScheduledStartDateTime : String,
    var meetingScheduledEndDateTime : String,
    var reaasinedByName : String,
    var reAssinedById : String,
    var reAssinedByCode : String,
)
