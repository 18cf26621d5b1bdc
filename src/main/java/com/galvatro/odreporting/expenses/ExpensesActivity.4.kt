package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import java.util.Hashtable
import org.json.JSONException
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private lateinit var llPhoto: LinearLayout
    private lateinit var atvSelectExpenses: AutoCompleteTextView
    private lateinit var atvSelectPlatform: AutoCompleteTextView
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var alertDialog: AlertDialog
    private lateinit var selectEmployee: TextView
    private lateinit var textInputSelectEmployee: TextInputLayout
    private lateinit var tvDate: TextView
    private lateinit var etEnterAmountExpenses: EditText
    private lateinit var etEnterRemarks: EditText
    private lateinit var atvClient: AutoCompleteTextView

    private var checkbox: CheckBox? = null

    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var llClient: LinearLayout
    private lateinit var llClientBillable: LinearLayout
    private lateinit var volleyRequestQueue: RequestQueue
    private var milliSecAddExpenses: Long = 0
    private var selectedItem: String? = null
    private var selectedEmployee: String? = null
    private var selectedExpenses: String = ""
    private var selectedBranch: String? = null
    private var selectedPlatform: String? = null
    private var getRequestbranchId: Int? = null
    private var userIdAddExpense: Int = 0
    private var selectedExpensesType: String = ""
    private var categoryId: Int? = 0
    private var ltlId: Int = 0
    private var platformType: String = ""
    private var isDeductedFromImpressedMoney: Int? = null

    private var clientBillable: String? = null
    private var selectedClient: String? = null
    private var isCbClientBillable: Boolean = false


    private fun addExpenseTypeSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // changing the expense type clears the fields that depend on it
        if (selectedPlatform != "Select Platform") {
            atvSelectPlatform.setText(null)
            atvSelectEmployee.setText(null)
            llSelectEmployee.visibility = View.GONE
            atvClient.setText(null)
            llClient.visibility = View.GONE
            llClientBillable.visibility = View.GONE
            atvSelectExpenses.setText(null)
            etEnterAmountExpenses.setText(null)
            etEnterRemarks.setText(null)
            tvDate.setText(null)
            llPhoto.visibility = View.VISIBLE
        }
        selectedItem = parent.getItemAtPosition(position).toString()
        // Any label other than these two, including "Own Fleet Expenses", maps to
        // OWN_FLEET_EXPENSES.
        selectedExpensesType = when {
            selectedItem == "Site Expenses" -> "SITE_EXPENSES"
            selectedItem == "HO Expenses" -> "HO_EXPENSES"
            else -> "OWN_FLEET_EXPENSES"
        }
        showPlatform(selectedItem.toString())
        if (selectedItem == "Own Fleet Expenses") {
            getOwnFleetVehicleExplainExpenses()
        }
    }

    private fun addExpenseTypeFocusChanged(atvSelectExpensesType: AutoCompleteTextView, view: View?, hasFocus: Boolean) {
        // Opening the list on focus lets the user pick without typing.
        atvSelectExpensesType.showDropDown()
    }

    private fun addPlatformSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Stored before the reset so showBranch and fetchExplainExpenses see the new platform.
        selectedPlatform = parent.getItemAtPosition(position).toString()
        if (selectedBranch != "Select Branch") {
            atvSelectBranch.setText(null)
            atvSelectExpenses.setText(null)
            tvDate.setText(null)
            atvSelectEmployee.setText(null)
            etEnterAmountExpenses.setText(null)
            etEnterRemarks.setText(null)
            atvClient.setText(null)
            llSelectEmployee.visibility = View.GONE
            llClientBillable.visibility = View.GONE
        }
        showBranch(selectedItem, selectedPlatform)
        // Any other value leaves platformType as it was from the previous pick.
        when (selectedPlatform) {
            "FTL" -> platformType = "ftl"
            "PTL" -> platformType = "ptl"
            "FIXED" -> platformType = "fixed"
        }
        fetchExplainExpenses(selectedItem, selectedPlatform)
    }

    private fun addPlatformFocusChanged(view: View?, hasFocus: Boolean) {
        // Opening the list on focus lets the user pick without typing.
        atvSelectPlatform.showDropDown()
    }

    private fun addDeductCheckboxClicked(view: View?) {
        when {
            // Stays null until the box is first clicked, so an untouched box is neither 1 nor 0.
            checkbox!!.isChecked -> isDeductedFromImpressedMoney = 1
            !checkbox!!.isChecked -> isDeductedFromImpressedMoney = 0
        }
    }

    private fun addClientBillableClicked(box: CheckBox, view: View?) {
        isCbClientBillable = box.isChecked
    }

    // validate inputs then build request map and hand off to sendRequestCreate
    private fun addSubmitClicked(view: View?) {
        val enterAmount = etEnterAmountExpenses.text.toString()
        val enterRemarks = etEnterRemarks.text
        // Own Fleet entries skip every check below and go straight to sendRequestApiHit with the
        // raw amount and remarks.
        if (selectedItem == "Own Fleet Expenses") {
            sendRequestApiHit(enterAmount, enterRemarks)
        } else if (selectedExpensesType == "") {
            Toast.makeText(this@ExpensesActivity, "Please Select Expense Type", Toast.LENGTH_SHORT).show()
        } else if (selectedPlatform == null) {
            Toast.makeText(this@ExpensesActivity, "Please Select Platform", Toast.LENGTH_SHORT).show()
        } else if (selectedBranch == null) {
            Toast.makeText(this@ExpensesActivity, "Please Select Branch", Toast.LENGTH_SHORT).show()
        } else if (milliSecAddExpenses == 0L) {
            Toast.makeText(this@ExpensesActivity, "Please Enter Date", Toast.LENGTH_SHORT).show()
        } else if (selectedExpenses == "") {
            Toast.makeText(this@ExpensesActivity, "Please Select Expense", Toast.LENGTH_SHORT).show()
        } else if (enterAmount == "") {
            Toast.makeText(this@ExpensesActivity, "Please Enter Amount", Toast.LENGTH_SHORT).show()
        } else if ((selectedClient != null && clientBillable != "") && enterRemarks.isBlank()) {
            if ((clientBillable != "") && enterRemarks.isBlank()) {
                Toast.makeText(this@ExpensesActivity, "Please Enter Remarks", Toast.LENGTH_SHORT).show()
            }
        } else {
            val hashTable = Hashtable<String, String>()
            hashTable["cost"] = enterAmount
            hashTable["remarks"] = enterRemarks.toString()
            hashTable["expenseDateLong"] = milliSecAddExpenses.toString()
            hashTable["expenseCategoryId"] = categoryId.toString()
            hashTable["branchId"] = getRequestbranchId.toString()
            // Non-null is guaranteed by the selectedBranch check above.
            hashTable["branchName"] = selectedBranch!!
            // For this expense the picked id and label go under the vehicle keys instead of the
            // user keys.
            if (selectedExpenses == "Pick up and Delivery charges") {
                hashTable["vehicleId"] = userIdAddExpense.toString()
                // Requires an employee or vehicle to have been picked; a null selectedEmployee
                // throws here.
                hashTable["vehicleNumber"] = selectedEmployee!!
            } else {
                hashTable["userId"] = userIdAddExpense.toString()
                hashTable["userName"] = selectedEmployee!!
            }
            hashTable["platformType"] = platformType
            hashTable["expenseType"] = selectedExpensesType
            hashTable["createdBy"] = ltlId.toString()
            // The billing amount is sent only for FIXED, and clientBillable must be non-null by
            // then or this throws.
            if (selectedPlatform == "FIXED") {
                hashTable["clientBillingAmount"] = clientBillable!!
            }
            sendRequestCreate(hashTable)
            // Reached only after validation passes; every toast branch leaves the dialog open so
            // the user can correct the input.
            alertDialog.cancel()
        }
    }

    private fun getOwnFleetVehicleExplainExpenses() {
        selectEmployee.text = "Select Vehicle"
        textInputSelectEmployee.hint = "Select Vehicle"
        llSelectEmployee.visibility = View.VISIBLE
        atvSelectEmployee.visibility = View.VISIBLE
        selectEmployee.visibility = View.VISIBLE
        llPhoto.visibility = View.GONE

        val vehicleUrl = "https://staging.api.example/ptl-api/expenses_category_controller/v1/get_all"
        print("Explain Expense URL:  $vehicleUrl")
        val explainExpensesSuccess = Response.Listener<JSONObject> { response ->
            try {
                val jsonArray = response.getJSONArray("expenseCategoryList")
                // One slot per entry. If any entry lacks "vehicleNumber", getString throws and the
                // catch below leaves the dropdown unchanged.
                val vehicleList = arrayOfNulls<String>(jsonArray.length())
                for (i in response.getJSONArray("expenseCategoryList")
                    .let { 0 until it.length() }) {
                    val `object`: JSONObject = jsonArray.getJSONObject(i)
                    val vehicleNumber = `object`.getString("vehicleNumber")
                    vehicleList[i] = vehicleNumber
                }
                if (vehicleList.isNotEmpty()) {
                    val ownVehicleExplainExpensesAdapter = ArrayAdapter(this@ExpensesActivity,
                        R.layout.list_item, vehicleList)
                    atvSelectEmployee.setAdapter(ownVehicleExplainExpensesAdapter)
                    ownVehicleExplainExpensesAdapter.setNotifyOnChange(true)
                    atvSelectEmployee.onItemClickListener = object : AdapterView.OnItemClickListener {
                        override fun onItemClick(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedEmployee = parent.getItemAtPosition(position).toString()
                            selectEmployee.text = selectedEmployee
                            // The lookup uses the response captured above. If several entries
                            // share a number, the last one wins. If none match, userIdAddExpense
                            // and categoryId keep their earlier values.
                            for (i in 0 until jsonArray.length()) {
                                val vehicleJSONObject: JSONObject = jsonArray.getJSONObject(i)
                                if (vehicleJSONObject.getString("vehicleNumber") == selectedEmployee) {
                                    val employeeId: Int = vehicleJSONObject.getInt("id")
                                    userIdAddExpense = employeeId
                                    val categoryID: Int = vehicleJSONObject.getInt("categoryId")
                                    categoryId = categoryID
                                }
                            }
                            // Reloads the expense list for the current type and platform once a
                            // vehicle is chosen.
                            fetchExplainExpenses(selectedItem, selectedPlatform)
                        }
                    }
                    // Suggestions filter only after two typed characters.
                    atvSelectEmployee.threshold = 2
                } else {
                    Toast.makeText(
                        this@ExpensesActivity,
                        "No Matching Vehicle found",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Network failures are only printed; the user sees no message.
        val explainExpensesError = Response.ErrorListener { error ->
            error.printStackTrace()
        }
        val stringRequest =
            JsonObjectRequest(Request.Method.GET, vehicleUrl, null, explainExpensesSuccess, explainExpensesError)
        // Volley grows the timeout by timeout × multiplier on each retry. Here that is 300000 ms
        // for the first try and 600000 ms for the single retry, up to 15 minutes in all.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5 * 60 * 1000, // 5 minutes
            1,
            1f
        )
        volleyRequestQueue.add(stringRequest)
    }

}
