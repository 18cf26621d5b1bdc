/*
 * Holds id, hrmsComapnyid and isMeetingWise; as a plain class, it compares by reference.
 */
package com.galvatro.odreporting.models

class GetComapnyvariferModel (var id:Int,var hrmsComapnyid:Int,var isMeetingWise:Boolean)
