/*
 * Lists TransactionDataModel entries with OpenRecyclerAdapter, which is built on this fragment's
 * own dataList, so setData refreshes the screen by replacing that list's contents in place and
 * notifying.
 */
package com.galvatro.odreporting.pnloverview.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.adapter.OpenRecyclerAdapter
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel

class OpenFragment : Fragment() {
    private var openadapter: RecyclerView.Adapter<*>? = null
    private var recyclerView: RecyclerView? = null
    lateinit var url: String
    private val dataList:ArrayList<TransactionDataModel> = ArrayList()
   var branchId:Long?=0
    var clientId:Long?=0
    private var progressBarOpen: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View?{
        val view = inflater.inflate(R.layout.fragment_open, container, false)

         progressBarOpen = view.findViewById(R.id.progressBar2)
        recyclerView=view.findViewById(R.id.recyclerOpen)
        recyclerView!!.layoutManager=LinearLayoutManager(activity)
        // The adapter keeps a reference to dataList, which is why setData clears and refills that
        // same list instead of assigning a new one.
        openadapter=OpenRecyclerAdapter(dataList)
        recyclerView!!.adapter=openadapter

        return view
    }

    fun setData(openList: ArrayList<TransactionDataModel>){
        // An empty openList leaves no rows; if this runs before onCreateView, openadapter is null
        // so only the list is filled, and the rows show once the view is created.
        dataList.clear()
        dataList.addAll(openList)
        openadapter?.notifyDataSetChanged()
    }
}
