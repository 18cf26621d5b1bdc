/*
 * Shows a profit-and-loss overview for one date range: a preset button or two date pickers set
 * epoch-millisecond from/to bounds, and each load runs four report requests in a fixed chain on
 * one shared Volley queue. The first response clears the shared row list and running sums. Each
 * response then appends its own top row, with nested second- and third-level rows, and adds to the
 * sums. The last response builds a TOTAL row from those sums. The date fields, the sums and
 * dataListCommon are activity state that every step reads or writes, and CustomAdapter is notified
 * after each change.
 */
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

/**
 * initUI must run before initListener and setData, because both use btnBack or recyclerMain, which
 * only initUI assigns. setData also starts the first load.
 */
class PNLOverviewActivity : BaseActivity(), View.OnClickListener {
    /**
     * The same list object is handed to CustomAdapter once in setData and is never reassigned, so
     * every update clears or appends in place and then notifies the adapter.
     */
    private val dataListCommon = ArrayList<PnlOverViewDataModel>()
    private lateinit var btnBack: ImageView
    private lateinit var recyclerMain: RecyclerView
    private lateinit var customAdapterMain: CustomAdapter
    /**
     * Both date labels are assigned in initUI and written through !! by the preset methods and the
     * picker callbacks.
     */
    private var tvToDate: TextView? = null
    private var tvFromDate: TextView? = null
    /**
     * Holds today, yesterday, weekly, monthly and go, in that order. dateFilterButtonColor walks
     * it to highlight one button and reset the rest.
     */
    private var buttonArray: Array<Button>? = null
    /**
     * Range bounds in epoch milliseconds. They stay null until a preset method or a date picker
     * sets them, and every response handler and nextActivity reads them with !!.
     */
    private var milliSecToUrl: Long? = null
    private var milliSecFromUrl: Long? = null
    /**
     * Two-digit day, two-digit month, four-digit year: day 5 of month 3 prints as 05/03 followed
     * by a slash and the year.
     */
    private val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * The six running sums are reset to zero only in the PTL success handler, so they cover
     * exactly one chain run; total reads them at the end.
     */
    private var billingSum = 0.0
    private var hoExpensesSum = 0.0
    private var siteExpensesSum = 0.0
    private var paymentsSum = 0.0
    private var profitNLossSum = 0.0
    /**
     * Fed only by the own-fleet response's payments value; the other three handlers leave it
     * alone.
     */
    private var ownFleetTotal = 0.0
    private lateinit var addIconToolbar: CardView
    private lateinit var iv_toolbar_add_icon: ImageView
    var ivAddIconBoolean = 0
     /**
      * Starts true and is rewritten from the checkbox state on every checkbox click, with the
      * adapter notified afterwards.
      */
     var cbDistributeHoBoolean:Boolean=true
    private var imagePath: File? = null
    /**
     * progressBar and alertDialog are created by loader; hideLoader touches both without a check,
     * so it depends on loader having run first.
     */
    lateinit var progressBar: ProgressBar
    lateinit var alertDialog: AlertDialog
    /**
     * Created lazily by reportQueue and stopped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activtiy_pnl_overview)
        // setDefaultNightMode is process-wide in AppCompat, so this forces the light theme for
        // every AppCompat activity, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onDestroy() {
        // Stops the shared queue's dispatchers before teardown; reportQueue is the only place that
        // assigns it, so it stays null if no request was ever sent.
        requestQueue?.stop()
        super.onDestroy()
    }

    /**
     * Builds the queue on first use and caches it, so all four chained requests go through the
     * same queue.
     */
    private fun reportQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }

    override fun initUI() {
        // Resets the stored expand flag to false on every initUI, which matches the add card
        // starting unselected with the add icon.
        PreferenceUtils.setBoolean(this, "IS_OPEN_PNL_RECYCLER", false)
        tvFromDate = findViewById(R.id.tv_fromDate_pnl)
        tvToDate = findViewById(R.id.tv_toDate_pnl)
        recyclerMain = findViewById(R.id.recycler_main)
        btnBack = findViewById(R.id.iv_menu)
        addIconToolbar = findViewById(R.id.iv_toolbar_add_card)
        iv_toolbar_add_icon = findViewById(R.id.iv_toolbar_add_icon)
        findViewById<CardView>(R.id.iv_toolbar_add_card).visibility = View.VISIBLE
        findViewById<CardView>(R.id.iv_toolbar_search_card).visibility = View.VISIBLE
        // The search card is reused as the share button: onClick treats a tap on it as a request
        // to capture and share the report.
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
        // This title text is also the name passed to ImageUtils.savePdf when sharing.
        findViewById<TextView>(R.id.tv_toolbar_title).text = "Overview"
        val button0 = findViewById<Button>(R.id.button_today_pnl)
        val button1 = findViewById<Button>(R.id.button_yesterday_pnl)
        val button2 = findViewById<Button>(R.id.button_weekly_pnl)
        val button3 = findViewById<Button>(R.id.button_monthly_pnl)
        val button4 = findViewById<Button>(R.id.button_go_pnl)
        // Array order matters only for iteration in dateFilterButtonColor; the highlighted button
        // is matched by identity.
        buttonArray = arrayOf(button0, button1, button2, button3, button4)
        recyclerMain.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter keeps this list reference, so later clear/add calls on dataListCommon show
        // up after each notifyDataSetChanged.
        customAdapterMain = CustomAdapter(this, dataListCommon)
        recyclerMain.adapter = customAdapterMain
        // The first load uses the weekly preset, which also sets both date fields before any
        // picker is opened.
        hitApi(3)
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with a fresh findViewById result; within one
        // layout that lookup returns the same view object, so the match works by identity.
        when (v) {
            btnBack -> finish()
            findViewById<CardView>(R.id.iv_toolbar_search_card) -> {
                // When the permission is missing, this call only asks for it and returns false, so
                // this tap shares nothing; a later tap shares once the permission is granted.
                if (isStoragePermissionAvailable()) {
                    // Uses the scroll view's first child's full height and width, so the capture
                    // covers the whole scrollable report, not only the visible part.
                    val bitmap = ImageUtils.getBitmapFromView(
                        findViewById<NestedScrollView>(R.id.scrollViewPnl),
                        findViewById<NestedScrollView>(R.id.scrollViewPnl).getChildAt(0).height,
                        findViewById<NestedScrollView>(R.id.scrollViewPnl).getChildAt(0).width)

                    // The bitmap goes to ImageUtils.savePdf under the toolbar title, and the
                    // result of that call is passed to ImageUtils.share.
                    ImageUtils.share(this, ImageUtils.savePdf(this, bitmap, findViewById<TextView>(R.id.tv_toolbar_title).text.toString()))

                }
            }

            findViewById<CardView>(R.id.iv_toolbar_add_card) -> {
                // The card's selected state is the toggle: selected means expanded, with the flag
                // true and the rule icon shown. Each tap flips the state, the preference and the
                // icon together, then rebinds all rows.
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
                // The flag mirrors the checkbox after the click has already changed it; only the
                // rows are rebound, and no request is sent.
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
            // Button-to-code mapping for hitApi: today 1, yesterday 2, weekly 3, monthly 4, go 5.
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
            // The picker only stores a from value. Nothing reloads until a preset or the go button
            // is pressed.
            findViewById<TextView>(R.id.tv_fromDate_pnl) -> {
                fromDate()
            }
            findViewById<TextView>(R.id.tv_toDate_pnl) -> {
                toDate()
            }
        }
    }

    /**
     * Without network it only shows an alert and leaves the dates and rows unchanged. With
     * network, codes 1 to 4 recompute both bounds, while code 5 (and any other value) keeps the
     * stored bounds. A load then starts from whatever milliSecFromUrl and milliSecToUrl hold.
     */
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
                    // Go only recolors the buttons; the range comes from whatever the two date
                    // pickers, or an earlier preset, last stored.
                    dateFilterButtonColor(findViewById(R.id.button_go_pnl))
                }
            }

            // The request is enqueued before nextActivity adds its placeholder row. Volley
            // delivers responses on the main thread, so the response cannot run until this click
            // finishes, and the PTL handler's clear then removes that placeholder.
            setParam(milliSecFromUrl, milliSecToUrl)
            nextActivity(milliSecFromUrl, milliSecToUrl)

        } else {
            DialogUtils.showAlert(this, "Please Check Internet Connectivity", null)
        }
    }

    /**
     * Highlights exactly the button passed in and gives every other button in buttonArray the
     * normal tint; this needs setData to have built the array.
     */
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


    /**
     * Returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it fires a request
     * with code 1 and returns false at once, without waiting for the user's answer.
     */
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

    /**
     * Appends a row that carries only the two bounds, and both must be non-null here. It appears
     * briefly and is cleared when the first report arrives.
     */
    private fun nextActivity(milliSecFromUrl: Long?, milliSecToUrl: Long?) {

        val pnlModel = PnlOverViewDataModel()
        pnlModel.fromDateDataModel = milliSecFromUrl!!
        pnlModel.toDateDataModel = milliSecToUrl!!
        dataListCommon.add(pnlModel)
        customAdapterMain.notifyDataSetChanged()
    }

    /**
     * Only the to bound is checked before sending. userId 2 and caller type 1 are fixed here, and
     * the chain hands caller types 2, 3 and 4 to the later requests.
     */
    private fun setParam(milliSecFromUrl: Long?, milliSecToUrl: Long?) {

        if (milliSecToUrl != null) {
            sendRequestPTL(milliSecFromUrl, milliSecToUrl, 2, 1)
        }

    }

    /**
     * Range runs from midnight today to the current moment; both labels show today's date.
     */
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

    /**
     * Both ends move back one calendar day, then are pinned to 00:00:00 and 23:59:59. add(DATE,
     * -1) rolls across month and year boundaries, so the first of a month yields the last day of
     * the previous month.
     */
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

    /**
     * With Monday as first day of the week, setting DAY_OF_WEEK to Monday moves back to this
     * week's Monday. For example, a Wednesday or a Sunday both map to the Monday on or before
     * them. The range ends now.
     */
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

    /**
     * Day 1 of the current month at midnight, up to the current moment.
     */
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

    /**
     * The picker opens on today and cannot go past the current time.
     */
    private fun fromDate() {
        val calendar = Calendar.getInstance()
        val datePicker =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth -> // Format the date
                    val cal = Calendar.getInstance()
                    // The chosen day is pinned to midnight, so a from date always starts at the
                    // beginning of that day.
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = month
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    val dateText = formatDate.format(cal.time)
                    val selectedDate = cal.timeInMillis
                    // Display it
                    tvFromDate!!.text = dateText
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

    /**
     * The picker cannot go before the stored from bound or after the current time.
     */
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
                    // Only year, month and day are replaced, so the to bound keeps the current
                    // clock time. Picking a day while the clock reads 14:20 gives that day at
                    // 14:20.
                    val dateText = formatDate.format(cal.time)
                    val selectedDate = cal.timeInMillis
                    // Display it
                    tvToDate!!.text = dateText
                    milliSecToUrl = selectedDate
                },

                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

        // Requires a from bound; setData's weekly load sets one when the network is available,
        // otherwise fromDate or a preset must run first.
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
        // Shows the blocking dialog before the first request. Cancelling is disabled right after
        // it is shown, so the user waits for the chain.
        loader()
        progressBar.visibility = View.VISIBLE
        alertDialog.setCancelable(false)
        // The list stays hidden until total runs; failure paths only hide the loader, and the list
        // remains hidden.
        recyclerMain.visibility = View.GONE
        // The Long bounds are written into the query as plain digits; a null bound would appear as
        // the text null.
        val url =
            "https://staging.reporting.example/ptl-api/mobile/v1/get_branch_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        // Shares the cached queue with the three later requests. Unlike them, this request sets no
        // retry policy, so the queue default applies.
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->

                if (response.optInt("responseCode") == 200) {
                    val pnlModel: PnlOverViewDataModel
                    // As the first link of the chain, this handler resets the list and all six
                    // sums. That removes the placeholder row and any earlier run's rows, so each
                    // load starts from zero.
                    dataListCommon.clear()
                    billingSum = 0.0
                    profitNLossSum = 0.0
                    hoExpensesSum = 0.0
                    siteExpensesSum = 0.0
                    ownFleetTotal = 0.0
                    paymentsSum = 0.0

                    val jsonObject = response.getJSONObject("data")
                    pnlModel = PnlOverViewDataModel()
                    // optDouble returns NaN for a missing or non-numeric key, and such a NaN would
                    // then carry into the running sums below.
                    pnlModel.billing = jsonObject.optDouble("billing")
                    pnlModel.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlModel.percentage = jsonObject.optDouble("percentage")
                    pnlModel.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlModel.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlModel.payments = jsonObject.optDouble("payments")
                    pnlModel.fromDateDataModel = milliSecFromUrl!!
                    pnlModel.toDateDataModel = milliSecToUrl!!
                    pnlModel.name = "PTL"
                    pnlModel.color = "#3184CE"
                    pnlModel.callerType = callerType
                    // Only this top-level row feeds the sums; branch and client rows are nested
                    // for display and never added.
                    billingSum += pnlModel.billing
                    paymentsSum += pnlModel.payments
                    profitNLossSum += pnlModel.profitNLoss
                    hoExpensesSum += pnlModel.hoExpenses
                    siteExpensesSum += pnlModel.siteExpenses
                    // Added before its secondList is filled; the adapter is notified only after
                    // the nested lists are attached.
                    dataListCommon.add(pnlModel)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("branchDashboardDTOList")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val secondListModel: PnlOverViewDataModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        secondListModel.billing = jsonElement1.optDouble("billing")
                        secondListModel.profitNLoss = jsonElement1.optDouble("profitNloss")
                        secondListModel.percentage = jsonElement1.optDouble("percentage")
                        secondListModel.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        secondListModel.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        secondListModel.payments = jsonElement1.optDouble("payments")
                        secondListModel.nameInner = jsonElement1.optString("branchName")
                        secondListModel.branchId = jsonElement1.optLong("branchId")
                        secondListModel.callerType = callerType
                        secondListModel.color = "#78BAF3"
                        secondListModel.fromDateDataModel = milliSecFromUrl!!
                        secondListModel.name = "PTL"
                        secondListModel.toDateDataModel = milliSecToUrl!!
                        arrayList.add(secondListModel)


                        //json array within the mail json

                        val thirdJsonArray = jsonElement1.getJSONArray("clientDashboardDTOList")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val thirdListModel: PnlOverViewDataModel =
                                PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)
                            thirdListModel.billing = jsonElement2.optDouble("billing")
                            thirdListModel.profitNLoss = jsonElement2.optDouble("profitNloss")
                            thirdListModel.percentage = jsonElement2.optDouble("percentage")
                            thirdListModel.payments =
                                jsonElement2.optDouble("payments")
                            thirdListModel.nameInner = jsonElement2.optString("clientName")
                            thirdListModel.clientId = jsonElement2.optLong("clientId")
                            thirdListModel.branchId = jsonElement2.optLong("parentBranchId")
                            thirdListModel.callerType = callerType
                            thirdListModel.color = "#78BAF3"
                            thirdListModel.fromDateDataModel = milliSecFromUrl!!
                            thirdListModel.name = "PTL"
                            thirdListModel.toDateDataModel = milliSecToUrl!!
                            arrayList2.add(thirdListModel)
                        }
                        secondListModel.thirdList = arrayList2

                    }
                    pnlModel.secondList = arrayList

                    // Rebinds with only the PTL row in place; each later report appends and
                    // rebinds again.
                    customAdapterMain.notifyDataSetChanged()

                    // Starts the next link only after this response is fully parsed, which fixes
                    // row order as PTL, FTL, FIXED, OWN FLEET, TOTAL.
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

        // The request is asynchronous, so this array is built right after enqueueing and holds the
        // sums as they stood before this response.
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
        // Same range and user as the PTL request, but a different endpoint whose payload is
        // grouped by employee.
        val url =
            "https://staging.reporting.example/api//mobile_ftl/v1/get_ftl_employee_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    // This handler does not clear anything; it appends one top row and adds its
                    // five values to the sums started by the PTL handler.
                    val jsonObject = response.getJSONObject("data")
                    val pnlModel = PnlOverViewDataModel()
                    pnlModel.billing = jsonObject.optDouble("billing")
                    pnlModel.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlModel.percentage = jsonObject.optDouble("percentage")
                    pnlModel.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlModel.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlModel.payments = jsonObject.optDouble("payments")
                    pnlModel.fromDateDataModel = milliSecFromUrl!!
                    pnlModel.toDateDataModel = milliSecToUrl!!
                    pnlModel.callerType = callerType
                    pnlModel.name = "FTL"
                    pnlModel.color = "#20B29A"
                    billingSum += pnlModel.billing
                    profitNLossSum += pnlModel.profitNLoss
                    paymentsSum += pnlModel.payments
                    hoExpensesSum += pnlModel.hoExpenses
                    siteExpensesSum += pnlModel.siteExpenses
                    dataListCommon.add(pnlModel)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("employeeWithClientsReportDTOS")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val secondListModel: PnlOverViewDataModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        secondListModel.billing = jsonElement1.optDouble("billing")
                        secondListModel.profitNLoss = jsonElement1.optDouble("profitNloss")
                        secondListModel.percentage = jsonElement1.optDouble("percentage")
                        secondListModel.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        secondListModel.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        secondListModel.payments = jsonElement1.optDouble("payments")
                        secondListModel.nameInner = jsonElement1.optString("employeeName")
                        secondListModel.branchId = jsonElement1.optLong("branchId")
                        secondListModel.empId = jsonElement1.optLong("empId")
                        secondListModel.callerType = callerType
                        secondListModel.color = "#71D6C5"
                        secondListModel.name = "FTL"
                        secondListModel.fromDateDataModel = milliSecFromUrl!!
                        secondListModel.toDateDataModel = milliSecToUrl!!
                        arrayList.add(secondListModel)

                        // Third level is that employee's clients, tagged with clientId only.
                        val thirdJsonArray = jsonElement1.getJSONArray("clients")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val thirdListModel: PnlOverViewDataModel =
                                PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)


                            thirdListModel.billing = jsonElement2.optDouble("billing")
                            thirdListModel.profitNLoss = jsonElement2.optDouble("profitNloss")
                            thirdListModel.percentage = jsonElement2.optDouble("percentage")
                            thirdListModel.payments = jsonElement2.optDouble("payments")
                            thirdListModel.nameInner = jsonElement2.optString("clientName")
                            thirdListModel.fromDateDataModel = milliSecFromUrl!!
                            thirdListModel.toDateDataModel = milliSecToUrl!!
                            thirdListModel.clientId = jsonElement2.optLong("clientId")
                            thirdListModel.callerType = callerType
                            thirdListModel.color = "#71D6C5"
                            thirdListModel.name = "FTL"
                            arrayList2.add(thirdListModel)
                        }
                        secondListModel.thirdList = arrayList2

                    }
                    pnlModel.secondList = arrayList


                    customAdapterMain.notifyDataSetChanged()

                    // Passes caller type 3 to the FIXED request, which continues the chain.
                    sendRequestFIXED(from, to, userId, 3)

                } else hideLoader()
            },
            { error -> // Handle error response
                Log.e("MainActivity", error.toString())
                hideLoader()
            }
        )

        // Each attempt may wait 300000 ms (five minutes), with one retry and the default backoff
        // multiplier.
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

    /**
     * Same structure as the FTL step, on the piece-based endpoint. It uses caller type 3 and its
     * own color strings.
     */
    private fun sendRequestFIXED(from: Long?, to: Long?, userId: Int, callerType: Int) : Array<Double> {
        val url =
            "https://staging.reporting.example/api//mobile_ftl/v1/get_piece_base_employee_with_clients_report_mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    val jsonObject = response.getJSONObject("data")
                    val pnlModel = PnlOverViewDataModel()
                    pnlModel.billing = jsonObject.optDouble("billing")
                    pnlModel.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlModel.percentage = jsonObject.optDouble("percentage")
                    pnlModel.hoExpenses = jsonObject.optDouble("hoExpenses")
                    pnlModel.siteExpenses = jsonObject.optDouble("siteExpenses")
                    pnlModel.payments = jsonObject.optDouble("payments")
                    pnlModel.fromDateDataModel = milliSecFromUrl!!
                    pnlModel.toDateDataModel = milliSecToUrl!!
                    pnlModel.callerType = callerType
                    pnlModel.name = "FIXED"
                    pnlModel.color = "#5885DC"
                    billingSum += pnlModel.billing
                    paymentsSum += pnlModel.payments
                    profitNLossSum += pnlModel.profitNLoss
                    hoExpensesSum += pnlModel.hoExpenses
                    siteExpensesSum += pnlModel.siteExpenses
                    // Appended after the FTL row, so the list now holds three report rows.
                    dataListCommon.add(pnlModel)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("employeeWithClientsReportDTOS")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val secondListModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        secondListModel.billing = jsonElement1.optDouble("billing")
                        secondListModel.profitNLoss = jsonElement1.optDouble("profitNloss")
                        secondListModel.percentage = jsonElement1.optDouble("percentage")
                        secondListModel.hoExpenses = jsonElement1.optDouble("hoExpenses")
                        secondListModel.siteExpenses = jsonElement1.optDouble("siteExpenses")
                        secondListModel.payments = jsonElement1.optDouble("payments")
                        secondListModel.nameInner = jsonElement1.optString("employeeName")
                        secondListModel.branchId = jsonElement1.optLong("branchId")
                        secondListModel.callerType = callerType
                        secondListModel.color = "#97AFF1"
                        secondListModel.name = "FIXED"
                        secondListModel.fromDateDataModel = milliSecFromUrl!!
                        secondListModel.toDateDataModel = milliSecToUrl!!
                        arrayList.add(secondListModel)


                        //json array within the mail json

                        val thirdJsonArray = jsonElement1.getJSONArray("clients")
                        val arrayList2 = ArrayList<PnlOverViewDataModel>()

                        for (k in 0 until thirdJsonArray.length()) {
                            val thirdListModel = PnlOverViewDataModel()
                            val jsonElement2 = thirdJsonArray.getJSONObject(k)
                            thirdListModel.billing = jsonElement2.optDouble("billing")
                            thirdListModel.profitNLoss = jsonElement2.optDouble("profitNloss")
                            thirdListModel.percentage = jsonElement2.optDouble("percentage")
                            thirdListModel.payments =
                                jsonElement2.optDouble("payments")
                            thirdListModel.nameInner = jsonElement2.optString("clientName")
                            thirdListModel.clientId = jsonElement2.optLong("clientId")
                            thirdListModel.callerType = callerType
                            thirdListModel.color = "#97AFF1"
                            thirdListModel.fromDateDataModel = milliSecFromUrl!!
                            thirdListModel.toDateDataModel = milliSecToUrl!!
                            thirdListModel.name = "FIXED"
                            arrayList2.add(thirdListModel)
                        }
                        secondListModel.thirdList = arrayList2

                    }
                    pnlModel.secondList = arrayList

                    customAdapterMain!!.notifyDataSetChanged()
                    // Hands off to the last report with caller type 4.
                    sendRequestOwnFleet(from, to, userId, 4)

                } else hideLoader()
            },
            { error -> Log.e("MainActivity", error.toString()); hideLoader() }
        )

        // The same five-minute timeout with one retry is assigned again a few lines below; the
        // later assignment is the one in effect.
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

    /**
     * The last link of the chain. Its payload has only one nested level, clients directly under
     * the top row.
     */
    private fun sendRequestOwnFleet(
        from: Long?,
        to: Long?,
        userId: Int,
        callerType: Int,
    ): Array<Double> {
        val url =
            "https://staging.reporting.example/ptl-api/web/v1/getAllOwnVehiclesIncome/mobile?fromDate=$from&toDate=$to&userId=$userId"
        Log.i(this.toString(), "UpdatedUrl: $url")
        val volleyRequestQueue = reportQueue()
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                if (response.optInt("responseCode") == 200) {

                    val jsonObject = response.getJSONObject("data")
                    val pnlModel = PnlOverViewDataModel()
                    pnlModel.billing = jsonObject.optDouble("billing")
                    pnlModel.profitNLoss = jsonObject.optDouble("profitNloss")
                    pnlModel.percentage = jsonObject.optDouble("percentage")
                    // The single payments value is stored as siteExpenses, payments and
                    // ownFleetTotalExpenses alike.
                    pnlModel.siteExpenses = jsonObject.optDouble("payments")
                    pnlModel.payments = jsonObject.optDouble("payments")
                    pnlModel.ownFleetTotalExpenses=jsonObject.optDouble("payments")
                    pnlModel.fromDateDataModel = milliSecFromUrl!!
                    pnlModel.toDateDataModel = milliSecToUrl!!
                    pnlModel.name = "OWN FLEET"
                    pnlModel.callerType = callerType
                    pnlModel.color = "#A057EB"
                    billingSum += pnlModel.billing
                    profitNLossSum += pnlModel.profitNLoss
                    // Own-fleet payments go to ownFleetTotal, and siteExpensesSum gets nothing
                    // from this report.
                    ownFleetTotal +=(pnlModel.ownFleetTotalExpenses)
                    paymentsSum += pnlModel.payments
                    // hoExpenses is never read from JSON in this handler, so this adds whatever
                    // value the new model already holds.
                    hoExpensesSum += pnlModel.hoExpenses
                    dataListCommon.add(pnlModel)
                    //json array within the mail json

                    val secondJsonArray = jsonObject.getJSONArray("clientDashboardDTOList")
                    val arrayList = ArrayList<PnlOverViewDataModel>()
                    for (j in 0 until secondJsonArray.length()) {
                        val secondListModel = PnlOverViewDataModel()
                        val jsonElement1 = secondJsonArray.getJSONObject(j)
                        secondListModel.billing = jsonElement1.optDouble("billing")
                        secondListModel.profitNLoss = jsonElement1.optDouble("profitNloss")
                        secondListModel.percentage = jsonElement1.optDouble("percentage")
                        secondListModel.color = "#CE9EFF"
                        secondListModel.siteExpenses = jsonElement1.optDouble("payments")
                        secondListModel.payments = jsonElement1.optDouble("payments")
                        secondListModel.nameInner = jsonElement1.optString("clientName")
                        secondListModel.branchId = jsonElement1.optLong("branchId")
                        secondListModel.callerType = callerType
                        secondListModel.name = "OWN FLEET"
                        secondListModel.fromDateDataModel = milliSecFromUrl!!
                        secondListModel.toDateDataModel = milliSecToUrl!!
                        arrayList.add(secondListModel)

                    }
                    pnlModel.secondList = arrayList


                    customAdapterMain!!.notifyDataSetChanged()
                    // total runs only when this last response succeeds; any failed link stops the
                    // chain before it, so no TOTAL row appears and the list stays hidden.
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


    /**
     * Receives copies of the six sums and builds the final row from them. The sums themselves stay
     * unchanged until the next PTL success.
     */
    private fun total(
        billingSum: Double,
        profitNLossSum: Double,
        hoExpensesSum: Double,
        siteExpensesSum: Double,
        paymentsSum: Double,
        ownFleetTotal: Double,
    ) {
        val pnlModel = PnlOverViewDataModel()

        pnlModel.name = "TOTAL"
        pnlModel.billing = billingSum
        pnlModel.profitNLoss = profitNLossSum

        // A zero billing would make the ratio infinite or NaN, so the percentage is forced to 0.
        // Otherwise it is the absolute margin: billing 200000 with profitNLoss -30000 gives 15.0.
        if (pnlModel.billing == 0.0) {
            pnlModel.percentage = 0.0
        } else {
            pnlModel.percentage = (abs(
                (pnlModel.profitNLoss / pnlModel.billing) * 100))
        }
        pnlModel.hoExpenses = hoExpensesSum
        // Also writes the head-office sum, rounded to a whole number, into a separate label:
        // 1234.6 shows as 1235.
        findViewById<TextView>(R.id.showHoExpense).text = hoExpensesSum.roundToInt().toString()
        pnlModel.payments = paymentsSum
        pnlModel.siteExpenses = siteExpensesSum
        pnlModel.ownFleetTotalExpenses=ownFleetTotal
        // Caller type 5 marks this summary row, after the four report rows tagged 1 to 4.
        pnlModel.callerType = 5
        pnlModel.color = "#AC2D02"
        pnlModel.fromDateDataModel = milliSecFromUrl!!
        pnlModel.toDateDataModel = milliSecToUrl!!

        dataListCommon.add(pnlModel)
        customAdapterMain!!.notifyDataSetChanged()
        // The only place the list is made visible again after sendRequestPTL hid it.
        recyclerMain.visibility = View.VISIBLE

    }

    /**
     * Tears down any earlier progress bar and dialog before making new ones, so repeated loads do
     * not stack spinners or dialogs. Calling it requires the activity layout to be set; a missing
     * R.id.layout container only skips the inline bar.
     */
    private fun loader() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.progressbar_dialogue, null)
        if (::progressBar.isInitialized) findViewById<LinearLayout>(R.id.layout)?.removeView(progressBar)
        if (::alertDialog.isInitialized) alertDialog.dismiss()
         // A new bar is added to the R.id.layout container on every load; the previous one was
         // removed just above.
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

        // The dialog shows progressbar_dialogue on a transparent window background. Cancelling is
        // disabled by the caller after show.
        alertDialog = builder.create()

        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Called from success-code failures and error callbacks across the chain. It hides the bar and
     * closes the dialog but leaves the list hidden, and relies on loader having created both.
     */
    private fun hideLoader() {
        progressBar.visibility = View.GONE
        alertDialog.dismiss()
    }
}
