/*
 * Holds one Gregorian date and its lunar counterpart as a row of the ORMLite table "data" and as
 * an Android Parcelable. Every constructor field except mLunarDayCount is a database column, but
 * all fields travel through a Parcel. writeToParcel and createFromParcel must handle the fields in
 * the same order, because a Parcel is read back by position with no field names.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

/**
 * 农历数据库实体类
 */
@DatabaseTable(tableName = "data")
data class DateLunarEntity(
    @DatabaseField(generatedId = true)
    var id: Int? = null,
    // 公历
    @DatabaseField()
    var year: Int = 0,// 年

    @DatabaseField()
    var moth: Int = 0,// 月

    @DatabaseField()
    var day: Int = 0,// 日

    // 当前 公历 对应的农历
    @DatabaseField()
    var yearLunar: Int = 0,

    @DatabaseField()
    var mothLunar: Int = 0,

    @DatabaseField()
    var dayLunar: Int = 0,

    @DatabaseField()
    var mLunarYear: String? = null,//农历年

    @DatabaseField()
    var mLunarMoth: String? = null,//农历月

    @DatabaseField()
    var mLunarDay: String? = null,//农历日

    @DatabaseField()
    var mIsSoloOrLunar: Boolean = true,//true选中阳历  false为农历选中

    //农历那年那月那天有多少天
    var mLunarDayCount: Int? = 0,

    @DatabaseField()
    var mGanZhi: String? = null,//干支纪年

    @DatabaseField()
    var mWeek: String? = null//星期

) : Parcelable {


    companion object CREATOR : Parcelable.Creator<DateLunarEntity> {
        override fun createFromParcel(parcel: Parcel): DateLunarEntity {
            // Arguments are read in constructor order, which matches the write order in
            // writeToParcel; each nullable Int is a presence flag, followed by the value only when
            // the flag is non-zero.
            return DateLunarEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DateLunarEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Leaves out id, mIsSoloOrLunar, mLunarDayCount and the
        // numeric lunar fields.
        return "DateLunarEntity(year=$year, moth=$moth, day=$day, mLunarYear=$mLunarYear, mLunarMoth=$mLunarMoth, mLunarDay=$mLunarDay, mGanZhi=$mGanZhi, mWeek=$mWeek)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here needs the same change in createFromParcel, or
     * every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {

            // A lone 0 flag stands for null: id = null writes just 0, so the reader's next readInt
            // is year, while id = 5 writes 1 then 5.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }

            writeInt(year)
            writeInt(moth)
            writeInt(day)

            writeInt(yearLunar)
            writeInt(mothLunar)
            writeInt(dayLunar)

            writeString(mLunarYear)
            writeString(mLunarMoth)
            writeString(mLunarDay)
            // The Boolean is written as 1 or 0 and read back as readInt() != 0.
            writeInt(if (mIsSoloOrLunar) 1 else 0)

            // mLunarDayCount has no database column yet still goes into the Parcel, using the same
            // flag-then-value scheme as id.
            if (mLunarDayCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mLunarDayCount!!)
            }

            writeString(mGanZhi)
            writeString(mWeek)


        }
    }
}
