package com.garnonia.mycity.interaction.net.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One news item of the list, cached in the `InteractionNewsBean` table (see
 * InteractionNewsBeanTable). Two items are equal when their informationId is.
 */
public class InteractionNewsBean extends BaseModel implements MultiItemEntity {
    /** Local auto-increment key; the server sends none. */
    public long id;

    @SerializedName("titlePicture")
    public String titlePicture;

    @SerializedName("origin")
    public String origin;

    @SerializedName("title")
    public String title;

    @SerializedName("issueDate")
    public String issueDate;

    @SerializedName("informationId")
    public String informationId;

    @SerializedName("isCollect")
    public String isCollect;

    @SerializedName("countRead")
    public String countRead;

    @SerializedName("type")
    public int type;

    @SerializedName("sourceType")
    public int sourceType;

    /** The list layout of the item (1 to 5). */
    @SerializedName("articleType")
    public int articleType;

    /** Picture links separated by commas. */
    @SerializedName("resourceLinks")
    public String resourceLinks;

    @SerializedName("informationLinkH5")
    public String informationLinkH5;

    @Override
    public int getItemType() {
        return articleType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String otherId = ((InteractionNewsBean) o).informationId;
        return informationId == null ? otherId == null : informationId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return informationId == null ? 0 : informationId.hashCode();
    }
}
