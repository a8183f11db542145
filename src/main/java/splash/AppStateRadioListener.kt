/*
 * Writes the app state string for the checked radio button into a shared reference, the one
 * TestConfigClickListener later reads. Any other id leaves the previous value unchanged.
 */
package splash

import com.welsalia.common.R
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class AppStateRadioListener(val appState: Ref.ObjectRef<String?>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_app_state_ad -> appState.element = "ADVERTISING"
            R.id.rb_app_state_audit -> appState.element = "AUDITING"
            R.id.rb_app_state_releasing -> appState.element = "ONLINE"
        }
    }
}
