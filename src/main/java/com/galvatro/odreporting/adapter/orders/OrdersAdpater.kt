/*
 * Lists existing orders in a RecyclerView. Each row shows the order id, client, product count,
 * formatted creation date, delivery date, GST-inclusive amount, creator and status. The status
 * name picks the text color and the card background. Taps on the row and on the edit icon are
 * passed to two separate host callbacks, each with the OrdersData and the holder's
 * adapterPosition. The edit icon is also shown when the permissions held by the UserModel
 * singleton include the status-update permission, and that check runs on every bind.
 */
package com.galvatro.odreporting.adapter.orders

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.ordermodels.allOrders.OrdersData
import com.galvatro.odreporting.utils.DateTimeUtils

/**
 * The host supplies onClickEvent for row taps and editClick for edit-icon taps.
 */
class OrdersAdpater(
    var context: Context, var arrayOfOrders: ArrayList<OrdersData>,
    var onClickEvent: onItemClick,var editClick:onEditIconClick,
) : RecyclerView.Adapter<OrdersAdpater.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The row layout is inflated without attaching, so RecyclerView adds it later with the
        // parent's layout params.
        var view = LayoutInflater.from(context).inflate(R.layout.raw_order_management, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The row is looked up by the position argument, not by the holder's adapterPosition.
        holder.onBind(
            arrayOfOrders[position],
        )

    }

    override fun getItemCount(): Int {
        return arrayOfOrders.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(
            addOrdersModel: OrdersData
        ) {
            itemView.findViewById<TextView>(R.id.order_id).text = addOrdersModel.orderId
            itemView.findViewById<TextView>(R.id.clientName).text = addOrdersModel.clientName
            itemView.findViewById<TextView>(R.id.total_item).text = addOrdersModel.totalNumberOfProducts.toString()
            // Only createdAt goes through DateTimeUtils.getISO8601Parsed_new, while deliveryDate
            // below is shown exactly as received.
            val orderDate=DateTimeUtils.getISO8601Parsed_new(addOrdersModel.createdAt)

            itemView.findViewById<TextView>(R.id.order_date).text = orderDate
            itemView.findViewById<TextView>(R.id.delivery_date).text = addOrdersModel.deliveryDate
            itemView.findViewById<TextView>(R.id.amount).text = addOrdersModel.totalProductPriceWithGst.toString()
            // createdBy and the price are shown with plain toString, so no currency or number
            // formatting is applied.
            itemView.findViewById<TextView>(R.id.created_by).text = addOrdersModel.createdBy.toString()
            itemView.findViewById<TextView>(R.id.last_status).text = addOrdersModel.orderStatus.name

            // Color the status text and its box by the order status
            if(addOrdersModel.orderStatus.name=="Created"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.parseColor("#FC9F14"))
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#FED8B1"))
            }
            if(addOrdersModel.orderStatus.name=="Cancelled"){
                // Cancelled and Rejected share the same red text and pale red card.
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.RED)
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#ffcccb"))
            }
            if(addOrdersModel.orderStatus.name=="Rejected"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.RED)
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#ffcccb"))
            }
            if(addOrdersModel.orderStatus.name=="Approved"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.parseColor("#8F5CCD"))
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#C0A1E4"))
            }
            if(addOrdersModel.orderStatus.name=="Packed"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.BLUE)
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#7691F4"))
            }
            if(addOrdersModel.orderStatus.name=="Dispatched"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.parseColor("#07B6A5"))
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#99FAF0"))
            }
            if(addOrdersModel.orderStatus.name=="Delivered"){
                itemView.findViewById<TextView>(R.id.last_status).setTextColor(Color.parseColor("#01fe00"))
                itemView.findViewById<MaterialCardView>(R.id.llcurvedBox).setBackgroundColor(Color.parseColor("#D5FBD5"))
            }

            // The listener is replaced on every bind, and it reads adapterPosition when tapped, so
            // the index reflects the row's position at click time.
            itemView.setOnClickListener {
                onClickEvent.itemClick(addOrdersModel, adapterPosition)
            }
            itemView.findViewById<ImageView>(R.id.imgEditIcon).setOnClickListener {
                // The icon view itself is passed along with the order and position, so the host
                // gets the exact view that was tapped.
                editClick.onEditClick(addOrdersModel,adapterPosition,itemView.findViewById<ImageView>(R.id.imgEditIcon))
            }
            // Show the edit icon only to users allowed to update the order status
            val data = UserModel.getInstance(context).orderManagmentPermissionModel.permissionDto
            for (permision in data){
                // Surrounding whitespace is trimmed before the comparison, but the comparison
                // stays case-sensitive.
                val sfaPermissionName=permision.sfaPermissionDto.sfaPermissionName.toString().trim();
                if(sfaPermissionName.equals("Update Order Status")){
                    // The loop only ever sets VISIBLE. If no permission matches, the icon keeps
                    // whatever visibility it already had.
                    itemView.findViewById<ImageView>(R.id.imgEditIcon).visibility=View.VISIBLE

                }
            }


        }
    }


    /**
     * The host implements this to react to a tap on an order row.
     */
    interface onItemClick {
        fun itemClick(arrayOfOrders: OrdersData, position: Int)
    }
    /**
     * The host implements this to react to a tap on a row's edit icon.
     */
    interface onEditIconClick {
        fun onEditClick(arrayOfOrders: OrdersData, position: Int,imgEdit:ImageView)
    }


}
