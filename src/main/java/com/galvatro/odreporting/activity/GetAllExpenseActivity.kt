/*
 * Shows a list of expense records, lets the user narrow it with a filter panel, and approves or
 * rejects entries one at a time or all pending ones at once. setData reads the launching intent's
 * extras to choose how the first list is loaded. hitMainApi turns the filter fields into arguments
 * for Utils.expenseApi, then refreshes the RecyclerView when Constants.getExpense,
 * Constants.liveError or Constants.liveErrorMain emit. The four status-update methods POST a list
 * of ids to one endpoint and, on a 200 responseCode, either go back or reload the list.
 * expenseList is the single list shared by the adapter, the bulk buttons and the reload observers,
 * and expenseType must be filled by hitExpenseTypeUrl before the type filter or its id lookup has
 * anything to match.
 */
package com.galvatro.odreporting.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.AllExpenseAdapter
import com.galvatro.odreporting.adapter.ExpenseViewPagerAdapter
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.ExpenseTypeModel
import com.galvatro.odreporting.models.SimpleIdNameModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.testModel.Data
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity registers itself as the click listener for every view wired in initListener and
 * dispatches on the view id in onClick. The ViewPager page-change callbacks it implements have
 * empty bodies.
 */
class GetAllExpenseActivity: BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener{
    private var ivMenu: ImageView? = null
    private var ivFilter: ImageView? = null
    private var tvToolbarTitle: TextView? = null
    private var tab_layout: TabLayout? = null
    private var viewpagerForExpense: ViewPager? = null
    private var expenseViewPagerAdapter: ExpenseViewPagerAdapter? = null
    private var btnAprroveMain:TextView? = null
    private var btnRejectMain:TextView? = null
    /**
     * Backing list given to AllExpenseAdapter in setRecyclerAdapter. The observers clear and
     * refill this same instance and then call notifyDataSetChanged, so the adapter never needs a
     * new list. It is lateinit and created in setData, so any access before setData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expenseList:ArrayList<Data>
    private var adapter :AllExpenseAdapter? = null
    private var ivAdd:ImageView? = null
    private var mainRecycler:RecyclerView? = null
    /**
     * Created in initListener. It is shown before a load starts and hidden by whichever LiveData
     * observer fires, or by the no-network branch of hitMainApi.
     */
    private var progressDialog:ProgressDialog? = null
    /**
     * Expense types from hitExpenseTypeUrl, kept in response order. filterType shows their names,
     * and hitMainApi maps the chosen name back to its id.
     */
    private lateinit var expenseType:ArrayList<ExpenseTypeModel>
    private var tvApply:TextView? = null
    private var tvCancel:TextView? = null
    private var atvSelectStatus:AutoCompleteTextView? = null
    private var atvSelectClient: AutoCompleteTextView? = null
    private var atvExpenseStatus: AutoCompleteTextView? = null
    private var atvFromDate:AutoCompleteTextView? = null
    private var atvToDate:AutoCompleteTextView? = null
    private var atvSelectUser:AutoCompleteTextView? = null
    private var idSelectType: TextInputLayout? = null
    private var telSelectType: TextInputLayout? = null
    private var  ivSelectStatusClear:ImageView? = null
    private var  ivSelectClientClear:ImageView? = null
    private var  ivExpenseStatusClear:ImageView? = null
    private var  ivUserClear:ImageView? = null
    /**
     * Lower bound of the date range in epoch milliseconds. It starts as the current time in
     * setData and tvCancel. getDateDialog replaces it with the picked day at the time of day the
     * picker was opened.
     */
    var fromDate: Long? = null
    /**
     * Upper bound of the date range in epoch milliseconds, set the same way as fromDate.
     * getDateDialog compares each new pick against the other bound.
     */
    var toDate: Long? = null
    /**
     * Users offered by the user picker, appended from PreferenceUtils.liveDataUserinfo. hitMainApi
     * looks up the chosen name here to get a user id.
     */
    val model = ArrayList<SimpleIdNameModel>()
    /**
     * Display names copied from model for the user picker's ListView; the search watcher filters
     * this list.
     */
    val string = ArrayList<String>()


    private var btnAll: Button? = null
    private var btnMeetingWise: Button? = null
    private var btnDayWise: Button? = null
    private var llBtn: LinearLayout? = null
    /**
     * The queue is built on first use from the application context. onDestroy checks
     * isInitialized, so a screen that never sent a request does not create a queue just to stop
     * it.
     */
    private val requestQueueLazy = lazy { Volley.newRequestQueue(applicationContext) }

    /**
     * Only inflates the layout. initUI looks up views in this layout, so the content view has to
     * be set before initUI runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_all_expense)
    }
    /**
     * The findViewById results are stored in nullable fields, and later code dereferences them
     * with !!. An id missing from the layout therefore fails at its first use, not here.
     */
    override fun initUI() {
        ivFilter = findViewById(R.id.iv_toolbar_filter_icon)
        ivMenu = findViewById(R.id.ivMenu)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        ivAdd=findViewById(R.id.ivAdd)
        tab_layout = findViewById(R.id.tab_layout)

        btnAprroveMain = findViewById(R.id.btnAprroveMain)
        btnRejectMain = findViewById(R.id.btnRejectMain)
        mainRecycler = findViewById(R.id.mainRecycler)
        atvSelectClient = findViewById(R.id.atvSelectClient)
        atvExpenseStatus = findViewById(R.id.atvExpenseStatus)
        atvSelectStatus = findViewById(R.id.atvSelectStatus)

        idSelectType = findViewById(R.id.idSelectType)
        telSelectType = findViewById(R.id.telSelectType)

        atvFromDate = findViewById(R.id.atvFromDate)
        atvToDate = findViewById(R.id.atvTodate)
        tvApply = findViewById(R.id.tvApply)
        tvCancel = findViewById(R.id.tvCancel)
        atvSelectUser = findViewById(R.id.atvSelectUser)
        ivSelectStatusClear = findViewById(R.id.ivSelectStatusClear)
        ivSelectClientClear = findViewById(R.id.ivSelectClientClear)
        ivExpenseStatusClear = findViewById(R.id.ivExpenseStatusClear)
        ivUserClear = findViewById(R.id.ivUserClear)
    }

