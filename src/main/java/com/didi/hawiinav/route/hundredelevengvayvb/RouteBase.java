/*
 * Holds the id, name, priority and length shared by routes, each with a getter and setter. The
 * stream methods here read and write nothing, and GuideInfo overrides them.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.hawiinav.common.stream.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 路线公用属性
 */
public class RouteBase implements
        StreamSerializable {
    /**
     * 路线ID
     */
    public String routeId = "";
    /**
     * 路线名称
     */
    protected String routeName = "";
    /**
     * 路线优先级
     */
    protected int priority;
    /**
     * 此条路线的总长度
     */
    protected int length;

    public RouteBase() {
    }

    public String getRouteId() {
        return routeId;
    }

    /**
     * A null id here makes GuideInfo.equals throw NullPointerException when this object is the
     * argument, because it calls equals on the argument's routeId.
     */
    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void deserialize(DataInputStream dis) throws Exception {

    }

    @Override
    public void serialize(DataOutputStream dos) throws Exception {

    }
}
