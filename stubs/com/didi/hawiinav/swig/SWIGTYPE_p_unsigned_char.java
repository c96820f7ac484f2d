// Stand-in for the navigation engine's SWIG pointer wrapper (outside code): holds a native address.
package com.didi.hawiinav.swig;

public class SWIGTYPE_p_unsigned_char {
    private final long swigCPtr;

    protected SWIGTYPE_p_unsigned_char(long cPtr) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_unsigned_char() {
        swigCPtr = 0;
    }

    public static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
