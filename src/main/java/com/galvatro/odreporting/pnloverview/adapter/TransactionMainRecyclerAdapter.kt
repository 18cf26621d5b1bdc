/*
 * Renders each FilterModel as a colored card row with a heading, income and expense totals, and a
 * collapsible inner section holding a nested list built by Transaction2ndRecyclerAdapter from the
 * model's incomeExpenseNameArrayList. The adapter only passes its constructor settings and the
 * list item to ViewHolder.bind, which does all view work. The inner section's starting visibility
 * comes from the stored IS_OPEN_TRANSACTION_RECYCLER preference, and tapping the card flips it.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.model.FilterModel
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils
import kotlin.math.roundToInt

/**
 * arrayList is held by reference, so changes to it show only after the adapter is notified;
 * cardMainColor must be a string Color.parseColor accepts, or every bind throws
 * IllegalArgumentException.
 */
class TransactionMainRecyclerAdapter(
    private val context: Context, val arrayList: ArrayList<FilterModel>, private val cardMainColor: String, private val caller: Int,
    private val isOpenRecycler: Boolean
) :
    RecyclerView.Adapter<TransactionMainRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_transaction_main, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A holder flagged not recyclable is kept out of RecyclerView's reuse pool, so a row's
        // toggled inner section and nested adapter stay with its own view.
        holder.setIsRecyclable(false)
        holder.bind(this.context, arrayList[position], position, cardMainColor, caller, isOpenRecycler)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(context: Context, filterModel: FilterModel, position: Int, colorMain: String, caller: Int, isOpenRecycler: Boolean) {
            itemView.findViewById<MaterialCardView>(R.id.cardMain).setCardBackgroundColor(Color.parseColor(colorMain))
            itemView.findViewById<MaterialCardView>(R.id.cardMain).setOnClickListener {
                if(itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).isVisible){
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = LinearLayout.GONE
                }else{
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = LinearLayout.VISIBLE
                }

            }
            // caller 4 heads the card with the vehicle number; any other value uses the record
            // type.
            if (caller != 4) {
                itemView.findViewById<TextView>(R.id.tvHeadingMain).text =filterModel.mobileTransactionDTOList.recordType
            }
            else{
                itemView.findViewById<TextView>(R.id.tvHeadingMain).text =filterModel.mobileTransactionDTOList.vehicleNumber
            }


            // Totals are rounded before the zero check, so 0.4 rounds to 0 and the text stays as
            // inflated, while 1234.6 becomes 1235 before formatting.
            if (filterModel.totalIncome.roundToInt()!=0){
                itemView.findViewById<TextView>(R.id.tvIncome).text =StringUtils.getIndianNumberFormat(filterModel.totalIncome.roundToInt())
            }

            if (filterModel.totalExpense.roundToInt()!=0){
                itemView.findViewById<TextView>(R.id.tvExpense).text =StringUtils.getIndianNumberFormat(filterModel.totalExpense.roundToInt())
            }

            //Check whether to open the transaction list inside individual Recycler container
            if (!PreferenceUtils.getBoolean(context, "IS_OPEN_TRANSACTION_RECYCLER")) {
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = LinearLayout.VISIBLE
            }
            else{
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = LinearLayout.GONE
            }

            // A fresh nested adapter and layout manager are made on each bind, so the inner list
            // always shows this model's entries.
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter = Transaction2ndRecyclerAdapter(
                context,
                filterModel,
                filterModel.incomeExpenseNameArrayList,
                isOpenRecycler
            )
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).layoutManager =
                LinearLayoutManager(context)
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter!!.notifyDataSetChanged()
        }
    }
}
