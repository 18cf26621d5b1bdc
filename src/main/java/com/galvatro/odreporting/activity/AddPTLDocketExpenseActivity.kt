/*
 * Collects one expense entry for a docket and posts it to a backend. setData fetches the expense
 * types with callerType 1, and setList turns them into dropdown suggestions. Picking a type sets
 * agreementChargeMasterId. The docket number is typed or filled from BarcodeScannerActivity
 * through onActivityResult. The amounts and remark are typed, and the date comes from the picker.
 * The add branch of onClick runs isValid and then posts the form with callerType 2, which ends the
 * screen with RESULT_OK. A type can only be chosen after the first fetch has filled
 * ptlDocketExpenseList.
 */
package com.galvatro.odreporting.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.google.android.gms.vision.barcode.Barcode
import com.galvatro.odreporting.R
import com.galvatro.odreporting.barcode.BarcodeScannerActivity
import com.galvatro.odreporting.models.PTLDocketExpenseModel
import com.galvatro.odreporting.network.NetworkPostConnection
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ExpenseParsingUtils
import com.galvatro.odreporting.utils.ParsingUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_add_ptldocket_expense.*

import org.json.JSONObject

class AddPTLDocketExpenseActivity : BaseActivity(), View.OnClickListener {
    /**
     * Id of the chosen expense type; 0 means none is chosen. Only the dropdown item click sets it,
     * and isValid rejects 0.
     */
    private var agreementChargeMasterId = 0
    /**
     * Expense types parsed from the callerType 1 response; each fetch appends to it rather than
     * replacing it.
     */
    private val ptlDocketExpenseList: ArrayList<PTLDocketExpenseModel> = ArrayList()
    /**
     * Timestamp string sent as "date". It is kept apart from et_date, which shows a display format
     * of the same moment.
     */
    private var dateForJson = ""

    /**
     * Only inflates the layout; views are wired in initListener and filled in setData.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ptldocket_expense)
    }

    override fun initUI() {
    }

    /**
     * Every listener is this activity; onClick tells them apart by view id.
     */
    override fun initListener() {
        ivBarcode.setOnClickListener(this)
        iv_menu.setOnClickListener(this)
        tv_select_expenses.setOnClickListener(this)
        et_date.setOnClickListener(this)
        btn_add.setOnClickListener(this)
    }

    override fun setData() {

        tv_toolbar_title.text = "Add PTL Docket Expense"

        // Defaults to now, so the form can be saved without opening the picker. Both strings come
        // from the same millisecond value.
        dateForJson = DateTimeUtils.getTSZString(System.currentTimeMillis())
        et_date.setText(DateTimeUtils.getDateFromMilliSec(System.currentTimeMillis()))

        // callerType 1 sends an empty JSON body, and its response fills the expense-type list.
        addPTLDocketExpenseApiHit(
                "http://staging.backend.example/ptl-api/agreement/v1/get/agreement/charge/for/docket/expense"
                , 1)
    }

