/*
 * Gson fills this class from a response holding a list of Data entries, a responseCode and a
 * responseDescription.
 */
package com.galvatro.odreporting.models

import com.google.gson.annotations.SerializedName

data class CompanyWiseConfigResponseModel(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("responseDescription")
    val responseDescription: String
)
