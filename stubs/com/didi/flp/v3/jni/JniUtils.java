// Stand-in for the VDR native library's entry points (outside code): no native engine runs here;
// it only keeps whether VDR was started.
package com.didi.flp.v3.jni;

public class JniUtils {
    public static volatile boolean running;
    public static volatile String ephFilePath;

    public static void initWrapper(int mode, boolean debug, boolean isMinSystem, boolean useGnss, int fusionVersion, boolean is84) {
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static void setEphFilePath(String path) {
        ephFilePath = path;
    }
}
