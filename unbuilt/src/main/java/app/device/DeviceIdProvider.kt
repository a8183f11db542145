/*
 * Reads an OAID from a device-ID content provider, returning the first row's value or null, and
 * builds method signatures from reflection data. It reports itself as unsupported and fails any
 * callback passed to reportUnsupported.
 */
package app.device

import android.content.Context
import android.net.Uri
import identifier.IdentifierException
import identifier.IdentifierProvider
import identifier.MemberProvider
import oaid.OaidSource
import reflection.TypeDescriptors
import java.lang.reflect.Method

class DeviceIdProvider: OaidSource, IdentifierProvider {

    companion object
    {
        @JvmField
        var cachedNames: Array<String>? = null

        @JvmStatic
        fun getMethodSignature(method: Method): String {
            // Parameter descriptors are joined with no separator inside parentheses, and the
            // return type's descriptor follows.
            val methodParams: String = method.parameterTypes
                    .joinToString("", "(", ")") {
                TypeDescriptors.descriptorOf(it)
            }
            return method.name + methodParams + TypeDescriptors.descriptorOf(method.returnType)
        }

    }



    override fun getOaid(context: Context): String? {
        // 获取ContentResolver
        val contentResolver = context.contentResolver
        // 设置查询的Uri
        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        // 查询
        val cursor = contentResolver.query(uri, null, null, null, null)
        // 获取结果
        var result: String? = null
        // A null cursor, or one with no rows, leaves the result null; the loop breaks after the
        // first row.
        if(cursor != null)
        {
            while(cursor.moveToNext())
            {
                result = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
                break
            }
            cursor.close()
        }
        return result
    }

    /**
     * Returns false on every device.
     */
    override fun isSupported(): Boolean {
        return false
    }

    override fun reportUnsupported(callback: MemberProvider) {
        IdentifierException("Unsupported")
        callback.onFailure()
    }
}
