/*
 * Works as a function that returns the AlmanacViewModel. Each invocation asks getViewModel for it,
 * passing the fragment and the supplier of its store.
 */
package com.norbetro.wnlcx.module.almanac

import androidx.fragment.app.Fragment
import injection.getViewModel
import viewmodel.ViewModelStoreProvider

class ViewModelLazyInitializer(
    private val fragment: Fragment,
    private val storeSupplier: () -> ViewModelStoreProvider
) : () -> AlmanacViewModel {
    override fun invoke(): AlmanacViewModel {
        return getViewModel(
            fragment,
            storeSupplier,
            AlmanacViewModel::class,
            null
        )
    }
}
