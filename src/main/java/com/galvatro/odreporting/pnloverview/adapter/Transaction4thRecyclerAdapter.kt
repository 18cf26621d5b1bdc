/*
 * Shows the bottom level of the breakdown: one row per transaction in incomeExpenseList, inflated
 * from row_transaction_4th_layer. Each row shows the transaction's name, its transactionDate
 * formatted through DateTimeUtils, and its amount. The amount goes in the income or expense column
 * according to the single isIncome flag given for the whole list.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.model.FilterModel
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.StringUtils

import kotlin.math.roundToInt

class Transaction4thRecyclerAdapter(
    private val context: Context,
    private val filterModel: FilterModel,
    private val incomeExpenseList: ArrayList<TransactionDataModel.MobileTransactionDTOList>,
    private val isIncome:Boolean
) : RecyclerView.Adapter<Transaction4thRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_transaction_4th_layer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are never recycled, so each row keeps the views it was bound with.
        holder.setIsRecyclable(false)
        holder.bind(context, filterModel, incomeExpenseList[position],isIncome)
    }

    override fun getItemCount(): Int {
        return incomeExpenseList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(context: Context, filterModel: FilterModel, incomeExpenseList: TransactionDataModel.MobileTransactionDTOList, isIncome: Boolean) {

            itemView.findViewById<TextView>(R.id.tvHeadingMain).text = incomeExpenseList.name
            itemView.findViewById<TextView>(R.id.tvHeadingDate).text =
                DateTimeUtils.getDateFromMilliSec(incomeExpenseList.transactionDate)

            // Only one of the two amount views is written; the other keeps whatever text the
            // layout gives it.
            if(isIncome){
                itemView.findViewById<TextView>(R.id.tvIncome).text =
                    StringUtils.getIndianNumberFormat(incomeExpenseList.amount.toDouble().roundToInt())
            } else{
                itemView.findViewById<TextView>(R.id.tvExpense).text =
                    StringUtils.getIndianNumberFormat(incomeExpenseList.amount.toDouble().roundToInt())
            }
        }

    }
}
