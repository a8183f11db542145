/*
 * On any click, asks the fragment's view model to retry.
 */
package app.ui.events

import android.view.View
import com.welsalia.base.arch.BaseVMFragment

class FragmentRetryClickListener(private val owner: BaseVMFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) = owner.getViewModel().retry()
}
