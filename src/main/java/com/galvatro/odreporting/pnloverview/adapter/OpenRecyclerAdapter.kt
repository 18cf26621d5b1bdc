/*
 * Binds a list of TransactionDataModel entries to cards inflated from cardview_recycler_open.
 * RecyclerView drives the calls: getItemCount sizes the list, onCreateViewHolder builds a holder
 * that looks up its four TextViews once, and onBindViewHolder attaches the model at each position.
 * Binding stores that model as the item view's tag.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel

/**
 * One row per TransactionDataModel in info. The list is read as passed, so the row count follows
 * its current size.
 */
class OpenRecyclerAdapter(private val info: ArrayList<TransactionDataModel>) : RecyclerView.Adapter<OpenRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_recycler_open, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag keeps the row's model reachable from the item view alone, through itemView.tag.
        holder.itemView.tag = info[position]
        val response = info[position]
    }

    override fun getItemCount(): Int {
        return info.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a missing view id throw when the holder is created, rather than later when
         * the field is used.
         */
        val income = itemView.findViewById<TextView>(R.id.income_value_open)!!
        val expenses = itemView.findViewById<TextView>(R.id.expenses_value_open)!!
        val sites = itemView.findViewById<TextView>(R.id.sites_open)!!
        val openDate = itemView.findViewById<TextView>(R.id.date_open)!!
    }
}
