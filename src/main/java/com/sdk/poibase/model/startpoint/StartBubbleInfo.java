/*
 * Both lines share the BubbleContent shape: the text plus its text and background colours, all
 * kept as strings.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/**
 * The bubble shown over a start point: an icon and an upper and a lower line.
 */
public class StartBubbleInfo implements Serializable {
    public String bubbleIcon;
    public BubbleContent bubbleTop;
    public BubbleContent bubbleBottom;

    public static class BubbleContent implements Serializable {
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
