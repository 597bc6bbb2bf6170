/* Stand-in for TakePhoto's shortened class a.a_2 (not served here): written from JsonUtils, its caller.
   co(String) returns its argument unchanged; it decodes nothing. */
package com.jph.takephoto.a;

public class a_2 {

    public static String co(String text) {
        return text;
    }
}
