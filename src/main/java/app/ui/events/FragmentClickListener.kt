/*
 * Click listener that calls navigateBack on its fragment, whatever view was tapped.
 */
package app.ui.events

import android.view.View
import com.welsalia.base.arch.BaseVMFragment

class FragmentClickListener(private val owner: BaseVMFragment<*, *>) : View.OnClickListener {
    override fun onClick(v: View?) = owner.navigateBack()
}
