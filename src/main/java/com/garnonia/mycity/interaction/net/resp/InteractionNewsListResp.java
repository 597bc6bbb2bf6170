/*
 * Gson target for a body whose list key holds InteractionNewsBean items.
 */
package com.garnonia.mycity.interaction.net.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractionNewsListResp {
    @SerializedName("list")
    public List<InteractionNewsBean> list;
}
