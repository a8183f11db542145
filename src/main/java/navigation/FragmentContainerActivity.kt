/*
 * Shows one fragment as the whole screen: the intent carries its class name and argument bundle,
 * onCreate builds it through the fragment factory, and back presses reach it first when it
 * implements BackHandler.
 */
package navigation

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Hosts one fragment, named in the intent, as the whole screen. */
class FragmentContainerActivity : AppCompatActivity() {

    /** A hosted fragment that handles back itself returns true. */
    interface BackHandler {
        fun onBackPressed(): Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra(FRAGMENT_CLASS) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(FRAGMENT_ARGS)
            // The class name doubles as the tag the fragment getter looks up, and commitNow
            // attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(container.id, fragment, name).commitNow()
        }
    }

    private val fragment: Fragment? get() = supportFragmentManager.findFragmentByTag(intent.getStringExtra(FRAGMENT_CLASS))

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((fragment as? BackHandler)?.onBackPressed() != true) super.onBackPressed()
    }

    companion object {
        const val FRAGMENT_CLASS = "fragment_class"
        const val FRAGMENT_ARGS = "fragment_args"
    }
}
