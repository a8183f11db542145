package app.pay

import android.content.ComponentCallbacks
import app.collections.CollectionUtils
import com.welsalia.common.net.AhzyApi

/**
 * Each invoke asks the root scope again; nothing is cached here.
 */
class AhzyApiLazy(val owner: ComponentCallbacks) :
    Function0<AhzyApi> {
    override fun invoke(): AhzyApi {
        return CollectionUtils.container(owner).registry.rootScope().get(null,
            AhzyApi::class,null)
    }
}
