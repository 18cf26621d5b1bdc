/*
 * Collects a dynamic meeting form, validates its fields, stores a schedule record in the Hawk
 * cache and, when online, uploads the field values along with any attached files. createNewMeeting
 * reads the saved form structure and walks allEtIds to build a JSON array of field id and value
 * pairs, stopping at the first invalid visible field. It then does one of three things: shows the
 * error, reveals the schedule-date section, or locks the inputs, caches a NewMeetingModel and
 * sends the data through addOfflineMeetingViewModel. The spinner callbacks do nothing, and back
 * navigation depends on the same location flag that createNewMeeting raises.
 */
package com.galvatro.odreporting

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityDynamicAddMeetingBinding
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.utils.DateTimeUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import javax.inject.Inject

/**
 * Deprecation warnings are suppressed for the whole class, which covers calls such as the
 * no-argument Handler constructor and onBackPressed.
 */
@Suppress("DEPRECATION")
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * This must be assigned before createNewMeeting or any other view access runs, or the lateinit
     * read throws.
     */
    lateinit var binding: ActivityDynamicAddMeetingBinding

    /**
     * The injected members must be in place before createNewMeeting runs, since it calls
     * addOfflineMeetingViewModel and dynamicAdapter directly.
     */
    @Inject
    lateinit var addMeetingViewModel: AddMeetingViewModel
    @Inject
    lateinit var addOfflineMeetingViewModel: AddOfflineMeetingViewModel
    @Inject
    lateinit var dynamicAdapter: DynamicAddMeetingAdapter



    private var fDay: Int = 0
    private var fMonth: Int = 0
    private var fYear: Int = 0
    private var tDay: Int = 0
    private var tMonth: Int = 0
    private var tYear: Int = 0
    private var fHour: Int = 0
    private var fMinute: Int = 0
    private var fSecond: Int = 0
    private var tHour: Int = 0
    private var tMinute: Int = 0
    private var tSecond: Int = 0
    /**
     * This stays null until a client is assigned.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * lat and lng start at 0.0 and are written into NewMeetingModel with toString, so a record
     * saved before any fix stores "0.0" for both.
     */
    private var lat = 0.0
    private var lng = 0.0
    /**
     * List order sets both the order of the JSON array and which field's error is reported when
     * several fields are invalid.
     */
    private var allEtIds = ArrayList<EditTextIdModel>()




    /**
     * Runs the whole submit flow on the main thread: guard, validate, cache, then upload or report
     * offline.
     */
    private fun createNewMeeting() {

        // The flag is raised on every submit attempt, including ones that fail validation, and
        // onBackPressed reads it afterwards.
        locationManager.isLocationNeeded = true

        binding.btnSubmitDy.isClickable = false
        // Guards against double taps by blocking clicks for 800 ms. The delayed runnable
        // re-enables the button whatever the outcome of this call.
        Handler().postDelayed({binding.btnSubmitDy.isClickable = true}, 800)

        // The parsed resource serves only as a scratch holder. On each pass only customer[0] is
        // overwritten, and its values are copied out into a new DynamicModel.
        val jsonObj = Gson().fromJson(getString(R.string.demo_json_details), DemoJsonDetails::class.java)
        var err = ""
        var addAnotherDate = false

        val jsonString = sessionManager.getNewMeetingFormStructure()

        // If no form structure is stored, the user only gets a toast and nothing is validated or
        // saved.
        if (jsonString != "") {

            // Only the "123" id has a branch, so any other selected type returns without feedback.
            when (selectedMeetingType.getId()) {

                "123" -> {
                    
                    // Any exception in this branch, including a Gson failure on the stored
                    // structure, is caught at the end and only printed, so the user sees no
                    // message.
                    try {
                        val structure = Gson().fromJson(jsonString, PTPNewMeetingStructureModel::class.java)
                        val jsonArray = JSONArray()
                        var dynamicModel = DynamicModel()

                        // The labelled run lets return@loop leave the whole forEach. A plain
                        // return@forEach would only skip to the next field.
                        run loop@{
                            allEtIds.forEach {

                                
                                jsonObj.data.customer[0].editextId = it.id
                                jsonObj.data.customer[0].value = it.et.text.toString()

                                if (it.imageName.isNullOrEmpty() && it.imageName.toString() == "null")
                                    jsonObj.data.customer[0].imagename = ""
                                else
                                    jsonObj.data.customer[0].imagename = it.imageName.toString()

                                dynamicModel = DynamicModel().also {
                                    it.et_id = jsonObj.data.customer[0].editextId
                                    it.value = jsonObj.data.customer[0].value
                                }
                                // Each field is appended before its check, so the failing field is
                                // still included. For example, if the third field fails, jsonArray
                                // holds three entries and err holds that field's message.
                                jsonArray.put(dynamicModel.convertToJson())

                                // Fields with visibility GONE are exempt from validation, while
                                // INVISIBLE ones are still checked.
                                if (!it.isValid() && it.et.visibility != View.GONE) {
                                    err = it.errMsg

                                    // An invalid et_dy_8 is cleared and sets addAnotherDate. This
                                    // skips the error snackbar, and the code further down reveals
                                    // and scrolls to the schedule-date section instead.
                                    if (it.id == "et_dy_8") {
                                        it.et.text.clear()
                                        addAnotherDate = true
                                    }

                                    return@loop
                                }

                            }
                        }

                        // After the loop there are three outcomes: the date section is shown, the
                        // error snackbar is shown, or the meeting is submitted.
                        if (!addAnotherDate) {
                            if (err == "") {

                                // When location is required, checkPermission runs first. An empty
                                // address then stops the submit before any input is locked or
                                // anything is cached.
                                if (locationManager.isLocNeeded()) {
                                    checkPermission()
                                    if (address != "")

                                        meetingMap = dynamicAdapter.getData("PTP")
                                    else {
                                        val title = getString(R.string.pick_new_loc) + " ("+ getString(R.string.invalidAddress) +")"
                                        Utilities.makeSnackBar(binding.root, this, title, true)
                                        return
                                    }
                                } else
                                    meetingMap = dynamicAdapter.getData("PTP")

                                // The core inputs are disabled only after validation and the
                                // address check have passed.
                                binding.etDy1.isEnabled = false
                                binding.etDy1.isClickable = false
                                binding.etDy2.isEnabled = false
                                binding.etDy2.isClickable = false

                                binding.etDy3.isEnabled = false
                                binding.etDy3.isClickable = false

                                binding.etDy4.isEnabled = false
                                binding.etDy4.isClickable = false

                                binding.etDy5.isEnabled = false
                                binding.etDy5.isClickable = false

                                binding.etDy6.isEnabled = false
                                binding.etDy6.isClickable = false

                                binding.etDy9.isEnabled = false
                                binding.etDy9.isClickable = false


                                // An existing cached list gets the new record appended, and
                                // otherwise a new one-item list is created. Both branches build
                                // the same NewMeetingModel, and Hawk.put replaces the stored
                                // value.
                                if (Hawk.contains(Constants.CacheKeys.SCHEDULED_MEETINGS)) {

                                    val meetingList = Hawk.get<ArrayList<NewMeetingModel>>(Constants.CacheKeys.SCHEDULED_MEETINGS)
                                    meetingList.add(
                                        NewMeetingModel(
                                            selectedMeetingType.getMeeting_type(),
                                            binding.etDy9.text.toString(),
                                            binding.etDy9.tag.toString(),
                                            binding.tvFromTimeDemo.text.toString(),
                                            binding.etDy7.tag.toString(),
                                            binding.tvToTimeDemo.text.toString(),
                                            binding.etDy4.text.toString(),
                                            binding.etDy5.text.toString(),
                                            binding.etDy6.text.toString(),
                                            address,
                                            lat.toString(),
                                            lng.toString(),
                                            selectedDueDate,
                                            Hawk.get(Constants.CacheKeys.SelectedStateCode),
                                            Hawk.get(Constants.CacheKeys.SelectedDistrictName),
                                            Hawk.get(Constants.CacheKeys.SelectedCityName)
                                        )
                                    )
                                    // The record is cached before the connectivity check, so it is
                                    // stored whether the upload path or the offline path follows.
                                    Hawk.put(Constants.CacheKeys.SCHEDULED_MEETINGS, meetingList)

                                } else {

                                    val list = ArrayList<NewMeetingModel>().also {
                                        it.add(
                                            NewMeetingModel(
                                                selectedMeetingType.meeting_type,
                                                binding.etDy9.text.toString(),
                                                binding.etDy9.tag.toString(),
                                                binding.tvFromTimeDemo.text.toString(),
                                                binding.etDy7.tag.toString(),
                                                binding.tvToTimeDemo.text.toString(),
                                                binding.etDy4.text.toString(),
                                                binding.etDy5.text.toString(),
                                                binding.etDy6.text.toString(),
                                                address,
                                                lat.toString(),
                                                lng.toString(),
                                                selectedDueDate,
                                                Hawk.get(Constants.CacheKeys.SelectedStateCode),
                                                Hawk.get(Constants.CacheKeys.SelectedDistrictName),
                                                Hawk.get(Constants.CacheKeys.SelectedCityName)
                                            )
                                        )
                                    }
                                    Hawk.put(Constants.CacheKeys.SCHEDULED_MEETINGS, list)
                                }

                                if (Utilities.checkInternet(this)) {

                                    val multipartBodyListFile = ArrayList<MultipartBody.Part>()
                                    // With no files, a single empty "files1" form field is sent so
                                    // the part is always present. With files, every file uses the
                                    // same part name, so the server receives repeated "files1"
                                    // parts.
                                    if (fileArr.isNotEmpty())
                                        fileArr.forEach {file ->

                                            val requestBodyFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                                            multipartBodyListFile.add(MultipartBody.Part.createFormData("files1", file.name, requestBodyFile))
                                        }
                                    else
                                        multipartBodyListFile.add(MultipartBody.Part.createFormData("files1", ""))

                                    val kolkata = LocalTime.now(ZoneId.of("Asia/Kolkata"))
                                    // The fields are joined without zero padding, so 9:05:07
                                    // becomes "9:5:7, " followed by the zone text.
                                    val currentTime = kolkata.hour.toString() + ":" + kolkata.minute+ ":" + kolkata.second + ", " + DateTimeUtils.getZone()

                                    // Every entry in jsonArray passed validation at this point,
                                    // because any failure returns from the loop before reaching
                                    // this code.
                                    addOfflineMeetingViewModel.addMeeting(getYesterdayDate(), DateTimeUtils.getZone(), currentTime, jsonArray, multipartBodyListFile)

                                } else {

                                    val list = if (Hawk.contains(Constants.CacheKeys.SHOW_ADD_MEETING_SCREEN))
                                        Hawk.get<ArrayList<MeetingDetails>>(Constants.CacheKeys.SHOW_ADD_MEETING_SCREEN)
                                    else
                                        ArrayList<MeetingDetails>()

                                    // This offline branch makes no network call. It confirms with
                                    // a toast and replays the animation, and the record stays in
                                    // the scheduled-meetings cache written above.
                                    Utilities.makeToastOnTop(this, getString(R.string.meeting_added_offline))
                                    reapplyAnim()
                                }

                            } else makeSnackBar(binding.root, this, err, true)
                            
                        } else {

                            binding.scheduleMeetingDate.isVisible = true
                            // The scroll target is the section's top edge measured within its
                            // parent layout.
                            binding.rvAddmeetingFullFeed.scrollTo(0, binding.scheduleMeetingDate.top)
                        }
                    } catch (e: Exception) { e.printStackTrace()}
                }
            }
        } else Toast.makeText(this, getString(R.string.please_refresh), Toast.LENGTH_SHORT).show()
    }

    /**
     * The when has no branches, so no selection changes any state.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        when(p0?.id) {
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}

    /**
     * If the flag is already set, the screen closes. Otherwise the first press sets the flag and
     * replays the animation, and a second press closes the screen. Because createNewMeeting sets
     * the flag, pressing back after any submit attempt closes the screen at once.
     */
    override fun onBackPressed() {
        if (locationManager.isLocationNeeded())
            finish()
        else {
            locationManager.isLocationNeeded = true
            reapplyAnim()
        }
    }
}
