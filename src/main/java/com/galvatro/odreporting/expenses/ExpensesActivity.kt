package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.expenses.adapter.ExpensesAdapter
import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private var alertDialog: AlertDialog? = null
    private var atvClient: AutoCompleteTextView? = null
    private var atvSelectBranch: AutoCompleteTextView? = null
    private var atvSelectEmployee: AutoCompleteTextView? = null
    private var atvSelectExpenses: AutoCompleteTextView? = null
    private var atvSelectPlatform: AutoCompleteTextView? = null
    private var btnAddExpenses: Button? = null
    private lateinit var buttonArray: Array<Button>
    /**
     * Stays 0 until a filter button is tapped. See onClick for the values.
     */
    private var callerType = 0
    var checkbox: CheckBox? = null
    private var clientIdAddExpense = 0
    private var dataArray: JSONArray? = null
    private var dataArrayEmployeeExpenses: JSONArray? = null
    private var dataArrayExpenseCategory: JSONArray? = null
    private var dataArrayVehicleExpenses: JSONArray? = null
    private var dataObj: JSONObject? = null
    private var dataObjExpensesCategory: JSONObject? = null
    private var endDateMilliSec: Long = 0
    private var endYesterdayMilliSec: Long = 0
    private var etEnterAmountExpenses: EditText? = null
    private var etEnterRemarks: EditText? = null
    private var expensesAdapter: ExpensesAdapter? = null
    private var fileModel: FileModel? = null
    private var fromMilliSecond: Long = 0
    private var getDataArray: JSONArray? = null
    private var getDataObj: JSONObject? = null
    private var getRequestbranchId: Int? = null
    private var imagePathCreated: String? = null
    private var imageUrlForJson: String? = null
    private var ivAddImage: ImageView? = null
    private var llClient: LinearLayout? = null
    private var llClientBillable: LinearLayout? = null
    private var llPhoto: LinearLayout? = null
    private var llSelectBranch: LinearLayout? = null
    private var llSelectEmployee: LinearLayout? = null
    private var llSelectPlatform: LinearLayout? = null
    private var ltlId = 0
    private var mImageCaptureUri: Uri? = null
    private var milliSecAddExpenses: Long = 0
    private var platformVehicle: String? = null
    private var progressBar: ProgressBar? = null
    private var progressBarAlertDialog: AlertDialog? = null
    private lateinit var progressDialog: ProgressDialog
    private var selectEmployee: TextView? = null
    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null
    private var selectPlatformText: TextView? = null
    private var selectSiteText: TextView? = null
    private var selectedBranch: String? = null
    private var selectedClient: String? = null
    private var selectedEmployee: String? = null
    private var selectedItem: String? = null
    private var selectedPlatform: String? = null
    private var startDateMilliSec: Long = 0
    private var startMonthMilliSec: Long = 0
    private var startWeekMillisSec: Long = 0
    private var startYesterdayMilliSec: Long = 0
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var textInputSelectEmployee: TextInputLayout? = null
    private var toMilliSecond: Long = 0
    private var tvDate: TextView? = null
    private var urlEmployee: String? = null
    private var usedIn: String? = null
    private var userIdAddExpense = 0
    private lateinit var volleyRequestQueue: RequestQueue
    /**
     * Locale.US keeps the digits and the day/month/year pattern fixed whatever the device
     * language. Both date fields use it after a pick.
     */
    private var formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private var selectedExpenses = ""
    private var selectedExpensesType = ""
    private var categoryId: Int? = 0
    private var platformType = ""
    private var expensesListCommon = ArrayList<ExpensesDataModel>()
    private var approvedList = ArrayList<ExpensesDataModel>()
    private var declinedList = ArrayList<ExpensesDataModel>()
    private var pendingList = ArrayList<ExpensesDataModel>()

    // Request codes for picking an image from the camera or the gallery
    private val cameraRequired = 41
    private val galleryRequired = 42
    private var imagePath = ""
    private var jsonObject = JSONObject()
    private var url = "http://staging.expense-api.example/ptl-api/expense_request/v1/get_all"
    private var urlVehicle = "http://staging.expense-api.example/ptl-api/vehicle_expense/v1/get_all/expense"
    private var urlCreate = "http://staging.expense-api.example/ptl-api/expense_request/v2/create"
    private var isDeductedFromImpressedMoney: Int? = 1
    var linkedWithUserExpenses: Boolean? = true
    var vehicleRequiredExpenses: Boolean? = true
    private var clientBillable = ""
    private var isCbClientBillable = true

   override fun initUI() {

       // Shows the toolbar add card. Its icon leads to addExpense through onClick.
       findViewById<CardView>(R.id.iv_toolbar_add_card).visibility = View.VISIBLE
       swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) as SwipeRefreshLayout

   }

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
        // progressDialog is lateinit and is assigned only here.
        progressDialog = DialogUtils.getProgressDialog(this)



    }


    override fun setData() {
       findViewById<TextView>(R.id.tv_toolbar_title).text = " Expenses"

        // Preset range bounds are computed once here. They stay fixed while the screen is open
        // unless setData runs again.
        startDateMilliSec = Utils.getCurrentDateWithZeroTime()
        startYesterdayMilliSec = Utils.getYesterdayDateWithZeroTime()
        startWeekMillisSec = Utils.getWeekDateWithZeroTime()
        startMonthMilliSec = Utils.getMonthDateWithZeroTime()
        endDateMilliSec = Utils.getCurrentDate()
        endYesterdayMilliSec = Utils.getYesterdayDateWithCompleteTime()

        // The order is today, yesterday, weekly, monthly, matching the preset filter buttons.
        buttonArray = arrayOf(findViewById<Button>(R.id.btn_today_expenses), findViewById<Button>(R.id.btn_yesterday_expenses), findViewById<Button>(
            R.id.btn_weekly_expenses), findViewById<Button>(R.id.btn_monthly_expenses))
        // ltlId comes from the user model stored in preferences.
        ltlId = PreferenceUtils.getUserModel(this).ltlId
        expensesAdapter= ExpensesAdapter(this,expensesListCommon)
        findViewById<RecyclerView>(R.id.recycler_expenses)?.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.recycler_expenses)?.adapter = expensesAdapter
        dateFilterButtonColor(findViewById<Button>(R.id.btn_today_expenses))
        setDateText(startDateMilliSec,endDateMilliSec)
        // The screen opens on the today filter, with the range shown and fetched before the first
        // tap.
        hitApi(startDateMilliSec, endDateMilliSec)
        volleyRequestQueue = Volley.newRequestQueue(this)
        findViewById<RecyclerView>(R.id.recycler_expenses).visibility = View.GONE
    }

    private fun checkStatusButtonColor(button: ImageView) {
        // A status button already marked selected keeps its current background. Only unselected
        // buttons get the full-colour drawable.
        if (!button.isSelected) {
            if (button == findViewById<ImageView>(R.id.btn_pending_expenses)) {
                button.background = ContextCompat.getDrawable(this, R.drawable.pending_full_yellow)
            } else if (button == findViewById<ImageView>(R.id.btn_approved_expenses)) {
                button.background = ContextCompat.getDrawable(this, R.drawable.approved_full_green)
            } else {
                // Any view other than the pending and approved buttons gets the declined drawable.
                button.background = ContextCompat.getDrawable(this, R.drawable.declined_full_red)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)

    }

    override fun onClick(v: View?) {

        // The keyboard is hidden before every click is handled, including clicks that open a date
        // dialog.
        Utils.hideSoftKeyboard(this)
        when (v?.id) {

            R.id.btn_today_expenses -> {
                setDateText(startDateMilliSec, endDateMilliSec)
                dateFilterButtonColor(findViewById<Button>(R.id.btn_today_expenses))
                hitApi(startDateMilliSec, endDateMilliSec)
                // callerType records the active filter: 1 today, 2 yesterday, 3 weekly, 4 monthly,
                // 5 custom range from Go. It is set after hitApi has been called.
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

            R.id.btnGo -> {
                dateFilterButtonColor(findViewById<Button>(R.id.btnGo))
                // Go uses whatever range fromMilliSecond and toMilliSecond hold. That is either
                // the last preset stored by setDateText or the days chosen in the two date
                // dialogs.
                hitApi(fromMilliSecond, toMilliSecond)
                callerType = 5
            }

            R.id.tvFromDateExpense -> {
                fromDate()
            }

            R.id.btn_pending_expenses -> {
               // Each status button is passed with its own list, so the pending, approved and
               // declined filters each work on a separate list.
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

        }

    }

    private fun setDateText(fromMilli: Long, toMilli: Long) {
        // The stored range is kept in step with the dates shown, so a later Go or to-date picker
        // works from the same values the user sees.
        fromMilliSecond = fromMilli
        findViewById<TextView>(R.id.tvFromDateExpense).text = DateTimeUtils.getDateFromMilliSec(fromMilli)

        toMilliSecond = toMilli
        findViewById<TextView>(R.id.tvToDateExpense).text = DateTimeUtils.getDateFromMilliSec(toMilli)
    }


    private fun fromDate() {
        val mTimePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                // A fresh calendar per pick, set to the start of the chosen day
                val c = Calendar.getInstance()
                c.set(Calendar.YEAR, year)
                // DatePicker months are zero-based like Calendar.MONTH, so the value goes in
                // unchanged.
                c.set(Calendar.MONTH, month)
                c.set(Calendar.DATE, dayOfMonth)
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

        // Days after today cannot be chosen.
        mTimePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        mTimePickerDialog.show()
}


    private fun toDate() {

        val c = Calendar.getInstance()
        val mTimePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                // A fresh calendar per pick; the time of day stays the current one
                val selectDate = Calendar.getInstance()
                selectDate.set(Calendar.YEAR, year)
                selectDate.set(Calendar.MONTH, month)
                selectDate.set(Calendar.DATE, dayOfMonth)


                // Hour, minute and second keep the values from the moment of picking, so
                // toMilliSecond is the chosen day at the current clock time, not the end of that
                // day.
                var dateStr = formatDate.format(selectDate.time)
                val dateInMillis = selectDate.timeInMillis
                findViewById<TextView>(R.id.tvToDateExpense).text = dateStr

                toMilliSecond = dateInMillis

            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        )

        // The end-date picker cannot go before the current start, so a range picked here never
        // runs backwards. It reads fromMilliSecond when the dialog opens, so pick the start date
        // first.
        mTimePickerDialog.datePicker.minDate = fromMilliSecond
        mTimePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        mTimePickerDialog.show()

    }

}
