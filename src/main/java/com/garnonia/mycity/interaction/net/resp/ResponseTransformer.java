/*
 * Turns a stream of BaseResp envelopes into a stream of their data and fails early when there is
 * no network. On subscribe it checks connectivity, the request runs on the io scheduler, each
 * response is unwrapped or turned into an ApiError by its code, and results arrive on the Android
 * main thread. It is applied with compose using an instance from create.
 */
package com.garnonia.mycity.interaction.net.resp;

import com.pingan.baselibs.ApplicationHolder;
import com.pingan.baselibs.net.ApiError;

import com.garnonia.mycity.interaction.util.NetworkUtils;
import com.garnonia.mycity.yangzhou.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Package:     com.garnonia.mycity.interaction.net.resp
 * <p>
 * ClassName:   ResponseTransformer
 * <p>
 * Description: 统一处理响应错误
 */

public class ResponseTransformer<T> implements ObservableTransformer<BaseResp<T>, T> {

    /**
     * Instances come only from create, which infers the type from the call site.
     */
    private ResponseTransformer() {
    }

    public static <R> ResponseTransformer<R> create() {
        return new ResponseTransformer<R>();
    }


    @Override
    public ObservableSource<T> apply(Observable<BaseResp<T>> upstream) {
        return upstream
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    //判断网络环境
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // Because doOnSubscribe sits above subscribeOn, this check runs on the io
                        // thread, and the thrown ApiError reaches the subscriber as onError before
                        // upstream starts.
                        if (!NetworkUtils.isNetworkConnected()) {
                            throw new ApiError(-1, ApplicationHolder.getApplication().getString(R.string.network_unavailable));
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<BaseResp<T>, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(BaseResp<T> response) throws Exception {
                        int code = response.code;
                        // For example, 200 emits data; 102 falls in the 101 to 104 range and gives
                        // the fixed re-login message; 500 gives ApiError(500, msg) with the
                        // server's text.
                        if (code == 200) {
                            return Observable.just(response.data);
                        } else if (101 <= code && code <= 104) {
                            //登录失效
                            throw new ApiError(code, "登陆已失效，请重新登陆");
                        } else {
                            //请求失败
                            throw new ApiError(code, response.msg);
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
