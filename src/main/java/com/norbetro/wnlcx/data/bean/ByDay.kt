/*
 * Carries one day's almanac data between Android components as a Parcelable. writeToParcel
 * flattens the seventeen fields and the Parcel constructor, reached through
 * CREATOR.createFromParcel, rebuilds them, so adding, removing or reordering a field means
 * changing both sequences together, or every later field is read from the wrong bytes.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of the perpetual calendar, as MainApi.getByday returns it under its "Y-M-D" key.
 * Fields are read by the calendar, almanac, hour and auspicious-day pages.
 */
data class ByDay(
    val chong: String?,
    val dimu: DiMu?,
    val ganzhi: String?,
    val ji: List<String>?,
    val jian: Jian?,
    val kongwang: KongWang?,
    val luoshu: List<String>?,
    val qisha: Qisha?,
    val riqi: String?,
    val sansha: SanSha?,
    val shichen: ShiChen?,
    val suisha: String?,
    val xingqi: XingQi?,
    val xingxiu_jx: XingXiu_Jx?,
    val yi: List<String>?,
    val yiji: YiJi?,
    val yinli: YinLi?
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes; each nested bean goes through its own CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(DiMu::class.java.classLoader),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readParcelable(Jian::class.java.classLoader),
        parcel.readParcelable(KongWang::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readParcelable(Qisha::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(SanSha::class.java.classLoader),
        parcel.readParcelable(ShiChen::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(XingQi::class.java.classLoader),
        parcel.readParcelable(XingXiu_Jx::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readParcelable(YiJi::class.java.classLoader),
        parcel.readParcelable(YinLi::class.java.classLoader)
    )

    /**
     * Null strings and lists are recorded as null markers, so createStringArrayList and readString
     * return null for them; nested beans go through writeParcelable, which stores their class name
     * before their contents and passes flags on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chong)
        parcel.writeParcelable(dimu, flags)
        parcel.writeString(ganzhi)
        parcel.writeStringList(ji)
        parcel.writeParcelable(jian, flags)
        parcel.writeParcelable(kongwang, flags)
        parcel.writeStringList(luoshu)
        parcel.writeParcelable(qisha, flags)
        parcel.writeString(riqi)
        parcel.writeParcelable(sansha, flags)
        parcel.writeParcelable(shichen, flags)
        parcel.writeString(suisha)
        parcel.writeParcelable(xingqi, flags)
        parcel.writeParcelable(xingxiu_jx, flags)
        parcel.writeStringList(yi)
        parcel.writeParcelable(yiji, flags)
        parcel.writeParcelable(yinli, flags)
    }

    /**
     * No field holds a file descriptor, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Parcel looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ByDay> {
        override fun createFromParcel(parcel: Parcel): ByDay {
            return ByDay(parcel)
        }

        /**
         * Gives Parcel an array of nulls of the requested size to fill when it reads several
         * ByDay.
         */
        override fun newArray(size: Int): Array<ByDay?> {
            return arrayOfNulls(size)
        }
    }
}
