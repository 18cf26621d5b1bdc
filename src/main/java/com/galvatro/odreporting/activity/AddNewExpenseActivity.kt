/*
 * Collects one expense (type, amount, remark and a date) and uploads photos for it, for either a
 * meeting or a direct entry chosen by the "origin" extra. setData loads the expense types through
 * Volley, and the type dialog lists them. Each photo taken with the camera or picked from the
 * gallery goes through onActivityResult to setImageUriToImageView, which builds fileModel and
 * calls hitAddMeetingExpenseApi("upload") straight away. The returned URL is stored in both
 * imageArrayListFromApi and imageLists. The submit button later calls
 * hitAddMeetingExpenseApi("save"), which sends the form together with every stored URL.
 */
package com.galvatro.odreporting.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.ExpenseImageModel
import com.galvatro.odreporting.models.ExpenseTypeModel
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.network.UploadFileTaskNew
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.LogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.Utils

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale

import org.json.JSONObject

/**
 * Views are looked up in initUI and then used with !! by every handler, so any of them runs only
 * after initUI has filled those fields.
 */
class AddNewExpenseActivity : BaseActivity(), View.OnClickListener {

    private var ivMenu: ImageView? = null
    private var iv_add_card_new: ImageView? = null
    private var tvToolbarTitle: TextView? = null
    private var tvAddMoreImage: TextView? = null
    private var expenseRecycler: RecyclerView? = null
    private var etAddAmount: EditText? = null
    private var etSceduleRemark: EditText? = null
    private var btnSubmitExpense: Button? = null
    private var atvExpenseType: AutoCompleteTextView? = null
    private var atvDateScedule: AutoCompleteTextView? = null
    private var telDateSchedule: TextInputLayout? = null

    private var expenseImageAdapter: ExpenseAdapterForImage? = null
    /**
     * Holds one entry per uploaded image, in the same order as imageArrayListFromApi. The recycler
     * shows this list, and removal by position depends on the two lists staying aligned.
     */
    private lateinit var imageLists: ArrayList<ExpenseImageModel> // this is arrayList of Expense image model
    /**
     * URLs returned by the upload endpoint. They are sent as expenseFileUrlList when the expense
     * is saved.
     */
    private lateinit var imageArrayListFromApi: ArrayList<String>
    var adapterNew: ArrayAdapter<String>? = null
    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null
    /**
     * Describes the latest image prepared for upload and is replaced on every pick. The upload
     * path reads its filePath, and the success callback reads its file to delete it.
     */
    private var fileModel: FileModel? = null
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the two
     * must stay distinct.
     */
    val CAMERA_REQ = 41
    val GALLERY_REQ = 42
    /**
     * Path of the image being handled. setImageUriToImageView overwrites it with the compressed
     * copy's path whenever it compresses.
     */
    private var imagePath: String? = ""
    /**
     * The last path picked from the gallery. The upload callback compares against it so that a
     * gallery picture sent without compression is not deleted.
     */
    private var galleryPath: String? = null
    /**
     * Holds the "file:"-prefixed path of the camera target on API 24 and up. It is written to the
     * saved state and read back in onCreate, so it survives the activity being recreated while the
     * camera is open.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * The URI of the capture target for the pre-N camera path, or the URI returned by the gallery
     * picker.
     */
    private var mImageCaptureUri: Uri? = null
    /**
     * Rebuilt from scratch on every request, so fields from an earlier upload never leak into the
     * next one.
     */
    private var params: Hashtable<String, Any>? = null
    /**
     * Expense types from the server, matched by name to find the id that is sent.
     */
    private lateinit var expenseType: ArrayList<ExpenseTypeModel>

