/*
 * Shows a list of docket expense records that the user can filter by status, search and approve or
 * reject. hitApi posts the user id and date range, then sorts each returned record into
 * pendingList or approvedList by its status. ptlDocketExpenseList is the one list the adapter
 * displays, and it is rebuilt from those two lists whenever a filter button, a refresh or a search
 * changes. Searching works on ptlDocketListCopy, a snapshot taken when the search bar opens. The
 * approve and reject dialog posts a status change and reloads everything through hitApi when it
 * succeeds.
 */
package com.galvatro.odreporting.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.PtlDocketExpenseAdapter
import com.galvatro.odreporting.models.BaseModel
import com.galvatro.odreporting.models.PTLDocketExpenseModel
import com.galvatro.odreporting.network.NetworkPostConnection
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ExpenseParsingUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils

import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

/**
 * Acts as its own click and swipe-refresh listener, so onClick and onRefresh below handle every
 * wired view.
 */
class PTLDocketExpenseActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the server's isApprover flag on each successful load. It decides whether the
     * adapter is rebuilt in approver mode.
     */
    private var isApprove = false
    private lateinit var ptlDocketExpensesAdapter: PtlDocketExpenseAdapter
    /**
     * The backing list handed to the adapter. It is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged keeps working on the same instance.
     */
    private val ptlDocketExpenseList = ArrayList<PTLDocketExpenseModel>()
    private val pendingList = ArrayList<PTLDocketExpenseModel>()
    private val approvedList = ArrayList<PTLDocketExpenseModel>()
    /**
     * Snapshot of the displayed list taken when the search bar opens. Searches filter it, and
     * resetSearch restores it.
     */
    private val ptlDocketListCopy=ArrayList<PTLDocketExpenseModel>()
    /**
     * Both dates stay empty strings until picked, and they are sent as-is in the request body.
     */
    private var fromDate = ""
    private var toDate = ""
    /**
     * Epoch millis of the chosen from-date, used as the to-date picker's minimum so the range
     * cannot end before it starts.
     */
    private var dateFromNew: Long = 0
    private lateinit var progressDialog: ProgressDialog
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Holds the most recently built approve/reject dialog. The close and submit handlers read this
     * field at click time.
     */
    private lateinit var  alertDialog: AlertDialog
    /**
     * Filled in setData. dateFilterButtonColor dereferences it with !!, so it must not be called
     * before setData.
     */
    private var buttonArray: Array<Button>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ptldocket_expense)

    }

    /**
     * Must run before initListener, because initListener attaches the refresh listener to
     * refreshLayout, which is assigned here.
     */
    override fun initUI() {
        clearAll()
        progressDialog = DialogUtils.getProgressDialog(this)
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivAddPtlDocketExpense).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFromDate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvToDate).setOnClickListener(this)
        findViewById<Button>(R.id.btn_all).setOnClickListener(this)
        findViewById<Button>(R.id.btn_pending_ptl_expenses).setOnClickListener(this)
        findViewById<Button>(R.id.btn_approved_ptl_expenses).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_search_icon).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_searchbar_back).setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
        // A non-empty query filters the snapshot on every keystroke. Clearing the text restores
        // the snapshot through resetSearch.
        findViewById<EditText>(R.id.et_toolbar_search)?.addTextChangedListener(object :
            TextWatcher {
            var searchText: String = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    searchText = s.toString()
                    searchDeviceRequest(s.toString())
                } else {
                    resetSearch()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData() {
        // The list stays hidden until the first load succeeds and hitApi makes it visible.
        findViewById<RecyclerView>(R.id.ptlDocketRecycler).visibility=View.GONE
        findViewById<TextView>(R.id.tv_toolbar_title).text = "Docket Expenses"
        findViewById<CardView>(R.id.iv_toolbar_search_card).visibility=View.VISIBLE
        buttonArray = arrayOf(
            findViewById<Button>(R.id.btn_all), findViewById<Button>(
                R.id.btn_approved_ptl_expenses
            ), findViewById<Button>(R.id.btn_pending_ptl_expenses)
        )

        // The adapter is created over the still-empty list in non-approver mode. hitApi may later
        // replace it with an approver-mode adapter.
        setAdapter(false)
        hitApi()
        dateFilterButtonColor(findViewById<Button>(R.id.btn_all))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivAddPtlDocketExpense -> {
                // Request code 0 is the one onActivityResult checks to reload after a record is
                // added.
                startActivityForResult(
                    Intent(this, AddPTLDocketExpenseActivity::class.java),
                    0
                )
            }
            R.id.iv_menu -> {
                onBackPressed()
            }
            R.id.tvFromDate -> {
                dateFrom()
            }
            R.id.tvToDate -> {
                // The to-date picker needs a from-date first, because its minimum comes from
                // dateFromNew.
                if (findViewById<TextView>(R.id.tvFromDate).text.isNullOrEmpty()) {
                    Toast.makeText(this, "Please Select From Date first", Toast.LENGTH_SHORT).show()
                } else {
                    dateTo()
                }
            }
            R.id.btn_all -> {
                dateFilterButtonColor(findViewById<Button>(R.id.btn_all))
                // Every filter button first strips all pending and approved entries from the
                // displayed list, then adds back the wanted group. Unlike hitApi, no sort follows,
                // so "All" shows pending entries before approved ones.
                clearList()
                ptlDocketExpenseList.addAll(pendingList)
                ptlDocketExpenseList.addAll(approvedList)
                ptlDocketExpensesAdapter.notifyDataSetChanged()

            }
            R.id.btn_pending_ptl_expenses -> {
                dateFilterButtonColor(findViewById<Button>(R.id.btn_pending_ptl_expenses))
                clearList()
                ptlDocketExpenseList.addAll(pendingList)
                ptlDocketExpensesAdapter.notifyDataSetChanged()
            }
            R.id.btn_approved_ptl_expenses -> {
                dateFilterButtonColor(findViewById<Button>(R.id.btn_approved_ptl_expenses))
                clearList()
                ptlDocketExpenseList.addAll(approvedList)
                ptlDocketExpensesAdapter.notifyDataSetChanged()
            }
            // Takes the snapshot when the bar opens, so later searches only filter what was on
            // screen at that moment, for example only the pending group if that filter was active.
            R.id.iv_toolbar_search_icon -> {
                toggleSearchBarVisibility()

                ptlDocketListCopy.removeAll(ptlDocketListCopy)
                ptlDocketListCopy.clear()
                ptlDocketListCopy.addAll(ptlDocketExpenseList)
            }
            R.id.iv_searchbar_back -> {
                resetSearch()
                toggleSearchBarVisibility()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun searchDeviceRequest(searchStr: String) {
        if (searchStr.isNotEmpty()) {
            val tempList = ArrayList<PTLDocketExpenseModel>()
            val searchTxt = searchStr.lowercase(Locale.getDefault())
            for (model in ptlDocketListCopy) {
                var text: String? = model.docketId
                if (text != null) {
                    text = model.referenceNumber.lowercase(Locale.getDefault())
                    if (text!!.contains(searchTxt)) {
                        tempList.add(model)
                    }
                }
            }
            ptlDocketExpenseList.clear()
            ptlDocketExpenseList.removeAll(ptlDocketExpenseList)
            ptlDocketExpenseList.addAll(tempList)
            ptlDocketExpensesAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.ptlDocketRecycler).visibility=View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetSearch() {
        ptlDocketExpenseList.clear()
        ptlDocketExpenseList.removeAll(ptlDocketExpenseList)
        ptlDocketExpenseList.addAll(ptlDocketListCopy)
        ptlDocketExpensesAdapter.notifyDataSetChanged()
    }

    /**
     * The parameter shadows the isApprove field. Sorting is descending by each model's date, so
     * the latest entries come first. The adapter is rebuilt over the same backing list and
     * reattached to the recycler.
     */
    private fun setAdapter(isApprove: Boolean) {
        if (ptlDocketExpenseList.size > 1) {
            ptlDocketExpenseList.sortByDescending { it.date }
        }
        ptlDocketExpensesAdapter =
            PtlDocketExpenseAdapter(this, ptlDocketExpenseList, itemClickListener(),isApprove)
        findViewById<RecyclerView>(R.id.ptlDocketRecycler)?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ptlDocketRecycler)?.adapter = ptlDocketExpensesAdapter

    }

    private fun itemClickListener(): PtlDocketExpenseAdapter.OnItemClickListener {
        return object : PtlDocketExpenseAdapter.OnItemClickListener {
            /**
             * Reject sends status 2 and approve sends status 0. Both open the same remarks dialog.
             */
            override fun onClickRejectButton(
                position: Int,
                ptlDocketExpenseModel: PTLDocketExpenseModel
            ) {
                showCustomDialog(
                    this@PTLDocketExpenseActivity,
                    ptlDocketExpenseModel,
                    2
                )
            }

            override fun onCLickApproveButton(
                position: Int,
                ptlDocketExpenseModel: PTLDocketExpenseModel
            ) {
                showCustomDialog(
                    this@PTLDocketExpenseActivity,
                    ptlDocketExpenseModel,
                    0
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCustomDialog(
            context: Context,
            ptlDocketExpenseModel: PTLDocketExpenseModel,
            caller: Int,
    ) { // 0->Approve 2->Rejected
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.popup_window, null)
        val textRemarks=view.findViewById<TextView>(R.id.tvEnterRemarks)
            textRemarks.text="Approver Remarks"
            val close = view.findViewById<ImageButton>(R.id.cancel)
            // The lambda reads alertDialog when clicked, so it cancels the dialog assigned at the
            // end of this method.
            close.setOnClickListener { _: View? -> alertDialog.cancel() }
            val builder = AlertDialog.Builder(context)
            builder.setOnDismissListener { }
            val remark = view.findViewById<EditText>(R.id.editTextTextMultiLine)
            val submitBtn=view.findViewById<Button>(R.id.submit)
            submitBtn.setOnClickListener { _: View? ->
                if (remark.text.isBlank()) {
                    Toast.makeText(context, "Please Enter Remarks", Toast.LENGTH_SHORT).show()
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", ptlDocketExpenseModel.id)
                    jsonObject.put("approverRemarks", remark.text.toString())
                    jsonObject.put("status", caller)
                    if (Utils.isNetworkAvailable(this)) {
                        NetworkPostConnection(
                            this,
                            { response: String? ->
                                if (Utils.getNonNullString(response) == "") {
                                    DialogUtils.hideProgressDialog(progressDialog)
                                    DialogUtils.showAlert(
                                        this@PTLDocketExpenseActivity,
                                        "Unable to connect to server. Please try again."
                                        , null
                                    )
                                } else {
                                    val model: BaseModel = ParsingUtils.parseBaseModel(response)
                                    // Only code 200 counts as success. The list is then hidden and
                                    // everything is reloaded from the server.
                                    if (model.responseCode == 200 && model.responseCode != 204
                                    ) {
                                        findViewById<RecyclerView>(R.id.ptlDocketRecycler).visibility=View.GONE
                                        hitApi()
                                    } else {
                                        DialogUtils.showAlert(
                                            this@PTLDocketExpenseActivity,
                                            model.responseDesc,
                                            null
                                        )
                                    }
                                }
                            },
                            jsonObject.toString()
                        )
                            .execute("http://staging.example/ptl-api/agreement/v1/update/status/docket/client/vendor/charge/breakup")
                    } else {
                        DialogUtils.showAlert(
                            this,
                            "Please Check Internet Connectivity",
                            null
                        )
                    }
                    // Runs right after the request is started, or after the no-network alert, so
                    // the popup closes without waiting for the server's answer.
                    alertDialog.cancel()
                }
            }

            builder.setView(view)
            alertDialog = builder.create()
            // The !! means this assumes the new dialog already has a window.
            alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
    }

    private fun toggleSearchBarVisibility() {
        // Opening shows the bar, forces the soft keyboard and focuses the field. Closing hides the
        // keyboard and empties the field, which fires the text watcher's reset path before the bar
        // is hidden.
        if (findViewById<View>(R.id.searchbar).visibility == View.GONE) {
            findViewById<View>(R.id.searchbar).visibility = View.VISIBLE
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
           findViewById<EditText>(R.id.et_toolbar_search).requestFocus()
        } else {
            Utils.hideSoftKeyboard(this)
            findViewById<EditText>(R.id.et_toolbar_search).clearFocus()
            findViewById<EditText>(R.id.et_toolbar_search).setText("")
            findViewById<View>(R.id.searchbar).visibility = View.GONE
        }
    }

    /**
     * Removes entries equal to any member of either status list, leaving the backing list empty in
     * the normal case without touching the status lists themselves.
     */
    private fun clearList() {
        ptlDocketExpenseList.removeAll(pendingList)
        ptlDocketExpenseList.removeAll(approvedList)
    }

    /**
     * The clicked button gets its status colour: teal for All, yellow for Pending, green for
     * Approved. The other buttons are reset to white.
     */
    private fun dateFilterButtonColor(clickedButton: Button) {
        for (button in buttonArray!!) {
            if (button == clickedButton) {
                if (button == findViewById<Button>(R.id.btn_all)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.blue_teal)
                } else if (button == findViewById<Button>(R.id.btn_pending_ptl_expenses)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.yellowPending)
                } else if (button == findViewById<Button>(R.id.btn_approved_ptl_expenses)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.greenApproved)
                }
            } else {
                if (button == findViewById<Button>(R.id.btn_all)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.white)
                } else if (button == findViewById<Button>(R.id.btn_pending_ptl_expenses)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.white)
                } else if (button == findViewById<Button>(R.id.btn_approved_ptl_expenses)) {
                    button.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.white)
                }
            }

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used when starting the add-expense screen. A cancelled add does
        // nothing.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Record Added Successfully", Toast.LENGTH_SHORT).show()
                // The list is reloaded unfiltered, so the All button is highlighted to match.
                dateFilterButtonColor(findViewById<Button>(R.id.btn_all))
                hitApi()
            }
        }
    }

    /**
     * Empties all three lists before the request, so the screen never mixes old and new records.
     * With no network nothing is cleared and the spinner is stopped.
     */
    private fun hitApi() {
        if (Utils.isNetworkAvailable(this)) {
            clearAll()
            progressDialog.show()
            val json = JSONObject()
            // fromDate and toDate go out as empty strings until the user picks them. The to-date
            // is sent under the key endDate.
            json.put("userId", PreferenceUtils.getUserModel(this).ltlId.toString())
            json.put("fromDate", fromDate)
            json.put("endDate", toDate)
            NetworkPostConnection(
                this,
                { s: String? ->
                    if (Utils.getNonNullString(s) == "") {
                        DialogUtils.hideProgressDialog(progressDialog)
                        DialogUtils.showAlert(
                            this,
                            "Unable to connect to server. Please try again.", null
                        )
                    } else {
                        val model = ParsingUtils.parseBaseModel(s)
                        // Any code other than 200 is shown to the user as the server's
                        // description, and the lists stay empty.
                        if (model.responseCode != 200 || model.responseCode == 204) {
                            DialogUtils.hideProgressDialog(progressDialog)
                            refreshLayout.isRefreshing = false
                            DialogUtils.showAlert(this, model.responseDesc, null)
                        } else {
                            val mainJson = JSONObject(s);
                            val dataJson = mainJson.getJSONObject("data");
                            isApprove=dataJson.optBoolean("isApprover")
                            val jsonArray = dataJson.optJSONArray("respList");
                            if (jsonArray != null) {
                                val length = jsonArray.length()
                                for (i in 0 until length) {
                                    val jsonObject = jsonArray.optJSONObject(i)
                                    // Only the exact string APPROVED counts as approved. Any other
                                    // or missing status goes into pendingList. For example, the
                                    // statuses APPROVED, PENDING and REJECTED put one record in
                                    // approvedList and two in pendingList.
                                    if (jsonObject.optString("status") == "APPROVED") {
                                        val ptlDocketExpenseModel =
                                            ExpenseParsingUtils.parsePtlDocketExpenseCard(this, jsonObject.toString())
                                        approvedList.add(ptlDocketExpenseModel)
                                    } else {
                                        val ptlDocketExpenseModel =
                                            ExpenseParsingUtils.parsePtlDocketExpenseCard(this, jsonObject.toString())
                                        pendingList.add(ptlDocketExpenseModel)
                                    }
                                }
                            }
                            ptlDocketExpenseList.addAll(pendingList)
                            ptlDocketExpenseList.addAll(approvedList)
                            Log.i(this.toString(), "ptlDocketExpenseList Size: " + ptlDocketExpenseList.size)
                            DialogUtils.hideProgressDialog(progressDialog)
                            // Either branch ends with the list sorted by date, latest first. For
                            // an approver, setAdapter does the sort and swaps in an approver-mode
                            // adapter.
                            if (isApprove){
                                setAdapter(true)
                            } else {
                                ptlDocketExpenseList.sortByDescending { it.date }
                            }
                            ptlDocketExpensesAdapter.notifyDataSetChanged()
                            refreshLayout.isRefreshing = false
                            findViewById<RecyclerView>(R.id.ptlDocketRecycler).visibility=View.VISIBLE
                        }
                    }
                }, json.toString()
            ).execute("http://staging.example/ptl-api/agreement/v1/get/docket/client/vendor/charge/breakup")
        } else {
            refreshLayout.isRefreshing = false
            DialogUtils.showAlert(this, "Please Check Internet Connectivity", null)
        }

    }

    private fun dateFrom() {
        val calendar: Calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDate = Calendar.getInstance()
                selectedDate[Calendar.YEAR] = year
                selectedDate[Calendar.MONTH] = month
                selectedDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val date = DateTimeUtils.getDateFromMilliSec(selectedDate.timeInMillis)
                // Stored for dateTo's minDate. Picking a from-date alone does not reload the list.
                dateFromNew = selectedDate.timeInMillis
                findViewById<TextView>(R.id.tvFromDate).text = date
                fromDate = DateTimeUtils.getTSZString(selectedDate.timeInMillis)
                Log.i(this.toString(), "fromDate: $fromDate")
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Future dates cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()

    }

    private fun dateTo() {
        val calendar: Calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDate = Calendar.getInstance()
                selectedDate[Calendar.YEAR] = year
                selectedDate[Calendar.MONTH] = month
                selectedDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                val date = DateTimeUtils.getDateFromMilliSec(selectedDate.timeInMillis)
                findViewById<TextView>(R.id.tvToDate).text = date
                toDate = DateTimeUtils.getTSZString(selectedDate.timeInMillis)
                Log.i(this.toString(), "toDate: $toDate")
                // Choosing a to-date triggers the reload with the new range.
                hitApi()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // If the from-date was picked today, the picker's minimum may be later than today's start
        // but still earlier than maxDate, since both carry times of day.
        datePickerDialog.datePicker.minDate = dateFromNew
        datePickerDialog.show()
    }

    /**
     * Resets the two status lists and the displayed list. The search snapshot is left alone.
     */
    private fun clearAll() {
        pendingList.clear()
        approvedList.clear()
        ptlDocketExpenseList.clear()
        ptlDocketExpenseList.removeAll(pendingList)
        ptlDocketExpenseList.removeAll(approvedList)
    }

    /**
     * Restarts the load and resets the filter to All, then rebuilds the displayed list from
     * whatever the status lists hold at this point. An open search bar is closed, which also
     * clears its text.
     */
    override fun onRefresh() {
        findViewById<RecyclerView>(R.id.ptlDocketRecycler).visibility=View.GONE
        hitApi()
        dateFilterButtonColor(findViewById<Button>(R.id.btn_all))
        clearList()
        ptlDocketExpenseList.addAll(pendingList)
        ptlDocketExpenseList.addAll(approvedList)
        ptlDocketExpensesAdapter.notifyDataSetChanged()
        if (findViewById<View>(R.id.searchbar).visibility == View.VISIBLE) {
            toggleSearchBarVisibility()
        }
    }

}
