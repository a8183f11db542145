/*
 * On any click, asks the activity's view model to retry.
 */
package app.ui.events

import android.view.View
import com.welsalia.base.arch.BaseVMActivity

class RetryClickListener(private val owner: BaseVMActivity<*>) : View.OnClickListener {
    override fun onClick(v: View?) = owner.getViewModel().retry()
}
