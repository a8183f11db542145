package com.norbetro.wnlcx.module.compass

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.CompassViewModelDef
import app.di2.DatabaseDef
import app.di2.ExplainViewModelDef
import app.pay.AhzyConfig
import app.pay.AhzyLib
import com.norbetro.wnlcx.data.db.Database
import com.norbetro.wnlcx.module.compass.explain.ExplainViewModel
import seed.DefaultDataSeeder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

/**
 * Test support: the start-up the compass tab needs (Koin definitions, the seeded compass table as
 * MyApplication does it), the page in an activity, its views, and the phone's sensors.
 */
object CompassPage {

    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AhzyLib.config = AhzyConfig(app)
        startKoin {
            androidContext(app)
            modules(module {
                factory<CompassViewModel>(definition = CompassViewModelDef)
                factory<ExplainViewModel>(definition = ExplainViewModelDef)
                single<Database>(definition = DatabaseDef)
            })
        }
        with(DefaultDataSeeder) {
            listOf(compass1Entry, compass2Entry, compass3Entry, compass4Entry, compass5Entry, compass6Entry, compass7Entry,
                compass8Entry, compass9Entry, compass10Entry, compass11Entry, compass12Entry).forEach { dao().create(it) }
            load()
        }
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    fun open(): CompassFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CompassFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lays the phone flat with its top [heading] degrees clockwise from magnetic north: a gravity
     * reading (unless [gravity] is false), then a magnetic one; [settle] lets the page run its
     * frames (the 200 ms turn ends).
     */
    fun point(heading: Double, gravity: Boolean = true, settle: Boolean = true) {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rad = Math.toRadians(heading)
        if (gravity) send(manager, Sensor.TYPE_ACCELEROMETER, floatArrayOf(0f, 0f, 9.81f))
        send(manager, Sensor.TYPE_MAGNETIC_FIELD, floatArrayOf((-40 * sin(rad)).toFloat(), (40 * cos(rad)).toFloat(), -30f))
        if (settle) idle()
    }

    private fun send(manager: SensorManager, type: Int, values: FloatArray) {
        val sensor = manager.getDefaultSensor(type)!!
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
    }

    // Views of fragment_compass, by their place in the layout.
    private fun panel(f: CompassFragment) = f.binding.bg.getChildAt(1) as ViewGroup
    fun sit(f: CompassFragment) = (panel(f).getChildAt(1) as TextView).text.toString()
    fun orientation(f: CompassFragment) = (panel(f).getChildAt(3) as TextView).text.toString()
    fun angle(f: CompassFragment) = (panel(f).getChildAt(4) as TextView).text.toString()
    fun explainButton(f: CompassFragment): View = (f.binding.bg.getChildAt(0) as ViewGroup).getChildAt(1)
    fun lockButton(f: CompassFragment): View = f.binding.whiteOpen.getChildAt(0)

    /** The row of the dial list at [position], scrolled into view. */
    fun row(f: CompassFragment, position: Int): ViewGroup {
        val list: RecyclerView = f.binding.rvBtn
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    fun label(row: ViewGroup) = (row.getChildAt(1) as TextView).text.toString()

    /** The visibility of the row's VIP badge. */
    fun badge(row: ViewGroup) = (row.getChildAt(0) as ViewGroup).getChildAt(1).visibility
}
