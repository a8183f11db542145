/*
 * Holds one Q&A entry (category, question, answer, optional drawable) as a Parcelable so it can be
 * passed to a detail page; writeToParcel and createFromParcel must handle the four strings in the
 * same order.
 */
package faq

import android.os.Parcel
import android.os.Parcelable

//引用Parcelable是为了从qa页面跳转到详情的时候传递数据
data class AhzyVipServiceQa(
    val category: String, val q: String, val a: String, val drawable: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(category)
        writeString(q)
        writeString(a)
        writeString(drawable)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = QaItemCreator();
    }

    class QaItemCreator : Parcelable.Creator<AhzyVipServiceQa> {
        /**
         * The first three reads are asserted non-null, so only drawable may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = AhzyVipServiceQa(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AhzyVipServiceQa?> = arrayOfNulls(size)
    }
}
