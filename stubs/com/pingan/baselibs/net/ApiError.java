/* Stand-in for pingan baselibs' ApiError (not served here): written from this app's callers. */
package com.pingan.baselibs.net;

/** A failed API call: the server's (or the app's) code with its message. */
public class ApiError extends RuntimeException {

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
