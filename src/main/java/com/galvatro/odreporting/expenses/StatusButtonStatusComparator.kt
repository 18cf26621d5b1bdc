/*
 * Comparator that places ExpensesDataModel items with later expenseDateMilli values earlier.
 */
package com.galvatro.odreporting.expenses

import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders expenses by date, newest first
class StatusButtonStatusComparator<T> : Comparator<ExpensesDataModel> {
    /**
     * b comes before a in compareValues, so 100 against 200 gives a positive result and 200 sorts
     * ahead.
     */
    override fun compare(a: ExpensesDataModel, b: ExpensesDataModel): Int = compareValues(b.expenseDateMilli, a.expenseDateMilli)
}
