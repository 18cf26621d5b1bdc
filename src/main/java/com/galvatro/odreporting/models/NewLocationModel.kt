/*
 * Holds one lat and long pair of Doubles, compared by value as a data class.
 */
package com.galvatro.odreporting.models

data class NewLocationModel(
    var lat: Double,
    var long: Double,
) {
}
