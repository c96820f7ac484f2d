/*
 * Pairs an error code and message and derives a status at construction: code 100000 gives 1,
 * 100004 gives 2, any other code gives 3.
 */
package com.ralterix.dfbasesdk.model;

public class ErrorInfo {

    public final int code;
    public final String message;
    private int status;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
        mapStatus(code);
    }

    private void mapStatus(int code) {
        if (code == 100000) {
            status = 1;
        } else if (code == 100004) {
            status = 2;
        } else {
            status = 3;
        }
    }

    public int getStatus() {
        return status;
    }
}
