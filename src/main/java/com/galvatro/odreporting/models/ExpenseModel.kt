/*
 * Holds one expense record: id, user, dates, remarks, amount as a string, communicationId, plus
 * nested expense-type and file objects.
 */
package com.galvatro.odreporting.models

class ExpenseModel {

    /**
     * Scalar fields start at 0 or empty strings, so an unfilled instance holds blanks rather than
     * nulls.
     */
    var id = 0
    var userId = ""
    var expenseDate = ""
    var createdAt = ""
    var remarks = ""
    var amount = ""
    var communicationId = ""
    /**
     * Reading either lateinit field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var hrmsExpenseTypeDto: HrmasExpenseDto
    lateinit var userFileExpenseDto: UserFileExpenseDto
    class HrmasExpenseDto {
        var Expenseid = ""
        var hrmsExpenseName = ""
    }

    class UserFileExpenseDto {
        var UserFileid = ""
        var fileUrl = ""
    }


}
