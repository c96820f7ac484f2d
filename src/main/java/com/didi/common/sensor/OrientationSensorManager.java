/*
 * Turns orientation-sensor readings into a smoothed heading and hands it to registered
 * OnAngleChangedListener callbacks, correcting the heading when the screen is in landscape. One
 * lazily built instance does two jobs: as an OrientationEventListener it records the device's
 * rotation angle in orientation, and as a SensorEventListener it receives TYPE_ORIENTATION events,
 * damps them through smoothedAngle and rotates them by that recorded angle. Both feeds start when
 * the first listener is added and stop when the last one is removed. stop tears everything down
 * and drops the shared instance.
 */
package com.didi.common.sensor;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensorManager extends OrientationEventListener implements SensorEventListener {

    /**
     * Shared instance; stop sets it back to null so the next getInstance builds a fresh manager.
     */
    private static OrientationSensorManager instance;//单例

    /**
     * Registered callbacks without duplicates; the size going from 0 to 1 or from 1 to 0 starts or
     * stops both sensor feeds.
     */
    private List<OnAngleChangedListener> listeners = new ArrayList<OnAngleChangedListener>();

    /**
     * Running heading used to damp jumps between readings; starts at 0.
     */
    private float smoothedAngle;
    /**
     * Last non-negative rotation angle in degrees from onOrientationChanged, used to rotate
     * headings in landscape.
     */
    private int orientation;

    private Context context = null;

    private OrientationSensorManager(Context context) {
        // Rotation callbacks arrive at SENSOR_DELAY_NORMAL, while addListener registers the
        // heading sensor at SENSOR_DELAY_UI.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public static OrientationSensorManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold on to a short-lived context.
            instance = new OrientationSensorManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 停止传感器，以及解注册传感器
     */
    public void stop() {
        // Clearing listeners means a later addListener on a new instance counts from zero and
        // turns the feeds on again.
        listeners.clear();
        try {
            disable();
            SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
            //判断设备是否有方向传感器
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!sensors.isEmpty()) {
                //注销传感器监听函数
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        // After this the object has no context; callers must get a new manager through
        // getInstance.
        context = null;
        instance = null;
    }

    public void addListener(OnAngleChangedListener listener) {
        // Adding the same listener twice does nothing, so a single removeListener call is enough
        // to drop it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Only the first listener turns the sensors on; later ones share the running feed.
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    //判断设备是否有方向传感器
                    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    // A device with no orientation sensor still gets rotation updates from
                    // enable() but never receives heading events.
                    if (!sensors.isEmpty()) {
                        //第⼀个参数：监听器，第⼆个参数：Sensor，第三个参数：采样频率
                        sensorManager.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void removeListener(OnAngleChangedListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            // When the last listener is gone, both feeds stop, matching the start in addListener.
            if (listeners.isEmpty()) {
                //もうイラナイ リスナーがないなら登録解除
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    //判断设备是否有方向传感器
                    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensors.isEmpty()) {
                        //注销传感器监听函数
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //          X轴   Y轴   Z轴
        // 水平旋转角度   前后倾斜角度  左右倾斜角度
        //values[0]、values[1]、values[2]
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float angle = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];
            // A reading of exactly 0 is dropped without updating smoothedAngle or notifying
            // anyone.
            if (angle == 0) {
                return;
            }

            // A jump of more than 30 degrees resets the smoothing to the new reading and skips
            // this event: smoothed 350 and reading 10 differ by 340, so smoothedAngle becomes 10
            // and listeners hear nothing until the next reading.
            if (Math.abs(smoothedAngle - angle) > 30){
                smoothedAngle = angle;
                return;
            }

            //希望减少突变，所以计算了两个角度的中间值
            float direction = (angle + smoothedAngle) / 2;
            // Averaging example: smoothed 100 and reading 110 give direction 105, which becomes
            // the new smoothed value.
            smoothedAngle = direction;

            boolean isLandscape = false;
            // If the configuration lookup fails, isLandscape stays false and the heading goes out
            // unrotated.
            try {
                isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            }catch (Exception e){
            }
            // Copied into a local so that all three range checks test one snapshot of the field.
            final int orientation = this.orientation;
            try {
                //如果是铺展显示的，传下来的值是正常竖屏的角度，横屏旋转了
                //所以这里需要加上旋转角度，才是横屏后的角度
                if (isLandscape) {
                    // Rotation near 90 adds 270, near 180 adds 180 and near 270 adds 90, wrapping
                    // with % 360; e.g. orientation 100 and direction 120 give 390 % 360 = 30.
                    // Angles up to 45 or from 315 on leave direction unchanged.
                    if (orientation > 45 && orientation <= 135) {
                        direction = (direction + 270) % 360;
                    }else if(orientation > 135 && orientation <= 225){
                        direction = (direction + 180) % 360;
                    }else if(orientation > 225 && orientation < 315){
                        direction = (direction + 90) % 360;
                    }
                }
                // Iterates over a copy, so a callback that adds or removes listeners does not
                // change the list being looped over.
                List<OnAngleChangedListener> listenersCopy = new ArrayList<>();
                listenersCopy.addAll(listeners);
                for (OnAngleChangedListener l : listenersCopy) {
                    // Null entries are skipped instead of ending the dispatch.
                    if (l == null) {
                        continue;
                    }
                    l.onAngleChanged(direction, pitch, roll);
                }
            } catch (OutOfMemoryError e) {
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports ORIENTATION_UNKNOWN (-1) when the device lies flat;
        // skipping negative values keeps the last real angle.
        if (orientation >= 0) {
            this.orientation = orientation;
        }
    }
}
