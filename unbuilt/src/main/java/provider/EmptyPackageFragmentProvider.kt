/*
 * Exposes w.n as fragments and calls f on storageManager at construction.
 */
package provider

import util.sync.l_2
import r9.w

class EmptyPackageFragmentProvider(storageManager: l_2) : PackageFragmentProvider {
    override val fragments: Iterable<Any> = w.n

    init {
        storageManager.f()
    }
}
