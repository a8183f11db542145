/*
 * Parcelable pair of a nullable string and a nullable Int. The Int is written behind a presence
 * flag so that null survives the round trip.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Jian(
    val c: String?,
    val n: Int?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(c)
       // A null n writes only the flag 0; a value of 7 writes 1 and then 7.
       n?.let {
           parcel.writeInt(1)
           parcel.writeInt(it)
       } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Jian> {
        override fun createFromParcel(parcel: Parcel): Jian {
            return Jian(
                parcel.readString(),
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<Jian?> {
            return arrayOfNulls(size)
        }
    }
}
