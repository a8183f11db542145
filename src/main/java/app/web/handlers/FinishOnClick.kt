/*
 * Finishes the one activity it was built with, whichever view is clicked.
 */
package app.web.handlers

import android.view.View
import android.app.Activity

/**
 * 点击关闭Web页面
 */
class FinishOnClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
