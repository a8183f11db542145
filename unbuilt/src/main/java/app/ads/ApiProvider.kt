/*
 * On each call, returns a fresh result of ApiFactory.create for the held context.
 */
package app.ads

import android.content.Context
import app.api.ApiFactory

internal class ApiProvider(private val context: Context) : () -> Any? {
    override fun invoke(): Any? = ApiFactory.create(context)
}
