/*
 * A public-field record of one POI, covering position, ids, names, city, walking figures and
 * pop-up settings.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI's base info.
 */
public class RpcPoiBaseInfo implements Serializable {
    /**
     * lat and lng default to 0, which RpcPoi.isBaseInfoValid reads as no position.
     */
    public double lat;
    public double lng;
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public int city_id;
    public String city_name;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;

    @Override
    public String toString() {
        // Prints only the id, names, address, position and city, and leaves the other fields out.
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', address='" + address
                + "', lat=" + lat + ", lng=" + lng + ", city_id=" + city_id + '}';
    }
}
