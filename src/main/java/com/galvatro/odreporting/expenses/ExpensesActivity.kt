/*
 * Shows the signed-in user's expense requests for a chosen date range, filtered by status, and
 * lets the user file a new expense through a dialog. The list path starts at the range buttons or
 * the date pickers and goes to hitApi. hitApi sorts two server replies into pendingList,
 * approvedList and declinedList and merges them into expensesListCommon, the list the adapter
 * renders; the status buttons then remove or re-add one bucket. The entry dialog is a chain of
 * dropdowns (expense type, platform, branch, category, then employee or vehicle and client): each
 * pick fills the next dropdown from a network reply and stores ids in fields that the submit step
 * reads. Submitting sends either a multipart upload with the optional photo or, for own-fleet
 * expenses, a JSON post, and both reload today's list afterwards.
 */
package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.expenses.adapter.ExpensesAdapter
import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.network.NetworkPostConnection
import com.galvatro.odreporting.network.UploadFileTask
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ExpenseParsingUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Expense entry screen: the user picks an expense category, then a vehicle from a list fetched
 * from the server; expense-category selection, the employee and vehicle lookups for the chosen
 * branch, and the client list request.
 *
 * The image is taken from the camera or gallery and, if needed, compressed into a FileModel. The
 * employee list fills an autocomplete field, and the chosen name is resolved to its id.
 */
