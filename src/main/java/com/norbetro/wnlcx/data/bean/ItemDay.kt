/*
 * Carries two nullable strings, p and r, and makes them Parcelable so an ItemDay can be passed
 * through an Android Parcel.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemDay(
    val p: String?,
    val r: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(p)
        parcel.writeString(r)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemDay> {
        override fun createFromParcel(parcel: Parcel): ItemDay {
            // Reads the two strings in the order writeToParcel wrote them; changing either order
            // would swap p and r.
            return ItemDay(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItemDay?> {
            return arrayOfNulls(size)
        }
    }
}
