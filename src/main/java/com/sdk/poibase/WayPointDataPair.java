/*
 * Describes one waypoint: its POI and city, an address type, whether it has been passed, whether
 * it may be edited, and a source string used for reporting. PoiSelectParam keeps a list of these.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 途经点集合数据类
 */
public class WayPointDataPair implements Serializable {

  /**
   * 序列化
   */
  private static final long serialVersionUID = 44383079964702234L;

  public static String recSourceType = "rec";
  public static String sugSourceType = "sug";


  public int addressType;

  /**
   * 是否已经经过
   */
  public boolean isHasPass = false;

  /**
   * 当前选择是否可编辑
   */
  public boolean isEnableEdit = true;

  /**
   * 选择地址的城市对象
   */
  public RpcCity rpcCity;

  public RpcPoi rpcPoi;

  /**
   * 选址过来类型，用于上报
   */
  public String sourceType = "";

  public WayPointDataPair() {
  }

  /**
   * Leaves rpcCity null, isEnableEdit true and sourceType empty.
   */
  public WayPointDataPair(int addressType, boolean hasPass, RpcPoi poi) {
    this.addressType = addressType;
    this.isHasPass = hasPass;
    this.rpcPoi = poi;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("WayPointDataPair{");
    sb.append("addressType=").append(addressType);
    // Prints only addressType and the POI, with a missing POI shown as the word null.
    sb.append(", mRpcPoi=").append(this.rpcPoi == null ? "null" : this.rpcPoi);
    sb.append('}');
    return sb.toString();
  }
}
