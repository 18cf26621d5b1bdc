/*
 * Gson fills this file record from keys fileUrl, id and isActive; only fileUrl is nullable.
 */
package com.galvatro.odreporting.models.testModel

import com.google.gson.annotations.SerializedName

data class UserFileExpenseDto(
    @SerializedName("fileUrl")
    val fileUrl: String? = null,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    val isActive: Boolean
)
