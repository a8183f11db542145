package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Both sensors feed the one listener; unregistering it stops both. */
@RunWith(RobolectricTestRunner::class)
class SensorHelperTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    @Test
    fun bothSensorsReachTheCallbackUntilUnregistered() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(manager).addSensor(accelerometer)
        shadowOf(manager).addSensor(magnetometer)
        val seen = mutableListOf<Int>()
        val callback = { event: SensorEvent -> seen += event.sensor.type }
        SensorHelper.sensorManager = null
        SensorHelper.register(context, Sensor.TYPE_ACCELEROMETER, callback)
        SensorHelper.register(context, Sensor.TYPE_MAGNETIC_FIELD, callback)

        for (sensor in listOf(accelerometer, magnetometer)) {
            shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0f, 0f, 9.8f)).build()
            )
        }
        assertEquals(listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD), seen)
        assertTrue(shadowOf(manager).hasListener(SensorHelper.listener))

        SensorHelper.sensorManager?.unregisterListener(SensorHelper.listener)
        assertFalse(shadowOf(manager).hasListener(SensorHelper.listener))
    }
}
