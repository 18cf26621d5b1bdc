package com.galvatro.odreporting.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.galvatro.odreporting.DynamicAddMeetingActivity
import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.DynamicClientAdaper
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityDynamicAddClientBinding
import com.galvatro.odreporting.fragment.CitiesDialogFragement
import com.galvatro.odreporting.fragment.StateDialogFragment
import com.galvatro.odreporting.models.BaseModel
import com.galvatro.odreporting.models.BranchModel
import com.galvatro.odreporting.models.CityModel
import com.galvatro.odreporting.models.StateModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.dyanamicModelNew.DynamicClientModelNew
import com.galvatro.odreporting.models.requests.MeetingDetailsModel
import com.galvatro.odreporting.network.NetworkPostConnection
import com.galvatro.odreporting.network.VolleyRequestManager
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Creates a client from the company's client form template (GET get/template/data, client
 * template type), laid out by DynamicClientAdaper. State and city are picked from the state and
 * city lists, the GPS address on MyMapActivity. The client is saved with
 * v2/watsoo/saveVendorDetails. Call type 12 (new client for a new meeting) then starts the meeting
 * with that client; the dashboard's "Root"="Update" opens the same form to update the company
 * profile.
 */
class DynamicAddClientActivity : AppCompatActivity(), StateDialogFragment.StateSelected,
    CitiesDialogFragement.Cities {

    companion object {
        private const val EXTRA_CALL_TYPE = "call_type"
        private const val LOCATION_REQUEST_CODE = 12
        const val CLIENT_TEMPLATE_TYPE_ID = 1

        fun getIntent(context: Context, callType: Int): Intent {
            return Intent(context, DynamicAddClientActivity::class.java).putExtra(EXTRA_CALL_TYPE, callType)
        }

        /**
         * Submit of the "Meeting Started" dialog (through its click listener class): opens the
         * meeting form for the new client and its branch.
         */
        @JvmStatic
        fun openMeetingForm(
            clientId: String, activity: DynamicAddClientActivity, name: String, address: String,
            branchModel: BranchModel, city: String, state: String, contactPerson: String,
            contactNumber: String, view: View
        ) {
            val intent = DynamicAddMeetingActivity.getIntent(activity)
            intent.putExtra("client_id", clientId)
            intent.putExtra("name", name)
            intent.putExtra("office_address", "$address $city $state")
            intent.putExtra("contactperson", contactPerson)
            intent.putExtra("contactnumber", contactNumber)
            intent.putExtra("type", "client")
            intent.putExtra("followupId", "")
            intent.putExtra("isBranch", true)
            intent.putExtra("branch", branchModel)
            intent.putExtra("isComm", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    private lateinit var binding: ActivityDynamicAddClientBinding
    private lateinit var progressDialog: ProgressDialog
    private val templateList = ArrayList<DynamicClientModelNew>()
    private val stateModels = ArrayList<StateModel>()
    private val cityModels = ArrayList<CityModel>()
    private var currentStateModel: StateModel? = null
    private var currentCityModel: CityModel? = null
    private var lat = 0.0
    private var lng = 0.0
    private var callType = 0
    private var isUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicAddClientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = DialogUtils.getProgressDialog(this)
        callType = intent.getIntExtra(EXTRA_CALL_TYPE, 0)
        isUpdate = intent.getStringExtra("Root") == "Update"
        binding.toolbar.tvToolbarTitle.text = if (isUpdate) "Company Profile" else getString(R.string.label_add_client)
        binding.btnCreateDynamic.text = if (isUpdate) "Update" else "Create"
        binding.toolbar.ivMenu.setOnClickListener { onBackPressed() }

        binding.dynamicRecyler.layoutManager = LinearLayoutManager(this)
        binding.dynamicRecyler.adapter = DynamicClientAdaper(this, templateList)
        // The form's rows are built by the adapter, so the pickers are attached when a row appears.
        binding.dynamicRecyler.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.findViewById<View>(R.id.State)?.setOnClickListener { showStateDialog() }
                view.findViewById<View>(R.id.City)?.setOnClickListener { showCityDialog() }
                view.findViewById<View>(R.id.GPSAddress)?.setOnClickListener {
                    startActivityForResult(
                        Intent(this@DynamicAddClientActivity, MyMapActivity::class.java)
                            .putExtra("location", LatLng(lat, lng)), LOCATION_REQUEST_CODE
                    )
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        binding.btnCreateDynamic.setOnClickListener { if (isValid()) saveClient() }

        getTemplate()
        getStates()
    }

    private fun getTemplate() {
        val url = Constants.getServiceUrl("get/template/data?") +
                "companyId=${UserModel.getInstance(this).hrmsCompanyId}&templateTypeId=$CLIENT_TEMPLATE_TYPE_ID"
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, object : VolleyRequestManager.OnResponseListener {
            override fun onSuccess(response: JSONObject?) {
                if (response != null && response.optInt("responseCode") == 200) {
                    templateList.clear()
                    templateList.add(Gson().fromJson(response.toString(), DynamicClientModelNew::class.java))
                    binding.dynamicRecyler.adapter?.notifyDataSetChanged()
                }
            }

            override fun onError(error: VolleyError?) {
                DialogUtils.showAlert(this@DynamicAddClientActivity, "Unable to connect to server. Please try again.", null)
            }
        }, true)
    }

    private fun getStates() {
        getList("https://sfa.example/livebackend/v1/galvatro/stateList") { json ->
            stateModels.clear()
            stateModels.addAll(ParsingUtils.parseStates(json))
        }
    }

    private fun getCities(stateModel: StateModel) {
        getList("https://sfa.example/livebackend/v1/galvatro/cityList/" + stateModel.id) { json ->
            if (currentStateModel !== stateModel) return@getList
            cityModels.clear()
            cityModels.addAll(ParsingUtils.parseCities(json))
        }
    }

    private fun getList(url: String, onList: (String) -> Unit) {
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, object : VolleyRequestManager.OnResponseListener {
            override fun onSuccess(response: JSONObject?) {
                onList(response.toString())
            }

            override fun onError(error: VolleyError?) {
                DialogUtils.showAlert(this@DynamicAddClientActivity, "Unable to connect to server. Please try again.", null)
            }
        }, false)
    }

    private fun showStateDialog() {
        val dialog = StateDialogFragment()
        dialog.setData(this, stateModels, "Select state")
        dialog.show(supportFragmentManager, "select state")
    }

    private fun showCityDialog() {
        if (currentStateModel == null) {
            DialogUtils.showAlert(this, "Please select a State", null)
            return
        }
        val dialog = CitiesDialogFragement()
        dialog.setData(this, cityModels, "Select city")
        dialog.show(supportFragmentManager, "select city")
    }

    override fun stateSelected(modelPostion: StateModel) {
        currentStateModel = modelPostion
        currentCityModel = null
        text(R.id.State, modelPostion.name)
        text(R.id.City, "")
        cityModels.clear()
        getCities(modelPostion)
    }

    override fun citySelected(cityModel: CityModel) {
        currentCityModel = cityModel
        text(R.id.City, cityModel.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == LOCATION_REQUEST_CODE) {
            lat = data.getDoubleExtra("Lat", 0.0)
            lng = data.getDoubleExtra("lang", 0.0)
            text(R.id.GPSAddress, data.getStringExtra("address") ?: "")
        } else if (requestCode == CitiesDialogFragement.ADD_CITY_REQUEST) {
            data.getParcelableExtra<CityModel>("data")?.let { cityModels.add(it) }
        }
    }

    /** The text of a form field, or "" when the template has no such field. */
    private fun field(id: Int): String =
        binding.dynamicRecyler.findViewById<EditText>(id)?.text?.toString()?.trim() ?: ""

    private fun text(id: Int, value: String) {
        binding.dynamicRecyler.findViewById<TextView>(id)?.text = value
    }

    private fun selected(id: Int): String =
        binding.dynamicRecyler.findViewById<Spinner>(id)?.selectedItem?.toString() ?: ""

    private fun isValid(): Boolean {
        val message = when {
            field(R.id.CompanyName).isEmpty() -> "Please enter company name"
            binding.dynamicRecyler.findViewById<View>(R.id.State) != null && currentStateModel == null -> "Please select a State"
            binding.dynamicRecyler.findViewById<View>(R.id.City) != null && currentCityModel == null -> "Please select a City"
            else -> return true
        }
        DialogUtils.showAlert(this, message, null)
        return false
    }

    private fun createPostParams(): String {
        val params = JSONObject()
        params.put("userId", UserModel.getInstance(this).id.toString())
        params.put("name", field(R.id.CompanyName))
        params.put("contactPerson", field(R.id.ContactPerson))
        params.put("contactNo", field(R.id.PhoneNo))
        params.put("designation", field(R.id.Designation))
        params.put("typeOfIndustry", selected(R.id.TypeOfIndustry))
        params.put("emailId", field(R.id.Email))
        params.put("address", field(R.id.Address))
        params.put("city", currentCityModel?.name ?: "")
        params.put("state", currentStateModel?.name ?: "")
        params.put("cityId", currentCityModel?.id)
        params.put("stateId", currentStateModel?.id)
        params.put("panCardNumber", field(R.id.PANNo))
        params.put("gstNumber", field(R.id.GSTNo))
        params.put("website", field(R.id.Website))
        params.put("remark", field(R.id.Remarks))
        params.put("latitude", lat.toString())
        params.put("longitude", lng.toString())
        return params.toString()
    }

    private fun saveClient() {
        if (!Utils.isNetworkAvailable(this)) {
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null)
            return
        }
        progressDialog.show()
        NetworkPostConnection(this, object : NetworkPostConnection.OnPostResponseListener {
            override fun onRemoteCalComplete(response: String?) {
                DialogUtils.hideProgressDialog(progressDialog)
                val activity = this@DynamicAddClientActivity
                if (Utils.getNonNullString(response) == "") {
                    DialogUtils.showAlert(activity, "Unable to connect to server. Please try again.", null)
                    return
                }
                val baseModel: BaseModel = ParsingUtils.parseBaseModel(response)
                if (baseModel.responseCode != 200) {
                    DialogUtils.showAlert(activity, baseModel.responseDesc, null)
                } else if (callType == 12) {
                    startMeeting(JSONObject(response!!).optJSONObject("data") ?: JSONObject())
                } else {
                    Toast.makeText(activity, if (isUpdate) "Profile Updated" else "Client Created", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }, createPostParams()).execute(Constants.getServiceUrl("v2/watsoo/saveVendorDetails"))
    }

    /**
     * Same start as the other new-client screens: the server's meeting start time is stored with
     * the meeting (so an unfinished meeting can be resumed) and shown in the "Meeting Started"
     * dialog, whose submit opens the meeting form.
     */
    private fun startMeeting(data: JSONObject) {
        val clientId = data.optString("id")
        val name = data.optString("name")
        val branchModel = BranchModel()
        data.optJSONArray("clientBranch")?.optJSONObject(0)?.let {
            branchModel.setLat(it.optString("latitude"))
            branchModel.setLon(it.optString("longitude"))
            branchModel.setId(it.optString("id"))
        }
        val url = Constants.getServiceUrl("client_communicatin/v1/get/meeting/start/time")
        VolleyRequestManager.getInstance(this).executeGetRequest(this, url, object : VolleyRequestManager.OnResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val time = response?.optLong("data") ?: System.currentTimeMillis()
                val timeFromMilliSec = DateTimeUtils.getTimeFromMilliSec(time)
                PreferenceUtils.setString(this@DynamicAddClientActivity, "MeetingStartTime", timeFromMilliSec)
                PreferenceUtils.setString(this@DynamicAddClientActivity, "MeetingStartTimeLong", time.toString())
                PreferenceUtils.saveMeetingDetailModel(
                    this@DynamicAddClientActivity, MeetingDetailsModel(
                        clientId, branchModel, name, true, field(R.id.ContactPerson), field(R.id.PhoneNo),
                        "client", true, false, "", timeFromMilliSec
                    )
                )
                showMeetingStarted(data, branchModel, timeFromMilliSec)
            }

            override fun onError(error: VolleyError?) {
                DialogUtils.showAlert(this@DynamicAddClientActivity, "Unable to connect to server. Please try again.", null)
            }
        }, true)
    }

    private fun showMeetingStarted(data: JSONObject, branchModel: BranchModel, time: String) {
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.scheduled_layout)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.etSceduleRemark)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.atvDateScedule)!!.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tvScedule)!!.text = "Meeting Started"
        dialog.findViewById<TextView>(R.id.tvSelectDate)!!.text = "Meeting Start Time :-$time"
        dialog.findViewById<View>(R.id.imgCancel)!!.setOnClickListener {
            PreferenceUtils.deleteValue(this, "MEETING_MODEL")
            PreferenceUtils.setString(this, "MeetingStartTime", "")
            PreferenceUtils.setString(this, "MeetingStartTimeLong", "")
            dialog.dismiss()
            finish()
        }
        dialog.findViewById<View>(R.id.btnScheduleSubmit)!!.setOnClickListener(
            MeetingStartedSubmitListener(
                data.optString("id"), this, data.optString("name"), Utils.getNonNullString(data.optString("address")),
                branchModel, Utils.getNonNullString(data.optString("city")), Utils.getNonNullString(data.optString("state")),
                field(R.id.ContactPerson), field(R.id.PhoneNo)
            )
        )
        dialog.show()
    }
}
