/*
 * Holds a POI's two info parts as public fields, and toString prints both parts through their own
 * toString.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI: its base info and extended info.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;

    /**
     * Valid when base info is present and its position is not (0, 0).
     */
    public boolean isBaseInfoValid() {
        // Only exactly (0, 0) fails, so lat 0 with lng 120 still counts as valid.
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", extend_info=" + extend_info + '}';
    }
}
