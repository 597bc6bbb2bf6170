/*
 * Holds the server envelope of code, msg and data as read by Gson; ResponseTransformer unwraps
 * data when code is 200 and turns other codes into errors.
 */
package com.garnonia.mycity.interaction.net.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Package:     com.garnonia.mycity.interaction.net.resp
 * <p>
 * ClassName:   BaseResp
 * <p>
 * Description: 响应包装类
 */

public class BaseResp<T> {
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "BaseResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
