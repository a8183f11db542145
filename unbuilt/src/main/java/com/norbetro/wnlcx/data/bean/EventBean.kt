/*
 * Maps one row of the ORMLite table event, linking a unique DateLunarEntity through event_time, a
 * DownBookBean through event_list and a lazily loaded collection of WithBean rows, while its flags
 * and strings sit in observable holders stored as serialized blobs. The same object is a ListItem
 * keyed by its id and a Parcelable, and writeToParcel and CREATOR.createFromParcel walk the fields
 * in one fixed order with a 0/1 int ahead of each nullable object. mTime and mDataTimeLean carry
 * no @DatabaseField, so they travel only in the Parcel.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.list.ListItem
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * description ：事件
 */
@DatabaseTable(tableName = "event")
data class EventBean(
    @DatabaseField(generatedId = true)
    var id: Int? = null,//主键
    @DatabaseField(
        columnName = "event_time", // 外键的列的名字
        foreign = true, // 定义为外键
        foreignAutoRefresh = true// 查询时自动把关联的数据查出来
        , unique = true
    )
    var mData: DateLunarEntity? = null,//时间
    var mTime: Long = System.currentTimeMillis(),//时间戳
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var mEventName: ObservableField<String> = ObservableField(""),//事件名字
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    val mIsTop: ObservableBoolean = ObservableBoolean(false),//是否置顶
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    val mEndAdd: ObservableBoolean = ObservableBoolean(false),//是否结束加一
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    val mExactTime: ObservableBoolean = ObservableBoolean(false),//精确时间
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var color: ObservableField<String> = ObservableField("#FCB603"),//选择颜色
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    val eventExtrude: ObservableBoolean = ObservableBoolean(false),//标题是否突出
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var mFontPath: ObservableField<String> = ObservableField(),//选择字体路径
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    var mImagePath: ObservableField<String> = ObservableField(),//选择图片路径
    @ForeignCollectionField(
        columnName = "with", eager = false
    )
    var mForeignInputList: ForeignCollection<WithBean>? = null,//和谁一起的
    @DatabaseField(
        columnName = "event_list", // 外键的列的名字
        foreign = true, // 定义为外键
        foreignAutoRefresh = true// 查询时自动把关联的数据查出来
    )
    var mDownBookBean: DownBookBean? = null,//下载列表书的信息
    var mDataTimeLean: DataTimeLean = DataTimeLean()

) : ListItem, Parcelable {
    // Unsaved events have a null id until ORMLite generates one, so they all report key 0 here.
    override val key: Int
        get() = id ?: 0

    // Unwraps each observable with get() so the text shows values rather than holder objects;
    // paths, the with-list, the book and mDataTimeLean are left out.
    override fun toString(): String =
        "EventBean(id=$id," +
                " 事件时间=$mData, 事件名字=${mEventName.get()}, 是否置顶=${mIsTop.get()}," +
                " 是否结束加一=${mEndAdd.get()}, 精确时间=${mExactTime.get()}, 选择颜色=${color.get()}," +
                " 标题是否突出=${eventExtrude.get()}" +
                ")"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 可空字段先写入 0/1 标记，再写入内容
        val currentId = id
        // Flag 0 means no value follows; for a null id with a set mData the parcel begins 0, 1,
        // then the entity's own fields.
        if (currentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        }
        val currentData = mData
        if (currentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entity is written inline without a class name, so the reader must call
            // DateLunarEntity.CREATOR directly at this same position.
            currentData.writeToParcel(parcel, flags)
        }
        parcel.writeLong(mTime)
        parcel.writeSerializable(mEventName)
        // ObservableBoolean goes in as a Parcelable with its class name, which is why reading it
        // back needs a class loader.
        parcel.writeParcelable(mIsTop, flags)
        parcel.writeParcelable(mEndAdd, flags)
        parcel.writeParcelable(mExactTime, flags)
        parcel.writeSerializable(color)
        parcel.writeParcelable(eventExtrude, flags)
        parcel.writeSerializable(mFontPath)
        parcel.writeSerializable(mImagePath)
        // writeValue tags the value's type and readValue returns null for a written null, so a
        // null collection comes back null.
        parcel.writeValue(mForeignInputList)
        val currentDownBookBean = mDownBookBean
        if (currentDownBookBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentDownBookBean.writeToParcel(parcel, flags)
        }
        // Never null, so no flag is written; it is the last field and the reader always parses it.
        mDataTimeLean.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventBean> {
        /**
         * Generic types are erased at runtime, so the casts to ObservableField<String> and
         * ForeignCollection<WithBean> cannot be checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EventBean {
            // Arguments are evaluated top to bottom in constructor order, which matches the write
            // order; moving any write or read shifts every later field.
            return EventBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else DateLunarEntity.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readSerializable() as ObservableField<String>,
                parcel.readParcelable<ObservableBoolean>(EventBean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(EventBean::class.java.classLoader)!!,
                parcel.readParcelable<ObservableBoolean>(EventBean::class.java.classLoader)!!,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readParcelable<ObservableBoolean>(EventBean::class.java.classLoader)!!,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readValue(EventBean::class.java.classLoader) as ForeignCollection<WithBean>?,
                if (parcel.readInt() != 0) DownBookBean.CREATOR.createFromParcel(parcel) else null,
                DataTimeLean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventBean?> {
            return arrayOfNulls(size)
        }
    }
}
