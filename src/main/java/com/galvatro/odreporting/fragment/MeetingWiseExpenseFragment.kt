/*
 * Inflates the meeting-wise expense layout and keeps its meetingRecycler RecyclerView and a list
 * of Data items for the BaseFragment hooks. The view from onCreateView must be the one given to
 * initUI, since the recycler is looked up inside it.
 */
package com.galvatro.odreporting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.AllExpenseAdapter
import com.galvatro.odreporting.models.testModel.Data
import kotlinx.android.synthetic.main.fragment_meeting_wise_expense.view.*

class MeetingWiseExpenseFragment : BaseFragment() {
    // This is lateinit and is only set by initUI; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var recyclerView: RecyclerView
    private lateinit var expenseList: ArrayList<Data>
    private lateinit var adapter: AllExpenseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_meeting_wise_expense, container, false)
    }

    override fun initUI(view: View?) {
        // The !! throws NullPointerException when view is null.
        recyclerView = view!!.meetingRecycler
    }

    override fun setData() {
        // Replaces any earlier list with an empty one on each call.
        expenseList = ArrayList()
    }


    private fun setRecyclerAdapter()
    {

    }

    override fun initListener() {

    }

}