class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * The add-expense dialog that addExpense builds. The cancel button, a successful submit, the
     * own-fleet reply and a failed upload all close it through this field, so addExpense must have
     * run before any of them.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var atvClient: AutoCompleteTextView
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var atvSelectExpenses: AutoCompleteTextView
    private lateinit var atvSelectPlatform: AutoCompleteTextView
    private var btnAddExpenses: Button? = null
    /**
     * The four fixed-range filter buttons. dateFilterButtonColor highlights the one passed and
     * resets the rest. btnGo is not in this array, so pressing Go leaves all four in the reset
     * style.
     */
    private lateinit var buttonArray: Array<Button>
    /**
     * Which range onRefresh reloads: 1 today, 2 yesterday, 3 week, 4 month, 5 the custom from/to
     * range. The initial value 0 matches none of onRefresh's cases, and the first load in setData
     * does not set it.
     */
    private var callerType = 0
    var checkbox: CheckBox? = null
    /**
     * Id of the client picked in the client dropdown. addExpense resets it to 0, and so does every
     * change of expense type.
     */
    private var clientIdAddExpense = 0
    private lateinit var dataArray: JSONArray
    /**
     * Employee array from the last employee-by-branch reply. It is kept so that the dropdown's
     * item click can map the picked name back to its id.
     */
    private lateinit var dataArrayEmployeeExpenses: JSONArray
    /**
     * Category array of the most recent category reply. Several fetchers overwrite it, and every
     * category item click searches it by name for categoryId, so it reflects whichever reply
     * arrived last.
     */
    private lateinit var dataArrayExpenseCategory: JSONArray
    /**
     * Shared by the vehicle list, the client lists and the employee list replies. Each reply
     * replaces it, and an item click that reads it later sees whichever of those replies arrived
     * last.
     */
    private lateinit var dataArrayVehicleExpenses: JSONArray
    private lateinit var dataObj: JSONObject
    private lateinit var dataObjExpensesCategory: JSONObject
    /**
     * End bounds for the preset ranges, computed once in setData through Utils and reused on every
     * later reload and refresh.
     */
    private var endDateMilliSec: Long = 0
    private var endYesterdayMilliSec: Long = 0
    private lateinit var etEnterAmountExpenses: EditText
    private lateinit var etEnterRemarks: EditText
    private var expensesAdapter: ExpensesAdapter? = null
    private var fileModel: FileModel? = null
    /**
     * Start of the custom range. setDateText sets it for every preset button and the from-date
     * picker sets it too. It is also the to-date picker's minimum date and is used by Go and by
     * onRefresh case 5.
     */
    private var fromMilliSecond: Long = 0
    private lateinit var getDataArray: JSONArray
    private lateinit var getDataObj: JSONObject
    /**
     * Id of the branch picked in the branch dropdown, null until one is picked. The category item
     * click refuses to start the employee lookup while it is null. addExpense does not reset it.
     */
    private var getRequestbranchId: Int? = null
    /**
     * Path of the file the camera writes to on API 24 and up. createImageFile stores it with a
     * file: prefix, and openCameraForN then overwrites it with the bare absolute path.
     * onActivityResult reads it back through Uri.parse.
     */
    private var imagePathCreated: String? = null
    private var imageUrlForJson: String? = null
    private lateinit var ivAddImage: ImageView
    private lateinit var llClient: LinearLayout
    private lateinit var llClientBillable: LinearLayout
    private lateinit var llPhoto: LinearLayout
    private lateinit var llSelectBranch: LinearLayout
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var llSelectPlatform: LinearLayout
    /**
     * User id taken from the stored user model in setData. It is sent as createdBy or userId in
     * the list, branch, employee and own-fleet requests.
     */
    private var ltlId = 0
    private var mImageCaptureUri: Uri? = null
    /**
     * Date of the new expense picked in date(). The value 0 means no date has been picked yet, and
     * both addSubmitClicked and isValid reject it.
     */
    private var milliSecAddExpenses: Long = 0
    /**
     * Platform code sent with own-fleet expenses. showVehicleList derives it from the picked
     * vehicle's usedIn text.
     */
    private var platformVehicle: String? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarAlertDialog: AlertDialog
    private lateinit var progressDialog: ProgressDialog
    private lateinit var selectEmployee: TextView
    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null
    private lateinit var selectPlatformText: TextView
    private lateinit var selectSiteText: TextView
    private var selectedBranch: String? = null
    private var selectedClient: String? = null
    private var selectedEmployee: String? = null
    /**
     * Expense type label picked in the dialog: Site Expenses, HO Expenses or Own Fleet Expenses.
     * The deduct checkbox also writes ONDUTY or an empty string into this field, replacing the
     * label.
     */
    private var selectedItem: String? = null
    private var selectedPlatform: String? = null
    private var startDateMilliSec: Long = 0
    private var startMonthMilliSec: Long = 0
    private var startWeekMillisSec: Long = 0
    private var startYesterdayMilliSec: Long = 0
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var textInputSelectEmployee: TextInputLayout
    private var toMilliSecond: Long = 0
    private lateinit var tvDate: TextView
    private var urlEmployee: String? = null
    private var usedIn: String? = null
    private var userIdAddExpense = 0
    private lateinit var volleyRequestQueue: RequestQueue
    /**
     * A fixed US locale keeps the dd/MM/yyyy text independent of the device locale. The same
     * formatter is used by all three date pickers.
     */
    private var formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Name of the picked expense category. The submit button reads the field's text into it again
     * just before validation, so typed text replaces the picked value.
     */
    private var selectedExpenses = ""
    /**
     * Server code for the expense type, set in addExpenseTypeSelected. An empty value blocks
     * submit in both validators.
     */
    private var selectedExpensesType = ""
    private var categoryId: Int? = 0
    /**
     * Lowercase platform code (ptl, ftl or fixed) that addPlatformSelected sets. addSubmitClicked
     * sends it as platformType.
     */
    private var platformType = ""
    /**
     * The list that ExpensesAdapter was given in setData. It is changed in place (clear, addAll,
     * removeAll, sort) and the code then calls notifyDataSetChanged; the field itself is never
     * reassigned.
     */
    private var expensesListCommon = ArrayList<ExpensesDataModel>()
    /**
     * Per-status buckets that hitApi fills. The status buttons remove or re-add a whole bucket
     * from expensesListCommon. clearList empties all three before each reload.
     */
    private var approvedList = ArrayList<ExpensesDataModel>()
    private var declinedList = ArrayList<ExpensesDataModel>()
    private var pendingList = ArrayList<ExpensesDataModel>()

    // Request codes for picking an image from the camera or the gallery
    private val cameraRequired = 41
    private val galleryRequired = 42
    /**
     * Image path handed to UploadFileTask in sendRequestCreate. addExpense resets it to an empty
     * string, and setImageUriToImageView replaces it with the compressed file's path for images of
     * 100 KB or more.
     */
    private var imagePath: String? = null
    private var jsonObject = JSONObject()
    /**
     * Endpoints: the status list post and the vehicle expense post used by hitApi, and the
     * multipart create used by sendRequestCreate.
     */
    private var url = "http://staging.expense-api.example/ptl-api/expense_request/v1/get_all"
    private var urlVehicle = "http://staging.expense-api.example/ptl-api/vehicle_expense/v1/get_all/expense"
    private var urlCreate = "http://staging.expense-api.example/ptl-api/expense_request/v2/create"
    /**
     * Set to 1 or 0 from the deduct checkbox state by addDeductCheckboxClicked.
     */
    private var isDeductedFromImpressedMoney: Int? = 1
    /**
     * Flags copied from the picked category's linkedWithUser and vehicleRequired values.
     * showEmployee branches on them to choose between the employee lookup and the vehicle lookup.
     */
    var linkedWithUserExpenses: Boolean? = true
    var vehicleRequiredExpenses: Boolean? = true
    /**
     * Client billing amount text. It is kept empty unless the client-billable box is checked, and
     * addSubmitClicked sends it only for the FIXED platform.
     */
    private var clientBillable = ""
    private var isCbClientBillable = true

   /**
    * Binds swipeRefreshLayout. initListener and hitApi both use it and it is lateinit, so this
    * must run before either of them.
    */
   override fun initUI() {

       findViewById<CardView>(R.id.iv_toolbar_add_card).visibility = View.VISIBLE
       swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

   }

    /**
     * Routes the toolbar, range, status and date views through onClick's when block. It also
     * builds progressDialog, which hitApi shows on every load.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_add_icon).setOnClickListener(this)
        findViewById<Button>(R.id.btn_today_expenses).setOnClickListener(this)
        findViewById<Button>(R.id.btn_yesterday_expenses).setOnClickListener(this)
        findViewById<Button>(R.id.btn_weekly_expenses).setOnClickListener(this)
        findViewById<Button>(R.id.btn_monthly_expenses).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_pending_expenses).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_approved_expenses).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_declined).setOnClickListener(this)
        findViewById<Button>(R.id.btnGo).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFromDateExpense).setOnClickListener(this)
        findViewById<TextView>(R.id.tvToDateExpense).setOnClickListener(this)
        swipeRefreshLayout.setOnRefreshListener(this)
        progressDialog = DialogUtils.getProgressDialog(this)



    }


    /**
     * Computes the range bounds once, wires the RecyclerView to the adapter over
     * expensesListCommon, highlights Today and loads today's range. Because the bounds are fixed
     * here, the end of "today" is the time of this call, and later reloads reuse that stored
     * value.
     */
    override fun setData() {
       findViewById<TextView>(R.id.tv_toolbar_title).text = " Expenses"

        startDateMilliSec = Utils.getCurrentDateWithZeroTime()
        startYesterdayMilliSec = Utils.getYesterdayDateWithZeroTime()
        startWeekMillisSec = Utils.getWeekDateWithZeroTime()
        startMonthMilliSec = Utils.getMonthDateWithZeroTime()
        endDateMilliSec = Utils.getCurrentDate()
        endYesterdayMilliSec = Utils.getYesterdayDateWithCompleteTime()

        buttonArray = arrayOf(findViewById<Button>(R.id.btn_today_expenses), findViewById<Button>(R.id.btn_yesterday_expenses), findViewById<Button>(
            R.id.btn_weekly_expenses), findViewById<Button>(R.id.btn_monthly_expenses))
        ltlId = PreferenceUtils.getUserModel(this).ltlId
        expensesAdapter= ExpensesAdapter(this,expensesListCommon)
        findViewById<RecyclerView>(R.id.recycler_expenses)?.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.recycler_expenses)?.adapter = expensesAdapter
        dateFilterButtonColor(findViewById<Button>(R.id.btn_today_expenses))
        setDateText(startDateMilliSec,endDateMilliSec)
        // The first load runs before volleyRequestQueue is created on the next line. This order
        // works because hitApi posts through NetworkPostConnection, not through that queue. The
        // dropdown requests that do use the queue start only after the user interacts.
        hitApi(startDateMilliSec, endDateMilliSec)
        volleyRequestQueue = Volley.newRequestQueue(this)
        // The list stays hidden until setupRecycler finds data. hitApi also hides it on entry.
        findViewById<RecyclerView>(R.id.recycler_expenses).visibility = View.GONE
    }

    /**
     * Restores the filled drawable of a status button that is not selected; a selected button
     * keeps its outline drawable. hitApi clears the selection first, so after a reload all three
     * buttons end up filled.
     */
    private fun checkStatusButtonColor(button: ImageView) {
        if (!button.isSelected) {
            if (button == findViewById<ImageView>(R.id.btn_pending_expenses)) {
                button.background = ContextCompat.getDrawable(this, R.drawable.pending_full_yellow)
            } else if (button == findViewById<ImageView>(R.id.btn_approved_expenses)) {
                button.background = ContextCompat.getDrawable(this, R.drawable.approved_full_green)
            } else {
                button.background = ContextCompat.getDrawable(this, R.drawable.declined_full_red)
            }
        }
    }


    /**
     * The init hooks look up their views by id, so they depend on this content view being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)

    }

    /**
     * Each range button updates the labels and stored bounds, highlights itself, reloads, and last
     * records callerType for onRefresh. Each status button toggles its bucket.
     */
    override fun onClick(v: View?) {

        // Hides the keyboard before any handling, so a click on any routed view dismisses it.
        Utils.hideSoftKeyboard(this)
        when (v?.id) {

            R.id.btn_today_expenses -> {
                setDateText(startDateMilliSec, endDateMilliSec)
                dateFilterButtonColor(findViewById<Button>(R.id.btn_today_expenses))
                hitApi(startDateMilliSec, endDateMilliSec)
                callerType = 1
            }

            R.id.btn_monthly_expenses -> {
                setDateText(startMonthMilliSec, endDateMilliSec)
                dateFilterButtonColor(findViewById<Button>(R.id.btn_monthly_expenses))
                hitApi(startMonthMilliSec, endDateMilliSec)
                callerType = 4
            }
            R.id.iv_menu -> {
                onBackPressed()
            }
            R.id.btn_weekly_expenses -> {
                setDateText(startWeekMillisSec, endDateMilliSec)
                dateFilterButtonColor(findViewById<Button>(R.id.btn_weekly_expenses))
                hitApi(startWeekMillisSec, endDateMilliSec)
                callerType = 3
            }

            // Reuses the stored from/to values set by the pickers or by the last range button.
            // Passing btnGo to dateFilterButtonColor resets all four range buttons, since btnGo is
            // not in buttonArray.
            R.id.btnGo -> {
                dateFilterButtonColor(findViewById<Button>(R.id.btnGo))
                hitApi(fromMilliSecond, toMilliSecond)
                callerType = 5
            }

            R.id.tvFromDateExpense -> {
                fromDate()
            }

            R.id.btn_pending_expenses -> {
               statusButtonStatus(findViewById<ImageView>(R.id.btn_pending_expenses),pendingList)

            }


            R.id.btn_yesterday_expenses -> {
                setDateText(startYesterdayMilliSec, endYesterdayMilliSec)
                dateFilterButtonColor(findViewById<Button>(R.id.btn_yesterday_expenses))
                hitApi(startYesterdayMilliSec, endYesterdayMilliSec)
                callerType = 2

            }

            R.id.btn_approved_expenses -> {
                statusButtonStatus(findViewById<ImageView>(R.id.btn_approved_expenses),approvedList)

            }

            R.id.btn_declined -> {
                statusButtonStatus(findViewById<ImageView>(R.id.btn_declined),declinedList)
            }

            R.id.tvToDateExpense-> {
                toDate()
            }

            R.id.iv_toolbar_add_icon -> {
                addExpense()
            }

            R.id.ivAddImage -> selectImageFromCameraOrGallery()

        }

    }

    /**
     * Keeps the stored bounds and the two date labels in step. As a result, Go and onRefresh case
     * 5 reuse the last preset range until a picker changes one of the bounds.
     */
    private fun setDateText(fromMilli: Long, toMilli: Long) {
        fromMilliSecond = fromMilli
        findViewById<TextView>(R.id.tvFromDateExpense).text = DateTimeUtils.getDateFromMilliSec(fromMilli)

        toMilliSecond = toMilli
        findViewById<TextView>(R.id.tvToDateExpense).text = DateTimeUtils.getDateFromMilliSec(toMilli)
    }


    /**
     * Sets only the start of the custom range; nothing is fetched until Go is pressed. The dialog
     * opens on today and does not allow future days.
     */
    private fun fromDate() {
        val mTimePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                // A fresh calendar per pick, set to the start of the chosen day
                val c = Calendar.getInstance()
                c.set(Calendar.YEAR, year)
                c.set(Calendar.MONTH, month)
                c.set(Calendar.DATE, dayOfMonth)
                // Zeroing hour, minute and second makes the start fall on midnight of the picked
                // day. Milliseconds are not reset, so a pick made at 14:32:10.250 yields
                // 00:00:00.250 of the chosen day.
                c[Calendar.HOUR_OF_DAY] = 0
                c[Calendar.MINUTE] = 0
                c[Calendar.SECOND] = 0
                var dateStr = formatDate.format(c.time)
                val dateInMillis = c.timeInMillis
                findViewById<TextView>(R.id.tvFromDateExpense).text = dateStr

                fromMilliSecond = dateInMillis


            },
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )

        mTimePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        mTimePickerDialog.show()
}


    /**
     * Sets only the end of the custom range. Unlike fromDate, it keeps the current time of day, so
     * a pick made at 14:30 ends the range at 14:30 on the chosen day.
     */
    private fun toDate() {

        val c = Calendar.getInstance()
        val mTimePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                // A fresh calendar per pick; the time of day stays the current one
                val selectDate = Calendar.getInstance()
                selectDate.set(Calendar.YEAR, year)
                selectDate.set(Calendar.MONTH, month)
                selectDate.set(Calendar.DATE, dayOfMonth)


                var dateStr = formatDate.format(selectDate.time)
                val dateInMillis = selectDate.timeInMillis
                findViewById<TextView>(R.id.tvToDateExpense).text = dateStr

                toMilliSecond = dateInMillis

            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        )

        // The minimum is the current start bound, so the end cannot be picked before the start.
        // Changing the start later does not move an end that is already stored.
        mTimePickerDialog.datePicker.minDate = fromMilliSecond
        mTimePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        mTimePickerDialog.show()

    }


    /**
     * Toggles one status filter, where selected means hidden. Selecting sets the outline drawable
     * and removes that bucket's items from the shared list. Deselecting restores the filled
     * drawable and appends the bucket back. The buckets themselves are not changed here, so
     * toggling twice brings back the same items.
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
            // removeAll matches items through ExpensesDataModel's equals. Every item of the bucket
            // is removed, including items that appear more than once.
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
            // newest expense date first.
            expensesListCommon.sortWith(compareByDescending<ExpensesDataModel> { it.expenseDateMilli })
        }
        // The adapter is created in setData, so this !! holds once setData has run.
        expensesAdapter!!.notifyDataSetChanged()

        // All three categories deselected: nothing left to show
        if (findViewById<ImageView>(R.id.btn_pending_expenses).isSelected
            && findViewById<ImageView>(R.id.btn_approved_expenses).isSelected
            && findViewById<ImageView>(R.id.btn_declined).isSelected
        ) {
            // All three buttons selected means every bucket has been removed, so the list shown is
            // empty.
            DialogUtils.showAlert(this, "Please Select Category", null)
        }

    }

    /**
     * Empties the three buckets and the shared list before a reload, so items from the previous
     * range never mix with the new ones.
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

    /**
     * Uses a blue tint with white text for the clicked button and a transparent tint with black
     * text for the others. A button that is not in buttonArray leaves every button reset.
     */
    private fun dateFilterButtonColor(clickedButton: Button) {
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

    /**
     * Resets the shared list and the status filters, then sends two independent posts for the same
     * range. The first returns expense requests split by status; the second returns vehicle
     * expenses. The two callbacks share the buckets and expensesListCommon, and only the vehicle
     * callback calls setupRecycler, which sorts the list and notifies the adapter.
     */
    private fun hitApi(startDateMilliSec: Long, endDateMilliSec: Long) {
        findViewById<RecyclerView>(R.id.recycler_expenses).visibility = (View.GONE)
        progressDialog.show()

        clearList()

        // Stops the pull-to-refresh spinner at once; the progress dialog shown above acts as the
        // busy indicator instead.
        swipeRefreshLayout.isRefreshing = false
        // All status filters go back to unselected (everything shown), matching the list that is
        // about to be rebuilt.
        findViewById<ImageView>(R.id.btn_pending_expenses).isSelected = false
        findViewById<ImageView>(R.id.btn_declined).isSelected = false
        findViewById<ImageView>(R.id.btn_approved_expenses).isSelected = false
        checkStatusButtonColor(findViewById(R.id.btn_pending_expenses))
        checkStatusButtonColor(findViewById(R.id.btn_declined))
        checkStatusButtonColor(findViewById(R.id.btn_approved_expenses))
        // Without a network, only an alert is shown and no request is sent. The progress dialog
        // opened above is not hidden on this path.
        if (Utils.isNetworkAvailable(this)) {

            val json = JSONObject().apply {
                put("startDate", startDateMilliSec)
                put("endDate", endDateMilliSec)
                put("createdBy", ltlId)
                put("fromMobile", true)
            }

            NetworkPostConnection(this, { result ->
                DialogUtils.hideProgressDialog(progressDialog)
                // A null or empty result, normalised by getNonNullString, is treated as a failed
                // connection.
                if (Utils.getNonNullString(result).isEmpty()) {
                    DialogUtils.showAlert(this, "Unable to connect to server. Please try again.", null)
                } else {
                    val base = ParsingUtils.parseBaseModel(result)
                    if (base.responseCode == 200 && base.responseCode != 204) {
                        // If parseArrayExpenseList returns null, the ?.apply skips the loop and
                        // this reply adds nothing to the buckets.
                        ExpenseParsingUtils.parseArrayExpenseList(this, result)?.apply {
                            for (i in 0 until length()) {
                                val item = optJSONObject(i)
                                // Items without a statusDTO object are skipped. A status name of
                                // Approved goes to approvedList and Approval Decline goes to
                                // declinedList. Any other name, including an empty one, goes to
                                // pendingList.
                                val statusObject = item.optJSONObject("statusDTO")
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

                        // Only the pending and declined buckets are merged here. The approved
                        // bucket is merged into the shown list by the vehicle-expense callback.
                        expensesListCommon.addAll(pendingList)
                        Log.i(this.toString(), "pendingList Size: ${pendingList.size}")
                        expensesListCommon.addAll(declinedList)
                        Log.i(this.toString(), "declinedList Size: ${declinedList.size}")
                    }

                }

            }, json.toString()).execute(url)

            // Same range as the first request. This body sends the user id as userId, where the
            // first one sent it as createdBy.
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
                                // Each vehicle expense goes to approvedList regardless of its
                                // content and is parsed with parseVehicleExpenseList rather than
                                // parseExpenseList.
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

                    // Runs for any non-empty reply, even when the response code is not 200, so the
                    // progress dialog is closed on both outcomes.
                    setupRecycler()
                }
            }, jsonVehicle.toString()).execute(urlVehicle)

        } else {
            DialogUtils.showAlert(this, "Please Check Internet Connectivity", null)
        }
    }

    /**
     * Closes the progress dialog, then either shows the sorted list or an alert when the list is
     * empty. The list view stays hidden on the empty path.
     */
    private fun setupRecycler() {
        DialogUtils.hideProgressDialog(progressDialog)
        Log.i(this.toString(), "expensesListCommon: ${expensesListCommon.size}")
        if (expensesListCommon.size > 0) {
            // Sorts newest expense date first; a single item needs no sorting.
            if (expensesListCommon.size > 1) {
                expensesListCommon.sortWith(compareByDescending<ExpensesDataModel> { it.expenseDateMilli })
            }
            expensesAdapter!!.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recycler_expenses).visibility = (View.VISIBLE)
        } else {
            DialogUtils.showAlert(this, "No Data Found", null)
        }
    }

    /**
     * Builds and shows a modal spinner dialog. Each call overwrites progressBar and
     * progressBarAlertDialog, so a later dismiss reaches only the newest dialog. Several methods
     * use these lateinit fields, so they require this method to have run at least once.
     */
    private fun loader() {
        val loaderLayout = layoutInflater.inflate(R.layout.progressbar_dialogue, null)
        // A separate ProgressBar is added to the activity's R.id.layout container when that
        // container exists; the dialog's own content comes from progressbar_dialogue.
        progressBar = ProgressBar(this)
        val layoutParam =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressBar.layoutParams = layoutParam
        val loaderContainer = findViewById<LinearLayout>(R.id.layout)
        loaderContainer?.addView(progressBar)
        val dialogBuilder = AlertDialog.Builder(this).setView(loaderLayout)
        progressBarAlertDialog = dialogBuilder.create()

        // Adding Alert Dialog Style
        progressBarAlertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        val window: Window? = progressBarAlertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        progressBarAlertDialog.show()
    }

    /**
     * Resets the form state, inflates the dialog, binds its views to fields that later methods
     * use, and wires the dropdown chain. The bound fields (atvSelectPlatform, llClient, tvDate and
     * others) are lateinit, so the chain methods can run only after this method has run once.
     */
    private fun addExpense() {
        // selectedEmployee and selectedClient are reset to an empty string rather than null. For
        // selectedClient, this means the remarks check in addSubmitClicked counts it as present.
        selectedExpenses = ""
        selectedBranch = null
        selectedEmployee = ""
        selectedPlatform = null
        milliSecAddExpenses = 0
        selectedExpensesType = ""
        clientIdAddExpense = 0
        selectedClient = ""
        clientBillable = ""
        imagePath = ""
        selectedItem = null
        val li = LayoutInflater.from(this)
        val promptsView = li.inflate(R.layout.fab_popup_expenses, null)
        btnAddExpenses = promptsView.findViewById(R.id.btn_add_expenses)
        val tvSelectExpenseType: AutoCompleteTextView = promptsView.findViewById(R.id.atv_select_expense_type)
        selectPlatformText = promptsView.findViewById(R.id.text_selectPlatform)
        atvSelectPlatform = promptsView.findViewById(R.id.atv_select_platform)
        atvSelectBranch=promptsView.findViewById(R.id.atv_select_branch)
        atvSelectExpenses = promptsView.findViewById(R.id.atv_select_expenses)
        atvSelectEmployee = promptsView.findViewById(R.id.atv_select_employee_expenses)
        etEnterAmountExpenses = promptsView.findViewById(R.id.et_enter_amount_expenses)
        etEnterRemarks = promptsView.findViewById(R.id.et_enter_remarks_expenses)
        val btnCancel: Button = promptsView.findViewById(R.id.btn_cancel_expenses)
        llSelectBranch=promptsView.findViewById(R.id.ll_select_branchFab)
        llSelectPlatform=promptsView.findViewById(R.id.ll_select_platform)
        llClient=promptsView.findViewById(R.id.ll_select_client)
        llSelectEmployee=promptsView.findViewById(R.id.ll_select_employee)
        llPhoto = promptsView.findViewById(R.id.llPhoto)
        selectEmployee = promptsView.findViewById(R.id.tv_select_employee)
        textInputSelectEmployee = promptsView.findViewById(R.id.textInput_selectEmployee)
        ivAddImage = promptsView.findViewById(R.id.iv_add_card)

        val etClientBillable: EditText = promptsView.findViewById(R.id.et_enter_client_billable)
        val cbClientBillable: CheckBox = promptsView.findViewById(R.id.cb_client_billable)

        tvDate = promptsView.findViewById(R.id.atv_select_date_expense)
        selectSiteText = promptsView.findViewById(R.id.text_selectSite)
        atvClient = promptsView.findViewById(R.id.atv_select_client_expenses)
        llClientBillable = promptsView.findViewById(R.id.ll_client_billable)

        // Everything below the type field starts hidden; the type listener reveals the sections
        // that fit the chosen type.
        llSelectBranch.visibility = View.GONE
        llSelectPlatform.visibility = View.GONE
        selectSiteText.visibility = View.GONE
        selectPlatformText.visibility = View.GONE
        atvSelectPlatform.visibility = View.GONE
        atvSelectBranch.visibility = View.GONE
        llSelectEmployee.visibility = View.GONE
        selectEmployee.visibility = View.GONE
        atvSelectEmployee.visibility = View.GONE
        llClient.visibility = View.GONE

        //On click Cancel
        btnCancel.setOnClickListener {
            alertDialog.cancel()
        }

        // The picker opens only when both Utils permission checks pass; otherwise the tap does
        // nothing here.
        ivAddImage.setOnClickListener {
            if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this))
                selectImageFromCameraOrGallery()
        }

        tvDate.setOnClickListener {
            date()
        }


        // These labels are matched by exact text in addExpenseTypeSelected, showBranch,
        // fetchExplainExpenses, showEmployee and addSubmitClicked, so a change to one must be made
        // everywhere.
        val expenseList = arrayOf(
            "Site Expenses",
            "HO Expenses",
            "Own Fleet Expenses"
        )
        val expenseAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_dropdown_item_1line, expenseList
        )
        tvSelectExpenseType.setAdapter(expenseAdapter)
        tvSelectExpenseType.setThreshold(1)
        // Clears the dependent values, sets the visibility for the chosen type, then hands off to
        // addExpenseTypeSelected. That method clears the fields again, recomputes selectedItem and
        // may start the own-fleet fetch.
        tvSelectExpenseType.setOnItemClickListener { parent, view, position, id ->
            selectedItem = parent.getItemAtPosition(position).toString()

            //reset values when type change

            selectedBranch = null
            atvSelectPlatform.setText("")
            atvSelectEmployee.setText("")
            atvSelectExpenses.setText("")
            etEnterAmountExpenses.setText("")
            selectedPlatform = null
            selectedEmployee = ""

            clientIdAddExpense = 0
            selectedClient = ""
            selectedExpenses = ""

            milliSecAddExpenses = 0

            // Part of this branch's visibility is overridden right away by addExpenseTypeSelected,
            // which hides llSelectEmployee. Its call to showPlatform then shows the platform row
            // for HO Expenses as well.
            if (selectedItem == "HO Expenses") {
                llSelectEmployee.visibility = View.VISIBLE
                llSelectEmployee.setBackgroundResource(R.drawable.rectangle_rounded)
                selectEmployee.visibility = View.GONE
                atvSelectEmployee.visibility = View.VISIBLE

                llSelectBranch.visibility = View.GONE
                llSelectPlatform.visibility = View.GONE
                llClient.visibility = View.GONE
                selectPlatformText.visibility = View.GONE

                llClientBillable.visibility = View.GONE
                clientBillable = ""
                // HO expenses never carry a client billing amount, so the billing text is dropped
                // and the box state is treated as unchecked.
                isCbClientBillable = false
            } else if (selectedItem == "Own Fleet Expenses") {

                llSelectBranch.visibility = View.GONE
                llSelectPlatform.visibility = View.GONE
                llSelectEmployee.visibility = View.GONE

                llClient.visibility = View.GONE
                selectPlatformText.visibility = View.GONE
                selectEmployee.visibility = View.GONE

                // The literal hint two lines down replaces the resource hint set on the next line.
                atvSelectEmployee.visibility = View.VISIBLE
                atvSelectEmployee.hint = getString(R.string.hint_select_driver)
                atvSelectEmployee.hint = "Select driver here"
                atvSelectPlatform.hint = getString(R.string.hint_select_vehicle)
                atvSelectExpenses.hint = "Select costs here"
            } else {
                // Site Expenses: shows the billing row, branch row and platform row, hides the
                // employee row, and clears any branch text left over from a previous type.
                llClientBillable.visibility = View.VISIBLE

                atvSelectEmployee.hint = getString(R.string.select_employee)

                llSelectBranch.visibility = View.VISIBLE
                llSelectPlatform.visibility = View.VISIBLE
                selectSiteText.visibility = View.VISIBLE
                llSelectEmployee.visibility = View.GONE

                llSelectEmployee.setBackgroundResource(R.drawable.spinner_border)
                selectEmployee.visibility = View.GONE
                atvSelectEmployee.visibility = View.GONE
                atvSelectBranch.setText("")
            }
            addExpenseTypeSelected(parent, view, position, id)
        }

        tvSelectExpenseType.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (b) tvSelectExpenseType.showDropDown()
            }
        // Matched by exact text in addPlatformSelected, showBranch, fetchExplainExpenses,
        // showEmployee and addSubmitClicked.
        val platformList = arrayOf("PTL", "FTL", "FIXED")
        val platformAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_dropdown_item_1line, platformList
        )
        atvSelectPlatform.setAdapter(platformAdapter)
        atvSelectPlatform.setThreshold(1)
        // Stores the platform and clears the employee and client picks before addPlatformSelected
        // reloads the branches and categories.
        atvSelectPlatform.setOnItemClickListener { parent, view, position, id ->
            selectedPlatform = parent.getItemAtPosition(position).toString()

            atvSelectPlatform.hint = selectedPlatform
            selectedEmployee = ""
            selectedClient = ""
            addPlatformSelected(parent, view, position, id)
        }

        // Each time focus changes while the platform field is empty, the branch row is hidden.
        atvSelectPlatform.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (atvSelectPlatform.text.toString() == "")
                    llSelectBranch.visibility = View.GONE
            }
        //cbIsDeductedFromImpressedMoney
        checkbox = promptsView.findViewById(R.id.cbIsDeductedFromImpressedMoney)
        // Either state of the box replaces the expense type label in selectedItem, so checks
        // against the type labels stop matching until a type is picked again.
        if(checkbox != null) checkbox!!.setOnClickListener {
            selectedItem = if (checkbox!!.isChecked) ONDUTY else ""
        }

        // Unchecking the box drops any amount already typed; checking it again does not restore
        // that text until the field changes.
        cbClientBillable.setOnClickListener {
            isCbClientBillable = cbClientBillable.isChecked

            if (!isCbClientBillable) clientBillable = ""
        }
        etClientBillable.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The amount is kept only while the box is checked; each edit with the box
                // unchecked leaves it empty.
                clientBillable = if (isCbClientBillable) s.toString()
                else ""
            }
        })
        //On click Add expenses
        if(btnAddExpenses!=null)btnAddExpenses!!.setOnClickListener {
            selectedExpenses = atvSelectExpenses.text.toString()
            selectedEmployee = atvSelectEmployee.text.toString()
            addSubmitClicked(it)
        }

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        // Dismissing the dialog also cancels it.
        alertDialog.setOnDismissListener {
            it.cancel()
        }
        alertDialog.setView(promptsView)
        // Stored in the field so that the inner listeners and later callbacks can close the
        // dialog. The local builder has the same name as that field.
        this.alertDialog = alertDialog.create()
        this.alertDialog.window!!.attributes.windowAnimations =
            android.R.style.Animation_Dialog
        this.alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        this.alertDialog.show()
    }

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
            // The photo row is shown again here; only getOwnFleetVehicleExplainExpenses hides it.
            llPhoto.visibility = View.VISIBLE
        }
        selectedItem = parent.getItemAtPosition(position).toString()
        // Example: Site Expenses maps to SITE_EXPENSES and HO Expenses to HO_EXPENSES. Any other
        // text, including ONDUTY, maps to OWN_FLEET_EXPENSES.
        selectedExpensesType = when {
            selectedItem == "Site Expenses" -> "SITE_EXPENSES"
            selectedItem == "HO Expenses" -> "HO_EXPENSES"
            else -> "OWN_FLEET_EXPENSES"
        }
        showPlatform(selectedItem.toString())
        if (selectedItem == "Own Fleet Expenses") {
            // Own-fleet expenses skip the platform and branch steps and go straight to the vehicle
            // and category lookup.
            getOwnFleetVehicleExplainExpenses()
        }
    }

    private fun addExpenseTypeFocusChanged(atvSelectExpensesType: AutoCompleteTextView, view: View?, hasFocus: Boolean) {
        atvSelectExpensesType.showDropDown()
    }

    /**
     * Stores the platform, clears every field that depends on it, then reloads both the branches
     * and the categories for the current type and platform pair.
     */
    private fun addPlatformSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        selectedPlatform = parent.getItemAtPosition(position).toString()
        // This runs for a null branch or any name other than the literal. selectedBranch and
        // getRequestbranchId themselves are left unchanged.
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
        // Sets the lowercase code that addSubmitClicked sends as platformType. Labels outside
        // these three leave the previous code in place.
        when (selectedPlatform) {
            "FTL" -> platformType = "ftl"
            "PTL" -> platformType = "ptl"
            "FIXED" -> platformType = "fixed"
        }
        fetchExplainExpenses(selectedItem, selectedPlatform)
    }

    private fun addPlatformFocusChanged(view: View?, hasFocus: Boolean) {
        atvSelectPlatform.showDropDown()
    }

    /**
     * Sets 1 when the deduct box is checked and 0 when it is not.
     */
    private fun addDeductCheckboxClicked(view: View?) {
        when {
            checkbox!!.isChecked -> isDeductedFromImpressedMoney = 1
            !checkbox!!.isChecked -> isDeductedFromImpressedMoney = 0
        }
    }

    /**
     * Copies the billing box state into isCbClientBillable.
     */
    private fun addClientBillableClicked(box: CheckBox, view: View?) {
        isCbClientBillable = box.isChecked
    }

    // validate inputs then build request map and hand off to sendRequestCreate
    private fun addSubmitClicked(view: View?) {
        val enterAmount = etEnterAmountExpenses.text.toString()
        val enterRemarks = etEnterRemarks.text
        // Own-fleet entries bypass this chain; sendRequestApiHit checks them through isValid.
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
            // Every value is a String. A null categoryId or getRequestbranchId becomes the text
            // "null" through Kotlin's null-safe toString. The !! on selectedBranch holds because
            // the check above requires a branch.
            val hashTable = Hashtable<String, String>()
            hashTable["cost"] = enterAmount
            hashTable["remarks"] = enterRemarks.toString()
            hashTable["expenseDateLong"] = milliSecAddExpenses.toString()
            hashTable["expenseCategoryId"] = categoryId.toString()
            hashTable["branchId"] = getRequestbranchId.toString()
            hashTable["branchName"] = selectedBranch!!
            // For this category name the picked entry is a vehicle, so the picked id and the field
            // text are sent as vehicleId and vehicleNumber instead of userId and userName.
            if (selectedExpenses == "Pick up and Delivery charges") {
                hashTable["vehicleId"] = userIdAddExpense.toString()
                hashTable["vehicleNumber"] = selectedEmployee!!
            } else {
                hashTable["userId"] = userIdAddExpense.toString()
                hashTable["userName"] = selectedEmployee!!
            }
            hashTable["platformType"] = platformType
            hashTable["expenseType"] = selectedExpensesType
            hashTable["createdBy"] = ltlId.toString()
            // The billing amount is sent only for FIXED, and it may be an empty string when the
            // box is unchecked.
            if (selectedPlatform == "FIXED") {
                hashTable["clientBillingAmount"] = clientBillable!!
            }
            // The dialog closes right after the upload starts; the result arrives later in
            // sendRequestCreate's callback.
            sendRequestCreate(hashTable)
            alertDialog.cancel()
        }
    }

    /**
     * Own-fleet path: relabels the employee field as a vehicle picker, hides the photo row and
     * GETs the category list. The success handler first fills the category dropdown through the
     * overload and then reads expenseCategoryList for vehicle numbers. A JSONException in either
     * step is caught and only printed, and it skips the rest of the handler.
     */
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
                getOwnFleetVehicleExplainExpenses(response)
                val jsonArray = response.getJSONArray("expenseCategoryList")
                val vehicleList = arrayOfNulls<String>(jsonArray.length())
                // An item without vehicleNumber throws JSONException, which ends the whole loop
                // through the catch below.
                for (i in response.getJSONArray("expenseCategoryList")
                    .let { 0 until it.length() }) {
                    val vehicleObject: JSONObject = jsonArray.getJSONObject(i)
                    val vehicleNumber = vehicleObject.getString("vehicleNumber")
                    vehicleList[i] = vehicleNumber
                }
                // The array has the same length as the reply list, so it is empty only when that
                // list is empty.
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
                            // Matches the picked vehicle by number and takes its id and
                            // categoryId; when numbers repeat, the last match wins. The type
                            // listener reset selectedPlatform to null, so unless a platform was
                            // picked since then, fetchExplainExpenses returns without sending a
                            // request.
                            selectedEmployee = parent.getItemAtPosition(position).toString()
                            selectEmployee.text = selectedEmployee
                            for (i in 0 until jsonArray.length()) {
                                val vehicleJSONObject: JSONObject = jsonArray.getJSONObject(i)
                                if (vehicleJSONObject.getString("vehicleNumber") == selectedEmployee) {
                                    userIdAddExpense = vehicleJSONObject.getInt("id")
                                    categoryId = vehicleJSONObject.getInt("categoryId")
                                }
                            }
                            fetchExplainExpenses(selectedItem, selectedPlatform)
                        }
                    }
                    // Suggestions appear only after two typed characters.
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
        val explainExpensesError = Response.ErrorListener { error ->
            error.printStackTrace()
        }
        val stringRequest =
            JsonObjectRequest(Request.Method.GET, vehicleUrl, null, explainExpensesSuccess, explainExpensesError)
        // With Volley's DefaultRetryPolicy, a multiplier of 1 doubles the timeout for the single
        // retry: 5 minutes for the first try, then 10 minutes.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5 * 60 * 1000, // 5 minutes
            1,
            1f
        )
        volleyRequestQueue.add(stringRequest)
    }


    // Fills the expense category list from the response
    private fun getOwnFleetVehicleExplainExpenses(respnose: JSONObject) {
        // Reads data.data as the category array that the own-fleet category click searches later.
        Log.d("Line 1135", respnose.toString())
        val expenseArrayList = ArrayList<String>()
        val dataJsonObjectPermission = respnose.getJSONObject("data")
        dataArrayExpenseCategory = dataJsonObjectPermission.getJSONArray("data")
        Log.i("Line 300 ", dataArrayExpenseCategory.toString())
        for (i in 0 until dataArrayExpenseCategory.length()) {
            dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i)
            expenseArrayList.add(dataObjExpensesCategory.optString("name").toString())
            // Called inside the loop, so the adapter is rebuilt once per item with the names
            // collected so far; the last call holds the full list.
            storeExplanationVehicleList(expenseArrayList)

        }

    }
    // Store Explanation to the Expenses
    private fun storeExplanationVehicleList(expenseArrayList: ArrayList<String>) {
        // Binds the own-fleet category names. A pick maps the name back to categoryId and to both
        // flags, then loads the vehicle list.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, expenseArrayList)
        atvSelectExpenses.setAdapter(adapter)
        atvSelectExpenses.threshold = 1 // Show suggestions after typing just 1 letter
        atvSelectExpenses.setOnItemClickListener { parent, _, position, _ ->
            selectedExpenses = parent.getItemAtPosition(position).toString()
            for (i in 0 until dataArrayExpenseCategory.length()) {
                dataObjExpensesCategory = dataArrayExpenseCategory.getJSONObject(i)
                if(selectedExpenses == dataObjExpensesCategory.optString("name")){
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
        // Shows the spinner, clears the employee, amount and remarks fields, shows the employee
        // row, then GETs all own vehicles on a new request queue.
        loader()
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

                dataArrayVehicleExpenses = respnose.getJSONArray("data")
                Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                for (i in 0 until dataArrayVehicleExpenses.length()) {
                    val vehicleObject = dataArrayVehicleExpenses.getJSONObject(i)
                    val vehicleNo = vehicleObject.optString("vehicleNo")
                    vehicleArrayList.add(vehicleNo)

                }

                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    vehicleArrayList
                )
                atvSelectEmployee.setAdapter(adapter)
                atvSelectEmployee.threshold = 1 // Show suggestions after typing just 1 letter
                atvSelectEmployee.setOnItemClickListener { parent, view, position, id ->
                    selectedEmployee = parent.getItemAtPosition(position).toString()
                    for (i in 0 until dataArrayVehicleExpenses.length()) {
                        val vehicleObject = dataArrayVehicleExpenses.getJSONObject(i)
                        if (selectedEmployee == vehicleObject.optString("vehicleNo")) {
                            userIdAddExpense = vehicleObject.optInt("id")
                            usedIn = vehicleObject.optString("usedIn")
                            println("usedIn: ${usedIn}")
                            // The usedIn text is matched exactly: "Fixed, FTL, PTL" gives ptl and
                            // "Fixed, FTL" gives ftl. Anything else, including an empty or missing
                            // value, gives fixed.
                            platformVehicle = if(usedIn == "Fixed, FTL, PTL") "ptl" else if(usedIn == "Fixed, FTL") "ftl" else "fixed"
                        }
                    }

                }
                atvSelectEmployee.setOnFocusChangeListener { view, hasFocus ->
                    atvSelectEmployee.showDropDown()
                }

            }, { e ->
                showVehicleListError(e)
            })
        // close Loader
        progressBarAlertDialog.dismiss()
        // This runs right after the request is built, before any reply arrives, so the spinner
        // covers only the setup.
        progressBar.visibility = View.GONE
        requestQueue.add(jsonObjectRequest)

    }

    // Error handler of the vehicle list request: the vehicle list keeps its previous entries.
    private fun showVehicleListError(e: VolleyError) {
        e.printStackTrace()
    }


    /**
     * Posts an own-fleet expense as JSON only when isValid reports no failure. On a reply it
     * closes the dialog, shows the outcome and, on API 21 and up, reloads today's list. The error
     * callback is empty, so on a failed request the dialog stays open and no toast is shown.
     */
    private fun sendRequestApiHit(enterAmount: String, enterRemarks: Editable) {
        if (!isValid(enterAmount, enterRemarks)) {

            val jsonObjectApiHit = JSONObject()
            jsonObjectApiHit.put("amount", enterAmount);
            jsonObjectApiHit.put("remarks", enterRemarks);
            jsonObjectApiHit.put("vehicleId", userIdAddExpense);
            jsonObjectApiHit.put("vehicleNumber", selectedEmployee);
            jsonObjectApiHit.put("expenseCategoryId", categoryId);
            jsonObjectApiHit.put("platformType", platformVehicle);
            // The date and user id are sent as strings, while vehicleId and expenseCategoryId are
            // sent as numbers.
            jsonObjectApiHit.put("expenseDate", milliSecAddExpenses.toString());
            jsonObjectApiHit.put("userId", ltlId.toString());

            Log.i(this.toString(), "http://staging.fleet.example/fleet-ptl-api/vehicle_expense/v1/create/expense")

            Log.i(this.toString(), jsonObjectApiHit.toString())

            val jsonObjectRequestApiHit = JsonObjectRequest(Request.Method.POST,
                    "http://staging.fleet.example/fleet-ptl-api/vehicle_expense/v1/create/expense",
                    jsonObjectApiHit,
                    { response ->
                        alertDialog.cancel();
                        // Only responseCode 200 counts as success. A missing code reads as 0
                        // through optInt.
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
            // Same retry behaviour as above: a single retry, with the timeout doubling from 5 to
            // 10 minutes.
            jsonObjectRequestApiHit.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
            // progressBar and progressBarAlertDialog are lateinit and loader() sets them, so this
            // line requires loader() to have run earlier in this session.
            progressBar!!.visibility = View.GONE
            progressBarAlertDialog.dismiss()

            volleyRequestQueue.add(jsonObjectRequestApiHit)
        }
    }

    /**
     * Returns true when a check fails; the caller proceeds only on false. The checks run in order,
     * and the first failure shows its toast.
     */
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
        // Loads the category list for a type and platform pair and binds the matching names to
        // atvSelectExpenses. A null platform means no request. FTL and FIXED read data as the
        // array, while PTL reads data.data. For own-fleet or any other type, neither filter
        // matches, so no dropdown is bound.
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
                    // All three platform cases use the same single retry, with the timeout
                    // doubling from 5 to 10 minutes. The error callbacks are empty, so a failure
                    // leaves the category dropdown as it was.
                    jsonObjectRequest!!.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
                    volleyRequestQueue.add(jsonObjectRequest)
                }
                "FIXED" -> {
                    System.out.print("Explain Expense URL:  " + "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb")
                    urlExplainExpense = "http://staging.fleet.example/fleet//v1/fleet/fetchExpenseCategoryWeb"


                    jsonObjectRequest = JsonObjectRequest(Request.Method.GET, urlExplainExpense, null,
                            { response ->
                                val expensesList: ArrayList<String> = ArrayList<String>()
                                dataArrayExpenseCategory = response.getJSONArray("data")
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

    /**
     * Hides the branch and platform rows, then shows the platform row only for Site or HO.
     * Own-fleet therefore never shows a platform picker.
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

    /**
     * Shows a non-cancellable spinner, then loads branches for the platform. FIXED and FTL GET a
     * branch list, with isHoBranch false for Site Expenses and true otherwise. PTL POSTs
     * baseBranchId 4 with the user id. The spinner is closed by the branch reply handlers.
     */
    private fun showBranch(
        branchActiveName: String?,
        explainItem: String?
    ) {
        loader()
        progressBar.visibility = View.VISIBLE
        progressBarAlertDialog.setCancelable(false)
        llSelectBranch.setVisibility(View.GONE)
        selectSiteText.setVisibility(View.GONE)
        atvSelectBranch.setVisibility(View.GONE)
        if (explainItem != null) {
            // 69950, 79560 and 66907988 are the hash codes of "FTL", "PTL" and "FIXED"
            val hashCode = explainItem.hashCode()
            if (hashCode != 69950) {
                if (hashCode != 79560) {
                    if (hashCode == 66907988 && explainItem == "FIXED") {
                        if (selectedItem == "Site Expenses") {
                            getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=false")
                        } else {
                            getRequest("https://staging.backend.example/core//v1/core/branchList?isHoBranch=true")
                            // For FIXED outside Site Expenses, the employee and client rows appear
                            // together with the branch list.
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
                    // jsonObject is a field shared across calls; put replaces the same two keys
                    // each time, so the body does not grow.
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

    /**
     * Picks the new expense's date, allowing the range from two days ago up to now. The picked
     * value keeps the current time of day.
     */
    fun date() {
        val mCalendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            this,
            { view, year, month, day ->
                val pickedCalendar = Calendar.getInstance()
                pickedCalendar[Calendar.YEAR] = year
                pickedCalendar[Calendar.MONTH] = month
                pickedCalendar[Calendar.DAY_OF_MONTH] = day
                val selectedDate = formatDate.format(pickedCalendar.time)
                tvDate.text = selectedDate
                milliSecAddExpenses = pickedCalendar.timeInMillis
            }, mCalendar[Calendar.YEAR],
            mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH]
        )
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        // The minimum is computed from the same calendar that gave the initial selection; opening
        // the picker on a given day allows that day and the two days before it.
        mCalendar.add(Calendar.DATE, -2)
        datePicker.datePicker.minDate = mCalendar.timeInMillis
        datePicker.show()
    }

    /**
     * Binds the filtered category names and routes a pick to onExplainItemSelected, which resolves
     * the category and starts the employee lookup.
     */
    private fun storeExplanation(branchArrayList: java.util.ArrayList<String>) {
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, branchArrayList)
        atvSelectExpenses.setAdapter(adapter)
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

    // Item click of the category list that storeExplanation(branchArrayList) fills: the same work
    // as the item click set by storeExplanation().
    private fun onExplainItemSelected(activity: ExpensesActivity, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        activity.selectedExpenses = parent.getItemAtPosition(position).toString()
        for (i in 0 until activity.dataArrayExpenseCategory.length()) {
            activity.dataObjExpensesCategory = activity.dataArrayExpenseCategory.getJSONObject(i)
            if (activity.selectedExpenses == activity.dataObjExpensesCategory.optString("name")) {
                // linkedWithUser is read for PTL, FTL and FIXED, but vehicleRequired only for PTL,
                // so on other platforms it keeps its earlier value.
                activity.categoryId = activity.dataObjExpensesCategory.optInt("id")
                when (activity.selectedPlatform) {
                    "PTL" -> {
                        activity.linkedWithUserExpenses = activity.dataObjExpensesCategory.optBoolean("linkedWithUser")
                        activity.vehicleRequiredExpenses = activity.dataObjExpensesCategory.optBoolean("vehicleRequired")
                    }
                    "FTL", "FIXED" -> {
                        activity.linkedWithUserExpenses = activity.dataObjExpensesCategory.optBoolean("linkedWithUser")
                    }
                }
            }
        }
        activity.urlEmployee = "http://staging.expenses-api.example/core//v1/core/userList/${activity.getRequestbranchId}"
        // A pick without a branch id is refused and the category is cleared, so a branch must be
        // picked before a category.
        if (activity.atvSelectBranch.text != null && activity.getRequestbranchId != null) {
            activity.showEmployee()
        } else {
            Toast.makeText(activity, " Please Select Branch ", Toast.LENGTH_SHORT).show()
            activity.selectedExpenses = ""
            activity.atvSelectExpenses.setText(null)
        }
    }

    // Focus change of the same list: opens it, as storeExplanation() does.
    private fun onExplainFocusChanged(activity: ExpensesActivity, view: View?, hasFocus: Boolean) {
        activity.atvSelectExpenses.showDropDown()
    }

    companion object {
        // Value of selectedItem while the deducted-from-impressed-money box is checked.
        private const val ONDUTY = "ONDUTY"

        // Fills the explanation list with the categories that match the chosen expense kind and platform
        private fun fetchExplainExpensesResponse(
            activity: ExpensesActivity,
            branchActiveName: String?,
            explainItem: String?,
            response: JSONObject
        ) {
            Log.d("Line 1135", response.toString())
            val branchArrayList = java.util.ArrayList<String>()
            activity.dataArrayExpenseCategory = response.getJSONArray("data")
            Log.i("Line 300 ", activity.dataArrayExpenseCategory.toString())
            var i = 0
            while (i < activity.dataArrayExpenseCategory.length()) {
                activity.dataObjExpensesCategory =
                    activity.dataArrayExpenseCategory.getJSONObject(i)
                if (branchActiveName == "Site Expenses" && explainItem == "PTL" || branchActiveName == "Site Expenses" && explainItem == "FTL" || branchActiveName == "Site Expenses" && explainItem == "FIXED") {
                    if (activity.dataObjExpensesCategory.optString("type") == "site-expenses") {
                        branchArrayList.add(
                            activity.dataObjExpensesCategory.optString("name").toString()
                        )
                    }
                    // The same per-item adapter rebuild as in fetchExplainExpenses; here the data
                    // is read as a flat array for every platform.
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

    /**
     * Sets the same pick handling as onExplainItemSelected on atvSelectExpenses, without changing
     * its adapter, so the dropdown keeps whatever list was bound before.
     */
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
            // The branch id is what blocks the employee lookup here; without it the category pick
            // is cleared.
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

    /**
     * Clears the fields that depend on the category, shows the client and employee rows only for
     * FIXED with HO Expenses, then picks a lookup from linkedWithUserExpenses and the platform.
     * For PTL it uses either an employee-by-branch post or the own-vehicle list. FTL and FIXED GET
     * the branch's user list. When the flag is false, FTL sends no request; when it is null,
     * nothing is sent.
     */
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


        // Same condition as the block above: together they decide the client row and the employee
        // row.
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
                        // A null flag also fails this == false test, so a missing vehicleRequired
                        // value takes the vehicle branch.
                        if (vehicleRequiredExpenses==false) {
                            // body for the employee-by-branch request
                            val params = JSONObject()
                            params.put("id",getRequestbranchId)
                            params.put("userId",ltlId)
                            // Passing 2 before params resolves to the (url, Int, JSONObject)
                            // overload, which fills the employee dropdown. The (url, JSONObject,
                            // Int) overload only sends the post.
                            postRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch",2,params)
                            Log.i("1427 urlEmployee","http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch")
                        }
                        else
                        {
                            // vehicle list API
                            selectEmployee.text = "Select Vehicle"
                            textInputSelectEmployee.hint="Select Vehicle"
                            // Type 2 makes getRequestCommonMethod list each item's number field
                            // instead of its name.
                            getRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/web/v1/getAllPtlOwnVehicles",2)
                        }
                    }
                    "FTL" -> {
                        val url = "http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}"
                        Log.i("getbanch id", url)
                        // Type 3 lists names; for FIXED, a non-empty reply also triggers
                        // showClient.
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
                                postRequestCommonMethod("http://staging.expenses-api.example/core-ptl-api/v3_common-web/v2/get/employee/by/branch",2,params)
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
                            // Type 1 lists names.
                            getRequestCommonMethod("http://staging.expenses-api.example/core//v1/core/userList/${getRequestbranchId}",1)
                        }
                    }
                }
            null -> {}
        }

    }
    /**
     * Clears amount and remarks, then, only for FIXED, loads the vendor list and filters it down
     * to clients of the picked branch.
     */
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
        // Each call creates its own request queue.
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

    // Response of the client list request of getRequestClient(url, requestCode): fills the client
    // dropdown with the clients of the selected branch, as getRequestClient(url) does.
    private fun onClientListResponse(activity: ExpensesActivity, clientArrayList: ArrayList<Any>, response: JSONObject) {
        // Clients are matched to the branch by the branch's name text, not by its id. A pick
        // stores the client's id and reveals the billing row.
        if (response.optInt("responseCode") == 200) {
            val clients = response.getJSONArray("data")
            for (i in 0 until clients.length()) {
                val client = clients.getJSONObject(i)
                if (client.getJSONObject("branch").optString("name") == activity.selectedBranch) {
                    clientArrayList.add(client.optString("name"))
                }
            }
            // The client row is hidden when no client belongs to the picked branch.
            activity.llClient.visibility = if (clientArrayList.isEmpty()) View.GONE else View.VISIBLE
            activity.atvClient.setAdapter(ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, clientArrayList))
            activity.atvClient.threshold = 1
            activity.atvClient.setOnItemClickListener { parent, _, position, _ ->
                activity.selectedClient = parent.getItemAtPosition(position).toString()
                for (i in 0 until clients.length()) {
                    if (activity.selectedClient == clients.getJSONObject(i).optString("name")) {
                        activity.clientIdAddExpense = clients.getJSONObject(i).optInt("id")
                        activity.llClientBillable.visibility = View.VISIBLE
                    }
                }
            }
            activity.atvClient.setOnFocusChangeListener { _, _ -> activity.atvClient.showDropDown() }
        }
    }

    // Error handler of the same request: the client dropdown keeps its previous state.
    private fun onClientListError(error: VolleyError) {
        error.printStackTrace()
    }

    // Fills the client dropdown with the clients belonging to the selected branch
    private fun getRequestClient(url: String) {
        val clientArrayList: ArrayList<String> = ArrayList()
        val request = JsonObjectRequest(Request.Method.GET,
            url, null,
            { response ->
                if (response.optInt("responseCode") == 200) {
                    Log.i("Line 1433", response.toString())
                    // Writes the shared dataArrayVehicleExpenses, which the employee and vehicle
                    // item clicks also read.
                    dataArrayVehicleExpenses = response.getJSONArray("data")
                    Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                    for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                        val dataObj = dataArrayVehicleExpenses.getJSONObject(i)
                        if (dataObj.getJSONObject("branch").optString("name") == selectedBranch) {
                            clientArrayList.add(dataObj.optString("name"))
                        }
                    }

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
                    atvClient.setThreshold(1)
                    atvClient.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            selectedClient =
                                parent.getItemAtPosition(position).toString()
                            for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                                val dataObj =
                                    dataArrayVehicleExpenses.getJSONObject(i)
                                if (selectedClient == dataObj.optString("name")) {
                                    clientIdAddExpense = dataObj.optInt("id")
                                    llClientBillable.visibility = View.VISIBLE
                                }
                            }
                        }

                    atvClient.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                        atvClient.showDropDown()
                    })
                }
            }, { error ->
                error.printStackTrace()
            })
        Volley.newRequestQueue(this).add(request)
    }

    /**
     * Uploads the form as multipart through UploadFileTask, with the image under field name file
     * and type image. Success dismisses the spinner and shows a toast. Failure also closes the
     * dialog and hides the spinner. Either way, on API 21 and up, the today range is reloaded and
     * highlighted.
     */
    private fun sendRequestCreate(jsonObject: Hashtable<String, String>) {
        Log.i(toString(), "filepath: $imagePath")
        UploadFileTask(this, urlCreate, imagePath, jsonObject, "file", "image") { response ->
            val baseModel = ParsingUtils.parseBaseModel(response)
            // Any code other than 200 counts as a failure.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                callerType = 1
                var btn_today: Button = findViewById(R.id.btn_today_expenses)
                dateFilterButtonColor(btn_today)
                hitApi(startDateMilliSec, endDateMilliSec)
            }
        }.execute()
    }

    /**
     * POSTs for the PTL branch list, fills the branch dropdown with branchName values and, on a
     * pick, stores the matching id. Only the success path closes the spinner.
     */
    private fun sendPlatform(urlPlatformParam: String, jsonObject: JSONObject) {
        JsonObjectRequest(Request.Method.POST,
            urlPlatformParam,
            jsonObject,
            { response ->
                Log.d("Line 1676", response.toString())
                val branchList: ArrayList<String> = ArrayList()
                dataArray = response.getJSONArray("data")
                Log.i("Line 1680 ", dataArray.toString())
                for (i in 0..dataArray.length() - 1) {
                    dataObj = dataArray.getJSONObject(i)
                    branchList.add(dataObj.optString("branchName").toString())
                }
                progressBar.visibility = View.GONE
                progressBarAlertDialog.cancel()
                var branchAdapter = ArrayAdapter<String>(
                    this@ExpensesActivity,
                    android.R.layout.simple_dropdown_item_1line, branchList
                )
                atvSelectBranch.setAdapter(branchAdapter)
                atvSelectBranch.setThreshold(1)
                atvSelectBranch.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        selectedBranch =
                            parent.getItemAtPosition(position).toString()
                        // Searches the shared dataArray; when names repeat, the last match sets
                        // the branch id.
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

    /**
     * GETs a branch list for FTL or FIXED. onBranchListResponse fills the branch dropdown first.
     * The same reply is then read as a client list, keeping entries whose branch.name equals
     * selectedBranch at the time the reply arrives.
     */
    private fun getRequest(url: String) {
        val queue = Volley.newRequestQueue(this)
        val request = JsonObjectRequest(Request.Method.GET,
            url, null,
            { response ->
                onBranchListResponse(response)
                when (response.optInt("responseCode")) {
                    200 -> {
                        val clientArrayList: ArrayList<String> = ArrayList()
                        Log.i("Line 1433", response.toString())
                        // Writes the shared array that the employee and vehicle item clicks also
                        // read.
                        dataArrayVehicleExpenses = response.getJSONArray("data")
                        Log.i("Line 794 ", dataArrayVehicleExpenses.toString())
                        for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                            val dataObj = dataArrayVehicleExpenses.getJSONObject(i)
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
                                for (i in 0..dataArrayVehicleExpenses.length() - 1) {
                                    val dataObj =
                                        dataArrayVehicleExpenses.getJSONObject(i)
                                    if (selectedClient == dataObj.optString("name")) {
                                        clientIdAddExpense = dataObj.optInt("id")
                                        llClientBillable.visibility = View.VISIBLE

                                    }
                                }
                            }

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


    // Fills the branch dropdown from the branch list response and remembers the picked branch id.
    private fun onBranchListResponse(response: JSONObject) {
        if (response.optInt("responseCode") == 200) {
            Log.i("Line 1075", response.toString())
            val arrayList = mutableListOf<String>()
            getDataArray = response.getJSONArray("data")
            Log.i("Line 1078 ", getDataArray.toString())
            for (i in 0 until getDataArray.length()) {
                getDataObj = getDataArray.getJSONObject(i)
                arrayList.add(getDataObj.optString("name").toString())
            }
            // The spinner is closed here only on code 200.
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
                    // Re-reads the array from the captured response, so the id lookup uses this
                    // reply even if another request replaced getDataArray in between.
                    getDataArray = response.getJSONArray("data")
                    for (i in 0 until getDataArray.length()) {
                        getDataObj = getDataArray.getJSONObject(i)
                        if (selectedBranch == getDataObj.optString("name")) {
                            getRequestbranchId = getDataObj.optInt("id")
                        }
                    }
                }
            atvSelectBranch.setOnFocusChangeListener { v, hasFocus -> atvSelectBranch.showDropDown() }
        }
    }


    /**
     * GETs a list for the employee field. getType chooses the field shown: 2 shows number; 1, 3
     * and 4 show name; any other code shows an empty string. The item click looks ids up by name,
     * so with type 2 a pick sets userIdAddExpense only when an entry's name equals the picked
     * number.
     */
    private fun getRequestCommonMethod(urlEmployeeList: String, getType: Int) {
        val queue = Volley.newRequestQueue(this)
        val stringRequest = JsonObjectRequest(
            Request.Method.GET,
            urlEmployeeList,
            null, { response ->
                if (response.optInt("responseCode") == 200) {
                    Log.i("Line 790", response.toString())
                    val arrayList: MutableList<String> = ArrayList()
                    dataArrayVehicleExpenses = response.getJSONArray("data")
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
                    // An empty list keeps the row visible for FIXED so the field can still be
                    // typed into, and hides it otherwise. A non-empty FIXED list also loads the
                    // clients.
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
        // The spinner is dismissed as soon as the request is queued, not when the reply arrives.
        // The error callback is empty.
        progressBarAlertDialog.dismiss()
        progressBar.visibility = View.GONE
        queue.add(stringRequest)
    }

    /**
     * Sends a POST only when type is 2, and its callbacks ignore both the reply and any error.
     */
    private fun postRequestCommonMethod(urlAddExpense: String, jsonObject: JSONObject, type: Int) {
        if (type == 2) {
            val jsonObjectRequest = JsonObjectRequest(
                Request.Method.POST, urlAddExpense, jsonObject,
                { }, { error -> })
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
            progressBar.visibility = View.GONE
            progressBarAlertDialog.dismiss()
            volleyRequestQueue.add(jsonObjectRequest)
        }

    }

    // Reloads the data for the date range of the current caller type
    override fun onRefresh() {
        // The initial value 0 matches no case, so a pull before any range button has been pressed
        // reloads nothing.
        when (callerType) {
            1 -> hitApi(startDateMilliSec, endDateMilliSec)
            2 -> hitApi(startYesterdayMilliSec, endYesterdayMilliSec)
            3 -> hitApi(startWeekMillisSec, endDateMilliSec)
            4 -> hitApi(startMonthMilliSec, endDateMilliSec)
            5 -> hitApi(fromMilliSecond, toMilliSecond)
        }
    }

    /**
     * Builds the three options from string resources; any failure while showing the chooser is
     * only printed.
     */
    private fun selectImageFromCameraOrGallery() {
        selectImageOptionsWithoutRemoveOption = arrayOf(
            resources.getString(R.string.takePhoto),
            resources.getString(R.string.chooseFromGalary),
            resources.getString(R.string.cancelOnSelectingImage)
        )
        try {
            selectImage(selectImageOptionsWithoutRemoveOption!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Options are compared by their resource text, so the chosen index is resolved through its
     * label.
     */
    private fun selectImage(selectImageOptions: Array<CharSequence>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Add photo")
        builder.setItems(
            selectImageOptions
        ) { dialog, item ->
            if (selectImageOptions[item] == resources.getString(R.string.takePhoto)) {
                // Below API 24 the camera gets a file Uri on external storage. From API 24 on, a
                // FileProvider content Uri is used, because passing file Uris to other apps raises
                // FileUriExposedException there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    openCamera(cameraRequired)
                } else {
                    openCameraForN(cameraRequired)
                }
            } else if (selectImageOptions[item] == getString(R.string.chooseFromGalary)) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                startActivityForResult(intent, galleryRequired)
            } else if (selectImageOptions[item] == getString(R.string.cancelOnSelectingImage)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun openCameraForN(requestCodeCamera: Int) {
        val file: File
        val cam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            file = createImageFile()


            // imagePath is set before the capture happens, so the upload path already points at
            // this file when the camera returns.
            imagePathCreated = file.absolutePath
            imagePath = imagePathCreated

            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException, which this catch does not handle.
            mImageCaptureUri =
                FileProvider.getUriForFile(
                    this, "com.galvatro.odreporting.provider",
                    file
                )
            cam.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            startActivityForResult(cam, requestCodeCamera)

        } catch (e: IOException) {
            e.printStackTrace()

        }
    }


    /**
     * Names the file with the current time. imagePath is not set here, so onActivityResult
     * resolves the path from mImageCaptureUri through Utils.getImagePath.
     */
    private fun openCamera(cameraReq: Int) {
        val capturedImageName = System.currentTimeMillis().toString() + "_expense" + ".jpg"
        val cam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imagesFolder = File(Environment.getExternalStorageDirectory(), capturedImageName)
        mImageCaptureUri = Uri.fromFile(imagesFolder)
        cam.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        startActivityForResult(cam, cameraReq)
    }

    /**
     * Creates an empty temp file in DCIM/Camera. createTempFile throws IOException if the file
     * cannot be created, for example when the folder is missing; openCameraForN catches it and the
     * camera is not opened.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val image = File.createTempFile(
            System.currentTimeMillis().toString() + "_expense",  /* prefix */
            ".jpg",  /* suffix */
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ), "Camera"
            )
            /* directory */
        )
        imagePathCreated = "file:" + image.absolutePath
        Log.i(this.toString(), "imagePathCeated$imagePathCreated")
        return image
    }

    /**
     * Only RESULT_OK results for the two request codes are handled. Any other result leaves
     * imagePath as it was, which on API 24 and up is the file that openCameraForN created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequired && resultCode == RESULT_OK) {
            // from camera
            val mImagePath: String?
            mImagePath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val imagePath = Utils.getImagePath(mImageCaptureUri, this)
                imagePath.trim { it <= ' ' }
            } else {
                // imagePathCreated holds a bare absolute path here, so parsing it and taking path
                // gives back that same path.
                val imageUri = Uri.parse(imagePathCreated)
                // The file openCameraForN created (imagePathCreated), not the provider URI's path.
                imageUri.path
            }
            this.imagePath = mImagePath
            if (mImagePath != null) {
                setImageUriToImageView(mImagePath)
            }
        } else if (requestCode == galleryRequired && resultCode == RESULT_OK) {
            // from gallery
            mImageCaptureUri = data!!.data
            val imagePath = Utils.getImagePath(mImageCaptureUri, this)
            this.imagePath = imagePath.trim { it <= ' ' }
            // An empty resolved path leaves imagePath empty and no preview is shown.
            if (this.imagePath == "") {
                this.imagePath = this.imagePath

            } else {
                setImageUriToImageView(this.imagePath!!)
            }
            println("Gallery Image URI : " + mImageCaptureUri)

        }
    }

    /**
     * Files under 100 KB are used as they are; larger files are compressed by Compressor into a
     * new file whose path replaces imagePath, so the upload sends the compressed copy. The size is
     * counted in whole KB: 102399 bytes gives 99 and is kept, while 102400 bytes gives 100 and is
     * compressed.
     */
    private fun setImageUriToImageView(mImagePath: String) {
        try {
            var imageName: String? = ""
            val imageFile: File

            imageFile = File(mImagePath)
            println("ImagePath : $mImagePath")
            if (imageFile.length() / 1024 < 100) {
                imageName = imageFile.name
            } else {

                val compressImableFile =
                    Compressor.getDefault(this)
                        .compressToFile(imageFile)
                imagePath = compressImableFile.path
                imageName = compressImableFile.name
            }
            fileModel = FileModel()
            fileModel!!.setFileName(imageName)
            println("filename :" + fileModel!!.getFileName())
            imageUrlForJson = fileModel!!.getFilePath()
            fileModel!!.setFilePath(imagePath)
            // The FileModel keeps the original file object, while its path points to the
            // compressed copy when compression ran.
            fileModel!!.setFile(imageFile)
            fileModel!!.setFileType("image")
            // The preview comes from mImageCaptureUri, which on API 24 and up is the FileProvider
            // Uri rather than the path.
            ivAddImage.setImageURI(mImageCaptureUri)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * POSTs the employee-by-branch body. When status is "ok", it fills the employee dropdown with
     * names and maps each pick to its id. Any other status or an error leaves the dropdown as it
     * was. The Int parameter has the same name as the callerType field.
     */
    private fun postRequestCommonMethod( url: String, callerType: Int, jsonObject: JSONObject) {
        val listener =
            Response.Listener { response: JSONObject ->
                val listSelectEmployee = ArrayList<String>()

                if (response.optString("status") == "ok") {
                    Log.d("Line 1895", response.toString())
                    dataArrayEmployeeExpenses = response.getJSONArray("data")
                    Log.i("Line 1898", dataArrayEmployeeExpenses.toString())
                    for (i in 0 until dataArrayEmployeeExpenses.length()) {
                        val objFormValues = dataArrayEmployeeExpenses.getJSONObject(i)
                        listSelectEmployee.add(objFormValues.optString("name"))
                        println("Line 1903" + objFormValues.optString("name"))
                        // Visibility is checked right after each add, so the list is never empty
                        // at this point. An empty reply skips the loop and keeps the visibility
                        // that showEmployee set.
                        if (listSelectEmployee.isEmpty()) {
                            llSelectEmployee.visibility = View.GONE
                            atvSelectEmployee.visibility = View.GONE
                            selectEmployee.visibility = View.GONE
                        } else {
                            llSelectEmployee.visibility = View.VISIBLE
                            atvSelectEmployee.visibility = View.VISIBLE
                            selectEmployee.visibility = View.VISIBLE
                        }
                    }
                    val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this@ExpensesActivity,
                        android.R.layout.simple_dropdown_item_1line, listSelectEmployee
                    )
                    atvSelectEmployee.setAdapter(adapter)
                    atvSelectEmployee.setThreshold(1)
                    atvSelectEmployee.onItemClickListener =
                        AdapterView.OnItemClickListener { adapterView: AdapterView<*>, _: View?, i: Int, _: Long ->
                            selectedEmployee = adapterView.getItemAtPosition(i).toString()
                            for (j in 0 until dataArrayEmployeeExpenses.length()) {
                                val objFormValues: JSONObject =
                                    dataArrayEmployeeExpenses.getJSONObject(j)
                                if (selectedEmployee == objFormValues.optString("name")) {
                                    userIdAddExpense = objFormValues.optInt("id")
                                }
                            }
                        }
                    atvSelectEmployee.setOnFocusChangeListener { view: View?, b: Boolean ->
                        atvSelectEmployee.showDropDown()
                    }
                }
            }

        val errorListener =
            Response.ErrorListener { error: VolleyError? ->
            }


        val jsonRequest = JsonObjectRequest(Request.Method.POST, url, jsonObject, listener, errorListener)
        // A new queue with no retry policy set, so Volley's defaults apply.
        val queue = Volley.newRequestQueue(this)
        queue.add(jsonRequest)
    }

}
