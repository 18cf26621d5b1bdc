/*
 * Offers two shared helpers. One maps a field name to its display label from the saved template
 * settings. The other fetches the user's vendor list and publishes it through liveDataClient,
 * which observers watch for results.
 */
package com.galvatro.odreporting.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.LeadModel
import com.galvatro.odreporting.models.UserModel

class UtilsConstant {

    companion object{
        /**
         * Shared across callers. Only a response with code 200 updates it, so errors and other
         * codes leave the last list in place.
         */
        val liveDataClient = MutableLiveData<ArrayList<LeadModel>>()

        private var requestQueue: RequestQueue? = null

        /**
         * Compares trimmed names ignoring case, so " Expense " matches actualName "expense" and
         * returns its displayName. With no settings, no match or a blank displayName, the input is
         * returned unchanged.
         */
        fun checkUpdatableText(s: String, context: Context): String {
            var actualValue = ""
            val keyValueModel = PreferenceUtils.getKeyValueModel(context)
            if (keyValueModel != null) {
                for (i in 0 until keyValueModel.data.templateDateForAindroid.size) {
                    if (keyValueModel.data.templateDateForAindroid[i].actualName.trim().equals(s.trim(), ignoreCase = true)) {
                        actualValue =  keyValueModel.data.templateDateForAindroid[i].displayName
                        break
                    } else {
                        actualValue = s
                    }
                }
            }
            return if(actualValue != "") actualValue else s
        }

        fun getClientList(context: Context){
            val leadModelArrayList = ArrayList<LeadModel>()
            val url: String =
                Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + UserModel.getInstance(context).id)
            val stringRequest = StringRequest(Request.Method.GET, url, { response ->
                val baseModel = ParsingUtils.parseBaseModel(response)
                if (baseModel.responseCode == 200) {
                    liveDataClient.postValue(ParsingUtils.parseLeadArray(response) as ArrayList<LeadModel>)
                }
            }) { error ->
            }
            // One request queue is built on first use and reused by later calls.
            val mRequestQueue: RequestQueue = requestQueue
                ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
            // The queue holds the application context, not the caller's, so it can outlive the
            // screen that first made it.
            mRequestQueue.add(stringRequest)
        }
    }


}
