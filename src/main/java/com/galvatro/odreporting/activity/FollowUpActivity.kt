/*
 * Shows the user's scheduled client follow-up meetings in a filterable list, and lets the user
 * start, reschedule, cancel or reassign each one through server calls. setData reads how the
 * screen was opened and sets the date range. It loads the client and user lists, and after a short
 * delay getSceudelApiCall posts the filters and fills followpList, the list FollowUpAdapter
 * displays. When a start point is known, from the intent or from the fused location callback, the
 * result is reordered as a nearest-next route before it is shown. The adapter's four row callbacks
 * open dialogs whose submits go through hitRescheduleApi, hitCancelApi or hitReAssineApi, and each
 * success reloads the list.
 */
package com.galvatro.odreporting.activity

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.DynamicAddMeetingActivity
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.FollowUpAdapter
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.CompanyWiseConfigResponseModel
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.models.ModelForSortedFoloowup
import com.galvatro.odreporting.models.SimpleIdNameModel
import com.galvatro.odreporting.models.SortedArrayForFollowup
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.utils.UtilsConstant

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the toolbar and filter views registered in initListener, and as
 * the pull-to-refresh listener. It overrides the initUI, initListener and setData hooks of
 * BaseActivity.
 */
class FollowUpActivity : BaseActivity(), View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    private var tvToolbarTitle: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var ivFilter: ImageView? = null
    private var ivMenu:ImageView?=null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var atvSelectClient: AutoCompleteTextView? = null
    private var atvSelectStatus: AutoCompleteTextView? = null
    private var atvFromDate: AutoCompleteTextView? = null
    private var atvToDate: AutoCompleteTextView? = null
    private var tvApply: TextView? = null
    private var tvCancel: TextView? = null
    /**
     * Client names offered in the filter dialog. getLeadsClientListApi fills it together with
     * clientListNew, which also holds each id, so a picked name can be turned back into an id.
     */
    private var clientList: ArrayList<String>? = null
    private var clientListNew: ArrayList<SimpleIdNameModel>? = null
    /**
     * The list handed to FollowUpAdapter. After initListener creates it, it is only cleared and
     * refilled, never reassigned.
     */
    lateinit var followpList: ArrayList<FollowUpModel>
    /**
     * The filter range in epoch milliseconds, sent as fromDate and toDate. Both start at the
     * current moment or at the notification's values, and the date picker keeps the current time
     * of day in them.
     */
    var fromDate: Long? = null
    var toDate: Long? = null
    private var progressDialog: ProgressDialog? = null
    private var followupAdpter: FollowUpAdapter? = null
    /**
     * Users from hitUserInfoApi, each named as the name followed by the empCode in parentheses.
     * The reassign submit matches the picked text against these names to find the id.
     */
    private var model: ArrayList<SimpleIdNameModel>? = null
    /**
     * Parts of the reschedule dialog's to date and time; the f fields below hold the from side.
     * Months are zero-based, as Calendar supplies them. getDateDialogNewForTime writes the dates
     * and showTimeDialog writes the times, and each checks one side against the other.
     */
    private var tYear = 0
    private var tMonth = 0
    private var tDay = 0
    private var tSecond = 0
    private var tMinute = 0
    private var tHour = 0
    private var fYear = 0
    private var fMonth = 0
    private var fDay = 0
    private var fSecond = 0
    private var fMinute = 0
    private var fHour = 0
    /**
     * Created by the first getSceudelApiCall and reused by every later list load, and onDestroy
     * stops it. The other requests build their own queue on each call.
     */
    private var followUpQueue: RequestQueue? = null
    /**
     * The adapter currently shown in the user picker. The item click reads from it, so a tap maps
     * to the filtered list when a search is active.
     */
    var adapterNew: ArrayAdapter<String>? = null
    /**
     * Names offered in the reassign picker. They are rebuilt from model on each reassign tap,
     * leaving out the follow-up's current assignee.
     */
    private var userList: ArrayList<String>? = null
    /**
     * The dialog that the reschedule and cancel flows draw into. The cancel flow replaces it with
     * a new Dialog, and the date, time and API helpers find their views through whichever instance
     * is current.
     */
    var scheduleDailog: Dialog? = null
    var reAssignDailog: Dialog? = null
    private var ivSelectClientClear: ImageView? = null
    private var ivSelectStatusClear: ImageView? = null
    var meetingStartConfirmationDialog: Dialog? = null
    /**
     * When true, the reschedule dialog shows from and to date-time fields in place of the single
     * date, and the submit sends both times. The shown code only ever sets it to true.
     */
    var isFromToDateVisible = false
    /**
     * The client and callback are replaced together in requestLocation and onCardClicked. The old
     * callback is unregistered first, so only one stays active.
     */
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var locationCallback: LocationCallback? = null
    /**
     * The last fix stored by the location callback. Both at 0.0 means no fix has arrived, and
     * getSceudelApiCall then keeps the server's order.
     */
    var liveLat = 0.0
    var liveLong = 0.0
    /**
     * When true, starting a meeting asks the user to confirm first.
     */
    var isDurationPopUpVisible = true
    var lat: Double? = 0.000000
    var lng: Double? = 0.000000
    var LatLongOfFollowupsWithId = ArrayList<ModelForSortedFoloowup>()
    /**
     * Scratch list for checkForNearestFollowupMeeting, refilled each round with the distance
     * entries of the follow-ups still to be placed.
     */
    var distanceCalulated = ArrayList<SortedArrayForFollowup>()


    /**
     * Creates scheduleDailog and meetingStartConfirmationDialog up front, so the reschedule flow
     * and onResume can use them with !! at any time. setCancelable(false) keeps the back key and
     * outside taps from closing the confirmation dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_up)
        scheduleDailog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
        meetingStartConfirmationDialog = Dialog(this, R.style.CustomAlertDialog)
        meetingStartConfirmationDialog!!.setContentView(R.layout.scheduled_layout)
        meetingStartConfirmationDialog!!.window!!.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        meetingStartConfirmationDialog!!.setCancelable(false)

    }

    /**
     * Only looks up views. The !! uses in initListener and later methods rely on this having run
     * and on the layout containing each id.
     */
    override fun initUI() {
        ivFilter = findViewById(R.id.iv_toolbar_filter_icon)
        ivMenu = findViewById(R.id.iv_toolbar_menu_icon)
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title)
        recyclerView = findViewById(R.id.sceduleRecylerView)
        atvSelectClient = findViewById(R.id.atvSelectClient)
        atvSelectStatus = findViewById(R.id.atvSelectStatus)
        atvFromDate = findViewById(R.id.atvFromDate)
        atvToDate = findViewById(R.id.atvTodate)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        tvApply = findViewById(R.id.tvApply)
        tvCancel = findViewById(R.id.tvCancel)
        ivSelectStatusClear = findViewById(R.id.ivSelectStatusClear)
        ivSelectClientClear = findViewById(R.id.ivSelectClientClear)

    }

    /**
     * Registers the click and refresh listeners and creates the lists that the response callbacks
     * later append to with !!.
     */
    override fun initListener() {
        ivFilter!!.setOnClickListener(this)
        ivMenu!!.setOnClickListener(this)
        atvSelectClient!!.setOnClickListener(this)
        atvSelectStatus!!.setOnClickListener(this)
        atvToDate!!.setOnClickListener(this)
        atvFromDate!!.setOnClickListener(this)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        atvFromDate!!.setOnClickListener(this)
        atvToDate!!.setOnClickListener(this)
        tvApply!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
        clientList = ArrayList()
        followpList = ArrayList()
        clientListNew = ArrayList()
        progressDialog = DialogUtils.getProgressDialog(this)
        ivSelectClientClear!!.setOnClickListener(this)
        ivSelectStatusClear!!.setOnClickListener(this)

    }

    /**
     * Starts location updates and the user download, then sets the filter range according to how
     * the screen was opened, and starts the client and follow-up loads.
     */
    override fun setData() {
        requestLocation()
        hitUserInfoApi()
        // Origin may be absent. Kotlin's String?.equals then returns false, so neither special
        // case applies and the range starts at the current moment.
        var next = intent.getStringExtra("Origin")
        if (next.equals("DashBoard"))
            findViewById<View>(R.id.cv_toolbar_filter).visibility = View.VISIBLE
        tvToolbarTitle!!.setText("Scheduled Meetings")
        findViewById<TextInputLayout>(R.id.telSelectType).setHint(
            UtilsConstant.checkUpdatableText("Select Client", this)
        )
        findViewById<View>(R.id.llNewClientType).visibility = View.GONE
        // A notification supplies the range as strings of epoch milliseconds, and a missing or
        // non-numeric value throws here. The date fields below still display today's date in this
        // case.
        if(next.equals("Notification"))
        {
            val id = intent.getStringExtra("id")
            val fromDate = intent.getStringExtra("fromDate")
            val toDate = intent.getStringExtra("toDate")
            Log.d("DataComes","$id$fromDate$toDate")
            this.fromDate = fromDate!!.toLong()
            this.toDate = toDate!!.toLong()
        }
        else
        {
            fromDate = Calendar.getInstance().timeInMillis
            toDate = Calendar.getInstance().timeInMillis
        }
        // Posting delays the first load until setData has returned. By then setRecyclerAdapter has
        // created followupAdpter, which the response handling uses with !!.
        var handler = Handler()
        handler.postDelayed(Runnable {
            getSceudelApiCall()
        },500)
        getLeadsClientListApi()
        setRecyclerAdapter()
        var currentDate = DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis)
        atvFromDate!!.setText(currentDate)
        atvToDate!!.setText(currentDate)
        // userList and model are created after hitUserInfoApi is enqueued. This works because
        // Volley delivers the response later on the main thread, after setData has finished.
        userList = ArrayList<String>()
        model = java.util.ArrayList<SimpleIdNameModel>()

    }
    /**
     * Replaces any running location updates with a high-accuracy request (600 ms interval, 100 ms
     * fastest). Its callback stores the newest fix in liveLat and liveLong. Without fine or coarse
     * permission the method returns after creating the client and callback, so no new fix arrives.
     * Callbacks run on the looper of the calling thread.
     */
    fun requestLocation() {
        // Unregistering the previous callback first keeps repeated calls from stacking several
        // live listeners.
        locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        var locationRequest: LocationRequest = LocationRequest.create()
        locationRequest?.apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 600
            fastestInterval = 100
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the batch's last location is kept, and each result overwrites the previous
                // coordinates.
                var location: Location = locationResult.lastLocation!!
                liveLat = location.latitude
                liveLong = location.longitude

            }
        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mFusedLocationClient!!.requestLocationUpdates(
            locationRequest, locationCallback!!,
            Looper.myLooper()
        )

    }


    /**
     * Downloads the clients for the filter. On responseCode 200, each entry of data adds its name
     * to clientList and an id/name pair to clientListNew. Any other code, or a network error,
     * leaves both lists as they were. In the shown code, setData is the only caller.
     */
    private fun getLeadsClientListApi() {
        val id = UserModel.getInstance(this@FollowUpActivity).id
        val requestQueue = Volley.newRequestQueue(this)
        val url = Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + id)
        Log.d("LeadListUrl", Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + id))
        val request = JsonObjectRequest(Request.Method.GET,
            url, null, { response ->
                Log.d("LeadList", response.toString())
                if (response.optInt("responseCode") == 200) {
                    val jsonArr = response.optJSONArray("data")
                    val size = jsonArr.length()
                    for (i in 0 until size) {
                        val objForDate = jsonArr.optJSONObject(i)
                        val clientName = objForDate.optString("name")
                        val clientId = objForDate.optString("id")
                        clientList!!.add(clientName)
                        clientListNew!!.add(SimpleIdNameModel(clientId, clientName))
                    }
                    Log.d("LeadListISze", clientList!!.size.toString())
                }
            }, { error ->
                error.printStackTrace()
            })

        requestQueue.add(request)
    }

    /**
     * Hides the keyboard, then dispatches on the view id. Ids that are not listed are ignored.
     */
    override fun onClick(v: View?) {
        Utils.hideSoftKeyboard(this)
        when (v!!.id) {
            R.id.iv_toolbar_menu_icon->
            {
                onBackPressed()
            }
            R.id.iv_toolbar_filter_icon -> {
                // Toggles the filter panel between shown and gone.
                if (findViewById<View>(R.id.filterTab).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.filterTab).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.filterTab).visibility = View.VISIBLE
                }
            }
            R.id.atvSelectClient -> {
                filterClient()
            }
            R.id.atvSelectStatus -> {

                filterStatus()
            }
            // atvTodate sets the to bound through getDateDialog(true); atvFromDate sets the from
            // bound.
            R.id.atvTodate -> {
                getDateDialog(true)
            }
            R.id.atvFromDate -> {
                getDateDialog(false)

            }
            R.id.swipe_refresh_layout -> {
                recyclerView!!.visibility = View.GONE
                recyclerView!!.stopScroll()

            }
            // Applies the current filter fields by reloading after 500 ms. stopNestedScroll halts
            // list motion before the list is emptied. The filter panel hides only when the delayed
            // reload starts.
            R.id.tvApply -> {
                recyclerView!!.stopNestedScroll()
                var handler = Handler()
                handler.postDelayed(Runnable {
                    getSceudelApiCall()
                    findViewById<View>(R.id.filterTab).visibility = View.GONE
                },500)

            }
            // Resets the filters to no client, no status and a range from now to now, but does not
            // reload. The list changes on the next Apply or refresh.
            R.id.tvCancel -> {
                atvSelectClient!!.text.clear()
                atvSelectStatus!!.text.clear()
                var currentDate = DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis)
                atvFromDate!!.setText(currentDate)
                atvToDate!!.setText(currentDate)
                fromDate = Calendar.getInstance().timeInMillis
                toDate = Calendar.getInstance().timeInMillis
            }
            R.id.ivSelectClientClear -> {
                atvSelectClient!!.text.clear()
            }
            R.id.ivSelectStatusClear -> {
                atvSelectStatus!!.text.clear()
            }
        }
    }

    /**
     * Opens a searchable dialog of the six fixed status values. A tap writes the value into
     * atvSelectStatus, which getSceudelApiCall later sends as communicationFollowUpStatus. Each
     * opening also adds a watcher to atvSelectStatus that shows its clear icon while the field has
     * text.
     */
    private fun filterStatus() {
        var listNew = ArrayList<String>()
        val alertDialog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
        alertDialog.setContentView(R.layout.user_list_layout)
        alertDialog.window?.setLayout(1000, 1600)
        val tvDialogBar = alertDialog.findViewById<TextView>(R.id.tvDialogBar)
        var status = arrayOf("SCHEDULED","CANCELLED","RESCHEDULED","SCHEDULE_RESCHEDULED","COMPLETED","MISSED")
        listNew.addAll(status)
        var adapter =
            ArrayAdapter<String>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                listNew
            )
        val listView = alertDialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adapter
        // The click reads the adapter variable at tap time. After a search, it therefore resolves
        // the position against the filtered list, not against listNew.
        listView.setOnItemClickListener { parent, view, position, id ->
            atvSelectStatus!!.setText(adapter.getItem(position))
            alertDialog.dismiss()
        }
        val editText = alertDialog.findViewById<EditText>(R.id.edit_text)
        editText.hint = "Search Status..."
        // Case-insensitive substring match. Example: typing sched keeps SCHEDULED, RESCHEDULED and
        // SCHEDULE_RESCHEDULED. When nothing matches, the adapter is left alone, so the previous
        // results stay on screen.
        editText.doOnTextChanged { text, start, before, count ->
            val filteredList = ArrayList<String>()
            for (item in listNew) {
                if (item.lowercase().contains(text.toString().lowercase())) {
                    filteredList.add(item)
                }
            }
            if (filteredList.size > 0) {
                adapter =
                    ArrayAdapter<String>(
                        this,
                        android.R.layout.simple_list_item_1,
                        filteredList
                    )
                listView.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
        atvSelectStatus!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0!!.length > 0)
                    ivSelectStatusClear!!.visibility = View.VISIBLE
                if (p0.length == 0) {
                    ivSelectStatusClear!!.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        alertDialog.show()
    }

    /**
     * The same search-and-pick dialog as filterStatus, over clientList. Only the name goes into
     * atvSelectClient; getSceudelApiCall finds the matching id in clientListNew.
     */
    private fun filterClient() {
        val alertDialog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
        alertDialog.setContentView(R.layout.user_list_layout)
        alertDialog.window?.setLayout(1000, 1600)
        val tvDialogBar = alertDialog.findViewById<TextView>(R.id.tvDialogBar)
        var adapter =
            ArrayAdapter<String>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                clientList!!
            )
        val listView = alertDialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adapter
        listView.setOnItemClickListener { parent, view, position, id ->
            atvSelectClient!!.setText(adapter.getItem(position))
            alertDialog.dismiss()
        }
        val editText = alertDialog.findViewById<EditText>(R.id.edit_text)
        editText.hint = "Search "
        editText.addTextChangedListener(object : TextWatcher {
            // Runs on every keystroke. An empty query matches every name, which brings back the
            // full client list.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val listNew = ArrayList<String>()
                for (model in clientList!!) {
                    if ((model.lowercase().contains(p0.toString().lowercase()))) {
                        listNew.add(model)
                    }
                }
                if (listNew.size > 0) {
                    adapter =
                        ArrayAdapter<String>(
                            this@FollowUpActivity,
                            android.R.layout.simple_list_item_1,
                            listNew
                        )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        atvSelectClient!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0!!.length > 0)
                    ivSelectClientClear!!.visibility = View.VISIBLE
                if (p0.length == 0) {
                    ivSelectClientClear!!.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
        alertDialog.show()
    }

    /**
     * Loads the follow-ups for the current filters into followpList. The spinner is shown first;
     * with no network, the method only hides it and alerts. On success, the result is ordered
     * nearest-first when a start point is known, and otherwise shown in server order. The refresh
     * indicator is cleared as soon as the request is enqueued, not when it completes.
     */
    private fun getSceudelApiCall() {
        // Clearing happens in place because the adapter holds this same list. The items come back
        // only when the response is processed.
        followpList.clear()
        followupAdpter?.notifyDataSetChanged()
        recyclerView!!.visibility = View.VISIBLE
        recyclerView!!.stopScroll()
        progressDialog!!.show()
        if (Utils.isNetworkAvailable(this)) {
            followpList.clear()
            val requestQueue = followUpQueue ?: Volley.newRequestQueue(this).also { followUpQueue = it }
            val url =
                Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up")
            Log.d("FollowUpUrl", Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up"))
            var status = ""
            if (atvSelectStatus!!.text.toString() != "") {
                status = atvSelectStatus!!.text.toString().trim()
            }
            var clientId = ""
            // The client id comes from an exact match of the trimmed text against the names in
            // clientListNew. If several clients share the name, the last one wins. An empty or
            // unmatched field sends an empty clientId.
            if (atvSelectClient!!.text.toString() != "") {
                for (model in clientListNew!!) {
                    if (atvSelectClient!!.text.toString().trim() == model.name) {
                        clientId = model.id
                    }
                }
            }
            // Only a screen opened from a notification narrows the query to the intent's id,
            // converted to an int. Otherwise an empty array is sent.
            var assignedTolList = JSONArray()
            if (intent.getStringExtra("Origin").equals("Notification")) {
                var id = intent.getStringExtra("id")
                assignedTolList.put(id!!.toInt())
            }

            val jsonParam = JSONObject()
            jsonParam.put(
                "usersHrmsId",
                UserModel.getInstance(this@FollowUpActivity).hrmsUserId
            )
            jsonParam.put(
                "hrmsCompanyId",
                UserModel.getInstance(this@FollowUpActivity).hrmsCompanyId
            )
            jsonParam.put(
                "userId",
                UserModel.getInstance(this@FollowUpActivity).id
            )
            jsonParam.put(
                "fromDate",
                fromDate
            )
            jsonParam.put(
                "toDate",
                toDate
            )
            jsonParam.put(
                "clientId",
                clientId
            )
            jsonParam.put(
                "assignedToList",
                assignedTolList
            )
            // When no status is chosen, the status key is left out entirely rather than sent
            // empty.
            if (atvSelectStatus!!.text.toString() != "") {
                jsonParam.put(
                    "communicationFollowUpStatus",
                    status
                )
            }
            Log.d("FollowUpJson", jsonParam.toString())
            val request = JsonObjectRequest(Request.Method.POST, url, jsonParam,
                { response ->
                    DialogUtils.hideProgressDialog(progressDialog)
                    Log.d("GetFollowUp", response.toString())
                    // Success needs both responseCode 200 and a responseDescription of exactly
                    // success. Anything else shows the description in an alert and leaves the list
                    // empty.
                    if (response.optInt("responseCode") == 200 && response.optString("responseDescription") == "success") {
                        var followupList = ParsingUtils.parseFollowUp(response)
                        // Cleared again because another load may have started and finished since
                        // this request went out. Without this, both responses would be appended
                        // together.
                        followpList.clear()
                        try {
                            // A start point passed in the intent as lat and long takes precedence
                            // over the live fix, and it is used only when both values are
                            // non-zero.
                            var lat = intent.getDoubleExtra("lat",0.0)
                            var long = intent.getDoubleExtra("long",0.0)
                            Log.d("livelatFromAct",lat.toString())
                            if(lat!=0.0 && long!=0.0)
                            {
                                checkForNearestFollowupMeeting(followupList, lat, long)
                            }
                            else {
                                DialogUtils.showProgressDialog()
                                // requestLocation only restarts the updates. The check below reads
                                // the fix stored by earlier callbacks, not one produced by this
                                // call.
                                requestLocation()
                                Log.d("liveLatAgain",liveLat.toString())
                                // Here one non-zero coordinate is enough, unlike the intent check
                                // above.
                                if (liveLat != 0.0 || liveLong != 0.0) {
                                    checkForNearestFollowupMeeting(followupList, liveLat, liveLong)
                                } else {
                                    followpList.addAll(followupList)
                                    recyclerView!!.recycledViewPool.clear()
                                    followupAdpter!!.notifyDataSetChanged()
                                }
                                DialogUtils.hideProgressDialog()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            followpList.addAll(followupList)
                            recyclerView!!.recycledViewPool.clear()
                            followupAdpter!!.notifyDataSetChanged()
                        }
                    } else {
                        // Notifying the adapter after a failure makes the emptied list show as
                        // empty.
                        recyclerView!!.recycledViewPool.clear()
                        followupAdpter!!.notifyDataSetChanged()
                        DialogUtils.showAlert(
                            this@FollowUpActivity,
                            response.optString("responseDescription")
                        ) {

                        }
                    }
                },
                { error ->
                    error.printStackTrace()
                    // Volley errors hide the spinner and show the error's message in an alert.
                    DialogUtils.hideProgressDialog(progressDialog)
                    DialogUtils.showAlert(this@FollowUpActivity, error.message) {}
                })
            requestQueue.add(request)
        } else {
            DialogUtils.hideProgressDialog(progressDialog)
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null)
        }
        swipeRefreshLayout!!.isRefreshing = false
    }


    /**
     * Attaches the adapter, backed by followpList, and supplies the four row callbacks: open the
     * meeting, reschedule, cancel and reassign. Each callback receives the row position and the
     * adapter's list, and indexes into that list directly.
     */
    private fun setRecyclerAdapter() {
        recyclerView!!.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        val onViewClicked = object : FollowUpAdapter.onViewClicked {
            override fun onCardClicked(position: Int, scheduleList: List<FollowUpModel?>?) {

                // Restarts location tracking at a 100 ms interval, replacing the 600 ms request
                // from requestLocation, so fixes keep arriving while the meeting screen opens.
                locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this@FollowUpActivity)
                var locationRequest: LocationRequest = LocationRequest.create()
                locationRequest?.apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 100
                    fastestInterval = 100
                }

                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        var location: Location = locationResult.lastLocation!!
                        liveLat = location.latitude
                        liveLong = location.longitude

                    }
                }
                if (ActivityCompat.checkSelfPermission(
                        this@FollowUpActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this@FollowUpActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                   // without location permission the meeting can still be started
                } else {
                    mFusedLocationClient!!.requestLocationUpdates(
                        locationRequest, locationCallback!!,
                        Looper.myLooper()
                    )
                }
                var id = UserModel.getInstance(this@FollowUpActivity).id
                // Only the follow-up's assignee can open it: the user's id must equal assignToId
                // parsed as an int. For anyone else, the tap does nothing beyond the location
                // restart.
                if (id == followpList[position].assignToId.toInt()) {
                    // Constants.IsODOn must be true before a meeting can start. Otherwise an alert
                    // sends the user to the dashboard or back.
                    if (Constants.IsODOn) {
                        if (isDurationPopUpVisible) {
                            DialogUtils.showAlertWithCancel(
                                this@FollowUpActivity,
                                "Yes",
                                "Are you sure you want to start the meeting?",
                                Runnable {
                                    // Set before the launch, so later reschedule dialogs show the
                                    // from and to fields.
                                    isFromToDateVisible = true
                                    var intent = DynamicAddMeetingActivity.getIntent(this@FollowUpActivity)!!
                                    intent.putExtra("client_id", scheduleList!![position]!!.clientId)
                                    intent.putExtra("branch", scheduleList[position]!!.branchModel)
                                    intent.putExtra("name", scheduleList[position]!!.clientName)
                                    intent.putExtra("isBranch", true)
                                    intent.putExtra("contactperson",scheduleList[position]!!.contactPerson)
                                    intent.putExtra("contactnumber",scheduleList[position]!!.contactNumber)
                                    intent.putExtra("type", "client")
                                    intent.putExtra("isBtnSelected", false)
                                    intent.putExtra("followupId",scheduleList[position]!!.folloupId)
                                    intent.putExtra("isComm", true)
                                    startActivity(intent)
                                },
                                Runnable { })
                        } else {
                            // The same launch without the confirmation step. Here the contact
                            // fields come from followpList rather than from scheduleList at the
                            // same position.
                            var intent = DynamicAddMeetingActivity.getIntent(this@FollowUpActivity)!!
                            intent.putExtra("client_id", scheduleList!![position]!!.clientId)
                            intent.putExtra("branch", scheduleList[position]!!.branchModel)
                            intent.putExtra("name", scheduleList[position]!!.clientName)
                            intent.putExtra("isBranch", true)
                            intent.putExtra("contactperson",followpList[position].contactPerson)
                            intent.putExtra("contactnumber",followpList[position].contactNumber)
                            intent.putExtra("type", "client")
                            intent.putExtra("isComm", true)
                            intent.putExtra("isBtnSelected",false)
                            intent.putExtra("followupId",scheduleList[position]!!.folloupId)
                            startActivity(intent)
                        }
                    } else {
                        DialogUtils.showAlertForOd(
                            this@FollowUpActivity,
                            "First Start the OD from dashboard"
                        ) {
                            // A launch from a notification opens DashboardActivity explicitly; any
                            // other launch just goes back.
                            if (intent.getStringExtra("Origin").equals("Notification")) {
                                startActivity(
                                    Intent(
                                        this@FollowUpActivity,
                                        DashboardActivity::class.java
                                    )
                                )
                            } else {
                                onBackPressed()
                            }
                        }
                    }

                }
            }
        }
        val onRescheduleCLicked = object : FollowUpAdapter.onRescheduleCLicked {
            override fun onResuduleClicked(
                position: Int,
                scheduleList: List<FollowUpModel?>?
            ) {
                UserModel.getInstance(this@FollowUpActivity)
                // The company configuration decides the dialog mode: an
                // IS_MEETING_SCHEDULED_WITH_TIME entry, or no configuration at all, turns on the
                // from and to fields. A value already held is delivered as soon as observing
                // starts while the activity is active, so it can affect the check below. A later
                // value affects only the next opening.
                val cfLiveData = PreferenceUtils.companyCofigList
                cfLiveData.observe(this@FollowUpActivity, Observer<CompanyWiseConfigResponseModel> { model ->
                    if (model != null) {
                        for (i in 0 until model.data.size) {
                            if (model.data[i].configurationName == "IS_MEETING_SCHEDULED_WITH_TIME") {
                                isFromToDateVisible = true
                            }
                        }
                    } else {
                        isFromToDateVisible = true
                    }
                })

                // The shared scheduleDailog is reused, so setContentView inflates fresh views on
                // each opening, and the listeners below are attached to these new views.
                scheduleDailog!!.setContentView(R.layout.scheduled_layout)
                scheduleDailog!!.window!!.setLayout(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1200
                )
                scheduleDailog!!.setCancelable(false)
                val cons =
                    scheduleDailog!!.findViewById<ConstraintLayout>(R.id.schedueMain)
                cons.setBackgroundResource(R.drawable.backgound_border_blue_curved)
                val etSceduleRemark =
                    scheduleDailog!!.findViewById<EditText>(R.id.etSceduleRemark)
                val tvScedule =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvScedule)
                val atvDateScedule =
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvDateScedule)
                val imgCancel =
                    scheduleDailog!!.findViewById<ImageView>(R.id.imgCancel)
                var atvFromDateNew =
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvFromDateNew)
                var atvToDateNew =
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvToDateNew)
                var tvFromTime =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvFromTime)
                var tvToTime =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvToTIme)
                var tvFromTimeDemo =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvFromTimeDemo)
                var tvToDateDemo =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvToTimeDemo)
                // In date-time mode the single date field is hidden. atvDateScedule is still
                // filled when the to date is picked, which lets the submit check pass.
                if (isFromToDateVisible) {
                    atvDateScedule.visibility = View.GONE
                    scheduleDailog!!.findViewById<View>(R.id.telFromDate).visibility = View.VISIBLE
                    scheduleDailog!!.findViewById<View>(R.id.telToDate).visibility = View.VISIBLE
                }
                tvScedule.text = "ReSchedule Meeting"
                imgCancel.setOnClickListener {
                    scheduleDailog!!.dismiss()
                    atvDateScedule.text.clear()
                    etSceduleRemark.text.clear()
                    atvFromDateNew.text.clear()
                    atvToDateNew.text.clear()
                    tvFromTime.text = ""
                    tvToTime.text = ""
                }
                // The picker opens asynchronously, so these clears run first. Picking a from date
                // therefore always discards the old to date and both times.
                atvFromDateNew.setOnClickListener {
                    getDateDialogNewForTime(false)
                    atvFromDateNew.text.clear()
                    atvToDateNew.text.clear()
                    tvFromTime.text = ""
                    tvToTime.text = ""
                }
                // The to date cannot be picked before a from date, because getDateDialogNewForTime
                // compares it against the from parts.
                atvToDateNew.setOnClickListener {
                    if (atvFromDateNew.text.toString() == "") {
                        Toast.makeText(
                            this@FollowUpActivity,
                            "Select From Date First",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        getDateDialogNewForTime(true)
                    }
                }
                // In single-date mode, getDateDialogNew fills this field and copies the date into
                // atvToDateNew, which the submit reads for reScheduledAt.
                atvDateScedule.setOnClickListener {
                    getDateDialogNew(
                        atvDateScedule,
                        scheduleList?.get(position)!!.sceduledDate
                    )
                }

                val btnScheduleSubmit =
                    scheduleDailog!!.findViewById<Button>(R.id.btnScheduleSubmit)
                // Submitting requires a non-empty atvDateScedule. The to-date text is parsed with
                // the dd/MM/yyyy pattern and rewritten as yyyy-MM-dd for reScheduledAt. If parsing
                // fails, the value stays empty and is still sent.
                btnScheduleSubmit.setOnClickListener {
                    if (atvDateScedule.text.toString() == "" && atvDateScedule.text.toString() != null) {
                        Toast.makeText(
                            this@FollowUpActivity,
                            "Select date to continue",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        var toDate = ""
                        try {
                            // Example of the conversion: text 05/03/ followed by a four-digit year
                            // becomes that year followed by -03-05.
                            val sdf = SimpleDateFormat("dd/MM/yyyy")
                            val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                            val todatews = atvToDateNew!!.text.toString().trim()
                            println(sdf2.format(sdf.parse(todatews)))
                            toDate = sdf2.format(sdf.parse(todatews))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        var jsonScedule = JSONObject()
                        try {
                            jsonScedule.put(
                                "updatedBy",
                                UserModel.getInstance(this@FollowUpActivity).id
                            )
                            jsonScedule.put(
                                "id",
                                scheduleList?.get(position)!!.folloupId
                            )
                            jsonScedule.put(
                                "reScheduledAt",
                                toDate
                            )
                            jsonScedule.put(
                                "updatedRemarks",
                                etSceduleRemark.text.toString().trim()
                            )
                            jsonScedule.put(
                                "communicationFollowUpStatus",
                                "RESCHEDULED"
                            )
                            // In date-time mode, both bounds are sent as the epoch-millisecond
                            // strings that showTimeDialog stored in the hidden views. They are
                            // empty if no valid time was accepted.
                            if (isFromToDateVisible) {
                                jsonScedule.put(
                                    "meetingScheduledFromDateTime",
                                    tvFromTimeDemo.text
                                )
                                jsonScedule.put(
                                    "meetingScheduledToDateTime",
                                    tvToDateDemo.text
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Log.d("ResedulePayload", jsonScedule.toString())
                        // The dialog stays open until the response arrives. With no network it
                        // stays open and an alert is shown.
                        hitRescheduleApi(
                            jsonScedule,
                            scheduleList!!,
                            scheduleList[position]!!.folloupId
                        )
                    }


                }
                scheduleDailog!!.show()
            }
        }
        val onCanceled = object : FollowUpAdapter.onCanceled {
            override fun onCanceledClicked(position: Int, scheduleList: List<FollowUpModel?>?) {
                UserModel.getInstance(this@FollowUpActivity)
                // A new dialog replaces scheduleDailog, so hitCancelApi and any later reschedule
                // work with this instance.
                scheduleDailog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
                scheduleDailog!!.setContentView(R.layout.scheduled_layout)
                scheduleDailog!!.window!!.setLayout(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    800
                )
                scheduleDailog!!.setCancelable(false)
                val cons =
                    scheduleDailog!!.findViewById<ConstraintLayout>(R.id.schedueMain)
                cons.setBackgroundResource(R.drawable.background_border_red_curved)
                val etSceduleRemark =
                    scheduleDailog!!.findViewById<EditText>(R.id.etSceduleRemark)
                val tvScedule =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvScedule)
                val tvSelectDate =
                    scheduleDailog!!.findViewById<TextView>(R.id.tvSelectDate)
                val atvDateScedule =
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvDateScedule)
                val imgCancel =
                    scheduleDailog!!.findViewById<ImageView>(R.id.imgCancel)
                etSceduleRemark.hint = "Your remark in 150 characters*"
                tvScedule.text = "Cancel Meeting"
                // Cancelling needs no date, so the date field and its label are hidden.
                atvDateScedule.visibility = View.GONE
                tvSelectDate.visibility = View.GONE
                imgCancel.setOnClickListener {
                    scheduleDailog!!.dismiss()
                    atvDateScedule.text.clear()
                    etSceduleRemark.text.clear()
                }
                val btnScheduleSubmit =
                    scheduleDailog!!.findViewById<Button>(R.id.btnScheduleSubmit)
                // The payload is built first but sent only if the trimmed remark is non-empty. An
                // empty remark sets an error on the field and keeps the dialog open.
                btnScheduleSubmit.setOnClickListener {
                    var jsonScedule = JSONObject()
                    try {
                        jsonScedule.put(
                            "updatedBy",
                            UserModel.getInstance(this@FollowUpActivity).id
                        )
                        jsonScedule.put(
                            "id",
                            scheduleList?.get(position)!!.folloupId
                        )
                        jsonScedule.put(
                            "updatedRemarks",
                            etSceduleRemark.text.toString().trim()
                        )
                        jsonScedule.put(
                            "communicationFollowUpStatus",
                            "CANCELLED"
                        )

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Log.d("CanceledPayload", jsonScedule.toString())

                    if (etSceduleRemark.text.toString().trim().equals("")) {
                        etSceduleRemark.error = "Please fill the remark"
                    } else {
                        // A null follow-up id sends nothing.
                        scheduleList!![position]?.folloupId?.let {
                            hitCancelApi(
                                jsonScedule,
                                it,
                                scheduleList
                            )
                        }
                    }


                }
                scheduleDailog!!.show()
            }
        }
        val onReAssign = object : FollowUpAdapter.onReAssign {
            override fun onReAssignClicked(position: Int, scheduleList: List<FollowUpModel?>?) {
                // A new reassign dialog is built on each tap, and the back key or an outside touch
                // can close it.
                reAssignDailog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
                reAssignDailog!!.setContentView(R.layout.reassign_layout)
                reAssignDailog!!.window!!.setLayout(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                reAssignDailog!!.setCancelable(true)
                val atvList =
                    reAssignDailog!!.findViewById<AutoCompleteTextView>(R.id.atvUserListSchedule)
                val btnScheduleSubmit =
                    reAssignDailog!!.findViewById<Button>(R.id.btnScheduleSubmit)
                val imgCancel =
                    reAssignDailog!!.findViewById<ImageView>(R.id.imgCancel)
                imgCancel.setOnClickListener {
                    reAssignDailog!!.cancel()
                }

                var assignToId = ""

                // userList is rebuilt from model, leaving out the current assignee, so the same
                // user is never offered. If hitUserInfoApi has not answered yet, model is empty
                // and so is the picker.
                userList!!.clear()
                model?.forEach { user ->
                    if (user.id != scheduleList?.get(position)!!.assignToId) {
                        userList!!.add(user.name)
                    }
                }
                atvList.setOnClickListener {
                    getUserDailog(atvList)
                }
                btnScheduleSubmit.setOnClickListener {
                    if (atvList.text.toString() == "") {
                        Toast.makeText(
                            this@FollowUpActivity,
                            "Select User First to Continue",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Maps the picked display text back to an id by exact match against the
                        // names in model. With no match, assignToId stays empty and is sent that
                        // way. With duplicate names, the last match wins.
                        for (user in model!!) {
                            if (user.name == atvList.text.toString()) {
                                assignToId = user.id
                                Log.d("IdAssiGN", user.id)
                                Log.d("NameAssiGN", user.name)
                            }
                        }
                        val folloupId = scheduleList!![position]!!.folloupId
                        hitReAssineApi(
                            folloupId,
                            assignToId,
                            atvList,
                            UserModel.getInstance(this@FollowUpActivity).id
                        )
                    }

                }
                reAssignDailog!!.show()

            }
        }
        followupAdpter = FollowUpAdapter(
            this@FollowUpActivity,
            followpList,
            onViewClicked,
            onRescheduleCLicked,
            onCanceled,
            onReAssign
        )
        recyclerView!!.adapter = followupAdpter

    }


    /**
     * isTo true handles the to date and false the from date of the reschedule dialog. The to
     * date must fall on the same calendar day as the from date. A different day only shows an
     * alert, and the fields are left untouched.
     */
    private fun getDateDialogNewForTime(isTo: Boolean) {
        val myCalendar: Calendar = Calendar.getInstance()

        // Both branches keep the current time of day in myCalendar; only the date parts come from
        // the picker.
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            if (isTo) {
                tYear = year
                tMonth = monthOfYear
                tDay = dayOfMonth
                // Because the to date must equal the from date, showTimeDialog's same-day check
                // only needs to compare hours and minutes.
                if (fYear == tYear && fMonth == tMonth && fDay == tDay) {
                    val atvToDateNew =
                        scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvToDateNew)
                    atvToDateNew.setText(
                        DateTimeUtils.getDateFromMilliSec2(
                            myCalendar.timeInMillis
                        )
                    )
                    showTimeDialog(isTo)
                    var toDate = ""
                    try {
                        val sdf = SimpleDateFormat("dd/MM/yyyy")
                        val sdf2 = SimpleDateFormat("yyyy-MM-dd")
                        val todatews = atvToDateNew.text.toString().trim()
                        println(sdf2.format(sdf.parse(todatews)))
                        toDate = sdf2.format(sdf.parse(todatews))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Writes the to date as yyyy-MM-dd into atvDateScedule, which is hidden in
                    // date-time mode, so the submit handler's non-empty check is met.
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvDateScedule).setText(
                        toDate
                    )

                } else {
                    DialogUtils.showAlert(
                        this@FollowUpActivity,
                        "To date must be equal to from date ",
                        null
                    )
                }

            } else {
                fYear = year
                fMonth = monthOfYear
                fDay = dayOfMonth
                showTimeDialog(isTo)
                val atvFromDateNew =
                    scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvFromDateNew)
                atvFromDateNew.setText(
                    DateTimeUtils.getDateFromMilliSec2(
                        myCalendar.timeInMillis
                    )
                )

            }
        }
        var calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Today is the earliest selectable day, so neither bound can lie in an earlier day.
        dialog.datePicker.minDate = calendar.timeInMillis
        dialog.show()
    }

    /**
     * Posts the reassignment with the follow-up id, the new assignee id and the acting user id.
     * responseCode 200 dismisses the dialog, clears the picked name and reloads the list. Any
     * other code shows the server's description in a toast and leaves the dialog open for another
     * try.
     */
    private fun hitReAssineApi(
        folloupId: String,
        assignToId: String,
        atvList: AutoCompleteTextView,
        id: Int
    ) {
        val requestQueue = Volley.newRequestQueue(this)
        val url = Constants.getServiceUrl(
            "client_communicatin/v1/reassigned/communication/follow/up"
        )
        Log.d(
            "ReAssignURl",
            Constants.getServiceUrl("client_communicatin/v1/reassigned/communication/follow/up")
        )
        val jsonParam = JSONObject()
        jsonParam.put(
            "id",
            folloupId
        )
        jsonParam.put(
            "reAssignedToId",
            assignToId
        )
        jsonParam.put(
            "updatedBy",
            id
        )

        Log.d("ReaasingObj", jsonParam.toString())
        val request = JsonObjectRequest(Request.Method.POST, url, jsonParam,
            { response ->
                Log.d("reAssineResponse", response.toString())
                if (response.optInt("responseCode") != 200) {
                    Toast.makeText(
                        this@FollowUpActivity,
                        response.optString("responseDescription"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    reAssignDailog!!.dismiss()
                    Toast.makeText(
                        this@FollowUpActivity,
                        response.optString("responseDescription"),
                        Toast.LENGTH_SHORT
                    ).show()
                    atvList.text.clear()
                    getSceudelApiCall()
                }
            },
            { error ->
                error.printStackTrace()
                DialogUtils.showAlert(this@FollowUpActivity, error.message) {}
            })
        requestQueue.add(request)
    }

    /**
     * isTo true sets the to time and false the from time. Each accepted time is written
     * twice: as display text and as milliseconds in the hidden *Demo view that the submit handler
     * sends.
     */
    private fun showTimeDialog(isTo: Boolean) {
        val calendarNow = Calendar.getInstance()
        val myCalendar = Calendar.getInstance()
        val tvFromTime = scheduleDailog!!.findViewById<TextView>(R.id.tvFromTime)
        val tvToTime = scheduleDailog!!.findViewById<TextView>(R.id.tvToTIme)
        val tvFromTimeDemo = scheduleDailog!!.findViewById<TextView>(R.id.tvFromTimeDemo)
        val tvToTimeDemo = scheduleDailog!!.findViewById<TextView>(R.id.tvToTimeDemo)
        // The picker starts at the current time and uses 12-hour mode, because the last argument
        // is false.
        TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                myCalendar.set(Calendar.MINUTE, minute)
                // Setting the year, month and day after the hour keeps the chosen time. Seconds
                // and milliseconds keep their values from when the dialog opened.
                if (isTo) myCalendar.set(tYear, tMonth, tDay) else myCalendar.set(fYear, fMonth, fDay)
                // Example with a from time of 10:30 on the same day: a to time of 10:30 or 09:45
                // is refused and clears the to date, while 10:31 is accepted, subject to the today
                // check.
                if (isTo) {
                    tHour = hourOfDay
                    tMinute = minute
                    tSecond = 0
                    val isToday = tYear == calendarNow.get(Calendar.YEAR) &&
                            tMonth == calendarNow.get(Calendar.MONTH) &&
                            tDay == calendarNow.get(Calendar.DAY_OF_MONTH)
                    // on the same day the to time has to be later than the from time
                    if (fDay == tDay && (hourOfDay < fHour || (hourOfDay == fHour && minute <= fMinute))) {
                        Toast.makeText(
                            this@FollowUpActivity,
                            "To time should be greater than from time",
                            Toast.LENGTH_SHORT
                        ).show()
                        tvToTime.text = ""
                        scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvToDateNew).setText("")
                    } else if (isToday) {
                        // For today, a time earlier than now is refused and clears the date; for a
                        // later day, any time is accepted.
                        if (myCalendar.timeInMillis >= calendarNow.timeInMillis) {
                            tvToTime.visibility = View.VISIBLE
                            tvToTime.text = DateTimeUtils.getTimeFromMilliSec(myCalendar.timeInMillis)
                            tvToTimeDemo.text = myCalendar.timeInMillis.toString()
                        } else {
                            Toast.makeText(this@FollowUpActivity, "Invalid Time", Toast.LENGTH_LONG).show()
                            tvToTime.text = ""
                            scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvToDateNew).setText("")
                        }
                    } else {
                        tvToTime.text = DateTimeUtils.getTimeFromMilliSec(myCalendar.timeInMillis)
                        tvToTimeDemo.text = myCalendar.timeInMillis.toString()
                    }
                } else {
                    // The from time is stored before it is validated, so even a refused from time
                    // sets fHour and fMinute for the next to-time check.
                    fHour = hourOfDay
                    fMinute = minute
                    fSecond = 0
                    if (fYear == calendarNow.get(Calendar.YEAR) &&
                        fMonth == calendarNow.get(Calendar.MONTH) &&
                        fDay == calendarNow.get(Calendar.DAY_OF_MONTH)
                    ) {
                        if (myCalendar.timeInMillis >= calendarNow.timeInMillis) {
                            tvFromTime.visibility = View.VISIBLE
                            tvFromTime.text = DateTimeUtils.getTimeFromMilliSec(myCalendar.timeInMillis)
                            tvFromTimeDemo.text = myCalendar.timeInMillis.toString()
                        } else {
                            Toast.makeText(this@FollowUpActivity, "Invalid Time", Toast.LENGTH_LONG).show()
                            tvFromTime.text = ""
                            scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvFromDateNew).setText("")
                        }
                    } else {
                        tvFromTime.text = DateTimeUtils.getTimeFromMilliSec(myCalendar.timeInMillis)
                        tvFromTimeDemo.text = myCalendar.timeInMillis.toString()
                    }
                }
            },
            myCalendar.get(Calendar.HOUR_OF_DAY),
            myCalendar.get(Calendar.MINUTE),
            false
        ).show()
    }

    /**
     * Fetches the user list for the reassign picker. On responseCode 200, each entry of
     * data.userDtoList is appended to model as its id with a name plus the empCode in parentheses.
     * Errors are ignored, which leaves the picker empty.
     */
    private fun hitUserInfoApi() {
        val instance = UserModel.getInstance(this)
        val requestQueue = Volley.newRequestQueue(this)
        val url =
            Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo") + "/" + instance.hrmsUserId + "/" + instance.id

        Log.d(
            "UserInfoUrl", Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo") + "/" + instance.hrmsUserId + "/" + instance.id
        )
        val request = JsonObjectRequest(Request.Method.GET,
            url, null, { response ->
                Log.d("ResponseUserInfo", response.toString())
                if (response.optInt("responseCode") == 200) {
                    val dataObj = response.optJSONObject("data")
                    if (dataObj != null) {
                        val jsonArr = dataObj.optJSONArray("userDtoList")
                        val size = jsonArr.length()
                        for (i in 0 until size) {
                            val objForDate = jsonArr.optJSONObject(i)
                            val UserName = objForDate.optString("name")
                            val userId = objForDate.optString("id")
                            val empCode = objForDate.optString("empCode")
                            model!!.add(
                                SimpleIdNameModel(
                                    userId,
                                    UserName + "(" + empCode + ")"
                                )
                            )
                        }
                    }

                    Log.d("ListOfUser", userList.toString())

                }

            }, { error ->
            })
        requestQueue.add(request)
    }

    /**
     * A searchable picker over userList; a tap writes the chosen display name into the reassign
     * field. The tap reads adapterNew, so filtering replaces that field rather than a local
     * adapter.
     */
    private fun getUserDailog(atvList: AutoCompleteTextView) {
        val alertDialog = Dialog(this@FollowUpActivity, R.style.CustomAlertDialog)
        alertDialog.setContentView(R.layout.user_list_layout)
        alertDialog.window!!.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1200
        )
        adapterNew =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, userList!!)
        val listView = alertDialog.findViewById<ListView>(R.id.list_view)

        listView.adapter = adapterNew
        alertDialog.findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                val listNew = ArrayList<String>()
                for (type in userList!!) {
                    if ((type.lowercase(Locale.getDefault())
                            .contains(p0.toString().lowercase(Locale.getDefault())))
                    ) {
                        listNew.add(type)
                    }
                    Log.d("FilterList", listNew.toString())
                }

                // When nothing matches, the previous list stays, so a query with no matches keeps
                // showing the last non-empty results.
                if (listNew.size > 0) {
                    adapterNew =
                        ArrayAdapter(
                            this@FollowUpActivity,
                            android.R.layout.simple_list_item_1,
                            listNew
                        )
                    alertDialog.findViewById<ListView>(R.id.list_view)
                        .setAdapter(adapterNew)
                    adapterNew!!.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(p0: Editable) {

            }

            override fun beforeTextChanged(
                p0: CharSequence,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }
        })
        listView.setOnItemClickListener { parent, view, position, id ->
            atvList.setText(adapterNew!!.getItem(position))
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Posts the cancel payload to the update endpoint, where responseCode 0 means success. On
     * success it dismisses the dialog, clears the remark, sets Constants.isFollowupDataChanges,
     * reloads the list and cancels the local alarm keyed by the follow-up id as an int. Other
     * codes dismiss the dialog and toast the description. Network errors are only logged and leave
     * the dialog open.
     */
    private fun hitCancelApi(
        jsonScedule: JSONObject,
        folloupId: String,
        scheduleList: List<FollowUpModel?>
    ) {
        // Looked up now from the current scheduleDailog, so the callback can clear the remark
        // later.
        val etSceduleRemark = scheduleDailog!!.findViewById<EditText>(R.id.etSceduleRemark)
        if (Utils.isNetworkAvailable(this)) {

            val requestQueue = Volley.newRequestQueue(this)
            val url = Constants.getServiceUrl(
                "client_communicatin/v1/update/communication/follow/up"
            )
            val request =
                JsonObjectRequest(Request.Method.POST, url, jsonScedule, { response ->
                    Log.d("ScheduledResponse", response.toString())
                    if (response.optInt("responseCode") == 0) {
                        scheduleDailog!!.dismiss()
                        Toast.makeText(
                            this@FollowUpActivity,
                            "Meeting Cancelled Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        etSceduleRemark!!.text.clear()
                        Constants.isFollowupDataChanges = true
                        getSceudelApiCall()
                        // The alarm id is the follow-up id parsed as an int, the same key
                        // hitRescheduleApi cancels.
                        Utils.cancelAlarm(this, folloupId.toInt())
                    }  else {
                        scheduleDailog!!.dismiss()
                        Toast.makeText(
                            this@FollowUpActivity,
                            response.optString("responseDescription"),
                            Toast.LENGTH_SHORT
                        ).show()
                        etSceduleRemark!!.text.clear()
                    }
                }, { error ->
                    Log.d("ErrorScheduled",error.toString())
                })
            requestQueue.add(request)

        } else {
            DialogUtils.showAlert(
                this@FollowUpActivity,
                getString(R.string.network_not_available),
                null
            )
        }
    }

    /**
     * Uses the same endpoint and success code as hitCancelApi. On success, the local alarm for
     * this follow-up is cancelled before the dialog closes. The date and remark fields are cleared
     * on both success and failure.
     */
    private fun hitRescheduleApi(
        jsonScedule: JSONObject,
        scheduleList: List<FollowUpModel?>,
        folloupId: String
    ) {
        val etSceduleRemark = scheduleDailog!!.findViewById<EditText>(R.id.etSceduleRemark)
        val atvDate = scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvDateScedule)
        if (Utils.isNetworkAvailable(this)) {

            val requestQueue = Volley.newRequestQueue(this)
            val url = Constants.getServiceUrl(
                "client_communicatin/v1/update/communication/follow/up"
            )
            val request =
                JsonObjectRequest(Request.Method.POST, url, jsonScedule, { response ->
                    Log.d("ScheduledResponse", response.toString())
                    if (response.optInt("responseCode") == 0) {
                        Utils.cancelAlarm(this, folloupId.toInt())
                        scheduleDailog!!.dismiss()
                        Toast.makeText(
                            this,
                            "Meeting ReScheduled Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        atvDate.text.clear()
                        etSceduleRemark!!.text.clear()
                        Constants.isFollowupDataChanges = true
                        getSceudelApiCall()
                    } else {
                        scheduleDailog!!.dismiss()
                        Toast.makeText(
                            this,
                            response.optString("responseDescription"),
                            Toast.LENGTH_LONG
                        ).show()
                        atvDate.text.clear()
                        etSceduleRemark!!.text.clear()
                    }
                }, { error ->
                    Log.d("ErrorScheduled",error.toString())
                })
            requestQueue.add(request)

        } else {
            DialogUtils.showAlert(
                this@FollowUpActivity,
                getString(R.string.network_not_available),
                null
            )
        }
    }

    /**
     * Single-date picker for the reschedule dialog. The chosen day, with the current time of day,
     * is written to tv and mirrored into atvToDateNew. Days before today cannot be picked.
     */
    private fun getDateDialogNew(
        tv: AutoCompleteTextView,
        sceduledDate: String?
    ) {
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            tv.setText(DateTimeUtils.getDateFromMilliSec2(myCalendar.timeInMillis))
            scheduleDailog!!.findViewById<AutoCompleteTextView>(R.id.atvToDateNew).setText(
                DateTimeUtils.getDateFromMilliSec2(
                    myCalendar.timeInMillis
                )
            )
        }
        val dialog = DatePickerDialog(
            this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.minDate = myCalendar.timeInMillis
        dialog.show()
    }

    /**
     * Pull-to-refresh hides the list and the filter panel, then reloads after 500 ms with the
     * filters currently set. The list becomes visible again when getSceudelApiCall starts.
     */
    override fun onRefresh() {
        recyclerView!!.visibility = View.GONE
        recyclerView!!.stopScroll()
        if (findViewById<View>(R.id.filterTab).visibility == View.VISIBLE) {
            findViewById<View>(R.id.filterTab).visibility = View.GONE
        }
        var handler = Handler()
        handler.postDelayed(Runnable {
            getSceudelApiCall()
        },500)

    }

    /**
     * isTo true sets the list filter's to date and false its from date. Both are kept as
     * epoch milliseconds that include the time of day.
     */
    private fun getDateDialog(isTo: Boolean) {
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            if (isTo) {
                // Compared against the stored fromDate, time of day included. Example: if fromDate
                // was set at 15:00 on some day and the user picks that same day at 14:00, the to
                // date is refused.
                if (myCalendar.timeInMillis < fromDate!!) {
                    DialogUtils.showAlert(
                        this@FollowUpActivity,
                        "To date must be equal or greater than from date ",
                        null
                    )
                } else {
                    atvToDate!!.setText(DateTimeUtils.getDateFromMilliSec2(myCalendar.timeInMillis))
                    toDate = myCalendar.timeInMillis
                }

            } else {
                // The from date may exceed toDate by up to 86,400,000 ms, which is 24 hours.
                // Example: with toDate at 10:00 on one day, a from date picked on the next day at
                // 09:00 passes, while the next day at 11:00 is refused.
                if (myCalendar.timeInMillis > (toDate!! + 86400000)) {
                    DialogUtils.showAlert(
                        this@FollowUpActivity,
                        "From date must be equal or smaller than to date ",
                        null
                    )
                } else {
                    atvFromDate!!.setText(DateTimeUtils.getDateFromMilliSec2(myCalendar.timeInMillis))
                    fromDate = myCalendar.timeInMillis
                }

            }
        }
        // There is no minimum date here, so the filter range may lie in the past.
        DatePickerDialog(
            this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
            .show()
    }

    /**
     * When Constants.DataChanges.isFollowupCompleted is set, this clears the flag, sets
     * Constants.isFollowupDataChanges, reloads the list and closes the confirmation dialog.
     * Without the flag, returning to the screen does not reload.
     */
    override fun onResume() {
        super.onResume()
        if (Constants.DataChanges.isFollowupCompleted) {
            Constants.isFollowupDataChanges = true
            Log.d("ConstanceIsFollowup2", Constants.isFollowupDataChanges.toString())
            Constants.DataChanges.isFollowupCompleted = false
            getSceudelApiCall()
            meetingStartConfirmationDialog!!.dismiss()
        }

    }

    /**
     * Stops location updates and the queue used for list loads.
     */
    override fun onDestroy() {
        locationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        followUpQueue?.stop()
        super.onDestroy()
    }
    /**
     * Spherical law of cosines: takes the central angle between the two points, converts it to
     * degrees and multiplies by 60 × 1.1515 × 1000. Inputs are decimal degrees. The caller only
     * sorts by the result, so the constant factor does not change which branch comes out nearest.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
        dist = Math.acos(dist)
        dist = rad2deg(dist)
        dist *=  60 * 1.1515* 1000
        return dist
    }

    /**
     * Orders the follow-ups as a greedy route. Start at (lat, long), pick the nearest remaining
     * branch, append it to followpList, then measure again from that branch. Example: from start S
     * with branches A, B and C at 2, 5 and 9 units, A comes first. The next round measures B and C
     * from A, not from S. Non-numeric coordinates or ids throw out of this method.
     * getSceudelApiCall catches and prints the exception, and appends the follow-ups not placed
     * yet in their original order.
     */
    private fun checkForNearestFollowupMeeting(followUpModelsForDistance:ArrayList<FollowUpModel>,lat:Double,long:Double) {
        // The clone only fixes the number of rounds, one per follow-up, because the passed list
        // shrinks as entries are placed.
        var followupSortedArr=followUpModelsForDistance.clone() as ArrayList<FollowUpModel>
        var livelat = lat
        var livelong = long
        for(follo in 0 until followupSortedArr.size)
        {
            var finalFollowup = ArrayList<FollowUpModel>()
            // Cleared on each round, so only distances from the current point are ranked.
            distanceCalulated.clear()
            try {
                for(i in 0 until followUpModelsForDistance.size)
                {
                    var dist = distance(followUpModelsForDistance[i].branchModel.lat.toDouble(),followUpModelsForDistance[i].branchModel.lon.toDouble(),livelat,livelong)
                    var attId = followUpModelsForDistance[i].folloupId.toInt()
                    distanceCalulated.add(SortedArrayForFollowup(attId,dist, followUpModelsForDistance[i]))
                }

            }
            catch (e:Exception)
            {
                e.printStackTrace()
            }
            // This loop is outside the try, so its parse errors leave the method.
            for(i in 0 until followUpModelsForDistance.size)
            {
                var dist = distance(followUpModelsForDistance[i].branchModel.lat.toDouble(),followUpModelsForDistance[i].branchModel.lon.toDouble(),livelat,livelong)
                var attId = followUpModelsForDistance[i].folloupId.toInt()
                distanceCalulated.add(SortedArrayForFollowup(attId,dist, followUpModelsForDistance[i]))
            }
            finalFollowup.clear()
            finalFollowup = findShortstDistanceBetweenAllDist(distanceCalulated)
            // Only the nearest entry is used; the rest of the sorted list is dropped and measured
            // again in the next round. Entries appended to followpList are shown once the loop
            // ends.
            followpList.add(finalFollowup[0])
            livelat = finalFollowup[0].branchModel.lat.toDouble()
            livelong = finalFollowup[0].branchModel.lon.toDouble()
            // Placed entries are removed by folloupId from the caller's own list.
            followUpModelsForDistance.removeIf({ it.folloupId == finalFollowup[0].folloupId })

        }
        // Old recycled row views are discarded before the adapter is told that the list changed.
        recyclerView!!.recycledViewPool.clear()
        followupAdpter!!.notifyDataSetChanged()
    }
    /**
     * Sorts the passed list in place by ascending distance and returns the models in that order.
     * The sort is stable, so equal distances keep their insertion order. Example: distances 9, 2
     * and 5 yield the models at 2, 5 and 9.
     */
    private fun findShortstDistanceBetweenAllDist(sortedDist:ArrayList<SortedArrayForFollowup>):ArrayList<FollowUpModel> {
        sortedDist.sortBy { it.distance }
        var newAttList = ArrayList<FollowUpModel>()
        for(i in 0 until sortedDist.size)
        {
            newAttList.add(sortedDist[i].model)
        }
        return newAttList
    }



    /**
     * Converts degrees to radians: 180 degrees gives π.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    companion object {

        var isActivityPause = false
    }

}
