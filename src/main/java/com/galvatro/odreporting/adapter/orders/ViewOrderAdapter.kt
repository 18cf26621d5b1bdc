/*
 * Shows a list of order lines as rows of product name, quantity, price and total, using the
 * view_items layout. onBindViewHolder hands the whole order list and the position to the holder's
 * onBind, which fills the row and decides what else it shows. The first row also shows the column
 * titles, and the last row also shows a tax summary read from the first entry of taxDetailsModel.
 * Holders are reused, so each row sets both sections' visibility on every bind.
 */
package com.galvatro.odreporting.adapter.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.ordermodels.AddOrdersModel
import com.galvatro.odreporting.models.ordermodels.TaxDetailsModel

class ViewOrderAdapter
    (
    var context: Context,
    var arrayOfOrders: ArrayList<AddOrdersModel>,
    var taxDetailsModel: ArrayList<TaxDetailsModel>
) :
    RecyclerView.Adapter<ViewOrderAdapter.MyViewHolder>()
{
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Receives arrayOfOrders from onBindViewHolder, which is the same list the last-row check
         * below reads through the inner class.
         */
        fun onBind(addOrdersModel: ArrayList<AddOrdersModel>, position: Int){
            itemView.findViewById<TextView>(R.id.product_name).text = addOrdersModel[position].productName
            itemView.findViewById<TextView>(R.id.quantity).text =  addOrdersModel[position].quantity.toString()
            itemView.findViewById<TextView>(R.id.tvPrize).text =  addOrdersModel[position].prize.toString()
            itemView.findViewById<TextView>(R.id.total_amount).text =  addOrdersModel[position].totalPrize.toString()
            // Column titles are shown only above the first row
            if (position==0){
                itemView.findViewById<LinearLayout>(R.id.llTitles).visibility =View.VISIBLE
            }else{
                // GONE must be set here because a reused holder may have shown the titles at
                // position 0.
                itemView.findViewById<LinearLayout>(R.id.llTitles).visibility =View.GONE
            }
            // Tax summary is shown only below the last row
            if (position == arrayOfOrders.size-1){
                itemView.findViewById<LinearLayout>(R.id.ll_price).visibility =View.VISIBLE
                // Every tax field comes from element 0, so an empty taxDetailsModel throws
                // IndexOutOfBoundsException when the last row binds.
                itemView.findViewById<TextView>(R.id.total_rs).text = taxDetailsModel[0].totalRs
                itemView.findViewById<TextView>(R.id.sgst).text = taxDetailsModel[0].sGst
                itemView.findViewById<TextView>(R.id.cGst).text = taxDetailsModel[0].cGst
                itemView.findViewById<TextView>(R.id.igst).text = taxDetailsModel[0].iGst
                itemView.findViewById<TextView>(R.id.grand_total).text = taxDetailsModel[0].grandTotal
            }else{
                itemView.findViewById<LinearLayout>(R.id.ll_price).visibility =View.GONE
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_items, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(arrayOfOrders,position)
    }

    override fun getItemCount(): Int {
        return arrayOfOrders.size
    }
}
