/*
 * Mutable record pairing a name with a credited flag and expense text.
 */
package com.galvatro.odreporting.pnloverview.model

class TransactionHashSetModel {
    var name = ""
    var isCredited = false
    var expense = ""
}
