/*
 * Shows a compass dial that turns with the accelerometer and magnetometer, plus a horizontal list
 * of dial styles to choose from. The fragment sets up data binding and the list, picks the first
 * dial from DefaultDataSeeder.compassList, and writes every heading readout into CompassViewModel
 * LiveData for the layout to show. Sensor listening follows visibility: it is registered in
 * onResume and when the fragment is shown, and dropped in onPause and when it is hidden. A new
 * dial comes either from CompassItemClickListener on the list or from an activity result that
 * carries a compass extra.
 */
package com.norbetro.wnlcx.module.compass

import com.norbetro.wnlcx.BR
import android.app.Activity
import android.graphics.Rect
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.data.bean.LuoCompass
import com.norbetro.wnlcx.databinding.FragmentCompassBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import com.norbetro.wnlcx.module.compass.explain.ExplainFragment
import compass.CompassRotateRunnable
import seed.DefaultDataSeeder
import app.log2.LogRouter
import ad.manager.AdOptionUtil
import app.pay.AhzyLib
import navigation.FragmentNavigator
import sensor.SensorHelper
import density.dp2px
import util.ScreenUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompassFragment : MYBaseFragment<FragmentCompassBinding, CompassViewModel>() {

    override val viewModel: CompassViewModel by viewModel()

    /**
     * Built on first use in onActivityCreated. Items bind through BR.vm into item_luocompass, and
     * taps go to CompassItemClickListener, which holds this fragment.
     */
    private val mAdapter by lazy {
        object : CommonAdapter<LuoCompass>(
            BR.vm,
            0,
            476,
            ListHelper.getSimpleItemCallback(),
            CompassItemClickListener(this@CompassFragment),
            null
        ) {
            override fun getLayoutId(): Int {
                return com.norbetro.wnlcx.R.layout.item_luocompass
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@CompassFragment
            page = this@CompassFragment
            vm = viewModel

            showInterstitialAd("tab3_inter") {}

            rvBtn.apply {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                        super.getItemOffsets(outRect, itemPosition, parent)
                        // Each item gets a 15 dp left gap, converted to pixels for the current
                        // context.
                        outRect.left = dp2px(15, requireContext())
                    }
                })
                adapter = this@CompassFragment.mAdapter
            }
        }

        // Only type 0 compasses are listed. The first one with mUseType 0 supplies the dial and
        // pointer images. If none has 0, the first listed entry is marked 0 but the view model's
        // default images stay. An empty list changes nothing.
        val shownCompasses = DefaultDataSeeder.compassList.filter { it.type == 0 }
        val item = shownCompasses.firstOrNull { it.mUseType.get() == 0 }
        if (item != null) {
            viewModel.compassImage.value = item.compass
            viewModel.compassPointer.value = item.compass_point
        } else {
            shownCompasses.firstOrNull()?.mUseType?.set(0)
        }

        refreshCompassList()
    }

    override fun onPause() {
        super.onPause()
        unregisterSensors()
    }

    override fun onResume() {
        super.onResume()
        // Throws if sensorEnabled holds null. It starts as false.
        if (viewModel.sensorEnabled.value!!) {
            ScreenUtils.turnOn(activity)
        } else {
            ScreenUtils.turnOff(activity)
        }
        // A hidden fragment still resumes, so sensors are registered only while visible.
        if (!isHidden) registerSensors()
    }

    /**
     * The angle the last dial turn ended at, used as the start of the next turn.
     */
    var lastRotation = 0f
    var rotateAnimation: RotateAnimation? = null
    fun registerSensors() {
        // Both readings live in the listener's closure. Each event replaces only its own sensor's
        // array, then orientation is worked out again from the latest pair.
        var accelerometerReading = FloatArray(3)
        var magnetometerReading = FloatArray(3)
        val listener = { event: SensorEvent ->
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerReading = event.values.clone()
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerReading = event.values.clone()
            }
            val rotationMatrix = FloatArray(9)
            val orientationAngles = FloatArray(3)
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            // az 为-180 -0 - 180
            val az = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            val azimuthDegrees = Math.toDegrees(orientationAngles[0].toDouble()).toInt()
            val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toInt()
            LogRouter.i("sensor x:${Math.toDegrees(orientationAngles[0].toDouble())} y:${Math.toDegrees(orientationAngles[1].toDouble())} z:${Math.toDegrees(orientationAngles[2].toDouble())}")
            if (viewModel.sensorMode.value!!) {
                // The dial turns against the heading. For example, with lastRotation 0 and az 30
                // it turns from 0 to -30 over 200 ms, and fillAfter holds that angle.
                val rotation = -(az.toFloat())
                binding.image.apply {
                    rotateAnimation = RotateAnimation(
                        lastRotation,
                        rotation,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        fillAfter = true
                    }
                    rotateAnimation!!.duration = 200 //设置动画持续时间
                    startAnimation(rotateAnimation)
                }
                // The readouts below map az to a quadrant. For example, az -30 falls in -90..0
                // (northwest), the opposite is southeast, and angleText becomes 330°. Az 0 matches
                // -90..0 first, so it also reads northwest.
                lastRotation = rotation
                // 计算方向
                viewModel.direction.value = when (az) {
                    in -180..-90 -> "西南"
                    in -90..0 -> "西北"
                    in 0..90 -> "东北"
                    in 90..180 -> "东南"
                    else -> "北"
                }
                // 计算第二方向
                viewModel.secondaryDirection.value = when (viewModel.direction.value) {
                    "东南" -> "西北"
                    "东北" -> "西南"
                    "西北" -> "东南"
                    "西南" -> "东北"
                    else -> "南"
                }
                // 将角度范围调整为 0-360
                viewModel.angleText.value =
                    "${(if (az < 0) az + 360 else az).toString()}°"

                viewModel.azimuthDegrees.value = azimuthDegrees
                viewModel.pitchDegrees.value = pitch
            } else {
                // In locked mode the only work is to stop a dial turn that has started but not
                // ended. The turn is cancelled, the view's rotation property is posted with
                // CompassRotateRunnable, and the readouts are refreshed once. After that, hasEnded
                // holds, so later events change nothing.
                if (rotateAnimation != null && rotateAnimation!!.hasStarted()) {
                    if (!rotateAnimation!!.hasEnded()) {
                        rotateAnimation!!.cancel()
                        val rotation = binding.image.rotation
                        binding.image.post(CompassRotateRunnable(this@CompassFragment, rotation))
                        // 计算方向
                        viewModel.direction.value = when (az) {
                            in -180..-90 -> "西南"
                            in -90..0 -> "西北"
                            in 0..90 -> "东北"
                            in 90..180 -> "东南"
                            else -> "北"
                        }
                        // 计算第二方向
                        viewModel.secondaryDirection.value = when (viewModel.direction.value) {
                            "东南" -> "西北"
                            "东北" -> "西南"
                            "西北" -> "东南"
                            "西南" -> "东北"
                            else -> "南"
                        }
                        // 将角度范围调整为 0-360
                        viewModel.angleText.value =
                            "${(if (az < 0) az + 360 else az).toString()}°"

                        viewModel.azimuthDegrees.value = azimuthDegrees
                        viewModel.pitchDegrees.value = pitch
                    }
                }
            }
        }
        // Clears SensorHelper's current registration before the lambda is registered for both
        // sensor types, because onResume and onHiddenChanged both call this method.
        unregisterSensors()
        SensorHelper.register(requireContext(), Sensor.TYPE_ACCELEROMETER, listener)
        SensorHelper.register(requireContext(), Sensor.TYPE_MAGNETIC_FIELD, listener)
    }

    private fun unregisterSensors() {
        // Uses SensorHelper's shared manager and listener. Setting the manager to null makes a
        // repeat call do nothing.
        SensorHelper.sensorManager?.unregisterListener(SensorHelper.listener)
        SensorHelper.sensorManager = null
    }

    fun refreshCompassList() {
        // VIP users and auditors get every compass that is not the current pick set to 1, across
        // all types. Each call then submits a newly built list of the type 0 entries.
        if (AhzyLib.isVip(requireContext()) || AdOptionUtil.checkAuditor()) {
            DefaultDataSeeder.compassList.forEach {
                if (it.mUseType.get() != 0) {
                    it.mUseType.set(1)
                }
            }
        }
        mAdapter.submitList(
            DefaultDataSeeder.compassList.filter { it.type == 0 }
                .toMutableList()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses only RESULT_OK with data present. API 33 and later call the typed
        // getParcelableExtra. If the extra is missing, both images are set to null.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val compass: LuoCompass?
            if (Build.VERSION.SDK_INT >= 33) {
                compass = data.getParcelableExtra("compass", LuoCompass::class.java)
            } else {
                compass = data.getParcelableExtra("compass")
            }
            viewModel.compassImage.value = compass?.compass
            viewModel.compassPointer.value = compass?.compass_point
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshCompassList()
            registerSensors()
        } else {
            unregisterSensors()
        }
    }

    fun onClickThemeColor(view: View) {
        // A null value counts as false, so the toggle makes it true. The same applies to the other
        // toggles.
        viewModel.mThemeStatus.value = viewModel.mThemeStatus.value != true
    }

    /** Locked, the dial stops following the sensors (mLockStatus follows sensorMode). */
    fun onCLickLock(view: View) {
        // With sensorMode false, the sensor listener takes its locked branch.
        viewModel.sensorMode.value = viewModel.sensorMode.value != true
    }

    fun onClickCross(view: View) {
        viewModel.mCrossBtn.value = viewModel.mCrossBtn.value != true
    }

    fun onClickExplain(view: View) {
        FragmentNavigator(this).start(ExplainFragment::class.java)
    }

    companion object {
        const val TAB_INDEX = 0
    }
}
