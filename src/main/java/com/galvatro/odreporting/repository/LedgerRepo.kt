/*
 * Calls three backend endpoints for client ledger data through VolleyRequestManager. Each endpoint
 * publishes on a pair of LiveData fields: one for data or a message, one for VolleyError. The two
 * GET calls map the whole JSON reply onto a model class with Gson and post it only when
 * responseCode is 200, otherwise posting nothing. The POST call posts the reply's message for
 * every code. The LiveData fields are the only state the methods share.
 */
package com.galvatro.odreporting.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.galvatro.odreporting.models.ledgerModel.GetAllClienTAccountsDetails
import com.galvatro.odreporting.models.ledgerModel.paymentsModel.PaymentsClientModel
import com.galvatro.odreporting.network.VolleyRequestManager
import org.json.JSONObject

class LedgerRepo {

    /**
     * Each pair is written by one method below: the first field on a handled reply, the error
     * field when Volley fails.
     */
    val allClientAccountData = MutableLiveData<GetAllClienTAccountsDetails>()
    val allClientAcountDataError = MutableLiveData<VolleyError>()
    val paymentsClientData = MutableLiveData<PaymentsClientModel>()
    val paymentsError = MutableLiveData<VolleyError>()
    val transactionCreatedLiveData = MutableLiveData<String>()
    val transactionCreationError = MutableLiveData<VolleyError>()

    fun hitGetClientAccountDetailsApi(context: Context, userId: Int, hrmsUserId: Int, pageNo: Int) {
        // The query string is built by concatenation, so userId 5, hrmsUserId 9 and pageNo 1 end
        // it with ?userId=5&hrmsUserId=9&pageNo=1&pageSize=1000. The page size is fixed.
        var url =
            "https://api.example/backend/get/all/client/account/details?userId=" + userId + "&hrmsUserId=" + hrmsUserId + "&pageNo=" + pageNo + "&pageSize=1000"
        VolleyRequestManager.getInstance(context)
            .executeGetRequest(context, url, object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    // optInt also parses the text "200", so the check holds whether the server
                    // sends the code as a number or as a string.
                    if (response!!.optInt("responseCode") == 200) {
                        val gson = Gson()
                        // Gson fills the model from the full reply, so the model's field names
                        // must match the JSON keys.
                        val ledgerModel =
                            gson.fromJson(response.toString(), GetAllClienTAccountsDetails::class.java)
                            allClientAccountData.postValue(ledgerModel)
                    }
                }

                override fun onError(error: VolleyError?) {
                    allClientAcountDataError.postValue(error)
                }
            }, false )
    }

    fun hitGetPaymentDetailsApi(context: Context, clientId: String) {
        var url =
            "https://api.example/backend/get/client/payment/details/byId?clientId=" + clientId
        VolleyRequestManager.getInstance(context)
            .executeGetRequest(context, url, object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                        val gson = Gson()
                        val ledgerPeymentModel =
                            gson.fromJson(response.toString(), PaymentsClientModel::class.java)
                        paymentsClientData.postValue(ledgerPeymentModel)
                    }
                }

                override fun onError(error: VolleyError?) {
                    paymentsError.postValue(error)

                }
            }, false )
    }

    fun hitCreateTransactionApi(context: Context, jsonObj: JSONObject) {

        var url = "https://api.example/backend/create/new/transaction"
        VolleyRequestManager.getInstance(context)
            .executePostJsonRequest(context, url, jsonObj, object :VolleyRequestManager.OnResponseListener{
                override fun onSuccess(response: JSONObject?) {
                    // Code 201 and every other code both post the message to
                    // transactionCreatedLiveData, so observers tell success from failure only by
                    // the text. transactionCreationError carries only Volley errors.
                    if (response!!.optInt("responseCode") == 201) {
                        transactionCreatedLiveData.postValue(response.optString("message"))
                    } else {
                        //failure

                        transactionCreatedLiveData.postValue(response.optString("message"))

                    }
                }

                override fun onError(error: VolleyError?) {
                   transactionCreationError.postValue(error)
                }
            }, false )
    }

}
