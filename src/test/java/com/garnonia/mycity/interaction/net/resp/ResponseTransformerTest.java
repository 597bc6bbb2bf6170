/*
 * Drives ResponseTransformer over single-item observables of BaseResp. Code 200 must pass the data
 * on, while other codes and a missing network must turn into ApiError with a set code and message.
 * The run helper polls because the result is not delivered at subscription time: it idles the main
 * looper and sleeps until a value or an error arrives.
 */
package com.garnonia.mycity.interaction.net.resp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.net.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResponseTransformerTest {

    /** 200 hands on the data; 101..104 mean an expired login; other codes carry the server's msg; offline is code -1. */
    @Test
    public void codesBecomeDataOrApiErrors() throws Exception {
        TestObserver<String> ok = run(resp(200, "success", "data"));
        ok.assertValue("data");
        // 101 and 104 are the ends of the expired-login range; both map to one fixed message
        // whatever msg the server sent.
        for (int code : new int[]{101, 104}) {
            assertError(run(resp(code, "token", null)), code, "登陆已失效，请重新登陆");
        }
        // 100 and 105 lie just outside that range and, like 500, keep the server's msg as the
        // error message.
        for (int code : new int[]{100, 105, 500}) {
            assertError(run(resp(code, "msg" + code, null)), code, "msg" + code);
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network even a 200 response fails, with code -1 and the
        // network_unavailable string, so being offline takes precedence over the code.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertError(run(resp(200, "success", "data")), -1,
                RuntimeEnvironment.getApplication().getString(R.string.network_unavailable));
    }

    private static BaseResp<String> resp(int code, String msg, String data) {
        BaseResp<String> resp = new BaseResp<>();
        resp.code = code;
        resp.msg = msg;
        resp.data = data;
        return resp;
    }

    private static TestObserver<String> run(BaseResp<String> resp) throws InterruptedException {
        TestObserver<String> observer = Observable.just(resp).compose(ResponseTransformer.<String>create()).test();
        // At most 250 rounds of 20 ms, about 5 s in all, stopping early on a value or an error; if
        // neither arrives, the observer is returned empty and the caller's assertions fail.
        for (int i = 0; i < 250 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return observer;
    }

    /**
     * Only the first error is inspected; its code and message must both match.
     */
    private static void assertError(TestObserver<String> observer, int code, String message) {
        observer.assertError(ApiError.class);
        ApiError error = (ApiError) observer.errors().get(0);
        assertEquals(code, error.getCode());
        assertEquals(message, error.getMessage());
    }
}
