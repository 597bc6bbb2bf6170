/*
 * Plain holder for a link entry: resource id, name, URL and an extra string, all public and
 * mutable.
 */
package com.garnonia.mycity.traveladvisory.data;

public class LinkItem {
    public int resId;
    public String name;
    public String url;
    public String extra;

    public LinkItem(int resId, String name, String url, String extra) {
        this.resId = resId;
        this.name = name;
        this.url = url;
        this.extra = extra;
    }
}
