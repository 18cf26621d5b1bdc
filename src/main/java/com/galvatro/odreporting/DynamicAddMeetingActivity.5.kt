package com.galvatro.odreporting

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.activity.CustomCameraActivty
import com.galvatro.odreporting.activity.ViewExpenseActivity
import com.galvatro.odreporting.adapter.ExpenseAdapterForImage
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.BaseModel
import com.galvatro.odreporting.models.DynamicImageModel
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.ExpenseImageModel
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.models.ImageIdModel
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
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable

import org.json.JSONArray
import org.json.JSONObject

class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    private var multipleImageRecycler: RecyclerView? = null
    private var fileModel: FileModel? = null

    private var fDay = 0
    private var fMonth = 0
    private var fYear = 0
    private var tDay = 0
    private var tMonth = 0
    private var tYear = 0
    private var fromDate: Long = 0
    private var toDate: Long = 0

    private var allEtIds = ArrayList<EditTextIdModel>()
    private var allImageId = ArrayList<ImageIdModel>()

    private var imagePath = ""
    private var imageAdapter: ExpenseAdapterForImage? = null
    private val imageArrayListFromApi = JSONArray()
    private val imageList = ArrayList<ExpenseImageModel>()


    private var mImageCaptureUri: Uri? = null
    private val CAMERA_REQ: Int
    private val GALLERY_REQ: Int
    private var progressDialog: ProgressDialog? = null
    private var mCurrentPhotoPath: String? = null


    private val dynamicImageModel: List<DynamicImageModel>


    private fun openCameraForN(cameraReq: Int) {
        // When the company id is 14, the in-app front-camera screen is started with request code
        // 1111 instead of the system camera, and its result is handled separately in
        // onActivityResult.
        if (UserModel.getInstance(this@DynamicAddMeetingActivity).hrmsCompanyId == 14) {
            val intent = Intent(this@DynamicAddMeetingActivity, CustomCameraActivty::class.java)
            intent.putExtra("isOnlyFrontCamera", true)
            startActivityForResult(intent, 1111)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            try {
                createImageFile() ?: return
            } catch (ex: IOException) {
                // Error occurred while creating the File
                return
            }
            // Continue only if the File was successfully created
            try {
                val photoFile = createImageFile()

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

    @Throws(IOException::class)
    private fun createImageFile(): File {

        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        // createTempFile throws IOException if DCIM/Camera does not exist, and adds random
        // characters after the timestamp prefix so names do not collide.
        val image = File.createTempFile(
            "" + System.currentTimeMillis() + "_sc",  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )

        // Save a file: path
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("OnActivityCameraReq", requestCode.toString())
        if (requestCode == CAMERA_REQ && resultCode == Activity.RESULT_OK) {
            // Below API 24 the path is resolved from mImageCaptureUri; from API 24 on it comes
            // from mCurrentPhotoPath, written when the capture file was created.
            if (Build.VERSION.SDK_INT < 24) {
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
        } else if (requestCode == GALLERY_REQ && resultCode == Activity.RESULT_OK) {
            // A gallery result is expected to carry data; a null intent here throws.
            mImageCaptureUri = data!!.data
            imagePath = Utils.getImagePath(mImageCaptureUri, this)
            imagePath = imagePath.trim { it <= ' ' }
            setImageUriToImageView(imagePath, requestCode)
            println("Gallery Image URI : $mImageCaptureUri")
        }
        for (a in dynamicImageModel.indices) {
            Log.d("DynamicRequestCode", dynamicImageModel[a].imageView.id.toString())
            // Results from any dynamic image view are handled in this loop, after the fixed
            // CAMERA_REQ and GALLERY_REQ checks above.
            if (requestCode == dynamicImageModel?.get(a)!!.imageView.id && resultCode == Activity.RESULT_OK) {
                Log.d("Hereeee", "Yooo")
                if (Build.VERSION.SDK_INT < 24) {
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
        // The custom camera returns the photo location as a string extra, which is parsed back
        // into a Uri; unlike the other paths, this one is not trimmed.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK && data != null) {
            mImageCaptureUri = Uri.parse(data.getStringExtra("RESULT_STRING"))
            Log.d("ImageCaptured", mImageCaptureUri.toString())
            imagePath = Utils.getImagePath(mImageCaptureUri, this)
            setImageUriToImageView(imagePath, requestCode)
        }

    }

    private fun setImageUriToImageView(mImagePath: String, requestCode: Int) {
        try {
            val f = File(mImagePath)
            var fileName = ""
            LogUtils.println("ImagePath :", mImagePath)
            val contentUri = Uri.fromFile(f)
            // Integer division in KB: a 153600-byte file gives 150 and is compressed, while
            // anything up to 102399 bytes gives at most 99 and is sent as is.
            if (f.length() / 1024 < 100) {
                fileName = f.name
            } else {
                val compressedImageFile = Compressor.getDefault(this).compressToFile(f)
                // imagePath is switched to the compressed copy, so the upload and the later delete
                // act on that file and not on the original.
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

            // The preview bitmap is decoded from the original file, not from the compressed copy.
            val bitmap: Bitmap = BitmapFactory.decodeFile(f.absolutePath)
            var resized: Bitmap = getResizedBitmap(bitmap, 500);
            val stream = ByteArrayOutputStream()
            // This JPEG encoding only feeds the size log below; the stream is not used otherwise.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Log.d("sizeOfBitmap", stream.toByteArray().size.toLong().toString())

            Log.d("requestCodeee", requestCode.toString())
            if (requestCode == CAMERA_REQ || requestCode == GALLERY_REQ) {
                // Fixed camera, gallery and custom-camera results all go to the shared multi-image
                // list.
                hitAddImageAPi(true, requestCode, multipleImageRecycler!!)
            } else if (requestCode == 1111) {
                hitAddImageAPi(true, requestCode, multipleImageRecycler!!)
            } else {
                // Any other request code is matched against each dynamic view, using the same id
                // and id+19 rule as in onActivityResult.
                for (a in dynamicImageModel.indices) {
                    if (dynamicImageModel[a].imageView.id == requestCode) {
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

    private fun hitAddImageAPi(
        isMultipleImage: Boolean,
        requestCode: Int,
        recyclerView: RecyclerView
    ) {
        // The upload carries no extra form fields, only the file under the "file" part name.
        val map = Hashtable<Any?, Any?>()

        UploadFileTaskNew(
            this@DynamicAddMeetingActivity,
            Constants.getServiceUrl("client_communicatin/v1/get/user/expense/file/url"),
            if ((fileModel == null)) "" else fileModel!!.filePath,
            map, "file", "image"
        ) { response ->
            try {
                DialogUtils.hideProgressDialog(progressDialog)
                // An empty or null response is treated as a failed connection.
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
                            // The server returns the stored image's id in "data"; that id is what
                            // gets kept, not the local path.
                            imageId = jsonObject.optString("data")
                            Log.d("imageArraylistSize", imageArrayListFromApi.length().toString())
                            // Because && binds tighter than ||, a GALLERY_REQ response enters this
                            // branch whatever isMultipleImage is, while CAMERA_REQ needs
                            // isMultipleImage to be true.
                            if (isMultipleImage == true && requestCode == CAMERA_REQ || requestCode == GALLERY_REQ) {
                                Log.d("AddImageREsponse", response)
                                DialogUtils.showAlert(
                                    this@DynamicAddMeetingActivity,
                                    "Image Added "
                                ) {
                                }
                                imageArrayListFromApi.put(imageId)
                                imageList.add(ExpenseImageModel(imageId))
                                setUpImageRecycler(false, recyclerView, imageList)
                            }
                            if (requestCode == 1111 && isMultipleImage == true) {
                                // A 1111 upload hides the first registered image control and shows
                                // the list in view mode.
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

                            for (a in dynamicImageModel.indices) {
                                if (dynamicImageModel[a].imageView.id == requestCode || dynamicImageModel[a].imageView.id + 19 == requestCode) {
                                    dynamicImageModel[a].imageString = imageId.toString()
                                }
                            }
                            // Once the server has the image, the local file at fileModel's path is
                            // removed.
                            if (fileModel!!.file.exists())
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

    private fun setUpImageRecycler(
        isViewMode: Boolean,
        recyclerView: RecyclerView,
        imageList: ArrayList<ExpenseImageModel>
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(this@DynamicAddMeetingActivity, LinearLayoutManager.HORIZONTAL, false)
        val newImagelist = ArrayList<ExpenseImageModel>()
        // Entries with an empty image id are left out of the adapter's list.
        for (x in imageList.indices) {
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
                    // The same index is removed from all three lists, so they stay aligned only
                    // while imageList holds no empty image entries that the filter above dropped.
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
                    // Only non-empty ids from the server list are passed to the viewer, flagged as
                    // coming from a meeting.
                    for (x in 0 until imageArrayListFromApi.length()) {
                        Log.d("ImageArraYListSize", imageList.size.toString())
                        if (imageArrayListFromApi.getString(x) != "" && imageArrayListFromApi.getString(
                                x
                            ) != null
                        )
                            imageList.add(imageArrayListFromApi.getString(x))
                    }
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
                // monthOfYear is zero-based like Calendar.MONTH, and fMonth and tMonth keep that
                // form, so the comparison below stays consistent.
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isTo) {
                    tYear = year
                    tMonth = monthOfYear
                    tDay = dayOfMonth


                    // The end date must be the same day as the picked start date; if no start date
                    // has been picked, fYear is still 0 and this always fails.
                    if (fYear == year && fMonth == monthOfYear && fDay == dayOfMonth) {
                        var ettoDateSchedule = ""
                        for (a in 0 until allEtIds.size) {
                            if (allEtIds[a].id == Constants.Ids.sceduleEndDateMeeting) {
                                allEtIds[a].et.setText(DateTimeUtils.getDateFromMilliSec2(c.timeInMillis))
                                ettoDateSchedule = allEtIds[a].et.text.toString()
                            }
                        }
                        toDate = c.timeInMillis

                        val sdf: SimpleDateFormat
                        sdf = SimpleDateFormat("dd/MM/yyyy")
                        val input = SimpleDateFormat("yyyy-MM-dd")
                        try {

                            // The date is converted from dd/MM/yyyy to yyyy-MM-dd only for
                            // printing; the result is discarded and the field keeps the dd/MM/yyyy
                            // text.
                            println(input.format(sdf.parse(ettoDateSchedule)))
                            input.format(
                                sdf.parse(
                                    ettoDateSchedule
                                )
                            )
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        // The schedule field shows the same end-date text as the dynamic end-date
                        // field.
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
                    // The time dialog opens before the start-date field and fromDate are set; c
                    // already holds the picked date at this point.
                    showTimeDialog(false, startTime, endTime)
                    for (a in 0 until allEtIds.size) {
                        if (allEtIds[a].id == Constants.Ids.scheduleStartDateMeeting) {
                            allEtIds[a].et.setText(DateTimeUtils.getDateFromMilliSec2(c.timeInMillis))
                        }
                    }
                    fromDate = c.timeInMillis
                }
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]
        )
        // Past dates cannot be picked
        val c_q = Calendar.getInstance()
        dialog.datePicker.minDate = c_q.timeInMillis
        // Cancelling the date picker still opens the matching time dialog, so a time can be chosen
        // without changing the date.
        dialog.setOnCancelListener { dialog1 ->
            if (isTo) {
                showTimeDialog(true, startTime, endTime)
            } else {
                showTimeDialog(false, startTime, endTime)
            }
        }
        dialog.show()
    }

}
