/*
 * Turns an RPC result into a PayServiceCallback call. A BaseResponse with errno 0 has its data
 * turned into JSON text and parsed into dataClass. A nonzero errno, a network failure, an
 * unparseable body or any thrown exception is reported through onFail, when a callback is set.
 * Failures without a server code use -1 and the localized network-failure string.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback {

    private static final String TAG = "HttpCallback";
    private final Class<T> dataClass;
    private final PayServiceCallback<T> callback;
    private final Context context;
    /**
     * This is used only to label log lines.
     */
    private String requestTag = "";


    public HttpCallback(Context context, Class<T> dataClass, PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The RPC layer is expected to deliver a BaseResponse here.
        handleResponse((BaseResponse) result);
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + this.requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                // A null data field is parsed as the empty object "{}", so parsing still runs
                // instead of failing on null.
                String json = "{}";
                if (response.data != null) {
                    json = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + this.requestTag + "] : " + json);
                if (callback != null) {
                    T data = JsonUtil.objectFromJson(json, dataClass);
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + this.requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // Any exception ends in onFail with -1. This includes a null response and one thrown
            // by the callback's own onSuccess, so onFail can follow onSuccess.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }
}
