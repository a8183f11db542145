package com.norbetro.wnlcx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream

/**
 * Screenshots and screen texts under Robolectric. Pixels need native graphics:
 * @GraphicsMode(GraphicsMode.Mode.NATIVE) on the class, or graphicsMode=NATIVE in robolectric.properties.
 * Software drawing (View.draw on a bitmap canvas): no elevation shadows, no status/navigation bar.
 */
object Screens {
    /** Where PNGs go; surefire's working directory is the module, so this is target/screens. */
    val dir: File = File(System.getProperty("screens.dir") ?: "target/screens")

    /** One window (activity, dialog, popup ...): its root (decor) view and its layout params, bottom first. */
    class Window(val root: View, val params: WindowManager.LayoutParams)

    /** All windows added to the WindowManager and laid out, in z-order (last = top). */
    fun windows(): List<Window> {
        val wmg = WindowManagerGlobal.getInstance()
        val views: List<View> = ReflectionHelpers.getField(wmg, "mViews")
        val params: List<WindowManager.LayoutParams> = ReflectionHelpers.getField(wmg, "mParams")
        return views.zip(params) { v, p -> Window(v, p) }
            .filter { it.root.visibility == View.VISIBLE && it.root.width > 0 && it.root.height > 0 }
    }

    /** Draws a laid-out view (e.g. a window's decor view) into a new ARGB bitmap. */
    fun capture(view: View): Bitmap {
        check(view.width > 0 && view.height > 0) { "view not laid out: ${view.width}x${view.height}" }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The whole screen: every window drawn bottom to top at the place its gravity/x/y give it (as the
     * window manager would; Robolectric itself leaves every window at 0,0), with the dim behind dialogs.
     */
    fun captureScreen(): Bitmap {
        val dm = RuntimeEnvironment.getApplication().resources.displayMetrics
        val screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        canvas.drawColor(Color.BLACK)
        val bounds = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        for (w in windows()) {
            val p = w.params
            if (p.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((p.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val r = Rect()
            Gravity.apply(if (p.gravity == 0) Gravity.TOP or Gravity.START else p.gravity,
                w.root.width, w.root.height, bounds, p.x, p.y, r, w.root.layoutDirection)
            canvas.save()
            canvas.translate(r.left.toFloat(), r.top.toFloat())
            w.root.draw(canvas)
            canvas.restore()
        }
        return screen
    }

    fun save(bitmap: Bitmap, name: String): File {
        dir.mkdirs()
        val f = File(dir, name)
        FileOutputStream(f).use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "PNG encode failed" } }
        return f
    }

    /** Texts of all shown TextViews (incl. Buttons, the action bar title) under root, in drawing order. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
