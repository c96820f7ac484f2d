/*
 * Watches one order once the driver is near its destination, and broadcasts
 * ACTION_END_CHARGE_BEHAVIOR_TIMEOUT when the driver lingers there or drives off without ending
 * the charge. newInstance decides whether a monitor is created at all, based on order validity, a
 * feature toggle with experiment parameters, distance checks and a set of order ids that already
 * have a monitor. start registers this receiver for order events and schedules a location check
 * every 3 seconds. Each check passes the distance to the destination to two detectors, and each
 * detector reports at most once. Ending, cancelling, a status change other than 4, the serving
 * screen finishing or logout all call stop, which cancels the timer and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.serving.hundredelevengvayvb.Serving
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.TimerUtils
import com.peltelin.driver.DriverFeatureKeys
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) :
    BroadcastReceiver() {
    /**
     * start fills this list in a fixed order: the stay-around detector first, then the stay-away
     * detector. Each timer tick gives both detectors the same distance.
     */
    private val _detectors: MutableList<Detector> by lazy { mutableListOf() }
    /**
     * Handle to the repeating check, cancelled with interruption in stop.
     */
    private var _futureTask: ScheduledFuture<*>? = null
    private var _started: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Serving.OrderEvent.Actions.ACTION_ORDER_STATUS_CHANGED -> {
                val oid = intent.getStringExtra("parameter_order_change_oid")
                // Events for other orders are ignored.
                if (oid == orderIdToMonitor) {
                    val status = intent.getIntExtra(
                        "parameter_order_change_status",
                        12
                    )
                    // Status 4 keeps the monitor running; any other status stops it
                    if (4 == status) {
                        return
                    }
                    stop()
                }
            }
            "action_end_charge_success",
            Serving.OrderEvent.Actions.ACTION_ORDER_CANCELED_BY_DRIVER,
            Serving.OrderEvent.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER -> {
                // A missing oid, or the oid of another order, leaves the monitor running.
                intent.getStringExtra(Serving.OrderEvent.Params.PARAM_OID)?.let {
                    if (it == orderIdToMonitor) {
                        stop()
                    }
                }

            }
            // These two actions stop the monitor whichever order is being served.
            Serving.OrderEvent.Actions.ACTION_ORDER_SERVING_ACTIVITY_FINISHED -> stop()
            "didi.intent.action.loginOut_success" -> stop()
        }
    }

    fun start() {
        // Calling start while already running does nothing, so the receiver is not registered
        // twice and no second timer is created.
        if (_started) return
        BroadcastUtils.register(
            this,
            "action_end_charge_success",
            Serving.OrderEvent.Actions.ACTION_ORDER_STATUS_CHANGED,
            Serving.OrderEvent.Actions.ACTION_ORDER_CANCELED_BY_DRIVER,
            Serving.OrderEvent.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER,
            Serving.OrderEvent.Actions.ACTION_ORDER_SERVING_ACTIVITY_FINISHED,
            "didi.intent.action.loginOut_success"
        )
        _started = true
        // This detector's deadline is fixed when it is built, so the stay window starts at
        // start(). For example, 180000 ms puts the deadline three minutes after start.
        _detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))
        _futureTask = TimerUtils.schedule({
            // With no last location the tick is skipped, but the stay-around deadline keeps
            // running.
            LocationProvider.getInstance().lastLocation?.let {
                BusinessLogger.getInstance().info(
                    TAG, "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：${it.lat}  lng：${it.lng}"
                )
                // toLong truncates, so 200.9 is compared as 200 against the threshold.
                GeoUtils.distance(destLat, destLng, it.lat, it.lng).toLong().let { dist ->
                    _detectors.forEach { detector ->
                        detector.detect(dist)
                    }
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        // Guards against repeated stop calls, for example a cancel broadcast followed by the
        // activity finishing.
        if (!_started) return
        _started = false
        _futureTask?.cancel(true)
        BroadcastUtils.unregister(this)
    }

    private abstract class Detector {
        private var _finishFlag = false
        protected abstract fun performDetect(distance: Long): Boolean
        fun detect(distance: Long) {
            // After performDetect returns true the detector is finished and ignores later ticks,
            // so its broadcast goes out at most once.
            if (!_finishFlag && performDetect(distance)) {
                _finishFlag = true
            }
        }

        /**
         * Sends the behavior code under EXTRA_KEY_BEHAVIOR. Nothing in this class sends
         * BEHAVIOR_NONE.
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastUtils.send(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT) {
                it.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            }
        }
    }

    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {
            // Leaving the range ends this detector without a broadcast and leaves reporting to
            // StayAwayFromDestDetector. With threshold 200, a distance of 250 returns true
            // silently.
            if (distance > distanceThreshold) return true
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    private class StayAwayFromDestDetector(
        private val distanceThreshold: Int
    ) : Detector() {
        override fun performDetect(distance: Long): Boolean {
            // A distance equal to the threshold counts as near. With threshold 200, a distance of
            // 201 broadcasts behavior 2.
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    companion object {
        /**
         * Ids of orders that have already been given a monitor. Nothing in this class removes
         * entries, so each order id gets at most one monitor for the life of the process.
         */
        private val monitorOrderCache: MutableSet<String> =
            Collections.newSetFromMap(ConcurrentHashMap())
        private const val TAG = "EndChargeDelayBehaviorMonitor"
        private const val DISTANCE_DETECT_THRESHOLD = 200 // 当距离目的地小于或等于 200 米才开始实施检测
        private const val DISTANCE_THRESHOLD = 200 // 当司机进入目的地 200 米范围以内才进行检测
        private const val DETECT_DURATION = 3 * 60 // 以进入目的地 200 米范围为起点，持续检测 3 分钟
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L // 检测间隔为 3 秒
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1 // 在目的地 200 米范围以内持续 3 分钟以上，未点结束计费
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2 // 远离目的地 200 米开外，未点结束计费
        const val BEHAVIOR_NONE = 3
        const val EXTRA_KEY_BEHAVIOR = "behavior"
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"


        /**
         * 是否开启监控
         * 开启条件：
         * 1、未点击结束计费
         * 2、接近且到达目的地一定范围内
         */
        @JvmStatic
        fun newInstance(
            order: NOrderInfo, distance: Int
        ): EndChargeDelayBehaviorMonitor? {
            // Invalid orders are never monitored.
            if (!order.isValid()) return null

            ToggleServiceProvider.getInstance().getToggle(DriverFeatureKeys.GOING_ENDCHARGE_POLICY).let {
                if (!it.allow()) return null

                // The first gate checks the caller's distance against distance_a, which defaults
                // to 200. A distance of 250 returns null.
                if (distance > (it.experiment?.getParam(
                        "distance_a", DISTANCE_DETECT_THRESHOLD
                    ) ?: DISTANCE_DETECT_THRESHOLD)
                ) return null
                // distance_b becomes the threshold that both detectors use.
                val distanceDesDetectThreshold: Int = it.experiment?.getParam(
                    "distance_b", DISTANCE_THRESHOLD
                ) ?: DISTANCE_THRESHOLD
                // stay_x is in seconds and is multiplied by 1000 when the monitor is built. The
                // default of 180 becomes 180000 ms.
                val detectDuration: Int = it.experiment?.getParam(
                    "stay_x", DETECT_DURATION
                ) ?: DETECT_DURATION
                // The second gate uses the live location, which must be strictly closer than
                // distance_b. If there is no location, this gate is skipped.
                LocationProvider.getInstance().lastLocation?.let { location ->
                    GeoUtils.distance(
                        order.mToLat, order.mToLng, location.lat, location.lng
                    ).toLong().apply {
                        if (this >= distanceDesDetectThreshold) return null
                    }
                }
                BusinessLogger.getInstance().info(
                    TAG, "开启监控"
                )
                // Recording the id before returning means later calls for the same order return
                // null.
                if (monitorOrderCache.contains(order.mOrderId)) return null
                monitorOrderCache.add(order.mOrderId)
                return EndChargeDelayBehaviorMonitor(
                    order.mOrderId,
                    order.mToLng,
                    order.mToLat,
                    distanceDesDetectThreshold,
                    detectDuration * 1000
                )
            }
        }
    }
}
