/* Stand-in for TakePhoto's TException (not served here): written from this app's callers. */
package com.jph.takephoto.model;

/** A failure while taking or preparing photos. */
public class TException extends Exception {

    public TException(String message) {
        super(message);
    }
}
