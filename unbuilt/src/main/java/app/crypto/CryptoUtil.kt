// Symbol is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.crypto

import builtins.BuiltIns
import descriptors.ClassDescriptor
import factory.InstanceFactory
import kotlinx.coroutines.internal.Symbol
import lookup.DescriptorBuiltIns
import mapping.ClassMapping
import names.QualifiedName
import names.UnsafeName
import resolve.DescriptorNames
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Acts as an InstanceFactory for concurrent sorted maps, while its companion holds password-based
 * AES helpers, two coroutine marker symbols and collection descriptor lookups.
 */
class CryptoUtil : InstanceFactory {

    /**
     * Each call returns a new empty ConcurrentSkipListMap with no comparator, so keys put into it
     * must be mutually Comparable or insertion throws.
     */
    override fun create(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        /**
         * Shared marker objects; code that compares against them needs these exact instances.
         */
        @JvmField
        val removedTask: Symbol = Symbol("REMOVED_TASK")

        @JvmField
        val closedEmpty: Symbol = Symbol("CLOSED_EMPTY")

        /**
         * One shared factory instance, created when the companion initialises.
         */
        @JvmField
        val instance: CryptoUtil = CryptoUtil()

        @JvmStatic
        fun readConstant(): String {
            var s = ""
            for (i in 0 until 58 step 4) {
                s = androidx.constraintlayout.core.a_2.a(s).append(""[i]).toString()
            }
            return s
        }

        // 加密数据
        @JvmStatic
        fun encrypt(pwd: String, content: String): String? {
            // Any failure, from key derivation through cipher setup, is caught and reported as a
            // null return.
            return try {
                // The salt comes from createKeySpec, which fills 16 bytes by calling nextBytes on
                // a reflectively loaded class.
                val spec = createKeySpec(pwd)
                // Uses the platform default charset, so decrypt must run under the same default to
                // get back the same text.
                val bytes = content.toByteArray(Charset.defaultCharset())
                val iv = readIv()
                val encoded = SecretKeyFactory.getInstance("").generateSecret(spec).encoded
                // The derived 128-bit secret is used directly as the AES key.
                val keySpec = SecretKeySpec(encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // If readIv returned null, IvParameterSpec rejects it with
                // IllegalArgumentException, and the catch below turns that into null.
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
                val salt = spec.salt
                // the output holds the salt followed by the cipher text
                val buffer = ByteBuffer.allocate(salt.size + cipher.getOutputSize(bytes.size))
                buffer.put(salt)
                // put has advanced the buffer position to 16, so the cipher text lands right after
                // the salt; e.g. 20 bytes of content pad to 32, giving a 48-byte buffer and 96 hex
                // characters.
                cipher.doFinal(ByteBuffer.wrap(bytes), buffer)
                val output: ByteArray? = buffer.array()
                val hex: String
                if (output == null) {
                    hex = ""
                } else {
                    val hexBuffer = StringBuffer(output.size * 2)
                    for (i in output.indices) {
                        val b = output[i].toInt()
                        // The high nibble comes first, then the low one; masking with 0xf after
                        // shr keeps negative bytes in range, so byte -1 becomes "FF".
                        hexBuffer.append("0123456789ABCDEF"[b shr 4 and 0xf])
                        hexBuffer.append("0123456789ABCDEF"[b and 0xf])
                    }
                    hex = hexBuffer.toString()
                }
                hex
            } catch (e: Exception) {
                null
            }
        }

        // 解密数据
        @JvmStatic
        fun decrypt(pwd: String, hex: String): String? {
            try {
                val spec = createKeySpec(pwd)
                // An odd trailing hex digit is dropped by the integer division.
                val length = hex.length / 2
                val data = ByteArray(length)
                var printable = false
                for (index in 0 until length) {
                    val offset = index * 2
                    // "FF" parses to 255, and toByte turns that into -1; a non-hex pair throws
                    // NumberFormatException, which the catch turns into null.
                    data[index] = Integer.valueOf(hex.substring(offset, offset + 2), 16).toByte()
                }
                val iv = readIv()
                val decrypted: ByteArray?
                if (length <= 16) {
                    decrypted = null
                } else {
                    // the first 16 bytes are the salt
                    val keySpec = PBEKeySpec(spec.password, Arrays.copyOf(data, 16), 10, 128)
                    val encoded = SecretKeyFactory.getInstance("").generateSecret(keySpec).encoded
                    val secretKey = SecretKeySpec(encoded, "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    // The IV must equal the one used by encrypt, since both come from readIv.
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
                    // A wrong password or corrupted data can fail padding and throw here, which
                    // also ends in null.
                    decrypted = cipher.doFinal(data, 16, length - 16)
                }
                if (decrypted == null) {
                    throw Exception()
                }
                val text = String(decrypted, Charset.defaultCharset())
                val bytes = text.toByteArray(Charset.defaultCharset())
                var index = 0
                // the result is accepted only without control characters
                while (true) {
                    // Reaching the end without a rejected byte accepts the text, so empty
                    // decrypted output returns "".
                    if (index >= bytes.size) {
                        printable = true
                        break
                    }
                    val b = bytes[index]
                    // Bytes are signed, so b >= 127 matches only 127, and non-ASCII bytes, being
                    // negative, are accepted.
                    if (b >= 0 && b <= 31 || b >= 127) {
                        break
                    }
                    index++
                }
                if (printable) {
                    return text
                }
                return null
            } catch (e: Exception) {
            }
            return null
        }

        @JvmStatic
        fun toReadOnly(descriptor: ClassDescriptor): ClassDescriptor {
            // Looks the descriptor's full name up in the mutable-to-read-only table; a name
            // missing from it throws IllegalArgumentException.
            val fqName: UnsafeName = DescriptorNames.fullNameOf(descriptor)
            val readOnlyName: QualifiedName = ClassMapping.mutableToReadOnly[fqName]
                ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")
            return DescriptorBuiltIns.builtInsOf(descriptor).classByName(readOnlyName)
        }

        @JvmStatic
        fun mapJavaToKotlin(mapper: CryptoUtil, fqName: QualifiedName, builtIns: BuiltIns): ClassDescriptor? {
            // Returns null when ClassMapping has no Kotlin counterpart; otherwise the mapped name
            // is resolved in the given builtIns.
            val classId = ClassMapping.mapToKotlin(fqName)
            return if (classId != null) builtIns.classByName(classId.asQualifiedName()) else null
        }

        @JvmStatic
        @Throws(
            UnsupportedEncodingException::class,
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createKeySpec(password: String): PBEKeySpec {
            // The class is found by a decoded name and must have a public no-arg constructor and a
            // public nextBytes(byte[]) method; otherwise the declared reflection exceptions
            // propagate to the caller.
            val randomClass = Class.forName(String(ByteDecoder.decode(""), Charset.defaultCharset()))
            val random = randomClass.newInstance()
            // 16 bytes matches the salt prefix that decrypt strips off.
            val salt = ByteArray(16)
            val method: Method = randomClass.getMethod("nextBytes", salt.javaClass)
            method.isAccessible = true
            method.invoke(random, salt)
            // Uses 10 iterations and a 128-bit key length, the same values decrypt uses to rebuild
            // its spec.
            return PBEKeySpec(password.toCharArray(), salt, 10, 128)
        }

        @JvmStatic
        fun readIv(): ByteArray? {
            return try {
                val builder = StringBuilder()
                for (i in 0 until 48 step 2) {
                    builder.append(""[i])
                }
                ByteDecoder.decode(builder.toString())
            } catch (e: Exception) {
                // The failure is printed and null is returned, which makes encrypt and decrypt
                // return null.
                e.printStackTrace()
                null
            }
        }
    }
}
