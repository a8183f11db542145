/*
 * Carries three nullable strings through an Android Parcel. writeToParcel and the Parcel
 * constructor both use the order e, p, t. Changing one order without the other swaps the values.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Yi(
    val e: String?, val p: String?, val t: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(e)
        parcel.writeString(p)
        parcel.writeString(t)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Yi> {
        override fun createFromParcel(parcel: Parcel): Yi {
            return Yi(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Yi?> {
            return arrayOfNulls(size)
        }
    }
}
