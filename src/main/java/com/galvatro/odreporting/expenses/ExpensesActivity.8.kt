package com.galvatro.odreporting.expenses

import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject

// Expense entry screen: expense-category selection, the employee and vehicle lookups
// for the chosen branch, and the client list request.
class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var llClient: LinearLayout
    private lateinit var llClientBillable: LinearLayout
    private lateinit var textInputSelectEmployee: TextInputLayout
    private lateinit var atvSelectBranch :AutoCompleteTextView
    private lateinit var atvSelectExpenses:AutoCompleteTextView
    private lateinit var etEnterAmountExpenses: EditText
    private lateinit var etEnterRemarks: EditText
    private lateinit var dataArrayExpenseCategory:JSONArray
    private lateinit var dataObjExpensesCategory: JSONObject

    private var selectedItem:String? =null
    private var selectedPlatform:String?= null
    private var selectedExpenses:String = ""
    private var categoryId:Int? =0
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var selectEmployee: TextView
    private var jsonObject: JSONObject?=null
    private var selectedEmployee: String? =null
    private  var linkedWithUserExpenses:Boolean?=null
    private  var vehicleRequiredExpenses:Boolean?=null
    private lateinit var atvClient: AutoCompleteTextView
    private var ltlId:Int =0
    private var getRequestbranchId:Int? =null

    private var urlEmployee: String?=null
    private fun storeExplanation()
    {
        atvSelectExpenses.setOnItemClickListener { parent, v, position, _ ->
            selectedExpenses = parent.getItemAtPosition(position).toString()
            dataArrayExpenseCategory.let {
                for (i in (0 until it.length())) {
                    dataObjExpensesCategory = it.getJSONObject(i)
                    if (selectedExpenses == dataObjExpensesCategory.optString("name")) {
                        categoryId = dataObjExpensesCategory.optInt("id")
                        selectedPlatform?.let {it1->
                            when (it1) {
                                "PTL" -> {
                                    linkedWithUserExpenses = dataObjExpensesCategory.optBoolean("linkedWithUser")
                                    vehicleRequiredExpenses = dataObjExpensesCategory.optBoolean("vehicleRequired")
                                }
                                "FTL" -> {
                                    linkedWithUserExpenses = dataObjExpensesCategory.optBoolean("linkedWithUser")
                                }
                                "FIXED" -> {
                                    linkedWithUserExpenses = dataObjExpensesCategory.optBoolean("linkedWithUser")
                                }
                            }
                        }
                    }
                }
            }

            urlEmployee ="http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}"
            when (atvSelectBranch.text!=null && getRequestbranchId!=null) {
                true-> {
                    showEmployee()
                }
                false -> {
                    Toast.makeText(this@ExpensesActivity, " Please Select Branch ", Toast.LENGTH_SHORT).show()
                    selectedExpenses = ""
                    atvSelectExpenses.setText(null)
                }
            }

        }
        atvSelectExpenses.setOnFocusChangeListener { _, _ ->
            atvSelectExpenses.showDropDown()
        }
    }

    private fun showEmployee() {
        atvSelectEmployee.setText(null)
        etEnterAmountExpenses.setText(null)
        etEnterRemarks.setText(null)
        atvClient.setText(null)
        when (selectedPlatform =="FIXED" && selectedItem== "HO Expenses") {
            true -> {
                llClient.visibility = View.VISIBLE
            }
            false ->{
                llClient.visibility = View.GONE
                llClientBillable.visibility = View.GONE
            }
        }


        when(selectedPlatform =="FIXED" && selectedItem=="HO Expenses")
        {
            true ->
            {
                llSelectEmployee.visibility = View.VISIBLE
                atvSelectEmployee.visibility = View.VISIBLE
                selectEmployee.visibility =View.VISIBLE
            }
            false->
            {
                llSelectEmployee.visibility =View.GONE
                atvSelectEmployee.visibility= View.GONE
                selectEmployee.visibility =View.GONE
            }
        }

        selectedEmployee =""
        when (linkedWithUserExpenses) {
            true -> {

                selectEmployee.text = "Select Employee"
                textInputSelectEmployee.hint="Select Employee"

                when (selectedPlatform) {
                    "PTL" -> {
                        if (vehicleRequiredExpenses==false) {
                            // body for the employee-by-branch request
                            val params = JSONObject()
                            params.put("id",getRequestbranchId)
                            params.put("userId",ltlId)
                            postRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch",params,2)
                            Log.i("1427 urlEmployee","http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch")
                        }
                        else
                        {
                            // vehicle list API
                            selectEmployee.text = "Select Vehicle"
                            textInputSelectEmployee.hint="Select Vehicle"
                            getRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/web/v1/getAllPtlOwnVehicles",2)
                        }
                    }
                    "FTL" -> {
                        val url = "http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}"
                        Log.i("getbanch id", url)
                        getRequestCommonMethod(url,3)
                    }
                    "FIXED" -> {
                        val url ="http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}"
                        Log.i("getbanch id", url)
                        getRequestCommonMethod(url,3)
                    }
                }
            }
            false -> {
                selectedEmployee =""
                selectEmployee.text = "Select Employee"
                textInputSelectEmployee.hint="Select Employee"
                when(selectedPlatform) {
                        "PTL" -> {
                            if (vehicleRequiredExpenses==false) {
                                // body for the employee-by-branch request
                                val params = JSONObject()
                                params.put("id",getRequestbranchId)
                                params.put("userId",ltlId)
                                postRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch",params,2)
                                Log.i("1427 urlEmployee","http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch")
                            }
                            else
                            {
                                // vehicle list API
                                selectEmployee.text = "Select Vehicle"
                                textInputSelectEmployee.hint="Select Vehicle"
                                getRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/web/v1/getAllPtlOwnVehicles",2)
                            }
                        }
                        "FIXED" -> {
                            getRequestCommonMethod("http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}",1)
                        }
                    }
                }
        }

    }
    private fun showClient() {
        etEnterAmountExpenses.setText(null)
        etEnterRemarks.setText(null)
        when(selectedPlatform) {
            "FIXED" -> {
                getRequestClient("http://staging.expenses-api.example/core//v1/core/fetchVendorList?type=FIXED",5)
            }
        }
    }

    private fun getRequestClient(url:String, requestCode:Int)
    {
        val requestQueue: RequestQueue = Volley.newRequestQueue(this)

        val clientArrayList = ArrayList<Any>()
        clientArrayList.removeAll(clientArrayList)
        clientArrayList.clear()

        val getRequest = JsonObjectRequest(Request.Method.GET, url, null,
            Response.Listener { response ->
                onClientListResponse(this, clientArrayList, response)
            },
            Response.ErrorListener { error ->
                onClientListError(error)
            })
        requestQueue.add(getRequest)
    }
}
