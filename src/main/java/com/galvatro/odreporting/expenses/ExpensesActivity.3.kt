package com.galvatro.odreporting.expenses

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.utils.Utils

class ExpensesActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{
    private lateinit var llSelectBranch: LinearLayout
    private lateinit var llSelectPlatform: LinearLayout
    private  var btnAddExpenses: Button? = null
    private  var checkbox: CheckBox? = null
    private lateinit var atvSelectExpenses: AutoCompleteTextView
    private lateinit var etEnterAmountExpenses: EditText
    private lateinit var tvDate: TextView
    private lateinit var llPhoto: LinearLayout
    private lateinit var atvSelectPlatform: AutoCompleteTextView
    private lateinit var selectPlatformText: TextView
    private lateinit var atvSelectBranch: AutoCompleteTextView
    private lateinit var selectSiteText: TextView
    private lateinit var ivAddImage : ImageView
    private lateinit var atvSelectEmployee: AutoCompleteTextView
    private lateinit var etEnterRemarks: EditText
    private lateinit var selectEmployee: TextView
    private lateinit var llSelectEmployee: LinearLayout
    private lateinit var atvClient: AutoCompleteTextView
    private lateinit var llClient: LinearLayout
    private lateinit var llClientBillable: LinearLayout
    private lateinit var textInputSelectEmployee: TextInputLayout
    private lateinit var alertDialog: AlertDialog
    private var clientIdAddExpense: Int = 0
    private var milliSecAddExpenses: Long = 0

    var selectedItem: String? = null
    private var selectedBranch: String? = null
    private var selectedEmployee: String? = null
    private var selectedExpenses: String? = ""
    private var selectedExpensesType: String = ""
    var selectedPlatform: String? = null
    private var imagePath: String? = null
    private var selectedClient: String? = null
    private var clientBillable: String? = null
    private var isCbClientBillable = false


    /**
     * Every field below is an activity field that outlives the previous dialog, so each opening
     * clears it first. Branch, platform and item go back to null while the other text fields go
     * back to "", and 0 is the cleared value for the client id and the date millis.
     */
    private fun addExpense() {
        selectedExpenses = ""
        selectedBranch = null
        selectedEmployee = ""
        selectedPlatform = null
        milliSecAddExpenses = 0
        selectedExpensesType = ""
        clientIdAddExpense = 0
        selectedClient = ""
        clientBillable = ""
        imagePath = ""
        selectedItem = null
        val li = LayoutInflater.from(this)
        // A new layout is inflated on every call, and the lateinit view fields are rebound to it,
        // so later code always reaches the views of the most recent dialog.
        val promptsView = li.inflate(R.layout.fab_popup_expenses, null)
        btnAddExpenses = promptsView.findViewById(R.id.btn_add_expenses)
        val tvSelectExpenseType: AutoCompleteTextView = promptsView.findViewById(R.id.atv_select_expense_type)
        selectPlatformText = promptsView.findViewById(R.id.text_selectPlatform)
        atvSelectPlatform = promptsView.findViewById(R.id.atv_select_platform)
        atvSelectBranch=promptsView.findViewById(R.id.atv_select_branch)
        atvSelectExpenses = promptsView.findViewById(R.id.atv_select_expenses)
        atvSelectEmployee = promptsView.findViewById(R.id.atv_select_employee_expenses)
        etEnterAmountExpenses = promptsView.findViewById(R.id.et_enter_amount_expenses)
        etEnterRemarks = promptsView.findViewById(R.id.et_enter_remarks_expenses)
        val n: Button = promptsView.findViewById(R.id.btn_cancel_expenses)
        llSelectBranch=promptsView.findViewById(R.id.ll_select_branchFab)
        llSelectPlatform=promptsView.findViewById(R.id.ll_select_platform)
        llClient=promptsView.findViewById(R.id.ll_select_client)
        llSelectEmployee=promptsView.findViewById(R.id.ll_select_employee)
        llPhoto = promptsView.findViewById(R.id.llPhoto)
        selectEmployee = promptsView.findViewById(R.id.tv_select_employee)
        textInputSelectEmployee = promptsView.findViewById(R.id.textInput_selectEmployee)
        ivAddImage = promptsView.findViewById(R.id.iv_add_card)

        val etClientBillable: EditText = promptsView.findViewById(R.id.et_enter_client_billable)
        val cbClientBillable: CheckBox = promptsView.findViewById(R.id.cb_client_billable)

        tvDate = promptsView.findViewById(R.id.atv_select_date_expense)
        selectSiteText = promptsView.findViewById(R.id.text_selectSite)
        atvClient = promptsView.findViewById(R.id.atv_select_client_expenses)
        llClientBillable = promptsView.findViewById(R.id.ll_client_billable)

        // Rows that depend on the expense type stay hidden until a type is picked from the list.
        llSelectBranch.visibility = View.GONE
        llSelectPlatform.visibility = View.GONE
        selectSiteText.visibility = View.GONE
        selectPlatformText.visibility = View.GONE
        atvSelectPlatform.visibility = View.GONE
        atvSelectBranch.visibility = View.GONE
        llSelectEmployee.visibility = View.GONE
        selectEmployee.visibility = View.GONE
        atvSelectEmployee.visibility = View.GONE
        llClient.visibility = View.GONE

        //On click Cancel
        n.setOnClickListener {
            alertDialog.cancel()
        }

        ivAddImage.setOnClickListener {
            // The picker opens only when both permission checks return true at the moment of the
            // tap.
            if (Utils.checkCameraPermission(this) && Utils.checkStoragePermission(this))
                selectImageFromCameraOrGallery()
        }

        tvDate.setOnClickListener {
            date()
        }


        val expenseList = arrayOf(
            "Site Expenses",
            "HO Expenses",
            "Own Fleet Expenses"
        )
        val expenseAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_dropdown_item_1line, expenseList
        )
        tvSelectExpenseType.setAdapter(expenseAdapter)
        // With a threshold of 1, typing one character filters the list.
        tvSelectExpenseType.setThreshold(1)
        // Branch, platform, employee, client, amount and date belong to the previously chosen
        // type, so they are cleared whenever the type changes.
        tvSelectExpenseType.setOnItemClickListener { parent, view, position, id ->
            selectedItem = parent.getItemAtPosition(position).toString()

            //reset values when type change

            selectedBranch = null
            atvSelectPlatform.setText("")
            atvSelectEmployee.setText("")
            atvSelectExpenses.setText("")
            etEnterAmountExpenses.setText("")
            selectedPlatform = null
            selectedEmployee = ""

            clientIdAddExpense = 0
            selectedClient = ""
            selectedExpenses = ""

            milliSecAddExpenses = 0

            // These comparisons must match the strings in expenseList exactly. Renaming a label
            // there sends it to the final else branch.
            if (selectedItem == "HO Expenses") {
                llSelectEmployee.visibility = View.VISIBLE
                llSelectEmployee.setBackgroundResource(R.drawable.rectangle_rounded)
                selectEmployee.visibility = View.GONE
                atvSelectEmployee.visibility = View.VISIBLE

                llSelectBranch.visibility = View.GONE
                llSelectPlatform.visibility = View.GONE
                llClient.visibility = View.GONE
                selectPlatformText.visibility = View.GONE

                llClientBillable.visibility = View.GONE
                clientBillable = ""
                isCbClientBillable = false
            } else if (selectedItem == "Own Fleet Expenses") {

                llSelectBranch.visibility = View.GONE
                llSelectPlatform.visibility = View.GONE
                llSelectEmployee.visibility = View.GONE

                llClient.visibility = View.GONE
                selectPlatformText.visibility = View.GONE
                selectEmployee.visibility = View.GONE

                // In this mode the employee field is reused as the driver picker and the platform
                // field gets the vehicle hint.
                atvSelectEmployee.visibility = View.VISIBLE
                atvSelectEmployee.hint = getString(R.string.hint_select_driver)
                atvSelectEmployee.hint = "Select driver here"
                atvSelectPlatform.hint = getString(R.string.hint_select_vehicle)
                atvSelectExpenses.hint = "Select costs here"
            } else {
                llClientBillable.visibility = View.VISIBLE

                atvSelectEmployee.hint = getString(R.string.select_employee)

                llSelectBranch.visibility = View.VISIBLE
                llSelectPlatform.visibility = View.VISIBLE
                selectSiteText.visibility = View.VISIBLE
                llSelectEmployee.visibility = View.GONE

                llSelectEmployee.setBackgroundResource(R.drawable.spinner_border)
                selectEmployee.visibility = View.GONE
                atvSelectEmployee.visibility = View.GONE
                atvSelectBranch.setText("")
            }
        }

