/*
 * Moves registered views sideways in response to device tilt, as a parallax effect. Once
 * register() is called, each accelerometer event's negated X axis is smoothed with an exponential
 * moving average into smoothedX. That value is then written to every registered view's
 * translationX, scaled by maxTranslation and each view's own factor. Pair register() with
 * unregister() so the listener is not left attached to the SensorManager. Adding a view that is
 * already in the list does nothing.
 */
package com.valneno.module.consult.center.ai

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

class JDGyroscopeManager(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    /**
     * Each view is stored with its parallax factor. The same view object appears at most once,
     * because addParallaxView skips duplicates.
     */
    private val views = mutableListOf<Pair<View, Float>>() // View 与视差系数

    // 滤波后的倾斜角度
    private var smoothedX = 0f

    // 平滑滤波系数 (值越小，动画越平滑但滞后感越强)
    private var smoothFactor = 0.1f

    // 位移最大范围
    private var maxTranslation = 30f

    // 是否已注册监听
    private var isRegistered = false

    fun addParallaxView(view: View, factor: Float = 1f) {
        if (views.any { it.first == view }) return
        views.add(view to factor)
    }

    fun removeParallaxView(view: View) {
        views.removeAll { it.first == view }
    }

    fun setMaxTranslation(max: Float) {
        maxTranslation = max
    }

    fun register() {
        // Does nothing on devices without an accelerometer, so views stay at their current
        // translation.
        if (!isRegistered && accelerometerSensor != null) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
            isRegistered = true
        }
    }

    fun unregister() {
        if (isRegistered) {
            sensorManager.unregisterListener(this)
            isRegistered = false
        }
    }

    fun setSmoothFactor(factor: Float) {
        // Clamped so smoothing never stops updates entirely. For example, 0 becomes 0.01, and 2
        // becomes 1, which follows the raw reading with no smoothing.
        smoothFactor = factor.coerceIn(0.01f, 1f)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Negated so that tilting one way shifts views the opposite way. Example: values[0] =
            // -5 gives deltaX 5; starting from smoothedX 0 with factor 0.1, smoothedX becomes 0.5.
            val deltaX = -event.values[0]
            smoothedX += smoothFactor * (deltaX - smoothedX) // 使用指数移动平均（EMA）进行平滑滤波
            // X acceleration from gravity alone is at most about 9.8, so dividing by 10 maps it to
            // roughly ±1 before scaling. Continuing the example: 0.5 / 10 * 30 * 1 = 1.5 px; a
            // steady 9.8 settles near 29.4, close to maxTranslation.
            views.forEach { (view, factor) -> // 渐变设置所有View的位移
                view.translationX = smoothedX / 10f * maxTranslation * factor
            }
        }
    }

    // 不需要处理精度变化
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

}
