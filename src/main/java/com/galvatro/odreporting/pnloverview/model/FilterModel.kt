/*
 * Mutable holder for filtering transactions. It keeps one current transaction, a list of names,
 * separate income and expense transaction lists, and three totals. The totals start at zero and
 * the open flag starts false.
 */
package com.galvatro.odreporting.pnloverview.model

class FilterModel {
    var mobileTransactionDTOList = TransactionDataModel.MobileTransactionDTOList()
    var incomeExpenseNameArrayList = ArrayList<String>()
    var uniqueIncomeNamesArrayList = ArrayList<String>()
    var uniqueExpenseNameArrayList = ArrayList<String>()
    var incomeArrayList = ArrayList<TransactionDataModel.MobileTransactionDTOList>()
    var expenseArrayList = ArrayList<TransactionDataModel.MobileTransactionDTOList>()
    var totalExpense = 0.0
    var totalIncome = 0.0
    var totalAmount = 0.0
    var isOpenRecycler = false
}
