/*
 * Lists orders page by page with an optional filter, and lets a user move an order to a later
 * status, optionally attaching uploaded photos. On create it starts three separate loads: the
 * status name/id list, the filter value lists (delivered through the arrayOfFilterModel LiveData),
 * and the first page of orders through the view model, whose observer appends each page to
 * arraListOfOrdersData and unfreezes the list. Scrolling near the end, applying or cancelling the
 * filter, pulling to refresh, a successful status update and returning after an order is created
 * all end in getAllOrders, which rebuilds the request body from the filter fields each time. The
 * status dialog shares imageList and imageArrayListFromApi with the camera/gallery upload path, so
 * each upload is attached to the dialog that is open at that moment.
 */
package com.galvatro.odreporting.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage
import com.galvatro.odreporting.adapter.orders.NameIdModel
import com.galvatro.odreporting.adapter.orders.OrdersAdpater
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityOrdersBinding
import com.galvatro.odreporting.models.ExpenseImageModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.ordermodels.allOrders.OrdersData
import com.galvatro.odreporting.models.ordermodels.filterModel.FilterOrderModel
import com.galvatro.odreporting.network.UploadFileTaskNew
import com.galvatro.odreporting.network.VolleyRequestManager
import com.galvatro.odreporting.repository.OrderManageMentRepo
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.viewmodels.OrderManagmentViewModel

import id.zelory.compressor.Compressor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * One onClick handles every registered view by switching on its id, and onRefresh is shared by the
 * swipe gesture and by every other path that must reload the list from page 0.
 */
