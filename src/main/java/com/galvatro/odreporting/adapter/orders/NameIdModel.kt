/*
 * Holds a display name paired with a numeric id.
 */
package com.galvatro.odreporting.adapter.orders

data class NameIdModel(
    var name:String,
    var id:Int
)
