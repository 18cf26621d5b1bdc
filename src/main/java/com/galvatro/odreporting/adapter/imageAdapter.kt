/*
 * Shows a list of images in a RecyclerView, loading each one with Picasso from the string form of
 * its list element into the row's ImageView. The list is nullable in its type, but counting and
 * binding both dereference it with `!!`, so it must be set before the RecyclerView lays out.
 */
package com.galvatro.odreporting.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.galvatro.odreporting.R

class imageAdapter(var context: Context, var imagesList: ArrayList<Any>?) :
    RecyclerView.Adapter<imageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Any element type works as long as its toString gives a string Picasso can load, such as
         * a URL.
         */
        fun onBind(imageModel: Any) {
            Log.d("imageIIII", imageModel.toString())
            Picasso.get().load(imageModel.toString())
                .into(itemView.findViewById<ImageView>(R.id.imgRecycler))
        }
    }

    interface onImageViewClick {
        fun onClick(position: Int, view: View, imageModel: Any)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's context rather than the parent's.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.image_layout, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Reads the position argument instead of the holder's adapter position.
        val imageModel: Any = imagesList!![position]
        holder.onBind(imageModel)
    }

    override fun getItemCount(): Int {
        Log.d("ImageNewwList", imagesList!!.size.toString())
        // imagesList must be non-null whenever the RecyclerView asks for a count.
        return imagesList!!.size
    }
}
