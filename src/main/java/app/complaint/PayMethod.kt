/*
 * Payment method enum that can travel in a Parcel: it writes its constant name and restores it
 * with valueOf.
 */
package app.complaint

import android.os.Parcel
import android.os.Parcelable

enum class PayMethod constructor(): Parcelable {
    Alipay,
    BlackCat,
    Customer,
    Wepay;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayMethod> = PayMethodCreator()
        class PayMethodCreator : Parcelable.Creator<PayMethod> {
            override fun createFromParcel(source: Parcel): PayMethod {
                // The !! throws on a null string, and valueOf throws IllegalArgumentException for
                // a name that matches no constant.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<PayMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
