/*
 * Shows a list of TransactionDataModel items as consolidated cards inside TransactionActivity. The
 * constructor casts its Context to that activity. Binding a row tags it with its model and
 * dismisses the activity's progressBar and alertDialog.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.TransactionActivity
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel

import java.util.ArrayList

class ConsolidatedRecyclerAdapter(context: Context, private val info:ArrayList<TransactionDataModel>) : RecyclerView.Adapter<ConsolidatedRecyclerAdapter.ViewHolder>() {
    private var transactionActivity: TransactionActivity

    init {
            // Throws ClassCastException unless the adapter is built from a TransactionActivity.
            transactionActivity = context as TransactionActivity
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once per holder, not on every bind.
         */
        val income: TextView = itemView.findViewById(R.id.income_value_consolidated)
        val expenses: TextView = itemView.findViewById(R.id.expenses_value_consolidated)
        val sites:TextView=itemView.findViewById(R.id.sites_consolidated)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.cardview_recycler_consolidated, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = info[position]
        val ymodel: TransactionDataModel = info[position]

        // This repeats on each bind, so the first visible card ends the loading state.
        transactionActivity.apply {
            progressBar.visibility = View.GONE
            alertDialog.cancel()
        }

    }

    override fun getItemCount(): Int {
        // With an empty list no row binds, so the loading state stays shown.
        return info.size
    }
}
