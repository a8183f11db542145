/*
 * Holds a duration split into day, hour, minute and second counts, each an ObservableLong so that
 * bound views can follow changes, and parcels all four.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableLong

data class DataTimeLean(
    val day: ObservableLong = ObservableLong(),
    val hour: ObservableLong = ObservableLong(),
    val min: ObservableLong = ObservableLong(),
    val second: ObservableLong = ObservableLong()
) : Parcelable {

    /**
     * Writes the four parts in the fixed order day, hour, min, second, and createFromParcel relies
     * on this same order to put each value back in its field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(day, flags)
        out.writeParcelable(hour, flags)
        out.writeParcelable(min, flags)
        out.writeParcelable(second, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints the plain long values rather than the observable wrappers, for example day=1, hour=2,
     * min=3, second=4.
     */
    override fun toString(): String {
        return "DataTimeLean(day=${day.get()}, hour=${hour.get()}, min=${min.get()}, second=${second.get()})"
    }

    companion object CREATOR : Parcelable.Creator<DataTimeLean> {
        override fun createFromParcel(parcel: Parcel): DataTimeLean {
            return DataTimeLean(
                parcel.readParcelable<ObservableLong>(DataTimeLean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableLong>(DataTimeLean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableLong>(DataTimeLean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableLong>(DataTimeLean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DataTimeLean?> {
            return arrayOfNulls(size)
        }
    }

}