    /**
     * Meeting id and date are filled only when origin is "Meeting". The date is expected as
     * dd/MM/yyyy, because hitAddMeetingExpenseApi parses it that way.
     */
    var meetingId = ""
    var meetingDate = ""
    /**
     * onCreate tests origin for "Meeting", while hitAddMeetingExpenseApi tests it for "Direct".
     * Any other value gets the visible date field but is sent down the meeting branch, with
     * meetingDate and meetingId left empty.
     */
    var origin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first, so a camera result that arrives after recreation can still find its
        // target file.
        mCurrentPhotoPath = savedInstanceState?.getString("mCurrentPhotoPath")
        setContentView(R.layout.activity_add_new_expense)
        val intent = intent
        // A missing extra becomes the string "null" through toString(), not a Kotlin null.
        origin = intent.getStringExtra("origin").toString()
        if (intent.getStringExtra("origin").toString() == "Meeting") {
            meetingDate = intent.getStringExtra("date").toString()
            Log.d("DateComes",meetingDate)
            meetingId = intent.getStringExtra("meetingId").toString()
        } else {
            // The direct flow shows the date field. Submission then requires it to be filled,
            // because the check there keys off this visibility.
            tvToolbarTitle!!.setText("Add Expense")
            telDateSchedule!!.visibility=View.VISIBLE
        }

    }

    var i=1

    override fun initUI() {
        ivMenu = findViewById(R.id.ivMenu)
        iv_add_card_new = findViewById(R.id.iv_add_card_new)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        tvAddMoreImage = findViewById(R.id.tvAddMoreImage)
        expenseRecycler = findViewById(R.id.expenseRecycler)
        etAddAmount = findViewById(R.id.etAddAmount)
        etSceduleRemark = findViewById(R.id.etSceduleRemark)
        btnSubmitExpense = findViewById(R.id.btnSubmitExpense)
        atvExpenseType = findViewById(R.id.atvExpenseType)
        telDateSchedule = findViewById(R.id.telDateSchedule)
        atvDateScedule = findViewById(R.id.atvDateScedule)
    }

    override fun initListener() {
        ivMenu!!.setOnClickListener(this)
        iv_add_card_new!!.setOnClickListener(this)
        tvAddMoreImage!!.setOnClickListener(this)
        btnSubmitExpense!!.setOnClickListener(this)
        atvExpenseType!!.setOnClickListener(this)
        atvDateScedule!!.setOnClickListener(this)
    }

    /**
     * The three lists are lateinit and are created here. Callbacks, dialogs and submission all
     * touch them, so none of those may run before setData.
     */
    override fun setData() {
        tvToolbarTitle!!.text = "Add Meeting Expense"
        imageLists = ArrayList()
        expenseType = ArrayList()
        imageArrayListFromApi = ArrayList()
        // Runs asynchronously, so the expense type dialog may open before any types have arrived.
        hitExpenseTypeUrl()
    }


    override fun onClick(view: View?) {
        // Hides the keyboard on every click before dispatching on the view id.
        Utils.hideSoftKeyboard(this)
        when (view!!.id) {
            R.id.ivMenu -> {
                onBackPressed()
            }
            R.id.iv_add_card_new -> {
                // The picker opens only when both permission checks return true. The same rule
                // applies to the "add more" link below.
                if (Utils.checkCameraPermission(this)) {
                    if (Utils.checkStoragePermission(this))
                        selectImageFromCameraOrGallery()
                }
            }
            R.id.tvAddMoreImage -> {
                if (Utils.checkCameraPermission(this)) {
                    if (Utils.checkStoragePermission(this))
                        selectImageFromCameraOrGallery()
                }
            }
            R.id.btnSubmitExpense -> {
                // Checks run in order: type chosen, amount not empty, amount not "0", then the
                // date if its field is visible. The amount check compares strings, so only the
                // exact text "0" is rejected and "00" or "0.5" pass.
                if (atvExpenseType!!.text.toString() != "") {
                    if (etAddAmount!!.text.toString() != "") {
                        if (etAddAmount!!.text.toString() != "0") {
                            if (telDateSchedule!!.visibility == View.VISIBLE) {
                                if (atvDateScedule!!.text.isEmpty()) {
                                    Toast.makeText(
                                        this,
                                        "Select Date to Continue..",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                } else {
                                    hitAddMeetingExpenseApi("save")
                                }
                            } else {
                                hitAddMeetingExpenseApi("save")
                            }
                        } else {
                            etAddAmount!!.error = "Amount should be greater than 0"
                        }
                    } else {
                        etAddAmount!!.error = "Should not be empty"
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Select Expense Type",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Every tap, valid or not, disables the button for 500 ms, so a second tap within
                // that time is ignored. Handler() binds to this thread's looper, which is the main
                // thread here.
                btnSubmitExpense!!.isClickable = false
                Handler().postDelayed( { btnSubmitExpense!!.isClickable = true }, 500)
            }
            R.id.atvExpenseType -> {
                getExpenseTypeDailog()
            }
            R.id.atvDateScedule -> {
                getDateDialog()
            }
        }
    }

    /**
     * type is "upload" for a single image or "save" for the final expense. Both share the same
     * form parameters, built from the fields as they stand at call time.
     */
    private fun hitAddMeetingExpenseApi(type: String) {
        val userModel = UserModel.getInstance(this)
        var expenseCode = ""
        // Looks up the id for the chosen name. If no type matches, the loop leaves expenseCode
        // empty and it is sent empty. If names repeat, the last match wins.
        for (model in expenseType) {
            if (atvExpenseType!!.text.toString() == model.expenseName) {
                expenseCode = model.id.toString()
            }
        }
        params = Hashtable()
        params!!["userId"] = userModel.id.toString()
        params!!["hrmsExpenseTypeId"] = expenseCode
        params!!["amount"] = etAddAmount!!.text.toString()
        // In the direct flow the date comes from the picker field. In the meeting flow it comes
        // from the intent, and communicationId is added too.
        if (origin=="Direct") {
            var formattedDate = ""
            try {
                val oldFormat = SimpleDateFormat("dd/MM/yyyy")
                val newFormat = SimpleDateFormat("yyyy/MM/dd")
                // The date is reordered from day/month/year to year/month/day. SimpleDateFormat is
                // lenient by default, so an out-of-range day rolls into a later month instead of
                // failing. A text that cannot be parsed falls to the catch below and is sent as an
                // empty expenseDate.
                formattedDate =newFormat.format( oldFormat.parse(atvDateScedule!!.text.toString()))
                try {
                    val dateTime = oldFormat.parse(atvDateScedule!!.text.toString())
                    println(newFormat.format(dateTime))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                formattedDate = ""
            }
            params!!["expenseDate"] = formattedDate
        } else {
            var formattedDate = ""
            try {
                val oldFormat = SimpleDateFormat("dd/MM/yyyy")
                val newFormat = SimpleDateFormat("yyyy/MM/dd")
                // Uses the same conversion as the direct branch, but applied to meetingDate from
                // the intent.
                formattedDate =newFormat.format( oldFormat.parse(meetingDate))
                try {
                    val dateTime = oldFormat.parse(meetingDate)
                    println(newFormat.format(dateTime))
                    Log.d("NewDate@",formattedDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                formattedDate = ""
            }
            params!!["expenseDate"] = formattedDate
            params!!["communicationId"] = meetingId
        }
        params!!["hrmsCompanyId"] = userModel.hrmsCompanyId.toString()
        params!!["remarks"] = etSceduleRemark!!.text.toString()
            Log.d("EXpenseParams",params.toString())
            Log.d(
                "ExpenseSaveUrl",
                Constants.getServiceUrl("client_communicatin/v1/save/user/expense")
                )
            // For "save" photoPath stays empty. Only an upload carries a local file, taken from
            // fileModel, which setImageUriToImageView sets just before calling.
            var photoPath = ""
            var uploadImageUrl = ""
            if (type == "upload") {
                uploadImageUrl =Constants.getServiceUrl("client_communicatin/v1/get/user/expense/file/url")
                if (fileModel != null) {
                    photoPath = fileModel!!.filePath
                }
            } else {
                // The save request carries every URL collected so far, in list order. Images
                // removed from the recycler are no longer in this list.
                params!!["expenseFileUrlList"] = imageArrayListFromApi
                uploadImageUrl =Constants.getServiceUrl("client_communicatin/v1/save/user/expense")
            }

            // The lambda receives the server reply as a string. Utils.getNonNullString maps it to
            // "" when there is nothing usable, and that case is reported as a connection failure.
            UploadFileTaskNew(
                this,
                uploadImageUrl,
                photoPath,
                params,
                "file",
                "image",
                { resp ->
                    try {
                        val response = Utils.getNonNullString(resp)
                        if (response == "") {
                            DialogUtils.showAlert(
                                this,
                                "Unable to connect to server. Please try again.", null
                            )
                        } else {
                            val baseModel = ParsingUtils.parseBaseModel(resp)
                            // The reply's type is told apart only by responseDesc. Under code 200,
                            // "OK" is handled as an uploaded image URL, and any other description
                            // as a completed save.
                            if (baseModel.responseCode == 200) {
                                if (baseModel.responseDesc == "OK") {
                                    val jsonObject = JSONObject(resp)
                                    // optString returns "" when "data" is missing, so an empty URL
                                    // would still be added to both lists.
                                    val dataObj = jsonObject.optString("data")
                                    imageArrayListFromApi.add(dataObj)
                                    Log.d("ExpenseResponse",resp)
                                    DialogUtils.showAlert(this, "Image Added ",{
                                    })
                                    // Added to both lists in the same step, which keeps positions
                                    // in imageLists and imageArrayListFromApi matching.
                                    imageLists.add(ExpenseImageModel(dataObj))
                                    setUpRecycler()
                                    // fileModel is set in setImageUriToImageView before the upload
                                    // starts. The local file that was sent is deleted once its URL
                                    // has been stored, unless it is the user's own gallery picture.
                                    val file = fileModel!!.file
                                    if (file.exists() && file.path != galleryPath) {
                                        file.delete()
                                    }
                                } else {
                                    // A direct save hands RESULT_OK back to the caller before
                                    // closing. A meeting save only closes the screen.
                                    if(origin=="Direct") {
                                        DialogUtils.showAlertForOd(
                                            this,
                                            " Expense Added Successfully"
                                        ) {
                                            setResult(RESULT_OK, Intent())
                                            onBackPressed()
                                        }}
                                    else{
                                        DialogUtils.showAlertForOd(this, "Meeting Expense Added Successfully"){
                                            onBackPressed()
                                        }

                                    }
                                }
                            } else {
                                // Any response code other than 200 shows the server's own
                                // description.
                                DialogUtils.showAlert(
                                    this,
                                    baseModel.responseDesc,
                                    null
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).execute()

    }

    private fun hitExpenseTypeUrl() {
        // A new request queue is created on each call.
        val requestQueue = Volley.newRequestQueue(this)
        val url =Constants.getServiceUrl("client_communicatin/v1/get/all/expense/type")
        Log.d("GET_EXPENSE_TYPEURL",Constants.getServiceUrl("client_communicatin/v1/get/all/expense/type"))
        val request =
            JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, { response ->
                Log.d("ResponseExpenseType",response.toString())
                // The request runs in the background and fills expenseType only on responseCode
                // 200. Until then the type dialog is empty. Failures show a message, and
                // each call adds to the list without clearing it.
                val responseCode = response.optInt("responseCode")
                if (responseCode == 200) {
                    val dataArray = response.optJSONArray("data")
                    val size = dataArray.length()
                    for (i in 0 until size) {
                        val jsonObject = dataArray.optJSONObject(i)
                        // optInt gives 0 and optString gives "" for missing fields, so malformed
                        // entries are still added.
                        val id = jsonObject.optInt("id")
                        val expenseTypeName = jsonObject.optString("hrmsExpenseName")
                        val expenseTypeModel = ExpenseTypeModel(id, expenseTypeName)
                        expenseType.add(expenseTypeModel)
                    }
                }
            }) {
                // Runs on network or HTTP failure, leaving expenseType unchanged.
                Toast.makeText(
                    this@AddNewExpenseActivity,
                    "Unable to load expense types. Please try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        requestQueue.add(request)
    }

    /**
     * Builds a searchable list dialog from the loaded types. It is rebuilt on every open, so types
     * that arrive later appear on the next open.
     */
    private fun getExpenseTypeDailog() {
        val expenseList=ArrayList<String>()
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        val dialogWindow = dialog.window
        dialogWindow!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        for(model in expenseType){
            // The two distance-fare types are never offered for manual selection.
            if(model.expenseName !="Daily Distance Fare" && model.expenseName !="Meeting Distance Fare")
            expenseList.add(model.expenseName)
        }
        // adapterNew is a shared field. The filter replaces it and the item click reads it, so a
        // clicked position always maps into the list currently shown.
        adapterNew = ArrayAdapter(this, android.R.layout.simple_list_item_1, expenseList)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adapterNew


        dialog.findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val list = ArrayList<String>()
                for (str in expenseList) {
                    // The match is case-insensitive and looks for the substring anywhere in the
                    // name. An empty query matches every name and restores the full list.
                    if (str.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))) {
                        list.add(str)
                    }
                }

                // When nothing matches, the previous list stays on screen rather than showing an
                // empty one.
                if (list.size > 0) {
                    adapterNew = ArrayAdapter(this@AddNewExpenseActivity, android.R.layout.simple_list_item_1, list)
                    dialog.findViewById<ListView>(R.id.list_view).adapter = adapterNew
                    adapterNew!!.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        listView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    atvExpenseType!!.setText(adapterNew!!.getItem(i))
                dialog.dismiss()
            }
        dialog.show()
    }

    fun setUpRecycler() {
        // Called after every successful upload. It replaces the layout manager and adapter each
        // time instead of notifying the old adapter.
        expenseRecycler!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val alertListener: ExpenseAdapterForImage.onImageViewClick = object : ExpenseAdapterForImage.onImageViewClick{
            override fun onClick(position: Int, view: View, images: ExpenseImageModel) {
                DialogUtils.showAlertWithCancel(this@AddNewExpenseActivity,"Ok","You want to remove that image", {
                    // Removes the same position from both lists so they stay aligned. No request
                    // is made here; the URL is only dropped from what the next save sends.
                    imageArrayListFromApi.removeAt(position)
                    imageLists.removeAt(position)
                    expenseRecycler!!.adapter!!.notifyDataSetChanged()
                }, {})
            }
        }
        val listener = object : ExpenseAdapterForImage.OnViewClick{
            override fun onViewClick(position: Int, view: View, imageModel: ExpenseImageModel) {
            }
        }
        expenseImageAdapter = ExpenseAdapterForImage(this, imageLists, false, alertListener, listener)
        expenseRecycler!!.adapter = expenseImageAdapter
    }

    private fun selectImageFromCameraOrGallery() {
        // Builds the picker options: camera, gallery, cancel. selectImage matches the tapped text
        // against the same string resources.
        selectImageOptionsWithoutRemoveOption = arrayOf(
            resources.getString(R.string.takePhoto), resources.getString(R.string.chooseFromGalary), resources.getString(R.string.cancelOnSelectingImage)
        )
        selectImage(selectImageOptionsWithoutRemoveOption!!)
    }


    /*Open dialog to select image from camera or gallery*/
    private fun selectImage(selectImageOptions: Array<CharSequence>) {
        // Branches on the text of the tapped item, not on its index, so the option order can
        // change freely.
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Add photo")
        alertDialog.setItems(
            selectImageOptions
        ) { dialog, item ->
            if (selectImageOptions[item] == resources.getString(R.string.takePhoto)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    openCameraForN()
                } else {
                    openCamera(CAMERA_REQ)
                }
            } else if (selectImageOptions[item] == resources.getString(R.string.chooseFromGalary)) {
                try {
                    val i = Intent(
                        Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    i.type = "image/*"
                    // The result comes back under GALLERY_REQ as a content URI in data, which
                    // onActivityResult turns into a file path.
                    startActivityForResult(i, GALLERY_REQ)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectImageOptions[item] == resources.getString(R.string.remove)) {
            } else if (selectImageOptions[item] == resources.getString(R.string.cancelOnSelectingImage)) {
                dialog.dismiss()
            }
        }
        alertDialog.show()
    }


    /**
     * The pre-N capture target is named by the current milliseconds plus "_sc.jpg" in the external
     * storage root. The URI is kept in mImageCaptureUri, which onActivityResult reads for this
     * path.
     */
    private fun openCamera(camera_req: Int) {
        val photoFile: File?
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val fileName = System.currentTimeMillis().toString() + "_sc" + ".jpg"
            photoFile = File(Environment.getExternalStorageDirectory(), fileName)
            mImageCaptureUri = Uri.fromFile(photoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            startActivityForResult(intent, camera_req)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Stores the camera target path so that a recreated activity can still locate the captured
     * photo.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath)
    }


    /**
     * If the target file cannot be created, the method returns without opening the camera and
     * without any message.
     */
    private fun openCameraForN() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile == null) {
            return
        } else {
            try {
                // The file created above is the one the camera writes to. mCurrentPhotoPath
                // points at it, which is what onActivityResult reads.
                val photoURI = FileProvider.getUriForFile(
                    this, "com.galvatro.odreporting.provider", photoFile
                )
                // EXTRA_OUTPUT makes the camera write the full image to the provider URI instead
                // of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_REQ)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }


    /* Create temp image file*/
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val imageFileName = System.currentTimeMillis().toString() + "_sc"
        // Files are placed in DCIM/Camera. createTempFile inserts generated characters between the
        // prefix and ".jpg", and throws IOException if the folder cannot be written.
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        // The "file:" prefix lets onActivityResult use Uri.parse(...).path to get the plain path
        // back; for example "file:/a/b.jpg" gives "/a/b.jpg".
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CAMERA_REQ -> {
                if (resultCode == RESULT_OK) {
                    // Picks the same source that the launch used: mImageCaptureUri before N, and
                    // mCurrentPhotoPath from N on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        imagePath = Utils.getImagePath(mImageCaptureUri, this).trim()
                        setImageUriToImageView(imagePath!!)
                        println("Alex Camera Image URI : $mImageCaptureUri")
                    } else {
                        val imagePathCr = Uri.parse(mCurrentPhotoPath).path
                        imagePath = imagePathCr
                        setImageUriToImageView(imagePath!!)
                        println("Alex Camera Image URI : " + Uri.parse(mCurrentPhotoPath))
                    }
                }
            }
            GALLERY_REQ -> {
                if (resultCode == RESULT_OK) {
                    // Assumes data is present on RESULT_OK for the gallery result.
                    mImageCaptureUri = data!!.data
                    imagePath = Utils.getImagePath(mImageCaptureUri, this).trim()
                    // Recorded before processing, so the upload callback can recognise this file
                    // as the user's own picture.
                    galleryPath = imagePath
                    setImageUriToImageView(imagePath!!)
                    println("Gallery Image URI : $mImageCaptureUri")
                }
            }
        }

    }

    /**
     * Prepares the picked image and uploads it at once, so every picture is sent to the server
     * before the expense itself is submitted.
     */
    private fun setImageUriToImageView(mImagePath: String) {

        try {
            val inFilePathFile = File(mImagePath)
            LogUtils.println("ImagePath :", mImagePath)
            Uri.fromFile(inFilePathFile)
            val fileName: String
            val fileSize = inFilePathFile.length()
            // Integer division by 1024 decides compression. For example, 102399 bytes gives 99 and
            // is sent as is, while 150000 bytes gives 146 and is compressed.
            if (fileSize / 1024 < 100) {
                fileName = inFilePathFile.name
            } else {
                val file = inFilePathFile
                val compressedImageFile = Compressor.getDefault(this).compressToFile(file)

                // The compressed copy replaces imagePath, so fileModel and the later cleanup refer
                // to the copy and not the original.
                imagePath = compressedImageFile.path
                fileName = compressedImageFile.name
            }
            fileModel = FileModel()
            fileModel!!.fileName = fileName
            LogUtils.println("filename :", fileName)
            fileModel!!.filePath = imagePath
            val photoFile = File(imagePath)
            fileModel!!.file = photoFile
            fileModel!!.fileType = "image"
            val bitmap = BitmapFactory.decodeFile(inFilePathFile.absolutePath)
            getResizedBitmap(bitmap, 500)!!
            val byteArray = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray)
            Log.d("sizeOfBitmap",byteArray.toByteArray().size.toString())
                // Anything thrown before this point skips the upload, and the catch below only
                // prints the error.
                hitAddMeetingExpenseApi("upload")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio. For
     * example, 2000x1000 (ratio 2) becomes 500x250, 1000x2000 becomes 250x500, and a square goes
     * through the else branch to 500x500.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height
        val ratio = width.toFloat() / height.toFloat()
        if (ratio > 1) {
            width = maxSize
            height = (width / ratio).toInt()
        } else {
            height = maxSize
            width = (height * ratio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


    /**
     * The dialog opens on today's date. hitAddMeetingExpenseApi parses the field as dd/MM/yyyy, so
     * the text that getDateFromMilliSec2 produces must match that pattern or the date is sent
     * empty.
     */
    private fun getDateDialog() {
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
            // adjustment.
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            atvDateScedule!!.setText(DateTimeUtils.getDateFromMilliSec2(myCalendar.timeInMillis))

        }
        DatePickerDialog(this,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DATE]).show()
        Calendar.getInstance()
    }
}
