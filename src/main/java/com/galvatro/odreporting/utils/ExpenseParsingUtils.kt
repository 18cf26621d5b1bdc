/*
 * Turns JSON response text from the expense endpoints into JSONArrays of records and into
 * ExpensesDataModel or PTLDocketExpenseModel objects. The array methods pull the list out of the
 * response envelope, and the single-record methods read one element's text at a time. Every method
 * catches any exception and prints it, so bad input gives null from the array methods and a partly
 * or wholly default model from the others.
 */
package com.galvatro.odreporting.utils

import android.content.Context
import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel
import com.galvatro.odreporting.models.PTLDocketExpenseModel
import org.json.JSONArray
import org.json.JSONObject

object ExpenseParsingUtils {

    /**
     * Expects the list nested two levels deep, as {"data":{"data":[...]}}. A missing outer data
     * object throws and returns null, while a missing inner array gives null from optJSONArray.
     */
    fun parseArrayExpenseList(context: Context?, response: String?): JSONArray? {
        return try {
            val json = JSONObject(response)
            val dataObj = json.getJSONObject("data")
            dataObj.optJSONArray("data")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike parseArrayExpenseList, reads the array straight from the top-level data key.
     */
    fun parseArrayPTLDocketExpenseList(context: Context?, response: String?): JSONArray? {
        return try {
            val json = JSONObject(response)
            json.optJSONArray("data")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Missing keys fall back to org.json defaults: empty text for optString, NaN for optDouble,
     * and 0 for optInt and optLong. A null response fails at the !! and returns the empty model.
     */
    fun parseExpenseList(context: Context?, response: String?): ExpensesDataModel {
        val model = ExpensesDataModel()
        try {
            val json = JSONObject(response!!)
            val statusDto = json.optJSONObject("statusDTO")
            val categoryDto = json.optJSONObject("expenseCategoryDTO")

            // A missing statusDTO leaves the status unset; the other fields are still filled.
            if (statusDto != null) {
                model.statusDTOExpenses = statusDto.optString("name")
            }
            if (categoryDto != null) {
                model.categoryExpensesName = categoryDto.optString("name")
            }
            model.imageURL = json.optString("expenseImageUrl")
            model.costExpenses = json.optDouble("cost")
            model.expenseTypeExpenses = json.optString("expenseType")
            model.remarksExpenses = json.optString("remarks")
            model.branchNameExpenses = json.optString("branchName")
            model.platformType = json.optString("platformType")
            model.createdByExpenses = json.optInt("createdBy")

            // optString gives the text "null" for a JSON null, so
            // {"userName":null,"vehicleNumber":"AB12"} shows AB12 as the user name.
            val userName = json.optString("userName")
            model.userNameExpenses = if (userName == "null") json.optString("vehicleNumber") else json.optString("userName")
            model.expenseDateMilli = json.optLong("expenseDate")

            // The display date comes from the same expenseDate millis stored in expenseDateMilli,
            // so the two stay consistent.
            model.expenseDateExpenses = String.format(DateTimeUtils.getDateFromMilliSec(json.optLong("expenseDate")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }

    /**
     * Maps a vehicle expense into the common expense model. Cost comes from amount, and the status
     * and expense type are fixed values rather than read from the response.
     */
    fun parseVehicleExpenseList(context: Context?, response: String?): ExpensesDataModel {
        val model = ExpensesDataModel()
        try {
            val json = JSONObject(response!!)
            model.idExpenses = json.optInt("id")
            model.costExpenses = json.optDouble("amount")
            model.statusDTOExpenses = "Approved"
            model.expenseTypeExpenses = "OWN_FLEET_EXPENSES"
            model.remarksExpenses = json.optString("remarks")
            model.platformType = json.optString("platformType")
            model.userNameExpenses = json.optString("vehicleNumber")
            model.expenseDateMilli = json.optLong("expenseDate")

            model.expenseDateExpenses = String.format(DateTimeUtils.getDateFromMilliSec(json.optLong("expenseDate")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }

    fun parsePTLDocketExpenseList(context: Context?, response: String?): PTLDocketExpenseModel {
        val model = PTLDocketExpenseModel()
        try {
            val json = JSONObject(response!!)
            model.expenseName = json.optString("expenseName")
            model.expenseDescription = json.optString("expenseDescription")
            // The record's id is stored as agreementChargeMasterId, not as the model's id.
            model.agreementChargeMasterId = json.optInt("id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }

    fun parsePtlDocketExpenseCard(context: Context?, response: String?): PTLDocketExpenseModel {
        val model = PTLDocketExpenseModel()
        try {
            val json = JSONObject(response!!)
            model.id = json.optInt("id")
            // docketId is read as a number and kept as text, so a missing key becomes "0".
            model.docketId = json.optInt("docketId").toString()
            model.referenceNumber = json.optString("referenceNumber")

            // name stays at the model default when agreementChargeMaster is absent.
            val agreementChargeMaster = json.optJSONObject("agreementChargeMaster")
            if (agreementChargeMaster != null) {
                model.name = agreementChargeMaster.optString("name")
            }

            model.clientAmount = json.optDouble("clientAmount")
            model.vendorAmount = json.optDouble("vendorAmount")
            model.remarks = json.optString("remarks")
            model.date = json.optString("date")
            model.userId = json.optInt("userId")
            model.approverRemarks = json.optString("approverRemarks")
            model.status = json.optString("status")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }
}
