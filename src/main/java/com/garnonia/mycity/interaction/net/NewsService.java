/*
 * Retrofit interface for the news endpoints: a form-encoded list request and an untyped GET for
 * arbitrary URLs.
 */
package com.garnonia.mycity.interaction.net;

import com.garnonia.mycity.interaction.net.request.TypedPageRequest;
import com.garnonia.mycity.interaction.net.request.UserRequest;
import com.garnonia.mycity.interaction.net.resp.BaseResp;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsListResp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NewsService {

    /**
     * UserRequest is not a String, so GsonRequestBodyConverterFactory sends it as JSON text in the
     * jsonData form field; the absolute URL is used in place of the base URL.
     */
    @FormUrlEncoded
    @POST("http://smt-app-stg.example/citysmt/govercitizen/getList.do")
    Observable<BaseResp<InteractionNewsListResp>> fetchNewsList(@Field("jsonData") UserRequest<TypedPageRequest> jsonData);

    /**
     * Returns the body raw as a ResponseBody, for UrlDownloader.
     */
    @GET
    Call<ResponseBody> fetchUrl(@Url String url);
}
