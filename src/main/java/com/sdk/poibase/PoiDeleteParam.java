/*
 * Adds the fields that identify a saved address to the shared request map for a delete call;
 * buildDeleteParamMap starts from buildParamMap and layers the address keys on top.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 删除地址参数
 */
public class PoiDeleteParam extends CommonParam {

    /**
     * 乘客Id
     */
    public String passengerId;

    /**
     * 城市Id
     */
    public int cityId;

    /**
     * 地址名称
     */
    public String displayName;

    /**
     * 详细地址
     */
    public String address;

    /**
     * 纬度
     */
    public double lat;

    /**
     * 经度
     */
    public double lng;

    /**
     * 地址类型
     */
    public int placeType;

    /**
     * 地址来源tag
     */
    public String srcTag;

    /**
     * 地址唯一id
     */
    public String poiId;

    /**
     * user_id keeps the base value when userId is non-empty, otherwise falls back to passengerId,
     * and stays absent when both are empty. Example: userId empty and passengerId p1 gives user_id
     * p1 and passenger_id p1. Some keys differ from the field names, such as poiid and srctag.
     */
    public Map<String, Object> buildDeleteParamMap(Context context) {
        Map<String, Object> params = buildParamMap(context);
        params.put("api_version", "1.0.1");
        params.put("passenger_id", passengerId);
        if(!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if(!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }
        params.put("displayname", displayName);
        params.put("address", address);
        // Sent as doubles; an unset coordinate goes out as 0.0.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PoiDeleteParam{");
        sb.append("passengerId='").append(passengerId).append('\'');
        sb.append(", cityId='").append(cityId).append('\'');
        sb.append(", displayName='").append(displayName).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", lat=").append(lat);
        sb.append(", lng=").append(lng);
        sb.append(", placeType=").append(placeType);
        sb.append(", srcTag=").append(srcTag);
        sb.append(", poiId='").append(poiId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
