package app.web.handlers

import android.view.View
import com.rainy.base.WebAct

/**
 * 点击关闭Web页面
 */
class FinishOnClick(private val activity: WebAct) : View.OnClickListener {
    override fun onClick(view: View) {
        // A click on any bound view closes the whole web activity.
        activity.finish()
    }
}
