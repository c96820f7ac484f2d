package com.ralterix.dfbasesdk.webview.scene;

import org.json.JSONObject;

public interface SceneHandler {

    // 处理 method，返回 true 表示已处理
    boolean handle(String method, JSONObject params);

    /**
     * Implementations may post closing events here, as SignFaceAgreementHandler does.
     */
    void finish();
}
