/*
 * Typed reads and writes over one private SharedPreferences file named after the package. Each
 * call looks the file up again from the given context, so any context of the app reaches the same
 * data.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value store: the package-named SharedPreferences file. */
object Prefs {
    private fun sp(context: Context): SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, default: Boolean) = sp(context).getBoolean(key, default)

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    fun putBoolean(context: Context, key: String, value: Boolean) = sp(context).edit().putBoolean(key, value).apply()

    fun getString(context: Context, key: String, default: String?) = sp(context).getString(key, default)

    fun get(context: Context, key: String, default: String?) = getString(context, key, default)

    fun putString(context: Context, key: String, value: String?) = sp(context).edit().putString(key, value).apply()

    fun getInt(context: Context, key: String, default: Int) = sp(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()

    fun getLong(context: Context, key: String, default: Long) = sp(context).getLong(key, default)

    fun putLong(context: Context, key: String, value: Long) = sp(context).edit().putLong(key, value).apply()
}
