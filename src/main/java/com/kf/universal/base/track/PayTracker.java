/*
 * Reports analytics events through OmegaSDK. When PayParamsHolder holds pay params, it first adds
 * the order's business id, order id, status, car level and source to the params. Without pay
 * params, the caller's map, or null, is sent unchanged.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点上报的辅助类
 */
public class PayTracker {

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.instance.getPayParams();
        if (payParams != null) {
            // 附加订单公共参数
            if (params == null)
                params = new HashMap<>();

            // These puts write into the caller's own map, so a passed map is changed and must be
            // mutable.
            params.put(EventKeys.Param.BUSINESS_ID, payParams.bid);
            params.put(EventKeys.Param.ORDER_ID, payParams.oid);
            params.put(EventKeys.Param.ORDER_STATUS, payParams.orderStatus);
            params.put(EventKeys.Param.CARLEVEL, payParams.carLevel);

            // Prepay always reports source 1, whatever payParams.source holds.
            params.put(EventKeys.Param.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventId, params);
    }

}
