package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Expense entry screen: the user picks an expense category, then a vehicle from a list fetched
 * from the server.
 */
class ExpensesActivity : BaseActivity(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarAlertDialog: AlertDialog

    private lateinit var dataArrayVehicleExpenses: JSONArray
    private lateinit var dataObjExpensesCategory: JSONObject
    private lateinit var dataArrayExpenseCategory: JSONArray

    private lateinit var selectEmployee: TextView
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var selectedEmployee: String
    /**
     * Holds the id of the picked vehicle entry; stays 0 until a vehicle is chosen.
     */
    private var userIdAddExpense: Int = 0
    private lateinit var etEnterRemarks: EditText

    private var selectedExpenses: String = ""
    private var categoryId: Int? = 0
    private lateinit var etEnterAmountExpenses: EditText
    private lateinit var atvSelectExpenses: AutoCompleteTextView
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var jsonObject: JSONObject
    private var linkedWithUserExpenses: Boolean? = null
    private var vehicleRequiredExpenses: Boolean? = null
    private lateinit var usedIn: String
    /**
     * Set only when a vehicle is picked, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var platformVehicle: String

    // Fills the expense category list from the response
    private fun getOwnFleetVehicleExplainExpenses(respnose: JSONObject) {
        Log.d("Line 1135", respnose.toString())
        val expenseArrayList = ArrayList<String>()
        val dataJsonObjectPermission = respnose.getJSONObject("data")
        // The category list sits two levels deep, under data.data.
        dataArrayExpenseCategory = dataJsonObjectPermission.getJSONArray("data")
        Log.i("Line 300 ", dataArrayExpenseCategory.toString())
        for (i in 0 until dataArrayExpenseCategory.length()) {
            dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i)
            // optString gives an empty string for a category with no name, so it still takes a
            // row.
            expenseArrayList.add(dataObjExpensesCategory.optString("name").toString())
            storeExplanationVehicleList(expenseArrayList)

        }

    }
    // Store Explanation to the Expenses
    private fun storeExplanationVehicleList(expenseArrayList: ArrayList<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, expenseArrayList)
        atvSelectExpenses.setAdapter(adapter)
        atvSelectExpenses.threshold = 1 // Show suggestions after typing just 1 letter
        atvSelectExpenses.setOnItemClickListener { parent, _, position, _ ->
            selectedExpenses = parent.getItemAtPosition(position).toString()
            // Matches by name, so with duplicate names the last one wins. With no match, the id
            // and flags keep their previous values.
            for (i in 0 until dataArrayExpenseCategory.length()) {
                dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i)
                if(selectedExpenses == dataObjExpensesCategory.optString("name")){
                    // optInt gives 0 and optBoolean gives false when a key is absent.
                    categoryId = dataObjExpensesCategory.optInt("id")
                    linkedWithUserExpenses = dataObjExpensesCategory.optBoolean("linkedWithUser")
                    vehicleRequiredExpenses = dataObjExpensesCategory.optBoolean("vehicleRequired")
                }
            }
            showVehicleList() // get reponse
        }
        atvSelectExpenses.setOnFocusChangeListener { view, hasFocus ->
                atvSelectExpenses.showDropDown()
        }
    }

    // fetching vehicle list
    private fun showVehicleList() {
        loader()
        // Clears the vehicle, amount and remarks so values picked under the previous category
        // don't carry over.
        atvSelectEmployee.setText(null)
        etEnterAmountExpenses.setText(null)
        etEnterRemarks.setText(null)
        llSelectEmployee.visibility = View.VISIBLE
        atvSelectEmployee.visibility = View.VISIBLE
        selectEmployee.visibility = View.VISIBLE

        val requestQueue: RequestQueue = Volley.newRequestQueue(this)
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, "https://staging.api.example/ptl-api/web/v1/getAllOwnVehicles", null, { respnose ->
                Log.i("Line 790", respnose.toString())
                val vehicleArrayList = ArrayList<String>()

                // getJSONArray throws if the response has no "data" array.
                dataArrayVehicleExpenses = respnose.getJSONArray("data")
                Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                for (i in 0 until dataArrayVehicleExpenses.length()) {
                    val dataObject2 = dataArrayVehicleExpenses.getJSONObject(i)
                    val vehicleNo = dataObject2.optString("vehicleNo")
                    vehicleArrayList.add(vehicleNo)

                }

                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    vehicleArrayList
                )
                atvSelectEmployee.setAdapter(adapter)
                atvSelectEmployee.threshold = 1 // Show suggestions after typing just 1 letter
                // Vehicles are matched by vehicleNo, so with duplicate numbers the last entry's id
                // and usedIn are kept.
                atvSelectEmployee.setOnItemClickListener { parent, view, position, id ->
                    selectedEmployee = parent.getItemAtPosition(position).toString()
                    for (i in 0 until dataArrayVehicleExpenses.length()) {
                        val dataObject2 = dataArrayVehicleExpenses.getJSONObject(i)
                        if (selectedEmployee == dataObject2.optString("vehicleNo")) {
                            userIdAddExpense = dataObject2.optInt("id")
                            usedIn = dataObject2.optString("usedIn")
                            println("usedIn: ${usedIn}")
                            // Exact string match. For example, "Fixed, FTL, PTL" gives "ptl" and
                            // "Fixed, FTL" gives "ftl". Anything else, including an empty or
                            // reordered value, gives "fixed".
                            platformVehicle = if(usedIn == "Fixed, FTL, PTL") "ptl" else if(usedIn == "Fixed, FTL") "ftl" else "fixed"
                        }
                    }

                }
                // hasFocus is ignored, so the list opens on both gaining and losing focus.
                atvSelectEmployee.setOnFocusChangeListener { view, hasFocus ->
                    atvSelectEmployee.showDropDown()
                }

            }, { e ->
                showVehicleListError(e)
            })
        // close Loader
        progressBarAlertDialog.dismiss()
        progressBar.visibility = View.GONE
        requestQueue.add(jsonObjectRequest)

    }

}
