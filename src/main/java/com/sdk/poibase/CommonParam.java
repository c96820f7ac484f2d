/*
 * Holds the shared request fields for the address calls and turns them into a flat key-to-value
 * map in buildParamMap, which subclasses call first before adding or overwriting keys. The app
 * version comes from a security info helper and is cached in a static field shared by all
 * instances. The language comes from the map settings singleton, and the select location comes
 * from a fallback over two optional addresses.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布端公参
 */
public class CommonParam implements Serializable {



    /**
     *  app_version 版本号
     */
    private static String cachedAppVersion;

    /**
     * 接口权限控制参数key
     * 不同业务线的请求，需要做权限控制的接口，都需要传这个key
     */
    public String accKey;

    /**
     * 接口权限控制参数id
     */
    public int accessKeyId;

    /**
     * 下单和查询（唤单）时需要填入地图类型
     */
    public String mapType;

    /**
     * product_id,  产品ID
     */
    public int productid;

    /**
     * 坐标类型
     */
    public String coordinateType;

    /**
     *  请求端 用来区分请求端对应的城市列表
     */
    public String requesterType;

    /**
     * 地址透传信息
     */
    public String extendParam;

    /**
     * 语言信息
     */
    public String lang;

    /**
     * 全球版下单的时候需要用wgs84坐标系。这里加一个标识。
     */
    public boolean isGlobalRequest = false;

    /**
     * 调用端类型
     */
    public String callerId; // 必填字段

    /**
     *  passenger_type 乘客下单类型 ：乘客依赖该参数进行接口权限控制
     */
    public String passengerType;

    /**
     * 乘客服务接口调用的token，作为乘客服务接口鉴权参数
     */
    public String token;

    /**
     * 乘客服务接口调用端手机号
     */
    public String phoneNum;

    /**
     * 乘客服务接口调用userId
     */
    public String userId;

    /**
     * When set, its lat and lng are sent as user_loc_lat and user_loc_lng, and it is the fallback
     * for select_lat and select_lng.
     */
    public RpcPoiBaseInfo currentAddress;


    public RpcPoiBaseInfo searchTargetAddress;



    /**
     * Builds a new HashMap on each call, so callers may add or overwrite keys freely; null fields
     * such as accKey or mapType are stored as null values, not skipped.
     */
    public Map<String, Object> buildParamMap(Context context) {
        Map<String, Object> params = new HashMap<>();

        if (TextUtils.isEmpty(cachedAppVersion) && context != null) {
            Context appContext = context.getApplicationContext();
            cachedAppVersion = com.didichuxing.security.safecollector.WsgSecInfo.appVersionName(appContext);
        }

        if (context != null) {
            params.put("app_id", com.didichuxing.security.safecollector.WsgSecInfo.packageName(context.getApplicationContext()));
        }
        if(accessKeyId > 0) {
            params.put("access_key_id", accessKeyId);
        }
        params.put("api_version", "1.0.1");
        params.put("product_id", productid);
        params.put("acc_key", accKey);
        params.put("app_version", cachedAppVersion);
        params.put("platform", "2");
        params.put("map_type", mapType);
        // With isGlobalRequest true, coordinate_type is wgs84 whatever coordinateType holds.
        params.put("coordinate_type", isGlobalRequest ? "wgs84" : coordinateType);
        params.put("requester_type", requesterType);
        String language = com.didi.sdk.map.hundredelevengvayvb.MapSettings.getInstance().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            params.put("lang",language);
        }

        if (!TextUtils.isEmpty(callerId)) {
            params.put("caller_id", callerId);
        } else {
            // caller_id is always present; an empty or null callerId becomes map_default.
            params.put("caller_id", "map_default");
        }

        if (!TextUtils.isEmpty(passengerType)) {
            params.put("passenger_type", passengerType);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(extendParam)) {
            params.put("extend_param", extendParam);
            // The same value is sent under both keys.
            params.put("extend_params", extendParam);
        }

        if (currentAddress != null) {
            params.put("user_loc_lat", currentAddress.lat);
            params.put("user_loc_lng", currentAddress.lng);
        }

        if (searchTargetAddress != null) {
            params.put("select_lat", searchTargetAddress.lat);
            params.put("select_lng", searchTargetAddress.lng);
        } else if (currentAddress != null) {
            params.put("select_lat", currentAddress.lat);
            params.put("select_lng", currentAddress.lng);
        } else {
            params.put("select_lat", 0D);
            params.put("select_lng", 0D);
        }

        // 产品ID为666时额外标记版本
        if (productid == 666) {
            params.put("sub_app_version_60","v1");
        }
        // Added for every product id, unlike the key above.
        params.put("sub_app_version", "app_version_6_0");
        return params;
    }
}
