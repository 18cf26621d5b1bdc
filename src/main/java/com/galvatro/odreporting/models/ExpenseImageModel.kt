/*
 * Wraps one image string; as a data class it compares by value.
 */
package com.galvatro.odreporting.models

data class ExpenseImageModel (
    var image:String
    )
