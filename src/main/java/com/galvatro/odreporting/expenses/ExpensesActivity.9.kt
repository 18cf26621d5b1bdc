package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.network.UploadFileTask
import com.galvatro.odreporting.utils.ParsingUtils
import java.util.Hashtable
import org.json.JSONArray
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private var getRequestbranchId: Int? = null
    private var selectedBranch: String? = null
    private var selectedClient: String? = null
    private var clientIdAddExpense: Int = 0
    private lateinit var atvClient: AutoCompleteTextView
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private lateinit var llClient: LinearLayout
    private lateinit var llClientBillable: LinearLayout
    private lateinit var dataArray: JSONArray
    private lateinit var dataObj: JSONObject
    private var endDateMilliSec: Long = 0
    private var startDateMilliSec: Long = 0
    private lateinit var progressBarAlertDialog: AlertDialog
    private lateinit var progressBar: ProgressBar
    private lateinit var volleyRequestQueue: RequestQueue
    private lateinit var dataArrayVehicleExpenses: JSONArray
    private var imagePath: String? = null
    private var jsonObject: JSONObject? = null
    private lateinit var alertDialog: AlertDialog
    private var urlCreate: String? = null
    private var callerType = 0

    // Fills the client dropdown with the clients belonging to the selected branch
    private fun getRequestClient(url: String) {
        val clientArrayList: ArrayList<String> = ArrayList()
        val request = JsonObjectRequest(Request.Method.GET,
            url, null,
            { response ->
                if (response.optInt("responseCode") == 200) {
                    Log.i("Line 1433", response.toString())
                    // Any responseCode other than 200 is ignored, and the client list and
                    // visibility keep their previous state.
                    dataArrayVehicleExpenses = response.getJSONArray("data")
                    Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                    for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                        val dataObj = dataArrayVehicleExpenses.getJSONObject(i)
                        // getJSONObject throws JSONException when a row has no "branch", which
                        // ends the whole list build. optString returns "" rather than null, so a
                        // null selectedBranch matches no row.
                        if (dataObj.getJSONObject("branch").optString("name") == selectedBranch) {
                            clientArrayList.add(dataObj.optString("name"))
                        }
                    }

                    // Hides the client row when the selected branch has no clients.
                    if (clientArrayList.isEmpty()) {
                        llClient.visibility = View.GONE
                    } else {
                        llClient.visibility = View.VISIBLE
                    }
                    var adapter = ArrayAdapter<String>(
                        this@ExpensesActivity,
                        android.R.layout.simple_dropdown_item_1line, clientArrayList
                    )
                    atvClient.setAdapter(adapter)
                    // Filtering starts after one typed character.
                    atvClient.setThreshold(1)
                    atvClient.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            selectedClient =
                                parent.getItemAtPosition(position).toString()
                            // Matches by display name across every row, not only the selected
                            // branch. With duplicate names the last matching row's id wins. With
                            // no match, clientIdAddExpense keeps its earlier value.
                            for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                                val dataObj =
                                    dataArrayVehicleExpenses.getJSONObject(i)
                                if (selectedClient == dataObj.optString("name")) {
                                    clientIdAddExpense = dataObj.optInt("id")
                                    llClientBillable.visibility = View.VISIBLE
                                }
                            }
                        }

                    // Opens the list on every focus change, losing focus included, so the clients
                    // show without typing.
                    atvClient.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                        atvClient.showDropDown()
                    })
                }
            }, { error ->
                error.printStackTrace()
            })
        // Each call builds a new request queue rather than using volleyRequestQueue.
        Volley.newRequestQueue(this).add(request)
    }

    private fun sendRequestCreate(jsonObject: Hashtable<String, String>) {
        Log.i(toString(), "filepath: $imagePath")
        UploadFileTask(this, urlCreate, imagePath, jsonObject, "file", "image") { response ->
            val baseModel = ParsingUtils.parseBaseModel(response)
            // On success only the progress dialog closes. alertDialog is cancelled on the error
            // branch only.
            if (baseModel.responseCode == 200) {
                progressBarAlertDialog.dismiss()
                Toast.makeText(this@ExpensesActivity, "Record Successfully Added", Toast.LENGTH_SHORT)
                    .show()

            } else {
                alertDialog.cancel()
                progressBar.visibility = View.GONE
                progressBarAlertDialog.dismiss()
                Toast.makeText(this@ExpensesActivity, " Error ", Toast.LENGTH_SHORT)
                    .show()
            }
            // The list refresh runs after both success and error, but only on Lollipop or later.
            // callerType is set to 1 before hitApi runs, so that call sees it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                callerType = 1
                var btn_today: Button = findViewById(R.id.btn_today_expenses)
                dateFilterButtonColor(btn_today)
                hitApi(startDateMilliSec, endDateMilliSec)
            }
        }.execute()
    }

    private fun sendPlatform(urlPlatformParam: String, jsonObject: JSONObject) {
        // Timeout is 5 * 60 * 1000 = 300000 ms with one retry and backoff multiplier 1, so the
        // retry also waits up to 5 minutes. A stalled request can therefore keep the progress
        // dialog up for about 10 minutes, since only the response callback hides it.
        JsonObjectRequest(Request.Method.POST,
            urlPlatformParam,
            jsonObject,
            { response ->
                Log.d("Line 1676", response.toString())
                val branchList: ArrayList<String> = ArrayList()
                // getJSONArray throws if "data" is missing, which leaves the progress dialog
                // showing.
                dataArray = response.getJSONArray("data")
                Log.i("Line 1680 ", dataArray.toString())
                for (i in 0..dataArray.length() - 1) {
                    // dataObj is the shared field, so after this loop it holds the last branch
                    // row. The click handler below reassigns it as well.
                    dataObj = dataArray.getJSONObject(i)
                    branchList.add(dataObj.optString("branchName").toString())
                }
                progressBar.visibility = View.GONE
                progressBarAlertDialog.cancel()
                var adapter1 = ArrayAdapter<String>(
                    this@ExpensesActivity,
                    android.R.layout.simple_dropdown_item_1line, branchList
                )
                atvSelectBranch.setAdapter(adapter1)
                atvSelectBranch.setThreshold(1)
                atvSelectBranch.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        selectedBranch =
                            parent.getItemAtPosition(position).toString()
                        // With duplicate branch names the last matching row's id wins.
                        // getRequestbranchId stays null until a branch is picked.
                        for (i in 0..dataArray.length() - 1) {
                            dataObj = dataArray.getJSONObject(i)
                            if (selectedBranch == dataObj.optString("branchName")) {
                                getRequestbranchId = dataObj.optInt("id")
                                System.out.println("1702 branchId ${getRequestbranchId}")
                            }
                        }
                    }
                atvSelectBranch.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                    atvSelectBranch.showDropDown()
                })
            },
            { error ->
                error.printStackTrace()
            }).apply { setRetryPolicy(DefaultRetryPolicy(5 * 60 * 1000, 1, 1F)) }.let {
            volleyRequestQueue.add(it)
        }
    }

    private fun getRequest(url: String) {
        // A fresh queue per call, separate from volleyRequestQueue.
        val queue = Volley.newRequestQueue(this)
        val request = JsonObjectRequest(Request.Method.GET,
            url, null,
            { response ->
                when (response.optInt("responseCode")) {
                    // Other response codes fall through, so the previous client list stays in
                    // place.
                    200 -> {
                        val clientArrayList: ArrayList<String> = ArrayList()
                        Log.i("Line 1433", response.toString())
                        dataArrayVehicleExpenses = response.getJSONArray("data")
                        Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                        for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                            val dataObj = dataArrayVehicleExpenses.getJSONObject(i)
                            // A row without "branch" throws here and stops the list build.
                            val branchObj = dataObj.getJSONObject("branch")
                            val branchName = branchObj.optString("name")
                            if (branchName == selectedBranch) {
                                val clientName = dataObj.optString("name")
                                clientArrayList.add(clientName)
                            }

                        }

                        if (!clientArrayList.isEmpty()) {
                            llClient.visibility = View.VISIBLE
                        } else {
                            llClient.visibility = View.GONE
                        }
                        var adapter = ArrayAdapter<String>(
                            this@ExpensesActivity,
                            android.R.layout.simple_dropdown_item_1line, clientArrayList
                        )
                        atvClient.setAdapter(adapter)
                        atvClient.setThreshold(1)
                        atvClient.onItemClickListener =
                            AdapterView.OnItemClickListener { parent, view, position, id ->
                                selectedClient =
                                    parent.getItemAtPosition(position).toString()
                                // Matches by display name across every row, so with duplicate
                                // names the last matching row's id wins.
                                for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                                    val dataObj =
                                        dataArrayVehicleExpenses.getJSONObject(i)
                                    if (selectedClient == dataObj.optString("name")) {
                                        clientIdAddExpense = dataObj.optInt("id")
                                        llClientBillable.visibility = View.VISIBLE

                                    }
                                }
                            }

                        // Opens the list on every focus change, losing focus included.
                        atvClient.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                            atvClient.showDropDown()
                        })
                    }
                }
            }, { error ->
                error.printStackTrace()
            })
        queue.add(request)
    }

}
