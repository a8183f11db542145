/*
 * Defines a row of the ORMLite table compass that can also be passed through an Android Parcel.
 * ORMLite generates id on insert and stores the two observable fields as serialized values. The
 * Parcelable methods write and read the fields in one fixed order, so both sides must change
 * together. The observable wrappers let data-binding views react when mUseType or mSelect changes.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "compass")
data class LuoCompass(
    @DatabaseField(generatedId = true)
    var id: Int? = null,
    @DatabaseField
    var compass: String? = null,
    @DatabaseField
    var type: Int = 0,
    @DatabaseField
    var compass_point: String? = null,
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var mUseType: ObservableInt = ObservableInt(2),
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var mSelect: ObservableBoolean = ObservableBoolean(false)
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a flag, 0 when absent or 1 followed by the value, so a row not
        // yet inserted keeps a null id after unparceling.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(compass)
        parcel.writeInt(type)
        parcel.writeString(compass_point)
        // Observable wrappers are written as Parcelables; createFromParcel reads them back with
        // this class's loader and asserts they are non-null.
        parcel.writeParcelable(mUseType, flags)
        parcel.writeParcelable(mSelect, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Shows the int held by mUseType rather than the wrapper object.
        return "LuoCompass(id=$id, compass=$compass, type=$type, compass_point=$compass_point, mUseType=${mUseType.get()}, mSelect=$mSelect)"
    }

    companion object CREATOR : Parcelable.Creator<LuoCompass> {
        override fun createFromParcel(parcel: Parcel): LuoCompass {
            return LuoCompass(
                when(parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable<ObservableInt>(LuoCompass::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(LuoCompass::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<LuoCompass?> {
            return arrayOfNulls(size)
        }
    }
}
