/*
 * Builds the second level of the breakdown: one card per name in arrayList, showing the total of
 * the FilterModel transactions that carry exactly that name. Depending on isIncome, binding
 * filters filterModel.incomeArrayList for CREDITED entries or expenseArrayList for DEBITED
 * entries, then collects the matches and sums their amounts. The matches feed a
 * Transaction4thRecyclerAdapter in the card's inner RecyclerView, which lists each transaction.
 * The card's inner list starts open or closed from a stored preference, and a tap toggles it only
 * when at least one transaction matched.
 */
package com.galvatro.odreporting.pnloverview.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.pnloverview.model.FilterModel
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils

import kotlin.math.roundToInt

class Transaction3rdRecyclerAdapter(
    private val context: Context,
    private val filterModel: FilterModel,
    val arrayList: ArrayList<String>,
    private val isIncome: Boolean,
    private val isOpenRecycler: Boolean
) : RecyclerView.Adapter<Transaction3rdRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_transaction_main, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are never recycled, so each one keeps its own matched transactions and inner
        // adapter.
        holder.setIsRecyclable(false)
        holder.bind(context, filterModel, arrayList[position], isIncome, isOpenRecycler)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the transactions matched for this row's name. The inner adapter and the click
         * listener both read this same list object.
         */
        private var incomeExpenseList = ArrayList<TransactionDataModel.MobileTransactionDTOList>()

        fun bind(
            context: Context,
            filterModel: FilterModel,
            name: String,
            isIncome: Boolean,
            isOpenRecycler: Boolean
        ) {
            // The list is cleared first because it is filled in place; without this, a rebind
            // would append the same transactions again and double both the total's source rows and
            // the inner row count.
            incomeExpenseList.clear()
            if (isIncome) {

                itemView.findViewById<MaterialCardView>(R.id.cardMain).setCardBackgroundColor(
                    Color.parseColor("#8bfacd")
                )
                var totalIncome = 0.0
                for (i in filterModel.incomeArrayList) {
                    // A row counts only if both the type and the name match exactly. For example,
                    // name Rent with CREDITED entries of 1200.4 and 300.3 and one DEBITED entry of
                    // 50 gives 1500.7, shown as 1501 after rounding.
                    if (i.transactionType == "CREDITED" && i.name == name) {
                        totalIncome += i.amount.toDouble()
                        incomeExpenseList.add(i)
                    }
                }
                itemView.findViewById<TextView>(R.id.tvIncome).text =
                    StringUtils.getIndianNumberFormat(totalIncome.roundToInt())


            } else {

                itemView.findViewById<MaterialCardView>(R.id.cardMain).setCardBackgroundColor(
                    Color.parseColor("#fda6a7")
                )
                var totalExpense = 0.0
                for (i in filterModel.expenseArrayList) {
                    // Mirrors the income branch over expenseArrayList; a name with no DEBITED
                    // match shows 0 and gets an empty inner list.
                    if (i.transactionType == "DEBITED" && i.name == name) {
                        totalExpense += i.amount.toDouble()
                        incomeExpenseList.add(i)
                    }
                }
                itemView.findViewById<TextView>(R.id.tvExpense).text =
                    StringUtils.getIndianNumberFormat(totalExpense.roundToInt())
            }

            itemView.findViewById<TextView>(R.id.tvHeadingMain).text = name

            itemView.findViewById<MaterialCardView>(R.id.cardMain).setOnClickListener {
                // The list size is read at tap time, so a card with no matching transactions
                // cannot be expanded by a tap, though the preference below can still show its
                // empty inner list.
                if(incomeExpenseList.size>0){

                    if(itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility==View.VISIBLE){
                        itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE
                    } else{
                        itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
                    }
                }
            }

            // This is applied after the listener so that each bind resets the inner list to the
            // preferred starting state: shown when the preference is false, hidden when it is
            // true.
            if(!PreferenceUtils.getBoolean(context,"IS_OPEN_TRANSACTION_RECYCLER")){
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
            } else{
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE
            }

            // The inner adapter gets the same incomeExpenseList and isIncome, so it lists exactly
            // the transactions summed above, each in the matching column.
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter =
                Transaction4thRecyclerAdapter(context, filterModel, incomeExpenseList, isIncome)
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).layoutManager =
                LinearLayoutManager(context)
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter!!.notifyDataSetChanged()

        }

    }
}
