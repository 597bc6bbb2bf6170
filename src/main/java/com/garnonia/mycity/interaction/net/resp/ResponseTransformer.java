package com.garnonia.mycity.interaction.net.resp;

import com.pingan.baselibs.ApplicationHolder;
import com.pingan.baselibs.net.ApiError;

import com.garnonia.mycity.interaction.util.NetworkUtils;
import com.garnonia.mycity.yangzhou.R;

import io.reactivex.b.e;
import io.reactivex.b.f;
import io.reactivex.p;
import io.reactivex.r;
import io.reactivex.s;

/**
 * Package:     com.garnonia.mycity.interaction.net.resp
 * <p>
 * ClassName:   ResponseTransformer
 * <p>
 * Description: 统一处理响应错误
 */

public class ResponseTransformer<T> implements s<BaseResp<T>, T> {

    /**
     * Private, so instances come only from create().
     */
    private ResponseTransformer() {
    }

    public static <R> ResponseTransformer<R> create() {
        return new ResponseTransformer<R>();
    }


    @Override
    public r<T> a(p<BaseResp<T>> upstream) {
        return upstream
                .d(new e<io.reactivex.disposables.b>() {
                    //判断网络环境
                    @Override
                    public void accept(io.reactivex.disposables.b disposable) throws Exception {
                        // With no connection this throws ApiError with code -1 and the
                        // network_unavailable string.
                        if (!NetworkUtils.isNetworkConnected()) {
                            throw new ApiError(-1, ApplicationHolder.getApplication().getString(R.string.network_unavailable));
                        }
                    }
                })
                .e(io.reactivex.f.a_2.Hb())
                .e(new f<BaseResp<T>, r<? extends T>>() {
                    @Override
                    public r<? extends T> apply(BaseResp<T> response) throws Exception {
                        // Only 200 counts as success and yields response.data. Codes 101 to 104
                        // inclusive all mean an expired login and get a fixed message. Any other
                        // code carries the server msg as is, which may be null.
                        int code = response.code;
                        if (code == 200) {
                            return p.aA(response.data);
                        } else if (101 <= code && code <= 104) {
                            //登录失效
                            throw new ApiError(code, "登陆已失效，请重新登陆");
                        } else {
                            //请求失败
                            throw new ApiError(code, response.msg);
                        }
                    }
                })
                .d(io.reactivex.a.b.a_2.Gk());
    }
}
