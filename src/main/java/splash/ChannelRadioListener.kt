/*
 * Stores the channel name for the checked radio button in a shared reference that
 * TestConfigClickListener turns into a TestConfig. Ids other than the six channel buttons leave
 * the previous value untouched.
 */
package splash

import com.welsalia.common.R
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class ChannelRadioListener(val channel: Ref.ObjectRef<String?>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_channel_xiaomi -> channel.element = "xiaomi"
            R.id.rb_channel_huawei -> channel.element = "huawei"
            R.id.rb_channel_oppo -> channel.element = "oppo"
            R.id.rb_channel_vivo -> channel.element = "vivo"
            R.id.rb_channel_qq -> channel.element = "qq"
            R.id.rb_channel_honor -> channel.element = "honor"
        }
    }
}
