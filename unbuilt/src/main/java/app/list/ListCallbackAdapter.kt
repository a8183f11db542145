/*
 * Implements both Retryable and ActivityResultCallback over one untyped target. onRetry calls n()
 * on the view model of a BaseListActivity target, and onActivityResult hands an InvisibleFragment
 * target a FragmentStopLambda through l().
 */
package app.list

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.permissionx.guolindev.request.InvisibleFragment
import listener.Retryable
import permissions.fragment.FragmentStopLambda

// target 为 BaseListActivity 时用于重试加载，为 InvisibleFragment 时接收页面返回结果
class ListCallbackAdapter(private val target: Any) : Retryable, ActivityResultCallback<ActivityResult> {
    override fun onRetry() {
        // Each callback's cast throws ClassCastException if target is not the type that callback
        // expects.
        val activity = target as BaseListActivity
        (activity.t() as BaseListViewModel<*>).n()
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as InvisibleFragment
        fragment.l(FragmentStopLambda(fragment))
    }
}
