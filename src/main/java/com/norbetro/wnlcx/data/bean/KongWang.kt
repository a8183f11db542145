/*
 * Holds three nullable strings named nian, ri and yue and makes them Parcelable, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class KongWang(
    val nian: String?,
    val ri: String?,
    val yue: String?
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nian)
        parcel.writeString(ri)
        parcel.writeString(yue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KongWang> {
        override fun createFromParcel(parcel: Parcel): KongWang {
            // Constructor arguments are positional, so the three reads map to nian, ri and yue in
            // the order written; reordering either side silently swaps values.
            return KongWang(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<KongWang?> {
            return arrayOfNulls(size)
        }
    }
}
