package com.didi.sdk.business.api.appinfo;

/**
 * The login session of the app; AppInfoProvider hands it on.
 */
public class SessionInfo {
}
