package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.expenses.adapter.ExpensesAdapter
import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel
import com.galvatro.odreporting.network.NetworkPostConnection
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ExpenseParsingUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.Utils
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var expensesAdapter: ExpensesAdapter? = null
    private var expensesListCommon = ArrayList<ExpensesDataModel>()
    private var pendingList = ArrayList<ExpensesDataModel>()
    private var declinedList = ArrayList<ExpensesDataModel>()
    private var approvedList = ArrayList<ExpensesDataModel>()
    private lateinit var progressDialog: ProgressDialog
    private var buttonArray : Array<Button>? = null
    private var ltlId = 0
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarAlertDialog: AlertDialog
    private var url: String? = null
    private var urlVehicle: String? = null

    /**
     * Here a selected button means its category is hidden. Selecting removes that list's items
     * from expensesListCommon, and deselecting adds them back. For example, with 3 pending, 2
     * declined and 4 approved the view holds 9 items. Hiding pending leaves 6, and showing it
     * again restores 9.
     */
    private fun statusButtonStatus(selectedButton: ImageView, arrayList: ArrayList<ExpensesDataModel>) {
        if (!selectedButton.isSelected) {
            selectedButton.isSelected = true
            if (selectedButton == findViewById<ImageView>(R.id.btn_pending_expenses)) {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.pending_boundary)
            } else if (selectedButton == findViewById<ImageView>(R.id.btn_approved_expenses)) {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.approved_boundary)
            } else {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.declined_boundary)
            }
            expensesListCommon.removeAll(arrayList)
        } else {
            selectedButton.isSelected = false
            if (selectedButton == findViewById<ImageView>(R.id.btn_pending_expenses)) {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.pending_full_yellow)
            } else if (selectedButton == findViewById<ImageView>(R.id.btn_approved_expenses)) {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.approved_full_green)
            } else {
                selectedButton.background = ContextCompat.getDrawable(this, R.drawable.declined_full_red)
            }
            expensesListCommon.addAll(arrayList)
        }

        Log.i(toString(), "expenseListCommon: ${expensesListCommon.size}")
        if (expensesListCommon.size > 1) {
            // Re-added items are appended at the end, so the list is sorted again to keep the
            // newest createdDate first.
            expensesListCommon.sortWith(compareByDescending<ExpensesDataModel> { it.createdDate })
        }
        // This requires expensesAdapter to be set before any category button is toggled.
        expensesAdapter!!.notifyDataSetChanged()

        // All three categories deselected: nothing left to show
        if (findViewById<ImageView>(R.id.btn_pending_expenses).isSelected
            && findViewById<ImageView>(R.id.btn_approved_expenses).isSelected
            && findViewById<ImageView>(R.id.btn_declined).isSelected
        ) {
            DialogUtils.showAlert(this, "Please Select Category", null)
        }

    }

    /**
     * After this all four lists are empty.
     */
    private fun clearList() {
        pendingList.clear()
        approvedList.clear()
        declinedList.clear()
        expensesListCommon.removeAll(pendingList)
        expensesListCommon.removeAll(approvedList)
        expensesListCommon.removeAll(declinedList)
        expensesListCommon.removeAll(expensesListCommon)
        expensesListCommon.clear()
    }

    private fun dateFilterButtonColor(clickedButton: Button) {
        // Exactly one date filter button ends up highlighted. buttonArray must be set before this
        // is called.
        for (button in buttonArray!!) {
            if (button == clickedButton) {
                button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blueButton)
                button.setTextColor(ContextCompat.getColorStateList(this, R.color.white))
            } else {
                button.backgroundTintList = ContextCompat.getColorStateList(
                    this,
                    android.R.color.transparent
                )
                button.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            }
        }
    }

    private fun hitApi(startDateMilliSec: Long, endDateMilliSec: Long) {
        findViewById<RecyclerView>(R.id.recycler_expenses).visibility = (View.GONE)
        progressDialog.show()

        // Both requests append into the category lists, so these must be empty before a new date
        // range is fetched, or results would pile up across fetches.
        clearList()

        swipeRefreshLayout.isRefreshing = false
        // Resetting every category to deselected matches the new list, which will contain all
        // three categories.
        findViewById<ImageView>(R.id.btn_pending_expenses).isSelected = false
        findViewById<ImageView>(R.id.btn_declined).isSelected = false
        findViewById<ImageView>(R.id.btn_approved_expenses).isSelected = false
        checkStatusButtonColor(findViewById(R.id.btn_pending_expenses))
        checkStatusButtonColor(findViewById(R.id.btn_declined))
        checkStatusButtonColor(findViewById(R.id.btn_approved_expenses))
        if (Utils.isNetworkAvailable(this)) {

            val json = JSONObject().apply {
                put("startDate", startDateMilliSec)
                put("endDate", endDateMilliSec)
                // ltlId identifies the user. It is sent as createdBy here and as userId in the
                // vehicle request.
                put("createdBy", ltlId)
                put("fromMobile", true)
            }

            // The two requests run independently and both write into the same lists. The expense
            // request's callback hides the progress dialog on its own.
            NetworkPostConnection(this, { result ->
                DialogUtils.hideProgressDialog(progressDialog)
                if (Utils.getNonNullString(result).isEmpty()) {
                    DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null)
                } else {
                    val base = ParsingUtils.parseBaseModel(result)
                    // Only a 200 response code is parsed. Any other code leaves all three lists
                    // empty for this request.
                    if (base.responseCode == 200 && base.responseCode != 204) {
                        ExpenseParsingUtils.parseArrayExpenseList(this, result)?.apply {
                            for (i in 0 until length()) {
                                val item = optJSONObject(i)
                                val statusObject = item.optJSONObject("statusDTO")
                                // An item without a statusDTO object is dropped. Any status name
                                // other than "Approved" or "Approval Decline" is counted as
                                // pending.
                                statusObject?.apply {
                                    if (optString("name") == "Approved") {
                                        approvedList.add(
                                            ExpenseParsingUtils.parseExpenseList(
                                                this@ExpensesActivity,
                                                item.toString()
                                            )
                                        )
                                    } else if (optString("name") == "Approval Decline") {
                                        declinedList.add(
                                            ExpenseParsingUtils.parseExpenseList(
                                                this@ExpensesActivity,
                                                item.toString()
                                            )
                                        )
                                    } else {
                                        pendingList.add(
                                            ExpenseParsingUtils.parseExpenseList(
                                                this@ExpensesActivity,
                                                item.toString()
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Approved items are not added here. The vehicle callback adds the whole
                        // approvedList, which also holds the approved entries collected by this
                        // callback.
                        expensesListCommon.addAll(pendingList)
                        Log.i(this.toString(), "pendingList Size: ${pendingList.size}")
                        expensesListCommon.addAll(declinedList)
                        Log.i(this.toString(), "declinedList Size: ${declinedList.size}")
                    }

                }

            }, json.toString()).execute(url)

            val jsonVehicle = JSONObject().apply {
                put("startDate", startDateMilliSec)
                put("endDate", endDateMilliSec)
                put("userId", ltlId)
            }
            NetworkPostConnection(this, { result ->
                if (Utils.getNonNullString(result).isEmpty()) {
                    DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null)
                } else {
                    val base = ParsingUtils.parseBaseModel(result)
                    if (base.responseCode == 200 && base.responseCode != 204) {
                        ExpenseParsingUtils.parseArrayExpenseList(this, result)?.apply {
                            for (i in 0 until length()) {
                                val item = optJSONObject(i)
                                // Vehicle expenses carry no status check, so every one is filed as
                                // approved.
                                approvedList.add(
                                    ExpenseParsingUtils.parseVehicleExpenseList(
                                        this@ExpensesActivity,
                                        item.toString()
                                    )
                                )
                            }
                        }

                        expensesListCommon.addAll(approvedList)
                        Log.i(this.toString(), "approvedList Size: ${approvedList.size}")
                    }

                    // Only this callback, and only on a non-empty result, runs setupRecycler. That
                    // is the only place the list is made visible again.
                    setupRecycler()
                }
            }, jsonVehicle.toString()).execute(urlVehicle)

        } else {
            DialogUtils.showAlert(this, "Please Check Internet Connectivity", null)
        }
    }

    /**
     * The progress dialog is hidden again here because it is reached from the vehicle callback
     * regardless of when the expense callback ran.
     */
    private fun setupRecycler() {
        DialogUtils.hideProgressDialog(progressDialog)
        Log.i(this.toString(), "expensesListCommon: ${expensesListCommon.size}")
        if (expensesListCommon.size > 0) {
            if (expensesListCommon.size > 1) {
                expensesListCommon.sortWith(compareByDescending<ExpensesDataModel> { it.createdDate })
            }
            expensesAdapter!!.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recycler_expenses).visibility = (View.VISIBLE)
        } else {
            DialogUtils.showAlert(this, "No Data Found", null)
        }
    }

    private fun loader() {
        val loaderLayout = layoutInflater.inflate(R.layout.progressbar_dialogue, null)
        progressBar = ProgressBar(this)
        val layoutParam =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressBar.layoutParams = layoutParam
        val loaderContainer = findViewById<LinearLayout>(R.id.layout)
        loaderContainer?.addView(progressBar)
        val dialogBuilder = AlertDialog.Builder(this).setView(loaderLayout)
        progressBarAlertDialog = dialogBuilder.create()

        // Adding Alert Dialog Style
        progressBarAlertDialog.window!!.attributes.windowAnimations = R.drawable.dialog_bg
        val window: Window? = progressBarAlertDialog.window
        // A transparent window background lets only the inflated loader layout show.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        progressBarAlertDialog.show()
    }
}
