/*
 * Stores one nullable image URL as a LitePal-saved row that can also pass through a Parcel, where
 * writeToParcel and CREATOR must keep the same single-string layout.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

data class HistoryDatabase(var imgInitialUrl: String?) : LitePalSupport(), Parcelable {

    override fun toString(): String {
        return "HistoryDatabase(imgInitialUrl=$imgInitialUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgInitialUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryDatabase> {
        override fun createFromParcel(parcel: Parcel): HistoryDatabase {
            // Reads back the single string writeToParcel wrote; a null URL stays null.
            return HistoryDatabase(parcel.readString())
        }

        override fun newArray(size: Int): Array<HistoryDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
