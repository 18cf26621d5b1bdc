/*
 * Mutable holder for one docket expense entry, with client and vendor amounts as doubles and most
 * other fields as strings defaulting to empty.
 */
package com.galvatro.odreporting.models

class PTLDocketExpenseModel {
    var expenseName = ""
    var chargeValue = ""
    var clientAmount = 0.0

    var vendorAmount = 0.0

    var description = ""

    var id=0
    var referenceNumber=""
    var userId=0
    var remarks=""
    var docketId=""
    var expenseDescription=""
    var agreementChargeMasterId=0
    var name=""
    var isApprover=false
    var status=""
    var approverRemarks=""
    var date=""
}
