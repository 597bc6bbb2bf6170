package com.garnonia.mycity.interaction.net;

import com.garnonia.mycity.interaction.net.request.TypedPageRequest;
import com.garnonia.mycity.interaction.net.request.UserRequest;
import com.garnonia.mycity.interaction.net.resp.BaseResp;
import com.garnonia.mycity.interaction.net.resp.InteractionNewsListResp;

import io.reactivex.p;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.b.c;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.x;

public interface NewsService {

    @e
    @o("http://smt-app-stg.example/citysmt/govercitizen/getList.do")
    p<BaseResp<InteractionNewsListResp>> fetchNewsList(@c("jsonData") UserRequest<TypedPageRequest> jsonData);

    @f
    Call<ResponseBody> fetchUrl(@x String url);
}
