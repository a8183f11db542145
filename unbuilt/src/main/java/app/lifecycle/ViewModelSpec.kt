package app.lifecycle

import androidx.lifecycle.ViewModelStore

class ViewModelSpec<T : Any>(
    val clazz: ia.d_2<T>,
    val factory: (() -> od.a_2)?,
    val viewModelStore: ViewModelStore
) {
    /**
     * Always null; no constructor parameter sets it.
     */
    val extras: pd.a_2? = null
}
