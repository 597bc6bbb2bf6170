package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import com.google.gson.a.c;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing fields changes the default one, and older
 * serialized forms will not read back.
 */
public class BannerBean extends BaseModel implements Serializable {
    @c(value = "id")
   public long id;
    @c(value = "picUrl")
    public String picUrl;
    @c(value = "picSkipUrl")
    public String picSkipUrl;
    @c(value = "type")
    public String type;
    @c(value = "picName")
    public String picName;
}
