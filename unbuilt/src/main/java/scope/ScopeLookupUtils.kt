package scope

import za.b_2
import za.c_2

import ra.e_2
import ra.f0_2

import qb.f_2

/**
 * Location is never read, and both results are discarded.
 */
fun b_2.recordLookup(location: c_2?, scopeOwner: f0_2, name: f_2) {
    // Resolves the owner's qualified name and the name's string form; nothing is stored.
    scopeOwner.e().b()
    name.b()
}

fun b_2.recordEmptyLookup(location: c_2?, scopeOwner: e_2, name: f_2) {
    // No lookup is recorded here.
}