    /**
     * A null view matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_menu -> onBackPressed()
            R.id.btnAdd -> {
                if (isValid())
                    addPTLDocketExpenseApiHit(
                            "http://staging.backend.example/ptl-api/agreement/v2/save/docket/charge/breakup"
                            , 2)
            }
            R.id.iv_barcode -> {
                var intent = Intent(this@AddPTLDocketExpenseActivity, BarcodeScannerActivity::class.java)
                intent.putExtra(BarcodeScannerActivity.INTENT_HEADER_EXTRA, "PTL Docket")
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1)
            }
            R.id.et_date -> {
                date()
            }
        }

    }

    /**
     * Opens a picker that starts on today and cannot go past now.
     */
    private fun date() {
        val c = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
                this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val cal= Calendar.getInstance()
            cal.set(Calendar.YEAR,year)
            cal.set(Calendar.MONTH,month)
            cal.set(Calendar.DAY_OF_MONTH,dayOfMonth)

            dateForJson = DateTimeUtils.getTSZString(cal.timeInMillis)
            et_date.setText(DateTimeUtils.getDateFromMilliSec(cal.timeInMillis))

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DAY_OF_MONTH))

        // Blocks future dates.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful scan with request code 1 is handled. The !! operators throw if the
        // intent or its barcode extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val barcode = data!!.getParcelableExtra<Barcode>(BarcodeScannerActivity.INTENT_RESULT_EXTRA)!!
            et_docket_no.setText(barcode.displayValue)
        }
    }

    /**
     * callerType 1 fetches expense types and callerType 2 saves the entry. Without a network
     * connection it only shows an alert.
     */
    private fun addPTLDocketExpenseApiHit(url: String, callerType: Int) {
        if (Utils.isNetworkAvailable(this)) {

            val dataMap = JSONObject()
            if (callerType == 2) {

                // The body is built only for a save. Text fields are trimmed, and amounts go as
                // strings, not numbers.
                dataMap.put("agreementChargeMasterId", agreementChargeMasterId)
                dataMap.put("referenceNumber", et_docket_no.text.trim().toString())
                dataMap.put("clientAmount", et_client_amount.text.trim().toString())
                dataMap.put("vendorAmount", et_vendor_amount.text.trim().toString())
                dataMap.put("remarks", et_remark.text.trim().toString())
                dataMap.put("userId", PreferenceUtils.getUserModel(this).ltlId.toString())
                dataMap.put("date", dateForJson)
                Log.i(toString(), "date $dateForJson")
            }

            // This local list shadows the field. Parsed items are gathered here and appended to
            // the field once parsing ends.
            NetworkPostConnection(this, listener@{ s ->
                val ptlDocketExpenseList = ArrayList<PTLDocketExpenseModel>()

                // A response that reduces to an empty string shows a connection alert and stops.
                if (Utils.getNonNullString(s) == "") {
                    DialogUtils.showAlert(this@AddPTLDocketExpenseActivity, "Unable to connect to server. Please try again.", null)
                    return@listener
                }
                val baseModel = ParsingUtils.parseBaseModel(s)

                // Any code other than 200 shows the server's description and stops.
                if (baseModel.responseCode != 200 || baseModel.responseCode == 204) {
                    DialogUtils.showAlert(this@AddPTLDocketExpenseActivity, baseModel.responseDesc, null)
                    return@listener
                }

                // A successful save returns RESULT_OK with "keyName" set to 0 and closes the
                // screen.
                if (callerType == 2) {
                    val intent = Intent()
                    intent.putExtra("keyName", 0)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    val jsonArrayRoot = ExpenseParsingUtils.parseArrayPTLDocketExpenseList(this@AddPTLDocketExpenseActivity, s)

                    // A null array adds nothing, yet setList still runs and rebuilds the adapter.
                    if (jsonArrayRoot != null) {
                        val length = jsonArrayRoot.length()
                        for (index in 0 until length) {
                            val menuObject = jsonArrayRoot.optJSONObject(index)
                            ptlDocketExpenseList.add(ExpenseParsingUtils.parsePTLDocketExpenseList(this@AddPTLDocketExpenseActivity, menuObject.toString()))
                        }
                    }

                    // Appends rather than replaces, so a second fetch would list each name twice.
                    this@AddPTLDocketExpenseActivity.ptlDocketExpenseList.addAll(ptlDocketExpenseList)
                    // Logs the count from this response only, since it reads the local list.
                    Log.i(toString(), "ptlDocketExpense Size: ${ptlDocketExpenseList.size}")
                    setList()
                }

            }, dataMap.toString())
                    .execute(url)
        } else {

            DialogUtils.showAlert(this@AddPTLDocketExpenseActivity, "Please Check Internet Connectivity", null)
        }
    }

    ///Method to check validation before Saving Expense
    private fun isValid(): Boolean {
        if (et_docket_no.text.isNullOrEmpty()) {
            Toast.makeText(this, "Please Enter Docket No.", Toast.LENGTH_SHORT).show()
            return false
        }
        // Text alone is not enough. A name typed but never picked from the dropdown leaves the id
        // at 0.
        if (tv_select_expenses.text.isNullOrEmpty() || agreementChargeMasterId == 0) {
            Toast.makeText(this, "Please Select Expense Type", Toast.LENGTH_SHORT).show()
            return false
        }
        if (et_client_amount.text.isNullOrEmpty()) {
            Toast.makeText(this, "Please Select Client Amount", Toast.LENGTH_SHORT).show()
            return false
        }
        if (et_vendor_amount.text.isNullOrEmpty()) {
            Toast.makeText(this, "Please Select Vendor Amount", Toast.LENGTH_SHORT).show()
            return false
        }
        // Rejects only when both amounts are zero. Client 0 with vendor 0 fails, while client 0
        // with vendor 150 passes.
        if (et_client_amount?.text.toString()?.toInt() == 0 && et_vendor_amount?.text.toString()?.toInt() == 0) {
            Toast.makeText(this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show()
            return false
        }

        if (et_date.text.isNullOrEmpty()) {
            Toast.makeText(this, "Please Select Date", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Builds the dropdown suggestions from the names in ptlDocketExpenseList, in list order.
     */
    private fun setList() {
        val arrayList = ArrayList<String>()
        for (i in 0 until ptlDocketExpenseList.size) {
            arrayList.add(ptlDocketExpenseList[i].expenseName)
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, arrayList)
        tv_select_expenses.setAdapter(adapter)
        // Suggestions appear after one typed character.
        tv_select_expenses.threshold = 1

        tv_select_expenses.onItemClickListener =
                AdapterView.OnItemClickListener { view, _, i, _ ->
                    val itemValue: String = view.getItemAtPosition(i).toString()

                    // Maps the picked name back to its id by scanning the whole list. With
                    // duplicate names, the last match wins.
                    for (i in 0 until ptlDocketExpenseList.size) {
                        if (itemValue == ptlDocketExpenseList[i].expenseName) {
                            agreementChargeMasterId = ptlDocketExpenseList[i].agreementChargeMasterId
                        }
                    }
                }

        // hasFocus is ignored, so the dropdown is shown on both gaining and losing focus.
        tv_select_expenses.setOnFocusChangeListener { _, _ ->
            tv_select_expenses.showDropDown()
        }
    }

    private fun getContactsDetails() {

        val contentResolver = contentResolver
        val cursor: Cursor? = contentResolver!!.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)

        while (cursor!!.moveToNext()) {

            val contactName: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val contactNumber: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }
    }
}
