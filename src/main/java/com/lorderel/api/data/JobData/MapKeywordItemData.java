/*
 * Holds one map search keyword with its coordinates and district type, plus a time value that
 * callers can overwrite through setTime.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapKeywordItemData extends ExtensionData implements Serializable {

    @SerializedName("keyword")
    private String keyword;

    /**
     * Latitude and longitude arrive as strings, so callers must parse them and handle null when
     * the key is absent.
     */
    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("districtType")
    private String districtType;

    /**
     * time has no annotation, so Gson maps it from the key "time" if one is present; otherwise it
     * stays 0 until setTime is called.
     */
    private long time;

    public String getDistrictType() {
        return districtType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
