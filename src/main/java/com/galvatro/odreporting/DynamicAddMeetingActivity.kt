package com.galvatro.odreporting

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityDynamicAddMeetingBinding
import com.galvatro.odreporting.models.ClientStatusIdNameModel
import com.galvatro.odreporting.models.DisTanceWithCurretLatLongWithId
import com.galvatro.odreporting.models.DynamicCheckBoxModel
import com.galvatro.odreporting.models.DynamicEditextModel
import com.galvatro.odreporting.models.DynamicImageModel
import com.galvatro.odreporting.models.DynamicMultiSelectModel
import com.galvatro.odreporting.models.DynamicRadioButtonModel
import com.galvatro.odreporting.models.DynamicSpinnerModel
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.ExpenseImageModel
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.models.ImageIdModel
import com.galvatro.odreporting.models.ModelOfLatLongWithId
import com.galvatro.odreporting.models.SpinnerModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew
import com.galvatro.odreporting.network.VolleyRequestManager
import com.galvatro.odreporting.utils.DialogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * The returned intent has no extras, but onCreate requires "client_id" and "followupId" and
     * throws NullPointerException if either is absent, so callers must put both before starting.
     */
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, DynamicAddMeetingActivity::class.java)
        }
    }

    private val imageList = ArrayList<ExpenseImageModel>()
    private var multipleImageRecycler: RecyclerView? = null
    private var imageAdapter: ExpenseAdapterForImage? = null

    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null

    /**
     * Compared with jellyBean wherever a background is set, to choose between
     * setBackgroundDrawable and the background property.
     */
    val sdk = Build.VERSION.SDK_INT
    val jellyBean = Build.VERSION_CODES.JELLY_BEAN


    /**
     * Request codes for the camera and gallery results; they must stay distinct so a result can be
     * told apart.
     */
    val CAMERA_REQ = 41
    val GALLERY_REQ = 42

    private var mCurrentPhotoPath: String? = null
    private var fileModel: FileModel? = null
    private var imagePath = ""

    private var vendorId = ""
    var clientStatusIdnameModel: ArrayList<ClientStatusIdNameModel> = ArrayList()
    private val clientStatus: ArrayList<String> = ArrayList()

    private var clientStatusAdapter: ArrayAdapter<String>? = null
    private var clientId = ""
    var contactPersonName = ""
    var contactNumber = ""
    private var progressDialog: ProgressDialog? = null

    private var FollowupId: String = ""
    var followUpModelsForDistance: ArrayList<FollowUpModel> = ArrayList()
    var LatLongOfFollowupsWithId: ArrayList<ModelOfLatLongWithId> = ArrayList()
    var distanceCalulated: ArrayList<DisTanceWithCurretLatLongWithId> = ArrayList()
    var timesForNotification: ArrayList<FollowUpModel> = ArrayList()
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var lat = 0.0
    private var lng = 0.0
    private val imageArrayListFromApi: JSONArray = JSONArray()

    //dynamic view things -------------------------------
    lateinit var editText: EditText
    lateinit var textView: TextView
    lateinit var spinner: Spinner
    lateinit var imageView: ImageView
    lateinit var linearLayout: LinearLayout
    lateinit var linearLayoutSpinner: LinearLayout
    var liveLat: Double = 0.0
    var liveLong: Double = 0.0
    private var mImageCaptureUri: Uri? = null
    private var locationCallback: LocationCallback? = null

    //date things -------------------------------
    private var fDay = 0
    private var tDay: Int = 0
    private var fMonth: Int = 0
    private var tMonth: Int = 0
    private var fYear: Int = 0
    private var tYear: Int = 0
    private var fHour: Int = 0
    private var tHour: Int = 0
    private var fMinute: Int = 0
    private var tMinute: Int = 0
    private var fSecond: Int = 0
    private var tSecond: Int = 0
    private var fromDate: Long = 0
    private var toDate: Long = 0
    var templateMasterId = 0

    var allEtIds: ArrayList<EditTextIdModel> = ArrayList()
    var allSpinnerId: ArrayList<SpinnerModel> = ArrayList()
    var allImageId: ArrayList<ImageIdModel> = ArrayList()

    lateinit var dynamicClientModel: DynamicClientModelNew

    val dynamicImageModel: MutableList<DynamicImageModel> = mutableListOf()
    val dataListOfImageView: MutableList<DynamicImageModel> = mutableListOf()
    val dynamicEditTextList: MutableList<DynamicEditextModel> = mutableListOf()
    val dataListOfEditText: MutableList<DynamicEditextModel> = mutableListOf()
    val dynamicSpinnerList: MutableList<DynamicSpinnerModel> = mutableListOf()
    val dataListOfSpinnerValue: MutableList<DynamicSpinnerModel> = mutableListOf()
    val dynamicRadioGrp: MutableList<DynamicRadioButtonModel> = mutableListOf()
    val dataListOfRadioGrp: MutableList<DynamicRadioButtonModel> = mutableListOf()
    val dynamicMultiSelect: MutableList<DynamicMultiSelectModel> = mutableListOf()
    val dataListOfMultiSelect: MutableList<DynamicMultiSelectModel> = mutableListOf()
    val dynamicCheckBoxList: MutableList<DynamicCheckBoxModel> = mutableListOf()
    val dataListOfcheckBox: MutableList<DynamicCheckBoxModel> = mutableListOf()

    lateinit var binding: ActivityDynamicAddMeetingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicAddMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Both requests are asynchronous and may finish in either order. The status adapter from
        // getLeadApiCall reaches only the spinners already in allSpinnerId when its response is
        // handled.
        hitMasterMeetingPageApi()
        setUpToolbar()
        setUpListeners()
        checkPermission()
        // Started before clientId is assigned below. The match on clientId inside the response
        // relies on the callback running after onCreate has finished.
        getLeadApiCall()

        val userModel = UserModel.getInstance(this)
        val intent = intent
        val customerName = intent.getStringExtra("name")
        binding.tvDetailsLabelVisit.setText(customerName)


        if (userModel.hrmsCompanyId == 426) {
            // company 426 uses the customer name as contact person
            contactPersonName = customerName.toString()


        } else {
            // A missing extra becomes the literal string "null" through toString(), not an empty
            // string.
            contactPersonName = intent.getStringExtra("contactperson").toString()


        }
        contactNumber = intent.getStringExtra("contactnumber").toString()
        // Throws NullPointerException when the extra is missing.
        clientId = getIntent().getStringExtra("client_id")!!
        FollowupId = getIntent().getStringExtra("followupId")!!


        if (getIntent().getBooleanExtra("isBtnSelected", false)) {

            // Puts "NA" first in the shared list. Statuses from the lead response are appended
            // after it, so "NA" stays at position 0.
            clientStatus.clear()
            clientStatus.add("NA")
        }


    }

    private fun setUpListeners() {
        binding.btnSubmitDy.setOnClickListener(this)

    }

    private fun setUpToolbar() {
        binding.toolbar.tvToolbarTitle.text = "Add Meeting Details"
        progressDialog = DialogUtils.getProgressDialog(this)
        binding.toolbar.ivMenu.setOnClickListener(this)

    }


    fun getLeadApiCall() {
        val userModel = UserModel.getInstance(this)

        val url = Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + userModel.id)
        Log.i("LeadGetAllUrl", Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + userModel.id))
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, object : VolleyRequestManager.OnResponseListener {
            override fun onSuccess(response: JSONObject) {
                val jArrayLeadList = response.optJSONArray("data")
                // A missing "data" array gives a count of 0, so the loop is skipped and no adapter
                // is built.
                val jArrayCount = jArrayLeadList?.length() ?: 0

                for (i in 0 until jArrayCount) {
                    val data = jArrayLeadList!!.optJSONObject(i)

                    // Every entry whose id matches clientId appends its statuses again and
                    // replaces the adapter.
                    if (data.optString("id") == clientId) {
                        val clientCurrentStatus = data.optJSONObject("clientCurrentStatus")

                        val clientPossibleStatusList = data.optJSONArray("clientPossibleStatusList")

                        if (clientCurrentStatus != null) {
                            // Each status is added to clientStatusIdnameModel and clientStatus
                            // together, in the same order.
                            clientStatusIdnameModel.add(ClientStatusIdNameModel(clientCurrentStatus.optInt("id"), clientCurrentStatus.optString("statusName")))
                            clientStatus.add(clientCurrentStatus.optString("statusName"))
                        }
                        // length() is never negative, so "NA" is added only when the list is
                        // missing; an empty list adds nothing.
                        if (clientPossibleStatusList != null && clientPossibleStatusList.length() >= 0) {
                            for (j in 0 until clientPossibleStatusList.length()) {
                                val statusObject = clientPossibleStatusList.optJSONObject(j)
                                val clientStatusModel = ClientStatusIdNameModel(statusObject.optInt("id"), statusObject.optString("statusName"))
                                clientStatusIdnameModel.add(clientStatusModel)
                                clientStatus.add(statusObject.optString("statusName"))

                            }
                        } else {
                            clientStatus.add("NA")
                        }

                        // The adapter wraps clientStatus, so it shows whatever that list holds,
                        // including an "NA" added in onCreate.
                        clientStatusAdapter = ArrayAdapter(
                            this@DynamicAddMeetingActivity,
                            android.R.layout.simple_spinner_dropdown_item, clientStatus
                        )

                        for (s in allSpinnerId) {
                            if (s.id == Constants.Ids.clientStatusMeeting) {
                                s.sp.adapter = clientStatusAdapter
                            }
                        }
                    }


                }
            }

            // Failures are ignored: the status list and any spinner adapters stay as they were.
            override fun onError(error: VolleyError) {
            }
        }, false)
    }

    private fun hitMasterMeetingPageApi() {

        val userModel = UserModel.getInstance(this)

        // A new request queue is created for every call to this method.
        Volley.newRequestQueue(this).apply {
            val urlTemplate =
                Constants.getServiceUrl("get/template/data?") +
                        "companyId=${userModel.hrmsCompanyId}" + "&templateTypeId=2"
            Log.d("urlTemplate", urlTemplate)
            add(JsonObjectRequest(Request.Method.GET, urlTemplate, null, Response.Listener { response ->
                try {

                    val rootObject = response
                    val jsonObjectData = rootObject.optJSONObject("data")


                    Log.d("jsonObjectData", jsonObjectData.toString())
                    // Throws NullPointerException if "data" is absent. The catch below handles
                    // only JSONException, so that case is not caught.
                    templateMasterId = jsonObjectData.optInt("template_master_id")
                    // get from Api======================
                    val dataList = jsonObjectData.optJSONArray("data")!!
                    for (j in 0 until dataList.length()) {
                        val sectionObject = dataList.optJSONObject(j)
                        // Only the section matching clientSectionMeeting is rendered; the break
                        // below stops after the first match.
                        if (Constants.Ids.clientSectionMeeting == sectionObject.optInt("section_master_id")) {
                            val sectionSpecificFieldsObject = sectionObject.optJSONObject("data")!!
                            // Field groups are added to llRootBody in the order keys() returns
                            // them, and their fields in array order.
                            for (k in sectionSpecificFieldsObject.keys()) {
                                val sectionIdSequenceStringArray = sectionSpecificFieldsObject.optJSONArray(k!!)!!
                                for (l in 0 until sectionIdSequenceStringArray.length()) {
                                    val fieldObject = sectionIdSequenceStringArray.optJSONObject(l)!!
                                    // A type_id other than label, textbox or dropDown creates no
                                    // view.
                                    when (fieldObject.optInt("type_id")) {
                                        Constants.Ids.label -> {
                                            val tvNew = AppCompatTextView(this@DynamicAddMeetingActivity)
                                            tvNew.text = fieldObject.optString("label")
                                            tvNew.setTextColor(Color.BLACK)
                                            tvNew.setPadding(10, 32, 0, 0)
                                            // setBackgroundDrawable is used below API 16, where
                                            // the background setter is not available.
                                            if (sdk < jellyBean) {
                                                tvNew.setBackgroundDrawable(ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text))
                                            } else {
                                                tvNew.background = ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text)
                                            }
                                            // Sizes and margins here are raw pixels, so their
                                            // on-screen size changes with screen density.
                                            val layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                190
                                            )
                                            layoutParams.setMargins(20, 32, 20, 0)
                                            tvNew.layoutParams = layoutParams
                                            binding.llRootBody.addView(tvNew)

                                        }
                                        Constants.Ids.textbox -> {

                                            // editText and linearLayout hold only the most
                                            // recently built field. Use allEtIds to reach earlier
                                            // ones.
                                            linearLayout = LinearLayout(this@DynamicAddMeetingActivity)
                                            editText = EditText(this@DynamicAddMeetingActivity)
                                            linearLayout.orientation = LinearLayout.VERTICAL
                                            var buttonLayoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    60
                                                )


                                            // The tag keeps the server field id, while the view id
                                            // below is random.
                                            editText.tag = fieldObject.optInt("id")
                                            editText.layoutParams = buttonLayoutParams

                                            val titleTimeId = Random().nextInt()


                                            // The same params instance sizes the container, the
                                            // label and the edit text, all at 60 px high. Changing
                                            // it changes all three.
                                            linearLayout.layoutParams = buttonLayoutParams

                                            linearLayout.weightSum = 1F

                                            val newTv = TextView(this@DynamicAddMeetingActivity)

                                            newTv.tag = "TvNewLinearLayout$titleTimeId"
                                            newTv.layoutParams = buttonLayoutParams
                                            newTv.text = fieldObject.optString("label")

                                            newTv.setPadding(10, 16, 10, 0)
                                            newTv.setTextColor(Color.BLACK)

                                            val idGenerate = Random().nextInt()
                                            val etTitleId = Random().nextInt()
                                            // The label and its container share idGenerate; the
                                            // edit text gets etTitleId.
                                            newTv.id = idGenerate
                                            linearLayout.id = idGenerate
                                            editText.id = etTitleId


                                            // Records the label, mandatory flag, container id and
                                            // edit text id, so each field can be found and checked
                                            // after the views are built.
                                            allEtIds.add(
                                                EditTextIdModel(
                                                    fieldObject.optString("label"),
                                                    fieldObject.optBoolean("is_mandatory"),
                                                    idGenerate,
                                                    etTitleId, false
                                                )
                                            )


                                            if (sdk < jellyBean) {
                                                editText.setBackgroundDrawable(ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text))
                                            } else {
                                                editText.background = ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text)
                                            }
                                            editText.hint = "Type ${fieldObject.optString("label")}"
                                            editText.setPadding(35, 0, 10, 0)


                                            linearLayout.addView(newTv)

                                            linearLayout.addView(editText)

                                            binding.llRootBody.addView(linearLayout)


                                        }
                                        Constants.Ids.dropDown -> {

                                            linearLayoutSpinner = LinearLayout(this@DynamicAddMeetingActivity)
                                            // spinner and linearLayoutSpinner are overwritten for
                                            // each dropdown; allSpinnerId keeps every one.
                                            spinner = Spinner(this@DynamicAddMeetingActivity)
                                            val tagTime = Random().nextInt()
                                            spinner.tag = "tagLabel$tagTime"

                                            var buttonLayoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                90
                                            )

                                            val idGenerate = Random().nextInt()
                                            val spinnerTitleId = Random().nextInt()
                                            val newTv = TextView(this@DynamicAddMeetingActivity)
                                            linearLayoutSpinner.tag = "TvLinearLayout$idGenerate"
                                            newTv.tag = "newTv$idGenerate"
                                            // The spinner's view id is idGenerate, stored as tvId.
                                            // The model's id is spinnerTitleId, which no view
                                            // uses.
                                            spinner.id = idGenerate


                                            // anotherID keeps the number from the spinner's
                                            // "tagLabel" tag.
                                            allSpinnerId.add(SpinnerModel(name = fieldObject.optString("name"), label = fieldObject.optString("label"), isMandatory = fieldObject.optBoolean("is_mandatory"), id = spinnerTitleId, tvId = idGenerate, anotherID = tagTime.toString(), sp = spinner, itemChange = false))

                                            spinner.layoutParams = buttonLayoutParams
                                            spinner.setPadding(10, 16, 10, 0)


                                            // The options come from getSpinnerDataBy for this
                                            // field. For a status spinner, getLeadApiCall may
                                            // replace this adapter later.
                                            val adapter =
                                                ArrayAdapter(
                                                    this@DynamicAddMeetingActivity,
                                                    android.R.layout.simple_spinner_item,
                                                    getSpinnerDataBy(fieldObject)
                                                )
                                            spinner.adapter = adapter
                                            // Every dropdown reports selections to this activity,
                                            // which receives the Spinner to tell them apart.
                                            spinner.onItemSelectedListener = this@DynamicAddMeetingActivity


                                            // The spinner keeps the 90 px params set earlier; this
                                            // new 60 px instance with margins applies only to the
                                            // label.
                                            buttonLayoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    60
                                                )
                                            buttonLayoutParams.setMargins(20, 10, 20, 0)



                                            newTv.text = fieldObject.optString("label")
                                            newTv.setTextColor(Color.BLACK)




                                            linearLayoutSpinner.orientation = LinearLayout.VERTICAL
                                            newTv.layoutParams = buttonLayoutParams

                                            if (sdk < jellyBean) {
                                                spinner.setBackgroundDrawable(ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text))
                                            } else {
                                                spinner.background = ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text)
                                            }

                                            linearLayoutSpinner.addView(newTv)
                                            linearLayoutSpinner.addView(spinner)

                                            binding.llRootBody.addView(linearLayoutSpinner)
                                        }

                                    }


                                }
                            }
                            // Stops after the first matching section, so later sections with the
                            // same id are ignored.
                            break
                        }
                    }


                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                }
            }, Response.ErrorListener { error: VolleyError ->
                error.printStackTrace()
            }))
        }

    }


}
