/*
 * Holds one service configuration record. Its fields are filled from JSON by the Gson names.
 * ServiceConfigItemAdapter stores it as one table row keyed on configId, not on id.
 */
package com.garnonia.mycity.traveladvisory.module;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ServiceConfigItem extends BaseModel implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("configId")
    public String configId;

    @SerializedName("configVersion")
    public String configVersion;

    @SerializedName("chineseName")
    public String chineseName;

    @SerializedName("englishName")
    public String englishName;

    @SerializedName("configContent")
    public String configContent;

    @SerializedName("appVersion")
    public String appVersion;
}
