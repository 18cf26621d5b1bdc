/*
 * Binds each ExpensesDataModel in expenseArrayList, in list order, to a card_expenses_activity
 * card showing platform, date, user name, expense type, rounded cost, status and category. The
 * status text picks the card's background tint. An image URL other than the string "null" shows an
 * image that opens VisitingCardActivity on tap. ViewHolder looks up the card's views once, so
 * onBindViewHolder only assigns values.
 */
package com.galvatro.odreporting.expenses.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.activity.VisitingCardActivity
import com.galvatro.odreporting.expenses.dataModel.ExpensesDataModel

import java.util.ArrayList

import kotlin.math.roundToInt

class ExpensesAdapter(val context: Context, private val expenseArrayList: ArrayList<ExpensesDataModel>):RecyclerView.Adapter<ExpensesAdapter.ViewHolder>() {

    /**
     * Each view is found once when the holder is created and reused on every later bind.
     */
    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val tvTextExpenses =  itemView.findViewById(R.id.tv_name_expenses_card) as TextView
        val tvDateExpenses= itemView.findViewById(R.id.tv_date_expenses_card) as TextView
        val tvVehicleNumberExpenses= itemView.findViewById(R.id.tv_vehicle_no_expenses_card) as TextView
        val tvCostExpenses= itemView.findViewById(R.id.tv_cost_expenses_card) as TextView
        val tvExpenseTypeCardExpenses= itemView.findViewById(R.id.tv_expense_type_card) as TextView
        val tvStatusExpenses= itemView.findViewById(R.id.tv_status) as TextView
        val tvExpenseCategory= itemView.findViewById(R.id.tv_expense_category) as TextView
        val ivImageVisitingCard= itemView.findViewById(R.id.iv_image_expense_card) as ImageView
        val llCardExpense= itemView.findViewById(R.id.llCardExpense) as LinearLayout

    }

    // function to inflate view which is single item of recyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent's context, while tints and the image click use the
        // constructor's context.
        val inflator:LayoutInflater=LayoutInflater.from(parent.context)
        val view:View=inflator.inflate(R.layout.card_expenses_activity,parent,false)

        return ViewHolder(view)

    }


    override fun getItemCount(): Int {
        return expenseArrayList.size
    }

    // function to bind data to single views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current:ExpensesDataModel=expenseArrayList[position]

        holder.tvTextExpenses.text = current.platformType.toString().uppercase()
        holder.tvDateExpenses.text = current.expenseDateExpenses.toString()
        // Kotlin turns a null value into the text "null" through toString, so this check covers a
        // null name as well as the literal string.
        if(current.userNameExpenses.toString().equals("null"))
        {
            // Clears the field explicitly, because a reused card may still show the previous row's
            // name.
            holder.tvVehicleNumberExpenses.text = ""
        }
        else
        {
            holder.tvVehicleNumberExpenses.text = current.userNameExpenses.toString()
        }

        holder.tvExpenseTypeCardExpenses.text = current.expenseTypeExpenses.toString()
        // The !! throws NullPointerException on a null cost; roundToInt rounds to nearest with
        // ties upward, so 12.5 shows as "13" and 12.4 as "12".
        holder.tvCostExpenses.text = current.costExpenses!!.roundToInt().toString()
        holder.tvStatusExpenses.text = current.statusDTOExpenses.toString()
        // Only these three exact status strings set a tint; a status other than these sets none.
        if (current.statusDTOExpenses.toString().equals("Approved")) {
            holder.llCardExpense.backgroundTintList =
                ContextCompat.getColorStateList(context,R.color.lightGreen);
        }else if (current.statusDTOExpenses.toString().equals("Approval Pending")) {
            holder.llCardExpense.backgroundTintList =
                ContextCompat.getColorStateList(context,R.color.lightYellow);
        }else if (current.statusDTOExpenses.toString().equals("Approval Decline")) {
            holder.llCardExpense.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.lightRed);
        }
        holder.tvExpenseCategory.text = current.categoryExpensesName.toString()

        holder.ivImageVisitingCard.visibility = View.GONE
        if (current.imageURL.equals("null"))
        {
            holder.ivImageVisitingCard.visibility = View.GONE
        }
        else
        {
            // The image stays visible only for rows with a URL, and the listener passes that URL
            // with title "Expense Image" and callerType 1.
            holder.ivImageVisitingCard.visibility = View.VISIBLE
            // The listener captures this bind's current, and binding the holder again replaces it.
            holder.ivImageVisitingCard.setOnClickListener {
                context.startActivity(Intent(context, VisitingCardActivity::class.java).putExtra("visitingcard",current.imageURL).putExtra("title","Expense Image").putExtra("callerType",1))
            }
        }

    }



}
