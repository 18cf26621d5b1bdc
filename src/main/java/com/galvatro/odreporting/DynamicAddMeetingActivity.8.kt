package com.galvatro.odreporting

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.location.FusedLocationProviderClient
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.BranchModel
import com.galvatro.odreporting.models.DisTanceWithCurretLatLongWithId
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.models.ImageIdModel
import com.galvatro.odreporting.models.ModelOfLatLongWithId
import com.galvatro.odreporting.models.SpinnerModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.utils.UtilsConstant
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One part of the class DynamicAddMeetingActivity. It holds the
// meeting-creation request, input validation, distance checks and the nearest follow-up lookup.
// Members used here but declared in other parts of the class:
//   val binding: ActivityDynamicAddMeetingBinding
//   private fun ShowDailogForNearestClient(followUpModels: ArrayList<FollowUpModel>, distanceCalulated: ArrayList<DisTanceWithCurretLatLongWithId>, shorterOne: Double?)
//   private fun deg2rad(deg: Double): Double
//   private fun rad2deg(rad: Double): Double
//   private fun followupApiForDistanceCalError(e: VolleyError)
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    private var allEtIds = ArrayList<EditTextIdModel>()
    private var allSpinnerId = ArrayList<SpinnerModel>()
    private var allImageId = ArrayList<ImageIdModel>()


    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var liveLat: Double = 0.0
    private var liveLong: Double = 0.0
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var progressDialog: ProgressDialog? = null

    private var FollowupId: String = ""
    private var followUpModelsForDistance: ArrayList<FollowUpModel> = ArrayList()
    private var LatLongOfFollowupsWithId: ArrayList<ModelOfLatLongWithId> =
        ArrayList()
    private var distanceCalulated: ArrayList<DisTanceWithCurretLatLongWithId> = ArrayList()
    private var timesForNotification: ArrayList<FollowUpModel> = ArrayList()
    private val imageArrayListFromApi = JSONArray()
    /**
     * Fetches follow-ups with status SCHEDULE_RESCHEDULED for the current user into
     * followUpModelsForDistance. The list is cleared first and filled only when the response
     * arrives, so callers that read it right after calling this see it empty.
     */
    fun followupApiForDistanceCal() {
        val mRequestQue = Volley.newRequestQueue(this)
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
            // fromDate and toDate both hold the current time in epoch milliseconds.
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
                        // On any other responseCode nothing is added, so the list stays empty and
                        // the meeting screen later finishes instead of offering a nearest
                        // follow-up.
                        val followUpModels = ArrayList<FollowUpModel>()
                        followUpModelsForDistance.addAll(followUpModels)
                    }
                }
            ) { error -> followupApiForDistanceCalError(error) })
    }

    /**
     * Keeps only SCHEDULED or RESCHEDULED follow-ups assigned to the current user and measures
     * each one's branch against the given position. If none match, the activity finishes. A
     * non-numeric id, lat or lon throws, and the catch below only logs it, so neither the dialog
     * nor finish() happens.
     */
    private fun checkForNearestFollowupMeeting(startLatitude: String, startLongitude: String) {
        val userModel = UserModel.getInstance(this)
        try {
            for (j in followUpModelsForDistance.indices) {
                if (followUpModelsForDistance[j].assignToId.toInt() == userModel.id) {
                    if (followUpModelsForDistance[j].folloupStatus == "SCHEDULED"
                        || followUpModelsForDistance[j].folloupStatus == "RESCHEDULED"
                    ) {
                        // LatLongOfFollowupsWithId and distanceCalulated are not cleared here, so
                        // entries from an earlier call stay in both lists.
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
            // findShortstDistanceBetweenAllDist reads index 0, so it must only run when at least
            // one distance was added.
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
     * Returns the smallest distance by sorting a copy in ascending order. Each slot is filled from
     * the list, so no null reaches the sort. An empty list throws ArrayIndexOutOfBoundsException.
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
     * Scales so the longer side equals maxSize and keeps the aspect ratio. For example, 4000x3000
     * with maxSize 1024 gives a ratio of 1.333 and a result of 1024x768. A square image goes
     * through the else branch. Images smaller than maxSize are scaled up.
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

    private fun hitAddMeetingApi(mainJsonObj: JSONObject) {
        val mRequestQue = Volley.newRequestQueue(this)
        val url = Constants.getServiceUrl("client_communicatin/v4/create_communication")
        Log.d("UrlDynamicMeeting", url)
        Log.d("dynamicJson", mainJsonObj.toString())
        val request: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST, url, mainJsonObj,
            Response.Listener { response ->
                DialogUtils.hideProgressDialog(progressDialog)
                Log.d("AddMeetingResponse", response.toString() + "")
                if (response.optInt("responseCode") == 200) {

                    // Starts the follow-up fetch before the success dialog is shown, so its result
                    // can arrive while the user reads the dialog.
                    followupApiForDistanceCal()
                    Utils.setLastUsedTime(this)
                    // After a successful create, the saved meeting draft and its start time are
                    // cleared so they are not restored next time.
                    PreferenceUtils.deleteValue(this, "MEETING_MODEL")
                    PreferenceUtils.setString(this, "MeetingStartTime", "")
                    PreferenceUtils.setString(this, "MeetingStartTimeLong", "")
                    // FollowupId is empty unless this meeting completes a follow-up. Only then is
                    // its alarm cancelled and the completion flag set. A non-numeric id throws in
                    // toInt().
                    if (FollowupId != "") {
                        Utils.cancelAlarm(applicationContext, FollowupId.toInt())
                    }
                    Constants.DataChanges.isNewCommunicationCreated = false
                    if (FollowupId != "") {
                        Constants.DataChanges.isFollowupCompleted = true
                    }
                    // liveLat and liveLong keep 0.0 until this asynchronous callback runs, so the
                    // nearest-follow-up check can see 0.0 if the dialog is closed first.
                    mFusedLocationClient!!.lastLocation
                        .addOnSuccessListener { location ->
                            liveLat = location.latitude
                            liveLong = location.longitude

                        }
                    DialogUtils.showAlertForOd(
                        this,
                        response.optString("responseDescription")
                    ) {
                        // A filled schedule date means a new follow-up was created, so follow-ups
                        // are refreshed and local notifications are rescheduled.
                        if (binding.atvDateScedule.text
                                .toString() != ""
                        ) {
                            Utils.followupApi(this)
                            checkForFolloupNotification()
                        }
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
        // 12.5 s timeout, one retry, and backoff multiplier 1.0, so the retry also waits 12.5 s.
        request.retryPolicy = DefaultRetryPolicy(
            12500,
            1,
            1.0f
        )
        mRequestQue.add(request)
    }

    /**
     * Returns false at the first failing field, in list order. Hidden fields are skipped. Any
     * exception inside the field loops is only logged, and the method then goes on to the distance
     * check.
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
                            // A non-empty follow-up remark requires the schedule start date too.
                            // The inner loop shadows i and scans the whole list for that field.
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
                            // A filled schedule start date requires the schedule end date as well.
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
                        // The reason-of-visit spinner counts as empty when its item's text is "",
                        // but the client-status check below compares the item to a single space "
                        // ".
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
                    // The visiting card is checked against imageArrayListFromApi, not against the
                    // view, and its hidden flag is not consulted.
                    if (allImageId[i].isMendatory) {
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
        // Requires a "branch" extra; without it the !! throws. The distance check is skipped when
        // lat and lon are both "null", both "", or both "0.0".
        val branch = intent.getParcelableExtra<BranchModel>("branch")
        if (!(branch!!.lat == "null" && branch.lon == "null") && !(branch.lat == "" && branch.lon == "") && !(branch.lat == "0.0" && branch.lon == "0.0")) {
            val distanceKm = distance(lat, lng, branch.lat.toDouble(), branch.lon.toDouble())
            val region =
                PreferenceUtils.getString(this, "region").toDouble()
            Log.d("regionalDistanceNew", region.toString() + "")
            // Blocks creation when the device is at or beyond the region limit from the branch.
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
     * Each emission of FollowupData rebuilds timesForNotification from scratch. Every call
     * registers one more observer tied to this activity's lifecycle.
     */
    private fun checkForFolloupNotification() {
        PreferenceUtils.FollowupData.observe(this) { followUpModels ->
            Log.d("FolloUpModel", followUpModels.toString())
            timesForNotification.clear()
            run {
                var i = 0
                while (i < followUpModels.size) {
                    if (followUpModels[i].folloupStatus == "SCHEDULED" || followUpModels[i].folloupStatus == "RESCHEDULED") {
                        // Follow-ups whose end time is the string "null" get no notification, but
                        // they still trigger the call below with the list built so far.
                        if (followUpModels[i].meetingScheduledEndDateTime != "null") {
                            timesForNotification.add(followUpModels[i])
                        }
                        Log.d("TimesForShootNotification", timesForNotification.toString() + "")
                        // hitLocalNotification runs inside the loop, once per matching follow-up,
                        // and only on API 23 (M) or higher.
                        if (!timesForNotification.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Utils.hitLocalNotification(this, timesForNotification)
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines, taking inputs in degrees. The arc in
     * degrees times 60 gives nautical miles, and times 1.1515 gives statute miles. The final
     * multiplication by 1000 scales that figure, so 1 degree of arc returns 69.09 * 1000 = 69090.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist: Double =
            sin(deg2rad(lat1)) * sin(deg2rad(lat2)) +
                    cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist *= 60 * 1.1515
        //in meter
        dist *= 1000
        return dist
    }

}
