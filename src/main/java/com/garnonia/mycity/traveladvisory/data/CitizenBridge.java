/*
 * Row model that can be persisted and serialized, with equality and hash based only on id. This
 * matches the table's primary key in CitizenBridgeAdapter.
 */
package com.garnonia.mycity.traveladvisory.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class CitizenBridge extends BaseModel implements Serializable {
    public String id;

    public String periods;

    public String time;

    public String detailURL;

    public String audioURL;

    public String unit;

    public String visitor;

    public String score;

    public String content;

    public boolean subscribed;

    public String pictureURL;

    public CitizenBridge() {
    }

    /**
     * The numeric period is stored as decimal text, so 3 becomes "3". id stays null.
     */
    public CitizenBridge(int periods, String time, String unit) {
        this.periods = periods + "";
        this.time = time;
        this.unit = unit;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CitizenBridge that = (CitizenBridge) o;

        // Two instances whose ids are both null compare equal, and both hash to 0.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * The key is the fully qualified class name.
     */
    public static String getCacheKey() {
        return CitizenBridge.class.getName();
    }
}
