/*
 * Detects shakes from accelerometer readings and notifies one settable listener. onStart registers
 * this object for accelerometer events and onStop unregisters it, so the two calls are meant to be
 * paired. Each reading whose x, y or z magnitude exceeds 20 counts as one hit, and every fourth
 * hit fires onShake and resets the count.
 */
package com.didi.onehybrid.util.hundredelevenyiobsancc

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.SystemServiceUtil

class ShakeUtils(context: Context?) : SensorEventListener {

    /**
     * 获取传感器管理对象
     */
    private var mSensorManager: SensorManager? = null

    /**
     * 传感器预期监听结果
     */
    private val SENSOR_VALUE = 20

    /**
     * 用于记录摇一摇的次数
     */
    private var times = 0

    /**
     * 摇一摇回调接口
     */
    private var mOnShakeListener: OnShakeListener? = null

    init {
        // A null context leaves the sensor manager null, which turns onStart and onStop into
        // no-ops.
        if (context != null) {
            this.mSensorManager =
                    SystemServiceUtil.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }

    /**
     * 设置摇一摇监听器
     */
    fun setOnShakeListener(listener: OnShakeListener?) {
        this.mOnShakeListener = listener
    }

    /**
     * 开启摇一摇监听
     */
    fun onStart() {
        if (mSensorManager != null) {
            //获取传感器类型,Sensor.TYPE_ACCELEROMETER（加速度传感器）
            val sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            //注册事件
            mSensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 停止摇一摇监听，取消注册
     */
    fun onStop() {
        mSensorManager?.unregisterListener(this)
    }

    /**
     * 传感器监听回调
     */
    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        val sensorType = sensor.type
        val values = event.values
        //当前为加速度传感器
        if (sensorType == Sensor.TYPE_ACCELEROMETER && (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(
                        values[1]) > SENSOR_VALUE
                        || Math.abs(values[2]) > SENSOR_VALUE)) {
            // The counter has no time window, and onStop leaves it unchanged, so hits from an
            // earlier session still count toward the next shake.
            times++

            //打印结果
            System.out.println("sensor value  ==  " + values[0] + " " + values[1] + " " + values[2])

            // With no listener set, times keeps growing past 4 and is not reset, so the first hit
            // after a listener is set fires onShake at once.
            if (mOnShakeListener != null && times >= 4) {
                times = 0
                mOnShakeListener!!.onShake()
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }


    /**
     * 摇一摇接口
     */
    interface OnShakeListener {
        fun onShake()
    }
}
