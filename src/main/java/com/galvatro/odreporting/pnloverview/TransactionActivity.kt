/*
 * Shows a profit-and-loss detail screen for one item passed in through the "DATA" intent extra.
 * onCreate fills the summary cards from that model, registers observers, then builds the request
 * and calls the view model. setData computes cardLoss, and decideApiAttributes later reads it to
 * pick the Profit or Loss styling, so setData must run first. When a "200" response arrives, the
 * observer groups transactions into FilterModel rows, totals income and expense per group, sorts
 * the rows by total and refreshes the adapter. A loading dialog is shown from onCreate and
 * cancelled on success, non-200 responses, failures and errors.
 */
package com.galvatro.odreporting.pnloverview

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvatro.odreporting.R
import com.galvatro.odreporting.databinding.ActivityTransactionBinding
import com.galvatro.odreporting.pnloverview.adapter.TransactionMainRecyclerAdapter
import com.galvatro.odreporting.pnloverview.model.FilterModel
import com.galvatro.odreporting.pnloverview.model.PnlOverViewDataModel
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import com.galvatro.odreporting.pnloverview.model.TransactionHashSetModel
import com.galvatro.odreporting.pnloverview.repo.PnLTransactionRepo
import com.galvatro.odreporting.pnloverview.viewModel.PnLTransactionViewModel
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils
import java.text.SimpleDateFormat
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * Also handles clicks on the toolbar back button and the consolidated checkbox through onClick.
 */
class TransactionActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityTransactionBinding
    private lateinit var pnLTransactionViewModel: PnLTransactionViewModel
    /**
     * onCreate replaces this with the intent extra, so the empty default lasts only until then.
     */
    private var pnlOverViewDataModel = PnlOverViewDataModel()
    /**
     * Copied from the model in decideApiAttributes and passed unchanged to the request.
     */
    private var fromDate: Long = 0
    private var toDate: Long = 0
    /**
     * decideApiAttributes sets the endpoint from callerType; it stays empty when callerType is not
     * 1 to 4.
     */
    private var url = ""
    /**
     * These four request parameters stay null unless a matching branch in decideApiAttributes
     * assigns them, and they are passed to hitPnLTransactionApi as they are.
     */
    private var clientId: String? = null
    private var employeeId: String? = null
    private var type: String? = null
    private var vehicleNumber: String? = null
    /**
     * setData writes this rounded profit or loss and decideApiAttributes reads it. A negative
     * value selects the Loss styling; zero or above selects Profit.
     */
    var cardLoss = 0
    /**
     * Reading this before onCreate assigns it from the "cbCheckHoExpense" extra throws
     * IllegalStateException. When false, setData adds hoExpenses back into the loss; when true, it
     * uses profitNLoss alone.
     */
    var hoDistBoolean by Delegates.notNull<Boolean>()

    lateinit var alertDialog: AlertDialog
    lateinit var progressBar: ProgressBar

    /**
     * Mirrors the consolidated checkbox and is handed to the adapter when setUpRecycler builds it,
     * at which point it is still false.
     */
    private var isOpenRecycler = false
    lateinit var array: ArrayList<String>

    private lateinit var transactionMainRecyclerAdapter: TransactionMainRecyclerAdapter

    /**
     * Collects every transaction from each successful response, and the observer regroups from
     * this whole list.
     */
    private var pnLTransactionArrayList: ArrayList<TransactionDataModel.MobileTransactionDTOList> = arrayListOf()
    /**
     * Holds one FilterModel per group key, filled by the observer and sorted ascending by
     * totalAmount; this is the list given to the adapter.
     */
    private var filterArrayList: ArrayList<FilterModel> = arrayListOf()
    private var uniqueRecordSet: HashSet<TransactionHashSetModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory supplies the repository to the view model, and ViewModelProviders returns
        // the same instance for this activity across configuration changes.
        val viewModelFactory = PnLTransactionViewModel.Factory(PnLTransactionRepo())
        pnLTransactionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PnLTransactionViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction)
        // Reset to true on every create, whatever state the checkbox was left in before.
        PreferenceUtils.setBoolean(this, "IS_OPEN_TRANSACTION_RECYCLER", true)

        // loader builds and shows the dialog and assigns alertDialog; that lateinit field must be
        // set before any observer cancels it.
        loader()
        alertDialog.show()

        // The !! throws NullPointerException when the "DATA" extra is missing, so callers must
        // always supply it.
        pnlOverViewDataModel = intent.getParcelableExtra<PnlOverViewDataModel>("DATA")!!
        hoDistBoolean = intent.getBooleanExtra("cbCheckHoExpense", false)

        // setDefaultNightMode applies to the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding.toolbarTransaction.toolbarBack.setOnClickListener(this)
        binding.cbConsolidated.setOnClickListener(this)


        // Order matters: setData computes cardLoss and creates the adapter, setObserver uses that
        // adapter and alertDialog, and decideApiAttributes reads cardLoss and may overwrite the
        // titles setData wrote.
        setData()
        setObserver()
        decideApiAttributes(pnlOverViewDataModel)

    }

    /**
     * Declared after onCreate but initialized with the instance, so it is ready when setData runs.
     * Formatting a Long with it treats the value as epoch milliseconds.
     */
    private val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")

    /**
     * Fills the summary cards and footers from pnlOverViewDataModel, sets cardLoss, then builds
     * the recycler adapter.
     */
    fun setData() {
        // Placeholder only: every branch below replaces this percentage text.
        binding.cardPercent.text =
            StringUtils.getIndianNumberFormat(pnlOverViewDataModel.percentage.roundToInt()) + "  %"
        val fromDateText = simpleDateFormat.format(pnlOverViewDataModel.fromDateDataModel)
        binding.fromDate.text = java.lang.String.format(fromDateText)

        val toDateText = simpleDateFormat.format(pnlOverViewDataModel.toDateDataModel)
        binding.toDate.text = java.lang.String.format(toDateText)

        // Absolute billing rounded to whole units; it is shown as income and used as the divisor
        // of the percentage.
        var roundToIntBilling = Math.abs(pnlOverViewDataModel.billing).roundToInt()
        binding.cardIncome.text = StringUtils.getIndianNumberFormat(roundToIntBilling)

        // Without HO distribution, the loss shown is profitNLoss + hoExpenses. Example:
        // profitNLoss -300.4 and hoExpenses 100.0 give -200.4, which rounds to cardLoss -200.
        if (hoDistBoolean == false) {
            Log.i(toString(), "hoCbChecked: $hoDistBoolean ")
            var profitNLoss: Double = pnlOverViewDataModel.profitNLoss
            var hoExpenses: Double = pnlOverViewDataModel.hoExpenses
            cardLoss = (profitNLoss + hoExpenses).roundToInt()


            binding.cardLoss.text = StringUtils.getIndianNumberFormat(cardLoss)
            // Zero billing is handled first, so the division below never runs with billing 0.0. No
            // loss and no billing gives 0 %; any loss with no billing gives 100 %.
            if (cardLoss == 0 && pnlOverViewDataModel.billing == 0.0) {
                binding.cardPercent.text = "0 %"
            } else if (cardLoss != 0 && pnlOverViewDataModel.billing == 0.0) {
                binding.cardPercent.text = "100 %"
            } else {
                // Example: cardLoss -200 and billing 1000.6 (rounded to 1001) give abs(-200 / 1001
                // * 100) = 19.98, which is shown as "20%".
                binding.cardPercent.text =
                    (abs(cardLoss.toDouble() / roundToIntBilling * 100)).roundToInt()
                        .toString() + "%"
                // The expense footer is written only in this non-zero-billing branch. Caller type
                // 4 shows site expenses alone; the other types add dataCheckHoValue first.
                if (pnlOverViewDataModel.callerType == 4) {
                    binding.expenseFooter.text =
                        Math.abs(pnlOverViewDataModel.siteExpenses).roundToInt().toString()
                } else {
                    binding.expenseFooter.text = (abs(pnlOverViewDataModel.dataCheckHoValue +
                            pnlOverViewDataModel.siteExpenses)).roundToInt().toString()
                }
            }

        } else {
            // With HO distribution, cardLoss is profitNLoss alone and the percentage comes
            // straight from the model.
            cardLoss = pnlOverViewDataModel.profitNLoss.roundToInt()
            binding.cardLoss.text = StringUtils.getIndianNumberFormat(cardLoss)
            binding.cardPercent.text =
                StringUtils.getIndianNumberFormat(pnlOverViewDataModel.percentage.roundToInt()) + "%"

            // Here caller type 4 shows only dataCheckHoValue, while the other types add site and
            // HO expenses before taking the absolute value.
            if (pnlOverViewDataModel.callerType == 4) {
                binding.expenseFooter.text =
                    StringUtils.getIndianNumberFormat(abs(pnlOverViewDataModel.dataCheckHoValue).roundToInt())
            } else {
                binding.expenseFooter.text = StringUtils.getIndianNumberFormat(
                    abs(
                        pnlOverViewDataModel.dataCheckHoValue +
                                pnlOverViewDataModel.siteExpenses +
                                pnlOverViewDataModel.hoExpenses
                    ).roundToInt()
                )
            }
        }
        // Whichever branch ran, the income footer repeats the rounded absolute billing, formatted.
        binding.incomeFooter.text =
            StringUtils.getIndianNumberFormat(abs(pnlOverViewDataModel.billing).roundToInt())
        // decideApiAttributes runs after setData and may replace these two titles.
        binding.tvCardText.text = pnlOverViewDataModel.name
        binding.toolbarTransaction.toolbarText.text = pnlOverViewDataModel.name + " Overview"
        // Built with filterArrayList while it is still empty; the observer fills that list later
        // and calls notifyDataSetChanged.
        setUpRecycler()

    }

    /**
     * isOpenRecycler is read once here, when the adapter is constructed, together with the model's
     * color as a string and callerType.
     */
    private fun setUpRecycler() {
        transactionMainRecyclerAdapter =
            TransactionMainRecyclerAdapter(
                this,
                filterArrayList,
                pnlOverViewDataModel.color.toString(),
                pnlOverViewDataModel.callerType,
                isOpenRecycler
            )
        binding.recyclerView.adapter = transactionMainRecyclerAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

    }

    /**
     * Dispatches by comparing the clicked view with the bound views; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.toolbarTransaction.toolbarBack -> {
                finish()
            }

            binding.cbConsolidated -> {
                // Stores the checkbox state in the same preference that onCreate set to true and
                // in isOpenRecycler, then asks the adapter to rebind every row.
                PreferenceUtils.setBoolean(this, "IS_OPEN_TRANSACTION_RECYCLER", binding.cbConsolidated.isChecked)
                this.isOpenRecycler = binding.cbConsolidated.isChecked
                transactionMainRecyclerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the loading dialog from progressbar_dialogue with a transparent background and the
     * standard dialog animation, stores it in alertDialog and shows it. A ProgressBar is also
     * added to R.id.layout when the activity's layout contains that view; otherwise the nullable
     * lookup skips the add.
     */
    private fun loader() {
        val builder = AlertDialog.Builder(this)
        val factory = layoutInflater
        val view: View = factory.inflate(R.layout.progressbar_dialogue, null)
        progressBar = ProgressBar(this)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        progressBar.layoutParams = lp
        val layout = findViewById<LinearLayout>(R.id.layout)
        layout?.addView(progressBar)
        builder.setOnDismissListener { }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog.window!!.attributes.windowAnimations = android.R.style.Animation_Dialog
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Registers three observers bound to this activity's lifecycle. All of them cancel the loading
     * dialog, and only a "200" response builds rows.
     */
    private fun setObserver() {
        pnLTransactionViewModel.pnLTransactionMutableLivData.observe(this@TransactionActivity) {
            // responseCode is compared as the string "200"; any other code just dismisses the
            // dialog.
            if (it!!.responseCode == "200") {

                pnLTransactionArrayList.addAll(it.dataModel.mobileTransactionDTOList)

                uniqueRecordSet = HashSet()

                // The first pass collects the distinct group keys and the distinct names of
                // credited and non-credited transactions; anything not "CREDITED" counts as
                // expense.
                val groupKeys: HashSet<String> = HashSet()
                val incomeNames: HashSet<String> = HashSet()
                val expenseNames: HashSet<String> = HashSet()

                for (item in pnLTransactionArrayList) {
                    // Own fleet (caller type 4) is grouped by vehicle number, the rest by record type
                    if (pnlOverViewDataModel.callerType != 4){
                        groupKeys.add(item.recordType)
                    }else {
                        groupKeys.add(item.vehicleNumber)
                    }

                    if (item.transactionType == "CREDITED") {
                        incomeNames.add(item.name)
                    } else {
                        expenseNames.add(item.name)
                    }
                }

                // For each key, the second pass scans every transaction and keeps those whose
                // recordType (or vehicleNumber for caller type 4) equals the key, then totals
                // their amounts by credit type. Example: X credited 500, X debited 200 and Y
                // credited 100 give row X with income 500 and expense 200, and row Y with income
                // 100.
                groupKeys.forEach { elementRecordType ->
                    val groupIncomeNames = ArrayList<String>()
                    val groupExpenseNames = ArrayList<String>()
                    val filterModel = FilterModel()
                    var income = 0.0
                    var expense = 0.0

                    // pnLTransactionArrayList holds all transactions received so far

                    for (item in pnLTransactionArrayList) {
                        if (pnlOverViewDataModel.callerType != 4){
                            if (elementRecordType == item.recordType) {
                                // Overwritten on each match, so the row ends up holding the last
                                // matching transaction of its group.
                                filterModel.mobileTransactionDTOList = item //per transaction
                                if (item.transactionType == "CREDITED") {
                                        income += item.amount.toDouble()
                                    // item.name is always in incomeNames here, so each credited
                                    // item is added exactly once to incomeArrayList. The expense
                                    // branch below does the same with expenseNames.
                                    incomeNames.forEach { elementName ->
                                        if (elementName == item.name) {
                                            groupIncomeNames.add(elementName)
                                            filterModel.incomeArrayList.add(item)
                                        }
                                    }
                                } else {
                                    expense += item.amount.toDouble()
                                    expenseNames.forEach { elementName ->
                                        if (elementName == item.name) {
                                            groupExpenseNames.add(elementName)
                                            filterModel.expenseArrayList.add(item)
                                        }
                                    }
                                }
                            }
                        }else {
                            if (elementRecordType == item.vehicleNumber) {
                                filterModel.mobileTransactionDTOList = item //per transaction
                                if (item.transactionType == "CREDITED") {
                                    income += item.amount.toDouble()
                                    incomeNames.forEach { elementName ->
                                        if (elementName == item.name) {
                                            groupIncomeNames.add(elementName)
                                            filterModel.incomeArrayList.add(item)
                                        }
                                    }
                                } else {
                                    expense += item.amount.toDouble()
                                    expenseNames.forEach { elementName ->
                                        if (elementName == item.name) {
                                            groupExpenseNames.add(elementName)
                                            filterModel.expenseArrayList.add(item)
                                        }
                                    }
                                }
                            }
                        }


                    }

                    filterModel.totalIncome = income
                    filterModel.totalExpense = expense
                    // The "Income" label and unique names are added only when the income total is
                    // non-zero. Expense follows the same rule and adds "Expense" after it, so a
                    // row with both reads Income, Expense.
                    if (filterModel.totalIncome != 0.0) {
                        filterModel.incomeExpenseNameArrayList.add("Income")
                        // groupIncomeNames can repeat a name. The HashSet drops duplicates, so the
                        // unique list has no fixed order.
                        val set = HashSet<String>()
                        groupIncomeNames.forEach { name ->
                            set.add(name)
                        }
                        filterModel.uniqueIncomeNamesArrayList.addAll(set)
                    }
                    if (filterModel.totalExpense != 0.0) {
                        val set = HashSet<String>()
                        groupExpenseNames.forEach { name ->
                            set.add(name)
                        }
                        filterModel.uniqueExpenseNameArrayList.addAll(set)
                        filterModel.incomeExpenseNameArrayList.add("Expense")
                    }

                    // Income and expense are added as they are, so the sign the amounts carry
                    // decides this total.
                    filterModel.totalAmount = (filterModel.totalIncome + filterModel.totalExpense)
                    filterArrayList.add(filterModel)
                }

                // Grouping has finished by this point; the dialog is dismissed before sorting and
                // refreshing.
                alertDialog.cancel()

                println("hashset.size: " + filterArrayList.size)
                println("hashset: " + filterArrayList.toString())

                // Sorts ascending by totalAmount. sortWith is stable, so rows with equal totals
                // keep the HashSet iteration order of their keys.
                filterArrayList.sortWith(amountComparator)
                transactionMainRecyclerAdapter.notifyDataSetChanged()

            } else {
                alertDialog.cancel()
            }
        }
        // Failure and error emissions only dismiss the dialog and leave the list as it was.
        pnLTransactionViewModel.pnLResponseFailureMutableLiveData.observe(this@TransactionActivity) {
            alertDialog.cancel()
        }
        pnLTransactionViewModel.pnLErrorMutableLiveData.observe(this@TransactionActivity) {
            alertDialog.cancel()
        }
    }

    /**
     * Picks the endpoint, card color, titles and request parameters from callerType and the
     * model's ids and names, styles the Profit/Loss row from cardLoss, then calls
     * hitPnLTransactionApi. Within each callerType the first matching branch wins; if none
     * matches, only url and color are set and the ids stay null.
     */
    private fun decideApiAttributes(pnlOverViewDataModel: PnlOverViewDataModel?) {
        // A null model returns before any request is made.
        if (pnlOverViewDataModel == null) {
            return
        }

        fromDate = pnlOverViewDataModel.fromDateDataModel
        toDate = pnlOverViewDataModel.toDateDataModel

        when (pnlOverViewDataModel.callerType) {
            1 -> {
                url =
                    "https://staging.backend.example/backend-ptl-api/mobile/v1/get_branch_with_clients_transaction_mobile"

                // In every case below, Color.parseColor throws IllegalArgumentException if the
                // model's color string cannot be parsed.
                binding.cardTransaction.setCardBackgroundColor(Color.parseColor(pnlOverViewDataModel.color))

                // The whole-PTL view with branchId 0 sends no ids, a branch alone sends employeeId
                // taken from branchId, and a branch with a client sends both.
                if (pnlOverViewDataModel.name == "PTL" && pnlOverViewDataModel.branchId == 0L) {
                    binding.tvCardText.text = pnlOverViewDataModel.name
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + " Overview"
                } else if (pnlOverViewDataModel.branchId != 0L && pnlOverViewDataModel.clientId == 0L) {
                    employeeId = pnlOverViewDataModel.branchId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "  -  " + pnlOverViewDataModel.nameInner
                } else if (pnlOverViewDataModel.clientId != 0L && pnlOverViewDataModel.branchId != 0L
                ) {
                    // the branch id is sent together with the client id
                    employeeId = pnlOverViewDataModel.branchId.toString()
                    clientId = pnlOverViewDataModel.clientId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                }
            }
            2 -> {
                url =
                    "https://staging.backend.example/backend//mobile_ftl/v1/get_ftl_employee_with_clients_transactions_mobile"
                binding.cardTransaction.setCardBackgroundColor(Color.parseColor(pnlOverViewDataModel.color))
                // For FTL, empId and clientId are sent separately, never together; when both are
                // non-zero, no branch matches and neither is sent.
                if (pnlOverViewDataModel.name == "FTL" && pnlOverViewDataModel.empId == 0L && pnlOverViewDataModel.clientId == 0L) {
                    binding.tvCardText.text = pnlOverViewDataModel.name
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + " Overview"
                } else if (pnlOverViewDataModel.empId != 0L && pnlOverViewDataModel.clientId == 0L) {
                    employeeId = pnlOverViewDataModel.empId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                } else if (pnlOverViewDataModel.clientId != 0L && pnlOverViewDataModel.empId == 0L) {
                    clientId = pnlOverViewDataModel.clientId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                }
            }
            3 -> { // fixed
                url = "https://staging.backend.example/backend//mobile_ftl/v1/get_piece_base_employee_with_clients_transaction_mobile"
                binding.cardTransaction.setCardBackgroundColor(Color.parseColor(pnlOverViewDataModel.color))
                // Branch order decides type. A null nameInner means "all", then "Fixed Business",
                // then any non-zero clientId up to 100 (negatives included) counts as fixed, then
                // "Adhoc Business", then any other non-zero clientId counts as adhoc. Example:
                // clientId 150 with another nameInner reaches the last branch and sends type
                // "adhoc" with clientId "150".
                if (pnlOverViewDataModel.name == "FIXED" && pnlOverViewDataModel.nameInner == null) {
                    type = "all"
                    binding.tvCardText.text = pnlOverViewDataModel.name
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + " Overview"
                } else if (pnlOverViewDataModel.nameInner == "Fixed Business" && pnlOverViewDataModel.clientId == 0L) {
                    type = "fixed"
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                } else if (pnlOverViewDataModel.clientId != 0L && pnlOverViewDataModel.clientId <= 100
                ) {
                    type = "fixed"
                    clientId = pnlOverViewDataModel.clientId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                } else if (pnlOverViewDataModel.nameInner == "Adhoc Business" && pnlOverViewDataModel.clientId == 0L) {
                    type = "adhoc"
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                } else if (pnlOverViewDataModel.clientId != 0L) {
                    type = "adhoc"
                    clientId = pnlOverViewDataModel.clientId.toString()
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                }
            }
            4 -> {
                url =
                    "https://staging.backend.example/backend-ptl-api/web/v1/getAllOwnVehiclesIncomeTransactions" + "/mobile"
                binding.cardTransaction.setCardBackgroundColor(Color.parseColor(pnlOverViewDataModel.color))
                // Any non-null nameInner is sent as the vehicle number, even when name is "OWN
                // FLEET".
                if (pnlOverViewDataModel.name == "OWN FLEET" && pnlOverViewDataModel.nameInner == null) {
                    binding.tvCardText.text = pnlOverViewDataModel.name
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + " Overview"
                } else if (pnlOverViewDataModel.nameInner != null) {
                    vehicleNumber = pnlOverViewDataModel.nameInner
                    binding.tvCardText.text = pnlOverViewDataModel.nameInner
                    binding.toolbarTransaction.toolbarText.text =
                        pnlOverViewDataModel.name + "-" + pnlOverViewDataModel.nameInner
                }
            }
        }
        // cardLoss from setData decides the styling, and 0 counts as Profit. The value is shown
        // signed in both cases.
        if (cardLoss < 0) {
            binding.profitNLossText.text = "Loss"
            binding.profitNLossText.setTextColor(resources.getColor(R.color.Red))
            println(
                "cardLoss " + cardLoss
            )
            binding.profitNLossValue.text = StringUtils.getIndianNumberFormat(cardLoss)
            binding.profitNLossValue.setTextColor(resources.getColor(R.color.Red))
            binding.profitNLossImage.setBackgroundResource(R.drawable.ic_baseline_trending_down_24)

        } else {
            binding.profitNLossText.text = "Profit"
            binding.profitNLossText.setTextColor(resources.getColor(R.color.green))
            println(
                "cardLoss " + cardLoss
            )
            binding.profitNLossValue.text = StringUtils.getIndianNumberFormat(cardLoss)
            binding.profitNLossValue.setTextColor(resources.getColor(R.color.green))
            binding.profitNLossImage.setBackgroundResource(R.drawable.ic_baseline_trending_up_24)
        }

        // The fourth argument is always null here. The others carry the values set above, with
        // null for any id that no branch assigned.
        pnLTransactionViewModel.hitPnLTransactionApi(
            this,
            url,
            fromDate,
            toDate,
            null,
            clientId,
            type,
            vehicleNumber,
            employeeId
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Declared after onCreate but built with the instance, so it exists before any response
     * arrives; it orders rows by their Double totals, ascending.
     */
    private val amountComparator = Comparator { item1: FilterModel, item2: FilterModel ->
        item1.totalAmount.compareTo(item2.totalAmount)
    }
}
