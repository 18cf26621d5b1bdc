/*
 * Holds an expense type's numeric id and name; data-class equality compares both fields.
 */
package com.galvatro.odreporting.models

data class ExpenseTypeModel (
    var id:Int,
    var expenseName:String
        )
