/*
 * Holds only the start-point bubble, which stays null unless it is set.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/**
 * A POI's extended info: the start-point bubble.
 */
public class RpcPoiExtendInfo implements Serializable {
    public StartBubbleInfo startBubbleInfo;
}
