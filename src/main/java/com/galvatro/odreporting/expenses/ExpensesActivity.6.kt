package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.os.Build
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private var ltlId: Int = 0
    private lateinit var volleyRequestQueue: RequestQueue
    private lateinit var progressBar: ProgressBar
    private lateinit var jsonObject: JSONObject
    private lateinit var selectEmployee: TextView

    private var platformVehicle: String? = null

    private var selectedExpenses: String = ""
    private var selectedExpensesType: String = ""

    private var callerType: Int = 0

    private var userIdAddExpense: Int = 0
    private lateinit var alertDialog: AlertDialog
    private var milliSecAddExpenses: Long = 0
    private var startDateMilliSec: Long = 0
    private var endDateMilliSec: Long = 0


    private lateinit var progressBarAlertDialog: AlertDialog

    private lateinit var dataArrayExpenseCategory: JSONArray
    private var categoryId: Int? = 0
    private lateinit var dataObjExpensesCategory: JSONObject
    private var selectedEmployee: String? = null


    private fun sendRequestApiHit(enterAmount: String, enterRemarks: Editable) {
        if (!isValid(enterAmount, enterRemarks)) {

            val jsonObjectApiHit = JSONObject()
            jsonObjectApiHit.put("amount", enterAmount);
            jsonObjectApiHit.put("remarks", enterRemarks);
            jsonObjectApiHit.put("vehicleId", userIdAddExpense);
            jsonObjectApiHit.put("vehicleNumber", selectedEmployee);
            jsonObjectApiHit.put("expenseCategoryId", categoryId);
            jsonObjectApiHit.put("platformType", platformVehicle);
            jsonObjectApiHit.put("expenseDate", milliSecAddExpenses.toString());
            jsonObjectApiHit.put("userId", ltlId.toString());

            Log.i(this.toString(), "http://staging.fleet.example/fleet-ptl-api/vehicle_expense/v1/create/expense")

            Log.i(this.toString(), jsonObjectApiHit.toString())

            val jsonObjectRequestApiHit = JsonObjectRequest(Request.Method.POST,
                    "http://staging.fleet.example/fleet-ptl-api/vehicle_expense/v1/create/expense",
                    jsonObjectApiHit,
                    { response ->
                        alertDialog.cancel();
                        if (response.optInt("responseCode") == 200) {
                            Log.d("Line 1895", response.toString())
                            Toast.makeText(this, "Record Successfully Added", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            callerType = 1
                            var btnToday: Button = findViewById(R.id.btn_today_expenses)
                            this.dateFilterButtonColor(btnToday)
                            hitApi(startDateMilliSec, endDateMilliSec)
                        }

                    },
                    { error ->
                    })
            jsonObjectRequestApiHit.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
            progressBar!!.visibility = View.GONE
            progressBarAlertDialog.dismiss()

            volleyRequestQueue.add(jsonObjectRequestApiHit)
        }
    }

    private fun isValid(enterAmount: String, enterRemarks: Editable): Boolean {
//If expense type is not selected
        if (selectedExpensesType.equals("")) {
            Toast.makeText(this, "Please Select Expense Type", Toast.LENGTH_SHORT).show()
            return true
        }
//If Date is not selected
        else if (milliSecAddExpenses.equals(0L)) {
            Toast.makeText(this, "Please Enter Date", Toast.LENGTH_SHORT).show()
            return true
        }
//If Explain Expense not selected
        else if (selectedExpenses.equals("")) {
            Toast.makeText(this, "Please Select Expense Type", Toast.LENGTH_SHORT).show()
            return true
        }
        //If vehicle is not selected
        else if (selectedEmployee.equals("")) {
            Toast.makeText(this, "Please Select Vehicle", Toast.LENGTH_SHORT).show()
            return true
        }
//If Amount is not entered
        else if (enterAmount.equals("")) {
            Toast.makeText(this, "Please Enter Amount", Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }


    //Hit Get Expense Categories API

    private fun fetchExplainExpenses(itemString: String?, getPlatformType: String?) {
        var urlExplainExpense: String? = ""
        var jsonObjectRequest: JsonObjectRequest? = null
        if (getPlatformType != null) {
            when (getPlatformType) {
                "FTL" -> {
                    System.out.print("Explain Expense URL:  " + "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb");
                    urlExplainExpense = "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb"

                    jsonObjectRequest = JsonObjectRequest(Request.Method.GET, urlExplainExpense,
                            null,
                            { response ->
                                Log.d("Line 1135", response.toString());

                                val expensesList: ArrayList<String> = ArrayList<String>()
                                //to filter selected Expense Type
                                dataArrayExpenseCategory = response.getJSONArray("data");
                                Log.i("Line 300 ", dataArrayExpenseCategory.toString())
                                for (i in 0 until dataArrayExpenseCategory.length()) {
                                    dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i);
                                    //run for Site Expenses
                                    if ((itemString == "Site Expenses" && getPlatformType == "PTL") || (itemString == "Site Expenses" && getPlatformType == "FTL") || (itemString == "Site Expenses" && getPlatformType == "FIXED")) {
                                        //Site Expenses
                                        if (dataObjExpensesCategory.optString("type") == "site-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString());
                                        }
                                        storeExplanation(expensesList)
                                    }
                                    //run for HO Expenses
                                    if ((itemString == "HO Expenses" && getPlatformType == "PTL") || (itemString == "HO Expenses" && getPlatformType == "FTL") || (itemString == "HO Expenses" && getPlatformType == "FIXED")) {
                                        if (dataObjExpensesCategory.optString("type") == "ho-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString());
                                        }
                                        storeExplanation(expensesList)
                                    }
                                }
                            },
                            { error ->
                            })
                    jsonObjectRequest!!.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
                    volleyRequestQueue.add(jsonObjectRequest)
                }
                "FIXED" -> {
                    System.out.print("Explain Expense URL:  " + "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb")
                    urlExplainExpense = "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb"


                    jsonObjectRequest = JsonObjectRequest(Request.Method.GET, urlExplainExpense, null,
                            { response ->
                                val expensesList: ArrayList<String> = ArrayList<String>()
                                val dataJSONObject = response.getJSONObject("data")
                                dataArrayExpenseCategory = dataJSONObject.getJSONArray("data")
                                Log.i("Line 300 ", dataArrayExpenseCategory.toString())
                                for (i in 0 until dataArrayExpenseCategory.length()) {
                                    dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i);
                                    //run for Site Expenses
                                    if ((itemString == "Site Expenses" && getPlatformType == "PTL") || (itemString == "Site Expenses" && getPlatformType == "FTL") || (itemString == "Site Expenses" && getPlatformType == "FIXED")) {
                                        if (dataObjExpensesCategory.optString("type") == "site-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString())
                                        }
                                        storeExplanation(expensesList)
                                    }

                                    //run for HO Expenses
                                    if ((itemString == "HO Expenses" && getPlatformType == "PTL") || (itemString == "HO Expenses" && getPlatformType == "FTL") || (itemString == "HO Expenses" && getPlatformType == "FIXED")) {
                                        if (dataObjExpensesCategory.optString("type") == "ho-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString())
                                        }
                                        storeExplanation(expensesList)
                                    }
                                }

                            },
                            { error ->
                            })
                    jsonObjectRequest!!.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
                    volleyRequestQueue.add(jsonObjectRequest)
                }
                "PTL" -> {
                    System.out.print("Explain Expense URL:  " + "http://staging.fleet.example/fleet-ptl-api/expenses_category_controller/v1/get_all");
                    urlExplainExpense = "http://staging.fleet.example/fleet-ptl-api/expenses_category_controller/v1/get_all"

                    jsonObjectRequest = JsonObjectRequest(Request.Method.GET, urlExplainExpense,
                            null,
                            { response ->
                                Log.d("Line 1135", response.toString());

                                val expensesList: ArrayList<String> = ArrayList<String>()
                                //to filter selected Expense Type
                                val dataJSONObject = response.getJSONObject("data");
                                dataArrayExpenseCategory = dataJSONObject.getJSONArray("data");
                                Log.i("Line 300 ", dataArrayExpenseCategory.toString())
                                for (i in 0 until dataArrayExpenseCategory.length()) {
                                    dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i);
                                    //run for Site Expenses
                                    if ((itemString == "Site Expenses" && getPlatformType == "PTL") || (itemString == "Site Expenses" && getPlatformType == "FTL") || (itemString == "Site Expenses" && getPlatformType == "FIXED")) {
                                        //Site Expenses
                                        if (dataObjExpensesCategory.optString("type") == "site-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString());
                                        }
                                        storeExplanation(expensesList)
                                    }
                                    //run for HO Expenses
                                    if ((itemString == "HO Expenses" && getPlatformType == "PTL") || (itemString == "HO Expenses" && getPlatformType == "FTL") || (itemString == "HO Expenses" && getPlatformType == "FIXED")) {
                                        if (dataObjExpensesCategory.optString("type") == "ho-expenses") {
                                            expensesList.add(dataObjExpensesCategory.optString("name").toString());
                                        }
                                        storeExplanation(expensesList)
                                    }
                                }
                            },
                            { error ->
                            })
                    jsonObjectRequest!!.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
                    volleyRequestQueue.add(jsonObjectRequest!!)
                }
            }
        }

    }
}
