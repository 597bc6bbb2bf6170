/*
 * Carries paging parameters as strings, which Gson writes under the keys offSet and pageSize.
 */
package com.garnonia.mycity.interaction.net.request;

import com.google.gson.annotations.SerializedName;

/**
 * Package:     com.garnonia.mycity.interaction.net.request
 * <p>
 * ClassName:   PageRequest
 * <p>
 * Description: 分页请求参数
 */
public class PageRequest {
    /**
     * 偏移量
     */
    @SerializedName("offSet")
    public String offset;
    /**
     * 页大小
     */
    @SerializedName("pageSize")
    public String pageSize;

    /**
     * Stores both values as given, with no parsing or range check.
     */
    public PageRequest(String offset, String pageSize) {
        this.offset = offset;
        this.pageSize = pageSize;
    }
}
