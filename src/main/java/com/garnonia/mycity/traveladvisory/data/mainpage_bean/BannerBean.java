/*
 * Banner record whose Gson JSON keys equal its field names. It extends DBFlow's BaseModel, so
 * BannerBeanAdapter can persist it, and it implements Serializable.
 */
package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class BannerBean extends BaseModel implements Serializable {
    @SerializedName(value = "id")
   public long id;
    @SerializedName(value = "picUrl")
    public String picUrl;
    @SerializedName(value = "picSkipUrl")
    public String picSkipUrl;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "picName")
    public String picName;
}
