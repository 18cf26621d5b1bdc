/*
 * Declares an empty open class that other classes may extend.
 */
package com.galvatro.odreporting.expenses.popup

open class AddExpensesPopupClass
