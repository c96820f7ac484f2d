// Stand-in for the VDR (dead-reckoning) SDK's config (outside code).
package com.didi.vdr;

public class VdrConfig {
    public static boolean isMinSystem = false;
}
