// Stand-in for the risk-control security SDK's parameter callback (com.didi.security.wireless.adapter).
package com.didi.security.wireless.adapter;

public interface SecurityParamsProvider {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
