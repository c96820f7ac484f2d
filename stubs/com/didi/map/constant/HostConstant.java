// Stand-in for the map SDK's host settings (outside code): the route server is a setting.
package com.didi.map.constant;

public class HostConstant {
    public static boolean ISENCRYPT = true;
    private static String ROUTE_SERVER = "https://route.example/";

    public static String getROUTE_SERVER() {
        return ROUTE_SERVER;
    }
}
