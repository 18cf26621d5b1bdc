/*
 * Lists device requests in a RecyclerView and drives the controls around it: a from/to date picker
 * pair, a search bar that swaps places with the toolbar, and four status chips styled as a
 * single-choice group. initUI looks up the views once into nullable fields. initListener then
 * registers this activity as their shared click listener, and setData attaches the adapter. Every
 * click goes through onClick, which dispatches on the view id. The only state kept between clicks
 * is startDateMilliSec, which the from-date picker sets and the to-date click checks before
 * opening its own picker.
 */
package com.galvatro.odreporting.activity.gps

import android.app.DatePickerDialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.BaseActivity
import com.galvatro.odreporting.adapter.gps.GPSRequestAdapter
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.Utils
import java.util.Calendar

class GPSRequestActivity : BaseActivity(), View.OnClickListener {
    /**
     * Stays null until setAdapter builds it.
     */
    private var gpsRequestAdapter: GPSRequestAdapter? = null
    private var gpsRequestRecycler: RecyclerView? = null
    private var tvToolbarTitle: TextView? = null
    private var fromDateCardView: CardView? = null
    private var toolBar: View? = null
    private var toDateCardView: CardView? = null
    private var ivSearch: ImageView? = null
    private var etSearchInput: EditText? = null
    private var searchBar: View? = null
    private var tvAllFilter: TextView? = null
    private var tvRequestCreatedFilter: TextView? = null
    private var tvTechnicianAssignFilter: TextView? = null
    private var tvInstallSuccessFilter: TextView? = null
    /**
     * Zero means no from date has been picked yet. Only a type 1 pick in getDateDialog overwrites
     * it, and the to-date click opens its picker only once it is non-zero.
     */
    private var startDateMilliSec = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gps_request)
    }

    override fun setData() {
        setAdapter()
    }

    /**
     * initListener and onClick reach these fields through safe calls. If this has not run first,
     * those calls skip silently and the views get no listeners or chip styling.
     */
    override fun initUI() {
        tvToolbarTitle = findViewById(R.id.title)
        gpsRequestRecycler = findViewById(R.id.gps_request_recycler_view)
        fromDateCardView = findViewById(R.id.toolbar_from_cal)
        toDateCardView = findViewById(R.id.toolbar_to_cal)
        searchBar = findViewById(R.id.search_bar)
        toolBar = findViewById(R.id.toolbar)
        ivSearch = findViewById(R.id.search_iv)
        etSearchInput = findViewById(R.id.edt_search)
        tvAllFilter = findViewById(R.id.tv_all_filter)
        tvRequestCreatedFilter = findViewById(R.id.tv_request_created_filter)
        tvTechnicianAssignFilter = findViewById(R.id.tv_technician_assign_filter)
        tvInstallSuccessFilter = findViewById(R.id.tv_install_success_filter)

    }

    /**
     * One listener serves every clickable view here, so each new clickable view also needs a
     * matching branch in onClick.
     */
    override fun initListener() {
        tvToolbarTitle?.setText("Request for Device")
        val icInfo = findViewById<View>(R.id.iv_info)
        icInfo.visibility = View.VISIBLE

        val ibCross = findViewById<View>(R.id.ib_cross)
        ibCross.setOnClickListener(this)

        val fabAddGpsRequest =
            findViewById<FloatingActionButton>(R.id.fab_add_gps_request)
        fabAddGpsRequest.setOnClickListener(this)

        fromDateCardView?.visibility = View.VISIBLE
        toDateCardView?.visibility = View.VISIBLE

        val ibBackBtn = findViewById<ImageView>(R.id.ib_back_btn)
        ibBackBtn.setOnClickListener(this)
        fromDateCardView?.setOnClickListener(this)
        toDateCardView?.setOnClickListener(this)
        ivSearch?.setOnClickListener(this)
        tvAllFilter?.setOnClickListener(this)
        tvRequestCreatedFilter?.setOnClickListener(this)
        tvTechnicianAssignFilter?.setOnClickListener(this)
        tvInstallSuccessFilter?.setOnClickListener(this)

        // Starts with "All" as the selected chip and the other three outlined.
        tvAllFilter?.let { setShapeDrawable(it, true) }
        tvRequestCreatedFilter?.let { setShapeDrawable(it, false) }
        tvTechnicianAssignFilter?.let { setShapeDrawable(it, false) }
        tvInstallSuccessFilter?.let { setShapeDrawable(it, false) }
    }


    /**
     * A tap on any row's info control opens the same device info dialog, with two empty callbacks.
     */
    private fun setAdapter() {
        gpsRequestAdapter =
            GPSRequestAdapter(object : GPSRequestAdapter.OnItemClickListener {
                override fun onInfoClickListener(pos: Int) {
                    DialogUtils.showGPSInFo(
                        this@GPSRequestActivity, {}, {}
                    )
                }
            })
        gpsRequestRecycler?.layoutManager = LinearLayoutManager(this)
        gpsRequestRecycler?.adapter = gpsRequestAdapter
    }

    override fun onClick(v: View?) {

        // A null view has a null id, so it matches no branch and nothing happens.
        when (v?.id) {


            R.id.ib_back_btn -> {
                onBackPressed()
            }

            R.id.toolbar_from_cal -> {

                getDateDialog(1)

            }


            // Example: on a fresh screen startDateMilliSec is 0, so tapping "to" only shows the
            // toast. After a from date is picked, the same tap opens the picker.
            R.id.toolbar_to_cal -> {
                if (startDateMilliSec != 0L) {
                    getDateDialog(2)

                } else {

                    Toast.makeText(
                        this,
                        "Please Select First From Date!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            R.id.search_iv -> {

                toggleSearchBarVisibility()

            }

            // The cross sits inside the visible search bar, so routing it to the same toggle
            // always takes the closing branch.
            R.id.ib_cross -> {

                toggleSearchBarVisibility()

            }

            // Each chip branch marks exactly one chip selected and the other three unselected. The
            // branches only restyle the chips.
            R.id.tv_all_filter -> {

                tvAllFilter?.let { setShapeDrawable(it, true) }
                tvRequestCreatedFilter?.let { setShapeDrawable(it, false) }
                tvTechnicianAssignFilter?.let { setShapeDrawable(it, false) }
                tvInstallSuccessFilter?.let { setShapeDrawable(it, false) }
            }

            R.id.tv_request_created_filter -> {
                tvAllFilter?.let { setShapeDrawable(it, false) }
                tvRequestCreatedFilter?.let { setShapeDrawable(it, true) }
                tvTechnicianAssignFilter?.let { setShapeDrawable(it, false) }
                tvInstallSuccessFilter?.let { setShapeDrawable(it, false) }
            }

            R.id.tv_technician_assign_filter -> {
                tvAllFilter?.let { setShapeDrawable(it, false) }
                tvRequestCreatedFilter?.let { setShapeDrawable(it, false) }
                tvTechnicianAssignFilter?.let { setShapeDrawable(it, true) }
                tvInstallSuccessFilter?.let { setShapeDrawable(it, false) }
            }

            R.id.tv_install_success_filter -> {
                tvAllFilter?.let { setShapeDrawable(it, false) }
                tvRequestCreatedFilter?.let { setShapeDrawable(it, false) }
                tvTechnicianAssignFilter?.let { setShapeDrawable(it, false) }
                tvInstallSuccessFilter?.let { setShapeDrawable(it, true) }
            }

        }
    }

    /**
     * Only an explicit GONE opens the bar. VISIBLE, INVISIBLE or a null searchBar all take the
     * closing branch, which hides the keyboard, empties the query and brings the toolbar back.
     */
    private fun toggleSearchBarVisibility() {
        if (searchBar?.visibility == View.GONE) {
            searchBar?.visibility = View.VISIBLE
            toolBar?.visibility = View.GONE
            etSearchInput?.requestFocus()
        } else {
            Utils.hideSoftKeyboard(this)
            etSearchInput?.clearFocus()
            etSearchInput?.setText("")
            searchBar?.visibility = View.GONE
            toolBar?.visibility = View.VISIBLE
        }
    }

    /**
     * type 1 is the from date and type 2 the to date. The dialog opens on today's date, and
     * Calendar's zero-based month is passed through unchanged because the dialog also counts
     * months from zero.
     */
    private fun getDateDialog(type: Int) {
        val cal = Calendar.getInstance()
        val mYear = cal[Calendar.YEAR]
        val mMonth = cal[Calendar.MONTH]
        val mDay = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            this, { datePicker, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // Only the from date is kept. A type 2 pick is just logged below.
                if (type == 1) {

                    var pickedDateMilliSec = calendar.timeInMillis
                    startDateMilliSec = pickedDateMilliSec


                }

                Log.d(
                    "Selected Date",
                    Utils.getDateFromMilliSec(calendar.timeInMillis.toString() + "") + ""
                )
            }, mYear, mMonth, mDay
        )
        datePickerDialog.show()
        // Setting maxDate to now stops any future day from being chosen. It is applied to the
        // picker after the dialog is shown.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
    }

    /**
     * Builds a new drawable on each call, with 16dp corners converted to pixels. Selected chips
     * get a color3 fill and white text. Unselected chips get black text and only a 2-pixel black
     * outline with no fill.
     */
    private fun setShapeDrawable(view: TextView, selected: Boolean) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = Utils.dpToPx(16).toFloat()

        if (selected) {
            shape.setColor(resources.getColor(R.color.color3))
            view.setTextColor(resources.getColor(R.color.white))
        } else {
            view.setTextColor(resources.getColor(R.color.black))
            shape.setStroke(2, resources.getColor(R.color.black))
        }

        view.background = shape
    }


}
