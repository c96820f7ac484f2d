package com.ralterix.dfbasesdk.webview.scene;

public class SceneHandlerFactory {

    /**
     * 根据 scene 创建对应的 SceneHandler（策略工厂）
     *
     * @param scene 场景标识
     * @param path  含 query 的地址，"va=1" 时启用 va
     */
    public static SceneHandler create(String scene, String params, int host, String path) {
        SceneHandler handler;
        // An unknown or null scene falls back to a handler that handles nothing.
        if ("scene_appeal".equals(scene)) {
            handler = new SceneAppealHandler(params, host);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // path must be non-null; a substring match also accepts longer values like "va=10".
            boolean vaEnabled = path.contains("va=1");
            handler = new SignFaceAgreementHandler(vaEnabled);
        } else {
            handler = new DefaultSceneHandler();
        }
        return handler;
    }
}
