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

@Suppress("DEPRECATION")
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    lateinit var binding: ActivityDynamicAddMeetingBinding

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
    private lateinit var locationCallback: LocationCallback
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var lat = 0.0
    private var lng = 0.0
    private var allEtIds = ArrayList<EditTextIdModel>()



    /**
     * Shows a time picker for the start time when b is false and for the end time when b is true.
     * The shown text is formatted, and the hidden demo view gets the raw epoch milliseconds that
     * are later saved with the meeting.
     */
    private fun showTimeDialog(b: Boolean, startTime: TextView, endTime: TextView) {
        val currentTime = Calendar.getInstance()
        // Starts at the current moment and only hour and minute are changed, so its date part is
        // always today. Comparing it with now only means something for a date of today, which is
        // why each branch checks isToday first.
        val selectedTime = Calendar.getInstance()

        val dialog = TimePickerDialog(this, { _, hour, minute ->
            selectedTime.set(Calendar.HOUR_OF_DAY, hour)
            selectedTime.set(Calendar.MINUTE, minute)

            if (b) {
                tHour = hour
                tMinute = minute
                // Seconds are always reset to 0, so a saved time is minute-precise.
                tSecond = 0

                // a time picked for today must not lie in the past
                val isToday = tYear == currentTime.get(Calendar.YEAR) &&
                        tMonth == currentTime.get(Calendar.MONTH) &&
                        tDay == currentTime.get(Calendar.DAY_OF_MONTH)

                fun setEndTime() {
                    endTime.text = DateTimeUtils.getTimeFromMilliSec(selectedTime.timeInMillis)
                    binding.tvToTimeDemo.text = selectedTime.timeInMillis.toString()
                }

                fun clearEndTime() {
                    endTime.text = ""
                    allEtIds.forEach { if (it.id == Constants.Ids.sceduleEndDateMeeting) it.et.text.clear() }
                }

                fun checkEndTime() {
                    // A past time is rejected only when the end date is today. On any other date
                    // every time of day is accepted.
                    if (!isToday || selectedTime.timeInMillis >= currentTime.timeInMillis) setEndTime()
                    else {
                        Toast.makeText(this, "Invalid Time", Toast.LENGTH_LONG).show()
                        clearEndTime()
                    }
                }

                // When the start and end day values match, the end must be strictly later. For
                // example, start 10:30 with end 10:30 is rejected, and end 10:31 is accepted.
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
                    binding.tvFromTimeDemo.text = selectedTime.timeInMillis.toString()
                } else {
                    Toast.makeText(this, "Invalid Time", Toast.LENGTH_LONG).show()
                    startTime.text = ""
                    allEtIds.forEach { if (it.id == Constants.Ids.scheduleStartDateMeeting) it.et.text.clear() }
                }
            }
        }, selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(Calendar.MINUTE), false)

        // Cancelling the start picker also clears the end time, because an end time checked
        // against the old start time no longer applies. Cancelling the end picker clears only the
        // end.
        dialog.setOnCancelListener {
            if (b) {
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
     * Both fine and coarse location must be granted before the GPS check. Below API 23 these are
     * granted at install, so the check runs directly. Request code 11 identifies the permission
     * result.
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

    private fun checkGpsState(){
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try{
            val isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // Location is requested only when both GPS and network providers are on. Otherwise the
            // user is offered the system location settings, with result code 1234.
            if (isGPSEnabled && isNetworkEnabled) requestLocation()
            else AlertDialog.Builder(this).apply {

                setMessage(resources.getString(R.string.gps_network_not_enabled))
                setPositiveButton(resources.getString(R.string.open_location_settings)){_,_-> startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1234)}
                setNegativeButton(getString(R.string.ok)){ dialogInterface, _-> dialogInterface.cancel()}
                show()

            }
        }catch (e: Exception){ e.printStackTrace()}

    }

    @SuppressLint("MissingPermission")
    fun requestLocation(){
        // Returns only when both permissions are denied, so either one is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for fast updates (600 ms, fastest 100 ms), but the callback removes itself after
        // the first result, so only a single fix is stored.
        locationRequest.interval = 600
        locationRequest.fastestInterval = 100

        locationCallback = object : LocationCallback(){
            override fun onLocationResult(locationResult: LocationResult) {

                val location = locationResult.lastLocation

                // lat and lng stay at 0.0 until this first result arrives.
                lat = location.latitude
                lng = location.longitude

                mFusedLocationClient!!.removeLocationUpdates(locationCallback)
            }
        }
        // A null looper delivers the callback on the calling thread's looper.
        mFusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    override fun onClick(view: View?) {
        when(view!!.id) {

            R.id.btn_submit_dy -> {

                createNewMeeting()

                // Blocks repeat taps on submit for 800 ms so one tap creates one meeting.
                binding.btnSubmitDy.isClickable = false
                Handler().postDelayed({binding.btnSubmitDy.isClickable = true}, 800)
            }

            R.id.btn_back_dy -> onBackPressed()
        }
    }

    private fun createNewMeeting() {

        locationManager.isLocationNeeded = true

        binding.btnSubmitDy.isClickable = false
        Handler().postDelayed({binding.btnSubmitDy.isClickable = true}, 800)

        // Used as a scratch holder. customer[0] is overwritten on every field, and its values are
        // copied into a new DynamicModel before the next field.
        val jsonObj = Gson().fromJson(getString(R.string.demo_json_details), DemoJsonDetails::class.java)
        var err = ""
        var addAnotherDate = false

        val jsonString = sessionManager.getNewMeetingFormStructure()

        // An empty stored form structure means the form cannot be built, so the user is asked to
        // refresh.
        if (jsonString != "") {

            // Only meeting type id "123" is handled. Any other id does nothing.
            when (selectedMeetingType.getId()) {

                "123" -> {
                    
                    try {
                        val structure = Gson().fromJson(jsonString, PTPNewMeetingStructureModel::class.java)
                        val jsonArray = JSONArray()
                        var dynamicModel = DynamicModel()

                        // Stops at the first visible field that fails validation. Fields after it
                        // are not added to jsonArray, and err holds that field's message. Fields
                        // with visibility GONE are never validated.
                        run loop@{
                            allEtIds.forEach {

                                
                                jsonObj.data.customer[0].editextId = it.id
                                jsonObj.data.customer[0].value = it.et.text.toString()

                                // True only when imageName is null, since null.toString() gives
                                // "null". A null name is therefore stored as "" and never as the
                                // text "null".
                                if (it.imageName.isNullOrEmpty() && it.imageName.toString() == "null")
                                    jsonObj.data.customer[0].imagename = ""
                                else
                                    jsonObj.data.customer[0].imagename = it.imageName.toString()

                                dynamicModel = DynamicModel().also {
                                    it.et_id = jsonObj.data.customer[0].editextId
                                    it.value = jsonObj.data.customer[0].value
                                }
                                jsonArray.put(dynamicModel.convertToJson())

                                if (!it.isValid() && it.et.visibility != View.GONE) {
                                    err = it.errMsg

                                    // An invalid et_dy_8 is cleared and shows the schedule date
                                    // section instead of an error message.
                                    if (it.id == "et_dy_8") {
                                        it.et.text.clear()
                                        addAnotherDate = true
                                    }

                                    return@loop
                                }

                            }
                        }

                        if (!addAnotherDate) {
                            if (err == "") {

                                if (locationManager.isLocNeeded()) {
                                    checkPermission()
                                    if (address != "")

                                        meetingMap = dynamicAdapter.getData("PTP")
                                    else {
                                        val title = getString(R.string.pick_new_loc) + " ("+ getString(R.string.invalidAddress) +")"
                                        Utilities.makeSnackBar(binding.root, this, title, true)
                                    }
                                } else
                                    meetingMap = dynamicAdapter.getData("PTP")

                                // Input fields are locked once validation passes, so the saved
                                // values cannot change while the meeting is being stored and sent.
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


                                // The list read from Hawk is changed in memory, and put writes it
                                // back so the new entry persists.
                                if (Hawk.contains(Constants.CacheKeys.SCHEDULED_MEETINGS)) {

                                    val meetingList = Hawk.get<ArrayList<NewMeetingModel>>(Constants.CacheKeys.SCHEDULED_MEETINGS)
                                    // lat and lng hold whatever the last location callback stored,
                                    // or 0.0 if none has arrived yet.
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
                                    Hawk.put(Constants.CacheKeys.SCHEDULED_MEETINGS, meetingList)

                                } else {

                                    // The first scheduled meeting starts a new list under the same
                                    // key.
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
                                    // With no files, one empty "files1" part is still sent, so the
                                    // request always contains that field.
                                    if (fileArr.isNotEmpty())
                                        fileArr.forEach {file ->

                                            val requestBodyFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                                            multipartBodyListFile.add(MultipartBody.Part.createFormData("files1", file.name, requestBodyFile))
                                        }
                                    else
                                        multipartBodyListFile.add(MultipartBody.Part.createFormData("files1", ""))

                                    // The wall-clock time in Asia/Kolkata is formatted as "h:m:s,
                                    // zone" without zero padding. For example, 9 h 5 min 7 s gives
                                    // "9:5:7, " followed by the zone.
                                    val kolkata = LocalTime.now(ZoneId.of("Asia/Kolkata"))
                                    val currentTime = kolkata.hour.toString() + ":" + kolkata.minute+ ":" + kolkata.second + ", " + DateTimeUtils.getZone()

                                    addOfflineMeetingViewModel.addMeeting(getYesterdayDate(), DateTimeUtils.getZone(), currentTime, jsonArray, multipartBodyListFile)

                                } else {

                                    val list = if (Hawk.contains(Constants.CacheKeys.SHOW_ADD_MEETING_SCREEN))
                                        Hawk.get<ArrayList<MeetingDetails>>(Constants.CacheKeys.SHOW_ADD_MEETING_SCREEN)
                                    else
                                        ArrayList<MeetingDetails>()

                                    // The meeting was already saved under SCHEDULED_MEETINGS
                                    // above, so offline submission only notifies the user here.
                                    Utilities.makeToastOnTop(this, getString(R.string.meeting_added_offline))
                                    reapplyAnim()
                                }

                            } else makeSnackBar(binding.root, this, err, true)
                            
                        } else {

                            binding.scheduleMeetingDate.isVisible = true
                            binding.rvAddmeetingFullFeed.scrollTo(0, binding.scheduleMeetingDate.top)
                        }
                    } catch (e: Exception) { e.printStackTrace()}
                }
            }
        } else Toast.makeText(this, getString(R.string.please_refresh), Toast.LENGTH_SHORT).show()
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        when(p0?.id) {
        }
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {}

    fun onGroupDemoClick(view: View?) {}

    /**
     * Leaves the screen when location is needed. Otherwise it turns the flag back on and reruns
     * reapplyAnim, so a second back press finishes.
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
