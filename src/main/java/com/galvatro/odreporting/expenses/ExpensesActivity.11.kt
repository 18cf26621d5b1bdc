package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.models.FileModel
import com.galvatro.odreporting.utils.Utils
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * The image is taken from the camera or gallery and, if needed, compressed into a FileModel. The
 * employee list fills an autocomplete field, and the chosen name is resolved to its id.
 */
class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private var imageUrlForJson: String? = null
    private val cameraRequired = 0
    private val galleryRequired = 1
    private lateinit var selectEmployee: TextView
    private var selectedEmployee: String? = null
    private var userIdAddExpense: Int = 0
    private lateinit var dataArrayEmployeeExpenses: JSONArray
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var ivAddImage: ImageView
    private var imagePath: String? = null
    private var fileModel: FileModel? = null
    private var imagePathCreated: String? = null
    private var selectImageOptionsWithoutRemoveOption: Array<CharSequence>? = null
    private var mImageCaptureUri: Uri? = null
    private var callerType: Int = 0
    private var startDateMilliSec: Long = 0
    private var endDateMilliSec: Long = 0
    private var startYesterdayMilliSec: Long = 0
    private var endYesterdayMilliSec: Long = 0
    private var startWeekMillisSec: Long = 0
    private var startMonthMilliSec: Long = 0
    private var fromMilliSecond: Long = 0
    private var toMilliSecond: Long = 0
    private var jsonObject: JSONObject? = null

    // Reloads the data for the date range of the current caller type
    override fun onRefresh() {
        // Only caller types 1 to 5 trigger a reload. Any other value, including the initial 0,
        // does nothing. The week and month ranges share endDateMilliSec as their end.
        when (callerType) {
            1 -> hitApi(startDateMilliSec, endDateMilliSec)
            2 -> hitApi(startYesterdayMilliSec, endYesterdayMilliSec)
            3 -> hitApi(startWeekMillisSec, endDateMilliSec)
            4 -> hitApi(startMonthMilliSec, endDateMilliSec)
            5 -> hitApi(fromMilliSecond, toMilliSecond)
        }
    }

    private fun selectImageFromCameraOrGallery() {
        selectImageOptionsWithoutRemoveOption = arrayOf(
            resources.getString(R.string.takePhoto),
            resources.getString(R.string.chooseFromGalary),
            resources.getString(R.string.cancelOnSelectingImage)
        )
        try {
            selectImage(selectImageOptionsWithoutRemoveOption!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectImage(selectImageOptions: Array<CharSequence>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Add photo")
        builder.setItems(
            selectImageOptions
        ) { dialog, item ->
            if (selectImageOptions[item] == resources.getString(R.string.takePhoto)) {
                if (Build.VERSION.SDK_INT < 24) {
                    openCamera(cameraRequired)
                } else {
                    openCameraForN(cameraRequired)
                }
            } else if (selectImageOptions[item] == getString(R.string.chooseFromGalary)) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                startActivityForResult(intent, galleryRequired)
            } else if (selectImageOptions[item] == getString(R.string.cancelOnSelectingImage)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun openCameraForN(requestCodeCamera: Int) {
        val file: File
        val cam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            file = createImageFile()


            // This overwrites the "file:"-prefixed value set in createImageFile, so
            // imagePathCreated holds the bare absolute path once this returns.
            imagePathCreated = file.absolutePath
            imagePath = imagePathCreated

            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority. That exception is not an IOException, so the catch
            // below does not handle it.
            mImageCaptureUri =
                FileProvider.getUriForFile(
                    this, "com.galvatro.odreporting.provider",
                    file
                )
            cam.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            startActivityForResult(cam, requestCodeCamera)

        } catch (e: IOException) {
            e.printStackTrace()

        }
    }


    private fun openCamera(cameraReq: Int) {
        // The millisecond timestamp keeps successive captures from overwriting each other.
        val capturedImageName = System.currentTimeMillis().toString() + "_expense" + ".jpg"
        val cam = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imagesFolder = File(Environment.getExternalStorageDirectory(), capturedImageName)
        mImageCaptureUri = Uri.fromFile(imagesFolder)
        cam.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        startActivityForResult(cam, cameraReq)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // createTempFile inserts generated characters between prefix and suffix, so names stay
        // unique. It throws IOException if DCIM/Camera cannot be written, and the camera is then
        // never launched.
        val image = File.createTempFile(
            System.currentTimeMillis().toString() + "_expense",  /* prefix */
            ".jpg",  /* suffix */
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ), "Camera"
            )
            /* directory */
        )
        // The "file:" prefix makes the value parseable with Uri.parse as a file URI.
        imagePathCreated = "file:" + image.absolutePath
        Log.i(this.toString(), "imagePathCeated$imagePathCreated")
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequired && resultCode == RESULT_OK) {
            // from camera
            val mImagePath: String?
            mImagePath = if (Build.VERSION.SDK_INT < 24) {
                val imagePath = Utils.getImagePath(mImageCaptureUri, this)
                // trim removes every leading and trailing character at or below the space
                // character, which covers whitespace and control characters.
                imagePath.trim { it <= ' ' }
            } else {
                val imageUri = Uri.parse(imagePathCreated)
                // The `!!` depends on openCameraForN having set mImageCaptureUri before the
                // capture intent was started.
                mImageCaptureUri!!.path
            }
            this.imagePath = mImagePath
            if (mImagePath != null) {
                setImageUriToImageView(mImagePath)
            }
        } else if (requestCode == galleryRequired && resultCode == RESULT_OK) {
            // from gallery
            mImageCaptureUri = data!!.data
            val imagePath = Utils.getImagePath(mImageCaptureUri, this)
            this.imagePath = imagePath.trim { it <= ' ' }
            // When the resolved path is blank, no preview or FileModel is produced.
            if (this.imagePath == "") {
                this.imagePath = this.imagePath

            } else {
                setImageUriToImageView(this.imagePath!!)
            }
            println("Gallery Image URI : " + mImageCaptureUri)

        }
    }

    private fun setImageUriToImageView(mImagePath: String) {
        try {
            var imageName: String? = ""
            val imageFile: File

            imageFile = File(mImagePath)
            println("ImagePath : $mImagePath")
            // Integer division means anything under 102400 bytes is kept as is. For example,
            // 150000 bytes gives 146, so that file is compressed and imagePath switches to the
            // compressed copy.
            if (imageFile.length() / 1024 < 100) {
                imageName = imageFile.name
            } else {

                val compressImableFile =
                    Compressor.getDefault(this)
                        .compressToFile(imageFile)
                imagePath = compressImableFile.path
                imageName = compressImableFile.name
            }
            fileModel = FileModel()
            fileModel!!.setFileName(imageName)
            println("filename :" + fileModel!!.getFileName())
            imageUrlForJson = fileModel!!.getFilePath()
            fileModel!!.setFilePath(imagePath)
            fileModel!!.setFile(imageFile)
            fileModel!!.setFileType("image")
            ivAddImage.setImageURI(mImageCaptureUri)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun postRequestCommonMethod( url: String, callerType: Int, jsonObject: JSONObject) {
        val listener =
            Response.Listener { response: JSONObject ->
                val listSelectEmployee = ArrayList<String>()

                // Any status other than "ok" leaves the employee list and its views as they were.
                if (response.optString("status") == "ok") {
                    Log.d("Line 1895", response.toString())
                    dataArrayEmployeeExpenses = response.getJSONArray("data")
                    Log.i("Line 1898", dataArrayEmployeeExpenses.toString())
                    for (i in 0 until dataArrayEmployeeExpenses.length()) {
                        val objFormValues = dataArrayEmployeeExpenses.getJSONObject(i)
                        listSelectEmployee.add(objFormValues.optString("name"))
                        println("Line 1903" + objFormValues.optString("name"))
                        if (listSelectEmployee.isEmpty()) {
                            llSelectEmployee.visibility = View.GONE
                            atvSelectEmployee.visibility = View.GONE
                            selectEmployee.visibility = View.GONE
                        } else {
                            llSelectEmployee.visibility = View.VISIBLE
                            atvSelectEmployee.visibility = View.VISIBLE
                            selectEmployee.visibility = View.VISIBLE
                        }
                    }
                    val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        this@ExpensesActivity,
                        android.R.layout.simple_dropdown_item_1line, listSelectEmployee
                    )
                    atvSelectEmployee.setAdapter(adapter)
                    // A threshold of 1 shows suggestions after the first typed character. The
                    // focus listener below opens the full list as soon as the field gains focus.
                    atvSelectEmployee.setThreshold(1)
                    atvSelectEmployee.onItemClickListener =
                        AdapterView.OnItemClickListener { adapterView: AdapterView<*>, _: View?, i: Int, _: Long ->
                            selectedEmployee = adapterView.getItemAtPosition(i).toString()
                            // If several entries share the selected name, the last one's id wins.
                            // If none match, userIdAddExpense keeps its previous value.
                            for (j in 0 until dataArrayEmployeeExpenses.length()) {
                                val objFormValues: JSONObject =
                                    dataArrayEmployeeExpenses.getJSONObject(j)
                                if (selectedEmployee == objFormValues.optString("name")) {
                                    userIdAddExpense = objFormValues.optInt("id")
                                }
                            }
                        }
                    atvSelectEmployee.setOnFocusChangeListener { view: View?, b: Boolean ->
                        atvSelectEmployee.showDropDown()
                    }
                }
            }

        val errorListener =
            Response.ErrorListener { error: VolleyError? ->
            }


        val jsonRequest = JsonObjectRequest(Request.Method.POST, url, jsonObject, listener, errorListener)
        // Each call creates its own request queue rather than reusing a shared one.
        val queue = Volley.newRequestQueue(this)
        queue.add(jsonRequest)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iconeraseStartTime -> idStartTime!!.text = ""

            R.id.iconeraseEndTime -> idEndTime!!.text = ""

            R.id.ivAddImage -> selectImageFromCameraOrGallery()
            R.id.iconeraseStartDate -> idStartDate!!.setText("")

            R.id.iconeraseEndDate -> idEndDate!!.setText("")
        }
    }
}
