/*
 * Sends the profit-and-loss transaction request as a JSON POST through VolleyRequestManager and
 * reports the outcome on one of three LiveData fields. The parsed model goes out when responseCode
 * is "200", and the server's responseDescription goes out for any other code. The VolleyError goes
 * out when the request itself fails. Results arrive asynchronously and stay as each field's latest
 * value.
 */
package com.galvatro.odreporting.pnloverview.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.galvatro.odreporting.network.VolleyRequestManager
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import com.galvatro.odreporting.pnloverview.parser.PnLTransactionParser
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils
import org.json.JSONObject

class PnLTransactionRepo {
    var transactionMutableLiveData: MutableLiveData<TransactionDataModel?> = MutableLiveData()
    var onResponseFailureMutableLiveData: MutableLiveData<String> = MutableLiveData()
    var onErrorMutableLiveData: MutableLiveData<VolleyError?> = MutableLiveData()

    fun hitPnLTransactionApi(
        context: Context,
        url: String,
        dateFrom: Long,
        dateTo: Long,
        branchId: String?,
        clientId: String?,
        type: String?,
        vehicleNumber: String?,
        employeeId: String?
    ) {
        // The body carries the date range as raw longs and the user id read from PreferenceUtils.
        // Each optional filter goes through StringUtils.checkEmptyOrNullOrBlank before it is put.
        val jsonObject = JSONObject()
        jsonObject.put("dateFrom", dateFrom)
        jsonObject.put("dateTo", dateTo)
        jsonObject.put("userId", PreferenceUtils.getUserModel(context).id)
        jsonObject.put("branchId", StringUtils.checkEmptyOrNullOrBlank(branchId))
        jsonObject.put("clientId", StringUtils.checkEmptyOrNullOrBlank(clientId))
        jsonObject.put("type", StringUtils.checkEmptyOrNullOrBlank(type))
        jsonObject.put("employeeId", StringUtils.checkEmptyOrNullOrBlank(employeeId))
        jsonObject.put("vehicleNumber", StringUtils.checkEmptyOrNullOrBlank(vehicleNumber))

        VolleyRequestManager.getInstance(context)
            .executePostJsonRequest(context, url, jsonObject, object :
                VolleyRequestManager.OnResponseListener{
                override fun onSuccess(response: JSONObject?) {
                    // A null response posts nothing, so no observer is notified in that case.
                    response?.let {
                        // The code is compared as text, and optString turns a numeric 200 in the
                        // JSON into "200", so both forms match.
                        if (response.optString("responseCode") == "200") {
                            val pnLParser = PnLTransactionParser()
                            val pnLModel = pnLParser.parseTransactionResponse(response)
                            // postValue may be called from any thread and delivers on the main
                            // thread. If several posts land before it runs, observers see only the
                            // last one.
                            transactionMutableLiveData.postValue(pnLModel)
                        } else {
                            onResponseFailureMutableLiveData.postValue(response.optString("responseDescription"))
                        }
                    }
                }

                override fun onError(error: VolleyError?) {
                    onErrorMutableLiveData.postValue(error)
                }
            },false)
    }
}
