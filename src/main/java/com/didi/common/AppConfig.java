/*
 * Compile-time build constants: debugging off, a release build type, and this package name.
 */
package com.didi.common;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.common";
    public static final String BUILD_TYPE = "release";

}
