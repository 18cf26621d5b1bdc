/*
 * Shows follow-up notifications for a date range, grouped by the id of the user they are assigned
 * to, with an optional filter on one user. The filter panel holds the range in fromDate and toDate
 * and the user name in atvOnlyUser. hitNotificationCall posts these to the follow-up service
 * through a lazily created Volley queue, parses the answer into tempList, groups it by assignToId
 * and attaches a new NotificationAdapter. filterUser fills model and string from
 * PreferenceUtils.liveDataUserinfo, and model is later used to turn the chosen name into an id.
 * initUI must run before initListener, and initListener before setData, because each uses views or
 * lists created by the step before it.
 */
package com.galvatro.odreporting.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.NotificationAdapter
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.models.SimpleIdNameModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/**
 * The activity is its own click listener, and onClick routes every tap by view id.
 */
class FollowupNotificationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var notificationAdapter: NotificationAdapter
    /**
     * Cleared at the start of every load; the shown rows come from tempList instead.
     */
    private lateinit var notificationlist: ArrayList<FollowUpModel>
    private lateinit var tvToolbarTitle: TextView
    private lateinit var progressDialog: ProgressDialog
    private lateinit var notificationRecycler: RecyclerView
    private lateinit var ivMenu: ImageView
    private lateinit var atvFromDate: AutoCompleteTextView
    private lateinit var atvToDate: AutoCompleteTextView
    private lateinit var tvApply: TextView
    private lateinit var tvCancel: TextView
    /**
     * Holds the rows parsed from the latest successful answer; the grouping and adapter are built
     * from it.
     */
    private lateinit var tempList: ArrayList<FollowUpModel>
    /**
     * Epoch milliseconds, sent as-is in the request and passed to the adapter; both dates start at
     * the current moment, time of day included, not at midnight.
     */
    var fromDate: Long? = null
    var toDate: Long? = null
    private lateinit var atvOnlyUser: AutoCompleteTextView
    private lateinit var ivOnlyUserClaer: ImageView
    private lateinit var ivFilter: ImageView
    /**
     * Users delivered by the LiveData observer in filterUser; it stays empty until that dialog has
     * been opened, so a name typed before then matches no id.
     */
    val model = ArrayList<SimpleIdNameModel>()
    /**
     * Names listed in the user dialog, kept in the same order as model.
     */
    val string = ArrayList<String>()
    /**
     * Created on the first online load, reused by later loads, and stopped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_followup_notification)
    }

    /**
     * The filter layout is shared: the tanker and client-type rows are hidden and only the user
     * row is shown here.
     */
    override fun initUI() {
        ivFilter = findViewById(R.id.iv_toolbar_filter_icon)
        findViewById<View>(R.id.llTanker).visibility = View.GONE
        findViewById<View>(R.id.llNewClientType).visibility = View.GONE
        findViewById<View>(R.id.llOnlyUser).visibility = View.VISIBLE

        fromDate = Calendar.getInstance().timeInMillis
        toDate = Calendar.getInstance().timeInMillis
        ivMenu = findViewById(R.id.iv_toolbar_back)
        notificationRecycler = findViewById(R.id.notificationRecycler)
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title)
        atvFromDate = findViewById(R.id.atvFromDate)
        atvToDate = findViewById(R.id.atvTodate)
        tvApply = findViewById(R.id.tvApply)
        tvCancel = findViewById(R.id.tvCancel)
        atvOnlyUser = findViewById(R.id.atvOnlyUser)
        ivOnlyUserClaer = findViewById(R.id.ivOnlyUserClaer)
    }

    override fun initListener() {
        ivFilter.setOnClickListener(this)
        ivMenu.setOnClickListener(this)
        atvFromDate.setOnClickListener(this)
        atvToDate.setOnClickListener(this)
        tvApply.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        atvOnlyUser.setOnClickListener(this)
        ivOnlyUserClaer.setOnClickListener(this)
        // The lists and the progress dialog are created here, so hitNotificationCall must not run
        // before initListener.
        notificationlist = ArrayList()
        tempList = ArrayList()
        progressDialog = DialogUtils.getProgressDialog(this@FollowupNotificationActivity)
    }

    override fun setData() {
        Utils.hitUserInfoApi(this)

        tvToolbarTitle.text = "Notification Summary"
        findViewById<View>(R.id.cv_toolbar_filter).visibility = View.VISIBLE
        val currentDate = DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis)
        atvFromDate.setText(currentDate)
        atvToDate.setText(currentDate)

        // The answer arrives later on the main thread, so the layout manager set next is already
        // in place when the callback attaches an adapter.
        hitNotificationCall()
        setRecyclerAdapter()
    }

    private fun setRecyclerAdapter() {
        notificationRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_toolbar_filter_icon -> {
                if (findViewById<View>(R.id.filterTab).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.filterTab).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.filterTab).visibility = View.VISIBLE
                }
            }

            R.id.iv_toolbar_back -> {
                onBackPressed()
            }
            R.id.tvApply ->{
                // The load and the closing of the panel run 300 ms later on the main looper; the
                // dates and name read then are the ones sent.
                notificationRecycler.stopNestedScroll()
                Handler().postDelayed(Runnable {
                    hitNotificationCall()
                    findViewById<View>(R.id.filterTab).visibility = View.GONE
                }, 300)
            }
            R.id.tvCancel ->{
                // Cancel only resets the fields and both dates to now; the results on screen stay
                // until Apply loads again.
                atvOnlyUser.text.clear()
                val currentDate = DateTimeUtils.getDateFromMilliSec2(Calendar.getInstance().timeInMillis)
                atvFromDate.setText(currentDate)
                atvToDate.setText(currentDate)
                fromDate = Calendar.getInstance().timeInMillis
                toDate= Calendar.getInstance().timeInMillis

            }
            R.id.atvFromDate ->{
                getDateDialog(false)
            }
            R.id.atvTodate ->{
                getDateDialog(true)
            }
            R.id.atvOnlyUser ->{
                // The cached users and names are emptied before filterUser refills them from the
                // LiveData.
                model.clear()
                string.clear()
                filterUser()
            }
            R.id.ivOnlyUserClaer ->{
                // With the name empty, the next load sends no assignedToList and so no user
                // filter.
                atvOnlyUser.text.clear()
            }
        }
    }

    private fun hitNotificationCall() {
        // Each call starts from empty lists.
        notificationlist.clear()
        tempList.clear()
        notificationRecycler.visibility = View.VISIBLE
        notificationRecycler.stopScroll()
        progressDialog.show()

        // When offline the lists are already cleared, but the current adapter stays attached, so
        // old rows keep showing under the alert.
        if (Utils.isNetworkAvailable(this)) {
            notificationlist.clear()
            val mRequestQueue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
            val url = Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up")
            Log.d("FollowUpUrl", Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up"))

            val idsArray = JSONArray()
            // The untrimmed text is tested for emptiness, but the trimmed text is matched. For
            // model [{id "4", name "A"}, {id "9", name "A"}], text "A " adds 4 and 9.
            // Whitespace-only text passes the test and matches nothing, so an empty array is sent.
            if (atvOnlyUser.text.toString() != "") {
                for (mode in model) {
                    if (atvOnlyUser.text.toString().trim() == mode.name) {
                        idsArray.put(mode.id.toInt())
                    }
                }
            }

            val obj = JSONObject()
            obj.put("usersHrmsId", UserModel.getInstance(this@FollowupNotificationActivity).hrmsUserId)
            obj.put("userId", UserModel.getInstance(this@FollowupNotificationActivity).id)
            obj.put("hrmsCompanyId", UserModel.getInstance(this@FollowupNotificationActivity).hrmsCompanyId)
            obj.put("fromDate", fromDate)
            obj.put("toDate", toDate)
            // The array is sent whenever the field has text, even if no name matched and it is
            // empty.
            if (atvOnlyUser.text.toString() != "") {
                obj.put("assignedToList", idsArray)
            }
            Log.d("NotificationJson", obj.toString())

            val JSONRequest = JsonObjectRequest(Request.Method.POST, url,
                    obj,
                    { response: JSONObject ->
                        DialogUtils.hideProgressDialog(progressDialog)
                        Log.d("GetFollowUp", response.toString())

                        // Success needs both code 200 and the description "success"; any other
                        // answer takes the else branch and shows its description as an alert.
                        val responseCode = response.optInt("responseCode")
                        if (responseCode == 200 && response.optString("responseDescription") == "success") {
                            val list = ParsingUtils.parseFollowUp(response)
                            // Loads may overlap, so the answer replaces the list instead of adding to it.
                            tempList.clear()
                            tempList.addAll(list)

                            // groupBy keeps the order in which each key first appears: rows with
                            // assignToId 3, 5, 3 give {3=[first, third], 5=[second]}.
                            val groupedByAssignedTo = tempList.groupBy { it.assignToId }
                            Log.d("HasMapListValues", groupedByAssignedTo.keys.toString())

                            // A new adapter is built for each answer and receives the date range
                            // the request was sent with.
                            notificationAdapter = NotificationAdapter(this@FollowupNotificationActivity, groupedByAssignedTo, fromDate, toDate)
                            notificationRecycler.adapter = notificationAdapter
                            // Clearing the pool keeps cached row views from the previous adapter
                            // from being reused.
                            notificationRecycler.recycledViewPool.clear()
                            notificationAdapter.notifyDataSetChanged()
                        } else {
                            // This load cleared tempList when it began, so the list normally shows
                            // empty here unless an overlapping load has filled it since.
                            val groupedByAssignedTo = tempList.groupBy { it.assignToId }

                            notificationAdapter = NotificationAdapter(this@FollowupNotificationActivity, groupedByAssignedTo, fromDate, toDate)
                            notificationRecycler.adapter = notificationAdapter
                            notificationRecycler.recycledViewPool.clear()
                            notificationAdapter.notifyDataSetChanged()
                            DialogUtils.showAlert(this@FollowupNotificationActivity, response.optString("responseDescription")) {

                            }
                        }

                    },
                    { error: VolleyError ->
                        error.printStackTrace()
                        // On a network or server error the previous adapter stays attached and
                        // only the alert is shown.
                        DialogUtils.hideProgressDialog(progressDialog)
                        DialogUtils.showAlert(this@FollowupNotificationActivity, error.message) {}
                    })
            mRequestQueue.add(JSONRequest)
        } else {
            DialogUtils.hideProgressDialog(progressDialog)
            DialogUtils.showAlert(this@FollowupNotificationActivity, getString(R.string.network_not_available), null)
        }
    }

    private fun getDateDialog(isTo: Boolean) {
        val calendar = Calendar.getInstance()
        // The picker opens on today, not on the date already chosen, and calendar keeps the time
        // of day at which the dialog opened, so the stored dates carry that time.
        val datePicker = DatePickerDialog(this, { view: DatePicker?, year: Int, month: Int, day: Int ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = day
            if (isTo) {
                // The check compares full milliseconds, so it also depends on the times of day
                // stored with each date.
                if (calendar.timeInMillis < fromDate!!) {
                    DialogUtils.showAlert(this, "To date must be equal or greater than from date ", null)
                } else {
                    atvToDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.timeInMillis))
                    toDate = calendar.timeInMillis
                }
            } else {
                // from date may be up to one day past the to date
                if (calendar.timeInMillis > toDate!! + 86400000) {
                    DialogUtils.showAlert(this, "From date must be equal or smaller than to date ", null)
                } else {
                    atvFromDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.timeInMillis))
                    fromDate = calendar.timeInMillis
                }
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        datePicker.show()
    }

    private fun filterUser() {
        string.clear()
        val dialog = Dialog(this@FollowupNotificationActivity, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        val window: Window? = dialog.window
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvDialogBar: TextView = dialog.findViewById(R.id.tvDialogBar)

        string.clear()
        for (user in model){
            string.add(user.name)
        }

        // adapter is a var because the search swaps it; the item click and the observer read
        // whichever adapter is current.
        var adapter = ArrayAdapter(this@FollowupNotificationActivity, android.R.layout.simple_dropdown_item_1line, string)
        var spv = dialog.findViewById(R.id.list_view) as ListView
        spv.adapter = adapter

        // If the LiveData already holds a value, observe delivers it at once. Only one observer is
        // kept, and each delivery replaces the lists and refreshes the shown list.
        PreferenceUtils.liveDataUserinfo.removeObservers(this@FollowupNotificationActivity)
        // The observer is tied to the activity lifecycle and updates the list while the dialog is
        // open.
        PreferenceUtils.liveDataUserinfo.observe(this@FollowupNotificationActivity, Observer { users ->
            model.clear()
            model.addAll(users)
            string.clear()
            for (user in users){
                string.add(user.name)
            }
            adapter.notifyDataSetChanged()

            Log.d("ModelSizeLive", model.toString())
        })

        // getItem uses the current adapter, so after a search the position refers to the filtered
        // list.
        spv.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            atvOnlyUser.setText(adapter.getItem(position))
            dialog.dismiss()
        }

        var autoCompleteTextView = dialog.findViewById(R.id.edit_text) as EditText

        autoCompleteTextView.hint = "Search User..."
        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Case-insensitive substring match over the names. An empty query matches every
                // name and restores the full list.
                var foundItems = ArrayList<String>()
                for (item in string) {
                    if (item.lowercase().contains(charSequence.toString().lowercase())) {
                        foundItems.add(item)
                    }
                }

                // show only the matching users, keep the list unchanged when nothing matches
                if (foundItems.size > 0) {
                    // After a search, later LiveData updates change string, but the shown list
                    // stays this filtered copy until the query changes.
                    adapter = ArrayAdapter<String>(this@FollowupNotificationActivity, android.R.layout.simple_list_item_1, foundItems)
                    spv.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Each opening of the dialog adds one more identical watcher. Before the first opening,
        // typing in the field does not update the clear icon.
        atvOnlyUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Shows the clear icon while there is text and hides it when the field is empty.
                if (editable!!.length>0){
                    ivOnlyUserClaer.visibility = View.VISIBLE
                }
                if (editable!!.length==0){
                    ivOnlyUserClaer.visibility = View.GONE
                }
            }
        })

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        Log.d("ConstanceIsFollowup", Constants.isFollowupDataChanges.toString())
        // The flag is shared static state; it is reset before the reload, so one change triggers
        // one reload.
        if (Constants.isFollowupDataChanges){
            Constants.isFollowupDataChanges=false
            hitNotificationCall()
        }
    }

    override fun onDestroy() {
        // The queue exists only if an online load has run; otherwise there is nothing to stop.
        requestQueue?.stop()
        super.onDestroy()
    }
}
