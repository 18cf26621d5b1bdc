/*
 * Binds an ImageView and a RecyclerView to one field, with an imageString plus the label, name,
 * inputType, uid and isMendatory metadata.
 */
package com.galvatro.odreporting.models

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class DynamicImageModel( var imageView: ImageView,
                         var isMendatory: Boolean,
                         var imageString:String,
                         var view: RecyclerView,
                         var label:String,
                         var name:String,
                         var inputType:String,
                         var uid:String)
