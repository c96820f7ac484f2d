/*
 * Carries the configuration for the address-picking pages on top of the shared request fields:
 * page and scene constants, display switches, search inputs, chosen start and end points,
 * waypoints and callbacks. Copies are made with a shallow clone, so lists, callbacks and point
 * pairs stay shared between the original and the copy. buildSelectParamMap extends the base map
 * with the token and user id from the user info callback, which take precedence over the base
 * fields, plus an optional is_search flag. The type parameter C sets the element type of the city
 * list.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取POI的信息
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    /**
     * Fixed so that serialized instances stay readable after compatible field changes; changing it
     * makes previously stored instances fail to deserialize.
     */
    private static final long serialVersionUID = 1743290509223551494L;

    // 页面类型：前面的数字表示页面类型，后面的字母表示业务来源

    public static final int PAGE_TYPE_0 = 0;

    /**
     * Several names share a value: PAGE_TYPE_1 through PAGE_TYPE_1E are all 1, and likewise for 2,
     * 3 and 4, so a comparison against them cannot tell the suffixed variants apart.
     */
    public static final int PAGE_TYPE_1 = 1;

    public static final int PAGE_TYPE_1B = 1;

    public static final int PAGE_TYPE_1C = 1;

    public static final int PAGE_TYPE_1D = 1;

    public static final int PAGE_TYPE_1E = 1;

    public static final int PAGE_TYPE_2 = 2;

    public static final int PAGE_TYPE_2B = 2;

    public static final int PAGE_TYPE_2C = 2;

    public static final int PAGE_TYPE_2D = 2;

    public static final int PAGE_TYPE_2E = 2;

    public static final int PAGE_TYPE_3 = 3;

    public static final int PAGE_TYPE_3B = 3;

    public static final int PAGE_TYPE_3C= 3;

    public static final int PAGE_TYPE_4 = 4;

    public static final int PAGE_TYPE_4B= 4;

    public static final int PAGE_TYPE_4C = 4;

    public static final int PAGE_TYPE_5 = 5;

    /** 小地图下单页 */
    public static final String smallMapHomepage = "smallmaphomepage";

    /** 预约下单页 */
    public static final String book = "book";

    /** 拼车下单页 */
    public static final String carpoolPage = "pincheche";

    /** 下单页 */
    public static final String callCar = "call_car";

    /** 行程助手 */
    public static final String tripAssistant = "trip_assistant";

    /** 上车点确认 */
    public static final String pickupConfirm = "pickupconfirm";

    /** 上车点确认列表 */
    public static final String pickupConfirmList = "pickupconfirm_list";

    /** 下车点确认 */
    public static final String dropoffConfirm = "dropoff_confirm";

    /** 下车点确认列表 */
    public static final String dropoffConfirmList = "dropoff_confirm_list";

    /**
     * 乘客端（发布端）新首页: 不带地图的
     */
    public static final String homepageNoMap = "homepage_nomap";

    /**
     * 乘客端（发布端）首页
     */
    public static final String homepage = "homepage";

    /**
     * 乘客端 - 定制下单页面标识
     */
    public static final String businessCar = "business_car";

    /**
     * 禁用叫车
     */
    public static final String disableCar = "disable_car";

    /**
     * 家庭常用地址
     */
    public static final String home = "home";

    /**
     * 公司常用地址
     */
    public static final String company = "company";

    /**
     * 宝宝车下单页
     */
    public static final String babyCar = "baby_car";


    /**
     * 在发布端地址通用的Key
     */
    public static final String address = "address";

    /**
     * 单个乘客起点
     */
    public static final String indvPickup = "indvpickup";

    /**
     * 下单修改起点等
     */
    public static final String change = "change";

    /**
     * 顺风车首页
     */
    public static final String sfcHomepage = "sfchomepage";

    /**
     * 顺风车确认页
     */
    public static final String sfcConfirmPage = "sfcconfirmpage";

    /**
     * 接机-起点页
     */
    public static final String pickAirport = "pick_airport";

    /**
     * 送机-终点页
     */
    public static final String dropAriport = "drop_ariport";

    /**
     * 单个乘客 终点信息
     */
    public static final String indvDestination = "indvdestination";

    /**
     * 机场终点
     */
    public static final String airportDestination = "airport_destination";


    public static final String yueGang = "yuegang";


    /**
     * 从小地图进入确认选择地址
     */
    public static final String confirmPage = "confirmpage";

    /**
     * 在地图上选择终点
     */
    public static final String selectDropoffMap = "select_dropoff_map";


    /** 途经点选择 */
    public static final String waypoint = "waypoint";

    /** 城际拼车 */
    public final static String intercityCarpool = "intercity_carpool";

    /**
     * 额外地址参数的key
     */
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    /**
     * 乘客端终点选择页类型。传入初始化参数，区分调起终点选择页时所用的场景。
     */
    public int entranceDepartureConfirmPageType;

    /**
     * 乘客端起点选择页类型。传入初始化参数，区分调起起点选择页时所用的场景。
     */
    public String entrancePageId;

    /**
     * 乘客端起点选择页类型。从起点列表确认页进入起点选择页时所用的场景。
     */
    public String confirmEntrancePage;

    /**
     * 乘客端getUserInfoCallback，提供token与userId。
     */
    public UserInfoCallback getUserInfoCallback;

    /**
     * 乘客端searchTextCallback。传入初始化参数，区分调起终点选择页时所传的其他参数。
     */
    public SearchTextCallback searchTextCallback;

    /**
     * 乘客端managerCallback。
     */
    public ManagerCallback managerCallback;

    /**
     * 新增通用地址--回调类,传入初始化参数，区分通用地址页面
     */
    public CommonAddressCallback commonAddressCallback;

    /**
     * 通用地址状态控制类
     */
    public CommonAddressControlType commonAddressControlType;


    /**
     * 默认选择地址类型
     */
    public static final int defaultPlaceType = 8;

    public static final int pageCodeOneF = 1;

    /**
     * 选择地址类型
     */
    public int placeType = defaultPlaceType;

    /**
     * 是否需要通用地址
     */
    public int isNeedCommon;

    /**
     * 是否展示通用地址
     **/
    public boolean showCommonAddress = true;

    /** 搜索参数(mansearch) **/
    public String mansearch;

    /** 搜索关键词（query） **/
    public String query;

    /** 使用的城市ID **/
    public int city_id;

    /** 使用的城市名称 **/
    public String city_name;

    /** 是否走缓存 **/
    public String is_no_cache;

    /** 是否测试 **/
    public String is_test;

    /** 城市列表字体放大倍数 **/
    public float fontScale;

    /**
     * 城市列表
     */
    private  ArrayList<C> cities;

    /**
     * 是否跨城
     */
    public boolean isCrossCity = false;

    /**
     * 是否展示全部城市
     */
    public boolean showAllCity = false;

    public int selectTime;

    /**
     * 终点选择页是否需要隐藏回家和到公司
     */
    public boolean hideHomeCompany = false;

    /**
     * 是否展示通用地址
     */
    public boolean isShowCommonAddress = false;

    /**
     * 是否展示定位
     */
    public boolean isShowLocation = false;

    /**
     * 选址页对接来源
     */
    public String requestScene;

    /**
     * Start point chosen for the page; hasStartPoiAddress treats it as present only when its POI
     * exists and has valid base info.
     */
    public PoiSelectPointPair startPoiAddressPair;

    /**
     * End point counterpart, checked the same way by hasEndPoiAddress.
     */
    public PoiSelectPointPair endPoiAddressPair;

    public int headerShowType;

    public int addressType = 1;

    /**
     * 订单类型
     */
    public String order_type = "0";

    /**
     * 业务类型
     */
    public String businessType = "";

    /**
     * 大于0时作为 is_search 上报
     */
    public int isSearch;

    /**
     * 出发时间
     */
    public String departure_time;

    public int isHomeAndCompanySet = 0;

    /**
     * Toast文案的string资源id
     */
    public int toastTextRes = 0;

    /**
     * 当前选起点选终点的TraceId
     */
    public String currentTraceId = "";

    /**
     * 当前textSearch的sessionID
     */
    public String textSearchSessionID = "";

    /**
     * 起点选择页面，"所在城市" View的可见性
     * true可见，可以进行跨城定位选择
     * false不可见，不展示此View，同时不可进行跨城定位选择
     */
    public boolean showSelectCity = true;

    /**
     * 起点选择页面，"所在城市" View是否可用
     * true可用，可进行点击操作
     * false不可用，点击无响应，同时变灰
     */
    public boolean canSelectCity = true;

    /**
     * 是否进入城市搜索态
     */
    public boolean isSearchCityMode = false;

    /**
     * 单次选址的唯一ID
     */
    public String primaryId;

    /**
     * ## 途径点数据集合
     * 参考类  WayPointDataPair
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    /**
     * wifi信息
     */
    public String wifiInfor;

    public boolean isShowWayPointNewGuidebubble = false;

    /**
     * 是否展示地址开关
     */
    public boolean showAddressSwitch = true;

    public boolean isSupportRespectOldMode = false;

    /**
     * 终点选择页面“完成”按钮 显示隐藏
     */
    public boolean isShowWayPointCompleteButton = false;

    /**
     * 选起点，航班信息
     */
    public String flightNo;

    /**
     * 城市顶部tab是否可点击
     */
    public boolean isNeedEnableClickCityTopTab = false;

    public String assist;

    /**
     * 确认页是否展示说明
     */
    public boolean isShowTipsInDepartureConfirmPage = false;

    
    /**
     * 推荐地址列表
     */
    public ArrayList<RpcPoi> recommends;


    /**
     * 进站信息
     */
    public StationInfo stationInfo;

    /**
     * 是否展示进站卡片
     */
    public boolean isShowStationInfo;

    /**
     * 推荐电子围栏信息
     */
    public FenceInfo recFenceInfo;

    /**
     * 是否展示确认页进出站卡片
     */
    public boolean isUseStationCardInConfirmPage = true;

    /**
     * 确认页是否使用V5样式
     */
    public boolean isUseStyleWithV5ForConfirmPage = false;

    /**
     * 是否展示终点地图入口
     */
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    /**
     * 是否展示终点地图入口
     */
    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * 请求页码
     */
    public int requestPageNum;

    /**
     * 搜索框提示文案
     */
    public String searchHint;

    public boolean isDisplayTrafficReport = true;

    /**
     * 是否展示城市索引控件
     */
    public boolean isShowCityIndexControlView = true;

    public boolean isConfirmed = false;

    /**
     * Returns copy(), so a failed clone yields null instead of throwing, despite the declared
     * exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through here
     * and in any clone.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public  ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Null-safe: false when the pair is missing or its POI is missing or invalid.
     */
    public boolean hasStartPoiAddress() {
        return startPoiAddressPair != null && startPoiAddressPair.hasRpcPoi();
    }

    public boolean hasEndPoiAddress() {
        return endPoiAddressPair != null && endPoiAddressPair.hasRpcPoi();
    }

    /**
     * Uses Object.clone through super.clone, which copies field values only. The copy shares
     * cities, recommends, wayPointDataPairList, the point pairs and the callbacks with the
     * original, so adding a waypoint to one list changes the other. On CloneNotSupportedException
     * the trace is printed and null is returned.
     */
    public PoiSelectParam copy() {
        PoiSelectParam ret = null;
        try {
            ret = (PoiSelectParam) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Token and user id from getUserInfoCallback overwrite the ones buildParamMap took from the
     * token and userId fields, but only when non-empty. Example: token field t1 and callback token
     * t2 gives token t2; an empty callback token keeps t1. Without a callback the base values
     * stand.
     */
    public Map<String, Object> buildSelectParamMap(Context context) {
        Map<String, Object> params = buildParamMap(context);

        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }

        return params;
    }

    /**
     * 获取UserId，无回调时返回空串
     */
    public String getUserId() {
        // Reads only the callback, not the userId field; the callback's value is returned as is.
        return getUserInfoCallback != null ? getUserInfoCallback.getUserId() : "";
    }

    /**
     * Returns a new empty map on each call, not prefilled with the base parameters.
     */
    public HashMap<String, Object> newParamMap() {
        return new HashMap<>();
    }


    /**
     * SOURCE retention: the annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {}

    /**
     * Source-only, the same as SourceType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PickType {}

    public @interface EntranceType {}
}
