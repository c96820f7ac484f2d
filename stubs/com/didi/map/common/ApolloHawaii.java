// Stand-in for the navigation SDK's remote switches (outside code): off until set.
package com.didi.map.common;

public class ApolloHawaii {
    public static boolean isAvoidLightOpen = false;
}
