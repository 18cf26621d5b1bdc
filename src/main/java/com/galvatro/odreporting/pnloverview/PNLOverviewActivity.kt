package com.galvatro.odreporting.pnloverview

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.pnloverview.adapter.CustomAdapter
import com.galvatro.odreporting.pnloverview.model.PnlOverViewDataModel
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ImageUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

class PNLOverviewActivity : BaseActivity(), View.OnClickListener {
    private val dataListCommon = ArrayList<PnlOverViewDataModel>()
    private lateinit var btnBack: ImageView
    private lateinit var recyclerMain: RecyclerView
    private lateinit var customAdapterMain: CustomAdapter
    private var tvToDate: TextView? = null
    private var tvFromDate: TextView? = null
    private var buttonArray: Array<Button>? = null
    private var milliSecToUrl: Long? = null
    private var milliSecFromUrl: Long? = null
    private val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private var billingSum = 0.0
    private var hoExpensesSum = 0.0
    private var siteExpensesSum = 0.0
    private var paymentsSum = 0.0
    private var profitNLossSum = 0.0
    private var ownFleetTotal = 0.0
    private lateinit var addIconToolbar: CardView
    private lateinit var iv_toolbar_add_icon: ImageView
    var ivAddIconBoolean = 0
     var cbDistributeHoBoolean:Boolean=true
    private var imagePath: File? = null
    lateinit var progressBar: ProgressBar
    lateinit var alertDialog: AlertDialog
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activtiy_pnl_overview)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        super.onDestroy()
    }

    private fun reportQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }

    override fun initUI() {
        PreferenceUtils.setBoolean(this, "IS_OPEN_PNL_RECYCLER", false)
        tvFromDate = findViewById(R.id.tv_fromDate_pnl)
        tvToDate = findViewById(R.id.tv_toDate_pnl)
        recyclerMain = findViewById(R.id.recycler_main)
        btnBack = findViewById(R.id.iv_menu)
        addIconToolbar = findViewById(R.id.iv_toolbar_add_card)
        iv_toolbar_add_icon = findViewById(R.id.iv_toolbar_add_icon)
        findViewById<CardView>(R.id.iv_toolbar_add_card).visibility = View.VISIBLE
        findViewById<CardView>(R.id.iv_toolbar_search_card).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_search_icon).setImageResource(R.drawable.share)
    }

    override fun initListener() {
        btnBack.setOnClickListener(this)
        findViewById<CardView>(R.id.iv_toolbar_search_card).setOnClickListener(this)
        findViewById<CheckBox>(R.id.checkBoxDistributeHoExp).setOnClickListener(this)
        findViewById<CardView>(R.id.iv_toolbar_add_card).setOnClickListener(this)
        findViewById<Button>(R.id.button_today_pnl).setOnClickListener(this)
        findViewById<Button>(R.id.button_yesterday_pnl).setOnClickListener(this)
        findViewById<Button>(R.id.button_weekly_pnl).setOnClickListener(this)
        findViewById<Button>(R.id.button_monthly_pnl).setOnClickListener(this)
        findViewById<Button>(R.id.button_go_pnl).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fromDate_pnl).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_toDate_pnl).setOnClickListener(this)
    }

    override fun setData() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = "Overview"
        val button0 = findViewById<Button>(R.id.button_today_pnl)
        val button1 = findViewById<Button>(R.id.button_yesterday_pnl)
        val button2 = findViewById<Button>(R.id.button_weekly_pnl)
        val button3 = findViewById<Button>(R.id.button_monthly_pnl)
        val button4 = findViewById<Button>(R.id.button_go_pnl)
        buttonArray = arrayOf(button0, button1, button2, button3, button4)
        recyclerMain.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        customAdapterMain = CustomAdapter(this, dataListCommon)
        recyclerMain.adapter = customAdapterMain
        hitApi(3)
    }

    override fun onClick(v: View?) {
        when (v) {
            btnBack -> finish()
            findViewById<CardView>(R.id.iv_toolbar_search_card) -> {
                if (isStoragePermissionAvailable()) {
                    val bitmap = ImageUtils.getBitmapFromView(
                        findViewById<NestedScrollView>(R.id.scrollViewPnl),
                        findViewById<NestedScrollView>(R.id.scrollViewPnl).getChildAt(0).height,
                        findViewById<NestedScrollView>(R.id.scrollViewPnl).getChildAt(0).width)

                    ImageUtils.share(this, ImageUtils.savePdf(this, bitmap, findViewById<TextView>(R.id.tv_toolbar_title).text.toString()))

                }
            }

            findViewById<CardView>(R.id.iv_toolbar_add_card) -> {
                if (findViewById<CardView>(R.id.iv_toolbar_add_card).isSelected) {
                    PreferenceUtils.setBoolean(this, "IS_OPEN_PNL_RECYCLER", false)
                    iv_toolbar_add_icon!!.setImageResource(R.drawable.add_new)
                    findViewById<CardView>(R.id.iv_toolbar_add_card).isSelected = false
                    customAdapterMain.notifyDataSetChanged()
                } else {
                    PreferenceUtils.setBoolean(this, "IS_OPEN_PNL_RECYCLER", true)
                    iv_toolbar_add_icon!!.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
                    findViewById<CardView>(R.id.iv_toolbar_add_card).isSelected = true
                    customAdapterMain.notifyDataSetChanged()
                }
            }

            findViewById<CheckBox>(R.id.checkBoxDistributeHoExp) -> {
                if(findViewById<CheckBox>(R.id.checkBoxDistributeHoExp).isChecked)
                {
                    cbDistributeHoBoolean=true
                    customAdapterMain.notifyDataSetChanged()
                }
                else
                {
                    cbDistributeHoBoolean=false
                    customAdapterMain.notifyDataSetChanged()
                }
            }
            findViewById<Button>(R.id.button_today_pnl) -> {
                hitApi(1)
            }
            findViewById<Button>(R.id.button_yesterday_pnl) -> {
                hitApi(2)
            }
            findViewById<Button>(R.id.button_weekly_pnl) -> {
                hitApi(3)
            }
            findViewById<Button>(R.id.button_monthly_pnl) -> {
                hitApi(4)
            }
            findViewById<Button>(R.id.button_go_pnl) -> {
                hitApi(5)
            }
            findViewById<TextView>(R.id.tv_fromDate_pnl) -> {
                fromDate()
            }
            findViewById<TextView>(R.id.tv_toDate_pnl) -> {
                toDate()
            }
        }
    }

    private fun hitApi(callerType: Int) {
        if (Utils.isNetworkAvailable(this)) {

            when (callerType) {
                1 -> {
                    callToday()
                }
                2 -> {
                    callYesterday()
                }
                3 -> {
                    callWeekly()
                }
                4 -> {
                    callMonthly()
                }
                5 -> {
                    dateFilterButtonColor(findViewById(R.id.button_go_pnl))
                }
            }

            setParam(milliSecFromUrl, milliSecToUrl)
            nextActivity(milliSecFromUrl, milliSecToUrl)

        } else {
            DialogUtils.showAlert(this, "Please Check Internet Connectivity", null)
        }
    }

    private fun dateFilterButtonColor(clickedButton: Button) {
        for (button in buttonArray!!) {
            if (button == clickedButton) {
                button.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.highlightBlue)

            } else {
                button.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.blueButton)
            }
        }


    }


    private fun isStoragePermissionAvailable(): Boolean {
        var isStoragePermissionAvailable = false
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        } else {
            isStoragePermissionAvailable = true
        }
        return isStoragePermissionAvailable
    }

    private fun nextActivity(milliSecFromUrl: Long?, milliSecToUrl: Long?) {

        val pnlOverviewActivity = PnlOverViewDataModel()
        pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
        pnlOverviewActivity.toDateDataModel = milliSecToUrl!!
        dataListCommon.add(pnlOverviewActivity)
        customAdapterMain.notifyDataSetChanged()
    }

    private fun setParam(milliSecFromUrl: Long?, milliSecToUrl: Long?) {

        if (milliSecToUrl != null) {
            sendRequestPTL(milliSecFromUrl, milliSecToUrl, 2, 1)
        }

    }

    fun callToday() {
        dateFilterButtonColor(findViewById(R.id.button_today_pnl))

        val from = Calendar.getInstance()
        from[Calendar.HOUR_OF_DAY] = 0
        from[Calendar.MINUTE] = 0
        from[Calendar.SECOND] = 0
        val fromdate = formatDate.format(from.time)
        tvFromDate!!.text = fromdate
        milliSecFromUrl = from.timeInMillis

        val to = Calendar.getInstance()
        val todate = formatDate.format(to.time)
        tvToDate!!.text = todate
        milliSecToUrl = to.timeInMillis

    }

    private fun callYesterday() {
        dateFilterButtonColor(findViewById(R.id.button_yesterday_pnl))

        val from = Calendar.getInstance()
        from.add(Calendar.DATE, -1);
        from[Calendar.HOUR_OF_DAY] = 0
        from[Calendar.MINUTE] = 0
        from[Calendar.SECOND] = 0
        val fromdate = formatDate.format(from.time)
        tvFromDate!!.text = fromdate
        milliSecFromUrl = from.timeInMillis

        val to = Calendar.getInstance()
        to.add(Calendar.DATE, -1);
        to[Calendar.HOUR_OF_DAY] = 23
        to[Calendar.MINUTE] = 59
        to[Calendar.SECOND] = 59
        val todate = formatDate.format(to.time)
        tvToDate!!.text = todate
        milliSecToUrl = to.timeInMillis
    }

    private fun callWeekly() {
        dateFilterButtonColor(findViewById(R.id.button_weekly_pnl))

        val from = Calendar.getInstance()
        from.firstDayOfWeek = Calendar.MONDAY
        from[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        from[Calendar.HOUR_OF_DAY] = 0
        from[Calendar.MINUTE] = 0
        from[Calendar.SECOND] = 0
        val fromdate = formatDate.format(from.time)
        tvFromDate!!.text = fromdate
        milliSecFromUrl = from.timeInMillis

        val to = Calendar.getInstance()
        val todate = formatDate.format(to.time)
        tvToDate!!.text = todate
        milliSecToUrl = to.timeInMillis


    }

    fun callMonthly() {
        dateFilterButtonColor(findViewById(R.id.button_monthly_pnl))

        val from = Calendar.getInstance()
        from[Calendar.DAY_OF_MONTH] = 1
        from[Calendar.HOUR_OF_DAY] = 0
        from[Calendar.MINUTE] = 0
        from[Calendar.SECOND] = 0
        val fromdate = formatDate.format(from.time)
        tvFromDate!!.text = fromdate
        milliSecFromUrl = from.timeInMillis

        val to = Calendar.getInstance()
        val todate = formatDate.format(to.time)
        tvToDate!!.text = todate
        milliSecToUrl = to.timeInMillis

    }

    private fun fromDate() {
        val calendar = Calendar.getInstance()
        val datePicker =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth -> // Format the date
                    val cal = Calendar.getInstance()
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = month
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    val dob = formatDate.format(cal.time)
                    val selectedDate = cal.timeInMillis
                    // Display it
                    tvFromDate!!.text = dob
                    milliSecFromUrl = selectedDate
                },
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        // Set maximum date to be selected as today
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        // Show the date picker dialog
        datePicker.show()
    }

    private fun toDate() {
        val calendar = Calendar.getInstance()
        val datePicker =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth -> // Format the date
                    val cal = Calendar.getInstance()
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = month
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val dob = formatDate.format(cal.time)
                    val selectedDate = cal.timeInMillis
                    // Display it
                    tvToDate!!.text = dob
                    milliSecToUrl = selectedDate
                },

                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

        datePicker.datePicker.minDate = milliSecFromUrl!!
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        // Show the date picker dialog
        datePicker.show()
    }

    // First report of the chain; each successful response requests the next one
    private fun sendRequestPTL(
        from: Long?,
        to: Long?,
        userId: Int,
        callerType: Int,
    ): Array<Double> {
        loader()
        progressBar.visibility = View.VISIBLE
        alertDialog.setCancelable(false)
        recyclerMain.visibility = View.GONE
        val url =
            "http://staging.reporting.example/ptl-api/mobile/v1/get_branch_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->

                if (response.optInt("responseCode") == 200) {
                    val pnlOverviewActivity: PnlOverViewDataModel
                    dataListCommon.clear()
                    billingSum = 0.0
                    profitNLossSum = 0.0
                    hoExpensesSum = 0.0
                    siteExpensesSum = 0.0
                    ownFleetTotal = 0.0
                    paymentsSum = 0.0

                    val jsonObject = response.getJSONObject("data")
                    pnlOverviewActivity = PnlOverViewDataModel()
                    pnlOverviewActivity.billing = jsonObject.optDouble("billing")
                    pnlOverviewActivity.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlOverviewActivity.percentage = jsonObject.optDouble("percentage")
                    pnlOverviewActivity.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlOverviewActivity.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlOverviewActivity.payments = jsonObject.optDouble("payments")
                    pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
                    pnlOverviewActivity.toDateDataModel = milliSecToUrl!!
                    pnlOverviewActivity.name = "PTL"
                    pnlOverviewActivity.color = "#3184CE"
                    pnlOverviewActivity.callerType = callerType
                    billingSum += pnlOverviewActivity.billing
                    paymentsSum += pnlOverviewActivity.payments
                    profitNLossSum += pnlOverviewActivity.profitNLoss
                    hoExpensesSum += pnlOverviewActivity.hoExpenses
                    siteExpensesSum += pnlOverviewActivity.siteExpenses
                    dataListCommon.add(pnlOverviewActivity)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("branchDashboardDTOList")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val pnlOverviewActivity1: PnlOverViewDataModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        pnlOverviewActivity1.billing = jsonElement1.optDouble("billing")
                        pnlOverviewActivity1.profitNLoss = jsonElement1.optDouble("profitNloss")
                        pnlOverviewActivity1.percentage = jsonElement1.optDouble("percentage")
                        pnlOverviewActivity1.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        pnlOverviewActivity1.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        pnlOverviewActivity1.payments = jsonElement1.optDouble("payments")
                        pnlOverviewActivity1.nameInner = jsonElement1.optString("branchName")
                        pnlOverviewActivity1.branchId = jsonElement1.optLong("branchId")
                        pnlOverviewActivity1.callerType = callerType
                        pnlOverviewActivity1.color = "#78BAF3"
                        pnlOverviewActivity1.fromDateDataModel = milliSecFromUrl!!
                        pnlOverviewActivity1.name = "PTL"
                        pnlOverviewActivity1.toDateDataModel = milliSecToUrl!!
                        arrayList.add(pnlOverviewActivity1)


                        //json array within the mail json

                        val thirdJsonArray = jsonElement1.getJSONArray("clientDashboardDTOList")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val pnlOverviewActivity2: PnlOverViewDataModel =
                                PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)
                            pnlOverviewActivity2.billing = jsonElement2.optDouble("billing")
                            pnlOverviewActivity2.profitNLoss = jsonElement2.optDouble("profitNloss")
                            pnlOverviewActivity2.percentage = jsonElement2.optDouble("percentage")
                            pnlOverviewActivity2.payments =
                                jsonElement2.optDouble("payments")
                            pnlOverviewActivity2.nameInner = jsonElement2.optString("clientName")
                            pnlOverviewActivity2.clientId = jsonElement2.optLong("clientId")
                            pnlOverviewActivity2.branchId = jsonElement2.optLong("parentBranchId")
                            pnlOverviewActivity2.callerType = callerType
                            pnlOverviewActivity2.color = "#78BAF3"
                            pnlOverviewActivity2.fromDateDataModel = milliSecFromUrl!!
                            pnlOverviewActivity2.name = "PTL"
                            pnlOverviewActivity2.toDateDataModel = milliSecToUrl!!
                            arrayList2.add(pnlOverviewActivity2)
                        }
                        pnlOverviewActivity1.thirdList = arrayList2

                    }
                    pnlOverviewActivity.secondList = arrayList

                    customAdapterMain.notifyDataSetChanged()

                    sendRequestFTL(from, to, userId, 2)

                } else hideLoader()
            },
            { error ->
                Log.e("MainActivity", error.toString())
                hideLoader()
                DialogUtils.showAlert(this, "Unable to load report. Please try again", null)
            }
        )


        volleyRequestQueue.add(jsonObjectRequest)

        return arrayOf(
            billingSum,
            profitNLossSum,
            hoExpensesSum,
            siteExpensesSum,
            paymentsSum,
            ownFleetTotal
        )
    }

    private fun sendRequestFTL(
        from: Long?,
        to: Long?,
        userId: Int,
        callerType: Int,
    ): Array<Double> {
        val url =
            "http://staging.reporting.example/api//mobile_ftl/v1/get_ftl_employee_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    val jsonObject = response.getJSONObject("data")
                    val pnlOverviewActivity = PnlOverViewDataModel()
                    pnlOverviewActivity.billing = jsonObject.optDouble("billing")
                    pnlOverviewActivity.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlOverviewActivity.percentage = jsonObject.optDouble("percentage")
                    pnlOverviewActivity.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlOverviewActivity.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlOverviewActivity.payments = jsonObject.optDouble("payments")
                    pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
                    pnlOverviewActivity.toDateDataModel = milliSecToUrl!!
                    pnlOverviewActivity.callerType = callerType
                    pnlOverviewActivity.name = "FTL"
                    pnlOverviewActivity.color = "#20B29A"
                    billingSum += pnlOverviewActivity.billing
                    profitNLossSum += pnlOverviewActivity.profitNLoss
                    paymentsSum += pnlOverviewActivity.payments
                    hoExpensesSum += pnlOverviewActivity.hoExpenses
                    siteExpensesSum += pnlOverviewActivity.siteExpenses
                    dataListCommon.add(pnlOverviewActivity)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("employeeWithClientsReportDTOS")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val pnlOverviewActivity1: PnlOverViewDataModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        pnlOverviewActivity1.billing = jsonElement1.optDouble("billing")
                        pnlOverviewActivity1.profitNLoss = jsonElement1.optDouble("profitNloss")
                        pnlOverviewActivity1.percentage = jsonElement1.optDouble("percentage")
                        pnlOverviewActivity1.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        pnlOverviewActivity1.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        pnlOverviewActivity1.payments = jsonElement1.optDouble("payments")
                        pnlOverviewActivity1.nameInner = jsonElement1.optString("employeeName")
                        pnlOverviewActivity1.branchId = jsonElement1.optLong("branchId")
                        pnlOverviewActivity1.empId = jsonElement1.optLong("empId")
                        pnlOverviewActivity1.callerType = callerType
                        pnlOverviewActivity1.color = "#71D6C5"
                        pnlOverviewActivity1.name = "FTL"
                        pnlOverviewActivity1.fromDateDataModel = milliSecFromUrl!!
                        pnlOverviewActivity1.toDateDataModel = milliSecToUrl!!
                        arrayList.add(pnlOverviewActivity1)

                        val thirdJsonArray = jsonElement1.getJSONArray("clients")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val pnlOverviewActivity2: PnlOverViewDataModel =
                                PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)


                            pnlOverviewActivity2.billing = jsonElement2.optDouble("billing")
                            pnlOverviewActivity2.profitNLoss = jsonElement2.optDouble("profitNloss")
                            pnlOverviewActivity2.percentage = jsonElement2.optDouble("percentage")
                            pnlOverviewActivity2.payments = jsonElement2.optDouble("payments")
                            pnlOverviewActivity2.nameInner = jsonElement2.optString("clientName")
                            pnlOverviewActivity2.fromDateDataModel = milliSecFromUrl!!
                            pnlOverviewActivity2.toDateDataModel = milliSecToUrl!!
                            pnlOverviewActivity2.clientId = jsonElement2.optLong("clientId")
                            pnlOverviewActivity2.callerType = callerType
                            pnlOverviewActivity2.color = "#71D6C5"
                            pnlOverviewActivity2.name = "FTL"
                            arrayList2.add(pnlOverviewActivity2)
                        }
                        pnlOverviewActivity1.thirdList = arrayList2

                    }
                    pnlOverviewActivity.secondList = arrayList


                    customAdapterMain.notifyDataSetChanged()

                    sendRequestFIXED(from, to, userId, 3)

                } else hideLoader()
            },
            { error -> // Handle error response
                Log.e("MainActivity", error.toString())
                hideLoader()
            }
        )

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        volleyRequestQueue.add(jsonObjectRequest)

        return arrayOf(
            billingSum,
            profitNLossSum,
            hoExpensesSum,
            siteExpensesSum,
            paymentsSum,
            ownFleetTotal
        )
    }

    private fun sendRequestFIXED(from: Long?, to: Long?, userId: Int, callerType: Int) : Array<Double> {
        val url =
            "http://staging.reporting.example/api//mobile_ftl/v1/get_piece_base_employee_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    val jsonObject = response.getJSONObject("data")
                    val pnlOverviewActivity = PnlOverViewDataModel()
                    pnlOverviewActivity.billing = jsonObject.optDouble("billing")
                    pnlOverviewActivity.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlOverviewActivity.percentage = jsonObject.optDouble("percentage")
                    pnlOverviewActivity.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlOverviewActivity.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlOverviewActivity.payments = jsonObject.optDouble("payments")
                    pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
                    pnlOverviewActivity.toDateDataModel = milliSecToUrl!!
                    pnlOverviewActivity.callerType = callerType
                    pnlOverviewActivity.name = "FIXED"
                    pnlOverviewActivity.color = "#5885DC"
                    billingSum += pnlOverviewActivity.billing
                    paymentsSum += pnlOverviewActivity.payments
                    profitNLossSum += pnlOverviewActivity.profitNLoss
                    hoExpensesSum += pnlOverviewActivity.hoExpenses
                    siteExpensesSum += pnlOverviewActivity.siteExpenses
                    dataListCommon.add(pnlOverviewActivity)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("employeeWithClientsReportDTOS")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val pnlOverviewActivity1 = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        pnlOverviewActivity1.billing = jsonElement1.optDouble("billing")
                        pnlOverviewActivity1.profitNLoss = jsonElement1.optDouble("profitNloss")
                        pnlOverviewActivity1.percentage = jsonElement1.optDouble("percentage")
                        pnlOverviewActivity1.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        pnlOverviewActivity1.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        pnlOverviewActivity1.payments = jsonElement1.optDouble("payments")
                        pnlOverviewActivity1.nameInner = jsonElement1.optString("employeeName")
                        pnlOverviewActivity1.branchId = jsonElement1.optLong("branchId")
                        pnlOverviewActivity1.callerType = callerType
                        pnlOverviewActivity1.color = "#97AFF1"
                        pnlOverviewActivity1.name = "FIXED"
                        pnlOverviewActivity1.fromDateDataModel = milliSecFromUrl!!
                        pnlOverviewActivity1.toDateDataModel = milliSecToUrl!!
                        arrayList.add(pnlOverviewActivity1)


                        //json array within the mail json

                        val thirdJsonArray = jsonElement1.getJSONArray("clients")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val pnlOverviewActivity2 = PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)
                            pnlOverviewActivity2.billing = jsonElement2.optDouble("billing")
                            pnlOverviewActivity2.profitNLoss = jsonElement2.optDouble("profitNloss")
                            pnlOverviewActivity2.percentage = jsonElement2.optDouble("percentage")
                            pnlOverviewActivity2.payments =
                                jsonElement2.optDouble("payments")
                            pnlOverviewActivity2.nameInner = jsonElement2.optString("clientName")
                            pnlOverviewActivity2.clientId = jsonElement2.optLong("clientId")
                            pnlOverviewActivity2.callerType = callerType
                            pnlOverviewActivity2.color = "#97AFF1"
                            pnlOverviewActivity2.fromDateDataModel = milliSecFromUrl!!
                            pnlOverviewActivity2.toDateDataModel = milliSecToUrl!!
                            pnlOverviewActivity2.name = "FIXED"
                            arrayList2.add(pnlOverviewActivity2)
                        }
                        pnlOverviewActivity1.thirdList = arrayList2

                    }
                    pnlOverviewActivity.secondList = arrayList

                    customAdapterMain!!.notifyDataSetChanged()
                    sendRequestOwnFleet(from, to, userId, 4)

                } else hideLoader()
            },
            { error -> Log.e("MainActivity", error.toString()); hideLoader() }
        )

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        volleyRequestQueue.add(jsonObjectRequest)
        return arrayOf(
            billingSum,
            profitNLossSum,
            hoExpensesSum,
            siteExpensesSum,
            paymentsSum,
            ownFleetTotal
        )

    }

    private fun sendRequestOwnFleet(
        from: Long?,
        to: Long?,
        userId: Int,
        callerType: Int,
    ): Array<Double> {
        val url =
            "http://staging.reporting.example/ptl-api/web/v1/getAllOwnVehiclesIncome/mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    val jsonObject = response.getJSONObject("data")
                    val pnlOverviewActivity = PnlOverViewDataModel()
                    pnlOverviewActivity.billing = jsonObject.optDouble("billing")
                    pnlOverviewActivity.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlOverviewActivity.percentage = jsonObject.optDouble("percentage")
                    pnlOverviewActivity.siteExpenses = jsonObject.optDouble("payments")
                    pnlOverviewActivity.payments = jsonObject.optDouble("payments")
                    pnlOverviewActivity.ownFleetTotalExpenses=jsonObject.optDouble("payments")
                    pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
                    pnlOverviewActivity.toDateDataModel = milliSecToUrl!!
                    pnlOverviewActivity.name = "OWN FLEET"
                    pnlOverviewActivity.callerType = callerType
                    pnlOverviewActivity.color = "#A057EB"
                    billingSum += pnlOverviewActivity.billing
                    profitNLossSum += pnlOverviewActivity.profitNLoss
                    ownFleetTotal +=(pnlOverviewActivity.ownFleetTotalExpenses)
                    paymentsSum += pnlOverviewActivity.payments
                    hoExpensesSum += pnlOverviewActivity.hoExpenses
                    dataListCommon.add(pnlOverviewActivity)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("clientDashboardDTOList")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val pnlOverviewActivity1 = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        pnlOverviewActivity1.billing = jsonElement1.optDouble("billing")
                        pnlOverviewActivity1.profitNLoss = jsonElement1.optDouble("profitNloss")
                        pnlOverviewActivity1.percentage = jsonElement1.optDouble("percentage")
                        pnlOverviewActivity1.color = "#CE9EFF"
                        pnlOverviewActivity1.siteExpenses = jsonElement1.optDouble("payments")
                        pnlOverviewActivity1.payments = jsonElement1.optDouble("payments")
                        pnlOverviewActivity1.nameInner = jsonElement1.optString("clientName")
                        pnlOverviewActivity1.branchId = jsonElement1.optLong("branchId")
                        pnlOverviewActivity1.callerType = callerType
                        pnlOverviewActivity1.name = "OWN FLEET"
                        pnlOverviewActivity1.fromDateDataModel = milliSecFromUrl!!
                        pnlOverviewActivity1.toDateDataModel = milliSecToUrl!!
                        arrayList.add(pnlOverviewActivity1)

                    }
                    pnlOverviewActivity.secondList = arrayList


                    customAdapterMain!!.notifyDataSetChanged()
                    total(billingSum, profitNLossSum, hoExpensesSum, siteExpensesSum, paymentsSum,
                        ownFleetTotal)

                } else hideLoader()
            },
            { error -> Log.e("MainActivity", error.toString()); hideLoader() }
        )

        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(300000,
            1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        volleyRequestQueue.add(jsonObjectRequest)

        return arrayOf(
            billingSum,
            profitNLossSum,
            hoExpensesSum,
            siteExpensesSum,
            paymentsSum,
            ownFleetTotal
        )

    }


    private fun total(
        billingSum: Double,
        profitNLossSum: Double,
        hoExpensesSum: Double,
        siteExpensesSum: Double,
        paymentsSum: Double,
        ownFleetTotal: Double,
    ) {
        val pnlOverviewActivity = PnlOverViewDataModel()

        pnlOverviewActivity.name = "TOTAL"
        pnlOverviewActivity.billing = billingSum
        pnlOverviewActivity.profitNLoss = profitNLossSum

        if (pnlOverviewActivity.billing == 0.0) {
            pnlOverviewActivity.percentage = 0.0
        } else {
            pnlOverviewActivity.percentage = (abs(
                (pnlOverviewActivity.profitNLoss / pnlOverviewActivity.billing) * 100))
        }
        pnlOverviewActivity.hoExpenses = hoExpensesSum
        findViewById<TextView>(R.id.showHoExpense).text = hoExpensesSum.roundToInt().toString()
        pnlOverviewActivity.payments = paymentsSum
        pnlOverviewActivity.siteExpenses = siteExpensesSum
        pnlOverviewActivity.ownFleetTotalExpenses=ownFleetTotal
        pnlOverviewActivity.callerType = 5
        pnlOverviewActivity.color = "#AC2D02"
        pnlOverviewActivity.fromDateDataModel = milliSecFromUrl!!
        pnlOverviewActivity.toDateDataModel = milliSecToUrl!!

        dataListCommon.add(pnlOverviewActivity)
        customAdapterMain!!.notifyDataSetChanged()
        recyclerMain.visibility = View.VISIBLE

    }

    private fun loader() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.progressbar_dialogue, null)
        if (::progressBar.isInitialized) findViewById<LinearLayout>(R.id.layout)?.removeView(progressBar)
        if (::alertDialog.isInitialized) alertDialog.dismiss()
         progressBar = ProgressBar(this)
        progressBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )


        val layout = findViewById<LinearLayout>(R.id.layout)
        layout?.addView(progressBar)

        val builder: AlertDialog.Builder = AlertDialog.Builder((this))
        // below line is use to set view to our alert dialog.
        builder.setView(dialogView)

        alertDialog = builder.create()

        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    private fun hideLoader() {
        progressBar.visibility = View.GONE
        alertDialog.dismiss()
    }
}
