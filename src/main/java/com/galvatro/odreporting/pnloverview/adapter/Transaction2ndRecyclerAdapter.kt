/*
 * Builds the top layer of a nested income and expense breakdown: each string in incomeExpenseList
 * becomes one expandable card. Each card hands a list of names from FilterModel to a
 * Transaction3rdRecyclerAdapter in its own inner RecyclerView. The Income row shows
 * filterModel.totalIncome and the names in uniqueIncomeNamesArrayList, and every other row shows
 * totalExpense and uniqueExpenseNameArrayList. A stored preference decides whether the inner list
 * starts open, and tapping the card toggles it. The same FilterModel instance is passed down
 * through every layer, so all levels read one shared set of totals and lists.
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
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.StringUtils

import kotlin.math.roundToInt

class Transaction2ndRecyclerAdapter(
    private val context: Context,
    private val filterModel: FilterModel,
    private val incomeExpenseList: ArrayList<String>,
    private val isOpenRecycler: Boolean
) : RecyclerView.Adapter<Transaction2ndRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_transaction_main, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so a holder's expanded state and inner adapter
        // are never handed to another position.
        holder.setIsRecyclable(false)
        holder.bind(context, filterModel, incomeExpenseList[position],isOpenRecycler)
    }

    override fun getItemCount(): Int {
        return incomeExpenseList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the names passed to the inner adapter. The inner adapter keeps this same list
         * object, so the list is cleared and refilled in place on every bind rather than replaced.
         */
        private var incomeExpenseArrayList = ArrayList<String>()
        private var isIncome=false

        fun bind(context: Context, filterModel: FilterModel, incomeExpenseList: String, isOpenRecycler: Boolean) {

            itemView.findViewById<TextView>(R.id.tvHeadingMain).text = incomeExpenseList

            // Only the exact string "Income" takes this branch; any other heading, including a
            // differently cased one, is treated as expenses. For example, a list of Income and
            // Expense gives two cards, the first with the income total and income names.
            if(incomeExpenseList=="Income"){
                incomeExpenseArrayList.clear()
                isIncome=true
                incomeExpenseArrayList.addAll(filterModel.uniqueIncomeNamesArrayList)
                itemView.findViewById<TextView>(R.id.tvIncome).text =
                    StringUtils.getIndianNumberFormat(filterModel.totalIncome.roundToInt())
                itemView.findViewById<MaterialCardView>(R.id.cardMain).setCardBackgroundColor(
                    Color.parseColor("#50e2a9")
                )
            } else{
                isIncome=false
                incomeExpenseArrayList.clear()
                incomeExpenseArrayList.addAll(filterModel.uniqueExpenseNameArrayList)
                itemView.findViewById<TextView>(R.id.tvExpense).text =
                    StringUtils.getIndianNumberFormat(filterModel.totalExpense.roundToInt())
                itemView.findViewById<MaterialCardView>(R.id.cardMain).setCardBackgroundColor(
                    Color.parseColor("#f97274")
                )
            }

            // The listener flips between VISIBLE and GONE by reading the current visibility at tap
            // time, so it needs no stored flag.
            itemView.findViewById<MaterialCardView>(R.id.cardMain).setOnClickListener {
                if(itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility==View.VISIBLE){
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE
                } else{
                    itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
                }
            }

            // This runs on every bind after the listener is set, so the preference decides the
            // starting state: false shows the inner list and true hides it. Any rebind resets a
            // tapped state back to this value.
            if(!PreferenceUtils.getBoolean(context,"IS_OPEN_TRANSACTION_RECYCLER")){
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.VISIBLE
            } else{
                itemView.findViewById<LinearLayout>(R.id.linearLayoutInner).visibility = View.GONE
            }

            // A new inner adapter is attached on each bind. It shows one card per name from the
            // branch chosen above, and isIncome tells it whether to sum credits or debits.
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter=
                Transaction3rdRecyclerAdapter(context,filterModel,incomeExpenseArrayList,isIncome,isOpenRecycler)
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).layoutManager= LinearLayoutManager(context)
            // Asks the freshly set adapter to lay out its rows from the list as filled above.
            itemView.findViewById<RecyclerView>(R.id.subInnerRecycler).adapter!!.notifyDataSetChanged()


        }

    }
}
