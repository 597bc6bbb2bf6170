/*
 * Wraps a payload of any type under the key data, beside a userId; the constructor sets only data,
 * so userId stays unset until assigned.
 */
package com.garnonia.mycity.interaction.net.request;

import com.google.gson.annotations.SerializedName;

/**
 * Package:     com.garnonia.mycity.interaction.net.request
 * <p>
 * ClassName:   UserRequest
 * <p>
 * Description: 带用户ID的请求实体
 */
public class UserRequest<T> {
    @SerializedName("userId")
    public String userId;
    @SerializedName("data")
    public T data;

    public UserRequest(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data must be non-null here because its toString is called directly.
        return "userId = " + userId + "," + data.toString();
    }
}
