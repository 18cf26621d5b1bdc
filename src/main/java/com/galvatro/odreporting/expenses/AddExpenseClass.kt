/*
 * Creates an ExpensesActivity at construction and keeps it in a mutable public field.
 */
package com.galvatro.odreporting.expenses

import android.content.Context

class AddExpenseClass(context: Context) {
    var expensesActivity : ExpensesActivity = ExpensesActivity()
    fun addExpense(context: Context){


    }
    fun showEmployee(){

    }
}
