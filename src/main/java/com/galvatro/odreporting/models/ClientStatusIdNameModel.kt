/*
 * Makes a client status id and name Parcelable, written as id then name and read back in that
 * order.
 */
package com.galvatro.odreporting.models

import android.os.Parcel
import android.os.Parcelable

class ClientStatusIdNameModel(var id:Int, var name:String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientStatusIdNameModel> {
        override fun createFromParcel(parcel: Parcel): ClientStatusIdNameModel {
            return ClientStatusIdNameModel(parcel)
        }

        override fun newArray(size: Int): Array<ClientStatusIdNameModel?> {
            return arrayOfNulls(size)
        }
    }


}
