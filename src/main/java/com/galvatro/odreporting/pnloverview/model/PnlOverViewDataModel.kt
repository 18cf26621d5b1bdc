/*
 * Mutable profit-and-loss row that Android can pass between components as a Parcelable. The Parcel
 * constructor and writeToParcel move the same fields in one fixed sequence. That sequence differs
 * from declaration order: siteExpenses comes before payments, and totalHo comes before callerType.
 * CREATOR builds instances through that constructor. secondList and thirdList hold more rows of
 * this same type, so flattening a row recurses into each child.
 */
package com.galvatro.odreporting.pnloverview.model

import android.os.Parcel
import android.os.Parcelable

class PnlOverViewDataModel() : Parcelable {
    var name: String? = null
    var billing = 0.0
    var profitNLoss = 0.0
    var percentage = 0.0
    var hoExpenses = 0.0
    var ownFleetTotalExpenses = 0.0
    var payments = 0.0
    var dataCheckHoValue = 0.0
    var siteExpenses = 0.0
    var color: String? = ""
    var isSelected = false
    var hoCbChecked = false
    var secondList: ArrayList<PnlOverViewDataModel>? = null
    var thirdList: ArrayList<PnlOverViewDataModel>? = null
    var nameInner: String? = null
    var fromDateDataModel: Long = 0
    var toDateDataModel: Long = 0
    var clientId: Long = 0
    var branchId: Long = 0
    var empId: Long = 0
    var callerType: Int = 0
    var totalHo: Long = 0
    /**
     * Reads values back in exactly the sequence writeToParcel wrote them. A Parcel carries no
     * field names, so moving one read shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        billing = parcel.readDouble()
        profitNLoss = parcel.readDouble()
        percentage = parcel.readDouble()
        hoExpenses = parcel.readDouble()
        ownFleetTotalExpenses = parcel.readDouble()
        siteExpenses = parcel.readDouble()
        payments = parcel.readDouble()
        dataCheckHoValue = parcel.readDouble()
        // Any nonzero byte reads back as true, so the 1 written for true restores the flag.
        isSelected = parcel.readByte() != 0.toByte()
        hoCbChecked = parcel.readByte() != 0.toByte()
        nameInner = parcel.readString()
        fromDateDataModel = parcel.readLong()
        toDateDataModel = parcel.readLong()
        clientId = parcel.readLong()
        branchId = parcel.readLong()
        empId = parcel.readLong()
        totalHo = parcel.readLong()
        callerType = parcel.readInt()
        color = parcel.readString()
        // The nested lists are read back into their fields; a list written as null reads back as null
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        secondList = parcel.readArrayList(PnlOverViewDataModel::class.java.classLoader) as ArrayList<PnlOverViewDataModel>?
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        thirdList = parcel.readArrayList(PnlOverViewDataModel::class.java.classLoader) as ArrayList<PnlOverViewDataModel>?
    }

    /**
     * Writes the scalar fields first and the two nested lists last. Each child row in those lists
     * is written through this same method, so every level of a nested tree is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(billing)
        parcel.writeDouble(profitNLoss)
        parcel.writeDouble(percentage)
        parcel.writeDouble(hoExpenses)
        parcel.writeDouble(ownFleetTotalExpenses)
        parcel.writeDouble(siteExpenses)
        parcel.writeDouble(payments)
        parcel.writeDouble(dataCheckHoValue)
        // Each flag goes out as one byte, 1 for true and 0 for false, which matches the nonzero
        // check on read.
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
        parcel.writeByte((if (hoCbChecked) 1 else 0).toByte())
        parcel.writeString(nameInner)
        parcel.writeLong(fromDateDataModel)
        parcel.writeLong(toDateDataModel)
        parcel.writeLong(clientId)
        parcel.writeLong(branchId)
        parcel.writeLong(empId)
        parcel.writeLong(totalHo)
        parcel.writeInt(callerType)
        parcel.writeString(color)
        parcel.writeList(secondList)
        parcel.writeList(thirdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR so the Android framework can find it when rebuilding this class
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PnlOverViewDataModel> {
        override fun createFromParcel(parcel: Parcel): PnlOverViewDataModel {
            return PnlOverViewDataModel(parcel)
        }

        override fun newArray(size: Int): Array<PnlOverViewDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
