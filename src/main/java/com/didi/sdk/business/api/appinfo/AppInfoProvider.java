/*
 * Lists the host app's identity, session, location, environment and activity data; AppInfo loads
 * an implementation of this through ServiceRegistry and forwards each call to it.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface AppInfoProvider {

    String getPhone();

    String getSecret();

    String getToken();

    String getChannel();

    String getCityId();

    String getLanguage();

    String getAccessKey();

    String getAppId();

    int getEnvType();

    String getVersionName();

    SessionInfo getSessionInfo();

    int getPlatform();

    double getLongitude();

    double getLatitude();

    boolean isDebug();

    String getDeviceId();

    Context getContext();

    Activity getCurrentActivity();

    Activity getTopActivity();
}
