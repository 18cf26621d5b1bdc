package com.galvatro.odreporting.pnloverview.parser

import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import org.json.JSONObject

class PnLTransactionParser {
    /**
     * Builds a model from the response. Missing text fields come back from optString as empty
     * strings rather than null.
     */
    fun parseTransactionResponse(response: JSONObject): TransactionDataModel {
        val transactionDataModel = TransactionDataModel()
        transactionDataModel.responseCode = response.optString("responseCode")
        transactionDataModel.responseDescription = response.optString("responseDescription")
        val dataObject = response.optJSONObject("data")
        // Without a "data" object the model carries only the response code and description, with
        // no totals or entries.
        if (dataObject != null) {
            transactionDataModel.getDataModel()
                .setTotalPAndLAmount(dataObject.optString("totalPAndLAmount"))
            transactionDataModel.getDataModel().setTotalCredit(dataObject.optString("totalCredit"))
            transactionDataModel.getDataModel().setTotalDebit(dataObject.optString("totalDebit"))
            val mobileArray = dataObject.optJSONArray("mobileTransactionDTOList")
            if (mobileArray != null) {
                // Entries are appended in array order. An empty or absent array leaves the list as
                // it was.
                for (i in 0 until mobileArray.length()) {
                    val mobileTransactionDTOList = TransactionDataModel.MobileTransactionDTOList()
                    val mobileJsonObject = mobileArray.optJSONObject(i)
                    mobileTransactionDTOList.setAmount(mobileJsonObject.optString("amount"))
                    mobileTransactionDTOList.setTransactionDate(mobileJsonObject.optString("transactionDate"))
                    mobileTransactionDTOList.setName(mobileJsonObject.optString("name"))
                    mobileTransactionDTOList.setTransactionType(mobileJsonObject.optString("transactionType"))
                    mobileTransactionDTOList.setRecordType(mobileJsonObject.optString("recordType"))
                    mobileTransactionDTOList.setVehicleNumber(mobileJsonObject.optString("vehicleNumber"))
                    mobileTransactionDTOList.setUsedIn(mobileJsonObject.optString("usedIn"))
                    transactionDataModel.getDataModel().getMobileTransactionDTOList()
                        .add(mobileTransactionDTOList)
                }
            }
        }
        return transactionDataModel
    }
}
