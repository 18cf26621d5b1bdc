package com.galvatro.odreporting

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.activity.CustomCameraActivty
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.ImageIdModel
import com.galvatro.odreporting.models.SpinnerModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.EmojiFilter
import java.io.File
import java.util.Calendar

class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener {

    private var allEtIds: java.util.ArrayList<EditTextIdModel> = java.util.ArrayList()
    private var allSpinnerId: java.util.ArrayList<SpinnerModel> = java.util.ArrayList()
    private var allImageId: java.util.ArrayList<ImageIdModel> = java.util.ArrayList()
    private var contactPersonName: String = ""
    private var contactNumber: String = ""
    private lateinit var selectImageOptionsWithoutRemoveOption : Array<CharSequence?>
    private var mImageCaptureUri: Uri? = null
    private var multipleImageRecycler : RecyclerView? = null
    private val sdk = Build.VERSION.SDK_INT
    private val jellyBean = Build.VERSION_CODES.JELLY_BEAN
    private val CAMERA_REQ = Constants.REQUEST_IMAGE_CAPTURE_CAMERA

    /**
     * Builds one form row and appends it to binding.llMainForDynamic. phoneNoMeeting is the field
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
        labelKey : String,
        compCat : String,
        phoneNoMeeting: String,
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

        // The label is created on every call so later steps can set its text or visibility without
        // null checks. When isTextView is false it is never attached, so those changes do not
        // show.
        textView = TextView(this)
        if (isTextView){
            textView.text = textViewValue
            textView.id = View.generateViewId()
            textView.tag = phoneNoMeeting
            textView.textSize = 16f
            textView.setTextColor(ContextCompat.getColor(this,R.color.black))
            textView.setPadding(5,5,5,5)
            Log.d("TextViewId",textView.id.toString())
            // The label takes 0.4 of the row's weightSum of 1; the input beside it takes 0.6, or
            // 0.4 plus a 0.2 time view on the schedule rows.
            textView.layoutParams = LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,.4f)
            linearLayout.addView(textView)
        }

        if (isRadioButton){
            if (isHidden){
                textView.visibility = View.GONE
            }
            if (!isHidden){
                val radioGroup = RadioGroup(this)
                radioGroup.setOnCheckedChangeListener(this)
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
                // Storing the key in Constants.Ids lets other code find a special field by its key
                // string in allEtIds.
                when(phoneNoMeeting){
                    "Contact Person"->{
                        Constants.Ids.contactPersonMeeting = phoneNoMeeting
                        // DigitsKeyListener accepts only the characters listed here, so only
                        // lowercase a to z can be typed.
                        editText.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyz") as KeyListener?
                        editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME)

                        editText.setText(contactPersonName)

                    }

                    "Phone No"->{
                        Constants.Ids.phoneNoMeeting = phoneNoMeeting
                        // A raw input type of 2 is InputType.TYPE_CLASS_NUMBER, which gives a
                        // numeric keyboard.
                        editText.setRawInputType(2)
                        // Assigning filters replaces the whole array, so this field keeps only the
                        // 10-character limit and not the emoji filter set above.
                        editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(10)))
                        editText.setText(contactNumber)
                    }
                    "Schedule Start Date"->{
                        // These fixed ids, instead of generated ones, let the click listener below
                        // tell the start and end fields apart.
                        editText.id =R.id.ScheduledStartDate

                        Constants.Ids.scheduleStartDateMeeting = phoneNoMeeting
                        tvFromTime.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f)

                    }
                    "Schedule End Date"->{
                        editText.id =R.id.ScheduledEndDate
                        Constants.Ids.sceduleEndDateMeeting = phoneNoMeeting
                        tvToTime.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f)

                    }
                    "remarks"->{
                        Constants.Ids.remarksMeeting = phoneNoMeeting
                    }
                    "Discussion Summary"->{
                        Constants.Ids.discussionSummarymetting = phoneNoMeeting
                    }
                    "FollowupRemarks"->{
                        Constants.Ids.followuoRemarks = phoneNoMeeting
                    }
                }

                Log.d("PrintTags", phoneNoMeeting)

                editText.hint = editTextHint
                Log.d("EditTextId",editText.id.toString())

                if (compName == "TextArea") {
                    editText.layoutParams = LinearLayout.LayoutParams(0, 150, .6f)
                    editText.gravity = Gravity.TOP or Gravity.START
                }else if (compName.equals("Date", ignoreCase = true)
                ){
                    // Schedule date fields use 0.4 so the 0.2 time view fits: 0.4 label + 0.4 date
                    // + 0.2 time = 1.0.
                    if (phoneNoMeeting == Constants.Ids.sceduleEndDateMeeting || phoneNoMeeting == Constants.Ids.scheduleStartDateMeeting){
                        editText.layoutParams =
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f)
                    }else{
                        editText.layoutParams =
                            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f)
                    }

                    editText.setPadding(7, 7, 7, 7)
                    // View.NOT_FOCUSABLE exists only from API 26. It stops the keyboard from
                    // taking the tap, so the tap opens the picker.
                    if (Build.VERSION.SDK_INT >= 26) {
                        editText.focusable = View.NOT_FOCUSABLE
                    }
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.date_time,
                        0
                    )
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
                // JELLY_BEAN is API 16. Before it only setBackgroundDrawable is available.
                if (sdk < jellyBean) {
                    editText.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved))
                }
                else {
                    editText.background = ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved)
                }
                Log.d("CompName",compName)
                allEtIds.add(
                    EditTextIdModel(
                        editText,
                        phoneNoMeeting,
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
                        R.id.ScheduledEndDate->{
                            // The start date is looked up by its key. If no start row exists,
                            // tapping the end date does nothing.
                            for (i in 0 until allEtIds.size) {
                                if (allEtIds[i].id == Constants.Ids.scheduleStartDateMeeting) {
                                    if (allEtIds[i].et.text.toString() == "") {
                                        Toast.makeText(this,"Select From Date First",Toast.LENGTH_SHORT).show()
                                    } else {
                                        getDateDialogForTime(true, editText, tvFromTime, tvToTime)
                                    }
                                }
                            }
                        }
                        R.id.ScheduledStartDate->{
                            getDateDialogForTime(false, editText, tvFromTime, tvToTime)
                        }
                    }
                }
                linearLayout.addView(editText)
                // Both time views are added to every text row. Outside the schedule rows they have
                // no weight and default size.
                linearLayout.addView(tvFromTime)
                linearLayout.addView(tvToTime)

            }
        }
        if (isSpinner){
            if (isHidden){
                textView.visibility = View.GONE
            }
            if (!isHidden){
                // The spinner box has a fixed height of 80 px and the same 0.6 weight as the text
                // inputs.
                linearLayoutSpinner = LinearLayout(this)
                linearLayoutSpinner.layoutParams =
                    LinearLayout.LayoutParams(0, 80, .6f)
                linearLayoutSpinner.orientation = LinearLayout.VERTICAL
                if (isSpinnerValueMendaotory) {
                    textView.text = ("$textViewValue*")
                } else {
                    textView.text = textViewValue
                }
                Log.d("PrintTagsSpineer", phoneNoMeeting)

                if (sdk < jellyBean) {
                    linearLayoutSpinner.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved))
                }
                else {
                    linearLayoutSpinner.background = ContextCompat.getDrawable(this, R.drawable.background_border_primary_curved)
                }
                spinner = Spinner(this)
                spinner.id = View.generateViewId()
                spinner.tag = phoneNoMeeting
                spinner.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
                val spinnerAdapter: ArrayAdapter<*> = ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                spinner.adapter = spinnerAdapter
                allSpinnerId.add(SpinnerModel(spinner,phoneNoMeeting,isSpinnerValueMendaotory,isHidden,textViewValue,compName,spinnerValue, uid))
                when(phoneNoMeeting){
                    "Client Status"->{
                        Constants.Ids.clientStatusMeeting = phoneNoMeeting
                        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                    }
                     "Reason Of Visit"->{
                        Constants.Ids.reasonOfVisit = phoneNoMeeting
                        // This fixed id lets the selection of this spinner be read by id.
                        spinner.id = R.id.reasonOfVisit
                        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerValue)
                         // With the isBtnSelected extra, the third entry of spinnerValue (index 2)
                         // is preselected; otherwise the first one is.
                         if (intent.getBooleanExtra("isBtnSelected",false))
                             spinner.setSelection(2)
                         else
                             spinner.setSelection(0)
                    }

                }
                // The activity handles selection for every spinner, and spinner.tag holds the key
                // to tell them apart.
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
                allImageId.add(ImageIdModel(imageView,phoneNoMeeting,isImageViewMendatory,isHidden,textViewValue,compName,uid))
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
                // The field is reassigned for each image row, and every recycler gets the same id,
                // so it refers to the most recently built one.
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
                if (phoneNoMeeting == "Visiting Card") {
                    Constants.Ids.visitingCardMeeting = phoneNoMeeting
                }
                imageView.setOnClickListener(View.OnClickListener {
                    com.galvatro.odreporting.utils.Utils.hideSoftKeyboard(this)
                    // The camera or gallery opens only when both permission checks return true.
                    if (com.galvatro.odreporting.utils.Utils.checkCameraPermission(this) && com.galvatro.odreporting.utils.Utils.checkStoragePermission(this) ) {
                        // Company 14 goes straight to the camera with no gallery choice. Other
                        // companies get the chooser dialog with request codes 41 for the camera
                        // and 42 for the gallery.
                        if (UserModel.getInstance(this).hrmsCompanyId ==14) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                openCamera(CAMERA_REQ)
                            } else {
                                openCameraForN(CAMERA_REQ)
                            }
                        } else {
                            selectImageFromCameraOrGallery(41, 42)
                        }
                    }
                })

            }
        }
        // Rows are added in the order of the calls, so that order is the order on screen.
        binding.llMainForDynamic.addView(linearLayout)
    }

    /**
     * The picker opens on today. Months are zero-based both ways: picking March gives monthOfYear
     * 2. The time of day is kept from the moment the dialog was opened.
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
     * Options are matched by comparing their text with the string resources, not by position. A
     * label that matches no branch does nothing.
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
                    // Any failure to start the picker is only printed. The dialog has closed and
                    // nothing is shown to the user.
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

    private fun openCamera(cameraReq: Int) {
        // Company 14 takes photos with the in-app front camera
        if (UserModel.getInstance(this).hrmsCompanyId ==14) {
            val intent = Intent(this, CustomCameraActivty::class.java)
            intent.putExtra("isOnlyFrontCamera", true)
            // The result comes back with request code 1111, not with cameraReq, so results must
            // also be handled under 1111.
            startActivityForResult(intent, 1111)
        } else {
            try {
                val cameraintent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val f: File
                var filen: String? = ""
                    // The name is the current time in milliseconds plus a suffix: 123456789 ms
                    // gives 123456789_sc.jpg.
                    filen = System.currentTimeMillis().toString() + "_sc.jpg"

                f = File(Environment.getExternalStorageDirectory(), filen)
                // With EXTRA_OUTPUT the camera writes the full-size photo to this Uri, and the
                // result Intent may not carry it. The Uri is therefore kept in a field for the
                // result handler.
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
}
