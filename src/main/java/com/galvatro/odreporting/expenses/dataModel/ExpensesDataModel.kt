/*
 * Holds one expense record, together with paging counts, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that sequence.
 * Adding, removing or reordering a field means changing both methods together; otherwise every
 * later value lands in the wrong property. Nullable numbers go through writeValue and readValue so
 * that null survives the round trip, while the non-null Int, Long and Boolean fields use
 * fixed-width primitives.
 */
package com.galvatro.odreporting.expenses.dataModel

import android.os.Parcel
import android.os.Parcelable

class ExpensesDataModel() : Parcelable {
    var totalPages: Int? = 0
    var numberOfElements: Int? = 0
    var totalElements: Int? = 0
    var idExpenses: Int? = 0
    var costExpenses: Double? = 0.0
    var expenseDateExpenses: String? = ""
    var nameExpense:String?=""
    var typeExpense:String?=""
    var expenseTypeExpenses: String? = ""
    var categoryExpensesName: String? = ""
    var remarksExpenses: String? = ""
    var branchNameExpenses: String? = ""
    var userIdExpenses: Int? = 0
    var statusDTOExpenses: String? = ""
    var platformType:String? = ""
    var createdByExpenses: Int? = 0
    var vehicleNumber: String? = ""
    var imageURL: String? = ""
    var expenseDateMilli : Long = 0
    var statusExpenses: Boolean = false
    var linkedWithUserExpenses: Boolean = false
    var vehicleRequiredExpenses: Boolean = false
    var branchIdExpenses: Int = 0
    var userNameExpenses:String? = null


    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        // readValue returns whatever writeValue stored, including null; the safe cast yields null
        // instead of throwing if the stored type is not Int.
        totalPages = parcel.readValue(Int::class.java.classLoader) as? Int
        numberOfElements = parcel.readValue(Int::class.java.classLoader) as? Int
        totalElements = parcel.readValue(Int::class.java.classLoader) as? Int
        idExpenses = parcel.readValue(Int::class.java.classLoader) as? Int
        costExpenses = parcel.readValue(Double::class.java.classLoader) as? Double
        expenseDateExpenses = parcel.readString()
        categoryExpensesName = parcel.readString()
        nameExpense = parcel.readString()
        typeExpense = parcel.readString()
        // Booleans travel as a single byte: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
        statusExpenses = parcel.readByte() != 0.toByte()
        linkedWithUserExpenses = parcel.readByte() != 0.toByte()
        vehicleRequiredExpenses = parcel.readByte() != 0.toByte()
        expenseTypeExpenses = parcel.readString()
        remarksExpenses = parcel.readString()
        imageURL = parcel.readString()
        // branchIdExpenses is non-null, so it uses readInt to match writeInt. readValue would not
        // work here, because writeValue puts a type tag before the value and the read would fall
        // out of step.
        branchIdExpenses = parcel.readInt()
        expenseDateMilli = parcel.readLong()
        branchNameExpenses = parcel.readString()
        userIdExpenses = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString can return null, so a missing user name comes back as null, matching the
        // field's default.
        userNameExpenses= parcel.readString()
        statusDTOExpenses= parcel.readString()
        platformType= parcel.readString()
        createdByExpenses = parcel.readValue(Int::class.java.classLoader) as? Int
        vehicleNumber = parcel.readString()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A totalPages of null is written with writeValue's null tag and reads back as null, not
        // 0.
        parcel.writeValue(totalPages)
        parcel.writeValue(numberOfElements)
        parcel.writeValue(totalElements)
        parcel.writeValue(idExpenses)
        parcel.writeValue(costExpenses)
        parcel.writeString(expenseDateExpenses)
        parcel.writeString(categoryExpensesName)
        parcel.writeString(nameExpense)
        parcel.writeString(typeExpense)
        parcel.writeByte(if (statusExpenses) 1 else 0)
        parcel.writeByte(if (linkedWithUserExpenses) 1 else 0)
        parcel.writeByte(if (vehicleRequiredExpenses) 1 else 0)
        parcel.writeString(expenseTypeExpenses)
        parcel.writeString(remarksExpenses)
        parcel.writeString(imageURL)
        parcel.writeInt(branchIdExpenses)
        parcel.writeLong(expenseDateMilli)
        parcel.writeString(branchNameExpenses)
        parcel.writeValue(userIdExpenses)
        parcel.writeString(userNameExpenses)
        parcel.writeString(statusDTOExpenses)
        parcel.writeString(platformType)
        parcel.writeValue(createdByExpenses)
        parcel.writeString(vehicleNumber)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework locates the creator through the static CREATOR field that this named companion
     * object produces, so the name must stay CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ExpensesDataModel> {
        override fun createFromParcel(parcel: Parcel): ExpensesDataModel {
            return ExpensesDataModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<ExpensesDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
