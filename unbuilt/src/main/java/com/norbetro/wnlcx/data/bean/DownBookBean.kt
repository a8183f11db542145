/*
 * An ORMLite row for the "downBook" table that can also be passed between Android components as a
 * Parcelable and shown in lists as a ListItem. Its events come from a lazily loaded foreign
 * collection. getNum derives the observable count from that collection's size, and key2 reads
 * through getNum, so every read recomputes the count. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order.
 */
package com.norbetro.wnlcx.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import list.ListItem
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "downBook")
data class DownBookBean(
    @DatabaseField(generatedId = true)
    var id: Int? = null,
    /** 倒数本 */
    @DatabaseField
    var mBookName: String? = null,
    /** 时间戳 */
    @DatabaseField
    var timestamp:Long = System.currentTimeMillis(),
    /** 事件列表 */
    @ForeignCollectionField(columnName = "event_list", eager = false)
    var mForeignInputList: ForeignCollection<EventBean>? = null,
    var mNum : ObservableInt = ObservableInt(0),
    /** 图标名 */
    @DatabaseField
    var iconName: String? = null,
    /** 图像名 */
    @DatabaseField
    var imageName: String? = null,
    /** 图像路径 */
    @DatabaseField
    var imagePath: String? = null,
    @DatabaseField
    var mIsPathOrName: Boolean = true,
    var select: ObservableBoolean = ObservableBoolean(false)
): Parcelable, ListItem{
    /**
     * A row with no generated id yet gets the key 0.
     */
    override fun getKey (): Int? = id ?: 0
    /**
     * This goes through getNum, which first overwrites mNum with the current event count. Three
     * events give 3, and a null collection gives 0.
     */
    override val key2: Int? get() = getNum().get()


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownBookBean> = Creator()
    }

    class Creator : Parcelable.Creator<DownBookBean> {
        override fun createFromParcel(parcel: Parcel): DownBookBean {
            // Arguments are read in the order writeToParcel writes them. The id flag is read
            // first, and a second int is read only when that flag is nonzero: flag 1 then 7 gives
            // id 7, and flag 0 gives null. mNum and select are unwrapped with !!, so a parcel
            // holding null for either one throws.
            return DownBookBean(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                mBookName = parcel.readString(),
                timestamp = parcel.readLong(),
                mForeignInputList = parcel.readValue(DownBookBean::class.java.classLoader) as ForeignCollection<EventBean>?,
                mNum = parcel.readParcelable(DownBookBean::class.java.classLoader)!!,
                iconName = parcel.readString(),
                imageName = parcel.readString(),
                imagePath = parcel.readString(),
                mIsPathOrName = parcel.readInt() != 0,
                select = parcel.readParcelable(DownBookBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DownBookBean?> = arrayOfNulls(size)
    }

    /** Refreshes the count from the event list before returning it. */
    fun getNum (): ObservableInt {
        mNum.set(mForeignInputList?.size ?: 0)
        return mNum
    }

    override fun toString(): String {
        return "DownBookBean(id=" + id + ", 倒数本=" + mBookName + ", 时间戳=" + timestamp +
                ", 事件列表=" + mForeignInputList + ", iconName=" + iconName + ", imageName=" +
                imageName + ", imagePath=" + imagePath + ", mIsPathOrName=" + mIsPathOrName
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the id when it is set
        val currentId = id
        if (currentId == null) {
            // Only the flag is written here, so the reader sees 0 and does not consume an id int.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentId)
        }
        out.writeString(mBookName)
        out.writeLong(timestamp)
        out.writeValue(mForeignInputList)
        out.writeParcelable(mNum, flags)
        out.writeString(iconName)
        out.writeString(imageName)
        out.writeString(imagePath)
        // The boolean is stored as 1 or 0, and createFromParcel turns any nonzero value back into
        // true.
        out.writeInt(if (mIsPathOrName) 1 else 0)
        out.writeParcelable(select, flags)
    }

    override fun describeContents(): Int = 0
}
