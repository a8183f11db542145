/*
 * Swaps a loading, empty or error page into the host layout of an activity or fragment. showPage
 * resolves a host ViewGroup and a Context from the component in Config. It then removes whatever
 * view carries the content id. Unless the state type is 4, it adds the layout for that state,
 * tagged with the content id so the next call can find and remove it.
 */
package page

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.welsalia.base.arch.BaseActivity

import app.log2.LogRouter
import app.ui.events.PageState
import app.ui.events.PageStateHelper

class PageStateHost(val config: Config) {

    /**
     * Settings for showPage: only component and retryListener are passed in, and every other value
     * is fixed.
     */
    class Config(
        val component: Any,
        val retryListener: View.OnClickListener?,
    ) {

        val loadingLayout: Int = 2131558556

        val errorLayout: Int = 2131558554

        val emptyLayout: Int = 2131558555

        val hostId: Int = R.id.state_host

        val contentId: Int = R.id.state_content

        val backgroundRes: Int? = null

        val dismissOnClick: Boolean = true

    }

    /**
     * Keyed by layout resource id, so a layout inflated once is reused on later calls instead of
     * being inflated again.
     */
    val viewCache = SparseArray<View>(3)

    fun showPage(pageState: PageState) {
        val content: Any?
        var host: ViewGroup? = null
        when (val owner = config.component) {
            is BaseActivity -> {
                content = owner
                // Tries config.hostId, then page_management, then the window content root,
                // stopping at the first non-null match.
                host = host ?: owner.findViewById<ViewGroup?>(config.hostId)
                host = host ?: owner.findViewById<ViewGroup?>(R.id.page_management)
                host = host ?: owner.findViewById<View?>(android.R.id.content) as? ViewGroup
            }

            is Fragment -> {
                val root = owner.view
                // The Context is the activity only when the fragment has a view; with no view it
                // stays null, and the call logs and returns.
                content = root?.let { owner.requireActivity() }
                host = root?.findViewById<ViewGroup?>(R.id.state_host)
                host = host ?: root?.findViewById<ViewGroup?>(R.id.page_management)
                host = host ?: root as? ViewGroup
            }

            else -> content = null
        }
        val page = if (content == null) {
            LogRouter.broadcaster.log("Content is null")
            null
        } else {
            // Only these three layout types are accepted; a null host or any other type throws
            // here.
            when (host) {
                is FrameLayout, is ConstraintLayout, is RelativeLayout -> Pair(host, content)
                else -> throw RuntimeException("Host layout must be FrameLayout or ConstraintLayout or RelativeLayout")
            }
        }
        if (page == null) {
            LogRouter.broadcaster.log("Can't find host")
            return
        }

        val parent = page.first as ViewGroup
        val context = page.second as Context

        when (pageState.pageStateType) {
            4 -> {
                // Type 4 only removes the current state view and adds nothing in its place.
                parent.removeView(parent.findViewById(config.contentId))
            }

            else -> {
                // Removing first keeps at most one state view in the host; the removed view stays
                // in viewCache for reuse.
                parent.removeView(parent.findViewById(config.contentId))
                // Kind 0 picks the loading layout, 1 the empty layout, and any other value the
                // error layout.
                val layoutId = when (PageStateHelper.kind(pageState.pageStateType)) {
                    0 -> {
                        config.loadingLayout
                    }

                    1 -> {
                        config.emptyLayout
                    }

                    else -> {
                        config.errorLayout
                    }
                }
                val pageView = viewCache.get(layoutId) ?: LayoutInflater.from(context).inflate(layoutId, parent, false).also {
                    it.id = config.contentId
                    viewCache.put(layoutId, it)
                }
                parent.addView(pageView)

                config.backgroundRes?.let {
                    pageView.setBackgroundResource(it)
                }
                val tvMessage = pageView.findViewById<TextView?>(R.id.tv_msg)
                // An explicit msg wins, otherwise the throwable's message is used; with neither,
                // the layout's own text is left as it is.
                val message = if (pageState.msg == null) {
                    pageState.throwable?.message
                } else {
                    pageState.msg
                }
                if (message != null && tvMessage != null) {
                    tvMessage.text = message
                }
                // Only type 2 wires the retry button, and a layout without that button is skipped
                // silently.
                if (pageState.pageStateType == 2) {
                    pageView.findViewById<View?>(R.id.page_management_retry)?.setOnClickListener(config.retryListener)
                }
                if (config.dismissOnClick) {
                    pageView.setOnClickListener(DismissOnClickListener())
                }
            }
        }
    }

}
