package auth

import android.content.Context
import com.google.gson.Gson
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User

/**
 * Keeps the signed-in user and their token (private prefs "ahzy_auth", JSON).
 * save with a null token keeps the stored one; isNewUser tells whether the last save brought a user
 * other than the one stored before.
 */
object AuthTokenStore {
    private const val PREFS = "ahzy_auth"
    private val gson = Gson()

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getAuthTokenInfo(context: Context): AuthTokenInfo? =
        prefs(context).getString("token", null)?.let { gson.fromJson(it, AuthTokenInfo::class.java) }

    fun getUser(context: Context): User? =
        prefs(context).getString("user", null)?.let { gson.fromJson(it, User::class.java) }

    fun save(context: Context, user: User?, token: AuthTokenInfo?) {
        val before = getUser(context)
        prefs(context).edit().apply {
            putString("user", user?.let { gson.toJson(it) })
            if (token != null) putString("token", gson.toJson(token))
            putBoolean("new_user", user != null && before?.packetId != user.packetId)
        }.apply()
    }

    fun isNewUser(context: Context): Boolean = prefs(context).getBoolean("new_user", false)

    fun isLoggedIn(context: Context): Boolean = getAuthTokenInfo(context) != null && getUser(context) != null

    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
