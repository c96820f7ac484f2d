// Stand-in for the navigation SDK's object helper (outside code).
package com.didi.hawaii.utils;

import java.util.Objects;

public class ObjectUtil {
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
