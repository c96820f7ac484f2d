/*
 * Handles signFaceAgreement by posting, in order, a Scene with the agree value, a ModeSwitch of
 * that mode and a SceneDoneEvent; other methods return false. Unless va is enabled, finish posts a
 * default ModeSwitch.
 */
package com.ralterix.dfbasesdk.webview.scene;

import com.ralterix.dfbasesdk.model.ModeSwitch;
import com.ralterix.dfbasesdk.utils.EventUtils;
import com.ralterix.dfbasesdk.webview.Scene;
import com.ralterix.dfbasesdk.webview.SceneDoneEvent;

import org.json.JSONObject;

public class SignFaceAgreementHandler implements SceneHandler {

    private final boolean vaEnabled;

    SignFaceAgreementHandler(boolean vaEnabled) {
        this.vaEnabled = vaEnabled;
    }

    @Override
    public boolean handle(String method, JSONObject params) {
        switch (method) {
            case "signFaceAgreement": {
                // optInt yields 0 when agree is absent, so the posted ModeSwitch then reads off;
                // agree 1 reads on.
                int agree = params.optInt("agree");
                EventUtils.post(new Scene(method).put("agree", agree).build());
                EventUtils.post(new ModeSwitch(agree));
                EventUtils.post(new SceneDoneEvent());
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void finish() {
        if (!vaEnabled) {
            EventUtils.post(new ModeSwitch());
        }
    }
}
