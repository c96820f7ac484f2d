/*
 * Compile-time build flags: release build, debugging off, fixed application identifier.
 */
package com.peltelin.driver;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.peltelin.driver";
    public static final String BUILD_TYPE = "release";
}
