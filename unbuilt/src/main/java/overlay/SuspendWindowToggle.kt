/*
 * Shows or hides the service's floating overlay. On true, it builds overlay LayoutParams, inflates
 * the layout into a draggable SuspendFrameLayout, adds that to the WindowManager, then runs
 * initView and binds the lifecycle. On false, it removes the view. isShowing makes repeated calls
 * no-ops.
 */
package overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.rainy.ui.view.suspend.SuspendWindowService
import com.rainy.ui.view.suspend.view.SuspendFrameLayout

class SuspendWindowToggle(private val service: SuspendWindowService<ViewDataBinding>) :
    (Boolean) -> Unit {

    @SuppressLint("InflateParams")
    override fun invoke(exists: Boolean) {
        if (exists) {
            // Guards against adding a second overlay view.
            if (service.isShowing) {
                return
            }

            service.isShowing = true
            val systemService = service.getSystemService(Context.WINDOW_SERVICE)
            service.windowManager = systemService as WindowManager
            val layoutParams = WindowManager.LayoutParams()
            // API 26 and later use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            layoutParams.format = PixelFormat.RGBA_8888
            layoutParams.gravity = Gravity.TOP
            // Touches outside the window reach windows behind it, and the window takes no key
            // focus.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            // With a null parent, the attachToRoot flag has no effect, so the root is returned
            // unattached and added to the frame below.
            service.binding = DataBindingUtil.inflate(
                LayoutInflater.from(service),
                service.layoutId,
                null,
                true
            )
            service.viParent = SuspendFrameLayout(service).apply {
                addView(service.binding.root)
                // The listener gets this same layoutParams object, so drags move the window just
                // added.
                setOnTouchListener(
                    DragTouchListener(
                        layoutParams,
                        service.windowManager
                    )
                )
            }
            // attach view
            service.windowManager.addView(service.viParent, layoutParams)
            // initView runs only after the view is attached.
            service.initView()
            service.binding.lifecycleOwner = service
        } else {
            if (service.isShowing.not()) {
                return
            }

            service.isShowing = false
            // Removes the frame saved in viParent when the overlay was shown.
            service.windowManager.removeView(service.viParent)
        }
    }
}
