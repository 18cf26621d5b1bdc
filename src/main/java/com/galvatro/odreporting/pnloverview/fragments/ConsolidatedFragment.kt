/*
 * Shows a list of TransactionDataModel entries through ConsolidatedRecyclerAdapter, with the host
 * pushing data in through setData or setDataOwnFleet. Both setters replace the contents of the one
 * dataList the adapter was given and then notify it, so the adapter never needs a new list.
 */
package com.galvatro.odreporting.pnloverview.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.TransactionActivity
import com.galvatro.odreporting.pnloverview.adapter.ConsolidatedRecyclerAdapter
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel

class ConsolidatedFragment : Fragment() {
    private var consolidatedadapter: RecyclerView.Adapter<*>? = null
    lateinit var recyclerView: RecyclerView
    lateinit var url:String
    var branchId:Long?=0
    var clientId:Long?=0
    private val dataList:ArrayList<TransactionDataModel> = ArrayList()
    var branch:Boolean?=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_consolidated, container, false)
        recyclerView=view.findViewById(R.id.recyclerConsolidated)
        recyclerView.layoutManager= LinearLayoutManager(activity)
        // The fragment must be attached to a TransactionActivity here; otherwise the !! throws
        // NullPointerException or the cast throws ClassCastException.
        consolidatedadapter= ConsolidatedRecyclerAdapter(activity!! as TransactionActivity,dataList)
        recyclerView.adapter=consolidatedadapter
        return view
    }

    fun setData(closedList: ArrayList<TransactionDataModel>){
        // Called before onCreateView, the list is still filled but the null adapter skips the
        // notify; the rows appear once the adapter is built on this list.
        dataList.clear()
        dataList.addAll(closedList)
        consolidatedadapter?.notifyDataSetChanged()
    }
    fun setDataOwnFleet(closedList: ArrayList<TransactionDataModel>){
        dataList.clear()
        dataList.addAll(closedList)
        consolidatedadapter?.notifyDataSetChanged()
    }
}
