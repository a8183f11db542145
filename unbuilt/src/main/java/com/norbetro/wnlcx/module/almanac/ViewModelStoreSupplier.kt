/*
 * Returns a new ViewModelStoreProvider on each call, wrapping the given fragment's own
 * viewModelStore.
 */
package com.norbetro.wnlcx.module.almanac

import androidx.fragment.app.Fragment
import viewmodel.ViewModelStoreProvider

class ViewModelStoreSupplier(private val storeOwner: Fragment) : () -> ViewModelStoreProvider {
    override fun invoke(): ViewModelStoreProvider {
        return ViewModelStoreProvider(storeOwner.viewModelStore)
    }
}
