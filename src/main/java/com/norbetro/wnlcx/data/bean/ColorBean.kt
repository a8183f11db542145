/*
 * Holds a color string and two observable flags, one for selection and one for an externally
 * triggered event, and writes them to a Parcel for passing between components.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class ColorBean(
    var color: ObservableField<String> = ObservableField(),
    var select: ObservableBoolean = ObservableBoolean(false),
    val eventExtrude: ObservableBoolean = ObservableBoolean(false)//用于外部触发
) : Parcelable {

    /**
     * Prints the values of color and eventExtrude, while select prints as the wrapper object
     * itself.
     */
    override fun toString(): String {
        return "ColorBean(color=${color.get()}, select=$select, eventExtrude=${eventExtrude.get()})"
    }

    /**
     * The color field goes in as a Serializable and the flags as Parcelables, in the order
     * createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(color)
        out.writeParcelable(select, flags)
        out.writeParcelable(eventExtrude, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ColorBean {
            // readSerializable returns an untyped object, so the cast to ObservableField<String>
            // is unchecked.
            return ColorBean(
                parcel.readSerializable() as ObservableField<String>,
                parcel.readParcelable<ObservableBoolean>(ColorBean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(ColorBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ColorBean?> {
            return arrayOfNulls(size)
        }
    }
}
