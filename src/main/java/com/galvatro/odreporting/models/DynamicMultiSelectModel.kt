/*
 * Binds a TextView to a field that holds several values in arrayOfValue, along with its label,
 * name, inputType, uid and isMendatory flag.
 */
package com.galvatro.odreporting.models

import android.widget.TextView

class DynamicMultiSelectModel( var textView: TextView,
                               var isMendatory: Boolean,
                               var label:String,
                               var name:String,
                               var inputType:String,
                               var uid:String,
                               var arrayOfValue:ArrayList<String>)
