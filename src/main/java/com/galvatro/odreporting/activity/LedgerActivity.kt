/*
 * Shows a paged, searchable list of client ledger accounts and opens an invoice or client ledger
 * screen when a row is tapped. onCreate builds the view model and asks for page 0 through setData,
 * and observer() appends each page that arrives. tempArrayOfLedgerData keeps every loaded row,
 * while arrayOfLedgerData, the list the adapter shows, holds either all of them or only those
 * matching the search text. Scrolling near the end raises pageNo and requests the next page, with
 * isLastPage set as an in-flight flag that both observers clear. Swipe refresh freezes the list
 * and reloads from page 0.
 */
package com.galvatro.odreporting.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.galvatro.odreporting.adapter.ledger.LedgerAdapter
import com.galvatro.odreporting.databinding.ActivityLedgerBinding
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.ledgerModel.GetAllClienTAccountsDetails
import com.galvatro.odreporting.models.ledgerModel.LedgerData
import com.galvatro.odreporting.repository.LedgerRepo
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.viewmodels.LedgerViewModel
import java.util.Locale

class LedgerActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    var ledgerViewModel: LedgerViewModel? = null
    lateinit var progressDailog: ProgressDialog
    lateinit var binding: ActivityLedgerBinding
    /**
     * The adapter keeps this same list instance, so it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    var arrayOfLedgerData = ArrayList<LedgerData>()
    /**
     * Every row loaded so far across pages, unfiltered; searchList and resetSearch rebuild the
     * displayed list from it.
     */
    var tempArrayOfLedgerData = ArrayList<LedgerData>()
    var pageNo = 0
    var isLastPage = false
    /**
     * Set from each non-empty response; while it is 0 the scroll listener never requests a page,
     * since pageNo < totalPages fails.
     */
    var totalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ledgerViewModel = ViewModelProviders.of(
            this,
            LedgerViewModel.Factory(LedgerRepo())
        )[LedgerViewModel::class.java]
        progressDailog = DialogUtils.getProgressDialog(this)
        binding.swipeRefreshLayoutLedger.setOnRefreshListener(this)

        // Shown before the first request; either observer hides it when the result or the error
        // arrives.
        progressDailog.show()

        setUpToolBar()
        setOnClickListener()
        // This runs before setUpRecycler, so the adapter is still null here and the safe-call
        // notify in setData is skipped.
        setData(true)
        setUpRecycler()
        observer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides and cancels the dialog so it does not outlive the activity's window.
        progressDailog.hide()
        progressDailog.cancel()
    }

    //  set recyclerView
    private fun setUpRecycler() {
        binding.ledgerRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.ledgerRecyclerView.adapter =
            LedgerAdapter(this, arrayOfLedgerData, object : LedgerAdapter.OnLedgerItemClick {
                // Both callbacks index the list the adapter passes back by position; here the
                // row's lastTransactionRemark is what the invoice screen receives under "orderId".
                override fun onOrderClick(ledgerData: ArrayList<LedgerData>, position: Int) {
                    startActivity(
                        Intent(this@LedgerActivity, OrderInvoiceActivity::class.java).putExtra(
                            "orderId",
                            ledgerData[position].lastTransactionRemark
                        )
                    )
                }

                // The client id is converted to a String before it is put in the extra, so the
                // receiving screen must read it as a String.
                override fun onClientNameClick(ledgerData: ArrayList<LedgerData>, position: Int) {
                    startActivity(
                        Intent(this@LedgerActivity, LedgerViewActivity::class.java).putExtra(
                            "clientId",
                            ledgerData[position].clientId.toString()
                        )
                    )
                }

            })

        // load the next page once the end of the list is reached
        binding.ledgerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (!isLastPage) {
                    // Example: with 20 rows loaded, 8 children on screen and the last visible at
                    // position 12, 8 + 12 = 20 ≥ 20, so the next page is requested. Adding
                    // childCount to a position overshoots, so this fires before the true bottom.
                    if (visibleItemCount + lastVisibleItem >= arrayOfLedgerData.size) {
                        // pageNo advances before the bound check, so once it reaches totalPages no
                        // further request is made.
                        pageNo++
                        if (pageNo < totalPages) {
                            // Set here to block further page requests while this one is loading;
                            // the observers clear it when data arrives or the request fails.
                            isLastPage = true
                            progressDailog.show()
                            setData(false)
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    // observe
    private fun observer() {
        ledgerViewModel!!.getAllClientAccountDetails().observe(this,
            Observer { it: GetAllClienTAccountsDetails ->
                Log.d("DataOFAccountDtails", it.toString())
                // Undoes the freeze applied in onRefresh.
                binding.ledgerRecyclerView.setLayoutFrozen(false)
                // Clears the in-flight flag so the scroll listener may request another page.
                isLastPage = false
                // An empty page only shows an alert; both lists and totalPages stay as they were.
                if (it.data.data.isEmpty()) {
                    progressDailog.hide()
                    DialogUtils.showAlert(
                        this,
                        "No data available"
                    ) { }
                } else {
                    totalPages = it.data.totalPages
                    // With search text present, searchList refilters everything loaded so far,
                    // this page included; otherwise the new rows are appended as they are.
                    tempArrayOfLedgerData.addAll(it.data.data)
                    val filterText = binding.searchbar.etToolbarSearch.text.toString()
                    if (filterText.isNotEmpty()) searchList(filterText) else arrayOfLedgerData.addAll(it.data.data)
                    binding.ledgerRecyclerView.adapter!!.notifyDataSetChanged()
                    progressDailog.hide()
                }
            })
        ledgerViewModel!!.getErrorOnClientAccountDetails().observe(this, Observer { it: VolleyError ->
            binding.ledgerRecyclerView.setLayoutFrozen(false)
            // If a page request was pending, pageNo is stepped back so the next scroll retries the
            // same page; a failed first load or refresh leaves pageNo at 0.
            if (isLastPage) {
                isLastPage = false
                pageNo--
            }
            progressDailog.hide()
            DialogUtils.showAlert(
                this,
                "Something went wrong"
            ) { }
            Log.d("ErrorOngetAoountDetails", it.toString())
        })
    }

    //  set data
    private fun setData(firstTimeApiCall: Boolean) {
        // A first load or refresh starts at page 0 and empties both lists first, so rows from an
        // earlier load are not shown twice.
        if (firstTimeApiCall) {
            binding.ledgerRecyclerView.scrollToPosition(0)
            pageNo = 0
            arrayOfLedgerData.clear()
            tempArrayOfLedgerData.clear()
            binding.ledgerRecyclerView.adapter?.notifyDataSetChanged()
            // Stops the swipe spinner at once; the progress dialog shows the loading instead.
            binding.swipeRefreshLayoutLedger.isRefreshing = false
        }
        ledgerViewModel!!.hitGetAllClientAccountDetails(
            this,
            UserModel.getInstance(this).id,
            UserModel.getInstance(this).hrmsUserId,
            pageNo
        )
    }

    private fun setOnClickListener() {
        binding.tvToolBarLedger.ivMenu.setOnClickListener {
            onBackPressed()
        }
        binding.tvToolBarLedger.cvToolbarFilter.setOnClickListener {
            // Toggles the filter panel; setUpToolBar has already hidden its inner rows.
            if (binding.filterTabOrder.mcFilter.visibility == View.VISIBLE) {
                binding.filterTabOrder.mcFilter.visibility = View.GONE
            } else {
                binding.filterTabOrder.mcFilter.visibility = View.VISIBLE
            }
        }
        binding.tvToolBarLedger.ivToolbarSearchIcon.setOnClickListener {
            toggleSearchBarVisibility()
        }
        // Restores the full list, then hides the bar; hiding also clears the text, which triggers
        // resetSearch again through the TextWatcher.
        binding.searchbar.ivSearchbarBack.setOnClickListener {
            resetSearch()
            toggleSearchBarVisibility()
        }
        binding.searchbar.etToolbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each change refilters from the full list, and clearing the text restores it; the
            // setText("") in toggleSearchBarVisibility also lands here.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    if (p0.isNotEmpty()) {
                        searchList(binding.searchbar.etToolbarSearch.text.toString())
                    } else {
                        resetSearch()
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // Gaining focus, as when toggleSearchBarVisibility opens the bar, brings up the soft
        // keyboard.
        binding.searchbar.etToolbarSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchbar.etToolbarSearch.requestFocus()
                val keyboard =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(binding.searchbar.etToolbarSearch, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Case-insensitive substring match on clientName in the default locale; for example "ram"
     * matches "Ramesh Traders". Callers send empty text to resetSearch instead.
     */
    private fun searchList(filterText: String) {
        val tempArrayOfLedgers = ArrayList<LedgerData>()

        for (i in 0 until tempArrayOfLedgerData.size) {
            if (tempArrayOfLedgerData[i].clientName.lowercase(Locale.getDefault())
                    .contains(filterText.lowercase(Locale.getDefault()))
            ) {
                tempArrayOfLedgers.add(tempArrayOfLedgerData[i])
            }
        }
        // Replaces the displayed rows in place so the adapter's reference stays valid.
        arrayOfLedgerData.clear()
        arrayOfLedgerData.addAll(tempArrayOfLedgers)
        binding.ledgerRecyclerView.adapter!!.notifyDataSetChanged()
    }

    //  set ToolBar
    private fun setUpToolBar() {
        binding.tvToolBarLedger.tvToolbarTitle.text = "Ledgers"
        binding.tvToolBarLedger.cvToolbarFilter.visibility = View.VISIBLE
        binding.tvToolBarLedger.ivToolbarSearchCard.visibility = View.VISIBLE
        binding.filterTabOrder.llStatus.visibility = View.GONE
        binding.filterTabOrder.llOrder.visibility = View.GONE
        binding.filterTabOrder.llCreatedBy.visibility = View.GONE
        binding.filterTabOrder.llStatusNew.visibility = View.GONE
        binding.filterTabOrder.llClient.visibility = View.GONE
    }

    //  on swipe refresh
    override fun onRefresh() {
        progressDailog.show()
        // Stops layout and scrolling while the lists are cleared and reloaded; the observers
        // unfreeze it on success or error.
        binding.ledgerRecyclerView.setLayoutFrozen(true)
        setData(true)
    }

    private fun toggleSearchBarVisibility() {
        // Opening the bar focuses the field, which shows the keyboard through the focus listener;
        // closing hides the keyboard, clears the text so the full list returns, then hides the
        // bar.
        if (binding.searchbar.mainSearchLayout.visibility == View.GONE) {
            binding.searchbar.mainSearchLayout.visibility = View.VISIBLE
            binding.searchbar.etToolbarSearch.requestFocus()
        } else {
            Utils.hideSoftKeyboard(this)
            binding.searchbar.etToolbarSearch.clearFocus()
            binding.searchbar.etToolbarSearch.setText("")
            binding.searchbar.mainSearchLayout.visibility = View.GONE
        }
    }

    //  reset search
    private fun resetSearch() {
        // Copies every loaded row back into the displayed list, dropping any search filter.
        arrayOfLedgerData.clear()
        arrayOfLedgerData.addAll(tempArrayOfLedgerData)
        binding.ledgerRecyclerView.adapter!!.notifyDataSetChanged()
    }
}
