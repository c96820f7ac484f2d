/*
 * Copies a native unsigned-char buffer into a new Java byte array. It gets the wrapper's raw
 * pointer, allocates arrayLen bytes, and has the native method fill them.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.swig.SWIGTYPE_p_unsigned_char;

public class NaviGuideOriginData extends SWIGTYPE_p_unsigned_char {
    public native static void copyDataFromNative(long naviGuideCPtr, int arrayLen, byte[] byteArray);

    public static byte[] toByteArray(SWIGTYPE_p_unsigned_char naviGuideCPtr, int arrayLen) {
        byte[] byteArray = null;
        // A null wrapper returns null rather than an empty array.
        if (naviGuideCPtr != null) {
            long ptr = SWIGTYPE_p_unsigned_char.getCPtr(naviGuideCPtr);
            byteArray = new byte[arrayLen];
            copyDataFromNative(ptr, arrayLen, byteArray);
        }
        return byteArray;
    }
}
