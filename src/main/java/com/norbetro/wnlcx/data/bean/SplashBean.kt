/*
 * Holds one observable selection flag, false by default, for data binding.
 */
package com.norbetro.wnlcx.data.bean

import androidx.databinding.ObservableBoolean

data class SplashBean(var select: ObservableBoolean=ObservableBoolean(false))
