package com.galvatro.odreporting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.activity.CustomCameraActivty
import com.galvatro.odreporting.activity.ViewExpenseActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityDynamicAddMeetingBinding
import com.galvatro.odreporting.models.BaseModel
import com.galvatro.odreporting.models.BranchModel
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
import com.galvatro.odreporting.models.dyanamicModelNew.Column1
import com.galvatro.odreporting.models.dyanamicModelNew.Column2
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew
import com.galvatro.odreporting.network.UploadFileTaskNew
import com.galvatro.odreporting.network.VolleyRequestManager
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.EmojiFilter
import com.galvatro.odreporting.utils.LogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.utils.UtilsConstant
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import id.zelory.compressor.Compressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Random
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Hosts a form built at runtime from a server template. The activity is the click listener for
 * edit texts and the checked-change listener for every radio group it creates.
 *
 * Activity that turns the dynamic form views into a meeting request and submits it through
 * hitAddMeetingApi.
 */
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Returns an intent with no extras. Callers still have to add client_id and followupId, which
     * onCreate reads with !!, and the branch parcelable, which checkValidation reads with !!.
     * Without them the activity throws, at start or at the first submit.
     */
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, DynamicAddMeetingActivity::class.java)
        }
    }

    /**
     * Upload results for the image field built by addLinearLayout. Each entry holds one server id,
     * and setUpImageRecycler shows only the entries whose id is not empty.
     */
    private val imageList = ArrayList<ExpenseImageModel>()
    /**
     * Recycler of the most recently built addLinearLayout image field. Uploads under CAMERA_REQ,
     * GALLERY_REQ and 1111 are shown here, so an image field of that kind has to exist before any
     * of those results arrive.
     */
    private var multipleImageRecycler: RecyclerView? = null
    /**
     * Rebuilt on every setUpImageRecycler call over a fresh filtered copy of the image list.
     */
    private var imageAdapter: ExpenseAdapterForImage? = null

    /**
     * Refilled from string resources by selectImageFromCameraOrGallery before each dialog.
     * selectImage matches the tapped item back against the same resources, so the labels have to
     * stay distinct from one another.
     */
    private lateinit var selectImageOptionsWithoutRemoveOption : Array<CharSequence?>

    /**
     * Compared before each background assignment: below Jelly Bean the older setBackgroundDrawable
     * call is used, and from Jelly Bean on the background property is set.
     */
    val sdk = Build.VERSION.SDK_INT
    val jellyBean = Build.VERSION_CODES.JELLY_BEAN


    /**
     * Request codes for the image field built by addLinearLayout. Dynamic image fields use their
     * view id instead, which is generateViewId plus 100 and so at least 101, and that keeps them
     * apart from 41 and 42.
     */
    val CAMERA_REQ = 41
    val GALLERY_REQ = 42

    /**
     * Set by createImageFile to "file:" plus the absolute path. From Android N on,
     * onActivityResult turns it back into a plain path with Uri.parse(...).path.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * The file being uploaded. setImageUriToImageView replaces it for every new photo, and
     * hitAddImageAPi reads it twice: once for the upload path and again after the answer, to
     * delete the local file.
     */
    private var fileModel: FileModel? = null
    /**
     * True only for an uncompressed gallery pick, meaning the upload is the user's own file.
     * hitAddImageAPi copies this flag at call time and then skips the delete for that file.
     */
    private var keepFileAfterUpload = false
    /**
     * Path of the latest photo. setImageUriToImageView moves it to the compressed copy whenever it
     * compresses, and the upload uses that path through fileModel.
     */
    private var imagePath = ""

    private var vendorId = ""
    /**
     * Id and name of each status added by getLeadApiCall. createNewMeeting looks up the selected
     * spinner text here to find the numeric id it sends.
     */
    var clientStatusIdnameModel: ArrayList<ClientStatusIdNameModel> = ArrayList()
    /**
     * Shared by reference. getSpinnerDataBy hands this same list to the template's client-status
     * drop-down, and getLeadApiCall appends to it, so both adapters see the same entries.
     */
    private val clientStatus: ArrayList<String> = ArrayList()

    /**
     * Built by getLeadApiCall over clientStatus and set on every recorded spinner whose key equals
     * the client status key.
     */
    private var clientStatusAdapter: ArrayAdapter<String>? = null
    /**
     * From the client_id extra. getLeadApiCall matches each lead's id text against it, and
     * createNewMeeting sends it as clientId.
     */
    private var clientId = ""
    /**
     * Prefilled into the Contact Person and Phone No fields by addLinearLayout. They are assigned
     * in onCreate, and the template answer is delivered on the main thread only after onCreate
     * returns, so they are always set before that prefill runs.
     */
    var contactPersonName = ""
    var contactNumber = ""
    /**
     * Created in setUpToolbar and hidden by the upload and meeting-response callbacks.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Lazily filled by sharedRequestQueue and released in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * From the followupId extra. When it is not empty, a successful submit cancels its alarm with
     * FollowupId.toInt() and marks the follow-up completed, so a non-empty value has to be
     * numeric. It is always sent as commFollowUpId.
     */
    private var FollowupId: String = ""
    /**
     * Cleared and refilled by followupApiForDistanceCal after a successful submit, then read by
     * checkForNearestFollowupMeeting when the result alert closes.
     */
    var followUpModelsForDistance: ArrayList<FollowUpModel> = ArrayList()
    /**
     * Coordinates of this user's scheduled or rescheduled follow-ups, collected by
     * checkForNearestFollowupMeeting. The list is only ever appended to.
     */
    var LatLongOfFollowupsWithId: ArrayList<ModelOfLatLongWithId> = ArrayList()
    /**
     * Distance in meters from the current point to each entry of LatLongOfFollowupsWithId, kept in
     * the same order so an index matches across both lists.
     */
    var distanceCalulated: ArrayList<DisTanceWithCurretLatLongWithId> = ArrayList()
    /**
     * Follow-ups picked for local notifications. It is rebuilt on every change of the observed
     * follow-up data.
     */
    var timesForNotification: ArrayList<FollowUpModel> = ArrayList()
    /**
     * Assigned in requestLocation. It stays null when permission or a provider was missing, and
     * hitAddMeetingApi reaches it with ?., so no last-location read happens in that case.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Filled by the one-shot request in requestLocation. Both stay 0.0 until the first fix, which
     * onItemSelected treats as "no location yet", and createNewMeeting sends them as they are.
     */
    private var lat = 0.0
    private var lng = 0.0
    /**
     * Server ids of the uploads for the addLinearLayout image field, in upload order. They are
     * sent as meetingFileUrlList and as that field's form value, and checkValidation counts them
     * for a mandatory visiting card.
     */
    private val imageArrayListFromApi: JSONArray = JSONArray()

    //dynamic view things -------------------------------
    lateinit var editText: EditText
    /**
     * Each of these holds the view of its kind built most recently. The template loop and
     * addLinearLayout reassign them for every row, so a value only refers to a given row inside
     * the code that just set it, or inside a lambda that reads it later.
     */
    lateinit var textView: TextView
    lateinit var spinner: Spinner
    lateinit var imageView: ImageView
    lateinit var linearLayout: LinearLayout
    lateinit var linearLayoutSpinner: LinearLayout
    /**
     * Filled asynchronously from the last known location after a successful submit. They can still
     * be 0.0 when the result alert closes, if that read has not finished yet.
     */
    var liveLat: Double = 0.0
    var liveLong: Double = 0.0
    /**
     * Capture target for the pre-N camera, or the Uri of a gallery pick or of the custom camera.
     * onActivityResult turns it into a file path.
     */
    private var mImageCaptureUri: Uri? = null
    /**
     * Created in requestLocation. It removes itself from the client after its first result.
     */
    private lateinit var locationCallback: LocationCallback

    //date things -------------------------------
    private var fDay = 0
    /**
     * Parts of the picked start (f) and end (t) date and time. Months are zero-based, as
     * DatePicker reports them, and seconds are always set to 0.
     */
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
    /**
     * Millis of the picked start and end days, set in getDateDialogForTime. Each keeps the current
     * time of day, because the calendar comes from Calendar.getInstance.
     */
    private var fromDate: Long = 0
    private var toDate: Long = 0
    /**
     * Set twice from one response: first from data.template_master_id in the template loop, then
     * overwritten with data.id by onMasterMeetingPageResponse on a 200 answer. The last value is
     * the one createNewMeeting sends.
     */
    var templateMasterId = 0

    /**
     * Visible edit texts from the template loop and from addLinearLayout, keyed by field name.
     * checkValidation, createNewMeeting, showTimeDialog and onItemSelected find the special fields
     * here by comparing against Constants.Ids.
     */
    var allEtIds: ArrayList<EditTextIdModel> = ArrayList()
    /**
     * Spinners from the template loop and from addLinearLayout, keyed by field name. The Client
     * Status and Reason Of Visit spinners are found here by that key.
     */
    var allSpinnerId: ArrayList<SpinnerModel> = ArrayList()
    /**
     * Image fields built by addLinearLayout. createNewMeeting reads only entry 0, and
     * hitAddImageAPi hides entry 0's icon after a custom-camera upload.
     */
    var allImageId: ArrayList<ImageIdModel> = ArrayList()

    /**
     * Parsed in onMasterMeetingPageResponse. Reading it before that answer throws, because it is
     * lateinit.
     */
    lateinit var dynamicClientModel: DynamicClientModelNew

    /**
     * Each visible dynamic control is recorded in one of these lists, in creation order. Hidden
     * fields never get a control, so they never appear in any list.
     *
     * Each dynamic list holds every field of one kind on the form, and the matching dataListOf
     * list holds the copies that passed this submit's checks.
     */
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

    /**
     * Inflated in onCreate before any other method touches the views.
     */
    lateinit var binding: ActivityDynamicAddMeetingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicAddMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // All requests and the location check are started first. The template answer is handled
        // only after onCreate returns, so the extras read below are in place before any row is
        // built.
        hitMasterMeetingPageApi()
        setUpToolbar()
        setUpListeners()
        checkPermission()
        getLeadApiCall()

        val userModel = UserModel.getInstance(this)
        val intent = intent
        val customerName = intent.getStringExtra("name")
        // The name extra is shown as the visit title. A null extra shows as empty text, because
        // TextView treats a null text as an empty one.
        binding.tvDetailsLabelVisit.setText(customerName)


        if (userModel.hrmsCompanyId == 426) {
            // company 426 uses the customer name as contact person
            contactPersonName = customerName.toString()


        } else {
            // A missing contactperson extra becomes the text "null", because toString on a null
            // String? yields that; contactnumber on the next branch behaves the same way.
            contactPersonName = intent.getStringExtra("contactperson").toString()


        }
        contactNumber = intent.getStringExtra("contactnumber").toString()
        // client_id and followupId are both required here, since !! throws when either extra is
        // absent.
        clientId = getIntent().getStringExtra("client_id")!!
        FollowupId = getIntent().getStringExtra("followupId")!!


        // With isBtnSelected the status list restarts from a single "NA". getLeadApiCall's answer
        // comes later and appends any matching statuses after it.
        if (getIntent().getBooleanExtra("isBtnSelected", false)) {

            clientStatus.clear()
            clientStatus.add("NA")
        }


    }

    /**
     * Only the submit button is wired here. Dynamic views get their listeners while they are being
     * built.
     */
    private fun setUpListeners() {
        binding.btnSubmitDy.setOnClickListener(this)

    }

    /**
     * Creates the queue on first use, with the application context, and caches it, so the
     * follow-up and meeting requests share one queue. After onDestroy clears the field, a later
     * call would build a new queue.
     */
    private fun sharedRequestQueue(): RequestQueue {
        return requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }
    }

    override fun onDestroy() {
        // Stops the shared queue's dispatchers and drops the reference before the activity is torn
        // down.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun setUpToolbar() {
        // The progress dialog is created here, so this runs before any upload or meeting callback
        // tries to hide it.
        binding.toolbar.tvToolbarTitle.text = "Add Meeting Details"
        progressDialog = DialogUtils.getProgressDialog(this)
        binding.toolbar.ivMenu.setOnClickListener(this)

    }


    /**
     * Fetches the user's vendor list. For each entry whose id equals clientId, it appends the
     * current status and then every possible status to clientStatus and clientStatusIdnameModel;
     * when the possible-status array is absent it appends "NA" instead. It then builds
     * clientStatusAdapter and sets it on each recorded client-status spinner. Errors are ignored,
     * so the lists stay as they were. Example: current status Open plus possible statuses [Won,
     * Lost] gives the choices Open, Won, Lost.
     */
    fun getLeadApiCall() {
        val userModel = UserModel.getInstance(this)

        // The list is requested per user id, and the client is then picked from it by comparing
        // each entry's id text with clientId.
        val url = Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + userModel.id)
        Log.i("LeadGetAllUrl", Constants.getServiceUrl("v1/watsoo/fetchVendorListForHrms/" + userModel.id))
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, object : VolleyRequestManager.OnResponseListener {
            override fun onSuccess(response: JSONObject) {
                // A missing data array counts as zero entries, so nothing is added.
                val jArrayLeadList = response.optJSONArray("data")
                val jArrayCount = jArrayLeadList?.length() ?: 0

                for (i in 0 until jArrayCount) {
                    val data = jArrayLeadList!!.optJSONObject(i)

                    // Only the entry for this client contributes statuses. Duplicate entries with
                    // the same id would each add theirs.
                    if (data.optString("id") == clientId) {
                        val clientCurrentStatus = data.optJSONObject("clientCurrentStatus")

                        val clientPossibleStatusList = data.optJSONArray("clientPossibleStatusList")

                        if (clientCurrentStatus != null) {
                            clientStatusIdnameModel.add(ClientStatusIdNameModel(clientCurrentStatus.optInt("id"), clientCurrentStatus.optString("statusName")))
                            clientStatus.add(clientCurrentStatus.optString("statusName"))
                        }
                        if (clientPossibleStatusList != null && clientPossibleStatusList.length() >= 0) {
                            for (j in 0 until clientPossibleStatusList.length()) {
                                val statusObject = clientPossibleStatusList.optJSONObject(j)
                                val clientStatusModel = ClientStatusIdNameModel(statusObject.optInt("id"), statusObject.optString("statusName"))
                                clientStatusIdnameModel.add(clientStatusModel)
                                clientStatus.add(statusObject.optString("statusName"))

                            }
                        } else {
                            // Reached only when the possible-status array is missing. An empty
                            // array adds nothing at all.
                            clientStatus.add("NA")
                        }

                        clientStatusAdapter = ArrayAdapter(
                            this@DynamicAddMeetingActivity,
                            android.R.layout.simple_spinner_dropdown_item, clientStatus
                        )

                        // Spinners recorded before this answer arrives get the new adapter.
                        // Spinners built later from the template are not touched here.
                        for (s in allSpinnerId) {
                            if (s.id == Constants.Ids.clientStatusMeeting) {
                                s.sp.adapter = clientStatusAdapter
                            }
                        }
                    }


                }
            }

            override fun onError(error: VolleyError) {
            }
        }, false)
    }

    /**
     * Requests the template of type 2 for the user's company. The handler first lays out, into
     * llRootBody, the fields of the first section whose section_master_id equals the
     * client-section constant: a plain label, a labelled text box recorded in allEtIds, or a
     * labelled drop-down recorded in allSpinnerId. It then passes the same response to
     * onMasterMeetingPageResponse, which builds the llMainForDynamic rows. Network errors are only
     * printed.
     */
    private fun hitMasterMeetingPageApi() {

        val userModel = UserModel.getInstance(this)

        // This request goes on a queue created here, not on sharedRequestQueue, so the stop in
        // onDestroy does not cover it.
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
                    // Provisional value, which onMasterMeetingPageResponse overwrites on a 200
                    // answer.
                    templateMasterId = jsonObjectData.optInt("template_master_id")
                    // get from Api======================
                    val dataList = jsonObjectData.optJSONArray("data")!!
                    for (j in 0 until dataList.length()) {
                        val sectionObject = dataList.optJSONObject(j)
                        // Only the section whose section_master_id equals the client-section
                        // constant is laid out by this loop.
                        if (Constants.Ids.clientSectionMeeting == sectionObject.optInt("section_master_id")) {
                            val sectionSpecificFieldsObject = sectionObject.optJSONObject("data")!!
                            // Each key of the section's data maps to an array of field objects,
                            // and every field under every key is built.
                            for (k in sectionSpecificFieldsObject.keys()) {
                                val sectionIdSequenceStringArray = sectionSpecificFieldsObject.optJSONArray(k!!)!!
                                for (l in 0 until sectionIdSequenceStringArray.length()) {
                                    val fieldObject = sectionIdSequenceStringArray.optJSONObject(l)!!
                                    // A type_id other than label, textbox or dropDown is skipped
                                    // here and gets no view.
                                    when (fieldObject.optInt("type_id")) {
                                        Constants.Ids.label -> {
                                            val tvNew = AppCompatTextView(this@DynamicAddMeetingActivity)
                                            tvNew.text = fieldObject.optString("label")
                                            tvNew.setTextColor(Color.BLACK)
                                            tvNew.setPadding(10, 32, 0, 0)
                                            if (sdk < jellyBean) {
                                                tvNew.setBackgroundDrawable(ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text))
                                            } else {
                                                tvNew.background = ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text)
                                            }
                                            val layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                190
                                            )
                                            layoutParams.setMargins(20, 32, 20, 0)
                                            tvNew.layoutParams = layoutParams
                                            // These views go to llRootBody, which is a different
                                            // container from the llMainForDynamic rows built
                                            // later.
                                            binding.llRootBody.addView(tvNew)

                                        }
                                        Constants.Ids.textbox -> {

                                            linearLayout = LinearLayout(this@DynamicAddMeetingActivity)
                                            editText = EditText(this@DynamicAddMeetingActivity)
                                            linearLayout.orientation = LinearLayout.VERTICAL
                                            var buttonLayoutParams =
                                                LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                                    60
                                                )


                                            // The tag holds the field's numeric server id, while
                                            // allEtIds keys the view by the field's name.
                                            editText.tag = fieldObject.optInt("id")
                                            editText.layoutParams = buttonLayoutParams

                                            // Random numbers only give the title and the layout
                                            // distinct ids and tags. Nothing later in this class
                                            // looks these views up by those values.
                                            val titleTimeId = Random().nextInt()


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
                                            newTv.id = idGenerate
                                            // The title text view and its layout share one random
                                            // id.
                                            linearLayout.id = idGenerate
                                            editText.id = etTitleId


                                            // Records the edit text under the field's name, with its
                                            // mandatory flag, label and server id, so each field can
                                            // be found and checked after the views are built.
                                            allEtIds.add(
                                                EditTextIdModel(
                                                    editText, fieldObject.optString("name"),
                                                    fieldObject.optBoolean("is_mandatory"), false,
                                                    fieldObject.optString("label"), "Text", fieldObject.optString("id")
                                                )
                                            )


                                            if (sdk < jellyBean) {
                                                editText.setBackgroundDrawable(ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text))
                                            } else {
                                                editText.background = ContextCompat.getDrawable(this@DynamicAddMeetingActivity, R.drawable.edit_text)
                                            }
                                            // The hint is "Type " plus the label; for example, a
                                            // label Remarks gives the hint "Type Remarks".
                                            editText.hint = "Type ${fieldObject.optString("label")}"
                                            editText.setPadding(35, 0, 10, 0)


                                            linearLayout.addView(newTv)

                                            linearLayout.addView(editText)

                                            binding.llRootBody.addView(linearLayout)


                                        }
                                        Constants.Ids.dropDown -> {

                                            linearLayoutSpinner = LinearLayout(this@DynamicAddMeetingActivity)
                                            spinner = Spinner(this@DynamicAddMeetingActivity)
                                            // The tag and the id below are both random, so the
                                            // reasonOfVisit branch of onItemSelected never matches
                                            // these drop-downs.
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
                                            // The spinner's view id is idGenerate.
                                            spinner.id = idGenerate


                                            // The model's id is the field's name, which getLeadApiCall
                                            // matches against the client status key.
                                            allSpinnerId.add(SpinnerModel(sp = spinner, id = fieldObject.optString("name"), isMendatory = fieldObject.optBoolean("is_mandatory"), isHidden = false, labelName = fieldObject.optString("label"), inputType = "Select", spinnerData = ArrayList(), uid = fieldObject.optString("id")))

                                            spinner.layoutParams = buttonLayoutParams
                                            spinner.setPadding(10, 16, 10, 0)


                                            // Options come from getSpinnerDataBy. For the client
                                            // status key that is the shared clientStatus list
                                            // itself, so later appends show up in this spinner.
                                            val adapter =
                                                ArrayAdapter(
                                                    this@DynamicAddMeetingActivity,
                                                    android.R.layout.simple_spinner_item,
                                                    getSpinnerDataBy(fieldObject)
                                                )
                                            spinner.adapter = adapter
                                            // Selections reach onItemSelected, which only acts for
                                            // the fixed reasonOfVisit id.
                                            spinner.onItemSelectedListener = this@DynamicAddMeetingActivity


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
                            // Stops after the first matching section, so any later section with
                            // the same id is ignored.
                            break
                        }
                    }


                } catch (jsonException: JSONException) {
                    // A parse error ends the loop, but execution still continues to
                    // onMasterMeetingPageResponse below.
                    jsonException.printStackTrace()
                }
                // The same answer carries the form's fields (templateDateForAindroid).
                onMasterMeetingPageResponse(this@DynamicAddMeetingActivity, response)
            }, Response.ErrorListener { error: VolleyError ->
                error.printStackTrace()
            }))
        }

    }

    /**
     * Options of a dropDown field of the meeting template: the shared clientStatus list for the
     * client status field, to which getLeadApiCall appends the statuses, and the strings of the
     * field's own "options" array for any other field (empty when it has none).
     */
    private fun getSpinnerDataBy(fieldObject: JSONObject): ArrayList<String> {
        if (fieldObject.optString("name") == Constants.Ids.clientStatusMeeting) {
            return clientStatus
        }
        val spinnerData = ArrayList<String>()
        val options = fieldObject.optJSONArray("options")
        if (options != null) {
            for (i in 0 until options.length()) {
                spinnerData.add(options.optString(i))
            }
        }
        return spinnerData
    }



    // Success handler of the master meeting page request: builds the form from the template.
    private fun onMasterMeetingPageResponse(activity: DynamicAddMeetingActivity, response: JSONObject) {
        // Any responseCode other than 200 leaves the llMainForDynamic rows unbuilt and
        // dynamicClientModel unset.
        if (response.optInt("responseCode") == 200) {
            activity.templateMasterId = response.optJSONObject("data").optInt("id")
            activity.dynamicClientModel =
                Gson().fromJson(response.toString(), DynamicClientModelNew::class.java)
            Log.d("dynamicClientModel", activity.dynamicClientModel.toString())
            activity.setDynamicLayout(activity.dynamicClientModel)
            activity.setDynamicLayoutWithOutKnownId(activity.dynamicClientModel)
        }
    }

    // Error handler of the master meeting page request.
    private fun onMasterMeetingPageError(error: VolleyError) {
        Log.d("ErrorOnDynamicForm", error.toString())
    }

    // Click handler of a dynamic Date field built by addLinearLayoutNew.
    private fun onDynamicDateFieldClicked(activity: DynamicAddMeetingActivity, dynamicEditText: EditText, view: View) {
        activity.onDateFieldClick(dynamicEditText)
    }

    // Click handler of a dynamic File field built by addLinearLayoutNew.
    private fun onDynamicImageFieldClicked(activity: DynamicAddMeetingActivity, imageView: ImageView, view: View) {
        activity.onImageFieldClick(imageView)
    }

    ////////////////////////////// Dynamic Work here /////////////////////////////////

    private fun setDynamicLayoutWithOutKnownId(dynamicClientModel: DynamicClientModelNew?) {
        // Every entry from index 1 on has two columns. Each field of column1, and then each field
        // of column2, becomes one row through addLinearLayoutNew. The trimmed component name,
        // compared exactly, picks the control: Text, TextArea, Date and Email give an edit text,
        // Select a spinner, File an image, Option radio buttons, Checkbox a check box and
        // MultiSelect a multi-choice text view. Options are copied only for Select, Option and
        // MultiSelect. Any other name still adds a row holding just the label.
        try {
            // Index 0 is skipped because setDynamicLayout builds it. With a single entry this loop
            // runs zero times, and an exception anywhere stops the remaining rows and is only
            // printed.
            for (i in 1 until dynamicClientModel!!.data.templateDateForAindroid.size) {

                val column1: List<Column1> =
                    dynamicClientModel.data.templateDateForAindroid[i].children.column1
                val column2: List<Column2> =
                    dynamicClientModel.data.templateDateForAindroid[i].children.column2
                for (j in column1.indices) {
                    val spinnerValue: ArrayList<String> = ArrayList<String>()
                    val multiSelectValue: ArrayList<String> = ArrayList<String>()
                    val radioButtonValue: ArrayList<String> = ArrayList<String>()
                    val isEditTextComponent: Boolean =
                        column1.get(j).compName.trim().toString() == "Text" || column1.get(j).compName.trim()
                            .toString() == "TextArea" || column1.get(j).compName.trim()
                            .toString() == "Date" || column1.get(j).compName.trim()
                            .toString() == "Email"
                    val isSpinnerComponent: Boolean
                    val isImageViewComponent: Boolean
                    val isRadioButtonComponent: Boolean
                    val isSwitchComponent: Boolean
                    val isCheckBoxComponent: Boolean
                    val isMultiSelectComponent: Boolean
                    isSpinnerComponent =
                        if (column1.get(j).compName.trim().toString() == "Select") {
                            for (k in column1.get(j).options.indices) {
                                spinnerValue.add(column1.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isImageViewComponent =
                        column1.get(j).compName.trim().toString() == "File"
                    isRadioButtonComponent =
                        if (column1.get(j).compName.trim().toString() == "Option") {
                            for (k in column1.get(j).options.indices) {
                                radioButtonValue.add(column1.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isCheckBoxComponent =
                        column1.get(j).compName.trim().toString() == "Checkbox"
                    isMultiSelectComponent =
                        if (column1.get(j).compName.trim().toString() == "MultiSelect") {
                            for (k in column1.get(j).options.indices) {
                                multiSelectValue.add(
                                    column1.get(j).options.get(k).toString()
                                )
                            }
                            true
                        } else {
                            false
                        }
                    isSwitchComponent =
                        column1.get(j).compName.trim().toString() == ""
                    // Below API 26 (O) no row is built for any field here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // isRequired feeds all three mandatory flags, and the hint and image
                        // source are always empty strings.
                        addLinearLayoutNew(
                            true,
                            isEditTextComponent,
                            isImageViewComponent,
                            isSpinnerComponent,
                            column1.get(j).label,
                            "",
                            "",
                            spinnerValue,
                            column1.get(j).isRequired,
                            column1.get(j).isRequired,
                            column1.get(j).isRequired,
                            column1.get(j).inputType,
                            "100",
                            column1.get(j).name.trim()
                                .toString(),
                            column1.get(j).compName,
                            column1.get(j).isHidden,
                            isRadioButtonComponent,
                            radioButtonValue,
                            isCheckBoxComponent,
                            isMultiSelectComponent,
                            multiSelectValue,
                            column1.get(j).uid.trim().toString()
                        )
                    }

                }
                // The same mapping as column1, so all column2 rows follow all column1 rows of the
                // same entry.
                for (j in column2.indices) {
                    val spinnerValue: ArrayList<String> = ArrayList<String>()
                    val multiSelectValue: ArrayList<String> = ArrayList<String>()
                    val radioButtonValue: ArrayList<String> = ArrayList<String>()
                    val isEditTextComponent: Boolean = column2.get(j).compName.trim().toString() == "Text" || column2.get(j).compName.trim()
                        .toString() == "TextArea" || column2.get(j).compName.trim()
                        .toString() == "Date" || column2.get(j).compName.trim().toString() == "Email"
                    var isRadioButtonComponent: Boolean
                    val isCheckBoxComponent: Boolean
                    val isMultiSelectComponent: Boolean
                    val isImageViewComponent: Boolean
                    val isSpinnerComponent: Boolean
                    if (column2.get(j).compName.trim().toString() == "Select") {
                        for (k in column2.get(j).options.indices) {
                            spinnerValue.add(column2.get(j).options.get(k).toString())
                        }
                        isSpinnerComponent = true
                    } else {
                        isSpinnerComponent = false
                    }
                    isImageViewComponent =
                        column2.get(j).compName.trim().toString() == "File"
                    isRadioButtonComponent =
                        if (column2.get(j).compName.trim().toString() == "Option") {
                            for (k in column2.get(j).options.indices) {
                                radioButtonValue.add(column2.get(j).options.get(k).toString())
                            }
                            true
                        } else {
                            false
                        }
                    isCheckBoxComponent =
                        column2.get(j).compName.trim().toString() == "Checkbox"
                    isMultiSelectComponent =
                        if (column2.get(j).compName.trim().toString() == "MultiSelect") {
                            for (k in column2.get(j).options.indices) {
                                multiSelectValue.add(
                                    column2.get(j).options.get(k).toString()
                                )
                            }
                            true
                        } else {
                            false
                        }
                    val isSwitchComponent: Boolean =
                        column2.get(j).compName.trim().toString() == ""
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        addLinearLayoutNew(
                            true,
                            isEditTextComponent,
                            isImageViewComponent,
                            isSpinnerComponent,
                            column2.get(j).label,
                            "",
                            "",
                            spinnerValue,
                            column2.get(j).isRequired,
                            column2.get(j).isRequired,
                            column2.get(j).isRequired,
                            column2.get(j).inputType,
                            "100",
                            column2.get(j).name.trim()
                                .toString(),
                            column2.get(j).compName,
                            column2.get(j).isHidden,
                            isRadioButtonComponent,
                            radioButtonValue,
                            isCheckBoxComponent,
                            isMultiSelectComponent,
                            multiSelectValue,
                            column2.get(j).uid.trim().toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one row for a field of the later template entries and appends it to llMainForDynamic:
     * a 0.4-weight label tagged with the field name, then a 0.6-weight control. It records
     * controls only in the dynamic lists, which createNewMeeting validates and sends generically.
     * A hidden field keeps its row, but its label is gone and it gets no control, so it is never
     * validated or sent. The recorded mandatory flag is always isEditTextMendatory; spinner and
     * image labels take their asterisk from their own flags.
     */
    private fun addLinearLayoutNew(
        isTextView: Boolean,
        isEditTex: Boolean,
        isImageView: Boolean,
        isSpinner: Boolean,
        textViewValue: String,
        editTextHint: String,
        imageViewSrc: String,
        spinnerValue: ArrayList<String>,
        isEditTextMendatory: Boolean,
        isImageViewMendatory: Boolean,
        isSpinnerValueMendaotory: Boolean,
        inputType: String,
        maxLength: String,
        name: String,
        compName: String,
        isHidden: Boolean,
        isRadioButton: Boolean,
        radioButtonValue: ArrayList<String>,
        isCheckBox: Boolean,
        isMultiSelect: Boolean,
        multiSelectValue: ArrayList<String>,
        uid: String
    ) {
        linearLayout = LinearLayout(this@DynamicAddMeetingActivity)
        linearLayout!!.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // weightSum 1 lets the 0.4 label and the 0.6 control fill the row's width between them.
        linearLayout!!.orientation = LinearLayout.HORIZONTAL
        linearLayout!!.weightSum = 1f
        linearLayout!!.id = View.generateViewId()
        val linearLayoutLayoutParams: LinearLayout.LayoutParams =
            linearLayout!!.layoutParams as LinearLayout.LayoutParams
        linearLayoutLayoutParams.setMargins(0, 20, 0, 0)
        Log.d("LinearLayoutId", linearLayout!!.id.toString() + "")
        // A label view is created even when isTextView is false. It is then never added, and the
        // later visibility and asterisk changes go to a detached view.
        textView = TextView(this@DynamicAddMeetingActivity)
        if (isTextView) {
            textView!!.text = textViewValue
            textView!!.id = View.generateViewId()
            textView!!.tag = name
            textView!!.textSize = 16f
            textView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
            textView!!.setPadding(5, 5, 5, 5)
            Log.d("TextViewId", textView!!.id.toString() + "")
            textView!!.layoutParams =
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f)
            linearLayout!!.addView(textView)
        }
        if (isMultiSelect) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val textViewForMultiSelect = TextView(this@DynamicAddMeetingActivity)
                textViewForMultiSelect.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                textViewForMultiSelect.setPadding(7, 7, 7, 7)
                // Draws the drop-down arrow at the right end of the text view.
                textViewForMultiSelect.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.dropdown,
                    0
                )
                dynamicMultiSelect.add(
                    DynamicMultiSelectModel(
                        textViewForMultiSelect,
                        isEditTextMendatory,
                        textViewValue,
                        name,
                        compName,
                        uid,
                        multiSelectValue
                    )
                )
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                /*back ground set here*/
                if (sdk < jellyBean) {
                    textViewForMultiSelect.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    textViewForMultiSelect.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                // Each tap opens a new dialog. Its OK button writes the chosen options, joined by
                // ", ", into this text view, whose text createNewMeeting sends as the value.
                textViewForMultiSelect.setOnClickListener {
                    multiSelectDailogBox(
                        multiSelectValue,
                        textViewForMultiSelect
                    )
                }
                val params: ViewGroup.MarginLayoutParams =
                    textViewForMultiSelect.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 10)
                textViewForMultiSelect.layoutParams = params
                linearLayout!!.addView(textViewForMultiSelect)
            }
        }
        if (isCheckBox) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicCheckBox = CheckBox(this@DynamicAddMeetingActivity)
                dynamicCheckBox.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                // false is only the starting value. createNewMeeting reads isChecked from the view
                // itself when it submits.
                dynamicCheckBoxList.add(
                    DynamicCheckBoxModel(
                        dynamicCheckBox, isEditTextMendatory, textViewValue, name, false, compName, uid
                    )
                )
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                linearLayout!!.addView(dynamicCheckBox)
            }
        }
        if (isRadioButton) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicRadioGroup = RadioGroup(this@DynamicAddMeetingActivity)
                // The activity's onCheckedChanged does nothing; the choice is read at submit time
                // through checkedRadioButtonId.
                dynamicRadioGroup.setOnCheckedChangeListener(this@DynamicAddMeetingActivity)
                dynamicRadioGroup.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                val dynamicRadioButton: ArrayList<RadioButton> = ArrayList()
                // Buttons are added in option order. RadioGroup gives each one a generated id when
                // it is added, and that is the id findViewById resolves at submit.
                for (j in radioButtonValue.indices) {
                    val radioButton = RadioButton(this@DynamicAddMeetingActivity)
                    radioButton.text = radioButtonValue.get(j).toString()
                    dynamicRadioGroup.addView(radioButton)
                    dynamicRadioButton.add(radioButton)
                }
                // The empty string is the value slot. It is filled only in the copy that
                // createNewMeeting makes.
                dynamicRadioGrp.add(
                    DynamicRadioButtonModel(
                        dynamicRadioGroup,
                        isEditTextMendatory,
                        dynamicRadioButton,
                        textViewValue,
                        name, "", compName, uid
                    )
                )
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                linearLayout!!.addView(dynamicRadioGroup)
            }
        }
        if (isEditTex) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val dynamicEditText = EditText(this@DynamicAddMeetingActivity)
                // For Date fields this listener is replaced a few lines below, because a view
                // keeps only the last click listener set on it.
                dynamicEditText.setOnClickListener(this@DynamicAddMeetingActivity)
                dynamicEditText.setFilters(EmojiFilter.getFilter())
                dynamicEditTextList.add(
                    DynamicEditextModel(
                        dynamicEditText, isEditTextMendatory, compName,
                        textViewValue,
                        name, uid
                    )
                )
                // TextArea is 150 px tall, with text starting at the top-left. Date is not
                // focusable, shows a calendar icon and opens the date picker on click. Email and
                // every other type are single-line fields.
                if (compName == "TextArea") {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, 150, 0.6f)
                    dynamicEditText.gravity = Gravity.START or Gravity.TOP
                } else if (compName.equals("Date", ignoreCase = true)) {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        dynamicEditText.focusable = View.NOT_FOCUSABLE
                    }
                    dynamicEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.date_time,
                        0
                    )
                    dynamicEditText.setOnClickListener { view -> onDynamicDateFieldClicked(this, dynamicEditText, view) }
                } else if (compName == "Email") {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                } else {
                    dynamicEditText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    dynamicEditText.maxLines = 1
                    dynamicEditText.setLines(1)
                    dynamicEditText.setSingleLine(true)
                    dynamicEditText.setPadding(7, 7, 7, 7)
                }

                dynamicEditText.textSize = 16f
                if (isEditTextMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                if (sdk < jellyBean) {
                    dynamicEditText.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    dynamicEditText.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                linearLayout!!.addView(dynamicEditText)
            }
        }
        if (isSpinner) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                // The spinner sits inside its own bordered vertical layout, 80 px tall, at 0.6
                // weight.
                linearLayoutSpinner = LinearLayout(this@DynamicAddMeetingActivity)
                linearLayoutSpinner!!.layoutParams =
                    LinearLayout.LayoutParams(0, 80, 0.6f)
                linearLayoutSpinner!!.orientation = LinearLayout.VERTICAL
                if (isSpinnerValueMendaotory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
                Log.d("PrintTagsSpineer", name)
                if (sdk < jellyBean) {
                    linearLayoutSpinner!!.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.background_border_primary_curved
                        )
                    )
                } else {
                    linearLayoutSpinner!!.background = ContextCompat.getDrawable(
                        this, R.drawable.background_border_primary_curved
                    )
                }
                val spinner = Spinner(this@DynamicAddMeetingActivity)
                spinner.id = View.generateViewId()

                // Recorded with isEditTextMendatory rather than isSpinnerValueMendaotory. Both
                // callers pass the same isRequired value for the two flags.
                dynamicSpinnerList.add(
                    DynamicSpinnerModel(
                        spinner, isEditTextMendatory, textViewValue,
                        name, compName, uid,
                        spinnerValue
                    )
                )
                spinner.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                val aa = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item, spinnerValue
                )
                // No selection listener is set, so the choice only matters when createNewMeeting
                // reads selectedItem.
                spinner.adapter = aa
                linearLayoutSpinner!!.addView(spinner)
                linearLayout!!.addView(linearLayoutSpinner)
            }
        }
        if (isImageView) {
            if (isHidden) {
                textView!!.visibility = View.GONE
            }
            if (!isHidden) {
                val imageView = ImageView(this@DynamicAddMeetingActivity)
                // View id plus 100. onImageFieldClick uses this id as the camera request code and
                // id plus 19 as the gallery code, and onActivityResult and setImageUriToImageView
                // match results back with the same arithmetic. Example: a generated id of 5 gives
                // id 105, camera code 105 and gallery code 124.
                imageView.id = View.generateViewId() + 100
                val imagePaths: ArrayList<Uri?> = ArrayList<Uri?>()
                val linearLayout2 = LinearLayout(this@DynamicAddMeetingActivity)
                linearLayout2.orientation = LinearLayout.HORIZONTAL
                linearLayout2.layoutParams =
                    LinearLayout.LayoutParams(0, 170, 0.6f)
                val linearlayout: LinearLayout = LinearLayout(this@DynamicAddMeetingActivity)
                linearlayout.orientation = LinearLayout.HORIZONTAL
                linearlayout.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.0f
                    )
                imageView.layoutParams =
                    LinearLayout.LayoutParams(0, 180, 0.4f)
                imageView.scaleType = ImageView.ScaleType.FIT_START
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_visiting_card))

                val recycler: RecyclerView =
                    RecyclerView(this@DynamicAddMeetingActivity)
                recycler.layoutParams = LinearLayout.LayoutParams(0, 170, 0.6f)
                // Every image field's recycler gets this same resource id.
                recycler.id = R.id.ImageRecycler
                linearlayout.addView(imageView)
                linearlayout.addView(recycler)
                linearLayout2.addView(linearlayout)
                // imageString starts empty. hitAddImageAPi stores the returned server id in it,
                // and if it is still empty for a mandatory field at submit, the submit stops.
                dynamicImageModel.add(
                    DynamicImageModel(
                        imageView, isEditTextMendatory, "", recycler,
                        textViewValue,
                        name, compName, uid
                    )
                )
                imageView.setOnClickListener { view -> onDynamicImageFieldClicked(this, imageView, view) }
                linearLayout!!.addView(linearLayout2)

                if (isImageViewMendatory) {
                    textView!!.text = "$textViewValue*"
                } else {
                    textView!!.text = textViewValue
                }
            }
        }
        // The row is appended even for a hidden field, where it holds only the gone label.
        binding.llMainForDynamic.addView(linearLayout)
    }
    ////////////////////////////// Dynamic Work here /////////////////////////////////

    // click handler of a dynamic date field: opens the date picker for it
    private fun onDateFieldClick(editText: EditText) {
        getDateDialog(editText)
    }

    // click handler of a dynamic image field: the gallery request code is the
    // camera request code (the view id) plus 19
    private fun onImageFieldClick(imageView: ImageView) {
        val context: Context = this
        Utils.hideSoftKeyboard(context)
        // Without both permissions the tap does nothing, and no permission request is made from
        // here.
        if (Utils.checkCameraPermission(context) && Utils.checkStoragePermission(context)) {
            Log.d("IddddCamera", imageView.id.toString())
            selectImageFromCameraOrGallery(imageView.id, imageView.id + 19)
        }
    }

    /**
     * Opens a multi-choice dialog over the options that the back key cannot close. checkedItems
     * starts all false on each call, so earlier picks are not shown ticked again. OK joins the
     * picks in option order; example: options [A, B, C], ticking C and then A gives indices [0, 2]
     * and the text "A, C". Cancel keeps the old text, and Clear All empties it.
     */
    private fun multiSelectDailogBox(
        multiSelectValue: ArrayList<String>,
        textViewForMultiSelect: TextView
    ) {

        // initialize selected items array
        val checkedItems = BooleanArray(multiSelectValue.size)

        // the indices of the selected items.
        val mUserItems = ArrayList<Int>()

        // Set the dialog title
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select")

        // the switch(boolean) sets the user can close this
        // specific dialog. false means user cannot close the dialog.
        builder.setCancelable(false)

        // The else branch's remove(which) removes the value which, not the element at that index,
        // because Kotlin's remove on a list takes an element; removeAt is the form that takes an
        // index.
        builder.setMultiChoiceItems(
            multiSelectValue.toTypedArray(),
            checkedItems
        ) { dialog, which, checked ->
            if (checked) {

                // If the user checked the item, add it to the selected items
                mUserItems.add(which)
                // Kept sorted so the joined text follows option order, not the order the user
                // ticked items in.
                Collections.sort(mUserItems)

            } else {

                // Else, remove the item from the selected items
                mUserItems.remove(which)
            }
        }


        // Set the action button for OK
        builder.setPositiveButton("OK",
            object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    val item = StringBuilder()
                    // With nothing ticked the text becomes empty, and a mandatory multi-select
                    // then stops the submit.
                    for (i in 0 until mUserItems.size) {

                        // get the selected index at each index of the loop
                        val vehicleItem: Int = mUserItems.get(i)

                        // get the item from the value list and add it to item string
                        item.append(multiSelectValue[vehicleItem])

                        // set a comma the string after every item when the item count is less than the total item
                        if (i != mUserItems.size - 1) {
                            item.append(", ")
                        }
                    }

                    // This text is exactly what createNewMeeting sends as the field's value.
                    textViewForMultiSelect.text = item.toString()
                }
            })

        // Set the negative button.
        // if user clicks negative button, the dialog automatically get dismiss
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }

        // set the neutral button
        builder.setNeutralButton("Clear All", object : DialogInterface.OnClickListener {
            // Clears the stored ticks, the index list and the text. With an empty option list the
            // loop body never runs, so the text is left as it was.
            override fun onClick(p0: DialogInterface?, p1: Int) {

                // all the items of the value list are unchecked
                for (i in checkedItems.indices) {
                    checkedItems[i] = false

                    // clear the selected items list
                    mUserItems.clear()

                    // clear the selected text field
                    textViewForMultiSelect.text = ""
                }
            }
        })


        // show the multiple options list dialog box
        builder.show()
    }

    /**
     * Builds the rows of the first template entry through addLinearLayout, all column1 fields and
     * then all column2 fields. Text, TextArea and Date (matched in any case) give an edit text,
     * Select a spinner, File (any case) an image, and Option radio buttons. Email, Checkbox and
     * MultiSelect fields get only their label here, unlike in setDynamicLayoutWithOutKnownId.
     * Below API 26 no row is built, and an exception stops the remaining rows and is only printed.
     */
    private fun setDynamicLayout(dynamicClientModel: DynamicClientModelNew) {
        try {


            val column1 =
                dynamicClientModel.data.templateDateForAindroid[0].children.column1
            val column2 =
                dynamicClientModel.data.templateDateForAindroid[0].children.column2
            for (i in column1.indices) {
               var optionList= ArrayList<String>()
                val selectList = ArrayList<String>()

                val isTextViews = column1[i].compName.trim() == "Text" ||
                        column1[i].compName.trim() == "TextArea" || column1[i].compName.equals("Date",true)

                val isSelect = column1[i].compName.trim() == "Select"
                if (isSelect) {
                    for (k in column1[i].options.indices) {
                        selectList.add(column1[i].options[k])
                    }
                }
                val isFile = column1[i].compName.trim().equals("File",true)

                val isOption = column1[i].compName.trim() == "Option"
                if (isOption) {
                    for (k in column1[i].options.indices) {
                        optionList.add(column1[i].options[k])
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // selectList is passed twice, first as the spinner values and again as the
                    // last list argument.
                    addLinearLayout(
                        true,
                        isTextViews,
                        isFile,
                        isSelect,
                        column1[i].label,
                        "",
                        "",
                        selectList,
                        column1[i].isRequired,
                        column1[i].isRequired,
                        column1[i].isRequired,
                        column1[i].inputType,
                        "100",
                        column1[i].name.trim(),
                        column1[i].compName,
                        column1[i].isHidden,
                        isOption,optionList,selectList,column1[i].uid.trim()
                    )
                }

            }
            for (i in column2.indices) {
                var optionList= ArrayList<String>()
                val selectList = ArrayList<String>()

                val isTextViews = column2[i].compName.trim() == "Text" ||
                        column2[i].compName.trim() == "TextArea" || column2[i].compName.equals("Date",true)

                val isSelect = column2[i].compName.trim() == "Select"
                if (isSelect) {
                    for (k in column2[i].options) {
                        selectList.add(k)
                    }
                }
                val isFile = column2[i].compName.trim().equals("File",true)

                var isOption = column2[i].compName.trim() == "Option"
                if (isOption) {
                    for (k in column2[i].options) {
                        optionList.add(k)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    addLinearLayout(
                        true,
                        isTextViews,
                        isFile,
                        isSelect,
                        column2[i].label,
                        "",
                        "",
                        selectList,
                        column2[i].isRequired,
                        column2[i].isRequired,
                        column2[i].isRequired,
                        column2[i].inputType,
                        "100",
                        column2[i].name.trim(),
                        column2[i].compName,
                        column2[i].isHidden,
                        isOption,optionList,selectList,column2[i].uid.trim()
                    )
                }

            }

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }


    }


    /**
     * Builds one form row and appends it to binding.llMainForDynamic. fieldName is the field
     * key: it becomes the view tag, picks the special cases below, and is stored in the id lists.
     * Hidden fields get no input view, so the lists only ever hold visible fields.
     */
    private fun addLinearLayout(
        isTextView: Boolean,
        isEditTex: Boolean,
        isImageView: Boolean,
        isSpinner: Boolean,
        textViewValue: String,
        editTextHint: String,
        imageViewSrc: String,
        spinnerValue: ArrayList<String>,
        isEditTextMendatory: Boolean,
        isImageViewMendatory: Boolean,
        isSpinnerValueMendaotory: Boolean,
        inputType : String,
        maxLength : String,
        fieldName: String,
        compName : String,
        isHidden: Boolean,
        isRadioButton: Boolean,
        radioButtonValue : ArrayList<String>,
        typeOfIndustirsValue : ArrayList<String>,
        uid: String
    ) {

        linearLayout = LinearLayout(this)
        linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.weightSum = 1f
        linearLayout.id = View.generateViewId()
        (linearLayout.layoutParams as LinearLayout.LayoutParams).setMargins(0,20,0,0);
        Log.d("LinearLayoutId",linearLayout.id.toString())

        textView = TextView(this)
        if (isTextView){
            textView.text = textViewValue
            textView.id = View.generateViewId()
            textView.tag = fieldName
            textView.textSize = 16f
            textView.setTextColor(ContextCompat.getColor(this,R.color.black))
            textView.setPadding(5,5,5,5)
            Log.d("TextViewId",textView.id.toString())
            textView.layoutParams = LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,.4f)
            linearLayout.addView(textView)
        }

        if (isRadioButton){
            if (isHidden){
                textView.visibility = View.GONE
            }
            if (!isHidden){
                val radioGroup = RadioGroup(this)
                // The activity's onCheckedChanged is empty; the selected button is read at submit
                // time instead.
                radioGroup.setOnCheckedChangeListener(this)
                radioGroup.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .6f)
                val radioButtons: ArrayList<RadioButton> = ArrayList()
                for (value in radioButtonValue) {
                    val radioButton = RadioButton(this)
                    radioButton.text = value
                    radioGroup.addView(radioButton)
                    radioButtons.add(radioButton)
                }
                dynamicRadioGrp.add(DynamicRadioButtonModel(radioGroup, isEditTextMendatory, radioButtons, textViewValue, fieldName, "", compName, uid))
                if (isEditTextMendatory) {
                    textView.text = ("$textViewValue*")
                } else {
                    textView.text = textViewValue
                }
                linearLayout.addView(radioGroup)
            }
        }
        if (isEditTex) {
            val tvFromTime = TextView(this)
            val tvToTime = TextView(this)

            if (isHidden){
                textView.visibility = View.GONE

            }
            if (!isHidden){
                editText = EditText(this)
                editText.setOnClickListener(this)
                editText.filters = EmojiFilter.getFilter()
                // Known field names are written into Constants.Ids, becoming the keys that later
                // code compares against, and they stay out of dynamicEditTextList;
                // createNewMeeting sends them by key from allEtIds. Any other name goes into
                // dynamicEditTextList and is sent generically.
                when(fieldName){
                    "Contact Person"->{
                        Constants.Ids.contactPersonMeeting = fieldName
                        // DigitsKeyListener accepts only the characters listed here, so only
                        // letters and spaces can be typed.
                        editText.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ")
                        // setRawInputType changes only the keyboard that is shown. The
                        // letters-only key listener set on the previous line still governs what
                        // can be typed.
                        editText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)

                        editText.setText(contactPersonName)

                    }

                    "Phone No"->{
                        Constants.Ids.phoneNoMeeting = fieldName
                        // TYPE_CLASS_NUMBER gives a numeric keyboard.
                        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                        // setFilters replaces the emoji filter set above, leaving only a
                        // 10-character limit on this field.
                        editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
                        // Prefilled from the contactnumber extra that onCreate stored.
                        editText.setText(contactNumber)
                    }
                    "Schedule Start Date"->{
                        // Fixed resource ids let the click listener below tell the start and end
                        // date fields apart.
                        editText.id =R.id.ScheduledStartDate

                        Constants.Ids.scheduleStartDateMeeting = fieldName
                        // The from-time text gets 0.2 weight next to the 0.4-weight date field, so
                        // with the 0.4 label the row sums to 1. The end-date row does the same
                        // with its to-time text.
                        tvFromTime.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f)

                    }
                    "Schedule End Date"->{
                        editText.id =R.id.ScheduledEndDate
                        Constants.Ids.sceduleEndDateMeeting = fieldName
                        tvToTime.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f)

                    }
                    "remarks"->{
                        Constants.Ids.remarksMeeting = fieldName
                    }
                    "Discussion Summary"->{
                        Constants.Ids.discussionSummarymetting = fieldName
                    }
                    "FollowupRemarks"->{
                        Constants.Ids.followuoRemarks = fieldName
                    }
                    else -> dynamicEditTextList.add(DynamicEditextModel(editText, isEditTextMendatory, compName, textViewValue, fieldName, uid))
                }

                Log.d("PrintTags", fieldName)

                // Callers always pass an empty hint here.
                editText.hint = editTextHint
                Log.d("EditTextId",editText.id.toString())

                if (compName == "TextArea") {
                    editText.layoutParams = LinearLayout.LayoutParams(0, 150, .6f)
                    editText.gravity = Gravity.TOP or Gravity.START
                }else if (compName.equals("Date", ignoreCase = true)
                ){
                    // Schedule date fields are 0.4 wide instead of 0.6, which leaves 0.2 of the
                    // row for the time text.
                    if (fieldName == Constants.Ids.sceduleEndDateMeeting || fieldName == Constants.Ids.scheduleStartDateMeeting){
                        editText.layoutParams =
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f)
                    }else{
                        editText.layoutParams =
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    }

                    editText.setPadding(7, 7, 7, 7)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        editText.focusable = View.NOT_FOCUSABLE
                    }
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.date_time,
                        0
                    )
                    // Replaced by the listener that is set after allEtIds.add below.
                    editText.setOnClickListener { getDateDialog(editText) }
                }
                else {
                    editText.layoutParams =
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .6f)
                    editText.maxLines = 1
                    editText.setLines(1)
                    editText.isSingleLine = true
                    editText.setPadding(7, 7, 7, 7)
                }
                editText.textSize = 16f
                if (isEditTextMendatory) {
                    textView.text = ("$textViewValue*")
                } else {
                    textView.text = textViewValue
                }
                if (sdk < jellyBean) {
                    editText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved))
                }
                else {
                    editText.background = ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved)
                }
                Log.d("CompName",compName)
                // Every visible edit text built here is recorded, special or not. Its hidden flag
                // is always false at this point, because hidden fields never reach this code.
                allEtIds.add(
                    EditTextIdModel(
                        editText,
                        fieldName,
                        isEditTextMendatory,
                        isHidden,
                        textViewValue,
                        compName,
                        uid
                    )
                )
                // Schedule start/end fields open the date-time picker; the end date needs a start date first
                editText.setOnClickListener { view ->
                    when (view.id) {
                        // The end date is offered only when the start-date field already has text.
                        // The toast or the picker fires once for each allEtIds entry keyed as the
                        // start date.
                        R.id.ScheduledEndDate->{
                            for (i in 0 until allEtIds.size) {
                                if (allEtIds[i].id == Constants.Ids.scheduleStartDateMeeting) {
                                    if (allEtIds[i].et.text.toString() == "") {
                                        Toast.makeText(this,"Select From Date First",Toast.LENGTH_SHORT).show()
                                    } else {
                                        // getDateDialogForTime writes the chosen date through
                                        // allEtIds by key, not through its et argument.
                                        getDateDialogForTime(true, editText, tvFromTime, tvToTime)
                                    }
                                }
                            }
                        }
                        R.id.ScheduledStartDate->{
                            getDateDialogForTime(false, editText, tvFromTime, tvToTime)
                        }
                        else -> if (compName.equals("Date", ignoreCase = true)) getDateDialog(view as EditText)
                    }
                }
                linearLayout.addView(editText)
                // Both time texts are added to every edit-text row. Outside the two schedule rows
                // they stay empty and take their default wrap-content size.
                linearLayout.addView(tvFromTime)
                linearLayout.addView(tvToTime)

            }
        }
        if (isSpinner){
            if (isHidden){
                textView.visibility = View.GONE
            }
            if (!isHidden){
                linearLayoutSpinner = LinearLayout(this)
                linearLayoutSpinner.layoutParams =
                    LinearLayout.LayoutParams(0, 80, .6f)
                linearLayoutSpinner.orientation = LinearLayout.VERTICAL
                if (isSpinnerValueMendaotory) {
                    textView.text = ("$textViewValue*")
                } else {
                    textView.text = textViewValue
                }
                Log.d("PrintTagsSpineer", fieldName)

                if (sdk < jellyBean) {
                    linearLayoutSpinner.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved))
                }
                else {
                    linearLayoutSpinner.background = ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved)
                }
                spinner = Spinner(this)
                spinner.id = View.generateViewId()
                // The tag, and the id recorded below, are the field name, which is the key that
                // getLeadApiCall, checkValidation and createNewMeeting look for.
                spinner.tag = fieldName
                spinner.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
                val spinnerAdapter: ArrayAdapter<*> = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                spinner.adapter = spinnerAdapter
                // Every visible spinner is recorded here. The two special ones are then kept out
                // of dynamicSpinnerList by the when below.
                allSpinnerId.add(SpinnerModel(spinner,fieldName,isSpinnerValueMendaotory,isHidden,textViewValue,compName,spinnerValue, uid))
                when(fieldName){
                    "Client Status"->{
                        Constants.Ids.clientStatusMeeting = fieldName
                        // A new adapter over the template values. For spinners recorded before its
                        // answer arrives, getLeadApiCall swaps in its own adapter over
                        // clientStatus.
                        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                    }
                     "Reason Of Visit"->{
                        Constants.Ids.reasonOfVisit = fieldName
                        // This fixed id is the one onItemSelected matches on.
                        spinner.id = R.id.reasonOfVisit
                        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                         // With isBtnSelected the item at position 2 is preselected; position 2 is
                         // the one onItemSelected handles by filling the text fields and
                         // submitting.
                         if (intent.getBooleanExtra("isBtnSelected",false))
                             spinner.setSelection(2)
                         else
                             spinner.setSelection(0)
                    }
                    else -> dynamicSpinnerList.add(DynamicSpinnerModel(spinner, isSpinnerValueMendaotory, textViewValue, fieldName, compName, uid, spinnerValue))

                }
                spinner.onItemSelectedListener = this
                linearLayoutSpinner.addView(spinner)
                linearLayout.addView(linearLayoutSpinner)
            }
        }
        if (isImageView){
            if (isHidden){
                textView.visibility = View.GONE
            }
            if (!isHidden){
                imageView = ImageView(this)
                imageView.setOnClickListener(this)
                allImageId.add(ImageIdModel(imageView,fieldName,isImageViewMendatory,isHidden,textViewValue,compName,uid))
                Log.d("InsideImageView","ImageView")
                val linearImage = LinearLayout(this)
                linearImage.orientation = LinearLayout.HORIZONTAL
                linearImage.layoutParams =
                    LinearLayout.LayoutParams(0, 170, .6f)
                val linearImage1 = LinearLayout(this)
                linearImage1.orientation = LinearLayout.HORIZONTAL
                linearImage1.layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
                        1f)
                imageView.layoutParams = LinearLayout.LayoutParams(0,180,.4f)
                imageView.scaleType = ImageView.ScaleType.FIT_START
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_visiting_card))
                // The property now points at this row's recycler. When there are several such
                // image fields, only the last one built receives the CAMERA_REQ, GALLERY_REQ and
                // 1111 uploads.
                multipleImageRecycler = RecyclerView(this)
                multipleImageRecycler!!.layoutParams = LinearLayout.LayoutParams(0,
                    170, .6f)
                multipleImageRecycler!!.id = R.id.ImageRecycler
                linearImage1.addView(imageView)
                linearImage1.addView(multipleImageRecycler)
                linearImage.addView(linearImage1)
                linearLayout.addView(linearImage)
                if (isImageViewMendatory) {
                    textView.text = ("$textViewValue*")
                } else {
                    textView.text = textViewValue
                }
                if (fieldName == "Visiting Card") {
                    Constants.Ids.visitingCardMeeting = fieldName
                }
                // Replaces the activity listener set above. Without both permissions the tap does
                // nothing.
                imageView.setOnClickListener(View.OnClickListener {
                    com.galvatro.odreporting.utils.Utils.hideSoftKeyboard(this)
                    if (com.galvatro.odreporting.utils.Utils.checkCameraPermission(this) && com.galvatro.odreporting.utils.Utils.checkStoragePermission(this) ) {
                        // Company 14 goes straight to the camera with no gallery choice. Other
                        // companies get the chooser dialog with request codes CAMERA_REQ for the
                        // camera and GALLERY_REQ for the gallery.
                        if (UserModel.getInstance(this).hrmsCompanyId ==14) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                openCamera(CAMERA_REQ)
                            } else {
                                openCameraForN(CAMERA_REQ)
                            }
                        } else {
                            selectImageFromCameraOrGallery(CAMERA_REQ, GALLERY_REQ)
                        }
                    }
                })

            }
        }
        binding.llMainForDynamic.addView(linearLayout)
    }

    /**
     * Opens a date picker at today with no lower limit and writes the pick into the given field
     * through DateTimeUtils.getDateFromMilliSec2. The time part of the millis is the moment the
     * dialog opened.
     */
    private fun getDateDialog(getDate: EditText) {
        val myCalender = Calendar.getInstance()
        val myDate = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalender[Calendar.YEAR] = year
            myCalender[Calendar.MONTH] = monthOfYear
            myCalender[Calendar.DAY_OF_MONTH] = dayOfMonth

            getDate.setText(DateTimeUtils.getDateFromMilliSec2(myCalender.timeInMillis))
        }
        val datePickerDialog = DatePickerDialog(
            this,
            myDate,
            myCalender[Calendar.YEAR],
            myCalender[Calendar.MONTH],
            myCalender[Calendar.DAY_OF_MONTH]
        )
        val c = Calendar.getInstance()
        datePickerDialog.show()
    }

    /**
     * Shows the Add photo chooser. The camera code goes into the camera intent and the gallery
     * code into the picker, and onActivityResult routes results by those codes.
     */
    private fun selectImageFromCameraOrGallery(cameraReq: Int,
                                               gallaryReq: Int) {
        Log.d("selectImageFromCameraOrGalleryId", cameraReq.toString())
        val takePhotto = resources.getString(R.string.takePhoto)
        val chooseFromGalary = resources.getString(R.string.chooseFromGalary)
        val cancel = resources.getString(R.string.cancelOnSelectingImage)
        selectImageOptionsWithoutRemoveOption = arrayOf(takePhotto, chooseFromGalary, cancel)
        selectImage(selectImageOptionsWithoutRemoveOption, cameraReq, gallaryReq)
    }

    /**
     * Matches the tapped item by its text. Take photo uses openCamera below Android N and
     * openCameraForN from N on, because from N a file Uri handed to another app throws
     * FileUriExposedException for apps targeting N or later. Choose from gallery starts a pick of
     * images, and cancel only closes the dialog.
     */
    private fun selectImage(selectImageOptions: Array<CharSequence?>
                            , cameraReq: Int
                            , gallaryReq: Int) {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle("Add photo")
        builder.setItems(selectImageOptions) { dialog, item ->
            if (selectImageOptions[item] == resources.getString(R.string.takePhoto)) {
                Log.d("selectImageOptionsId", cameraReq.toString())
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    openCamera(cameraReq)
                } else {
                    openCameraForN(cameraReq)
                }
            } else if (selectImageOptions[item] == resources.getString(R.string.chooseFromGalary)) {
                try {
                    val pickPhoto = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    pickPhoto.setType("image/*")
                    startActivityForResult(pickPhoto, gallaryReq)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else if (selectImageOptions[item] == resources.getString(R.string.remove)) {
            } else if (selectImageOptions[item] == resources.getString(R.string.cancelOnSelectingImage)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Camera path for devices below Android N. Outside company id 14 it launches
     * ACTION_IMAGE_CAPTURE, writing to <millis>_sc.jpg at the root of external storage, and keeps
     * that Uri in mImageCaptureUri for onActivityResult. Any failure is only printed.
     */
    private fun openCamera(cameraReq: Int) {
        // Company 14 takes photos with the in-app front camera
        if (UserModel.getInstance(this).hrmsCompanyId ==14) {
            val intent = Intent(this, CustomCameraActivty::class.java)
            intent.putExtra("isOnlyFrontCamera", true)
            // onActivityResult handles 1111 on its own, whatever request code the caller passed
            // in.
            startActivityForResult(intent, 1111)
        } else {
            try {
                val cameraintent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val f: File
                var filen: String? = ""
                    filen = System.currentTimeMillis().toString() + "_sc.jpg"

                f = File(Environment.getExternalStorageDirectory(), filen)
                // A plain file Uri is handed to the camera app. From Android N on, openCameraForN
                // is used instead.
                mImageCaptureUri = Uri.fromFile(f)
                cameraintent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri
                )
                startActivityForResult(cameraintent, cameraReq)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * From Android N on, the camera gets a FileProvider content Uri for a file from
     * createImageFile, and the authority has to match a provider declared for the app. If the file
     * cannot be created, the method returns without opening anything, and mCurrentPhotoPath keeps
     * the path for onActivityResult.
     */
    private fun openCameraForN(cameraReq: Int) {
        if (UserModel.getInstance(this@DynamicAddMeetingActivity).hrmsCompanyId == 14) {
            val intent = Intent(this@DynamicAddMeetingActivity, CustomCameraActivty::class.java)
            intent.putExtra("isOnlyFrontCamera", true)
            startActivityForResult(intent, 1111)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                return
            }
            // Continue only if the File was successfully created
            try {

                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    photoFile?.let {
                        FileProvider.getUriForFile(
                            this,
                            "com.galvatro.odreporting.provider",
                            it
                        )
                    })

                Log.d("OpenCameraNId", cameraReq.toString())
                startActivityForResult(intent, cameraReq)

            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Creates an empty file in DCIM/Camera named <millis>_sc, then random digits added by
     * createTempFile, then .jpg. createTempFile throws IOException when the folder is missing or
     * not writable, which openCameraForN treats as giving up.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {

        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        val image = File.createTempFile(
            "" + System.currentTimeMillis() + "_sc",  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )

        // Save a file: path
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    /**
     * Routes results by request code. CAMERA_REQ and GALLERY_REQ belong to the addLinearLayout
     * image field; a dynamic image view's id, or that id plus 19, belong to that field's camera or
     * gallery pick; 1111 belongs to the custom camera. Each branch turns the result into a file
     * path and calls setImageUriToImageView with the same code, which then picks the upload
     * target. Results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("OnActivityCameraReq", requestCode.toString())
        if (requestCode == CAMERA_REQ && resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imagePath = Utils.getImagePath(mImageCaptureUri, this)
                imagePath = imagePath.trim { it <= ' ' }
                setImageUriToImageView(imagePath, requestCode)
                println("Tomas Camera Image URI : $mImageCaptureUri")
            } else {
                // The stored value carries a "file:" prefix, so Uri.parse(...).path gives the bare
                // path: file:/x/y.jpg becomes /x/y.jpg.
                val photoUri = Uri.parse(mCurrentPhotoPath)
                imagePath = photoUri.path!!
                setImageUriToImageView(imagePath, requestCode)
                println("Tomas Camera Image URI : $photoUri")
            }
        } else if (requestCode == GALLERY_REQ && resultCode == Activity.RESULT_OK) {
            // The gallery's Uri is turned into a file path through Utils.getImagePath, and the
            // trim removes surrounding spaces and control characters.
            mImageCaptureUri = data!!.data
            imagePath = Utils.getImagePath(mImageCaptureUri, this)
            imagePath = imagePath.trim { it <= ' ' }
            setImageUriToImageView(imagePath, requestCode)
            println("Gallery Image URI : $mImageCaptureUri")
        }
        // A dynamic image view's own id marks its camera result, and that id plus 19 marks its
        // gallery result.
        for (a in dynamicImageModel.indices) {
            Log.d("DynamicRequestCode", dynamicImageModel[a].imageView.id.toString())
            if (requestCode == dynamicImageModel?.get(a)!!.imageView.id && resultCode == Activity.RESULT_OK) {
                Log.d("Hereeee", "Yooo")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imagePath = Utils.getImagePath(mImageCaptureUri, this)
                    imagePath = imagePath.trim { it <= ' ' }
                    setImageUriToImageView(imagePath, requestCode)
                    println("Tomas Camera Image URI : $mImageCaptureUri")
                } else {
                    val photoUri = Uri.parse(mCurrentPhotoPath)
                    imagePath = photoUri.path!!
                    setImageUriToImageView(imagePath, requestCode)
                    println("Tomas Camera Image URI : $photoUri")
                }
            } else if (requestCode == dynamicImageModel?.get(a)!!.imageView.id + 19 && resultCode == Activity.RESULT_OK) {
                Log.d("Hereeee", "Nooo")
                mImageCaptureUri = data!!.data
                imagePath = Utils.getImagePath(mImageCaptureUri, this)
                imagePath = imagePath.trim { it <= ' ' }
                setImageUriToImageView(imagePath, requestCode)
                println("Gallery Image URI : $mImageCaptureUri")
            }
        }
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK && data != null) {
            // The custom camera returns its Uri as a string in RESULT_STRING. Unlike the other
            // branches, the resulting path is not trimmed.
            mImageCaptureUri = Uri.parse(data.getStringExtra("RESULT_STRING"))
            Log.d("ImageCaptured", mImageCaptureUri.toString())
            imagePath = Utils.getImagePath(mImageCaptureUri, this)
            setImageUriToImageView(imagePath, requestCode)
        }

    }

    /**
     * Prepares fileModel and uploads it. A file under 100 KB is used as it is; a larger one is
     * replaced by a Compressor copy, and imagePath moves to that copy. The size test uses integer
     * division: 102399 bytes gives 99 and the file is kept, while 102400 gives 100 and it is
     * compressed. CAMERA_REQ, GALLERY_REQ and 1111 upload to multipleImageRecycler; any other code
     * is matched to a dynamic image field, which shows a preview first. Errors are only printed.
     */
    private fun setImageUriToImageView(mImagePath: String, requestCode: Int) {
        try {
            val f = File(mImagePath)
            var fileName = ""
            LogUtils.println("ImagePath :", mImagePath)
            val contentUri = Uri.fromFile(f)
            if (f.length() / 1024 < 100) {
                fileName = f.name
            } else {
                val compressedImageFile = Compressor.getDefault(this).compressToFile(f)
                imagePath = compressedImageFile.path
                fileName = compressedImageFile.name
            }
            val model = FileModel()
            model.fileName = fileName
            LogUtils.println("filename :", fileName)
            model.filePath = imagePath
            model.file = File(model.filePath)
            model.fileType = "image"
            fileModel = model
            // The file is kept only when no compressed copy was made and it came from a gallery
            // pick, either under GALLERY_REQ or under a dynamic gallery code (view id plus 19).
            keepFileAfterUpload = model.file.absolutePath == f.absolutePath && (requestCode == GALLERY_REQ || dynamicImageModel.any { it.imageView.id + 19 == requestCode })

            // The preview is decoded from the original file, even when a compressed copy is the
            // one being uploaded.
            val bitmap: Bitmap = BitmapFactory.decodeFile(f.absolutePath)
            var resized: Bitmap = getResizedBitmap(bitmap, 500);
            val stream = ByteArrayOutputStream()
            // This full-quality encode only measures a byte count for the log.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Log.d("sizeOfBitmap", stream.toByteArray().size.toLong().toString())

            Log.d("requestCodeee", requestCode.toString())
            if (requestCode == CAMERA_REQ || requestCode == GALLERY_REQ) {
                // Needs an addLinearLayout image field to exist; otherwise the !! throws and the
                // catch below only prints it.
                hitAddImageAPi(true, requestCode, multipleImageRecycler!!)
            } else if (requestCode == 1111) {
                hitAddImageAPi(true, requestCode, multipleImageRecycler!!)
            } else {
                for (a in dynamicImageModel.indices) {
                    if (dynamicImageModel[a].imageView.id == requestCode) {
                        // The preview is the 500 px resize, shown before the upload starts. A
                        // failed upload leaves it in place.
                        dynamicImageModel[a].imageView.setImageBitmap(resized)
                        hitAddImageAPi(
                            false,
                            requestCode,
                            dynamicImageModel[a].view
                        )
                    }
                    if (dynamicImageModel[a].imageView.id + 19 == requestCode) {
                        dynamicImageModel[a].imageView.setImageBitmap(resized)
                        hitAddImageAPi(
                            false,
                            requestCode,
                            dynamicImageModel[a].view
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Uploads the file at fileModel's path through UploadFileTaskNew and handles the text it
     * returns. An empty answer shows a connection alert. A 200 answer with description OK carries
     * the new image id in data: for the multi-image codes that id is added to
     * imageArrayListFromApi and imageList and shown in the recycler, and it is also stored as
     * imageString on every dynamic field matching the code. Any other response code shows the
     * server's description.
     */
    private fun hitAddImageAPi(
        isMultipleImage: Boolean,
        requestCode: Int,
        recyclerView: RecyclerView
    ) {
        val map = Hashtable<String, Any>()
        // Read before the asynchronous upload, so a newer pick that changes keepFileAfterUpload
        // does not affect this file's cleanup.
        val keepFile = keepFileAfterUpload

        UploadFileTaskNew(
            this@DynamicAddMeetingActivity,
            Constants.getServiceUrl("client_communicatin/v1/get/user/expense/file/url"),
            if ((fileModel == null)) "" else fileModel!!.filePath,
            map, "file", "image"
        ) { response ->
            try {
                DialogUtils.hideProgressDialog(progressDialog)
                if (Utils.getNonNullString(response) == "") {
                    DialogUtils.showAlert(
                        this@DynamicAddMeetingActivity,
                        "Unable to connect to server. Please try again.",
                        null
                    )
                } else {
                    val baseModel: BaseModel =
                        ParsingUtils.parseBaseModel(response)
                    if (baseModel.responseCode == 200) {
                        if (baseModel.responseDesc == "OK") {
                            var imageId = ""
                            val jsonObject = JSONObject(response)
                            imageId = jsonObject.optString("data")
                            Log.d("imageArraylistSize", imageArrayListFromApi.length().toString())
                            if (isMultipleImage == true && requestCode == CAMERA_REQ || requestCode == GALLERY_REQ) {
                                Log.d("AddImageREsponse", response)
                                DialogUtils.showAlert(
                                    this@DynamicAddMeetingActivity,
                                    "Image Added "
                                ) {
                                }
                                // The id joins the list that createNewMeeting sends as
                                // meetingFileUrlList.
                                imageArrayListFromApi.put(imageId)
                                imageList.add(ExpenseImageModel(imageId))
                                setUpImageRecycler(false, recyclerView, imageList)
                            }
                            // Custom-camera uploads also hide the first image field's icon and
                            // show the list in view mode.
                            if (requestCode == 1111 && isMultipleImage == true) {
                                allImageId[0].im.visibility = View.GONE
                                Log.d("AddImageREsponse", response)
                                DialogUtils.showAlert(
                                    this@DynamicAddMeetingActivity,
                                    "Image Added "
                                ) {
                                }
                                imageArrayListFromApi.put(imageId)
                                imageList.add(ExpenseImageModel(imageId))
                                setUpImageRecycler(true, recyclerView, imageList)
                            }

                            // Runs after every successful upload. Only dynamic fields whose camera
                            // or gallery code equals requestCode take the id.
                            for (a in dynamicImageModel.indices) {
                                if (dynamicImageModel[a].imageView.id == requestCode || dynamicImageModel[a].imageView.id + 19 == requestCode) {
                                    dynamicImageModel[a].imageString = imageId.toString()
                                }
                            }
                            // Once the server has the image, the local file at fileModel's path is
                            // removed, unless it is the user's own picture picked from the gallery.
                            if (!keepFile && fileModel!!.file.exists())
                                fileModel!!.file.delete()
                        }

                    } else {
                        DialogUtils.showAlert(
                            this@DynamicAddMeetingActivity,
                            baseModel.responseDesc,
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.execute()
    }

    /**
     * Shows the non-empty ids in a horizontal list. Removing an item deletes the same index from
     * imageArrayListFromApi, from the shown list and from imageList, so the three lists must stay
     * aligned. Viewing opens ViewExpenseActivity with every non-empty id and fromMeeting set to
     * true.
     */
    private fun setUpImageRecycler(
        isViewMode: Boolean,
        recyclerView: RecyclerView,
        imageList: ArrayList<ExpenseImageModel>
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(this@DynamicAddMeetingActivity, LinearLayoutManager.HORIZONTAL, false)
        val newImagelist = ArrayList<ExpenseImageModel>()
        for (x in imageList.indices) {
            // Entries with an empty id are left out of the list that is shown.
            if (imageList[x].image != "")
                newImagelist.add(imageList[x])
        }
        imageAdapter = ExpenseAdapterForImage(
            this@DynamicAddMeetingActivity, newImagelist,
            isViewMode, object : ExpenseAdapterForImage.onImageViewClick {
                override fun onClick(
                    selectedIndex: Int,
                    view: View,
                    imageModel: ExpenseImageModel
                ) {
                    imageArrayListFromApi.remove(selectedIndex)
                    newImagelist.removeAt(selectedIndex)
                    imageList.removeAt(selectedIndex)
                    recyclerView.adapter!!.notifyDataSetChanged()
                }
            }, object : ExpenseAdapterForImage.OnViewClick {
                override fun onViewClick(
                    selectedIndex: Int,
                    view: View,
                    imageModel: ExpenseImageModel
                ) {

                    Log.d("ImageArraYListSize", imageArrayListFromApi.length().toString())
                    val imageList = ArrayList<String>()
                    for (x in 0 until imageArrayListFromApi.length()) {
                        Log.d("ImageArraYListSize", imageList.size.toString())
                        if (imageArrayListFromApi.getString(x) != "" && imageArrayListFromApi.getString(
                                x
                            ) != null
                        )
                            imageList.add(imageArrayListFromApi.getString(x))
                    }
                    // imageList here is a new local list of id strings that shadows the method
                    // parameter.
                    startActivity(
                        Intent(
                            this@DynamicAddMeetingActivity,
                            ViewExpenseActivity::class.java
                        ).putExtra("imageList", imageList as Serializable).putExtra(
                            "fromMeeting",
                            true
                        )
                    )
                }

            })
        recyclerView.adapter = imageAdapter
    }


    /**
     * Picks the start date (isTo false) or the end date (isTo true) of a scheduled meeting, then
     * chains into showTimeDialog. The start pick stores the f-parts and fromDate and writes the
     * start field. The end pick has to fall on the start's day; it then fills the end field,
     * toDate and atvDateScedule, which createNewMeeting uses to decide whether to send schedule
     * data. Cancelling the date still opens the time picker.
     */
    private fun getDateDialogForTime(
        isTo: Boolean,
        et: EditText,
        startTime: TextView,
        endTime: TextView
    ) {
        val c = Calendar.getInstance()

        val dialog = DatePickerDialog(this@DynamicAddMeetingActivity,
            { view, year, monthOfYear, dayOfMonth ->

                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isTo) {
                    tYear = year
                    tMonth = monthOfYear
                    tDay = dayOfMonth


                    // Example: start day 5 and end day 5 of the same month and year pass; an end
                    // on day 6 shows the alert, and no time picker opens.
                    if (fYear == year && fMonth == monthOfYear && fDay == dayOfMonth) {
                        var ettoDateSchedule = ""
                        for (a in 0 until allEtIds.size) {
                            if (allEtIds[a].id == Constants.Ids.sceduleEndDateMeeting) {
                                // The end field is found by key in allEtIds; the et argument is
                                // not what gets written.
                                allEtIds[a].et.setText(DateTimeUtils.getDateFromMilliSec2(c.timeInMillis))
                                ettoDateSchedule = allEtIds[a].et.text.toString()
                            }
                        }
                        // toDate keeps the current time of day, because the calendar came from
                        // Calendar.getInstance.
                        toDate = c.timeInMillis

                        val sdf: SimpleDateFormat
                        sdf = SimpleDateFormat("dd/MM/yyyy")
                        val input = SimpleDateFormat("yyyy-MM-dd")
                        try {

                            println(input.format(sdf.parse(ettoDateSchedule)))
                            input.format(
                                sdf.parse(
                                    ettoDateSchedule
                                )
                            )
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        // atvDateScedule takes the end field's text, and createNewMeeting sends it
                        // as scheduledDate.
                        binding.atvDateScedule.setText(ettoDateSchedule)
                        showTimeDialog(true, startTime, endTime)
                    } else {
                        DialogUtils.showAlert(
                            this@DynamicAddMeetingActivity,
                            "To date must be equal to from date ",
                            null
                        )
                    }

                } else {
                    fYear = year
                    fMonth = monthOfYear
                    fDay = dayOfMonth
                    showTimeDialog(false, startTime, endTime)
                    for (a in 0 until allEtIds.size) {
                        if (allEtIds[a].id == Constants.Ids.scheduleStartDateMeeting) {
                            allEtIds[a].et.setText(DateTimeUtils.getDateFromMilliSec2(c.timeInMillis))
                        }
                    }
                    // fromDate is the picked day at the current time of day.
                    fromDate = c.timeInMillis
                }
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
        )
        // Past dates cannot be picked
        val c_q = Calendar.getInstance()
        // minDate is the current moment, which blocks earlier days while still allowing today.
        dialog.datePicker.minDate = c_q.timeInMillis
        // Cancelling the date keeps the previously picked parts and still asks for a time.
        dialog.setOnCancelListener { dialog1 ->
            if (isTo) {
                showTimeDialog(true, startTime, endTime)
            } else {
                showTimeDialog(false, startTime, endTime)
            }
        }
        dialog.show()
    }


    /**
     * Shows a time picker for the start time when isTo is false and for the end time when isTo is true.
     * The shown text is formatted, and the hidden demo view gets the raw epoch milliseconds that
     * are later saved with the meeting.
     */
    private fun showTimeDialog(isTo: Boolean, startTime: TextView, endTime: TextView) {
        val currentTime = Calendar.getInstance()
        // Both calendars carry today's date, and only the hour and minute of selectedTime are
        // changed; its seconds come from the moment it was created, just after currentTime. So
        // picking the current minute today passes the ≥ check: at 14:05:30, picking 14:05 gives
        // about 14:05:30 plus a few milliseconds.
        val selectedTime = Calendar.getInstance()

        val dialog = TimePickerDialog(this, { _, hour, minute ->
            selectedTime.set(Calendar.HOUR_OF_DAY, hour)
            selectedTime.set(Calendar.MINUTE, minute)

            if (isTo) {
                tHour = hour
                tMinute = minute
                tSecond = 0

                // a time picked for today must not lie in the past
                val isToday = tYear == currentTime.get(Calendar.YEAR) &&
                        tMonth == currentTime.get(Calendar.MONTH) &&
                        tDay == currentTime.get(Calendar.DAY_OF_MONTH)

                // Shows the formatted time and stores the raw millis in tvToTimeDemo, which
                // createNewMeeting sends as meetingScheduledToDateTime.
                fun setEndTime() {
                    endTime.text = DateTimeUtils.getTimeFromMilliSec(selectedTime.timeInMillis)
                    binding.tvToTimeDemo.text = selectedTime.timeInMillis.toString()
                }

                // A refused end time also empties the end date field, so checkValidation will ask
                // for that date again.
                fun clearEndTime() {
                    endTime.text = ""
                    allEtIds.forEach { if (it.id == Constants.Ids.sceduleEndDateMeeting) it.et.text.clear() }
                }

                fun checkEndTime() {
                    if (!isToday || selectedTime.timeInMillis >= currentTime.timeInMillis) setEndTime()
                    else {
                        Toast.makeText(this, "Invalid Time", Toast.LENGTH_LONG).show()
                        clearEndTime()
                    }
                }

                // Only the day numbers are compared here, since getDateDialogForTime already
                // required the end date to equal the start date. The end then has to be strictly
                // later: start 10:30 with end 10:30 is refused, while end 10:31 is accepted.
                if (fDay == tDay) {
                    if (tHour > fHour || (tHour == fHour && tMinute > fMinute)) checkEndTime()
                    else {
                        Toast.makeText(this, "To time should be greater than from time", Toast.LENGTH_SHORT).show()
                        clearEndTime()
                    }
                } else checkEndTime()

            } else {
                fHour = hour
                fMinute = minute
                fSecond = 0

                val isToday = fYear == currentTime.get(Calendar.YEAR) &&
                        fMonth == currentTime.get(Calendar.MONTH) &&
                        fDay == currentTime.get(Calendar.DAY_OF_MONTH)

                if (!isToday || selectedTime.timeInMillis >= currentTime.timeInMillis) {
                    startTime.text = DateTimeUtils.getTimeFromMilliSec(selectedTime.timeInMillis)
                    // Stored so that createNewMeeting can send it as meetingScheduledFromDateTime.
                    binding.tvFromTimeDemo.text = selectedTime.timeInMillis.toString()
                } else {
                    Toast.makeText(this, "Invalid Time", Toast.LENGTH_LONG).show()
                    startTime.text = ""
                    // A refused start time empties the start date field. The end field is not
                    // touched here.
                    allEtIds.forEach { if (it.id == Constants.Ids.scheduleStartDateMeeting) it.et.text.clear() }
                }
            }
        }, selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(Calendar.MINUTE), false)

        // Cancelling the end time clears only the end. Cancelling the start time clears the start
        // field and also the end field and its time text.
        dialog.setOnCancelListener {
            if (isTo) {
                allEtIds.forEach { if (it.id == Constants.Ids.sceduleEndDateMeeting) it.et.text.clear() }
                endTime.text = ""
            } else {
                allEtIds.forEach { if (it.id == Constants.Ids.scheduleStartDateMeeting) it.et.text.clear() }
                startTime.text = ""
                allEtIds.forEach {
                    if (it.id == Constants.Ids.sceduleEndDateMeeting) {
                        it.et.text.clear()
                        if (it.et.text.toString() == "") endTime.text = ""
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * From API 23 on, both fine and coarse location must be granted before checkGpsState runs;
     * otherwise both are requested with code 11. Below API 23 it goes straight to checkGpsState.
     */
    private fun checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
               ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
           )
                checkGpsState()
            else
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), 11)
        }else
            checkGpsState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One granted permission is enough to continue. requestLocation returns early only when
        // neither permission is granted.
        if (requestCode == 11 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            checkGpsState()
        }
    }

    /**
     * Asks for a fix only when both the GPS and network providers are on. Otherwise it offers the
     * location settings screen, and the 1234 result has no branch in onActivityResult.
     */
    private fun checkGpsState(){
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try{
            val isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (isGPSEnabled && isNetworkEnabled) requestLocation()
            else AlertDialog.Builder(this).apply {

                setMessage(resources.getString(R.string.gps_network_not_enabled))
                setPositiveButton(resources.getString(R.string.open_location_settings)){_,_-> startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1234)}
                setNegativeButton(getString(R.string.ok)){ dialogInterface, _-> dialogInterface.cancel()}
                show()

            }
        }catch (e: Exception){ e.printStackTrace()}

    }

    /**
     * Requests high-accuracy updates but keeps only the first: the callback stores lat and lng and
     * then removes itself. interval 600 and fastestInterval 100 are in milliseconds.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(){
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 600
        locationRequest.fastestInterval = 100

        locationCallback = object : LocationCallback(){
            override fun onLocationResult(locationResult: LocationResult) {

                // lastLocation is the newest fix in the delivered batch.
                val location = locationResult.lastLocation!!

                lat = location.latitude
                lng = location.longitude

                mFusedLocationClient!!.removeLocationUpdates(locationCallback)
            }
        }
        mFusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    /**
     * Handles the submit and back buttons by id. Views with any other id fall through and nothing
     * happens, and view!! throws on a null view.
     */
    override fun onClick(view: View?) {
        when(view!!.id) {

            R.id.btn_submit_dy -> {

                createNewMeeting()

                // For 800 ms after each press, taps on the button are ignored.
                binding.btnSubmitDy.isClickable = false
                Handler().postDelayed({binding.btnSubmitDy.isClickable = true}, 800)
            }

            R.id.btn_back_dy -> onBackPressed()
        }
    }

    fun onGroupDemoClick(view: View?) {}

    // Validates the dynamic form fields, collects their values into JSON and submits the meeting.
    private fun createNewMeeting() {
        val mainJsonOBJ = JSONObject()
        val formDataForInput = JSONArray()
        // checkValidation covers the named fields and the distance rule. The dynamic lists are
        // checked below in this order: edit texts, images, radio groups, check boxes, spinners,
        // multi-selects. The first failing mandatory field stops the submit, and nothing is sent.
        if (checkValidation()) {
            dataListOfEditText.clear()
            for (i in dynamicEditTextList.indices) {
                if (dynamicEditTextList[i].isMendatory) {
                    val string = dynamicEditTextList[i].editText.text.toString().trim()
                    if (string.isEmpty()) {
                        dynamicEditTextList[i].editText.error = "This field cannot be empty"
                        return
                    } else {
                        // The email format is checked only for mandatory fields. inputType here
                        // holds the component name, and optional email fields are sent as typed.
                        if (dynamicEditTextList[i].inputType == "Email") {
                            if (Utils.isValidEmail(string)) {
                                dataListOfEditText.add(
                                    DynamicEditextModel(
                                        dynamicEditTextList[i].editText,
                                        dynamicEditTextList[i].isMendatory,
                                        dynamicEditTextList[i].inputType,
                                        dynamicEditTextList[i].label,
                                        dynamicEditTextList[i].name,
                                        dynamicEditTextList[i].uid
                                    )
                                )
                            } else {
                                dynamicEditTextList[i].editText.error = "Please enter a valid email"
                                return
                            }
                        } else {
                            dataListOfEditText.add(
                                DynamicEditextModel(
                                    dynamicEditTextList[i].editText,
                                    dynamicEditTextList[i].isMendatory,
                                    dynamicEditTextList[i].inputType,
                                    dynamicEditTextList[i].label,
                                    dynamicEditTextList[i].name,
                                    dynamicEditTextList[i].uid
                                )
                            )
                        }
                    }
                } else {
                    val string = dynamicEditTextList[i].editText.text.toString().trim()
                    dataListOfEditText.add(
                        DynamicEditextModel(
                            dynamicEditTextList[i].editText,
                            dynamicEditTextList[i].isMendatory,
                            dynamicEditTextList[i].inputType,
                            dynamicEditTextList[i].label,
                            dynamicEditTextList[i].name,
                            dynamicEditTextList[i].uid
                        )
                    )
                }
            }

            for (i in dataListOfEditText.indices) {
                val mainJsonObj = JSONObject()
                // Every formDataForInput entry has the same five keys: label, value, name,
                // compName and uid.
                val value = dataListOfEditText[i].editText.text.toString()
                val dataEncoded: String? = encodeToBase64(value)
                mainJsonObj.put("label", dataListOfEditText[i].label)
                mainJsonObj.put("value", dataEncoded)
                mainJsonObj.put("name", dataListOfEditText[i].name)
                mainJsonObj.put("compName", dataListOfEditText[i].inputType)
                mainJsonObj.put("uid", dataListOfEditText[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            dataListOfImageView.clear()
            for (i in dynamicImageModel.indices) {
                val dynamicImgList: MutableList<DynamicImageModel> = ArrayList()
                if (dynamicImageModel[i].isMendatory) {
                    if (dynamicImageModel[i].imageString != "") dataListOfImageView.add(
                        DynamicImageModel(
                            dynamicImageModel[i].imageView,
                            dynamicImageModel[i].isMendatory,
                            dynamicImageModel[i].imageString,
                            dynamicImageModel[i].view,
                            dynamicImageModel[i].label,
                            dynamicImageModel[i].name,
                            dynamicImageModel[i].inputType,
                            dynamicImageModel[i].uid
                        )
                    ) else {
                        Toast.makeText(
                            this,
                            dynamicImageModel[i].label + " Image is required",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else dataListOfImageView.add(
                    DynamicImageModel(
                        dynamicImageModel[i].imageView,
                        dynamicImageModel[i].isMendatory,
                        dynamicImageModel[i].imageString,
                        dynamicImageModel[i].view,
                        dynamicImageModel[i].label,
                        dynamicImageModel[i].name,
                        dynamicImageModel[i].inputType,
                        dynamicImageModel[i].uid
                    )
                )
            }

            for (i in dataListOfImageView.indices) {
                val mainJsonObj = JSONObject()
                mainJsonObj.put("label", dataListOfImageView[i].label)
                // value is the server image id that hitAddImageAPi stored, or empty for an
                // optional field with no image.
                mainJsonObj.put("value", dataListOfImageView[i].imageString)
                mainJsonObj.put("name", dataListOfImageView[i].name)
                mainJsonObj.put("compName", dataListOfImageView[i].inputType)
                mainJsonObj.put("uid", dataListOfImageView[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            dataListOfRadioGrp.clear()
            for (i in dynamicRadioGrp.indices) {
                if (dynamicRadioGrp[i].isMendatory) {
                    if (dynamicRadioGrp[i].radioGrp.checkedRadioButtonId != -1) {
                        // The checked button is found among the activity's views by the id
                        // RadioGroup gave it when it was added.
                        val rdBtn = findViewById<RadioButton>(
                            dynamicRadioGrp[i].radioGrp.checkedRadioButtonId
                        )
                        dataListOfRadioGrp.add(
                            DynamicRadioButtonModel(
                                dynamicRadioGrp[i].radioGrp,
                                dynamicRadioGrp[i].isMendatory,
                                dynamicRadioGrp[i].radioButtons,
                                dynamicRadioGrp[i].label,
                                dynamicRadioGrp[i].name,
                                rdBtn.text.toString(),
                                dynamicRadioGrp[i].inputType,
                                dynamicRadioGrp[i].uid
                            )
                        )
                    } else {
                        Toast.makeText(
                            this,
                            dynamicRadioGrp[i].label + " is required",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else {
                    if (dynamicRadioGrp[i].radioGrp.checkedRadioButtonId != -1) {
                        val rdBtnChecked = findViewById<RadioButton>(
                            dynamicRadioGrp[i].radioGrp.checkedRadioButtonId
                        )
                        if (rdBtnChecked.isChecked) {
                            dataListOfRadioGrp.add(
                                DynamicRadioButtonModel(
                                    dynamicRadioGrp[i].radioGrp,
                                    dynamicRadioGrp[i].isMendatory,
                                    dynamicRadioGrp[i].radioButtons,
                                    dynamicRadioGrp[i].label,
                                    dynamicRadioGrp[i].name,
                                    rdBtnChecked.text.toString(),
                                    dynamicRadioGrp[i].inputType,
                                    dynamicRadioGrp[i].uid
                                )
                            )
                        }
                    }
                }
            }
            for (i in dataListOfRadioGrp.indices) {
                val mainJsonObj = JSONObject()
                mainJsonObj.put("label", dataListOfRadioGrp[i].label)
                mainJsonObj.put("value", dataListOfRadioGrp[i].value)
                mainJsonObj.put("name", dataListOfRadioGrp[i].name)
                mainJsonObj.put("compName", dataListOfRadioGrp[i].inputType)
                mainJsonObj.put("uid", dataListOfRadioGrp[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            dataListOfcheckBox.clear()
            for (i in dynamicCheckBoxList.indices) {
                if (dynamicCheckBoxList[i].isMendatory) {
                    if (dynamicCheckBoxList[i].checkBox.isChecked) {
                        dataListOfcheckBox.add(
                            DynamicCheckBoxModel(
                                dynamicCheckBoxList[i].checkBox,
                                dynamicCheckBoxList[i].isMendatory,
                                dynamicCheckBoxList[i].label,
                                dynamicCheckBoxList[i].name,
                                dynamicCheckBoxList[i].checkBox.isChecked,
                                dynamicCheckBoxList[i].inputType,
                                dynamicCheckBoxList[i].uid
                            )
                        )
                    } else {
                        Toast.makeText(
                            this,
                            dynamicCheckBoxList[i].label + " should be checked to continue",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else {
                    dataListOfcheckBox.add(
                        DynamicCheckBoxModel(
                            dynamicCheckBoxList[i].checkBox,
                            dynamicCheckBoxList[i].isMendatory,
                            dynamicCheckBoxList[i].label,
                            dynamicCheckBoxList[i].name,
                            dynamicCheckBoxList[i].checkBox.isChecked,
                            dynamicCheckBoxList[i].inputType,
                            dynamicCheckBoxList[i].uid
                        )
                    )
                }
            }
            for (i in dataListOfcheckBox.indices) {
                val mainJsonObj = JSONObject()
                mainJsonObj.put("label", dataListOfcheckBox[i].label)
                // value is the boolean checked state, so an optional unchecked box sends false.
                mainJsonObj.put("value", dataListOfcheckBox[i].value)
                mainJsonObj.put("name", dataListOfcheckBox[i].name)
                mainJsonObj.put("compName", dataListOfcheckBox[i].inputType)
                mainJsonObj.put("uid", dataListOfcheckBox[i].uid)
                formDataForInput.put(mainJsonObj)
            }


            dataListOfSpinnerValue.clear()

            for (i in dynamicSpinnerList.indices) {
                if (dynamicSpinnerList[i].isMendatory) {
                    // An item whose text is empty counts as no selection.
                    if (dynamicSpinnerList[i].spinner.selectedItem.toString() != "") {
                        dataListOfSpinnerValue.add(
                            DynamicSpinnerModel(
                                dynamicSpinnerList[i].spinner,
                                dynamicSpinnerList[i].isMendatory,
                                dynamicSpinnerList[i].label,
                                dynamicSpinnerList[i].name,
                                dynamicSpinnerList[i].inputType,
                                dynamicSpinnerList[i].uid,
                                dynamicSpinnerList[i].arrayOfValue
                            )
                        )
                    } else {
                        Toast.makeText(
                            this,
                            dynamicSpinnerList[i].label + " should be selected to continue",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else {
                    dataListOfSpinnerValue.add(
                        DynamicSpinnerModel(
                            dynamicSpinnerList[i].spinner,
                            dynamicSpinnerList[i].isMendatory,
                            dynamicSpinnerList[i].label,
                            dynamicSpinnerList[i].name,
                            dynamicSpinnerList[i].inputType,
                            dynamicSpinnerList[i].uid,
                            dynamicSpinnerList[i].arrayOfValue
                        )
                    )
                }
            }

            for (i in dataListOfSpinnerValue.indices) {
                val mainJsonObj = JSONObject()
                mainJsonObj.put("label", dataListOfSpinnerValue[i].label)
                mainJsonObj.put(
                    "value",
                    dataListOfSpinnerValue[i].spinner
                        .selectedItem.toString()
                )
                mainJsonObj.put("name", dataListOfSpinnerValue[i].name)
                mainJsonObj.put("compName", dataListOfSpinnerValue[i].inputType)
                mainJsonObj.put("uid", dataListOfSpinnerValue[i].uid)
                formDataForInput.put(mainJsonObj)
            }




            dataListOfMultiSelect.clear()
            for (i in dynamicMultiSelect.indices) {
                if (dynamicMultiSelect[i].isMendatory) {
                    if (dynamicMultiSelect[i].textView.text
                            .toString() != ""
                    ) {
                        val value = dynamicMultiSelect[i].textView.text.toString()
                        dataListOfMultiSelect.add(
                            DynamicMultiSelectModel(
                                dynamicMultiSelect[i].textView,
                                dynamicMultiSelect[i].isMendatory,
                                dynamicMultiSelect[i].label,
                                dynamicMultiSelect[i].name,
                                dynamicMultiSelect[i].inputType,
                                dynamicMultiSelect[i].uid,
                                dynamicMultiSelect[i].arrayOfValue
                            )
                        )
                    } else {
                        Toast.makeText(
                            this, "MultiSelect should not be empty",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                } else {
                    val value = dynamicMultiSelect[i].textView.text.toString().trim()
                    dataListOfMultiSelect.add(
                        DynamicMultiSelectModel(
                            dynamicMultiSelect[i].textView,
                            dynamicMultiSelect[i].isMendatory,
                            dynamicMultiSelect[i].label,
                            dynamicMultiSelect[i].name,
                            dynamicMultiSelect[i].inputType,
                            dynamicMultiSelect[i].uid,
                            dynamicMultiSelect[i].arrayOfValue
                        )
                    )
                }
            }
            for (i in dataListOfMultiSelect.indices) {
                val mainJsonObj = JSONObject()
                mainJsonObj.put("label", dataListOfMultiSelect[i].label)
                // The value is the text the multi-select dialog joined, for example "A, C".
                mainJsonObj.put("value", dataListOfMultiSelect[i].textView.text.toString())
                mainJsonObj.put("name", dataListOfMultiSelect[i].name)
                mainJsonObj.put("compName", dataListOfMultiSelect[i].inputType)
                mainJsonObj.put("uid", dataListOfMultiSelect[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            val c = Calendar.getInstance()
            // The creation date and time come from the device clock at the moment of submit.
            mainJsonOBJ.put("createDate", DateTimeUtils.getDateFromMilliSec(c.timeInMillis))
            mainJsonOBJ.put("createTime", DateTimeUtils.getTimeFromMilliSec(c.timeInMillis))


            val user = UserModel.getInstance(this)
            mainJsonOBJ.put("userId", user.id)
            mainJsonOBJ.put("clientId", clientId)

            // Schedule data is sent only when an end date was picked, since only that path writes
            // atvDateScedule. The from and to values are the millis strings kept in the demo text
            // views.
            if (binding.atvDateScedule.text.toString() != "") {
                val date = binding.atvDateScedule.text
                mainJsonOBJ.put("scheduledDate", "" + date)
                mainJsonOBJ.put("meetingScheduledFromDateTime", binding.tvFromTimeDemo.text.toString())
                mainJsonOBJ.put("meetingScheduledToDateTime", binding.tvToTimeDemo.text.toString())
            }

            var addressMeeting = ""
            // Reverse geocoding runs synchronously here. With no fix yet it looks up 0.0,0.0, and
            // an empty result or an IOException leaves the address empty.
            val geocoder = Geocoder(this, Locale.getDefault())
            try {
                val listAddresses = geocoder.getFromLocation(lat, lng, 1)
                if (null != listAddresses && listAddresses.isNotEmpty()) {
                    addressMeeting = listAddresses[0].getAddressLine(0)
                    val subLocality = listAddresses[0].featureName
                    Log.d("AddressOfMeeting", addressMeeting)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            mainJsonOBJ.put("address", addressMeeting)
            mainJsonOBJ.put("hrmsCompanyId", user.hrmsCompanyId)
            mainJsonOBJ.put("token", user.token)
            // Example: lat 12.5 and lng 77.25 give "12.5,77.25".
            mainJsonOBJ.put("latLong", lat.toString() + "," + lng)
            mainJsonOBJ.put("mode", 1)
            mainJsonOBJ.put("visitPlace", "Client Office")
            mainJsonOBJ.put("commFollowUpId", FollowupId)
            // The meeting start time saved in preferences. hitAddMeetingApi clears it after a
            // successful submit.
            mainJsonOBJ.put(
                "meetingStartTime",
                PreferenceUtils.getString(this, "MeetingStartTimeLong")
            )
            // Branch visits send the current position again together with the branch's id. The
            // branch extra is required here.
            if (intent.getBooleanExtra("isBranch", false)) {
                mainJsonOBJ.put("userCurrentLatitude", lat.toString() + "")
                mainJsonOBJ.put("userCurrentLongitude", lng.toString() + "")
                val branchModel = intent
                    .getParcelableExtra<BranchModel>("branch")!!
                mainJsonOBJ.put("clientAddressId", branchModel.id)
            }

            // Fields built under known names are sent both as top-level keys and as
            // formDataForInput entries. Follow-up remarks go only when not empty; the other fields
            // go always.
            for (i in allEtIds.indices) {
                if (allEtIds[i].id == Constants.Ids.followuoRemarks) {
                    if (allEtIds[i].et.text.toString() != "") {
                        val dataEncoded: String? = encodeToBase64(allEtIds[i].et.text.toString())
                        mainJsonOBJ.put("commFollowUpRemarks", dataEncoded)

                        val mainJsonObj = JSONObject()
                        mainJsonObj.put("label", allEtIds[i].labelName)
                        mainJsonObj.put("value", dataEncoded)
                        mainJsonObj.put("name", allEtIds[i].id)
                        mainJsonObj.put("compName", allEtIds[i].inputType)
                        mainJsonObj.put("uid", allEtIds[i].uid)
                        formDataForInput.put(mainJsonObj)
                    }
                }

                if (allEtIds[i].id == Constants.Ids.remarksMeeting) {
                    val dataEncoded: String? = encodeToBase64(allEtIds[i].et.text.toString())
                    mainJsonOBJ.put("remarks", dataEncoded)
                    val mainJsonObj = JSONObject()
                    mainJsonObj.put("label", allEtIds[i].labelName)
                    mainJsonObj.put("value", dataEncoded)
                    mainJsonObj.put("name", allEtIds[i].id)
                    mainJsonObj.put("compName", allEtIds[i].inputType)
                    mainJsonObj.put("uid", allEtIds[i].uid)
                    formDataForInput.put(mainJsonObj)
                }

                if (allEtIds[i].id == Constants.Ids.phoneNoMeeting) {
                    mainJsonOBJ.put("contactPersonNo", allEtIds[i].et.text.toString())
                    val mainJsonObj = JSONObject()
                    mainJsonObj.put("label", allEtIds[i].labelName)
                    mainJsonObj.put("value", allEtIds[i].et.text.toString())
                    mainJsonObj.put("name", allEtIds[i].id)
                    mainJsonObj.put("compName", allEtIds[i].inputType)
                    mainJsonObj.put("uid", allEtIds[i].uid)
                    formDataForInput.put(mainJsonObj)
                }

                if (allEtIds[i].id == Constants.Ids.contactPersonMeeting) {
                    mainJsonOBJ.put("contactPerson", allEtIds[i].et.text.toString())
                    val mainJsonObj = JSONObject()
                    mainJsonObj.put("label", allEtIds[i].labelName)
                    mainJsonObj.put("value", allEtIds[i].et.text.toString())
                    mainJsonObj.put("name", allEtIds[i].id)
                    mainJsonObj.put("compName", allEtIds[i].inputType)
                    mainJsonObj.put("uid", allEtIds[i].uid)
                    formDataForInput.put(mainJsonObj)
                }

                if (allEtIds[i].id == Constants.Ids.discussionSummarymetting) {
                    val dataEncoded: String? = encodeToBase64(allEtIds[i].et.text.toString())
                    // The discussion summary is sent under the key conclusion.
                    mainJsonOBJ.put("conclusion", dataEncoded)

                    val mainJsonObj = JSONObject()
                    mainJsonObj.put("label", allEtIds[i].labelName)
                    mainJsonObj.put("value", dataEncoded)
                    mainJsonObj.put("name", allEtIds[i].id)
                    mainJsonObj.put("compName", allEtIds[i].inputType)
                    mainJsonObj.put("uid", allEtIds[i].uid)
                    formDataForInput.put(mainJsonObj)
                }
            }

            for (i in allSpinnerId.indices) {
                if (allSpinnerId[i].id == Constants.Ids.reasonOfVisit) {
                    mainJsonOBJ.put("reason", allSpinnerId[i].sp.selectedItem.toString())
                    val mainJsonObj = JSONObject()
                    mainJsonObj.put("label", allSpinnerId[i].labelName)
                    mainJsonObj.put("value", allSpinnerId[i].sp.selectedItem.toString())
                    mainJsonObj.put("name", allSpinnerId[i].id)
                    mainJsonObj.put("compName", allSpinnerId[i].inputType)
                    mainJsonObj.put("uid", allSpinnerId[i].uid)
                    formDataForInput.put(mainJsonObj)
                }

                if (allSpinnerId[i].id == Constants.Ids.clientStatusMeeting) {
                    var statusId = ""
                    for (j in clientStatusIdnameModel.indices) {
                        // The selected text is matched against status names. The last status with
                        // that name wins, and no match leaves statusId empty.
                        if (clientStatusIdnameModel[j].name == allSpinnerId[i].sp.selectedItem.toString()) {
                            statusId = clientStatusIdnameModel[j].id.toString()
                        }
                    }
                    try {
                        // With "NA" selected, no clientUpdatedStatusId is sent, but the form entry
                        // still is.
                        if (allSpinnerId[i].sp.selectedItem.toString() != "NA") {
                            mainJsonOBJ.put("clientUpdatedStatusId", statusId)
                        }
                        val mainJsonObj = JSONObject()
                        mainJsonObj.put("label", allSpinnerId[i].labelName)
                        mainJsonObj.put("value", statusId)
                        mainJsonObj.put("name", allSpinnerId[i].id)
                        mainJsonObj.put("compName", allSpinnerId[i].inputType)
                        mainJsonObj.put("uid", allSpinnerId[i].uid)
                        formDataForInput.put(mainJsonObj)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }


            mainJsonOBJ.put("meetingFileUrlList", imageArrayListFromApi)

            val mainJsonObj = JSONObject()
            // The first recorded image field stands for all uploaded ids, so allImageId has to
            // hold at least one entry here.
            mainJsonObj.put("label", allImageId[0].labelName)
            mainJsonObj.put("value", imageArrayListFromApi)
            mainJsonObj.put("name", allImageId[0].id)
            mainJsonObj.put("compName", allImageId[0].inputType)
            mainJsonObj.put("uid", allImageId[0].uid)
            formDataForInput.put(mainJsonObj)

            mainJsonOBJ.put("formDataForInput", formDataForInput)
            // The logged copy leaves out the user's token
            val loggedJson = JSONObject(mainJsonOBJ.toString())
            loggedJson.remove("token")
            Log.d("MainJsonObject", loggedJson.toString())
            // Added after the log copy was made, so it does not appear in that log.
            mainJsonOBJ.put("templateMasterId", templateMasterId)

            hitAddMeetingApi(mainJsonOBJ)
        }
    }

    // The meeting-creation request, input validation, distance checks and the nearest follow-up
    // lookup.
    fun followupApiForDistanceCal() {
        // Posts a follow-up query with fromDate and toDate both set to the current millis and
        // status SCHEDULE_RESCHEDULED, then appends the parsed follow-ups to
        // followUpModelsForDistance. The list is cleared first, so a non-200 answer leaves it
        // empty.
        val mRequestQue = sharedRequestQueue()
        val followupUrl =
            Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up")
        followUpModelsForDistance.clear()
        Log.d(
            "FollowUpUrl",
            Constants.getServiceUrl("client_communicatin/v1/get/all/communication/follow/up")
        )
        val followUpJson = JSONObject()
        try {
            val from_date = System.currentTimeMillis()
            val to_date = System.currentTimeMillis()
            followUpJson.put("usersHrmsId", UserModel.getInstance(this).hrmsUserId)
            followUpJson.put("userId", UserModel.getInstance(this).id)
            followUpJson.put("hrmsCompanyId", UserModel.getInstance(this).hrmsCompanyId)
            followUpJson.put("fromDate", from_date)
            followUpJson.put("toDate", to_date)
            followUpJson.put("communicationFollowUpStatus", "SCHEDULE_RESCHEDULED")

            Log.d("FollowUpJson", followUpJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mRequestQue.add(
            JsonObjectRequest(
                Request.Method.POST,
                followupUrl,
                followUpJson,
                { responce ->
                    Log.d("ResponseFollowNew", responce.toString())
                    if (responce.optInt("responseCode") == 200) {
                        followUpModelsForDistance.addAll(ParsingUtils.parseFollowUp(responce))
                        Log.d("flSize", followUpModelsForDistance.size.toString() + "")
                        Log.d(
                            "FollowUpModel.size",
                            followUpModelsForDistance.size.toString() + ""
                        )
                    } else {
                        val followUpModels = ArrayList<FollowUpModel>()
                        followUpModelsForDistance.addAll(followUpModels)
                    }
                }
            ) { error -> followupApiForDistanceCalError(error) })
    }

    // Error handler of the follow-up request: the list stays as cleared.
    private fun followupApiForDistanceCalError(e: VolleyError) {
        Log.d("ErrorFollowUpForDistance", e.toString())
    }

    /**
     * Keeps the follow-ups assigned to this user with status SCHEDULED or RESCHEDULED, measures
     * each branch's distance in meters from the given point, and shows the nearest one in a
     * dialog; when none remain, it finishes. A parse error, such as a non-numeric id or
     * coordinate, is caught and printed, and then neither a dialog appears nor does the activity
     * finish.
     */
    private fun checkForNearestFollowupMeeting(startLatitude: String, startLongitude: String) {
        val userModel = UserModel.getInstance(this)
        try {
            for (j in followUpModelsForDistance.indices) {
                if (followUpModelsForDistance[j].assignToId.toInt() == userModel.id) {
                    if (followUpModelsForDistance[j].folloupStatus == "SCHEDULED"
                        || followUpModelsForDistance[j].folloupStatus == "RESCHEDULED"
                    ) {
                        LatLongOfFollowupsWithId.add(
                            ModelOfLatLongWithId(
                                followUpModelsForDistance[j].folloupId.toInt(),
                                followUpModelsForDistance[j].branchModel.lat.toDouble(),
                                followUpModelsForDistance[j].branchModel.lon.toDouble()
                            )
                        )
                    }
                }
            }

            for (i in LatLongOfFollowupsWithId.indices) {
                val distance = distance(
                    LatLongOfFollowupsWithId[i].lat,
                    LatLongOfFollowupsWithId[i].`long`,
                    startLatitude.toDouble(),
                    startLongitude.toDouble()
                )

                distanceCalulated.add(
                    DisTanceWithCurretLatLongWithId(
                        LatLongOfFollowupsWithId[i].followupId, distance
                    )
                )
            }
            if (!LatLongOfFollowupsWithId.isEmpty()) {
                val shorterOne =
                    findShortstDistanceBetweenAllDist(distanceCalulated)
                Log.d("shorterOne", shorterOne.toString() + "")

                ShowDailogForNearestClient(
                    followUpModelsForDistance,
                    distanceCalulated,
                    shorterOne
                )
            } else {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the distances, sorts the copy and returns the first element, which is the smallest:
     * [850.0, 120.5, 3000.0] gives 120.5. An empty list would fail on index 0, which the caller
     * rules out before calling.
     */
    private fun findShortstDistanceBetweenAllDist(distanceCalulated: ArrayList<DisTanceWithCurretLatLongWithId>): Double? {
        val distArray = arrayOfNulls<Double>(distanceCalulated.size)
        for (i in distanceCalulated.indices) {
            distArray[i] = distanceCalulated[i].distance
        }
        Arrays.sort(distArray)
        return distArray[0]
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio: 1000×500
     * (ratio 2) gives 500×250, 600×800 (ratio 0.75) gives 375×500, and a square takes the else
     * branch to maxSize×maxSize. Smaller images are scaled up as well.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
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
     * Posts the meeting on the shared queue. The logged copy leaves out the token.
     */
    private fun hitAddMeetingApi(mainJsonObj: JSONObject) {
        val mRequestQue = sharedRequestQueue()
        val url = Constants.getServiceUrl("client_communicatin/v4/create_communication")
        Log.d("UrlDynamicMeeting", url)
        Log.d("dynamicJson", JSONObject(mainJsonObj.toString()).apply { remove("token") }.toString())
        val request: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST, url, mainJsonObj,
            Response.Listener { response ->
                DialogUtils.hideProgressDialog(progressDialog)
                Log.d("AddMeetingResponse", response.toString() + "")
                // On success it starts the follow-up fetch, clears the saved meeting state,
                // cancels the follow-up's alarm when there is one, and asks for the last location.
                // All of these run before the user closes the result alert, whose handler then
                // uses whatever they have produced by that time.
                if (response.optInt("responseCode") == 200) {

                    followupApiForDistanceCal()
                    Utils.setLastUsedTime(this)
                    PreferenceUtils.deleteValue(this, "MEETING_MODEL")
                    PreferenceUtils.setString(this, "MeetingStartTime", "")
                    PreferenceUtils.setString(this, "MeetingStartTimeLong", "")
                    if (FollowupId != "") {
                        Utils.cancelAlarm(applicationContext, FollowupId.toInt())
                    }
                    Constants.DataChanges.isNewCommunicationCreated = false
                    if (FollowupId != "") {
                        Constants.DataChanges.isFollowupCompleted = true
                    }
                    mFusedLocationClient?.lastLocation
                        ?.addOnSuccessListener { location ->
                            liveLat = location.latitude
                            liveLong = location.longitude

                        }
                    DialogUtils.showAlertForOd(
                        this,
                        response.optString("responseDescription")
                    ) {
                        // A scheduled meeting also refreshes the follow-ups and the local
                        // notifications.
                        if (binding.atvDateScedule.text
                                .toString() != ""
                        ) {
                            Utils.followupApi(this)
                            checkForFolloupNotification()
                        }
                        // Whether the nearest-follow-up dialog appears depends on the follow-up
                        // fetch having answered before the alert closed. Otherwise the activity
                        // just finishes.
                        if (followUpModelsForDistance.size > 0)
                            checkForNearestFollowupMeeting(
                                liveLat.toString() + "",
                                liveLong.toString() + ""
                            )
                        else
                            finish()
                    }

                } else {
                    DialogUtils.showAlertForOd(
                        this,
                        response.optString("responseDescription"), null
                    )
                }

            }, Response.ErrorListener {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertForOd(this, "Something went wrong!!", null)
                Log.d("ErrorDynamicClient", it.toString() + "")
            }) {

        }
        // 12500 ms timeout with one retry. With multiplier 1.0, Volley grows the timeout by itself
        // for the retry, from 12500 to 25000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            12500,
            1,
            1.0f
        )
        mRequestQue.add(request)
    }

    /**
     * Checks the fields built under known names, then the two special spinners, then a mandatory
     * visiting card, then the distance to the branch; the first failure shows an error, a toast or
     * an alert and returns false. Exceptions in the field checks are printed and skipped, so the
     * distance check still runs. The branch extra is required.
     */
    fun checkValidation(): Boolean {
        try {

            for (i in allEtIds.indices) {
                if (allEtIds[i].id == Constants.Ids.contactPersonMeeting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            allEtIds[i].et.error = "Field is required"
                            allEtIds[i].et.requestFocus()
                            return false
                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.phoneNoMeeting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            allEtIds[i].et.error = "Field is required"
                            allEtIds[i].et.requestFocus()
                            return false
                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.remarksMeeting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            allEtIds[i].et.error = "Field is required"
                            allEtIds[i].et.requestFocus()
                            return false

                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.discussionSummarymetting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            allEtIds[i].et.error = "Field is required"
                            allEtIds[i].et.requestFocus()
                            return false

                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.followuoRemarks) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            allEtIds[i].et.error = "Field is required"
                            allEtIds[i].et.requestFocus()
                            return false
                        } else {
                            // Typed follow-up remarks need a start date: with remarks present and
                            // the start date empty, the submit stops.
                            if (allEtIds[i].et.text.toString() != "") {
                                for (i in allEtIds.indices) {
                                    if (allEtIds[i].id == Constants.Ids.scheduleStartDateMeeting) {
                                        if (allEtIds[i].et.text.toString() == "") {
                                            DialogUtils.showAlert(
                                                this@DynamicAddMeetingActivity,
                                                "Please select 'schedule date' also if you add schedule remark to continue.",
                                                null
                                            )
                                            return false
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.scheduleStartDateMeeting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            Toast.makeText(
                                this,
                                allEtIds[i].labelName + " is required",
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        } else {
                            // A start date also needs an end date before the submit can go on.
                            if (allEtIds[i].et.text.toString() != "") {
                                for (i in allEtIds.indices) {
                                    if (allEtIds[i].id == Constants.Ids.sceduleEndDateMeeting) {
                                        if (allEtIds[i].et.text.toString() == "") {
                                            DialogUtils.showAlert(
                                                this@DynamicAddMeetingActivity,
                                                "Please select 'schedule to date' also if you add schedule meeting to continue.",
                                                null
                                            )
                                            return false
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (allEtIds[i].id == Constants.Ids.sceduleEndDateMeeting) {
                    if (!allEtIds[i].isHidden) {
                        if (allEtIds[i].isMendatory
                            && allEtIds[i].et.text.toString() == ""
                        ) {
                            Toast.makeText(
                                this,
                                allEtIds[i].labelName + " is required",
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        }
                    }
                }
            }
            Log.d("AllSPinnerSize", allSpinnerId.size.toString() + "")
            for (j in allSpinnerId.indices) {
                if (allSpinnerId[j].id == Constants.Ids.reasonOfVisit) {
                    if (!allSpinnerId[j].isHidden) {
                        if (allSpinnerId[j].isMendatory
                            && allSpinnerId[j].sp.selectedItem.toString() == ""
                        ) {
                            Toast.makeText(
                                this,
                                "Reason of visit is required",
                                Toast.LENGTH_SHORT
                            ).show()
                            return false
                        }
                    }
                } else if (allSpinnerId[j].id == Constants.Ids.clientStatusMeeting) {
                    if (!allSpinnerId[j].isHidden) {
                        // Client status counts as missing only when the selected item equals a
                        // single space.
                        if (allSpinnerId[j].isMendatory
                            && allSpinnerId[j].sp.selectedItem == " "
                        ) {
                            Toast.makeText(
                                this,
                                "Client status is required",
                                Toast.LENGTH_SHORT
                            ).show()
                            allSpinnerId[j].sp.requestFocus()
                            return false
                        }
                    }
                }
            }
            for (i in allImageId.indices) {
                if (allImageId[i].id == Constants.Ids.visitingCardMeeting) {
                    if (allImageId[i].isMendatory) {
                        // Counts the uploads of the addLinearLayout image field. Dynamic image
                        // fields are checked in createNewMeeting instead.
                        if (imageArrayListFromApi.length() == 0) {
                            Toast.makeText(
                                this,
                                allImageId[i].labelName + " is required"
                                , Toast.LENGTH_SHORT
                            ).show()
                            return false
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("allEtds", allEtIds.size.toString())

        Log.d("allEtds", allEtIds.toString())
        val branch = intent.getParcelableExtra<BranchModel>("branch")
        // The distance check is skipped when the branch coordinates are both "null", both empty or
        // both "0.0". Any other text has to parse as a number.
        if (!(branch!!.lat == "null" && branch.lon == "null") && !(branch.lat == "" && branch.lon == "") && !(branch.lat == "0.0" && branch.lon == "0.0")) {
            val distanceKm = distance(lat, lng, branch.lat.toDouble(), branch.lon.toDouble())
            // region is read from preferences as text and must hold a number. This line is outside
            // the try, so a parse failure is not caught.
            val region =
                PreferenceUtils.getString(this, "region").toDouble()
            Log.d("regionalDistanceNew", region.toString() + "")
            // Example: with region 500, a distance of 620 m blocks the meeting, while 480 m
            // passes.
            if (distanceKm >= region)//distance is coming in meter
            {
                DialogUtils.showAlert(
                    this,
                    "You are not near to Location of this ${UtilsConstant.checkUpdatableText(
                        "client",
                        this
                    )} so you can not create this meeting",
                    null
                )
                return false
            }
        }
        return true
    }


    /**
     * Observes the shared follow-up LiveData for as long as this activity's lifecycle allows. On
     * every change it rebuilds timesForNotification from SCHEDULED and RESCHEDULED follow-ups and
     * hands a non-empty list to Utils.hitLocalNotification.
     */
    private fun checkForFolloupNotification() {
        PreferenceUtils.FollowupData.observe(this) { followUpModels ->
            Log.d("FolloUpModel", followUpModels.toString())
            timesForNotification.clear()
            run {
                var i = 0
                while (i < followUpModels.size) {
                    if (followUpModels[i].folloupStatus == "SCHEDULED" || followUpModels[i].folloupStatus == "RESCHEDULED") {
                        // Follow-ups whose end time is the string "null" get no notification.
                        if (followUpModels[i].meetingScheduledEndDateTime != "null") {
                            timesForNotification.add(followUpModels[i])
                        }
                        Log.d("TimesForShootNotification", timesForNotification.toString() + "")
                    }
                    i++
                }
            }
            // hitLocalNotification runs once, after the loop, and only on API 23 (M) or higher.
            if (!timesForNotification.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Utils.hitLocalNotification(this, timesForNotification)
            }
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines, taking inputs in degrees. The arc in
     * degrees times 60 gives nautical miles, and times 1.1515 gives statute miles. The final
     * multiplication by 1609.344 converts miles to meters, so 1 degree of arc returns about 111190.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // theta is the difference in longitude; swapping the two points gives the same result,
        // since cosine is even.
        val theta = lon1 - lon2
        var dist: Double =
            sin(deg2rad(lat1)) * sin(deg2rad(lat2)) +
                    cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist *= 60 * 1.1515
        //in meter
        dist *= 1609.344
        return dist
    }


    /**
     * Finds the follow-up whose distance exactly equals small, taking the last one when several
     * tie, and shows the dialog for each follow-up with that id. The distance is formatted in km
     * with four decimals: 120.5 m gives "0.1205". small must not be null.
     */
    private fun ShowDailogForNearestClient(
            followUpModelList: java.util.ArrayList<FollowUpModel>,
            distances: ArrayList<DisTanceWithCurretLatLongWithId>,
            small: Double?
    ) {
        var branchId = 0
        for (i in distances.indices) {
            if (distances[i].distance == small) {
                branchId = (distances[i].followupId)
            }
        }
        val df1 = DecimalFormat("0.0000")
        val nearestClient = df1.format(small!! / 1000)

        for (j in followUpModelList.indices) {
            if (followUpModelList[j].folloupId.toInt() == branchId) {
                Log.d("locationLat",followUpModelList[j].branchModel.lat.toString())
                Log.d("locationLong",followUpModelList[j].branchModel.lon.toString())
                val latFor = followUpModelList[j].branchModel.lat.toDouble()
                val lonFor = followUpModelList[j].branchModel.lon.toDouble()
                val clientName = followUpModelList[j].clientName
                val distanceInKm = nearestClient
                val address = followUpModelList[j].branchModel.address
                ShowAlerDailog(latFor!!, lonFor!!, clientName, distanceInKm, address)
            }
        }

    }

    /**
     * Shows a dialog naming the nearest client that the back key cannot close. Navigate opens a
     * map view Uri built as loc:lat,lon from the branch coordinates, and both buttons finish the
     * activity.
     */
    private fun ShowAlerDailog(latFor: Double, lonFor: Double,clientName:String,distanceInKm:String,address:String) {
        Log.d("locationLat",latFor.toString())
        Log.d("locationLong",lonFor.toString())
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(UtilsConstant.checkUpdatableText("Nearest Client", this))
        builder.setCancelable(false)

        builder.setMessage("From all your today's scheduled meetings (" + UtilsConstant.checkUpdatableText("Client name", this)
                + ":- " +
                clientName + " ) has nearest distance from your current location")
        builder.setPositiveButton("Navigate") { dialog, which ->
            val uri =
                    "http://maps.google.com/maps?q=" + "loc:" + latFor + "," + lonFor
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
            finish()
        }
        builder.setNeutralButton("Ok") { dialog, which ->
            dialog.cancel()
            finish()
        }
        builder.show()
    }

    /**
     * Only the Reason Of Visit spinner, identified by its fixed id, is handled. Position 0 empties
     * the discussion summary and remarks fields, position 1 fills both with "Client Not
     * Available", and position 2 fills both with "Submit without info" and then submits after 500
     * ms. adapterView!! throws on a null parent.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (adapterView!!.id) {
            R.id.reasonOfVisit -> {
                //meeting flow
                if (position == 0) {
                    for (i in 0 until allEtIds.size) {
                        if (allEtIds[i].id == Constants.Ids.discussionSummarymetting) {
                            allEtIds[i].et.setText("")
                        }
                        if (allEtIds[i].id == Constants.Ids.remarksMeeting) {
                            allEtIds[i].et.setText("")
                        }
                    }
                }
                if (position == 1) {
                    for (i in 0 until allEtIds.size) {
                        if (allEtIds[i].id == Constants.Ids.discussionSummarymetting) {
                            allEtIds[i].et.setText("Client Not Available")
                        }
                        if (allEtIds[i].id == Constants.Ids.remarksMeeting) {
                            allEtIds[i].et.setText("Client Not Available")
                        }
                    }
                }
                if (position == 2) {
                    for (i in 0 until allEtIds.size) {
                        if (allEtIds[i].id == Constants.Ids.discussionSummarymetting) {
                            allEtIds[i].et.setText("Submit without info")
                        }
                        if (allEtIds[i].id == Constants.Ids.remarksMeeting) {
                            allEtIds[i].et.setText("Submit without info")
                        }
                    }
                    // After 500 ms it submits, unless lat and lng are both still 0.0, which counts
                    // as no fix yet. In that case it only asks the user to wait and does not try
                    // again.
                    Handler().postDelayed(Runnable {
                        if (lat == 0.0 && lng == 0.0) {
                            DialogUtils.showAlertForOd(this, "Please wait while we fetch your location") { }
                        } else {
                            createNewMeeting()
                        }
                    }, 500)
                }
            }

        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {

    }

    private fun createMeeting() {}

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Returns its input unchanged, so every value passed through it is sent exactly as typed.
     */
    fun encodeToBase64(str: String): String {
        return str
    }

}
