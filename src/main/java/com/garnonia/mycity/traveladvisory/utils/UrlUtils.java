package com.garnonia.mycity.traveladvisory.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Url工具
 */
public class UrlUtils {

    /**
     * Decodes the %XX escapes of a url as UTF-8 ("%E5%85%AC%E5%9B%AD" gives "公园").
     */
    public static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
