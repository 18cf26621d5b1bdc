package com.galvatro.odreporting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.DisTanceWithCurretLatLongWithId
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.FollowUpModel
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.UtilsConstant
import java.text.DecimalFormat

class DynamicAddMeetingActivity : AppCompatActivity(),View.OnClickListener,RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

    companion object {
        fun getIntent(context: Context?): Intent {
            return Intent(context, DynamicAddMeetingActivity::class.java)
        }
    }

    private var lat:Double = 0.0
    private var lng:Double = 0.0

    private var allEtIds: ArrayList<EditTextIdModel> = ArrayList()
    private var distanceCalulated:ArrayList<DisTanceWithCurretLatLongWithId> = ArrayList()
    private fun ShowDailogForNearestClient(
            followUpModelList: java.util.ArrayList<FollowUpModel>,
            distances: ArrayList<DisTanceWithCurretLatLongWithId>,
            small: Double?
    ) {
        // Stays 0 when no distance equals small exactly. The last matching entry wins, so small
        // must be one of the values in distances.
        var branchId = 0
        for (i in distances.indices) {
            if (distances[i].distance == small) {
                branchId = (distances[i].followupId)
            }
        }
        val df1 = DecimalFormat("0.0000")
        // Throws if small is null. Dividing by 1000 and keeping four decimals turns 1534.0 into
        // "1.5340".
        val nearestClient = df1.format(small!! / 1000)

        // A dialog is shown for every follow-up whose id matches, so duplicate ids open more than
        // one dialog.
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

    private fun ShowAlerDailog(latFor: Double, lonFor: Double,clientName:String,distanceInKm:String,address:String) {
        Log.d("locationLat",latFor.toString())
        Log.d("locationLong",lonFor.toString())
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(UtilsConstant.checkUpdatableText("Nearest Client", this))
        // Not cancelable, so the user has to pick a button, and both buttons close this activity.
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
     * Position 0 clears both meeting fields, 1 fills them with "Client Not Available", and 2 fills
     * them with "Submit without info" and then submits.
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
                    // Waits 500 ms before submitting. A lat and lng of exactly 0.0 is read as no
                    // location fix yet, so the user is asked to wait instead.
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

    /**
     * For example, 180.0 degrees becomes Math.PI.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /**
     * For example, Math.PI becomes 180.0 degrees.
     */
    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * Returns the input unchanged.
     */
    fun encodeToBase64(str: String): String {
        return str
    }

}
