/*
 * Two nullable strings, c and n, made Parcelable; the Parcel constructor reads them in the order
 * that writeToParcel writes them.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class XingQi(val c: String?,val n:String?) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents()=0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(c)
            writeString(n)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XingQi> = object : Parcelable.Creator<XingQi> {
            override fun createFromParcel(source: Parcel): XingQi = XingQi(source)
            override fun newArray(size: Int): Array<XingQi?> = arrayOfNulls(size)
        }
    }
}