        // Showing the dropdown on focus lists every type without requiring any typing.
        tvSelectExpenseType.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (b) tvSelectExpenseType.showDropDown()
            }
        val platformList = arrayOf("PTL", "FTL", "FIXED")
        val platformAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_dropdown_item_1line, platformList
        )
        atvSelectPlatform.setAdapter(platformAdapter)
        atvSelectPlatform.setThreshold(1)
        atvSelectPlatform.setOnItemClickListener { parent, view, position, id ->
            selectedPlatform = parent.getItemAtPosition(position).toString()

            // The chosen platform is shown as the hint, and employee and client are cleared
            // because they depend on it.
            atvSelectPlatform.hint = selectedPlatform
            selectedEmployee = ""
            selectedClient = ""
        }

        // This runs on both focus gain and focus loss and hides the branch row whenever the
        // platform text is empty.
        atvSelectPlatform.onFocusChangeListener =
            View.OnFocusChangeListener { view, b ->
                if (atvSelectPlatform.text.toString() == "")
                    llSelectBranch.visibility = View.GONE
            }
        //cbIsDeductedFromImpressedMoney
        checkbox = promptsView.findViewById(R.id.cbIsDeductedFromImpressedMoney)
        if(checkbox != null) checkbox!!.setOnClickListener {
            // This replaces whatever selectedItem holds, including an expense type picked earlier.
            // Checking sets ONDUTY and unchecking sets "".
            selectedItem = if (checkbox!!.isChecked) ONDUTY else ""
        }

        cbClientBillable.setOnClickListener {
            isCbClientBillable = cbClientBillable.isChecked

            // Unchecking clears the stored amount, but the text stays in the field.
            if (!isCbClientBillable) clientBillable = ""
        }
        etClientBillable.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text is recorded only while the box is checked.
                clientBillable = if (isCbClientBillable) s.toString()
                else ""
            }
        })
        //On click Add expenses
        if(btnAddExpenses!=null)btnAddExpenses!!.setOnClickListener {
            // The raw text is read at click time, so typed values that were never picked from a
            // dropdown are captured as well.
            selectedExpenses = atvSelectExpenses.text.toString()
            selectedEmployee = atvSelectEmployee.text.toString()
        }

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setOnDismissListener {
            it.cancel()
        }
        alertDialog.setView(promptsView)
        this.alertDialog = alertDialog.create()
        // After create(), the window is non-null, so the animation and background are set on it
        // before show().
        this.alertDialog.window!!.attributes.windowAnimations =
            R.drawable.dialog_bg_info
        this.alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        this.alertDialog.show()
    }
}
