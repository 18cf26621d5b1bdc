/*
 * Holds tax and total amounts as strings, each empty until set.
 */
package com.galvatro.odreporting.models.ordermodels

class TaxDetailsModel{
    var totalRs: String = ""
    var iGst: String = ""
    var sGst: String =""
    var cGst: String = ""
    var grandTotal: String = ""
}
