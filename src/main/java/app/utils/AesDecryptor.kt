package app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the content of the weather envelope {code, msg, data{iv, content}}: AES/CBC/PKCS5Padding,
 * content in Base64, iv as a 16-character string, key from the setting "wnlcx.weather.key" (a Java
 * system property of 16, 24 or 32 characters, shared with the stand-in server; empty by default, and
 * then nothing can be decrypted).
 */
object AesDecryptor {
    const val KEY_SETTING = "wnlcx.weather.key"

    @JvmStatic
    fun decrypt(content: String?, iv: String?): String {
        val key = System.getProperty(KEY_SETTING).orEmpty()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.orEmpty().toByteArray(Charsets.UTF_8))
        )
        return String(cipher.doFinal(Base64.decode(content.orEmpty(), Base64.DEFAULT)), Charsets.UTF_8)
    }
}
