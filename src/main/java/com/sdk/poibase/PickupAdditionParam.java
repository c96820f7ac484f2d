/*
 * Extends the shared request fields with the passenger's live location and a chosen POI for the
 * pickup lookup. buildPickupParamMap starts from the base map and overwrites its location keys
 * with the float fields here. toPoiParamMap builds a separate map whose poi_info value is a JSON
 * string made by poiToJson. A location session list from the session store is added to that second
 * map only when its toggle is on.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.location.LocationSessionStore;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附加参数
 *
 * 乘客查询起点初始地址所需额外参数
 *
 */
public class PickupAdditionParam extends CommonParam {

    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";

    /**
     * 必传字段：
     *
     * 纬度
     */
    public float userLocLat;

    /**
     * 必传字段：
     *
     * 经度
     */
    public float userLocLng;

    /**
     * 非必传字段：
     *
     * 精度
     */
    public float locAccuracy;

    /**
     * 非必传字段：
     *
     * 定位来源
     */
    public String locProvider;

    /**
     * 非必传字段：
     * 定位的时间戳
     */
    public double userLocTimestamp;

    /**
     * 非必传字段：
     *
     * 乘客端当前使用的 SDK 所选择的 POI
     * @see RpcPoi
     */
    public RpcPoi poiInfo;

    /**
     * 表示请求来源
     *
     * 非必传字段
     */
    public String reqType;

    /**
     * Because buildParamMap runs first, the user_loc_lat and user_loc_lng taken from
     * currentAddress are replaced by userLocLat and userLocLng, even when these are 0. select_lat
     * and select_lng keep the base values. locProvider and reqType go in as null when unset.
     */
    public Map<String, Object> buildPickupParamMap(Context context) {
        Map<String, Object> param = buildParamMap(context);
        param.put("api_version", "1.0.1");
        param.put("user_loc_lat", userLocLat);
        param.put("user_loc_lng", userLocLng);
        param.put("loc_accuracy", locAccuracy);
        param.put("loc_provider", locProvider);
        param.put("user_loc_timestamp", userLocTimestamp);
        param.put("req_type", reqType);
        return param;
    }

    /**
     * 将 RpcPoi 用 JSONObject 封装，并按开关附带定位会话列表
     */
    public HashMap<String, Object> toPoiParamMap() {
        // Holds only poi_info and, when allowed, user_loc_session_list; none of the base
        // parameters are included.
        HashMap<String, Object> params = new HashMap<>();

        params.put("poi_info", poiToJson(poiInfo));

        // The store is read before the toggle is checked, so it is queried on every call; the list
        // is sent only when the toggle is on and the string is non-empty.
        String poiSessionList = LocationSessionStore.getSessionList();
        if (PoiBaseToggles.isUserLocSessionEnabled() && !TextUtils.isEmpty(poiSessionList)) {
            params.put("user_loc_session_list", poiSessionList);
        }

        return params;
    }

    /**
     * Poi 转化为 JSON；无效 Poi 返回 "NULL"，序列化失败返回空串
     */
    private String poiToJson(RpcPoi poi) {
        // Returns one of three strings: the JSON text of the POI; the literal NULL when poi is
        // null or its base info is not valid; or an empty string when any put throws
        // JSONException, for example on a non-finite number.
        JSONObject jsonObject = new JSONObject();
        try {
            if(poi != null && poi.isBaseInfoValid()) {
                RpcPoiBaseInfo base = poi.base_info;
                // With org.json, putting a null value removes the key, so null base fields simply
                // do not appear in the output.
                jsonObject.put("poi_id", base.poi_id);
                jsonObject.put("displayname", base.displayname);
                jsonObject.put("address", base.address);
                jsonObject.put("addressAll", base.addressAll);
                jsonObject.put("lat", base.lat);
                jsonObject.put("lng", base.lng);
                jsonObject.put("city_id", base.city_id);
                jsonObject.put("city_name", base.city_name);
                jsonObject.put("srctag", base.srctag);
                jsonObject.put("coordinate_type", base.coordinate_type);
                jsonObject.put("req_search_id", base.searchId);
                jsonObject.put("walk_distance", base.walkDistance);
                jsonObject.put("walk_time", base.walkTime);
                jsonObject.put("confirm_pop_reason", base.confirmPopReason);
                jsonObject.put("confirm_pop", base.confirmPop);
                jsonObject.put("text_type", base.textType);
                jsonObject.put("count_down_time", base.countDownTime);

                // start_bubble_info is nested only when both extend_info and its startBubbleInfo
                // exist. Its top and bottom parts are each optional and use the same three keys.
                if (poi.extend_info != null && poi.extend_info.startBubbleInfo != null) {
                    JSONObject bubbleObj = new JSONObject();

                    StartBubbleInfo bubbleInfo = poi.extend_info.startBubbleInfo;

                    bubbleObj.put("bubble_icon", bubbleInfo.bubbleIcon);

                    if (bubbleInfo.bubbleTop != null) {
                        JSONObject topObj = new JSONObject();
                        topObj.put("content", bubbleInfo.bubbleTop.content);
                        topObj.put("content_color", bubbleInfo.bubbleTop.contentColor);
                        topObj.put("background_color", bubbleInfo.bubbleTop.backgroundColor);
                        bubbleObj.put("bubble_top", topObj);
                    }

                    if (bubbleInfo.bubbleBottom != null) {
                        JSONObject bottomObj = new JSONObject();
                        bottomObj.put("content", bubbleInfo.bubbleBottom.content);
                        bottomObj.put("content_color", bubbleInfo.bubbleBottom.contentColor);
                        bottomObj.put("background_color", bubbleInfo.bubbleBottom.backgroundColor);
                        bubbleObj.put("bubble_bottom", bottomObj);
                    }

                    jsonObject.put("start_bubble_info", bubbleObj);
                }
            } else {
                return "NULL";
            }
        } catch (JSONException e) {
            return "";
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        // Lists only this class's fields; inherited ones such as callerId or token are not shown.
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }
}
