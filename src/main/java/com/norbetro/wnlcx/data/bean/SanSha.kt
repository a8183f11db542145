/*
 * Bundles three nullable string lists and makes them Parcelable. writeToParcel writes nian, ri and
 * yue as string lists, and the Parcel constructor rebuilds them with createStringArrayList in that
 * same order.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 三杀信息
 */
data class SanSha(val nian: List<String>?,val ri:List<String>?,val yue:List<String>?):Parcelable{
    /**
     * Each call takes the next list that writeToParcel wrote, so changing the order on either side
     * would put lists into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList()
    )
    override fun describeContents()=0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(nian)
            writeStringList(ri)
            writeStringList(yue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SanSha> = object : Parcelable.Creator<SanSha> {
            override fun createFromParcel(source: Parcel): SanSha = SanSha(source)
            override fun newArray(size: Int): Array<SanSha?> = arrayOfNulls(size)
        }
    }
}
