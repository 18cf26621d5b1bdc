/*
 * Shows one client's ledger: the current balance, the last transaction and a scrolling payment
 * trail, all loaded through LedgerViewModel for the client id passed in the launching intent.
 * onCreate sets up the view model, and setData then requests the payment details. The observers
 * fill the header views, refill the list that the recycler adapter shares, and collect each trail
 * entry's transaction details into the order-id list. The create-new button opens a form dialog
 * whose date/time pickers, order picker and amount field feed createNewLedger, which posts a JSON
 * transaction and reloads the ledger on success. Export captures the card and the trail as images,
 * writes them to a PDF and shares it, asking for storage permission first when it is missing.
 */
package com.galvatro.odreporting.activity

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.ledger.LedgerTrailAdapter
import com.galvatro.odreporting.databinding.ActivityLedgerViewBinding
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.ledgerModel.paymentsModel.PaymentTrailDTO
import com.galvatro.odreporting.repository.LedgerRepo
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.ImageUtils
import com.galvatro.odreporting.utils.NoLeadingZeroInputFilter
import com.galvatro.odreporting.viewmodels.LedgerViewModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

/**
 * Implements the swipe-refresh listener, so a pull-to-refresh calls onRefresh, which reruns
 * setData.
 */
class LedgerViewActivity : AppCompatActivity(),SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreate before anything else touches it, and dereferenced with !! everywhere
     * after that.
     */
    var ledgerViewModel: LedgerViewModel?=null
    lateinit var binding: ActivityLedgerViewBinding
    /**
     * Shown in onCreate and by createPdf, and hidden by setData and by the export runnable.
     */
    lateinit var progressDailog: ProgressDialog
    /**
     * Assigned only when the create-new button is tapped. The transaction-success callback
     * dismisses it, which relies on a transaction having been sent from inside this dialog.
     */
    lateinit var createLedgerDialog: Dialog
    ////////////////////PERMISSION///////////////
    val WRITE_EXTERNAL_PERMISSION = 1111
    /**
     * Read from the intent in getDataFromBundle. It is sent both to the details request and as
     * clientId on new transactions.
     */
    var clientId=""
    /**
     * The same list instance is handed to LedgerTrailAdapter, so the observer changes what the
     * adapter shows by clearing and refilling this list in place.
     */
    var  arrayOfPaymentTrailDTO= ArrayList<PaymentTrailDTO>()
    /**
     * One Calendar is shared by three steps: the create dialog resets it to now, the date and time
     * pickers overwrite its fields, and createNewLedger formats it as the creationDate.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Holds the UTC creationDate string from the most recent createNewLedger call.
     */
    var timeDate=""
    /**
     * The observer only appends to this list, so entries repeat across refreshes until the order
     * picker removes duplicates.
     */
    var arrayOfOrderId=ArrayList<String>()


    /**
     * The order of the calls matters. getDataFromBundle must run before setData because setData
     * sends clientId. The observers can be registered before setUpRecycler because LiveData
     * delivers nothing until the activity is started, and by then the adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLedgerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ledgerViewModel = ViewModelProviders.of(this,LedgerViewModel.Factory(LedgerRepo())).get(LedgerViewModel::class.java)
        binding.swipeRefreshLayoutLedger.setOnRefreshListener(this)
        progressDailog = DialogUtils.getProgressDialog(this)
        progressDailog.show()
        getDataFromBundle()
        setUpToolBar()
        setData()
        onClickListnerss()
        observer()
        setUpRecycler()
    }

    private fun setUpRecycler() {
        binding.paymentTrailRecyclerView.layoutManager=LinearLayoutManager(this)
        binding.paymentTrailRecyclerView.adapter=LedgerTrailAdapter(this,arrayOfPaymentTrailDTO)
    }

    /**
     * Registers four observers: payment details, payment errors, transaction-creation success and
     * transaction-creation errors.
     */
    private fun observer() {
        ledgerViewModel!!.getPaymentClientDetails().observe(this@LedgerViewActivity){
            it.apply {
                // Clearing first makes a refresh replace the trail instead of appending to it.
                arrayOfPaymentTrailDTO.clear()
                binding.clientNameLedger.text=it.data.clientName
                val value = it.data.currentBalance
                // The check is true only for a non-null negative balance. For example, -1234.56
                // becomes its absolute value 1234.56, and toBigInteger drops the fraction without
                // rounding, so the view shows "1234.Dr" in red.
                if (value?.let { it1 -> it1 < 0 } == true) {
                    val absoluteValue = Math.abs(value).toDouble()
                    val bigDecimal = BigDecimal(absoluteValue)
                    val bigInteger = bigDecimal.toBigInteger()
                    binding.tvCurrentBalance.text = "${bigInteger}.Dr"
                    binding.tvCurrentBalance.setTextColor(Color.RED)
                } else if (value != null) {
                    val bigDecimal = BigDecimal(value.toDouble())
                    val bigInteger = bigDecimal.toBigInteger()
                    binding.tvCurrentBalance.text = "${bigInteger}.Cr"
                    binding.tvCurrentBalance.setTextColor(Color.GREEN)
                }

                binding.lastTransactionId.text=it.data.lastTransactionId
                // The ISO-8601 timestamp is reformatted through DateTimeUtils before it is
                // displayed.
                val parsedDate = DateTimeUtils.getISO8601Parsed_new(it.data.lastTransactionDate)
                binding.lastTransactionDate.text=parsedDate
                binding.lastTransactionAmount.text=it.data.lastTransactionAmount.toString()

                binding.tvOrderId.text=it.data.lastTransactionRemark
                arrayOfPaymentTrailDTO.addAll(it.paginationData.data)
                // The adapter already holds a reference to arrayOfPaymentTrailDTO, so a full
                // notify is enough to redraw the new contents.
                binding.paymentTrailRecyclerView.adapter!!.notifyDataSetChanged()
                // The loop does nothing when the page is empty, because 0..-1 is an empty range.
                // Each entry's transactionDetails becomes a choice in the order picker.
                for(i in 0 ..it.paginationData.data.size-1){
                    arrayOfOrderId.add(it.paginationData.data.get(i).transactionDetails)
                }
            }
        }

        // Fetch failures are only logged; nothing appears on screen.
        ledgerViewModel!!.errorGettingPayments().observe(this@LedgerViewActivity){
            Log.d("ErrorWhilePaymentsGet",it.toString())
        }

        ledgerViewModel!!.getTransactionCreationResponse().observe(this){
            DialogUtils.showAlertForOd(this, it) {
                // After a successful create, the dialog is dismissed and the balance and trail are
                // reloaded.
                createLedgerDialog.dismiss()
                onRefresh()
            }
        }

        // Shows the error message with a no-op callback, so the create dialog stays open with its
        // inputs intact.
        ledgerViewModel!!.getErrorOnTransactionApi().observe(this){
            DialogUtils.showAlert(this, it.message) {
            }
        }
    }

    private fun onClickListnerss() {
        binding.toolbarViewLedger.ivMenu.setOnClickListener {
            onBackPressed()
        }
        binding.btnExport.setOnClickListener {
            // Blocks repeated taps for one second. Clicks are re-enabled even when the tap only
            // triggered a permission request.
            binding.btnExport.isClickable = false
            // When the permission is missing, the request is made and the export is deferred to
            // onRequestPermissionsResult.
            if (isStoragePermissionAvailable()) {
                createPdf()
            }
            val delayMillis = 1000L
            Handler().postDelayed({
                binding.btnExport.isClickable = true
            }, delayMillis)
        }
        binding.btnCreateNew.setOnClickListener {
            binding.btnCreateNew.isClickable = false
            // Every tap builds a fresh dialog and replaces the createLedgerDialog reference, so no
            // state carries over from an earlier form.
            createLedgerDialog = Dialog(this, R.style.CustomAlertDialog)
            createLedgerDialog.setContentView(R.layout.create_new_ledger_layout)
            createLedgerDialog.setCancelable(false)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = android.view.WindowManager.LayoutParams()
            layoutParams.copyFrom(createLedgerDialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            // The dialog takes 65% of the screen height and wraps its content horizontally.
            layoutParams.height = (height * 0.65).toInt()
            createLedgerDialog.window!!.attributes = layoutParams
            ///////////////update the date to current date/////////////
            calendar.timeInMillis = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            val formattedDateTime = dateFormat.format(calendar.time)
            createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvDate).setText(formattedDateTime)
            createLedgerDialog.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
                createLedgerDialog.hide()
                createLedgerDialog.cancel()
            }
            createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvDate).setOnClickListener {
                getDateTimeDialog(createLedgerDialog)
            }
            createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvSelectOrder).setOnClickListener {
                // Removes duplicate ids by passing them through a HashSet and rewrites the shared
                // list in place. The list afterwards follows the set's iteration order, not the
                // order in which ids arrived.
                val newSet = HashSet<String>(arrayOfOrderId)
                arrayOfOrderId.clear()
                arrayOfOrderId.addAll(newSet)
                openDailog(arrayOfOrderId,createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvSelectOrder))
            }
            // Credit starts checked, so the radio check in checkValidation only fails if the
            // selection is somehow cleared.
            createLedgerDialog.findViewById<RadioGroup>(R.id.rgDebitCredit).check(createLedgerDialog.findViewById<RadioGroup>(R.id.rgDebitCredit).findViewById<RadioButton>(R.id.rbCredit).id)
            //////////////restriction to 7 characters//////////
            createLedgerDialog.findViewById<EditText>(R.id.atvAmount).filters = arrayOf(NoLeadingZeroInputFilter())
            createLedgerDialog.findViewById<EditText>(R.id.atvAmount).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not used
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not used
                }
                override fun afterTextChanged(s: Editable?) {
                    // Limit the text length to 7 characters
                    if (s != null && s.length > 7) {
                        val inputText = s.toString()
                        val trimmedText = inputText.substring(0, 7)
                        // Setting the trimmed text calls afterTextChanged again, but the text is
                        // now exactly 7 characters long, so the recursion stops. For example,
                        // typing "12345678" leaves "1234567", and setSelection moves the cursor to
                        // the end.
                        createLedgerDialog.findViewById<EditText>(R.id.atvAmount).setText(trimmedText)
                        createLedgerDialog.findViewById<EditText>(R.id.atvAmount).setSelection(trimmedText.length)
                    }
                }
            })


            /////////////////createNewLedger///////////////
            createLedgerDialog.findViewById<Button>(R.id.btnCreateLedger).setOnClickListener {
                // The form stays open until the success callback dismisses it, so a failed request
                // keeps the entered values.
                if(checkValidation(createLedgerDialog)) {
                    createNewLedger(createLedgerDialog)
                }
            }
            createLedgerDialog.show()
            val delayMillis = 500L
            Handler().postDelayed({
            binding.btnCreateNew.isClickable = true
            }, delayMillis)
        }
    }

    /**
     * Opens a searchable list dialog. Tapping an item writes it into the given field and closes
     * the dialog.
     */
    private fun openDailog(list: ArrayList<String>, autoCompleteTextView: AutoCompleteTextView) {
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = (height * 0.60).toInt()
        dialog.window!!.attributes = layoutParams
        // This is a var because filtering replaces it. The click handler reads from whichever
        // adapter is currently shown, so positions line up with the visible rows.
        var adapterNew = ArrayAdapter(this, android.R.layout.simple_list_item_1, list!!)
        var listView = dialog.findViewById<ListView>(R.id.list_view)
        listView.adapter = adapterNew
        dialog.findViewById<EditText>(R.id.edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Matches a case-insensitive substring, so typing "ab" matches "ORD-AB1". An
                    // empty query matches every item and brings back the full list.
                    val filteredList = arrayListOf<String>()
                    for (rawMaterial in list) {
                        if (rawMaterial!!.lowercase(Locale.getDefault())
                                .contains(s.toString().lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(rawMaterial!!)
                        }
                    }

                    // When nothing matches, the previous adapter stays in place, so the list keeps
                    // showing the last non-empty result.
                    if (filteredList.size > 0) {
                        adapterNew = ArrayAdapter(
                            this@LedgerViewActivity,
                            android.R.layout.simple_list_item_1,
                            filteredList
                        )
                        dialog.findViewById<ListView>(R.id.list_view).adapter = adapterNew
                        adapterNew.notifyDataSetChanged()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

            })

        listView.setOnItemClickListener { parent, view, position, id ->

            autoCompleteTextView.setText(
               adapterNew.getItem(position)
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Chains a date picker and a time picker. Both open at the shared calendar's current values.
     */
    private fun getDateTimeDialog(
        createLedgerDialog: Dialog
    ) {
        val datePickerDialog = DatePickerDialog(this,
            { view, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Display TimePickerDialog
                val timePickerDialog = TimePickerDialog(this,
                    { view, hourOfDay, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        calendar.set(Calendar.MINUTE, minute)
                        // Format the selected date and time
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm",Locale.getDefault())
                        val formattedDateTime = dateFormat.format(calendar.time)
                        // The field text is only what the user sees. createNewLedger reads the
                        // time from the calendar, not from this text.
                        createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvDate).setText(formattedDateTime)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                timePickerDialog.show()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Set maximum date to current date
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()

    }

    /**
     * Builds the transaction JSON from the form and hands it to the view model. Every value is
     * sent as a string.
     */
    private fun createNewLedger(createLedgerDialog: Dialog) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The local time the user picked is converted to UTC. For example, 14:00 on a device at
        // UTC+05:30 is sent as 08:30:00 of the same day.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
         timeDate = dateFormat.format(calendar.time)

        val transactionObj= JSONObject()
        transactionObj.put("amount",createLedgerDialog.findViewById<EditText>(R.id.atvAmount).text.toString())
        transactionObj.put("clientId",clientId.toString())
        transactionObj.put("creationDate",timeDate)
        transactionObj.put("orderId",createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvSelectOrder).text.toString())
        // remark is omitted entirely when the field is empty, instead of being sent as an empty
        // string.
        if(createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvRemark).text.toString()!=""){
            transactionObj.put("remark",createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvRemark).text.toString())
        }
        /////////////////////////transactionTypeId//////////////////
         val radioButtonId = createLedgerDialog.findViewById<RadioGroup>(R.id.rgDebitCredit).checkedRadioButtonId
        val radioButton = createLedgerDialog.findViewById<RadioButton>(radioButtonId)
        // Compares the checked button's label to "Credit", ignoring case and surrounding spaces.
        // Credit maps to "1", and any other label maps to "2".
        if(radioButton.text.toString().trim().equals("Credit",true)){
            transactionObj.put("transactionTypeId","1")
        }else{
            transactionObj.put("transactionTypeId","2")
        }
        Log.d("transactionObj",transactionObj.toString())
        ledgerViewModel!!.hitCreateNewTransactionApi(this,transactionObj)
    }

    /**
     * Checks the date, the credit/debit choice, the order and the amount in that order. It stops
     * at the first failure and shows a toast. The remark is optional and never checked.
     */
    private fun checkValidation(createLedgerDialog: Dialog): Boolean {
        if(createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvDate).text.toString()==""){
            Toast.makeText(this,"Date is required",Toast.LENGTH_SHORT).show()
            return false
        }
        val radioButtonId = createLedgerDialog.findViewById<RadioGroup>(R.id.rgDebitCredit).checkedRadioButtonId
        // checkedRadioButtonId is -1 when no button in the group is selected.
        if (radioButtonId == -1) {
            Toast.makeText(this,"Check one of the options from credit and debit",Toast.LENGTH_SHORT).show()
            return false
        }
        if(createLedgerDialog.findViewById<AutoCompleteTextView>(R.id.atvSelectOrder).text.toString()==""){
            Toast.makeText(this,"OrderId id required",Toast.LENGTH_SHORT).show()
            return false
        }
        if(createLedgerDialog.findViewById<EditText>(R.id.atvAmount).text.toString()==""){
            Toast.makeText(this,"Amount is required",Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Shows the progress dialog, then does the capture in a runnable posted half a second later on
     * the main looper. The card image is combined with the full trail image, saved as a PDF along
     * with the last-transaction-id text, and shared.
     */
    private fun createPdf() {
        progressDailog.show()
        Handler().postDelayed(Runnable {
            val cardView = binding.mainCard
            val cardViewImage = ImageUtils.getBitmapFromView(cardView, cardView.height, cardView.width)
            val RecyclerViewImage  = ImageUtils.getScreenshotFromRecyclerView(binding.paymentTrailRecyclerView)
            val combinedImage = ImageUtils.combineImages(cardViewImage, RecyclerViewImage)
            val pdf = ImageUtils.savePdf(this, combinedImage,binding.lastTransactionId.text.toString())
            ImageUtils.share(this, pdf)
            progressDailog.hide()
            progressDailog.cancel()
        }, 500)
    }

    /**
     * Shows the create button if any permission is named "Create Transaction". The button is never
     * hidden again here. The method then requests the ledger data.
     */
    private fun setData() {
        val permissionModel = UserModel.getInstance(this).orderManagmentPermissionModel
        for (i in permissionModel.permissionDto) {
            if (i.sfaPermissionDto.sfaPermissionName.toString().trim() == "Create Transaction") {
                binding.btnCreateNew.visibility=View.VISIBLE
            }
        }
        ledgerViewModel!!.hitGetPaymentDetailsById(this,clientId)
        // The refresh spinner and the progress dialog are cleared right after the request is
        // issued, not when its response arrives.
        binding.swipeRefreshLayoutLedger.isRefreshing=false
        progressDailog.hide()
    }

    private fun setUpToolBar() {
        binding.toolbarViewLedger.tvToolbarTitle.text="View Ledger"
    }

    private fun getDataFromBundle() {
        val intent = intent
         clientId = intent.getStringExtra("clientId").toString()
    }
    ////////////////////STORAGE_PERMISSION//////////////////////
    private fun isStoragePermissionAvailable(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_PERMISSION)
            return false
        }
        return true
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_PERMISSION) {
            // A grant starts the export that the button tap deferred. A denial does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createPdf()
            }
        }
    }

    override fun onRefresh() {
        setData()
    }

    /**
     * BigDecimal(Double) uses the exact binary value, so 2.675 at 2 places becomes 2.67: the
     * stored double is slightly below 2.675.
     */
    fun roundNumber(number: Double, decimalPlaces: Int): Double {
        val bd = BigDecimal(number)
        val roundedBd = bd.setScale(decimalPlaces, RoundingMode.HALF_UP)
        return roundedBd.toDouble()
    }
    /**
     * Keeps only digits and dots, so "Rs 1,234.50" becomes "1234.50". Extra dots survive, so
     * "1.2.3" is returned unchanged.
     */
    fun removeAlphabetsFromString(input: String): String {
        val regex = Regex("[^\\d.]")
        val result = regex.replace(input, "")
        return result
    }
}
