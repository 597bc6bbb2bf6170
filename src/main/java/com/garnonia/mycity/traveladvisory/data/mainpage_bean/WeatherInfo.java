package com.garnonia.mycity.traveladvisory.data.mainpage_bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The weather shown on the main page, stored in the `WeatherInfo` table (see WeatherInfoAdapter).
 */
public class WeatherInfo extends BaseModel {
    public long id;
    public String cond_txt;
    public String tmp;
    public String cond_image_url;
    public String qlty;
}
