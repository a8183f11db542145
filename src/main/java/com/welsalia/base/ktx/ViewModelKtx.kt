package com.welsalia.base.ktx

import org.koin.core.definition.KoinDefinition

/**
 * Marks a definition as a view model. Koin 3 resolves `by viewModel()` from plain factories, so
 * nothing needs to change on the definition.
 */
fun KoinDefinition<*>.markAsViewModel() = this
