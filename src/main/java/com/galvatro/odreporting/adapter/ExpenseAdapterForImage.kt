/*
 * Shows a row of expense images, using Picasso to load each ExpenseImageModel.image into the row's
 * image view. Two callbacks supplied by the caller report touches: the cancel icon calls
 * onImageViewClick.onClick, and the whole row calls OnViewClick.onViewClick. Each passes the
 * holder's adapter position, a view and the model. In view mode the cancel icon is hidden, so only
 * the row click remains.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.galvatro.odreporting.R
import com.galvatro.odreporting.models.ExpenseImageModel

class ExpenseAdapterForImage(
    var context: Context, var imagesList: ArrayList<ExpenseImageModel>,
    var isViewMode: Boolean, var onClick: onImageViewClick,var onViewCLick : OnViewClick,
) : RecyclerView.Adapter<ExpenseAdapterForImage.ViewHolder>() {




    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(imageModel: ExpenseImageModel) {
            Picasso.get().load(imageModel.image).into(itemView.findViewById<ImageView>(R.id.ivAddImageEX))
            var ivCancel = itemView.findViewById<ImageView>(R.id.cancelImag)
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // follows later moves. It can be NO_POSITION (-1) if the holder is being removed.
            ivCancel.setOnClickListener {
                onClick.onClick(adapterPosition, itemView.findViewById<ImageView>(R.id.ivAddImageEX) ,imageModel)
            }
            itemView.setOnClickListener {
                onViewCLick.onViewClick(adapterPosition,itemView, imageModel)
            }

            // Applied on every bind, and the icon is only ever set to GONE here.
            if (isViewMode){
                itemView.findViewById<ImageView>(R.id.cancelImag).visibility=View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(inflater.inflate(R.layout.raw_expense_layout,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val imageModel= imagesList.get(position)
        holder.onBind(imageModel)

    }

    override fun getItemCount(): Int {
        return imagesList.size
    }

    interface onImageViewClick{
        fun onClick(position: Int, view: View, imageModel: ExpenseImageModel)
    }

    interface OnViewClick{
        fun onViewClick(position: Int, view: View, imageModel: ExpenseImageModel)

    }
}
