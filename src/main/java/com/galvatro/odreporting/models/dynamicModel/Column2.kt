/*
 * Gson model for one form field descriptor in the second column; it has the same fields as Column1
 * plus an isHidden flag.
 */
package com.galvatro.odreporting.models.dynamicModel

import com.google.gson.annotations.SerializedName

/**
 * Column1 and Column2 share no common supertype, so code that handles fields from both columns
 * must treat each type separately.
 */
data class Column2(
    @SerializedName("compName")
    val compName: String,
    @SerializedName("component")
    val component: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("inputType")
    val inputType: String,
    @SerializedName("isExisting")
    val isExisting: Boolean,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("isMandetory")
    val isMandetory: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("mandetoryName")
    val mandetoryName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<String>,
    @SerializedName("order")
    val order: Int,
    @SerializedName("uid")
    val uid: String
)
