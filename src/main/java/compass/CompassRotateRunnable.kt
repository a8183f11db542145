/*
 * Runnable that sets the compass image's rotation to the angle captured at construction.
 */
package compass

import com.norbetro.wnlcx.module.compass.CompassFragment

class CompassRotateRunnable(val fragment: CompassFragment, val rotation: Float) : Runnable {
    override fun run() {
        fragment.binding.image.rotation = rotation
    }
}
