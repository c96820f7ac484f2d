/*
 * Copies latitude and longitude from the map SDK's LatLng into the common LatLng, for one point or
 * for a whole list.
 */
package com.didi.sdk.walknavigationline.hundredelevenkhtbi

import com.didi.common.map.model.LatLng
import com.didi.map.outer.model.LatLng as MapLatLng

class CommonUtil {
    companion object {

        /**
         * 坐标类型转变
         */
        fun convertToCommonLatLng(latLng: MapLatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude);
        }

        /**
         * Keeps the input order; an empty list gives an empty result.
         */
        fun convertToCommonLatLngs(latLngs: List<MapLatLng>): List<LatLng> {
            var commonLatLngs: ArrayList<LatLng> = arrayListOf();
            for (it in latLngs) {
                commonLatLngs.add(convertToCommonLatLng(it))
            }
            return commonLatLngs;
        }
    }
}
