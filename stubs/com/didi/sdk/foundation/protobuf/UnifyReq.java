// Stand-in for the push protocol's unify message (outside code): a business message's header and its JSON body.
package com.didi.sdk.foundation.protobuf;

public final class UnifyReq {
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    public Integer id;
    public String msg_id;
    public String msg_type;
    public Integer business_id;
    public Integer expire_time;
    public String level;
    public String media;
    public String msg_body;
}
