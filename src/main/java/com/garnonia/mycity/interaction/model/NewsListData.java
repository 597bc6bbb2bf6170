/*
 * Wraps a list of InteractionNewsBean items in one public field.
 */
package com.garnonia.mycity.interaction.model;

import com.garnonia.mycity.interaction.net.resp.InteractionNewsBean;

import java.util.List;

public class NewsListData{
    public List<InteractionNewsBean> list;
}
