/*
 * Immutable pair of a page's title and url, both set once by the constructor.
 */
package com.garnonia.mycity.interaction.brower;

/**
 * 网页保存的页面信息（标题与地址）
 */
public class WebViewPageInfo {

    public final String title;
    public final String url;

    public WebViewPageInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
