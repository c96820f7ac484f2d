/*
 * Picks the map vendor an app should use from the running app's package name, with some choices
 * switched at runtime by Apollo toggles, and exposes a few other toggle reads for map type,
 * navigation feature and passenger tile display. Every method is static and keeps no state.
 * getMapVendor reads the package name through WsgSecInfo, walks a fixed chain of package checks,
 * and falls back to the caller's default. The other methods query a named toggle on each call, so
 * their answers follow the toggle's current state rather than a cached value.
 */
package com.didi.common.maptype;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.security.safecollector.WsgSecInfo;

/**
 * 地图类型
 */

public class MapTypeHelper {

    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    private static final String DRIVER_GLOBAL_PACKAGE = "com.didiglobal.driver";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String PSGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String DIDI_KEYWORD = "didi";
    private static final String TENCENT_KEYWORD = "tencent";
    private static final String DIDIGLOBAL_KEYWORD = "didiglobal";

    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String MAP_TYPE_KEY = "map_type";

    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    private static final String HAWAII_SHOW_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";

    private static final String SOFA_DRIVER_DIDI_MAP = "sofa_driver_didi_map";

    /**
     * Reports support unconditionally; no check runs.
     */
    public static boolean isSupported(){
        return true;
    }


    /**
     * 根据当前包名获取地图厂商
     * @param defaultVendor 默认厂商，为空时返回滴滴地图
     */
    public static MapVendor getMapVendor(MapVendor defaultVendor,Context context) {
        // Starts empty so that a null context or null application context skips every package
        // branch and ends at the default-vendor fallback, while the equals call below still has a
        // non-null receiver.
        String packageName = "";
        if(context != null && context.getApplicationContext() != null){
            packageName = WsgSecInfo.packageName(context.getApplicationContext());
        }

        // The passenger package ignores toggles: a GOOGLE default stays GOOGLE, DMAP_ONLY maps to
        // DIDI, and any other default, null included, also yields DIDI.
        if(packageName.equals(PSGER_PACKAGE)){
            if(defaultVendor == MapVendor.GOOGLE){
                return MapVendor.GOOGLE;
            }else if(defaultVendor == MapVendor.DMAP_ONLY){
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        }else  if(packageName.equals(GSUI_PACKAGE)){
            // The GSUI driver package switches vendor at runtime, giving TENCENT while this toggle
            // allows and DIDI otherwise.
            if(com.didichuxing.apollo.sdk.Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()){
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        }else if(PROVIDER_PACKAGE.equals(packageName)){
            if(com.didichuxing.apollo.sdk.Apollo.getToggle(SOFA_DRIVER_DIDI_MAP).allow()){
                return MapVendor.DIDI;
            }
        }else if(APP99_PAX_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(APP99_DRIVER_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if(MAPROUTER_DEMO_PACKAGE.equals(packageName)){
            return MapVendor.DIDI;
        }else if(GSUI_JP_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(GSUI_HK_PACKAGE.equals(packageName)){
            return MapVendor.DIDI;
        }else if(MAPROUTER_DEMO_PACKAGE.equals(packageName)){
            return MapVendor.DIDI;
        }else if(MAPROUTER_DEMO_TW_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(MAPROUTER_DEMO_JP_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(MAPROUTER_DEMO_HK_PACKAGE.equals(packageName)){
            return MapVendor.DIDI;
        }else if(DRIVER_GLOBAL_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(DRIVER_AU_PACKAGE.equals(packageName)){
            return MapVendor.GOOGLE;
        }else if(packageName.indexOf(DIDIGLOBAL_KEYWORD) > 0){
            return MapVendor.GOOGLE;
        }else if(SHARETRACK_PACKAGE.equals(packageName)){
            return MapVendor.DIDI;
        }
        // Reached by unmatched packages and by the provider package with its toggle off: the
        // caller's default, or DIDI when that is null.
        return defaultVendor == null ? MapVendor.DIDI : defaultVendor;
	}

    public static boolean isMapTypeToggleOn(){
        // Read live on each call, so the result changes as soon as the toggle state changes.
        return  com.didichuxing.apollo.sdk.Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    public static String getNaviFeature(){
        IToggle toggle =  com.didichuxing.apollo.sdk.Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        // The NAVI_FEATURE_KEY parameter is read from the toggle's experiment only while the
        // toggle allows; otherwise the caller gets an empty string.
        if(toggle.allow()){
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * 乘客端是否显示谷歌底图
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context answers false before any package or toggle lookup.
        if(context == null)
            return false;
        String packageName;
        if(context != null && context.getApplicationContext() != null){
            packageName = WsgSecInfo.packageName(context.getApplicationContext());
        }else{
            packageName = "";
        }
        // Only the passenger package consults the tile toggle; every other package, including an
        // unresolved empty name, gets false.
        if(packageName.equals(PSGER_PACKAGE)){
            return com.didichuxing.apollo.sdk.Apollo.getToggle(HAWAII_SHOW_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }
}
