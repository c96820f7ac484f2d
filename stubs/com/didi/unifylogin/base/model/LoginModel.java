// Stand-in for the login SDK (com.didi.unifylogin): posts each call as JSON to the passport host (LoginConfig) and hands the reply to the callback on
// the main thread; a failed call answers errno -1.
package com.didi.unifylogin.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam;
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.hundredelevenhzsckbt.LoginConfig;
import com.didi.unifylogin.utils.hundredelevenkhtbi.LoginServiceCallback;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoginModel {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static LoginModel instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private LoginModel() {
    }

    public static synchronized LoginModel getInstance(Context context) {
        if (instance == null) instance = new LoginModel();
        return instance;
    }

    public void verifyCode(CommonVerifyParam param, LoginServiceCallback<BaseResponse> callback) {
        post("verifyCode", param, BaseResponse.class, callback);
    }

    public void sendMfaCode(MfaCodeMtParam param, LoginServiceCallback<CodeMtResponse> callback) {
        post("sendMfaCode", param, CodeMtResponse.class, callback);
    }

    private <T extends BaseResponse> void post(String api, Object param, Class<T> type, LoginServiceCallback<T> callback) {
        Request request = new Request.Builder().url(LoginConfig.getInstance().getHost() + "/passport/" + api)
                .post(RequestBody.create(gson.toJson(param), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                T reply;
                try (response) {
                    reply = gson.fromJson(response.body().string(), type);
                } catch (IOException | RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (reply == null) {
                    onFailure(call, new IOException("empty reply"));
                } else {
                    main.post(() -> callback.handleResponse(reply));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    T failed = type.getDeclaredConstructor().newInstance();
                    failed.errno = -1;
                    failed.error = e.getMessage();
                    main.post(() -> callback.handleResponse(failed));
                } catch (ReflectiveOperationException ignored) {
                    // the reply types have public no-arg constructors
                }
            }
        });
    }
}
