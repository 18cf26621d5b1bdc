package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvatro.odreporting.activity.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    private lateinit var tvDate: TextView
    private var formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private lateinit var dataArrayExpenseCategory: JSONArray
    private lateinit var dataObjExpensesCategory: JSONObject
    private lateinit var llSelectPlatform: LinearLayout
    private lateinit var selectPlatformText: TextView
    private lateinit var atvSelectPlatform: AutoCompleteTextView
    private var selectedItem: String? = null
    private lateinit var llSelectBranch: LinearLayout
    private lateinit var selectSiteText: TextView
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var selectEmployee: TextView
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private var ltlId: Int = 0
    private lateinit var llClient: LinearLayout
    private var milliSecAddExpenses: Long = 0
    private lateinit var progressBarAlertDialog: AlertDialog
    private lateinit var progressBar: ProgressBar
    private var jsonObject = JSONObject()
    private lateinit var atvSelectExpenses: AutoCompleteTextView

    /**
     * Both the platform and branch rows are hidden first, so switching to any other kind, or to
     * null, leaves both hidden. Only "Site Expenses" and "HO Expenses" bring the platform picker
     * back.
     */
    private fun showPlatform(explainItem: String?) {
        llSelectBranch.setVisibility(View.GONE)
        llSelectPlatform.setVisibility(View.GONE)
        selectSiteText.setVisibility(View.GONE)
        selectPlatformText.setVisibility(View.GONE)
        atvSelectPlatform.setVisibility(View.GONE)
        atvSelectBranch.setVisibility(View.GONE)
        if (explainItem == "Site Expenses" || explainItem == "HO Expenses") {
            llSelectPlatform.setVisibility(View.VISIBLE)
            selectPlatformText.setVisibility(View.VISIBLE)
            atvSelectPlatform.setVisibility(View.VISIBLE)
        }
    }

    private fun showBranch(
        branchActiveName: String?,
        explainItem: String?
    ) {
        // The loader is shown and made non-cancelable before dispatching, even when explainItem is
        // null or unmatched. Nothing in this method dismisses it.
        loader()
        progressBar.visibility = View.VISIBLE
        progressBarAlertDialog.setCancelable(false)
        // Branch views are reset on every call, so an unmatched platform leaves the branch picker
        // hidden.
        llSelectBranch.setVisibility(View.GONE)
        selectSiteText.setVisibility(View.GONE)
        atvSelectBranch.setVisibility(View.GONE)
        if (explainItem != null) {
            // 69950, 79560 and 66907988 are the hash codes of "FTL", "PTL" and "FIXED"
            val hashCode = explainItem.hashCode()
            if (hashCode != 69950) {
                if (hashCode != 79560) {
                    // A matching hash code alone is not enough, because other strings can share
                    // it. The string comparison confirms the match.
                    if (hashCode == 66907988 && explainItem == "FIXED") {
                        if (selectedItem == "Site Expenses") {
                            getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=false")
                        } else {
                            getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=true")
                            // These employee and client rows are only ever made visible here,
                            // never hidden.
                            llSelectEmployee.setVisibility(View.VISIBLE)
                            atvSelectEmployee.setVisibility(View.VISIBLE)
                            selectEmployee.setVisibility(View.VISIBLE)
                            llClient.setVisibility(View.VISIBLE)
                        }
                        llSelectBranch.setVisibility(View.VISIBLE)
                        selectSiteText.setVisibility(View.VISIBLE)
                        atvSelectBranch.setVisibility(View.VISIBLE)
                    }
                } else if (explainItem == "PTL") {
                    // jsonObject is a field that is reused across calls, so repeated PTL
                    // selections overwrite the same two keys.
                    jsonObject.put("baseBranchId", 4)
                    jsonObject.put("userId", ltlId)
                    Log.i(this.toString(), "Branch JSONObject:  $jsonObject")
                    Log.i(this.toString(), "Branch URL:  https://staging.backend.example/core-ptl-api/web/get/all/branch")
                    sendPlatform("https://staging.backend.example/core-ptl-api/web/get/all/branch", jsonObject)
                    llSelectBranch.setVisibility(View.VISIBLE)
                    selectSiteText.setVisibility(View.VISIBLE)
                    atvSelectBranch.setVisibility(View.VISIBLE)
                }
            } else if (explainItem == "FTL") {
                if (selectedItem == "Site Expenses") {
                    getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=false")
                } else {
                    getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=true")
                }
                llSelectBranch.setVisibility(View.VISIBLE)
                selectSiteText.setVisibility(View.VISIBLE)
                atvSelectBranch.setVisibility(View.VISIBLE)
            }
        }
    }

    fun date() {
        val mCalendar = Calendar.getInstance()
        // The picker opens on today's date because the fields are read before the two-day shift
        // below.
        val datePicker = DatePickerDialog(
            this,
            { view, year, month, day ->
                val mCalendar1 = Calendar.getInstance()
                // Only the date fields are set, so the time of day at the moment of picking stays
                // in milliSecAddExpenses. Month is zero-based, as both the picker and Calendar use
                // it.
                mCalendar1[Calendar.YEAR] = year
                mCalendar1[Calendar.MONTH] = month
                mCalendar1[Calendar.DAY_OF_MONTH] = day
                val selectedDate = formatDate.format(mCalendar1.time)
                tvDate.text = selectedDate
                milliSecAddExpenses = mCalendar1.timeInMillis
            }, mCalendar[Calendar.YEAR],
            mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH]
        )
        // Allowed range is today back to two days earlier. For example, opened on the 10th, the
        // 8th through the 10th can be picked.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        mCalendar.add(Calendar.DATE, -2)
        datePicker.datePicker.minDate = mCalendar.timeInMillis
        datePicker.show()
    }

    private fun storeExplanation(branchArrayList: java.util.ArrayList<String>) {
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, branchArrayList)
        atvSelectExpenses.setAdapter(adapter)
        // Suggestions appear after one typed character.
        atvSelectExpenses.setThreshold(1)
        atvSelectExpenses.setOnItemClickListener { parent, view, position, id ->
            onExplainItemSelected(
                this@ExpensesActivity,
                parent,
                view,
                position,
                id
            )
        }
        atvSelectExpenses.setOnFocusChangeListener { v, hasFocus ->
            onExplainFocusChanged(
                this@ExpensesActivity,
                v,
                hasFocus
            )
        }
    }

    companion object {
        // Fills the explanation list with the categories that match the chosen expense kind and platform
        private fun fetchExplainExpensesResponse(
            activity: ExpensesActivity,
            branchActiveName: String?,
            explainItem: String?,
            response: JSONObject
        ) {
            Log.d("Line 1135", response.toString())
            val branchArrayList = java.util.ArrayList<String>()
            // Throws JSONException if "data" is missing or is not an array.
            activity.dataArrayExpenseCategory = response.getJSONArray("data")
            Log.i("Line 300 ", activity.dataArrayExpenseCategory.toString())
            var i = 0
            while (i < activity.dataArrayExpenseCategory.length()) {
                activity.dataObjExpensesCategory =
                    activity.dataArrayExpenseCategory.getJSONObject(i)
                // Other branchActiveName values, including null, add nothing and never replace the
                // adapter.
                if (branchActiveName == "Site Expenses" && explainItem == "PTL" || branchActiveName == "Site Expenses" && explainItem == "FTL" || branchActiveName == "Site Expenses" && explainItem == "FIXED") {
                    // optString gives "" for a missing type, so such entries are skipped.
                    if (activity.dataObjExpensesCategory.optString("type") == "site-expenses") {
                        branchArrayList.add(
                            activity.dataObjExpensesCategory.optString("name").toString()
                        )
                    }
                    // The adapter is rebuilt after each element with the list so far, so the final
                    // call holds every match. An empty "data" array leaves the previous adapter in
                    // place.
                    activity.storeExplanation(branchArrayList)
                }
                if (branchActiveName == "HO Expenses" && explainItem == "PTL" || branchActiveName == "HO Expenses" && explainItem == "FTL" || branchActiveName == "HO Expenses" && explainItem == "FIXED") {
                    if (activity.dataObjExpensesCategory.optString("type") == "ho-expenses") {
                        branchArrayList.add(
                            activity.dataObjExpensesCategory.optString("name").toString()
                        )
                    }
                    activity.storeExplanation(branchArrayList)
                }
                i++
            }
        }
    }
}
