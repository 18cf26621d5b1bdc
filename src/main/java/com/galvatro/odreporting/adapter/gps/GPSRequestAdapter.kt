/*
 * Fills a RecyclerView with rows inflated from row_gps_request, each carrying an info icon. Each
 * holder wires its icon once, when it is created, to the listener passed into the adapter and
 * reports that row's position.
 */
package com.galvatro.odreporting.adapter.gps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galvatro.odreporting.R

class GPSRequestAdapter(var itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<GPSRequestAdapter.GPSViewHolder>() {
    interface OnItemClickListener {
        fun onInfoClickListener(position: Int)
    }

    class GPSViewHolder(itemView: View, itemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView){
        val ivInfo: ImageView = itemView.findViewById(R.id.iv_info)
        init {
            ivInfo.setOnClickListener {
                // adapterPosition is read when the tap happens, so a recycled holder reports the
                // row it shows now. It can be RecyclerView.NO_POSITION while a layout change is
                // pending.
                itemClickListener.onInfoClickListener(adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GPSViewHolder {
        return GPSViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_gps_request,
                parent,
                false
            ), itemClickListener
        )
    }

    override fun getItemCount(): Int {
        return 5
    }

    override fun onBindViewHolder(holder: GPSViewHolder, position: Int) {

    }
}
