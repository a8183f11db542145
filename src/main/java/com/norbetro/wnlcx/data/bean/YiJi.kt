/*
 * Wraps a nullable list of Yi and stores it in an Android Parcel. Each item is written and read by
 * Yi's own parcel code.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class YiJi(
    val yi: List<Yi>?
) : Parcelable {
    // A leading 0 marks a null list; otherwise 1, the size and then each item follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: a written 1, then 2, then two items rebuild a two-element list. Reading
            // must stop after exactly size items so later data in the parcel stays aligned.
            val size = parcel.readInt()
            val list = ArrayList<Yi>(size)
            var i = 0
            while (i != size) {
                list.add(Yi.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = yi
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // Items are written in list order, which matches the read loop.
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YiJi> {
        override fun createFromParcel(parcel: Parcel): YiJi {
            return YiJi(parcel)
        }

        override fun newArray(size: Int): Array<YiJi?> {
            return arrayOfNulls(size)
        }
    }
}
