/*
 * Builds an Intent from collected extras, arguments, flags and a request code, and starts it from
 * whatever from holds. start wraps a fragment class into FragmentContainerActivity, whose intent
 * carries the class name and the arguments bundle. Setters return the navigator so calls chain,
 * and all state stays on the object between starts.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens an activity, or a fragment inside [FragmentContainerActivity], from an activity, a
 * fragment or a context, with the extras, arguments, flags and request code set on it.
 */
class FragmentNavigator(private val from: Any?) {
    var bundle: Bundle? = null
    var arguments: Bundle?
        get() = bundle
        set(value) {
            bundle = value
        }
    var flags: Int = 0
    /**
     * Negative means no result is wanted; zero or more routes the start through
     * startActivityForResult of the fragment or activity.
     */
    var requestCode: Int = -1
    private val extras = Bundle()

    /**
     * Throws IllegalStateException when from is null or of any type other than a fragment or
     * context.
     */
    private val context: Context
        get() = when (from) {
            is Fragment -> from.requireContext()
            is Context -> from
            else -> error("cannot navigate from $from")
        }

    fun putExtra(key: String, value: Any?) = apply { extras.putAll(bundleOf(key, value)) }

    fun putArgs(key: String, value: Any?) = apply {
        bundle = (bundle ?: Bundle()).also { it.putAll(bundleOf(key, value)) }
    }

    fun args(args: Bundle?) = apply { bundle = args }

    fun startActivity(cls: Class<*>, options: Bundle?) {
        val intent = Intent(context, cls).putExtras(extras)
        bundle?.let { intent.putExtras(it) }
        if (flags != 0) intent.flags = flags
        // Starting from a plain context needs a new task, and this flag is added after any flags
        // assigned above, so it is kept.
        if (from !is Activity && from !is Fragment) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when {
            requestCode >= 0 && from is Fragment -> from.startActivityForResult(intent, requestCode, options)
            requestCode >= 0 && from is Activity -> from.startActivityForResult(intent, requestCode, options)
            else -> context.startActivity(intent, options)
        }
    }

    /** Shows the fragment, with [bundle] as its arguments, in a [FragmentContainerActivity]. */
    fun start(fragmentClass: Class<out Fragment>) {
        putExtra(FragmentContainerActivity.FRAGMENT_CLASS, fragmentClass.name)
        putExtra(FragmentContainerActivity.FRAGMENT_ARGS, bundle)
        // The arguments travel nested under FRAGMENT_ARGS, so bundle is cleared while the intent
        // is built to keep its keys out of the top-level extras, then restored.
        val args = bundle
        bundle = null
        startActivity(FragmentContainerActivity::class.java, null)
        bundle = args
    }

    fun navigate(fragmentClass: Class<out Fragment>) = start(fragmentClass)

    companion object {
        @JvmStatic
        fun start(navigator: FragmentNavigator, fragmentClass: Class<out Fragment>) = navigator.start(fragmentClass)

        @JvmStatic
        fun navigate(navigator: FragmentNavigator, fragmentClass: Class<out Fragment>) = navigator.start(fragmentClass)

        @JvmStatic
        fun startFragment(navigator: FragmentNavigator, fragmentClass: Class<out Fragment>) = navigator.start(fragmentClass)

        private fun bundleOf(key: String, value: Any?) = androidx.core.os.bundleOf(key to value)
    }
}
