/*
 * Holds one task's record (names, remarks, ids, dates, status, done and checked flags, and paging
 * values) and lets Android pass it between components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel, the Parcel constructor reads them back in the same fixed order, and
 * CREATOR is how the platform rebuilds single instances and arrays.
 */
package com.galvatro.odreporting.taskManagement.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so the no-argument constructor yields an empty record that callers
 * fill field by field.
 */
class TaskMgmtDataModel() : Parcelable {
    var nameTask: String? = ""
    var information: String? = ""
    var taskDoneByName: String? = ""
    var doneRemarks: String? = ""
    var taskDoneById: Int? = 0
    var taskCheckById: Int? = 0
    var taskCheckByName: String? = ""
    var taskEscalatedToId: Int? = 0
    var checkId: Int? = 0
    var doneId: Int? = 0
    var donedate: Long = 0
    var notDoneDate: Long = 0
    var checkDate: Long = 0
    var id: Int? = 0
    var status: String? = ""
    var checkRemarks: String? = ""
    var taskEscalatedToName: String? = ""
    var ltlId: Int? = 0
    var baseBranchId: Int? = 0
    var userId: Int? = 0
    var doneTask: Boolean = false
    var checkTask: Boolean = false
    var pageNo: Int? = 0
    var pageSize: Int? = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data is positional, so
     * reordering, adding or removing a field on one side without the other shifts every later read
     * onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue restores the null written for an unset Int, and as? turns any non-Int value
        // into null instead of throwing.
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        baseBranchId = parcel.readValue(Int::class.java.classLoader) as? Int
        pageNo = parcel.readValue(Int::class.java.classLoader) as? Int
        pageSize = parcel.readValue(Int::class.java.classLoader) as? Int
        ltlId = parcel.readValue(Int::class.java.classLoader) as? Int
        checkId = parcel.readValue(Int::class.java.classLoader) as? Int
        doneId = parcel.readValue(Int::class.java.classLoader) as? Int
        nameTask = parcel.readString()
        donedate = parcel.readLong()
        notDoneDate = parcel.readLong()
        checkDate = parcel.readLong()
        information = parcel.readString()
        taskDoneByName = parcel.readString()
        status = parcel.readString()
        doneRemarks = parcel.readString()
        taskDoneById = parcel.readValue(Int::class.java.classLoader) as? Int
        taskCheckById = parcel.readValue(Int::class.java.classLoader) as? Int
        taskCheckByName = parcel.readString()
        taskEscalatedToId = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        doneTask = parcel.readByte() != 0.toByte()
        checkTask = parcel.readByte() != 0.toByte()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        checkRemarks = parcel.readString()
        taskEscalatedToName = parcel.readString()
    }
    /**
     * Nullable Ints use writeValue, which records a type tag so null survives the round trip.
     * Longs and Booleans are non-null and use fixed-size writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeValue(baseBranchId)
        parcel.writeValue(pageNo)
        parcel.writeValue(pageSize)
        parcel.writeValue(ltlId)
        parcel.writeValue(checkId)
        parcel.writeValue(doneId)
        parcel.writeString(nameTask)
        parcel.writeLong(donedate)
        parcel.writeLong(notDoneDate)
        parcel.writeLong(checkDate)
        parcel.writeString(information)
        parcel.writeString(taskDoneByName)
        parcel.writeString(status)
        parcel.writeString(doneRemarks)
        parcel.writeValue(taskDoneById)
        parcel.writeValue(taskCheckById)
        parcel.writeString(taskCheckByName)
        parcel.writeValue(taskEscalatedToId)
        parcel.writeByte(if (doneTask) 1 else 0)
        parcel.writeByte(if (checkTask) 1 else 0)
        parcel.writeValue(id)
        parcel.writeString(checkRemarks)
        parcel.writeString(taskEscalatedToName)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<TaskMgmtDataModel> {
        override fun createFromParcel(parcel: Parcel): TaskMgmtDataModel {
            return TaskMgmtDataModel(parcel)
        }
        override fun newArray(size: Int): Array<TaskMgmtDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
