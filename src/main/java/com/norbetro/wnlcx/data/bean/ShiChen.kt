/*
 * Groups seven nullable string lists and carries them through Android Parcels. writeToParcel
 * writes the lists in declaration order, and the Parcel constructor reads them back by position
 * with createStringArrayList, so both sides must name the fields in the same order. CREATOR is
 * what Android calls to rebuild single instances and arrays.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ShiChen(val caishen: List<String>?,
                   val chong: List<String>?,
                   val ji: List<String>?,
                   val jx: List<String>?,
                   val sha: List<String>?,
                   val shi: List<String>?,
                   val xishen: List<String>?):Parcelable{
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList()
    )

    override fun describeContents()=0

    /**
     * Adding a field means adding a write here and a matching read at the same position in the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(caishen)
            writeStringList(chong)
            writeStringList(ji)
            writeStringList(jx)
            writeStringList(sha)
            writeStringList(shi)
            writeStringList(xishen)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiChen> = object : Parcelable.Creator<ShiChen> {
            override fun createFromParcel(source: Parcel): ShiChen = ShiChen(source)
            override fun newArray(size: Int): Array<ShiChen?> = arrayOfNulls(size)
        }
    }
}