class OrdersActivity : AppCompatActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityOrdersBinding
    var orderViewModel: OrderManagmentViewModel? = null
    /**
     * Zero-based page index sent with each orders request; it is reset to 0 on a full reload and
     * advanced by the scroll listener.
     */
    var pageNo = 0
    /**
     * Page count from the most recent non-empty orders response; the scroll listener asks for a
     * next page only while pageNo is below it.
     */
    var totalPages = 0
    private var linearLayoutManager: LinearLayoutManager? = null
    lateinit var ordersAdapter: OrdersAdpater
    lateinit var progressDialog: ProgressDialog
    /**
     * Millis from the date picker; read with !! only when atvFromDate has text, and the picker
     * sets the text and this value together.
     */
    var fromDate: Long? = null
    /**
     * Kept as a field because the upload callback finds the dialog's fileRecycler through it after
     * the camera or gallery returns.
     */
    var statusDailog: Dialog? = null
    /**
     * Created on the first status update and reused for later ones, then stopped in onDestroy.
     */
    private var statusRequestQueue: RequestQueue? = null
    var toDate: Long? = null
    /**
     * Files and URIs saved before the camera starts, because onActivityResult reads the picture
     * from the saved location rather than from the result intent.
     */
    private var outputFileForSdkGreater24: File? = null
    private var outputFileForSdkGreater24Uri: Uri? = null
    private var outputFileUriForSdkLess24: Uri? = null
    /**
     * Set while a next-page request is in flight so that further scroll events do not request more
     * pages; both view model observers clear it.
     */
    var isLastPage = false
    var getFilterCounter = 0
    /**
     * Request codes compared in onRequestPermissionsResult and onActivityResult; Camera_Code and
     * Gallery_CODE pick which result branch runs.
     */
    var READ_EXTERNAL_STORAGE = 1111
    var ReadFileRequestCode = 1234
    var Camera_Code = 1212
    var Gallery_CODE = 1221
    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null
    /**
     * Both are created fresh by openStatusDailog and grow together, one entry per successful
     * upload, so the same position refers to the same image in each.
     */
    lateinit var imageList: ArrayList<ExpenseImageModel>
    lateinit var imageArrayListFromApi: JSONArray
    /**
     * Status names and ids appended by getAllOrderStatus; used to turn the filter's status name
     * into an id and to list the status choices.
     */
    val arrayOfNamIdModel = ArrayList<NameIdModel>()
    /**
     * Filter choices appended by the arrayOfFilterModel observer; the client and user lists are
     * deduplicated only when their pick dialog is opened.
     */
    val arrayListOfOrderID = ArrayList<String>()
    val arrayListOfClient = ArrayList<String>()
    val arrayListOfCreatedBy = ArrayList<String>()
    val arrayOfStatus = ArrayList<String>()
    val arrayOfFilterModel = MutableLiveData<FilterOrderModel>()
    /**
     * Passed to OrdersAdpater; this class mutates it and then calls notifyDataSetChanged on the
     * adapter.
     */
    val arraListOfOrdersData = ArrayList<OrdersData>()


    /**
     * The adapter, toolbar and listeners are set up before any load starts, so the observers have
     * an adapter to notify. observer() is registered last; LiveData still delivers a value set
     * before an observer is attached, so an early response is not lost. The progress dialog shown
     * here is hidden only by the orders observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderViewModel = ViewModelProviders
            .of(this, OrderManagmentViewModel.Factory(OrderManageMentRepo()))[OrderManagmentViewModel::class.java]

        progressDialog = DialogUtils.getProgressDialog(this)
        progressDialog.show()
        dataFromBundle()
        setUpToolBar()
        setUpRecycler()
        clickListner()
        setUpFilterData()
        getAllFilterData()
        getAllOrderStatus()
        getAllOrders(true)
        observer()
    }

    /**
     * Fetches every order status and appends each item's name and id to arrayOfNamIdModel when
     * responseCode is 200 and data is a non-empty array. Nothing is cleared first, so this runs
     * once per onCreate; a failed request leaves the list empty, and the filter's status choice
     * list is empty with it.
     */
    private fun getAllOrderStatus() {

        VolleyRequestManager.getInstance(this)
            .executeGetRequest(
                this,
                "https://api.example/backend/get/all/order/status",
                object : VolleyRequestManager.OnResponseListener {
                    override fun onSuccess(response: JSONObject?) {
                        if (response!!.optInt("responseCode") == 200) {
                            if (response.has("data")) {
                                if (response.optJSONArray("data")!!.length() > 0) {
                                    val  datalist = response.optJSONArray("data")
                                    for (i in 0 until datalist!!.length()) {

                                        val obj = datalist.optJSONObject(i)
                                        val orderStatusName = obj.optString("name")
                                        val orderStatusId = obj.optInt("id")
                                        arrayOfNamIdModel.add(NameIdModel(orderStatusName, orderStatusId))

                                    }
                                }
                            }


                        }
                    }

                    override fun onError(error: VolleyError?) {

                    }

                }, false
            )

    }


    /**
     * Requests the filter value lists for the current user, sending the id and hrmsUserId from
     * UserModel as query parameters. A 200 response is parsed whole by Gson into FilterOrderModel
     * and posted to arrayOfFilterModel, whose observer appends the created-by, order-id and client
     * lists. Any other code, or a network error, leaves those choice lists empty.
     */
    private fun getAllFilterData() {
        val userModel: UserModel = UserModel.getInstance(this)
        val url = "https://api.example/backend/get/all/order/page/data/list" + "?userId=" + userModel.id + "&hrmsUserId=" + userModel.hrmsUserId
        VolleyRequestManager.getInstance(this)
            .executeGetRequest(
                this, url,
                object : VolleyRequestManager.OnResponseListener {
                    override fun onSuccess(response: JSONObject?) {
                        if (response!!.optInt("responseCode") == 200) {
                            val filterOrdersModel =
                                Gson().fromJson(response.toString(), FilterOrderModel::class.java)
                            arrayOfFilterModel.postValue(filterOrdersModel)
                            Log.d("filterIdModel", arrayOfFilterModel.toString())
                        }
                    }

                    override fun onError(error: VolleyError?) {
                    }

                }, false
            )

    }

    /**
     * A row tap opens OrderInvoiceActivity with that order's orderId, and a tap on the edit icon
     * opens the status menu anchored on that icon.
     */
    private fun setUpRecycler() {
        linearLayoutManager = LinearLayoutManager(this)
        binding.orderRecyclerView.layoutManager = linearLayoutManager
        ordersAdapter = OrdersAdpater(this, arraListOfOrdersData,
            object : OrdersAdpater.onItemClick {
                override fun itemClick(arrayOfOrders: OrdersData, position: Int) {
                    startActivity(
                        Intent(this@OrdersActivity, OrderInvoiceActivity::class.java)
                            .putExtra("orderId", arrayOfOrders.orderId)
                    )

                }

            }, object : OrdersAdpater.onEditIconClick {
                override fun onEditClick(arrayOfOrders: OrdersData, position: Int, imgEditIcon: ImageView) {
                    showPopupMenu(arrayOfOrders, position,imgEditIcon)
                }

            })
        binding.orderRecyclerView.adapter = ordersAdapter

        binding.orderRecyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Requests the next page when the visible count plus the last visible index
                // reaches the loaded count. Example: with 10 rows loaded, 5 visible and the last
                // visible at index 5, 5 + 5 >= 10, so pageNo goes from 0 to 1 and page 1 is
                // requested if totalPages is above 1.
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = rv.layoutManager as LinearLayoutManager?
                    val visibleItemCount = linearLayoutManager!!.childCount
                    val lastVisibleItem: Int

                    lastVisibleItem =
                        linearLayoutManager!!.findLastVisibleItemPosition()

                    if (!isLastPage) {
                        //if loading not happening
                        if (visibleItemCount + lastVisibleItem >= arraListOfOrdersData.size) {
                            pageNo += 1

                            if (pageNo < totalPages) {
                                // Blocks further page requests until the orders or error observer
                                // clears the flag.
                                isLastPage = true
                                getAllOrders(false)
                                progressDialog.show()
                            }
                        }
                    }
                    super.onScrolled(rv, dx, dy)
                }
            })
    }

    /**
     * Cancels the progress dialog and stops the status-update queue if one was created, so no
     * response tries to show an alert after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog.cancel()
        statusRequestQueue?.stop()
    }

    /**
     * Offers the menu of later statuses for one order. Reading the ids through the name-to-id
     * mapping in hitUpdateStatusApi, each known status disables its own item and the ones before
     * it. For example, 3 (Packed) leaves Dispatched, Delivered, Cancelled and Rejected enabled.
     * For 5, 6 and 7 (Delivered, Rejected, Cancelled), every item in the menu is disabled. Any
     * other id leaves all items enabled.
     */
    private fun showPopupMenu(arrayOfOrders: OrdersData, position: Int,view: ImageView) {
        val popupMenu = PopupMenu(this, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.status_menu, popupMenu.menu)
        popupMenu.show()
        when (arrayOfOrders.orderStatus.id) {
            1 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false

            }
            2 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false

            }
            3 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false
                popupMenu.menu.findItem(R.id.packed).isEnabled = false
            }
            4 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false
                popupMenu.menu.findItem(R.id.packed).isEnabled = false
                popupMenu.menu.findItem(R.id.dispatched).isEnabled = false
            }
            5 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false
                popupMenu.menu.findItem(R.id.packed).isEnabled = false
                popupMenu.menu.findItem(R.id.dispatched).isEnabled = false
                popupMenu.menu.findItem(R.id.delivered).isEnabled = false
                popupMenu.menu.findItem(R.id.cancelled).isEnabled = false
                popupMenu.menu.findItem(R.id.rejected).isEnabled = false
            }
            6 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false
                popupMenu.menu.findItem(R.id.packed).isEnabled = false
                popupMenu.menu.findItem(R.id.dispatched).isEnabled = false
                popupMenu.menu.findItem(R.id.delivered).isEnabled = false
                popupMenu.menu.findItem(R.id.cancelled).isEnabled = false
                popupMenu.menu.findItem(R.id.rejected).isEnabled = false
            }
            7 -> {
                popupMenu.menu.findItem(R.id.created).isEnabled = false
                popupMenu.menu.findItem(R.id.approved).isEnabled = false
                popupMenu.menu.findItem(R.id.packed).isEnabled = false
                popupMenu.menu.findItem(R.id.dispatched).isEnabled = false
                popupMenu.menu.findItem(R.id.delivered).isEnabled = false
                popupMenu.menu.findItem(R.id.cancelled).isEnabled = false
                popupMenu.menu.findItem(R.id.rejected).isEnabled = false
            }
        }


        // Every status item except created passes its menu title on. That title must equal one of
        // the strings matched in openStatusDailog and hitUpdateStatusApi, or the request is sent
        // with status id 0.
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item!!.itemId) {
                    R.id.approved -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                    R.id.packed -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                    R.id.dispatched -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                    R.id.delivered -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                    R.id.cancelled -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                    R.id.rejected -> {
                        openStatusDailog(arrayOfOrders, item.title.toString())
                    }
                }
                return false
            }
        })
    }

    /**
     * Builds a new status dialog for one order, starting with no attached images. The Dispatched
     * status reveals extra fields and makes the courier remark required before the update is sent.
     * The upload field opens the photo chooser only when both the camera and the storage
     * permission checks return true.
     */
    private fun openStatusDailog(arrayOfOrders: OrdersData, statsus: String) {
        imageArrayListFromApi = JSONArray()
        imageList = ArrayList()
        statusDailog = Dialog(this, R.style.CustomAlertDialog)
        statusDailog!!.setContentView(R.layout.update_status_popup)
        statusDailog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        statusDailog!!.setCancelable(true)

        if (statsus == "Dispatched") {
            statusDailog!!.findViewById<LinearLayout>(R.id.llDispatchSpecificField).visibility =
                View.VISIBLE
        }


        statusDailog!!.findViewById<AutoCompleteTextView>(R.id.atvOrderID)
            .setText(arrayOfOrders.orderId)

        statusDailog!!.findViewById<AutoCompleteTextView>(R.id.atvStatus).setText(statsus)


        /* Clicking cancel dismisses the dialog */
        statusDailog!!.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            statusDailog!!.dismiss()

        }
        statusDailog!!.findViewById<AutoCompleteTextView>(R.id.atvUploadFile)
            .setOnClickListener {
                if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this)) {
                    selectImageFromCameraOrGallery()
                }
            }

        /* By clcking on this so its to  hit Api for update thw status  */
        statusDailog!!.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
            if (statsus == "Dispatched") {
                // For Dispatched, an empty remark shows an error on the field and sends nothing;
                // the dialog stays open.
                if (statusDailog!!.findViewById<AutoCompleteTextView>(R.id.atvCouierRemark).text.toString() != "") {
                    hitUpdateStatusApi(arrayOfOrders, statusDailog!!, statsus)
                } else {
                    statusDailog!!.findViewById<AutoCompleteTextView>(R.id.atvCouierRemark)
                        .error = "Courier details is required"
                }

            } else {
                hitUpdateStatusApi(arrayOfOrders, statusDailog!!, statsus)
            }
        }

        statusDailog!!.show()
    }

    /**
     * Sends a PUT that holds orderId, the remark text, the uploaded image URLs and orderStatus.id.
     * The remark is read for every status, not only Dispatched. On responseCode 201 the alert's
     * action closes the dialog and reloads the list from page 0. On any other code the alert only
     * closes the dialog.
     */
    private fun hitUpdateStatusApi(
        arrayOfOrders: OrdersData,
        statusDailog: Dialog,
        statsus: String
    ) {
        val jsonObj = JSONObject()
        jsonObj.put("orderId", arrayOfOrders.orderId)
        jsonObj.put(
            "remarks",
            statusDailog.findViewById<AutoCompleteTextView>(R.id.atvCouierRemark)
                .text.toString()
        )


        // Joins the uploaded URLs with ", "; for example ["a.jpg","b.jpg"] becomes "a.jpg, b.jpg",
        // and no uploads give an empty string.
        val stringBuilder = StringBuilder()

        for (i in 0 until imageArrayListFromApi.length()) {
            val item: String = imageArrayListFromApi.optString(i)
            stringBuilder.append(item)
            if (i < imageArrayListFromApi.length() - 1) {
                stringBuilder.append(", ")
            }
        }

        val result: String = stringBuilder.toString()
        jsonObj.put("images", result)


        val statusObj = JSONObject()
        // Stays 0 when the title matches none of the six names.
        var statusId = 0
        when (statsus) {
            "Approved" -> {
                statusId = 2
            }
            "Packed" -> {
                statusId = 3
            }
            "Dispatched" -> {
                statusId = 4
            }
            "Delivered" -> {
                statusId = 5
            }
            "Rejected" -> {
                statusId = 6
            }
            "Cancelled" -> {
                statusId = 7
            }
        }
        statusObj.put("id", statusId)
        jsonObj.put("orderStatus", statusObj)
        Log.d("statusObj", jsonObj.toString())
        // The queue is created lazily, once, and reused for every later update.
        val queue = statusRequestQueue ?: Volley.newRequestQueue(this).also { statusRequestQueue = it }
        val arrayRequest = JsonObjectRequest(Request.Method.PUT, "https://api.example/backend/update/orderStatus",
            jsonObj,
            { response ->
                if (response != null) {
                    if (response.optInt("responseCode") == 201) {
                        DialogUtils.showAlertForOd(
                            this,
                            response.optString("message")
                        ) {
                            statusDailog.dismiss()
                            this.onRefresh()
                        }
                    } else {
                        DialogUtils.showAlert(this, response.optString("message")) {
                            statusDailog.dismiss()
                        }
                    }
                }
            },
            {
                // A failure without a response body, or with a body that is not JSON, leaves an
                // empty object, so the alert falls back to "Something went wrong".
                val json = it.networkResponse?.data?.let { data -> String(data) } ?: ""
                val jsonObject = try { JSONObject(json) } catch (e: Exception) { JSONObject() }
                jsonObject.optString("message")
                DialogUtils.showAlert(this, jsonObject.optString("message", "Something went wrong")) {
                    statusDailog.dismiss()
                }
                Log.d("ErrorOnUpdateStatus", json)
            }
        )

        queue.add(arrayRequest)
    }


    /**
     * The orders observer clears the in-flight flag. It appends a non-empty page and takes
     * totalPages from it, or, on an empty page, shows an alert and leaves totalPages unchanged.
     * Both paths hide the progress dialog and unfreeze the list frozen by onRefresh or Apply.
     */
    private fun observer() {
        orderViewModel!!.getAllOrders().observe(this) {
            isLastPage = false
            if (!it.paginationData.data.isEmpty()) {
                arraListOfOrdersData.addAll(it.paginationData.data)
                binding.orderRecyclerView.adapter!!.notifyDataSetChanged()
                totalPages = it.paginationData.totalPages
                progressDialog.hide()
            } else {
                DialogUtils.showAlert(this, "No data Available") {

                }
                binding.orderRecyclerView.adapter!!.notifyDataSetChanged()
                progressDialog.hide()
            }
            binding.orderRecyclerView.setLayoutFrozen(false)
        }

        // When a next-page request fails, pageNo is stepped back so that the next scroll asks for
        // the same page again. For example, a failed page 2 sets pageNo back to 1, and the next
        // scroll raises it to 2 again.
        orderViewModel!!.getErrorOnGetOrder().observe(this) {
            progressDialog.hide()
            if (isLastPage) pageNo--
            isLastPage = false
            binding.orderRecyclerView.setLayoutFrozen(false)
            DialogUtils.showAlert(this, "Something went wrong") {

            }

        }
        // Appends on every emission; the client and user lists are deduplicated later in onClick.
        arrayOfFilterModel.observe(this) {

            arrayListOfCreatedBy.addAll(it.data.createdByNameList)
            arrayListOfOrderID.addAll(it.data.orderIdList)
            arrayListOfClient.addAll(it.data.clientNameList)

        }

    }

    /**
     * With firstTimeApiCall set, it stops the refresh spinner, scrolls to the top, resets pageNo
     * to 0 and empties the list before the request. Without it, the next page is appended to what
     * is already loaded. The body carries only the filter fields that have text, so an empty
     * filter sends an empty object.
     */
    private fun getAllOrders(firstTimeApiCall: Boolean) {
        if (firstTimeApiCall) {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.orderRecyclerView.scrollToPosition(0)
            pageNo = 0
            arraListOfOrdersData.clear()
            binding.orderRecyclerView.adapter?.notifyDataSetChanged()
        }
        val orderObject = JSONObject()

        if (binding.filterTabOrder.atvFromDate.text.toString() != "") {
            // The date fields are widened to whole days, 00:00:00 on the from date and 23:59:59 on
            // the to date, so both days are included.
            orderObject.put("fromDate", DateTimeUtils.getDateFromMilliSec(fromDate!!) + " 00:00:00" )
        }
        if (binding.filterTabOrder.atvTodate.text.toString() != "") {
            orderObject.put("toDate", DateTimeUtils.getDateFromMilliSec(toDate!!) + " 23:59:59")
        }
        if (binding.filterTabOrder.atvOrderNo.text.toString() != "") {
            orderObject.put("orderId", binding.filterTabOrder.atvOrderNo.text.toString().trim())
        }
        // Turns the chosen status name into its id; with no match, for example when the status
        // list never loaded, the id sent is 0 alongside the name.
        if (binding.filterTabOrder.atvSelectStatus.text.toString() != "") {
            val orderStatusObject = JSONObject()
            var orderStatusId = 0
            for (item in arrayOfNamIdModel) {
                if (binding.filterTabOrder.atvSelectStatus.text.toString().trim() == item.name)
                    orderStatusId = item.id

            }
            orderStatusObject.put("id", orderStatusId)
            orderStatusObject.put("name", binding.filterTabOrder.atvSelectStatus.text.toString().trim())
            orderObject.put("orderStatus", orderStatusObject)
        }

        if (binding.filterTabOrder.atvSelectClient.text.toString().trim() != "") {
            orderObject.put(
                "clientName",
                binding.filterTabOrder.atvSelectClient.text.toString()
            )
        }
        if (binding.filterTabOrder.atvSelectUser.text.toString().trim() != "") {
            orderObject.put(
                "createdUserName",
                binding.filterTabOrder.atvSelectUser.text.toString().trim()
            )

        }

        Log.d("orderObject", orderObject.toString())

        orderViewModel!!.hitGetAllOrders(this, orderObject, pageNo)


    }

    /**
     * The filter layout holds both a status block and an order block; this screen shows only the
     * order block.
     */
    private fun setUpFilterData() {
        binding.filterTabOrder.llStatus.visibility = View.GONE
        binding.filterTabOrder.llOrder.visibility = View.VISIBLE

    }

    /**
     * Every control listed here is handled by the id switch in onClick.
     */
    private fun clickListner() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.toolBarOrders.ivMenu.setOnClickListener(this)
        binding.toolBarOrders.cvToolbarFilter.setOnClickListener(this)
        binding.toolBarOrders.ivToolbarSearchCard.setOnClickListener(this)
        binding.btnCreateOrder.setOnClickListener(this)
        /*      Filter Work           */
        binding.filterTabOrder.atvFromDate.setOnClickListener(this)
        binding.filterTabOrder.atvTodate.setOnClickListener(this)
        binding.filterTabOrder.tvApply.setOnClickListener(this)
        binding.filterTabOrder.atvSelectClient.setOnClickListener(this)
        binding.filterTabOrder.atvSelectUser.setOnClickListener(this)
        binding.filterTabOrder.atvOrderNo.setOnClickListener(this)
        binding.filterTabOrder.ivUserClear.setOnClickListener(this)
        binding.filterTabOrder.ivSelectClientClear.setOnClickListener(this)
        binding.filterTabOrder.ivOrderNoClear.setOnClickListener(this)
        binding.filterTabOrder.tvCancel.setOnClickListener(this)
        binding.filterTabOrder.atvSelectStatus.setOnClickListener(this)
        binding.filterTabOrder.ivSelectStatusClear.setOnClickListener(this)

    }

    private fun setUpToolBar() {
        binding.toolBarOrders.tvToolbarTitle.text = "Orders"
        binding.toolBarOrders.cvToolbarFilter.visibility = View.VISIBLE
        binding.toolBarOrders.ivToolbarSearchCard.visibility = View.GONE

    }

    /**
     * Reads the permissions from UserModel and shows the create button when one is named "Create
     * Order"; otherwise the button keeps its layout visibility.
     */
    private fun dataFromBundle() {
        val userModel = UserModel.getInstance(this)
        for (item in userModel.orderManagmentPermissionModel.permissionDto) {
            if (item.sfaPermissionDto.sfaPermissionName.toString()
                    .trim() == "Create Order"
            ) {
                binding.btnCreateOrder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Routes every registered click by view id.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.cv_toolbar_filter -> {
                if (binding.filterTabOrder.mcFilter.visibility == View.VISIBLE) {
                    binding.filterTabOrder.mcFilter.visibility = View.GONE
                } else {
                    binding.filterTabOrder.mcFilter.visibility = View.VISIBLE
                }

            }
            R.id.atvFromDate -> {
                getDateDialog(false)
            }
            R.id.atvTodate -> {
                // A to date needs a from date first, because getDateDialog compares the picked day
                // with fromDate!!.
                if (binding.filterTabOrder.atvFromDate.text.toString() == "") {
                    Toast.makeText(this, "Select from date first", Toast.LENGTH_SHORT).show()
                    return
                }
                getDateDialog(true)
            }
            R.id.tvApply -> {

                // The list stays frozen until the allOrders or error observer handles the result
                // and unfreezes it.
                binding.orderRecyclerView.setLayoutFrozen(true)
                binding.filterTabOrder.mcFilter.visibility = View.GONE
                Handler().postDelayed({
                    getAllOrders(true)
                }, 200)
            }

            // Removes duplicates through a HashSet before showing the list, so the order of the
            // choices is not kept.
            R.id.atvSelectClient -> {
                val uniqueItems = HashSet<String>(arrayListOfClient)
                arrayListOfClient.clear()
                arrayListOfClient.addAll(uniqueItems)
                openDailog(
                    arrayListOfClient, binding.filterTabOrder.atvSelectClient,
                    binding.filterTabOrder.ivSelectClientClear
                )
            }
            // Rebuilt from arrayOfNamIdModel on each open, so the choices follow whatever
            // getAllOrderStatus has loaded.
            R.id.atvSelectStatus -> {
                arrayOfStatus.clear()
                for (item in arrayOfNamIdModel){
                    arrayOfStatus.add(item.name)
                }
                openDailog(
                    arrayOfStatus, binding.filterTabOrder.atvSelectStatus,
                    binding.filterTabOrder.ivSelectStatusClear
                )
            }
            R.id.atvOrderNo -> {
                openDailog(
                    arrayListOfOrderID, binding.filterTabOrder.atvOrderNo,
                    binding.filterTabOrder.ivOrderNoClear
                )
            }
            R.id.atvSelectUser -> {
                val uniqueItems = HashSet<String>(arrayListOfCreatedBy)
                arrayListOfCreatedBy.clear()
                arrayListOfCreatedBy.addAll(uniqueItems)
                openDailog(
                    arrayListOfCreatedBy, binding.filterTabOrder.atvSelectUser,
                    binding.filterTabOrder.ivUserClear
                )
            }

            // Clearing a field empties its text, and the watcher added in openDailog then hides
            // the clear icon.
            R.id.ivUserClear -> {
                binding.filterTabOrder.atvSelectUser.text.clear()

            }
            R.id.ivOrderNoClear -> {
                binding.filterTabOrder.atvOrderNo.text.clear()
            }
            R.id.ivSelectClientClear -> {
                binding.filterTabOrder.atvSelectClient.text.clear()
            }
            R.id.ivSelectStatusClear -> {
                binding.filterTabOrder.atvSelectStatus.text.clear()
            }
            // Empties every filter field and reloads. fromDate and toDate keep their old values,
            // but getAllOrders ignores them while the date fields are empty.
            R.id.tvCancel -> {
                binding.filterTabOrder.atvSelectUser.text.clear()
                binding.filterTabOrder.atvSelectClient.text.clear()
                binding.filterTabOrder.atvOrderNo.text.clear()
                binding.filterTabOrder.atvFromDate.text.clear()
                binding.filterTabOrder.atvTodate.text.clear()
                binding.filterTabOrder.atvSelectStatus.text.clear()
                binding.filterTabOrder.mcFilter.visibility = View.GONE
                this.onRefresh()

            }
            R.id.ivMenu -> {
                onBackPressed()
            }
            R.id.btnCreateOrder -> {
                startActivity(Intent(this, CreateNewOrderActivity::class.java))
            }

        }

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Freezes the list so no layout pass runs while getAllOrders clears it; one of the orders
     * observers unfreezes it. The reload then starts 200 ms later from page 0.
     */
    override fun onRefresh() {
        binding.orderRecyclerView.setLayoutFrozen(true)
        Handler().postDelayed({
            getAllOrders(true)
        }, 200)
    }


    /**
     * Opens a date picker set to today. The calendar keeps the time of day at which it was
     * created, so the stored millis include that time. A to date picked on the same day as the
     * from date still passes the check, because it is picked later. When a to date is rejected,
     * the field and toDate stay unchanged.
     */
    private fun getDateDialog(isTo: Boolean) {
        val calender = Calendar.getInstance()
        DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                calender[Calendar.YEAR] = year
                calender[Calendar.MONTH] = monthOfYear
                calender[Calendar.DAY_OF_MONTH] = dayOfMonth


                if (isTo) {
                    if (calender.timeInMillis < fromDate!!) {
                        DialogUtils.showAlert(
                            this,
                            "To date must be equal or greater than from date ",
                            null
                        )
                    } else {
                        binding.filterTabOrder.atvTodate.setText(
                            DateTimeUtils.getDateFromMilliSec2(
                                calender.timeInMillis
                            )
                        )
                        toDate = calender.timeInMillis
                    }
                } else {
                    binding.filterTabOrder.atvFromDate.setText(
                        DateTimeUtils.getDateFromMilliSec2(
                            calender.timeInMillis
                        )
                    )
                    fromDate = calender.timeInMillis
                }
            },
            calender[Calendar.YEAR],
            calender[Calendar.MONTH],
            calender[Calendar.DATE]
        ).show()
    }

    /**
     * Shows a searchable single-choice list at 60% of the screen height; for example, a 2000 px
     * tall screen gives a 1200 px dialog. Typing keeps the items that contain the text, ignoring
     * case. When nothing matches, the previous list stays on screen. adapterNew is replaced on
     * each filter, so a tap reads the item from the list being shown and not from the full list.
     */
    private fun openDailog(list: ArrayList<String>, autTv: AutoCompleteTextView, ivCancelImg: ImageView) {

        var adapterNew: ArrayAdapter<String>
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = (height * 0.6f).toInt()
        dialog.window!!.attributes = layoutParams

        adapterNew =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, list)

        val listView = dialog.findViewById<ListView>(R.id.list_view)

        listView.adapter = adapterNew
        val editText = dialog.findViewById<EditText>(R.id.edit_text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val filteredList = ArrayList<String>()
                for (item in list) {
                    if (item.lowercase(Locale.getDefault())
                            .contains(s.toString().lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(item)
                    }
                }
                if (filteredList.size > 0) {
                    adapterNew = ArrayAdapter(
                        this@OrdersActivity,
                        android.R.layout.simple_list_item_1,
                        filteredList
                    )
                    dialog.findViewById<ListView>(R.id.list_view).adapter = adapterNew
                    adapterNew.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            autTv.setText(adapterNew.getItem(position))

            dialog.dismiss()
        }

        // Shows the clear icon while the target field has text and hides it when the field is
        // empty, including when the field is cleared from onClick.
        autTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.length > 0) ivCancelImg.visibility = View.VISIBLE
                if (s.length == 0) ivCancelImg.visibility = View.GONE
            }
        })
        dialog.show()
    }

    /**
     * The three labels offered here are the strings that selectImage compares against to choose
     * its action.
     */
    private fun selectImageFromCameraOrGallery() {
        val selectImageOptions: Array<CharSequence>
        selectImageOptions = arrayOf(
            getString(R.string.takePhoto), getString(R.string.chooseFromGalary),
            getString(R.string.cancelOnSelectingImage)
        )
        selectImageOptionsWithoutRemoveOption = selectImageOptions
        selectImage(selectImageOptions)
    }

    /**
     * Runs the chosen option by comparing its label with the string resources. Take-photo uses a
     * MediaStore entry below API 24 and a FileProvider file from API 24 on. The same SDK check in
     * onActivityResult picks the matching saved URI.
     */
    private fun selectImage(selectImageOptions: Array<CharSequence>) {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Add photo")
        builder.setItems(
            selectImageOptions
        ) { dialog, item ->
            if (selectImageOptions[item] == getString(R.string.takePhoto)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    openCamera()
                } else {
                    openCameraForN()
                }
            } else if (selectImageOptions[item] == getString(R.string.chooseFromGalary)) {
                try {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ), Gallery_CODE
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectImageOptions[item] == getString(R.string.remove)) {
            } else if (selectImageOptions[item] == getString(R.string.cancelOnSelectingImage)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Starts the camera only if some app can handle the capture intent. It first inserts an empty
     * MediaStore image entry and passes that URI as EXTRA_OUTPUT, so the photo is written there.
     */
    private fun openCamera() {
        try {
            val cameraIntent =
                Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            if (cameraIntent.resolveActivity(packageManager) != null) {
                val place = ContentValues()
                place.put(
                    android.provider.MediaStore.Images.Media.TITLE,
                    "Image File Name"
                )
                outputFileUriForSdkLess24 = contentResolver
                    .insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        place
                    )
                cameraIntent.putExtra(
                    android.provider.MediaStore.EXTRA_OUTPUT,
                    outputFileUriForSdkLess24
                )
                startActivityForResult(cameraIntent, Camera_Code)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun openCameraForN() {
        val cameraIntent =
            Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            outputFileForSdkGreater24 = createImageFile()
            outputFileForSdkGreater24Uri = FileProvider.getUriForFile(
                this,
                "com.galvatro.odreporting.provider",
                outputFileForSdkGreater24!!
            )
            cameraIntent.putExtra(
                android.provider.MediaStore.EXTRA_OUTPUT,
                outputFileForSdkGreater24Uri
            )
            startActivityForResult(cameraIntent, Camera_Code)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Names the file JPEG_<yyyyMMdd_HHmmss>_ followed by the unique suffix that createTempFile
     * adds, with a .jpg extension, in the app's pictures directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Constants.isOrderCreated is set outside this class; it is cleared after a single reload so
     * that later resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (Constants.isOrderCreated) {
            this.onRefresh()
            Constants.isOrderCreated = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var cameraResult = PackageManager.PERMISSION_DENIED
        if (requestCode == READ_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty()) {
                cameraResult = grantResults[0]
            }
        }
    }

    /**
     * The camera result is read from the URI saved before launch, because EXTRA_OUTPUT was set.
     * The gallery result uses the URI in the returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == Camera_Code && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                convertImageToMultiPart(outputFileUriForSdkLess24)
            } else {
                convertImageToMultiPart(outputFileForSdkGreater24Uri)
            }
        }
        if (requestCode == Gallery_CODE && resultCode == RESULT_OK) {
            convertImageToMultiPart(data!!.data)
            Log.d("GallerryData", data.data.toString())
        }
    }

    /**
     * Turns the picked URI into a local file and decodes it to check that it is a readable image.
     * It then compresses the file and uploads it with the field name "file". A URI that resolves
     * to no path gives File(""), decoding fails, and the user sees the unreadable-image alert.
     */
    private fun convertImageToMultiPart(fileUri: Uri?) {
        if (fileUri != null) {

            val realPath = getImageFilePath(fileUri)
            var userProfilePic = File(realPath)
            val bitmap = BitmapFactory.decodeFile(userProfilePic.absolutePath)
            if (bitmap == null) {
                DialogUtils.showAlert(this, "Unable to read the selected image.", null)
                return
            }
            val scaledBitmap = getResizedBitmap(bitmap, 500)!!

            userProfilePic = Compressor.getDefault(this).compressToFile(userProfilePic)
            val imageFile = userProfilePic.path
            val params: Hashtable<String, Any> =
                Hashtable<String, Any>()
            val uploadFile = UploadFileTaskNew(
                this,
                "https://api.example/backend/v1/uploadFile",
                imageFile,
                params,
                "file",
                "image"
            ) { result ->
                try {
                    // An empty or null result is treated as no connection.
                    if (Utils.getNonNullString(result) == "") {
                        DialogUtils.showAlert(
                            this@OrdersActivity,
                            "Unable to connect to server. Please try again.",
                            null
                        )
                    } else {
                        val model = ParsingUtils.parseBaseModel(result)
                        if (model.responseCode == 200) {
                            // On 200, the "data" field is the stored image's URL. It is appended
                            // to both image lists, and the dialog's thumbnail row is rebuilt from
                            // imageList.
                            val responseJson = JSONObject(result)
                            val imageUrl = responseJson.optString("data")
                            imageArrayListFromApi.put(imageUrl)
                            DialogUtils.showAlert(
                                this@OrdersActivity,
                                responseJson.optString("message")
                            ) { }
                            imageList.add(ExpenseImageModel(imageUrl))
                            setUpImageRecycler(
                                false,
                                statusDailog!!.findViewById(R.id.fileRecycler),
                                imageList
                            )

                        } else {
                            DialogUtils.showAlert(
                                this@OrdersActivity,
                                model.responseDesc,
                                null
                            )
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    DialogUtils.showAlert(
                        this@OrdersActivity,
                        "Unable to upload the image. Please try again.",
                        null
                    )
                }
            }
            uploadFile.execute()
        }
    }

    /**
     * A content URI is copied into a local file named from its display name, and that file's path
     * is returned. A file URI returns its own path. Any other scheme, a cursor with no rows or a
     * failed query returns "".
     */
    private fun getImageFilePath(fileUri: Uri): String {
        var filePath: String? = null
        if (fileUri.scheme == "content") {
            val cursor = contentResolver.query(fileUri, null, null, null, null)
            cursor?.use {
                if (!it.moveToFirst()) return@use
                val displayNameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                if (displayNameIndex == -1) return@use
                val fileName = it.getString(displayNameIndex)
                val inputStream = contentResolver.openInputStream(fileUri)
                val file = createImageFileForGreaterVersion(fileName)
                filePath = file.absolutePath
                inputStream?.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
            }
        } else if (fileUri.scheme == "file") {
            filePath = fileUri.path
        }
        return filePath ?: ""
    }

    /**
     * Creates a unique temp file, then tries to rename it to the base of the display name. For
     * example, "dir/photo.jpg" becomes "photo.jpg". The temp name is kept when the base is empty,
     * "." or "..", when a file with that name already exists, or when the rename fails.
     */
    @Throws(IOException::class)
    private fun createImageFileForGreaterVersion(fileName: String): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)

        val baseName = File(fileName).name
        if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
            val renamed = File(storageDir, baseName)
            if (!renamed.exists() && file.renameTo(renamed)) return renamed
        }
        return file
    }

    /**
     * Scales so that the longer side equals maxSize and keeps the aspect ratio. With maxSize 500,
     * 2000x1000 gives 500x250 and 1000x2000 gives 250x500. A square image takes the else branch
     * and becomes 500x500.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


    /**
     * Shows the non-empty image entries in a horizontal row. Removal deletes the same position
     * from imageArrayListFromApi, the shown list and the caller's list, so it relies on all three
     * holding the same entries in the same order. Viewing passes every uploaded URL to
     * ViewExpenseActivity with fromMeeting set to true.
     */
    private fun setUpImageRecycler(
        isViewModeDisplay: Boolean,
        mrecyclerviewImage: RecyclerView?,
        imagelist: java.util.ArrayList<ExpenseImageModel>?
    ) {
        val newImagelist = java.util.ArrayList<ExpenseImageModel>()
        newImagelist.clear()
        for (i in imagelist!!.indices) {
            if (imagelist[i].image != "") {
                newImagelist.add(imagelist[i])
            }
        }
        mrecyclerviewImage!!.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        mrecyclerviewImage.adapter = ExpenseAdapterForImage(
            this,
            newImagelist,
            isViewModeDisplay,
            object : ExpenseAdapterForImage.onImageViewClick {
                override fun onClick(position: Int, view: View, imageModel: ExpenseImageModel) {
                    imageArrayListFromApi.remove(position)
                    newImagelist.removeAt(position)
                    imagelist.removeAt(position)
                    mrecyclerviewImage.adapter!!.notifyDataSetChanged()
                }
            },
            object : ExpenseAdapterForImage.OnViewClick {
                override fun onViewClick(position: Int, view: View, imageModel: ExpenseImageModel) {
                    val list: java.util.ArrayList<String> =
                        java.util.ArrayList<String>()
                    for (i in 0 until imageArrayListFromApi.length()) {
                        list.add(imageArrayListFromApi.getString(i))
                    }
                    startActivity(
                        Intent(this@OrdersActivity, ViewExpenseActivity::class.java)
                            .putExtra("imageList", list)
                            .putExtra("fromMeeting", true)
                    )
                }
            })
    }

}
