/*
 * Pairs a chosen POI with its city, address type and source type for one selected point. Copies
 * are shallow clones, so the POI and city objects are shared with the copy.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 选点信息
 */
public class PoiSelectPointPair implements Serializable, Cloneable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = -8924097149589702118L;

    /**
     * Returns copy(), so a failed clone yields null instead of throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * 地址类型,也作为页面区分地址的类型
     */
    public int addressType;

    public RpcPoi rpcPoi;

    /**
     * 地址来源类型
     */
    public int sourceType;

    /**
     * 选择地址的城市对象
     */
    public RpcCity rpcCity;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi poi) {
        this.rpcPoi = poi;
    }

    /**
     * 是否持有有效的 RpcPoi
     */
    public boolean hasRpcPoi() {
        // Used by PoiSelectParam's start and end checks.
        return rpcPoi != null && rpcPoi.isBaseInfoValid();
    }

    /**
     * Field-by-field copy via Object.clone: rpcPoi and rpcCity point to the same objects as in the
     * original.
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair ret = null;
        try {
            ret = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PoiSelectPointPair{");
        sb.append("addressType=").append(addressType);
        sb.append(", rpcPoi=").append(rpcPoi);
        sb.append(", sourceType=").append(sourceType);
        sb.append(", rpcCity=").append(rpcCity);
        sb.append('}');
        return sb.toString();
    }
}
