/*
 * Carries four nullable strings through an Android Parcel and rebuilds the object through CREATOR.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them. If
 * the two orders differ, values land in the wrong properties.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

data class XingXiu_Jx(
    val fangwei: String?, val intro: String?, val jx: String?, val xingxiu: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fangwei)
        parcel.writeString(intro)
        parcel.writeString(jx)
        parcel.writeString(xingxiu)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<XingXiu_Jx> {
        override fun createFromParcel(parcel: Parcel): XingXiu_Jx {
            return XingXiu_Jx(parcel)
        }

        override fun newArray(size: Int): Array<XingXiu_Jx?> {
            return arrayOfNulls(size)
        }
    }
}
