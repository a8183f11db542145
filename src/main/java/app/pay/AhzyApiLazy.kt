/*
 * Looks up AhzyApi in the owner's Koin container on each call, with no qualifier or parameters.
 */
package app.pay

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.welsalia.common.net.AhzyApi

class AhzyApiLazy(val owner: ComponentCallbacks) :
    Function0<AhzyApi> {
    override fun invoke(): AhzyApi {
        return owner.getKoin().get(
            AhzyApi::class, null, null)
    }
}
