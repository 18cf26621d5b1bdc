/*
 * Inflates the day-wise expense layout and holds its dayRecycler RecyclerView along with a list of
 * Data items. onCreateView returns the view unattached. initUI expects that view back, since
 * Kotlin synthetic accessors look up dayRecycler inside it.
 */
package com.galvatro.odreporting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.AllExpenseAdapter
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.testModel.Data
import kotlinx.android.synthetic.main.fragment_day_wise_expense.view.*

class DayWiseExpenseFragment : BaseFragment() {
    // This is lateinit, so any use before initUI assigns it throws
    // UninitializedPropertyAccessException.
    private lateinit var recyclerView: RecyclerView
    private lateinit var expenseList: ArrayList<Data>
    private lateinit var adapter: AllExpenseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_day_wise_expense, container, false)
    }

    override fun initUI(view: View?) {
        // A null view makes the !! throw NullPointerException.
        recyclerView = view!!.dayRecycler
    }

    override fun setData() {
        // Every call starts from a new empty list and drops any earlier entries.
        expenseList = ArrayList()
        UserModel.getInstance(context)
    }

    private fun setRecyclerAdapter()
    {

    }

    override fun initListener() {

    }

}
