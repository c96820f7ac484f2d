/*
 * Carries one push message: header fields such as ids, type, level and expiry, plus a body parsed
 * from JSON into T. One constructor copies the header from a UnifyReq and parses its msg_body; the
 * other fills the header with UnifyReq defaults and parses a whole JSONObject as the body. Both
 * turn the TypeRef into a reflective Type for Gson and pass parse failures on as
 * JsonParseException. MsgCode groups numeric message codes.
 */
package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.push.TypeRef;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * Push message whose body is parsed with Gson into {@code T}.
 */
public final class DmcMsg<T> {

    private static final String TAG_PREFIX = "DmcMsg -> ";

    public Integer id;
    public String  msgId;
    public String  msgType;
    public Integer businessId;
    public Integer expireTime;
    public String  level;
    public String  media;

    public T body;

    public DmcMsg(UnifyReq unifyReq, TypeRef<T> typeRef) throws JsonParseException {
        id = unifyReq.id;
        msgId = unifyReq.msg_id;
        msgType = unifyReq.msg_type;
        businessId = unifyReq.business_id;
        expireTime = unifyReq.expire_time;
        level = unifyReq.level;
        media = unifyReq.media;

        // Gson needs a full java.lang.reflect.Type for a generic T, which TypeResolver derives
        // from typeRef; a null msg_body gives a null body.
        body = new Gson().fromJson(unifyReq.msg_body, TypeResolver.resolve(typeRef));
    }


    // Header fields take the UnifyReq defaults; only the body comes from the JSON.
    public DmcMsg(JSONObject data, TypeRef<T> typeRef) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        // The whole JSONObject is re-serialized as the body, so data must be the body itself, not
        // an envelope holding header fields.
        body = new Gson().fromJson(data.toString(), TypeResolver.resolve(typeRef));
    }

    /**
     * An annotation type used only to hold int constants.
     */
    public @interface MsgCode {
        int CODE_991008 = 991008;
        int CODE_991006 = 991006;
        int CODE_991003 = 991003;
        int CODE_10061 = 10061;
        int CODE_990005 = 990005;
        int CODE_10034 = 10034;
        int CODE_991005 = 991005;
        int CODE_991002 = 991002;
        int CODE_90000 = 90000;
        int CODE_10011 = 10011;
        int CODE_991004 = 991004;
        int CODE_991001 = 991001;
        int CODE_16000 = 16000;
        int CODE_15000 = 15000;
        int CODE_90001 = 90001;
    }

}
