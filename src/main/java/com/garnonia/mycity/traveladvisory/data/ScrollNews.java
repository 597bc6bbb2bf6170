/*
 * News item mapped from JSON by the SerializedName keys, and persistable through BaseModel.
 */
package com.garnonia.mycity.traveladvisory.data;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Random;

public class ScrollNews extends BaseModel implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    @SerializedName("origin")
    public String origin;

    @SerializedName("titlePicture")
    public String titlePicture;

    @SerializedName("title")
    public String title;

    @SerializedName("issueDate")
    public String issueDate;

    @SerializedName("scanCount")
    public String scanCount;

    @SerializedName("html")
    public String html;

    @SerializedName("link")
    public String link;

    @SerializedName("resId")
    public int resId;

    /**
     * Sets resId and a random scanCount. nextInt(100)+10 gives 10 to 109, and times 10 gives 100
     * to 1090 as text; for example, a draw of 37 gives 47 and then "470". The generator is seeded
     * with the current time, so calls in the same millisecond get the same count.
     */
    public void inflateTestData(int resId) {
        this.resId = resId;
        Random random = new Random(System.currentTimeMillis());
        int count = random.nextInt(100) + 10;
        scanCount = "" + count * 10;
    }
}
