/*
 * Response shape for a transaction query: a code, a description and a nested DataModel. DataModel
 * holds the totals as strings and a list of entries. Every entry field, including amount, is a
 * string that defaults to empty.
 */
package com.galvatro.odreporting.pnloverview.model

class TransactionDataModel {
    var responseCode = ""
    var responseDescription = ""
    val dataModel = DataModel()

    class DataModel {
        var totalPAndLAmount = ""
        var totalCredit = ""
        var totalDebit = ""
        var mobileTransactionDTOList = ArrayList<MobileTransactionDTOList>()
    }

    class MobileTransactionDTOList {
        var transactionType = ""
        var recordType = ""
        var name = ""
        var vehicleNumber = ""
        var amount = ""
        var usedIn = ""
        var transactionDate = ""
    }
}
