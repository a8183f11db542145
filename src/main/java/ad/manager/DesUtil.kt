package ad.manager

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/** DES (ECB, PKCS5) encryption, Base64 of the result; the key is the app's placeholder key. */
object DesUtil {
    private const val KEY = "YOUR_DES_KEY"

    fun desEncrypt(text: String): String {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
