/*
 * Carries two nullable strings, bu and shi, as a Parcelable: writeToParcel writes bu and then shi,
 * and createFromParcel reads them back in that same order.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 地母
 */
data class DiMu(val bu: String?, val shi: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bu)
        parcel.writeString(shi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiMu> {
        override fun createFromParcel(parcel: Parcel): DiMu {
            return DiMu(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DiMu?> {
            return arrayOfNulls(size)
        }
    }
}
