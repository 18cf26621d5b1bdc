package com.galvatro.odreporting.models.ordermodels

/**
 * One line of an order: the product, its quantity, unit price and line total. Every value starts
 * as null until the screen sets it.
 */
class AddOrdersModel {
    var productId: Int? = null
    var productName: String? = null
    var quantity: Int? = null
    var prize: Any? = null
    var totalPrize: Double? = null
}
