// Stand-in for the map SDK's request base (outside code): carries the request signature.
package com.didi.map.request;

public class BaseRequest {
    public String signature;
}
