/*
 * Immutable once built: both fields are final and set by the constructor, which checks neither, so
 * msg may be null.
 */
package com.kf.universal.base.http.model;

/**
 * Why a pay request failed: the server's errno and errmsg, or -1 and a message for a local failure.
 */
public class Error {

    public final int code;

    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
