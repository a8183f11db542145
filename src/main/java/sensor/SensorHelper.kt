package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * One listener for the sensors a page registers: each reading goes to the last given callback.
 * Unregistering [listener] from [sensorManager] stops all of them.
 */
object SensorHelper {

    var sensorManager: SensorManager? = null

    private var callback: ((SensorEvent) -> Unit)? = null

    val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            callback?.invoke(event)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    fun register(context: Context, type: Int, onChanged: (SensorEvent) -> Unit) {
        val manager = sensorManager ?: (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensorManager = manager
        callback = onChanged
        val sensor = manager.getDefaultSensor(type) ?: return
        manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    }
}
