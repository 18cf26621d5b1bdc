/*
 * Gson fills this response holder: the data key becomes an ArrayList of Data, beside an integer
 * responseCode and description text.
 */
package com.galvatro.odreporting.models.testModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EXpenseClassModel(

    @SerializedName("data")
    val `data`: ArrayList<Data>,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("responseDescription")
    val responseDescription: String
)
