/*
 * Holds the compass screen's LiveData state. CompassFragment writes the heading readouts and
 * selection into it, and the layout reads it through data binding.
 */
package com.norbetro.wnlcx.module.compass

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norbetro.wnlcx.module.base.MYBaseViewModel

/**
 * mLockStatus is derived from sensorMode through map and is always its inverse, so only sensorMode
 * is written. The image names keep their defaults until a compass is picked.
 */
class CompassViewModel(app: Application) : MYBaseViewModel(app) {
    /** 表盘旋转角度 **/
    val azimuthDegrees = MutableLiveData<Int>(0)

    /** 仰角 **/
    val pitchDegrees = MutableLiveData<Int>(0)

    /** 罗盘 **/
    val compassImage = MutableLiveData<String>("compass1")

    /** 指南针 **/
    val compassPointer = MutableLiveData<String>("compass1_pointer")


    /** 传感器模式 **/
    val sensorMode = MutableLiveData<Boolean>(true)

    /** 方向 **/
    val direction = MutableLiveData<String>("--")

    /** 二者相反方向 **/
    val secondaryDirection = MutableLiveData<String>("--")

    /** 开关 **/
    val sensorEnabled = MutableLiveData<Boolean>(false)

    val sensorReady = MutableLiveData<Boolean>(false)

    /** 方向角度 **/
    val angleText = MutableLiveData<String>("--")

    /** 深色主题 **/
    val mThemeStatus = MutableLiveData<Boolean>(false)

    /** 十字线 **/
    val mCrossBtn = MutableLiveData<Boolean>(false)

    /** 锁定 = 传感器模式关闭 **/
    val mLockStatus = sensorMode.map { !it }

}