    /**
     * Every listener points at this activity's onClick. The progress dialog is also created here,
     * so the progressDialog!!.show() calls in setData and onClick depend on this method having run
     * first.
     */
    override fun initListener() {
        ivMenu!!.setOnClickListener(this)
        ivAdd!!.setOnClickListener(this)
        ivFilter!!.setOnClickListener(this)
        progressDialog = DialogUtils.getProgressDialog(this)
        atvFromDate!!.setOnClickListener(this)
        atvToDate!!.setOnClickListener(this)
        atvSelectClient!!.setOnClickListener(this)
        atvSelectStatus!!.setOnClickListener(this)
        atvSelectUser!!.setOnClickListener(this)
        ivSelectClientClear!!.setOnClickListener(this)
        ivSelectStatusClear!!.setOnClickListener(this)
        ivExpenseStatusClear!!.setOnClickListener(this)
        ivUserClear!!.setOnClickListener(this)
        tvApply!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
        btnRejectMain!!.setOnClickListener(this)
        btnAprroveMain!!.setOnClickListener(this)
        atvExpenseStatus!!.setOnClickListener(this)
    }

    /**
     * Relies on initUI and initListener having run, because it dereferences their views and the
     * progress dialog. The steps before the origin check prepare shared state: the list and its
     * adapter, the default date range, and the expense-type request.
     */
    override fun setData() {
        idSelectType!!.hint="Expense Wise"
        telSelectType!!.hint="Select Type"
          // Requests the approver user list for the logged-in user's id. Nothing in this method
          // reads a result from the call.
          Utils.getApproverUserList(this,UserModel.getInstance(this).id)
          // The list must exist before setRecyclerAdapter, which hands this exact instance to the
          // adapter.
          expenseList=ArrayList<Data>()
          setRecyclerAdapter()
         // Both date fields show today. The two bounds each read Calendar.getInstance separately,
         // so fromDate can be a few milliseconds earlier than toDate.
         atvFromDate!!.setText(DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis))
         atvToDate!!.setText(DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis))
        fromDate = Calendar.getInstance().timeInMillis
        toDate = Calendar.getInstance().timeInMillis
        expenseType=ArrayList<ExpenseTypeModel>()
        // The response fills expenseType asynchronously. Until it arrives, the type picker is
        // empty and hitMainApi cannot map a type name, so statusCodee stays 0.
        hitExpenseTypeUrl()

        val intent=intent
        val result=intent.getStringExtra("origin")
        // An origin of "DashBoard" gives the filtered view, with the add and filter toolbar items
        // shown and hitMainApi loading the list. Any other origin takes the else branch, including
        // a missing extra, because Kotlin's String?.equals returns false for a null receiver
        // compared with a non-null string. That branch loads the expenses of one communication.
        if (result.equals("DashBoard")){
            tvToolbarTitle!!.text="Expenses"
            findViewById<View>(R.id.cv_toolbar_add).visibility=View.VISIBLE
            findViewById<View>(R.id.cv_toolbar_filter).visibility=View.VISIBLE
            progressDialog!!.show()
            hitMainApi()
        }
        else{
            // The isMeetingFare extra defaults to false when absent. The two branches make the
            // same expenseApi call except for the eleventh argument, which carries this flag.
            if (!intent.getBooleanExtra("isMeetingFare",false)) {
                val communicationId = intent.getStringExtra("communicationId")
                Log.d("communocationId","$communicationId")
                tvToolbarTitle!!.text = "Expenses"
                progressDialog!!.show()
                expenseList.clear()
                val userInfo = UserModel.getInstance(this)
                // Both branches pass the communication id with zero dates, type and user, plus the
                // string literals exactly as written. The screen picks up the outcome through the
                // Constants.getExpense and Constants.liveError observers registered right after
                // this call.
                Utils.expenseApi(
                    this,
                    userInfo.hrmsUserId,
                    false,
                    "Meeet",
                    communicationId,
                    "updated",
                    0L,
                    0L,
                    0,
                    0,
                    false,
                    "",
                    userInfo.id
                )
                // Observing with this activity as the lifecycle owner means updates are delivered
                // only while it is started and stop when it is destroyed. On data, the rows are
                // swapped in place, the progress dialog is hidden and the bulk approve and reject
                // buttons are shown.
                Constants.getExpense.observe(this, Observer {
                    Log.d("ExpenseInFrangment", it.toString())
                    expenseList.clear()
                    expenseList.addAll(it)
                    mainRecycler!!.adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog(progressDialog)
                    btnAprroveMain!!.visibility = View.VISIBLE
                    btnRejectMain!!.visibility = View.VISIBLE
                })
                // On an error the list is emptied and the bulk buttons are hidden, so Approve All
                // and Reject All cannot act on rows from an earlier load.
                Constants.liveError.observe(this, Observer {
                    it.toString()
                    expenseList.clear()
                    mainRecycler!!.adapter!!.notifyDataSetChanged()
                    btnAprroveMain!!.visibility = View.GONE
                    btnRejectMain!!.visibility = View.GONE
                    Log.d("ErrorRR", it.toString())
                    DialogUtils.hideProgressDialog(progressDialog)
                })
            }
            else{
                val communicationId = intent.getStringExtra("communicationId")
                Log.d("communocationIdNest","$communicationId")
                tvToolbarTitle!!.text = "Expenses"
                progressDialog!!.show()
                expenseList.clear()
                val userInfo = UserModel.getInstance(this)
                // Same request as the other branch but with the meeting-fare flag set to true; the
                // observers below behave identically.
                Utils.expenseApi(
                    this,
                    userInfo.hrmsUserId,
                    false,
                    "Meeet",
                    communicationId,
                    "updated",
                    0L,
                    0L,
                    0,
                    0,
                    true,
                    "",
                    userInfo.id
                )
                Constants.getExpense.observe(this, Observer {
                    Log.d("ExpenseInFrangment", it.toString())
                    expenseList.clear()
                    expenseList.addAll(it)
                    mainRecycler!!.adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog(progressDialog)
                    btnAprroveMain!!.visibility = View.VISIBLE
                    btnRejectMain!!.visibility = View.VISIBLE
                })
                Constants.liveError.observe(this, Observer {
                    it.toString()
                    expenseList.clear()
                    mainRecycler!!.adapter!!.notifyDataSetChanged()
                    btnAprroveMain!!.visibility = View.GONE
                    btnRejectMain!!.visibility = View.GONE
                    Log.d("ErrorRR", it.toString())
                    DialogUtils.hideProgressDialog(progressDialog)
                })
            }
        }
    }


    /**
     * Reads the filter fields into the arguments for Utils.expenseApi, then observes the three
     * LiveData channels to fill or empty the list. Callers show the progress dialog before
     * calling, and this method hides it on every outcome it handles. Example: status "Meeting
     * Expenses", a type whose expenseType entry has id 4, and a blank user give status=true,
     * expenseBy="", statusCodee=4 and getuserId=0.
     */
    fun hitMainApi() {
        // These defaults are what the request carries for any filter left blank: false, empty text
        // or 0. iMeetingFare is never changed on this path.
        var status = false
        var expenseBy = ""
        var iMeetingFare = false
        var statusCodee = 0
        var getuserId = 0
        val userInfo = UserModel.getInstance(this)

        val networkAvailble = Utils.isNetworkAvailable(this)
        if (networkAvailble) {

        // A non-empty status gives true only for the exact text "Meeting Expenses"; "All" and
        // "Other Expenses" both give false, and expenseBy stays empty. Only a blank status field
        // sets expenseBy to the literal shown.
        if (atvSelectStatus!!.text.toString() != "") {
            status = atvSelectStatus!!.text.toString() == "Meeting Expenses"

        } else {
            expenseBy = "ttt"
        }
        // Compares the trimmed text with each expenseName. If several types share a name, the last
        // match wins. If nothing matches, including when the types have not loaded yet,
        // statusCodee stays 0.
        if (atvSelectClient!!.text.toString() != "") {
            for (i in expenseType) {
                if (atvSelectClient!!.text.toString().trim() == i.expenseName) {
                    statusCodee = i.id
                }
            }
        }
            // This loop runs even when the user field is blank. The last model entry whose name
            // equals the trimmed text supplies the id, and if no entry matches, getuserId stays 0.
            for (i in model) {
                if (i.name == atvSelectUser!!.text.toString().trim()) {
                    getuserId = i.id.toInt()
                }
            }

// Empty when the field is blank; otherwise the trimmed text chosen in filterExpenseStatus.
var approvedStatus=""
        if (atvExpenseStatus!!.text.toString() != ""){
            approvedStatus= atvExpenseStatus!!.text.toString().trim()
        }

        // Unlike the calls in setData, the fifth and sixth arguments are empty here, and the date,
        // type, user and status values come from the filter panel.
        Utils.expenseApi(
            this,
            userInfo.hrmsUserId,
            status,
            expenseBy,
            "",
            "",
            fromDate,
            toDate,
            statusCodee,
            getuserId,
            iMeetingFare,
            approvedStatus,
            userInfo.id
        )
        // Same handling as in setData: the rows are replaced in place, the dialog is hidden and
        // the bulk buttons are shown.
        Constants.getExpense.observe(this, Observer {
            Log.d("ExpenseInFrangment", it.toString())
            expenseList.clear()
            expenseList.addAll(it)
            mainRecycler!!.adapter!!.notifyDataSetChanged()
            DialogUtils.hideProgressDialog(progressDialog)
            btnAprroveMain!!.visibility = View.VISIBLE
            btnRejectMain!!.visibility = View.VISIBLE
        })

        // On an error the list is emptied and the bulk buttons are hidden, as in setData.
        Constants.liveError.observe(this, Observer {
            it.toString()
            Log.d("ErrorRR", it.toString())
            expenseList.clear()
            mainRecycler!!.adapter!!.notifyDataSetChanged()
            DialogUtils.hideProgressDialog(progressDialog)
            btnAprroveMain!!.visibility = View.GONE
            btnRejectMain!!.visibility = View.GONE
        })

        // Only this path observes liveErrorMain. It reacts the same way as liveError.
        Constants.liveErrorMain.observe(this, Observer {
            it.toString()
            Log.d("ErrorRR", it.toString())
            expenseList.clear()
            mainRecycler!!.adapter!!.notifyDataSetChanged()
            DialogUtils.hideProgressDialog(progressDialog)
            btnAprroveMain!!.visibility = View.GONE
            btnRejectMain!!.visibility = View.GONE
        })
        }
        else{
            // Without a network no request is made. The progress dialog that the caller showed is
            // hidden here so it does not stay on screen.
            DialogUtils.showAlert(this, getString(R.string.network_not_available),null)
            DialogUtils.hideProgressDialog(progressDialog)
        }
    }

    /**
     * Builds the three row callbacks and attaches AllExpenseAdapter to mainRecycler with a
     * vertical LinearLayoutManager. Each callback receives a position and the adapter's list, and
     * indexes that list rather than the field.
     */
    private fun setRecyclerAdapter() {
        val onEyeClick = object : AllExpenseAdapter.onEyeClick{
            // Collects the fileUrl of each attachment of the tapped row into strings and opens
            // ViewExpenseActivity with them as "imageList". The row must carry a non-null
            // userFileExpenseDto, because the !! throws otherwise.
            override fun onClick(position: Int,expenseList:ArrayList<Data>) {
                val listt = ArrayList<String>()
                val size=expenseList[position].userFileExpenseDto!!.size
                for (i in 0 until size){
                    listt.add("${expenseList[position].userFileExpenseDto!![i].fileUrl}")
                }

                val intent1 = Intent(this@GetAllExpenseActivity, ViewExpenseActivity::class.java)
                intent1.putExtra("imageList",listt)
                intent1.putExtra("fromMeeting",false)
                startActivity(intent1)
            }


        }
        // Opens a confirmation dialog with two amount fields, both prefilled with the row's
        // applied amount. etAmount holds the applied amount as the reference value, and
        // etDynamicAmount is the amount actually sent.
        val onAppClick = object : AllExpenseAdapter.onApproveClicked{
            override fun onAppClick(position: Int,expenseList:ArrayList<Data>) {

                val customApproveDailog = Dialog(this@GetAllExpenseActivity, R.style.CustomAlertDialog)
                customApproveDailog.setContentView(R.layout.approve_reject_dailog_layout)
                customApproveDailog.getWindow()!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Because the dialog is not cancelable, back or an outside tap does not close it;
                // only the close icon, No, or a successful request dismisses it.
                customApproveDailog.setCancelable(false)
                val etRemark = customApproveDailog.findViewById<EditText>(R.id.etSceduleRemark)
                val tvAlert = customApproveDailog.findViewById<TextView>(R.id.tvAlertt)
                val tvHeader = customApproveDailog.findViewById<TextView>(R.id.tvHeader)
                val ivCancelCloseDailog = customApproveDailog.findViewById<ImageView>(R.id.imgCancel)
                val tvAmount = customApproveDailog.findViewById<TextView>(R.id.tvAmountt)
                val etAmount = customApproveDailog.findViewById<EditText>(R.id.etStaticAmount)
                val tvApprovedAmount = customApproveDailog.findViewById<TextView>(R.id.tvApprovedAmount)
                val etDynamicAmount = customApproveDailog.findViewById<EditText>(R.id.etDynamicAmount)
                tvAmount.visibility=View.VISIBLE
                tvApprovedAmount.visibility=View.VISIBLE
                customApproveDailog.findViewById<LinearLayout>(R.id.llStaticAmount).visibility=View.VISIBLE
                customApproveDailog.findViewById<LinearLayout>(R.id.llAmountDynamic).visibility=View.VISIBLE
                val btnYes = customApproveDailog.findViewById<Button>(R.id.btnYess)
                val btnNo = customApproveDailog.findViewById<Button>(R.id.btnNoo)
                tvAlert.text =  "Are you sure you want to Approve this Expense?"
                tvHeader.text = "Approve Alert"
                etAmount.setText("${expenseList[position].amount}")
                etDynamicAmount.setText("${expenseList[position].amount}")
                ivCancelCloseDailog.setOnClickListener {
                    customApproveDailog.dismiss()
                    etRemark.text.clear()
                }

                btnYes.setOnClickListener {

                    // The approved amount must not be empty, must not be the text "0", and must
                    // not exceed the applied amount. Example: applied 500.0 and typed 600 shows
                    // the error on the field; typed 450 sends "450".
                    if (etDynamicAmount.text.toString()!="" && etDynamicAmount.text.toString()!="0"){
                        if (etDynamicAmount.text.toString().toDouble()> etAmount.text.toString().toDouble()){
                            etDynamicAmount.error="Approved amount can't be greater than applied amount"
                        }else {
                            // The dialog is passed along and dismissed only after a 200 response,
                            // so it stays open if the request fails.
                            hitIndividualAprroveApi(
                                expenseList[position].id,
                                customApproveDailog,
                               etDynamicAmount.text.toString()
                            )

                        }
                    }else{
                        etDynamicAmount.error="Field can't be empty or zero"
                    }

                }
                btnNo.setOnClickListener {
                    customApproveDailog.dismiss()
                        etRemark.text.clear()
                    }
                customApproveDailog.show()
                }
            }

        // The reject dialog has no amount fields. Confirming sends only the row's id.
        val onRejectClicked = object : AllExpenseAdapter.onRejectClicked{
            override fun onCanceledClicked(position: Int,expenseList:ArrayList<Data>) {

                val customApproveDailog = Dialog(this@GetAllExpenseActivity, R.style.CustomAlertDialog)
                customApproveDailog.setContentView(R.layout.approve_reject_dailog_layout)
                customApproveDailog.getWindow()!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                customApproveDailog.setCancelable(false)
                val etRemark = customApproveDailog.findViewById<EditText>(R.id.etSceduleRemark)
                val tvAlert = customApproveDailog.findViewById<TextView>(R.id.tvAlertt)
                val tvHeader = customApproveDailog.findViewById<TextView>(R.id.tvHeader)
                val ivCancelCloseDailog = customApproveDailog.findViewById<ImageView>(R.id.imgCancel)
                val btnYes = customApproveDailog.findViewById<Button>(R.id.btnYess)
                val btnNo = customApproveDailog.findViewById<Button>(R.id.btnNoo)
                tvAlert.text =  "Are you sure you want to Reject this Expense?"
                tvHeader.text = "Reject Alert"
                ivCancelCloseDailog.setOnClickListener {
                    customApproveDailog.dismiss()
                    etRemark.text.clear()
                }

                btnYes.setOnClickListener {
                    hitIndividualRejectApi(
                        expenseList[position].id,
                        customApproveDailog
                    )

                }
                btnNo.setOnClickListener {
                    customApproveDailog.dismiss()
                    etRemark.text.clear()
                }
                customApproveDailog.show()
            }
        }

        // The adapter receives expenseList itself, which is why the observers mutate that list
        // instead of replacing it.
        adapter = AllExpenseAdapter(this,expenseList,onEyeClick,onAppClick,onRejectClicked)
        mainRecycler!!.layoutManager = LinearLayoutManager(this)
        mainRecycler!!.adapter = adapter

    }

    /**
     * POSTs a body with updatedBy, expenseUpdatedStatus APPROVED, approvedAmount and a one-element
     * ids array. Example: id 12 with amount "450" gives ids [12] and approvedAmount 450.0.
     */
    private fun hitIndividualAprroveApi(
        id: Int,
        customApproveDailog:Dialog,
        amount:String
    ){
        val expenseId=id
        if (Utils.isNetworkAvailable(this)){

            val jsonObject = JSONObject()
            jsonObject.put("updatedBy",UserModel.getInstance(this).id)
            jsonObject.put("expenseUpdatedStatus","APPROVED")
            jsonObject.put("approvedAmount",amount.toDouble())
            val jsonArray = JSONArray()
            jsonArray.put(expenseId)
            jsonObject.put("ids",jsonArray)
            Log.d("ApproverObj",jsonObject.toString())
            // One request queue is shared by every call on this screen.
            val queue = requestQueueLazy.value
            val url = Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status")
            Log.d("ApproverUrl",Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status"))
            val stringReq = JsonObjectRequest(
                Request.Method.POST, url,jsonObject,
                Response.Listener { response ->
                    Log.d("ApproveResponse",response.toString())
                    // Only responseCode 200 counts as success. Any other code produces no alert
                    // and leaves the dialog open.
                    if (response.optInt("responseCode") == 200) {
                        DialogUtils.showAlert(this,"Approved Successfully"){
                            // When the screen was opened from "meetingFragment", a success goes
                            // back. Otherwise the dialog is closed and hitMainApi reloads the list
                            // using the current filter-panel values.
                            if (intent.getStringExtra("origin").equals("meetingFragment")){
                                onBackPressed()
                            }else{
                                customApproveDailog.dismiss()
                                hitMainApi()
                            }
                        }


                    }

                }

                ,Response.ErrorListener { error ->
                    Log.d("ErrorAprrover",error.toString())
                    // Transport and HTTP errors only show a generic alert; the dialog stays open
                    // so the user can retry or close it.
                    DialogUtils.showAlert(this,"Something went Wrong!",null)
                })
            queue.add(stringReq)
        }else{

            DialogUtils.showAlert(this, getString(R.string.network_not_available),null)
        }



    }

    /**
     * Same request as the approve call but with REJECTED and no approvedAmount. Example: id 12
     * gives {"updatedBy":…,"expenseUpdatedStatus":"REJECTED","ids":[12]}.
     */
    private fun hitIndividualRejectApi(id:Int, customApproveDailog: Dialog) {
        val expenseId=id
        if (Utils.isNetworkAvailable(this)){


            val userInfoModel = UserModel.getInstance(this)
            val jsonObject = JSONObject()
            jsonObject.put("updatedBy",userInfoModel.id)
            jsonObject.put("expenseUpdatedStatus","REJECTED")
            val jsonArray = JSONArray()
            jsonArray.put(expenseId)
            jsonObject.put("ids",jsonArray)
            Log.d("RejectObj",jsonObject.toString())
            val queue = requestQueueLazy.value
            val url = Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status")
            Log.d("RejectUrl",Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status"))
            val stringReq = JsonObjectRequest(
                Request.Method.POST, url,jsonObject,
                Response.Listener { response ->
                    Log.d("REJECTRepsonse",response.toString())
                    // A 200 response shows the alert, and its callback either goes back (meeting
                    // origin) or dismisses the dialog and reloads the list.
                    if (response.optInt("responseCode") == 200) {
                        DialogUtils.showAlert(this,"Rejected Successfully"){
                            if (intent.getStringExtra("origin").equals("meetingFragment")){
                                onBackPressed()
                            }else{
                                customApproveDailog.dismiss()
                                hitMainApi()
                            }
                        }


                    }

                }

                ,Response.ErrorListener { error ->
                    Log.d("ErrorAprrover",error.toString())
                    DialogUtils.showAlert(this,"Something went Wrong!",null)
                })
            queue.add(stringReq)
        }else{

            DialogUtils.showAlert(this, getString(R.string.network_not_available),null)
        }

    }

    /**
     * Single click handler for every view registered in initListener. v!! assumes the framework
     * always passes the clicked view.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.atvSelectUser-> {
                // Both lists are emptied before filterUser appends to model again, so repeated
                // opens of the picker do not pile up earlier entries.
                model.clear()
                string.clear()
                filterUser()
            }
            // The clear icons only empty their field. Once the matching picker has been opened,
            // its text watcher hides the icon when the length drops to 0.
            R.id.ivUserClear->{
                atvSelectUser!!.text.clear()
            }
            R.id.ivSelectClientClear->{
                atvSelectClient!!.text.clear()
            }
            R.id.ivExpenseStatusClear->{
                atvExpenseStatus!!.text.clear()
            }
            R.id.ivSelectStatusClear->{
                atvSelectStatus!!.text.clear()
            }
            R.id.atvSelectClient->{
                filterType()
            }
            R.id.atvExpenseStatus->{
                filterExpenseStatus()
            }
            R.id.atvSelectStatus->{

                filterStatus()
            }
            R.id.btnAprroveMain->{
                // Two scans of the list. The first makes isUpdatableData false if any PENDING row
                // has isUpdatable exactly false; null does not count. The second makes
                // alreadyActioned false if any row is PENDING. Example: [APPROVED, PENDING(true),
                // PENDING(false)] shows the permission toast, and [APPROVED, REJECTED] shows the
                // no-pending toast.
                val chkUpdatable = expenseList
                var isUpdatableData=true
                var alreadyActioned=true
                for (i in chkUpdatable.indices){
                   if (expenseList[i].expenseStatus=="PENDING"){
                       Log.d("IsupdatableMaonn","${expenseList[i].isUpdatable}")
                       if (expenseList[i].isUpdatable==false){
                           isUpdatableData=false
                       }
                   }
                }
                for(i in expenseList.indices){
                    if (expenseList[i].expenseStatus=="PENDING"){
                        alreadyActioned=false
                    }
                }
                if (isUpdatableData){
                    if (alreadyActioned==false){
                        val customApproveDailog = Dialog(this, R.style.CustomAlertDialog)
                        customApproveDailog.setContentView(R.layout.approve_reject_dailog_layout)
                        customApproveDailog.getWindow()!!.setLayout(

                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        customApproveDailog.setCancelable(false)
                        val etRemark = customApproveDailog.findViewById<EditText>(R.id.etSceduleRemark)
                        val tvAlert = customApproveDailog.findViewById<TextView>(R.id.tvAlertt)
                        val tvHeader = customApproveDailog.findViewById<TextView>(R.id.tvHeader)
                        val ivCancelCloseDailog = customApproveDailog.findViewById<ImageView>(R.id.imgCancel)
                        val btnYes = customApproveDailog.findViewById<Button>(R.id.btnYess)
                        val btnNo = customApproveDailog.findViewById<Button>(R.id.btnNoo)
                        tvAlert.text =  "Are you sure you want to Approve All this Expense?"
                        tvHeader.text = "Approve All Alert"

                        ivCancelCloseDailog.setOnClickListener {
                            customApproveDailog.dismiss()
                            etRemark.text.clear()
                        }
                        btnNo.setOnClickListener {
                            customApproveDailog.dismiss()
                            etRemark.text.clear()
                        }
                        // Only PENDING rows' ids go into the request; rows already APPROVED or
                        // REJECTED are left out. The checks above require that at least one row is
                        // PENDING and that no PENDING row is marked not updatable.
                        val allIdsSelected = ArrayList<Int>()
                        for (i in expenseList.indices){
                            if (expenseList[i].expenseStatus=="PENDING") allIdsSelected.add(expenseList[i].id)
                        }
                        Log.d("AllIdsSelected",allIdsSelected.toString())
                        btnYes.setOnClickListener {
                            hitApproveAllApi(allIdsSelected,customApproveDailog)

                        }
                        customApproveDailog.show()
                    }else{
                        Toast.makeText(this,"There is no pending record in the list for Approval/Rejection",Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this,"You don't have permission to Approve/Reject for all selected users.",Toast.LENGTH_LONG).show()
                }
                // The button ignores taps for 800 ms after every press, whichever branch ran, so a
                // double tap cannot open two dialogs.
                btnAprroveMain!!.isClickable = false
                Handler().postDelayed({ btnAprroveMain!!.isClickable = true }, 800)
            }
            // Same permission and pending checks as Approve All, leading to a reject-all dialog.
            R.id.btnRejectMain->{
                val chkUpdatable = expenseList
                var isUpdatableData=true
                var alreadyActioned=true
                for (i in chkUpdatable.indices){
                    if (expenseList[i].expenseStatus=="PENDING"){
                        Log.d("IsupdatableMaonn","${expenseList[i].isUpdatable}")
                        if (expenseList[i].isUpdatable==false){
                            isUpdatableData=false
                        }
                    }
                }
                for(i in expenseList.indices){
                    if (expenseList[i].expenseStatus=="PENDING"){
                        alreadyActioned=false
                    }
                }
                if (isUpdatableData){
                    if (alreadyActioned==false){
                        val customApproveDailog = Dialog(this, R.style.CustomAlertDialog)
                        customApproveDailog.setContentView(R.layout.approve_reject_dailog_layout)
                        customApproveDailog.getWindow()!!.setLayout(

                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        customApproveDailog.setCancelable(false)
                        val etRemark = customApproveDailog.findViewById<EditText>(R.id.etSceduleRemark)
                        val tvAlert = customApproveDailog.findViewById<TextView>(R.id.tvAlertt)
                        val tvHeader = customApproveDailog.findViewById<TextView>(R.id.tvHeader)
                        val ivCancelCloseDailog = customApproveDailog.findViewById<ImageView>(R.id.imgCancel)
                        val btnYes = customApproveDailog.findViewById<Button>(R.id.btnYess)
                        val btnNo = customApproveDailog.findViewById<Button>(R.id.btnNoo)
                        tvAlert.text =  "Are you sure you want to Reject All this Expense?"
                        tvHeader.text = "Reject All Alert"

                        ivCancelCloseDailog.setOnClickListener {
                            customApproveDailog.dismiss()
                            etRemark.text.clear()
                        }
                        btnNo.setOnClickListener {
                            customApproveDailog.dismiss()
                            etRemark.text.clear()
                        }
                        // As with approve-all, only the PENDING ids in the list are sent.
                        val allIdsSelected = ArrayList<Int>()
                        for (i in expenseList.indices){
                            if (expenseList[i].expenseStatus=="PENDING") allIdsSelected.add(expenseList[i].id)
                        }
                        Log.d("AllIdsSelected",allIdsSelected.toString())
                        btnYes.setOnClickListener {
                            hitRejectAll(allIdsSelected,customApproveDailog)

                        }
                        customApproveDailog.show()
                    }else{
                        Toast.makeText(this,"There is no pending record in the list for Approval/Rejection",Toast.LENGTH_LONG).show()
                    }
                }else{
                    Toast.makeText(this,"You don't have permission to Approve/Reject for all selected users.",Toast.LENGTH_LONG).show()
                }
                // Same 800 ms click lock as the approve button.
                btnRejectMain!!.isClickable = false
                Handler().postDelayed({ btnRejectMain!!.isClickable = true }, 800)
            }
            // The to-date field passes true and the from-date field passes false; getDateDialog
            // checks each pick against the opposite bound.
            R.id.atvTodate-> {
                getDateDialog(true)
            }
            R.id.atvFromDate-> {
                getDateDialog(false);
            }
            R.id.ivMenu -> {
                onBackPressed()
            }
            // Request code 101 is the one onActivityResult waits for before reloading the list.
            R.id.ivAdd->{
                val intent = Intent(this,AddNewExpenseActivity::class.java)
                intent.putExtra("origin","Direct")
                startActivityForResult(intent,101)
            }

            // Toggles the filter panel. Filters take effect only when Apply is pressed.
            R.id.iv_toolbar_filter_icon-> {
                if (findViewById<View>(R.id.filterTab).visibility==View.VISIBLE) {
                   findViewById<View>(R.id.filterTab).visibility=View.GONE
                }
                else{
                   findViewById<View>(R.id.filterTab).visibility=View.VISIBLE
                }
            }


            // The progress dialog appears at once, while the search runs 500 ms later; the panel
            // is hidden at that same moment.
            R.id.tvApply->{
                mainRecycler!!.stopNestedScroll()
                progressDialog!!.show()

                Handler().postDelayed({
                    hitMainApi()
                    findViewById<View>(R.id.filterTab).visibility=View.GONE
                }, 500)


            }
            // Resets every filter field and both bounds to now, but does not reload. The list
            // keeps its current rows until Apply is pressed.
            R.id.tvCancel->{
                atvSelectClient!!.text.clear()
                atvSelectStatus!!.text.clear()
                atvExpenseStatus!!.text.clear()
                atvSelectUser!!.text.clear()
                atvFromDate!!.setText(DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis))
                atvToDate!!.setText(DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis))
                fromDate = Calendar.getInstance().timeInMillis
                toDate = Calendar.getInstance().timeInMillis
            }
        }
    }

    /**
     * POSTs APPROVED for every id collected by the Approve All dialog, with no approvedAmount.
     * Example: ids [3, 7] give "ids":[3,7].
     */
    private fun hitApproveAllApi(allIdsSelected:ArrayList<Int>,customApproveDailog:Dialog) {
        if (Utils.isNetworkAvailable(this)){


            val userInfoModel = UserModel.getInstance(this)
            val jsonObject = JSONObject()
            jsonObject.put("updatedBy",userInfoModel.id)
            jsonObject.put("expenseUpdatedStatus","APPROVED")
            val jsonArray = JSONArray()
            allIdsSelected.forEach{value -> jsonArray.put(value)}
            jsonObject.put("ids",jsonArray)
            Log.d("ApproverAllObj",jsonObject.toString())
            val queue = requestQueueLazy.value
            val url = Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status")
            Log.d("ApproverUrl",Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status"))
            val stringReq = JsonObjectRequest(
                Request.Method.POST, url,jsonObject,
                Response.Listener { response ->
                    Log.d("ApproveAllResponse",response.toString())
                    // On a 200 response, the same go-back or dismiss-and-reload choice as the
                    // single-row approve.
                    if (response.optInt("responseCode") == 200) {
                        DialogUtils.showAlert(this,"Approved Successfully"){
                            if (intent.getStringExtra("origin").equals("meetingFragment")){
                                onBackPressed()
                            }else{
                                customApproveDailog.dismiss()
                                hitMainApi()
                            }
                        }


                    }

                }

                ,Response.ErrorListener { error ->
                    Log.d("ErrorAprrover",error.toString())
                    DialogUtils.showAlert(this,"Something went Wrong!",null)
                })
            queue.add(stringReq)
        }else{

            DialogUtils.showAlert(this, getString(R.string.network_not_available),null)
        }


    }

    /**
     * POSTs REJECTED for all collected ids in one request; otherwise identical to
     * hitApproveAllApi.
     */
    private fun hitRejectAll(allIdsSelected:ArrayList<Int>,customApproveDailog:Dialog) {
        if (Utils.isNetworkAvailable(this)){


            val userInfoModel = UserModel.getInstance(this)
            val jsonObject = JSONObject()
            jsonObject.put("updatedBy",userInfoModel.id)
            jsonObject.put("expenseUpdatedStatus","REJECTED")
            val jsonArray = JSONArray()
            allIdsSelected.forEach { value -> jsonArray.put(value) }
            jsonObject.put("ids",jsonArray)
            Log.d("RejectAllObj",jsonObject.toString())
            val queue = requestQueueLazy.value
            val url = Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status")
            Log.d("RejectAllUrl",Constants.getServiceUrl("client_communicatin/v1/update/user/expense/status"))
            val stringReq = JsonObjectRequest(
                Request.Method.POST, url,jsonObject,
                Response.Listener { response ->
                    Log.d("RejectAllJson",response.toString())
                    // On a 200 response, the same go-back or dismiss-and-reload choice as the
                    // other status updates.
                    if (response.optInt("responseCode") == 200) {
                        DialogUtils.showAlert(this,"Rejected Successfully"){
                            if (intent.getStringExtra("origin").equals("meetingFragment")){
                                onBackPressed()
                            }else{
                                customApproveDailog.dismiss()
                                hitMainApi()
                            }
                        }


                    }

                }

                ,Response.ErrorListener { error ->
                    Log.d("ErrorAprrover",error.toString())
                    DialogUtils.showAlert(this,"Something went Wrong!",null)
                })
            queue.add(stringReq)
        }else{

            DialogUtils.showAlert(this, getString(R.string.network_not_available),null)
        }

    }

    /**
     * Opens a searchable list of user names. If liveDataUserinfo already holds a value and the
     * activity is started, LiveData delivers it during observe, so model is filled before the
     * names are copied below. Picking a row writes the name into atvSelectUser, and hitMainApi
     * later maps it back to an id.
     */
    private fun filterUser() {
        string.clear();
        PreferenceUtils.liveDataUserinfo.observe(this) {
            model.addAll(it)
            Log.d("ModelSizeLive", model.toString())
        }
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val textView = dialog.findViewById<TextView>(R.id.tvDialogBar)

        string.clear()
        // string mirrors model's names in the same order. The picker shows only these names, not
        // ids.
        for (it in model) {
            string.add(it.name)
        }
        var adap = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, string)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adap
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedState = adap.getItem(position)
                atvSelectUser!!.setText(selectedState)
                dialog.dismiss()
            }
        val editText = dialog.findViewById<EditText>(R.id.edit_text)

        editText.hint = "Search User..."
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Case-insensitive substring match over all names, rebuilt on every keystroke.
                // Example: typing "ab" keeps "ABC" and "Cab". When nothing matches, the list keeps
                // showing the previous results.
                val selectedExpenseDto = java.util.ArrayList<String>()

                for (state in string) {
                    val lowerCaseState: String = state?.lowercase()!!
                    val lowerCaseSearchText: String = "$s".lowercase()

                    if (lowerCaseState.contains(lowerCaseSearchText)
                    ) {
                        selectedExpenseDto.add(state)
                    }
                }
                if (selectedExpenseDto.size > 0) {
                    // adap is a var captured by the item click listener above, so reassigning it
                    // makes getItem(position) read from the filtered list that is now on screen.
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        selectedExpenseDto
                    )
                    listView.adapter = adap
                    adap.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Shows the clear icon while the user field has text and hides it when the field is empty.
        // A new watcher is added each time the picker opens.
        atvSelectUser!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
            override fun afterTextChanged(s: Editable?) {
                if(s!!.length>0){
                    ivUserClear!!.visibility=View.VISIBLE
                }
                if (s.length==0){
                    ivUserClear!!.visibility=View.GONE
                }
            }
        })

        dialog.show()

    }
    /**
     * Fetches all expense types with a GET and appends each data entry as ExpenseTypeModel(id,
     * hrmsExpenseName). It appends without clearing, so it is called only once, from setData. A
     * responseCode other than 200 leaves expenseType unchanged.
     */
    private fun hitExpenseTypeUrl() {
        val queue = requestQueueLazy.value
        val url = Constants.getServiceUrl("client_communicatin/v1/get/all/expense/type")
        Log.d("GET_EXPENSE_TYPEURL", Constants.getServiceUrl("client_communicatin/v1/get/all/expense/type"))
        val stringReq = JsonObjectRequest(
            Request.Method.GET, url,null,
            Response.Listener { response ->
                Log.d("ResponseExpenseType", response.toString())
                if (response.optInt("responseCode") == 200) {
                    val resArray = response.optJSONArray("data")
                    // Entries are kept in server order, which is also the order filterType lists
                    // them in.
                    for (i in 0 until resArray.length()) {
                        val resObj = resArray.optJSONObject(i)
                        val id = resObj.optInt("id")
                        val hrmsExpenseName = resObj.optString("hrmsExpenseName")
                        expenseType.add(ExpenseTypeModel(id,hrmsExpenseName))
                }


            }
        }
            ,Response.ErrorListener { error ->
                Log.d("ErrorExpenseType",error.toString())
                // A failed request leaves the type list empty, so the type picker opens with no
                // entries.
                DialogUtils.showAlert(this,"Something went Wrong!",null)
            })
        queue.add(stringReq)
    }

    /**
     * Offers three fixed options for atvSelectStatus. hitMainApi treats only "Meeting Expenses" as
     * true; the other two both send false.
     */
    private fun filterStatus() {
        val selectedExpenseDto = java.util.ArrayList<String>()
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val textView = dialog.findViewById<TextView>(R.id.tvDialogBar)
        selectedExpenseDto.addAll(arrayOf("All","Meeting Expenses","Other Expenses"))
        var adap = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, selectedExpenseDto)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adap
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedState = adap.getItem(position)
                atvSelectStatus!!.setText(selectedState)
                dialog.dismiss()
            }
        // tempList is shared across keystrokes, cleared on each change, and backs the adapter
        // built from it.
        val tempList = java.util.ArrayList<String>()
        val editText = dialog.findViewById<EditText>(R.id.edit_text)

        editText.hint = "Search Expense Wise..."
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Case-insensitive substring search. Example: "meet" leaves only "Meeting
                // Expenses". Unlike the user picker, a search with no match, such as "xyz", shows
                // all three options again.
                tempList.clear()

                for (state in selectedExpenseDto) {
                    val lowerCaseState: String = state?.lowercase()!!
                    val lowerCaseSearchText: String = "$s".lowercase()

                    if (lowerCaseState.contains(lowerCaseSearchText)
                    ) {
                        tempList.add(state)
                    }
                }
                if (tempList.size > 0) {
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                } else if (tempList.size == 0) {
                    // Refilling with the full option list means the list never shows as empty
                    // while typing.
                    tempList.addAll(selectedExpenseDto)
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                }


            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Keeps the status clear icon in step with the field's text: visible when non-empty and
        // hidden when empty.
        atvSelectStatus!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
            override fun afterTextChanged(s: Editable?) {
                if(s!!.length>0){
                    ivSelectStatusClear!!.visibility=View.VISIBLE
                }
                if (s.length==0){
                    ivSelectStatusClear!!.visibility=View.GONE
                }
            }
        })

        dialog.show()
    }


    /**
     * Offers the three status values that hitMainApi sends trimmed as approvedStatus. They are the
     * same strings the bulk buttons compare against expenseStatus.
     */
    private fun filterExpenseStatus() {
        val selectedExpenseDto = java.util.ArrayList<String>()
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val textView = dialog.findViewById<TextView>(R.id.tvDialogBar)
        selectedExpenseDto.addAll(arrayOf("APPROVED","REJECTED","PENDING"))
        var adap = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, selectedExpenseDto)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adap
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedState = adap.getItem(position)
                atvExpenseStatus!!.setText(selectedState)
                dialog.dismiss()
            }
        val tempList = java.util.ArrayList<String>()
        val editText = dialog.findViewById<EditText>(R.id.edit_text)

        editText.hint = "Search Expense Status..."
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same search rule as filterStatus: substring, case-insensitive, and the full list
                // returns when nothing matches.
                tempList.clear()

                for (state in selectedExpenseDto) {
                    val lowerCaseState: String = state?.lowercase()!!
                    val lowerCaseSearchText: String = "$s".lowercase()

                    if (lowerCaseState.contains(lowerCaseSearchText)
                    ) {
                        tempList.add(state)
                    }
                }
                if (tempList.size > 0) {
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                } else if (tempList.size == 0) {
                    tempList.addAll(selectedExpenseDto)
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                }


            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Toggles the expense-status clear icon from the field's length.
        atvExpenseStatus!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
            override fun afterTextChanged(s: Editable?) {
                if(s!!.length>0){
                    ivExpenseStatusClear!!.visibility=View.VISIBLE
                }
                if (s.length==0){
                    ivExpenseStatusClear!!.visibility=View.GONE
                }
            }
        })
        dialog.show()
    }

    /**
     * Lists the names from expenseType. If hitExpenseTypeUrl has not returned or failed, the list
     * is empty.
     */
    private fun filterType() {
        val selectedExpenseDto = java.util.ArrayList<String>()
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val textView = dialog.findViewById<TextView>(R.id.tvDialogBar)
        for (it in expenseType){
            selectedExpenseDto.add(it.expenseName)
        }
        var adap = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, selectedExpenseDto)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adap
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedState = adap.getItem(position)
                atvSelectClient!!.setText(selectedState)
                dialog.dismiss()
            }
        val tempList = java.util.ArrayList<String>()
        val editText = dialog.findViewById<EditText>(R.id.edit_text)

        editText.hint = "Search Expense Type..."
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same search rule as the other fixed pickers, applied to the loaded type names.
                tempList.clear()

                for (state in selectedExpenseDto) {
                    val lowerCaseState: String = state?.lowercase()!!
                    val lowerCaseSearchText: String = "$s".lowercase()

                    if (lowerCaseState.contains(lowerCaseSearchText)
                    ) {
                        tempList.add(state)
                    }
                }
                if (tempList.size > 0) {
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                } else if (tempList.size == 0) {
                    tempList.addAll(selectedExpenseDto)
                    adap = ArrayAdapter(
                        this@GetAllExpenseActivity,
                        android.R.layout.simple_list_item_1,
                        tempList
                    )
                    adap.notifyDataSetChanged()
                    listView.adapter = adap
                }


            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Toggles the type clear icon from the field's length.
        atvSelectClient!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
            override fun afterTextChanged(s: Editable?) {
                if(s!!.length>0){
                    ivSelectClientClear!!.visibility=View.VISIBLE
                }
                if (s.length==0){
                    ivSelectClientClear!!.visibility=View.GONE
                }
            }
        })
        dialog.show()
    }

    /**
     * Opens a date picker on today. The picked day keeps the time of day at which the picker was
     * opened. isTo chooses which bound is set and which opposite bound it is checked against.
     */
    private fun getDateDialog(isTo: Boolean) {
        val myCalendar: Calendar = Calendar.getInstance()

        DatePickerDialog(
            this, { view, year, month, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (isTo) {
                    // A to date earlier than fromDate is refused. Example: fromDate on the 10th
                    // and a pick on the 9th shows the alert.
                    if (myCalendar.timeInMillis < fromDate!!) {
                        DialogUtils.showAlert(this, "To date must be equal or greater than from date ",null)
                        // Returning from the lambda leaves both the field and the bound unchanged
                        // after a refused pick.
                        return@DatePickerDialog
                    }


                    atvToDate!!.setText(
                        DateTimeUtils.getDateFromMilliSec2(
                            myCalendar.timeInMillis
                        )
                    )
                    toDate = myCalendar.timeInMillis
                } else {
                    // a from date up to one day past the to date is still accepted
                    if (myCalendar.timeInMillis > (toDate!! + 86400000)) {
                        DialogUtils.showAlert(this,"From date must be equal or smaller than to date ", null)
                        return@DatePickerDialog
                    }
                    atvFromDate!!.setText(
                        DateTimeUtils.getDateFromMilliSec2(
                            myCalendar.timeInMillis
                        )
                    )
                    fromDate = myCalendar.timeInMillis

                }

            }, myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from AddNewExpenseActivity, opened with code 101, reloads. The
        // reload uses the current filter-panel values.
        if (requestCode == 101 && resultCode == RESULT_OK) {
                hitMainApi()

        }
    }

    override fun onDestroy() {
        // Stopping the queue before super.onDestroy means no further queued request is dispatched
        // after the activity is gone.
        if (requestQueueLazy.isInitialized()) requestQueueLazy.value.stop()
        super.onDestroy()
    }

    /**
     * The page-change callbacks have empty bodies, so these events do nothing.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
