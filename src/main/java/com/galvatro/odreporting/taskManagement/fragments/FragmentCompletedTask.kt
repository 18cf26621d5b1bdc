/*
 * Shows completed tasks as a vertical list backed by taskList, which the fragment owns.
 * onCreateView binds a CustomAdapterForCompleted to that list, and setData swaps its contents and
 * asks the adapter to redraw. Because setData changes taskList in place and never reassigns it,
 * the list given to the adapter stays the same object.
 */
package com.galvatro.odreporting.taskManagement.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.taskManagement.adapters.CustomAdapterForCompleted
import com.galvatro.odreporting.taskManagement.model.TaskMgmtDataModel

open class FragmentCompletedTask : Fragment() {
    lateinit var recyclerView: RecyclerView
    var taskList: ArrayList<TaskMgmtDataModel> = java.util.ArrayList<TaskMgmtDataModel>()
    var completedTaskAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_completed_task, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_completed_task)
        recyclerView.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        // activity!! throws if the fragment is not attached to an activity when its view is built.
        completedTaskAdapter = CustomAdapterForCompleted(activity!!, taskList)
        recyclerView.setAdapter(completedTaskAdapter)
        return view
    }


    /**
     * If the view has not been created yet, completedTaskAdapter is still null, so only taskList
     * is filled and the rows appear once onCreateView binds the adapter.
     */
    fun setData(list: ArrayList<TaskMgmtDataModel>) {
        taskList.clear()
        taskList.addAll(list)
        completedTaskAdapter?.notifyDataSetChanged()
    }

}
