/*
 * Inflates the all-expense layout and keeps its RecyclerView plus a list of Data items for the
 * hooks that BaseFragment declares. onCreateView returns the view without attaching it to the
 * container. initUI must then get that same view, because it finds allRecycler inside it.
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
import kotlinx.android.synthetic.main.fragment_all_expense.view.*

class AllExpenseFragment : BaseFragment() {
    // This is lateinit and is set in initUI, so reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var recyclerView: RecyclerView
    private lateinit var expenseList: ArrayList<Data>
    private lateinit var adapter: AllExpenseAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_all_expense, container, false)
    }

    override fun initUI(view: View?) {
        // The !! throws NullPointerException if the view passed in is null.
        recyclerView = view!!.allRecycler
    }

    override fun setData() {
        // Each call replaces any earlier list with a new empty one.
        expenseList = ArrayList()
        UserModel.getInstance(context)
    }

    override fun initListener() {

    }

}
