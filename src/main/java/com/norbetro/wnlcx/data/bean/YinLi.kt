/*
 * Carries four nullable strings through an Android Parcel. cyue is a var, so it can change after
 * construction while the other three stay fixed. Because data class equality uses cyue, changing
 * it also changes the results of equals and hashCode.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class YinLi(
    val cda: String?, val cnian: String?,
    val cri: String?,
    var cyue: String?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: cda, cnian, cri, cyue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cda)
        parcel.writeString(cnian)
        parcel.writeString(cri)
        parcel.writeString(cyue)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YinLi> {
        override fun createFromParcel(parcel: Parcel): YinLi {
            return YinLi(parcel)
        }

        override fun newArray(size: Int): Array<YinLi?> {
            return arrayOfNulls(size)
        }
    }


}
