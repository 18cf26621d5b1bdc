/*
 * Carries a user's permission records across Android Parcel boundaries. Each nested class writes
 * its fields to the Parcel in a fixed order, and its Parcel constructor reads them back in that
 * same order. The outer model writes its list with writeTypedList, and each UserSfaPermission
 * embeds one sfaPermissionDTO through writeParcelable. Any change to the field order must be made
 * on the write and read sides together.
 */
package com.galvatro.odreporting.models

import android.os.Parcel
import android.os.Parcelable

class OrderManagmentPermissionModel(
    var permissionDto: List<UserSfaPermission>
):Parcelable {
    /**
     * A null list read from the parcel becomes an empty list, so permissionDto is never null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(UserSfaPermission) ?: emptyList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(permissionDto)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcel machinery looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderManagmentPermissionModel> {
            override fun createFromParcel(parcel: Parcel): OrderManagmentPermissionModel {
                return OrderManagmentPermissionModel(parcel)
            }

            override fun newArray(size: Int): Array<OrderManagmentPermissionModel?> {
                return arrayOfNulls(size)
            }
        }

    class UserSfaPermission(
        var id:Int,
        var userId:Int,
        var sfaPermissionId:Int,
        var createdDate:Long,
        var isActive:Boolean,
        var sfaPermissionDto: sfaPermissionDTO
    ):Parcelable {
        /**
         * The order here mirrors writeToParcel: three ints, then a long, a byte and the nested
         * DTO. Swapping any two reads shifts every later value. The !! throws if the nested DTO
         * came back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(sfaPermissionDTO::class.java.classLoader)!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(userId)
            parcel.writeInt(sfaPermissionId)
            parcel.writeLong(createdDate)
            // The boolean is stored as a byte, 1 for true and 0 for false. The reader treats any
            // nonzero byte as true.
            parcel.writeByte(if (isActive) 1 else 0)
            parcel.writeParcelable(sfaPermissionDto, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserSfaPermission> {
            override fun createFromParcel(parcel: Parcel): UserSfaPermission {
                return UserSfaPermission(parcel)
            }

            override fun newArray(size: Int): Array<UserSfaPermission?> {
                return arrayOfNulls(size)
            }
        }

    }
    class sfaPermissionDTO(
        var id:Int,
        var sfaPermissionName:String,
        var createdDate:Long,
        var isActive:Boolean
    ):Parcelable {
        /**
         * readString().toString() turns a null string into the text "null" rather than failing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString().toString(),
            parcel.readLong(),
            parcel.readByte() != 0.toByte()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(sfaPermissionName)
            parcel.writeLong(createdDate)
            parcel.writeByte(if (isActive) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<sfaPermissionDTO> {
            override fun createFromParcel(parcel: Parcel): sfaPermissionDTO {
                return sfaPermissionDTO(parcel)
            }

            override fun newArray(size: Int): Array<sfaPermissionDTO?> {
                return arrayOfNulls(size)
            }
        }

    }

}
