/*
 * Toggles a floating window owned by an accessibility service. On true, it reads display metrics,
 * picks an overlay window type and cutout mode by API level, inflates the layout into a
 * SuspendFrameLayout with a drag listener, and adds it to the WindowManager. It then calls
 * initView and sets the binding's lifecycle owner. On false, it removes the view. The isShowing
 * flag keeps shows and hides from repeating.
 */
package overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rainy.ui.view.suspend.WorkAccessibilityService
import com.rainy.ui.view.suspend.view.SuspendFrameLayout

class WorkWindowToggle(private val service: WorkAccessibilityService<ViewDataBinding>) :
    (Boolean) -> Unit {

    @SuppressLint("InflateParams")
    override fun invoke(exists: Boolean) {
        if (exists) {
            // Showing twice would add a second window, so this returns early.
            if (service.isShowing) {
                return
            }

            service.isShowing = true
            val systemService = service.getSystemService(Context.WINDOW_SERVICE)
            service.windowManager = systemService as WindowManager
            // Fills tempMatrics from the default display.
            val tempMatrics = DisplayMetrics()
            service.windowManager.defaultDisplay.getMetrics(tempMatrics)

            val layoutParams = WindowManager.LayoutParams()
            // 设置LayoutParams相关参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //适配8.0
                layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                // From API 28, the window may lay out into the cutout on short edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutParams.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            } else {
                // Before API 26, the code falls back to TYPE_SYSTEM_ALERT.
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            // The window does not block touches outside itself and never takes key focus.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.format = PixelFormat.TRANSPARENT //设置图片格式，效果为背景透明
            // With a null parent, inflate returns the root unattached; it is added to the frame
            // next.
            service.binding = DataBindingUtil.inflate(
                LayoutInflater.from(service),
                service.layoutId,
                null,
                true
            )
            service.viParent = SuspendFrameLayout(service).apply {
                addView(service.binding.root)
                // Drag updates mutate this layoutParams, which is the same object passed to
                // addView.
                setOnTouchListener(
                    DragTouchListener(
                        layoutParams,
                        service.windowManager
                    )
                )
            }
            // attach view
            service.windowManager.addView(service.viParent, layoutParams)
            // Called after addView, so initView sees an attached hierarchy.
            service.initView()
            service.binding.lifecycleOwner = service
        } else {
            // Hiding when nothing is shown would fail in removeView, so this returns early.
            if (service.isShowing.not()) {
                return
            }

            service.isShowing = false
            // Detaches the viParent frame added when shown.
            service.windowManager.removeView(service.viParent)
        }
    }
}
