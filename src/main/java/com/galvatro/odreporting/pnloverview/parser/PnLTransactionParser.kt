/*
 * Turns a profit-and-loss transaction JSON reply into a TransactionDataModel. It copies
 * responseCode and responseDescription, the three totals under data, and one
 * MobileTransactionDTOList entry for each element of mobileTransactionDTOList. Every field is read
 * with optString, so a missing key becomes an empty string instead of an error, and a model is
 * returned even when data is absent.
 */
package com.galvatro.odreporting.pnloverview.parser

import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import org.json.JSONObject

class PnLTransactionParser {
    /**
     * Each call builds a new model, so nothing carries over between responses.
     */
    fun parseTransactionResponse(response: JSONObject): TransactionDataModel {
        val transactionDataModel = TransactionDataModel()
        transactionDataModel.responseCode = response.optString("responseCode")
        transactionDataModel.responseDescription = response.optString("responseDescription")
        val dataObject = response.optJSONObject("data")
        // Without a data object, the model holds only the code and description, and its totals and
        // list stay at whatever TransactionDataModel starts them with.
        if (dataObject != null) {
            transactionDataModel.dataModel.totalPAndLAmount = dataObject.optString("totalPAndLAmount")
            transactionDataModel.dataModel.totalCredit = dataObject.optString("totalCredit")
            transactionDataModel.dataModel.totalDebit = dataObject.optString("totalDebit")
            val mobileArray = dataObject.optJSONArray("mobileTransactionDTOList")
            if (mobileArray != null) {
                // Entries are appended in array order, so a three-element array gives three list
                // entries in the order the server sent them.
                for (i in 0 until mobileArray.length()) {
                    val mobileTransactionDTOList = TransactionDataModel.MobileTransactionDTOList()
                    val mobileJsonObject = mobileArray.optJSONObject(i)
                    mobileTransactionDTOList.amount = mobileJsonObject.optString("amount")
                    mobileTransactionDTOList.transactionDate = mobileJsonObject.optString("transactionDate")
                    mobileTransactionDTOList.name = mobileJsonObject.optString("name")
                    mobileTransactionDTOList.transactionType = mobileJsonObject.optString("transactionType")
                    mobileTransactionDTOList.recordType = mobileJsonObject.optString("recordType")
                    mobileTransactionDTOList.vehicleNumber = mobileJsonObject.optString("vehicleNumber")
                    mobileTransactionDTOList.usedIn = mobileJsonObject.optString("usedIn")
                    transactionDataModel.dataModel.mobileTransactionDTOList
                        .add(mobileTransactionDTOList)
                }
            }
        }
        return transactionDataModel
    }
}
