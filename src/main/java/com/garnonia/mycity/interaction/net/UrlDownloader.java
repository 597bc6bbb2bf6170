/*
 * Starts an asynchronous GET of any URL through the shared client and hands the raw body or
 * failure to the callback.
 */
package com.garnonia.mycity.interaction.net;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class UrlDownloader {

    public static void download(String url, Callback<ResponseBody> callback) {
        ApiClient.createService(NewsService.class).fetchUrl(url).enqueue(callback);
    }

}
