/*
 * The map vendors a caller can choose between, as four fixed constants.
 */
package com.didi.common.map;

/**
 * Map vendors.
 */
public enum MapVendor {
    GOOGLE, DMAP_ONLY, DIDI, TENCENT
}
