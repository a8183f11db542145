package com.welsalia.base.ktx

import androidx.lifecycle.MutableLiveData

/** A LiveData with a starting value (the callers give no key, so nothing is persisted). */
class SpMutableLiveData<T>(value: T) : MutableLiveData<T>(value)
