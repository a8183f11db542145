package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A new main-thread scope, owned by the caller that cancels it. */
fun newScope(): CoroutineScope = MainScope()
