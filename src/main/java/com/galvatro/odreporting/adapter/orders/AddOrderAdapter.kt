/*
 * Shows the order lines being built or reviewed in a RecyclerView, with product name, quantity,
 * unit price and line total in each row, all read from the shared arrayOfOrders list. A tap on a
 * row's delete icon goes back to the host through onDeleteClick with that line and its current
 * position. The host decides whether to drop the line and notify the adapter. isDeleteIconVisible
 * switches between an editable list, which shows delete icons and no summary, and a read-only
 * list, which hides the icons and opens the price summary under the final row.
 */
package com.galvatro.odreporting.adapter.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.ordermodels.AddOrdersModel
import java.util.ArrayList

/**
 * The host implements ondeleteClick. isDeleteIconVisible is read on every bind, so changing it
 * only takes effect on rows bound afterwards.
 */
class AddOrderAdapter(var context: Context, var arrayOfOrders: ArrayList<AddOrdersModel>, var ondeleteClick: onDeleteClick,var isDeleteIconVisible: Boolean) :
    RecyclerView.Adapter<AddOrderAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        var view = LayoutInflater.from(context).inflate(R.layout.order_items, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The holder gets the whole list plus the index and looks the row up itself.
        holder.onBind(arrayOfOrders, position)
    }

    override fun getItemCount(): Int {
        return arrayOfOrders.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(addOrdersModel: ArrayList<AddOrdersModel>, position: Int) {
            itemView.findViewById<TextView>(R.id.product_name).text =
                addOrdersModel[position].productName
            itemView.findViewById<TextView>(R.id.quantity).text =
                addOrdersModel[position].quantity.toString()
            itemView.findViewById<TextView>(R.id.tvPrize).text =
                addOrdersModel[position].prize.toString()
            itemView.findViewById<TextView>(R.id.total_amount).text =
                addOrdersModel[position].totalPrize.toString()

            val delImageView = itemView.findViewById<ImageView>(R.id.ivdelete)

            delImageView.setOnClickListener {

                // The line is fetched with the position captured at bind time, while the index
                // reported is adapterPosition at the moment of the tap.
                ondeleteClick.onDelete(addOrdersModel[position], adapterPosition)
            }

            // Visibility is set in both branches because holders are reused, and a reused row
            // would otherwise keep the previous row's state.
            if (isDeleteIconVisible)
                itemView.findViewById<ImageView>(R.id.ivdelete).visibility = View.VISIBLE
            else
                itemView.findViewById<ImageView>(R.id.ivdelete).visibility = View.GONE

            // The price summary is shown only under the last row, and only when the list is read-only
            if(!isDeleteIconVisible) {
                // For example, with three lines in read-only mode, only position 2 shows ll_price
                // and positions 0 and 1 hide it.
                if (position == arrayOfOrders.size - 1) {
                    itemView.findViewById<LinearLayout>(R.id.ll_price).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_price).visibility = View.GONE
                }
            }else{
                itemView.findViewById<LinearLayout>(R.id.ll_price).visibility = View.GONE
            }
        }
    }

    /**
     * The host implements this to receive the tapped line and its index.
     */
    interface onDeleteClick {
        fun onDelete(arrayOfOrders: AddOrdersModel, position: Int)
    }
}
