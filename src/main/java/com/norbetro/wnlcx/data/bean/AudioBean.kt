/*
 * Holds one audio entry's name, file path, divider flag and observable selection state, and
 * flattens them into a Parcel so the entry can pass between Android components.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class AudioBean(
    var mAudioName: String = "",
    var mAudioPath: String = "",//音频文件地址
    var mLineShow: Boolean = true,//是否一条分割线
    var select: ObservableBoolean = ObservableBoolean(false)
) :
    Parcelable {

    /**
     * Field order here must match the reads in createFromParcel, and the Boolean travels as an
     * int, with true as 1 and false as 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mAudioName)
        out.writeString(mAudioPath)
        out.writeInt(if (mLineShow) 1 else 0)
        out.writeParcelable(select, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioBean> {
        override fun createFromParcel(parcel: Parcel): AudioBean {
            // Reads the fields back in write order, and each !! throws if a string or the
            // selection comes back null.
            return AudioBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<ObservableBoolean>(AudioBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AudioBean?> {
            return arrayOfNulls(size)
        }

    }
}
