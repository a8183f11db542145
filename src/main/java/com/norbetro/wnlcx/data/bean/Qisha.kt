/*
 * Holds three nullable strings and carries them across Android Parcels, where the Parcel
 * constructor reads them back in the same order that writeToParcel writes them.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Qisha(val nian: String?,val ri:String?,val yue:String?):Parcelable{
    /**
     * The reads must follow the write order nian, ri, yue, because Parcel values have no names and
     * are read by position.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nian)
        writeString(ri)
        writeString(yue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Qisha> = object : Parcelable.Creator<Qisha> {
            override fun createFromParcel(source: Parcel): Qisha = Qisha(source)
            override fun newArray(size: Int): Array<Qisha?> = arrayOfNulls(size)
        }
    }
}
