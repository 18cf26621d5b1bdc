/*
 * Binds a list of expense records into RecyclerView rows, colouring each card by its status and
 * showing approve, reject and attachment controls for each record. Each ViewHolder's bind fills
 * every view from one Data item and sets both branches of each visibility and text choice, so a
 * recycled row keeps nothing from its earlier item. Clicks are not handled here. The three
 * listener interfaces passed to the constructor receive the row's adapter position together with
 * the whole shared list, so callers index that list themselves and need it to match what the
 * adapter shows.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.testModel.Data
import com.galvatro.odreporting.utils.DateTimeUtils
import kotlinx.android.synthetic.main.view_expense_layout.view.*

import java.text.DecimalFormat
import java.util.ArrayList

/**
 * expenseList is held by reference, so changes made to it elsewhere appear only after the adapter
 * is notified; context is used only for inflating rows.
 */
class AllExpenseAdapter (var context:Context, var expenseList:ArrayList<Data>, var onClick:onEyeClick, var onAppClick:onApproveClicked,
                        var onCanceledClicked:onRejectClicked) :
    RecyclerView.Adapter<AllExpenseAdapter.ViewHolder>() {
    /**
     * Each callback gets the position and the full list rather than the single item.
     */
    interface  onEyeClick{
        fun onClick(position: Int, expenseList: ArrayList<Data>)
    }
    interface onApproveClicked{
        fun onAppClick(position: Int, expenseList: ArrayList<Data>)
    }
    interface onRejectClicked{
        fun onCanceledClicked(position: Int, expenseList: ArrayList<Data>)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_expense_layout,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(expenseList[position])

    }

    override fun getItemCount(): Int {
        Log.d("ExpenseListSize", expenseList.size.toString())
        return expenseList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: Data) {
            // Show the applied amount only when it differs from the expense amount
            if(data.appliedAmount!=null&&data.appliedAmount!=data.amount){
                itemView.tvAppliedAmountStatic.visibility = View.VISIBLE

                itemView.tvAppliedAmount.visibility = View.VISIBLE


                itemView.tvAppliedAmount.text = data.appliedAmount.toString()+" Rs"

            }else{
                itemView.tvAppliedAmountStatic.visibility = View.GONE

                itemView.tvAppliedAmount.visibility = View.GONE
            }
            // The approve and reject buttons appear or hide together, shown only for records
            // flagged updatable.
            if (data.isUpdatable){
                itemView.btnAprroveNew.visibility = View.VISIBLE
                itemView.btnRejectNew.visibility = View.VISIBLE

            }else{
                itemView.btnAprroveNew.visibility = View.GONE
                itemView.btnRejectNew.visibility = View.GONE
            }
             // The status sets the card stroke and background. APPROVED splits again on the same
             // applied-amount test as above, so an approved record with a differing applied amount
             // gets its own colours. REJECTED has its own colours, and any other status, including
             // null, falls to the last branch with a white background.
             if(data.expenseStatus=="APPROVED"){
                 if(data.appliedAmount!=null&&data.appliedAmount!=data.amount){
                     itemView.parentLayout.strokeColor= Color.parseColor("#ADD8E6")
                     itemView.tvExpenseStatus.text = data.expenseStatus
                     itemView.childLayout.setBackgroundResource(R.color.Light_Blue)
                 }else {
                     itemView.parentLayout.strokeColor= Color.parseColor("#228B22")
                     itemView.tvExpenseStatus.text = data.expenseStatus
                     itemView.childLayout.setBackgroundResource(R.color.greenNormal)
                 }
            }else
                if(data.expenseStatus=="REJECTED") {
                    itemView.parentLayout.strokeColor= Color.parseColor("#FF0000")
                    itemView.childLayout.setBackgroundResource(R.color.lightRed)
                    itemView.tvExpenseStatus.text = data.expenseStatus
                }else{
                    itemView.parentLayout.strokeColor = Color.parseColor("#808080")
                    itemView.childLayout.setBackgroundResource(R.color.white)
                    itemView.tvExpenseStatus.text = data.expenseStatus
                }
            itemView.tvUserNameExpense.text=data.userName.toString()+" ("+data.userEmpCode+")"
            itemView.tvExpenseType.text=data.hrmsExpenseTypeDto.hrmsExpenseName

            // "0.00" always prints exactly two decimals with no grouping, so 1234.5 becomes
            // "1234.50" and 0.5 becomes "0.50".
            val format = DecimalFormat("0.00")
            val twoDecimal =  format.format(data.amount)
            itemView.tvExpenseAmount.text=twoDecimal +" Rs"
            itemView.tvDate.text=DateTimeUtils.getDateFromMilliSec2(data.createdAt)
            itemView.tvReScheduleDate.text=DateTimeUtils.getDateFromMilliSec2(data.expenseDate)
            // This is true only when clientName is null, while an empty name is shown as it is,
            // unlike remarks below.
            if (data.clientName.equals(null)){
                itemView.tvMeetingDetails.text="NA"
            }else {
                itemView.tvMeetingDetails.text = data.clientName
            }
            // Null and empty remarks both show "NA".
            if (data.remarks.isNullOrEmpty()){
                itemView.tvSceduledRemark.text="NA"
            }else {
                itemView.tvSceduledRemark.text = data.remarks
            }
            // A communication link takes precedence over a daily-distance link, and with neither
            // the text is cleared so a recycled row keeps no old letter.
            if(data.communicationId!=null){
                itemView.tvStatus.text="M"
            }else if (data.odDailyDistanceId!=null){
                itemView.tvStatus.text="D"
            }else{
                itemView.tvStatus.text=""
            }
            // The attachment icon shows only for a non-null, non-empty file list.
            if (data.userFileExpenseDto!=null&&!data.userFileExpenseDto.isNullOrEmpty()){
            itemView.eyeImg.visibility = View.VISIBLE
            }else{
                itemView.eyeImg.visibility = View.GONE
            }
           // Listeners read adapterPosition at click time, so they report the row's current place,
           // which is RecyclerView.NO_POSITION (-1) while the row is being removed.
           itemView.eyeImg.setOnClickListener {
               onClick.onClick(adapterPosition,expenseList)
           }

            itemView.btnAprroveNew.setOnClickListener {
                onAppClick.onAppClick(adapterPosition,expenseList)
            }
            itemView.btnRejectNew.setOnClickListener {
                onCanceledClicked.onCanceledClicked(adapterPosition,expenseList)
            }
        }
    }

}
