package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.activity.BaseActivity
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private lateinit var progressBarAlertDialog: AlertDialog
    private lateinit var progressBar: ProgressBar
    private lateinit var getDataObj: JSONObject
    private lateinit var getDataArray: JSONArray
    private var getRequestbranchId: Int? = null
    private var selectedBranch: String? = null
    private var selectedEmployee: String? = null
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private var selectedPlatform: String? = null
    private lateinit var selectEmployee: TextView
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private var userIdAddExpense = 0
    private lateinit var dataArrayVehicleExpenses: JSONArray
    private lateinit var volleyRequestQueue: RequestQueue

    private var jsonObject: JSONObject? = null


    // Fills the branch dropdown from the branch list response and remembers the picked branch id.
    private fun getRequestLambda47(onResponse: JSONObject) {
        // Only a 200 responseCode fills the dropdown; any other code leaves it untouched and keeps
        // the progress dialog open.
        if (onResponse.optInt("responseCode") == 200) {
            Log.i("Line 1075", onResponse.toString())
            val arrayList = mutableListOf<String>()
            getDataArray = onResponse.getJSONArray("data")
            Log.i("Line 1078 ", getDataArray.toString())
            for (i in 0 until getDataArray.length()) {
                getDataObj = getDataArray.getJSONObject(i)
                arrayList.add(getDataObj.optString("name").toString())
            }
            progressBar.visibility = View.GONE
            progressBarAlertDialog.cancel()
            val arrayAdapter = ArrayAdapter(
                this, android.R.layout.simple_dropdown_item_1line, arrayList
            )
            atvSelectBranch.setAdapter(arrayAdapter)
            atvSelectBranch.threshold = 1
            atvSelectBranch.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    selectedBranch = parent.getItemAtPosition(position).toString()
                    // Reads the list again from this response, not the shared field, so the id
                    // comes from the same list the names were shown from.
                    getDataArray = onResponse.getJSONArray("data")
                    // Matches by name without breaking out of the loop, so with duplicate names
                    // the last entry wins; no match keeps the previous branch id.
                    for (i in 0 until getDataArray.length()) {
                        getDataObj = getDataArray.getJSONObject(i)
                        if (selectedBranch == getDataObj.optString("name")) {
                            getRequestbranchId = getDataObj.optInt("id")
                        }
                    }
                }
            // hasFocus is ignored, so the dropdown opens when focus is gained and also when it is
            // lost.
            atvSelectBranch.setOnFocusChangeListener { v, hasFocus -> atvSelectBranch.showDropDown() }
        }
    }


    private fun getRequestCommonMethod(urlEmployeeList: String, getType: Int) {
        // Each call builds a new queue; posts go through volleyRequestQueue instead.
        val queue = Volley.newRequestQueue(this)
        val stringRequest = JsonObjectRequest(
            Request.Method.GET,
            urlEmployeeList,
            null, { onResponse ->
                if (onResponse.optInt("responseCode") == 200) {
                    Log.i("Line 790", onResponse.toString())
                    val arrayList: MutableList<String> = ArrayList()
                    dataArrayVehicleExpenses = onResponse.getJSONArray("data")
                    Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                    for (i in 0 until dataArrayVehicleExpenses.length()) {
                        val getDataObj = dataArrayVehicleExpenses.getJSONObject(i)
                        arrayList.add(
                            when (getType) {
                                1 -> getDataObj.optString("name")
                                2 -> getDataObj.optString("number")
                                3 -> getDataObj.optString("name")
                                4 -> getDataObj.optString("name")
                                else -> ""
                            }
                        )
                    }
                    // With an empty list the employee picker shows only for FIXED; with entries it
                    // always shows, and FIXED also calls showClient().
                    if (arrayList.isEmpty()) {
                        if (selectedPlatform == "FIXED") {
                            llSelectEmployee.visibility = View.VISIBLE
                            atvSelectEmployee.visibility = View.VISIBLE
                            selectEmployee.visibility = View.VISIBLE
                        } else {
                            llSelectEmployee.visibility = View.GONE
                            atvSelectEmployee.visibility = View.GONE
                            selectEmployee.visibility = View.GONE
                        }

                    } else {
                        llSelectEmployee.visibility = View.VISIBLE
                        atvSelectEmployee.visibility = View.VISIBLE
                        selectEmployee.visibility = View.VISIBLE
                        if (selectedPlatform == "FIXED") {
                            showClient()
                        }
                    }
                    val arrayAdapter = ArrayAdapter(
                        this, android.R.layout.simple_dropdown_item_1line, arrayList
                    )
                    atvSelectEmployee.setAdapter(arrayAdapter)
                    atvSelectEmployee.threshold = 1
                    atvSelectEmployee.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            selectedEmployee = parent.getItemAtPosition(position).toString()
                            // Searches the field, so a later response replaces the list this
                            // listener looks in. The last name match wins, and no match keeps the
                            // previous id.
                            for (i in 0 until dataArrayVehicleExpenses.length()) {
                                val getDataObj = dataArrayVehicleExpenses.getJSONObject(i)
                                if (selectedEmployee == getDataObj.optString("name")) {
                                    userIdAddExpense = getDataObj.optInt("id")
                                }
                            }
                        }
                    atvSelectEmployee.setOnFocusChangeListener { v, hasFocus -> atvSelectEmployee.showDropDown() }
                }
            }, { error ->
            })
        // The progress indicators are hidden when the request is queued, before any response.
        progressBarAlertDialog.dismiss()
        progressBar.visibility = View.GONE
        queue.add(stringRequest)
    }

    private fun postRequestCommonMethod(urlAddExpense: String, jsonObject: JSONObject, type: Int) {
        // Only type 2 sends anything.
        if (type == 2) {
            val jsonObjectRequest = JsonObjectRequest(
                Request.Method.POST, urlAddExpense, jsonObject,
                { }, { error -> })
            // The first attempt times out after 300000 ms (5 min). A backoff multiplier of 1.0
            // doubles that to 600000 ms for the one retry, so it can take up to 15 min in all.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
            progressBar.visibility = View.GONE
            progressBarAlertDialog.dismiss()
            volleyRequestQueue.add(jsonObjectRequest)
        }

    }
}
