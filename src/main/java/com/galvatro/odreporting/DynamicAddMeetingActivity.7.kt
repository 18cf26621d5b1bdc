package com.galvatro.odreporting

import android.location.Geocoder
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.models.BranchModel
import com.galvatro.odreporting.models.ClientStatusIdNameModel
import com.galvatro.odreporting.models.DynamicCheckBoxModel
import com.galvatro.odreporting.models.DynamicEditextModel
import com.galvatro.odreporting.models.DynamicImageModel
import com.galvatro.odreporting.models.DynamicMultiSelectModel
import com.galvatro.odreporting.models.DynamicRadioButtonModel
import com.galvatro.odreporting.models.DynamicSpinnerModel
import com.galvatro.odreporting.models.EditTextIdModel
import com.galvatro.odreporting.models.ImageIdModel
import com.galvatro.odreporting.models.SpinnerModel
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity that turns the dynamic form views into a meeting request and submits it through
 * hitAddMeetingApi.
 */
class DynamicAddMeetingActivity : AppCompatActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    private var templateMasterId = 0
    /**
     * allEtIds, allSpinnerId and allImageId hold the fixed fields that are looked up by Constants
     * ids during submit.
     */
    private var allEtIds = ArrayList<EditTextIdModel>()
    private var allSpinnerId = ArrayList<SpinnerModel>()
    private var allImageId = ArrayList<ImageIdModel>()
    private var lat = 0.0
    private var lng = 0.0
    private var clientId = ""
    private var FollowupId = ""
    /**
     * File URLs sent both as meetingFileUrlList and as the value of the first image field's entry.
     */
    private val imageArrayListFromApi = JSONArray()
    private var clientStatusIdnameModel = ArrayList<ClientStatusIdNameModel>()
    private val dynamicImageModel: MutableList<DynamicImageModel> = ArrayList()
    private val dataListOfImageView: MutableList<DynamicImageModel> = ArrayList()
    /**
     * Each dynamic list holds every field of one kind on the form, and the matching dataListOf
     * list holds the copies that passed this submit's checks.
     */
    private val dynamicEditTextList: MutableList<DynamicEditextModel> = ArrayList()
    private val dataListOfEditText: MutableList<DynamicEditextModel> = ArrayList()
    private val dynamicSpinnerList: MutableList<DynamicSpinnerModel> = ArrayList()
    private val dataListOfSpinnerValue: MutableList<DynamicSpinnerModel> = ArrayList()
    private val dynamicRadioGrp: MutableList<DynamicRadioButtonModel> = ArrayList()
    private val dataListOfRadioGrp: MutableList<DynamicRadioButtonModel> = ArrayList()
    private val dynamicMultiSelect: MutableList<DynamicMultiSelectModel> = ArrayList()
    private val dataListOfMultiSelect: MutableList<DynamicMultiSelectModel> = ArrayList()
    private val dynamicCheckBoxList: MutableList<DynamicCheckBoxModel> = ArrayList()
    private val dataListOfcheckBox: MutableList<DynamicCheckBoxModel> = ArrayList()

    // Validates the dynamic form fields, collects their values into JSON and submits the meeting.
    private fun createNewMeeting() {
        // mainJsonOBJ carries the top-level request keys, and formDataForInput gets one entry per
        // field with label, value, name, compName and uid.
        val mainJsonOBJ = JSONObject()
        val formDataForInput = JSONArray()
        // checkValidation must pass before any per-field check below runs.
        if (checkValidation()) {
            // Each data list is cleared before it is refilled, so a second submit does not send
            // the same fields twice.
            dataListOfEditText.clear()
            for (i in dynamicEditTextList.indices) {
                if (dynamicEditTextList[i].isMendatory) {
                    val string = dynamicEditTextList[i].editText.text.toString().trim()
                    if (string.isEmpty()) {
                        // Validation stops at the first failing field and nothing is sent; the
                        // JSON built so far is local and dropped.
                        dynamicEditTextList[i].editText.error = "This field cannot be empty"
                        return
                    } else {
                        // The email format is checked only for mandatory fields, so an optional
                        // email field is sent as typed.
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
                // The value is read again without trim, so leading and trailing spaces are sent;
                // the trimmed text was only used for the empty check.
                val value = dataListOfEditText[i].editText.text.toString()
                // Free-text values are Base64 encoded before sending, for example "Hi" becomes
                // "SGk=".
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
                // The image string is sent as stored, without the Base64 step used for text
                // fields.
                mainJsonObj.put("value", dataListOfImageView[i].imageString)
                mainJsonObj.put("name", dataListOfImageView[i].name)
                mainJsonObj.put("compName", dataListOfImageView[i].inputType)
                mainJsonObj.put("uid", dataListOfImageView[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            dataListOfRadioGrp.clear()
            for (i in dynamicRadioGrp.indices) {
                if (dynamicRadioGrp[i].isMendatory) {
                    // -1 means no button in the group is checked, so a mandatory group fails here.
                    if (dynamicRadioGrp[i].radioGrp.checkedRadioButtonId != -1) {
                        // The checked button is looked up in the activity's view tree by the id
                        // the group reports.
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
                    // A mandatory checkbox counts as answered only when ticked, so it always
                    // reaches the body as true.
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
                    // Optional checkboxes are always added, so an unticked one is sent with the
                    // value false.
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
                mainJsonObj.put("value", dataListOfcheckBox[i].value)
                mainJsonObj.put("name", dataListOfcheckBox[i].name)
                mainJsonObj.put("compName", dataListOfcheckBox[i].inputType)
                mainJsonObj.put("uid", dataListOfcheckBox[i].uid)
                formDataForInput.put(mainJsonObj)
            }


            dataListOfSpinnerValue.clear()

            for (i in dynamicSpinnerList.indices) {
                if (dynamicSpinnerList[i].isMendatory) {
                    // A mandatory spinner passes when the selected item's text is non-empty, so an
                    // item with empty text acts as "nothing chosen".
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
                    // The multi-select text is compared untrimmed, so whitespace alone counts as a
                    // value.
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
                        // This message does not name the field, unlike the other required-field
                        // messages.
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
                mainJsonObj.put("value", dataListOfMultiSelect[i].textView.text.toString())
                mainJsonObj.put("name", dataListOfMultiSelect[i].name)
                mainJsonObj.put("compName", dataListOfMultiSelect[i].inputType)
                mainJsonObj.put("uid", dataListOfMultiSelect[i].uid)
                formDataForInput.put(mainJsonObj)
            }

            // Date and time come from one Calendar reading, so createDate and createTime always
            // describe the same moment.
            val c = Calendar.getInstance()
            mainJsonOBJ.put("createDate", DateTimeUtils.getDateFromMilliSec(c.timeInMillis))
            mainJsonOBJ.put("createTime", DateTimeUtils.getTimeFromMilliSec(c.timeInMillis))


            val user = UserModel.getInstance(this)
            mainJsonOBJ.put("userId", user.id)
            mainJsonOBJ.put("clientId", clientId)

            // Schedule fields are added only when a date has been entered, and the from and to
            // times are sent as shown, without checks.
            if (binding.atvDateScedule.text.toString() != "") {
                val date = binding.atvDateScedule.text
                mainJsonOBJ.put("scheduledDate", "" + date)
                mainJsonOBJ.put("meetingScheduledFromDateTime", binding.tvFromTimeDemo.text.toString())
                mainJsonOBJ.put("meetingScheduledToDateTime", binding.tvToTimeDemo.text.toString())
            }

            var addressMeeting = ""
            // Reverse geocoding asks for at most one result; if the lookup throws IOException or
            // finds nothing, the address is sent as "".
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
            // The coordinates are joined with a comma, for example lat 28.6 and lng 77.2 give
            // "28.6,77.2"; if they were never set, this is "0.0,0.0".
            mainJsonOBJ.put("latLong", lat.toString() + "," + lng)
            mainJsonOBJ.put("mode", 1)
            mainJsonOBJ.put("visitPlace", "Client Office")
            mainJsonOBJ.put("commFollowUpId", FollowupId)
            mainJsonOBJ.put(
                "meetingStartTime",
                PreferenceUtils.getString(this, "MeetingStartTimeLong")
            )
            if (intent.getBooleanExtra("isBranch", false)) {
                mainJsonOBJ.put("userCurrentLatitude", lat.toString() + "")
                mainJsonOBJ.put("userCurrentLongitude", lng.toString() + "")
                // When isBranch is true the "branch" extra must be present, otherwise the non-null
                // assertion throws.
                val branchModel = intent
                    .getParcelableExtra<BranchModel>("branch")!!
                mainJsonOBJ.put("clientAddressId", branchModel.id)
            }

            // Fixed fields are found by Constants ids, and each match is written twice: as a
            // top-level key and as an entry in formDataForInput.
            for (i in allEtIds.indices) {
                if (allEtIds[i].id == Constants.Ids.followuoRemarks) {
                    // Follow-up remarks are sent only when non-empty, while remarks, phone,
                    // contact person and summary below are sent even when blank.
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
                    // Phone number and contact person are sent as plain text, unlike remarks and
                    // summary, which are Base64 encoded.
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
                    // The spinner text is matched to a status by name, and the last match wins;
                    // with no match statusId stays "" and that empty id is what gets sent.
                    for (j in clientStatusIdnameModel.indices) {
                        if (clientStatusIdnameModel[j].name == allSpinnerId[i].sp.selectedItem.toString()) {
                            statusId = clientStatusIdnameModel[j].id.toString()
                        }
                    }
                    try {
                        // A status of "NA" leaves clientUpdatedStatusId out of the body, but the
                        // form entry below is still added with whatever statusId was found.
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


            // The same JSONArray instance goes into meetingFileUrlList and into the form entry
            // below, so both carry the same file list.
            mainJsonOBJ.put("meetingFileUrlList", imageArrayListFromApi)

            val mainJsonObj = JSONObject()
            // Only the first image id entry is used, so allImageId must hold at least one entry by
            // this point or the index throws.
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
            // This is added after the log line, so the logged JSON never shows templateMasterId,
            // although the submitted body does.
            mainJsonOBJ.put("templateMasterId", templateMasterId)

            hitAddMeetingApi(mainJsonOBJ)
        }
    }
}
