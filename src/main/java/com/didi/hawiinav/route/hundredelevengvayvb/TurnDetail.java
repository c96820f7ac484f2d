/*
 * A route item for a turn that adds detail text and a level. Its stream methods read and write
 * nothing, and equality comes from RouteItem, so detail and level are not compared.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

import com.didi.hawiinav.common.stream.StreamSerializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 转向信息
 */
public class TurnDetail extends RouteItem implements
        StreamSerializable {

    public String detail;
    public int level = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;


    @Override
    public void deserialize(DataInputStream dis) throws Exception {

    }

    @Override
    public void serialize(DataOutputStream dos) throws Exception {

    }
}
